/*
 * Temporary secret id, secret key and token, held inside an upload token result.
 */
package com.bridetro.operate.data

data class UploadTokenCredentials(
    val tmpSecretId: String,
    val tmpSecretKey: String,
    val token: String,
)
