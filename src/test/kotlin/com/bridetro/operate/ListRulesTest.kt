/*
 * Tests GroupViewModel's paging and ZMapSDK's location fallback with no screen involved. The model
 * loads through coroutines and publishes to LiveData, so each step idles the main looper until the
 * expected value appears. A later page updates the same info object that the first page published,
 * which is why the assertions keep reading info after each new call.
 */
package com.bridetro.operate

import com.bridetro.operate.api.retrofit.HttpResult
import com.bridetro.operate.service.LoginService
import com.bridetro.operate.util.location.ZLocation
import com.bridetro.operate.util.location.ZMapSDK
import com.bridetro.operate.vm.GroupViewModel
import android.location.Location
import android.location.LocationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The paging rules of the list view models and ZMapSDK's fallback to the stored position. */
class ListRulesTest : AppTest() {

    @Test
    fun loadMoreKeepsThePagesAndAFailureEmptiesTheList() {
        signIn()
        val model = GroupViewModel()
        // true asks for the first page.
        model.getGroupList(true)
        waitUntil("first page") { model.groupListLiveData.value?.list?.size == 12 }
        val info = model.groupListLiveData.value!!
        // All 12 groups fit in one page, so the first page is also the last.
        assertTrue(info.isFirst && info.isEnd)
        assertEquals(12, info.total)

        model.getGroupList(false)
        // The same info object is updated in place; its isFirst turning false marks the second
        // load.
        waitUntil("second page") { !info.isFirst }
        assertEquals(12, info.list.size)
        // After the next page the list still holds 12 groups, and group 1 yields exactly one add
        // task.
        assertEquals(1, model.getAddGroupTask().count { it.groupId == 1L })
        assertFalse("added, enterprise and empty codes are no tasks", model.getAddGroupTask().any { it.groupId in listOf(3L, 4L, 8L) })

        // With the token cleared, the next request fails.
        LoginService.accessToken = ""
        model.getGroupList(false)
        waitUntil("failure") { model.httpResultLiveData.value is HttpResult.ApiError }
        // The failure empties the list the earlier pages built.
        assertTrue(info.list.isEmpty())
    }

    @Test
    fun noFixFallsBackToTheStoredPositionWithItsCode() {
        fun locate(): ZLocation {
            // getCurrentLocation suspends on the main dispatcher, so it runs only while waitUntil
            // idles the main looper.
            val call = GlobalScope.async(Dispatchers.Main) { ZMapSDK.getCurrentLocation() }
            waitUntil("location") { call.isCompleted }
            @Suppress("OPT_IN_USAGE") return call.getCompleted()
        }
        ZMapSDK.init(app)
        // With no fix and nothing stored, the result has code 12 and is flagged as the default
        // location.
        val none = locate()
        assertEquals(12, none.errorCode)
        assertTrue(none.isDefaultLocation)

        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9; longitude = 116.4; time = 1 })
        // A last known fix gives code 0.
        assertEquals(0, locate().errorCode)

        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        // Once the fix is gone, the position from the earlier success is returned, still with code
        // 12 but no longer flagged as the default.
        val stored = locate()
        assertEquals(12, stored.errorCode)
        assertEquals(39.9, stored.lat, 0.0)
        assertFalse(stored.isDefaultLocation)
    }
}
