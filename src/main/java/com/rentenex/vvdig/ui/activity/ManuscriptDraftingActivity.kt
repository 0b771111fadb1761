/*
 * Collects a manuscript request (draft kind, writing mode, theme, scene, optional report content,
 * style and word count) and submits it through the view model, then opens the result screen with
 * the returned id. The style and word-count labels are chosen from a single drop-down popup whose
 * adapter is refilled on each tap. The isType flag records which label the next popup selection
 * belongs to. Delete icons appear only while their field has text.
 */
package com.rentenex.vvdig.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.ManuscriptPopupAdapter
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityManuscriptDraftingBinding
import com.rentenex.vvdig.dialog.PopupHelper
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.manager.ManuscriptPopupDataManager
import com.rentenex.vvdig.utils.StringUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.viewModel.ManuscriptDraftingViewModel

import kotlinx.coroutines.launch

/**
 * 功能 文稿撰写
 */
class ManuscriptDraftingActivity : BaseKtActivity<ActivityManuscriptDraftingBinding, ManuscriptDraftingViewModel>() {

    /**
     * Assigned in setupFilterPopupViews during initData; shared by both pickers, whose click
     * handlers overwrite its data before showing the popup.
     */
    private lateinit var adapter: ManuscriptPopupAdapter
    private val dataManager = ManuscriptPopupDataManager()
    /**
     * Set by each picker tap before the popup opens, so the selection callback knows whether to
     * write into tvType (true) or tvWords (false).
     */
    private var isType = false

