/*
 * Application subclass that starts the map SDK, the HTTP client and the share SDK, then restores a
 * saved user from shared preferences and hands its token to ApiClient. Its static fields and
 * helpers act as global state. appContext and preferences are set only in onCreate, so every
 * static helper here works only after the application has been created.
 */
package com.pellebex.redpacketrain.framework;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import cn.sharesdk.framework.ShareSDK;

import com.pellebex.redpacketrain.bean.User;
import com.pellebex.redpacketrain.framework.api.ApiClient;
import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.leakcanary.LeakCanary;

import java.util.List;

public class AppContext extends Application {
    public static String versionName = "3.1.0";
    public static Context appContext;
    public static User currentUser;
    private static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();

        SDKInitializer.initialize(this);

        appContext = this;
        ApiClient.init(this);
        ShareSDK.initSDK(this);

        preferences = getSharedPreferences("com.pellebex.mall", 0);
        String userGson = preferences.getString("user", null);
        if (userGson != null) {
            currentUser = new Gson().fromJson(userGson, User.class);
            // Restores the session by turning the stored JSON back into a User; its token then
            // goes into request headers.
            ApiClient.setToken(currentUser.getToken());
        }

        // LeakCanary's analyzer runs in its own process, which also runs this onCreate, so
        // installing is skipped there.
        if (!LeakCanary.isInAnalyzerProcess(this)) {
            LeakCanary.install(this);
        }
    }

    public static String getPhone() {
        return preferences.getString("phone", null);
    }

    public static void saveUser() {
        final Gson gson = new Gson();
        // The user name is stored as the phone and is not touched by clearUser, so getPhone still
        // returns it after logout. currentUser must be non-null.
        preferences.edit().putString("phone", currentUser.getUserName()).apply();
        preferences.edit().putString("user", gson.toJson(currentUser)).apply();
    }

    public static void clearUser() {
        // Putting null removes the key, so the next onCreate restores no user.
        preferences.edit().putString("user", null).apply();
        currentUser = null;
        ApiClient.setToken((String) null);
    }

    /**
     * 保存搜索历史
     */
    public static void saveSearchHistory(List<String> list) {
        final Gson gson = new Gson();
        preferences.edit().putString("searchHistory", gson.toJson(list)).apply();
    }

    /**
     * 获取搜索历史
     */
    public static List<String> getSearchHistory() {
        // Returns null when no history was ever saved, because Gson returns null for null input.
        return new Gson().fromJson(preferences.getString("searchHistory", null), new TypeToken<List<String>>(){}.getType());
    }
}
