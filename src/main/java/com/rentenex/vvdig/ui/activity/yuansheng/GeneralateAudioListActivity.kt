/*
 * Shows a list of generated media items from a view model's LiveData, with pull-to-refresh and
 * endless scrolling. Both the swipe refresh and the first load call refreshData, and scrolling
 * near the end calls loadMoreData. Every emission of audioListData replaces the adapter's list and
 * switches between the list and the empty view. Tapping an item, or its play button, opens
 * ImagineResultActivity with the item's local file path. The download button resolves the item's
 * URL, limits the file name to an app-specific Downloads folder and shows progress in a wait
 * dialog.
 */
package com.rentenex.vvdig.ui.activity.yuansheng

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.adapter.GeneralateAudioListAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityGenerateAudioListBinding
import com.rentenex.vvdig.manager.ActivityStackManager
import com.rentenex.vvdig.model.VideoItem
import com.rentenex.vvdig.model.VideoListResponse
import com.rentenex.vvdig.utils.DownloadListener
import com.rentenex.vvdig.utils.EndlessRecyclerViewScrollListener
import com.rentenex.vvdig.utils.FileDownloader
import com.rentenex.vvdig.viewModel.GeneralateAudioListViewModel
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import java.io.File

class GeneralateAudioListActivity : BaseActivity() {
    
    private val viewModel: GeneralateAudioListViewModel by viewModels()
    
    lateinit var binding: ActivityGenerateAudioListBinding
    private lateinit var generalateAudioListAdapter: GeneralateAudioListAdapter
    
