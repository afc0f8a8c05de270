/*
 * Keeps the login session. The token and account name live in companion fields that every init
 * reloads from preferences. login stores them from a successful response and notifies registered
 * callbacks, and logout clears the token and notifies them too. Because the fields sit in the
 * companion, all instances and outside code share them. Callbacks are held in a copy-on-write
 * list, so they can be added or removed while a notification loop runs.
 */
package com.bridetro.operate.service

import com.bridetro.operate.api.ApiClient
import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.data.LoginData
import com.sollerel.base.BaseService
import com.sollerel.util.PreferenceUtils
import com.umeng.analytics.MobclickAgent
import java.util.concurrent.CopyOnWriteArrayList

class LoginService: BaseService() {

    companion object {
        private const val SP_KEY_ACCESS_TOKEN = "key_sp_access_token"
        private const val SP_KEY_ACCESS = "key_sp_access"
        /**
         * A blank value means logged out for checkIfLogin.
         */
        var accessToken = ""
        var access = ""
    }
    //用户登录回调
    interface ServiceCallback {
        fun onLogin()
        fun onLogout()
    }

    private val callbacks = CopyOnWriteArrayList<ServiceCallback> ()

    init {
        accessToken = PreferenceUtils.getString(SP_KEY_ACCESS_TOKEN) ?: ""
        access = PreferenceUtils.getString(SP_KEY_ACCESS) ?: ""
    }

    fun checkIfLogin(): Boolean = accessToken.isNotBlank()

    fun getLastAccess(): String {
        return access
    }

    suspend fun login(account: String, password: String): HttpResult<LoginData.LoginResp> {
        // Only a Success result changes state; the result is returned unchanged either way, so
        // callers still see errors.
        return ApiClient.loginService.login(LoginData.LoginRequest(account, password)).apply {
            if (this is HttpResult.Success) {
                LoginService.accessToken = value.token
                PreferenceUtils.putString(SP_KEY_ACCESS_TOKEN, accessToken)
                LoginService.access = value.account
                PreferenceUtils.putString(SP_KEY_ACCESS, LoginService.access)
                MobclickAgent.onProfileSignIn(account)
                callbacks.forEach { it.onLogin() }
            }
        }
    }

    fun logout() {
        // Only the token is cleared; access keeps the last account, so getLastAccess still returns
        // it after logout.
        accessToken = ""
        PreferenceUtils.putString(
            SP_KEY_ACCESS_TOKEN,
            accessToken
        )
        MobclickAgent.onProfileSignOff();
        callbacks.forEach { it.onLogout() }
    }

    fun addCallback(callback: ServiceCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: ServiceCallback) {
        callbacks.remove(callback)
    }
}
