/*
 * Shows the user's translation records in a paged, pull-to-refresh list split into two tabs, and
 * lets the user open, download or delete a record. onCreate wires the views, then the callbacks,
 * then asks TranVoiceListViewModel for the first page of the current type. Every list result
 * arrives through the tranListStatu observer, which replaces the adapter contents. currentType is
 * the shared state: the tabs set it, and the loaders, the click routing and the delete dialogs all
 * read it. Downloads go through FileDownloader into the app's external Downloads folder, and a
 * WaitDialog shows their progress.
 */
package com.rentenex.vvdig.ui.activity.translation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.config.BaseConfig
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.TranVoiceListAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTranVoiceListBinding
import com.rentenex.vvdig.model.Data
import com.rentenex.vvdig.utils.DownloadListener
import com.rentenex.vvdig.utils.EndlessRecyclerViewScrollListener
import com.rentenex.vvdig.utils.FileDownloader
import com.rentenex.vvdig.viewModel.TranVoiceListViewModel
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.io.File
import java.io.Serializable

class TranVoiceListActivity: BaseActivity() {

    lateinit var binding: ActivityTranVoiceListBinding

    /**
     * Created lazily by the viewModels delegate, so the same instance survives configuration
     * changes while this activity lives.
     */
    private val viewModel: TranVoiceListViewModel by viewModels()

    private lateinit var tranVoiceListAdapter: TranVoiceListAdapter

