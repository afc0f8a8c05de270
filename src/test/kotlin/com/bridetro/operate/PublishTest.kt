/*
 * Drives the publish screen through its text (A), image (B) and video (C) modes. Each test opens
 * the screen with PublishVideoActivity.launch, fills fields or answers the album picker with temp
 * files, and taps save or preview. It then reads the stored material back through
 * ApiClient.videoApi. The helpers all act on the Activity and then poll with waitUntil until list
 * items, toasts or the finishing state settle. A new material is found through newest(), which
 * takes the first entry of the list as the one saved last.
 */
package com.bridetro.operate

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridetro.operate.api.ApiClient
import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.data.AttachmentData
import com.bridetro.operate.data.AttachmentStatus
import com.bridetro.operate.data.BraveVideosDto
import com.bridetro.operate.data.VideoRequest
import com.bridetro.operate.ui.album.AlbumActivity
import com.bridetro.operate.ui.video.PublishVideoActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast

/** Publishing and editing text, image and video materials. */
class PublishTest : AppTest() {

    /**
     * A null id opens an empty form for a new material. A non-null id opens an existing material,
     * whose fields are expected to load.
     */
    private fun open(type: String, id: Long? = null) =
        start(PublishVideoActivity::class.java, startedBy { PublishVideoActivity.launch(it, type, id) })

    private fun input(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    /**
     * Clears earlier toasts first, so the returned text comes from this tap alone, and a tap that
     * shows no toast is not read as an older message.
     */
    private fun save(a: Activity, id: Int = R.id.btnSave): String? {
        ShadowToast.reset()
        click(a, id)
        return latestToast()
    }

    /**
     * Casts the adapter and every entry. A list holding anything other than AttachmentData fails
     * with ClassCastException rather than being skipped.
     */
    private fun items(a: Activity, list: Int) =
        (a.findViewById<RecyclerView>(list).adapter as BaseQuickAdapter<*, *>).data.map { it as AttachmentData }

    /** The list's insert tile, once it is shown (or gone, as asked). */
    private fun tile(a: Activity, list: Int, shown: Boolean = true): View? {
        waitUntil("insert tile shown: $shown") { (viewWithText(a.findViewById(list), "+ 添加") != null) == shown }
        // Null when called with shown = false, since the wait above has confirmed the tile is
        // gone.
        return viewWithText(a.findViewById(list), "+ 添加")
    }

    /** Taps the list's insert tile and answers the album it opens with the file. */
    private fun pick(a: Activity, list: Int, file: File): Intent {
        tile(a, list)!!.performClick()
        // The album must be the next Activity the tap starts. The returned Intent lets callers
        // check the extras it was given, such as the video flag and the maximum count.
        val album = shadowOf(a).nextStartedActivity
        assertEquals(AlbumActivity::class.java.name, album.component!!.className)
        // Answers as if exactly one file were chosen: RESULT_OK with a one-item path list.
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, Intent().putStringArrayListExtra(AlbumActivity.INTENT_RESULT_LIST, arrayListOf(file.path)))
        return album
    }

    /**
     * Waits only until some item is OK, so with several items it does not prove that all of them
     * uploaded.
     */
    private fun uploaded(a: Activity, list: Int) = waitUntil("upload") { items(a, list).any { it.status == AttachmentStatus.OK } }

    /**
     * The name is passed as the suffix, so ".mp4" gives a file named pub, a generated part and
     * .mp4, and the screen and upload see that extension.
     */
    private fun file(name: String, bytes: ByteArray) = File.createTempFile("pub", name).apply { writeBytes(bytes) }

    /**
     * Any result other than HttpResult.Success fails the test with ClassCastException.
     */
    private fun material(id: Long) = runBlocking { (ApiClient.videoApi.getVideo(id) as HttpResult.Success).value }

    /**
     * An empty list throws NoSuchElementException.
     */
    private fun newest(): BraveVideosDto = runBlocking { (ApiClient.videoApi.getVideoList() as HttpResult.Success).value.originList.first() }

    @Test
    fun textIsCheckedThenAdded() {
        signIn()
        val a = open("A")
        assertEquals("文本内容不能为空", save(a))
        input(a, R.id.edt_text, "x".repeat(501))
        assertEquals("文本内容不能超过500字符", save(a))
        // Five plus 495 characters is exactly 500. Typed with two leading spaces and a newline, it
        // is 503 long. So a successful save that stores the bare text shows the input is trimmed
        // before the 500 limit is checked.
        val text = "text " + "t".repeat(495)
        input(a, R.id.edt_text, "  $text\n")
        save(a)
        waitUntil("saved") { a.isFinishing }
        assertEquals("提交成功", latestToast())
        assertEquals(text to "A", newest().let { it.videoDisc to it.contentType })
    }

    @Test
    fun editLoadsTheMaterialAndSavesAnEdit() {
        signIn()
        val id = runBlocking { (ApiClient.videoApi.addVideo(VideoRequest(videoDisc = "old text", contentType = "A")) as HttpResult.Success).value.toLong() }
        val a = open("A", id)
        val text = a.findViewById<EditText>(R.id.edt_text)
        waitUntil("loaded") { text.text.toString() == "old text" }
        text.setText("new text")
        save(a)
        waitUntil("saved") { a.isFinishing }
        assertEquals("new text", material(id).videoDisc)
        // newest() having the same id shows the edit updated the material in place rather than
        // adding a new one.
        assertEquals(id, newest().id)
    }

