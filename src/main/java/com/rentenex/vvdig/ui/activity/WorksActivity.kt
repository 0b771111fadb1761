/*
 * Shows the user's works in tabs and adds a manage mode in which items can be selected and
 * downloaded. Documents always get a tab, and images and videos get tabs only when Constant.isAi
 * is set. The title bar's right button toggles manage mode through onMoreListener, and each switch
 * updates the title, the bottom action bar and every page fragment already created, which are
 * found by tag "f" plus page index. isManageMode is shared state that the page-change callback and
 * the back handler read, and both leave manage mode when it is on. The download button takes the
 * visible page's selection, picks a file type from its suffix, and shows progress and outcome on
 * the button label.
 */
package com.rentenex.vvdig.ui.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.WorksPagerAdapter
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityWorksBinding
import com.rentenex.vvdig.dialog.DeleteDialog
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.model.WorkItem
import com.rentenex.vvdig.ui.fragment.DocFragment
import com.rentenex.vvdig.ui.fragment.ImageHomeFragment
import com.rentenex.vvdig.ui.fragment.VideoHomeFragment
import com.rentenex.vvdig.ui.view.TitleBar
import com.rentenex.vvdig.utils.Constant
import com.rentenex.vvdig.utils.DownloadManagerHelper
import com.rentenex.vvdig.utils.FileUpUtils
import com.rentenex.vvdig.utils.MediaScannerHelper
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.viewModel.WorksViewModel

/**
 * The activity receives right-button taps as TitleBar.MoreListener and delete confirmations as
 * DeleteDialog.DeleteInterface.
 */
class WorksActivity : BaseKtActivity<ActivityWorksBinding,WorksViewModel>(),
    TitleBar.MoreListener, DeleteDialog.DeleteInterface {

    /**
     * True between enterManageMode and exitManageMode; onMoreListener reads it to decide which of
     * the two to call.
     */
    var isManageMode = false // 管理模式标志
    lateinit var items: List<WorkItem>
    lateinit var dialog: DeleteDialog


    /**
     * The view model comes from the application-wide factory, and ViewModelProvider scoped to this
     * activity keeps the same instance across configuration changes.
     */
    override fun initViewModel(): WorksViewModel {
        val factory = ViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[WorksViewModel::class.java]
    }

    override fun initVariableId(): Int {
        return BR.worksViewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_works
    }

    override fun initParam() {
        super.initParam()
        // Defaults to 0 when the extra is absent; setupViewPager acts only on 1, which opens the
        // image tab.
        type= intent.getIntExtra("type", 0)
    }

    var type=0
    override fun initData() {
        super.initData()

        binding.titleBar.setTitle("我的作品",R.color.white)
        // Passing this activity as listener routes taps on the right button to onMoreListener.
        binding.titleBar.setRight("管理",this)
        // Created once and reused by showDeleteConfirmDialog; confirmation comes back through
        // delete().
        dialog=DeleteDialog(this)
        dialog?.setDeleteInterface(this)
        setupViewPager()
    }
    lateinit var imgTab: TabLayout.Tab
    private fun setupViewPager() {

        // Create the adapter
        val pagerAdapter = WorksPagerAdapter(this)

        binding.viewPager.adapter = pagerAdapter

        // Link TabLayout with ViewPager2
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("文档"))

        if (Constant.isAi) {
            imgTab=binding.tabLayout.newTab().setText("图片")
            binding.tabLayout.addTab(imgTab)

            binding.tabLayout.addTab(binding.tabLayout.newTab().setText("视频"))
        }
        // Each tab is named from its page position: 0 documents, 1 images, 2 videos, and any other
        // position falls back to the document label.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> "文档"
                1 -> "图片"
                2 -> "视频"
                else -> "文档"
            }
        }.attach()

        // Add page change callback to clear selection when switching tabs
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Moving to another page while selecting leaves manage mode, which clears the
            // selections on every page.
            override fun onPageSelected(position: Int) {
                if (isManageMode) {
                    exitManageMode()
                }
            }
        })

        // Type 1 selects the image tab only when isAi is on, because imgTab is initialised only in
        // that branch; any other type keeps the first tab.
        when (type) {
            1 -> {
                if (Constant.isAi) {
                    binding.tabLayout.selectTab(imgTab)
                }
            }
        }
    }

    /**
     * The title text switches to "选择作品" (select works), and the right button becomes a blue cancel
     * label.
     */
    fun enterManageMode() {
        isManageMode = true
        // Show bottom action bar
        binding.bottomActionBar.visibility = View.VISIBLE
        // Update title bar
        binding.titleBar.setTitle("选择作品", R.color.white)
        binding.titleBar.setRight("取消", R.color.c_007dff)

        // Notify all fragments to enter manage mode
        for (i in 0 until 3) { // 3个fragment：doc(0), image(1), video(2)
            // findFragmentByTag returns null for a page whose fragment has not been created yet,
            // and the when skips null and any other type.
            val fragment = supportFragmentManager.findFragmentByTag("f$i")
            when (fragment) {
                is DocFragment -> fragment.setManageMode(true)
                is ImageHomeFragment -> fragment.setManageMode(true)
                is VideoHomeFragment -> fragment.setManageMode(true)
            }
        }
    }

    fun exitManageMode() {
        isManageMode = false
        // Hide bottom action bar
        binding.bottomActionBar.visibility = View.GONE
        // Update title bar
        binding.titleBar.setTitle("我的作品",R.color.white)
        binding.titleBar.setRight("管理",R.color.white)

        // Notify all fragments to exit manage mode and clear selections
        val pageCount = if(Constant.isAi)3 else 1
        // The loop checks as many indexes as there are tabs: 3 with isAi, otherwise 1. Each
        // fragment clears its selection before it leaves manage mode.
        for (i in 0 until pageCount) {
            val fragment = supportFragmentManager.findFragmentByTag("f$i")
            when (fragment) {
                is DocFragment -> {
                    fragment.clearSelection()
                    fragment.setManageMode(false)
                }
                is ImageHomeFragment -> {
                    fragment.clearSelection()
                    fragment.setManageMode(false)
                }
                is VideoHomeFragment -> {
                    fragment.clearSelection()
                    fragment.setManageMode(false)
                }
            }
        }
        // The view model keeps its own selection, and it is cleared last so it agrees with the
        // emptied fragments.
        viewModel.clearSelection()
    }

    private fun showDeleteConfirmDialog() {
        dialog.show()
    }

