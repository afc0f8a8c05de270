/*
 * Uploads attachments: the caller-built RequestBody is sent unchanged with its own content type,
 * and the response lists AttachmentData entries.
 */
package com.bridetro.operate.api

import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.data.AttachmentData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ZApiUpload {

    @POST("/brave/uploadFiles")
    suspend fun uploadAttachments(@Body body: RequestBody): HttpResult<List<AttachmentData>>
}
