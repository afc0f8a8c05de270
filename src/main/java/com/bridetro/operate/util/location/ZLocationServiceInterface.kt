/*
 * A location backend must get init with a context first, then serves one-shot suspend requests or
 * callback requests.
 */
package com.bridetro.operate.util.location

import android.content.Context

internal interface ZLocationServiceInterface {
    fun init(context: Context)
    suspend fun getCurrentLocation(): ZLocation
    fun getCurrentLocation(request: ZLocationRequest, callback: ZLocationCallback)
}
