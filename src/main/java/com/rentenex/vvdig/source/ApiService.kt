/*
 * Declares the Retrofit contract the app uses to reach its backend. Every method is a suspend POST
 * to a path relative to the Retrofit base URL, and Retrofit builds the implementation at runtime.
 * Most methods take a caller-built RequestBody and decode the reply into BaseResp<T>, where T is
 * that endpoint's model class. A few instead send multipart parts, a typed request object or a raw
 * streamed body, or decode an unwrapped result. The custom @UpFile and @AiTime markers do nothing
 * in Retrofit itself; they take effect only where other code reads a method's annotations.
 */
package com.rentenex.vvdig.source

import com.rentenex.vvdig.base.BaseResp
import com.rentenex.vvdig.interceptor.AiTime
import com.rentenex.vvdig.model.AudioListResponse
import com.rentenex.vvdig.model.CleanBean
import com.rentenex.vvdig.model.CreateTaskRequest
import com.rentenex.vvdig.model.CreateTaskResponse
import com.rentenex.vvdig.model.DigitalHumanItem
import com.rentenex.vvdig.model.DigitalVoiceListBean
import com.rentenex.vvdig.model.DocBean
import com.rentenex.vvdig.model.ExprotBean
import com.rentenex.vvdig.model.FileUpBean
import com.rentenex.vvdig.model.FileUpOneBean
import com.rentenex.vvdig.model.ImageHomeBean
import com.rentenex.vvdig.model.LegalChatData
import com.rentenex.vvdig.model.LegalCreateResponse
import com.rentenex.vvdig.model.LegalListBean
import com.rentenex.vvdig.model.LegalRoomListBean
import com.rentenex.vvdig.model.LoginBean
import com.rentenex.vvdig.model.ManuscriptBean
import com.rentenex.vvdig.model.ManuscriptChatBean
import com.rentenex.vvdig.model.ManuscriptLogBean
import com.rentenex.vvdig.model.ManuscriptVersionBean
import com.rentenex.vvdig.model.MemberListBean
import com.rentenex.vvdig.model.ModelListBean
import com.rentenex.vvdig.model.OcrImgBean
import com.rentenex.vvdig.model.OpenBean
import com.rentenex.vvdig.model.OrcListBean
import com.rentenex.vvdig.model.ScoreBean
import com.rentenex.vvdig.model.ScoreListBean
import com.rentenex.vvdig.model.SendAt2Bean
import com.rentenex.vvdig.model.TaseBean
import com.rentenex.vvdig.model.TaskBean
import com.rentenex.vvdig.model.TemplateHtmlBean
import com.rentenex.vvdig.model.TranListBean
import com.rentenex.vvdig.model.TranslationDetailBean
import com.rentenex.vvdig.model.UpApp
import com.rentenex.vvdig.model.User
import com.rentenex.vvdig.model.VideoHomeBean
import com.rentenex.vvdig.model.VideoListResponse
import com.rentenex.vvdig.model.VideoToTextBean

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming

interface ApiService {

    // 登录   账号密码
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/login")
    suspend fun passwordLogin(@Body body: RequestBody): BaseResp<LoginBean>

    // 注册
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Decodes into the same BaseResp<LoginBean> as passwordLogin and smsLogin, so one result
     * handler can serve all three.
     */
    @POST("example/demo/register")
    suspend fun register(
        @Body body:  RequestBody
    ): BaseResp<LoginBean>

    // 登录  验证码
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/login_code")
    suspend fun smsLogin(@Body body: RequestBody): BaseResp<LoginBean>

    // 修改用户信息
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/user/update")
    suspend fun userUpdate(@Body body: RequestBody): BaseResp<Any>
    // 找回密码、修改用户信息
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/user/password")
    suspend fun password(@Body body: RequestBody): BaseResp<Any>

    // 发送验证码
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/sms")
    suspend fun sendCode(@Body body: RequestBody): BaseResp<Any>

    // 销毁账户
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/user/log_off")
    suspend fun outLogin(): BaseResp<Any>

    // 个人中心版本号
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/android")
    suspend fun getUpApp(): BaseResp<UpApp>

