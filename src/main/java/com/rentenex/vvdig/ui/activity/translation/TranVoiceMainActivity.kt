/*
 * Shows the user's audio translation records in a list, lets them pick a local audio file to
 * upload, and downloads or deletes existing records. onCreate builds the view, the adapter and the
 * ViewModel observers, then asks the ViewModel for the list, whose LiveData result fills the
 * adapter. Item taps open a detail screen by record type, and the delete path reloads the list
 * through delState. A bus event with code 88 also triggers a reload. Picking a file runs through a
 * permission prompt, the system chooser, path resolution and format and size checks before it
 * hands the path to the upload screen.
 */
package com.rentenex.vvdig.ui.activity.translation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.config.BaseConfig
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.TranVoiceListAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTranVoiceMainBinding
import com.rentenex.vvdig.event.TranVoiceEventbus
import com.rentenex.vvdig.manager.ActivityStackManager
import com.rentenex.vvdig.model.Data
import com.rentenex.vvdig.ui.view.PermissionsNotificationDialog
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.utils.DownloadListener
import com.rentenex.vvdig.utils.FileDownloader
import com.rentenex.vvdig.utils.SimpleUriToPath
import com.rentenex.vvdig.viewModel.TranVoiceMainViewModel
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.HashMap

class TranVoiceMainActivity : BaseActivity() {

    lateinit var binding : ActivityTranVoiceMainBinding
    lateinit var tranVoiceListAdapter: TranVoiceListAdapter
    /**
     * Activity-scoped ViewModel; its translationList and deleteLog results arrive through the
     * LiveData fields observed in initCallBack.
     */
    private val viewModel: TranVoiceMainViewModel by viewModels()
    /**
     * Has to be registered in onCreate, before the activity starts, because
     * registerForActivityResult rejects registration after that point; openFilePickerWithSystem
     * launches it.
     */
    private lateinit var audioPickerLauncher: ActivityResultLauncher<Intent>
    
