/*
 * Wraps Glide so screens can load network URLs, resource ids and local files into ImageViews with
 * shared defaults. getDefaultOptions gives a fresh RequestOptions with full disk caching, and most
 * loaders then add placeholder, error and crop settings to it. Most loaders that take a String or
 * File check it first; when it is empty or missing they start no request and show the error
 * drawable if one is given. The remaining functions control Glide's caches and request flow, or
 * fetch a downloaded file through callbacks.
 */
package com.rentenex.vvdig.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.rentenex.vvdig.weight.WatermarkTransformation
import java.io.File

/**
 *
 *@Description:Glide图片加载
 *
 */

object GlideUtils {
    /**
     * Builds a new RequestOptions on every call, so the placeholder, error and crop changes that
     * callers make inside apply belong to that one request only. ALL caches both the source data
     * and the transformed result on disk.
     */
    private fun getDefaultOptions(): RequestOptions {
        return RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
    }

    /**
     * url is Any?, so Glide chooses the model type at runtime. A placeholder or error of 0 means
     * none is set, and centerCrop is applied only when asked for.
     */
    fun loadImage(
        context: Context,
        url: Any?,
        imageView: ImageView,
        placeholder: Int = 0,
        error: Int = 0,
        centerCrop: Boolean = true
    ) {
        val builder = Glide.with(context)
            .load(url)
            .apply(getDefaultOptions().apply {
                if (placeholder != 0) this.placeholder(placeholder)
                if (error != 0) this.error(error)
                if (centerCrop) centerCrop()
            })
        builder.into(imageView)
    }

    /**
     * This overload offers only a fit-center choice and sets no placeholder or error drawables.
     */
    fun loadImage(
        context: Context,
        url: Any?,
        imageView: ImageView,
        fitCenter: Boolean = true
    ) {
        val builder = Glide.with(context)
            .load(url)
            .apply(getDefaultOptions().apply {
                if (fitCenter) fitCenter()
            })
        builder.into(imageView)
    }

