/*
 * Opens an image crop for a path received as an EventPath event, then opens ImageToolActivity on
 * the cropped result. The fragment registers on the event bus in onCreate; onMessageEvent builds a
 * new cache-dir output file and hands input and output URIs to UCropUtils.openCrop. When the base
 * class reports a successful result, onActivityResultSuccess reads the crop output with
 * UCrop.getOutput and passes it to handleCroppedUri, which starts ImageToolActivity with the file
 * path. The tvOpenQq and tvOpenWx buttons only delegate to AppDetectionDiagnostic helpers.
 */
package com.rentenex.vvdig.ui.fragment.audio_text

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseKtFragment
import com.rentenex.vvdig.databinding.FragmentWechatQqBinding
import com.rentenex.vvdig.eventbus.EventBusUtil
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.model.EventPath
import com.rentenex.vvdig.ui.activity.image_word.ImageToolActivity
import com.rentenex.vvdig.utils.AppDetectionDiagnostic
import com.rentenex.vvdig.utils.StringUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.utils.UCropUtils
import com.rentenex.vvdig.viewModel.VideoToTextViewModel
import com.yalantis.ucrop.UCrop
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WechatQQFragment : BaseKtFragment<FragmentWechatQqBinding, VideoToTextViewModel>() {

    override fun initContentView(): Int = R.layout.fragment_wechat_qq

    override fun initVariableId(): Int = BR.videoToTextViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy keeps the subscription active while the
        // fragment is stopped or its view is destroyed, not only while it is visible.
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    // ======================
    //  ViewModel 初始化
    // ======================
    override fun initViewModel(): VideoToTextViewModel {
        val factory = ViewModelFactory.getInstance(requireActivity().application)
        // The `!!` throws a NullPointerException if the factory is null; passing `this` scopes the
        // ViewModel to this fragment rather than to the activity.
        return ViewModelProvider(this, factory!!).get(VideoToTextViewModel::class.java)
    }

    // ======================
    //  页面交互
    // ======================
    override fun initViewObservable() {
        super.initViewObservable()

        // 智能打开QQ
        binding.tvOpenQq.setOnClickListener {
            AppDetectionDiagnostic.smartOpenQQ(requireActivity())
        }

        // 智能打开微信
        binding.tvOpenWx.setOnClickListener {
            AppDetectionDiagnostic.smartOpenWeChat(requireActivity())
        }
    }

    // ======================
    //  接收外部路径
    // ======================
    fun receiveFilePath(path: String) {
        ToastUtils.showShort(path)
    }

    // ======================
    //  接收图片路径并打开裁剪
    // ======================
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(path: EventPath) {
        // An empty path is ignored, so no crop screen opens.
        if (StringUtils.isEmpty(path.path)) return

        // The millisecond timestamp gives each crop its own file name, so a new crop does not
        // overwrite an earlier one in the cache directory.
        val outputPath = Uri.fromFile(
            File(requireActivity().cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
        )

        val inputUri = Uri.fromFile(File(path.path))

        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        UCropUtils.openCrop(requireActivity() as AppCompatActivity,inputUri, outputPath)
    }

    // ======================
    //  uCrop 回调
    // ======================
    override fun onActivityResultSuccess(data: Intent?) {
        super.onActivityResultSuccess(data)
        // A null result Intent is replaced by an empty one, so getOutput finds no output URI and
        // handleCroppedUri receives null.
        val uri = UCrop.getOutput(data ?: Intent())
        handleCroppedUri(uri)
    }

    private fun handleCroppedUri(uri: Uri?) {

        // A null URI is dropped silently, while a URI with no path shows the toast below.
        uri?.let {

            // For a file URI this is the file's absolute path, which ImageToolActivity receives
            // under the "path" key.
            val filePath = it.path

            if (!filePath.isNullOrEmpty()) {
                val bundle = Bundle().apply {
                    putString("type","全部")
                    putString("path",filePath)
                }
                val intent = Intent(requireActivity(), ImageToolActivity::class.java).apply {
                    putExtras(bundle)
                }
                startActivity(intent)

            } else {
                ToastUtils.showShort("裁剪文件不存在")
            }

        }

    }
}
