/*
 * Describes one media file and derives display text from it: duration in milliseconds becomes
 * HH:mm:ss, the add time in seconds becomes a local date string, and the extension comes from the
 * name. It travels between components as a Parcelable, where writeToParcel and the nested Creator
 * must handle the fields in exactly the same order.
 */
package com.rentenex.vvdig.model

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Example: duration 3725000 gives 01:02:05; hours do not wrap, so 90000000 gives 25:00:00.
 */
data class AudioFile(
    val id: Long,
    var name: String,
    val duration: Long,
    val size: Long,
    val path: String,
    val artist: String = "",
    val album: String = "",
    val mimeType: String = "",
    val dateAdded: Long = 0,
    val mediaType: String = "audio", // 区分音频/视频
    val resolution: String = ""      // 视频分辨率（如1920x1080）
) : Parcelable {

    // 时长格式化 (HH:mm:ss)
    val formattedDuration: String get() = String.format(
        "%02d:%02d:%02d",
        duration / 1000 / 3600,
        (duration / 1000 / 60 % 60),
        (duration / 1000 % 60)
    )

    // 添加时间格式化 (yyyy-MM-dd HH:mm)
    val formattedAddTime: String get() = formatTime(dateAdded)

    // 时间戳格式化方法（处理秒级时间戳）
    private fun formatTime(timestamp: Long): String {
        // Zero or negative timestamps are treated as unset.
        if (timestamp <= 0) return "未知时间"
        return try {
            // 时间戳为秒级，需要转为毫秒
            val date = Date(timestamp * 1000)
            // A new formatter is built per call, using the device locale and default time zone.
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date)
        } catch (e: Exception) {
            "时间格式错误"
        }
    }

    // 文件扩展名提取
    val fileExtension: String get() = try {
        // With no dot the result is empty; "a.tar.GZ" yields "gz".
        name.substringAfterLast('.', "").lowercase()
    } catch (e: Exception) {
        ""
    }

    // 是否为音频文件
    fun isAudioFile() = fileExtension in listOf("mp3", "wav", "aac", "ogg", "flac", "m4a")

    // 是否为视频文件
    fun isVideo(): Boolean = mediaType == "video"

    // 是否为音频文件（用于区分处理）
    fun isAudio(): Boolean = mediaType == "audio"

    // Parcelable实现
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // This write order is the parcel layout; createFromParcel reads it back in the same
            // order.
            writeLong(id)
            writeString(name)
            writeLong(duration)
            writeLong(size)
            writeString(path)
            writeString(artist)
            writeString(album)
            writeString(mimeType)
            writeLong(dateAdded)
            writeString(mediaType) // 写入媒体类型
            writeString(resolution) // 写入分辨率
        }
    }

    class Creator : Parcelable.Creator<AudioFile> {
        /**
         * The !! reads rely on every string field being non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): AudioFile {
            return AudioFile(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                duration = parcel.readLong(),
                size = parcel.readLong(),
                path = parcel.readString()!!,
                artist = parcel.readString()!!,
                album = parcel.readString()!!,
                mimeType = parcel.readString()!!,
                dateAdded = parcel.readLong(),
                mediaType = parcel.readString()!!,
                resolution = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AudioFile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioFile> = Creator()
    }
}
