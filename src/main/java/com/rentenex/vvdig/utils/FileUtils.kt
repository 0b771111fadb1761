/*
 * Groups stateless helpers for local files and media on Android: renaming a file while keeping its
 * extension, splitting names into base and extension, picking a free name, measuring, formatting
 * and deleting files, and resolving or registering media. renameFile checks the new name with
 * isValidFileName, reports each outcome through ToastUtils, and returns an empty string on any
 * failure. The name helpers return the input or an empty string instead of throwing. Storage paths
 * depend on the SDK level: createPhotoFileOptions writes through MediaStore from Android 10 on and
 * to a DCIM/Camera file before that, and hasStoragePermission checks all-files access from Android
 * 11 on and the write permission before that.
 */
package com.rentenex.vvdig.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import java.io.File
import java.math.BigDecimal
import java.util.Locale

/**
 * 文件工具类，提供各种文件操作相关的实用方法
 */


object FileUtils {
    

    /**
     * 重命名文件，保持文件扩展名不变
     * @param filePath 原始文件路径
     * @param newName 新文件名（不包含扩展名）
     * @return 重命名后的文件名（包含扩展名），如果失败则返回空字符串
     */
    fun renameFile(filePath: String, newName: String): String {
        // The try turns any exception thrown during the checks or the rename into a toast and an
        // empty result, so callers only need to test for an empty string.
        return try {
            val sourceFile = File(filePath)
            // Directories are rejected as well as missing paths, so only regular files are
            // renamed.
            if (!sourceFile.exists() || !sourceFile.isFile) {
                ToastUtils.showShort("文件不存在")
                return ""
            }
            
            // 验证新文件名
            if (!isValidFileName(newName)) {
                // Validation runs on the bare name before the extension is added, so 'a.b' is
                // accepted and, for a source 'x.jpg', becomes 'a.b.jpg'.
                ToastUtils.showShort("无效的文件名")
                return ""
            }
            
            // 获取原文件的父目录和扩展名
            val parentDir = sourceFile.parentFile
            // The extension comes from the source file, not from newName. Renaming 'clip.mp4' to
            // 'holiday' gives 'holiday.mp4', and a source with no extension keeps the new name
            // exactly as typed.
            val originalExtension = sourceFile.extension
            val newFileName = if (originalExtension.isNotEmpty()) {
                "$newName.$originalExtension"
            } else {
                newName
            }
            
            // 创建新文件对象
            val newFile = File(parentDir, newFileName)
            
            // 检查新文件名是否已存在
            if (newFile.exists() && newFile.absolutePath != sourceFile.absolutePath && !newFile.delete()) {
                // An existing file at the target name, other than the source itself, is deleted before
                // the rename; if that delete fails the rename is abandoned silently with no toast.
                return ""
            }
            
            // 执行重命名
            val success = sourceFile.renameTo(newFile)
            // On success the returned value is the new name with its extension, not a full path;
            // the full path is the source's parent directory joined with this name.
            if (success) {
                ToastUtils.showShort("文件重命名成功")
                newFile.name
            } else {
                ToastUtils.showShort("文件重命名失败")
                ""
            }
        } catch (e: Exception) {
            ToastUtils.showShort("重命名异常")
            ""
        }
    }
    
