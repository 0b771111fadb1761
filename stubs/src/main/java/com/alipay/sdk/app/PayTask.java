// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served by the registry). Payment is
// not rebuilt: every payment answers unpaid, as Alipay does for a failed order (resultStatus 4000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {}

    /** Answers {resultStatus, result, memo} like Alipay; never "9000" (paid). */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝支付暂不可用，订单未支付");
        return result;
    }
}
