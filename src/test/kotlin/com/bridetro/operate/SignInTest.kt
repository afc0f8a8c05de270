/*
 * Runs sign-in against the API: the field checks, the server's rejection message, a stored token,
 * and sign-out once the server rejects the token. Messages are gathered from OkHttpClient's
 * java.util.logging logger and from Robolectric's ShadowLog to check what was written to the logs.
 */
package com.bridetro.operate

import android.widget.EditText
import com.bridetro.operate.api.ApiClient
import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.service.LoginService
import com.bridetro.operate.ui.login.LoginActivity
import com.bridetro.operate.ui.main.MainActivity
import com.sollerel.util.PreferenceUtils
import java.util.logging.Handler
import java.util.logging.LogRecord
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

/** Signing in, and an expired token signs the user out. */
class SignInTest : AppTest() {

    @Test
    fun signInChecksFieldsShowsServerMessageAndKeepsToken() {
        val httpLog = mutableListOf<String>()
        // Collects every record logged under OkHttpClient's class name until the handler is
        // removed below.
        val httpLogger = java.util.logging.Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { httpLog += record.message }
            override fun flush() {}
            override fun close() {}
        }
        httpLogger.addHandler(handler)
        val login = start(LoginActivity::class.java)
        click(login, R.id.login)
        assertEquals("Account 和 Password 不能为空", latestToast())

        login.findViewById<EditText>(R.id.username).setText("operator")
        login.findViewById<EditText>(R.id.password).setText("wrong")
        click(login, R.id.login)
        waitUntil("server message") { latestToast() == "账号或密码错误" }
        assertFalse(login.isFinishing)

        login.findViewById<EditText>(R.id.password).setText("123456")
        click(login, R.id.login)
        waitUntil("signed in") { login.isFinishing }
        assertEquals("登录成功", latestToast())
        follow(login, MainActivity::class.java)
        // The token must be non-empty before the log check below. An empty token is contained in
        // every string, so none() would then fail.
        assertTrue(LoginService.accessToken.isNotEmpty())
        assertEquals(LoginService.accessToken, PreferenceUtils.getString("key_sp_access_token"))
        // neither the password nor the token reaches the log of this (not debuggable) build
        httpLogger.removeHandler(handler)
        val logged = httpLog + ShadowLog.getLogs().map { it.msg }
        assertTrue(logged.none { "123456" in it || LoginService.accessToken in it })
        // later calls carry the token
        assertTrue(runBlocking { ApiClient.groupApi.getGroupList() } is HttpResult.Success)
        // the next sign-in screen offers the last account
        assertEquals("operator", start(LoginActivity::class.java).findViewById<EditText>(R.id.username).text.toString())
    }

    @Test
    fun expiredTokenSignsOutToTheSignInScreen() {
        signIn()
        // A token the server rejects. Starting the home screen is expected to clear it from memory
        // and from preferences and return to sign-in.
        LoginService.accessToken = "token-the-server-no-longer-knows"
        val home = start(MainActivity::class.java)
        waitUntil("signed out") { home.isFinishing }
        assertEquals("", LoginService.accessToken)
        assertEquals("", PreferenceUtils.getString("key_sp_access_token"))
        follow(home, LoginActivity::class.java)
    }
}
