/*
 * Starts activities, optionally behind a login gate, and passes arguments as intent extras. When
 * loginInterceptor is true, every startActivity and startActivityForResult overload first calls
 * isStart(context, class). That check lets the listed public screens through; otherwise, if
 * UserInfoUtils holds no token, it opens the login screen and cancels the launch. HashMap
 * arguments are serialized to JSON with Gson under the extra key "data", and getData reads them
 * back.
 */
package com.rentenex.vvdig.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.rentenex.vvdig.ui.activity.LoginActivity;
import com.rentenex.vvdig.ui.activity.MainActivity;
import com.rentenex.vvdig.ui.activity.RegisterActivity;
import com.rentenex.vvdig.ui.activity.SplashActivity;
import com.rentenex.vvdig.ui.activity.WebActivity;

import java.util.HashMap;

public class ActivityUtil {
    /**
     * With loginInterceptor false, the target starts without any token check.
     */
    public static void startActivity(Context context, Class aClass, boolean loginInterceptor) {
        if (loginInterceptor) {
            if (!isStart(context,aClass)) {
                return;
            }
        }
        Intent intent = new Intent(context, aClass);
        context.startActivity(intent);
    }
    public static void startActivity(Context context, Class aClass, HashMap map, boolean loginInterceptor) {
        if (loginInterceptor) {
            if (!isStart(context,aClass)) {
                return;
            }
        }
        Gson gson = new Gson();
        // The whole map travels as one JSON string extra, so the receiving screen has to parse it
        // back, as getData does.
        String json = gson.toJson(map);
        Intent intent = new Intent(context, aClass);
        intent.putExtra("data", json);
        context.startActivity(intent);
    }
    public static void startActivity(Context context, Class aClass, String key, String value, boolean loginInterceptor) {
        if (loginInterceptor) {
            if (!isStart(context,aClass)) {
                return;
            }
        }
        Intent intent = new Intent(context, aClass);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }
    public static void startActivity(Context context, Class aClass, String key, Boolean value, boolean loginInterceptor) {
        if (loginInterceptor) {
            if (!isStart(context,aClass)) {
                return;
            }
        }
        Intent intent = new Intent(context, aClass);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }
    public static void startActivity(Context context, Class aClass, String key, int value, boolean loginInterceptor) {
        if (loginInterceptor) {
            if (!isStart(context,aClass)) {
                return;
            }
        }
        Intent intent = new Intent(context, aClass);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }
    /**
     * Works like the HashMap startActivity variant, but the started screen returns its result to
     * context under the given request code.
     */
    public static void startActivityForResult(Activity context, Class aClass, HashMap map, int code, boolean loginInterceptor) {
        if (loginInterceptor) {
            if (!isStart(context,aClass)) {
                return;
            }
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Intent intent = new Intent(context, aClass);
        intent.putExtra("data", json);
        context.startActivityForResult(intent, code);
    }
    public static void startActivityForResult(Activity context, Class aClass, int code, boolean loginInterceptor) {
        if (loginInterceptor) {
            if (!isStart(context,aClass)) {
                return;
            }
        }
        Intent intent = new Intent(context, aClass);
        context.startActivityForResult(intent, code);
    }

    /**
     * Applies the same token test as isStart(context, class), but without the list of exempt
     * screens.
     */
    private static boolean isStart(Context context) {
        if (StringUtils.isEmpty(UserInfoUtils.getAppToken())) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * 检查是否需要登录拦截
     * @param targetActivity 目标Activity
     * @return true允许跳转，false被拦截
     */
    public static boolean isStart(Context context,Class<?> targetActivity) {
        // 如果是需要排除登录检查的Activity
        if (!isLoginRequired(targetActivity)) {
            // Exempt screens open even when there is no token.
            return true;
        }

        // 检查用户是否已登录
        boolean isLoggedIn = !StringUtils.isEmpty(UserInfoUtils.getAppToken());
        // An empty or missing token counts as logged out. The login screen then opens in a new
        // task, CLEAR_TOP closes any screens above an existing login instance, and the caller
        // drops its own launch.
        if (!isLoggedIn) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            return false;
        }

        return true;
    }

    /**
     * 判断指定Activity是否需要登录验证
     * @param targetActivity 目标Activity
     * @return true需要登录验证，false不需要
     */
    private static boolean isLoginRequired(Class<?> targetActivity) {
        // 不进行登录校验的Activity列表
        Class<?>[] excludeActivities = {
                MainActivity.class,
                LoginActivity.class,
                RegisterActivity.class,
                SplashActivity.class,
                WebActivity.class,
        };

        // Classes are compared by identity, so only these exact classes are exempt and a subclass
        // of an exempt screen still requires login.
        for (Class<?> excludeActivity : excludeActivities) {
            if (targetActivity == excludeActivity) {
                return false;
            }
        }

        return true;
    }

    /**
     * Rebuilds the map from the "data" JSON extra. Because the target is a raw HashMap, Gson
     * returns JSON numbers as Double, and a missing extra makes fromJson return null.
     */
    private static HashMap getData(Intent intent) {
        String extra = intent.getStringExtra("data");
        HashMap hashMap = new HashMap<>();
        Gson gson = new Gson();
        hashMap = gson.fromJson(extra, hashMap.getClass());
        return hashMap;
    }

}
