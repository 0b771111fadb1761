/*
 * Runs a CameraX preview and capture screen whose photos are cropped with uCrop and then either
 * uploaded through the view model or collected for batch cropping. A horizontal snapping list
 * under the preview picks the processing mode, and the centred entry becomes the title passed to
 * the next screen. Camera setup starts only after permission is granted. After that, setupCamera
 * can be re-run by the resolution popup, and each run unbinds and rebinds the preview and capture
 * use cases. Captured or picked images go through scanFileToGallery, uCrop, onActivityResult and
 * viewModel.upFile, and filePathLiveData then opens ImageParseActivity. The centred position,
 * title and type are shared by initParam, the scroll listeners and onActivityResultSuccess.
 */
package com.rentenex.vvdig.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.DocumentAdapter
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.callBack.AdapterCallBack
import com.rentenex.vvdig.databinding.ActivityCameraBinding
import com.rentenex.vvdig.dialog.DefinitionPopupWindow
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.model.Resolution
import com.rentenex.vvdig.ui.activity.image_word.CropImageActivity
import com.rentenex.vvdig.ui.activity.image_word.ImageParseActivity
import com.rentenex.vvdig.ui.activity.image_word.ImageToolActivity
import com.rentenex.vvdig.ui.view.TitleBar
import com.rentenex.vvdig.utils.FileUtils
import com.rentenex.vvdig.utils.PermissionUtils
import com.rentenex.vvdig.utils.StringUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.utils.UCropUtils
import com.rentenex.vvdig.viewModel.CameraViewModel
import com.yalantis.ucrop.UCrop

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.math.abs

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

/*
    相机拍立得
 */
class CameraActivity : BaseKtActivity<ActivityCameraBinding, CameraViewModel>() {
    /**
     * Set asynchronously inside setupCamera's future listener, so it stays null until the first
     * setup completes.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Holds the camera bound by the last setup; tap-to-focus reads its cameraControl, and a null
     * value makes taps only show the indicator.
     */
    private var camera: Camera? = null
    /**
     * Rebuilt on every setupCamera run; while it is null, capture taps and flash changes do
     * nothing to the camera.
     */
    private var imageCapture: ImageCapture? = null
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Starts at 1280x720, the same size the resolution popup maps its standard-definition label
     * to.
     */
    private var currentResolution: Resolution? = Resolution(1280, 720)
    /**
     * Created in initData; the shown code only creates it and does not use it.
     */
    private lateinit var cameraExecutor: ExecutorService
    private var isFlashOn=false
    private var isFrontCamera=false
    private lateinit var adapter:DocumentAdapter
    private lateinit var popupWindow: DefinitionPopupWindow
    /**
     * Adapter index of the centred list entry; initParam, the scroll listener and
     * onActivityResultSuccess overwrite it, and lists keep two blank entries at each end so real
     * entries start at index 2.
     */
    private var currentCenterPosition = 2 // Track the current centered item position

