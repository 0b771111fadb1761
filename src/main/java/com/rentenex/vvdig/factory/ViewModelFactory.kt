/*
 * Builds the app's ViewModels, each taking the Application and one Repository shared by this
 * factory. getInstance lazily creates a single factory, fetching the Repository from Injection
 * once. ViewModelProvider calls create only when its store has no instance of the class, and
 * create matches that class against a fixed list. destroyInstance drops the cached factory so the
 * next getInstance builds a new one.
 */
package com.rentenex.vvdig.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.viewModel.AudioCloneViewModel
import com.rentenex.vvdig.viewModel.AudioFileViewModel
import com.rentenex.vvdig.viewModel.CameraViewModel
import com.rentenex.vvdig.viewModel.CancellationViewModel
import com.rentenex.vvdig.viewModel.DoingDetailViewModel
import com.rentenex.vvdig.viewModel.FileViewModel
import com.rentenex.vvdig.viewModel.HomeAllViewModel
import com.rentenex.vvdig.viewModel.ImageIdentifyViewModel
import com.rentenex.vvdig.viewModel.ImageParseViewModel
import com.rentenex.vvdig.viewModel.ImageToWordViewModel
import com.rentenex.vvdig.viewModel.InspirationViewModel
import com.rentenex.vvdig.viewModel.LoginViewModel
import com.rentenex.vvdig.viewModel.MainViewModel
import com.rentenex.vvdig.viewModel.ManuscriptDraftingDescribeViewModel
import com.rentenex.vvdig.viewModel.ManuscriptDraftingViewModel
import com.rentenex.vvdig.viewModel.MemberOpenViewModel
import com.rentenex.vvdig.viewModel.SettingViewModel
import com.rentenex.vvdig.viewModel.UserViewModel
import com.rentenex.vvdig.viewModel.VideoToTextViewModel
import com.rentenex.vvdig.viewModel.WebViewModel
import com.rentenex.vvdig.viewModel.WorksViewModel
import com.rentenex.vvdig.viewModel.WritingRecordsViewModel

/**
 *创建对应的ViewModel实例
 */
class ViewModelFactory private constructor(
    private val application: Application,
    private val repository: Repository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * 根据modelClass创建对应的ViewModel，未知类型时抛出IllegalArgumentException
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {


        // Comparison is exact Class equality, not isAssignableFrom, so a subclass of a listed
        // ViewModel falls through to the exception. A new ViewModel type needs its own branch here
        // with an (Application, Repository) constructor.
        if (modelClass == MainViewModel::class.java) {
            // The unchecked cast holds because modelClass is exactly MainViewModel here, so T is
            // that class; the same reasoning covers every branch below.
            return MainViewModel(application, repository) as T
        }
        if (modelClass == DoingDetailViewModel::class.java) {
            return DoingDetailViewModel(application, repository) as T
        }
        if (modelClass == VideoToTextViewModel::class.java) {
            return VideoToTextViewModel(application, repository) as T
        }
        if (modelClass == ImageToWordViewModel::class.java) {
            return ImageToWordViewModel(application, repository) as T
        }
        if (modelClass == CameraViewModel::class.java) {
            return CameraViewModel(application, repository) as T
        }
        if (modelClass == ImageIdentifyViewModel::class.java) {
            return ImageIdentifyViewModel(application, repository) as T
        }
        if (modelClass == ImageParseViewModel::class.java) {
            return ImageParseViewModel(application, repository) as T
        }
        if (modelClass == UserViewModel::class.java) {
            return UserViewModel(application, repository) as T
        }
        if (modelClass == MemberOpenViewModel::class.java) {
            return MemberOpenViewModel(application, repository) as T
        }
        if (modelClass == SettingViewModel::class.java) {
            return SettingViewModel(application, repository) as T
        }
        if (modelClass == WebViewModel::class.java) {
            return WebViewModel(application, repository) as T
        }
        if (modelClass == CancellationViewModel::class.java) {
            return CancellationViewModel(application, repository) as T
        }
        if (modelClass == LoginViewModel::class.java) {
            return LoginViewModel(application, repository) as T
        }
        if (modelClass == WorksViewModel::class.java) {
            return WorksViewModel(application, repository) as T
        }
        if (modelClass == InspirationViewModel::class.java) {
            return InspirationViewModel(application, repository) as T
        }
        // Each branch matches only its own class, so ManuscriptDraftingViewModel and
        // ManuscriptDraftingDescribeViewModel cannot shadow each other and the order of checks
        // does not change the result.
        if (modelClass == ManuscriptDraftingViewModel::class.java) {
            return ManuscriptDraftingViewModel(application, repository) as T
        }
        if (modelClass == WritingRecordsViewModel::class.java) {
            return WritingRecordsViewModel(application, repository) as T
        }
        if (modelClass == ManuscriptDraftingDescribeViewModel::class.java) {
            return ManuscriptDraftingDescribeViewModel(application, repository) as T
        }
        if (modelClass == AudioCloneViewModel::class.java) {
            return AudioCloneViewModel(application, repository) as T
        }
        if (modelClass == FileViewModel::class.java) {
            return FileViewModel(application, repository) as T
        }
        if (modelClass == HomeAllViewModel::class.java) {
            return HomeAllViewModel(application, repository) as T
        }
        if (modelClass == AudioFileViewModel::class.java) {
            return AudioFileViewModel(application, repository) as T
        }

        // Reached for any unlisted class, including plain ViewModel or AndroidViewModel; the
        // exception propagates out of ViewModelProvider.get to the caller.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")

    }

    companion object {
        @Volatile
        private var factoryInstance: ViewModelFactory? = null

        /**
         * 利用双重锁定获取ViewModelFactory的单例。
         */
        fun getInstance(application: Application): ViewModelFactory {
            // The first read is unlocked for speed, and the second check inside the lock stops
            // duplicate builds. Example: threads A and B both see null; A locks, builds and
            // stores; B then locks, finds A's instance and returns it.
            return factoryInstance ?: synchronized(this) {
                // Once an instance exists, the application passed on later calls is ignored and
                // the first caller's Application is kept.
                factoryInstance ?: ViewModelFactory(
                    application, Injection.provideDemoRepository()
                ).also { factoryInstance = it }
            }
        }


        /**
         * Not synchronized. ViewModels already created keep the old repository, and the next
         * getInstance builds a new factory with a fresh Injection.provideDemoRepository call.
         */
        fun destroyInstance() {
            factoryInstance = null
        }
    }


}
