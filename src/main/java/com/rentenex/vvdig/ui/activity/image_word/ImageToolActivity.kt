/*
 * Lets the user choose what to do with one image. When opened with type "全部" and a path, the
 * tapped option uploads the file through CameraViewModel.upFile, and filePathLiveData then opens
 * ImageParseActivity labelled with the chosen title. With any other type, the option's numeric
 * type and title go back to the caller as RESULT_OK. The types "文档" and "图片" each hide one of the
 * two option groups.
 */
package com.rentenex.vvdig.ui.activity.image_word

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityImageToolBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.ui.view.TitleBar
import com.rentenex.vvdig.utils.StringUtils
import com.rentenex.vvdig.viewModel.CameraViewModel
import java.io.File

class ImageToolActivity: BaseKtActivity<ActivityImageToolBinding , CameraViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_image_tool
    }


    override fun initViewModel(): CameraViewModel? {
        return ViewModelProvider(this, ViewModelFactory.getInstance(application))[CameraViewModel::class.java]
    }

    override fun initVariableId(): Int {
        return BR.cameraViewModel
    }

    private lateinit var type :String
    private lateinit var title:String
    private lateinit var path:String


    override fun initParam() {
        super.initParam()
        // toString turns a missing extra into the string "null", which matches none of the type
        // branches.
        type = intent.getStringExtra("type").toString()
        // A missing path becomes the string "null"; the path is read only in "全部" mode, where it
        // is uploaded.
        path = intent.getStringExtra("path") ?: "null"


    }

    override fun  initData() {
        super.initData()
        // In "全部" mode both option groups keep the visibility set in the layout.
        if (StringUtils.equals(type,"全部")){
            binding.titleBar.setTitle("选择类型",R.color.white)
        }else{
            binding.titleBar.setTitle("其他工具",R.color.white)
            if (StringUtils.equals(type,"文档")){
                binding.llDocument.visibility = View.GONE
                binding.llImage.visibility = View.VISIBLE
            }else if (StringUtils.equals(type,"图片")){
                binding.llDocument.visibility = View.VISIBLE
                binding.llImage.visibility = View.GONE
            }
        }
        }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.titleBar.setBackListener(object :TitleBar.BackListener{
            override fun onBackListener() {
                finish()
            }
        })

        binding.rlGoWord.setOnClickListener {
            click(-1,"图片转Word")

        }
        binding.rlGoPdf.setOnClickListener {
            click(-1,"图片转PDF")
        }
        binding.rlGoHandwriting.setOnClickListener {
            click(1,"试卷去手写")
        }
        binding.rlFinishing.setOnClickListener {
            click(2,"新闻稿整理")
        }

        binding.rlMeeting.setOnClickListener {
            click(3,"图片转会议记录")
        }
        binding.rlHandwriting.setOnClickListener {
            click(4,"手写")
        }
        binding.rlNote.setOnClickListener {
            click(5,"课堂笔记整理")
        }
        binding.rlMaterial.setOnClickListener {
            click(6,"材料去手写")
        }
        // click stores the title before the upload, so the returned path is labelled with the
        // option the user chose.
        viewModel.filePathLiveData.observe(this){
          val list = arrayListOf(it)
            val bundle = Bundle()
            // The single returned path is wrapped in a one-element list, because
            // ImageParseActivity reads a list under "paths".
            bundle.putStringArrayList("paths", list )
            bundle.putString("type",title)
            startActivity(ImageParseActivity::class.java, bundle )
        }

    }

    /**
     * Example: in a mode other than "全部", tapping rlMeeting returns type 3 with its
     * meeting-minutes title, the same number that ImageToWordActivity's grid uses for that preset.
     */
    fun click(type:Int,title:String){
        this.title = title
        if (StringUtils.equals(this.type,"全部")){
            viewModel.upFile(File(path))
        }else{
            // The launching intent is reused, so the result still carries the original extras, and
            // "type" is overwritten with an Int.
            intent.putExtra("type",type)
            intent.putExtra("title",title)
            setResult(RESULT_OK,intent)
            finish()
        }
    }
}
