/*
 * Shows a set of images page by page, each with its processed result, and lets the user copy text,
 * choose a template and export or download a file. initParam reads the intent into pathList,
 * primitiveType and item0. initData builds one imageParses entry per path, wires the pager adapter
 * and either shows a saved record's stored result or asks the view model to process the first
 * image. View model observers write results into imageParses[requestPosition] and hand the whole
 * list back to the adapter. initParam must run before initData, because primitiveType is lateinit
 * and initData reads it at once.
 */
package com.rentenex.vvdig.ui.activity.image_word

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.ImageParseAdapter
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityImageParseBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.model.ImageParseBean
import com.rentenex.vvdig.model.Item0
import com.rentenex.vvdig.ui.activity.audio_text.TemplateChooseActivity
import com.rentenex.vvdig.utils.DownloadManagerHelper
import com.rentenex.vvdig.utils.MediaScannerHelper
import com.rentenex.vvdig.utils.StringUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.viewModel.ImageParseViewModel
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import kotlinx.coroutines.launch

class ImageParseActivity :
    BaseKtActivity<ActivityImageParseBinding, ImageParseViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_image_parse
    }

    override fun initVariableId(): Int {
        return BR.imageParseViewModel
    }

    override fun initViewModel(): ImageParseViewModel {
        //请注意：这里使用的是ViewModelFactory.getInstance(this.getApplication())获取ViewModeFactory
        val factory = ViewModelFactory.getInstance(this.getApplication())
        // ViewModelProvider scoped to this activity returns the same view model instance while the
        // activity's store lives, so it survives configuration changes.
        return ViewModelProvider(this, factory)[ImageParseViewModel::class.java]
    }

    /**
     * Image paths, one pager page each: either the single image_url of a saved record or every
     * non-null entry of the "paths" extra.
     */
    private val pathList = mutableListOf<String>()

    /**
     * Saved record passed in the intent; when present, initData shows its stored text or cleared
     * image instead of sending a new request.
     */
    private var item0: Item0? = null

    /**
     * Processing type that picks the tab labels, the adapter display mode, the export format and
     * what the save button does.
     */
    private lateinit var  primitiveType : String

    private lateinit var  adapter : ImageParseAdapter

    /**
     * One entry per path, index-aligned with the pager pages; observers mutate entries in place
     * and then pass the whole list to the adapter.
     */
    private val imageParses = mutableListOf<ImageParseBean.Item1>()

    override fun initParam() {
        super.initParam()
        val paths = intent.getStringArrayListExtra("paths")
        // A missing extra becomes the text "null", which matches none of the named types in
        // initData, so every when there takes its else branch.
        primitiveType = intent.getStringExtra("type") ?: "null"
        item0 = intent.getSerializableExtra("item0") as? Item0
        if (item0 != null){
            // The record's se_type overrides the intent's type; if it is empty, the type falls
            // back to image-to-Word.
            item0?.se_type?.let {  primitiveType = it }
            if (TextUtils.isEmpty(primitiveType)){
                primitiveType = "图片转Word"
            }

            item0?.image_url?.let { pathList.add(it) }
        }else {
            // Null entries are dropped; if no path is left, the user is told and the activity
            // finishes.
            paths?.filterNotNull()?.forEach { pathList.add(it) }
            if (pathList.isEmpty()){
                ToastUtils.showShort("没有获取到数据")
                finish()
            }
        }


    }

    /**
     * currentPosition follows the visible page through onPageSelected. requestPosition is the page
     * that incoming results are written to; it stays 0 for the initial request, which always
     * targets page 0, and is set again before each template request.
     */
    private var currentPosition = 0
    private var requestPosition = 0
    override fun initData() {
        super.initData()


        // The six document types share the recognition label; for example "手写" gives "文字识别", while
        // any other type shows its own name.
        binding.rb2.text = when (primitiveType) {
            "图片转Word", "新闻稿整理", "图片转会议记录",
            "课堂笔记整理", "图片转PDF", "手写" -> {
                "文字识别"
            }

            else -> primitiveType
        }
        binding.rb3.text = when (primitiveType) {
            "图片转Word" -> {
                "Word"
            }

            "图片转PDF" -> {
                "Pdf"
            }

            else -> primitiveType
        }
        // The third (template) tab is shown only for the six document types; every other type has
        // just the original and result tabs.
        binding.rb3.visibility = when (primitiveType) {
            "图片转Word", "新闻稿整理", "图片转会议记录",
            "课堂笔记整理", "图片转PDF", "手写" -> {
                View.VISIBLE
            }

            else -> View.GONE
        }

        // For document types, save stays hidden until template HTML arrives, because only then is
        // there something to export.
        if (StringUtils.equals(binding.rb2.text,"文字识别")){
            binding.tvSave.visibility = View.GONE
        }

        for (path in pathList){
            imageParses.add(ImageParseBean.Item1(path,"",""))
        }
        // Same mapping as the second tab's label; it is used as the adapter's display mode and in
        // the request branch below.
        val type = when (primitiveType) {
            "图片转Word", "新闻稿整理", "图片转会议记录",
            "课堂笔记整理", "图片转PDF", "手写" -> {
                "文字识别"
            }

            else -> primitiveType
        }

        adapter = ImageParseAdapter(this)
        binding.viewPage.adapter = adapter
        // ViewPager2 keeps up to three pages on each side of the current one bound, so nearby
        // pages keep their rendered content.
        binding.viewPage.offscreenPageLimit = 3
        adapter.setType(type)
        binding.tvSave.setOnClickListener {
            // For the two handwriting-removal types, templateContent holds the cleaned image URL,
            // which is downloaded directly. Other types must first have template HTML to export.
            if (primitiveType == "试卷去手写"||primitiveType == "材料去手写"){
                downloadFile(imageParses[currentPosition].templateContent)
            }else{
                if (TextUtils.isEmpty(imageParses[currentPosition].templateContent)){
                    PopTip.show("请选择模版")
                    return@setOnClickListener
                }
                //请求导出
                manuscriptExprot(primitiveType,imageParses[currentPosition].templateContent)
            }


        }
        binding.tvCopy.setOnClickListener {
            // Copies only the current page's content, which for document types is the recognised
            // text.
            copyAllContent(imageParses[currentPosition].content)
        }
        binding.tvSelect.setOnClickListener {
            // Opens the template picker; onActivityResultSuccess below reads its template_id and
            // template_type extras.
            startResultActivity(TemplateChooseActivity::class.java)
        }

        // The handwriting-removal result URL goes into the requested page's templateContent. A blank
        // URL leaves the field unchanged, but the list is still refreshed.
        viewModel.clearWordResultLiveData.observe(this){
            if (!TextUtils.isEmpty(it?.url)){
                imageParses[requestPosition].templateContent = it.url
            }
            adapter.setList(imageParses)
        }
        // Saved records show their stored result; otherwise the current image is sent for processing
        if (item0 != null) {
            if (type != "试卷去手写" && type != "材料去手写") {
                item0?.text?.let { imageParses[currentPosition].content = it }
                adapter.setList(imageParses)
            } else {
                item0?.clear_url?.let { imageParses[currentPosition].templateContent = it }
                adapter.setList(imageParses)
            }
        } else if (type != "试卷去手写" && type != "材料去手写") {
            // Only the first page is sent; currentPosition is still 0 here, which matches
            // requestPosition.
            viewModel.getOrcImg(imageParses[currentPosition].path,primitiveType)
        } else {
            // Removal results are images, so the text description, character count and copy views
            // are hidden.
            binding.tvDescribe.visibility = View.GONE
            binding.tvNum.visibility = View.GONE
            binding.tvCopy.visibility = View.GONE
            viewModel.clearWord(imageParses[currentPosition].path,primitiveType)
        }
        // Results are written to the page that was sent, not to whichever page is current when
        // they arrive.
        viewModel.ocrImgBeanLiveData.observe(this, Observer {
            // A reply wrapped in an html code fence is reduced to the markup inside it; if the
            // closing fence is missing, extractHtmlContent returns null and the page content
            // becomes empty.
            if (it.content.contains("```html")) {
                imageParses[requestPosition].content = extractHtmlContent(it.content)?:""
            }else{
                imageParses[requestPosition].content = it.content
            }
            adapter.setList(imageParses)
        })
        viewModel.templateHtmlBeanLiveData.observe(this, Observer {
            imageParses[requestPosition].templateContent = it.html
            adapter.setList(imageParses)
            // Save appears only after template HTML has been applied to the requested page.
            binding.tvSave.visibility = View.VISIBLE
        })

        adapter.setOnDataLoadListener(object : ImageParseAdapter.OnDataLoadListener{
            override fun onAllDataLoaded(totalItems: Int) {
                // Shows the length of the current page's content once the adapter reports that its
                // data is loaded; for example, 120 characters gives "共120个字符".
                binding.tvNum.text = "共${imageParses[currentPosition].content.length}个字符"
            }

            override fun onDataLoadError() {
            }

            override fun onItemLoaded(position: Int, totalItems: Int) {
            }

            override fun onTextChanged(position: Int) {
                binding.tvNum.text = "共${position}个字符"
            }

        })
        // Opens on the result tab.
        binding.rb2.isChecked = true
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                // The counter is 1-based; for example, position 0 of 3 pages reads "1/3".
                binding.tvPage.text = "${position+1}/${imageParses.size}"
            }
        })
        binding.ivStart.setOnClickListener {
            // Both arrows check bounds so the pager never moves before page 0 or past the last
            // entry; at either end the user gets a toast instead.
            if (currentPosition > 0) {
                binding.viewPage.setCurrentItem(currentPosition - 1, true)
            } else {
                ToastUtils.showShort("已经是第一页")
            }
        }

        binding.ivEnd.setOnClickListener {
            // 移动到下一页
            if (currentPosition < imageParses.size - 1) {
                binding.viewPage.setCurrentItem(currentPosition + 1, true)
            } else {
                ToastUtils.showShort("已经是最后一页")
            }
        }

        // rb_1 shows the original image, rb_2 the recognition result and the third tab the
        // template view. The adapter mode is switched and notifyDataSetChanged rebinds every page
        // so the new mode shows at once.
        binding.rgTab.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId) {
                R.id.rb_1 -> {
                    binding.rl.visibility = View.GONE
                    binding.tvDescribe.visibility = View.GONE
                    binding.tvNum.visibility = View.GONE
                    adapter.setType("原图")
                }

                R.id.rb_2 -> {
                    binding.rl.visibility = View.VISIBLE
                    binding.tvDescribe.visibility = View.VISIBLE
                    binding.tvNum.visibility = View.VISIBLE
                    binding.tvSelect.visibility = View.GONE
                    binding.tvCopy.visibility = View.VISIBLE
                    val type = when (primitiveType) {
                        "图片转Word", "新闻稿整理", "图片转会议记录",
                        "课堂笔记整理", "图片转PDF", "手写" -> {
                            "文字识别"
                        }

                        else -> primitiveType
                    }
                    adapter.setType(type)
                }
                else -> {
                    binding.rl.visibility = View.VISIBLE
                    binding.tvDescribe.visibility = View.GONE
                    binding.tvNum.visibility = View.GONE
                    binding.tvSelect.visibility = View.VISIBLE
                    binding.tvCopy.visibility = View.GONE
                    adapter.setType(primitiveType)
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResultSuccess(data: Intent?) {
        super.onActivityResultSuccess(data)
        // getIntExtra returns -1 when an extra is absent; if data itself is null, both values are
        // null and the elvis defaults send 0.
        val template_id = data?.getIntExtra("template_id", -1)
        val type = data?.getIntExtra("template_type", -1)
        val map = hashMapOf<String, Any>()
        map["template_id"] = template_id?:0
        map["text"] = imageParses[currentPosition].content
        map["type"] = type?:0
        // Records the page that was asked for, so the HTML lands on that page even if the user
        // swipes before the reply arrives.
        requestPosition = currentPosition
        viewModel.getTemplateHtml(map)
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip labelled "rich_text", replacing
     * the previous primary clip.
     */
    fun copyAllContent(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = text.let { ClipData.newPlainText("rich_text", it) }
        clipboard.setPrimaryClip(clip)
        ToastUtils.showShort("已复制全部内容")
    }
    /**
     * Returns the trimmed text between the first html opening fence and the next fence after it.
     * For example, "x```html\n<p>a</p>\n```" gives "<p>a</p>"; null if either fence is missing.
     */
    fun extractHtmlContent(text: String): String? {
        val startMarker = "```html"
        val endMarker = "```"

        val startIndex = text.indexOf(startMarker)
        if (startIndex == -1) return null

        val contentStart = startIndex + startMarker.length
        val endIndex = text.indexOf(endMarker, contentStart)
        if (endIndex == -1) return null

        return text.substring(contentStart, endIndex).trim()
    }

    /**
     * The export format comes from primitiveType: image-to-Word sends "word", image-to-PDF sends
     * "pdf", and any other type lets the user pick from a bottom menu. Each branch runs the
     * suspend call in lifecycleScope, so it is cancelled when the activity is destroyed. A null
     * result shows an export failure, and an empty url shows a link failure.
     */
    fun manuscriptExprot(type: String, textStr: String) {
        if(primitiveType == "图片转Word") {
            lifecycleScope.launch {
                val imgExportBean = viewModel?.manuscriptExprot("word", textStr)
                imgExportBean?.let {
                    if (it.url.isNotEmpty()) {
                        //请求下载文件接口
                        downloadFile(imgExportBean.url)
                    }else{
                        ToastUtils.showShort("获取下载链接失败")
                    }
                }?:let{
                    ToastUtils.showShort("导出失败，请重试")
                }
            }
        }else if(primitiveType == "图片转PDF") {
            lifecycleScope.launch {
                val imgExportBean = viewModel?.manuscriptExprot("pdf", textStr)
                imgExportBean?.let {
                    if (it.url.isNotEmpty()) {
                        //请求下载文件接口
                        downloadFile(imgExportBean.url)
                    }else{
                        ToastUtils.showShort("获取下载链接失败")
                    }
                }?:let{
                    ToastUtils.showShort("导出失败，请重试")
                }
            }
        }else{
            //弹出底部浮窗,选着导出类型
            val textInfo = TextInfo().apply {
                gravity = Gravity.CENTER // 文本居中
            }
            BottomMenu.show(arrayOf("Word", "Pdf"))
                .setOnMenuItemClickListener { menu, text, index ->
                    lifecycleScope.launch {
                        // The chosen menu text, "Word" or "Pdf", is trimmed and passed as the
                        // format.
                        val imgExportBean = viewModel?.manuscriptExprot(text.trim().toString(), textStr)
                        imgExportBean?.let {
                            if (it.url.isNotEmpty()) {
                                //请求下载文件接口
                                downloadFile(imgExportBean.url)
                            }else{
                                ToastUtils.showShort("获取下载链接失败")
                            }
                        }?:let{
                            ToastUtils.showShort("导出失败，请重试")
                        }
                    }
                    menu.dismiss() // 关闭弹窗
                    false
                }
                .setMenuTextInfo(textInfo);
        }

    }



    /**
     * Shows a wait dialog that the completed, failed and cancelled callbacks each dismiss;
     * progress callbacks leave it open.
     */
    fun downloadFile(url:String) {
        val helper = DownloadManagerHelper.getInstance()
        WaitDialog.show("下载中...")
        // The application context is passed so the download is not tied to this activity instance.
        helper.downloadFile(applicationContext, url, DownloadManagerHelper.FileType.DOCUMENT, null, object : DownloadManagerHelper.DownloadListener {
                override fun onProgress(task: DownloadManagerHelper.DownloadTask) {
                }

                override fun onCompleted(task: DownloadManagerHelper.DownloadTask, fileUri: Uri) {
                    WaitDialog.dismiss()
                    ToastUtils.showShort("下载完成")

                    // After completion, the saved file is announced to the media scanner under the
                    // document category so other apps can find it.
                    MediaScannerHelper.notifyFileSaved(this@ImageParseActivity,
                        task.fileName, "文档")
                }

                override fun onFailed(task: DownloadManagerHelper.DownloadTask, error: String) {
                    WaitDialog.dismiss()
                    ToastUtils.showShort("下载失败: $error")
                }

                override fun onCancelled(task: DownloadManagerHelper.DownloadTask) {
                    WaitDialog.dismiss()
                    ToastUtils.showShort("下载已取消")
                }
            })
    }
}
