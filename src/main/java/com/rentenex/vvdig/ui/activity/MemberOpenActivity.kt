/*
 * Shows membership plans in a horizontal list, above the current user's name, avatar and expiry,
 * and turns the chosen plan and payment method into an order and a payment. initData loads the
 * user and the plan list in coroutines tied to the activity lifecycle. initViewObservable wires
 * the plan click, the two exclusive payment boxes and the confirm button. On confirm, createMember
 * returns an order payload that wakePay sends down the alipay_app or the wxpay_app path, and each
 * path refreshes user data on success.
 */
package com.rentenex.vvdig.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.MembershipAdapter
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityMemberOpenBinding
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.model.OrderBean
import com.rentenex.vvdig.play.AlipayUtil
import com.rentenex.vvdig.play.WXPayManage
import com.rentenex.vvdig.play.WXPayParams
import com.rentenex.vvdig.play.WXPayUtil
import com.rentenex.vvdig.ui.view.TitleBar
import com.rentenex.vvdig.utils.GlideUtils
import com.rentenex.vvdig.utils.GsonUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.utils.UserInfoUtils
import com.rentenex.vvdig.viewModel.MemberOpenViewModel
import kotlinx.coroutines.launch

/**
 * 开通/续费会员：会员套餐列表，选择支付方式后下单并调起微信或支付宝支付
 */
class MemberOpenActivity : BaseKtActivity<ActivityMemberOpenBinding, MemberOpenViewModel>() {
    /**
     * Assigned in initData and read in initViewObservable and showEquity. initData must run before
     * them, or the access throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MembershipAdapter

    override fun initVariableId(): Int {
        return BR.memberOpenViewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_member_open
    }

    override fun initViewModel(): MemberOpenViewModel {
        val factory = ViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[MemberOpenViewModel::class.java]
    }

    override fun initData() {
        super.initData()
        binding.titleBar.setTitle("开通会员", R.color.white)
        // Starts empty so the list can be attached at once; the plans arrive later from
        // getMemberList.
        adapter = MembershipAdapter(ArrayList())
        binding.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.adapter = adapter
        loadUser()
        lifecycleScope.launch {
            // A null result leaves the list empty and the equity text unchanged.
            viewModel.getMemberList()?.let {
                adapter.updateData(ArrayList(it.list))
                showEquity()
            }
        }
    }

    private fun loadUser() {
        lifecycleScope.launch {
            viewModel.getUserInfo()?.apply {
                binding.tvName.text = nickname
                // A vipLevel of 0 shows the fixed not-opened label; any other value shows endTime.
                binding.tvMemberTime.text = if (vipLevel == 0) "未开通会员" else "到期时间：$endTime"
                GlideUtils.loadCircleImage(this@MemberOpenActivity, headImg, binding.ivIcon, 0, R.mipmap.img_inspiration_icon)
            }
        }
    }

    private fun showEquity() {
        // Shows empty text when no plan is selected.
        binding.tvBestow.text = adapter.getSelectedItem()?.equity ?: ""
    }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.titleBar.setBackListener(object : TitleBar.BackListener {
            override fun onBackListener() {
                finish()
            }
        })
        adapter.setItemClick(object : MembershipAdapter.ItemClick {
            override fun click(position: Int) {
                showEquity()
            }
        })
        // 微信、支付宝二选一
        binding.cbWx.setOnCheckedChangeListener { _, isChecked -> if (isChecked) binding.cbAli.isChecked = false }
        // Checking one box clears the other, but unchecking never checks the other. Both can
        // therefore end up clear, which the confirm handler rejects.
        binding.cbAli.setOnCheckedChangeListener { _, isChecked -> if (isChecked) binding.cbWx.isChecked = false }
        binding.tvConfirm.setOnClickListener {
            val item = adapter.getSelectedItem()
            if (item == null) {
                ToastUtils.showShort("请选择会员套餐")
                return@setOnClickListener
            }
            if (!binding.cbWx.isChecked && !binding.cbAli.isChecked) {
                ToastUtils.showShort("请选择支付方式")
                return@setOnClickListener
            }
            // cbAli is tested first, so alipay_app is chosen whenever it is checked. The same two
            // strings choose the branch in wakePay.
            val payType = if (binding.cbAli.isChecked) "alipay_app" else "wxpay_app"
            lifecycleScope.launch {
                // A null order from createMember ends the flow with no message.
                viewModel.createMember(item.id, payType)?.let { wakePay(payType, it) }
            }
        }
    }

    private fun wakePay(payType: String, order: Any) {
        if (payType == "alipay_app") {
            // The alipay_app order must be a String, or the cast throws. On success the user
            // header reloads in place; cancel and processing do nothing.
            AlipayUtil.pay(this, order as String, object : AlipayUtil.AlipayCallback {
                override fun onSuccess() {
                    loadUser()
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    ToastUtils.showShort(errorMsg)
                }

                override fun onCancel() {}
                override fun onProcessing() {}
            })
        } else {
            // Serializing and parsing again converts whatever object the order holds into an
            // OrderBean field by field, for example a map with appid and prepayid keys.
            val bean = Gson().fromJson(Gson().toJson(order), OrderBean::class.java)
            val params = WXPayParams(bean.appid, bean.partnerid, bean.prepayid, bean.packageX, bean.noncestr, bean.timestamp, bean.sign)
            // The callback is set before pay is called. On success the user is fetched again,
            // saved locally, and the screen closes. If that fetch returns null, the screen stays
            // open.
            WXPayManage.setCallback(object : WXPayManage.WXPayCallback {
                override fun onSuccess() {
                    lifecycleScope.launch {
                        viewModel.getUserInfo()?.let {
                            UserInfoUtils.saveUserInfo(GsonUtils.toJson(it))
                            finish()
                        }
                    }
                }

                override fun onFailure(errorCode: Int, errorMsg: String?) {
                    ToastUtils.showShort(errorMsg)
                }

                override fun onCancel() {}
            })
            WXPayUtil.getInstance(this).pay(this, params, null)
        }
    }
}
