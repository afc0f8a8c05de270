/*
 * One attachment entry; its size, width and height default to zero when not given.
 */
package com.bridetro.operate.data

data class UploadAttachmentItemBody(
    val type: Int,
    val filename: String,
    val url: String,
    val fileSize: Long = 0L,
    val fileWidth: Long = 0L,
    val fileHeight: Long = 0L,
)
