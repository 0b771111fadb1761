/*
 * Shows the user's score balance, a paged and filterable list from InspirationViewModel, and a
 * flow for buying more score. initData creates the dialogs and adapter, fetches the profile
 * through loadData and requests page 1 with filter 0; the inspirationList observer then merges
 * each page into the adapter and recomputes hasMore. A purchase runs from a ScoreDialog pick to a
 * PayDialog choice, then viewModel.createPoint, whose creatPointLiveData result goes to wakePay,
 * which picks Alipay or WeChat Pay by pointType. The radio group, load-more, swipe-refresh and the
 * observer all share page, type, isLoading and isRefreshing. initViewObservable uses the lateinit
 * dialogs and adapter, so initData has to run before it.
 */
package com.rentenex.vvdig.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.rentenex.vvdig.BR
import com.rentenex.vvdig.R
import com.rentenex.vvdig.adapter.InspirationAdapter
import com.rentenex.vvdig.base.BaseKtActivity
import com.rentenex.vvdig.databinding.ActivityInspirationBinding
import com.rentenex.vvdig.dialog.MemberDialog
import com.rentenex.vvdig.dialog.PayDialog
import com.rentenex.vvdig.dialog.ScoreDialog
import com.rentenex.vvdig.factory.ViewModelFactory
import com.rentenex.vvdig.model.OrderBean
import com.rentenex.vvdig.model.ScoreItem
import com.rentenex.vvdig.play.AlipayUtil
import com.rentenex.vvdig.play.WXPayManage
import com.rentenex.vvdig.play.WXPayParams
import com.rentenex.vvdig.play.WXPayUtil
import com.rentenex.vvdig.ui.view.TitleBar
import com.rentenex.vvdig.utils.GlideUtils
import com.rentenex.vvdig.utils.GsonUtils
import com.rentenex.vvdig.utils.ToastUtils
import com.rentenex.vvdig.utils.UserInfoUtils
import com.rentenex.vvdig.viewModel.InspirationViewModel
import kotlinx.coroutines.launch

class InspirationActivity : BaseKtActivity<ActivityInspirationBinding, InspirationViewModel>() {
    /**
     * One-based page number. Filter change, refresh and Alipay success reset it to 1, load-more
     * increments it, and a failed later page decrements it again.
     */
    private var page = 1
    /**
     * Filter index, 0 to 2, taken from rb_1..rb_3. It is sent with page on every list request.
     */
    private var type = 0
    /**
     * Read from the boolean "type" extra. When true, loadData opens the score dialog by itself
     * once the profile arrives.
     */
    private var isShow = false
    /**
     * Recomputed by the list observer; a load-more request is only made while it is true.
     */
    private var hasMore = true
    lateinit var adapter: InspirationAdapter
    private lateinit var wxPayUtil: WXPayUtil
    lateinit var payAdapter: PayDialog
    /**
     * Set by the PayDialog callback just before createPoint. wakePay later reads pointType to
     * choose the payment provider, so both must be assigned before creatPointLiveData emits.
     */
    private lateinit var pointId: String
    private lateinit var pointType: String
    lateinit var dialog: MemberDialog
    lateinit var scoreDialog: ScoreDialog
    /**
     * Last balance returned by getUserInfo; it is passed to ScoreDialog.setScore.
     */
    var score = 0
    override fun initVariableId(): Int {
        return BR.inspirationViewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_inspiration
    }

    override fun initViewModel(): InspirationViewModel {
        val factory = ViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[InspirationViewModel::class.java]
    }

    override fun initParam() {
        super.initParam()
        isShow = intent.getBooleanExtra("type", false)
    }

    override fun initData() {
        super.initData()
        wxPayUtil = WXPayUtil.getInstance(this)
        binding.titleBar.setTitle("灵感值", R.color.white)
        binding.titleBar.setRight("灵感值规则", R.color.c_a8abaf)
        dialog = MemberDialog(this)
        scoreDialog = ScoreDialog(this)
        payAdapter = PayDialog(this)
        adapter = InspirationAdapter()
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        adapter.setEmptyView(R.layout.empty_view)
        // This fetches only the profile. The list is requested separately with page 1 and type 0.
        loadData()
        viewModel.loadData(page, type)
    }