    /**
     * Holds "6" for the first tab and "4" for the second; it starts at "6" to match the tab
     * selected on launch.
     */
    var currentType = "6"

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranVoiceListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.titleLt.rlTitleBar)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()

        initView()

        // initClick must run before initCallBack. initCallBack sets
        // tranVoiceListAdapter.onClickListener and casts dataRecy.layoutManager, and both are only
        // assigned in initClick; in the other order the lateinit access or the cast would throw.
        initClick()

        initCallBack()

        initData(currentType)
    }

    private fun initData(type: String = "4") {
        val params: HashMap<String, Any> = HashMap()
        params["type"] = type
        // The first argument is true here, while the scroll listener passes false for later pages;
        // the result comes back through tranListStatu, not as a return value.
        viewModel.translationList(true, params)
    }

    /**
     * Absolute http or https URLs (any letter case) come back unchanged; anything else is joined
     * to baseUrl with exactly one slash. For example, with baseUrl "B/", both "/a.mp3" and "a.mp3"
     * become "B/a.mp3".
     */
    fun getFilePath(url: String, baseUrl: String = BaseConfig.baseUrl): String {
        // 检查 URL 是否已经是完整的 URL
        if (url.startsWith("http://", ignoreCase = true) || url.startsWith(
                "https://",
                ignoreCase = true
            )
        ) {
            return url
        }

        // 如果 URL 以根路径开始，直接附加到 baseUrl
        if (url.startsWith("/")) {
            return baseUrl.trimEnd('/') + url
        }

        // 确保 baseUrl 以 / 结尾，然后附加 URL
        return "${baseUrl.trimEnd('/')}/$url"
    }

    fun downloadSimple(file_url:String,file_name:String) {
        val downloadDir = File("${getExternalFilesDir(null)}/Downloads")
        val targetFile = File(downloadDir, file_name)
        // Canonicalising resolves segments such as "..", so a file name that would land outside
        // the Downloads folder is refused before any request is made.
        if (!targetFile.canonicalPath.startsWith(downloadDir.canonicalPath + File.separator)) {
            PopTip.show("错误: 文件名无效")
            return
        }
        // Built from the same folder and name as targetFile, so the path that passed the check
        // above is the one written to.
        val savePath = "${getExternalFilesDir(null)}/Downloads/$file_name"

        runOnUiThread {
            // Posted to the UI thread so the dialog appears before the download starts; each
            // progress callback then replaces its text with the new percentage.
            WaitDialog.show("进度: 0%")
        }

        FileDownloader.simpleDownload(
            context = this,
            url = getFilePath(file_url),
            savePath = savePath,
            listener = object : DownloadListener {
                override fun onStart() {
                    println("开始下载")
                }

                override fun onProgress(progress: Int, downloaded: Long, total: Long) {
                    runOnUiThread {
                        WaitDialog.show("进度: $progress%")
                    }

                    println("进度: $progress%")
                }

                override fun onCompleted(file: File) {
                    // Both the completion and error paths close the progress dialog before showing
                    // a tip; cancel and pause leave it open.
                    WaitDialog.dismiss()
                    PopTip.show("下载完成: ${file.path}")
                }

                override fun onError(error: String) {
                    WaitDialog.dismiss()
                    PopTip.show("错误: $error")
                }

                override fun onCancel() {
                }

                override fun onPause() {
                }
            }
        )
    }

    private fun initCallBack() {
        binding.swipLt.setOnRefreshListener {
            initData(currentType)
        }

        // Any delete result, whatever its value, reloads the first page of the current tab, so the
        // list only changes after the ViewModel reports.
        viewModel.delState.observe(this) { _ ->
            initData(currentType)
        }

        tranVoiceListAdapter.onClickListener = object : TranVoiceListAdapter.OnClickListener {
            override fun onDelClick(value: Data?) {
                // The first tab gets a bottom sheet with download and delete actions; the second
                // tab only gets a delete confirmation.
                if (currentType == "6"){
                    BottomDialog.show(object :
                        OnBindView<BottomDialog>(R.layout.tran_voice_list_dialog) {
                        override fun onBind(dialog: BottomDialog?, v: View?) {
                            val downloadLt: LinearLayout? = v?.findViewById(R.id.lt_1)
                            downloadLt?.setOnClickListener {
                                dialog?.dismiss()
                                // Downloads only records whose status is 1; a null record or any
                                // other status shows a tip instead.
                                if (value != null && value.status == 1){
                                    downloadSimple(value.file_url,value.file_name)
                                }else{
                                    PopTip.show("当前文件未翻译成功.")
                                }
                            }

                            val deleteLt: LinearLayout? = v?.findViewById(R.id.lt_2)
                            deleteLt?.setOnClickListener {
                                // A null record sends the string "null" as the id, because
                                // toString on a null value yields that text.
                                viewModel.deleteLog(value?.id.toString())
                                dialog?.dismiss()
                            }
                        }

                    });

                }else{
                    val msg = MessageDialog.show("确认删除？", "确定要删除这条实时翻译记录吗？", "确定", "取消")
                        .setOkButton {  baseDialog, v ->
                            viewModel.deleteLog(value?.id.toString())
                            baseDialog.dismiss()
                            false
                        }.setCancelButton { baseDialog, v ->
                            baseDialog.dismiss()
                            false
                        }
                }
            }

            override fun onClick(value: Data?) {
                // The current tab decides the target screen: audio records open
                // TranVoicePlayActivity and text records open TranFileResultActivity, each
                // receiving the record id as "log_id".
                val intent = if (currentType == "6"){
                    Intent(this@TranVoiceListActivity, TranVoicePlayActivity::class.java)
                }else{
                    Intent(this@TranVoiceListActivity, TranFileResultActivity::class.java)
                }

                intent.putExtra("log_id", value?.id as Serializable?)
                startActivity(intent)
            }

        }

        // onLoadMore ignores its page and count arguments and sends only the type; which page to
        // fetch is left to the ViewModel.
        val endlessRecyclerViewScrollListener = object : EndlessRecyclerViewScrollListener(binding.dataRecy.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                val params: HashMap<String, Any> = HashMap()
                params["type"] = currentType
                viewModel.translationList(false, params)
            }
        }
        binding.dataRecy.addOnScrollListener(endlessRecyclerViewScrollListener)

        // Each emission replaces the whole adapter list and stops the refresh spinner. A null
        // response or null data becomes an empty list, which shows the empty view.
        viewModel.tranListStatu.observe(this) { tranListBean ->
            binding.swipLt.setRefreshing(false)
            tranVoiceListAdapter.setList(tranListBean?.data?.toMutableList() ?: mutableListOf())
            if (tranVoiceListAdapter.itemCount > 0) {
                binding.emptyLt.emptyView.visibility = View.GONE
            } else {
                binding.emptyLt.emptyView.visibility = View.VISIBLE
            }
            // The list scrolls back to the top after every update, including pages added by
            // scrolling.
            binding.dataRecy.smoothScrollToPosition(0)
        }
    }

    private fun initClick() {
        binding.titleLt.backIv.setOnClickListener {
            finish()
        }
        binding.titleLt.titleTv.text = "音频翻译"
        binding.titleLt.titleTv.setTextColor(resources.getColor(R.color.white, null))

        setupTaskTypeTabs()

        binding.dataRecy.layoutManager = LinearLayoutManager(this)
        tranVoiceListAdapter = TranVoiceListAdapter(this)
        binding.dataRecy.adapter = tranVoiceListAdapter
    }

    private fun initView() {

    }

    /**
     * Both tabs are text-only, since a zero icon id is returned for the selected and unselected
     * states. Selecting a tab switches currentType and reloads from the first page; reselecting
     * the current tab does nothing.
     */
    fun setupTaskTypeTabs() {
        val tabTitles = listOf("音频转音频","音频转文本")

        val tabEntities: ArrayList<CustomTabEntity> = ArrayList()

        for (i in tabTitles.indices) {
            tabEntities.add(object : CustomTabEntity {
                override fun getTabTitle(): String {
                    return tabTitles[i]
                }

                override fun getTabSelectedIcon(): Int {
                    return 0
                }

                override fun getTabUnselectedIcon(): Int {
                    return 0
                }
            })
        }

        binding.commonTabLayout1.setTabData(tabEntities)
        binding.commonTabLayout1.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                when (position) {
                    0 -> {
                        currentType = "6"
                        initData(currentType)
                    }
                    1 -> {
                        currentType = "4"
                        initData(currentType)
                    }
                }
            }

            override fun onTabReselect(position: Int) {}
        })
    }
}
