/*
 * Disables a TextView, counts down 60 seconds in one-second ticks showing the remaining seconds,
 * then re-enables it with a retry label.
 */
package com.rentenex.vvdig.utils

import android.app.Activity
import android.os.CountDownTimer
import android.widget.TextView

/**
 * 获取验证码按钮的 60 秒倒计时，倒计时期间按钮不可点击
 */
object CountDownTimerUtils {

    fun startTimer(activity: Activity, textView: TextView) {
        textView.isEnabled = false
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Cancelling keeps onFinish from running, so if the activity finishes mid-count
                // the view stays disabled.
                if (activity.isFinishing) return cancel()
                // Adding 1 rounds up the remaining seconds. For example, a tick at 59990 ms gives
                // 59 + 1 and shows 60s.
                textView.text = "${millisUntilFinished / 1000 + 1}s后重新获取"
            }

            override fun onFinish() {
                textView.text = "重新获取"
                textView.isEnabled = true
            }
        }.start()
    }
}
