/*
 * Runs one screen that clones either a voice from an audio file or a model from a video file,
 * chosen by the "type" extra. The user picks a file through the system picker, enters a name
 * through a dialog and sets five filter fields through a filter dialog. handleSelectedAudio keeps
 * the picked file only once it resolves to an existing path of at most 50 MB. handleConfirm checks
 * every input in turn, maps the filter names to numeric codes and passes them to the view model's
 * save call for the current type. When the view model reports a save, the observer opens the next
 * screen and closes this one.
 */
package com.rentenex.vvdig.ui.activity.yuansheng

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityAudioCloneBinding
import com.rentenex.vvdig.dialog.EditeNameDialog
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.model.TextToAudioReq
import com.rentenex.vvdig.ui.activity.DigitalHumanVideoActivity
import com.rentenex.vvdig.ui.view.DarkFilterDialog
import com.rentenex.vvdig.ui.view.FilterCondition
import com.rentenex.vvdig.ui.view.PermissionsNotificationDialog
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.utils.SimpleUriToPath
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.viewModel.AudioCloneViewModel
import java.io.File

class AudioCloneActivity : BaseActivity() {
    private lateinit var binding: ActivityAudioCloneBinding
    private lateinit var viewModel: AudioCloneViewModel
    /**
     * Read once in onCreate. Any value other than "audio" selects the video texts, picker and save
     * call, including the "null" string that toString() gives when the extra is missing.
     */
    private lateinit var type: String
    private lateinit var dialog: EditeNameDialog
    
    // 筛选条件
    private var filterCondition = FilterCondition()

    // 选中的文件
    private var selectedFileName: String? = null
    /**
     * Set only after a picked file passes the path, existence and size checks. handleConfirm will
     * not go on while it is null.
     */
    private var file: File? = null

