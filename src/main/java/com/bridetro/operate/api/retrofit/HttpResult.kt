package com.bridetro.operate.api.retrofit

import okhttp3.Headers

/**
 * Outcome of a suspend API call. Callers branch on Success, ApiError and NetworkError; an
 * UnknownError (an empty body, or a request that could not be built) falls through those branches.
 */
abstract class HttpResult<out T> {

    data class Success<out T>(val value: T, val statusCode: Int, val header: Headers?) : HttpResult<T>()

    data class ApiError(
        val statusCode: Int,
        val message: String,
        val exception: Throwable?,
        val header: Headers?
    ) : HttpResult<Nothing>()

    data class NetworkError(val error: Throwable, val header: Headers?) : HttpResult<Nothing>()

    data class UnknownError(val error: Throwable?, val header: Headers?) : HttpResult<Nothing>()

    companion object {
        fun <T> success(statusCode: Int, t: T, header: Headers?): HttpResult<T> =
            Success(t, statusCode, header)

        fun apiError(statusCode: Int, responseBody: String?, exception: Throwable?, header: Headers?): HttpResult<Nothing> =
            ApiError(statusCode, responseBody ?: "", exception, header)

        fun networkError(throwable: Throwable, header: Headers?): HttpResult<Nothing> =
            NetworkError(throwable, header)

        fun unknownError(exception: Throwable?, header: Headers?): HttpResult<Nothing> =
            UnknownError(exception, header)
    }
}
