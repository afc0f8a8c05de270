/*
 * Holds video fields for a request, each nullable and null by default, so callers can set only
 * some of them.
 */
package com.bridetro.operate.data

/**
 * Only contentType has a non-null default, MessageType.VIDEO's type value.
 */
data class VideoRequest(
    val id: Long? = null,
    val videoDisc: String? = null,
    val videoTime: Int? = null,
    val videoTitle: String? = null,
    val videoUrl: String? = null,
    val videoTime1: Int? = null,
    val videoTime1Url: String? = null,
    val videoTime2: Int? = null,
    val videoTime2Url: String? = null,
    val videoTime3: Int? = null,
    val videoTime3Url: String? = null,
    val contentType: String?= MessageType.VIDEO.type
)
