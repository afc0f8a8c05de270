/*
 * Holds one record's fields, every one required and non-null, with createTime and viewTime kept as
 * plain strings.
 */
package com.bridetro.operate.data

data class VideoViewsDto(
    val createTime: String,
    val createUser: String,
    val dataState: Int,
    val id: Long,
    val isShare: String,
    val userId: Int,
    val videoId: Long,
    val viewTime: String
)
