/*
 * Drives the home screen's group page through its UI while signed in against the stub backend.
 * openGroups signs in, optionally denies location so that the page shows its permission
 * explanation, starts MainActivity and picks out its single PageAFragment. Loads arrive
 * asynchronously on the main looper, so after every search, filter or sort the tests wait until
 * the list shows the expected ids in the expected order. The location test first seeds a last
 * known GPS fix and a geocoder result, so the city can be derived once the permission is granted.
 */
package com.bridetro.operate

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocationClient
import com.bridetro.operate.ability.AutoHelper
import com.bridetro.operate.data.AutoTaskType
import com.bridetro.operate.data.BraveGroupsDto
import com.bridetro.operate.ui.main.MainActivity
import com.bridetro.operate.ui.main.PageAFragment
import com.sollerel.widget.QrImagePopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowGeocoder
import java.util.Locale

/** The group list with its search, filters, sort, QR popup and auto button; locating the city. */
class GroupsTest : AppTest() {

    private lateinit var home: MainActivity

    private fun openGroups(askForLocation: Boolean = false): PageAFragment {
        signIn()
        // signIn grants location first, so the permission is denied after it when the explanation
        // dialog must appear.
        if (askForLocation) shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        home = start(MainActivity::class.java)
        // single() fails if the activity holds no PageAFragment or more than one.
        return home.supportFragmentManager.fragments.filterIsInstance<PageAFragment>().single()
    }

    private fun PageAFragment.groups() = listItems<BraveGroupsDto>()

    private fun decode(bitmap: Bitmap): String {
        // getPixels fills the array row by row, with a stride equal to the width, which is the
        // ARGB layout decodeQr reads.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return decodeQr(bitmap.width, bitmap.height, pixels)
    }

    @Test
    fun listSearchFilterSortAndQrCode() {
        val page = openGroups()
        val view = page.requireView()
        // 12 is the full list the stub returns when the page opens.
        waitUntil("groups") { page.groups().size == 12 }

        view.findViewById<EditText>(R.id.etSearch).setText("宝妈")
        // clickUntil taps again if the load the page started on opening lands after the search's
        // own load.
        clickUntil(home, R.id.btnSearch, "search") { page.groups().map { it.id } == listOf(1L, 9L, 5L) }

        view.findViewById<EditText>(R.id.etSearch).setText("")
        click(home, R.id.btnSearch)
        waitUntil("all again") { page.groups().size == 12 }
        // Checking the radio button starts the reload by itself, with no tap; only groups 2, 6, 10
        // and 12 pass the 百人 filter.
        view.findViewById<RadioButton>(R.id.rbBairen).isChecked = true
        waitUntil("百人 filter") { page.groups().map { it.id } == listOf(2L, 6L, 10L, 12L) }
        click(home, R.id.tvOrder)
        // tvOrder reverses the same four groups, so 12 comes first.
        waitUntil("descending") { page.groups().first().id == 12L && page.groups().size == 4 }

        val recycler = view.findViewById<RecyclerView>(R.id.recycler)
        // Tapping the first row, group 12 after the sort, opens its QR popup.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val qr = home.window.decorView.findViewById<ImageView>(R.id.iv_qr)
        // The QR image sits two levels below the QrImagePopup.
        assertTrue(qr.parent.parent is QrImagePopup)
        assertEquals("北京二手闲置群", (qr.parent as View).findViewById<TextView>(R.id.tv_title).text.toString())
        // The bitmap shown is decoded back to the group's link.
        assertEquals("https://weixin.qq.com/g/AbC1bj12", decode((qr.drawable as BitmapDrawable).bitmap))
    }

    @Test
    fun autoButtonTellsWhenNothingToAddAndStopsATask() {
        // Set before the page opens, so the button starts in its running state.
        AutoHelper.autoMode = AutoTaskType.ADD_GROUP
        val page = openGroups()
        val button = page.requireView().findViewById<TextView>(R.id.btnAuto)
        assertEquals("停止", button.text.toString())
        // Tapping while a task runs stops it, which resets the mode and the label.
        click(home, R.id.btnAuto)
        assertEquals(AutoTaskType.NULL, AutoHelper.autoMode)
        assertEquals("启动", button.text.toString())

        // only groups already added or without a personal-group code are left
        page.requireView().findViewById<EditText>(R.id.etSearch).setText("上海读书会")
        clickUntil(home, R.id.btnSearch, "search") { page.groups().map { it.id } == listOf(8L) }
        // None of the remaining results can be added, so the button only shows a toast.
        click(home, R.id.btnAuto)
        assertEquals("暂无加群任务", latestToast())
    }

    @Test
    fun cityComesFromThePositionAfterThePermissionDialogs() {
        val position = Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.27; longitude = 120.15; time = 1 }
        // The last known GPS fix is the position from which the city is looked up.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, position)
        val address = Address(Locale.CHINA).apply { countryName = "中国"; adminArea = "浙江省"; locality = "杭州市" }
        // The geocoder that AMapLocationClient uses is given this address, whose locality becomes
        // the city.
        Shadow.extract<ShadowGeocoder>(AMapLocationClient.geocoder(app)).setFromLocation(listOf(address))
        val page = openGroups(askForLocation = true)

        // Location was denied, so the page shows its explanation, and 去授权 leads to the system
        // request.
        click(home, "去授权")
        // approximate location only: the request is partly granted, which is enough for the city
        grantRequested(home, Manifest.permission.ACCESS_COARSE_LOCATION)
        waitUntil("city") { page.requireView().findViewById<TextView>(R.id.tv_city).text.toString() == "杭州市" }
        assertEquals("定位成功", latestToast())

        page.requireView().findViewById<RadioButton>(R.id.rbTongCheng).isChecked = true
        // The same-city filter keeps only groups 3, 2, 1 and 4, in that order.
        waitUntil("same city") { page.groups().map { it.id } == listOf(3L, 2L, 1L, 4L) }
    }

    @Test
    fun noPositionAsksToSwitchOnGps() {
        // No last known location is set here, so locating fails and the GPS toast follows.
        openGroups()
        waitUntil("gps toast") { latestToast() == "请打开GPS开关后重试" }
    }
}