    /**
     * Fetches the profile in a coroutine, and a null result leaves the screen unchanged. vipLevel
     * 0 opens the member dialog and hides the recharge button, while any other level shows it. The
     * method also stores and shows the score and loads the round avatar with a fallback image. It
     * runs again after a successful Alipay payment.
     */
    fun loadData() {
        lifecycleScope.launch {
            val result = viewModel.getUserInfo()
            result?.apply {
                if (vipLevel == 0) {
                    dialog.show()
                    binding.tvOpenMember.text = "开通会员得灵感值"
                    binding.tvRecharge.visibility = View.GONE
                } else {
                    binding.tvOpenMember.text = "续费会员"
                    binding.tvRecharge.visibility = View.VISIBLE
                }
                this@InspirationActivity.score = result.score
                // Concatenating converts the Int to text, because TextView.setText with an Int
                // would be read as a string resource id.
                binding.tvNum.text = "" + result.score
                val url = result.headImg
                GlideUtils.loadCircleImage(
                    this@InspirationActivity,
                    url,
                    binding.ivIcon,
                    0,
                    R.mipmap.img_inspiration_icon
                )
                // Score is stored just above, so the dialog opened here shows the fresh balance
                // together with the fetched purchase options.
                if (isShow) {
                    lifecycleScope.launch {
                        val result = viewModel.getScoreList()
                        scoreDialog.show()
                        scoreDialog.setScore(this@InspirationActivity.score)
                        scoreDialog.setData(result)
                    }
                }
            }
        }
    }

