/*
 * Lazily creates one IWXAPI bound to the application context and registered under
 * Constant.WX_APP_ID, then turns WXPayParams into a PayReq and sends it. Failures before the
 * request reaches WeChat are reported at once through the callback stored in WXPayManage.
 */
package com.rentenex.vvdig.play;

import android.app.Activity;
import android.content.Context;

import com.rentenex.vvdig.utils.Constant;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：注册 App 并发起支付请求，结果由 WXPayEntryActivity 交给 WXPayManage 的回调
 */
public class WXPayUtil {
    private static WXPayUtil instance;
    private final IWXAPI api;

    private WXPayUtil(Context context) {
        // Using the application context keeps the singleton from holding on to the first caller's
        // Activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), Constant.WX_APP_ID, true);
        api.registerApp(Constant.WX_APP_ID);
    }

    public static synchronized WXPayUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WXPayUtil(context);
        }
        return instance;
    }

    public void pay(Activity activity, WXPayParams params, WXPayManage.WXPayCallback callback) {
        // A null callback leaves the stored one in place, so current is whatever WXPayManage holds
        // after this step and may be null.
        if (callback != null) {
            WXPayManage.setCallback(callback);
        }
        WXPayManage.WXPayCallback current = WXPayManage.getCallback();
        if (!api.isWXAppInstalled()) {
            if (current != null) current.onFailure(-1, "未安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = params.appid;
        req.partnerId = params.partnerid;
        req.prepayId = params.prepayid;
        req.packageValue = params.packageValue;
        req.nonceStr = params.noncestr;
        req.timeStamp = params.timestamp;
        req.sign = params.sign;
        // false means the request was not handed to WeChat; true only means it was sent, and the
        // payment result arrives later.
        if (!api.sendReq(req) && current != null) {
            current.onFailure(-1, "微信支付调起失败");
        }
    }
}
