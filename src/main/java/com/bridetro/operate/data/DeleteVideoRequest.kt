/*
 * Carries only the numeric id of a video for deletion.
 */
package com.bridetro.operate.data

data class DeleteVideoRequest(
    val videoId: Long)
