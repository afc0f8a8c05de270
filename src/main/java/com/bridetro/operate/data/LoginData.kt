/*
 * Groups the login request (account, password, userFlag defaulting to 1) with its response (token,
 * account, userCode).
 */
package com.bridetro.operate.data

class LoginData {

    data class LoginRequest(
        val account: String,
        val password: String,
        val userFlag:Int = 1
    )

    data class LoginResp(
        val token: String,
        val account: String,
        val userCode: String
    )
}
