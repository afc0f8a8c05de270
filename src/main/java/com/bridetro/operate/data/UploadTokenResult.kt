/*
 * Upload token result: credentials plus start and expiry times as longs.
 */
package com.bridetro.operate.data

data class UploadTokenResult(
    val credentials: UploadTokenCredentials,
    val startTime: Long,
    val expiredTime: Long
)
