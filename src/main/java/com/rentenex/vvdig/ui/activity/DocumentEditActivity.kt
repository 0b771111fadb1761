/*
 * Shows text pages in a ViewPager2, one editable page per entry in pageTexts. The pages come
 * either from text passed in the launching intent or from OCR that the view model runs on each
 * image in turn. The user can copy the current page, choose word or pdf, add pages from newly
 * picked images, and export and download the current page. pageTexts is the one list shared by the
 * adapter, the indicator, copy, navigation and export. During OCR each callback appends a result
 * and then starts the next image. initPager and initListeners run only after the last image, so
 * pageAdapter exists before any click handler can use it.
 */
package com.rentenex.vvdig.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityDocumentEditBinding
import com.rentenex.vvdig.databinding.ItemDocumentPageBinding
import com.rentenex.vvdig.dialog.PageOptionsPopupWindow
import com.rentenex.vvdig.model.OcrImgBean
import com.rentenex.vvdig.utils.DownloadManagerHelper
import com.rentenex.vvdig.utils.MediaScannerHelper
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.utils.UCropUtils
import com.rentenex.vvdig.viewModel.DocumentEditViewModel
import com.rentenex.vvdig.viewModel.OcrCallback
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.launch

class DocumentEditActivity : BaseActivity() {

    private lateinit var binding: ActivityDocumentEditBinding
    private lateinit var pageAdapter: PageAdapter
    /**
     * Zero-based index of the page on screen, kept in step by onPageSelected. Copy and export read
     * pageTexts at this index.
     */
    private var selectOcrIndex = 0
    // 页面文字内容列表
    private val pageTexts = mutableListOf<String>()
    /**
     * Filled only when the activity is started with images. performTextRecognition walks it
     * through currentOcrIndex.
     */
    private val croppedImagePaths = mutableListOf<String>() // 存储裁切后的图片路径
    /**
     * Position of the image being recognised. It goes up by one after every callback, so after N
     * images it equals N and the chain stops.
     */
    private var currentOcrIndex = 0
    /**
     * Scoped to this activity through viewModels(). It serves both the initial OCR chain and the
     * add-page chain.
     */
    private val viewModel: DocumentEditViewModel by viewModels()