    @Test
    fun editOfAMissingMaterialShowsTheServerMessageAndCloses() {
        signIn()
        // 99999 is an id the test expects the server not to know. The screen is expected to show
        // the server's message and close.
        val a = open("A", 99999)
        waitUntil("closed") { a.isFinishing }
        assertEquals("素材不存在", latestToast())
    }

    @Test
    fun imageIsPickedUploadedAndSavedWithItsUrl() {
        signIn()
        val a = open("B")
        tile(a, R.id.recycler_image)
        // 3000 bytes cycling through every byte value, so the downloaded file can be compared byte
        // for byte.
        val bytes = ByteArray(3000) { it.toByte() }
        val album = pick(a, R.id.recycler_image, file(".png", bytes))
        assertFalse(album.getBooleanExtra("intent_key_is_video", true))
        assertEquals(1, album.getIntExtra("intent_key_max_count", 0))
        // Saving straight after the pick, before the upload is OK, is expected to be refused as if
        // no image were chosen.
        assertEquals("请先选择图片", save(a))
        uploaded(a, R.id.recycler_image)
        // The tile is expected to disappear once the one allowed image is in, matching the max
        // count of 1 checked above.
        tile(a, R.id.recycler_image, false)
        save(a)
        waitUntil("saved") { a.isFinishing }
        val saved = newest()
        assertEquals("B", saved.contentType)
        assertEquals(items(a, R.id.recycler_image)[0].path, saved.videoUrl)
        assertArrayEquals(bytes, URL(saved.videoUrl).readBytes())
    }

    @Test
    fun videoWithACoverIsPreviewedThenSavedAsAnEdit() {
        signIn()
        val a = open("C")
        // Preview checks the description before it checks the video.
        assertEquals("作品描述不能为空", save(a, R.id.btnPreview))
        input(a, R.id.edt_desc, "a video")
        assertEquals("视频不能为空，或等待其完成上传", save(a, R.id.btnPreview))
        val video = file(".mp4", ByteArray(5000) { 7 })
        // The 15000 ms duration is registered here for the local path, and again for the uploaded
        // path before preview, so the shadow answers whichever path the screen reads.
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "15000")
        assertTrue(pick(a, R.id.recycler_video, video).getBooleanExtra("intent_key_is_video", false))
        pick(a, R.id.recycler_image1, file(".jpg", ByteArray(100) { 1 }))
        uploaded(a, R.id.recycler_video)
        uploaded(a, R.id.recycler_image1)
        ShadowMediaMetadataRetriever.addMetadata(items(a, R.id.recycler_video)[0].path, MediaMetadataRetriever.METADATA_KEY_DURATION, "15000")
        save(a, R.id.btnPreview)
        // Preview ends in an ACTION_VIEW intent rather than closing the screen. Peeking leaves
        // that intent queued for the dataString check below.
        waitUntil("preview") { shadowOf(a).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        // Preview saves first: the page it opens carries the newest material's id.
        val id = newest().id
        assertEquals("https://media-host.example/show/videoShow.html?id=$id", shadowOf(a).nextStartedActivity.dataString)
        assertFalse(a.isFinishing)
        val saved = material(id)
        // The 15000 ms duration comes back as 15 in videoTime and videoTime3. The title is the
        // local file's name, and both URLs are the uploaded paths.
        assertEquals(listOf(video.name, 15, 0, 7, 15, items(a, R.id.recycler_image1)[0].path, items(a, R.id.recycler_video)[0].path),
            listOf(saved.videoTitle, saved.videoTime, saved.videoTime1, saved.videoTime2, saved.videoTime3, saved.videoTime1Url, saved.videoUrl))
        input(a, R.id.edt_desc, "a video, edited")
        save(a)
        waitUntil("saved") { a.isFinishing }
        // Saving after a preview keeps the same id, so this save edits the material the preview
        // created.
        assertEquals(id to "a video, edited", newest().let { it.id to it.videoDisc })
    }

    @Test
    fun aFailedUploadDoesNotCountOffersRetryAndCanBeRemoved() {
        // No signIn in this test, and the upload is expected to end in FAIL.
        val a = open("B")
        pick(a, R.id.recycler_image, file(".png", ByteArray(10)))
        waitUntil("failed") { items(a, R.id.recycler_image).any { it.status == AttachmentStatus.FAIL } }
        // A failed item counts as no image at all.
        assertEquals("请先选择图片", save(a))
        waitUntil("retry shown") { viewWithText(a.findViewById(R.id.recycler_image), "上传失败\n点击重试") != null }
        // Deletes through the first row's delete icon. The confirm dialog must be accepted before
        // the item goes and the insert tile comes back.
        a.findViewById<RecyclerView>(R.id.recycler_image).getChildAt(0).findViewById<View>(R.id.iv_del).performClick()
        click(a, "确定")
        tile(a, R.id.recycler_image)
    }

    @Test
    fun leavingAsksFirstAndOnlyConfirmLeaves() {
        val a = open("A")
        // Both the system back key here and the back icon below lead to the same confirmation, and
        // only Leave finishes the screen.
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        idle()
        assertNotNull(viewWithText(a.window.decorView, "离开页面将放弃编辑？"))
        click(a, "取消")
        assertFalse(a.isFinishing)
        click(a, R.id.iv_back)
        click(a, "离开")
        assertTrue(a.isFinishing)
    }
}
