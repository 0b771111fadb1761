/*
 * Runs a live speech-translation screen that records audio, sends each detected voice chunk to the
 * view model for translation into the target language, and appends finished results to a subtitle
 * list that a floating system window can also show. The record button only asks the view model to
 * create a task, and recording, the timer and the wave view start when createTaskResult reports
 * success. Stopping returns a file path, and the user then chooses whether to upload it; a
 * successful save clears the live subtitles and reloads the history list. The activity, the
 * floating window and both language dialogs share sourceLang, targetLang, hisData and a single
 * subtitle adapter.
 */
package com.rentenex.vvdig.ui.activity.translation

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.MovingWindowDraggableRule
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.TranRealRecyAdapter
import com.rentenex.vvdig.adapter.TranslationHistoryAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.base.BaseApplication
import com.rentenex.vvdig.callBack.SendA2tCallBack
import com.rentenex.vvdig.databinding.ActivityTranRealMainBinding
import com.rentenex.vvdig.event.TranRealEventbus
import com.rentenex.vvdig.model.AudioFile
import com.rentenex.vvdig.model.Data
import com.rentenex.vvdig.model.LangBean
import com.rentenex.vvdig.model.SendAt2Bean
import com.rentenex.vvdig.ui.view.PermissionsNotificationDialog
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.utils.PermissionUtils
import com.rentenex.vvdig.utils.StringUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.utils.TranSelectLanguageDialogUtils
import com.rentenex.vvdig.viewModel.TranRealMainViewModel
import com.rentenex.vvdig.weight.SeamlessAudioRecorderManager
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import java.io.File
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
* 实时翻译
* */
class TranRealMainActivity : BaseActivity() {
    /**
     * Obtained through viewModels(), so the instance belongs to this activity's ViewModelStore and
     * its LiveData observers are bound to this activity's lifecycle.
     */
    private val viewModel : TranRealMainViewModel by viewModels()
    //适配器 实时字幕适配器
    lateinit var tranRealRecyAdapter: TranRealRecyAdapter

    /**
     * Inflated at the start of onCreate; every init step after it reads views through this
     * binding.
     */
    lateinit var binding:ActivityTranRealMainBinding

    /**
     * Rebuilt from the recorded file's metadata each time stopRecording gets a non-null path.
     */
    private var audioFile:AudioFile?=null

    //数据
    var hisData: MutableList<SendAt2Bean> = mutableListOf()
    /**
     * This field and the easy* fields after it hold views from the floating window. They stay null
     * until showEasyDialog inflates that window, so every use of them is null-safe and the main
     * screen works without it.
     */
    var easyTranRecy: RecyclerView?=null
    var easyExchange1: TextView?=null
    var easyExchange2: TextView?=null
    private var easyPauseBt: ImageView?=null
    private var suspenWindow: EasyWindow?=null

    /**
     * Backed by historyData, whose contents the translationHistoryData observer replaces on each
     * emission.
     */
    private lateinit var translationHistoryAdapter: TranslationHistoryAdapter
    var historyData: MutableList<Data> = mutableListOf()
    /**
     * Only targetLang.code is sent to the view model, both for task creation and for each chunk.
     * sourceLang only feeds labels and the language dialogs.
     */
    var sourceLang= LangBean("zh", "中文")
    var targetLang= LangBean("en", "英语")
    //录音管理器
    lateinit var audioRecorderManager: SeamlessAudioRecorderManager
    // 时间 计时
        // 录音计时 - 简单实现
        private var recordingSeconds = 0
        /**
         * Null whenever no count is running; the pause handler relies on that null to decide
         * whether to start a new count.
         */
        private var recordingTimer: CountDownTimer? = null

        // 是否后台录音
        private var isBackgroundRecording = false

    /**
     * initView must run first because it creates both adapters and the recorder manager, which the
     * observers in initCallBack use if a LiveData already holds a value when it is observed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityTranRealMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initClick()
        initCallBack()
    }

    /**
     * While recording, a back press only stops the recording, which leads to the save dialog, and
     * the activity stays open; the next back press leaves normally.
     */
    override fun onBackPressed() {
        // 当主界面返回时，如果在录音则停止
        if (audioRecorderManager.isRecording) {
            stopRecording()
        } else {
            super.onBackPressed()
        }
    }

