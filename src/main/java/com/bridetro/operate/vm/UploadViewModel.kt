/*
 * Wraps the upload service for attachments and videos. upload moves one AttachmentData through its
 * states by changing it directly: UPLOADING first, progress updated from the service callback,
 * then OK with the server path or FAIL. Results are written into the data object rather than
 * returned.
 */
package com.bridetro.operate.vm

import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.data.AttachmentData
import com.bridetro.operate.data.AttachmentStatus
import com.bridetro.operate.data.UploadAttachmentResult
import com.bridetro.operate.service.UploadService
import com.sollerel.base.BaseViewModel
import com.sollerel.base.ServiceManager

class UploadViewModel : BaseViewModel() {

    private val uploadService by lazy { ServiceManager.getService<UploadService>() }

    suspend fun uploadAttachment(filePath: String, callback : UploadService.UploadLoadingCallback? = null) : HttpResult<List<AttachmentData>> {
        return uploadService.uploadAttachment(filePath,callback)
    }

    suspend fun uploadVideo(filePath: String): HttpResult<UploadAttachmentResult> {
        return uploadService.uploadVideo(filePath)
    }

    /**
     * Uploads the picked file of data, keeping its progress, then marks it OK with the server's
     * path, or FAIL.
     */
    suspend fun upload(data: AttachmentData) {
        data.status = AttachmentStatus.UPLOADING
        val result = uploadAttachment(data.filePath ?: "", object : UploadService.UploadLoadingCallback {
            override fun onLoading(progress: Float) {
                // Each progress report from the service is written straight into the data object.
                data.progress = progress
            }
        })
        // A failed result and a successful but empty list both give null here, so both end in
        // FAIL; only the first returned attachment is used.
        val attachment = (result as? HttpResult.Success)?.value?.firstOrNull()
        if (attachment != null) {
            data.path = attachment.path
            data.status = AttachmentStatus.OK
        } else {
            data.status = AttachmentStatus.FAIL
        }
    }
}
