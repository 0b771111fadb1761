/*
 * Lists the device's local audio and video files so the user can pick one, then uploads the picked
 * file and starts a text conversion job for it. On each resume it checks storage permission, fills
 * four lists from MediaStore queries and from recursive scans of the app's own directories, and
 * sends the list for the checked tab (all, audio or video) to the adapter. The search box filters
 * that same list by name. Tapping a file opens ManuscriptDialog, set up according to the type
 * argument; its callbacks store the chosen options and file, then call viewModel.upFile. When
 * filePathLiveData delivers the uploaded path, the stored options are mapped to request codes and
 * passed to upPathToText.
 */
package com.rentenex.vvdig.ui.fragment.audio_text

import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.permission.PermissionLists
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.LocalFileAdapter
import com.rentenex.vvdig.base.BaseKtFragment
import com.rentenex.vvdig.databinding.FragmentLocalFileBinding
import com.rentenex.vvdig.dialog.ManuscriptDialog
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.interceptor.OnFileItemClickListener
import com.rentenex.vvdig.model.AudioFile
import com.rentenex.vvdig.model.LanguageBean
import com.rentenex.vvdig.model.SceneBean
import com.rentenex.vvdig.utils.PriDialogUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.viewModel.VideoToTextViewModel
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch

class LocalFileFragment() : BaseKtFragment<FragmentLocalFileBinding, VideoToTextViewModel>() {
    // type is kept in the arguments, so a fragment that the system recreates still has it.
    constructor(type: String) : this() { arguments = bundleOf("type" to type) }
    /**
     * This is read on every access. A missing key yields an empty string, which matches no branch
     * in the click listener, and the observer then falls back to type code 1.
     */
    val type: String get() = requireArguments().getString("type", "")

    /**
     * This is the backing list for the first tab and for searches made while that tab is checked;
     * updateFileListUI clears and refills it in place on every call.
     */
    var audioAndVideoList: MutableList<AudioFile> = ArrayList<AudioFile>()
    /**
     * loadLocalFiles replaces these four source lists with fresh instances on each permitted
     * resume; the tab code and the search code read them from these fields.
     */
    var audioList : ArrayList<AudioFile> = ArrayList<AudioFile>()
    var videoList : ArrayList<AudioFile> = ArrayList<AudioFile>()
    var appAudioList : ArrayList<AudioFile> = ArrayList<AudioFile>()
    var appVideoList : ArrayList<AudioFile> = ArrayList<AudioFile>()

    private lateinit var adapter: LocalFileAdapter
    /**
     * This holds the label that the observer maps to a language code; the news and note callbacks
     * also store their first selection here.
     */
    private lateinit var languageName: String
    private lateinit var sceneName: String
    /**
     * This is the file chosen in the dialog. Each dialog callback assigns it before calling
     * upFile, and the filePathLiveData observer reads it to pick the file type code.
     */
    private lateinit var audioFile: AudioFile
    /**
     * This is the word-count label from the newsletter dialog. Only the news callback assigns it,
     * and a non-empty value makes the observer pass it on to upPathToText.
     */
    private var newsNumString:String=""
    private lateinit var manuscriptDialog: ManuscriptDialog
    override fun initContentView(): Int {
        return R.layout.fragment_local_file
    }

    /**
     * The provider is scoped to this fragment, so the same VideoToTextViewModel instance is
     * returned across configuration changes for as long as the fragment lives.
     */
    override fun initViewModel(): VideoToTextViewModel {
        val application = requireActivity().application
        val factory = ViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(VideoToTextViewModel::class.java)
    }

    override fun initVariableId(): Int {
        return BR.videoToTextViewModel
    }