    private lateinit var filterPopup: PopupHelper

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_manuscript_drafting
    }

    override fun initVariableId(): Int {
        return BR.manuscriptDraftingViewModel
    }

    override fun initViewModel(): ManuscriptDraftingViewModel {
        val factory = ViewModelFactory.getInstance(this.application)
        return ViewModelProvider(this, factory!!)[ManuscriptDraftingViewModel::class.java]
    }

    override fun initData() {
        super.initData()
        // The popup and adapter are created here, before any picker tap can use them.
        initFilterPopup()

        // Pre-selects a writing mode so rgTitle2 starts with a checked button when the request is
        // built.
        binding.rbWriting.isChecked = true
    }

    override fun initViewObservable() {
        super.initViewObservable()

        binding.tvType.setOnClickListener {
            isType = true
            // The current label is handed to the data manager together with the request for type
            // options, and the result replaces the adapter's rows.
            val items = dataManager.getFormalTypeItems(binding.tvType.text.toString())
            adapter.data = items.toMutableList()
            showFilterPopup(binding.tvType)
        }

        binding.tvWords.setOnClickListener {
            isType = false
            val items = dataManager.getWordCountItems(binding.tvWords.text.toString())
            adapter.data = items.toMutableList()
            showFilterPopup(binding.tvWords)
        }

        // 结束当前页面
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 跳转撰写记录页面
        binding.tvWritingRecords.setOnClickListener {
            startActivity(WritingRecordsActivity::class.java)
        }

        // 标题类型选择
        binding.rgTitleType.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_report) {
                binding.contentGroup.visibility = View.VISIBLE
            } else {
                binding.contentGroup.visibility = View.GONE
            }
        }
        binding.etTheme.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.ivDelete1.visibility = if (StringUtils.isEmpty(s.toString())) View.GONE else View.VISIBLE
            }
        })
        binding.etScene.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.ivDelete2.visibility = if (StringUtils.isEmpty(s.toString())) View.GONE else View.VISIBLE
            }
        })
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.ivDelete3.visibility = if (StringUtils.isEmpty(s.toString())) View.GONE else View.VISIBLE
            }
        })

        binding.ivDelete1.setOnClickListener {
            // Clearing the text fires afterTextChanged, which then hides this delete icon.
            binding.etTheme.setText("")
        }
        binding.ivDelete2.setOnClickListener {
            binding.etScene.setText("")
        }
        binding.ivDelete3.setOnClickListener {
            binding.etContent.setText("")
        }
        binding.ivGo.setOnClickListener {
            // Checks run in order (scene, theme, then report content); the first empty one shows a
            // toast and aborts the submit.
            if (StringUtils.isEmpty(binding.etScene.text.toString())) {
                ToastUtils.showShort("请输入演讲场景")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(binding.etTheme.text.toString())) {
                ToastUtils.showShort("请输入演讲主题")
                return@setOnClickListener
            }
            if (binding.rgTitleType.checkedRadioButtonId == R.id.rb_report && StringUtils.isEmpty(
                    binding.etContent.text.toString()
                )
            ) {
                ToastUtils.showShort("请输入汇报内容")
                return@setOnClickListener
            }
            //稿件类型：1汇报稿、2讲话稿、3演讲稿、4说课稿

            val mDraftType = if (binding.rgTitleType.checkedRadioButtonId == R.id.rb_speech) {
                "演讲稿"
            } else if (binding.rgTitleType.checkedRadioButtonId == R.id.rb_speak) {
                "讲话稿"
            } else if (binding.rgTitleType.checkedRadioButtonId == R.id.rb_report) {
                "汇报稿"
            } else {
                "说课稿"
            }
            // Any checked id not listed, including none, falls through to the last mode.
            val mAppositionalTitle = if (binding.rgTitle2.checkedRadioButtonId == binding.rbWriting.id) {
                "写作"
            } else if (binding.rgTitle2.checkedRadioButtonId == R.id.rb_imitation) {
                "仿写"
            } else if (binding.rgTitle2.checkedRadioButtonId == R.id.rb_polish) {
                "润色"
            } else if (binding.rgTitle2.checkedRadioButtonId == R.id.rb_expansion) {
                "扩写"
            } else if (binding.rgTitle2.checkedRadioButtonId == R.id.rb_abbreviation) {
                "缩写"
            } else {
                "续写"
            }
            val mType = binding.tvType.text.toString()
            val mWords = binding.tvWords.text.toString()

            // The draft kind goes through its label and then to a number following the 1–4 scheme
            // noted above, e.g. rb_speak gives its label and then 2; no matching radio gives 4.
            val type = if (mDraftType == "汇报稿") {
                1
            } else if (mDraftType == "讲话稿") {
                2
            } else if (mDraftType == "演讲稿") {
                3
            } else {
                4
            }
            // Only the four listed labels parse exactly; every other label, including an unmatched
            // one, sends 800.
            val words = when (mWords) {
                "100字" -> 100
                "200字" -> 200
                "300字" -> 300
                "500字" -> 500
                else -> 800
            }

            lifecycleScope.launch {
                // The style argument concatenates the mode label, the tvType label and a fixed
                // suffix; theme and scene are read from the fields at submit time.
                val response = viewModel.createManuscript(
                    type,
                    binding.etTheme.text.toString(),
                    binding.etScene.text.toString(),
                    words,
                    mAppositionalTitle + mType + "风格",
                    binding.etContent.text.toString()
                )
                // A null response leaves the user on this screen without a message from this code.
                if (response != null) {
                    val bundle = Bundle()
                    bundle.putInt("id", response.id)
                    // The theme is read again after the request returns, so text edited while
                    // waiting is what gets passed on.
                    bundle.putString("theme", binding.etTheme.text.toString())
                    startActivity(ManuscriptDraftingDescribeActivity::class.java, bundle)
                }
            }
        }
    }


    private fun initFilterPopup() {
        // The popup is built once and reused by both pickers; its dismiss and show listeners do
        // nothing.
        filterPopup = PopupHelper(this)
            .setContentView(R.layout.up_popup_layout)
            .setAnimationStyle(5)
            .setDismissOutside(true)
            .setFocusable(true)
            .setOnDismissListener { }
            .setOnShowListener { }
            .create()

        // This must follow create(), because it looks up the RecyclerView inside the popup's
        // content view.
        setupFilterPopupViews()
    }

    private fun setupFilterPopupViews() {

        val recyclerView: RecyclerView = filterPopup.getContentView().findViewById(R.id.recycler)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // A selection closes the popup and writes the item's title into whichever label isType
        // points to.
        adapter = ManuscriptPopupAdapter(this) { selectedItem ->
            filterPopup.dismiss()
            if (isType){
                binding.tvType.text = selectedItem.title
            }else{
                binding.tvWords.text = selectedItem.title
            }

        }
        recyclerView.adapter = adapter
    }

    private fun showFilterPopup(anchorView: View) {
        // The popup acts as a toggle: a tap while it is open only closes it. Tapping the other
        // label while it is open still changes isType and the adapter data, but the popup stays
        // closed until the next tap.
        if (filterPopup.isShowing) {
            filterPopup.dismiss()
        } else {
            filterPopup.showAsDropDown(anchorView, -30, 10)
        }
    }
}
