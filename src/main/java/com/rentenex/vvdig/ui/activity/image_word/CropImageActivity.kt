/*
 * Shows the images whose paths arrive in the intent as swipeable crop pages and lets the user step
 * through them with a page counter and previous/next buttons. On confirm, each page's cropped
 * bitmap is saved as a JPEG in internal storage, and the files go to CameraViewModel.upFiles. When
 * multiFilePathsLiveData emits, the resulting paths and the incoming title are forwarded to
 * ImageParseActivity. initViewObservable relies on initData having already built cropImageAdapter,
 * since reading the lateinit field earlier throws.
 */
package com.rentenex.vvdig.ui.activity.image_word

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.ImaeCropImageAdapter
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityCropImageBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.ui.view.TitleBar
import com.rentenex.vvdig.utils.BitmapUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.viewModel.CameraViewModel
import me.pqpo.smartcropperlib.callBack.DragCallBack
import java.io.File

class CropImageActivity : BaseKtActivity<ActivityCropImageBinding, CameraViewModel>() {
    //上一个页面传过来的文件path集合
    private lateinit var paths: MutableList<String>
    private lateinit var title: String

    /**
     * Index of the selected page, kept current by the page-change callback and read by the
     * previous/next buttons.
     */
    private var currentPosition = 0
    private lateinit var cropImageAdapter: ImaeCropImageAdapter
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_crop_image
    }

    override fun initVariableId(): Int {
        return BR.cameraViewModel
    }

    override fun initViewModel(): CameraViewModel {
        val factory = ViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[CameraViewModel::class.java]
    }

    override fun initParam() {
        super.initParam()
        // A missing extra gives an empty list, so the pager has no pages and the counter is never
        // set.
        paths = intent.getStringArrayListExtra("paths") ?: mutableListOf()
        // If the extra is absent, toString on null yields the text "null", which is later
        // forwarded as "type".
        title = intent.getStringExtra("title").toString()
    }

    override fun initData() {
        super.initData()
        //界面布局
        binding.titleBar.setTitle("图片裁剪", R.color.white)
        binding.titleBar.setRight("确定", object : TitleBar.MoreListener {
            override fun onMoreListener() {
                var files = mutableListOf<File>()
                cropImageAdapter.getAllCropImageViews()!!.forEach { cropImageView ->
                    var bitmap = cropImageView.crop() ?: cropImageView.bitmap
                    val fileName = "my_image_${System.currentTimeMillis()}.jpg"
                    val savedFile = BitmapUtils.saveBitmapToFileInternal(
                        cropImageView.context,
                        bitmap,
                        fileName,
                        Bitmap.CompressFormat.JPEG,
                        85,
                        "Images" // 保存到内部存储的 Images 目录下
                    )
                    // A null result from saving throws here, so no upload starts for this confirm.
                    files.add(savedFile!!)
                }
                // Files are passed in the order returned by getAllCropImageViews, and the result
                // comes back through multiFilePathsLiveData.
                viewModel.upFiles(files)
            }

        })
        binding.titleBar.setBackListener(object : TitleBar.BackListener {
            override fun onBackListener() {
                finish()
            }
        })
        cropImageAdapter = ImaeCropImageAdapter(this, ArrayList<Any>(paths), true)
        binding.viewPage.adapter = cropImageAdapter
        // Keeps up to nine pages on each side of the current one attached instead of recycling
        // them.
        binding.viewPage.offscreenPageLimit = 9
    }

    override fun initViewObservable() {
        super.initViewObservable()
        //设置切边监听
        cropImageAdapter.setDragCallBack(object : DragCallBack {
            override fun onClickStart() {//开始切边 禁止ViewPager滑动
                // Stops a drag on the crop handles from also being taken as a page swipe.
                binding.viewPage.isUserInputEnabled = false
            }

            override fun onClickEnd() {//结束切边 可以滑动
                binding.viewPage.isUserInputEnabled = true
            }

        })

        //左右切换
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                //更新页码
                binding.tvPage.text = "${position + 1}/${paths.size}"
            }
        })
        binding.ivStart.setOnClickListener { view ->
            if (currentPosition > 0) {
                binding.viewPage.setCurrentItem(currentPosition - 1, true)
            } else {
                ToastUtils.showShort("已经是第一张图片")
            }
        }
        binding.ivEnd.setOnClickListener { view ->
            if (currentPosition < paths.size - 1) {
                binding.viewPage.setCurrentItem(currentPosition + 1, true)
            } else {
                ToastUtils.showShort("已经是最后一张图片")
            }
        }
        // Every emission opens ImageParseActivity again, passing the title under the key "type".
        viewModel.multiFilePathsLiveData.observe(this) {
            val bundle = Bundle()
            bundle.putStringArrayList("paths", ArrayList(it))
            bundle.putString("type", title)
            startActivity(ImageParseActivity::class.java, bundle)
        }
    }
}
