/*
 * Shows a full-screen filter dialog that builds one titled chip row per section loaded from the
 * filter config, marks the chips matching the incoming condition, and reports a new
 * FilterCondition when the user confirms. onCreate runs its setup steps in a fixed order: views
 * are bound and the selection maps are seeded before any chip is built, because each chip reads
 * those maps to decide its initial checked state. Chip clicks and the reset button write into the
 * shared id and name maps, and confirm reads them back to build the callback argument. Every close
 * path runs a slide-down animation before the dialog is really dismissed.
 */
package com.rentenex.vvdig.ui.view

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.rentenex.vvdig.R
import com.rentenex.vvdig.utils.FilterJsonLoader

/**
 * currentCondition seeds the initial chip selection, and onFilterApplied receives the rebuilt
 * condition on confirm, before the closing animation starts.
 */
class DarkFilterDialog(
    context: Context,
    private var currentCondition: FilterCondition = FilterCondition(),
    private val onFilterApplied: (FilterCondition) -> Unit
) : Dialog(context, R.style.DarkFilterDialogTheme) {

    /**
     * Loaded on first access, which is setupFilterSections during onCreate; resetAllFilters reuses
     * the same list.
     */
    private val filterItems: List<FilterItem> by lazy {
        FilterJsonLoader.loadFilterConfig(context).filters
    }

    private lateinit var llFilterContent: LinearLayout
    private lateinit var btnReset: AppCompatButton
    private lateinit var btnConfirm: AppCompatButton
    private lateinit var ivClose: AppCompatImageView
    private lateinit var backgroundDim: View

    /**
     * Section key to its ChipGroup, filled by createFilterSection so resetAllFilters can revisit
     * every chip later.
     */
    private val chipGroups = mutableMapOf<String, ChipGroup>()
    /**
     * Section key to selected option id, where 0 is the id that reset treats as the "all" option.
     */
    private val currentSelectionIds = mutableMapOf<String, Int>()
    private val currentSelectionNames = mutableMapOf<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_filter_dark)

        initViews()
        initCurrentSelections()
        setupWindow()
        setupFilterSections()
        setupListeners()
        setupInitialAnimation()
    }

    private fun initViews() {
        llFilterContent = findViewById(R.id.llFilterContent)
        btnReset = findViewById(R.id.btnReset)
        btnConfirm = findViewById(R.id.btnConfirm)
        ivClose = findViewById(R.id.ivClose)
        backgroundDim = findViewById(R.id.backgroundDim)
    }

    /**
     * Must run before setupFilterSections, since createDarkChip reads currentSelectionIds to set
     * each chip's initial checked state.
     */
    private fun initCurrentSelections() {
        currentSelectionIds["nationality"] = currentCondition.nationalityId
        currentSelectionIds["gender"] = currentCondition.genderId
        currentSelectionIds["age"] = currentCondition.ageId
        currentSelectionIds["profession"] = currentCondition.professionId
        currentSelectionIds["language"] = currentCondition.languageId

        currentSelectionNames["nationality"] = currentCondition.nationalityName
        currentSelectionNames["gender"] = currentCondition.genderName
        currentSelectionNames["age"] = currentCondition.ageName
        currentSelectionNames["profession"] = currentCondition.professionName
        currentSelectionNames["language"] = currentCondition.languageName
    }

    /**
     * Stretches the dialog window to the full screen and anchors it to the bottom, so the dim
     * background view can take outside taps.
     */
    private fun setupWindow() {
        window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
        }
    }

    private fun setupFilterSections() {
        // The divider check compares each section with the last one by equality, so no divider
        // follows the final section.
        filterItems.forEachIndexed { _, filerSection ->
            val sectionView = createFilterSection(filerSection)
            llFilterContent.addView(sectionView)

            // 添加分割线（最后一个筛选项后不添加）
            if (filerSection != filterItems.last()) {
                val divider = View(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        context.dpToPx(1)
                    ).apply {
                        topMargin = context.dpToPx(3)
                        bottomMargin = context.dpToPx(3)
                    }
                    setBackgroundColor(ContextCompat.getColor(context, R.color.dark_divider))
                }
                llFilterContent.addView(divider)
            }
        }
    }

    /**
     * Also registers the section's ChipGroup under item.key, so a later section with the same key
     * replaces the earlier entry in chipGroups.
     */
    fun createFilterSection(item: FilterItem): View {
        val sectionView = View.inflate(context, R.layout.layout_filter_section_dark, null)
        val tvTitle = sectionView.findViewById<AppCompatTextView>(R.id.tvTitle)
        val chipGroup = sectionView.findViewById<ChipGroup>(R.id.chipGroup)

        chipGroups[item.key] = chipGroup
        tvTitle.text = item.title
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.dark_on_surface))

        item.options.forEachIndexed { index, option ->
            val chip = createDarkChip(item.key, option, index)
            chipGroup.addView(chip)
        }

        return sectionView
    }

    private fun createDarkChip(key: String, option: FilterOption, index: Int): Chip {
        return Chip(context).apply {
            text = option.name
            layoutParams = ChipGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                context.dpToPx(48)
            ).apply {
                marginEnd = context.dpToPx(4)
            }

            // 暗黑主题样式
            setCheckedIcon(null)
            isCheckedIconVisible = false
            isCheckable = true
            isClickable = true
            isAllCaps = false

            // Each color falls back to a fixed value if the color resource cannot be found.
            chipBackgroundColor = try {
                ContextCompat.getColorStateList(this.context, R.color.chip_dark_background)
            } catch (e: Resources.NotFoundException) {
                ColorStateList.valueOf(Color.parseColor("#2D2D2D"))
            }

            setTextColor(try {
                ContextCompat.getColorStateList(this.context, R.color.chip_dark_text)
            } catch (e: Resources.NotFoundException) {
                ColorStateList.valueOf(Color.parseColor("#B0B0B0"))
            })

            chipStrokeColor = try {
                ContextCompat.getColorStateList(this.context, R.color.chip_dark_stroke)
            } catch (e: Resources.NotFoundException) {
                ColorStateList.valueOf(Color.parseColor("#444444"))
            }

            chipStrokeWidth = context.dpToPx(1).toFloat()
            chipStartPadding = context.dpToPx(10).toFloat()
            chipEndPadding = context.dpToPx(10).toFloat()
            textSize = 14f

            // 设置初始选中状态
            val currentId = currentSelectionIds[key] ?: 0
            isChecked = option.id == currentId

            // 点击时记录选择并播放动画
            setOnClickListener {
                currentSelectionIds[key] = option.id
                currentSelectionNames[key] = option.name
                animateChipSelection(this)
            }

            // 添加入场动画
            alpha = 0f
            translationY = context.dpToPx(10).toFloat()
            postDelayed({
                animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(300)
                    .setStartDelay((index * 50).toLong())
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()
            }, 100)
        }
    }

    /**
     * A 100ms shrink to 95% followed by a 100ms return to full size, chained through
     * withEndAction.
     */
    private fun animateChipSelection(chip: Chip) {
        chip.animate()
            .scaleX(0.95f)
            .scaleY(0.95f)
            .setDuration(100)
            .withEndAction {
                chip.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(100)
                    .start()
            }
            .start()
    }

    /**
     * The close icon and the background tap only dismiss; neither one calls the callback.
     */
    private fun setupListeners() {
        ivClose.setOnClickListener {
            dismissWithAnimation()
        }

        btnReset.setOnClickListener {
            animateButtonClick(btnReset)
            resetAllFilters()
        }

        btnConfirm.setOnClickListener {
            animateButtonClick(btnConfirm)
            applyFiltersAndDismiss()
        }

        // 点击背景关闭
        backgroundDim.setOnClickListener {
            dismissWithAnimation()
        }
    }

    private fun setupInitialAnimation() {
        // Content starts 100dp below its resting place and fully transparent, then slides up and
        // fades in over 400ms.
        llFilterContent.translationY = context.dpToPx(100).toFloat()
        llFilterContent.alpha = 0f

        llFilterContent.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(400)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }

    private fun animateButtonClick(button: View) {
        button.animate()
            .scaleX(0.95f)
            .scaleY(0.95f)
            .setDuration(100)
            .withEndAction {
                button.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(100)
                    .start()
            }
            .start()
    }

    /**
     * Sets every section's id to 0. The stored name changes only when that section has an option
     * with id 0; otherwise the previous name stays.
     */
    private fun resetAllFilters() {
        // 重置所有选择到"全部"
        filterItems.forEach { filetrItem ->
            // 重置为ID为0的选项
            currentSelectionIds[filetrItem.key] = 0
            filetrItem.options.firstOrNull { it.id == 0 }?.let { fiterOption ->
                currentSelectionNames[filetrItem.key] = fiterOption.name
            }
        }

        // 更新UI - 更新每个ChipGroup中的选中状态
        chipGroups.forEach { (key, chipGroup) ->
            // 遍历ChipGroup中的所有Chip
            for (i in 0 until chipGroup.childCount) {
                // Each chip is matched back to its option by its visible text, so the first option
                // with that name decides whether the chip counts as the id 0 option.
                val chip = chipGroup.getChildAt(i) as Chip
                val chipText = chip.text.toString()

                // 找到对应的选项
                val filetrItem = filterItems.find { it.key == key }
                val fiterOption = filetrItem?.options?.find { it.name == chipText }

                // 根据ID判断是否是"全部"选项
                chip.isChecked = fiterOption?.id == 0

                // The chips that become checked get a short 110% pulse so the user can see the
                // reset.
                if (fiterOption?.id == 0) {
                    chip.animate()
                        .scaleX(1.1f)
                        .scaleY(1.1f)
                        .setDuration(150)
                        .withEndAction {
                            chip.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(150)
                                .start()
                        }
                        .start()
                }
            }
        }
    }

    /**
     * Only the five listed keys are read; a missing id becomes 0 and a missing name becomes "全部".
     */
    private fun applyFiltersAndDismiss() {
        val nationalityId = currentSelectionIds["nationality"] ?: 0
        val nationalityName = currentSelectionNames["nationality"] ?: "全部"
        val genderId = currentSelectionIds["gender"] ?: 0
        val genderName = currentSelectionNames["gender"] ?: "全部"
        val ageId = currentSelectionIds["age"] ?: 0
        val ageName = currentSelectionNames["age"] ?: "全部"
        val professionId = currentSelectionIds["profession"] ?: 0
        val professionName = currentSelectionNames["profession"] ?: "全部"
        val languageId = currentSelectionIds["language"] ?: 0
        val languageName = currentSelectionNames["language"] ?: "全部"

        // 创建新的筛选条件
        val filterCondition = FilterCondition(
            nationalityId = nationalityId,
            nationalityName = nationalityName,
            genderId = genderId,
            genderName = genderName,
            ageId = ageId,
            ageName = ageName,
            professionId = professionId,
            professionName = professionName,
            languageId = languageId,
            languageName = languageName
        )

        // 回调通知
        onFilterApplied(filterCondition)

        // The callback has already run by this point, so the caller sees the new condition while
        // the dialog is still sliding out.
        dismissWithAnimation()
    }

    /**
     * Slides the content 100dp down and fades it out over 300ms, then calls Dialog.dismiss through
     * super so this class's override does not start the animation again.
     */
    private fun dismissWithAnimation() {
        llFilterContent.animate()
            .translationY(context.dpToPx(100).toFloat())
            .alpha(0f)
            .setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                super.dismiss()
            }
            .start()
    }

    /**
     * Any outside dismiss() call gets the same closing animation as the dialog's own buttons.
     */
    override fun dismiss() {
        dismissWithAnimation()
    }

    /**
     * Truncates toward zero: at density 2.75, 48dp becomes 132px and 1dp becomes 2px.
     */
    private fun Context.dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }
}
