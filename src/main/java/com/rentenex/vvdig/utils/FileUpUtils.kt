/*
 * Reads a file in order into chunkSize-byte pieces, each paired with its index and a lowercase hex
 * MD5 of its bytes. It also extracts the suffix of a file name.
 */
package com.rentenex.vvdig.utils

import java.io.File
import java.security.MessageDigest

/**
 * 分块上传用的文件工具
 */
object FileUpUtils {

    /**
     * 按 chunkSize 字节把文件切成若干块，每块带自己的 md5；读取失败时返回 null
     */
    fun splitFile(file: File, chunkSize: Long): List<FileChunk?>? = try {
        file.inputStream().use { input ->
            val chunks = mutableListOf<FileChunk?>()
            // chunkSize must fit in an Int. The buffer is allocated once and reused, and each
            // chunk is copied out at its actual length.
            val buffer = ByteArray(chunkSize.toInt())
            while (true) {
                // readNBytes fills the whole buffer until the end of the stream, so only the last
                // chunk can be shorter. For example, a 10 MB file with 4 MB chunks gives 4, 4 and
                // 2 MB at indices 0, 1 and 2.
                val len = input.readNBytes(buffer, 0, buffer.size)
                if (len <= 0) break
                val data = buffer.copyOf(len)
                chunks.add(FileChunk(chunks.size, data, md5(data)))
            }
            chunks
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // An empty file gives an empty list; null means the file could not be read.
        null
    }

    /**
     * 文件后缀（不含点），没有后缀时为空字符串
     */
    fun getFileSuffix(fileName: String): String = fileName.substringAfterLast('.', "")

    private fun md5(data: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(data).joinToString("") { "%02x".format(it) }
}
