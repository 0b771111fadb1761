/*
 * Keeps one process-wide stack of activities that callers push and remove, treating the last
 * pushed as current. Methods that finish activities also drop them from the stack, so it stays
 * accurate only if every activity is added and removed as it comes and goes.
 */
package com.rentenex.vvdig.manager

import android.app.Activity
import android.content.Intent
import com.rentenex.vvdig.ui.activity.MainActivity
import java.util.Stack

object ActivityStackManager {

    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.push(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    fun finishCurrentActivity() {
        if (activityStack.isNotEmpty()) {
            // Finishes and pops the top entry; an empty stack is left as is.
            activityStack.pop().finish()
        }
    }

    fun finishAllActivities() {
        for (activity in activityStack) {
            activity.finish()
        }
        activityStack.clear()
    }

    fun startMainActivity(source: Activity? = null, clearStack: Boolean = true) {
        // Falls back to the top activity only when no source is given; with neither, nothing
        // starts.
        val activity = source ?: getCurrentActivity() ?: return
        val intent = Intent(activity, MainActivity::class.java).apply {
            if (clearStack) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
        activity.startActivity(intent)
        // Only an explicitly passed source is finished; the fallback activity is not finished
        // here.
        source?.finish()
    }

    fun finishActivities(vararg classes: Class<*>) {
        val iterator = activityStack.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            // Matches exact classes only, so subclasses stay; removal goes through the iterator to
            // keep the walk valid.
            if (classes.any { it == activity::class.java }) {
                activity.finish()
                iterator.remove()
            }
        }
    }

    fun getCurrentActivity(): Activity? {
        return if (activityStack.isNotEmpty()) activityStack.peek() else null
    }

    // 返回到指定Activity
    fun backToActivity(targetClass: Class<*>) {
        // If the target class is absent, every activity is finished and the stack ends empty.
        while (activityStack.isNotEmpty()) {
            val topActivity = activityStack.peek()
            if (topActivity::class.java == targetClass) {
                break
            }
            topActivity.finish() // 结束当前Activity
            activityStack.pop() // 从栈中移除
        }
    }

    fun isActivityInStack(activityClass: Class<*>): Boolean {
        return activityStack.any { it::class.java == activityClass }
    }

    fun getActivityCount(): Int {
        return activityStack.size
    }

    fun printStack() {
        println("Activity Stack (size=${activityStack.size}):")
        // Index 0 is the bottom, earliest pushed entry.
        activityStack.forEachIndexed { index, activity ->
            println("[$index] ${activity::class.java.simpleName}")
        }
    }

}
