/*
 * Reads a media file's duration and turns it into whole seconds and display strings.
 */
package com.bridetro.operate.util

import android.media.MediaMetadataRetriever

object VideoUtil {

    private fun getVideoDuration(videoPath: String): Long {
        var duration: Long = 0
        //使用MediaMetadataRetriever类获取视频时长
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            // The metadata value is in milliseconds; a missing key or any failure opening the
            // source leaves 0.
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs in finally so the retriever is released even when setDataSource throws.
            retriever.release()
        }
        return duration
    }

    fun getVideoSec(videoPath: String): Int {
        // Rounds up, so 1001 ms becomes 2 seconds and 0 stays 0.
        return Math.ceil(getVideoDuration(videoPath) / 1000.0).toInt()
    }

    fun formatVideoSec(seconds: Int): String {
        val min = seconds / 60
        val sec = seconds % 60
        // Minutes are not capped at 59: 3725 seconds gives 62:05.
        return String.format("%02d:%02d", min, sec)
    }

    fun formatSeekBarSec(seconds: Int): String {
        return seconds.toString() + "秒"
    }

}
