/*
 * Base activity that ties a data-binding layout to a ViewModel and relays the ViewModel's UI
 * events to the screen. onCreate runs a fixed sequence: screen parameters, then binding and
 * ViewModel creation, then the observers on viewModel.uc, then data and observable setup, and last
 * event bus registration, which onDestroy undoes. The ViewModel comes from initViewModel or, when
 * that returns null, from the second generic type argument through ViewModelProvider. Activities
 * started through startResultActivity report back through one launcher, and the result code picks
 * one of three overridable hooks.
 */
package com.rentenex.vvdig.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.rentenex.vvdig.R
import com.rentenex.vvdig.dialog.InspirationDialog
import com.rentenex.vvdig.eventbus.Event
import com.rentenex.vvdig.eventbus.EventBusUtil
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.ui.activity.InspirationActivity
import com.rentenex.vvdig.ui.activity.MemberOpenActivity
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.utils.StringUtils
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * BaseActivity
 */
abstract class BaseKtActivity<V : ViewDataBinding, VM : BaseViewModel<Repository>> : RxAppCompatActivity(), IBaseView {

    /**
     * Assigned in initViewDataBinding during onCreate, so reading it earlier throws an
     * uninitialized property exception.
     */
    lateinit var binding: V
        protected set

    private var dialog: Dialog? = null

    lateinit var viewModel: VM
        protected set
    /**
     * Binding variable id from initVariableId, used at setVariable so the layout can reference the
     * ViewModel.
     */
    private var viewModelId = 0


