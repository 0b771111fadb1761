/*
 * Builds an activity-detail screen with a collapsing app bar and a two-column grid of media items.
 * Setup gives the status bar view a gradient that runs from a colour sampled off the top image
 * down to black. The app bar's scroll offset then drives that view's opacity and decides whether
 * the compact top button and title are shown. The grid is filled with fifty identical image items
 * created locally.
 */
package com.rentenex.vvdig.ui.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.WaterfallAdapter
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityDoingDetailBinding
import com.rentenex.vvdig.model.MediaItem
import com.rentenex.vvdig.utils.StatusBarUtils
import com.rentenex.vvdig.viewModel.DoingDetailViewModel
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.rentenex.vvdig.factory.ViewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import kotlin.math.abs

class DoingDetailActivity : BaseKtActivity<ActivityDoingDetailBinding, DoingDetailViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_doing_detail

    override fun initViewModel(): DoingDetailViewModel =
        ViewModelProvider(this, ViewModelFactory.getInstance(application))[DoingDetailViewModel::class.java]

    override fun initParam() {
        super.initParam()
    }

    override fun initData() {
        super.initData()
        // Gives titleLt1 a top margin for the status bar so the title row sits below it.
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.titleLt1)
            .init();
        setTitleBar()
        StatusBarUtils.setViewHeightAsStatusBar(binding.statusBar)
        // Fifty entries, indices 0 to 49, all of type 1 with the same image address.
        val list = ArrayList<MediaItem>(50)
        for (i in 0..49) {
            val mediaItem = MediaItem()
            mediaItem.type = 1
            mediaItem.url = "https://gips3.baidu.com/it/u=1039279337,1441343044&fm=3028&app=3028&f=JPEG&fmt=auto&q=100&size=f1024_1024"
            list.add(mediaItem)
        }
        val adapter = WaterfallAdapter(this,list);
        binding.dataRecy.layoutManager = GridLayoutManager(this, 2)
        binding.dataRecy.adapter = adapter
    }

    override fun initVariableId(): Int {
        return BR.doingDetailViewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // verticalOffset runs from 0 when the bar is fully expanded to minus totalScrollRange when
        // it is fully collapsed, so its absolute value over the range gives a fraction from 0 to 1
        // that is logged and applied below.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalRange = appBarLayout.totalScrollRange // 准确获取总可滑动距离

            // 计算滑动百分比
            val percentage = abs(verticalOffset).toFloat() / totalRange

            // 保留两位小数（标准化输出）
            val formattedPercent = String.format("%.2f", percentage)

            // 打印滑动日志
            Log.d("AppBarScroll", """
        AppBar偏移: $verticalOffset
        总范围: $totalRange
        滑动百分比: $formattedPercent
    """.trimIndent())
            binding.statusBar.alpha = percentage
            // 滑动超过80%时显示顶部按钮和标题
            if (percentage.toDouble() > 0.8){
                binding.deliverBt1.visibility = View.VISIBLE
                binding.doingTitle1.visibility = View.VISIBLE
            }else{
                binding.deliverBt1.visibility = View.GONE
                binding.doingTitle1.visibility = View.GONE
            }
        })
    }

    fun setTitleBar() {
        // Posting to topImg defers the work until after layout, when the view has a measured width
        // and height for the sampling step.
        binding.topImg.post {
            val gradient = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    getRandomPointColor(binding.topImg),
                    ContextCompat.getColor(this, R.color.black)
                )
            )
            binding.statusBar.background = gradient
        }
    }


    // 获取视图上随机一点的颜色
    fun getRandomPointColor(view: View): Int {
        // 1. 创建Bitmap
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        // 2. 将视图绘制到Bitmap
        val canvas = Canvas(bitmap)
        // Renders the view's current content into the bitmap so that a pixel can be read back from
        // it.
        view.draw(canvas)

        // 3. 获取随机坐标
        val x = (0 until view.width).random()
        // Each call picks a new random point, so the gradient's top colour can differ from one
        // launch to the next.
        val y = (0 until view.height).random()

        // 4. 获取像素颜色
        return bitmap.getPixel(x, y)
    }
}
