package com.yy.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cgvfd.binatvideo.R;
import com.yy.base.BaseApplication;
import com.yy.base.entity.MyWorkEntity;
import com.yy.base.entity.ProtocolVo;

import java.util.List;

/**
 * The app's preferences: signed-in flag, protocol texts, the draft and work lists (JSON arrays of
 * MyWorkEntity) and plain string values such as the stored password.
 */
public class SpUtils {

    private static final String PREFS_NAME = "video_tools";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_DRAFT_LIST = "draft_list";
    private static final String KEY_WORK_LIST = "work_list";

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean isLoggedIn() {
        return prefs().getBoolean(KEY_LOGGED_IN, false);
    }

    public static void setLoggedIn(boolean loggedIn) {
        prefs().edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    /** The texts ship with the app. */
    public static ProtocolVo getProtocol() {
        Context context = BaseApplication.getInstance();
        return new ProtocolVo(context.getString(R.string.user_protocol), context.getString(R.string.secrecy_protocol));
    }

    public static String getDraftList() {
        return getString(KEY_DRAFT_LIST, "");
    }

    public static void saveDraftList(String json) {
        putString(KEY_DRAFT_LIST, json);
    }

    public static String getWorkList() {
        return getString(KEY_WORK_LIST, "");
    }

    public static void saveWorkList(String json) {
        putString(KEY_WORK_LIST, json);
    }

    /**
     * Keeps a final result (a work) of the given type, newest first.
     */
    public static void addRecord(String path, int type) {
        List<MyWorkEntity> works = JsonUtils.fromJsonList(getWorkList(), MyWorkEntity.class);
        works.add(0, new MyWorkEntity(path, type, System.currentTimeMillis()));
        saveWorkList(JsonUtils.toJson(works));
    }
}
