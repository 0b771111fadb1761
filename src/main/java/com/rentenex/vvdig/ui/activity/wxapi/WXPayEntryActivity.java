/*
 * Receives WeChat payment results routed by the SDK: onCreate and onNewIntent pass the intent to
 * IWXAPI.handleIntent, which calls onResp. Only responses of type COMMAND_PAY_BY_WX are handled.
 * For those, the code forwards success, cancel or failure to the callback from WXPayManage, shows
 * a toast, and closes after 500 ms. Responses of any other type leave the activity open.
 */
package com.rentenex.vvdig.ui.activity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.rentenex.vvdig.play.WXPayManage;
import com.rentenex.vvdig.utils.Constant;
import com.kongzue.dialogx.dialogs.PopTip;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the result being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The codes 0 and -2 equal the SDK's ERR_OK and ERR_USER_CANCEL values. Every other
            // code is treated as a failure, and both the code and errStr are passed on to the
            // callback and shown in the toast.
            switch (resp.errCode) {
                case 0:
                    PopTip.show("支付成功");
                    // The outcome is reported to whatever WXPayManage.getCallback() returns at the
                    // moment the result arrives.
                    WXPayManage.getCallback().onSuccess();
                    break;
                case -2:
                    WXPayManage.getCallback().onCancel();
                    PopTip.show("用户取消");
                    break;
                default:
                    WXPayManage.getCallback().onFailure(resp.errCode, resp.errStr);
                    PopTip.show("支付失败：" + resp.errCode + "/" + resp.errStr);
                    break;
            }

            // The 500 ms delay lets the toast show before the activity finishes; the delay is
            // posted only for payment responses.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    WXPayEntryActivity.this.finish();
                }
            }, 500);

        }
    }
}