    // 声明一个成员变量来保存ActivityResultLauncher
    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onActivityResult(result.resultCode, result.data)
    }

    /**
     * The launcher is registered in a field initializer, which runs before the activity is
     * started, as result registration requires.
     */
    protected fun getActivityLauncher(): ActivityResultLauncher<Intent> {
        return activityLauncher
    }


    /**
     * ViewModel在databinding中的变量id
     */
    abstract fun initVariableId(): Int
    /**
     * 初始化ViewModel
     *
     * @return 若使用默认ViewModel，则返回null，否则返回自定义ViewModel（必须是BaseViewModel的子类）
     */
    open fun initViewModel(): VM? {
        // Returning null makes initViewDataBinding fall back to createDefaultViewModel.
        return null
    }
    //布局文件id
    abstract fun initContentView(savedInstanceState: Bundle?): Int


    /**
     * viewModel is lateinit, so the uc observers and initViewObservable would throw if they ran
     * before initViewDataBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 强制设置为竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //界面相关参数初始化
        initParam()
        //初始化DataBinding和ViewModel
        initViewDataBinding(savedInstanceState)
        //注册ViewModel与View的契约UI回调事件
        registorUIChangeLiveDataCallBack()
        //页面数据初始化方法
        initData()
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable()
        //开始监听事件总线--EventBusUtil.register()
        EventBusUtil.register(this)
    }

    override fun onStart() {
        super.onStart()


    }

    override fun initParam() {
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
        // The guard avoids an exception when onCreate failed before binding was assigned.
        if (::binding.isInitialized) {
            binding.unbind()
        }
    }

    /**
     * Receives events only between register in onCreate and unregister in onDestroy; codes other
     * than 999 and 888 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event<String>) {
        //code为999时灵感值不足，弹窗询问是否充值；code为888时不是会员，弹窗询问是否开通会员
        if (event.code == 999) {
            // The dialog callback ignores its Int argument and only opens the target screen.
            InspirationDialog.getInstance().show(this, "您的灵感值不足，请问是否需要充值？", 1) { i: Int ->
                ActivityUtil.startActivity(this, InspirationActivity::class.java, "type", true, true)
            }
        } else if (event.code == 888) {
            InspirationDialog.getInstance().show(this, "您不是会员，请问是否需要开通会员？", 1) { i: Int -> ActivityUtil.startActivity(this, MemberOpenActivity::class.java, true) }
        }
    }

    private fun initViewDataBinding(savedInstanceState: Bundle?) {
        //DataBindingUtil类需要在project的build中配置 dataBinding {enabled true }, 同步后会自动关联android.databinding包
        //初始化ViewDataBinding
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState))
        //初始化ViewModel
        viewModelId = initVariableId()
        // A custom ViewModel from initViewModel takes precedence over the reflective default.
        viewModel = initViewModel() ?: createDefaultViewModel()
        binding.setVariable(viewModelId, viewModel)
        //支持LiveData绑定xml，数据改变，UI自动会更新
        binding.lifecycleOwner = this
        //让ViewModel拥有View的生命周期感应
        lifecycle.addObserver(viewModel)
    }

    private fun createDefaultViewModel(): VM {
        val parameterizedType = javaClass.genericSuperclass
        if (parameterizedType is ParameterizedType) {
            // Index 1 is VM because V is index 0; for a subclass declared as
            // BaseKtActivity<FooBinding, FooViewModel>, this yields FooViewModel.
            val type = parameterizedType.actualTypeArguments[1]
            val modelClass: Class<VM>
            modelClass = type as Class<VM>
            return createViewModel(this, modelClass)
        }
        // Reached when the direct superclass is not parameterized, such as a subclass of a
        // concrete subclass, unless initViewModel supplies a ViewModel.
        throw IllegalArgumentException("You must specify a ViewModel class in the generic parameters.")
    }

    override fun initViewObservable() {
    }

    /**
     * Only one dialog is kept; later calls re-show it without changing the title set when it was
     * first built.
     */
    fun showDialog(title: String?) {
        if (dialog != null) {
            dialog!!.show()
            return
        }
        dialog = Dialog(this, R.style.progress_dialog)
        dialog!!.setContentView(R.layout.base_dialog)
        if (StringUtils.isEmpty(title)) {
            dialog!!.setTitle("正在加载")
        } else {
            dialog!!.setTitle(title)
        }
        // Clears the window background so only the layout's content is drawn.
        dialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog!!.show()
    }

    fun dismissDialog() {
        // The instance stays in the field after dismiss so showDialog can reuse it.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    fun startActivity(clz: Class<*>) {
        // Starts nothing unless ActivityUtil.isStart returns true; no error is reported when it
        // returns false.
        if (ActivityUtil.isStart(this, clz)) {
            startActivity(Intent(this, clz))
        }
    }

    fun startActivity(clz: Class<*>, bundle: Bundle?) {
        if (ActivityUtil.isStart(this, clz)) {
            val intent = Intent(this, clz)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            startActivity(intent)
        }
    }

    /**
     * Goes through activityLauncher, so the result arrives in onActivityResult below.
     */
    fun startResultActivity(clz: Class<*>) {
        if (ActivityUtil.isStart(this, clz)) {
            val intent = Intent(this, clz)
            // 使用ActivityResultLauncher来启动activity
            activityLauncher.launch(intent)
        }
    }

    fun startResultActivity(clz: Class<*>, bundle: Bundle?) {
        if (ActivityUtil.isStart(this, clz)) {
            val intent = Intent(this, clz)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            // 使用ActivityResultLauncher来启动activity
            activityLauncher.launch(intent)
        }
    }

    open fun onActivityResultSuccess(data: Intent?) {

    }

    open fun onActivityResultCanceled(data: Intent?) {}
    open fun onActivityResultOther(resultCode: Int, data: Intent?) {}
    /**
     * RESULT_OK (-1) goes to onActivityResultSuccess, RESULT_CANCELED (0) to
     * onActivityResultCanceled, and any other code, such as 5, to onActivityResultOther.
     */
    open fun onActivityResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK ->
                onActivityResultSuccess(data)

            Activity.RESULT_CANCELED ->
                onActivityResultCanceled(data)
            else ->
                onActivityResultOther(resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar setup is reapplied on every resume, not just once in onCreate.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .keyboardEnable(false)
                .init()


    }


    //通过ViewModelProvider获取ViewModel
    fun <T : ViewModel> createViewModel(activity: FragmentActivity, cls: Class<T>): T {
        // Scoped to the given activity, so asking for the same class again returns the same
        // instance while that activity's store lives.
        return ViewModelProvider(activity).get(cls)
    }

    /**
     * 注册ViewModel与View的同步事件
     */
    protected fun registorUIChangeLiveDataCallBack() { //加载对话框显示
        // Observers use this activity as owner, so they receive events only while it is at least
        // started.
        viewModel.uc.showDialogEvent.observe(
                this) { title -> showDialog(title) }
        //加载对话框消失
        viewModel.uc.dismissDialogEvent.observe(
                this) { dismissDialog() }
        //跳入新页面
        viewModel.uc.startActivityEvent.observe(
                this) { params ->
            val clz = params["CLASS"] as Class<*>
            // The safe cast turns a missing or non-Bundle value into null, while a missing or
            // wrong CLASS entry throws.
            val bundle = params["BUNDLE"] as? Bundle
            startActivity(clz, bundle)
        }
        //关闭界面
        viewModel.uc.finishEvent.observe(
                this) { finish() }
        //返回上一页
        viewModel.uc.onBackPressedEvent.observe(
                this) { onBackPressedDispatcher.onBackPressed() }
    }
}
