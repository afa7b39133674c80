package com.tallenex.digitoon.data.remote

import com.google.gson.GsonBuilder
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.DigitoonApplication
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services of the backend. The server is R.string.api_base_url, unless the
 * system property digitoon.server names another one; then every request, the app's absolute URLs
 * of its other hosts included, goes to that server with its path and query kept.
 */
object ServiceGenerator {

    /**
     * Pattern Gson uses for Date fields in bodies. It has no zone part.
     */
    private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    private const val SERVER_PROPERTY = "digitoon.server"
    private val TIMEOUT_HEADERS = listOf("CONNECT_TIMEOUT", "READ_TIMEOUT", "WRITE_TIMEOUT")

    /**
     * Sent as the "campaign" header on later requests while it is not empty.
     */
    @Volatile
    private var campaign: String = ""

    /**
     * Points a request whose host is not the server named by digitoon.server at that server. Does
     * nothing when the property is not set. OkHttp clients built outside this object add it too.
     */
    @JvmField
    val serverInterceptor = Interceptor { chain ->
        val request = chain.request()
        // Read on every request, so a change to the property applies without rebuilding the
        // client. A value OkHttp cannot parse as a URL counts as unset.
        val server = System.getProperty(SERVER_PROPERTY)?.toHttpUrlOrNull()
        // Requests already aimed at that host and port pass untouched. With no server set, every
        // request passes untouched.
        if (server == null || (request.url.host == server.host && request.url.port == server.port)) {
            chain.proceed(request)
        } else {
            // Only scheme, host and port are replaced. The request's path and query stay, and the
            // server URL's own path is not added.
            val url = request.url.newBuilder()
                .scheme(server.scheme)
                .host(server.host)
                .port(server.port)
                .build()
            chain.proceed(request.newBuilder().url(url).build())
        }
    }

    /**
     * The per-call timeouts in milliseconds that a method names in its CONNECT_TIMEOUT,
     * READ_TIMEOUT and WRITE_TIMEOUT headers; the headers themselves are not sent.
     */
    private val timeoutInterceptor = Interceptor { chain ->
        val request = chain.request()
        var next = chain
        // A missing or non-integer header leaves that timeout at the client's value. Values are in
        // milliseconds, so "5000" means 5 seconds.
        request.header("CONNECT_TIMEOUT")?.toIntOrNull()?.let { next = next.withConnectTimeout(it, TimeUnit.MILLISECONDS) }
        request.header("READ_TIMEOUT")?.toIntOrNull()?.let { next = next.withReadTimeout(it, TimeUnit.MILLISECONDS) }
        request.header("WRITE_TIMEOUT")?.toIntOrNull()?.let { next = next.withWriteTimeout(it, TimeUnit.MILLISECONDS) }
        val builder = request.newBuilder()
        // Stripped so these internal headers are never sent to the server.
        TIMEOUT_HEADERS.forEach { builder.removeHeader(it) }
        next.proceed(builder.build())
    }

    private val headerInterceptor = Interceptor { chain ->
        val builder = chain.request().newBuilder().header("Accept-Language", "fa")
        // Read once, so the check and the header see the same value even if setCampaign runs in
        // between.
        val campaign = campaign
        if (campaign.isNotEmpty()) {
            builder.header("campaign", campaign)
        }
        chain.proceed(builder.build())
    }

    private val retrofit: Retrofit by lazy {
        // An empty property falls back to the resource URL. The lazy value is fixed on first use;
        // later changes to the property act only through serverInterceptor.
        val baseUrl = System.getProperty(SERVER_PROPERTY)?.takeIf { it.isNotEmpty() }
            ?: DigitoonApplication.instance.getString(R.string.api_base_url)
        // Interceptors run in the order added. The timeout one comes first so its chain timeouts
        // reach the later ones. A READ_TIMEOUT header overrides the 20 s read timeout.
        val client = OkHttpClient.Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(timeoutInterceptor)
            .addInterceptor(headerInterceptor)
            .addInterceptor(serverInterceptor)
            .build()
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat(DATE_FORMAT).create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @JvmStatic
    fun <S> createService(serviceClass: Class<S>): S = retrofit.create(serviceClass)

    @JvmStatic
    fun setCampaign(campaign: String) {
        // Applies from the next request; an empty string stops the header.
        this.campaign = campaign
    }
}
