/*
 * Lets the user set text, speech speed, emotion and emotion weight on one TextToAudioReq, then
 * submits it as a text-to-audio request or as a digital-person video request, chosen by the
 * from_activity value in the intent's JSON data. onCreate parses the intent first, so the request
 * and fromActivity are in place before the views, title and listeners read them. The seek bars and
 * the emotion menu write straight into textToAudioReq. The confirm button copies it into a map for
 * the view model, whose LiveData results drive the wait dialog and navigation.
 */
package com.rentenex.vvdig.ui.activity.yuansheng

import android.os.Bundle
import android.view.Gravity
import android.widget.SeekBar
import androidx.activity.viewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTextToAudioConfigBinding
import com.rentenex.vvdig.manager.ActivityStackManager
import com.rentenex.vvdig.model.TextToAudioReq
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.viewModel.TextToAudioConfigViewModel
import com.rentenex.vvdig.weight.VideoGenerationState
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo

class TextToAudioConfigActivity : BaseActivity() {

    /**
     * Stays null when there is no data extra or parsing fails; then the title and button show the
     * video labels and confirm sends nothing.
     */
    private var fromActivity:String? = null

    /**
     * initIntent replaces this whole object when the intent carries text_audio; listeners read the
     * property when they fire, so they always write into the current object.
     */
    private var  textToAudioReq = TextToAudioReq()

    lateinit var binding: ActivityTextToAudioConfigBinding
    private val viewModel: TextToAudioConfigViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStackManager.addActivity(this)

        binding = ActivityTextToAudioConfigBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Must run before initView and initCallBack, since both read fromActivity and
        // textToAudioReq.
        initIntent()

        initView()

        initClick()

        initCallBack()
    }

    private fun initCallBack() {

        binding.titleLt.backIv.setOnClickListener {
            this.finish()
        }

        binding.titleLt.titleTv.text = if(fromActivity == "TextToAudioSelectActivity") "音频生成" else "数字人视频生成"

        binding.titleLt.titleTv.setTextColor(getColor(android.R.color.white))

        // Any non-null audio result leaves this screen for the audio list.
        viewModel.textToAudioResult.observe(this) { it ->
            if (it != null) {
                ActivityUtil.startActivity(this, TextToAudioListActivity::class.java, true)
            }
        }

        viewModel.videoGenerationState.observe(this) { state ->
            handleVideoGenerationState(state)
        }

        binding.progressBar1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Seek bar steps are halved, so progress 3 gives speed 1.5.
                textToAudioReq.speed = progress / 2f
                binding.speedTv.text = "语速(" + progress / 2f + ")"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        binding.progressBar2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is divided by ten, so progress 7 gives a weight of 0.7.
                textToAudioReq.emo_vector_weight = progress / 10f
                binding.weightTv.text = "情绪权重(" + progress / 10f + ")"

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    private fun initClick() {
        binding.confirmBt.setOnClickListener {
            // Only truly empty text is rejected; text made only of spaces passes.
            if (binding.contentTv.text.isEmpty()){
                ToastUtils.showShort("请输入文本")
                return@setOnClickListener
            }
            textToAudioReq.text = binding.contentTv!!.text.toString()
            // The audio map sends the voice under key voiceid, while the video map uses voice_id
            // and adds model_id and url; any other fromActivity, including null, sends nothing.
            if(fromActivity == "TextToAudioSelectActivity") {
                val map = mutableMapOf<String, Any>()
                map["text"] = textToAudioReq.text
                map["speed"] = textToAudioReq.speed
                map["emotion"] = textToAudioReq.emotion
                map["emo_vector_weight"] = textToAudioReq.emo_vector_weight
                map["voiceid"] = textToAudioReq.voiceid

                viewModel.callTextToAudio(
                    map
                )
            }else if(fromActivity == "GenerateVideoActivity"){
                val map = mutableMapOf<String, Any>()
                map["text"] = textToAudioReq.text
                map["speed"] = textToAudioReq.speed
                map["emotion"] = textToAudioReq.emotion
                map["emo_vector_weight"] = textToAudioReq.emo_vector_weight
                map["voice_id"] = textToAudioReq.voiceid
                map["model_id"] = textToAudioReq.modelId
                map["url"] = ""
                viewModel.callDigitalVideoApi(map)
            }
        }

        binding.emotionLt.setOnClickListener {
            val textInfo = TextInfo()
            textInfo.setGravity(Gravity.CENTER)


            // The chosen label text itself is stored as the emotion and shown in emotionTv.
            BottomMenu.show(arrayOf(
                "喜",
                "怒",
                "哀",
                "惧",
                "厌恶",
                "低落",
                "惊喜",
                "平静"
            )).setOnMenuItemClickListener { _, s, index ->
                textToAudioReq.emotion = s.toString()
                binding.emotionTv.text = textToAudioReq.emotion
                false
            }.setMenuTextInfo(textInfo)
        }

    }

    private fun initView() {
        // Shows any text carried in from the intent, or the request's default text.
        binding.contentTv.setText(textToAudioReq.text)
        binding.confirmBt.text = if (fromActivity=="TextToAudioSelectActivity") "去生成音频" else "去生成视频"
    }

    private fun handleVideoGenerationState(state: VideoGenerationState) {
        // Generating opens a wait dialog that only Success or Error closes; all other states are
        // ignored.
        when (state) {
            is VideoGenerationState.Generating -> {
                WaitDialog.show("正在生成数字人视频...")
            }

            is VideoGenerationState.Success -> {
                WaitDialog.dismiss()

                ActivityUtil.startActivity(this, GeneralateAudioListActivity::class.java, true)
            }

            is VideoGenerationState.Error -> {
                WaitDialog.dismiss()
                PopTip.show(state.message)
            }
            else -> {}
        }
    }

    private fun getIntentData(): HashMap<String, Any>? {
        var intentData: HashMap<String, Any>? = null
        try {
            val dataStr = intent.getStringExtra("data")
            if (dataStr != null) {
                // The TypeToken keeps the generic map type, so Gson builds a HashMap whose nested
                // objects become maps and whose numbers become Double.
                val type = object : TypeToken<HashMap<String, Any>>() {}.type
                intentData = Gson().fromJson(dataStr, type)
                fromActivity = intentData?.get("from_activity") as? String
            }
        } catch (e: Exception) {
            // A malformed JSON string leaves intentData and fromActivity null instead of crashing
            // the screen.
            e.printStackTrace()
        }
        return intentData
    }

    private fun initIntent(){
        val intentData = getIntentData()
        if(intentData?.get("text_audio")!=null){

            val gson = Gson()
            // After the first parse, text_audio is a nested map, so it is turned back into a JSON
            // tree and read into TextToAudioReq by field name.
            val jsonElement = gson.toJsonTree(intentData["text_audio"])
            textToAudioReq = gson.fromJson(jsonElement, TextToAudioReq::class.java)
        }
    }
}
