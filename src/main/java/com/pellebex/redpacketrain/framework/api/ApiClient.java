/*
 * Holds the single Retrofit service and the login token shared by all requests. init must run
 * before getApiService returns anything but null; it builds an OkHttp client with a 10 MiB disk
 * cache and two interceptors. The application-level CacheInterceptor forces cached answers when
 * offline. The network-level HeaderInterceptor adds the platform and token headers and marks fresh
 * responses as stale at once, so online calls reach the server while copies stay cached for
 * offline use. setToken can change the token at any time, and the next network request picks it
 * up.
 */
package com.pellebex.redpacketrain.framework.api;

import android.content.Context;

import com.pellebex.redpacketrain.framework.UrlHelper;
import com.pellebex.redpacketrain.framework.utils.AppLog;
import com.pellebex.redpacketrain.framework.utils.FinishActivityManager;
import com.pellebex.redpacketrain.framework.utils.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * http访问封装
 */

public class ApiClient {
    /**
     * Read by HeaderInterceptor on every network request; null means no token header is sent.
     */
    private static String token; //登录身份标识
    private static ApiService apiService;
    public static final FinishActivityManager activityManager = FinishActivityManager.getInstance();


    public static void setToken(String token) {
        ApiClient.token = token;
    }

    public static ApiService getApiService() {
        return apiService;
    }

    public static void init(Context context) {
        File cacheDir = new File(context.getCacheDir(), "HttpCache");
        // 10 * 1024 * 1024 = 10485760 bytes of HTTP cache under the app's cache directory.
        Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new CacheInterceptor())
                .addNetworkInterceptor(new HeaderInterceptor())
                .cache(cache);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlHelper.getBaseUrl())
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static class CacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (!NetworkUtils.isNetworkAvailable()) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                Response originalResponse = chain.proceed(request);
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 30)
                        .removeHeader("Pragma")
                        .build();
            }
            return chain.proceed(request);
        }
    }

    private static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Logs the method and URL but masks the token value as "***".
            AppLog.logInfo(String.format("%s : %s \ntoken : %s", request.method(), request.url(), token == null ? "null" : "***"));

            Request.Builder builder = request.newBuilder();
            builder.header("platform", "Android");
            if (token != null) {
                builder.header("token", token);
            }

            Response originalResponse = chain.proceed(builder.build());
            if (NetworkUtils.isNetworkAvailable()) {
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public ,max-age=" + 0)
                        .build();
            }
            return originalResponse;
        }
    }

}
