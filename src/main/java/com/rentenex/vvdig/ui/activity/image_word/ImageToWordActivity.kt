/*
 * Runs the image-to-document hub screen: a two-column grid of recognition presets, two plain
 * conversion tiles, album and WeChat import, and a list of past OCR records. Each preset or tile
 * opens CameraActivity with a title and a numeric type. An album pick that comes back cropped, a
 * crop started from an EventPath and a finished UCrop result all go to ImageToolActivity with type
 * "全部" and the image path. The record list is driven by ImageToWordViewModel. Pull-to-refresh,
 * deletion and scrolling near the end call refreshData or loadMoreData, and every orcListData
 * emission replaces the adapter's whole list.
 */
package com.rentenex.vvdig.ui.activity.image_word

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.ImageToWordAdapter
import com.rentenex.vvdig.adapter.ImageToWordMoverAdapter
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityImgeToWordBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.model.EventPath
import com.rentenex.vvdig.model.HomeImageToWordBean
import com.rentenex.vvdig.model.Item0
import com.rentenex.vvdig.ui.activity.CameraActivity
import com.rentenex.vvdig.ui.view.GridSpacingItemDecoration
import com.rentenex.vvdig.utils.AppDetectionDiagnostic
import com.rentenex.vvdig.utils.EndlessRecyclerViewScrollListener
import com.rentenex.vvdig.utils.StringUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.utils.UCropUtils
import com.rentenex.vvdig.viewModel.ImageToWordViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import com.yalantis.ucrop.UCrop
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ImageToWordActivity: BaseKtActivity<ActivityImgeToWordBinding, ImageToWordViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_imge_to_word
    }

    override fun initViewModel(): ImageToWordViewModel? {
        return ViewModelProvider(this, ViewModelFactory.getInstance(application))[ImageToWordViewModel::class.java]
    }

    override fun initVariableId(): Int {
        return BR.imageToWordViewModel
    }

    /**
     * Grid adapter for the preset cards; lateinit, so initData must assign it before
     * initViewObservable attaches its click listener, or the access throws.
     */
    private lateinit var adapter :ImageToWordMoverAdapter


    override fun initParam() {
        super.initParam()

    }

    override fun  initData() {
        super.initData()
        // The order here must match the position-to-type and position-to-title tables in the grid
        // click handler; reordering one without the other sends the wrong type to CameraActivity.
        val list = arrayListOf(
            HomeImageToWordBean(R.mipmap.img_handwriting, "手写"),
            HomeImageToWordBean(R.mipmap.img_news_releases, "新闻稿整理"),
            HomeImageToWordBean(R.mipmap.img_minutes1, "图片转会议记录"),
            HomeImageToWordBean(R.mipmap.img_handwriting, "课堂笔记整理"),
            HomeImageToWordBean(R.mipmap.img_handwriting, "试卷去手写"),
            HomeImageToWordBean(R.mipmap.img_handwriting, "材料去手写"),
        )
          binding.rcMove.layoutManager = GridLayoutManager(this,2)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        val spacing = resources.getDimensionPixelSize(R.dimen.dp_8)

        // The column count passed here must stay equal to the GridLayoutManager span of 2 set
        // above, or the spacing is computed for the wrong columns.
        binding.rcMove.addItemDecoration(GridSpacingItemDecoration(2, spacing, true))
        adapter = ImageToWordMoverAdapter()
        binding.rcMove.adapter =adapter
        adapter.setList(list)
        imageToWordAdapter = ImageToWordAdapter()
        binding.recycler.adapter = imageToWordAdapter

        // Opens ImageParseActivity with the tapped record stored as a Serializable under "item0",
        // so Item0 must stay Serializable.
        imageToWordAdapter.setOnClickItem(object :ImageToWordAdapter.OnClickItem{
            override fun clickItem(position: Int) {
                var item = imageToWordAdapter.list[position]
                            val bundle = Bundle()
                bundle.putSerializable("item0",item)
                            startActivity(ImageParseActivity::class.java, bundle )
            }

        })

        // Called only after imageToWordAdapter and the recycler's layout manager exist, because
        // initOcrList registers on both and starts the first load.
        initOcrList()
    }
    /**
     * Adapter for the record list; each orcListData emission replaces its contents wholesale.
     */
    private lateinit var imageToWordAdapter :ImageToWordAdapter

    override fun initViewObservable() {
        super.initViewObservable()
        binding.swipeLayout.setOnRefreshListener {
            viewModel.refreshData()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.llAlbumImport.setOnClickListener {
           // The callback acts only when isCrop is true, and then forwards only the first path, so
           // it relies on the list holding at least one entry.
           UCropUtils.pictureOpen(this,false,true) { isCrop, list ->
                     if (isCrop){
                         val bundle = Bundle()
                         // "全部" is the mode in which ImageToolActivity uploads the image itself
                         // instead of returning a choice to a caller.
                         bundle.putString("type","全部")
                         bundle.putString("path",list[0])
                         startActivity(ImageToolActivity::class.java,bundle)
                     }
             }
        }
       binding.llWxImport.setOnClickListener {

           AppDetectionDiagnostic.smartOpenWeChat(this);
       }
        binding.rlWord.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title","图片转Word")
            // Type -1 marks a plain conversion; ImageToolActivity sends the same value for its
            // Word and PDF options.
            bundle.putInt("type",-1)
            startActivity(CameraActivity::class.java, bundle )
        }
        binding.rlPdf.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title","图片转PDF")
            bundle.putInt("type",-1)
            startActivity(CameraActivity::class.java, bundle )
        }
        adapter.setOnClickItem(object :ImageToWordMoverAdapter.OnClickItem{
            override fun clickItem(position: Int) {
                // Map the grid position to the camera recognition type
                var type = when(position){
                    // Example: position 0 gives type 4 and position 4 gives type 1; any position
                    // of 5 or more falls through to 6.
                    0->4
                    1->2
                    2->3
                    3->5
                    4->1
                    else->6
                }
                // Titles follow the same position order as the list built in initData.
                var title = when(position){
                    0->"手写"
                    1->"新闻稿整理"
                    2->"图片转会议记录"
                    3->"课堂笔记整理"
                    4->"试卷去手写"
                    else->"材料去手写"
                }
                val bundle = Bundle()
                bundle.putString("title",title)
                bundle.putInt("type",type)
                startActivity(CameraActivity::class.java, bundle )
            }
        })
    }



    private fun initOcrList(){

        imageToWordAdapter.setOnDeleteClickListener(object :ImageToWordAdapter.OnDeleteClickListener{
            override fun onDeleteClick(item: Item0, position: Int) {
                // The record is deleted only from the OK button; the cancel button just closes the
                // dialog.
                val dialog = MessageDialog.show(
                    "确认删除？", "删除后无法恢复",
                    "确定",
                    "取消"
                )
                dialog.setOkButton { dialog2, _ ->
                    viewModel.delOcr(item.id.toString())
                    dialog2.dismiss()
                    false
                }
            }
        })

        // The cast needs the LinearLayoutManager set in initData, so this listener must be added
        // after that assignment.
        binding.recycler.addOnScrollListener(object :EndlessRecyclerViewScrollListener(
            binding.recycler
                .layoutManager as LinearLayoutManager?
        ){
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                viewModel.loadMoreData()
            }

        })

        viewModel.orcListData.observe(this){
            // Every emission stops the refresh spinner, including null, and a null value leaves
            // the current list untouched.
            binding.swipeLayout.isRefreshing = false
            if (it!=null){
               imageToWordAdapter.setList(it.list.toMutableList())
            }
        }

        viewModel.delLiveData.observe(this){
            // After a deletion, the list is reloaded through refreshData rather than the row being
            // removed locally.
            viewModel.refreshData()
        }


        // First load, issued after every observer and listener is in place.
        viewModel.refreshData()
    }


    /**
     * Crops an image path delivered on the event bus and ignores an empty path. Each crop writes
     * to a new timestamped file in cacheDir, so successive crops do not overwrite each other.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(path: EventPath){
        if (!StringUtils.isEmpty(path.path)){
            val file = File(cacheDir.absolutePath, "cropped_${System.currentTimeMillis()}.jpg")
            val  uCrop= Uri.fromFile(file)
            val resourceUri = Uri.fromFile(File(path.path))
              UCropUtils.openCrop(this,resourceUri,uCrop)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UCrop.REQUEST_CROP) {
            when (resultCode) {
                RESULT_OK -> {
                    // A null data intent is replaced by an empty one, so getOutput yields null and
                    // the block is skipped instead of failing.
                    val resultUri = UCrop.getOutput(data?: Intent())
                    resultUri?.let { uri ->
                            val  path = uri.path
                        // The path comes from the file Uri given to UCrop as its output; an empty
                        // path shows a toast instead of navigating.
                        if (!path.isNullOrEmpty()){
                            val bundle = Bundle().apply {
                                putString("type", "全部")
                                putString("path", path)
                            }
                            startActivity(ImageToolActivity::class.java, bundle)
                        } else {
                            ToastUtils.showShort("裁剪文件不存在")
                        }

                    }
                }
                // Any other result code, such as a cancelled crop, is ignored.
                UCrop.RESULT_ERROR -> {
                    val cropError = UCrop.getError(data?: Intent())
                    ToastUtils.showShort("裁剪错误${cropError?.message}")
                }
            }
        }
    }

}
