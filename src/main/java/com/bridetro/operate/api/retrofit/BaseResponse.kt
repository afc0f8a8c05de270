package com.bridetro.operate.api.retrofit

/**
 * The server's envelope around every result.
 */
data class BaseResponse<T>(
    val success: Boolean,
    val message: String?,
    val result: T
)
