/*
 * Receives bytes uploaded so far and the total length.
 */
package com.bridetro.operate.api.retrofit.file

interface UploadProgressListener {
    /**
     * 上传进度
     */
    fun onProgress(current: Long, total: Long)
}
