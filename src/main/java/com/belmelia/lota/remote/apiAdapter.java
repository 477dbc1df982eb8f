/*
 * Builds the Retrofit service that ApiManager uses. It combines Gson with a fixed date pattern for
 * JSON, the RxJava2 call adapter for Observable results, and an OkHttp client with 30-second
 * connect and read timeouts. The singleton has no other fields, so each getUserService call
 * rebuilds the whole stack.
 */
package com.belmelia.lota.remote;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class apiAdapter {

    private static apiAdapter sInstance;

    public static apiAdapter getsInstance() {
        if (sInstance == null) {
            sInstance = new apiAdapter();
        }
        return sInstance;
    }

    /**
     * Get API Service
     *
     * @return API Service
     */

    public UserServiceLogin getUserService(){
        // Each call creates a new Retrofit, OkHttpClient and service proxy, so requests share no
        // connection pool between them.
        return getRetrofit().create(UserServiceLogin.class);
    }


    private Gson getGson() {
        // The pattern applies to Date fields this Gson reads or writes. It puts a literal T
        // between date and time and carries no time zone.
        return new GsonBuilder()
                .setDateFormat("ddMMyyyy'T'HH:mm:ss")
                .create();
    }

    private Retrofit getRetrofit() {

        // The base URL comes from the lota.api system property, with a built-in default, and
        // Retrofit rejects a base path without a trailing slash.
        // RxJava2CallAdapterFactory.create() runs each call synchronously on the subscribing
        // thread, which is why ApiManager adds subscribeOn.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("lota.api", "https://server.example/estagio/"))
                .client(getOkHttpClient(30))
                .addConverterFactory(GsonConverterFactory.create(getGson()))

                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * The same timeout, in seconds, is used for both the read timeout and the connect timeout.
     */
    private static OkHttpClient getOkHttpClient(final long timeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient okHttpClient = builder.readTimeout(timeout, TimeUnit.SECONDS).connectTimeout(timeout, TimeUnit.SECONDS).build();
        return okHttpClient;
    }

}
