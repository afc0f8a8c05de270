/*
 * Result carrying a list of integer attachment ids.
 */
package com.bridetro.operate.data

data class UploadAttachmentResult(
    val attachmentId: List<Int>,
)
