/*
 * Holds the address parts that ZGdLocationService copies from each AMap result.
 */
package com.bridetro.operate.util.location

data class ZLocationDetail(
    val country: String,
    val province: String,
    val city: String,
    val district: String,
    val street: String,
    val address: String
)
