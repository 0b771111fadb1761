/*
 * Stores privacy consent, the login token and the user info JSON through SPUtils, getting a new
 * SPUtils for each call. The token uses Constant.KEY_SP_TOKEN, and the other keys are defined
 * here. Missing values read as false or "".
 */
package com.rentenex.vvdig.utils;

/**
 * 登录令牌、用户信息与隐私协议同意状态的本地保存
 */
public final class UserInfoUtils {

    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";

    private UserInfoUtils() {
    }

    private static SPUtils sp() {
        return SPUtils.getInstance(AppUtils.getApp());
    }

    public static boolean getIsPrivacyAgreed() {
        // A missing key reads as false, so a fresh install counts as not agreed.
        return sp().getBoolean(KEY_PRIVACY_AGREED);
    }

    public static void savePrivacyAgreed(boolean agreed) {
        sp().put(KEY_PRIVACY_AGREED, agreed);
    }

    public static void saveAppToken(String token) {
        sp().put(Constant.KEY_SP_TOKEN, token);
    }

    /**
     * 未登录时为空字符串
     */
    public static String getAppToken() {
        return sp().getString(Constant.KEY_SP_TOKEN);
    }

    /**
     * 用户信息 JSON
     */
    public static void saveUserInfo(String userInfo) {
        sp().put(KEY_USER_INFO, userInfo);
    }

    public static String getAppUserInfo() {
        return sp().getString(KEY_USER_INFO);
    }

    /**
     * 退出登录/注销：清除令牌和用户信息
     */
    public static void cleanAllUser() {
        // Only the token and user info are removed; the privacy flag stays, so consent survives a
        // logout.
        sp().remove(Constant.KEY_SP_TOKEN);
        sp().remove(KEY_USER_INFO);
    }
}
