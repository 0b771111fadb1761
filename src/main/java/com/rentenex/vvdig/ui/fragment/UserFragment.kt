/*
 * Shows the signed-in user's profile and membership state, and sends taps on the header and menu
 * entries to other screens. On each resume it fetches the user through the view model inside
 * lifecycleScope, caches the result as JSON through UserInfoUtils, then fills the name, avatar and
 * membership views; a null result sets the name to a login prompt. The click handlers set up in
 * initViewObservable read either the userInfo field filled by that fetch or the stored token and
 * user JSON to choose between login and settings. The companion hands out one shared instance,
 * created lazily under a lock.
 */
package com.rentenex.vvdig.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.base.BaseKtFragment
import com.rentenex.vvdig.databinding.FragmentUserBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.model.User
import com.rentenex.vvdig.ui.activity.ActivityReport
import com.rentenex.vvdig.ui.activity.InspirationActivity
import com.rentenex.vvdig.ui.activity.LoginActivity
import com.rentenex.vvdig.ui.activity.MemberOpenActivity
import com.rentenex.vvdig.ui.activity.SettingActivity
import com.rentenex.vvdig.ui.activity.WorksActivity
import com.rentenex.vvdig.utils.GlideUtils
import com.rentenex.vvdig.utils.GsonUtils
import com.rentenex.vvdig.utils.StringUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.utils.UserInfoUtils
import com.rentenex.vvdig.viewModel.UserViewModel
import com.meiqia.meiqiasdk.util.MQIntentBuilder

import kotlinx.coroutines.launch

class UserFragment : BaseKtFragment<FragmentUserBinding, UserViewModel>() {
    /**
     * Filled by the fetch in onResume, and null until that finishes or when the fetch returns
     * nothing; the settings button checks it.
     */
    var userInfo: User?=null
    override fun initContentView(): Int {
        return R.layout.fragment_user
    }

    override fun initViewModel(): UserViewModel {
        //请使用含有AppContext的Factory来创建ViewModel通常在Activity中可以使用Application充当
        val factory = ViewModelFactory.getInstance(requireActivity().application)
        // Scoped to this fragment, so the same view model is reused across resumes for as long as
        // the fragment lives.
        return ViewModelProvider(this, factory).get(UserViewModel::class.java)
    }

    override fun initParam() {
        super.initParam()
    }

    override fun initData() {
        super.initData()
    }

    /**
     * The fetch runs on every resume, so returning from login, settings or the membership screen
     * refreshes the header.
     */
    override fun onResume() {
        super.onResume()
        // The coroutine belongs to the fragment's lifecycle scope and is cancelled with it.
        lifecycleScope.launch {
            userInfo=viewModel.getUserInfo()
            if (userInfo!=null){
                // Stores the fetched user as JSON; the settings and avatar handlers later pass
                // this stored string to SettingActivity, not the field itself.
                UserInfoUtils.saveUserInfo(GsonUtils.toJson(userInfo!!))
                binding.tvName.text=userInfo?.nickname
                GlideUtils.loadCircleImage(requireActivity(),userInfo?.headImg,binding.ivIcon,R.mipmap.ic_launcher_icon,R.mipmap.ic_launcher_icon)
                // A vipLevel of 0 selects the non-member look with the open-membership prompt; any
                // other value takes the member branch and shows the end time.
                if (userInfo?.vipLevel==0){
                    binding.constraint.setBackgroundResource(R.mipmap.img_member_bg)
                    binding.ivMember.setImageResource(R.mipmap.img_no_member)
                    binding.tv2.text = "开通会员"
                    binding.tvOpenMember.visibility = View.VISIBLE
                    binding.tvMemberTime.visibility = View.GONE
                }else{
                    binding.constraint.setBackgroundResource(R.mipmap.img_member_off)
                    binding.ivMember.setImageResource(R.mipmap.img_off_member)
                    binding.tv2.text = "超级会员"
                    binding.tvOpenMember.visibility = View.GONE
                    binding.tvMemberTime.visibility = View.VISIBLE
                    binding.tvMemberTime.text = "到期时间："+userInfo?.endTime
                }
            }
            // Only the name text changes here; the avatar and membership views keep what the
            // layout or an earlier resume set.
            if (userInfo==null){
                binding.tvName.text = "去登录"
            }
        }
    }

    override fun initVariableId(): Int {
        return BR.userViewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()

        //跳转页面
        binding.tvOpenMember.setOnClickListener{startActivity(MemberOpenActivity::class.java)}
        binding.tvName.setOnClickListener{
            // Tapping the name opens login only when no token is stored; otherwise the tap does
            // nothing.
            if (StringUtils.isEmpty(UserInfoUtils.getAppToken())){
                startActivity(LoginActivity::class.java)
            }
        }
        binding.ivSetting.setOnClickListener{
            // This depends on the field from the last fetch, not on the token, so settings opens
            // only after a fetch has returned a user.
            if (userInfo != null){
                val bundle = Bundle()
                bundle.putString("userInfo",UserInfoUtils.getAppUserInfo())
                startActivity(SettingActivity::class.java,bundle)
            }else{
                ToastUtils.showShort("获取个人信息失败")
            }
        }
        binding.constraint.setOnClickListener{startActivity(MemberOpenActivity::class.java)
        }
        binding.tvReport.setOnClickListener {
            startActivity(ActivityReport::class.java)
        }
        binding.ivIcon.setOnClickListener{
            //判断是否登陆
            if (StringUtils.isEmpty(UserInfoUtils.getAppToken())){
                startActivity(LoginActivity::class.java)
            }else{
                val bundle = Bundle()
                bundle.putString("userInfo",UserInfoUtils.getAppUserInfo())
                startActivity(SettingActivity::class.java,bundle)
            }
        }
        binding.tvCustomer.setOnClickListener {
            // Opens the customer service chat screen from the intent built by the Meiqia SDK.
            startActivity(MQIntentBuilder(requireActivity()).build())
        }
        binding.tvWorks.setOnClickListener{
            startActivity(WorksActivity::class.java)
        }
        binding.tvInspiration.setOnClickListener {
            startActivity(InspirationActivity::class.java)
        }
    }

    companion object {
        @Volatile
        private var instance: UserFragment? = null

        @JvmStatic
        fun newInstance(): UserFragment {
            // Double-checked locking: the volatile field and the synchronized block create at most
            // one instance across threads, and later calls return that same fragment.
            return instance ?: synchronized(this) {
                instance ?: UserFragment().also { instance = it }
            }
        }
    }
}
