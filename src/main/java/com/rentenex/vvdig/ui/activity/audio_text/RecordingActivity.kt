/*
 * Runs a one-screen audio recording flow. The play button starts or stops
 * SeamlessAudioRecorderManager, but only after a permission check. While recording, a per-second
 * timer updates the clock and amplitude callbacks animate the wave view. Stopping turns the
 * returned file path into an AudioFile, which the refine button hands to ManuscriptDialog along
 * with fixed language and scene lists. Picking in the dialog stores the language, scene and file,
 * then asks the view model to upload the file. The uploaded path comes back through
 * filePathLiveData and is submitted for text conversion. Background mode sends the task to the
 * back while the recorder keeps running, and the lifecycle callbacks reset that mode.
 */
package com.rentenex.vvdig.ui.activity.audio_text

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityRecordingBinding
import com.rentenex.vvdig.dialog.ManuscriptDialog
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.model.AudioFile
import com.rentenex.vvdig.model.LanguageBean
import com.rentenex.vvdig.model.SceneBean
import com.rentenex.vvdig.utils.DateUtils
import com.rentenex.vvdig.utils.PermissionUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.viewModel.VideoToTextViewModel
import com.rentenex.vvdig.weight.SeamlessAudioRecorderManager
import java.io.File
import kotlinx.coroutines.launch

class RecordingActivity : BaseKtActivity<ActivityRecordingBinding, VideoToTextViewModel>() {

    /**
     * Non-null only while a recording runs; stopRecordingTimer cancels it and clears it.
     */
    private var recordingTimer: CountDownTimer? = null

    private lateinit var audioRecorderManager: SeamlessAudioRecorderManager
    /**
     * Whole seconds elapsed in the current recording; it is reset to zero on both start and stop.
     */
    private var recordingSeconds = 0
    /**
     * Set by onPause when the activity is not finishing, or by entering background mode, and
     * cleared by onResume. It is combined with isBackgroundRecording to pick the button label.
     */
    private var isAppInBackground = false

    /**
     * Assigned after a stop that produced a file, or by the dialog callback. The refine button
     * reads it, and that button only becomes visible after such a stop.
     */
    private lateinit var audioFile: AudioFile
    private var isBackgroundRecording = false
    private var isRecording = false

    /**
     * Both this and sceneName are filled by the dialog callback before the upload starts, so the
     * filePathLiveData observer can read them.
     */
    private lateinit var languageName: String
    private lateinit var sceneName: String
    private lateinit var manuscriptDialog: ManuscriptDialog

    override fun initViewModel() = ViewModelProvider(
        this,
        ViewModelFactory.getInstance(application)
    )[VideoToTextViewModel::class.java]

    override fun initContentView(savedInstanceState: Bundle?) =
        R.layout.activity_recording

    override fun initVariableId() = BR.videoToTextViewModel

    override fun initParam() {
        super.initParam()

    }

    /**
     * 数据加载
     */
    override fun initData() {
        super.initData()

        binding.tvTime.text = DateUtils.getDayTime()
        // One dialog instance is reused for every refine click, so its onItemClick callback only
        // needs to be assigned once.
        manuscriptDialog = ManuscriptDialog(this)

        setupAudioRecorder()
    }