    /*
    * 初始化回调
    * */
    private fun initCallBack() {

        // Each non-null value emitted is passed to saveA2tRecord; a null emission triggers
        // nothing.
        viewModel._filePathLiveData.observe(this){
            var map= HashMap<String,String?>()
            map["file_url"]= viewModel._filePathLiveData.value
            map["file_name"]=viewModel._filePathLiveData.value?.substringAfterLast('/')
            it?.let { taskId ->
                viewModel.saveA2tRecord(taskId)
            }
        }

        // A true result starts recording only if the recorder is idle, so a repeated emission
        // never restarts a running session. A false result shows a tip and leaves the button as it
        // was.
        viewModel.createTaskResult.observe(this){
            if (it){
                if (!audioRecorderManager.isRecording){//录音中不开始录音
                    binding.voiceLt.visibility= View.VISIBLE
                    startRecording()
                    binding.voiceBt.setImageResource(R.mipmap.tran_hron_voice_n)
                }
            }else{
                PopTip.show("无法开始录音：任务创建失败")
            }
        }
        // Only a successful save wipes the live subtitles; on failure they stay on screen.
        viewModel.saveRecordResult.observe(this) { isSuccess ->
            if (isSuccess) {
                hisData.clear()
                tranRealRecyAdapter.data = hisData
                tranRealRecyAdapter.notifyDataSetChanged()
                loadTranslationHistory() // 刷新列表
            }
        }
        // The adapter is pointed at historyData itself, so clearing and refilling that list and
        // then notifying is enough. An empty result shows emptyLt instead of the list.
        viewModel.translationHistoryData.observe(this) { dataList ->
            historyData.clear()
            historyData.addAll(dataList)
            translationHistoryAdapter.data = historyData
            translationHistoryAdapter.notifyDataSetChanged()
            // 更新UI状态
            updateHistoryCount()
            if (translationHistoryAdapter.data!=null&&translationHistoryAdapter.data.size>0){
                binding.emptyLt.visibility= View.GONE
            }else{
                binding.emptyLt.visibility= View.VISIBLE
            }
        }
    }

    /*
    * 初始化视图
    * */
    private fun initView() {
        // The history entry in the title bar opens the full list screen.
        binding.titleLt.rightTv.text="历史记录"
        binding.titleLt.rightTv.setOnClickListener {
            ActivityUtil.startActivity(this,TranRealListActivity::class.java,true)
        }
        // Follows the same rule as onBackPressed: the first tap while recording only stops the
        // recording.
        binding.titleLt.backIv.setOnClickListener{
            // 如果正在录音，先停止录音
            if (audioRecorderManager.isRecording) {
                stopRecording()
            } else {
                finish()
            }
        }
        //实时字幕
        tranRealRecyAdapter= TranRealRecyAdapter(this)
        binding.tranRecy.layoutManager= LinearLayoutManager(this)
        binding.tranRecy.adapter=tranRealRecyAdapter
        // smoothScrollToPosition needs a valid index, so itemCount - 1 is used only when the
        // adapter already holds at least one item.
        if (tranRealRecyAdapter.itemCount>0) {
            binding.tranRecy.smoothScrollToPosition(tranRealRecyAdapter.itemCount-1)
        }

        // 初始化RecyclerView
        translationHistoryAdapter = TranslationHistoryAdapter(this)
        binding.hisRecy.layoutManager = LinearLayoutManager(this)
        binding.hisRecy.adapter = translationHistoryAdapter

        // 设置适配器点击事件
        translationHistoryAdapter.onClickListener = object :TranslationHistoryAdapter.OnClickListener{
            // Deletion is delegated by record id; the visible list changes only when
            // translationHistoryData emits again.
            override fun onDelClick(value: Data) {
                viewModel.deleteHistoryRecord(value.id)
            }

            // The detail screen receives the record id under the key "log_id".
            override fun onClick(value: Data) {
                var intent=Intent(this@TranRealMainActivity,TranRealResultActivity::class.java)
                intent.putExtra("log_id",value.id)
                startActivity(intent)
            }
        }

        // Runs last in initView, and the lateinit audioRecorderManager must be set before any
        // click handler or observer reads isRecording.
        setupAudioRecorder()//录音设置
    }

    override fun onResume() {
        super.onResume()
        // 加载翻译历史记录
        loadTranslationHistory()
    }

    /**
     * Called from onResume, after a successful save, and when event code 88 arrives.
     */
    private fun loadTranslationHistory() {
        viewModel.loadTranslationHistory(3)
    }