    /**
     * Does the same centerCrop load as loadImage but also reports the outcome. onFailed gets the
     * Glide exception message, which may be null, or a fixed text when the URL is empty.
     */
    fun loadImageWithCallback(
        context: Context,
        url: String?,
        imageView: ImageView,
        @DrawableRes placeholder: Int = 0,
        @DrawableRes error: Int = 0,
        onSuccess: (() -> Unit)? = null,
        onFailed: ((String?) -> Unit)? = null
    ) {
        // An empty URL counts as a failure without starting Glide, and the view changes only when
        // an error drawable is given.
        if (url.isNullOrEmpty()) {
            if (error != 0) {
                imageView.setImageResource(error)
            }
            onFailed?.invoke("URL is empty")
            return
        }
        val builder: RequestBuilder<Drawable> = Glide.with(context)
            .load(url)
            .apply(getDefaultOptions().apply {
                if (placeholder != 0) this.placeholder(placeholder)
                if (error != 0) this.error(error)
                centerCrop()
            })

        builder.addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                onFailed?.invoke(e?.message)
                // Returning false lets Glide go on to show the error drawable in the view after
                // the callback has run.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess?.invoke()
                // Returning false leaves Glide to set the drawable into the view as usual.
                return false
            }
        })
            .into(imageView)
    }

    /**
     * Crops the image to a circle on top of the default options; an empty URL shows only the error
     * drawable, if any.
     */
    fun loadCircleImage(
        context: Context,
        url: String?,
        imageView: ImageView,
        placeholder: Int = 0,
        error: Int = 0
    ) {
        if (url.isNullOrEmpty()) {
            if (error != 0) {
                imageView.setImageResource(error)
            }
            return
        }
        val options = getDefaultOptions()
            .transform(CircleCrop())
            .apply {
                if (placeholder != 0) this.placeholder(placeholder)
                if (error != 0) this.error(error)
            }

        Glide.with(context)
            .load(url)
            .apply(options)
            .into(imageView)
    }

    fun loadRoundImage(
        context: Context,
        url: String?,
        imageView: ImageView,
        radius: Int,
        placeholder: Int = 0,
        error: Int = 0
    ) {
        if (url.isNullOrEmpty()) {
            if (error != 0) {
                imageView.setImageResource(error)
            }
            return
        }
        // Cancels any request still pending on this view and clears its image, so an earlier load
        // doesn't finish over this one.
        Glide.with(context)
            .clear(imageView)

        // Starts from plain RequestOptions rather than getDefaultOptions, so Glide's own disk
        // cache strategy applies. radius is given in dp, e.g. 8 at density 2.75 becomes 22 px.
        val options = RequestOptions()
            .transform(RoundedCorners(radius.dpToPx(context)))
            .apply {
                if (placeholder != 0) this.placeholder(placeholder)
                if (error != 0) this.error(error)
            }

        Glide.with(context)
            .load(url)
            .apply(options)
            .into(imageView)
    }

    /**
     * Works like loadRoundImage but draws a fixed watermark text on the image before the corners
     * are rounded.
     */
    fun loadRoundImageWithWatermark(
        context: Context,
        url: String?,
        imageView: ImageView,
        radius: Int,
        placeholder: Int = 0,
        error: Int = 0
    ) {
        if (url.isNullOrEmpty()) {
            if (error != 0) {
                imageView.setImageResource(error)
            }
            return
        }
        Glide.with(context)
            .clear(imageView)

        val options = RequestOptions()
            .transform(RoundedCorners(radius.dpToPx(context)))
            .apply {
                if (placeholder != 0) this.placeholder(placeholder)
                if (error != 0) this.error(error)
            }

        // This transform call comes after apply(options) and replaces its transform, so the
        // RoundedCorners transform is listed again after the watermark.
        Glide.with(context)
            .load(url)
            .apply(options)
            .transform(WatermarkTransformation("AI生成"), RoundedCorners(radius.dpToPx(context)))
            .into(imageView)
    }

    /**
     * Rounds the corners with radius taken as pixels, without dp conversion. It also sets the
     * view's height to its width divided by ratio; a ratio of 0 or less leaves the height
     * unchanged.
     */
    fun loadRoundImage(context: Context, url: String?, imageView: ImageView, radius: Int, ratio: Float) {
        // An empty URL returns before the height is touched and leaves the current image in place.
        if (url.isNullOrEmpty()) return  // 处理空URL情况

        val params = imageView.layoutParams
        // The height follows the width, e.g. width 900 and ratio 1.5 give 600. If the view is not
        // laid out yet, the height is set once layout has given it a width.
        if (ratio > 0) {
            if (imageView.width > 0) {
                params.height = (imageView.width / ratio).toInt()
                imageView.layoutParams = params
            } else {
                // The posted block runs after the current layout pass and computes the height from
                // whatever width the view has at that point.
                imageView.post {
                    val laidOut = imageView.layoutParams
                    laidOut.height = (imageView.width / ratio).toInt()
                    imageView.layoutParams = laidOut
                }
            }
        }

        val options = getDefaultOptions()
            .transform(RoundedCorners(radius))

        Glide.with(context)
            .load(url)
            .apply(options)
            .into(imageView)
    }

    /**
     * Loads a drawable resource id with the default options; cropping is optional here, while
     * loadFile always crops.
     */
    fun loadResource(
        context: Context,
        resourceId: Int,
        imageView: ImageView,
        centerCrop: Boolean = true
    ) {
        val builder = Glide.with(context)
            .load(resourceId)
            .apply(getDefaultOptions().apply {
                if (centerCrop) centerCrop()
            })
        builder.into(imageView)
    }

    /**
     * 加载本地文件
     */
    fun loadFile(
        context: Context,
        file: File?,
        imageView: ImageView,
        placeholder: Int = 0,
        error: Int = 0
    ) {
        // A null or non-existent file shows the error drawable, if one is set, and starts no
        // request.
        if (file == null || !file.exists()) {
            if (error != 0) {
                imageView.setImageResource(error)
            }
            return
        }
        Glide.with(context)
            .load(file)
            .apply(getDefaultOptions().apply {
                if (placeholder != 0) this.placeholder(placeholder)
                if (error != 0) this.error(error)
                centerCrop()
            })
            .into(imageView)
    }

    fun clearMemory(context: Context) {
        // Drops Glide's in-memory caches; Glide requires this call on the main thread.
        Glide.get(context).clearMemory()
    }

    fun clearDiskCache(context: Context) {
        // Deletes Glide's disk cache; Glide requires this call off the main thread because it does
        // file I/O.
        Glide.get(context).clearDiskCache()
    }

    fun pauseRequests(context: Context) {
        // Holds back requests made through this context's request manager until resumeRequests is
        // called with the same context.
        Glide.with(context).pauseRequests()
    }

    fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    /**
     * Fetches the image into Glide's caches with no view, using Glide's default options rather
     * than getDefaultOptions.
     */
    fun preloadImage(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return

        Glide.with(context)
            .load(url)
            .preload()
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and truncating, e.g. 3 dp at
     * density 2.75 gives 8.25, which becomes 8.
     */
    fun Int.dpToPx(context: Context): Int {
        return (this * context.resources.displayMetrics.density).toInt()
    }

    /**
     * Downloads the unmodified image through Glide's download-only path and hands back the cached
     * File. Failures report a fixed message without the cause.
     */
    fun getImageFile(
        context: Context,
        url: String?,
        onSuccess: (File) -> Unit,
        onFailed: (String) -> Unit
    ) {
        if (url.isNullOrEmpty()) {
            onFailed("URL is empty")
            return
        }
        Glide.with(context)
            .downloadOnly()
            .load(url)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    onSuccess(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onFailed("Load failed")
                }
                // The target holds no view or drawable, so there is nothing to release when it is
                // cleared.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

    }

}
