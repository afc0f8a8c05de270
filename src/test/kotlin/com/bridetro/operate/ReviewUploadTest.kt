/*
 * Checks the material detail screen, the attachment upload service and two time formatters. The
 * upload helper runs UploadService.uploadAttachment on the test thread and records each progress
 * value it reports. dataShowsTheMaterialsFigures uses it to put a real cover on the server. It
 * then adds views and a mark through the API before opening VideoReviewActivity and polling its
 * text views.
 */
package com.bridetro.operate

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.bridetro.operate.api.ApiClient
import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.data.AttachmentData
import com.bridetro.operate.data.MarkMessageRequest
import com.bridetro.operate.data.VideoRequest
import com.bridetro.operate.service.UploadService
import com.bridetro.operate.ui.video.VideoReviewActivity
import com.bridetro.operate.util.VideoUtil
import com.sollerel.base.ServiceManager
import java.io.File
import java.net.URL
import java.time.LocalDate
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A material's figures, the file upload; and the app's time formats. */
class ReviewUploadTest : AppTest() {

    /**
     * runBlocking makes the call synchronous, so the result is in before the caller asserts on it.
     */
    private fun upload(path: String, progress: MutableList<Float> = mutableListOf()) = runBlocking {
        ServiceManager.getService<UploadService>().uploadAttachment(path, object : UploadService.UploadLoadingCallback {
            override fun onLoading(p: Float) {
                progress += p
            }
        })
    }

    /**
     * Anything but Success fails with ClassCastException.
     */
    private fun <T> ok(r: HttpResult<T>) = (r as HttpResult.Success).value

    @Test
    fun dataShowsTheMaterialsFigures() {
        signIn()
        val cover = File.createTempFile("cover", ".png")
        // A 40 by 30 all-red PNG, so the screen has a real image to load as the cover.
        cover.outputStream().use { Bitmap.createBitmap(IntArray(40 * 30) { Color.RED }, 40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val url = ok(upload(cover.path)).single().path
        val id = runBlocking {
            val id = ok(ApiClient.videoApi.addVideo(VideoRequest(videoDisc = "a clip", videoTime = 15, videoUrl = url))).toLong()
            // Two views and one mark are expected to show as the figures 2 and 1 below.
            ApiClient.videoApi.getVideoView(id)
            ApiClient.videoApi.getVideoView(id)
            ApiClient.groupApi.markMessage(MarkMessageRequest(id, 1, 1))
            id
        }
        val a = start(VideoReviewActivity::class.java, startedBy { VideoReviewActivity.launch(it, id) })
        fun text(v: Int) = a.findViewById<TextView>(v).text.toString()
        waitUntil("figures") { text(R.id.tv_desc) == "a clip" }
        // The publish date is today because the material was added in this test, and the duration
        // is the 15 passed to addVideo.
        assertEquals("发布时间：${LocalDate.now()}\n时长 15 秒", text(R.id.tv_info))
        assertEquals("2" to "1", text(R.id.tv_bofangliang) to text(R.id.tv_zhuanfaliang))
        val iv = a.findViewById<ImageView>(R.id.ivVideo)
        // In Robolectric's shadow, a Drawable not built from a resource id reports -1. So this
        // waits for the downloaded cover rather than a resource placeholder.
        waitUntil("cover loaded, not the placeholder") { iv.drawable?.let { shadowOf(it).createdFromResId } == -1 }
    }

    @Test
    fun dataOfAMissingMaterialShowsTheServerMessageAndCloses() {
        signIn()
        val a = start(VideoReviewActivity::class.java, startedBy { VideoReviewActivity.launch(it, 99999) })
        waitUntil("closed") { a.isFinishing }
        assertEquals("素材不存在", latestToast())
    }

    @Test
    fun aFileUploadsWithProgressEndingAtOne() {
        signIn()
        val bytes = ByteArray(300_000) { (it * 31).toByte() }
        val file = File.createTempFile("upload", ".bin").apply { writeBytes(bytes) }
        // Progress may be reported from another thread, so the list is a concurrent one.
        val progress = CopyOnWriteArrayList<Float>()
        val sent: AttachmentData = ok(upload(file.path, progress)).single()
        assertEquals(file.name, sent.localName)
        // Expects more than one value, none smaller than the one before, and the last exactly 1.
        assertTrue(progress.size > 1 && progress.zipWithNext().all { (x, y) -> x <= y })
        assertEquals(1f, progress.last())
        assertArrayEquals(bytes, URL(sent.path).readBytes())
    }

    @Test
    fun aMissingFileFailsWithoutARequest() {
        val progress = mutableListOf<Float>()
        // A path that does not exist is expected to give UnknownError without any progress calls.
        assertTrue(upload("/no/such/file.png", progress) is HttpResult.UnknownError)
        assertEquals(listOf<Float>(), progress)
    }

    @Test
    fun videoTimesAreFormatted() {
        // Minutes are not folded into hours: 3725 s is 62 min 5 s, shown as 62:05.
        assertEquals(listOf("00:00", "00:59", "01:05", "62:05"), listOf(0, 59, 65, 3725).map(VideoUtil::formatVideoSec))
        assertEquals("7秒", VideoUtil.formatSeekBarSec(7))
    }
}
