/*
 * Base ViewModel that turns UI requests (show or dismiss a dialog, open a screen or container
 * screen, finish, go back) into one-shot events on UIChangeLiveData, for the view layer to observe
 * and act on. The launch helper runs work in viewModelScope on the IO dispatcher and sends
 * failures to onError, which subclasses override. It keeps every Job it starts, so onCleared can
 * clear the model and cancel them.
 */
package com.rentenex.vvdig.base

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.rentenex.vvdig.event.SingleLiveEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * ViewModel基类
 */
open class BaseViewModel<M : BaseModel>(application: Application, model: M?) :
    AndroidViewModel(application), IBaseViewModel {

    var model: M? = model
        protected set

    val uc = UIChangeLiveData()
    /**
     * Returns the same instance as uc, so observing either gives the same events.
     */
    fun getUC(): BaseViewModel.UIChangeLiveData {
        return uc
    }


    open fun onError(error: String) {

    }

    // CoroutineExceptionHandler，用于处理协程中的异常
    protected val coroutineExceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Reached only by exceptions that escape launch's own try/catch, such as one thrown by
            // an onError or onFinally callback; it calls onError directly, with no switch to the
            // main thread.
            onError(exception.message?:"未知错误")
        }
    }

    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {

    }

    override fun onCreate() {

    }

    override fun onStart() {

    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    override fun registerRxBus() {
    }

    override fun removeRxBus() {
    }

    /**
     * 在AndroidX中推出了一个ViewModel的 KTX 扩展库，
     * 在KTX中我们仅仅只需要通过viewModelScope这个类就可以轻松创建出协程且不会造成内存泄漏，
     * 在ViewModel销毁的时候，其内部也会自动取消协程
     * 这里面的任务交给任务队列来遍历取消
     */

    private val jobs: MutableList<Job> = mutableListOf()

    /**
     * 显示弹窗
     */
    fun showDialog() {
        showDialog("请稍后...")
    }

    /**
     * 显示弹窗dialog
     */
    fun showDialog(title: String) {
        // postValue lets this be called from an IO coroutine; the value is delivered on the main
        // thread.
        uc.showDialogEvent.postValue(title)
    }

    /**
     * 隐藏弹窗dialog
     */
    fun dismissDialog() {
        uc.dismissDialogEvent.call()
    }

    

    /**
     * 跳入新页面
     */
    fun startActivity(clz: Class<*>) {
        startActivity(clz, null)
    }

    /**
     * 跳入到新页面
     */
    fun startActivity(clz: Class<*>, bundle: Bundle?) {
        // The view reads the map by the ParameterField keys; BUNDLE is present only when a bundle
        // was given.
        val params = hashMapOf<String, Any>()
        params[ParameterField.CLASS] = clz
        bundle?.let {
            params[ParameterField.BUNDLE] = it
        }
        uc.startActivityEvent.postValue(params)
    }

    fun startContainerActivity(canonicalName: String) {
        startContainerActivity(canonicalName, null)
    }

    /**
     * 跳入到新容器页面
     */
    fun startContainerActivity(canonicalName: String, bundle: Bundle?) {
        val params = hashMapOf<String, Any>()
        params[ParameterField.CANONICAL_NAME] = canonicalName
        bundle?.let {
            params[ParameterField.BUNDLE] = it
        }
        uc.startContainerActivityEvent.postValue(params)
    }

    /**
     * 关闭界面
     */
    fun finish() {
        uc.finishEvent.call()
    }

    /**
     * 关闭上一层
     */
    fun onBackPressed() {
        uc.onBackPressedEvent.call()
    }

    class UIChangeLiveData {
        val showDialogEvent = SingleLiveEvent<String>()
        val dismissDialogEvent = SingleLiveEvent<Void?>()
        val startActivityEvent = SingleLiveEvent<Map<String, Any>>()
        val startContainerActivityEvent = SingleLiveEvent<Map<String, Any>>()
        val finishEvent = SingleLiveEvent<Void?>()
        val onBackPressedEvent = SingleLiveEvent<Void?>()
    }

    object ParameterField {
        const val CLASS = "CLASS"
        const val CANONICAL_NAME = "CANONICAL_NAME"
        const val BUNDLE = "BUNDLE"
    }

    /**
     * 清理Model并取消所有任务
     */
    override fun onCleared() {
        // The model is cleared first, then the tracked jobs are cancelled.
        super.onCleared()
        model?.onCleared()
        cancelAllJobs()
    }

    protected fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onFinally: (() -> Unit)? = null
    ): Job {
        val job = viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            try {
                block()
            } catch (e: Throwable) {
                // invoke on a non-null callback returns Unit, so the elvis falls through to
                // handleException only when onError is null.
                onError?.invoke(e) ?: handleException(e)
            } finally {
                // Runs after success, failure or cancellation, on the IO thread.
                onFinally?.invoke()
            }
        }
        // Each job stays in the list until cancelAllJobs empties it.
        jobs.add(job)
        return job
    }

    protected suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T {
        // Switches to the main thread and returns the block's result to the IO coroutine.
        return withContext(Dispatchers.Main, block)
    }

    private suspend fun handleException(e: Throwable) {
        withMainContext {
            // A throwable with no message is reported as the fixed fallback text.
            onError(e.message ?: "请求失败")
        }
    }

    fun cancelAllJobs() {
        // Cancelling and then clearing the list means a second call does nothing.
        jobs.forEach { it.cancel() }
        jobs.clear()
    }
}
