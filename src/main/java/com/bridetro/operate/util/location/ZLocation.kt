/*
 * A location result that can be serialized, where errorCode is var so ZMapSDK can stamp a cached
 * copy.
 */
package com.bridetro.operate.util.location

import java.io.Serializable

data class ZLocation(var errorCode: Int, val lat: Double, val lng: Double) : Serializable {
    var detail: ZLocationDetail? = null

    var isDefaultLocation: Boolean = false
}
