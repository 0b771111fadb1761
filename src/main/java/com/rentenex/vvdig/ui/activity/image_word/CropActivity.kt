/*
 * Shows each image path received in the intent as a page with a crop view, then crops every page
 * on a worker thread and opens DocumentEditActivity with the resulting cache file paths. The
 * adapter records each bound ViewHolder in holderMap by position. preloadAllImages walks through
 * every page so that map gets filled. When "完成" is tapped, doOcrAndGo looks up each position in
 * holderMap. Where there is no holder, or cropping or saving fails, it copies the original file
 * instead, so each image still yields one output path.
 */
package com.rentenex.vvdig.ui.activity.image_word

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityCropBinding
import com.rentenex.vvdig.databinding.ItemCropImageBinding
import com.rentenex.vvdig.ui.activity.DocumentEditActivity
import com.rentenex.vvdig.ui.view.TitleBar
import com.rentenex.vvdig.utils.BitmapUtils
import com.rentenex.vvdig.utils.ToastUtils
import java.io.File
import me.pqpo.smartcropperlib.callBack.DragCallBack

class CropActivity : BaseActivity() {

    /**
     * Not private because the inner adapter reads it to turn pager swiping off and on during crop
     * drags.
     */
    lateinit var binding: ActivityCropBinding

    private lateinit var cropImageAdapter: CropImageAdapter
    /**
     * Set once in onCreate and shared by the pager indicator, the navigation buttons, the adapter
     * and doOcrAndGo.
     */
    private lateinit var imagePaths: List<String>

    companion object {
        const val KEY_IMAGE_PATHS = "key_image_paths"
        // The paths travel as a String ArrayList extra under KEY_IMAGE_PATHS, which onCreate reads
        // back.
        fun start(ctx: Context, paths: ArrayList<String>) {
            val intent = Intent(ctx, CropActivity::class.java).apply {
                putStringArrayListExtra(KEY_IMAGE_PATHS, paths)
            }
            ctx.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCropBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 状态栏全屏+标题栏
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            titleBarMarginTop(binding.titleBar)
            statusBarDarkFont(false)
        }.init()

        // A missing extra becomes an empty list, so the check below finishes the activity before
        // initViews runs. The indicator therefore never shows "1/0".
        imagePaths = intent.getStringArrayListExtra(KEY_IMAGE_PATHS) ?: emptyList()
        Log.d("CropActivity", "接收到 ${imagePaths.size} 张图片: $imagePaths")

        if (imagePaths.isEmpty()) {
            ToastUtils.showShort("未获取到图片")
            finish()
            return
        }

        initViews()
        initListeners()
    }

