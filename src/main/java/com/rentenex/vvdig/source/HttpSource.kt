/*
 * Declares a Retrofit-free interface over a subset of ApiService. Each method keeps its ApiService
 * namesake's parameters and result type, so an implementation can forward every call one-to-one to
 * the Retrofit proxy. Endpoints such as editManuscript, getManuscriptVersion, createTask, sendTask
 * and the legal and digital-human calls have no counterpart here.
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
import retrofit2.http.Body

interface HttpSource {


    suspend fun passwordLogin(body: RequestBody): BaseResp<LoginBean>
    suspend fun register(body:  RequestBody): BaseResp<LoginBean>
    suspend fun smsLogin(body: RequestBody): BaseResp<LoginBean>
    suspend fun userUpdate(body: RequestBody): BaseResp<Any>
    suspend fun password(body: RequestBody): BaseResp<Any>
    suspend fun sendCode(body: RequestBody): BaseResp<Any>
    /**
     * Like its ApiService namesake, this posts to log_off with an empty body.
     */
    suspend fun outLogin(): BaseResp<Any>
    suspend fun getUpApp(): BaseResp<UpApp>
    suspend fun uploadFile(file: MultipartBody.Part): BaseResp<FileUpOneBean>
    suspend fun fileHome(body: RequestBody): BaseResp<DocBean>
    suspend fun getUserInfo(): BaseResp<User>
    suspend fun getMemberList(): BaseResp<MemberListBean>
    suspend fun getScoreList(): BaseResp<ScoreListBean>
    suspend fun deleteFile(body: RequestBody): BaseResp<Any>
    suspend fun createPoint(@Body body: RequestBody): BaseResp<Any>
    suspend fun voiceCp(body: RequestBody): BaseResp<Any>
    suspend fun videoCp(body: RequestBody): BaseResp<Any>
    suspend fun videoHome(body: RequestBody): BaseResp<VideoHomeBean>
    suspend fun imageHome(body: RequestBody): BaseResp<ImageHomeBean>
    suspend fun getOrderBean(body: RequestBody): BaseResp<Any>
    suspend fun getScoreLog(body: RequestBody): BaseResp<ScoreBean>
    suspend fun getTaskData(body: RequestBody): BaseResp<TaskBean>
    suspend fun getAudioList(body: RequestBody): BaseResp<AudioListResponse>
    /**
     * Forwards to ApiService.videoAndAdio, which posts to example/demo/index.
     */
    suspend fun videoAndAdio(body: RequestBody): BaseResp<Any>
    suspend fun getModelList(): BaseResp<List<ModelListBean>>
    suspend fun getTemplateHtml(body: RequestBody): BaseResp<TemplateHtmlBean>
    suspend fun saveTemplateHtml(body: RequestBody): BaseResp<Any>
    suspend fun sendChat(body: RequestBody): BaseResp<ManuscriptBean>
    suspend fun getManuscriptChat(body: RequestBody): BaseResp<ManuscriptChatBean>
    suspend fun createManuscript(body: RequestBody): BaseResp<ManuscriptBean>
    /**
     * Returns the same Flow<Response<ResponseBody>> as ApiService, so the streamed body reaches
     * the caller unchanged and still needs closing there.
     */
    suspend fun createManuscriptStream(body: RequestBody): Flow<Response<ResponseBody>>
    suspend fun getManuscriptLog(body: RequestBody): BaseResp<ManuscriptLogBean>
    suspend fun delete(body: RequestBody): BaseResp<Any>
    suspend fun manuscriptExprot(body: RequestBody): BaseResp<ExprotBean>
    suspend fun getVideoToText(body: RequestBody): BaseResp<VideoToTextBean>
    suspend fun getOcrList(body: RequestBody): BaseResp<OrcListBean>
    suspend fun getOcrImg(body: RequestBody): BaseResp<OcrImgBean>
    /**
     * Returns FileUpBean unwrapped, matching ApiService.uploadChunk rather than the BaseResp
     * pattern of the rest.
     */
    suspend fun uploadChunk(requestBody: RequestBody): FileUpBean

}
