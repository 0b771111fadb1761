/*
 * Glide bitmap transformation that copies the source onto a same-sized pooled bitmap and stamps
 * white text in its bottom-right corner over a dark, translucent rounded box. The text's value
 * feeds equality, hashing and the disk cache key, so images watermarked with different text are
 * cached separately.
 */
package com.rentenex.vvdig.weight

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class WatermarkTransformation(private val watermarkText: String = "AI生成") : BitmapTransformation() {
    companion object {
        private const val ID = "com.your.app.WatermarkTransformation"
        /**
         * Encoded once with Glide's key charset and fed to every disk cache key digest.
         */
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }

    override fun transform(
        pool: BitmapPool,
        source: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val width = source.width
        val height = source.height

        // 从 BitmapPool 获取或创建新的 Bitmap
        // 使用 source.config ?: Bitmap.Config.ARGB_8888 处理可能的 Kotlin 可空性
        val result = pool.get(width, height, source.config ?: Bitmap.Config.ARGB_8888)
        // 确保 Alpha 通道有效，特别是如果原始 Bitmap 可能不带 Alpha
        result.setHasAlpha(true)

        val canvas = Canvas(result)
        canvas.drawBitmap(source, 0f, 0f, null) // 绘制原始 Bitmap

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG).apply {
            color = Color.WHITE
            textSize = 30f // 像素单位；密度很高的屏幕可能需要根据 Bitmap 密度缩放
        }

        // 计算文本尺寸
        val textWidth = paint.measureText(watermarkText)
        val fontMetrics = paint.fontMetrics

        // 计算文本位置 (右下角，带边距)
        val margin = 30f // 像素边距
        // Text ends 30 px from the right edge with its baseline 30 px above the bottom; for a
        // 1000x800 bitmap and 100 px of text, x is 870 and y is 770.
        val x = width - textWidth - margin  // 从右侧算起
        val y = height - margin // 从底部算起 (基线)

        // 先绘制半透明背景以提高可见性
        val bitmapBackgroundPaint = Paint().apply {
            color = Color.argb(60, 0, 0, 0) // 稍暗的半透明背景
            style = Paint.Style.FILL
        }
        // 调整背景大小使其更好地包裹文本并考虑边距
        val backgroundRect = RectF(
            x - 10, // 根据文本位置调整
            y + fontMetrics.ascent - 5, // 根据文本基线和 ascent 调整
            x + textWidth + 10,
            y + fontMetrics.descent + 5
        )
        // 绘制圆角矩形
        canvas.drawRoundRect(backgroundRect, 8f, 8f, bitmapBackgroundPaint)


        // 绘制文本
        canvas.drawText(watermarkText, x, y, paint)

        return result // 返回转换后的 Bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // 也包含水印文本以区分不同的转换
        messageDigest.update(watermarkText.toByteArray(Key.CHARSET))
    }

    /**
     * Two instances match when their texts match, consistent with hashCode and the cache key.
     */
    override fun equals(other: Any?): Boolean {
        return other is WatermarkTransformation &&
                other.watermarkText == watermarkText
    }

    override fun hashCode(): Int {
        return ID.hashCode() + watermarkText.hashCode()
    }
}