    private fun initViews() {
        binding.titleBar.setTitle("裁剪", null)
        binding.titleBar.setRight("完成", object : TitleBar.MoreListener {
            override fun onMoreListener() {
                doOcrAndGo()
            }
        })
        // The adapter must exist before preloadAllImages, which logs the size of its holderMap.
        cropImageAdapter = CropImageAdapter(imagePaths)
        binding.viewPager.adapter = cropImageAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // position is zero-based, so selecting index 2 of 5 images shows "3/5".
                binding.pageIndicator.text = "${position + 1}/${imagePaths.size}"
            }
        })
        // Initial text for the first page; the callback updates it on later page changes.
        binding.pageIndicator.text = "1/${imagePaths.size}"

        // 预加载所有图片
        preloadAllImages()
    }

    private fun preloadAllImages() {
        // 设置ViewPager2的预加载策略
        binding.viewPager.offscreenPageLimit = if (imagePaths.size > 1) imagePaths.size - 1 else 1
        
        // 强制预加载所有页面
        for (i in 0 until imagePaths.size) {
            // Jumping to each page without animation is meant to get every page bound, so
            // holderMap has an entry when cropping starts. The log below reports how many were
            // recorded.
            binding.viewPager.setCurrentItem(i, false)
        }
        
        // 回到第一张
        binding.viewPager.setCurrentItem(0, false)
        
        Log.d("CropActivity", "预加载完成，holderMap大小: ${cropImageAdapter.holderMap.size}")
    }

    private fun initListeners() {
        binding.titleBar.setBackListener(object : TitleBar.BackListener {
            override fun onBackListener() {
                finish()
            }
        })
        binding.thePreviousOne.setOnClickListener {
            // Stops at the first page; there is nothing before index 0.
            val prev = binding.viewPager.currentItem - 1
            if (prev >= 0) binding.viewPager.setCurrentItem(prev)
        }
        binding.theLatter.setOnClickListener {
            val next = binding.viewPager.currentItem + 1
            // Stops at lastIndex, so tapping on the last page does nothing.
            if (next <= imagePaths.lastIndex) binding.viewPager.setCurrentItem(next)
        }
    }

    private fun doOcrAndGo() {
        ToastUtils.showShort("正在保存裁剪后的图片…")
        // Cropping, JPEG compression and file copying run on a plain thread off the UI thread.
        // Navigation and toasts return to the UI thread through runOnUiThread.
        Thread {
            val bitmaps = mutableListOf<String>()
            Log.d("CropActivity", "开始处理 ${imagePaths.size} 张图片")
            
            for (i in imagePaths.indices) {
                // 检查该位置的ViewHolder是否已经被创建
                val holder = cropImageAdapter.holderMap[i]
                
                // Each iteration adds exactly one path to bitmaps, in input order, by one of the
                // branches below.
                var cropped: Bitmap? = null
                var shouldUseOriginal = false
                
                if (holder != null) {
                    // 尝试裁剪图片
                    cropped = holder.bind.cropImageView.crop()
                    if (cropped == null) {
                        // 裁剪失败，记录并使用原始图片
                        shouldUseOriginal = true
                        Log.d("CropActivity", "第${i + 1}张图片裁剪失败，使用原始图片")
                    }
                } else {
                    // ViewHolder未被创建，记录并使用原始图片
                    shouldUseOriginal = true
                    Log.d("CropActivity", "第${i + 1}张图片的holder为null，使用原始图片")
                }
                
                // The copy is named cropped_image_<millis>_<i>.jpg in cacheDir. The index keeps
                // names distinct when two copies fall in the same millisecond.
                if (shouldUseOriginal) {
                    // 直接将原始图片复制到缓存目录
                    val originalPath = imagePaths[i]
                    val originalFile = File(originalPath)
                    
                    if (originalFile.exists()) {
                        // 复制原始图片到缓存目录
                        val cacheDir = this.cacheDir
                        val fileName = "cropped_image_${System.currentTimeMillis()}_$i.jpg"
                        val targetFile = File(cacheDir, fileName)
                        originalFile.copyTo(targetFile, overwrite = true)
                        
                        bitmaps.add(targetFile.absolutePath)
                        Log.d("CropActivity", "第${i + 1}张图片使用原始图片: ${targetFile.absolutePath}")
                    } else {
                        // 如果原始文件不存在，直接添加路径
                        bitmaps.add(imagePaths[i])
                        Log.d("CropActivity", "第${i + 1}张图片原始文件不存在，使用路径: ${imagePaths[i]}")
                    }
                } else {
                    // 保存裁剪后的Bitmap到应用缓存目录
                    val savedFile = saveCroppedBitmapToCache(cropped!!, i)
                    if (savedFile != null) {
                        bitmaps.add(savedFile.absolutePath)
                        Log.d("CropActivity", "第${i + 1}张图片保存成功: ${savedFile.absolutePath}")
                    } else {
                        // 如果保存失败，回退到原始图片并复制到缓存
                        val originalPath = imagePaths[i]
                        val originalFile = File(originalPath)
                        // This is the same original-copy fallback as above, used when the cropped
                        // bitmap could not be written.
                        if (originalFile.exists()) {
                            val cacheDir = this.cacheDir
                            val fileName = "cropped_image_${System.currentTimeMillis()}_$i.jpg"
                            val targetFile = File(cacheDir, fileName)
                            originalFile.copyTo(targetFile, overwrite = true)
                            
                            bitmaps.add(targetFile.absolutePath)
                            Log.d("CropActivity", "第${i + 1}张图片保存失败，使用原始图片: ${targetFile.absolutePath}")
                        } else {
                            bitmaps.add(imagePaths[i])
                            Log.d("CropActivity", "第${i + 1}张图片保存失败且原始文件不存在，使用路径: ${imagePaths[i]}")
                        }
                    }
                    // The cropped bitmap is no longer needed once written or abandoned, so its
                    // pixel memory is released.
                    cropped.recycle()
                }
            }
            
            Log.d("CropActivity", "最终保存了 ${bitmaps.size} 张图片，准备传递给DocumentEditActivity")
            
            runOnUiThread {
                // If the loop completes, the list holds one path per image, and onCreate
                // guarantees at least one image.
                if (bitmaps.isNotEmpty()) {
                    Log.d("CropActivity", "传递给DocumentEditActivity的图片数量: ${bitmaps.size}")
                    // 跳转到文档编辑页面，传递裁剪后的图片
                    DocumentEditActivity.startWithImages(this, ArrayList(bitmaps))
                    finish()
                } else {
                    ToastUtils.showShort("裁剪失败")
                }
            }
        }.start()
    }
    
    /**
     * 保存裁剪后的Bitmap到应用缓存目录
     */
    private fun saveCroppedBitmapToCache(bitmap: Bitmap, index: Int): File? {
        // Writes JPEG at quality 85 into the "cropped_images" folder through BitmapUtils. Any
        // exception is turned into null, which doOcrAndGo treats as a save failure and answers
        // with the original-copy fallback.
        return try {
            val fileName = "cropped_image_${System.currentTimeMillis()}_$index.jpg"
            BitmapUtils.saveBitmapToFileInternal(
                this,
                bitmap,
                fileName,
                Bitmap.CompressFormat.JPEG,
                85,
                "cropped_images"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // ---------- 内部Adapter ----------
    inner class CropImageAdapter(private val paths: List<String>) : RecyclerView.Adapter<CropImageAdapter.VH>() {
        /**
         * Exposes the binding so doOcrAndGo can reach cropImageView.crop().
         */
        inner class VH(val bind: ItemCropImageBinding) : RecyclerView.ViewHolder(bind.root)
        
        // 存储ViewHolder的映射，便于后续访问
        val holderMap = mutableMapOf<Int, VH>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val bind = ItemCropImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VH(bind)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // 保存ViewHolder到映射中
            holderMap[position] = holder
            
            // Decodes the full-size file. BitmapFactory returns null if the file cannot be
            // decoded.
            val bitmap = BitmapFactory.decodeFile(paths[position])
            holder.bind.cropImageView.setImageToCrop(bitmap)
            // Between onClickStart and onClickEnd the pager ignores swipes, so a drag inside the
            // crop view is not taken as a page change.
            holder.bind.cropImageView.setDragCallBack(object : DragCallBack {
                override fun onClickStart() {
                    binding.viewPager.isUserInputEnabled = false
                }
                override fun onClickEnd() {
                    binding.viewPager.isUserInputEnabled = true
                }
            })
        }
        override fun getItemCount() = paths.size
    }
}
