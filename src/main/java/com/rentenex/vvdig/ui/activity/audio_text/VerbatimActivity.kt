/*
 * Shows one transcribed recording: it parses the record passed as a JSON intent extra, plays its
 * audio or video with MediaPlayer, and hosts two pager pages, the editable transcript at index 0
 * and the template-rendered document at index 1. Choosing a template goes through an activity
 * result, and then the transcript text is sent to the view model to produce HTML for page 1.
 * Export saves that HTML under the current title and lets the user pick Word or PDF. It then
 * fetches a download URL and hands the file to DownloadManagerHelper with ExportDownloadListener.
 * Playback state lives in isPlaying and isPrepared, and a main-thread Handler refreshes progress
 * once a second while playing.
 */
package com.rentenex.vvdig.ui.activity.audio_text

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.EditePagerAdapter
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityVerbatimBinding
import com.rentenex.vvdig.dialog.EdtNameDialog
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.model.Item1
import com.rentenex.vvdig.ui.fragment.audio_text.TemplateFragment
import com.rentenex.vvdig.ui.fragment.audio_text.VerbatimFragment
import com.rentenex.vvdig.utils.DownloadManagerHelper
import com.rentenex.vvdig.utils.GsonUtils
import com.rentenex.vvdig.utils.StringUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.viewModel.VideoToTextViewModel
import com.kongzue.dialogx.dialogs.WaitDialog
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class VerbatimActivity:BaseKtActivity<ActivityVerbatimBinding,VideoToTextViewModel>() {
    /**
     * Parsed from the intent in initParam; media URLs, labels, ids and the initial HTML all come
     * from it.
     */
    lateinit var item: Item1
    lateinit var bundle: Bundle
    /**
     * True only between a start() and the next pause or completion; it decides whether the play
     * button pauses or plays.
     */
    private var isPlaying = false
    /**
     * Becomes true only in the prepared callback, and every playback control returns early until
     * then.
     */
    private var isPrepared = false
    private lateinit var pagerAdapter: EditePagerAdapter
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var tabLayoutMediator: TabLayoutMediator
    private lateinit var edtNameDialog: EdtNameDialog

    private val handler = Handler(Looper.getMainLooper())

    // 记录注册选择模板页面返回数据
    private lateinit var templateChooseLauncher: ActivityResultLauncher<Intent>

    /**
     * Seeded from item in initData and overwritten by the chooser result; templateType also drives
     * the header label, the chooser's document_type extra and the HTML request.
     */
    private var templateId = 0
    private var templateName = ""
    private var templateType:Int = 0

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_verbatim
    }

    override fun initVariableId(): Int {
        return BR.videoToTextViewModel
    }

    override fun initViewModel(): VideoToTextViewModel {
        return ViewModelProvider(this,ViewModelFactory.getInstance(application!!))[VideoToTextViewModel::class.java]
    }

    /**
     * Reads the record as a JSON string extra and shows a toast and finishes when StringUtils
     * reports it empty; the string is then parsed into item.
     */
    override fun initParam() {
        super.initParam()
        val intentData = intent.getStringExtra("data").toString()
        if (StringUtils.isEmpty(intentData)) {
            ToastUtils.showShort("获取数据失败")
            finish()
        }
        item = GsonUtils.fromJson(intentData, Item1::class.java)
    }

    override fun initData() {
        super.initData()

        // 注册选择模板页面启动器 - 添加回调函数
        templateChooseLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleTemplateChooseResult(result)
        }


        templateType = item.type
        // A null templateId becomes 0.
        templateId = item.templateId ?: 0

        // fileType 1 selects the mp4 path and any other value selects the mp3 path, appended to a
        // fixed host prefix; initMediaPlayer repeats the same choice.
        val url ="https://www.media-host.example/" + if (item.fileType == 1) {  //fileType 1的时候是视频   媒体类型：1-视频，2-音频
            item.mp4Url
        } else item.mp3Url
        // The transcript text falls back to wordTransS when text is null or empty.
        viewModel.setVerbatimData(
            url,
            item.language,
            if (item.text.isNullOrEmpty()) item.wordTransS else item.text
        )

        // Header label from the record's type: 1, 2 and 4 have their own labels, and every other
        // value, including 3, shows the class-notes label.
        binding.rightTv.text = when (templateType) {
            1 -> "通用"
            2 -> "会议记录"
            4 -> "新闻稿"
            else -> "课堂笔记"
        }

        binding.backIv.setOnClickListener { finish() }
        // A missing or empty filename is replaced by the current Unix time in seconds; the title
        // text set here is what later saves and exports use as the name.
        val fileName = if (item.filename.isNullOrEmpty()
        ) (System.currentTimeMillis() / 1000).toString() else item.filename
        binding.titleTv.text = fileName

        binding.tvTime.text = item.createTime

        edtNameDialog = EdtNameDialog(this,fileName ?: (System.currentTimeMillis() / 1000).toString(),item.fileType == 2)


        var titles = listOf("逐字稿", "模板")
        for (i in titles){
            binding.tab.addTab(binding.tab.newTab().setText(i))
        }

        pagerAdapter = EditePagerAdapter(this, android.R.attr.type)
        binding.viewPage.adapter = pagerAdapter

        // --- Linked TabLayout and ViewPager2 ---
        tabLayoutMediator = TabLayoutMediator(
            binding.tab,
            binding.viewPage
        ) { tab, position ->
            tab.text = pagerAdapter.getTitle(position)
        }

        // With only two pages, a limit of 2 keeps both fragments alive off screen, so the index
        // lookups into pagerAdapter.fragments find them.
        binding.viewPage.offscreenPageLimit = 2

        tabLayoutMediator.attach()
        // --- End Linked TabLayout and ViewPager2 ---

        setupTabStyle()
        initMediaPlayer()

        // After 500 ms the record's saved HTML and template name are pushed into the template
        // page, but only if that fragment is added by then; otherwise the page is left without
        // them.
        binding.root.postDelayed({
            val fragment = pagerAdapter.fragments[1]
            if (fragment is TemplateFragment)
            {
                if(fragment.isAdded){
                    fragment.setData(item.html,true,item.templateName)
                }

            }
        }, 500)

    }

    override fun initViewObservable() {
        super.initViewObservable()

        binding.ivPay.setOnClickListener {
            // Handle play/pause logic
            togglePlayPause()
        }

        binding.tvSpeed.setOnClickListener {
            changePlaybackSpeed()
        }


        binding.ivEdite.setOnClickListener {
            edtNameDialog.show()
        }

        // A blank name from the dialog leaves the title unchanged.
        edtNameDialog.onItemClick = {
            if (!StringUtils.isEmpty(it)) binding.titleTv.text = it
        }

        // 监听 Tab 选中和未选中事件
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // 选中的 Tab 文字加粗
                setTabTextStyle(tab,Typeface.BOLD)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // 未选中的 Tab 取消加粗
               setTabTextStyle(tab,Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // The bottom button's label follows the page: page 0 offers to finish the transcript and
        // page 1 offers to choose a template.
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 当前页面index为0
                if (position == 0) {
                    binding.tvFinish.text = "完成精转文稿生成记录"
                } else {
                    binding.tvFinish.text = "去选择模板"
                }
            }
        })

        // On page 0 the button only switches to the template tab; the pager callback then relabels
        // it, and a second tap opens the chooser.
        binding.tvFinish.setOnClickListener {
            if(binding.viewPage.currentItem == 0){
                binding.tab.selectTab(binding.tab.getTabAt(1))
            }else {
                toActivity()
            }
        }
    }



    /**
     * 启动选择模板页面
     */
    fun toActivity() {
        // 创建跳转到TemplateChooseActivity的意图
        val intent = Intent(this, TemplateChooseActivity::class.java)
        // The chooser receives the current templateType as document_type.
        intent.putExtra("document_type", templateType)

        // 启动模板选择页面
        templateChooseLauncher.launch(intent)
    }
    /**
     * Re-runs template generation with the stored id and name; templateName stays empty until a
     * chooser result sets it.
     */
    fun request() {
        onTemplateSelected(templateId,templateName)
    }

    /**
     * 处理模板选择结果
     */
    private fun handleTemplateChooseResult(result: ActivityResult) {
        // Anything but RESULT_OK, or a result without data, is ignored; a missing template_id
        // reads as -1 and only shows a toast.
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                templateId = data.getIntExtra("template_id", -1)
                // A missing name becomes the text "null" through toString, and a missing
                // template_type reads as -1.
                templateName = data.getStringExtra("template_name").toString()
                templateType = data.getIntExtra("template_type", -1)

                if (templateId != -1) {
                    // 更新UI - 显示选中的模板类型
                    updateTemplateTypeDisplay()
                    // 处理选中的模板
                    onTemplateSelected(templateId, templateName)
                } else {
                    ToastUtils.showShort("未选择模板")
                }
            }
        }
    }

    /**
     * 更新模板类型显示
     */
    private fun updateTemplateTypeDisplay() {
        // Unlike the header mapping in initData, 3 has its own case here, and any unknown value
        // such as -1 shows the general label.
        val typeText = when (templateType) {
            1 -> "通用"
            2 -> "会议记录"
            3 -> "课堂笔记"
            4 -> "新闻稿"
            else -> "通用"
        }
        binding.rightTv.text = typeText
    }

    /**
     * 处理选中的模板
     */
    private fun onTemplateSelected(templateId: Int, templateName: String) {
        lifecycleScope.launch {
            // The transcript is read from page 0, giving an empty string if that page is not a
            // VerbatimFragment; empty text stops with a toast and nothing is requested.
            val fragment = pagerAdapter.fragments[0]
            val text:String = if (fragment is VerbatimFragment) {
                fragment.getText()
            }else ""
            if(text.length == 0){
                ToastUtils.showShort("请输入文字内容")
                return@launch
            }
            else {
                // The HTML is built from the text, the member templateType, the record id, the
                // chosen template id and the record's word count, and is then shown on page 1
                // under templateName.
                val html = viewModel.getTemplateHtml(text,templateType,item.id,templateId,item.wordCount)
                val fragment = pagerAdapter.fragments[1]
                if (fragment is TemplateFragment) fragment.setData(html, true,templateName)
            }
        }
    }

    /**
     * The save of page 1's HTML under the current title runs in a coroutine, while the export
     * dialog is shown right away without waiting for it.
     */
    fun exportFragment(){
        lifecycleScope.launch {
            val fragment = pagerAdapter.fragments[1]
            if (fragment is TemplateFragment) viewModel.saveManuscript(item.id,fragment.getHtml(),binding.titleTv.text.toString())
        }
        showExportDialog()
    }

    private fun showExportDialog() {
        // 创建自定义对话框
        val dialog = Dialog(this, R.style.TransparentDialog)

        // 加载自定义布局
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_export_options, null)
        // Full-width dialog anchored to the bottom of the screen, closable by back or by a tap
        // outside.
        dialog.setContentView(dialogView)
        // 设置对话框属性
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        // 获取布局中的视图
        val llExportWord = dialogView.findViewById<LinearLayout>(R.id.ll_export_word)
        val llExportPdf = dialogView.findViewById<LinearLayout>(R.id.ll_export_pdf)

        // 设置导出Word点击事件
        llExportWord.setOnClickListener {
            val fragment = pagerAdapter.fragments[1]
            // The else binds to the inner if, so the toast appears only when page 1 is a
            // TemplateFragment with empty HTML; the dialog closes in every case.
            if (fragment is TemplateFragment) if (fragment.getHtml().length > 0) export("word",fragment.getHtml())
            else ToastUtils.showShort("不能导出空文件")
            dialog.dismiss()
        }

        // 设置导出PDF点击事件
        llExportPdf.setOnClickListener {
            val fragment = pagerAdapter.fragments[1]
            // Same checks as the Word row, with pdf as the export type.
            if (fragment is TemplateFragment) if (fragment.getHtml().length > 0) export("pdf",fragment.getHtml())
            else ToastUtils.showShort("不能导出空文件")
            dialog.dismiss()
        }

        // 设置对话框位置和大小
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        // 显示对话框
        dialog.show()
    }

    /**
     * Asks the view model for an exported file built from type, content and title. A null result
     * ends with no feedback; otherwise the wait dialog appears and stays until
     * ExportDownloadListener reports the outcome.
     */
    private fun export(type:String,content:String) {
        lifecycleScope.launch {
            val bean = viewModel.manuscriptExprot(type,content,binding.titleTv.text.toString())
            if(bean != null){
                WaitDialog.show("下载中...")

                DownloadManagerHelper.getInstance().downloadFile(
                    applicationContext,
                    bean.url,
                    DownloadManagerHelper.FileType.DOCUMENT,
                    listener = ExportDownloadListener(this@VerbatimActivity)
                )
            }

        }
    }

    /**
     * Preparation is asynchronous, so the controls do nothing until the prepared callback runs; if
     * setDataSource or prepareAsync throws, a toast is shown and the player never becomes
     * prepared.
     */
    private fun initMediaPlayer() {
        mediaPlayer = MediaPlayer().apply {
            try {
                // 根据文件类型设置数据源
                if (item.fileType == 1) {
                    setDataSource("https://www.media-host.example/" + item.mp4Url)
                } else {
                    setDataSource("https://www.media-host.example/" + item.mp3Url)
                }

                // The timeline works in percent from 0 to 100, and the time label first shows the
                // total duration.
                setOnPreparedListener {
                    isPrepared = true
                    // 更新总时长显示
                    updateTotalTime()
                    // 设置进度条最大值
                    binding.timeline.max = 100
                }

                // Completion returns to the start state: stopped icon, progress loop removed, and
                // bar and time at zero.
                setOnCompletionListener {
                    this@VerbatimActivity.isPlaying = false
                    updatePlayButtonState()
                    handler.removeCallbacks(updateProgress)
                    binding.timeline.progress = 0
                    updateCurrentTime(0)
                }

                // Returning false lets MediaPlayer go on to call the completion listener, which
                // resets the UI.
                setOnErrorListener { _, what, extra ->
                    ToastUtils.showShort("音频播放错误")
                    false
                }

                prepareAsync()
            } catch (e: Exception) {
                ToastUtils.showShort("音频文件加载失败")
                e.printStackTrace()
            }
        }
    }

    private fun updatePlayButtonState() {
        val iconRes = if (isPlaying) {
            R.mipmap.img_pay_paly
        } else {
            R.mipmap.img_pay_stop
        }
        binding.ivPay.setImageResource(iconRes)
    }

    /**
     * 每秒更新一次播放进度的任务
     */
    private val updateProgress: Runnable = object : Runnable {
        // Reposts itself every 1000 ms until removeCallbacks runs in pauseAudio, the completion
        // listener or onDestroy; playAudio starts the chain.
        override fun run() {
            updatePlaybackProgress()
            handler.postDelayed(this, 1000)
        }
    }

    private fun updatePlaybackProgress() {
        // Skipped unless the player is prepared and playing, and also when the duration is not
        // positive.
        if (isPrepared && isPlaying) {
            val currentPosition = mediaPlayer.currentPosition
            val totalDuration = mediaPlayer.duration

            if (totalDuration > 0) {
                // Integer percent: 30,000 ms of 120,000 ms gives 30000*100/120000 = 25.
                binding.timeline.progress = currentPosition * 100 / totalDuration
                updateCurrentTime(currentPosition)
            }
        }
    }

    /**
     * Splits milliseconds into h:m:s: 3,725,000 ms gives 1 hour, 62 total minutes and 3725 - 3720
     * = 5 seconds, and minutes are shown as 62 - 60 = 2, so the label reads 01:02:05.
     */
    private fun updateCurrentTime(currentPosition: Int) {
        val hours = TimeUnit.MILLISECONDS.toHours(currentPosition.toLong())
        val minutes = TimeUnit.MILLISECONDS.toMinutes(currentPosition.toLong())
        val seconds = TimeUnit.MILLISECONDS.toSeconds(currentPosition.toLong()) -
                TimeUnit.MINUTES.toSeconds(minutes)

        binding.tvTimeVideo.text = String.format("%02d:%02d:%02d", hours, minutes - TimeUnit.HOURS.toMinutes(hours), seconds)
    }

    private fun updateTotalTime() {
        if (isPrepared) {
            // Same split as updateCurrentTime, writing the full length into the same label that
            // playback progress later overwrites.
            val totalDuration = mediaPlayer.duration
            val hours = TimeUnit.MILLISECONDS.toHours(totalDuration.toLong())
            val minutes = TimeUnit.MILLISECONDS.toMinutes(totalDuration.toLong())
            val seconds = TimeUnit.MILLISECONDS.toSeconds(totalDuration.toLong()) -
                    TimeUnit.MINUTES.toSeconds(minutes)

            binding.tvTimeVideo.text = String.format("%02d:%02d:%02d", hours, minutes - TimeUnit.HOURS.toMinutes(hours), seconds)
        }
    }

    private fun togglePlayPause() {
        // Taps before preparation are ignored.
        if (!isPrepared) return

        if (isPlaying) {
            pauseAudio()
        } else {
            playAudio()
        }
    }

    private fun playAudio() {
        if (!isPrepared) return

        mediaPlayer.start()
        isPlaying = true
        updatePlayButtonState()

        // 开始更新进度
        handler.post(updateProgress)
    }

    private fun pauseAudio() {
        if (!isPrepared) return

        mediaPlayer.pause()
        isPlaying = false
        updatePlayButtonState()

        // 停止更新进度
        handler.removeCallbacks(updateProgress)
    }

    private fun changePlaybackSpeed() {
        if (!isPrepared) return
        // Cycles through the list: 1.0 at index 2 moves to 1.25, 2.0 wraps to 0.5, and a speed not
        // in the list (indexOf gives -1) also goes to 0.5.
        val speeds = floatArrayOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
        val currentSpeed = mediaPlayer.playbackParams.speed
        val currentIndex = speeds.asList().indexOf(currentSpeed)
        val nextIndex = if (currentIndex + 1 < speeds.size) currentIndex + 1 else 0
        val newSpeed = speeds[nextIndex]

        mediaPlayer.playbackParams = mediaPlayer.playbackParams.setSpeed(newSpeed)
        // Setting the speed starts a paused player, so keep it paused.
        if (!isPlaying) mediaPlayer.pause()

        // Normal speed shows the generic speed label, and any other speed shows its number, such
        // as 1.25.
        val displaySpeed = if (newSpeed == 1.0f) "倍速" else newSpeed.toString()
        binding.tvSpeed.text = displaySpeed
    }


    private fun setupTabStyle() {
        // 遍历所有 Tab，根据当前选中状态设置文字样式
        for (i in 0 until binding.tab.tabCount) {
            val tab = binding.tab.getTabAt(i)
            // Tab 0 starts bold because the pager opens on page 0.
            if (i == 0) {
                // 默认选中第一个 Tab
                setTabTextStyle(tab,Typeface.BOLD)
            } else {
                // 其他 Tab 设置为未选中状态
                setTabTextStyle(tab,Typeface.NORMAL)
            }
        }
    }

    /**
     * 设置 Tab 文字样式
     */
    private fun setTabTextStyle(tab: TabLayout.Tab?,status:Int) {
        // Each call builds a new white, centered 14sp TextView from the tab's text and sets it as
        // the custom view, replacing any earlier one; a null tab is ignored.
        tab?.let {
            // 创建一个 TextView 作为 Tab 的自定义视图
            val textView = TextView(this).apply {
                text = it.text
                setTextColor(ContextCompat.getColor(this@VerbatimActivity, R.color.white))
                textSize = 14f // 可根据需求调整大小
                typeface = Typeface.defaultFromStyle(status)
                gravity = Gravity.CENTER
            }
            it.customView = textView
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the progress loop before releasing the player so no later tick reads a released
        // player, then detaches the mediator from the tabs and pager.
        handler.removeCallbacks(updateProgress)
        mediaPlayer.release()
        tabLayoutMediator.detach()
    }
}
