package com.rentenex.vvdig.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityMainBinding
import com.rentenex.vvdig.dialog.DownloadDialog
import com.rentenex.vvdig.dialog.UpdateDialog
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.manager.TaskQueue
import com.rentenex.vvdig.model.UpApp
import com.rentenex.vvdig.ui.fragment.FileFragment
import com.rentenex.vvdig.ui.fragment.HomeFragment
import com.rentenex.vvdig.ui.fragment.UserFragment
import com.rentenex.vvdig.utils.DeviceInfoUtils
import com.rentenex.vvdig.utils.PermissionUtils
import com.rentenex.vvdig.viewModel.MainViewModel
import com.kongzue.dialogx.dialogs.PopTip

class MainActivity : BaseKtActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * Update and download steps are appended here as tasks; each task calls complete when its
     * dialog is dismissed or its download step ends.
     */
    private val mTaskQueen = TaskQueue()

    /**
     * Assigned only in the download task's onSuccess callback, and read in onActivityResult to
     * install the downloaded apk.
     */
    lateinit var downloadDialog: DownloadDialog

    /**
     * Maps bottom navigation menu ids to fragment manager tags. Any id not in this map is ignored
     * by the item listener and by the posted restore.
     */
    private val fragmentTags = mapOf(
        R.id.home to "home",
        R.id.imagine to "file",
        R.id.me to "me"
    )

    /**
     * Stays null on a fresh start, so initData skips the posted restore and only the "home" tab is
     * shown.
     */
    private var restoredItemId: Int? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        // 从 Bundle 获取选中项并动态设置
        savedInstanceState?.let {
            // Falls back to R.id.home when the bundle has no "selected_item" key.
            restoredItemId = it.getInt("selected_item", R.id.home)
        }
        return R.layout.activity_main
    }

    override fun initViewModel(): MainViewModel {
        val factory = ViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(MainViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        // initView must run first so the item listener exists before any tab is shown or restored.
        initView()
        // The fragment for "home" is always shown here, even after a restore. The posted restore
        // below then switches to the saved tab.
        showFragmentByTag("home")
        // Example: if R.id.me was saved, the posted block sets that item as selected and shows the
        // "me" fragment after "home" was added above.
        restoredItemId?.let { selectedId ->
            binding.bottomNavigation.post {  // 确保视图已初始化
                binding.bottomNavigation.selectedItemId = selectedId
                fragmentTags[selectedId]?.let { tag -> showFragmentByTag(tag) }
            }
        }
    }

    private fun initView() {
        // A null tint list makes the menu icons draw with their own colors instead of a tint.
        binding.bottomNavigation.itemIconTintList = null
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            fragmentTags[item.itemId]?.let {
                showFragmentByTag(it)
                // Returning true marks the tapped item as selected. The false branch leaves the
                // selection unchanged for ids missing from fragmentTags.
                true
            } ?: false
        }

        // 关键：对 BottomNavigationMenuView 的每个子 item 取消长按 tooltip
        binding.bottomNavigation.setOnApplyWindowInsetsListener { view, insets ->
            // 1. 获取内部的 BottomNavigationMenuView
            (view as? BottomNavigationView)?.getChildAt(0)?.let { menuView ->
                if (menuView is BottomNavigationMenuView) {
                    // 2. 遍历所有菜单项，移除长按监听
                    for (i in 0 until menuView.childCount) {
                        // This runs on every insets pass, so the long-press and tooltip overrides
                        // are applied again to each menu item.
                        menuView.getChildAt(i).apply {
                            setOnLongClickListener { true } // 拦截长按
                            ViewCompat.setTooltipText(this, null) // 清空 tooltip
                        }
                    }
                }
            }
            // The insets are passed back unchanged, so this listener alters no layout.
            insets
        }
        binding.bottomNavigation.post {
            val selectedId = binding.bottomNavigation.selectedItemId
            // Posted so it runs after the view has been laid out, and it sets the selection to its
            // current value.
            binding.bottomNavigation.selectedItemId = selectedId // 强制刷新内部状态
        }

    }

    /**
     * 显示 Fragment，支持跳过状态检查
     */
    private fun showFragmentByTag(tag: String) {
        // All added fragments are hidden and the target one is shown or added in a single
        // transaction, so only one tab is visible after the commit.
        val fragmentManager = supportFragmentManager
        val existingFragment = fragmentManager.findFragmentByTag(tag)
        val transaction = fragmentManager.beginTransaction()

        // 隐藏当前显示的 Fragment
        fragmentManager.fragments.forEach { fragment ->
            if (fragment.isAdded) {
                transaction.hide(fragment)
            }
        }

        // 显示或创建新的 Fragment
        if (existingFragment != null) {
            transaction.show(existingFragment)
        } else {
            // An unknown tag returns before any commit, which leaves the built transaction unused
            // and hides nothing.
            val newFragment = when (tag) {
                "home" -> createHomeFragment()
                "file" -> createFileFragment()
                "me" -> createMeFragment()
                else -> return
            }
            // Adding with the tag lets findFragmentByTag return this instance later, so switching
            // back to a tab reuses the fragment instead of creating it again.
            transaction.add(R.id.fragment_container, newFragment, tag)
        }

        // 提交失败时改用 commitAllowingStateLoss() 避免崩溃
        try {
            // After state was saved, the transaction is committed allowing state loss instead.
            if (fragmentManager.isStateSaved) {
                transaction.commitAllowingStateLoss()
            } else {
                transaction.commit()
            }
        } catch (e: IllegalStateException) {
            // This is the fallback used if commit() throws IllegalStateException despite the
            // isStateSaved check.
            transaction.commitAllowingStateLoss()
        }

    }

    override fun onResume() {
        super.onResume()
        // The status bar style is applied again on each resume.
        ImmersionBar.with(this)
            .transparentStatusBar()// 透明状态栏
            .statusBarDarkFont(false)// 状态栏字体为亮色
            .init()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is the same key that initContentView reads back when the activity is recreated.
        outState.putInt("selected_item", binding.bottomNavigation.selectedItemId)
    }

    private fun createHomeFragment(): Fragment {
        return HomeFragment.newInstance(this)
    }

    private fun createFileFragment(): Fragment {
        return FileFragment.newInstance(this)
    }

    private fun createMeFragment(): Fragment {
        return UserFragment.newInstance()
    }

    override fun initVariableId(): Int {
        return BR.mainViewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // 再按一次返回键退出
        val callback = object : OnBackPressedCallback(true) {
            // The value starts at 0, so the first press always shows the tip. Example: a second
            // press 1500 ms later falls inside the 2000 ms window and exits, while a press 2500 ms
            // later shows the tip again.
            private var backPressedTime = 0L
            override fun handleOnBackPressed() {
                if (backPressedTime + 2000 > System.currentTimeMillis()) {
                    // Disabling this callback before dispatching again lets the press reach the
                    // dispatcher's next handler instead of looping back here.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    PopTip.show("再按一次退出")
                    backPressedTime = System.currentTimeMillis()
                }
            }
        }
        // Registered with this activity as lifecycle owner, so the callback follows the activity's
        // lifecycle.
        onBackPressedDispatcher.addCallback(this, callback)

        // Example: editionNumber 12 against an installed version code of 10 offers the update,
        // while an equal or lower number does nothing.
        viewModel.taskDataLiveData.observe(this) { bean: UpApp ->
            if (bean.editionNumber > DeviceInfoUtils.getVersionCode(this)) {
                // Only editionForce 1 maps to "Y"; every other value becomes "N".
                val isForce = (if (bean.editionForce == 1) "Y" else "N")
                appUpdate(isForce, bean)
            }
        }
        // 做版本升级需要检查
        viewModel.upApp()
    }


    /**
     * 版本升级
     */
    fun appUpdate(isForce: String, bean: UpApp) {
        // The update dialog is shown as a queued task, and its dismiss listener calls complete on
        // that task.
        mTaskQueen.append(object : TaskQueue.Task() {
            override fun run() {
                UpdateDialog.with(this@MainActivity)
                    .setUrl(bean.editionUrl)
                    .setUrlBackup("")
                    .setVersionCode(1)
                    .setIsForce(isForce)
                    .setVersionName(bean.editionName)
                    .setmBuildShortcutUrl("")
                    .setForce("Y" == isForce)
                    .setDescription(bean.describe)
                    .setTime("")
                    .setOnUpdateListener(object : UpdateDialog.OnUpdateListener {
                        override fun onDownload(
                            url: String,
                            urlBackup: String,
                            isForce: Boolean
                        ) {
                            // 下载期间保持屏幕常亮
                            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            // download appends a second task to the same queue rather than running
                            // at once.
                            download(bean.editionName, url, urlBackup, isForce)
                        }

                        /** 跳过此版本 */
                        override fun onIgnore(versionCode: Int) {
                        }
                    })
                    .setOnDismissListener(this::complete)
                    .show()
            }
        })
    }

    /**
     * 下载apk+安装
     */
    internal fun download(
        versionName: String,
        url: String?,
        urlBackup: String?,
        isForce: Boolean
    ) {
        mTaskQueen.append(object : TaskQueue.Task() {
            override fun run() {
                // Captured because inside the listener object below, this refers to the listener
                // and not the queued task.
                val task = this
                // On success the download dialog is created and completes the task through its
                // callback. On failure the task completes immediately.
                PermissionUtils.requestEachDown(
                    this@MainActivity,
                    object : PermissionUtils.RequestListener {
                        override fun onSuccess() {
                            downloadDialog = DownloadDialog.with(
                                this@MainActivity,
                                isForce, url,
                                urlBackup, versionName
                            ) {
                                task.complete()
                            }
                        }

                        override fun onFailed() {
                            task.complete()
                        }
                    })

            }
        })
    }

    // 重写 Activity 结果回调（已废弃，但保留兼容）
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles a return with request code 1001 by installing only once the app is allowed to
        // request package installs.
        if (requestCode == 1001) {
            // 检查权限是否已授予
            if (packageManager.canRequestPackageInstalls()) {
                // 仅当安装器存在时，才调用安装方法
                if (downloadDialog.getApkInstallerWithRx() != null) {
                    downloadDialog.installApk()
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
