/*
 * Lets the user pick a voice model from a two-column, paged grid and then either return it to the
 * caller or pass it on to TextToAudioConfigActivity. A request read from the launching intent's
 * JSON extra is kept in textToAudioReq until confirm. Every list load goes through loadData, which
 * passes the current filterCondition and searchStr to the view model. Results come back through
 * the view model's digitalVoiceList observer, which fills the adapter. onCreate must run initView
 * before initClick, because initClick's back-button listener replaces the one set in initView.
 */
package com.rentenex.vvdig.ui.activity.yuansheng

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.adapter.TextAudioSelectAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTextToAudioSelectBinding
import com.rentenex.vvdig.manager.ActivityStackManager
import com.rentenex.vvdig.model.TextToAudioReq
import com.rentenex.vvdig.ui.view.DarkFilterDialog
import com.rentenex.vvdig.ui.view.FilterCondition
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.utils.EndlessRecyclerViewScrollListener
import com.rentenex.vvdig.viewModel.TextToAudioSelectViewModel
import com.kongzue.dialogx.dialogs.PopTip

class TextToAudioSelectActivity : BaseActivity() {
    lateinit var binding: ActivityTextToAudioSelectBinding

    var searchStr: String? = null

    private lateinit var textAudioSelectAdapter: TextAudioSelectAdapter
    private val viewModel: TextToAudioSelectViewModel by viewModels()

