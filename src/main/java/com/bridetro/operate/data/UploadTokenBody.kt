/*
 * Request body naming the region, bucket and resource for an upload token.
 */
package com.bridetro.operate.data

data class UploadTokenBody(
    val region: String,
    val bucket: String,
    val resource: String,
)
