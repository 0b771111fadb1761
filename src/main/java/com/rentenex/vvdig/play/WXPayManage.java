/*
 * Holds one static callback shared between WXPayUtil.pay and the result handler. Setting a new
 * callback replaces the old one, and it stays in place until it is replaced.
 */
package com.rentenex.vvdig.play;

/**
 * 保存当前微信支付的回调，WXPayEntryActivity 收到结果后取出回调
 */
public class WXPayManage {
    private static WXPayCallback callback;

    public static void setCallback(WXPayCallback callback) {
        WXPayManage.callback = callback;
    }

    public static WXPayCallback getCallback() {
        return callback;
    }

    public interface WXPayCallback {
        void onSuccess();

        void onFailure(int errorCode, String errorMsg);

        void onCancel();
    }
}
