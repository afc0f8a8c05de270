/*
 * A ContentProvider registered under the authority "media" serves as the device's media store:
 * queries return the rows placed in its companion, every opened file is a fresh 8x8 PNG, and
 * inserts record the file they target. MediaStoreTest fills those rows, opens AlbumActivity
 * through its launch intent, and grants media access through the explanation and the system
 * request. It then taps grid items and checks the toasts, the commit label and the returned
 * result. The last test saves a QR code through QRUtil and reads it back from the album folder.
 */
package com.bridetro.operate

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridetro.operate.ui.album.AlbumActivity
import com.bridetro.operate.util.QRUtil
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileOutputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** The device's media store: the album's rows, each a small picture; new images get files under their relative path. */
class MediaProvider : ContentProvider() {
    companion object {
        /**
         * Kept in the companion so it can be set before setupContentProvider creates the instance;
         * each map goes from column name to value.
         */
        var rows = listOf<Map<String, Any>>()
    }

    /**
     * Each instance keeps its own list, so the test reads it from the instance that
     * setupContentProvider returned.
     */
    val saved = mutableListOf<File>()

    override fun onCreate() = true
    /**
     * Every row is emitted with its values in projection order; a column missing from a row gives
     * null.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[it] }) } }
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Only the target path is recorded here, the public directory for relative_path plus the
        // display name; the stream registered by the test writes the bytes.
        saved += File(Environment.getExternalStoragePublicDirectory(values!!.getAsString("relative_path")), values.getAsString("_display_name"))
        // The id is the count after adding, so the first insert gets 1, which is the URI the QR
        // test registers its output stream for.
        return ContentUris.withAppendedId(uri, saved.size.toLong())
    }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // A new file is written on each call, so every thumbnail request gets a readable image.
        val picture = File.createTempFile("media", ".png").apply { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this) }
        return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY)
    }
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}

/** The album picks from the media store; QR codes are saved to the album folder. */
class MediaStoreTest : AppTest() {

    private fun media(vararg sizeAndMs: Pair<Long, Long>) {
        // Ids start at 1 and paths at /sdcard/DCIM/m0; the size is in bytes and the duration in
        // milliseconds.
        MediaProvider.rows = sizeAndMs.mapIndexed { i, (size, ms) -> mapOf("_id" to i + 1, "_data" to "/sdcard/DCIM/m$i", "_size" to size, "duration" to ms) }
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
    }

    /** Opens the album without media access: its explanation is on screen, and 去授权 leads to the request the user grants. */
    private fun album(isVideo: Boolean, count: Int, sizeMb: Int = 0, seconds: Int = 0): AlbumActivity {
        // The launch arguments are the video flag, the item count, the size limit in MB and the
        // length limit in seconds.
        val album = start(AlbumActivity::class.java, AlbumActivity.launch(app, isVideo, count, sizeMb, seconds))
        val allow = checkNotNull(viewWithText(album.window.decorView, "去授权")) { "no explanation" }
        // The explanation must be visible and laid out with a non-zero size, not merely present in
        // the tree.
        assertTrue("explanation not laid out", allow.isShown && allow.width > 0 && allow.height > 0)
        click(album, "去授权")
        // The request covers both image and video access, and the whole request is granted.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO), grantRequested(album))
        // Waits until the grid holds one child for each row.
        waitUntil("media") { album.findViewById<RecyclerView>(R.id.recycler).childCount == MediaProvider.rows.size }
        return album
    }

    /** Taps the item; gives the toast it caused, if any. */
    private fun tap(album: Activity, i: Int): String? {
        // Resetting first means a tap that shows no toast returns null rather than an earlier
        // toast.
        ShadowToast.reset()
        album.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(i)!!.itemView.findViewById<android.view.View>(R.id.iv).performClick()
        idle()
        return latestToast()
    }

    private fun commitText(album: Activity) = album.findViewById<TextView>(R.id.tv_commit).text.toString()