    private fun updateHistoryCount() {
        // 可以更新一个计数器显示有多少条历史记录
        historyData.size
    }

    /*
    * 录音设置
    * */
    private fun setupAudioRecorder() {
        // The amplitude callback drives the wave view, and errors reported by the manager are
        // ignored. For each detected voice chunk, the raw bytes are Base64-encoded with DEFAULT
        // flags (which insert line breaks) under "audio_data" and sent together with the current
        // target code, read at send time, so a language change applies from the next chunk on.
        audioRecorderManager = SeamlessAudioRecorderManager(
            context = this,
            onAmplitudeUpdate = { amplitude ->
                updateUIWithAmplitude(amplitude)
            },
            onError = { message ->
                // 错误回调将被暂时忽略
            },
            onVoiceChunkDetected = { chunkData, chunkId ->
                var map=HashMap<String,String>()
                map.put("audio_data", Base64.encodeToString(chunkData, Base64.DEFAULT))
                viewModel.sendA2t(map,
                    targetLang.code,object :SendA2tCallBack{
                    // Only results whose status is "completed" are appended, and any other status
                    // is dropped. Both lists are then scrolled to the newest row, and the floating
                    // list needs no separate data update because it uses the same adapter.
                    override fun onClick(sendA2tResult: SendAt2Bean) {
                        sendA2tResult?.let {
                            if ("completed"==sendA2tResult.status){
                                hisData.add(sendA2tResult)
                                tranRealRecyAdapter.data = hisData
                                tranRealRecyAdapter.notifyDataSetChanged()
                                if (tranRealRecyAdapter.itemCount>0){
                                    binding.tranRecy.smoothScrollToPosition(tranRealRecyAdapter.itemCount-1)
                                    easyTranRecy?.smoothScrollToPosition(tranRealRecyAdapter.itemCount-1)
                                }
                            }
                        }
                    }
                    // A failed send ends the whole session rather than skipping the chunk: it
                    // stops recording, which also opens the save dialog, and resets the record
                    // button and voice panel.
                    override fun error() {
                        stopRecording()
                        binding.voiceBt.setImageResource(R.mipmap.tran_hron_voice)
                        binding.voiceLt.visibility = View.GONE
                    }

                })
            }
        )
    }

    //本地逐字稿完成后提示是否保存文件
    fun stopRecording() {
        // Stops the manager first to get the file path, then resets the wave view and timer. A
        // null path only shows a failure tip, and no AudioFile or dialog is created.
        val path =audioRecorderManager.stopRecording()
        binding.voiceWaveView.reset()
        stopRecordingTimer()
        isBackgroundRecording = false
        if (path!=null){
            val file = File(path)
            val format = file.extension.lowercase(Locale.getDefault())
            // The id passed to AudioFile comes from the File object's hashCode widened to Long.
            val dataTaken = file.hashCode().toLong()
            val displayName = file.name
            val size = file.length()
            val absolutePath = file.absolutePath
            val bucketDisplayName = getString(R.string.app_name)
            val mimeType = when (format) {
                "aac" -> "audio/aac"
                "ogg" -> "audio/ogg"
                "mp3" -> "audio/mpeg"
                "wav" -> "audio/wav"
                "m4a" -> "audio/mp4"
                "flac" -> "audio/flac"
                else -> "audio/*"
            }
            // lastModified is in milliseconds, so this gives whole seconds; for example, 12_345 ms
            // becomes 12.
            var dateAdded=file.lastModified() / 1000
            audioFile= AudioFile(dataTaken, displayName, 0, size, absolutePath, bucketDisplayName, "应用内音频", mimeType, dateAdded, "audio")

            // Confirming uploads the recorded file through upFileChunks. Cancelling clears the
            // view model's taskId and uploads nothing. Both buttons close the dialog themselves.
            if (!StringUtils.isEmpty(path)){
                MessageDialog.show("温馨提示？","请问此次实时翻译需要保存音频文件吗？","确定", "取消").setOkButton { baseDialog, v ->
                    viewModel.upFileChunks( File(path))
                    baseDialog.dismiss()
                    false
                }.setCancelButton { baseDialog, v ->
                    viewModel.taskId = null
                    baseDialog.dismiss()
                    false
                }
            }

        } else {
            PopTip.show("录音保存失败")
        }
    }

