/*
 * Uploads a local file as multipart form data and wraps the body so the caller can follow
 * progress. uploadAttachment passes straight to uploadFile, which sends the file as a single
 * "files" part and returns the API's list result. If the file is missing, it returns an
 * unknown-error result without sending any request.
 */
package com.bridetro.operate.service

import android.net.Uri
import com.bridetro.operate.api.ApiClient
import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.api.retrofit.file.ExMultipartBody
import com.bridetro.operate.api.retrofit.file.UploadProgressListener
import com.bridetro.operate.data.AttachmentData
import com.bridetro.operate.data.UploadAttachmentResult
import com.sollerel.base.BaseService
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadService: BaseService() {

    suspend fun uploadVideo(filePath: String): HttpResult<UploadAttachmentResult> {
        return HttpResult.unknownError(null, null)
    }

    suspend fun uploadAttachment(filePath: String, callback: UploadLoadingCallback? = null):
            HttpResult<List<AttachmentData>> {
        return uploadFile(filePath, callback)
    }

    private suspend fun uploadFile(filePath: String, callback: UploadLoadingCallback? = null):
            HttpResult<List<AttachmentData>> {
        // The path is turned into a file URI and back into a File. A URISyntaxException is only
        // printed, which leaves file null, so the branch below returns an error.
        val uri: Uri = Uri.fromFile(File(filePath))
        var file: File? = null
        try {
            file = File(URI(uri.toString()))
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        if (file != null && file.exists()) {
            builder.addFormDataPart("files", file.name,
                file.asRequestBody("image/*".toMediaTypeOrNull()))
        } else {
            return HttpResult.unknownError(null, null)
        }

        val multipartBody = builder.build()
        // 包装完成进度回调
        val exMultipartBody = ExMultipartBody(multipartBody,
            object: UploadProgressListener {
                override fun onProgress(current: Long, total: Long) {
                    // Progress is the fraction current/total; for example, 512 of 2048 bytes gives
                    // 0.25. With a null callback nothing is reported.
                    callback?.onLoading(1.0f * current / total)
                }
            }
        )

        return ApiClient.uploadApi.uploadAttachments(exMultipartBody)
    }

    /**
     * 上传回调
     *
     */
    interface UploadLoadingCallback {
        /**
         * Receives the current/total fraction computed in uploadFile's progress listener.
         */
        fun onLoading(progress: Float);
    }
}
