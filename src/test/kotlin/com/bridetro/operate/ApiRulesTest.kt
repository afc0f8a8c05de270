/*
 * Checks against a MockWebServer how the video API turns each kind of response into an HttpResult,
 * that a 500 signs the user out only when its body carries A10001, and which headers every request
 * sends. Each test enqueues its replies in the order its calls consume them. The API client is
 * built lazily on the mock server's root URL, and the server is shut down after each test.
 */
package com.bridetro.operate

import com.bridetro.operate.api.ApiClient
import com.bridetro.operate.api.ZApiVideo
import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.service.LoginService
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The envelope and error mapping of SuspendCallAdapterFactory, and AppInterceptor's headers. */
class ApiRulesTest : AppTest() {

    private val web = MockWebServer()
    /**
     * The client is created on first use, so it is bound to this test instance's own server.
     */
    private val api by lazy { ApiClient.getApiService(web.url("/").toString(), ZApiVideo::class.java) }

    @After
    fun stopWeb() = web.shutdown()

    /**
     * The body defaults to empty, which the 204 case relies on.
     */
    private fun reply(code: Int, body: String = "") = web.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun envelopeAndErrorsMapToTheirResults() = runBlocking {
        // A success envelope is unwrapped, so the test reads videoId straight from the Success
        // value.
        reply(200, """{"success":true,"message":"ok","result":{"id":7,"videoId":3,"createTime":"t","createUser":"u","dataState":1,"isShare":"0","userId":1,"viewTime":"t"}}""")
        assertEquals(3L, (api.getVideoView(7) as HttpResult.Success).value.videoId)

        reply(200, """{"success":false,"message":"素材不存在","result":null}""")
        // success:false in a 200 envelope still counts as an ApiError, but with status 0 and the
        // envelope's message.
        val failure = api.getVideoView(7) as HttpResult.ApiError
        assertEquals(0, failure.statusCode)
        assertEquals("素材不存在", failure.message)

        reply(404, "no such path")
        // For a non-2xx response with a plain body, the HTTP status and the raw body text become
        // the error.
        val notFound = api.getVideoView(7) as HttpResult.ApiError
        assertEquals(404, notFound.statusCode)
        assertEquals("no such path", notFound.message)

        reply(204)
        // An empty 204 fits neither a success nor an error, so it maps to UnknownError.
        assertTrue(api.getVideoView(7) is HttpResult.UnknownError)

        // Once the server is down the connection fails, which maps to NetworkError rather than to
        // an API error.
        web.shutdown()
        assertTrue(api.getVideoView(7) is HttpResult.NetworkError)
    }

    @Test
    fun onlyA10001InAServerErrorSignsOut() = runBlocking {
        // Signs in through the stub backend, so a token exists that a sign-out would clear.
        signIn()
        reply(500, """{"code":"B20002"}""")
        val serverError = api.getVideoView(7) as HttpResult.ApiError
        assertEquals(500, serverError.statusCode)
        // the body read for the A10001 check is the message too
        assertEquals("""{"code":"B20002"}""", serverError.message)
        // A 500 with any other code leaves the token in place.
        assertTrue(LoginService.accessToken.isNotEmpty())

        reply(500, """{"code":"A10001","message":"登录已过期"}""")
        assertEquals(500, (api.getVideoView(7) as HttpResult.ApiError).statusCode)
        // The A10001 body clears the token to an empty string, yet the caller still receives the
        // 500 as an ApiError.
        assertEquals("", LoginService.accessToken)
    }

    @Test
    fun requestsCarryLanguageDeviceAndTokenOnlyWhenSignedIn() = runBlocking {
        reply(200, """{"success":true,"message":"","result":[]}""")
        api.getShareVideoList()
        // takeRequest hands back the recorded requests in order, here the only one made so far.
        val anonymous = web.takeRequest()
        assertNull(anonymous.getHeader("Authorization"))
        assertEquals(AppConfig.language, anonymous.getHeader("X-Lang"))
        // x-params carries a JSON object with the platform, app version and channel.
        val params = JsonParser.parseString(anonymous.getHeader("x-params")).asJsonObject
        assertEquals("android", params["platform"].asString)
        assertEquals("1.0.0", params["app_version"].asString)
        assertEquals(AppConfig.channel, params["channel"].asString)

        signIn()
        reply(200, """{"success":true,"message":"","result":[]}""")
        api.getShareVideoList()
        // The token is sent as the whole Authorization value, with no scheme prefix.
        assertEquals(LoginService.accessToken, web.takeRequest().getHeader("Authorization"))
    }
}
