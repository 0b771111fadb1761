/*
 * Loads the user's generated works and home-page previews from the Repository and exposes them to
 * the UI. getTaskData builds a paged JSON request, and getTaskDataInternal sends it inside
 * viewModelScope. It then flattens each finished task's URLs into WorkItem rows and posts them to
 * images, videos or audios. deleteWorkItems edits those same LiveData lists locally. The suspend
 * getters run their request on Dispatchers.IO and return the response data on code 200; on any
 * other result they show a toast on the main thread and return null.
 */
package com.rentenex.vvdig.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.rentenex.vvdig.base.BaseViewModel
import com.rentenex.vvdig.model.DocBean
import com.rentenex.vvdig.model.ImageHomeBean
import com.rentenex.vvdig.model.VideoHomeBean
import com.rentenex.vvdig.model.WorkItem
import com.rentenex.vvdig.model.WorkType
import com.rentenex.vvdig.source.Repository
import com.rentenex.vvdig.utils.ToastUtils
import com.kongzue.dialogx.dialogs.PopTip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class WorksViewModel(application: Application, model: Repository) :
    BaseViewModel<Repository>(application, model) {

    // 作品网格数据（分页）
    val images = MutableLiveData<List<WorkItem>>()
    /**
     * Each successful fetch replaces the whole list with only the page just loaded, so earlier
     * pages are not kept here.
     */
    val videos = MutableLiveData<List<WorkItem>>()
    val audios = MutableLiveData<List<WorkItem>>()

    /**
     * Private and only reset by clearSelection, so observers outside this class cannot read it
     * directly.
     */
    private val selectedCount = MutableLiveData(0)

    /**
     * 获取图像或视频数据
     */
    fun getTaskData(page: Int, isImage: Boolean) {
        // For example, getTaskData(2, true) sends a body with page 2, limit 10 and type "1,4";
        // with isImage false the type becomes "2,3".
        val hashMap = HashMap<String, Any>()
        hashMap["page"] = page
        hashMap["limit"] = 10

        if (isImage) {
            hashMap["type"] = "1,4"
        } else {
            hashMap["type"] = "2,3"
        }
        getTaskDataInternal(hashMap, isImage)
    }

    /**
     * 获取图像或视频数据
     */
    private fun getTaskDataInternal(
        hashMap: HashMap<String, Any>,
        isImage: Boolean,
        isAudio: Boolean = false
    ) {
        // The work runs in viewModelScope on the main dispatcher and is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            try {
                // 转json
                val json = Gson().toJson(hashMap)
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = json.toRequestBody(mediaType)

                val response = model?.getTaskData(requestBody)
                // This is false when model is null, when the response is null or when the code is
                // not 200; in each of those cases the tip prints the msg, or "null" if there is
                // none.
                if (response?.code == 200) {
                    val listData = mutableListOf<WorkItem>()
                    // Tasks whose status is not 2 are skipped. A kept task with three URLs yields
                    // three WorkItems that share the same id, title, cover and duration.
                    response.data.data.forEach { task ->
                        if (task.status == 2) {
                            task.url.forEach {
                                val id = task.id
                                val prompt = task.promp
                                // The item type comes from the request flag, not from any field of
                                // the task.
                                val type = if (isImage) WorkType.IMAGE else WorkType.VIDEO
                                var url = it
                                val createTime = task.create_time
                                // A URL that does not start with "https" is treated as a relative
                                // path and gets the media host prefix; for example, "a/b.png"
                                // becomes the host followed by "a/b.png".
                                if (!url.startsWith("https")) {
                                    url = "https://media.example/" + url
                                }
                                val picUrl = if (task.cover.startsWith("https")) {
                                    task.cover
                                } else {
                                    "https://media.example/" + task.cover
                                }
                                // The duration is copied from times unchanged for every URL of the
                                // task.
                                val duration = task.times
                                listData.add(
                                    WorkItem(
                                        id = id,
                                        title = prompt,
                                        type = type,
                                        url = url,
                                        createTime = createTime,
                                        thumbnail = picUrl,
                                        duration = duration
                                    )
                                )
                            }
                        }
                    }

                    // isAudio is checked first, so it takes priority over isImage when choosing
                    // the target LiveData.
                    if (isAudio) {
                        audios.postValue(listData)
                    } else if (isImage) {
                        images.postValue(listData)
                    } else {
                        videos.postValue(listData)
                    }
                } else {
                    PopTip.show("请求失败: ${response?.msg}")
                }

            } catch (e: Exception) {
                // Any exception, including parse errors from the JSON step, ends up here. The rows
                // built so far are discarded and no list is posted.
                PopTip.show("${e.message ?: "网络请求失败"}")
            }
        }
    }


    /**
     * 清空选择
     */
    fun clearSelection() {
        // Assigning value directly is only allowed on the main thread, so callers must invoke this
        // from the UI thread.
        selectedCount.value = 0
    }

    // 目前不执行任何操作
    fun downloadWorkItem(item: WorkItem) {
        viewModelScope.launch {
        }
    }

    /**
     * 删除选中的作品项
     */
    fun deleteWorkItems(items: List<WorkItem>) {
        // An empty selection returns before launching a coroutine, so no list is re-posted.
        if (items.isEmpty()) return

        viewModelScope.launch {
            // 获取要删除的ID
            val documentIds = items.filter { it.type == WorkType.DOCUMENT }
            val imageIds = items.filter { it.type == WorkType.IMAGE }
            val videoIds = items.filter { it.type == WorkType.VIDEO }
            // 删除图片
            if (imageIds.isNotEmpty()) {
                val currentImages = images.value ?: emptyList()
                // Matching is by id, so removing one row also removes every sibling row that came
                // from the same task's other URLs.
                val itemsIds = imageIds.map { it.id }
                val updatedList = currentImages.filter { it.id !in itemsIds }
                // The new list is posted only if something was actually removed, which avoids
                // needless observer notifications.
                if (updatedList.size != currentImages.size) {
                    images.postValue(updatedList)
                }
            }

            if (videoIds.isNotEmpty()) {
                val currentVideos = videos.value ?: emptyList()
                val itemsIds = videoIds.map { it.id }
                val updatedList = currentVideos.filter { it.id !in itemsIds }
                if (updatedList.size != currentVideos.size) {
                    videos.postValue(updatedList)
                }
            }

        }
    }

    /**
     * Requests page page of documents with limit 10. It returns DocBean on code 200 and null
     * otherwise, after showing a toast.
     */
    suspend fun getDoc(
        page: Int
    ): DocBean? = withContext(Dispatchers.IO) {
        val hashMap = HashMap<String, Any>()
        hashMap["page"] = page
        hashMap["limit"] = 10

        // 转json
        val json = Gson().toJson(hashMap)
        // The whole request, including serialization, runs on Dispatchers.IO because of the
        // enclosing withContext.
        val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())

        try {
            var response = model?.fileHome(requestBody)
            // A null model gives a null response, so this path shows the "请求失败" fallback and
            // returns null.
            if (response?.code == 200) {
                return@withContext response.data
            } else {
                // 主线程显示Toast
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(response?.msg ?: "请求失败")
                }
                null
            }

        } catch (e: Exception) {
            // 主线程显示Toast
            withContext(Dispatchers.Main) {
                ToastUtils.showShort(e.message ?: "网络请求失败")
            }
            null
        }
    }

    /**
     * Sends the single id under the key "ids". A null result means either a failure that was
     * already toasted or a null data field on success.
     */
    suspend fun deleteDoc(id: Int): Any? = withContext(Dispatchers.IO) {
        val hashMap = HashMap<String, Any>()
        hashMap["ids"] = id

        // 转json
        val json = Gson().toJson(hashMap)
        val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())

        try {
            var response = model?.deleteFile(requestBody)
            if (response?.code == 200) {
                return@withContext response.data
            } else {
                // 主线程显示Toast
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(response?.msg ?: "请求失败")
                }
                null
            }

        } catch (e: Exception) {
            // 主线程显示Toast
            withContext(Dispatchers.Main) {
                ToastUtils.showShort(e.message ?: "网络请求失败")
            }
            null
        }
    }


    /**
     * Fetches a home preview with limit 3, using the same success, toast and null rules as getDoc.
     */
    suspend fun getImage(
        page: Int
    ): ImageHomeBean? = withContext(Dispatchers.IO) {
        val hashMap = HashMap<String, Any>()
        hashMap["page"] = page
        hashMap["limit"] = 3

        // 转json
        val json = Gson().toJson(hashMap)
        val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())

        try {
            var response = model?.imageHome(requestBody)
            if (response?.code == 200) {
                return@withContext response.data
            } else {
                // 主线程显示Toast
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(response?.msg ?: "请求失败")
                }
                null
            }

        } catch (e: Exception) {
            // 主线程显示Toast
            withContext(Dispatchers.Main) {
                ToastUtils.showShort(e.message ?: "网络请求失败")
            }
            null
        }
    }

    /**
     * Mirrors getImage for videos: it requests a page of 3 and returns null after a toast if the
     * code is not 200 or an exception is thrown.
     */
    suspend fun getVideo(
        page: Int
    ): VideoHomeBean? = withContext(Dispatchers.IO) {
        val hashMap = HashMap<String, Any>()
        hashMap["page"] = page
        hashMap["limit"] = 3

        // 转json
        val json = Gson().toJson(hashMap)
        val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())

        try {
            var response = model?.videoHome(requestBody)
            if (response?.code == 200) {
                return@withContext response.data
            } else {
                // 主线程显示Toast
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(response?.msg ?: "请求失败")
                }
                null
            }

        } catch (e: Exception) {
            // 主线程显示Toast
            withContext(Dispatchers.Main) {
                ToastUtils.showShort(e.message ?: "网络请求失败")
            }
            null
        }
    }
}
