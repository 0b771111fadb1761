/*
 * Translation hub screen that routes the user to the photo, text, real-time, file and audio
 * translation screens. onCreate registers the activity with ActivityStackManager, inflates the
 * binding, applies ImmersionBar with fitsSystemWindows, then wires the click listeners. Every
 * entry opens its target through ActivityUtil.startActivity with true. The photo entry first goes
 * through PriDialogUtils with a storage and camera permission set, and opens the photo screen from
 * its callback.
 */
package com.rentenex.vvdig.ui.activity.translation

import android.os.Bundle
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.rentenex.vvdig.base.BaseActivity
import com.rentenex.vvdig.databinding.ActivityTranslationMainBinding
import com.rentenex.vvdig.manager.ActivityStackManager
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.utils.PriDialogUtils
import com.rentenex.vvdig.viewModel.TranslationMainViewModel

//翻译主界面
class TranslationMainActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView and initClick run, so reading it earlier throws.
     */
    lateinit var binding: ActivityTranslationMainBinding
    private val viewModel: TranslationMainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStackManager.addActivity(this)
        // Must come before setContentView and initClick, which both read binding.
        binding = ActivityTranslationMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).fitsSystemWindows(true).init()
        initView()
        initClick()
    }
    private fun initClick() {
        val activity = this
        binding.photoBt.setOnClickListener {
            // Two nullable slots, both filled before the call: slot 0 is storage management, slot
            // 1 is camera.
            val permissions = arrayOfNulls<IPermission>(2)
            permissions[0] =
                PermissionLists.getManageExternalStoragePermission()
            permissions[1] = PermissionLists.getCameraPermission()
            // Passes the activity, the rationale text, a string key and the permission array.
            PriDialogUtils.checkPriPermission(activity,
                "应用因为需要拍照翻译，需要获取您的文件访问权限和相机权限。",
                "PHOTO_SEARCH_FILE_KEY",
                permissions, object : PriDialogUtils.PriDialogCallBack {
                    override fun onCallBack() {
                        ActivityUtil.startActivity(activity, TranslationPhotoActivity::class.java,
                            true
                        )
                    }
                }
            )
        }
        binding.titleLt.backIv.setOnClickListener { finish() }
        // textLt and lat1 both open TranslationTextActivity.
        binding.textLt.setOnClickListener { ActivityUtil.startActivity(activity, TranslationTextActivity::class.java, true) }
        //文本翻译
        binding.lat1.setOnClickListener { ActivityUtil.startActivity(activity, TranslationTextActivity::class.java, true) }
        //实时翻译
        binding.lat2.setOnClickListener { ActivityUtil.startActivity(activity, TranRealMainActivity::class.java, true) }
        //文件翻译
        binding.lat3.setOnClickListener { ActivityUtil.startActivity(activity, TranFileMainActivity::class.java, true) }
        //音频翻译
        binding.lat4.setOnClickListener { ActivityUtil.startActivity(activity, TranVoiceMainActivity::class.java, true) }
    }
    /**
     * Empty, but called from onCreate before the listeners are set.
     */
    private fun initView() {}
}
