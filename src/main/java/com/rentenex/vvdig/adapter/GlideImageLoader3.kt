/*
 * Works as a banner image loader that shows each path through Glide in a zoomable PhotoView and
 * applies a WatermarkTransformation with the label "AI生成" to every image it loads.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.rentenex.vvdig.weight.WatermarkTransformation
import com.luck.picture.lib.photoview.PhotoView
import com.youth.banner.loader.ImageLoader

class GlideImageLoader3(): ImageLoader() {

    override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
        // FIT_CENTER here replaces the CENTER_CROP that createImageView sets, so displayed images
        // are shown whole.
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        Glide.with(context)
            .load(path)
            .fitCenter()
            .transform(WatermarkTransformation("AI生成"))
            .into(imageView)
    }

    override fun createImageView(context: Context?): ImageView {
        val photoView = PhotoView(context)
        photoView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The zoom steps go from 1x to 3x to 5x; PhotoView requires minimum ≤ medium ≤ maximum.
        photoView.maximumScale = 5F/*最大允许缩放比例*/
        photoView.mediumScale = 3F/*中等缩放比例*/
        photoView.minimumScale = 1F/*最小缩放比例*/
        photoView.isZoomable=true/*启用缩放*/
        photoView.isEnabled=true
        return photoView
    }
}