    /**
     * 获取不带扩展名的文件名，针对隐藏文件（如.nomedia）的特殊处理
     * @param fileName 完整文件名
     * @return 不带扩展名的文件名
     */
    fun getFileNameWithoutExtension(fileName: String): String {
        // Traced examples: 'a.b.txt' gives 'a.b', '.nomedia' gives '.nomedia', '.cfg.json' gives
        // '.cfg', and 'readme' gives 'readme'.
        return try {
            // 检查是否为空或只包含空白字符
            if (fileName.isBlank()) {
                return fileName
            }
            
            // 针对隐藏文件（如.nomedia）的特殊处理
            if (fileName.startsWith(".")) {
                // 检查是否存在另一个点分隔符（即真正的扩展名）
                val dotCount = fileName.count { it == '.' }
                // A single dot at index 0 marks a hidden file and is not an extension separator,
                // so the name is kept whole.
                if (dotCount == 1) {
                    // 只有一个点，表示这是隐藏文件但没有真正的扩展名，返回整个文件名
                    return fileName
                }
            }
            
            // 查找最后一个点的位置
            val lastDotIndex = fileName.lastIndexOf(".")
            
            // Requiring an index above 0 also covers names with no dot, where lastIndexOf returns
            // -1.
            if (lastDotIndex > 0) {
                // 如果找到点且点不是第一个字符，则截取到点之前的部分
                fileName.substring(0, lastDotIndex)
            } else {
                // 否则返回整个文件名（如隐藏文件或者无扩展名的文件）
                fileName
            }
        } catch (e: Exception) {
            // 确保在任何情况下都不抛出异常，返回原始文件名
            e.printStackTrace()
            fileName
        }
    }
    
