package com.renrira.ssms.service;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceLoader {

    /**
     * The school's server; the system property "ssms.server" overrides it.
     */
    public static final String BASE_URL = System.getProperty("ssms.server", "http://localhost:8765/");

    public static <S> S createService(Class<S> serviceClass) {
        // Replies are handed to the main thread, where the screens are changed.
        Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .callbackExecutor(handler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(serviceClass);
    }
}
