/*
 * Only onLocationUpdate must be implemented, while the cancel and start hooks default to doing
 * nothing.
 */
package com.bridetro.operate.util.location

fun interface ZLocationCallback {
    fun onLocationUpdate(location: ZLocation)
    fun onLocationCancel() {}
    fun onLocationStarted() {}
}
