/*
 * Shows a local audio file that the user has picked, lets them play it, choose languages and a
 * task type, and then starts a translation task for it. The file path comes from a JSON intent
 * extra and drives the name, size, playback and validation shown here. Pressing confirm validates
 * the file and hands it to the view model. A value on _filePathLiveData makes this screen build
 * and send a task map from the current language and tab fields. When sendMessageState emits, the
 * screen posts an event, opens the task list and closes itself.
 */
package com.rentenex.vvdig.ui.activity.translation

import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTranVoiceUpdataBinding
import com.rentenex.vvdig.event.TranVoiceEventbus
import com.rentenex.vvdig.manager.ActivityStackManager
import com.rentenex.vvdig.model.LangBean
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.utils.AudioPlaybackState
import com.rentenex.vvdig.utils.AudioPlayerListener
import com.rentenex.vvdig.utils.AudioPlayerUtils
import com.rentenex.vvdig.utils.TranSelectLanguageDialogUtils
import com.rentenex.vvdig.viewModel.TranVoiceUpdataViewModel
import com.kongzue.dialogx.dialogs.PopTip
import org.greenrobot.eventbus.EventBus
import java.io.File

class TranVoiceUpdataActivity : BaseActivity() {
    lateinit var binding: ActivityTranVoiceUpdataBinding
    /**
     * Built by the activity's viewModels delegate, so it is tied to this screen's lifecycle and
     * keeps the upload callbacks on the same instance.
     */
    private val viewModel: TranVoiceUpdataViewModel by viewModels()
    /**
     * Set once in initIntent before initView runs, and read by playback, size display and
     * validation, so every later step depends on the intent carrying a "path".
     */
    lateinit var filePath: String
    var fileName: String? = null
    /**
     * Formatted size text, such as "1.50 MB", reused on every progress update so the time label
     * keeps the size suffix.
     */
    var fileSize: String? = null
    var sourceLang = LangBean("zh", "中文")
    var targetLang = LangBean("en", "英语")
    /**
     * Task type code sent as "type": "6" while the first task tab is selected and "4" for the
     * second.
     */
    var type = "6"
    /**
     * Voice option sent as "audio_type": "1" for the first voice tab and "2" for the second, and
     * only sent when type is "6".
     */
    var audio_type = "1"
    private lateinit var audioPlayerUtils: AudioPlayerUtils
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStackManager.addActivity(this)
        binding = ActivityTranVoiceUpdataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).titleBarMarginTop(binding.titleLt.rlTitleBar).transparentStatusBar()
            .statusBarDarkFont(false).init()
        // Created before initView, because initView attaches its listener to this player.
        audioPlayerUtils = AudioPlayerUtils.create(this)
        // Has to run first, since initView and every click handler read filePath.
        initIntent()
        initView()
        initClick()
        initCallBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's resources when the screen goes away.
        audioPlayerUtils.release()
    }

    private fun initCallBack() {
        // Fires after the view model reports that the task was sent. It posts event code 88, opens
        // the list screen and finishes this one so the user cannot return to the submitted file.
        viewModel.sendMessageState.observe(this) {
            EventBus.getDefault().post(TranVoiceEventbus(88))
            ActivityUtil.startActivity(
                this@TranVoiceUpdataActivity,
                TranVoiceListActivity::class.java,
                true
            )
            finish()
        }
        // Second step of the upload chain: the value emitted after upFileChunks is read as the
        // remote file URL, and the task is built from the languages and tabs selected at that
        // moment.
        viewModel._filePathLiveData.observe(this) {
            val url = viewModel._filePathLiveData.value
            // Takes the name from the text after the last slash, so "a/b/rec.mp3" gives "rec.mp3".
            // A null URL gives a null name.
            val fileName = url?.substringAfterLast('/')
            val map = hashMapOf<String, Any?>()
            map["file_url"] = viewModel._filePathLiveData.value
            map["file_name"] = fileName
            map["source_lang"] = sourceLang.code
            map["target_lang"] = targetLang.code
            map["type"] = type
            // The voice option only matters for audio-to-audio tasks, so it is left out when type
            // is "4".
            if (type == "6") {
                map["audio_type"] = audio_type
            }
            viewModel.sendTask(map)
        }
    }

    /**
     * Returns null when the "data" extra is missing or when Gson throws while parsing it.
     * Otherwise it returns the JSON object decoded as a string-to-string map.
     */
    private fun getIntentData(): HashMap<String, Any>? {
        try {
            val data = intent.getStringExtra("data") ?: return null
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            return Gson().fromJson(data, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun initIntent() {
        val data = getIntentData()
        // The cast expects the map to hold a string under "path".
        filePath = data?.get("path") as String
        println("--filePath--$filePath")
    }

    private fun initView() {
        // 显示文件名称
        fileName = File(filePath).name
        binding.nameTv.text = fileName
        // 获取并显示文件大小
        val file = File(filePath)
        fileSize = getFileSize(file)
        binding.timeTv.text = "00:00 | $fileSize"
        // Player callbacks drive the button icon and the elapsed-time label. Buffering and volume
        // updates are ignored.
        audioPlayerUtils.setListener(object : AudioPlayerListener {
            override fun onPlaybackStateChanged(state: AudioPlaybackState) {
                updatePlaybackUI(state)
            }

            override fun onProgressUpdated(currentPosition: Int, duration: Int) {
                updateProgressUI(currentPosition, duration)
            }

            override fun onBufferingUpdate(percent: Int) {
            }

            override fun onVolumeLevelUpdated(volumeLevel: Float) {
            }
        })

        // Label format is "source->target" and is rebuilt the same way whenever the dialog changes
        // either language.
        binding.langSelectBt.text = sourceLang.name + "->" + targetLang.name
        setupTaskTypeTabs()
        setupVoiceTypeTabs()
    }

    /**
     * A playing player is paused. A paused one resumes where it stopped. Ready, Stopped, Idle and
     * Error states start playback of filePath again from the start, and any other state only shows
     * a wait tip.
     */
    private fun togglePlayPause() {
        if (audioPlayerUtils.isPlaying) {
            audioPlayerUtils.pause()
        } else {
            when (audioPlayerUtils.currentState) {
                is AudioPlaybackState.Paused -> {
                    audioPlayerUtils.resume()
                }

                is AudioPlaybackState.Ready -> {
                    audioPlayerUtils.play(filePath)
                }

                is AudioPlaybackState.Stopped -> {
                    audioPlayerUtils.play(filePath)
                }

                is AudioPlaybackState.Idle -> {
                    // 初始状态或重置后，从头开始播放
                    audioPlayerUtils.play(filePath)
                }

                is AudioPlaybackState.Error -> {
                    // 出错后重新播放
                    audioPlayerUtils.play(filePath)
                }

                else -> {
                    // 其他状态（加载中等）提示稍后再试
                    PopTip.show("音频正在加载中，请稍后...")
                }

            }
        }
    }

    /**
     * Swaps the icon to the playing image only in the Playing state. Loading and any state not
     * listed here dim the button to half opacity and disable it.
     */
    private fun updatePlaybackUI(state: AudioPlaybackState) {
        when (state) {
            is AudioPlaybackState.Loading -> { // 加载中UI
                binding.playBt.setImageResource(R.mipmap.tran_res_7)
                binding.playBt.alpha = 0.5F
                binding.playBt.isEnabled = false // 加载中时禁用播放按钮
            }

            is AudioPlaybackState.Ready -> {
                binding.playBt.setImageResource(R.mipmap.tran_res_7)
                binding.playBt.alpha = 1.0F
                binding.playBt.isEnabled = true // 加载完成后启用播放按钮
            }

            is AudioPlaybackState.Playing -> {
                binding.playBt.setImageResource(R.mipmap.tran_hron_voice_n)
                binding.playBt.alpha = 1.0F
                binding.playBt.isEnabled = true // 播放中时暂停按钮应是可用的
            }

            is AudioPlaybackState.Paused,
            is AudioPlaybackState.Idle,
            is AudioPlaybackState.Stopped -> {
                binding.playBt.setImageResource(R.mipmap.tran_res_7)
                binding.playBt.alpha = 1.0F
                binding.playBt.isEnabled = true // 暂停、空闲、停止时启用播放按钮
            }

            else -> {
                // 错误及其他状态时禁用播放按钮
                binding.playBt.setImageResource(R.mipmap.tran_res_7)
                binding.playBt.alpha = 0.5F
                binding.playBt.isEnabled = false
            }
        }
    }

    /**
     * Shows elapsed time only. The duration argument is not used, and the size suffix stays from
     * initView.
     */
    private fun updateProgressUI(currentPosition: Int, duration: Int) {
        binding.timeTv.text = "${formatMilliseconds(currentPosition.toLong())} | $fileSize"
    }

    private fun initClick() {
        binding.confirmBt.setOnClickListener {
            // Validation failures show their own tip, so the click stops quietly here.
            if (!validateFileBeforeUpload()) {
                return@setOnClickListener
            }
            val file = File(filePath)
            // Starts the upload. The rest of the chain continues in the observers set up in
            // initCallBack.
            viewModel.upFileChunks(file)
        }
        binding.titleLt.backIv.setOnClickListener {
            finish()
        }
        // Delete only closes the screen. Nothing here removes the file.
        binding.delBt.setOnClickListener {
            finish()
        }
        binding.playBt.setOnClickListener {
            togglePlayPause()
        }
        // The dialog gets the current languages as starting values and reports each side
        // separately.
        binding.langSelectBt.setOnClickListener {
            TranSelectLanguageDialogUtils.showDialog(
                this,
                object : TranSelectLanguageDialogUtils.LanguageCallBack {
                    override fun onSource(lang: LangBean) {
                        sourceLang = lang
                        binding.langSelectBt.text = sourceLang.name + "->" + targetLang.name
                    }

                    override fun onTarget(lang: LangBean) {
                        targetLang = lang
                        binding.langSelectBt.text = sourceLang.name + "->" + targetLang.name
                    }
                },
                sourceLang,
                targetLang
            )
        }
    }

    /**
     * Builds two title-only tabs with no icons. The first tab shows the voice option row and sets
     * type "6", and the second hides that row and sets type "4".
     */
    fun setupTaskTypeTabs() {
        val tabTitles = listOf("音频转音频", "音频转文本")
        val mTabEntities = ArrayList<CustomTabEntity>()

        // 创建CustomTabEntity列表
        for (i in tabTitles.indices) {
            mTabEntities.add(object : CustomTabEntity {
                override fun getTabTitle(): String = tabTitles[i]
                override fun getTabSelectedIcon(): Int = 0    // 选中的图标
                override fun getTabUnselectedIcon(): Int = 0  // 未选中的图标
            })
        }

        binding.commonTabLayout1.setTabData(mTabEntities)

        binding.commonTabLayout1.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (position == 0) {
                    binding.audioTypeLt.visibility = View.VISIBLE
                    type = "6"
                } else {
                    binding.audioTypeLt.visibility = View.GONE
                    type = "4"
                }
            }

            override fun onTabReselect(position: Int) {
                // 可选：处理重复点击事件
            }
        })
    }

    /**
     * Builds the two voice option tabs. Position 0 sets audio_type "1" and any other position sets
     * "2".
     */
    fun setupVoiceTypeTabs() {
        val tabTitles = listOf("原声克隆", "标准配音")
        val mTabEntities = ArrayList<CustomTabEntity>()

        // 创建CustomTabEntity列表
        for (i in tabTitles.indices) {
            mTabEntities.add(object : CustomTabEntity {
                override fun getTabTitle(): String = tabTitles[i]
                override fun getTabSelectedIcon(): Int = 0    // 选中的图标
                override fun getTabUnselectedIcon(): Int = 0  // 未选中的图标
            })
        }

        binding.commonTabLayout2.setTabData(mTabEntities)

        binding.commonTabLayout2.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (position == 0) {
                    audio_type = "1"
                } else {
                    audio_type = "2"
                }
            }

            override fun onTabReselect(position: Int) {
                // 可选：处理重复点击事件
            }
        })
    }

    /**
     * 获取文件大小
     * @param file 文件对象
     * @return 格式化后的文件大小字符串
     */
    fun getFileSize(file: File): String {

        // A missing file shows "0 B" instead of failing on length.
        if (!file.exists()) {
            return "0 B"
        }

        return formatFileSize(file.length().toDouble())
    }

    /**
     * 格式化文件大小
     * @param sizeInBytes 字节大小
     * @return 格式化后的字符串 (例如: "1.5 MB")
     */
    fun formatFileSize(sizeInBytes: Double): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var size = sizeInBytes
        var unitIndex = 0

        // Divides by 1024 until the value is below 1024 or the unit reaches TB. For example,
        // 1572864 bytes becomes 1536 KB and then 1.5 MB, which is formatted as "1.50 MB".
        while (size >= 1024 && unitIndex < units.size - 1) {
            size /= 1024
            unitIndex++
        }

        // Always two decimals, so 512 bytes becomes "512.00 B".
        return String.format("%.2f %s", size, units[unitIndex])
    }

    /**
     * Integer division drops any part of a second. For example, 3725000 ms gives 3725 s, which is
     * 1 h 2 min 5 s, shown as "01:02:05", while 65000 ms gives "01:05".
     */
    fun formatMilliseconds(ms: Long): String {
        val seconds = ms / 1000
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        // Hours appear only from one hour up, so shorter clips use the mm:ss form.
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
        }
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    /**
     * 在上传文件前进行验证
     * @return 是否通过验证
     */
    private fun validateFileBeforeUpload(): Boolean {
        // The checks run in the order format, size, duration, and the first one that fails decides
        // which tip is shown.
        val file = File(filePath)

        // 验证文件格式
        if (!validateFileFormat(file)) {
            PopTip.show("文件格式不支持，请上传mov、mp3或wav格式的文件")
            return false
        }

        // 验证文件大小
        if (!validateFileSize(file)) {
            PopTip.show("文件大小超过限制，请上传200M以内的文件")
            return false
        }

        // 验证文件时长
        if (!validateFileDuration(file)) {
            PopTip.show("文件时长超过限制，请上传10分钟以内的文件")
            return false
        }

        return true
    }

    /**
     * 验证文件格式
     */
    private fun validateFileFormat(file: File): Boolean {
        // Matches only the file name suffix, after lowercasing, so "REC.MP3" passes. The file
        // content is not inspected.
        val allowedFormats = listOf(".mov", ".mp3", ".wav")
        val fileName = file.name.lowercase()

        return allowedFormats.any { format ->
            fileName.endsWith(format)
        }
    }

    /**
     * 验证文件大小
     */
    private fun validateFileSize(file: File): Boolean {
        // 200 × 1024 × 1024 is 209715200 bytes, and a file of exactly that length passes. A
        // missing file has length 0, so it passes this check too.
        val maxSize = 200 * 1024 * 1024 // 200MB in bytes
        val fileSize = file.length()
        return fileSize <= maxSize
    }

    /**
     * 验证文件时长
     */
    private fun validateFileDuration(file: File): Boolean {
        // Any exception from reading metadata is caught and treated as a pass, so unreadable files
        // are not blocked by duration.
        return try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(file.absolutePath)
            // The duration metadata comes back as a string of milliseconds, or null if the file
            // has none.
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            retriever.release()

            duration?.toLongOrNull() ?: 0L <= 10 * 60 * 1000L // 10 minutes in milliseconds
        } catch (e: Exception) {
            // 无法获取时长时视为通过
            true
        }
    }
}