    /**
     * Selects the mode: -1 uses dataBeans, and any other value uses dataToolBeans.
     */
    private var type=-1
    /**
     * Sent as "title" or "type" to the next screen, and kept in step with the centred entry.
     */
    private var title:String=""
    /**
     * Makes onWindowFocusChanged scroll to the initial entry only on the first focus gain.
     */
    private var isInitialScrollDone = false // Track if initial scroll is done
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_camera
    // DataBinding 变量 ID
    override fun initVariableId(): Int = BR.cameraViewModel
    //初始化ViewModel 快捷使用DataBingding中绑定的ViewModel
    override fun initViewModel(): CameraViewModel {
        // The factory supplies the CameraViewModel; ViewModelProvider scoped to this activity
        // returns the same instance across configuration changes.
        val factory=ViewModelFactory.getInstance(application)
        return ViewModelProvider(this,factory).get(CameraViewModel::class.java)
    }
    override fun initParam() {
        super.initParam()
        // Reads the title and type that initData and initViewObservable later use.
        title=intent.getStringExtra("title").toString()
        type=intent.getIntExtra("type",-1)
        // Maps a tool title to its index in dataToolBeans; "图片转会议记录" maps to 4, where the list
        // itself shows "会议记录", and unknown titles fall back to 7.
        if (type!= -1){
            currentCenterPosition = when (title) {
                "试卷去手写" -> 2
                "新闻稿整理" -> 3
                "图片转会议记录" -> 4
                "课堂笔记整理" -> 6
                "手写" -> 5
                else -> 7
            }
        }else{
            // Document mode only tells Word apart from everything else: a title containing "word"
            // in any case centres index 2, and any other title centres index 3.
            if(title.contains(other = "Word",ignoreCase = true)){
                currentCenterPosition =2
            }else{
                currentCenterPosition =3
            }
        }
    }
    override fun initData() {
        super.initData()
        binding.titleBar.setTitle(title,R.color.white)
        // The popup hands back the chosen label, which becomes the button text and picks the new
        // resolution in restartCameraWithResolution.
        popupWindow = DefinitionPopupWindow(this@CameraActivity) { position ->
            popupWindow.dismiss()
            binding.btnSettings.text=position
            restartCameraWithResolution(position)
        }
        // The badge counts crop results collected in multiple-selection mode, as set in
        // onActivityResult.
        badge = QBadgeView(this).bindTarget(binding.abbreviateView)

        // 初始化相机线程池
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Camera setup runs only from the grant callback; declining closes the screen.
        PermissionUtils.checkRecordCameraPermission(this, object :
            PermissionUtils.PriDialogCallBack {
            override fun onCallBack() {
                setupCamera()
            }

            override fun onDisagreedCallBack() {
                finish()
            }
        })

        val snapHelper = LinearSnapHelper()

        binding.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Each entry is a fifth of the screen wide, so five entries fit and the centred one has
        // two neighbours on each side; for example, 1080 px gives 216 px entries.
        adapter = DocumentAdapter(this, getScreenWidth() / 5)
        binding.recycler.adapter = adapter
        // The list shown here must match the array that smoothScrollToPosition checks bounds
        // against, since both read the same type.
        if (type==-1){
            adapter.setList(dataBeans.toList())
        }else{
            adapter.setList(dataToolBeans.toList())
        }

        snapHelper.attachToRecyclerView(binding.recycler)

        // Add scroll listener to detect snapping and update text
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This fires on every scroll state change, including the programmatic scrolls started
            // below, and only a change of the centred index updates anything, so re-centring the
            // same entry does not loop.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Get the snapped item position based on center detection
                val newCenterPosition = findCenterItemPosition()
                if (newCenterPosition != -1 && newCenterPosition != currentCenterPosition) {
                    currentCenterPosition = newCenterPosition
                    if (type == -1) {
                        title = dataBeans[currentCenterPosition]
                        binding.titleBar.setTitle(dataBeans[currentCenterPosition], R.color.white)
                    } else {
                        // Index 4 takes its title from the string that initParam and
                        // onActivityResultSuccess map back to 4, not from the list label.
                        if (currentCenterPosition == 4) {
                            title = "图片转会议记录"
                            binding.titleBar.setTitle("图片转会议记录", R.color.white)
                        } else {
                            title = dataToolBeans[currentCenterPosition]
                            binding.titleBar.setTitle(dataToolBeans[currentCenterPosition], R.color.white)
                        }
                    }

                    // Center the target item
                    smoothScrollToPosition(newCenterPosition)

                    // Update adapter for visible items
                    adapter.setCenteredPosition(newCenterPosition)
                }
            }
        })

        // A tap centres the tapped entry; the scroll listener then updates the title once the
        // entry is closest to the centre.
        adapter.setCallBack(object :AdapterCallBack{
            override fun onItemClick(position: Int) {
                smoothScrollToPosition(position)
                adapter.setCenteredPosition(position)
            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.titleBar.setBackListener(object :TitleBar.BackListener{
            override fun onBackListener() {
                finish()
            }
        })

        binding.btnFlash.setOnClickListener {
            isFlashOn = !isFlashOn
            // Setting the mode has no effect before the camera has been set up, because
            // imageCapture is still null. The flag still flips, and setup applies it when the
            // capture use case is built. The icon shows the action the next tap will take, not the
            // current state.
            imageCapture?.flashMode = if (isFlashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
            binding.btnFlash.setImageResource(if (isFlashOn) R.mipmap.ic_flash_off else R.mipmap.ic_flash_on)
            ToastUtils.showShort(if (isFlashOn) "闪光灯已打开" else "闪光灯已关闭")
        }

        // The popup is anchored below rl1; its selection callback is wired in initData.
        binding.btnSettings.setOnClickListener {
            popupWindow.showBelow(binding.rl1)
        }

        binding.tvTool.setOnClickListener {
            val bundle=Bundle()
            // Tells ImageToolActivity which mode this screen is in, based on whether type is -1.
            if (type==-1){
                bundle.putString("type","文档")
            }else{
                bundle.putString("type","图片")
            }
            startResultActivity(ImageToolActivity::class.java,bundle)
        }

        binding.btnCapture.setOnClickListener {
            imageCapture?.apply {
                // The photo is written to the file options from FileUtils, and the callbacks run
                // on the main thread so they can touch views and start uCrop.
                takePicture(FileUtils.createPhotoFileOptions(context = this@CameraActivity), ContextCompat.getMainExecutor(this@CameraActivity),
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            // A missing saved Uri is ignored silently; otherwise the path goes on
                            // to gallery scanning and cropping.
                            outputFileResults.savedUri?.let { scanFileToGallery(it) }
                        }
                        override fun onError(exception: ImageCaptureException) {
                            Toast.makeText(this@CameraActivity, "拍照失败", Toast.LENGTH_SHORT).show()
                        }
                    })
                // The white flash plays as soon as the capture is requested, without waiting for
                // the save callback.
                showCaptureAnimation()
            }
        }

        binding.btnGallery.setOnClickListener {
            // In multiple mode, all picked paths go to CropImageActivity with the current title;
            // in single mode, only the first path is uploaded directly.
            UCropUtils.pictureOpen(this@CameraActivity,isMultiple,!isMultiple) { isOk, data ->
                if (isOk) {
                    if (isMultiple){
                        val bundle=Bundle()
                        bundle.putStringArrayList("paths",ArrayList(data))
                        bundle.putString("title",title)
                        startActivity(CropImageActivity::class.java,bundle)
                    }else{
                        viewModel.upFile(File(data[0]))
                    }
                }
            }
        }

        viewModel.filePathLiveData.observe(this){
            Log.d("filePathLiveData", "initViewObservable: $it")
            // Each emitted path opens the parse screen on its own, with the current title passed
            // under the key "type".
            val paths= arrayListOf(it)
            val bundle=Bundle()
            bundle.putStringArrayList("paths",paths)
            bundle.putString("type",title)
            startActivity(ImageParseActivity::class.java,bundle)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The scroll is posted so it runs after layout, when the list has a width and
        // findViewByPosition can return views for the centring maths.
        if (hasFocus &&! isInitialScrollDone) {
            //获取当前窗口焦点,设置数据&滚动位置
            isInitialScrollDone = true
            binding.recycler.post {
                adapter.setCenteredPosition(currentCenterPosition)
                smoothScrollToPosition(currentCenterPosition)
            }
        }
    }

    /**
     * Index 0, 1, 4 and 5 are blank padding, so only index 2 and 3 are real document modes.
     */
    private val dataBeans = arrayOf(
        "", "", "图片转Word", "图片转PDF", "", ""
    )

    /**
     * Index 2 to 7 are real tool modes, padded by two blanks at each end so index 2 and 7 can both
     * reach the centre.
     */
    private val dataToolBeans = arrayOf(
        "", "",
        "试卷去手写",
        "新闻稿整理",
        "会议记录",
        "手写",
        "课堂笔记整理",
        "材料去手写",
        "",
        ""
    )

    fun setupCamera() {
        // Getting the provider is asynchronous; everything below runs in the listener on the main
        // executor once the future completes.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            try {
                cameraProvider = cameraProviderFuture.get()

                // 配置分辨率选择器
                val resolutionSelector = createResolutionSelector(currentResolution)

                // 配置相机参数
                val preview = Preview.Builder()
                    .setResolutionSelector(resolutionSelector)
                    .setTargetRotation(binding.previewView.display.rotation)
                    .build()
                    .also { it.surfaceProvider = binding.previewView.surfaceProvider }

                // Flash mode comes from isFlashOn here, so a flash toggle made before setup, or
                // before a resolution restart, still takes effect.
                imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY) // 低延迟模式
                    .setFlashMode(if (isFlashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF)
                    .setTargetRotation(binding.previewView.display.rotation)
                    .build()

                // 绑定相机到生命周期
                cameraSelector = if (isFrontCamera) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA

                // 先解绑所有用例再重新绑定
                cameraProvider?.unbindAll()
                // unbindAll just above runs first, so repeated setups replace the old preview and
                // capture use cases instead of adding to them.
                camera = cameraProvider?.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture
                )
                // The touch listener is attached again on each setup; it reads the camera field at
                // tap time, so it always uses the latest binding.
                setupFocusAndMetering()
            } catch (e: Exception) {
                // Any failure in getting the provider, building the use cases or binding them is
                // shown as a toast, and the old use cases stay unbound.
                Toast.makeText(this, "相机启动失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * restartCameraWithResolution picks one entry from this list by height alone, so each height
     * must appear only once.
     */
    private val defaultResolutions = listOf(
        Resolution(640, 480),
        Resolution(1280, 720), // 标清
        Resolution(1920, 1080),// 高清
        Resolution(3840, 2160) // 超清
    )
    // 按所选清晰度重建预览
    private fun restartCameraWithResolution(resolution: String) {
        // Example: the label "高清" matches height 1080 and selects 1920x1080; any label that is not
        // one of the three named ones gets 640x480.
        try {
            // 1. 解绑所有已绑定的用例
            cameraProvider?.unbindAll()

            // 2. 重新配置分辨率
            currentResolution = when {
                StringUtils.equals("超清", resolution) -> defaultResolutions.first { it.height == 2160 }
                StringUtils.equals("高清", resolution) -> defaultResolutions.first { it.height == 1080 }
                StringUtils.equals("标清", resolution) -> defaultResolutions.first { it.height == 720 }
                else -> defaultResolutions.first { it.height == 480 }
            }

            // 3. 重新启动相机
            setupCamera()

            // setupCamera only registers a listener and returns, so this toast appears before the
            // camera has actually restarted.
            ToastUtils.showShort("已切换至${resolution}")
        } catch (e: Exception) {
            ToastUtils.showShort("切换失败: ${e.message}")
        }
    }

    // 分辨率选择器（优先16:9）
    private fun createResolutionSelector(resolution: Resolution?): ResolutionSelector {
        // The requested size is a target, not a promise: CameraX takes the closest larger
        // supported size and otherwise the closest smaller one, preferring 16:9. A null resolution
        // defaults to 1920x1080.
        return resolution?.let {
            ResolutionSelector.Builder()
                .setResolutionStrategy(
                    ResolutionStrategy(
                        Size(it.with, it.height),
                        ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER
                    )
                )
                .setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY)
                .build()
        } ?: ResolutionSelector.Builder()
            .setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY)
            .setResolutionStrategy(
                ResolutionStrategy(
                    Size(1920, 1080),
                    ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER
                )
            )
            .build()
    }

    private fun setupFocusAndMetering() {
        // Coordinates come in the preview view's own space, which meteringPointFactory converts
        // into sensor metering points.
        binding.previewView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val factory = binding.previewView.meteringPointFactory
                val point = factory.createPoint(event.x, event.y)

                // 使用触摸坐标创建测光点
                val action = FocusMeteringAction.Builder(
                    point,
                    FocusMeteringAction.FLAG_AF
                ).build()

                // FLAG_AF limits the action to autofocus; with no bound camera, the safe call
                // skips focusing.
                camera?.cameraControl?.startFocusAndMetering(action)

                // 对焦指示器按偏移量下移显示
                val offsetYPx = resources.getDimensionPixelSize(R.dimen.dp_150)
                // Only the vertical position is shifted, by the dp_150 dimension, before drawing
                // the indicator.
                showFocusIndicator(event.x, event.y+offsetYPx)
            }
            // Returning true consumes every touch event on the preview, not only ACTION_DOWN.
            true
        }
    }

    /**
     * 显示对焦动画
     */
    private fun showFocusIndicator(x: Float, y: Float) {
        binding.focusIndicator.visibility = View.VISIBLE
        // Subtracting half the size centres the indicator on the point; for example, a 100 px wide
        // indicator at x=300 gets a left edge of 250.
        binding.focusIndicator.x = x - binding.focusIndicator.width / 2
        binding.focusIndicator.y = y - binding.focusIndicator.height / 2
        // Each tap posts its own hide after three seconds; earlier posts are not removed.
        binding.previewView.postDelayed({
            binding.focusIndicator.visibility = View.INVISIBLE
        }, 3000)
    }

    /**
     * 处理拍摄图像保存后的扫描
     */
    fun scanFileToGallery(uri: Uri) {
        try {
            // 根据Uri获取文件路径
            val filePath=FileUtils.getRealPathFromUri(uri,this)
            // The callback gives a Uri for the saved image, and that Uri becomes the crop source.
            // The crop output goes to a new timestamped file in the cache directory, such as
            // cropped_<millis>.jpg.
            if (filePath!=null){
                FileUtils.scanCroppedImageToGallery(filePath,this) { success, uri, errorMessage ->
                    if (success && uri != null) {
                        val filepath=cacheDir.absolutePath
                        val fileName="cropped_${System.currentTimeMillis()}.jpg"
                        val destinationUri= Uri.fromFile(File(filepath,fileName))
                        //打开裁剪
                        UCropUtils.openCrop(this,uri,destinationUri)
                    }else{
                        ToastUtils.showShort("保存失败")
                    }
                }
            }else{
                Log.e("CameraActivity", "扫描失败")
            }
        } catch (e: Exception) {
            Log.e("CameraActivity", "扫描失败", e)
        }
    }

    /**
     * In multiple mode, crop output paths collect here, and the badge shows how many there are.
     */
    private var imagePaths = ArrayList<String>()
    private var isMultiple=false
    private lateinit var badge: Badge
    /**
     * Handles only uCrop results. A null Intent is replaced by an empty one so that
     * UCrop.getOutput and getError always get an argument.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            UCrop.REQUEST_CROP -> {
                if (resultCode == RESULT_OK) {
                    val resultUri = UCrop.getOutput(data?:Intent())
                    if (resultUri != null) {
                        val resultUriStr=resultUri.path
                        // An output Uri without a path counts as a missing file.
                        if (resultUriStr!=null&&resultUriStr.isNotEmpty()){
                            // Single mode uploads right away and keeps the gallery button visible.
                            // Multiple mode hides the button, shows the thumbnail area and adds
                            // one to the badge count.
                            if (!isMultiple){
                                binding.btnGallery.visibility=View.VISIBLE
                                binding.abbreviateLt.visibility=View.GONE
                                viewModel.upFile(File(resultUriStr))
                            }else{
                                binding.btnGallery.visibility=View.GONE
                                binding.abbreviateLt.visibility=View.VISIBLE
                                imagePaths.add(resultUriStr)
                                badge.setBadgeNumber(imagePaths.size)
                            }
                        }else{
                            ToastUtils.showShort("裁剪文件不存在")
                        }
                    }
                }else if (resultCode== UCrop.RESULT_ERROR){
                    // Other result codes, such as cancel, fall through with no message.
                    val throwable= UCrop.getError(data?: Intent())
                    ToastUtils.showShort("裁剪错误${throwable?.message}")
                }
            }
        }
    }

    override fun onActivityResultSuccess(data: Intent?) {
        super.onActivityResultSuccess(data)
        // Returned data switches the mode: a missing or -1 type goes back to document mode and the
        // document list.
        type= data?.getIntExtra("type",-1)?:-1
        // The returned title replaces the current one; it is read before the list swap below, and
        // the index below is derived from it.
        title= data?.getStringExtra("title").toString()
        if (type!= -1){
            adapter.setList(dataToolBeans.toList())
            // This is the same mapping as initParam.
            currentCenterPosition = when (title) {
                "试卷去手写" -> 2
                "新闻稿整理" -> 3
                "图片转会议记录" -> 4
                "手写" -> 5
                "课堂笔记整理" -> 6
                else -> 7
            }
        }else{
            adapter.setList(dataBeans.toList())
            // Document mode compares exactly against "图片转Word" here, while initParam uses a
            // case-insensitive contains check.
            currentCenterPosition=if (title!="图片转Word") 3 else 2
        }
        // Posted so the swapped list is laid out before the centring offset is measured.
        binding.recycler.post {
            adapter.setCenteredPosition(currentCenterPosition)
            smoothScrollToPosition(currentCenterPosition)
        }
    }

    private fun showCaptureAnimation() {
        // Resets alpha each time so back-to-back captures replay the full 200 ms fade, after which
        // the view is removed from layout.
        binding.flashView.visibility = View.VISIBLE
        binding.flashView.alpha = 1f
        binding.flashView.animate()
            .alpha(0f)
            .setDuration(200)
            .withEndAction {
                binding.flashView.visibility = View.GONE
            }
            .start()
    }

    /**
     * Feeds the item width used in initData.
     */
    private fun getScreenWidth(): Int {
        val displayMetrics = resources.displayMetrics
        return displayMetrics.widthPixels
    }

    // 查找最靠近中心的项
    private fun findCenterItemPosition(): Int {
        // Uses the list's own width, so the centre is in the same coordinates as each child's left
        // edge. Example: a width of 1080 gives 540, and a 216 px child at left 432 has distance 0.
        val centerX = binding.recycler.width / 2 // 直接获取RecyclerView中心点

        val layoutManager = binding.recycler.layoutManager as? LinearLayoutManager
        // Stays NO_POSITION (-1) when no child view is laid out; the scroll listener treats -1 as
        // no change.
        var closestPosition = RecyclerView.NO_POSITION
        var minDistance = Int.MAX_VALUE

        // 遍历可见项
        layoutManager?.let { manager ->
            val first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()

            for (i in first..last) {
                // Positions reported visible can still lack a view during layout changes; those
                // are skipped.
                val view = manager.findViewByPosition(i) ?: continue
                val childCenter = view.left + view.width / 2
                val distance = abs(childCenter - centerX)

                // Strict less-than means that on a tie, the leftmost of the equally close children
                // wins.
                if (distance < minDistance) {
                    minDistance = distance
                    closestPosition = i
                }
            }
        }
        return closestPosition
    }

    // Unified smooth scroll method
    private fun smoothScrollToPosition(position: Int) {
        // Bounds come from the array for the current type, matching the list set into the adapter.
        val isEmpty = if (type == -1) {
            position < 0 || position >= dataBeans.size
        } else {
            position < 0 || position >= dataToolBeans.size
        }
        if (isEmpty) return

        val layoutManager = binding.recycler.layoutManager as? LinearLayoutManager
        val targetView = layoutManager?.findViewByPosition(position)

        if (targetView != null) {
            // Calculate the scroll offset to center the view
            val recyclerWidth = binding.recycler.width
            val viewWidth = targetView.width
            // Centring offset example: with a 1080 px list and a 216 px view, the offset is 432; a
            // view at left 648 scrolls by 216, and a negative result scrolls left.
            val scrollOffset = (recyclerWidth - viewWidth) / 2
            val targetScrollX = targetView.left - scrollOffset

            // Scroll to the calculated position
            binding.recycler.smoothScrollBy(targetScrollX, 0)
        } else {
            // If view is not visible, scroll to position and then adjust
            binding.recycler.smoothScrollToPosition(position)

            // Add listener to adjust after scroll completes
            binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The one-shot listener removes itself on the first idle state even if the
                    // view is still not found, so listeners do not pile up across calls.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Scroll completed, now adjust to center
                        val targetView = layoutManager?.findViewByPosition(position)
                        if (targetView != null) {
                            val recyclerWidth = recyclerView.width
                            val viewWidth = targetView.width
                            val scrollOffset = (recyclerWidth - viewWidth) / 2
                            val targetScrollX = targetView.left - scrollOffset
                            recyclerView.smoothScrollBy(targetScrollX, 0)
                        }
                        recyclerView.removeOnScrollListener(this)
                    }
                }
            })
        }
    }
}
