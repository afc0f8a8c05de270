/*
 * Drives the materials page, the second tab of MainActivity, through its UI. Each test first adds
 * a video and a text material through the API, both tagged with a unique string, so a search for
 * that tag narrows the list to exactly these two, newest first. Taps on the "+" button and on each
 * row's menu start activities or intents, and the tests read these back from the home activity's
 * shadow.
 */
package com.bridetro.operate

import android.content.Intent
import android.provider.Settings
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bridetro.operate.ability.AutoHelper
import com.bridetro.operate.api.ApiClient
import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.data.AutoTaskType
import com.bridetro.operate.data.BraveVideosDto
import com.bridetro.operate.data.VideoRequest
import com.bridetro.operate.ui.main.MainActivity
import com.bridetro.operate.ui.main.PageBFragment
import com.bridetro.operate.ui.video.PublishVideoActivity
import com.bridetro.operate.ui.video.VideoReviewActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The materials page, its search, "+" and each item's menu. */
class MaterialsTest : AppTest() {

    private lateinit var home: MainActivity
    private lateinit var page: PageBFragment
    /**
     * nanoTime makes the tag unique, so the search ignores materials left by other tests.
     */
    private val tag = "素材${System.nanoTime()}"

    /**
     * Adds one material and returns its new id; "C" is used for the video item and "A" for the
     * text one.
     */
    private fun add(type: String, text: String) = runBlocking {
        (ApiClient.videoApi.addVideo(VideoRequest(videoDisc = text, videoUrl = "${server.baseUrl()}/files/none.png", contentType = type)) as HttpResult.Success).value.toLong()
    }

    private fun items() = page.listItems<BraveVideosDto>()

    /**
     * Opens the options menu on a row; position 0 is the text item and position 1 the video item.
     */
    private fun openMenu(position: Int) {
        page.requireView().findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<android.view.View>(R.id.iv_opt).performClick()
        idle()
    }

    private fun openPage(): List<Long> {
        signIn()
        val ids = listOf(add("C", "$tag 视频"), add("A", "$tag 文本"))
        home = start(MainActivity::class.java)
        // Moving the pager to item 1 shows the second page, which creates PageBFragment.
        home.findViewById<ViewPager2>(R.id.vp).currentItem = 1
        idle()
        page = home.supportFragmentManager.fragments.filterIsInstance<PageBFragment>().single()
        page.requireView().findViewById<EditText>(R.id.etSearch).setText(tag)
        // Newest comes first, so the text material, added last, leads.
        clickUntil(home, R.id.btnSearch, "search") { items().map { it.id } == ids.reversed() }
        return ids
    }

    @Test
    fun listSearchAddAndItemMenu() {
        val (video, text) = openPage()
        click(home, R.id.ivAddVideo)
        // The "+" menu's picture entry opens the publish screen with work type "B".
        click(home, "新建图片素材")
        var started = shadowOf(home).nextStartedActivity
        assertEquals(PublishVideoActivity::class.java.name, started.component!!.className)
        assertEquals("B", started.getStringExtra("intent_key_work_type"))

        openMenu(0)
        // Only the text item is tested here, and its menu has no 预览 entry.
        assertNull("text has no preview", viewWithText(home.window.decorView, "预览"))
        click(home, "修改")
        started = shadowOf(home).nextStartedActivity
        // 修改 passes the text material's id to the screen it starts.
        assertEquals(text, started.getLongExtra("intent_key_work_id", 0))

        openMenu(1)
        click(home, "预览")
        started = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // 预览 opens the video's show page in a viewer as an ACTION_VIEW intent carrying its id.
        assertEquals("https://media-host.example/show/videoShow.html?id=$video", started.dataString)
        openMenu(1)
        click(home, "查看数据")
        started = shadowOf(home).nextStartedActivity
        assertEquals(VideoReviewActivity::class.java.name, started.component!!.className)
        // 查看数据 opens the review screen with the video's id.
        assertEquals(video, started.getLongExtra("intent_key_work_id", 0))

        openMenu(1)
        click(home, "删除")
        click(home, R.id.tv_confirm)
        waitUntil("deleted") { items().map { it.id } == listOf(text) }
        // After the confirm dialog the video disappears from the list, and the server no longer
        // returns it.
        assertTrue(runBlocking { ApiClient.videoApi.getVideo(video) } is HttpResult.ApiError)
    }

    @Test
    fun shareNeedsNoRunningTaskAndSomeGroups() {
        openPage()
        // A running share task blocks sharing, so the first tap only shows a toast.
        AutoHelper.autoMode = AutoTaskType.SHARE_VIDEO
        openMenu(0)
        click(home, "分享")
        assertEquals("请先停止当前任务！", latestToast())

        AutoHelper.autoMode = AutoTaskType.NULL
        openMenu(0)
        click(home, "分享")
        assertEquals("没有群可供发送，请先识别微信群！", latestToast())

        // Once a known group exists, sharing proceeds to ask for the overlay permission.
        AutoHelper.wechatGroupSet = setOf("运营一群")
        openMenu(0)
        click(home, "分享")
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(home).nextStartedActivity.action)
    }
}
