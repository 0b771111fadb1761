/*
 * Keeps a CameraX preview and capture bound to this activity, and turns either a captured photo or
 * a gallery pick into a translation request. upImage resolves the URI to a file path and uploads
 * it. The upload URL arriving on _filePathLiveData starts the scan animation and sends a type 3
 * task with the current language codes. The result on sendMessageState stops the animation and
 * opens TranPhotoResultActivity. The language pair defaults to zh and en and changes only through
 * the language dialog.
 */
package com.rentenex.vvdig.ui.activity.translation

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTranslationPhotoBinding
import com.rentenex.vvdig.model.LangBean
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.utils.FileUtils
import com.rentenex.vvdig.utils.SimpleUriToPath
import com.rentenex.vvdig.utils.TranSelectLanguageDialogUtils
import com.rentenex.vvdig.viewModel.TranslationPhotoViewModel
import java.io.File

//拍照翻译：拍照或从相册选图，上传后翻译，结果交给 TranPhotoResultActivity
class TranslationPhotoActivity : BaseActivity() {
    lateinit var binding: ActivityTranslationPhotoBinding
    private val viewModel: TranslationPhotoViewModel by viewModels()
    /**
     * Null until the camera provider future completes and builds it; before then a shutter tap
     * does nothing.
     */
    private var imageCapture: ImageCapture? = null
    var sourceLang: LangBean = LangBean("zh", "中文")
    var targetLang: LangBean = LangBean("en", "英语")

    //相册选图
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { upImage(it) }
    }

    /**
     * Camera setup comes last. The shutter listener reads imageCapture only when tapped, so it
     * picks up the instance once the provider is ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTranslationPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).titleBarMarginTop(binding.titleLt.rlTitleBar).transparentStatusBar().statusBarDarkFont(false).init()
        initView()
        initCallBack()
        setupCamera()
    }

    private fun initView() {
        binding.titleLt.titleTv.text = "拍照翻译"
        binding.titleLt.titleTv.setTextColor(resources.getColor(R.color.white, null))
        binding.titleLt.rightTv.text = "历史记录"
        binding.titleLt.rightTv.setTextColor(resources.getColor(R.color.white, null))
        binding.titleLt.backIv.setOnClickListener { finish() }
        binding.titleLt.rightTv.setOnClickListener {
            ActivityUtil.startActivity(this, TranPhotoListActivity::class.java, true)
        }
        binding.exchange1.text = sourceLang.name
        binding.exchange2.text = targetLang.name
        binding.exchangeLt.setOnClickListener {
            // The dialog receives the current pair and reports each side separately, so picking
            // only a target keeps the source.
            TranSelectLanguageDialogUtils.showDialog(this, object : TranSelectLanguageDialogUtils.LanguageCallBack {
                override fun onSource(lang: LangBean) {
                    sourceLang = lang
                    binding.exchange1.text = lang.name
                }

                override fun onTarget(lang: LangBean) {
                    targetLang = lang
                    binding.exchange2.text = lang.name
                }
            }, sourceLang, targetLang)
        }
        // GetContent returns null when nothing is picked, and that case is ignored.
        binding.photoSelectLt.setOnClickListener { pickImage.launch("image/*") }
        binding.shutterButton.setOnClickListener {
            // The callback runs on the main executor, so it can show toasts and start the upload
            // directly; a null savedUri is dropped without notice.
            imageCapture?.takePicture(FileUtils.createPhotoFileOptions(this), ContextCompat.getMainExecutor(this),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        outputFileResults.savedUri?.let { upImage(it) }
                    }

                    override fun onError(exception: ImageCaptureException) {
                        Toast.makeText(this@TranslationPhotoActivity, "拍照失败", Toast.LENGTH_SHORT).show()
                    }
                })
        }
    }

    private fun initCallBack() {
        //图片上传完成后发起翻译
        viewModel._filePathLiveData.observe(this) { url ->
            binding.scanView.visibility = View.VISIBLE
            binding.scanView.startScan()
            // The map is built when the upload URL arrives, so it uses the language pair selected
            // at that moment, not at capture time.
            val map = HashMap<String, String>()
            map["file_url"] = url
            map["source_lang"] = sourceLang.code
            map["target_lang"] = targetLang.code
            map["type"] = "3"
            viewModel.sendTask(map)
        }
        viewModel.sendMessageState.observe(this) { bean ->
            binding.scanView.stopScan()
            binding.scanView.visibility = View.GONE
            // The result is passed under the key tase_bean, and the boolean flag goes to
            // ActivityUtil unchanged.
            ActivityUtil.startActivity(this, TranPhotoResultActivity::class.java, hashMapOf("tase_bean" to bean), true)
        }
    }

    private fun upImage(uri: Uri) {
        // Converts the content URI to a file path; when no path is found, the upload stops with a
        // toast.
        val path = SimpleUriToPath.getRealPath(this, uri)
        if (path == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.upFile(File(path))
    }

    private fun setupCamera() {
        // The provider arrives asynchronously, and the listener runs on the main executor once the
        // future completes.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build().also { it.surfaceProvider = binding.previewView.surfaceProvider }
                imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()
                // Unbinding first leaves only this preview and capture bound. Binding to this
                // activity's lifecycle lets CameraX start and stop the camera along with it.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
            } catch (e: Exception) {
                // Any failure is reported only as a toast that includes the exception message.
                Toast.makeText(this, "相机启动失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }, ContextCompat.getMainExecutor(this))
    }
}