    private fun updateUIWithAmplitude(amplitude: Float) {
        // Grows the wave view with loudness: an amplitude of 0.5 gives a scale of 1.1, and 1.0
        // gives 1.2. The colour thresholds are checked from the top, so values above 0.8 are red,
        // values above 0.5 are orange, and all others are pink.
        val scale = 1.0f + (amplitude * 0.2f)
        binding.voiceWaveView.scaleX = scale
        binding.voiceWaveView.scaleY = scale
        Log.i("updateUIWithAmplitude","amplitude:$amplitude")
        // 根据音量大小设置波浪颜色
        when {
            amplitude > 0.8f -> binding.voiceWaveView.setWaveColor(Color.RED)
            amplitude > 0.5f -> binding.voiceWaveView.setWaveColor(Color.parseColor("#FF9800")) // 橙色
            else -> binding.voiceWaveView.setWaveColor(Color.parseColor("#FF4081"))
        }

        // 更新波浪动画
        binding.voiceWaveView.updateAmplitude(amplitude)
    }

    /**
     * Checks the recording permission again before starting. The wave view is reset and the timer
     * is started only when the manager reports a successful start.
     */
    private fun startRecording() {
        PermissionUtils.checkAudioRecordingPermissions(this,object :
            PermissionUtils.PriDialogCallBack {
            override fun onCallBack() {
                val success = audioRecorderManager.startRecording()
                if (success) {
                    binding.voiceWaveView.reset()
                    startRecordingTimer() // 开始计时
                    ToastUtils.showShort("录音开始")
                } else {
                    ToastUtils.showShort("录音启动失败")
                }
            }
            override fun onDisagreedCallBack() {
            }
        })
    }

    private fun startRecordingTimer() {
        recordingSeconds = 0
        updateTimerDisplay()

        // A countdown of Long.MAX_VALUE ms serves as an open-ended ticker that fires once a
        // second. Ticks add a second only while recording and not paused, so pausing freezes the
        // display without cancelling the timer.
        recordingTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (audioRecorderManager.isRecording ) {
                    if (!audioRecorderManager.isPauseding){
                        recordingSeconds++
                        updateTimerDisplay()
                    }
                }
            }