    companion object {
        private const val REQUEST_PICK_FILE = 100
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds this activity to the shared stack manager so it can be tracked alongside the other
        // open screens.
        ActivityStackManager.addActivity(this)
        binding = ActivityTranVoiceMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 注册文件选择结果处理器
        audioPickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled pick or a result with no URI is ignored without any message.
                result.data?.data?.let { uri ->
                    handleSelectedAudio(uri)
                }
            }
        }
        //透明状态栏
        ImmersionBar.with(this).titleBarMarginTop(binding.titleLt.rlTitleBar).transparentStatusBar()
            .statusBarDarkFont(false).init()
        // The order matters: initView creates the lateinit adapter, which initCallBack then
        // configures, so swapping them would throw on first access; initData runs last, once the
        // observers exist.
        initView()
        initClick()
        initCallBack()
        initData()
    }

    private fun initData() {
        val map: HashMap<String, Any> = HashMap()
        // The type filter is sent as one comma-separated string, not as a list.
        map["type"] = "4,6"
        // Loads the first page; the result is delivered asynchronously through tranListStatu.
        viewModel.translationList(true, map, 5)
    }

    private fun initCallBack() {
        tranVoiceListAdapter.onClickListener = object : TranVoiceListAdapter.OnClickListener {
            override fun onDelClick(value: Data?) {
                BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.tran_voice_list_dialog) {
                    override fun onBind(dialog: BottomDialog?, v: View?) {
                        v?.findViewById<LinearLayout>(R.id.lt_1)?.setOnClickListener {
                            dialog?.dismiss()
                            // Only records whose status is 1 can be downloaded; any other status,
                            // or a null record, shows a tip instead.
                            if (value?.status == 1) {

                                // If the record has no file name, the current epoch milliseconds
                                // become the saved name, for example "1700000000000".
                                downloadSimple(value.file_url ?: "https://files.example/", value.file_name ?: System.currentTimeMillis().toString())

                            } else {
                                PopTip.show("当前文件未翻译成功.")
                            }
                        }
                        v?.findViewById<LinearLayout>(R.id.lt_2)?.setOnClickListener {
                            dialog?.dismiss()
                            // The delete request is sent only after this confirmation; cancelling
                            // just closes the dialog.
                            MessageDialog.show("确认删除？", "确定要删除这条音频翻译记录吗？", "确定", "取消")
                                .setOkButton { baseDialog, v ->
                                    viewModel.deleteLog(value?.id.toString())
                                    baseDialog.dismiss()
                                    false
                                }
                                .setCancelButton { baseDialog, v ->
                                    baseDialog.dismiss()
                                    false
                                }
                        }
                    }
                })
            }

            override fun onClick(value: Data?) {
                var intent: Intent
                // Records of type 6 open the play screen, and every other type, including a null
                // record, opens the file result screen, both receiving the record id as "log_id".
                if (value?.type == 6){
                    intent = Intent(this@TranVoiceMainActivity, TranVoicePlayActivity::class.java)
                } else {
                    intent = Intent(this@TranVoiceMainActivity, TranFileResultActivity::class.java)
                }
                intent.putExtra("log_id", value?.id)
                startActivity(intent)
            }
        }
        //删除回调监听
        viewModel.delState.observe(this){ it ->
            initData()
        }
        //数据回调监听
        viewModel.tranListStatu.observe(this){
            // A null response or null data list clears the adapter instead of leaving stale rows.
            tranVoiceListAdapter.setList(it?.data?.toMutableList() ?: mutableListOf())
            // The empty placeholder is driven by the adapter's count after setList, so it always
            // matches what is displayed.
            if (tranVoiceListAdapter.itemCount > 0){
                binding.emptyLt.emptyView.visibility = View.GONE
            } else {
                binding.emptyLt.emptyView.visibility = View.VISIBLE
            }
        }
    }

    private fun initClick() {
        //上传
        binding.updataTv.setOnClickListener{
            openFilePicker()
        }
        //更多
        binding.moreBt.setOnClickListener{
            ActivityUtil.startActivity(this,TranVoiceListActivity::class.java,true)
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun initView() {
        binding.titleLt.backIv.setOnClickListener{finish()}
        binding.titleLt.titleTv.setTextColor(resources.getColor(R.color.white))
        binding.titleLt.titleTv.text = "音频翻译"

        tranVoiceListAdapter = TranVoiceListAdapter(this)
        binding.hisRecy.layoutManager = LinearLayoutManager(this)
        binding.hisRecy.adapter = tranVoiceListAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
    
    /**
     * 处理选择的音频文件
     */
    private fun handleSelectedAudio(uri: Uri) {
        // 获取文件路径
        val filePath = getRealPathFromURI(uri)
        // A URI that SimpleUriToPath cannot map to a file path stops here with a toast.
        if (filePath != null) {
            val file = File(filePath)
            // validateAudioFileFormat shows its own toast on failure, so nothing more is reported
            // here.
            if (validateAudioFileFormat(file)) {
                // 启动上传页面
                val map = hashMapOf<String, Any>()
                // The upload screen receives the absolute path under the "path" key.
                map["path"] = filePath
                ActivityUtil.startActivity(
                    this@TranVoiceMainActivity,
                    TranVoiceUpdataActivity::class.java,
                    map,
                    true
                )
            }
        } else {
            Toast.makeText(this, "无法获取文件路径", Toast.LENGTH_SHORT).show()
        }
    }
    
    /**
     * 从URI获取真实文件路径
     */
    private fun getRealPathFromURI(uri: Uri): String? {
        return SimpleUriToPath.getRealPath(this, uri)
    }
    
    /**
     * 验证音频文件格式
     */
    private fun validateAudioFileFormat(file: File): Boolean {
        // Lowercasing lets "Song.MP3" match ".mp3"; only the extension is checked, not the file
        // contents.
        val fileName = file.name.lowercase()
        val supportedFormats = listOf(".mp3", ".wav", ".aac", ".m4a", ".ogg", ".flac", ".wma")
        
        val isSupported = supportedFormats.any { fileName.endsWith(it) }
        
        if (!isSupported) {
            Toast.makeText(
                this, 
                "文件格式不支持，请上传mp3、wav、aac、m4a、ogg、flac、wma等音频文件", 
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        
        // 检查文件大小 (限制200MB)
        val maxSize = 200 * 1024 * 1024 // 200MB
        // A file of exactly 209,715,200 bytes passes, and one byte more is rejected.
        if (file.length() > maxSize) {
            Toast.makeText(
                this, 
                "文件大小超过限制，请上传200M以内的音频文件", 
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        
        return true
    }
    
    /**
     * 提示存储权限后打开文件选择
     */
    fun openFilePicker() {
        // The system picker opens only when the user agrees in the storage notice; declining or
        // dismissing does nothing.
        PermissionsNotificationDialog.showPermissionNotification(this,"storage",object : PermissionsNotificationDialog.PermissionsCallBack{
            override fun onAgreeCallBack() {
                openFilePickerWithSystem()
            }

            override fun onDisagreedCallBack() {

            }

            override fun onDismiss() {

            }

            override fun onShow() {

            }
        })
    }
    
    /**
     * 打开系统文件选择器
     */
    private fun openFileDialogWithDialogX() {
               openFilePickerWithSystem()
    }

    /**
     * 使用系统文件选择器选择音频文件
     */
    private fun openFilePickerWithSystem() {
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "audio/*"  // 主要类型是音频文件
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            // Wrapping the intent in a chooser lets the user pick the provider app; any launch
            // failure is caught and shown as a toast.
            audioPickerLauncher.launch(Intent.createChooser(intent, "选择音频文件"))
        } catch (e: Exception) {
            Toast.makeText(this, "无法打开文件选择器", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Delivered on the main thread, so initData can touch the ViewModel directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: TranVoiceEventbus?) {
        // Only events with code 88 reload the list; any other code or a null event is ignored.
        if (messageEvent?.code == 88) {
            initData()
        }
    }

    /**
     * 将相对路径转换为完整的文件路径
     * @param url 相对路径，如 "/uploads/audio1.wav"
     * @param baseUrl 基础URL
     * @return 完整的文件路径
     */
    fun getFilePath(url: String, baseUrl: String = BaseConfig.baseUrl): String {
        //如果已经是完整路径，直接返回
        if (url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)) {
            return url
        }

        //处理相对路径
        return if (url.startsWith("/")) {
            //去除末尾可能存在的斜杠
            val cleanBaseUrl = baseUrl.removeSuffix("/")
            "$cleanBaseUrl$url"
        } else {
            //确保baseUrl以斜杠结尾
            val cleanBaseUrl = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
            "$cleanBaseUrl$url"
        }
    }

    fun downloadSimple(file_url: String, file_name: String){
        // Files are stored under the app-specific external files directory, in a Downloads
        // subfolder.
        val downloadDir = File(getExternalFilesDir(null).toString() + "/Downloads/")
        val saveFile = File(downloadDir, file_name)
        // Comparing canonical paths rejects names that resolve outside downloadDir, such as
        // "../x.wav", before any download begins.
        if (!saveFile.canonicalPath.startsWith(downloadDir.canonicalPath + File.separator)) {
            PopTip.show("错误: 文件名无效")
            return
        }
        val savePath = saveFile.path
        // The wait dialog is shown before the download starts, with 0% progress.
        runOnUiThread {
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

                // Each progress callback shows the same WaitDialog again with the new percentage,
                // which updates its text rather than stacking dialogs.
                override fun onProgress(progress: Int, downloaded: Long, total: Long) {
                    runOnUiThread {
                        WaitDialog.show("进度: $progress%")
                    }
                    println("进度: $progress%")
                }

                // Completion and error both close the wait dialog and then show a tip, so it never
                // stays open after the download ends.
                override fun onCompleted(file: File) {
                    WaitDialog.dismiss()
                    PopTip.show("下载完成: ${file.path}")
                }

                override fun onError(error: String) {
                    WaitDialog.dismiss()
                    PopTip.show("错误: $error")
                }

                override fun onPause() {
                }

                override fun onCancel() {
                }
            }
        )
    }
}
