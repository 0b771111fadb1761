/*
 * Immutable carrier for the seven values that WXPayUtil copies one-to-one into a PayReq;
 * packageValue goes to the request's packageValue. Nothing here checks or changes the values.
 */
package com.rentenex.vvdig.play;

/**
 * 微信支付参数（来自服务端下单结果 OrderBean）
 */
public class WXPayParams {
    public final String appid;
    public final String partnerid;
    public final String prepayid;
    public final String packageValue;
    public final String noncestr;
    public final String timestamp;
    public final String sign;

    public WXPayParams(String appid, String partnerid, String prepayid, String packageValue, String noncestr, String timestamp, String sign) {
        this.appid = appid;
        this.partnerid = partnerid;
        this.prepayid = prepayid;
        this.packageValue = packageValue;
        this.noncestr = noncestr;
        this.timestamp = timestamp;
        this.sign = sign;
    }
}