    /**
     * 检查应用是否有修改和删除文件的权限
     * @param context 上下文环境
     * @return 如果有权限则返回true，否则返回false
     */
    fun hasStoragePermission(context: Context): Boolean {
        // On Android 11 and later the context is not consulted and only the all-files-access grant
        // counts, so an app that holds just the runtime write permission gets false.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) { // Android 11+
            Environment.isExternalStorageManager()
        } else {
            // 对于Android 11以下，检查WRITE_EXTERNAL_STORAGE权限
            ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 获取文件名中的扩展名（不带点）
     * @param fileName 文件名
     * @return 文件扩展名，不带点，如果没有扩展名则返回空字符串
     */
    fun getFileExtension(fileName: String): String {
        return try {
            // 如果fileName为空或者没有.，则返回空字符串
            val lastDotIndex = fileName.lastIndexOf(".")
            // The dot must sit after index 0 and before the last character. 'Photo.JPG' gives
            // 'jpg', while '.nomedia', 'name.' and 'name' all give an empty string. The result is
            // lowercased, unlike the File.extension value used in renameFile.
            if (lastDotIndex > 0 && lastDotIndex < fileName.length - 1) {
                fileName.substring(lastDotIndex + 1).lowercase()
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
    
    /**
     * 检查文件名是否合法
     * @param fileName 文件名
     * @return 如果文件名合法则返回true，否则返回false
     */
    private fun isValidFileName(fileName: String): Boolean {
        // Blank names, including names made only of spaces, are rejected before the character
        // scan.
        if (fileName.isBlank()) return false
        
        // 检查文件名是否包含非法字符
        val invalidChars = arrayOf("/", "\\", ":", "*", "?", "\"", "<", ">", "|")
        // Each forbidden character is tested as a substring, and a single match anywhere rejects
        // the name. Dots and surrounding spaces pass this check.
        for (char in invalidChars) {
            if (fileName.contains(char)) {
                return false
            }
        }
        
        return true
    }
    
    /**
     * 生成适合的默认文件名
     * @param directory 目标文件夹路径
     * @param desiredName 默认文件名（不带扩展名）
     * @param extension 文件扩展名（不带点）
     * @return 不重复的文件名
     */
    fun getSuggestedFileName(directory: String, desiredName: String, extension: String): String {
        // 如果不存在同名文件，直接返回原始文件名
        var newFileName = desiredName
        // counter starts at 1 and is incremented before use, so the first alternative is '(2)'. If
        // 'report.pdf' and 'report(2).pdf' both exist, desiredName 'report' with extension 'pdf'
        // gives 'report(3)'.
        var counter = 1
        
        // The existence test adds the extension, but the returned name leaves it out. With an
        // empty extension the bare name is checked.
        while (File(directory, if (extension.isNotEmpty()) "$newFileName.$extension" else newFileName).exists()) {
            counter++
            newFileName = "$desiredName($counter)"
        }
        
        return newFileName
    }
    
    /**
     * 从URI路径中提取文件名（作为备选方法）
     */
    private fun extractFileNameFromUriPath(uri: Uri): String? {
        try {
            // When the Uri has no path component, the lookup falls straight back to
            // lastPathSegment.
            val uriString = uri.path ?: return uri.lastPathSegment
            
            // 分割URI路径，查看最后一段是否像文件名
            val segments = uriString.split("/")
            if (segments.isNotEmpty()) {
                // A last segment that contains a dot, such as 'photo.jpg' from
                // '/storage/emulated/0/DCIM/photo.jpg', is taken as the file name. A segment
                // without a dot, such as '42' in '/external/images/media/42', falls through to
                // lastPathSegment.
                val lastSegment = segments.last()
                // 如果最后一段包含点，可能是文件名
                if (lastSegment.contains(".")) {
                    return lastSegment
                }
            }
            
            // 如果上面的方法失败，返回默认的lastPathSegment
            return uri.lastPathSegment
        } catch (e: Exception) {
            e.printStackTrace()
            return uri.lastPathSegment
        }
    }
    
    /**
     * 创建拍照保存选项
     */
    fun createPhotoFileOptions(context: Context): ImageCapture.OutputFileOptions {
        // 创建输出文件名
        val timestamp = System.currentTimeMillis()
        // The name is built from the current time in milliseconds, in the form 'IMG_<millis>.jpg'.
        val fileName = "IMG_${timestamp}.jpg"
        
        // 根据Android版本选择不同的存储位置
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10及以上：使用MediaStore API
            val contentValues = ContentValues().apply {
                // From Android 10 on, no path is created here. CameraX inserts a MediaStore row
                // with this display name, the JPEG type and DCIM as the relative path when it
                // saves the capture.
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                // 设置相对路径，保存在DCIM目录
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            }
            
            // 获取ContentResolver
            val resolver = context.contentResolver
            
            // 构建输出文件选项
            ImageCapture.OutputFileOptions.Builder(
                resolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            ).build()
        } else {
            // Android 10以下：保存到公共DCIM/Camera目录
            val outputDirectory = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM
                ),
                "Camera"
            )
            
            // Before Android 10 the directory is created directly on shared storage, which needs
            // the legacy write permission.
            if (!outputDirectory.exists()) {
                outputDirectory.mkdirs()
            }
            
            // This File is passed to CameraX, which writes the JPEG to it when the photo is
            // captured.
            val photoFile = File(outputDirectory, fileName)
            
            // 构建输出文件选项
            ImageCapture.OutputFileOptions.Builder(photoFile).build()
        }
    }
    
        /**
     * 从URI获取真实文件路径
     * @param uri 文件的Content URI
     * @param context 上下文，用于获取ContentResolver
     * @return 文件的真实路径，如果无法获取则返回null
     */
    fun getRealPathFromUri(uri: Uri, context: Context): String? {
        // 判断是否是content://开头的Uri
        return if (uri.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            // 使用ContentResolver查询文件真实路径
            val cursor = context.contentResolver.query(
                uri, 
                null, 
                null, 
                null, 
                null
            )
            
            // use closes the cursor on every exit, including the return inside the lambda, which
            // exits the whole function with the column value.
            cursor?.use {
                if (it.moveToFirst()) {
                    // 尝试获取DATA列的索引
                    val idx = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                    // If the cursor is empty or the provider exposes no DATA column, the function
                    // falls through to null.
                    if (idx != -1) {
                        return it.getString(idx)
                    }
                }
            }
            null
        } 
        // 判断是否是file://开头的Uri
        else if (uri.scheme.equals(ContentResolver.SCHEME_FILE)) {
            return uri.path
        } 
        // 不支持的Uri类型
        else {
            // Any other scheme yields null, and so does a null scheme, because the nullable equals
            // returns false.
            return null
        }
    }
    
    /**
     * 扫描已裁剪的图片，将其添加到相册中
     * @param imagePath 图片路径
     * @param context 上下文
     * @param callback 回调函数，参数：是否扫描成功、图片URI（如果成功）、提示信息
     */
    fun scanCroppedImageToGallery(imagePath: String, context: Context, callback: (Boolean, Uri?, String) -> Unit) {
        // A missing file is reported through the callback right away, before any scan starts.
        val file = File(imagePath)
        if (!file.exists()) {
            callback(false, null, "文件不存在")
            return
        }
        
        // 获取文件扩展名确定MIME类型
        val extension = file.extension.lowercase(Locale.getDefault())
        val mimeType = when (extension) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "webp" -> "image/webp"
            else -> "image/*"
        }
        
        // 扫描文件到相册
        MediaScannerConnection.scanFile(
            context,
            arrayOf(file.absolutePath),
            arrayOf(mimeType)
        ) { path, uri ->
            if (uri != null) {
                // 扫描成功
                callback(true, uri, "获取成功")
            }
        }
    }
    