            override fun onFinish() {
                // 不会触发，因为设置了无限大的时间
            }
        }
        recordingTimer?.start()
    }

    private fun updateTimerDisplay() {
        // For 3725 seconds this gives 1 hour, 2 minutes and 5 seconds, shown as "01:02:05".
        val hours = recordingSeconds / 3600
        val minutes = (recordingSeconds % 3600) / 60
        val secs = recordingSeconds % 60
        val timeString = String.format("%02d:%02d:%02d", hours, minutes, secs)
       binding.tvTime.text=timeString
    }

    /**
     * Cancels the timer, sets it to null so the pause handler can tell it is gone, and shows
     * 00:00:00 again.
     */
    private fun stopRecordingTimer() {
        recordingTimer?.cancel()
        recordingTimer = null
        recordingSeconds = 0
        updateTimerDisplay()
    }

    /*
    * 事件
    * */
    private fun initClick() {
        binding.tranShowBt.setOnClickListener {
            // Each tap moves the display mode through the cycle 0 → 2 → 1 → 0 with a matching
            // icon, then redraws every row and keeps the newest one in view.
            when(tranRealRecyAdapter.showStatue){
                0->{
                    tranRealRecyAdapter.showStatue = 2
                    binding.tranShowBt.setImageResource(R.mipmap.tran_hron_icon_6)
                }
                1->{
                    tranRealRecyAdapter.showStatue = 0
                    binding.tranShowBt.setImageResource(R.mipmap.tran_hron_icon_5)
                }
                2->{
                    tranRealRecyAdapter.showStatue = 1
                    binding.tranShowBt.setImageResource(R.mipmap.tran_hron_icon_4)
                }
            }
            tranRealRecyAdapter.notifyDataSetChanged()
            if (tranRealRecyAdapter.itemCount>0){
                binding.tranRecy.smoothScrollToPosition(tranRealRecyAdapter.itemCount-1)
            }
        }

        // When idle, the button only requests task creation, and recording begins in the
        // createTaskResult observer. When recording, it stops the session and resets the controls.
        binding.voiceBt.setOnClickListener {
            PermissionUtils.checkAudioRecordingPermissions(this,object :
                PermissionUtils.PriDialogCallBack {
                override fun onCallBack() {
                    if (!audioRecorderManager.isRecording){
                        //创建录音文件任务
                        viewModel.createTaskManual(targetLang.code)

                    }else{
                        stopRecording()
                        binding.voiceBt.setImageResource(R.mipmap.tran_hron_voice)
                        binding.voiceLt.visibility = View.GONE
                    }
                }
                override fun onDisagreedCallBack() {
                }
            })

        }

        // The chosen languages apply from the next chunk and task on, because both read targetLang
        // at call time.
        binding.langBt.setOnClickListener {

            TranSelectLanguageDialogUtils.showDialog(this,
                object :TranSelectLanguageDialogUtils.LanguageCallBack{
                override fun onSource(lang: LangBean) {
                    sourceLang=lang
                    binding.exchange1.text=sourceLang.name
                }
                override fun onTarget(lang: LangBean) {
                    targetLang=lang
                    binding.exchange2.text=targetLang.name
                }
            },sourceLang,targetLang)
        }

        // Clears the time label and drops the timer before stopRecording, which cancels it again
        // and also opens the save dialog.
        binding.stopBt.setOnClickListener {
            binding.tvTime.text = "00:00:00"
            recordingTimer?.cancel()
            recordingTimer = null
            stopRecording()
            binding.voiceBt.setImageResource(R.mipmap.tran_hron_voice)
            binding.voiceLt.visibility = View.GONE
        }
        // This button has three cases. If the recorder is idle, it starts a fresh recording and
        // restarts the count from zero. If it is recording, it pauses. If it is paused, it resumes
        // and starts a new count only when no timer exists.
        binding.pauseBt.setOnClickListener {
            if (!audioRecorderManager.isRecording) {
                audioRecorderManager.startRecording()
                binding.pauseBt.setImageResource(R.mipmap.tran_hron_7)
                easyPauseBt?.setImageResource(R.mipmap.tran_hron_13)
                startRecordingTimer() // 开始计时
            }else{
                if (!audioRecorderManager.isPauseding){
                    audioRecorderManager.pauseRecording()
                    binding.pauseBt.setImageResource(R.mipmap.tran_hron_7)
                    easyPauseBt?.setImageResource(R.mipmap.tran_hron_13)
                }else{
                    audioRecorderManager.resumeRecording()
                    binding.pauseBt.setImageResource(R.mipmap.tran_hron_6)
                    easyPauseBt?.setImageResource(R.mipmap.tran_hron_8)
                    if (recordingTimer==null){
                        startRecordingTimer()//重新计时
                    }
                }
            }
        }
        // An explanatory dialog comes first. Agreeing requests the overlay permission through
        // XXPermissions; if it is denied, the app permission settings page opens, and if it is
        // granted, the floating window is shown.
        binding.suspenBt.setOnClickListener {
            //系统悬浮窗 对话框
            PermissionsNotificationDialog.showPermissionNotification(this,
                "system_alert",
                object: PermissionsNotificationDialog.PermissionsCallBack {
                    override fun onAgreeCallBack() {
                        //前往申请系统悬浮窗权限
                        XXPermissions.with(this@TranRealMainActivity)
                            .permission(PermissionLists.getSystemAlertWindowPermission())
                            .request(object : OnPermissionCallback {

                                override fun onResult(
                                    grantedList: List<IPermission>,
                                    deniedList: List<IPermission>
                                ) {
                                    if (deniedList.isNotEmpty()) {
                                        XXPermissions.isDoNotAskAgainPermissions(
                                            this@TranRealMainActivity,
                                            deniedList
                                        )
                                        // Opens the settings page for any denial, whatever the
                                        // preceding do-not-ask-again check returns.
                                        XXPermissions.startPermissionActivity(this@TranRealMainActivity)
                                    }else{
                                        showEasyDialog()
                                    }
                                }
                            })

                    }

                    override fun onDisagreedCallBack() {

                    }

                    override fun onDismiss() {
                    }

                    override fun onShow() {

                    }
                })

        }
    }

    /*
    * 悬浮窗
    * */
    fun showEasyDialog(){
        // 隐藏主界面
        moveTaskToBack(true) // 将Activity移到后台，但不销毁

        // 创建悬浮窗
        suspenWindow?.recycle()
        // The activity is moved to the back without being destroyed, and any earlier window is
        // recycled so that only one exists. The window is built on the application context, so it
        // stays visible while the activity is in the background.
        suspenWindow = EasyWindow.with(BaseApplication.getInstance())
            .setContentView(R.layout.tran_suspen_dialog) { easyWindow, view, _, _ ->
                //语音暂停
                easyPauseBt=view.findViewById(R.id.pause_bt)
                 // Toggles pause and resume and updates the icons on both screens. Unlike the main
                 // pause button, it neither starts a stopped recording nor creates a new timer.
                 easyPauseBt?.let {
                     it.setOnClickListener {
                         if (!audioRecorderManager.isPauseding) {
                             audioRecorderManager.pauseRecording()
                             binding.pauseBt.setImageResource(R.mipmap.tran_hron_7)
                             easyPauseBt?.setImageResource(R.mipmap.tran_hron_13)
                         } else {
                             audioRecorderManager.resumeRecording()
                             binding.pauseBt.setImageResource(R.mipmap.tran_hron_6)
                             easyPauseBt?.setImageResource(R.mipmap.tran_hron_8)
                         }
                     }
                 }

                // Uses the same adapter as the main list, so each appended subtitle shows up in
                // both places.
                easyTranRecy= view.findViewById(R.id.tran_recy)
                easyTranRecy?.layoutManager=LinearLayoutManager(this)
                easyTranRecy?.adapter=tranRealRecyAdapter
                // Brings the app back to the front, then removes the window and clears its
                // reference so the next showEasyDialog builds a new one.
                view.findViewById<ImageView?>(R.id.diss_bt)?.setOnClickListener{ //关闭页面
                    restoreApp()
                    easyWindow.recycle() // 关闭悬浮窗
                    suspenWindow = null
                }
                easyExchange1= view.findViewById(R.id.exchange_1)
                easyExchange2= view.findViewById(R.id.exchange_2)
                easyExchange1?.let { it.text=sourceLang.name }
                easyExchange2?.let { it.text=targetLang.name }
                // A language chosen here updates the labels on both the main screen and the
                // floating window.
                view.findViewById<LinearLayout?>(R.id.lang_lt)?.setOnClickListener {
                    TranSelectLanguageDialogUtils.showEasyDialog(this,
                        object :TranSelectLanguageDialogUtils.LanguageCallBack{
                        override fun onSource(lang: LangBean) {
                            sourceLang=lang
                            binding.exchange1.setText(sourceLang.name)
                            easyExchange1?.setText(sourceLang.name)
                        }
                        override fun onTarget(lang: LangBean) {
                            targetLang=lang
                            binding.exchange2.setText(targetLang.name)
                            easyExchange2?.setText(targetLang.name)
                        }
                    },sourceLang,targetLang)
                }
                // Jumps to the newest subtitle when the window opens, if there is one.
                if (tranRealRecyAdapter.itemCount>0){// 滚动到最新字幕
                    easyTranRecy?.smoothScrollToPosition(tranRealRecyAdapter.itemCount-1)
                }
            }
            .setWindowDraggableRule(MovingWindowDraggableRule())
        suspenWindow?.show()
    }

    // 添加一个方法用于恢复App
    private fun restoreApp() {
        // Tries three ways in turn: the package's launch intent; if that is null, a class named
        // MainActivity in the package; and, if that lookup or start throws, a launcher ACTION_MAIN
        // intent limited to this package.
        val packageName = packageName
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)

        if (launchIntent != null) {
            // 启动应用的主Activity
            startActivity(launchIntent)
        } else {
            // 如果获取不到启动Intent，尝试通过包名启动主Activity
            try {
                val mainActivityClass = Class.forName("$packageName.MainActivity")
                val intent = Intent(this, mainActivityClass).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    // 添加一个标记，表示这是从悬浮窗恢复
                    putExtra("FROM_FLOATING_WINDOW", true)
                }
                startActivity(intent)
            } catch (e: Exception) {
                // 如果仍然失败，使用最通用的方法启动应用
                val intent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    setPackage(packageName)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Cancels the timer, removes the floating window and releases the recorder manager when the
     * activity goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 停止计时器
        recordingTimer?.cancel()
        suspenWindow?.recycle()
        suspenWindow = null
        // 释放录音管理器资源
        audioRecorderManager.release()
    }

    /**
     * Delivered on the main thread. A null event or any code other than 88 is ignored, and code 88
     * reloads the history list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTranRealEvent(event: TranRealEventbus?) {
        if (event==null){
            return
        }
        when(event.code){
            88->{ //新增历史记录
               loadTranslationHistory()
            }
        }
    }
}
