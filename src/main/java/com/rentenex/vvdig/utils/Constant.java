/*
 * App-wide constants: the success status code, feature and logging switches, third-party app ids,
 * protocol text holders and storage key names.
 */
package com.rentenex.vvdig.utils;

public class Constant {

    public final static int SUCCESS_OK=200;

    public static final boolean IS_DEBUG_LOG = true;

    /**是否开启ai功能*/
    public static boolean isAi = true;

    public final static String WX_MINI_ID = "YOUR_WX_MINI_ID";

    public static String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * These protocol strings are mutable statics that start empty and can be assigned at runtime.
     */
    public static String USER_PROTOCOLBEAN = "";

    public static String PRIVACY_PROTOCOLBEAN = "";

    public static String PRIVACY_AUTHENTICATION_PROTOCOL="";

    /**token token*/
    public static final String KEY_SP_TOKEN = "token";

    /**加盟码*/
    public static final String KEY_RECOMMON_CODE = "key_recommon_code";

    /**用户ID*/
    public static final String KEY_USER_ID = "user_id";

    /**用户权限ID*/
    public static final String KEY_USER_MEANING_PERMISSIONS = "redAndWrite";
}