    // 页面选项弹窗
    private var pageOptionsPopup: PageOptionsPopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).titleBarMarginTop(binding.topBar).init()

        // The text list wins: if both extras are present, the image paths are ignored.
        val list: ArrayList<String>? = intent.getStringArrayListExtra(KEY_PAGE_LIST)
        // This local hides the field of the same name, which is why the copy below goes through
        // this.croppedImagePaths.
        val croppedImagePaths: ArrayList<String>? = intent.getStringArrayListExtra(KEY_CROPPED_IMAGE_PATHS)

        Log.d("DocumentEditActivity", "接收到 pageList: ${list?.size} 张, imagePaths: ${croppedImagePaths?.size} 张")
        
        if (list != null) {
            // 如果有文字内容列表，直接使用
            pageTexts += list
            initPager()
            initListeners()
        } else if (croppedImagePaths != null){
            // 如果有裁切后的图片路径，需要进行文字识别
            Log.d("DocumentEditActivity", "图片路径: $croppedImagePaths")
            this.croppedImagePaths.addAll(croppedImagePaths)
            // The pager and listeners are not set up here; startNextOcrRecognition does that when
            // the last image finishes, so the buttons do nothing during recognition.
            performTextRecognition()
        } else {
            // 都为空，显示空页面
            initPager()
            initListeners()
        }
    }

    private fun initPager() {
        // The adapter gets pageTexts itself rather than a copy. Edits made in afterTextChanged and
        // pages appended by processNextImage are therefore seen by everything that reads
        // pageTexts.
        pageAdapter = PageAdapter(pageTexts)
        binding.viewPagerContent.adapter = pageAdapter
        binding.viewPagerContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) { selectOcrIndex = position; updateIndicator(position) }
        })
        updateIndicator(0)
    }
    
    /**
     * Turns the zero-based position into a one-based label. For example, position 2 with 5 pages
     * shows "3 / 5".
     */
    private fun updateIndicator(pos: Int) { binding.tvPageIndicator.text = "${pos + 1} / ${pageTexts.size}" }

    /**
     * 执行文字识别
     */
    private fun performTextRecognition() {
        // With nothing to recognise the screen is still set up, so back and the other controls
        // work.
        if (croppedImagePaths.isEmpty()) {
            ToastUtils.showShort("没有图片需要识别")
            initPager()
            initListeners()
            return
        }
        
        ToastUtils.showShort("正在识别文字，请稍候…")
        
        // 逐个识别图片文字
        currentOcrIndex = 0
        // Cleared so that page i always holds the text of image i.
        pageTexts.clear() // 清空之前的内容
        startNextOcrRecognition()
    }
    
    /**
     * 开始下一个图片的识别
     */
    private fun startNextOcrRecognition() {
        // Exit of the chain: the pager is built only once every image has produced an entry.
        if (currentOcrIndex >= croppedImagePaths.size) {
            // 所有图片识别完成
            if (pageTexts.isNotEmpty()) {
                ToastUtils.showShort("文字识别完成")
            } else {
                ToastUtils.showShort("文字识别失败")
            }
            initPager()
            initListeners()
            return
        }
        
        val imagePath = croppedImagePaths[currentOcrIndex]
        // The next request starts only inside the previous callback, so requests never overlap and
        // the page order follows the image order.
        viewModel.getOcrText(imagePath, "手写转打印", object : OcrCallback {
            override fun onSuccess(ocrResult: OcrImgBean) {
                // A null OCR content becomes an empty page instead of being dropped.
                val recognizedText = ocrResult.content ?: ""
                pageTexts.add(recognizedText)
                currentOcrIndex++
                startNextOcrRecognition()
            }
            
            override fun onError(errorMessage: String) {
                ToastUtils.showShort(errorMessage)
                // 识别失败时添加空字符串
                pageTexts.add("")
                currentOcrIndex++
                startNextOcrRecognition()
            }
        })
    }

    private fun initListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvWord.setOnClickListener { selectWord(true) }
        binding.tvPdf.setOnClickListener { selectWord(false) }
        // The popup is built on the first tap and reused on later taps, so its callbacks are bound
        // only once.
        binding.tvAdjust.setOnClickListener { view ->
            // 初始化PageOptionsPopupWindow实例（如果尚未初始化）
            if (pageOptionsPopup == null) {
                pageOptionsPopup = PageOptionsPopupWindow(
                    this,
                    onRetake = {
                        // 完成按钮点击时执行的操作 - 关闭当前页面
                        finish()
                    },
                    onAddPage = {
                        // 添加页面按钮点击时执行的操作 - 启动图片选择流程
                        selectImageForNewPage()
                    },
                    onAdjustPage = {
                        ToastUtils.showShort("页面调整")
                    }
                )
            }
            
            // 显示PageOptionsPopupWindow
            pageOptionsPopup?.let { popup ->
                popup.show(view)
            }
        }
        
        // 复制按钮点击事件
        binding.copyBt.setOnClickListener {
            // With no pages, getOrNull returns null and the tap does nothing.
            val currentText = pageTexts.getOrNull(selectOcrIndex) ?: return@setOnClickListener
            
            // 获取剪贴板管理器
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            
            // 创建剪贴板数据
            val clip = ClipData.newPlainText("Manuscript Content", currentText)
            
            // 设置剪贴板内容
            clipboard.setPrimaryClip(clip)
            PopTip.show("已复制")
        }
        
        // 上一条按钮点击事件
        binding.ivPrev.setOnClickListener {
            val currentItem = binding.viewPagerContent.currentItem
            // Stops at the first page. ViewPager2 fires onPageSelected, which updates
            // selectOcrIndex and the indicator.
            if (currentItem > 0) {
                binding.viewPagerContent.currentItem = currentItem - 1
            }
        }
        
        // 下一条按钮点击事件
        binding.ivNext.setOnClickListener {
            val currentItem = binding.viewPagerContent.currentItem
            // lastIndex is -1 for an empty list, so with no pages this never moves.
            if (currentItem < pageTexts.lastIndex) {
                binding.viewPagerContent.currentItem = currentItem + 1
            }
        }
        binding.fabDone.setOnClickListener {
            // Runs in lifecycleScope, so the export work is tied to this activity's lifecycle.
            lifecycleScope.launch {
                val currentText = pageTexts.getOrNull(selectOcrIndex) ?: return@launch
                // type is "word" or "pdf" as last set by selectWord. A null result ends the click
                // after a toast.
                val specificValue = viewModel.manuscriptExprot(type, currentText) ?: run {
                    ToastUtils.showShort("导出失败，请重试")
                    return@launch
                }

                // An empty url counts as a failed export; only a non-empty url starts a download.
                if (specificValue.url.length > 0) {
                    val downloadHelper = DownloadManagerHelper.instance
                    
                    // 显示等待对话框
                    WaitDialog.show("下载中...")
                    
                    // 添加到下载队列
                    downloadHelper.downloadFile(
                        applicationContext,
                        specificValue.url,
                        DownloadManagerHelper.FileType.DOCUMENT,
                        listener = object : DownloadManagerHelper.DownloadListener {
                            override fun onProgress(task: DownloadManagerHelper.DownloadTask) {
                            }
                            
                            // The wait dialog is closed in every terminal callback (completed,
                            // failed, cancelled). onProgress leaves it open.
                            override fun onCompleted(task: DownloadManagerHelper.DownloadTask, fileUri: Uri) {
                                WaitDialog.dismiss()
                                ToastUtils.showShort("下载完成")
                                // Tells the media scanner about the saved file so it shows up
                                // outside the app.
                                MediaScannerHelper.notifyFileSaved(this@DocumentEditActivity, task.fileName, "文档")
                            }
                            
                            override fun onFailed(task: DownloadManagerHelper.DownloadTask, error: String) {
                                WaitDialog.dismiss()
                                ToastUtils.showShort("下载失败: $error")
                            }
                            
                            override fun onCancelled(task: DownloadManagerHelper.DownloadTask) {
                                WaitDialog.dismiss()
                                ToastUtils.showShort("下载已取消")
                            }
                        }
                    )
                } else {
                    ToastUtils.showShort("获取下载链接失败")
                }
            }
        }
    }

    /**
     * Export format sent with the current page. It starts as "word", matching the default tab.
     */
    private var type = "word"
    private var isShowRight = true
    /**
     * Styles the tapped tab as selected and the other as plain, then records the format that the
     * done button exports.
     */
    private fun selectWord(word: Boolean) {
        if (word) {
            binding.tvWord.setTextColor(getColor(android.R.color.white))
            binding.tvPdf.setTextColor(getColor(android.R.color.darker_gray))
            binding.tvWord.background = getDrawable(R.drawable.bg_segmented_control_selected)
            binding.tvPdf.background = null
            type = "word"
        } else {
            binding.tvPdf.setTextColor(getColor(android.R.color.white))
            binding.tvWord.setTextColor(getColor(android.R.color.darker_gray))
            binding.tvPdf.background = getDrawable(R.drawable.bg_segmented_control_selected)
            binding.tvWord.background = null
            type = "pdf"
        }

    }

    /**
     * Binds each string in pages to an EditText, and writes user edits back into the same list by
     * position.
     */
    inner class PageAdapter(private val pages: MutableList<String>) : RecyclerView.Adapter<PageAdapter.PageVH>() {
        inner class PageVH(val b: ItemDocumentPageBinding) : RecyclerView.ViewHolder(b.root)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : PageVH {
            val vb = ItemDocumentPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PageVH(vb)
        }
        override fun getItemCount() = pages.size
        override fun onBindViewHolder(holder: PageVH, position: Int) {
            val b = holder.b
            // 复用的视图先移除上次绑定的监听，避免写入旧的位置
            (b.etPageContent.tag as? TextWatcher)?.let { b.etPageContent.removeTextChangedListener(it) }
            // The text is set after the old watcher is removed and before the new one is added, so
            // binding never writes back into pages.
            b.etPageContent.setText(pages[position])
            b.tvCharCount.text = "共" + pages[position].length + "个字符"
            // Every bind starts the page read-only, including recycled views that were being
            // edited. Tapping infoBar is the only way to enable editing.
            b.etPageContent.isFocusable = false
            b.etPageContent.isFocusableInTouchMode = false
            b.etPageContent.isEnabled = false
            b.infoBar.setOnClickListener {
                b.etPageContent.isEnabled = true
                b.etPageContent.isFocusable = true
                b.etPageContent.isFocusableInTouchMode = true
                b.etPageContent.requestFocus()

                // Focus is requested first so that showSoftInput has a focused view to attach the
                // keyboard to.
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(b.etPageContent, InputMethodManager.SHOW_IMPLICIT)
            }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Captures position at bind time. Each edit replaces pages[position] and refreshes
                // the character count, with null text stored as empty.
                override fun afterTextChanged(s: Editable?) { pages[position] = s?.toString().orEmpty(); b.tvCharCount.text = "共" + pages[position].length + "个字符" }
            }
            // The watcher is kept in the tag so the next bind of this view can remove it.
            b.etPageContent.tag = watcher
            b.etPageContent.addTextChangedListener(watcher)

        }

    }

    /**
     * These keys must match the literals in the companion functions, which cannot read these
     * instance fields.
     */
    private val KEY_PAGE_LIST = "key_page_list"
    private val KEY_CROPPED_IMAGE_PATHS = "key_cropped_image_paths"
    companion object {
        // 传入文字内容列表
        fun startWithText(ctx: Context, pages: ArrayList<String>) {
            val intent = Intent(ctx, DocumentEditActivity::class.java)
            intent.putStringArrayListExtra("key_page_list", pages)
            ctx.startActivity(intent)
        }
        
        // 传入图片路径，需要进行文字识别
        fun startWithImages(ctx: Context, croppedImagePaths: ArrayList<String>) {
            val intent = Intent(ctx, DocumentEditActivity::class.java)
            intent.putStringArrayListExtra("key_cropped_image_paths", croppedImagePaths)
            ctx.startActivity(intent)
        }
    }
    
    /**
     * 为新页面选择图片
     */
    private fun selectImageForNewPage() {
        // Pages are added only when the callback reports isCompress true and at least one image
        // path.
        UCropUtils.pictureOpen(this, false, false) { isCompress, result ->
            if (isCompress && result.isNotEmpty()) {
                Log.d("DocumentEditActivity", "选择了 ${result.size} 张图片用于添加新页面")
                ToastUtils.showShort("正在识别文字，请稍候…")
                // 处理选择的图片并识别文字
                val newPageTexts = mutableListOf<String>()
                // The images are recognised one after another, starting at index 0.
                processNextImage(0, result, newPageTexts)
            } else {
                ToastUtils.showShort("未选择图片")
            }
        }
    }
    
    /**
     * 处理下一张图片
     */
    private fun processNextImage(index: Int, images: List<String>, newTexts: MutableList<String>) {
        // Chain end: pageTexts, the adapter and the pager change only here, all at once, inside
        // runOnUiThread.
        if (index >= images.size) {
            // 所有图片处理完成，在主线程中更新UI
            runOnUiThread {
                // 将新识别的文字添加到pageTexts列表
                if (newTexts.isNotEmpty()) {
                    // With 3 existing pages and 2 new ones, this inserts range (3, 2), jumps to
                    // index 4 and shows "5 / 5".
                    val oldSize = pageTexts.size
                    pageTexts.addAll(newTexts)
                    // 通知适配器数据改变
                    pageAdapter.notifyItemRangeInserted(oldSize, newTexts.size)
                    // 跳转到最后一页（新添加的页面）
                    binding.viewPagerContent.currentItem = pageTexts.size - 1
                    updateIndicator(pageTexts.size - 1)
                    ToastUtils.showShort("成功添加 ${newTexts.size} 个新页面")
                } else {
                    ToastUtils.showShort("图片文字识别失败")
                }
            }
            return
        }
        
        val imagePath = images[index]
        // Uses the same one-after-another pattern as startNextOcrRecognition, but collects results
        // in newTexts so that pages already shown are left untouched until the end.
        viewModel.getOcrText(imagePath, "手写转打印", object : OcrCallback {
            override fun onSuccess(ocrResult: OcrImgBean) {
                // 在回调中更新本地列表
                val recognizedText = ocrResult.content ?: ""
                newTexts.add(recognizedText)
                // 处理下一张图片
                processNextImage(index + 1, images, newTexts)
            }
            
            override fun onError(errorMessage: String) {
                // As in the initial chain, a failure adds an empty page, so newTexts ends with one
                // entry per image and is never empty when images were picked.
                ToastUtils.showShort(errorMessage)
                // 识别失败时添加空字符串
                newTexts.add("")
                // 处理下一张图片
                processNextImage(index + 1, images, newTexts)
            }
        })
    }
}
