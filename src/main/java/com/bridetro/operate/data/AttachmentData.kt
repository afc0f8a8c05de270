/*
 * Holds one attachment's paths, upload status, progress and image-or-video type, plus flags
 * derived from them.
 */
package com.bridetro.operate.data

import java.io.Serializable
import java.util.UUID

data class AttachmentData(
    var path: String = "",
    var localName: String = "",
    var serverName: String = ""
) : Serializable {
    /**
     * Each instance gets a fresh random id, so copy() gets a new id too.
     */
    val uniqueId = UUID.randomUUID().toString()

    var filePath: String? = null
    var status: AttachmentStatus = AttachmentStatus.OK

    var progress: Float = 0f

    // 附件类型(1=图片; 2=视频)
    var type: Int = 1
    var videoSec: Int = 0

    val validUrl: String get() {
        return filePath ?: path
    }

    val isInsert: Boolean get() {
        return status == AttachmentStatus.INSERT
    }

    val isVideo: Boolean get() {
        return type == 2
    }
}
