package com.bridetro.operate.api.retrofit

/**
 * One page of a list as the server sends it.
 */
data class PageResult<T>(
    val originList: List<T>,
    val totalCount: Int,
    val pageSize: Int
)
