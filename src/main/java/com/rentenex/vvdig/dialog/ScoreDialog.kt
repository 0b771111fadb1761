/*
 * Shows a bottom sheet that lists ScoreItem choices in a three-column grid and reports the one the
 * user picked. onCreate creates the binding and adapter, so setScore and setData only work once
 * the dialog has been shown. Confirm dismisses the dialog first, then hands the adapter's selected
 * item to the SelectInterface callback.
 */
package com.rentenex.vvdig.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.ScoreAdapter
import com.rentenex.vvdig.databinding.DialogScoreBinding
import com.rentenex.vvdig.model.ScoreItem
import com.rentenex.vvdig.ui.view.GridSpacingItemDecoration

class ScoreDialog(context: Context) : Dialog(context, R.style.dialog) {
    private val mContext: Context
    lateinit var binding: DialogScoreBinding
    lateinit var adapter: ScoreAdapter
    private var select: SelectInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogScoreBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
        binding.recycler.layoutManager = GridLayoutManager(mContext, 3)
        // The dp_3 dimension in whole pixels is passed to the decoration as its spacing, together
        // with the same column count of 3 that the layout manager uses.
        val spacing = mContext.resources.getDimensionPixelSize(R.dimen.dp_3)
        binding.recycler.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                spacing,
                true
            )
        )
        adapter = ScoreAdapter()
        binding.recycler.adapter = adapter

        binding.tvConfirm.setOnClickListener {
            dismiss()
            // The item may be null, as SelectInterface allows, so the callback has to handle the
            // case where nothing is selected.
            select?.select(adapter.getSelectedItem())
        }
        binding.ivBack.setOnClickListener { dismiss() }

        //window
        val window = window
        window?.run {
            val params = attributes
            params.gravity = Gravity.BOTTOM //初始显示底部
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
            setWindowAnimations(R.style.bottomDialog)
            setDimAmount(0.5f)
        }
    }

    fun setSelectResultInterface(interFace: SelectInterface) {
        select = interFace
    }

    fun setScore(score: Int) {
        binding.tvScore.text = "我的灵感值:$score"
    }

    fun setData(list: List<ScoreItem>) {
        adapter.setList(list)
    }

    interface SelectInterface {
        fun select(item: ScoreItem?)
    }

    init {
        setCancelable(false)
        // Touching outside cancels the dialog, which closes it without calling select.
        setCanceledOnTouchOutside(true)
        mContext = context
    }
}