    /**
     * Only MEDIA_MOUNTED counts, so read-only mounted or removed storage gives false.
     */
    fun isSDCardAlive(): Boolean {
        val strState = Environment.getExternalStorageState()
        return strState == Environment.MEDIA_MOUNTED
    }
    
    /**
     * 获取目录文件大小
     * @param file 文件或目录
     * @return 文件/目录大小
     */
    fun getSize(file: File): Long {
        // Sizes are summed recursively over all descendant files; directory entries themselves add
        // nothing.
        var size: Long = 0
        try {
            // listFiles returns null for a plain file or an unreadable directory, and iterating
            // null throws. The empty catch then returns the total gathered so far, which is 0 for
            // a plain file.
            val files = file.listFiles()
            for (child in files) {
                if (child.isDirectory) {
                    size += getSize(child)
                } else {
                    size += child.length()
                }
            }
        } catch (e: Exception) {
        }
        return size
    }
    
    /**
     * 格式化文件大小
     * @param size: 转换大小,单位为:byte
     * @return 格式化后大小
     */
    fun formatSize(size: Double): String {
        // Each check divides by 1024 once more, and the first unit whose value is below 1024 is
        // used. Sizes under one KB show as '0KB'; 1536.0 gives '1.50KB' and 5242880.0 gives
        // '5.00MB'.
        val kb = 1024.toDouble()
        if (size / kb < 1) {
            return "0KB"
        }
        if (size / kb / kb < 1) {
            // The double passes through its string form before becoming a BigDecimal, so half-up
            // rounding to two places works on the printed decimal value.
            val tempByteCount = BigDecimal((size / kb).toString())
            return tempByteCount.setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "KB"
        }
        if (size / kb / kb / kb < 1) {
            val tempByteCount = BigDecimal((size / kb / kb).toString())
            return tempByteCount.setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "MB"
        }
        if (size / kb / kb / kb / kb < 1) {
            val tempByteCount = BigDecimal((size / kb / kb / kb).toString())
            return tempByteCount.setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "GB"
        }
        // The TB branch builds the BigDecimal directly from the double and uses toPlainString, so
        // very large values print without exponent notation.
        val tempByteCount = BigDecimal(size / kb / kb / kb / kb)
        return tempByteCount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }
    
    /**
     * 删除文件或文件夹
     * @param file 文件
     */
    fun delete(file: File?): Boolean {
        // A null argument returns false without touching the file system.
        file?: return false
        if (file.isDirectory) { //判断是文件还是文件夹
            val children = file.list() //递归删除目录中的子目录下
            // Children are deleted depth-first, and the first failure stops the walk, leaving the
            // remaining entries and the directory itself in place.
            for (i in children!!.indices) {
                val success = delete(File(file, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        // 目录此时为空，可以删除
        return file.delete()
    }
}
