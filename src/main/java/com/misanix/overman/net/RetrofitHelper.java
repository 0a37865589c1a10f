/*
 * Builds one shared Retrofit instance, reached through getInstance, on an OkHttp client. That
 * client keeps cookies in SharedPreferences, allows 100 seconds each for connecting, reading and
 * writing, and adds the stored token to every request. create then turns a service interface such
 * as RetrofitService into a working client against BASE_URL.
 */
package com.misanix.overman.net;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.GsonBuilder;
import com.misanix.overman.MyApp;
import com.misanix.overman.utils.SharePreUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    /**
     * 修改请求Url
     */
    public static final String BASE_URL = System.getProperty("overman.baseUrl", "https://service.example/weakcurrent/");// 正式环境
    private static final int TIMEOUT = 100;// 连接时间
    private static volatile RetrofitHelper helper;

    private Retrofit mRetrofit;
    /**
     * Built when the instance is created, using MyApp.getContext(), so the app context must exist
     * before the first getInstance call; the cookies survive app restarts.
     */
    ClearableCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(MyApp.getContext()));

    private RetrofitHelper() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cookieJar(cookieJar);
        builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                //token
                Request tokenRequest = request.newBuilder()
                        .addHeader("Authentication-Token", SharePreUtil.getString(MyApp.getContext(), "token", ""))
                        .build();
                return chain.proceed(tokenRequest);

            }
        });
        OkHttpClient client = builder.build();

        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .client(client)
                .build();
    }

    public static RetrofitHelper getInstance() {
        // Double-checked locking: volatile makes the fully built helper visible to other threads,
        // and the inner check stops two threads that both passed the outer check from building two
        // clients.
        if (helper == null) {
            synchronized (RetrofitHelper.class) {
                if (helper == null)
                    helper = new RetrofitHelper();
            }
        }
        return helper;
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }
}
