/*
 * Data-binding adapters let layouts set a file's icon from its media type and show its byte count
 * as readable text; @JvmStatic exposes them as static methods for generated binding code.
 */
package com.rentenex.vvdig.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.rentenex.vvdig.R

object FileBindingAdapters {

    @BindingAdapter("fileIcon")
    @JvmStatic
    fun setFileIcon(imageView: ImageView, mediaType: String?) {
        // Null, or any type except "video", shows the audio icon.
        val iconRes = when (mediaType) {
            "audio" -> R.mipmap.img_audio
            "video" -> R.mipmap.img_video
            else -> R.mipmap.img_audio
        }
        imageView.setImageResource(iconRes)
    }

    @BindingAdapter("fileSizeText")
    @JvmStatic
    fun setFileSizeText(textView: TextView, size: Long) {
        textView.text = formatFileSize(size)
    }

    private fun formatFileSize(size: Long): String {
        // Steps are powers of 1024: 500 gives "500 B", 1536 gives "1.5 KB", 1572864 gives "1.5
        // MB".
        return when {
            size >= 1024 * 1024 -> String.format("%.1f MB", size / (1024.0 * 1024.0))
            size >= 1024 -> String.format("%.1f KB", size / 1024.0)
            else -> "$size B"
        }
    }
}
