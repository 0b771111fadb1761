/*
 * Shows the user's document-translation history and lets them pick, upload and submit a file for
 * translation. onCreate registers the picker launcher, then builds the list, wires the observers
 * and requests records of type "2". A pick goes through the storage permission prompt, the system
 * chooser, path lookup and format and size checks, then the chunked upload in the view model.
 * Whenever the view model's file path LiveData emits, a bottom dialog offers language choice and
 * sends the task. Sending, deleting or the static refresh flag each reload the list, and
 * sourceLang and targetLang are shared between the header button and that dialog.
 */
package com.rentenex.vvdig.ui.activity.translation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.TranFileHisAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTranFileMainBinding
import com.rentenex.vvdig.model.Data
import com.rentenex.vvdig.model.LangBean
import com.rentenex.vvdig.ui.view.PermissionsNotificationDialog
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.utils.SimpleUriToPath
import com.rentenex.vvdig.utils.TranSelectLanguageDialogUtils
import com.rentenex.vvdig.viewModel.TranFileMainViewModel
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnBindView
import java.io.File
import java.util.HashMap

class TranFileMainActivity : BaseActivity() {

    companion object {
        private const val REQUEST_PICK_FILE = 100

        /**
         * 为true时，页面恢复显示时刷新列表
         */
        var shouldRefreshAfterResume: Boolean = false

        /**
         * 删除任务后调用
         */
        @JvmStatic
        fun onHistoryDeleted() {
            // The flag sits in the companion object, so any caller can set it without holding this
            // activity, even while it is in the background; the list only reloads in this
            // activity's next onResume.
            shouldRefreshAfterResume = true
        }
    }

    /**
     * viewModels() scopes the view model to this activity, so it and the LiveData observed in
     * initCallBack survive configuration changes.
     */
    private val viewModel: TranFileMainViewModel by viewModels()
    lateinit var binding: ActivityTranFileMainBinding
    lateinit var tranFileHisAdapter: TranFileHisAdapter

    /**
     * Shared by the header language button and the file dialog; every language callback rewrites
     * both labels as source->target, so the defaults show 中文->英语.
     */
    var sourceLang = LangBean("zh", "中文")  // 默认源语言：中文
    var targetLang = LangBean("en", "英语")  // 默认目标语言：英语

    /**
     * Registered in onCreate because registerForActivityResult must be called before the activity
     * is started.
     */
    private lateinit var filePickerLauncher: ActivityResultLauncher<Intent>

    // 上传文件的路径
    lateinit var upFile: File
    /**
     * Only replaces upFile when it has already been set; if no file was ever picked, the property
     * stays uninitialized and the dialog falls back to the emitted path.
     */
    fun clearUpFile() {
        if (::upFile.isInitialized) {
            try {
                this::upFile.get()
                upFile = File("")
            } catch (e: UninitializedPropertyAccessException) {
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranFileMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 在这里注册ActivityResultLauncher
        filePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only a RESULT_OK result that carries a Uri goes on; a cancelled pick or a
                // missing Uri is ignored.
                result.data?.data?.let { uri ->
                    handleSelectedFile(uri)
                }
            }
        }
        
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.titleLt.rlTitleBar)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()

        // Order matters: initView creates the lateinit adapter that initCallBack assigns a click
        // listener to, so swapping these calls would throw UninitializedPropertyAccessException.
        initView()
        initClick()
        initCallBack()
        