    /**
     * 点击事件
     */
    override fun initViewObservable() {
        super.initViewObservable()
        binding.backIv.setOnClickListener {
            finish()
        }

        binding.ivPay.setOnClickListener {
            // 检查权限
            PermissionUtils.checkAudioRecordingPermissions(
                this,
                object : PermissionUtils.PriDialogCallBack {
                    override fun onCallBack() {
                        // The manager's own flag decides the toggle, so this one button both
                        // starts and stops recording. It only runs after the permission check
                        // reports consent.
                        if (!audioRecorderManager.isRecording) {
                            startRecording()
                        } else {
                            stopRecording()
                        }
                    }

                    override fun onDisagreedCallBack() {

                    }

                }
            )

        }

        binding.tvFinishRecording.setOnClickListener {
            // Uses the same flag as the play button. Finishing without an active recording only
            // shows a toast.
            if (!audioRecorderManager.isRecording) {
                ToastUtils.showShort("还未录音")
                return@setOnClickListener
            }
            stopRecording()
        }

        binding.tvBackgroundRecording.setOnClickListener {
            toggleBackgroundRecording()
        }

        binding.tvRefine.setOnClickListener {
            val languages = arrayListOf<LanguageBean>(
                LanguageBean(1, "中文"),
                LanguageBean(2, "英语"),
                LanguageBean(3, "粤语"),
                LanguageBean(4, "中英文混合")
            )
            val scenes = arrayListOf<SceneBean>(
                SceneBean(1, "通用"),
                SceneBean(2, "会议记录"),
                SceneBean(3, "课堂笔记"),
                SceneBean(4, "新闻稿")
            )
            // The ids inside these beans are not what gets sent later; the filePathLiveData
            // observer maps the chosen scene name back to a number on its own.
            manuscriptDialog.setMeetingData("Recording", languages, scenes, audioFile)
            manuscriptDialog.show()
        }

        // The fields are stored before upFile runs, because the observer for the uploaded path
        // reads them when the result arrives.
        manuscriptDialog.onItemClick = { languageName, sceneName, audioFile ->

            this.languageName = languageName
            this.sceneName = sceneName
            this.audioFile = audioFile
            viewModel.upFile(File(audioFile.path))
        }

        viewModel.filePathLiveData.observe(this){
            // File type is 1 for video and 2 otherwise, including when isVideo yields null. Scene
            // names map to 1 to 3, and anything else, including "新闻稿", falls to 4. For example,
            // recorded audio with "会议记录" sends fileType 2 and type 2.
            upPathToText(audioFile?.isVideo()?.let { if (it) 1 else 2}?:2,it,languageName,when(sceneName){
                "通用"->1
                "会议记录"->2
                "课堂笔记"->3
                else ->4
            })
        }

    }

    fun  upPathToText(fileType:Int,fileUrl:String,language:String,type:Int,wordCount:String=""){
        // "英语" maps to "en". Every other language name is sent as "zh".
        val languages= if (language=="英语"){
            "en"
        }else{
            "zh"
        }
        // Runs in the activity's lifecycle scope. A non-empty string from the view model shows a
        // wait toast and closes the screen; an empty one leaves the screen open with no message.
        lifecycleScope.launch {
            val s=viewModel.upPathToText(fileType,fileUrl,languages,type,wordCount)
            if(s.isNotEmpty()){
                ToastUtils.showShort("请等待精转任务执行完成")
                finish()
            }
        }
    }

    /**
     * The amplitude callback drives the wave view, and the state callback only shows start and end
     * toasts. Buttons and labels are switched separately in startRecording and stopRecording.
     */
    private fun setupAudioRecorder() {
        audioRecorderManager = SeamlessAudioRecorderManager(
            context = this,
            onAmplitudeUpdate = { amplitude ->
                updateUIWithAmplitude(amplitude)
            },
            onRecordingStateChanged = { isRecording ->
                if (isRecording) {
                    ToastUtils.showShort("开始录音")
                } else {
                    ToastUtils.showShort("录音结束")
                }
            }
        )
    }

    private fun startRecording() {
        // The UI switches to the recording state only if the manager reports a successful start;
        // otherwise only a failure toast appears.
        if (audioRecorderManager.startRecording()) {
            // 启动录制流程
            isRecording = true
            binding.voiceWaveView.reset()
            binding.ivPay.setImageResource(R.mipmap.img_pay_paly)
            binding.tvLoading.visibility = View.VISIBLE
            binding.tvRefine.visibility = View.GONE
            startRecordingTimer()
            ToastUtils.showShort("录音开始")
        } else {
            ToastUtils.showShort("录音启动失败")
        }
    }

