/*
 * Runs payV2 on a new thread and posts the outcome to the main looper, so every callback method
 * runs on the main thread. Exactly one of the four callback methods is called for each payment.
 */
package com.rentenex.vvdig.play;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在子线程调起 PayTask，按 resultStatus 回调（9000 成功，8000/6004 处理中，6001 取消）
 */
public class AlipayUtil {

    public static void pay(Activity activity, String orderInfo, AlipayCallback callback) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            new Handler(Looper.getMainLooper()).post(() -> {
                if ("9000".equals(status)) {
                    callback.onSuccess();
                } else if ("8000".equals(status) || "6004".equals(status)) {
                    callback.onProcessing();
                } else if ("6001".equals(status)) {
                    callback.onCancel();
                } else {
                    // Any other status, including a missing one, is a failure. An empty or absent
                    // memo falls back to a default text, so errorMsg is never empty while
                    // errorCode can be null.
                    String memo = result.get("memo");
                    callback.onFailure(status, TextUtils.isEmpty(memo) ? "支付失败" : memo);
                }
            });
        }).start();
    }

    public interface AlipayCallback {
        void onSuccess();

        void onFailure(String errorCode, String errorMsg);

        void onCancel();

        void onProcessing();
    }
}
