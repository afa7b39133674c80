/*
 * Builds Retrofit clients for the app's REST API with a shared JSON converter and a fresh OkHttp
 * client for each call. Each createService call makes a new OkHttpClient with the requested read
 * timeout and an interceptor bound to the given token, sets it on the single static Retrofit
 * builder, and builds a service from it. The interceptor adds language and authorization headers
 * to every request and writes the request, and the response with its timing, to logcat.
 */
package com.tallenex.digitoon.api;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tallenex.digitoon.model.Store;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceGenerator {
    private static final String TAG = "ServiceGenerator";
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private static final Retrofit.Builder retrofit;
    private static final Gson gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();

    static {
        // The static builder is shared by all createService calls; its base URL and converter are
        // set once here, and each call replaces only the client.
        retrofit = new Retrofit.Builder().baseUrl("https://api.streamapp.example/").addConverterFactory(buildConverterFactory());
    }

    /**
     * Builds Gson converter
     *
     * @return Gson converter
     */
    private static Converter.Factory buildConverterFactory() {
        // JSON dates are read and written in the form 2020-01-31T14:05:00, with no zone part, and
        // Store values go through StoreDeserializer.
        return GsonConverterFactory.create(new GsonBuilder().setDateFormat(DATE_FORMAT).
                registerTypeAdapter(Store.class, new StoreDeserializer()).create());
    }

    /**
     * Creates a Retrofit service with the default read timeout
     *
     * @param classes service interface
     * @param token   user auth token, may be empty
     * @param <S>     the main generic parameter
     * @return returns a Service class ready to use
     */
    public static <S> S createService(Class<S> classes
            , String token) {
        // The read timeout defaults to 20 seconds.
        return createService(classes, token, 20);
    }

    /**
     * Creates a Retrofit service with the given read timeout
     *
     * @param classes     service interface
     * @param token       user auth token, may be empty
     * @param readTimeout read timeout in seconds
     * @param <S>         the main generic parameter
     * @return returns a Service class ready to use
     */
    public static <S> S createService(Class<S> classes
            , String token, int readTimeout) {
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .addInterceptor(new LoggerInterceptor(token))
                .build();
        // The builder is static, so the client set here stays on it for later builds until the
        // next call replaces it.
        return retrofit
                .client(client)
                .build()
                .create(classes);

    }

    /**
     * Adds auth and language headers and sends requests and responses to logcat
     */
    private static class LoggerInterceptor implements Interceptor {
        private final String token;

        public LoggerInterceptor(String token) {
            // A token of "abc" becomes "Token abc"; a null or empty token gives an empty
            // Authorization value, not a bare "Token " prefix.
            if (!TextUtils.isEmpty(token)) {
                this.token = "Token " + token;
            } else {
                this.token = "";
            }
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            long t1 = System.nanoTime();
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // header() replaces any existing value, so any Accept-Language or Authorization header
            // a service method sets itself is overwritten.
            Request modifiedRequest = builder.url(request
                    .url())
                    .header("Accept-Language", "fa")
                    .header("Authorization", token)
                    .method(request.method()
                            , request.body()).build();
            // the auth token is kept out of the log
            Log.d(TAG, String.format("Sending Request %s on %s%n%s ",
                    modifiedRequest.url(), chain.connection(),
                    modifiedRequest.headers().newBuilder().removeAll("Authorization").build()));
            // builder.build() gives the same URL, headers and body as modifiedRequest, because
            // both come from the same builder state.
            Response response = chain.proceed(builder.build());

            long t2 = System.nanoTime();
            Log.d(TAG,
                    String.format("Received Response for %s in %.1fms %n %s"
                            , response.request().url(), (t2 - t1) / 1e6d
                            , response.body()));

            return response;
        }
    }

}
