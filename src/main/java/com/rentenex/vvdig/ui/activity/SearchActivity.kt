/*
 * Search screen showing a deletable history of tags in a flow layout above a two-column grid of
 * hot items. The tag list flows backs the TagAdapter, and isSearchDel switches delete mode, which
 * shows a remove icon on each tag. Every change to either one is followed by notifyDataChanged,
 * which rebuilds each tag view through getView so the views pick up the current list and mode. The
 * removeBt and removeLt visibilities are always swapped together with isSearchDel.
 */
package com.rentenex.vvdig.ui.activity

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.rentenex.vvdig.adapter.HotAdapter
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivitySearchBinding
import com.rentenex.vvdig.databinding.FlowItemBinding
import com.rentenex.vvdig.viewModel.SearchViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class SearchActivity : BaseActivity() {
   lateinit var binding: ActivitySearchBinding
    private val viewModel: SearchViewModel by viewModels()

    var hotAdapter: HotAdapter? = null

    /**
     * Delete-mode flag read by getView, so it must be set before notifyDataChanged for the icons
     * to update.
     */
    var isSearchDel:Boolean = false

    var flowAdapter: TagAdapter<String>? = null

    /**
     * Backing list shared with flowAdapter. Changes from removeAt and clear appear only after
     * notifyDataChanged.
     */
    var flows:ArrayList<String> = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initClick()
    }

    fun initClick(){
        binding!!.updataLt.setOnClickListener{
            // The refresh area only spins its icon, and no data is reloaded here.
            rotateView(binding!!.updataIv)
        }
        binding!!.removeBt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Enters delete mode: removeBt hides, removeLt with the clear-all and close
                // controls shows, and tags are redrawn with remove icons.
                isSearchDel = true
                binding!!.removeBt.visibility = View.GONE
                binding!!.removeLt.visibility = View.VISIBLE
                flowAdapter?.notifyDataChanged()//更新
            }

        })
        binding!!.removeAllBt.setOnClickListener{
            // Clearing asks for confirmation. Only the OK handler empties flows and leaves delete
            // mode.
            MessageDialog.show("确认清空搜索历史吗？","清空后无法恢复","确定","取消")
                .setOkButton { baseDialog, v ->
                    flows.clear()
                    isSearchDel = false
                    binding!!.removeBt.visibility = View.VISIBLE
                    binding!!.removeLt.visibility = View.GONE
                    flowAdapter?.notifyDataChanged()//更新

                    false
                }

        }
        binding!!.removeAllClose.setOnClickListener{
            // Leaves delete mode without changing the list.
            isSearchDel = false
            binding!!.removeBt.visibility = View.VISIBLE
            binding!!.removeLt.visibility = View.GONE
            flowAdapter?.notifyDataChanged()//更新
        }
    }

    fun initView(){
        // The range 0..9 is inclusive, so ten tags are added.
        for (i in 0..9 ){
            flows.add("流式布局$i")
        }
        flowAdapter = object : TagAdapter<String>(flows) {
            override fun getView(parent: FlowLayout?, position: Int, s: String?): View {
                // A fresh binding is inflated for each call, so the icon visibility always
                // reflects isSearchDel at redraw time.
                val tagBinding: FlowItemBinding = FlowItemBinding.inflate(this@SearchActivity.layoutInflater)
                if (isSearchDel){
                    tagBinding.removeIv.visibility = View.VISIBLE
                }else{
                    tagBinding.removeIv.visibility = View.GONE
                }
                tagBinding.removeIv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // position is captured when the view is built. The following
                        // notifyDataChanged rebuilds all tags so indices match the shortened list
                        // again.
                        flows.removeAt(position)
                        flowAdapter?.notifyDataChanged()//更新
                    }
                })
                tagBinding.flowTv.setText(s)
                return tagBinding.root
            }
        }
        binding!!.flowLt.setAdapter(flowAdapter)

        hotAdapter = HotAdapter(this)
        // Hot items are laid out in a grid of two columns.
        binding!!.hotRecy.layoutManager = GridLayoutManager(this,2)
        binding!!.hotRecy.adapter = hotAdapter
    }

    fun rotateView(view: View) {
        // Each tap animates a full turn from 0 to 360 degrees over one second.
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        animator.duration = 1000  // 设置动画时间为1000毫秒
        animator.start()
    }


}