    /**
     * Holds a default request until initIntent finds a "text_audio" entry in the intent data; the
     * confirm path then writes the chosen voice id into it.
     */
    private var textToAudioReq: TextToAudioReq = TextToAudioReq()
    var filterCondition = FilterCondition()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 将当前Activity添加到堆栈管理器
        ActivityStackManager.addActivity(this)
        binding = ActivityTextToAudioSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).titleBarMarginTop(binding.titleLt.rlTitleBar).transparentStatusBar()
                .statusBarDarkFont(false).init()
        initIntent()
        initView()
        initClick()
    }

    @Suppress("UNCHECKED_CAST")
    private fun getIntentData(): HashMap<String, Any>? {
        // Parses the "data" extra as a JSON map whose values are TextToAudioReq. It returns null
        // when the extra is missing or parsing throws, so callers need no error handling of their
        // own.
        try {
            val data = intent.getStringExtra("data") ?: return null
            val type = object : TypeToken<HashMap<String, TextToAudioReq>>() {}.type
            return Gson().fromJson(data, type) as HashMap<String, Any>
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun initIntent() {
        val intentData = getIntentData()
        // The default request is replaced only when the parsed map holds a non-null "text_audio"
        // entry.
        if (intentData?.get("text_audio") != null) {
            textToAudioReq = intentData?.get("text_audio") as TextToAudioReq
        }
    }

    private fun initView() {
        binding.searchTv.setOnClickListener {
            // The search text is read at tap time, so an empty box searches with an empty string
            // rather than null.
            searchStr = binding.searchEv.text.toString()
            loadData(true)
        }
        binding.titleLt.backIv.setOnClickListener { finish() }
        var title = "文本转音频"
        binding.titleLt.titleTv.text = title
        binding.titleLt.titleTv.setTextColor(getColor(android.R.color.white))
        showFilterText(filterCondition)

        textAudioSelectAdapter = TextAudioSelectAdapter(this)
        // GridLayoutManager extends LinearLayoutManager, which is what lets the scroll listener
        // below cast it.
        binding.dataRecy.layoutManager = GridLayoutManager(this, 2)
        binding.dataRecy.adapter = textAudioSelectAdapter


        // The same "called_for_result" flag picks the confirm button's label here and later
        // decides whether confirm returns a result or opens the config screen.
        val isForResult = intent.getBooleanExtra("called_for_result", false)
        if (isForResult) {
            binding.confirmBt.text = "确定"
        } else {
            binding.confirmBt.text = "生成"
        }

        binding.dataRecy.addOnScrollListener(
                object : EndlessRecyclerViewScrollListener(binding.dataRecy.layoutManager as LinearLayoutManager) {
                    // The page number from the listener is unused; every load passes isNew as
                    // false.
                    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                        loadData(false)
                    }
                })
        // Each emission replaces the whole adapter list with the returned data. A null result or
        // null data leaves both the list and the empty view untouched.
        viewModel.digitalVoiceList.observe(this) {
            if (it != null) {
                if (it?.data != null) {
                    textAudioSelectAdapter.setList(it?.data!!.toMutableList())
                    if (textAudioSelectAdapter.itemCount > 0) {
                        binding.emptyLt.emptyView.visibility = View.GONE
                    } else {
                        binding.emptyLt.emptyView.visibility = View.VISIBLE
                    }
                }

            }
        }
        loadData(true)
    }

    internal fun loadData(isNew: Boolean) {
        // Each request asks for 50 items.
        viewModel.getDigitalVoiceList(isNew, filterCondition, 50, searchStr)
    }

    private fun initClick() {
        binding.confirmBt.setOnClickListener {
            val selectModel = textAudioSelectAdapter.getSelectData()
            // With nothing selected, only a tip is shown and the screen stays open.
            if (selectModel == null) {
                PopTip.show("请选择需要模型")
                return@setOnClickListener
            }

            // 作为结果页打开时，把选中的音色返回给调用方
            if (intent.getBooleanExtra("called_for_result", false)) {
                val resultIntent = Intent()
                // The id is sent as a string, together with the title, under the keys the caller
                // reads back.
                resultIntent.putExtra("selected_voice_id", selectModel.id.toString())
                resultIntent.putExtra("selected_voice_name", selectModel.title)
                setResult(RESULT_OK, resultIntent)
                finish()
                return@setOnClickListener
            }

            // The request from the intent is sent on with only voiceid changed, together with a
            // "from_activity" marker.
            textToAudioReq!!.voiceid = selectModel.id.toString()
            var map = HashMap<String, Any>()
            map.put("text_audio", textToAudioReq)
            map.put("from_activity", "TextToAudioSelectActivity")
            ActivityUtil.startActivity(this, TextToAudioConfigActivity::class.java, map, true)
        }

        binding.moreBt.setOnClickListener {
            showFilterDialog()
        }

        // This replaces the listener set in initView. It reports RESULT_CANCELED only when the
        // screen was opened for a result.
        binding.titleLt.backIv.setOnClickListener {
            if (intent.getBooleanExtra("called_for_result", false)) {
                setResult(RESULT_CANCELED)
            }
            finish()
        }
    }

    fun showFilterDialog() {
        // The dialog starts from the current condition. On confirm the new condition replaces the
        // field, the summary is redrawn, and the list reloads from the start.
        var filterDialog = DarkFilterDialog(this, this.filterCondition) {
            this.filterCondition = it
            showFilterText(this.filterCondition)
            loadData(true)
        }
        filterDialog.show()
    }

    /**
     * Builds a two-line summary of the five filter names: grey labels, blue values, and a line
     * break after age.
     */
    fun showFilterText(newCondition: FilterCondition) {
        // The fixed &nbsp; runs provide the gaps between fields, because HTML collapses ordinary
        // spaces.
        val str = """
                                <font color="#B0BEC5">国籍：</font><font color="#4879E4">${newCondition.nationalityName}</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;
                                <font color="#B0BEC5">性别：</font><font color="#4879E4">${newCondition.genderName}</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;
                                <font color="#B0BEC5">年龄：</font><font color="#4879E4">${newCondition.ageName}</font><br/>
                                <font color="#B0BEC5">职业：</font><font color="#4879E4">${newCondition.professionName}</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;
                                <font color="#B0BEC5">语言：</font><font color="#4879E4">${newCondition.languageName}</font>
                        """.trimIndent()
        binding.selectTv.text = Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放音频播放器资源
        textAudioSelectAdapter.audioPlayer.release()
    }
}
