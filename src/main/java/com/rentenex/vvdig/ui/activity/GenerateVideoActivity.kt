/*
 * Builds a talking digital-human video from one of two inputs: typed text with a chosen voice, or
 * an audio file the user picks. The model data arrives as JSON in the launching intent, and the
 * screen closes if it is missing. In text mode, the text and a voice id are packed into a
 * TextToAudioReq and handed to a config screen. The voice id comes back from a selection screen
 * through onActivityResult. In audio mode, the picked Uri goes to GenerateVideoViewModel, whose
 * LiveData drive the player, waveform and generation dialog; isTextSynthesisTab decides which path
 * generateVideo takes.
 */
package com.rentenex.vvdig.ui.activity

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityGenerateVideoBinding
import com.rentenex.vvdig.manager.ActivityStackManager
import com.rentenex.vvdig.model.HumanItem
import com.rentenex.vvdig.model.TextToAudioReq
import com.rentenex.vvdig.ui.activity.yuansheng.GeneralateAudioListActivity
import com.rentenex.vvdig.ui.activity.yuansheng.TextToAudioConfigActivity
import com.rentenex.vvdig.ui.activity.yuansheng.TextToAudioSelectActivity
import com.rentenex.vvdig.ui.view.PermissionsNotificationDialog
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.utils.AudioPlaybackState
import com.rentenex.vvdig.utils.GlideUtils
import com.rentenex.vvdig.utils.GsonUtils
import com.rentenex.vvdig.utils.SimpleUriToPath
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.viewModel.GenerateVideoViewModel
import com.rentenex.vvdig.weight.VideoGenerationState
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class GenerateVideoActivity : BaseActivity() {

    private lateinit var binding: ActivityGenerateVideoBinding
    private val viewModel: GenerateVideoViewModel by viewModels()

    /**
     * Set once in initView from the intent JSON, and read by both generate paths for its id.
     */
    private var digitalHuman: HumanItem? = null
    /**
     * Filled only from the voice-selection result and cleared by the remove button; showVoiceLt
     * uses its nullness to choose which row is visible.
     */
    private var voiceId: String? = null
    /**
     * Starts true, so generateVideo takes the text path until the audio tab is tapped; the two
     * show methods are the only writers.
     */
    private var isTextSynthesisTab: Boolean? = true

    /**
     * Assigned in onCreate, because result launchers must be registered before the activity
     * reaches STARTED.
     */
    private lateinit var audioPickerLauncher: ActivityResultLauncher<Intent>

    companion object {
        private const val REQUEST_CODE_SELECT_AUDIO = 1002
        // Matched in onActivityResult to recognise the voice-selection screen's reply.
        private const val REQUEST_CODE_SELECT_VOCICE = 1003
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStackManager.addActivity(this)
        binding = ActivityGenerateVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only an OK result that carries a data Uri reaches handleSelectedAudio; a cancelled or
        // empty pick is ignored.
        audioPickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.data?.let { uri ->
                    handleSelectedAudio(uri)
                }
            }
        }

        ImmersionBar.with(this).titleBarMarginTop(binding.titleLt.rlTitleBar)
            .transparentStatusBar()
            .statusBarDarkFont(false).init()

        // If initView finishes the activity for missing model data, the listener and observer
        // setup below still runs on the finishing activity.
        initView()
        initClickListeners()
        initObservers()
    }

    private fun initView() {
        binding.titleLt.titleTv.setText("数字人视频生成")
        binding.titleLt.titleTv.setTextColor(getColor(android.R.color.white))

        // A missing extra falls to the run block, which shows a toast and closes the screen.
        intent.getStringExtra("digitalHuman")?.let {
            digitalHuman = GsonUtils.fromJson(it, HumanItem::class.java)
            val imgUrl = digitalHuman!!.img
            GlideUtils.loadImage(this, imgUrl, binding.digitalHumanImage)
        } ?: run {
            ToastUtils.showShort("没有获取到模特数据")
            finish()
        }
    }

    private fun initClickListeners() {
        binding.titleLt.backIv.setOnClickListener {
            finish()
        }

        binding.textSynthesisTab.setOnClickListener {
            showTextSynthesisView()
        }

        binding.audioSynthesisTab.setOnClickListener {
            showAudioSynthesisView()
        }

        binding.selectAudioFileButton.setOnClickListener {
            openAudioPicker()
        }

        binding.moreVoicesButton.setOnClickListener {
            navigateToMoreVoices()
        }

        binding.btnGenerateVideo.setOnClickListener {
            generateVideo()
        }
        binding.selectVoices.setOnClickListener {
            navigateToMoreVoices()
        }

        // Only the view model is reset here; the selectedFile observer is what swaps the player
        // view back to the select button once the selection is cleared.
        binding.removeAudioButton.setOnClickListener {
            viewModel.stopAndReset()
        }

        binding.playPauseButton.setOnClickListener {
            viewModel.togglePlayPause()
        }

        // Voice removal is purely local state; showVoiceLt then hides the voice row and shows the
        // selector again.
        binding.removeVoiceButton.setOnClickListener {
            voiceId=null
            binding.voiceFileName.text = ""
            showVoiceLt()
        }
    }

    private fun initObservers() {
        viewModel.playbackState.observe(this) { state ->
            updatePlaybackState(state)
        }

        // Both pair values are narrowed to Int before updateProgress turns them into a percentage
        // and time labels.
        viewModel.progress.observe(this) { (current, total) ->
            updateProgress(current.toInt(), total.toInt())
        }

        viewModel.volumeLevel.observe(this) { level ->
            binding.voiceWaveView.updateAmplitude(level)
        }

        // first holds the Uri given to onFileSelected and second holds its display name; a null
        // value means no file is selected.
        viewModel.selectedFile.observe(this) { info ->
            if (info != null) {
                binding.audioFileName.text = info.second
                binding.audioPlayerView.visibility = View.VISIBLE
                binding.selectAudioFileButton.visibility = View.GONE
            } else {
                binding.audioPlayerView.visibility = View.GONE
                binding.selectAudioFileButton.visibility = View.VISIBLE
            }
        }

        viewModel.videoGenerationState.observe(this) { state ->
            handleVideoGenerationState(state)
        }
    }

    /**
     * Playing shows one icon and the three idle-like states share the other; Error only shows a
     * toast and leaves the icon as it was.
     */
    private fun updatePlaybackState(state: AudioPlaybackState) {
        when (state) {
            is AudioPlaybackState.Playing -> {
                binding.playPauseButton.setImageResource(R.mipmap.tran_hron_9)
            }

            is AudioPlaybackState.Paused,
            is AudioPlaybackState.Stopped,
            is AudioPlaybackState.Idle -> {
                binding.playPauseButton.setImageResource(R.mipmap.tran_voice_5)
            }

            is AudioPlaybackState.Error -> {
                ToastUtils.showShort("播放错误: ${state.message}")
            }
            else -> {}
        }
    }

    private fun updateProgress(currentPosition: Int, duration: Int) {
        // Integer percent, e.g. 30000 ms of 120000 ms gives 30000*100/120000 = 25; a zero duration
        // gives 0 instead of dividing by zero.
        val progress = if (duration > 0) (currentPosition * 100) / duration else 0
        binding.progressBar.progress = progress

        binding.startTime.text = formatTime(currentPosition)
        binding.endTime.text = formatTime(duration)
    }

    /**
     * Generating opens a wait dialog that the Success and Error branches dismiss; any other state
     * leaves the dialog as it is.
     */
    private fun handleVideoGenerationState(state: VideoGenerationState) {
        when (state) {
            is VideoGenerationState.Generating -> {
                WaitDialog.show("正在生成数字人视频...")
            }

            is VideoGenerationState.Success -> {
                WaitDialog.dismiss()
                ActivityUtil.startActivity(
                    this, GeneralateAudioListActivity::class.java, true
                )
            }

            is VideoGenerationState.Error -> {
                WaitDialog.dismiss()
                PopTip.show(state.message)
            }
            else -> {}
        }
    }


    private fun showTextSynthesisView() {
        isTextSynthesisTab = true

        binding.textSynthesisView.visibility = View.VISIBLE
        binding.audioSynthesisView.visibility = View.GONE

        binding.textSynthesisTab.setTextColor(getColor(android.R.color.white))
        binding.audioSynthesisTab.setTextColor(getColor(R.color.c_949494))
    }

    private fun showAudioSynthesisView() {
        isTextSynthesisTab = false

        binding.textSynthesisView.visibility = View.GONE
        binding.audioSynthesisView.visibility = View.VISIBLE

        binding.textSynthesisTab.setTextColor(getColor(R.color.c_949494))
        binding.audioSynthesisTab.setTextColor(getColor(android.R.color.white))
    }

    private fun openAudioPicker() {

        // The system picker opens only after the user agrees in the storage notice; declining or
        // dismissing does nothing.
        PermissionsNotificationDialog.showPermissionNotification(
            this, "storage", object : PermissionsNotificationDialog.PermissionsCallBack {
                override fun onAgreeCallBack() {
                    openAudioPickerWithSystem()
                }

                override fun onShow() {

                }

                override fun onDisagreedCallBack() {

                }

                override fun onDismiss() {

                }
            })


    }

    private fun openAudioPickerWithSystem() {
        // GET_CONTENT with the openable category asks for content whose Uri can be read as a
        // stream, limited to audio MIME types.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "audio/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }

        // Catches launch failures, for example when no app can handle the chooser, and reports
        // them with a toast instead of crashing.
        try {
            audioPickerLauncher.launch(
                Intent.createChooser(intent, "选择音频文件")
            )
        } catch (e: Exception) {
            ToastUtils.showShort("无法打开文件管理器")
        }
    }

    private fun openAudioDialogWithDialogX() {
        openAudioPickerWithSystem()
    }

    /**
     * The chosen voice comes back in onActivityResult under REQUEST_CODE_SELECT_VOCICE.
     */
    private fun navigateToMoreVoices() {
        val intent = Intent(this, TextToAudioSelectActivity::class.java).apply {
            putExtra("called_for_result", true)
        }
        startActivityForResult(intent, REQUEST_CODE_SELECT_VOCICE)
    }

    /**
     * Each path validates its own inputs and stops at the first missing one with a tip, so nothing
     * is sent until all checks pass.
     */
    private fun generateVideo() {
        if (isTextSynthesisTab == true) {
            if (TextUtils.isEmpty(binding.inputText.text.toString())) {
                PopTip.show("请输入你希望角色说出的内容")
                return
            }
            if (TextUtils.isEmpty(voiceId)) {
                PopTip.show("请选择音色")
                return
            }
            // The request carries the model id, the typed text and the voice id; voiceid is set
            // only when a voice is present, which the check above already ensures.
            val textToAudioReq = TextToAudioReq().apply {
                modelId = digitalHuman!!.id.toString()
                text = binding.inputText.text.toString()
                voiceId?.let { voiceid = it }
            }
            ActivityUtil.startActivity(this, TextToAudioConfigActivity::class.java, HashMap<String, Any>().apply {
                put("text_audio", textToAudioReq)
                put("from_activity", "GenerateVideoActivity")
            }, true)
        } else {
            // Audio path: it needs a selected file and model data, then resolves the Uri to a
            // filesystem path for upload.
            val audioInfo = viewModel.selectedFile.value
            if (audioInfo == null) {
                PopTip.show("请先选择音频文件")
                return
            }
            if (digitalHuman == null) {
                PopTip.show("未获取到数字人模特数据")
                return
            }

            val audioFilePath = SimpleUriToPath.getRealPath(this, audioInfo.first)
            // An unresolvable Uri becomes File(""), which fails the exists check below and shows
            // the missing-file tip.
            val audioFile = File(audioFilePath ?: "")

            if (!audioFile.exists()) {
                PopTip.show("音频文件不存在")
                return
            }

            // Runs in lifecycleScope, so it is cancelled with the activity. The chunked upload
            // must return a URL before generation is requested, and a null URL stops with a tip.
            // Progress and success are then reported through videoGenerationState, not here.
            lifecycleScope.launch {
                try {
                    val audioUrl = viewModel.upFileChunks(audioFile)

                    if (audioUrl != null) {
                        viewModel.generateDigitalVideo(
                            digitalHuman!!.id.toString(), audioUrl
                        )
                    } else {
                        PopTip.show("文件上传失败，无法生成视频")
                    }
                } catch (e: Exception) {
                    PopTip.show("生成视频失败: ${e.message}")
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both id and name must be non-empty; otherwise the previous selection stays unchanged.
        if (requestCode == REQUEST_CODE_SELECT_VOCICE && resultCode == RESULT_OK) {
            val voiceId = data?.getStringExtra("selected_voice_id")
            val voiceName = data?.getStringExtra("selected_voice_name")
            if (!voiceId.isNullOrEmpty() && !voiceName.isNullOrEmpty()) {
                this.voiceId = voiceId
                binding.voiceFileName.text = voiceName
                showVoiceLt()
            }
        }
    }

    /**
     * A name that cannot be resolved is shown as "Unknown File", so the view model always receives
     * a non-null name.
     */
    private fun handleSelectedAudio(uri: Uri) {
        val fileName = getFileName(uri)
        viewModel.onFileSelected(uri, fileName ?: "Unknown File")
    }

    fun showVoiceLt() {
        if (voiceId != null) {
            binding.selectVoices.visibility = View.GONE
            binding.voiceLt.visibility = View.VISIBLE
        } else {
            binding.voiceLt.visibility = View.GONE
            binding.selectVoices.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the provider's _display_name column from the first row. It falls back to the Uri's
     * last path segment when the query returns null, the cursor is empty or the column is absent.
     * The cursor is closed by use.
     */
    private fun getFileName(uri: Uri): String? {
        val result =
            contentResolver.query(uri, null, null, null, null)?.use { cursor: Cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getColumnIndex("_display_name").takeIf { it != -1 }?.let { index ->
                        cursor.getString(index)
                    }
                } else {
                    null
                }
            }
        return result ?: uri.lastPathSegment
    }

    /**
     * Minutes plus the seconds left over, e.g. 125000 ms gives 2 minutes and 125 - 120 = 5
     * seconds, shown as "02:05"; minutes are not wrapped at an hour.
     */
    private fun formatTime(milliseconds: Int): String {
        return String.format(
            "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(milliseconds.toLong()), TimeUnit.MILLISECONDS.toSeconds(milliseconds.toLong()) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(milliseconds.toLong())
            )
        )
    }
}
