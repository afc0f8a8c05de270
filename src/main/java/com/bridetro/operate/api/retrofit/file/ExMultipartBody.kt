/*
 * Wraps a MultipartBody and reports upload progress to an UploadProgressListener. Content type and
 * length come from the wrapped body. Progress is counted by a forwarding sink that sees every
 * chunk the body writes.
 */
package com.bridetro.operate.api.retrofit.file

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * @Description: 封装的方法加入进度回调监听
 */
class ExMultipartBody(private val mRequestBody: MultipartBody, val mProgressListener: UploadProgressListener) : RequestBody() {
    override fun contentType(): MediaType? {
        return mRequestBody.contentType()
    }
    override fun contentLength(): Long {
        return mRequestBody.contentLength()
    }
    override fun writeTo(sink: BufferedSink) {
        // A write into an in-memory Buffer passes straight through without progress callbacks.
        if (sink is Buffer) {
            mRequestBody.writeTo(sink)
            return
        }

        var contentLength : Long  = 0
        var mCurrentLength: Long = 0
        val mBufferedSink: BufferedSink = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                //get contentLength
                if (contentLength == 0L) {
                    contentLength = contentLength()
                }
                // For example, a 20000-byte body written as 8192, 8192 and 3616 reports 8192,
                // 16384 and 20000 out of 20000.
                mCurrentLength += byteCount
                mProgressListener.onProgress(mCurrentLength, contentLength)
            }
        }.buffer()
        mRequestBody.writeTo(mBufferedSink)
        // The flush pushes the last buffered bytes through write, so the final progress call
        // fires.
        mBufferedSink.flush()
    }
}
