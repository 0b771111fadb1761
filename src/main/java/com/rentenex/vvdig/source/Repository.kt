/*
 * Wraps another HttpSource behind the same HttpSource interface and passes every call straight to
 * it. It also takes BaseModel as a supertype. A call travels from Repository to the wrapped
 * HttpSource and back; nothing here caches, retries, maps or filters a result or an exception.
 * Like the source it wraps, it is built only through the companion's getInstance, which keeps one
 * shared instance until destroyInstance clears it.
 */
package com.rentenex.vvdig.source

import com.rentenex.vvdig.base.BaseModel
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
 * The constructor takes the HttpSource interface rather than a concrete class, so any
 * implementation can be wrapped. Whichever one is passed to the first getInstance call is the one
 * every method below calls.
 */
class Repository private constructor(private val httpDataSource: HttpSource) : BaseModel(), HttpSource {

    override suspend fun getVideoToText(body: RequestBody): BaseResp<VideoToTextBean> =
        httpDataSource.getVideoToText(body)

    /**
     * This result is a bare FileUpBean, as HttpSource declares it, so unlike the BaseResp results
     * around it, any success check has to read FileUpBean's own fields.
     */
    override suspend fun uploadChunk(requestBody: RequestBody): FileUpBean =
        httpDataSource.uploadChunk(requestBody)

    override suspend fun uploadFile(file: MultipartBody.Part): BaseResp<FileUpOneBean> =
        httpDataSource.uploadFile(file)

    override suspend fun getOcrImg(body: RequestBody): BaseResp<OcrImgBean> =
        httpDataSource.getOcrImg(body)

    /**
     * The return type is inferred from httpDataSource's getOrderBean, so it follows the type
     * HttpSource declares. The same holds for every override here without an explicit type.
     */
    override suspend fun getOrderBean(body: RequestBody) = httpDataSource.getOrderBean(body)

    override suspend fun userUpdate(body: RequestBody) = httpDataSource.userUpdate(body)

    override suspend fun password(body: RequestBody) = httpDataSource.password(body)

    /**
     * Logout sends no body, so nothing from the caller shapes this request.
     */
    override suspend fun outLogin() = httpDataSource.outLogin()

    override suspend fun sendCode(body: RequestBody) = httpDataSource.sendCode(body)

    override suspend fun smsLogin(body: RequestBody) = httpDataSource.smsLogin(body)

    override suspend fun passwordLogin(body: RequestBody) = httpDataSource.passwordLogin(body)

    override suspend fun register(body: RequestBody) = httpDataSource.register(body)

    override suspend fun getTaskData(body: RequestBody): BaseResp<TaskBean> =
        httpDataSource.getTaskData(body)

    override suspend fun getUpApp(): BaseResp<UpApp> =
        httpDataSource.getUpApp()

    override suspend fun createManuscript(body: RequestBody): BaseResp<ManuscriptBean> =
        httpDataSource.createManuscript(body)

    /**
     * Only returns the wrapped source's Flow. Nothing is collected or read here, so all handling
     * of the streamed responses belongs to whoever collects it.
     */
    override suspend fun createManuscriptStream(body: RequestBody): Flow<Response<ResponseBody>> =
        httpDataSource.createManuscriptStream(body)

    override suspend fun getManuscriptLog(body: RequestBody): BaseResp<ManuscriptLogBean> =
        httpDataSource.getManuscriptLog(body)

    override suspend fun getManuscriptChat(body: RequestBody): BaseResp<ManuscriptChatBean> =
        httpDataSource.getManuscriptChat(body)

    override suspend fun manuscriptExprot(body: RequestBody): BaseResp<ExprotBean> =
        httpDataSource.manuscriptExprot(body)

    override suspend fun sendChat(body: RequestBody): BaseResp<ManuscriptBean> =
        httpDataSource.sendChat(body)

    /**
     * The BaseResp<Any> result carries no typed payload, so callers of delete, deleteFile,
     * videoAndAdio, saveTemplateHtml and createPoint can rely only on the envelope itself.
     */
    override suspend fun delete(body: RequestBody): BaseResp<Any> =
        httpDataSource.delete(body)

    override suspend fun voiceCp(body: RequestBody) = httpDataSource.voiceCp(body)

    override suspend fun videoCp(body: RequestBody) = httpDataSource.videoCp(body)

    override suspend fun imageHome(body: RequestBody): BaseResp<ImageHomeBean> =
        httpDataSource.imageHome(body)

    override suspend fun fileHome(body: RequestBody): BaseResp<DocBean> =
        httpDataSource.fileHome(body)

    override suspend fun deleteFile(body: RequestBody): BaseResp<Any> =
        httpDataSource.deleteFile(body)

    override suspend fun videoHome(body: RequestBody): BaseResp<VideoHomeBean> =
        httpDataSource.videoHome(body)

    override suspend fun getAudioList(body: RequestBody): BaseResp<AudioListResponse> =
        httpDataSource.getAudioList(body)

    override suspend fun videoAndAdio(body: RequestBody): BaseResp<Any> =
        httpDataSource.videoAndAdio(body)

    /**
     * An empty model list is passed back unchanged; no default or fallback is supplied here.
     */
    override suspend fun getModelList(): BaseResp<List<ModelListBean>> =
        httpDataSource.getModelList()

    override suspend fun getTemplateHtml(body: RequestBody): BaseResp<TemplateHtmlBean> =
        httpDataSource.getTemplateHtml(body)

    override suspend fun saveTemplateHtml(body: RequestBody): BaseResp<Any> =
        httpDataSource.saveTemplateHtml(body)

    override suspend fun getOcrList(body: RequestBody): BaseResp<OrcListBean> =
        httpDataSource.getOcrList(body)

    override suspend fun getUserInfo(): BaseResp<User> =
        httpDataSource.getUserInfo()

    override suspend fun getScoreList(): BaseResp<ScoreListBean> =
        httpDataSource.getScoreList()

    override suspend fun getMemberList(): BaseResp<MemberListBean> =
        httpDataSource.getMemberList()

    override suspend fun getScoreLog(body: RequestBody): BaseResp<ScoreBean> =
        httpDataSource.getScoreLog(body)

    override suspend fun createPoint(body: RequestBody): BaseResp<Any> =
        httpDataSource.createPoint(body)

    companion object {
        // @Volatile lets other threads' unlocked read in getInstance see the instance assigned
        // inside synchronized.
        @Volatile
        private var instance: Repository? = null

        // This is double-checked locking. The first check avoids the lock once an instance exists,
        // and the second check inside synchronized keeps two racing threads from each building
        // one. The inferred return type is Repository. httpDataSource is used only on the first
        // build, so later calls with a different HttpSource still get the original wrapper.
        fun getInstance(httpDataSource: HttpSource) = instance ?: synchronized(this) {
            instance ?: Repository(httpDataSource).also { instance = it }
        }

        // Clears the cached instance so that the next getInstance wraps whatever HttpSource is
        // passed then. Existing references keep the old Repository and its old source.
        fun destroyInstance() {
            instance = null
        }
    }
}
