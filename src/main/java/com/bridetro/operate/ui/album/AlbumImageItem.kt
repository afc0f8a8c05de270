package com.bridetro.operate.ui.album

import com.bridetro.operate.util.VideoUtil

/**
 * One photo or video of the album and whether it is selected.
 */
class AlbumImageItem(val data: Data, var isSelected: Boolean = false) {

    /**
     * idPath is the content URI, size is in bytes and duration in milliseconds (0 for photos).
     */
    data class Data(
        val idPath: String,
        val absolutePath: String,
        val size: Long,
        val duration: Long
    ) {
        val durationStr: String
            get() = VideoUtil.formatVideoSec(Math.ceil(duration / 1000.0).toInt())
    }
}
