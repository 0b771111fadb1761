/*
 * Serves as a banner image loader: createImageView supplies a zoomable PhotoView for each page,
 * and displayImage loads the given path into the view through Glide, fitted inside it.
 */
package com.rentenex.vvdig.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.photoview.PhotoView
import com.youth.banner.loader.ImageLoader

class GlideImageLoader(): ImageLoader() {

    override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
        // Replaces the CENTER_CROP that createImageView sets, so the whole image stays visible.
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        Glide.with(context)
            .load(path)
            .fitCenter()
            .into(imageView)
    }

    override fun createImageView(context: Context?): ImageView {
        val photoView = PhotoView(context)
        photoView.scaleType = ImageView.ScaleType.CENTER_CROP
        photoView.maximumScale = 5F/*最大允许缩放比例*/
        photoView.mediumScale = 3F/*中等缩放比例*/
        photoView.minimumScale = 1F/*最小缩放比例*/
        photoView.isZoomable=true/*启用缩放*/
        photoView.isEnabled=true
        return photoView
    }
}
