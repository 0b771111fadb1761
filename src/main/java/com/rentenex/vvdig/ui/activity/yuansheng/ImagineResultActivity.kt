/*
 * Shows a list of result URLs either as a swipeable image banner or, when the intent's type is 2
 * or 3, as an ExoPlayer video of the first URL, and lets the user save the current item or all of
 * them. The intent extras are read once in initView, and getFullUrls normalises the URLs that the
 * banner, the player and both download paths all use. The save buttons and the dialog's select
 * callback all go through down, which runs the storage permission check before calling
 * downloadCurrentItem or downloadAllItems. Those methods hand the URLs to DownloadManagerHelper,
 * disable the buttons, and rely on the listener callbacks to call resetDownloadUI. The player
 * follows onResume, onPause and onDestroy.
 */
package com.rentenex.vvdig.ui.activity.yuansheng

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.permission.PermissionLists
import com.rentenex.vvdig.adapter.GlideImageLoader3
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityImagineResultBinding
import com.rentenex.vvdig.dialog.ImagineResultDialog
import com.rentenex.vvdig.ui.activity.ActivityReport
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.utils.DownloadManagerHelper
import com.rentenex.vvdig.utils.MediaScannerHelper
import com.rentenex.vvdig.utils.PriDialogUtils
import com.youth.banner.Banner
import com.youth.banner.Transformer

class ImagineResultActivity : BaseActivity(),ImagineResultDialog.SelectResultInterface {

