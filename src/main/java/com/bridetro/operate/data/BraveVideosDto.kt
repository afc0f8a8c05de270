/*
 * Holds one video record with its audit fields, text metadata, numbered durations with links,
 * state and counters, and is Serializable for Java serialization; getShareTime derives its text
 * from createTime.
 */
package com.bridetro.operate.data

import java.io.Serializable

data class BraveVideosDto(
    val createTime: String,
    val createUser: String,
    val updateTime: String,
    val updateUser: String,
    val id: Long,
    val contentType: String,
    val videoTitle: String?,
    val videoDisc:String?,
    val videoTag:String?,
    val videoUrl: String?,
    val videoTime: Int?,
    val videoTime1: Int?,
    val videoTime1Url: String?,
    val videoTime2: Int?,
    val videoTime2Url: String?,
    val videoTime3: Int?,
    val videoTime3Url: String?,
    val dataState: Int?,
    val videoViews: String?,
    val videoShares: String?,
    private val shareTime: String?,
    val avgTime: Int?
) : Serializable {

    // Date part of createTime, i.e. everything before the first space
    fun getShareTime(): String {
        // For a createTime of "x y" this gives ["x", "y"], so index 0 yields "x"; an empty
        // createTime gives [""], so the result is empty.
        val splitTimes = createTime.split(" ")
        if (splitTimes.isNotEmpty()) {
            return splitTimes[0]
        }
        return ""
    }
}
