/*
 * Builds the app's Retrofit service proxies, each against AppConfig.domain, through one shared
 * factory method. Each lazy property creates its service on first access and keeps it.
 * AppConfig.domain is therefore read once per service, and later changes to it do not reach a
 * service that already exists. getApiService gives every call its own OkHttpClient and Retrofit
 * instance, and AppInterceptor adds its headers before the logging interceptor sees the request.
 */
package com.bridetro.operate.api

import com.blankj.utilcode.util.AppUtils
import com.bridetro.operate.AppConfig
import com.bridetro.operate.api.retrofit.SuspendCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ApiClient {


    val loginService: ZApiLogin by lazy {
        ApiClient.getApiService(
            baseUrl = AppConfig.domain,
            ZApiLogin::class.java
        )
    }
    val uploadApi: ZApiUpload by lazy {
        ApiClient.getApiService(
            baseUrl = AppConfig.domain,
            ZApiUpload::class.java
        )
    }
    val groupApi: ZApiGroup by lazy {
        ApiClient.getApiService(
            baseUrl = AppConfig.domain,
            ZApiGroup::class.java
        )
    }
    val videoApi: ZApiVideo by lazy {
        ApiClient.getApiService(
            baseUrl = AppConfig.domain,
            ZApiVideo::class.java
        )
    }


    /**
     * Builds a fresh client on every call instead of sharing one, so each service gets its own
     * connection pool, and a caller outside the lazy properties creates yet another.
     */
    fun <T> getApiService(baseUrl: String, clazz: Class<T>): T {
        val client = OkHttpClient()
            .newBuilder()
            .connectTimeout(70, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(AppInterceptor())
            .also { client ->
                val logging = HttpLoggingInterceptor()
                // BODY logs full request and response bodies, sign-in credentials included, so only
                // a debuggable build logs them. Only the Authorization header value is redacted;
                // other headers, such as x-params, appear in full.
                logging.level = if (AppUtils.isAppDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                // 不在日誌中輸出登入憑證
                logging.redactHeader("Authorization")
                // Added after AppInterceptor, so the logged request already carries the headers
                // that AppInterceptor added.
                client.addInterceptor(logging)
            }
            .build()

        // Converters are tried in the order they are added: the scalars converter takes String and
        // primitive bodies, and every other type falls through to Gson.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(SuspendCallAdapterFactory())
            .client(client)
            .build()

        return retrofit.create(clazz)
    }

}
