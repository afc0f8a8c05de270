/*
 * Pairs a video id and group id with an integer resultState.
 */
package com.bridetro.operate.data

data class MarkMessageRequest(
    val videoId: Long,
    val groupId:Long,
    val resultState:Int,
)