        initData()
    }

    override fun onResume() {
        super.onResume()
        // 如果标识为重置状态则刷新列表接口
        if (shouldRefreshAfterResume) {
            // The flag is cleared before reloading, so one deletion leads to only one refresh.
            shouldRefreshAfterResume = false
            initData()
        }
    }

    private fun initData() {
        val params = HashMap<String, Any>().apply {
            // Type "2" is also the type sent with new tasks, so the list holds only document
            // translations.
            put("type", "2")  // 文档翻译
        }
        viewModel.translationList(true, params)
    }

    private fun initCallBack() {
        // A completed delete request reloads the whole list instead of removing the row locally.
        viewModel.delState.observe(this, Observer {
            initData()
        })

        viewModel.tranListStatu.observe(this, Observer { tranListBean ->
            tranFileHisAdapter.setList(tranListBean?.data?.toMutableList() ?: mutableListOf())
            // 根据数据是否为空显示/隐藏空页面
            if (tranFileHisAdapter.itemCount > 0) {
                // A null response or null data becomes an empty list, giving itemCount 0, so the
                // empty view is shown.
                binding.emptyLt.emptyView.visibility = View.GONE
            } else {
                binding.emptyLt.emptyView.visibility = View.VISIBLE
            }
            // 滑动到列表顶部，显示最新的消息
            binding.hisRecy.smoothScrollToPosition(0)
        })

        viewModel.sendMessageState.observe(this, Observer {
            initData()
        })

        // Fires on every path emission; the dialog prefers the locally picked File for its name
        // and otherwise builds a File from the emitted path, using an empty path when the value is
        // null.
        viewModel._filePathLiveData.observe(this, Observer {
            showFileDialog(if (::upFile.isInitialized) upFile else File(it ?: ""))
        })

        // 条目操作点击
        tranFileHisAdapter.onClickListener = object : TranFileHisAdapter.OnClickListener {
            // The detail page receives only the record id under "log_id" and loads everything else
            // itself.
            override fun onClick(value: Data?) {
                // 跳转到指定详情页
                val intent = Intent(this@TranFileMainActivity, TranFileResultActivity::class.java)
                intent.putExtra("log_id", value?.id)
                startActivity(intent)
            }

            override fun onDelClick(value: Data?) {
                BottomDialog.show(object :
                    OnBindView<BottomDialog?>(R.layout.tran_voice_list_dialog) {
                    override fun onBind(dialog: BottomDialog?, v: View?) {
                        val fileTran: LinearLayout? = v?.findViewById(R.id.lt_1)
                        fileTran?.setOnClickListener(View.OnClickListener {
                            dialog?.dismiss()
                            // The first option only shows a tip when status is not 1; for a record
                            // with status 1 the dialog simply closes.
                            if (value?.status == 1) {
                                // 已翻译成功时不做提示
                            } else {
                                PopTip.show("当前文件未翻译成功.")
                            }
                        })
                        val delTran: LinearLayout? = v?.findViewById(R.id.lt_2) // 删除
                        delTran?.setOnClickListener(View.OnClickListener {
                            // The id is sent as text; when the request completes, the delState
                            // observer reloads the list.
                            viewModel.deleteLog(value?.id.toString()) // 删除翻译文件
                            dialog?.dismiss()
                        })
                    }
                })
            }
        }

    }

    private fun initClick() {
        // 返回按钮
        binding.titleLt.backIv.setOnClickListener {
            finish()
        }
        // 点击更多按钮
        binding.moreBt.setOnClickListener {
            ActivityUtil.startActivity(this, TranFileHisActivity::class.java, true)
        }
        // 点击选择语言
        binding.langBt.setOnClickListener {
            // The current pair is passed in as the initial selection, and each side is updated
            // separately through its own callback.
            TranSelectLanguageDialogUtils.showDialog(this, object :
                TranSelectLanguageDialogUtils.LanguageCallBack {
                override fun onSource(lang: LangBean) {
                    sourceLang = lang
                    binding.langBt.text = "${sourceLang.name}->${targetLang.name}"
                }

                override fun onTarget(lang: LangBean) {
                    targetLang = lang
                    binding.langBt.text = "${sourceLang.name}->${targetLang.name}"
                }
            }, sourceLang, targetLang)
        }
        // 上传文件
        binding.updataTv.setOnClickListener {
            openFilePicker()
        }
    }


    /**
     * 显示文件对话框
     * 用于展示文件上传/预览界面
     */
    fun showFileDialog(file: File) {
        // Each call builds a new bottom dialog around the given file, which only supplies the
        // displayed name; the translation request reads the uploaded path from the view model
        // instead.
        CustomDialog.show(object :
            OnBindView<CustomDialog>(R.layout.tran_file_main_dialog) {       // 绑定文件对话框布局
            override fun onBind(dialog: CustomDialog?, view: View?) {
                // 控件初始化
                val fileLt = view?.findViewById<RelativeLayout>(R.id.file_lt)   // 文件容器布局
                val fileName = view?.findViewById<TextView>(R.id.file_name)     // 文件名显示控件
                val delButton = view?.findViewById<ImageView>(R.id.file_del)    // 删除按钮
                val updataTv = view?.findViewById<TextView>(R.id.file_updata)   // 上传按钮
                // 文档语言选择
                val excLang = view?.findViewById<TextView>(R.id.exchange_bt)    // 语言交换按钮
                    ?.apply {
                        text = "${sourceLang.name}->${targetLang.name}"
                    }
                // 执行翻译
                val tranTv = view?.findViewById<TextView>(R.id.tran_bt)          // 翻译按钮
                // 设置源语言和目标语言
                excLang?.setOnClickListener {       // 语言交换点击事件
                    TranSelectLanguageDialogUtils.showDialog(
                        this@TranFileMainActivity,
                        object :
                            TranSelectLanguageDialogUtils.LanguageCallBack {
                            override fun onSource(lang: LangBean) {
                                sourceLang = lang
                                binding.langBt.text = "${sourceLang.name}->${targetLang.name}"
                                // excLang is captured from this onBind, so a change made here
                                // updates both the dialog label and the header button.
                                excLang.text = "${sourceLang.name}->${targetLang.name}"
                            }

                            override fun onTarget(lang: LangBean) {
                                targetLang = lang
                                binding.langBt.text = "${sourceLang.name}->${targetLang.name}"
                                excLang.text = "${sourceLang.name}->${targetLang.name}"
                            }
                        },
                        sourceLang, targetLang
                    )
                }

                // 显示文件容器并设置文件名
                fileLt?.visibility = View.VISIBLE
                fileName?.text = file.name
                // 隐藏上传按钮（因为已经选择了文件）
                updataTv?.visibility = View.GONE
                // 删除按钮点击事件处理
                delButton?.setOnClickListener {
                    // Removing the file resets the dialog's views and upFile only; the view
                    // model's uploaded path is left as it is.
                    fileLt?.visibility = View.GONE
                    fileName?.text = ""
                    updataTv?.visibility = View.VISIBLE
                    clearUpFile()
                }
                // 上传按钮点击事件：关闭对话框并重新选择文件
                updataTv?.setOnClickListener {
                    dialog?.dismiss()
                    openFilePicker()
                }
                // 执行翻译
                tranTv?.setOnClickListener {
                    // 获取文件名
                    val fileName = viewModel._filePathLiveData.value?.substringAfterLast('/')
                    // 发送翻译任务
                    val params = HashMap<String, Any?>().apply {
                        // The uploaded path doubles as file_url, and file_name is its tail after
                        // the last '/', so a path ending in docs/report.pdf gives report.pdf,
                        // while a path with no slash is used whole.
                        put("file_url", viewModel._filePathLiveData.value) // 上传后的文件路径
                        put("file_name", fileName)  // 文件名
                        put("source_lang", sourceLang.code) // 源语言代码
                        put("target_lang", targetLang.code) // 目标语言代码
                        put("type", "2")             // 翻译类型：2=文档翻译
                    }
                    // When the task is accepted, the sendMessageState observer reloads the history
                    // so the new task appears at the top.
                    viewModel.sendTask(params)
                    dialog?.dismiss()   // 关闭对话框
                }
            }
        })
            .setAlign(CustomDialog.ALIGN.BOTTOM) // 设置对话框在屏幕底部显示
            .setOnBackgroundMaskClickListener { dialog, v ->
                // 点击背景遮罩是否关闭对话框
                false
            }
    }

    private fun initView() {
        // 历史记录列表
        tranFileHisAdapter = TranFileHisAdapter(this)
        binding.hisRecy.layoutManager = LinearLayoutManager(this)
        binding.hisRecy.adapter = tranFileHisAdapter
        // 选择语言显示
        binding.langBt.text = "${sourceLang.name}->${targetLang.name}"
        // 标题
        binding.titleLt.titleTv.text = "文档翻译"
        binding.titleLt.titleTv.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    /**
     * 打开文档管理器选择文件
     */
    fun openFilePicker() {
        // The chooser opens only after the user agrees in the storage notice; the show, dismiss
        // and disagree callbacks do nothing.
        PermissionsNotificationDialog.showPermissionNotification(this, "storage", object :
            PermissionsNotificationDialog.PermissionsCallBack {
            override fun onShow() {
            }

            override fun onDismiss() {
            }

            override fun onAgreeCallBack() {
                openFilePickerWithSystem()
            }

            override fun onDisagreedCallBack() {
            }
        })
    }

    private fun openFileDialogWithDialogX() {
        openFilePickerWithSystem()
    }

    /**
     * 使用系统API打开文件选择器
     */
    private fun openFilePickerWithSystem() {
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "*/*"
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            
            filePickerLauncher.launch(Intent.createChooser(intent, "选择文档文件"))
        } catch (e: Exception) {
            // Any failure to launch the chooser is caught and reported with a short toast instead
            // of crashing.
            Toast.makeText(this, "无法打开文件选择器", Toast.LENGTH_SHORT).show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 处理选中的文件
     */
    private fun handleSelectedFile(uri: Uri) {
        // 将Uri转换为实际文件路径
        val filePath = getRealPathFromURI(uri)
        // Without a file system path the file cannot be read for upload, so the pick is dropped
        // after the toast.
        if (filePath == null) {
            Toast.makeText(this, "无法获取文件路径", Toast.LENGTH_SHORT).show()
            return
        }
        val file = File(filePath)
        if (!validateDocumentFileFormat(file)) {
            return
        }
        // upFile is set only after validation passes and before the upload starts, so the dialog
        // that follows shows this file's name.
        upFile = file
        viewModel.upFileChunks(upFile)
    }

    /**
     * 将Uri转换为实际文件路径
     */
    private fun getRealPathFromURI(uri: Uri): String? {
        // Resolution of the Uri into a path is left entirely to SimpleUriToPath; a null return
        // means no path was found.
        return SimpleUriToPath.getRealPath(this,uri)
    }

    /**
     * 验证文档文件格式是否支持
     */
    private fun validateDocumentFileFormat(file: File): Boolean {
        // Lowercasing makes the check case-insensitive, so Report.PDF matches ".pdf".
        val fileName = file.name.lowercase()
        val supportedExtensions = listOf(
            ".doc", ".docx", ".pdf", ".xls", ".xlsx", 
            ".ppt", ".pptx", ".txt", ".wps"
        )
        
        // The first matching extension decides the result, and the size is checked only for
        // supported formats, so an unsupported file gets the format message whatever its size.
        for (extension in supportedExtensions) {
            if (fileName.endsWith(extension)) {
                // 检查文件大小（限制为200MB）
                if (file.length() > 200 * 1024 * 1024) {
                    // The limit is 200 * 1024 * 1024 = 209,715,200 bytes; a file of exactly that
                    // size passes because the test is strictly greater than.
                    Toast.makeText(this, "文件大小超过限制，请上传200M以内的文档文件", Toast.LENGTH_LONG).show()
                    return false
                }
                return true
            }
        }
        
        // Reached only when no extension in the list matched the file name.
        Toast.makeText(this, "文件格式不支持，请上传doc、docx、pdf、xls、xlsx、ppt、pptx、txt、wps等文档文件", Toast.LENGTH_LONG).show()
        return false
    }
}
