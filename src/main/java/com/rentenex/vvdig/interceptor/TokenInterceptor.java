/*
 * Adds the stored app token header to every outgoing request, then, for Retrofit calls whose
 * method lacks the UpFile annotation, reads a numeric "code" field from 200 responses. Codes 202,
 * 999 and 888 in that field trigger work posted to the main thread: opening the login screen or
 * sending an event through EventBusUtil. Every path returns the response unchanged.
 */
package com.rentenex.vvdig.interceptor;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.rentenex.vvdig.base.BaseApplication;
import com.rentenex.vvdig.eventbus.Event;
import com.rentenex.vvdig.eventbus.EventBusUtil;
import com.rentenex.vvdig.source.UpFile;
import com.rentenex.vvdig.utils.Constant;
import com.rentenex.vvdig.utils.ToastUtils;
import com.rentenex.vvdig.utils.UserInfoUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import retrofit2.Invocation;

public class TokenInterceptor implements Interceptor {

    public static int NEED_AUTH = 401;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The header is set before proceeding, replacing any existing value, so requests skipped
        // below still carry the token.
        Request originRequest = chain.request().newBuilder().header(Constant.KEY_SP_TOKEN, UserInfoUtils.getAppToken()).build();
        Response response = chain.proceed(originRequest);
        // Retrofit tags each request it builds with an Invocation for the called interface method;
        // requests built elsewhere have no tag and are returned without inspection.
        Invocation invocation = originRequest.tag(Invocation.class);
        if (invocation == null || invocation.method().isAnnotationPresent(UpFile.class)) {
            return response;
        }
        try {
            if (response.code() == 200) {
                // peekBody copies at most 1 MiB without consuming the stream, so the caller can
                // still read the full body; a longer body is cut off, fails to parse, and ends in
                // the catch.
                String body = response.peekBody(1024 * 1024).string();
                if (!TextUtils.isEmpty(body)) {
                    JSONObject jsonObject = new JSONObject(body);

                    // getInt throws when "code" is missing or not numeric; the catch then falls
                    // through to return the response.
                    int code = jsonObject.getInt("code");
                    if (code == 202) {
                        // The activity start is posted to the main looper rather than run on the
                        // thread that called intercept.
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        mainHandler.post(() -> {
                            Intent intentReLogin = new Intent();
                            intentReLogin.setClassName(BaseApplication.getInstance(), "com.rentenex.vvdig.ui.activity.LoginActivity");
                            // NEW_TASK is required to start an activity from the application
                            // context, and CLEAR_TOP removes activities above an existing login
                            // screen instance.
                            intentReLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            BaseApplication.getInstance().startActivity(intentReLogin);
                        });
                        return response;
                    } else if (code == 999) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            EventBusUtil.sendEvent(new Event<>(999));
                        });
                        return response;
                    } else if (code == 888) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            EventBusUtil.sendEvent(new Event<>(888));
                        });
                        return response;
                    }
                }

            } else if (response.code() == 401) {
            } else if (response.code() == 402) {
            } else if (response.code() == 403) {
            } else if (response.code() == 404) {
            } else if (response.code() == 501) {
            } else if (response.code() == 502) {
            } else if (response.code() == 503) {
                // Only a 503 reaches this toast; the other listed statuses do nothing and reach
                // the final return.
                ToastUtils.showShort("访问服务器失败！");
                return response;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
