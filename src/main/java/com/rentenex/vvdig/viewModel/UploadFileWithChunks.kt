/*
 * Splits a file into blocks and posts each one in order as a multipart form through the view
 * model's repository. An empty block or a rejected upload stops the loop with an exception. Only a
 * run where every block was accepted yields the server path.
 */
package com.rentenex.vvdig.viewModel

import com.rentenex.vvdig.utils.DateUtils
import com.rentenex.vvdig.utils.FileUpUtils
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

// Uploads the file in 1 MiB chunks; returns the server file path once every chunk has been accepted.
suspend fun uploadFileWithChunks(
    file: File,
    viewModel: VideoToTextViewModel
): String? {
    // 1048576 bytes is 1 MiB per block. A null or empty block list ends the upload with null
    // before anything is sent.
    val blocks = FileUpUtils.splitFile(file, 1048576L)
    var fileUrl: String? = null
    if (blocks.isNullOrEmpty()) return null
    val successCount = AtomicInteger(0)
    blocks.forEachIndexed{ index, fileBlock ->
        val blockData = fileBlock?.data
        if(fileBlock == null || blockData==null){
            throw Exception("分块 $index 数据为空")
        }else{
            val multipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file_md5", fileBlock.md5)
                .addFormDataPart("file_name", file.name)
                .addFormDataPart("file_suffix",FileUpUtils.getFileSuffix(file.name))
                .addFormDataPart("shard_total", blocks.size.toString())
                .addFormDataPart("shard_index", index.toString())
                .addFormDataPart("platform", "vvdig/${DateUtils.getDay()}")
                .addFormDataPart("tmp_file", file.name, blockData.toRequestBody("application/octet-stream".toMediaTypeOrNull()))
                .build()
            // A null model gives a null response, which fails the success check and throws.
            val response = viewModel.model?.uploadChunk(multipartBody)
            if(response?.success == true){
                val count = successCount.incrementAndGet()
                // Every failure throws, so the count reaches blocks.size only on the last block,
                // and that block's file_path is the result.
                if (count == blocks.size) {
                    fileUrl = response.file_path
                }
            }else{
                throw Exception("分块 $index 上传失败: ${response?.msg}")
            }
        }
    }
    return fileUrl
}