/**
 * After handing the items to the view model, leaving manage mode also clears every selection and
 * hides the action bar.
 */
private fun deleteSelectedItems(items: List<WorkItem>) {
    viewModel.deleteWorkItems(items)
    exitManageMode()
}

    private fun getCurrentFragment(): Fragment? {
        // Gets the visible page's fragment by tag "f" plus the pager's current item, or null if it
        // has not been created.
        return supportFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}")
    }

    /**
     * The result is a single string, which is empty when the fragment is missing or of an unlisted
     * type; the download button treats empty as nothing selected.
     */
    private fun getSelectedItems(): String {
        val currentFragment = getCurrentFragment()
        return when (currentFragment) {
            is DocFragment -> currentFragment.getSelectedItems()
            is ImageHomeFragment -> currentFragment.getSelectedItems()
            is VideoHomeFragment -> currentFragment.getSelectedItems()
            else -> ""
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Add back button press handling
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isManageMode) {
                    // If in manage mode, exit manage mode instead of finishing activity
                    exitManageMode()
                } else {
                    // If not in manage mode, allow default back behavior
                    isEnabled = false
                    // The callback disables itself before dispatching again; otherwise the
                    // dispatcher would call it back and the default finish would never run.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
        // The title bar's back arrow finishes at once and does not check for manage mode.
        binding.titleBar.setBackListener {
            finish()
        }
        binding.btnDownload.setOnClickListener {
            val items = getSelectedItems()
            // 下载
            val downloadHelper = DownloadManagerHelper.getInstance()
            if (items.isNotEmpty()) {
                // 判断文件类型，映射相应的 DownloadManagerHelper.FileType
                val suffix = FileUpUtils.getFileSuffix(items).lowercase()
                // For example, a suffix of MP4 is lowercased to mp4 and maps to VIDEO, while pdf
                // or an empty suffix falls through to DOCUMENT.
                val fileType = when (suffix) {
                    "jpg", "jpeg", "png", "gif", "bmp", "webp" -> DownloadManagerHelper.FileType.IMAGE
                    "mp4", "avi", "mkv", "mov", "wmv", "flv", "3gp", "m4v", "mpeg", "mpg" -> DownloadManagerHelper.FileType.VIDEO
                    "rm", "rmvb", "asf" -> DownloadManagerHelper.FileType.VIDEO
                    else -> DownloadManagerHelper.FileType.DOCUMENT // 其他类型按文档处理
                }
                
                // 如果链接不是绝对路径，则补全
                val downloadUrl = if (!items.startsWith("http", ignoreCase = true)) {
                    "https://www.works-site.example/$items"
                } else {
                    // A value starting with "http" in any letter case is used as it is; anything
                    // else is treated as a path under the site's base address.
                    items
                }
                
                // 立即更改按钮 UI，提示用户下载已开始
                setDownloadingUI()
                // The button is disabled just before this call, so a second tap cannot start a
                // parallel download.
                downloadHelper.downloadFile(applicationContext, downloadUrl, fileType, listener = object : DownloadManagerHelper.DownloadListener {
                    // The task's progress percentage replaces the label text.
                    override fun onProgress(downloadTask: DownloadManagerHelper.DownloadTask) {
                        // 可在此处刷新 Toast 或 UI 进度
                        updateDownloadProgress(downloadTask.progress)
                    }

                    override fun onCompleted(downloadTask: DownloadManagerHelper.DownloadTask, fileUri: Uri) {
                        // 通知相册更新
                        val fileName = downloadTask.fileName
                        val fileTypeStr = when (fileType) {
                            DownloadManagerHelper.FileType.IMAGE -> "图片"
                            DownloadManagerHelper.FileType.VIDEO -> "视频"
                            else -> "文件"
                        }
                        // The saved file is reported to the media scanner with a label chosen from
                        // fileType: image, video, or generic file.
                        MediaScannerHelper.notifyFileSaved(this@WorksActivity, fileName, fileTypeStr)
                        // Only success leaves manage mode; failure and cancellation keep the
                        // selection so the user can try again.
                        exitManageMode()
                        // 恢复下载按钮 UI
                        resetDownloadUI()
                    }

                    override fun onFailed(downloadTask: DownloadManagerHelper.DownloadTask, errorMsg: String) {
                        // 显示下载失败提示，并恢复按钮 UI
                        Toast.makeText(this@WorksActivity, "下载失败: $errorMsg", Toast.LENGTH_SHORT).show()
                        resetDownloadUI()
                    }

                    override fun onCancelled(downloadTask: DownloadManagerHelper.DownloadTask) {
                        // 下载取消，恢复按钮 UI
                        Toast.makeText(this@WorksActivity, "下载已取消", Toast.LENGTH_SHORT).show()
                        resetDownloadUI()
                    }
                })
            } else {
                // With nothing selected, a short toast appears and no download starts.
                ToastUtils.showShort("请先选择作品")

            }
        }

        binding.btnDelete.setOnClickListener {
        }


    }

    /**
     * Disables both the button and its label; resetDownloadUI restores each of these.
     */
    private fun setDownloadingUI() {
        // 禁用按钮，避免重复点击
        binding.btnDownload.isEnabled = false
        binding.tvDown.isEnabled = false
        binding.tvDown.text = "下载中..."
    }

    /**
     * For example, progress 42 shows "下载中 42%".
     */
    fun updateDownloadProgress(percent: Int) {
        binding.tvDown.text = "下载中 $percent%"
    }

    fun resetDownloadUI() {
        // 激活按钮并重置文本
        binding.btnDownload.isEnabled = true
        binding.tvDown.isEnabled = true
        binding.tvDown.text = "下载"
    }

    override fun onMoreListener() {
        // The same button enters manage mode when it is off and cancels it when it is on.
        if (!isManageMode) {
            enterManageMode()
        } else {
            exitManageMode()
        }
    }

    override fun delete(type: Int) {
        // Called after the dialog confirms; the type argument is ignored and the activity's items
        // list is deleted.
        deleteSelectedItems(items)
    }

}
