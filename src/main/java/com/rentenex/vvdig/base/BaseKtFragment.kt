/*
 * Fragment counterpart of the activity base: it inflates a data-binding layout in onCreateView,
 * attaches a ViewModel and forwards the ViewModel's UI events to the host activity. The result
 * launcher is registered in onCreate, before the fragment starts. Binding, ViewModel lookup and uc
 * observers are redone on every onCreateView and tied to viewLifecycleOwner, so they stop when the
 * view is destroyed. initData and initViewObservable run in onViewCreated, after the binding
 * exists. Navigation, finish and dialogs go through the host activity and do nothing while the
 * fragment is detached.
 */
package com.rentenex.vvdig.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rentenex.vvdig.R
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.utils.ActivityUtil
import com.rentenex.vvdig.utils.StringUtils
import java.lang.reflect.ParameterizedType

abstract class BaseKtFragment<V : ViewDataBinding, VM : BaseViewModel<Repository>> : Fragment(), IBaseView {

    /**
     * Assigned in onCreate; calling startResultActivity before that throws.
     */
    protected lateinit var activityLauncher: ActivityResultLauncher<Intent>

    protected lateinit var viewModel: VM
    /**
     * Reassigned on each onCreateView and unbound in onDestroyView, so it refers to the current
     * view only.
     */
    protected lateinit var binding: V

    private var dialog: Dialog? = null



    private var viewModelId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result registration must happen before the fragment is started, which onCreate
        // satisfies.
        initActivityLauncher()
        //界面相关参数初始化
        initParam()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //初始化DataBinding和ViewModel
        initViewDataBinding(inflater, container)
        //注册ViewModel与View的契约UI回调事件
        registorUIChangeLiveDataCallBack()
        // The root is returned unattached because inflate received false for attachToParent; the
        // fragment manager adds it.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //页面数据初始化方法
        initData()
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guards against an exception when the view was never created, such as when onCreateView
        // failed.
        if (::binding.isInitialized) {
            binding.unbind()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initActivityLauncher() {
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onActivityResult(result.resultCode, result.data)
        }
    }

    private fun initViewDataBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DataBindingUtil.inflate(inflater, initContentView(), container, false)
        viewModelId = initVariableId()
        // The default lookup uses the fragment as owner, so a recreated view gets the same
        // ViewModel instance; re-adding it as a lifecycle observer is ignored by the lifecycle
        // registry.
        viewModel = initViewModel() ?: createDefaultViewModel()
        binding.setVariable(viewModelId, viewModel)
        //支持LiveData绑定xml，数据改变，UI自动会更新
        binding.lifecycleOwner = viewLifecycleOwner
        //让ViewModel拥有View的生命周期感应
        lifecycle.addObserver(viewModel)
    }

    private fun createDefaultViewModel(): VM {
        val parameterizedType = javaClass.genericSuperclass
        if (parameterizedType is ParameterizedType) {
            // Index 1 is the VM type argument; V sits at index 0.
            val type = parameterizedType.actualTypeArguments[1]
            val modelClass: Class<VM>
            modelClass = type as Class<VM>
            return createViewModel(modelClass)
        }
        // Thrown when the direct superclass carries no type arguments and initViewModel returned
        // null.
        throw IllegalArgumentException("You must specify a ViewModel class in the generic parameters.")
    }

    fun showDialog(title: String?) {
        if (dialog != null) {
            dialog!!.show()
            return
        }
        // A dialog needs an activity context, so nothing is shown while detached, and the field
        // stays null.
        val activity = activity
        if (activity != null) {
            dialog = Dialog(activity, R.style.progress_dialog)
            dialog!!.setContentView(R.layout.base_dialog)
            if (StringUtils.isEmpty(title)) {
                dialog!!.setTitle("正在加载")
            } else {
                dialog!!.setTitle(title)
            }
            dialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.show()
        }
    }

    fun dismissDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    fun startActivity(clz: Class<*>) {
        val activity = activity
        // requireActivity cannot throw here because activity was just checked to be non-null.
        if (activity != null && ActivityUtil.isStart(requireActivity(), clz)) {
            startActivity(Intent(activity, clz))
        }
    }

    fun startActivity(clz: Class<*>, bundle: Bundle?) {
        val activity = activity
        if (activity != null && ActivityUtil.isStart(requireActivity(), clz)) {
            val intent = Intent(activity, clz)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            startActivity(intent)
        }
    }

    fun startResultActivity(clz: Class<*>) {
        val activity = activity
        if (activity != null && ActivityUtil.isStart(requireActivity(), clz)) {
            val intent = Intent(activity, clz)
            activityLauncher.launch(intent)
        }
    }

    fun startResultActivity(clz: Class<*>, bundle: Bundle?) {
        val activity = activity
        if (activity != null && ActivityUtil.isStart(requireActivity(), clz)) {
            val intent = Intent(activity, clz)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            activityLauncher.launch(intent)
        }
    }

    /**
     * Same dispatch as the activity base: -1 to success, 0 to canceled, any other code to
     * onActivityResultOther.
     */
    open fun onActivityResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            RESULT_OK ->
                onActivityResultSuccess(data)

            RESULT_CANCELED ->
                onActivityResultCanceled(data)
            else ->
                onActivityResultOther(resultCode, data)
        }
    }

    /**
     * Fragment-scoped: the instance lives as long as this fragment, not its view.
     */
    fun <T : ViewModel> createViewModel(cls: Class<T>): T {
        return ViewModelProvider(this).get(cls)
    }

    //获取与宿主Activity共享的ViewModel
    fun <T : ViewModel> createActivityViewModel(cls: Class<T>): T {
        // Fragments of the same activity asking for the same class get one shared instance.
        return ViewModelProvider(requireActivity()).get(cls)
    }

    /**
     * 注册ViewModel与View的同步事件
     */
    protected fun registorUIChangeLiveDataCallBack() {
        //加载对话框显示
        viewModel.uc.showDialogEvent.observe(viewLifecycleOwner) { title -> showDialog(title) }
        //加载对话框消失
        viewModel.uc.dismissDialogEvent.observe(viewLifecycleOwner) { dismissDialog() }
        //跳入新页面
        viewModel.uc.startActivityEvent.observe(viewLifecycleOwner) { params ->
            val clz = params["CLASS"] as Class<*>
            // A missing bundle becomes null and the activity starts without extras.
            val bundle = params["BUNDLE"] as? Bundle
            startActivity(clz, bundle)
        }
        //关闭界面
        viewModel.uc.finishEvent.observe(viewLifecycleOwner) { activity?.finish() }
        //返回上一页
        viewModel.uc.onBackPressedEvent.observe(viewLifecycleOwner) {
            // Safe calls make this a no-op when the fragment is detached.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    //布局文件id
    abstract fun initContentView(): Int

    override fun initData() {
    }

    override fun initParam() {
    }

    /**
     * ViewModel在databinding中的变量id
     */
    abstract fun initVariableId(): Int

    open fun initViewModel(): VM? {
        return null
    }

    override fun initViewObservable() {
    }

    open fun onActivityResultSuccess(data: Intent?) {
    }

    open fun onActivityResultCanceled(data: Intent?) {}
    open fun onActivityResultOther(resultCode: Int, data: Intent?) {}

    companion object
    {
         // These mirror the Activity constants so the when branches in onActivityResult need no
         // qualifier.
         const  val RESULT_OK = Activity.RESULT_OK

        const val RESULT_CANCELED= Activity.RESULT_CANCELED
    }
}