    /**
     * Set when a load-more or refresh request starts and cleared by the list observer. This stops
     * overlapping requests from advancing or resetting page twice.
     */
    private var isLoading = false
    private var isRefreshing = false
    override fun initViewObservable() {
        super.initViewObservable()
        binding.titleBar.setBackListener(object : TitleBar.BackListener {
            override fun onBackListener() {
                finish()
            }
        })
        binding.titleBar.getRightView()?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "灵感值规则")
            bundle.putString("path", "https://www.app-site.example/rule.html")
            startActivity(WebActivity::class.java, bundle)
        }
        // Picking an item in the score dialog opens the pay dialog with that item; a null item
        // only shows a toast.
        scoreDialog.setSelectResultInterface(object : ScoreDialog.SelectInterface {
            override fun select(bean: ScoreItem?) {
                if (bean != null) {
                    payAdapter.show()
                    payAdapter.setMoney(bean)
                } else {
                    ToastUtils.showShort("获取数据失败！")
                }
            }
        })
        payAdapter.setSelectResultInterface(object : PayDialog.SelectInterface {
            override fun select(id: Int, status: Int) {
                pointId = id.toString()
                // Status 2 maps to alipay_app and every other status to wxpay_app, so status 1
                // gives wxpay_app.
                pointType = if (status == 2) "alipay_app" else "wxpay_app"
                if (!TextUtils.isEmpty(pointId)) {
                    if (!TextUtils.isEmpty(pointType)) {
                        viewModel.createPoint(pointId, pointType)
                    }
                }
            }
        })
        // The score options are fetched again on every tap, not cached.
        binding.tvRecharge.setOnClickListener {
            lifecycleScope.launch {
                val result = viewModel.getScoreList()
                scoreDialog.show()
                scoreDialog.setScore(score)
                scoreDialog.setData(result)
            }
        }
        // Switching the filter returns to page 1, so the observer replaces the list instead of
        // appending to it.
        binding.group.setOnCheckedChangeListener { group, checkedId ->
            page = 1
            type = when (checkedId) {
                R.id.rb_1 -> 0
                R.id.rb_2 -> 1
                R.id.rb_3 -> 2
                else -> 0
            }
            viewModel.loadData(page, type)
        }
        dialog.setMemberInterface(object : MemberDialog.MemberInterface {
            override fun member() {
                startActivity(MemberOpenActivity::class.java)
            }
        })
        binding.tvOpenMember.setOnClickListener {
            startActivity(MemberOpenActivity::class.java)

        }
        // When no more data exists or a load is still pending, the footer is closed instead of
        // sending a request.
        adapter.onLoadMoreRequested = {
            if (hasMore && !isLoading) {
                isLoading = true
                page++
                viewModel.loadData(page, type)
            } else {
                adapter.loadMoreModule.loadMoreEnd() // 已加载全部数据
            }
        }
        // While another request is pending, the refresh is dropped and only the spinner is
        // stopped.
        binding.swipeRefresh.setOnRefreshListener {
            if (!isLoading && !isRefreshing) {
                isRefreshing = true
                page = 1
                viewModel.loadData(page, type)
            } else {
                binding.swipeRefresh.isRefreshing = false
            }
        }
        // The payload's shape depends on pointType: an order string for Alipay, an object
        // convertible to OrderBean otherwise.
        viewModel.creatPointLiveData.observe(this) {
            wakePay(it as Any)
        }
        // Every emission, null included, clears both guards and the spinner so later loads are not
        // blocked.
        viewModel.inspirationList.observe(this) {
            isLoading = false
            isRefreshing = false
            binding.swipeRefresh.isRefreshing = false
            it?.let {
                // the first page replaces the list, so earlier items don't count
                val loaded = if (page == 1) 0 else adapter.data.size
                // Example with total 25 and 10 items per page: page 1 gives 0+10<25, so more; page
                // 2 gives 10+10<25, so more; page 3 gives 20+5=25, so none. adapter.data.size is
                // read before addData, so it still excludes the new items.
                hasMore = (loaded + it.data.size) < it.total

                if (page == 1) {
                    adapter.setList(it.data)
                    // An empty first page calls loadMoreEnd(true), which hides the end footer. A
                    // first page that already holds everything shows it instead.
                    adapter.loadMoreModule.checkDisableLoadMoreIfNotFullPage()
                    when {
                        it.data.isEmpty() -> adapter.loadMoreModule.loadMoreEnd(true)
                        !hasMore -> adapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    adapter.addData(it.data)
                    if (hasMore) {
                        adapter.loadMoreModule.loadMoreComplete()
                    } else {
                        adapter.loadMoreModule.loadMoreEnd()
                    }
                }
                if (!hasMore) {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            } ?: run {
                // A failed first page clears the list. A failed later page moves page back, so the
                // next load-more asks for the same page again.
                if (page == 1) {
                    adapter.setList(emptyList())
                } else {
                    page--
                }
                adapter.loadMoreModule.loadMoreFail()
            }
        }

    }

    /**
     * Alipay success refreshes the profile and reloads page 1 in place. WeChat success refetches
     * the profile, saves it through UserInfoUtils and closes the screen. Failures show the
     * provider's message, and cancel does nothing.
     */
    private fun wakePay(it: Any) {
        if (this.pointType == "alipay_app") {
            AlipayUtil.pay(this, it as String, object : AlipayUtil.AlipayCallback {
                override fun onSuccess() {
                    page = 1
                    loadData()
                    viewModel.loadData(page, type)
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    ToastUtils.showShort(errorMsg)
                }

                override fun onCancel() {}
                override fun onProcessing() {}
            })
        } else {
            // The JSON round trip maps whatever object the LiveData carried onto OrderBean's
            // fields.
            val json = Gson().toJson(it)
            val bean = Gson().fromJson(json, OrderBean::class.java)
            val params = WXPayParams(
                bean.appid,
                bean.partnerid,
                bean.prepayid,
                bean.packageX,
                bean.noncestr,
                bean.timestamp,
                bean.sign
            )
            // The callback is registered before pay is called, so the payment result can reach
            // this activity.
            WXPayManage.setCallback(object : WXPayManage.WXPayCallback {
                override fun onSuccess() {
                    lifecycleScope.launch {
                        val result = viewModel.getUserInfo()
                        result?.apply {
                            UserInfoUtils.saveUserInfo(GsonUtils.toJson(result))
                            finish()
                        }
                    }
                }


                override fun onFailure(errorCode: Int, errorMsg: String?) {
                    ToastUtils.showShort(errorMsg)
                }

                override fun onCancel() {

                }
            })
            wxPayUtil.pay(this, params, null)
        }
    }
}