    private fun stopRecording() {
        // Null from the manager means no file was saved. Either way the wave, icon, timer and
        // background flag are reset to idle before the result is examined.
        val filePath = audioRecorderManager.stopRecording()
        isRecording = false
        binding.voiceWaveView.reset()
        binding.ivPay.setImageResource(R.mipmap.img_pay_stop)
        stopRecordingTimer()
        isBackgroundRecording = false
        if (filePath != null) {
            binding.tvLoading.visibility = View.GONE
            binding.tvRefine.visibility = View.VISIBLE

            val file = File(filePath)
            val extension = file.extension.lowercase()
            // 获取音频文件信息
            val audioFileInfo = AudioFile(
                id = file.hashCode().toLong(),
                name = file.name,
                duration = 0L,
                size = file.length(),
                path = file.absolutePath,
                artist = getString(R.string.app_name),
                album = "应用内音频",
                mimeType = when (extension) {
                    "mp3" -> "audio/mpeg"
                    "m4a" -> "audio/mp4"
                    "aac" -> "audio/aac"
                    "wav" -> "audio/wav"
                    "ogg" -> "audio/ogg"
                    "flac" -> "audio/flac"
                    else -> "audio/*"
                },
                dateAdded = file.lastModified() / 1000,
                mediaType = "audio"
            )
            audioFile = audioFileInfo
            ToastUtils.showShort("录音保存: $filePath")
        } else {
            binding.tvLoading.visibility = View.GONE
            binding.tvRefine.visibility = View.GONE
            ToastUtils.showShort("录音保存失败")
        }
    }

    override fun onResume() {
        super.onResume()
        isAppInBackground = false
        // 切回前台时重置后台录音状态并更新UI
        isBackgroundRecording = false
        updateBackgroundRecordingUI()
    }

    override fun onPause() {
        super.onPause()
        // Activity 进入后台且未结束时，记录后台状态
        if (!isFinishing) {
            isAppInBackground = true
        }
    }

    private fun startRecordingTimer() {
        recordingSeconds = 0
        updateTimerDisplay()

        // Using Long.MAX_VALUE as the total makes the countdown effectively endless. Time is
        // counted by incrementing recordingSeconds on each tick rather than by reading
        // millisUntilFinished.
        recordingTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                recordingSeconds++
                updateTimerDisplay()
            }

            override fun onFinish() {
                // 计时器永远不会结束
            }
        }.start()
    }

    private fun stopRecordingTimer() {
        recordingTimer?.cancel()
        recordingTimer = null
        recordingSeconds = 0
        updateTimerDisplay()
    }

    private fun updateTimerDisplay() {
        // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as "01:02:05".
        // Past 99 hours, the hours field just grows wider.
        val hours = recordingSeconds / 3600
        val minutes = (recordingSeconds % 3600) / 60
        val seconds = recordingSeconds % 60

        val timeString = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        binding.tvTimeRecording.text = timeString

    }

    private fun toggleBackgroundRecording() {
        // Requires an active recording. Enabling the mode moves the whole task behind other apps
        // while the recorder keeps running, and the next onResume clears the mode again.
        if (!audioRecorderManager.isRecording) {
            ToastUtils.showShort("请先开始录音")
            return
        }

        isBackgroundRecording = !isBackgroundRecording
        updateBackgroundRecordingUI()

        if (isBackgroundRecording) {
            // 切换到后台录音，最小化应用
            isAppInBackground = true
            moveTaskToBack(true) // 将Activity移到后台
            ToastUtils.showShort("已进入后台录音模式")
        } else {
            // 从后台录音切回前台
            ToastUtils.showShort("已退出后台录音模式")
        }
    }

    private fun updateBackgroundRecordingUI() {
        // The active label needs both flags set, so enabling the mode while still in the
        // foreground keeps the idle text.
        if (isBackgroundRecording && isAppInBackground) {
            binding.tvBackgroundRecording.text = "后台录音中"
        } else {
            binding.tvBackgroundRecording.text = "后台录音"
        }
    }

    private fun updateUIWithAmplitude(amplitude: Float) {
        // 根据音频振幅更新波形动画
        val scale = 1.0f + (amplitude * 0.2f)
        binding.voiceWaveView.scaleX = scale
        binding.voiceWaveView.scaleY = scale
        Log.i("updateUIWithAmplitude", "amplitude:$amplitude")
        when {
            amplitude > 0.8f -> {
                binding.voiceWaveView.setWaveColor(Color.RED)
            }

            amplitude > 0.5f -> {
                binding.voiceWaveView.setWaveColor(Color.parseColor("#FF9800"))
            }

            else -> {
                binding.voiceWaveView.setWaveColor(Color.parseColor("#FF4081"))
            }
        }
        // 更新波形动画
        binding.voiceWaveView.updateAmplitude(amplitude)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the ticks from writing to the binding after destruction, and release
        // frees the recorder.
        recordingTimer?.cancel()
        audioRecorderManager.release()
    }

}
