/*
 * Accepts a file shared through an ACTION_VIEW intent with a content or file URI and copies it
 * into the app cache directory. An image is copied at once, its path is posted on EventBus and the
 * screen closes. Audio or video is copied in the background, and each type button waits for that
 * copy through withAudioFile before it fills manuscriptDialog with the option lists from initData.
 * The dialog callbacks store the language, word count and file, then ask the view model to upload
 * it. The filePathLiveData observer turns the stored type, language and word count into codes for
 * upPathToText, which closes the screen once a task path comes back.
 */
package com.rentenex.vvdig.ui.activity.audio_text

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityWxQqImprotBinding
import com.rentenex.vvdig.dialog.ManuscriptDialog
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.model.AudioFile
import com.rentenex.vvdig.model.EventPath
import com.rentenex.vvdig.model.LanguageBean
import com.rentenex.vvdig.model.SceneBean
import com.rentenex.vvdig.ui.view.TitleBar
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.viewModel.VideoToTextViewModel
import android.database.Cursor
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 微信和QQ 导入音频和视频
 */
class WxAndQImportActivity : BaseKtActivity<ActivityWxQqImprotBinding, VideoToTextViewModel>() {
    /**
     * Set by each button before its dialog opens and read later by the upload observer. The news
     * and note callbacks have a parameter with the same name, so they never change this field.
     */
    lateinit var type: String
    private lateinit var sceneName: String
    /**
     * Lateinit and assigned only in the dialog callbacks, so the upload observer relies on a
     * callback having run before it.
     */
    private lateinit var languageName: String

