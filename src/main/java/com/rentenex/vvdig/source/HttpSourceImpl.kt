/*
 * Forwards each call, unchanged, to the single ApiService given to the constructor, which lets the
 * rest of the app use ApiService through the HttpSource interface. No method here rewrites a
 * request body, catches an exception or unwraps a result. The BaseResp envelopes, other results
 * and any errors therefore reach the caller exactly as ApiService produces them. Instances are
 * made only through the companion's getInstance, which keeps one shared instance until
 * destroyInstance clears it.
 */
package com.rentenex.vvdig.source

import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.model.AudioListResponse
import com.rentenex.vvdig.model.DocBean
import com.rentenex.vvdig.model.ExprotBean
import com.rentenex.vvdig.model.FileUpBean
import com.rentenex.vvdig.model.FileUpOneBean
import com.rentenex.vvdig.model.ImageHomeBean
import com.rentenex.vvdig.model.LoginBean
import com.rentenex.vvdig.model.ManuscriptBean
import com.rentenex.vvdig.model.ManuscriptChatBean
import com.rentenex.vvdig.model.ManuscriptLogBean
import com.rentenex.vvdig.model.MemberListBean
import com.rentenex.vvdig.model.ModelListBean
import com.rentenex.vvdig.model.OcrImgBean
import com.rentenex.vvdig.model.OrcListBean
import com.rentenex.vvdig.model.ScoreBean
import com.rentenex.vvdig.model.ScoreListBean
import com.rentenex.vvdig.model.TaskBean
import com.rentenex.vvdig.model.TemplateHtmlBean
import com.rentenex.vvdig.model.UpApp
import com.rentenex.vvdig.model.User
import com.rentenex.vvdig.model.VideoHomeBean
import com.rentenex.vvdig.model.VideoToTextBean
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The constructor is private, so getInstance is the only way to build one, and apiService stays
 * fixed for the whole life of that instance.
 */
class HttpSourceImpl private constructor(private val apiService: ApiService) : HttpSource {

    override suspend fun getVideoToText(body: RequestBody): BaseResp<VideoToTextBean> = apiService.getVideoToText(body)

    /**
     * The chunk upload result comes back as a bare FileUpBean, not wrapped in BaseResp, so any
     * success check has to read FileUpBean itself.
     */
    override suspend fun uploadChunk(requestBody: RequestBody): FileUpBean = apiService.uploadChunk(requestBody)

    override suspend fun uploadFile(file: MultipartBody.Part): BaseResp<FileUpOneBean> = apiService.uploadFile(file)

    override suspend fun getOcrImg(body: RequestBody): BaseResp<OcrImgBean> = apiService.getOcrImg(body)

    /**
     * Expression-bodied overrides like this one have no declared return type. Kotlin infers it
     * from the matching ApiService method, so changing that method's return type changes this
     * override too, and the new type must still fit what HttpSource declares.
     */
    override suspend fun getOrderBean(body: RequestBody) = apiService.getOrderBean(body)

    override suspend fun userUpdate(body: RequestBody) = apiService.userUpdate(body)

    override suspend fun password(body: RequestBody) = apiService.password(body)

    /**
     * Takes no body, so the request carries nothing from the caller.
     */
    override suspend fun outLogin() = apiService.outLogin()

    override suspend fun sendCode(body: RequestBody) = apiService.sendCode(body)

    override suspend fun smsLogin(body: RequestBody) = apiService.smsLogin(body)

    override suspend fun passwordLogin(body: RequestBody) = apiService.passwordLogin(body)

    override suspend fun register(body: RequestBody) = apiService.register(body)

    override suspend fun getTaskData(body: RequestBody): BaseResp<TaskBean> = apiService.getTaskData(body)

    override suspend fun getUpApp(): BaseResp<UpApp> = apiService.getUpApp()

    override suspend fun createManuscript(body: RequestBody): BaseResp<ManuscriptBean> = apiService.createManuscript(body)

    /**
     * Although declared suspend, this only hands back the Flow that ApiService returns. It does
     * not collect that Flow or read any ResponseBody in it.
     */
    override suspend fun createManuscriptStream(body: RequestBody): Flow<Response<ResponseBody>> = apiService.createManuscriptStream(body)

    override suspend fun getManuscriptLog(body: RequestBody): BaseResp<ManuscriptLogBean> = apiService.getManuscriptLog(body)

    override suspend fun getManuscriptChat(body: RequestBody): BaseResp<ManuscriptChatBean> = apiService.getManuscriptChat(body)

    override suspend fun manuscriptExprot(body: RequestBody): BaseResp<ExprotBean> = apiService.manuscriptExprot(body)

    override suspend fun sendChat(body: RequestBody): BaseResp<ManuscriptBean> = apiService.sendChat(body)

    override suspend fun delete(body: RequestBody): BaseResp<Any> = apiService.delete(body)

    override suspend fun voiceCp(body: RequestBody) = apiService.voiceCp(body)

    override suspend fun videoCp(body: RequestBody) = apiService.videoCp(body)

    override suspend fun imageHome(body: RequestBody): BaseResp<ImageHomeBean> = apiService.imageHome(body)

    override suspend fun fileHome(body: RequestBody): BaseResp<DocBean> = apiService.fileHome(body)

    override suspend fun deleteFile(body: RequestBody): BaseResp<Any> = apiService.deleteFile(body)

    override suspend fun videoHome(body: RequestBody): BaseResp<VideoHomeBean> = apiService.videoHome(body)

    override suspend fun getAudioList(body: RequestBody): BaseResp<AudioListResponse> = apiService.getAudioList(body)

    override suspend fun videoAndAdio(body: RequestBody): BaseResp<Any> = apiService.videoAndAdio(body)

    /**
     * The list is passed through as is, so an empty list or an error envelope reaches the caller
     * unchanged.
     */
    override suspend fun getModelList(): BaseResp<List<ModelListBean>> = apiService.getModelList()

    override suspend fun getTemplateHtml(body: RequestBody): BaseResp<TemplateHtmlBean> = apiService.getTemplateHtml(body)

    override suspend fun saveTemplateHtml(body: RequestBody): BaseResp<Any> = apiService.saveTemplateHtml(body)

    override suspend fun getOcrList(body: RequestBody): BaseResp<OrcListBean> = apiService.getOcrList(body)

    override suspend fun getUserInfo(): BaseResp<User> = apiService.getUserInfo()

    override suspend fun getScoreList(): BaseResp<ScoreListBean> = apiService.getScoreList()

    override suspend fun getMemberList(): BaseResp<MemberListBean> = apiService.getMemberList()

    override suspend fun getScoreLog(body: RequestBody): BaseResp<ScoreBean> = apiService.getScoreLog(body)

    override suspend fun createPoint(body: RequestBody): BaseResp<Any> = apiService.createPoint(body)

    companion object {
        // @Volatile makes the instance written inside the synchronized block visible to the
        // unlocked first read in getInstance on other threads.
        @Volatile
        private var instance: HttpSourceImpl? = null

        // This is double-checked locking. The outer check skips the lock once an instance exists,
        // and the inner check stops two threads that both saw null from each building one. The
        // apiService argument is used only on that first build. For example, a later call with a
        // different ApiService still returns the first instance.
        fun getInstance(apiService: ApiService): HttpSourceImpl = instance ?: synchronized(this) {
            instance ?: HttpSourceImpl(apiService).also { instance = it }
        }

        // Clears the cached instance so that the next getInstance builds a new one from the
        // ApiService passed at that time. Code still holding the old instance keeps calling the
        // old ApiService.
        fun destroyInstance() {
            instance = null
        }
    }
}
