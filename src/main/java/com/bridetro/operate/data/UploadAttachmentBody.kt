/*
 * Request body carrying the list of attachment items to upload.
 */
package com.bridetro.operate.data

data class UploadAttachmentBody(
    val attachmentUrls: List<UploadAttachmentItemBody>,
)
