/*
 * Keeps the last good location as Gson JSON in preferences under one key and reads it back,
 * falling back to fixed coordinates when nothing is stored.
 */
package com.bridetro.operate.util.location

import com.sollerel.util.PreferenceUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger

internal object ZMapHelper {

    private const val SP_KEY_MAP_LOCATION = "key_sp_map_location"

    fun saveLocalLocation(location: ZLocation) {
        PreferenceUtils.putString(SP_KEY_MAP_LOCATION, Gson().toJson(location))
    }

    fun getLocalLocation(): ZLocation {
        // A missing key reads as an empty string, which selects the built-in coordinates with
        // error code -1 and isDefaultLocation set.
        val locationJson = PreferenceUtils.getString(SP_KEY_MAP_LOCATION) ?: ""
        val location: ZLocation
        if (locationJson.isEmpty()) {
            //默认经纬度
            location = ZLocation(-1, 31.2073, 120.1234)
            location.isDefaultLocation = true
        } else {
            // Gson restores the saved fields, so detail and isDefaultLocation come back as they
            // were stored.
            location = Gson().fromJson(locationJson, ZLocation::class.java)
        }
        Logger.e("getLocalLocation ${location}")
        return location
    }
}