    // 文件选择器
    private lateinit var audioPickerLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioCloneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The provider is scoped to this activity, so the same view model and its LiveData are
        // returned while the activity instance is retained.
        viewModel = ViewModelProvider(this, ViewModelFactory.getInstance(application))[AudioCloneViewModel::class.java]
        type = intent.getStringExtra("type").toString()
        ImmersionBar.with(this)
            .transparentStatusBar()  // 透明状态栏
            .statusBarDarkFont(false) // 状态栏字体不使用深色
            .init()
        // initView must run before initClick, which sets the listener on the dialog that initView
        // creates; otherwise the lateinit access throws.
        initView()
        initClick()
        initObserver()

    }

    private fun initView() {
        dialog = EditeNameDialog(this@AudioCloneActivity)
        if (type == "audio") {
            binding.constraint.setBackgroundResource(R.mipmap.img_audio_clone)
            binding.titleTv.text = "音频克隆"
            binding.uploadHint1.text = "请上传音频文件,大小不能超过50M"
            binding.voiceNameIcon.setImageResource(R.mipmap.img_sound)
            binding.voiceNameLabel.text = "声音名称"
        } else {
            binding.constraint.setBackgroundResource(R.mipmap.img_video_clone)
            binding.titleTv.text = "数字人克隆"
            binding.uploadHint1.text = "请上传视频文件,大小不能超过50M"
            binding.voiceNameIcon.setImageResource(R.mipmap.img_model)
            binding.voiceNameLabel.text = "模特名称"
        }
    }

    private fun initClick() {
        // 初始化文件选择器
        audioPickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // A cancelled pick, or a result with no data URI, is ignored, and any earlier
                // selection stays in place.
                result.data?.data?.let { uri ->
                    handleSelectedAudio(uri)
                }
            }
        }
        dialog.setNameInterface(object : EditeNameDialog.NameInterface {
            override fun getName(name: String) {
                // handleConfirm later reads the name back from this label, so the label text is
                // the only copy of the entered name.
                binding.voiceNameValue.text = name
            }

        })

        binding.backIv.setOnClickListener {
            finish()
        }
        binding.llUp.setOnClickListener {
            selectAudioFile()
        }
        binding.voiceNameItem.setOnClickListener {
            dialog.show() }

        // All five rows open the same dialog, seeded with the current filterCondition, so one
        // dialog edits every field at once.
        binding.nationalityItem.setOnClickListener { showFilterDialog() }
        binding.genderItem.setOnClickListener { showFilterDialog() }
        binding.ageItem.setOnClickListener { showFilterDialog() }
        binding.professionItem.setOnClickListener { showFilterDialog() }
        binding.languageItem.setOnClickListener { showFilterDialog() }

        binding.confirmBtn.setOnClickListener {
            handleConfirm()
        }
    }

    private fun initObserver() {
        viewModel.uploadSuccessLiveData.observe(this) { uploadSuccess ->

        }
        // Any emitted value counts as a successful save; its content is not read.
        viewModel.saveSuccessLiveData.observe(this) { sendSuccess ->
            ToastUtils.showShort("保存成功")
            if (type == "audio") {
                // The audio branch passes a freshly built TextToAudioReq under the key
                // "text_audio".
                var textToAudioReq = TextToAudioReq()
                var map = HashMap<String, Any>()
                map["text_audio"] = textToAudioReq
                ActivityUtil.startActivity(
                    this@AudioCloneActivity,
                    TextToAudioSelectActivity::class.java,
                    map,
                    true
                )
            } else {
                ActivityUtil.startActivity(
                    this@AudioCloneActivity,
                    DigitalHumanVideoActivity::class.java,
                    true
                )
            }
            // Finishing here removes this form from the back stack, so pressing back on the next
            // screen does not return to it.
            finish()
        }

    }

    private fun selectAudioFile() {
        // The picker opens only after the storage permission notice is accepted. Declining,
        // showing and dismissing the notice all do nothing here.
        PermissionsNotificationDialog.showPermissionNotification(this@AudioCloneActivity, "storage", object :
            PermissionsNotificationDialog.PermissionsCallBack {
            override fun onAgreeCallBack() {
                // 创建音频文件选择Intent
                val intent = if (type == "audio") {
                    Intent(Intent.ACTION_GET_CONTENT).apply {
                        setType("audio/*")
                        addCategory(Intent.CATEGORY_OPENABLE)
                        // 可选：指定特定音频格式
                        putExtra(
                            Intent.EXTRA_MIME_TYPES, arrayOf(
                                "audio/mp3",
                                "audio/wav",
                                "audio/x-wav",
                                "audio/m4a"
                            )
                        )
                    }
                } else {
                    Intent(Intent.ACTION_GET_CONTENT).apply {
                        setType("video/*") // 设置视频类型过滤器
                        addCategory(Intent.CATEGORY_OPENABLE)
                        // 可选：指定特定视频格式
                        putExtra(
                            Intent.EXTRA_MIME_TYPES, arrayOf(
                                "video/mp4"
                            )
                        )
                    }
                }
                try {
                    // createChooser lets the user choose which app to pick with. If launching
                    // throws, for example because no app handles the intent, a toast is shown
                    // instead.
                    audioPickerLauncher.launch(Intent.createChooser(intent, if (type == "audio") "选择音频文件" else "选择视频文件"))
                } catch (e: Exception) {
                    ToastUtils.showShort("无法打开文件管理器")
                }
            }

            override fun onDisagreedCallBack() {
            }

            override fun onShow() {
            }

            override fun onDismiss() {
            }

        })
    }

    /**
     * Despite its name, it handles both audio and video picks. Every failure ends in a toast and
     * leaves the file field unchanged.
     */
    private fun handleSelectedAudio(uri: Uri) {
        try {
            // 获取文件路径
            val filePath = getRealPathFromURI(uri)
                ?: run {
                    ToastUtils.showShort("无法获取文件路径")
                    return
                }

            // 获取文件名
            selectedFileName = getFileName(uri)

            // 创建文件对象
            val file = File(filePath)
            if (!file.exists()) {
                ToastUtils.showShort("文件不存在")
                return
            }

            // 验证文件大小（限制50M）
            val fileSizeMB = file.length() / (1024 * 1024).toDouble()
            if (fileSizeMB > 50) {
                ToastUtils.showShort("文件大小不能超过50M")
                return
            }

            // 更新UI
            updateUploadUI()
            // The local val shadows the field, so the qualified name is needed to store the
            // checked file.
            this@AudioCloneActivity.file = file

        } catch (e: Exception) {
            ToastUtils.showShort("处理文件失败: ${e.message}")
        }
    }

    private fun getRealPathFromURI(uri: Uri): String? {
        return SimpleUriToPath.getRealPath(this, uri)
    }

    // 获取文件名
    private fun getFileName(uri: Uri): String? {
        var fileName: String? = null
        // Asks the provider for its display-name column. If the cursor is null or empty, or the
        // column is absent, the method falls back to the URI's last path segment, which can also
        // be null.
        val cursor = contentResolver.query(uri, null, null, null, null)
        // use closes the cursor even if reading it throws.
        cursor?.use {
            if (it.moveToFirst()) {
                val index = it.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                if (index != -1) {
                    fileName = it.getString(index)
                }
            }
        }
        return fileName ?: uri.lastPathSegment
    }

    // 更新上传UI
    private fun updateUploadUI() {
        // When no name could be found, the button keeps its previous text.
        selectedFileName?.let {
            binding.uploadBtn.text = it
        }
    }

    private fun showFilterDialog() {
        // On confirm the callback replaces filterCondition with the dialog's result and refreshes
        // all five labels from it.
        val filterDialog = DarkFilterDialog(this, filterCondition) { newCondition ->
            // 用户点击确定后的回调
            filterCondition = newCondition
            updateFilterUI()
        }
        filterDialog.show()
    }

    private fun updateFilterUI() {
        binding.nationalityValue.text = filterCondition.nationalityName
        binding.genderValue.text = filterCondition.genderName
        binding.ageValue.text = filterCondition.ageName
        binding.professionValue.text = filterCondition.professionName
        binding.languageValue.text = filterCondition.languageName
    }

    private fun handleConfirm() {
        // The checks run in a fixed order and stop at the first failure with a single toast: file
        // first, then name, then nationality, gender, age, profession and language.
        if (file == null) {
            if (type == "audio") {
                ToastUtils.showShort("请先上传音频文件")
            } else {
                ToastUtils.showShort("请先上传视频频文件")
            }
            return
        }

        val name = binding.voiceNameValue.text.toString().trim()
        // A label still reading "请输入" counts as no name entered.
        if (name.isEmpty() || name == "请输入") {
            ToastUtils.showShort(if (type == "audio") "请输入声音名称" else "请输入模特名称")
            return
        }

        // "全部" in any filter field means that field has not been chosen yet.
        if (filterCondition.nationalityName == "全部") {
            ToastUtils.showShort("请选择国籍")
            return
        }

        if (filterCondition.genderName == "全部") {
            ToastUtils.showShort("请选择性别")
            return
        }

        if (filterCondition.ageName == "全部") {
            ToastUtils.showShort("请选择年龄")
            return
        }

        if (filterCondition.professionName == "全部") {
            ToastUtils.showShort("请选择职业")
            return
        }

        if (filterCondition.languageName == "全部") {
            ToastUtils.showShort("请选择语言")
            return
        }
        // Nationality code: "国内" gives 1, and any other chosen value gives 2.
        var voiceCountry = 1
        if (filterCondition.nationalityName == "国内") {
            voiceCountry = 1
        } else {
            voiceCountry = 2
        }

        // Gender code: "女性" gives 1 and any other choice gives 2.
        var voiceGender = 1
        if (filterCondition.genderName == "女性") {
            voiceGender = 1
        } else {
            voiceGender = 2
        }

        // Age code: "青年" gives 1, "中年" 2 and "老年" 3; any other chosen value gives 4.
        var voiceAge = 1
        when (filterCondition.ageName) {
            "青年" -> voiceAge = 1
            "中年" -> voiceAge = 2
            "老年" -> voiceAge = 3
            else -> voiceAge = 4
        }

        // Profession code from 1 to 4 for the four listed names; any other chosen value gives 5,
        // so "教师" gives 1 and an unlisted profession gives 5.
        var voiceWork = 1
        when (filterCondition.professionName) {
            "教师" -> voiceWork = 1
            "律师" -> voiceWork = 2
            "志愿填报师" -> voiceWork = 3
            "普通主播" -> voiceWork = 4
            else -> voiceWork = 5
        }

        // Language code from 1 to 4 for the four listed languages; any other chosen value gives 5,
        // so "粤语" gives 3.
        var voiceLanguage = 1
        when (filterCondition.languageName) {
            "汉语" -> voiceLanguage = 1
            "英语" -> voiceLanguage = 2
            "粤语" -> voiceLanguage = 3
            "日语" -> voiceLanguage = 4
            else -> voiceLanguage = 5
        }

        // file!! cannot throw here, because the null case returned at the top and nothing in
        // between clears it. Both save calls take the same seven arguments in the same order, and
        // only the target method depends on type.
        if (type == "audio") {
            viewModel.saveVoiceInfo(
                name,
                voiceCountry,
                voiceGender,
                voiceAge,
                voiceWork,
                voiceLanguage,
                file!!
            )
        } else {
            viewModel.saveVideoInfo(
                name,
                voiceCountry,
                voiceGender,
                voiceAge,
                voiceWork,
                voiceLanguage,
                file!!
            )
        }
    }

}