    /**
     * Option lists built in initData and passed to the dialog. Their labels must match the strings
     * the upload observer compares against.
     */
    lateinit var audioLanguages: ArrayList<LanguageBean>
    lateinit var audioNews: ArrayList<SceneBean>
    lateinit var audioNum: ArrayList<SceneBean>
    lateinit var audioNote: ArrayList<SceneBean>
    lateinit var audioScene: ArrayList<SceneBean>
    lateinit var audioFile: AudioFile
    // The shared file's copy, made off the main thread in handleIntent.
    private var audioFileCopy: Deferred<AudioFile>? = null
    private lateinit var manuscriptDialog: ManuscriptDialog
    /**
     * Only onItemNewsClick sets this to a non-empty value. The observer passes a word count to the
     * server only when it is non-empty.
     */
    private var newsNumString = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_wx_qq_improt
    }

    override fun initVariableId(): Int {
        return BR.videoToTextViewModel
    }

    override fun initViewModel(): VideoToTextViewModel {
        return ViewModelProvider(
            this,
            ViewModelFactory.getInstance(this.application)
        ).get(VideoToTextViewModel::class.java)
    }

    override fun initParam() {
        super.initParam()
        // Intents with no data, or with a scheme other than content or file, close the screen
        // before any copy starts.
        if (!isValidIntent(intent)) {
            finish()
            return
        }
        // May finish the activity by itself when the shared file is an image.
        handleIntent(intent)

    }

    override fun initData() {
        super.initData()

        audioLanguages =
            arrayListOf(LanguageBean(1, "中文"), LanguageBean(2, "英语"), LanguageBean(3, "粤语"))
        audioScene = arrayListOf(
            SceneBean(1, "正式会议"), SceneBean(2, "日常对话"), SceneBean(3, "演讲报告")
        )
        audioNews = arrayListOf<SceneBean>(
            SceneBean(0, "通用"), SceneBean(1, "突发类"),
            SceneBean(2, "政务类"), SceneBean(3, "社会类"), SceneBean(4, "文体类"),
            SceneBean(5, "经济类")
        )
        // Each label here must equal a key in the observer's word-count mapping. For example
        // "2000字" is sent as "2000", and a label with no match is sent as "500".
        audioNum = arrayListOf(
            SceneBean(0, "通用"), SceneBean(1, "700字"), SceneBean(2, "2000字"),
            SceneBean(3, "4000字"), SceneBean(4, "8000字")
        )
        audioNote = arrayListOf(
            SceneBean(0, "通用"), SceneBean(1, "知识点笔记"),
            SceneBean(2, "重难点突破"),
            SceneBean(3, "思维导图"), SceneBean(4, "错题本式笔记")
        )
        // Built here because initViewObservable assigns its callbacks and calls it from the button
        // handlers, so initData has to run first.
        manuscriptDialog = ManuscriptDialog(this)




    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.titleBar.setTitle("请选择类型", R.color.white)
        binding.titleBar.setBackListener(object : TitleBar.BackListener {
            override fun onBackListener() {
                finish()
            }
        })

        // withAudioFile defers the handler until the background copy has finished, so a tap during
        // a long copy opens the dialog late instead of reading a half-set file.
        binding.tvMeeting.setOnClickListener { withAudioFile {
            type = "Minute"
            // audioFile is lateinit and only assigned in handleIntent for a non-image ACTION_VIEW
            // intent, once its copy finishes; a tap waits for the copy. A different action leaves
            // it unset, and these clicks would then throw when they read it.
            manuscriptDialog.setMeetingData(type, audioLanguages, audioScene, audioFile)
            manuscriptDialog.show()
        } }
        binding.tvNewsletter.setOnClickListener { withAudioFile {
            type = "Newsletter"

            manuscriptDialog.setNewsData(audioLanguages, audioNews, audioNum, audioFile)
            manuscriptDialog.show()

        } }

        binding.tvNote.setOnClickListener { withAudioFile {
            type = "note"
            manuscriptDialog.setNoteData(audioLanguages, audioNote, audioFile)
            manuscriptDialog.show()
        } }

        // Clears newsNumString so that a word count left over from an earlier news choice does not
        // reach the server with a meeting task.
        manuscriptDialog.onItemClick = { language, scene, audioFile ->
            languageName = language
            sceneName = scene
            this.audioFile = audioFile

            newsNumString = ""
            viewModel.upFile(File(audioFile.path))

        }

        // Inside this lambda, type is the callback parameter, so the field keeps "Newsletter" from
        // the button that opened the dialog.
        manuscriptDialog.onItemNewsClick = { language, type, newsNum, pathString ->
            languageName = language
            audioFile = pathString
            newsNumString = newsNum
            val file = File(audioFile.path)
            viewModel.upFile(file)
        }

        manuscriptDialog.onItemNoteClick = { language, type, pathString ->
            languageName = language
            audioFile = pathString
            newsNumString = ""
            val file = File(audioFile.path)
            viewModel.upFile(file)

        }
        //上传成功 获取所有 文件 路径回调
        viewModel.filePathLiveData.observe(this) { path ->

            val fileProperty = if (audioFile.isVideo()) 1 else 2

            // Task code: "Minute" becomes 2, "note" becomes 3, "Newsletter" becomes 4, and any
            // other value becomes 1. The file type above is 1 for video and 2 for everything else.
            var typeInt = when (type) {
                "Minute" -> "2"
                "note" -> "3"
                "Newsletter" -> "4"
                else -> "1"
            }.toInt()

            // "中文" and "粤语" both become "zh". Any other language name, including "英语", becomes
            // "en".
            val language = when (languageName) {
                "中文", "粤语" -> {
                    "zh"
                }

                else -> "en"
            }

            var newsNumInt = when (newsNumString) {
                "700字" -> "700"
                "2000字" -> "2000"
                "4000字" -> "4000"
                "8000字" -> "8000"
                else -> "500"
            }
            // An empty newsNumString uses the default empty wordCount. A news choice of "4000字"
            // sends "4000" instead.
            if (newsNumString.isEmpty()) {
                upPathToText(fileProperty, path, language, typeInt)
            } else {
                upPathToText(fileProperty, path, language, typeInt, newsNumInt)
            }
        }

    }

    //提交文件路径给后台做精转
    fun upPathToText(
        fileType: Int, fileUrl: String, language: String, type: Int, wordCount: String = "",
    ) {
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed. An
        // empty result shows nothing and leaves the screen open.
        lifecycleScope.launch {
            val path = viewModel.upPathToText(fileType, fileUrl, language, type, wordCount)
            if (path.isNotEmpty()) {
                ToastUtils.showShort("请等待精转任务执行完成")
                finish()
            }
        }
    }


    fun handleIntent(intent: Intent) {
        // Other actions start no copy, so audioFileCopy stays null and withAudioFile runs its
        // handlers at once.
        if (Intent.ACTION_VIEW == intent.action) {
            // 直接获取 URI
            val uri = intent.data

            if (uri != null) {
                // 获取文件类型
                val mimeType = contentResolver.getType(uri)

                if (mimeType != null && mimeType.startsWith("image/")) {
                    // The image copy runs synchronously on the calling thread. If the copy returns
                    // null, an empty path is posted.
                    val file = copyWechatImageToCache(uri, getFileNameFromUri(uri))
                    EventBus.getDefault().post(EventPath(file?.path ?: ""))
                    finish()
                    return

                } else {
                    // 处理音频/视频
                    val isVideo = mimeType != null && mimeType.startsWith("video")
                    // A missing MIME type counts as audio, not video. A type starting with
                    // "image/" never gets here because it returned above.
                    // 在这里处理音频/视频文件: a large file is copied off the main thread
                    audioFileCopy = lifecycleScope.async(Dispatchers.IO) { createAudioFileFromUri(uri, isVideo) }
                }
            }
        }
    }

    /**
     * Runs [block] once the shared file's copy has been assigned to audioFile; with no copy it runs
     * at once.
     */
    private fun withAudioFile(block: () -> Unit) {
        // With no pending copy the block runs synchronously, and the early return skips the
        // coroutine.
        val copy = audioFileCopy ?: return block()
        lifecycleScope.launch {
            // await suspends without blocking the main thread. Repeated taps await the same
            // Deferred, so the file is copied only once.
            audioFile = copy.await()
            block()
        }
    }

    /**
     * 从URI创建AudioFile对象
     */
    private fun createAudioFileFromUri(uri: Uri, isVideo: Boolean): AudioFile {
        // Both lookups query the resolver before the copy. If the name is null, the copy falls
        // back to a timestamped name.
        val fileName = getFileNameFromUri(uri)
        val fileSize = getFileSizeFromUri(uri)

        // 复制文件到应用的私有目录
        val copiedFile = copyWechatFileToCache(uri, fileName)

        // id uses milliseconds and dateAdded uses seconds from the same clock. Duration is left at
        // 0, and path falls back to the URI string when the copy returned null.
        return AudioFile(
            id = System.currentTimeMillis(),
            name = fileName ?: "未知文件",
            duration = 0L,
            size = fileSize,
            path = copiedFile?.path ?: uri.toString(),
            mimeType = contentResolver.getType(uri) ?: "",
            dateAdded = System.currentTimeMillis() / 1000,
            mediaType = if (isVideo) "video" else "audio"
        )

    }

    /** 将微信音频文件复制到应用缓存目录*/

    private fun copyWechatFileToCache(uri: Uri, fileName: String?): File? {
        return try {
            // A null stream returns null before any cache file is created.
            val inputStream = contentResolver.openInputStream(uri) ?: return null

            val cacheDir = this.cacheDir
            // Files with the same name overwrite one another in cacheDir. Without a usable name, a
            // timestamped .m4a name is used.
            val outputFile = File(
                cacheDir, cacheFileName(fileName) ?: "wechat_audio_${System.currentTimeMillis()}.m4a"
            )

            // use closes both streams even if copyTo throws, and the catch then turns any failure
            // into null.
            inputStream.use { input ->
                FileOutputStream(outputFile).use { output ->
                    input.copyTo(output)
                }
            }
            outputFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** 将微信图片文件复制到应用缓存目录*/

    private fun copyWechatImageToCache(uri: Uri, fileName: String?): File? {
        return try {
            val inputStream = contentResolver.openInputStream(uri) ?: return null

            val cacheDir = this.cacheDir
            // Same naming rule as the audio copy, but the fallback name ends in .png.
            val outputFile = File(
                cacheDir, cacheFileName(fileName) ?: "wechat_Image_${System.currentTimeMillis()}.png"
            )

            inputStream.use { input ->
                FileOutputStream(outputFile).use { output ->
                    input.copyTo(output)
                }
            }
            outputFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** 只保留文件名的最后一段，不含目录部分 */
    private fun cacheFileName(fileName: String?): String? {
        // Keeps only the part after the last '/' or '\\', for example "dir\\a/voice.amr" becomes
        // "voice.amr". An empty result, ".", or ".." returns null, so the caller uses its fallback
        // name.
        val name = fileName?.substringAfterLast('/')?.substringAfterLast('\\') ?: return null
        return name.takeIf { it.isNotEmpty() && it != "." && it != ".." }
    }

    /** 从URI获取文件名*/
    private fun getFileNameFromUri(uri: Uri): String? {
        return when (uri.scheme) {
            "content" -> {
                try {
                    val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
                    // A null cursor falls through to extractFileNameFromUriPath. An empty cursor
                    // gives null without trying that fallback.
                    cursor?.use {
                        if (it.moveToFirst()) {
                            // DISPLAY_NAME is tried first. When it is missing or empty, the last
                            // segment of the DATA column path is used.
                            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            var fileName = if (nameIndex != -1) it.getString(nameIndex) else null

                            if (fileName.isNullOrEmpty()) {
                                val pathIndex = it.getColumnIndex(MediaStore.Audio.Media.DATA)
                                if (pathIndex != -1) {
                                    val path = it.getString(pathIndex)
                                    if (!path.isNullOrEmpty()) {
                                        fileName = File(path).name
                                    }
                                }
                            }
                            fileName
                        } else {
                            null
                        }
                    } ?: extractFileNameFromUriPath(uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                    extractFileNameFromUriPath(uri)
                }
            }

            "file" -> {
                // A null path becomes File(""), whose name is the empty string rather than null.
                val path = uri.path
                // 安全处理path可能为null的情况
                File(path ?: "").name
            }

            else -> {
                uri.lastPathSegment
            }
        }
    }

    private fun extractFileNameFromUriPath(uri: Uri): String? {
        return try {
            val path = uri.path
            if (!path.isNullOrEmpty()) {
                // The last segment is accepted only if it contains a dot. For example
                // "/x/voice.amr" gives "voice.amr", while "/x/1234" falls back to lastPathSegment.
                val segments = path.split("/")
                if (segments.isNotEmpty()) {
                    val lastSegment = segments.last()
                    if (lastSegment.contains(".")) {
                        return lastSegment
                    }
                }
            }
            uri.lastPathSegment
        } catch (e: Exception) {
            e.printStackTrace()
            uri.lastPathSegment
        }
    }


    // 获取文件大小
    private fun getFileSizeFromUri(uri: Uri): Long {
        return when (uri.scheme) {
            // File.length() returns 0 for a file that does not exist.
            ContentResolver.SCHEME_FILE -> File(uri.path ?: "").length()

            ContentResolver.SCHEME_CONTENT -> {
                try {
                    // A null cursor, an empty cursor, a missing SIZE column or any exception all
                    // yield 0.
                    contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.SIZE), null, null, null)
                        ?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                val sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
                                if (sizeIndex != -1) cursor.getLong(sizeIndex) else 0L
                            } else 0L
                        } ?: 0L
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
            }

            else -> 0L
        }
    }
    // 判断Intent是否有效
    private fun isValidIntent(intent: Intent?): Boolean {
        // The return inside run exits isValidIntent with false when the data has no scheme.
        return intent != null && intent.data != null && run {
            val scheme = intent.data?.scheme ?: return false
            ContentResolver.SCHEME_CONTENT == scheme || ContentResolver.SCHEME_FILE == scheme
        }
    }
}