    /**
     * Mode switch read from the intent: 2 or 3 selects video playback and VIDEO downloads; any
     * other value, including the default 0, selects the image banner and IMAGE downloads.
     */
    private var type=0
    private var cover=""
    /**
     * Starting image position from the intent, default 0; it is used only for the delayed banner
     * jump.
     */
    private var index=0
    private var player: ExoPlayer?=null
    //当前下载任务ID
    private var currentDownloadId: Long = -1
    /**
     * Last page reported by the banner's scroll callback, starting at 0; in image mode
     * downloadCurrentItem uses it as the index into getFullUrls.
     */
    private var currentPosition: Int = 0
    /**
     * Assigned in initView before any other use; it becomes an empty list when the "images" extra
     * is missing.
     */
    private lateinit var imageUrls: ArrayList<String>
    lateinit var dialog: ImagineResultDialog
    lateinit var binding: ActivityImagineResultBinding
    /**
     * Always empty, so the banner is given no title text.
     */
    private val mBannerTitleList: List<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityImagineResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Makes the status bar transparent with light icons and pushes the title bar down below
        // it.
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.titleLt.rlTitleBar)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
        initView()
    }

    private fun initView() {
        // The dialog must exist before the tvMove listener can show it; its choices come back
        // through select.
        dialog= ImagineResultDialog(this)
        dialog.setSelectResultInterface(this)
        // 获取传递的图片URL列表
        imageUrls = intent.getStringArrayListExtra("images") ?: arrayListOf()
        type=intent.getIntExtra("type",0)
        cover=intent.getStringExtra("cover") ?: ""
        index=intent.getIntExtra("index",0)
        // Only one of the two views is shown; initPlay or initBanner runs to match.
        if(type==2|| type==3){
            binding.groupPlayer.visibility=View.VISIBLE
            binding.homeBanner.visibility=View.GONE
            initPlay()
        }else{
            binding.homeBanner.visibility=View.VISIBLE
            binding.groupPlayer.visibility=View.GONE
            initBanner()
        }
        // down(1) saves the item currently shown and down(2) saves everything; select reuses the
        // same two codes.
        binding.tvSave.setOnClickListener {
            down(1)
        }
        binding.tvMove.setOnClickListener {
            dialog.show()
        }
        binding.tvSaveAll.setOnClickListener {
            down(2)
        }
        binding.titleLt.backIv.setOnClickListener {
            finish()
        }
    }

    /**
     * The parameter shadows the field type; here 1 means the current item and any other value
     * means all items. The download starts from PriDialogUtils' callback, after the storage
     * permission rationale and request.
     */
    private fun down(type: Int) {
        // 服务条款和隐私权限处理
        PriDialogUtils.checkPriPermission(
            this,
            "应用因为需要下载资源到本地，需要获取您的文件访问权限和相册权限。",
            "DOW_PAGER_FILE_KEY",
            arrayOf(PermissionLists.getManageExternalStoragePermission()),
            object : PriDialogUtils.PriDialogCallBack {
                override fun onCallBack() {
                    // This compares the parameter, not the activity's display mode.
                    if(type==1){
                        downloadCurrentItem()
                    }else{
                        downloadAllItems()
                    }
                }
            }
        )

    }

    private fun initBanner() {
        // 初始化Banner
        binding.homeBanner.setBannerStyle(1)
        binding.homeBanner.setImageLoader(GlideImageLoader3()) // 设置图片加载器
        binding.homeBanner.setImages(getFullUrls()) // 设置图片资源
        binding.homeBanner.setBannerAnimation(Transformer.Default) // 设置切换动画
        binding.homeBanner.setBannerTitles(mBannerTitleList) // 设置标题
        binding.homeBanner.isAutoPlay(false) // 禁止自动轮播
        binding.homeBanner.setDelayTime(2000) // 设置轮播间隔
        binding.homeBanner.setIndicatorGravity(6) // 设置指示器位置
        binding.homeBanner.start() // 启动Banner
        // The jump is posted 100 ms after start(), with the target shifted by one; for example,
        // index 0 asks the ViewPager for item 1.
        binding.homeBanner.postDelayed({
            jumpToRealPosition(binding.homeBanner, index + 1, smoothScroll = true)
        }, 100)
        binding.homeBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Updated on every scroll callback, including partway through a swipe, so it holds
                // the last position reported.
                currentPosition = position
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageSelected(position: Int) {
            }
        })
    }

    /**
     * 跳转到指定的真实位置
     */
    fun jumpToRealPosition(banner: Banner, realPosition: Int, smoothScroll: Boolean = true) {
        try {
            // 获取Banner内部的ViewPager
            val viewPagerField = banner.javaClass.getDeclaredField("viewPager")
            viewPagerField.isAccessible = true
            val viewPager = viewPagerField.get(banner) as? androidx.viewpager.widget.ViewPager
            viewPager?.setCurrentItem(realPosition, smoothScroll)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getFullUrls(): List<String> {
        // A URL that does not start with "https" gets a fixed base address prepended, so "a/b.png"
        // becomes that base plus "/a/b.png"; URLs that start with "https" pass through unchanged.
        return imageUrls.map { url ->
            if (!url.startsWith("https")) {
                "https://www.sample-site.example/$url"
            } else {
                url
            }
        }
    }



    private fun initPlay(){
        // Playback needs at least one URL, since element 0 of getFullUrls is played. Seeking moves
        // 10 s per step, and playing starts in onResume rather than here.
        player = ExoPlayer.Builder(this)
            .setSeekBackIncrementMs(10000L) // 设置快退10秒
            .setSeekForwardIncrementMs(10000L) // 设置快进10秒
            .build()
        // 绑定播放器到PlayerView
        binding.playerView.setPlayer(player)
        // 构建MediaItem
        val mediaItem = MediaItem.fromUri(getFullUrls()[0])
        player?.setMediaItem(mediaItem)
        // 准备播放
        player?.prepare()
    }

    /**
     * 下载当前项目
     */
    internal fun downloadCurrentItem() {
        // Each precondition failure shows a toast and returns before any UI state changes.
        val downloadManager = DownloadManagerHelper.getInstance()

        if (!downloadManager.isDownloadManagerAvailable(this)) {
            Toast.makeText(this, "下载服务不可用", Toast.LENGTH_SHORT).show()
            return
        }

        val fullUrls = getFullUrls()
        if (fullUrls.isEmpty()) {
            Toast.makeText(this, "没有可下载的内容", Toast.LENGTH_SHORT).show()
            return
        }

        // Video mode always saves the first URL; image mode saves the URL at the banner position
        // recorded by the scroll listener.
        val currentUrl = if(type==2|| type==3){
            fullUrls[0]
        }else{
            fullUrls[currentPosition]
        }
        val fileType = if(type==2|| type==3){
            DownloadManagerHelper.FileType.VIDEO
        }else{
            DownloadManagerHelper.FileType.IMAGE
        }

        // The returned id is kept so onDestroy can cancel the download; the helper receives the
        // application context rather than the activity.
        currentDownloadId = downloadManager.downloadFile(
            context = applicationContext,  // 使用ApplicationContext
            url = currentUrl,
            fileType = fileType,
            listener = object : DownloadManagerHelper.DownloadListener {
                override fun onProgress(task: DownloadManagerHelper.DownloadTask) {
                    // Writes the percentage into tvCurrent, replacing the "下载中..." text set by
                    // setDownloadingUI.
                    updateDownloadProgress(task.progress)
                }

                override fun onCompleted(task: DownloadManagerHelper.DownloadTask, fileUri: Uri) {
                    // Tells the media scanner about the saved file, with a label picked from the
                    // file type; the else branch covers any other FileType value.
                    MediaScannerHelper.notifyFileSaved(
                        context = this@ImagineResultActivity,
                        fileName = task.fileName,
                        fileType=when (fileType) {
                            DownloadManagerHelper.FileType.IMAGE -> "图片"
                            DownloadManagerHelper.FileType.VIDEO -> "视频"
                            else -> "文件"
                        })

                    resetDownloadUI()
                }

                override fun onFailed(task: DownloadManagerHelper.DownloadTask, error: String) {
                    Toast.makeText(this@ImagineResultActivity,
                        "下载失败: $error", Toast.LENGTH_SHORT).show()
                    resetDownloadUI()
                }

                override fun onCancelled(task: DownloadManagerHelper.DownloadTask) {
                    Toast.makeText(this@ImagineResultActivity,
                        "下载已取消", Toast.LENGTH_SHORT).show()
                    resetDownloadUI()
                }
            }
        )

        // Buttons are disabled after the request is handed off; each terminal callback re-enables
        // them through resetDownloadUI.
        setDownloadingUI()
    }

    private fun updateDownloadProgress(progress: Int) {
        binding.tvCurrent.text = "下载中 $progress%"
    }

    private fun setDownloadingUI() {
        binding.tvSave.isEnabled = false
        binding.tvSaveAll.isEnabled = false
        binding.tvCurrent.text = "下载中..."
    }

    /**
     * Shared by the single and batch paths, so it restores both labels and re-enables both buttons
     * whichever download finished.
     */
    private fun resetDownloadUI() {
        binding.tvSave.isEnabled = true
        binding.tvSaveAll.isEnabled = true
        binding.tvCurrent.text = "保存当前"
        binding.tvAll.text = "保存所有"
    }

    /**
     * 更新批量下载进度
     */
    private fun updateBatchProgress(current: Int, total: Int) {
        // For example, current 3 and total 12 shows "下载中 (3/12)".
        binding.tvAll.text = "下载中 ($current/$total)"
    }

    /**
     * 设置批量下载状态UI
     */
    private fun setBatchDownloadingUI() {
        binding.tvSave.isEnabled = false
        binding.tvSaveAll.isEnabled = false
        binding.tvAll.text = "批量下载中..."
    }

    /**
     * 下载所有项目
     */
    internal fun downloadAllItems() {
        val downloadManager = DownloadManagerHelper.getInstance()

        if (!downloadManager.isDownloadManagerAvailable(this)) {
            Toast.makeText(this, "下载服务不可用", Toast.LENGTH_SHORT).show()
            return
        }

        val fullUrls = getFullUrls()
        if (fullUrls.isEmpty()) {
            Toast.makeText(this, "没有可下载的内容", Toast.LENGTH_SHORT).show()
            return
        }

        // 如果照片太多，提醒用户可能需要较多时间
        if (fullUrls.size > 10) {
            showConfirmDialog(
                "下载确认",
                "即将下载${fullUrls.size}个文件，可能会消耗较多流量和时间，是否继续？"
            ) {
                startBatchDownload(fullUrls)
            }
        } else {
            startBatchDownload(fullUrls)
        }
    }

    /**
     * 开始批量下载
     */
    private fun startBatchDownload(urls: List<String>) {
        val downloadManager = DownloadManagerHelper.getInstance()
        // The whole batch uses one file type, chosen by the same rule as single downloads.
        val fileType = if(type==2|| type==3){
            DownloadManagerHelper.FileType.VIDEO
        }else{
            DownloadManagerHelper.FileType.IMAGE
        }
        downloadManager.downloadBatch(
            context = applicationContext,  // 使用ApplicationContext
            urls = urls,
            fileType = fileType,
            listener = object : DownloadManagerHelper.BatchDownloadListener {
                override fun onBatchProgress(successCount: Int, totalCount: Int, currentIndex: Int) {
                    // currentIndex is zero-based, so 1 is added for display.
                    updateBatchProgress(currentIndex + 1, totalCount)
                }

                override fun onBatchCompleted(
                    successTasks: List<DownloadManagerHelper.DownloadTask>,
                    failedTasks: List<DownloadManagerHelper.DownloadTask>
                ) {
                    // No successes gives the failure text and no failures gives the full count;
                    // otherwise both counts appear, for example 8 completed and 2 failed.
                    val message = when {
                        successTasks.isEmpty() -> "下载失败"
                        failedTasks.isEmpty() -> "全部${successTasks.size}个文件下载完成"
                        else -> "${successTasks.size}个文件下载完成，${failedTasks.size}个失败"
                    }

                    Toast.makeText(this@ImagineResultActivity, message, Toast.LENGTH_LONG).show()
                    resetDownloadUI()

                    // The media scanner is notified only for the tasks that succeeded, after the
                    // UI has been reset.
                    successTasks.forEach { task ->
                        MediaScannerHelper.notifyFileSaved(
                            context = this@ImagineResultActivity,
                            fileName = task.fileName,
                            fileType=when (fileType) {
                                DownloadManagerHelper.FileType.IMAGE -> "图片"
                                DownloadManagerHelper.FileType.VIDEO -> "视频"
                                else -> "文件"
                            })
                    }
                }

                override fun onBatchFailed(error: String) {
                    Toast.makeText(this@ImagineResultActivity, "批量下载失败: $error", Toast.LENGTH_SHORT).show()
                    resetDownloadUI()
                }
            }
        )

        setBatchDownloadingUI()
    }

    /**
     * 显示确认对话框
     */
    private fun showConfirmDialog(title: String, message: String, onConfirm: () -> Unit) {
        // The positive button runs onConfirm and then dismisses; the negative button only
        // dismisses.
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("确定") { dialog, _ ->
                onConfirm()
                dialog.dismiss()
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun onResume() {
        super.onResume()
        // In image mode player stays null, so this and the pause call do nothing.
        player?.play()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消当前下载任务
        val downloadManager = DownloadManagerHelper.getInstance()
        // -1 means no single-item download was started; only the id from downloadCurrentItem is
        // kept, so only that one is cancelled here.
        if (currentDownloadId != -1L) {
            downloadManager.cancelDownload(this, currentDownloadId)
        }

        player?.release()
        // Called in both modes, including video mode, where the banner is hidden.
        binding.homeBanner.stopAutoPlay()
    }

    /**
     * Dialog codes map differently from down's codes: 1 saves all, 2 saves the current item, and 3
     * opens ActivityReport.
     */
    override fun select(type: Int) {
        dialog.dismiss()
        when(type){
            1->{
                down(2)
            }
            2->{
                down(1)
            }
            3->{
                ActivityUtil.startActivity(this, ActivityReport::class.java,true)
            }
        }
    }

}