    //单文件上传
    @Multipart
    @POST("example/demo/upload")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part
    ): BaseResp<FileUpOneBean>

    //文档页面
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/user/file")
    suspend fun fileHome(@Body body: RequestBody): BaseResp<DocBean>

    //个人信息
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/user/info")
    suspend fun getUserInfo(): BaseResp<User>

    //会员列表
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/user/vip_list")
    suspend fun getMemberList(): BaseResp<MemberListBean>

    //积分  vip详情页面
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/user/pint")
    suspend fun getScoreList(): BaseResp<ScoreListBean>

    //删除文件
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/user/delfile")
    suspend fun deleteFile(@Body body: RequestBody): BaseResp<Any>

    /**
     * createPoint returns BaseResp<Any>, so the data field has no model class and callers get no
     * typed payload back, only the wrapper.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/user/create_point")
    suspend fun createPoint(@Body body: RequestBody): BaseResp<Any>

    //增加 修改音色
    @UpFile
    @POST("example/digital/voice_cp")
    suspend fun voiceCp(@Body body: RequestBody): BaseResp<Any>

    //增加 修改模型
    @UpFile
    @POST("example/digital/model_cp")
    suspend fun videoCp(@Body body: RequestBody): BaseResp<Any>

    //视频首页
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/user/video")
    suspend fun videoHome(@Body body: RequestBody): BaseResp<VideoHomeBean>

    //图片首页
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/user/img")
    suspend fun imageHome(@Body body: RequestBody): BaseResp<ImageHomeBean>

    //创建订单
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/user/createorder")
    suspend fun getOrderBean(@Body body: RequestBody): BaseResp<Any>

    //积分 明细
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/user/score_log")
    suspend fun getScoreLog(@Body body: RequestBody): BaseResp<ScoreBean>

    //已经创建的 digital list
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/digital/models")
    suspend fun models(@Body body: RequestBody): BaseResp<DigitalHumanItem>

    //获取数字人提交任务 结果页面
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/digital/tasklist")
    suspend fun getTaskData(@Body body: RequestBody): BaseResp<TaskBean>

    // 生成直接人声音
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/digital/voice")
    suspend fun getDigitalVoiceList(@Body body: RequestBody): BaseResp<DigitalVoiceListBean>

    // 音频列表
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/digital/audio_list")
    suspend fun getAudioList(@Body body: RequestBody): BaseResp<AudioListResponse>

    // 文本 生成 音频
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/digital/tta")
    suspend fun textToAudio(@Body body: RequestBody): BaseResp<Any>

    // 生成数字人视频
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/digital/video")
    suspend fun generateDigitalVideo(@Body body: RequestBody): BaseResp<Any>


    // 发送文本  对话A B
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/digital/sendtask")
    suspend fun sendImgVideoTask(@Body body: RequestBody): BaseResp<Any>

    // 视频列表
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/digital/video_list")
    suspend fun getVideoList(@Body body: RequestBody): BaseResp<VideoListResponse>

    // 视频和音频生成
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/index")
    suspend fun videoAndAdio(@Body body: RequestBody): BaseResp<Any>

    /**
     * Only endpoint whose BaseResp payload is a List itself rather than a wrapper model. It is
     * sent with an empty body.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/get_template")
    suspend fun getModelList(): BaseResp<List<ModelListBean>>

    /**
     * getTemplateHtml and saveTemplateHtml work on template HTML through separate paths,
     * template_out and save_template.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/template_out")
    suspend fun getTemplateHtml(@Body body: RequestBody): BaseResp<TemplateHtmlBean>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/save_template")
    suspend fun saveTemplateHtml(@Body body: RequestBody): BaseResp<Any>



    @AiTime
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/manuscript_chat")
    suspend fun sendChat(@Body body: RequestBody): BaseResp<ManuscriptBean>

    /**
     * Reads the chat log of a manuscript, which sendChat adds to through manuscript_chat.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/manuscript_chatlog")
    suspend fun getManuscriptChat(@Body body: RequestBody): BaseResp<ManuscriptChatBean>

    @AiTime
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/manuscript_create")
    suspend fun createManuscript(@Body body: RequestBody): BaseResp<ManuscriptBean>

    @Headers(
        "Content-Type: application/json",
        "Accept: text/event-stream"
    )
    @Streaming
    @POST("example/demo/manuscript_create")
    suspend fun createManuscriptStream(@Body body: RequestBody): Flow<Response<ResponseBody>>

    @AiTime
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/manuscript_edit")
    suspend fun editManuscript(@Body body: RequestBody): BaseResp<ManuscriptBean>

    /**
     * saveManuscript and getManuscriptVersion sit beside editManuscript. They share the
     * RequestBody input, but only the version call has a typed result.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/manuscript_save")
    suspend fun saveManuscript(@Body body: RequestBody): BaseResp<Any>


    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/manuscript_version")
    suspend fun getManuscriptVersion(@Body body: RequestBody): BaseResp<ManuscriptVersionBean>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/manuscript_log")
    suspend fun getManuscriptLog(@Body body: RequestBody): BaseResp<ManuscriptLogBean>

    /**
     * Despite the generic name, this targets manuscript_chatdel, so it deletes chat entries rather
     * than anything else.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/manuscript_chatdel")
    suspend fun delete(@Body body: RequestBody): BaseResp<Any>


    @POST("example/demo/get_log")
    suspend fun getLogDetail(@Body body: RequestBody): BaseResp<TranslationDetailBean>


    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/manuscript_exprot")
    suspend fun manuscriptExprot(@Body body: RequestBody): BaseResp<ExprotBean>


    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/legal_list")
    suspend fun getLegalList(@Body body: RequestBody): BaseResp<LegalListBean>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/legal_chat")
    suspend fun getLegalChat(@Body body: RequestBody): BaseResp<LegalChatData>


    /**
     * Takes a CreateTaskRequest object instead of a RequestBody, so the converter registered with
     * Retrofit serializes it. The Content-Type header then labels the result as JSON.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/create")
    suspend fun createTask(
        @Body body: CreateTaskRequest
    ): BaseResp<CreateTaskResponse>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/list")
    suspend fun getVideoToText(@Body body: RequestBody): BaseResp<VideoToTextBean>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/ocr_list")
    suspend fun getOcrList(@Body body: RequestBody): BaseResp<OrcListBean>

    /**
     * sendTaskFile and sendTask post to the same send_task path. This one decodes the reply as
     * BaseResp<Any>, discarding the shape that sendTask reads as TaseBean.
     */
    @POST("example/demo/send_task")
    suspend fun sendTaskFile(@Body body: RequestBody): BaseResp<Any>

    /**
     * Same endpoint as sendTaskFile, but the data field is decoded into TaseBean for callers that
     * need the returned task details.
     */
    @POST("example/demo/send_task")
    suspend fun sendTask(@Body body: RequestBody): BaseResp<TaseBean>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/ocr_del")
    suspend fun delOcr(@Body body: RequestBody): BaseResp<Any>

    @POST("example/demo/translation_list")
    suspend fun translationList(@Body body: RequestBody): BaseResp<TranListBean>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/ocr_img")
    suspend fun getOcrImg(@Body body: RequestBody): BaseResp<OcrImgBean>

    @Multipart
    @POST("example/demo/send_a2t")
    suspend fun sendA2t(
        @Part("audio_data") audio_data: RequestBody,
        @Part("target_lang") target_lang: RequestBody,
        @Part("id") id: RequestBody
    ): BaseResp<SendAt2Bean>

    /**
     * Same multipart form as sendA2t without the id field, posted to send_a2t_r. Both decode into
     * SendAt2Bean.
     */
    @Multipart
    @POST("example/demo/send_a2t_r")
    suspend fun sendA2tR(
        @Part("audio_data") audio_data: RequestBody,
        @Part("target_lang") target_lang: RequestBody
    ): BaseResp<SendAt2Bean>

    /**
     * Fetches room chat for the legal feature. The session it reads is opened by
     * createLegalSession through legal_create.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/legal_roomchat")
    suspend fun getLegalRoomChat(@Body body: RequestBody): BaseResp<LegalRoomListBean>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/open")
    suspend fun getOpen(): BaseResp<OpenBean>

    /**
     * clearLog and deleteLog post to separate paths, clear_log and delete_log. Neither has a typed
     * result, so success can only be judged from the BaseResp wrapper.
     */
    @POST("example/demo/clear_log")
    suspend fun clearLog(@Body body: RequestBody): BaseResp<Any>

    @POST("example/demo/delete_log")
    suspend fun deleteLog(@Body body: RequestBody): BaseResp<Any>


    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * clearWord is the only cleanup call here with a typed payload, CleanBean, rather than
     * BaseResp<Any>.
     */
    @POST("example/demo/clear_word")
    suspend fun clearWord(@Body body: RequestBody): BaseResp<CleanBean>

    /**
     * saveA2t stores a result through JSON, while sendA2t and sendA2tR upload audio through
     * multipart.
     */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("example/demo/save_a2t")
    suspend fun saveA2t(@Body body: RequestBody): BaseResp<Any>


    // 选择目标语言并生成会话
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("example/demo/legal_create")
    suspend fun createLegalSession(@Body body: RequestBody): BaseResp<LegalCreateResponse>

    @POST("example/demo/large_file_upload")
    @UpFile
    suspend fun uploadChunk(@Body requestBody: RequestBody): FileUpBean

}
