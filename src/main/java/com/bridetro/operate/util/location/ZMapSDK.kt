/*
 * Public entry point over one lazily created AMap service: each real fix is cached, and a fix at
 * 0.0, 0.0 is swapped for the cached or default location carrying the new error code.
 */
package com.bridetro.operate.util.location

import android.content.Context

object ZMapSDK {

    private val mGdLocationService by lazy {
        ZGdLocationService()
    }

    fun init(context: Context) {
        mGdLocationService.init(context.applicationContext)
    }

    suspend fun getCurrentLocation(): ZLocation {
        val location = mGdLocationService.getCurrentLocation()
        // For example, a result at 0.0, 0.0 with code 4 returns the stored location with errorCode
        // 4 and saves nothing.
        if (location.lat == 0.0 && location.lng == 0.0) {
            val code = location.errorCode
            val storageLocation = getStorageLocation()
            storageLocation.errorCode = code
            return storageLocation
        } else {
            ZMapHelper.saveLocalLocation(location)
        }
        return location
    }

    private fun getStorageLocation(): ZLocation {
        return ZMapHelper.getLocalLocation()
    }
}
