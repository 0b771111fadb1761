package com.rentenex.vvdig

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.rentenex.vvdig.adapter.HomeListAdapter
import com.rentenex.vvdig.config.BaseConfig
import com.rentenex.vvdig.model.GridItem
import com.rentenex.vvdig.ui.activity.MainActivity
import com.rentenex.vvdig.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The README's start command: the app from its launcher against the stand-in server already running at
 * `-Dvvdig.baseUrl` (default http://127.0.0.1:8080/), printing what each screen shows. Not a test
 * (surefire does not pick it up by name); run with `-Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        println("[vvdig] server ${BaseConfig.baseUrl}")
        val main = launchApp { splash ->
            val dialog = ShadowDialog.getLatestDialog()
            // The dialog may or may not be showing; both cases continue to MainActivity.
            if (dialog?.isShowing == true) {
                println("[SplashActivity] consent dialog: " + texts(dialog.window!!.decorView).joinToString(" | "))
                dialog.findViewById<View>(R.id.btn_agree).performClick()
                println("[SplashActivity] tapped 同意")
            }
        }.get()
        println("[MainActivity] tabs: " + tabs(main).joinToString(" | "))
        val (grid, lingXi, yuanSheng) = homeTiles(main)
        println("[首页] tiles: " + grid.joinToString(", "))
        println("[首页] 灵犀: " + lingXi.joinToString(", "))
        println("[首页] 元声: " + yuanSheng.joinToString(", "))
        println("[文件] " + texts(showTab(main, R.id.imagine, "file")).joinToString(" | "))
        println("[我的] " + texts(showTab(main, R.id.me, "me")).joinToString(" | "))
    }
}

/** SplashActivity as the launcher starts it; [onSplash] sees it first (e.g. the consent dialog), then
 *  the open check lands ([ready], else 2 s) and the splash delay passes. Returns the MainActivity it opened. */
fun launchApp(ready: () -> Boolean = { false }, onSplash: (SplashActivity) -> Unit = {}): ActivityController<MainActivity> {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    onSplash(splash)
    // With the default ready, which is always false, the full 2 s is used. One more second then
    // lets the splash delay pass.
    idleUntil(2000, ready)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    val next = shadowOf(splash).nextStartedActivity
    // Fails with the intent named if the splash opened anything other than MainActivity.
    check(next?.component?.className == MainActivity::class.java.name) { "SplashActivity opened $next" }
    // Built from the splash's intent so its extras reach MainActivity.
    return Robolectric.buildActivity(MainActivity::class.java, next).setup()
}

fun tabs(main: MainActivity): List<String> = main.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
    .let { m -> (0 until m.size()).map { m.getItem(it).title.toString() } }

/** The home tab's tiles: the top grid, the 灵犀 list and the 元声 list. */
fun homeTiles(main: MainActivity): Triple<List<String>, List<String>, List<String>> {
    // The home fragment must already be added under the tag "home"; !! fails fast if not.
    val view = main.supportFragmentManager.findFragmentByTag("home")!!.requireView()
    val grid = view.findViewById<GridView>(R.id.gd_icon).adapter
    // Newlines are removed so that multi-line titles print on one line.
    fun list(id: Int) = (view.findViewById<RecyclerView>(id).adapter as HomeListAdapter).list.map { it.title.replace("\n", "") }
    return Triple((0 until grid.count).map { (grid.getItem(it) as GridItem).title }, list(R.id.rc_lingxi), list(R.id.rc_ys))
}

/** Selects a bottom tab as a tap does and returns the view of the fragment it shows. */
fun showTab(main: MainActivity, itemId: Int, tag: String): View {
    main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = itemId
    // Lets the fragment change finish before the lookup.
    idleUntil(1000)
    val f: Fragment = main.supportFragmentManager.findFragmentByTag(tag)!!
    check(f.isVisible) { "$tag not shown" }
    return f.requireView()
}

/** The texts a view tree shows (TextViews and TabLayout tabs), in order. */
fun texts(v: View): List<String> = when {
    // Hidden subtrees contribute nothing, children included.
    v.visibility != View.VISIBLE -> emptyList()
    // Checked before the ViewGroup branch, so a TabLayout yields only its tab titles, not its
    // inner views.
    v is TabLayout -> (0 until v.tabCount).map { v.getTabAt(it)!!.text.toString() }
    // Blank texts are skipped.
    v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}
