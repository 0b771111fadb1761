/*
 * Edits the signed-in user's avatar, nickname and gender, changes the password, opens account
 * cancellation, and logs out. The starting User comes from the userInfo extra as JSON. Each edit
 * first stores a view update in onUpdated and then calls setUser. The nameLiveData observer runs
 * that update and saves the user once the change is confirmed. Avatar changes take two steps: the
 * picked image is copied to cache and uploaded, and the URL from filePathLiveData is then sent
 * through setUser.
 */
package com.rentenex.vvdig.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivitySettingBinding
import com.rentenex.vvdig.dialog.DeregistrationDialog
import com.rentenex.vvdig.dialog.GenderDialog
import com.rentenex.vvdig.dialog.NameEditDialog
import com.rentenex.vvdig.dialog.PasswordSetDialog
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.model.User
import com.rentenex.vvdig.ui.view.TitleBar
import com.rentenex.vvdig.utils.GlideUtils
import com.rentenex.vvdig.utils.GsonUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.utils.UserInfoUtils
import com.rentenex.vvdig.viewModel.SettingViewModel
import java.io.File

/**
 * 个人设置：头像、昵称、性别、修改密码、注销账号、退出登录
 */
class SettingActivity : BaseKtActivity<ActivitySettingBinding, SettingViewModel>(),
    DeregistrationDialog.LoginOutInterface {

    /**
     * Null when the userInfo extra is missing. Every use goes through ?., so edits then change
     * only the views.
     */
    private var user: User? = null
    private lateinit var outDialog: DeregistrationDialog
    /**
     * Kept so the passwordLiveData observer can dismiss the open dialog after a success.
     */
    private var passwordDialog: PasswordSetDialog? = null
    //修改成功后刷新界面的操作
    private var onUpdated: (() -> Unit)? = null

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_setting

    override fun initVariableId(): Int = BR.settingViewModel

    override fun initViewModel(): SettingViewModel {
        return ViewModelProvider(this, ViewModelFactory.getInstance(application)).get(SettingViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        binding.titleBar.setTitle("设置", R.color.white)
        user = intent.getStringExtra("userInfo")?.let { GsonUtils.fromJson<User?>(it, User::class.java) }
        binding.tvName.text = user?.nickname
        // A missing sex defaults to 0, which shows the unset label.
        showGender(user?.sex ?: 0)
        GlideUtils.loadCircleImage(this, user?.headImg, binding.ivIcon, R.mipmap.ic_launcher_icon, R.mipmap.ic_launcher_icon)
        outDialog = DeregistrationDialog(this)
        outDialog.setLoginOutInterface(this)
    }

    private fun showGender(sex: Int) {
        // Only 1 and 2 have labels; 0 or any other value shows the unset label.
        binding.tvGender.text = when (sex) { 1 -> "男"; 2 -> "女"; else -> "未设置" }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.titleBar.setBackListener(object : TitleBar.BackListener {
            override fun onBackListener() {
                finish()
            }
        })
        binding.rlIcon.setOnClickListener {
            getActivityLauncher().launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
        }
        binding.rlName.setOnClickListener {
            val dialog = NameEditDialog(this)
            dialog.setUpDateInterface(object : NameEditDialog.UpDateInterface {
                override fun update(name: String) {
                    // Only the latest pending update is kept. If two edits are sent before the
                    // first is confirmed, the first one's view update is replaced.
                    onUpdated = { user?.nickname = name; binding.tvName.text = name }
                    // The second argument picks the field: 0 for nickname here, 1 for gender, 2
                    // for the avatar URL.
                    viewModel.setUser(name, 0)
                }
            })
            dialog.show()
        }
        binding.rlGender.setOnClickListener {
            val dialog = GenderDialog(this)
            dialog.show()
            // Preselects only a valid 1 or 2, and only after the dialog is shown.
            user?.sex?.takeIf { it == 1 || it == 2 }?.let { dialog.setType(it) }
            dialog.setUpGenderInterface(object : GenderDialog.UpGenderInterface {
                override fun upGender(name: Int) {
                    onUpdated = { user?.sex = name; showGender(name) }
                    viewModel.setUser(name, 1)
                }
            })
        }
        binding.rlPassword.setOnClickListener {
            val dialog = PasswordSetDialog(this)
            dialog.setPasswordSetInterface(object : PasswordSetDialog.PasswordSetInterface {
                override fun setPassword(newPassword: String, oldPassword: String) {
                    viewModel.upPassword(oldPassword, newPassword)
                }

                override fun close() {
                    dialog.dismiss()
                }
            })
            passwordDialog = dialog
            dialog.show()
        }
        binding.rlLogout.setOnClickListener {
            startActivity(CancellationActivity::class.java)
        }
        binding.tvOut.setOnClickListener {
            outDialog.show()
            outDialog.setMessage("确定退出登录吗？", 2)
        }
        //头像上传完成后保存到个人信息
        viewModel.filePathLiveData.observe(this) { url ->
            onUpdated = { user?.headImg = url; GlideUtils.loadCircleImage(this, url, binding.ivIcon) }
            // The upload result goes through the same setUser path with 2, so the avatar view
            // changes only after nameLiveData confirms it.
            viewModel.setUser(url, 2)
        }
        viewModel.nameLiveData.observe(this) {
            // Runs the pending view update, then stores the whole user as JSON; if user is null,
            // nothing is stored.
            onUpdated?.invoke()
            user?.let { UserInfoUtils.saveUserInfo(GsonUtils.toJson(it)) }
            ToastUtils.showShort("修改成功")
        }
        viewModel.passwordLiveData.observe(this) {
            passwordDialog?.dismiss()
            ToastUtils.showShort("密码修改成功")
        }
    }

    /**
     * 相册选图返回：复制到缓存后上传
     */
    override fun onActivityResultSuccess(data: Intent?) {
        // A pick that returns no data URI does nothing.
        val uri = data?.data ?: return
        // The timestamp in the name gives each pick its own cache file.
        val file = File(cacheDir, "head_${System.currentTimeMillis()}.jpg")
        // If the provider returns no stream, nothing is written and no upload is made; use closes
        // both streams.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        viewModel.upFile(file)
    }

    /**
     * 退出登录：清除本地用户后回到“我的”页面
     */
    override fun outLogin(type: Int) {
        // type is ignored; the stored users are cleared before the screen closes.
        UserInfoUtils.cleanAllUser()
        finish()
    }
}
