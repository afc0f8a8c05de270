/*
 * Declares the sign-in call, which posts a LoginData.LoginRequest as a Gson-encoded body to
 * /brave/sys/login.
 */
package com.bridetro.operate.api

import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.data.LoginData
import retrofit2.http.Body
import retrofit2.http.POST

interface ZApiLogin {

    @POST("/brave/sys/login")
    suspend fun login(@Body req: LoginData.LoginRequest): HttpResult<LoginData.LoginResp>

}
