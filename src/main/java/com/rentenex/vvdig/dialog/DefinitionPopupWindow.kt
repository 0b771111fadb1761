/*
 * Shows a full-width strip of four resolution choices as a single-row grid and reports which one
 * is tapped. The item list is built once in init, so the selection flags stored on each item carry
 * over between showings. A tap moves the flag from the previously flagged item to the tapped one,
 * passes the tapped item's name to onSelect, redraws both rows and closes the popup. showBelow
 * places the popup under a given view.
 */
package com.rentenex.vvdig.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.DefinitionAdapter
import com.rentenex.vvdig.databinding.DefinitionPopupLayoutBinding
import com.rentenex.vvdig.model.DefinitionItem

class DefinitionPopupWindow(context: Context, val onSelect:(String) ->Unit) : PopupWindow() {

    private lateinit var adapter: DefinitionAdapter
    private lateinit var definitions: List<DefinitionItem>
    private lateinit var binding: DefinitionPopupLayoutBinding
    init {
        initView(context)
    }
    private fun initView(context: Context){
        binding = DefinitionPopupLayoutBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = context.resources.getDimensionPixelSize(R.dimen.dp_60)
        isFocusable = true
        isOutsideTouchable = true
        //    初始化数据和监听器
        initData(context)
    }

    private fun  initData(context: Context){
        definitions = listOf(
            DefinitionItem(1,"超清","3840*2160",true,false),
            DefinitionItem(2,"高清","1920*1080",false,true),
            DefinitionItem(3,"标清","1280*720",false,false),
            DefinitionItem(4,"普通","640*480",false,false)
        )
        binding.recycler.layoutManager = GridLayoutManager(context,4)
        // The callback reads adapter only when a row is tapped, and by then this assignment has
        // finished.
        adapter = DefinitionAdapter(definitions){entity,position->
            val firstSelect = definitions.indexOfFirst { it.isSelect }
            // Clearing the old flag first keeps only one item flagged. For example, with item 0
            // flagged and position 2 tapped, row 0 is cleared, row 2 is set and both rows are
            // rebound.
            definitions[firstSelect].isSelect = false
            entity.isSelect = true
            onSelect(entity.name)
            adapter.notifyItemChanged(firstSelect)
            adapter.notifyItemChanged(position)
            dismiss()
        }
        binding.recycler.adapter = adapter
        binding.root.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE){
                dismiss()
                true
            }else{
                false
            }
        }
    }
    fun showBelow(targetView: View){
        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED)
        )
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        // x is the target's left edge and y is its bottom edge on screen, so a target at (0, 200)
        // with height 100 puts the popup's top at y 300.
        showAtLocation(targetView, Gravity.NO_GRAVITY,location[0],location[1]+targetView.height)
    }
}
