/*
 * Sets how many results to deliver before stopping and the interval in milliseconds between them.
 */
package com.bridetro.operate.util.location

class ZLocationRequest(var numUpdates: Int = 1, var interval: Long = 1000L)