    override fun initData() {
        super.initData()
        // These lists hold the labels shown in the dialog. The observer and upPathToText later
        // compare the chosen labels against these same strings, so a label changed here must also
        // be changed where it is matched.
        val listLanguage = arrayListOf<LanguageBean>(LanguageBean(1, "中文"),LanguageBean(2, "英语"),LanguageBean(3, "粤语"))
        val listScene = arrayListOf<SceneBean>(SceneBean(1, "正式会议"),SceneBean(2, "日常对话"),SceneBean(3, "演讲报告"))
        val listNews = arrayListOf<SceneBean>(SceneBean(0, "通用"),SceneBean(1, "突发类"),SceneBean(2, "政务类"),SceneBean(3, "社会类"),
            SceneBean(4, "文体类"),SceneBean(5, "经济类"))
        val listNewsNum = arrayListOf<SceneBean>(SceneBean(0, "通用"),SceneBean(1, "700字"),SceneBean(2, "2000字"),SceneBean(3, "4000字"),SceneBean(4, "8000字"))
        val listNote = arrayListOf<SceneBean>(SceneBean(0, "通用"),SceneBean(1, "知识点笔记"),SceneBean(2, "重难点突破"),SceneBean(3, "思维导图"),SceneBean(4, "错题本式笔记"))

        manuscriptDialog = ManuscriptDialog(requireContext())
        // Each of the three callbacks records the selection and the file, then starts the upload;
        // the result arrives later through filePathLiveData, which is observed in
        // initViewObservable.
        manuscriptDialog.onItemClick = { language, scene, audioFile ->
             languageName = language;sceneName = scene;this.audioFile=audioFile
            viewModel.upFile(File(audioFile.path))
        }
        manuscriptDialog.onItemNewsClick = { format, size, style, audioFile ->
            this.languageName = format; this.audioFile=audioFile; this.newsNumString=style
            viewModel.upFile(File(audioFile.path))
        }
        manuscriptDialog.onItemNoteClick = { typeString, levelString, audioFile ->
            this.languageName = typeString;this.audioFile=audioFile
            viewModel.upFile(File(audioFile.path))
        }

        val click = object : OnFileItemClickListener {
            override fun onItemClick(item: AudioFile) {
                // type picks which data the dialog is filled with; for any other value no setter
                // runs before show().
                when(type){
                    "Minute"-> manuscriptDialog.setMeetingData(type,listLanguage, listScene,item)
                    "Newsletter"-> manuscriptDialog.setNewsData(listLanguage, listNews,listNewsNum,item)
                    "note"-> manuscriptDialog.setNoteData(listLanguage, listNote,item)
                }
                manuscriptDialog.show()
            }
        }
        // searchInList and updateFileListUI both use this lateinit adapter, so initData must run
        // before either of them.
        adapter = LocalFileAdapter(click)
        binding.recycler.adapter = adapter

    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.included.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // For example, typing " rec " gives the query "rec", which matches "Recording.mp3"
                // because the filter ignores case.
                val query = s.toString().trim()
                // The search filters the list behind the checked tab. The second and third tabs
                // search both the MediaStore lists and the app-directory lists.
                if (binding.rb1.isChecked){
                    searchInList(audioAndVideoList, query)
                }else if (binding.rb2.isChecked){
                    searchInList(audioList + appAudioList, query)
                }else if (binding.rb3.isChecked){
                    searchInList(videoList + appVideoList, query)
                }
            }
        })
        // Each branch makes the same call, and updateFileListUI itself reads which button is
        // checked to choose what to show.
        binding.rgTab.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.rb1.id -> {
                    updateFileListUI(audioList,videoList)
                }
                binding.rb2.id -> {
                    updateFileListUI(audioList,videoList)
                }
                else -> {
                    updateFileListUI(audioList,videoList)
                }
            }
        }

        // This runs once the upload yields a path. It reads audioFile and languageName, which a
        // dialog callback assigns before calling upFile, so it depends on that order.
        viewModel.filePathLiveData.observe(this) { path->
          val fileType = if (audioFile.isVideo()) 1 else 2
          // For example, "note" maps to 3, and an unmatched or empty type maps to 1.
          val  type = when(type){
                "Minute" -> { 2 }
                "Newsletter" -> { 4 }
                "note" ->  { 3 }
                else ->  { 1 }
            }

            // For example, "粤语" becomes "zh", while "英语" or any other label becomes "en".
            val language = when(languageName){ "中文" -> "zh";"粤语" -> "zh";else -> "en" }

            // An empty newsNumString takes the call that leaves wordCount at its empty default, so
            // upPathToText sends an empty func.
            if (newsNumString.isEmpty()){
              upPathToText(fileType,path,language,type)
            }else{
                // upPathToText maps the selected word-count label itself
                upPathToText(fileType,path,language,type,newsNumString)
            }
        }

    }

    /**
     * Turns the word-count label into a number string and normalises the language before the
     * request. For example, "2000字" gives "2000", "通用" gives "500", an empty label gives an empty
     * string, and any unlisted label falls through to "8000". A language of "en" or "英文" stays
     * "en", and every other value becomes "zh".
     */
    fun upPathToText(fileType:Int,fileUrl: String, language:String, type:Int,wordCount:String=""){
       val func = when(wordCount){ "" -> ""
            "通用" -> "500"; "700字" -> "700";"2000字" -> "2000";
            "4000字" -> "4000"; else -> "8000"}
       val lang = if (language == "英文" || language == "en") { "en"
        } else "zh"
       // lifecycleScope ties the request to this fragment's lifecycle, so the coroutine is
       // cancelled if the fragment is destroyed first. A non-empty result shows a toast and closes
       // the hosting activity; an empty result leaves the screen open.
       lifecycleScope.launch {
            val str = viewModel.upPathToText(fileType,fileUrl,lang,type,func)
            if (str.isNotEmpty()){
                ToastUtils.showShort("请等待精转任务执行完成")
                requireActivity().finish()
            }
        }
    }


    /**
     * An empty query restores the whole list. Otherwise the match is a case-insensitive substring
     * test on the name only, so path, artist and album are not searched.
     */
    private fun searchInList(list: List<AudioFile>, query: String) {
        if (query.isEmpty()) {
            adapter.submitList(list)
            return
        }

        val filteredList = list.filter { audioFile ->
            audioFile.name.contains(query, ignoreCase = true)
        }
        adapter.submitList(filteredList)
    }

    override fun onResume() {
        super.onResume()
        // The permission check runs on every resume, so returning from settings can trigger a
        // reload; files are loaded only from the callback.
        val list = arrayOf(PermissionLists.getManageExternalStoragePermission())
        PriDialogUtils.checkPriPermission(
            requireActivity(), context?.getString(R.string.permission_message_audio), "redAndWrite", list,
            object : PriDialogUtils.PriDialogCallBack {
                override fun onCallBack() {
                    loadLocalFiles()
                }
            })
    }

    /**
     * Replaces all four source lists with fresh results, then redraws. The app lists are read from
     * the fields inside updateFileListUI, so they must be assigned before that call, as they are
     * here.
     */
    private fun loadLocalFiles() {
        audioList = queryAudioFiles()
        videoList = queryVideoFiles()
        appAudioList = queryAppAudioFiles()
        appVideoList = queryAppVideoFiles()
        updateFileListUI(audioList, videoList)
    }

    /**
     * The parameters shadow the audioList and videoList fields, while appAudioList and
     * appVideoList are read from the fields. If no button is checked, no branch runs and the
     * adapter keeps its previous list.
     */
    private fun updateFileListUI(audioList: List<AudioFile>, videoList: List<AudioFile>) {
        audioAndVideoList.clear()
        // The order is MediaStore audio, app audio, MediaStore video, then app video. Each group
        // keeps its own newest-first order, but the combined list is not sorted again.
        audioAndVideoList.addAll(audioList); audioAndVideoList.addAll(appAudioList)
        audioAndVideoList.addAll(videoList); audioAndVideoList.addAll(appVideoList)
        when {
            binding.rb1.isChecked -> { adapter.submitList(audioAndVideoList)
            }
            binding.rb2.isChecked -> {
                val list1 = ArrayList<AudioFile>()
                list1.addAll(audioList); list1.addAll(appAudioList)
                adapter.submitList(list1)
            }
            binding.rb3.isChecked -> {
                val list2 = ArrayList<AudioFile>()
                list2.addAll(videoList); list2.addAll(appVideoList)
                adapter.submitList(list2)
            }
        }
    }


    /**
     * Returns an empty list when the query yields no cursor. use closes the cursor even if a
     * column lookup throws, and getColumnIndexOrThrow throws IllegalArgumentException when a
     * projected column is absent.
     */
    private fun queryAudioFiles(): ArrayList<AudioFile> {
        val audioList = ArrayList<AudioFile>()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,                    // 音频ID
            MediaStore.Audio.Media.DISPLAY_NAME,           // 显示名称
            MediaStore.Audio.Media.DURATION,               // 时长（毫秒）
            MediaStore.Audio.Media.SIZE,                   // 文件大小（字节）
            MediaStore.Audio.Media.DATA,                   // 文件路径
            MediaStore.Audio.Media.ARTIST,                 // 艺术家
            MediaStore.Audio.Media.ALBUM,                  // 专辑
            MediaStore.Audio.Media.MIME_TYPE,              // MIME类型
            MediaStore.Audio.Media.DATE_ADDED              // 添加时间
        )
        // Only rows flagged as music are kept, so entries with IS_MUSIC equal to 0 are left out;
        // DATE_ADDED DESC puts the newest first.
        val selection = "${MediaStore.Audio.Media.IS_MUSIC} != 0"
        val sortOrder = "${MediaStore.Audio.Media.DATE_ADDED} DESC"
        requireContext().contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            null,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            val albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
            val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)
            val dateAddedColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
            while (cursor.moveToNext()) {
                val audioFile = AudioFile(
                    id = cursor.getLong(idColumn),
                    name = cursor.getString(nameColumn),
                    duration = cursor.getLong(durationColumn),
                    size = cursor.getLong(sizeColumn),
                    path = cursor.getString(dataColumn),
                    artist = cursor.getString(artistColumn),
                    album = cursor.getString(albumColumn),
                    mimeType = cursor.getString(mimeTypeColumn),
                    dateAdded = cursor.getLong(dateAddedColumn),
                    mediaType = "audio"
                )
                audioList.add(audioFile)
            }
        }
        return audioList
    }

    /**
     * Unlike the audio query there is no selection, so every video row in external storage is
     * returned, newest first; artist and album are set to empty strings.
     */
    private fun queryVideoFiles(): ArrayList<AudioFile> {
        val videoList = ArrayList<AudioFile>()
        val projection = arrayOf(
            MediaStore.Video.Media._ID,                    // 视频ID
            MediaStore.Video.Media.DISPLAY_NAME,           // 显示名称
            MediaStore.Video.Media.DURATION,               // 时长（毫秒）
            MediaStore.Video.Media.SIZE,                   // 文件大小（字节）
            MediaStore.Video.Media.DATA,                   // 文件路径
            MediaStore.Video.Media.MIME_TYPE,              // MIME类型
            MediaStore.Video.Media.DATE_ADDED,             // 添加时间
            MediaStore.Video.Media.RESOLUTION               )          // 分辨率（如 "1920x1080"）

        // 排序：按添加时间降序
        val sortOrder = "${MediaStore.Video.Media.DATE_ADDED} DESC"
        requireContext().contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            sortOrder
        )?.use { cursor ->
            // 获取列索引
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
            val dateAddedColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
            val resolutionColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION)
            while (cursor.moveToNext()) {
                // A null and an empty resolution both end up as an empty string, so resolution is
                // never null.
                val resolution = cursor.getString(resolutionColumn)?.takeIf { it.isNotEmpty() } ?: ""
                val audioFile = AudioFile(
                    id = cursor.getLong(idColumn),
                    name = cursor.getString(nameColumn),
                    duration = cursor.getLong(durationColumn),
                    size = cursor.getLong(sizeColumn),
                    path = cursor.getString(dataColumn),
                    artist = "",
                    album = "",
                    mimeType = cursor.getString(mimeTypeColumn),
                    dateAdded = cursor.getLong(dateAddedColumn),
                    mediaType = "video",
                    resolution = resolution
                )
                videoList.add(audioFile)
            }
        }
        return videoList
    }



    /**
     * filesDir and the external directories are scanned recursively. getExternalFilesDir can
     * return null, for example when external storage is unavailable, and such entries are skipped.
     */
    private fun queryAppAudioFiles(): ArrayList<AudioFile> {
        val audioList = ArrayList<AudioFile>()
        val appDirectories = arrayOf(
            requireContext().filesDir, // 内部存储文件目录
            requireContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC), // 外部存储音乐目录
            requireContext().getExternalFilesDir(Environment.DIRECTORY_RINGTONES), // 外部存储铃声目录
            requireContext().getExternalFilesDir(Environment.DIRECTORY_ALARMS), // 外部存储闹钟目录
            requireContext().getExternalFilesDir("Audio") // 外部存储自定义音频目录
        )
        // The match uses the lowercased extension, so "Song.MP3" is included, while a file with no
        // extension is not.
        val supportedExtensions = arrayOf("mp3", "wav", "aac", "ogg", "m4a", "flac")
        for (directory in appDirectories) {
            if (directory != null) {
                scanAudioFilesInDirectory(directory, supportedExtensions, audioList)
            }
        }
        // Sorting by dateAdded, in seconds, gives the app files the same newest-first order as the
        // MediaStore lists.
        if (audioList.size > 1) {
            audioList.sortByDescending { it.dateAdded }
        }

        return audioList
    }

    private fun queryAppVideoFiles(): ArrayList<AudioFile> {
        val videoList = ArrayList<AudioFile>()
        val appDirectories = arrayOf(
            requireContext().filesDir, // 内部存储文件目录
            requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES), // 外部存储影片目录
            requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM),   // 相机目录
            requireContext().getExternalFilesDir("Video") // 自定义目录
        )
        // filesDir is also scanned for audio, but the two extension sets share no entry, so a file
        // lands in at most one of the two app lists.
        val supportedExtensions = arrayOf("mp4", "avi", "mkv", "mov", "wmv", "flv", "3gp")
        for (directory in appDirectories) {
            if (directory != null) {
                scanVideoFilesInDirectory(directory, supportedExtensions, videoList)
            }
        }
        if (videoList.size > 1) {
            videoList.sortByDescending { it.dateAdded }
        }
        return videoList
    }

    private fun scanAudioFilesInDirectory(
        directory: File,
        supportedExtensions: Array<String>,
        resultList: MutableList<AudioFile>
    ) {
        // A missing path or a path that is not a directory ends the scan quietly. listFiles
        // returns null on an I/O error, which also ends this level.
        if (!directory.exists() || !directory.isDirectory) {
            return
        }
        val files = directory.listFiles() ?: return
        for (file in files) {
            if (file.isDirectory) {
                // 递归扫描子目录
                scanAudioFilesInDirectory(file, supportedExtensions, resultList)
            } else {
                // 检查文件扩展名
                val extension = file.extension.lowercase(Locale.getDefault())
                // Duration stays 0 because the file is never opened. dateAdded divides the
                // lastModified milliseconds by 1000 to match the seconds used by MediaStore's
                // DATE_ADDED.
                if (extension in supportedExtensions) {
                    // 创建 AudioFile 对象
                    val audioFile = AudioFile(
                        id = file.hashCode().toLong(), // 使用文件路径的hashCode作为ID
                        name = file.name,
                        duration = 0,
                        size = file.length(),
                        path = file.absolutePath,
                        artist = requireContext().getString(R.string.app_name),
                        album = "应用内音频",
                        mimeType = when (extension) {
                            "mp3" -> "audio/mpeg"
                            "wav" -> "audio/wav"
                            "aac" -> "audio/aac"
                            "ogg" -> "audio/ogg"
                            "m4a" -> "audio/mp4"
                            "flac" -> "audio/flac"
                            else -> "audio/*"
                        },
                        dateAdded = file.lastModified() / 1000,
                        mediaType = "audio"
                    )
                    resultList.add(audioFile)
                }
            }
        }
    }

    /**
     * Works like scanAudioFilesInDirectory, with the video extension table and album label;
     * recursion goes as deep as the folder tree.
     */
    private fun scanVideoFilesInDirectory(
        directory: File,
        supportedExtensions: Array<String>,
        resultList: MutableList<AudioFile>
    ) {
        if (!directory.exists() || !directory.isDirectory) {
            return
        }
        val files = directory.listFiles() ?: return
        for (file in files) {
            if (file.isDirectory) {
                scanVideoFilesInDirectory(file, supportedExtensions, resultList)
            } else {
                val extension = file.extension.lowercase(Locale.getDefault())
                if (extension in supportedExtensions) {
                    val videoFile = AudioFile(
                        id = file.hashCode().toLong(),
                        name = file.name,
                        duration = 0,
                        size = file.length(),
                        path = file.absolutePath,
                        artist = requireContext().getString(R.string.app_name),
                        album = "应用内视频",
                        mimeType = when (extension) {
                            "mp4" -> "video/mp4"
                            "avi" -> "video/x-msvideo"
                            "mkv" -> "video/x-matroska"
                            "mov" -> "video/quicktime"
                            "wmv" -> "video/x-ms-wmv"
                            "flv" -> "video/x-flv"
                            "3gp" -> "video/3gpp"
                            else -> "video/*"
                        },
                        dateAdded = file.lastModified() / 1000,
                        mediaType = "video"
                    )
                    resultList.add(videoFile)
                }
            }
        }
    }

}
