/*
 * Adds a language header, a JSON device-description header and, when a token is set, the
 * Authorization header to every outgoing request, then logs the URL and forwards the request.
 */
package com.bridetro.operate.api

import android.os.Build
import com.blankj.utilcode.util.GsonUtils
import com.bridetro.operate.AppConfig
import com.orhanobut.logger.Logger
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class AppInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val original = chain.request()
        // addHeader appends, so a header the caller already set is sent twice instead of replaced.
        val requestBuilder = original.newBuilder()
        requestBuilder.addHeader("X-Lang", AppConfig.language)
        requestBuilder.addHeader("x-params", getParams())

        val auth = AppConfig.authToken
        if (auth.isNotEmpty()) {
            requestBuilder.addHeader("Authorization", auth)

        }

        val request = requestBuilder.build()
        // Logs the full URL, query string included, on every request whatever the build type.
        Logger.e("${request.url}")
        return chain.proceed(request)
    }

    /**
     * Rebuilt on each request; os_version is the API level as text, e.g. SDK_INT 34 gives "34".
     */
    private fun getParams(): String =
        GsonUtils.toJson(
            mapOf(
                "channel" to AppConfig.channel,
                "platform" to "android",
                "model" to Build.MODEL,
                "country_code" to Locale.getDefault().country,
                "os_version" to "${Build.VERSION.SDK_INT}",
                "app_version" to AppConfig.appVersion,
            )
        )

}
