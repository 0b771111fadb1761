/*
 * Gives AssNineGridView an image loader that passes each cell's URL, which may be null, straight
 * to Glide.
 */
package com.rentenex.vvdig.weight

import android.content.Context
import android.widget.ImageView
import com.assionhonty.lib.assninegridview.AssNineGridView
import com.bumptech.glide.Glide

/**
 * 九宫格图片加载：用 Glide 居中裁剪显示每张缩略图
 */
class GlideImage2Loader : AssNineGridView.ImageLoader {
    override fun onDisplayImage(context: Context, imageView: ImageView, url: String?) {
        Glide.with(context)
            .load(url)
            .centerCrop()
            .into(imageView)
    }
}
