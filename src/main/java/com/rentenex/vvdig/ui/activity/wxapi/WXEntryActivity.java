/*
 * Receives the responses that the WeChat SDK routes to this activity. onCreate and onNewIntent
 * pass the intent to IWXAPI.handleIntent, which calls back onReq or onResp. onResp turns the
 * response's error code into a short toast and then closes the activity after half a second.
 */
package com.rentenex.vvdig.ui.activity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.rentenex.vvdig.utils.Constant;
import com.kongzue.dialogx.dialogs.PopTip;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the newest SDK result
        // instead of the one that first launched the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        String result = "";
        // Denied authorization shows an auth-failure text, user cancel shows share cancelled,
        // success shows share succeeded, and any other code shows share failed with the SDK's
        // errStr appended.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "授权失败";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "分享取消";
                break;
            case BaseResp.ErrCode.ERR_OK:
                result = "分享成功";
                break;
            default:
                result = "分享失败:" + resp.errStr;
        }
        PopTip.show(result);
        // The finish is posted to the main looper 500 ms later, which gives the toast time to
        // appear before the activity closes.
        new Handler(Looper.getMainLooper()).postDelayed(WXEntryActivity.this::finish, 500);
    }
}
