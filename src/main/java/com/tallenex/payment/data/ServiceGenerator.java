package com.tallenex.payment.data;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the payment server. Its address is the system property
 * yarapayment.server; the sources name no payment server, so there is no other.
 */
public class ServiceGenerator {

    private static final String SERVER_PROPERTY = "yarapayment.server";

    public static <S> S createService(Class<S> serviceClass) {
        // Read on every call, so the property must be set before the first service is made.
        String baseUrl = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalStateException("no payment server: set -D" + SERVER_PROPERTY + "=<its URL>");
        }
        // Retrofit's baseUrl throws when the URL has a path not ending in "/", since "pay/" is
        // resolved against it.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // the callbacks touch the screen: they run on the main thread (Retrofit's default on a phone)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(serviceClass);
    }
}
