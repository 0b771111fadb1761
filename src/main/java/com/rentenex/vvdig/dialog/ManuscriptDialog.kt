/*
 * Builds a bottom-anchored dialog that asks the user to choose a language plus type-specific
 * options for one audio or video file, then hands the chosen names back through a callback. The
 * constructor inflates the layout, gives all five selection grids their layout, spacing and
 * adapter, and wires their clicks into plain string fields. One of the three setters must run
 * before show: each records the current type, fills the relevant grids, shows only that type's
 * sections and clears earlier picks. The Go button then checks that the strings needed for that
 * type are non-empty and fires the matching callback.
 */
package com.rentenex.vvdig.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.AudioSelectAdapter
import com.rentenex.vvdig.databinding.PopupTransferTheManuscriptBinding
import com.rentenex.vvdig.model.AudioFile
import com.rentenex.vvdig.model.LanguageBean
import com.rentenex.vvdig.model.SceneBean
import com.rentenex.vvdig.utils.StringUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.ui.view.GridSpacingItemDecoration

class ManuscriptDialog(private val context: Context) {
    /**
     * Assigned in initPopup, which runs from init, so every public method can use it safely.
     */
    private lateinit var binding: PopupTransferTheManuscriptBinding
    private var dialog: Dialog? = null

    // Click callbacks
    var onItemClick: ((String, String, AudioFile) -> Unit)? = null
    /**
     * Arguments are, in order: language, news type, word-count choice and the file.
     */
    var onItemNewsClick: ((String, String, String, AudioFile) -> Unit)? = null
    var onItemNoteClick: ((String, String, AudioFile) -> Unit)? = null

    // Data collections
    private var audioLanguages = ArrayList<LanguageBean>()
    /**
     * newsTypeAdapter and noteAdapter are constructed over this same list as sceneAdapter; their
     * shown contents come from the setData calls in the setters.
     */
    private var audioScene = ArrayList<SceneBean>()
    private var audioNum = ArrayList<SceneBean>()
    /**
     * Only read by the Go handler inside a matched type branch, and every setter assigns it before
     * currentType can match, so it is never read uninitialized.
     */
    private lateinit var audioFile: AudioFile

    // Adapters
    private lateinit var languageAdapter: AudioSelectAdapter<LanguageBean>
    private lateinit var sceneAdapter: AudioSelectAdapter<SceneBean>
    private lateinit var newsTypeAdapter: AudioSelectAdapter<SceneBean>
    private lateinit var newsTypeNumAdapter: AudioSelectAdapter<SceneBean>
    private lateinit var noteAdapter: AudioSelectAdapter<SceneBean>

    // View groups for visibility management
    private lateinit var sceneViews: List<View>
    /**
     * Each group pairs a section label with its grid so both are hidden or shown together.
     */
    private lateinit var newsTypeViews: List<View>
    private lateinit var newsNumViews: List<View>
    private lateinit var noteViews: List<View>

    // Selection states
    private var languageString = ""
    private var sceneString = ""
    private var newsTypeString = ""
    private var newsNumString = ""
    private var noteString = ""
    /**
     * Empty until a setter runs; while empty, the Go button matches no branch and does nothing.
     */
    private var currentType = ""

    /**
     * The constructor builds the whole dialog at once, so setters and show can be called straight
     * after construction.
     */
    init {
        initPopup()
    }

