package com.bridetro.operate

import com.blankj.utilcode.util.AppUtils
import com.bridetro.operate.service.LoginService
import java.util.Locale

object AppConfig {

    /**
     * Base URL of the backend. It is a setting: the system property operate.domain, or whatever a
     * run sets here before the first request.
     */
    var domain: String = System.getProperty("operate.domain", "")

    val language: String
        get() = Locale.getDefault().toLanguageTag()

    /**
     * The token LoginService keeps after sign-in; empty when nobody is signed in.
     */
    val authToken: String
        get() = LoginService.accessToken

    const val channel = "official"

    val appVersion: String
        get() = AppUtils.getAppVersionName()
}