    /**
     * Set to true when the scroll listener asks for the next page, and reset to false on every
     * emission of audioListData.
     */
    var isLoadingMore = false
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGenerateAudioListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Runs after setContentView and before the status bar is styled and the views are wired.
        ActivityStackManager.finishAllActivities()
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.titleLt.rlTitleBar)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
        initView()
        initObserver()
        loadData()
    }
    
    private fun initView() {
        generalateAudioListAdapter = GeneralateAudioListAdapter(this@GeneralateAudioListActivity)
        binding.dataRecy.layoutManager = LinearLayoutManager(this)
        binding.dataRecy.adapter = generalateAudioListAdapter
        
        binding.titleLt.titleTv.text = "视频列表"
        binding.titleLt.titleTv.setTextColor(getColor(android.R.color.white))

        generalateAudioListAdapter.setOnItemClickListener(object : GeneralateAudioListAdapter.OnItemClickListener {
            override fun onItemClick(item: VideoItem) {
                handleVideoItemClick(item)
            }
            override fun onPlayClick(item: VideoItem) {
                playAudio(item)
            }
            override fun onDownloadClick(item: VideoItem) {
                downloadAudio(item)
            }
        })

        // 添加滚动监听器以实现无限滚动
        binding.dataRecy.addOnScrollListener(object : EndlessRecyclerViewScrollListener(binding.dataRecy.layoutManager as LinearLayoutManager) {
            // page and totalItemsCount are not passed on. The request only calls loadMoreData, and
            // the result comes back through the same observer as a refresh.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                isLoadingMore = true
                viewModel.loadMoreData()
            }
        })

        binding.titleLt.backIv.setOnClickListener{
            finish()
        }
    }
    
    private fun initObserver() {
        binding.swipLt.setOnRefreshListener {
            loadData()
        }
        // A null response only stops the spinner and clears the loading flag. A response whose
        // data is null is treated as an empty list, so the empty view is shown and the list is
        // hidden.
        viewModel.audioListData.observe(this) { response ->
            isLoadingMore = false
            binding.swipLt.isRefreshing = false

            response?.let { resp: VideoListResponse ->
                val audioItems = resp.data ?: emptyList()
                generalateAudioListAdapter.setList(audioItems)

                if (audioItems.isEmpty()) {
                    binding.emptyLt.emptyView.visibility = View.VISIBLE
                    binding.dataRecy.visibility = View.GONE
                } else {
                    binding.emptyLt.emptyView.visibility = View.GONE
                    binding.dataRecy.visibility = View.VISIBLE
                }
            }
        }
    }
    
    private fun loadData() {
        viewModel.refreshData()
    }
    
    private fun handleVideoItemClick(item: VideoItem) {
        playAudio(item)
    }
    
    private fun playAudio(item: VideoItem) {
        // Only items with a non-empty mp4_local open the result screen, as a one-element "images"
        // list with type 2. Any other item shows a tip that generation is still in progress.
        if (!item.mp4_local.isNullOrEmpty()) {
            val imageList = arrayListOf<String>();
            imageList.add(item.mp4_local!!)
            val intent = Intent(this@GeneralateAudioListActivity, ImagineResultActivity::class.java)
            intent.putExtra("type",2)
            intent.putStringArrayListExtra("images", imageList)
            startActivity(intent)
        } else {

            PopTip.show("生成中，请等候。")
        }

    }
    
   private fun downloadAudio(item: VideoItem) {
    val url = item.url
    // The timestamped .mp3 fallback is used only when title is null. An empty title is kept and is
    // then rejected by the path check below.
    val title = item.title ?: "audio_${System.currentTimeMillis()}.mp3"
    
    if (url.isNullOrEmpty()) {
        PopTip.show("音频链接为空")
        return
    }


    // Relative paths from the item get the fixed media host put in front before the download
    // starts.
    val downloadUrl = getFilePath(url)
    
    // 设置保存路径
    val saveDir = File("${this.getExternalFilesDir(null)}/Downloads")
    val saveFile = File(saveDir, title)
    // Comparing canonical paths rejects titles that escape saveDir. For example, "../x.mp3"
    // resolves to the parent folder. An empty title resolves to saveDir itself, which lacks the
    // trailing separator, so it is rejected too.
    if (!saveFile.canonicalPath.startsWith(saveDir.canonicalPath + File.separator)) {
        PopTip.show("文件名无效")
        return
    }
    val savePath = saveFile.path
        // The dialog opens at 0% before simpleDownload is called, so it is visible before the
        // first progress callback.
        runOnUiThread {
            WaitDialog.show("进度: 0%")
        }
    FileDownloader.simpleDownload(
        context = this,
        url = downloadUrl,
        savePath = savePath,
        listener = object : DownloadListener {
            override fun onStart() {
                println("开始下载")
            }
            
            // Each progress update is posted to the main thread and reuses the same wait dialog
            // with new text, rather than stacking dialogs.
            override fun onProgress(progress: Int, downloadedBytes: Long, totalBytes: Long) {
                runOnUiThread {
                    WaitDialog.show("进度: $progress%")
                }
                println("进度: $progress%")
            }
            
            override fun onCompleted(file: File) {
                WaitDialog.dismiss()
                PopTip.show("下载完成: ${file.path}")
            }
            
            override fun onError(error: String) {
                WaitDialog.dismiss()
                PopTip.show("错误: $error")
            }
            
            override fun onPause() {}
            override fun onCancel() {}
        }
    )
}
    

    private fun getFilePath(filePath: String): String {
    // A leading "/" follows the host directly, so "/a.mp3" becomes host + "/a.mp3". Other
    // relative paths get one slash too. Only http and https URLs, in any letter case, pass
    // through unchanged.
    return when {
        // 已经是完整的URL，直接返回
        filePath.startsWith("http://", ignoreCase = true) || filePath.startsWith("https://", ignoreCase = true) -> {
            filePath
        }
        // 相对路径
        filePath.startsWith("/") -> {
            "https://www.media-host.example$filePath"
        }
        else -> {
            "https://www.media-host.example/$filePath"
        }
    }
}
    

    
    override fun onDestroy() {
        super.onDestroy()
    }
}