    private fun setViewsVisibility(views: List<View>, visible: Boolean) {
        views.forEach { it.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    private fun initPopup() {
        binding = PopupTransferTheManuscriptBinding.inflate(LayoutInflater.from(context))

        // Find RecyclerViews
        val rvLanguage = binding.rvLanguage
        val rvScene = binding.rvScene
        val rvNewsType = binding.rvNewsType
        val rvNewsNum = binding.rvNewsNum
        val rvNote = binding.rvNote

        // Initialize view groups
        initViewGroups()

        // Set up RecyclerView layout managers
        listOf(rvLanguage, rvScene, rvNewsType, rvNewsNum, rvNote).forEach {
            // Every grid lays out three items per row, matching the span count given to the
            // spacing decoration below.
            it.layoutManager = GridLayoutManager(context, 3)
        }
        // 8 dp becomes 22 px at density 2.75 and 12 px at density 1.5.
        val spacingInPx = dpToPx(context, 8)
        listOf(rvLanguage, rvScene, rvNewsType, rvNewsNum, rvNote).forEach {
            it.addItemDecoration(GridSpacingItemDecoration(3, spacingInPx, true))
        }

        // Initialize adapters
        languageAdapter = AudioSelectAdapter(context, audioLanguages, AudioSelectAdapter.ItemType.LANGUAGE)
        sceneAdapter = AudioSelectAdapter(context, audioScene, AudioSelectAdapter.ItemType.SCENE)
        // The news-type and note grids reuse the scene item style; only the data passed to setData
        // differs.
        newsTypeAdapter = AudioSelectAdapter(context, audioScene, AudioSelectAdapter.ItemType.SCENE)
        newsTypeNumAdapter = AudioSelectAdapter(context, audioNum, AudioSelectAdapter.ItemType.SCENE)
        noteAdapter = AudioSelectAdapter(context, audioScene, AudioSelectAdapter.ItemType.SCENE)

        // Set adapters
        rvLanguage.adapter = languageAdapter
        rvScene.adapter = sceneAdapter
        rvNewsType.adapter = newsTypeAdapter
        rvNewsNum.adapter = newsTypeNumAdapter
        rvNote.adapter = noteAdapter

        // Create dialog
        dialog = Dialog(context, R.style.dialog).apply {
            // The dialog is cancelable by the back key and by tapping outside, so it can close
            // without any callback firing.
            setContentView(binding.root)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.apply {
                setGravity(Gravity.BOTTOM)
                // Full width at the bottom of the screen, with height following the content.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setWindowAnimations(R.style.bottomDialog)
            }
        }

        // Must follow adapter creation, because the listeners are set on the adapters built above.
        setupClickListeners()
    }

    private fun dpToPx(context: Context, dp: Int): Int {
        // The product is truncated, not rounded: 8 dp at density 1.33 gives 10.64, stored as 10.
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    private fun initViewGroups() {
        sceneViews = listOf(binding.rvScene, binding.tvScene)
        newsTypeViews = listOf(binding.tvNewsType, binding.rvNewsType)
        newsNumViews = listOf(binding.tvNewsNum, binding.rvNewsNum)
        noteViews = listOf(binding.tvNote, binding.rvNote)
    }

    /**
     * Hiding every group first ensures that a section left visible by a previous type does not
     * stay on screen when the same dialog is reused.
     */
    private fun setupViewsByType(type: String) {
        // Hide all first
        setViewsVisibility(sceneViews, false)
        setViewsVisibility(newsTypeViews, false)
        setViewsVisibility(newsNumViews, false)
        setViewsVisibility(noteViews, false)

        // Show relevant views
        when (type) {
            "Minute", "Recording" -> setViewsVisibility(sceneViews, true)
            "Newsletter" -> {
                setViewsVisibility(newsTypeViews, true)
                setViewsVisibility(newsNumViews, true)
            }
            "note" -> setViewsVisibility(noteViews, true)
        }
    }

    /**
     * Clicks only record the chosen name; nothing is sent until the Go button is pressed.
     */
    private fun setupClickListeners() {
        languageAdapter.setOnItemClickListener(object : AudioSelectAdapter.OnItemClickListener<LanguageBean> {
            override fun onItemClick(name: String, position: Int) {
                languageString = name
            }
        })

        sceneAdapter.setOnItemClickListener(object : AudioSelectAdapter.OnItemClickListener<SceneBean> {
            override fun onItemClick(name: String, position: Int) {
                sceneString = name
            }
        })

        newsTypeAdapter.setOnItemClickListener(object : AudioSelectAdapter.OnItemClickListener<SceneBean> {
            override fun onItemClick(name: String, position: Int) {
                newsTypeString = name
            }
        })

        newsTypeNumAdapter.setOnItemClickListener(object : AudioSelectAdapter.OnItemClickListener<SceneBean> {
            override fun onItemClick(name: String, position: Int) {
                newsNumString = name
            }
        })

        noteAdapter.setOnItemClickListener(object : AudioSelectAdapter.OnItemClickListener<SceneBean> {
            override fun onItemClick(name: String, position: Int) {
                noteString = name
            }
        })

        // Closes without calling any callback.
        binding.ivDelete.setOnClickListener { dialog?.dismiss() }

        binding.tvGo.setOnClickListener {
            // The checks depend on the type set by the last setter call, not on which sections the
            // user happened to touch.
            when (currentType) {
                "Minute", "Recording" -> {
                    // The dialog is dismissed before the callback runs, so the callback sees the
                    // dialog already closed.
                    if (!StringUtils.isEmpty(languageString) && !StringUtils.isEmpty(sceneString)) {
                        dialog?.dismiss()
                        onItemClick?.invoke(languageString, sceneString, audioFile)
                    } else {
                        ToastUtils.showShort("请选择语言/场景")
                    }
                }
                "Newsletter" -> {
                    // All three picks are required; for example a language and news type without a
                    // word count shows the toast and keeps the dialog open.
                    if (!StringUtils.isEmpty(languageString)
                        && !StringUtils.isEmpty(newsTypeString)
                        && !StringUtils.isEmpty(newsNumString)) {
                        dialog?.dismiss()
                        onItemNewsClick?.invoke(languageString, newsTypeString, newsNumString, audioFile)
                    } else {
                        ToastUtils.showShort("请选择语言/类型/字数")
                    }
                }
                "note" -> {
                    // The language pick is shared by all types, so it is cleared by resetSelection
                    // when the type changes.
                    if (!StringUtils.isEmpty(languageString) && !StringUtils.isEmpty(noteString)) {
                        dialog?.dismiss()
                        onItemNoteClick?.invoke(languageString, noteString, audioFile)
                    } else {
                        ToastUtils.showShort("请选择语言/类型")
                    }
                }
            }
        }
    }

    fun setMeetingData(
        type: String,
        audioLanguages: ArrayList<LanguageBean>,
        audioScene: ArrayList<SceneBean>,
        audioFile: AudioFile,
    ) {
        // currentType is set before the views are switched, so the Go handler and the visible
        // sections always agree.
        currentType = type
        this.audioFile = audioFile
        // Any type other than Minute or Recording is accepted here but shows no option section.
        setupViewsByType(type)

        binding.apply {
            tvName.text = audioFile.name
            ivIcon.setImageResource(
                if (audioFile.isAudio()) R.mipmap.img_audio else R.mipmap.img_video
            )
        }

        languageAdapter.setData(audioLanguages)
        // Only the scene grid is filled; the news and note grids keep whatever they last held but
        // stay hidden.
        sceneAdapter.setData(audioScene)
        // Clearing last means picks from a previous file or type cannot pass the Go checks for the
        // new one.
        resetSelection()
    }

    fun setNewsData(
        audioLanguages: ArrayList<LanguageBean>,
        audioScene: ArrayList<SceneBean>,
        audioNum: ArrayList<SceneBean>,
        audioFile: AudioFile,
    ) {
        // Fixed type, so the news-type and word-count sections are shown.
        currentType = "Newsletter"
        this.audioFile = audioFile
        setupViewsByType(currentType)

        binding.apply {
            tvName.text = audioFile.name
            ivIcon.setImageResource(
                if (audioFile.isAudio()) R.mipmap.img_audio else R.mipmap.img_video
            )
        }

        languageAdapter.setData(audioLanguages)
        newsTypeAdapter.setData(audioScene)
        newsTypeNumAdapter.setData(audioNum)
        resetSelection()
    }

    fun setNoteData(
        audioLanguages: ArrayList<LanguageBean>,
        audioNote: ArrayList<SceneBean>,
        audioFile: AudioFile,
    ) {
        // Fixed type, so only the note section is shown beside the language grid.
        currentType = "note"
        this.audioFile = audioFile
        setupViewsByType(currentType)

        binding.apply {
            tvName.text = audioFile.name
            ivIcon.setImageResource(
                if (audioFile.isAudio()) R.mipmap.img_audio else R.mipmap.img_video
            )
        }

        languageAdapter.setData(audioLanguages)
        noteAdapter.setData(audioNote)
        resetSelection()
    }

    /**
     * Resets both the stored names and each adapter's highlighted item, so the screen and the
     * state that Go checks stay in step.
     */
    private fun resetSelection() {
        languageString = ""
        sceneString = ""
        newsTypeString = ""
        newsNumString = ""
        noteString = ""

        languageAdapter.clearSelection()
        sceneAdapter.clearSelection()
        newsTypeAdapter.clearSelection()
        newsTypeNumAdapter.clearSelection()
        noteAdapter.clearSelection()
    }

    fun dismiss() {
        // Safe to call before or after show; it only closes the dialog built in initPopup.
        dialog?.dismiss()
    }

    fun show() {
        // Shows whatever the last setter prepared; without a setter call, no type section is
        // visible and Go does nothing.
        dialog?.show()
    }
}