    @Test
    fun pickedPhotosComeBackAsTheResult() {
        media(1000L to 0L, 2000L to 0L, 3000L to 0L)
        val album = album(false, 9, 10)
        assertEquals("最多选择9个", album.findViewById<TextView>(R.id.tv_subtitle).text.toString())
        val grid = album.findViewById<RecyclerView>(R.id.recycler)
        // Waits until every thumbnail has been decoded from the provider's files.
        waitUntil("thumbnails") { (0 until 3).all { grid.getChildAt(it).findViewById<ImageView>(R.id.iv).drawable != null } }
        tap(album, 2)
        tap(album, 0)
        assertEquals("完成 2", commitText(album))
        click(album, R.id.tv_commit)
        assertTrue(album.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(album).resultCode)
        // The result lists m0 before m2, which is media order rather than the order of the taps.
        assertEquals(listOf("/sdcard/DCIM/m0", "/sdcard/DCIM/m2"), shadowOf(album).resultIntent.getStringArrayListExtra(AlbumActivity.INTENT_RESULT_LIST))
    }

    @Test
    fun photoLimitsAndBackClearsTheSelectionBeforeClosing() {
        val mb = 1024L * 1024
        // Item 0 is exactly 1 MiB (1048576 bytes) and item 1 is one byte more; with a 1 MB limit,
        // only item 1 is refused.
        media(mb to 0L, mb + 1 to 0L, 1000L to 0L, 2000L to 0L)
        val album = album(false, 2, 1)
        assertEquals("文件大小不能超过1 MB", tap(album, 1))
        tap(album, 0)
        tap(album, 2)
        // With two photos selected, the limit of 2 refuses a third.
        assertEquals("最多只能选择2张图片", tap(album, 3))
        // Tapping a selected photo deselects it without a toast, which leaves one photo selected.
        assertEquals(null, tap(album, 0))
        assertEquals("完成 1", commitText(album))
        // The first back press clears the selection instead of closing, and the count disappears
        // from the label.
        album.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("完成", commitText(album))
        click(album, R.id.tv_commit)
        // Committing with nothing selected does not close the album.
        assertFalse(album.isFinishing)
        album.onBackPressedDispatcher.onBackPressed()
        assertTrue(album.isFinishing)
    }

    @Test
    fun videoLimitsCheckLengthThenSize() {
        val mb = 1024L * 1024
        // Item 0 is 1 ms over 60 s, item 1 is one byte over 10 MiB, item 2 sits exactly at both
        // limits, and item 3 is small.
        media(mb to 60001L, 10 * mb + 1 to 1000L, 10 * mb to 60000L, mb to 1000L)
        val album = album(true, 1, 10, 60)
        assertEquals("视频时长不能超过60秒", tap(album, 0))
        assertEquals("视频大小不能超过10 MB", tap(album, 1))
        assertEquals(null, tap(album, 2))
        // With one video already selected, the limit of 1 refuses item 3.
        assertEquals("最多只能选择1个视频", tap(album, 3))
        val item = album.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(2)!!.itemView
        // 60000 ms is shown as 01:00.
        assertEquals("01:00", item.findViewById<TextView>(R.id.tv_duration).text.toString())
    }

    @Test
    fun limitsLeftAtTheLaunchDefaultsLetAnyItemBePicked() {
        // A 20 MiB, 90-second video; the launch below leaves the size and length limits at their
        // defaults.
        media(20 * 1024L * 1024 to 90000L)
        val videos = album(true, 1)
        assertEquals(null, tap(videos, 0))
        assertEquals("完成 1", commitText(videos))
        // Media access was granted by the first album, so this one loads directly with no
        // explanation step.
        val photos = start(AlbumActivity::class.java, AlbumActivity.launch(app, false, 1))
        waitUntil("photos") { photos.findViewById<RecyclerView>(R.id.recycler).childCount == 1 }
        assertEquals(null, tap(photos, 0))
        assertEquals("完成 1", commitText(photos))
    }

    @Test
    fun qrCodeIsSavedToTheAlbumFolderAndCleared() {
        // The returned instance is kept so the output stream can find the file that its insert
        // recorded.
        val store = Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Writes to the image with id 1 go to the file recorded by the first insert, and its
        // folders are created first.
        shadowOf(app.contentResolver).registerOutputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)) {
            FileOutputStream(store.saved.single().apply { parentFile!!.mkdirs() })
        }
        val text = "https://weixin.qq.com/g/AbC1hz01"
        QRUtil.createQR2Album(text)
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/AutoBrave")
        val image = ImageIO.read(folder.listFiles()!!.single())
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        // The saved PNG's pixels decode back to the same link.
        assertEquals(text, decodeQr(image.width, image.height, pixels))
        QRUtil.clearQRInAlbum()
        // Clearing leaves the album folder empty.
        assertEquals(0, folder.listFiles()!!.size)
    }
}
