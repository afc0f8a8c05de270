/*
 * Bundles a video with the names of the groups it is to be sent to, and builds the text that goes
 * out.
 */
package com.bridetro.operate.data

import com.bridetro.operate.helper.AttachmentHelper

data class SendMessageData(var video: BraveVideosDto, var groups: MutableList<String> = mutableListOf()) {
    val videoId
        get() = video.id
    /**
     * Only the first group counts; with no groups this is an empty string.
     */
    val currentGroupName: String
        get() = groups.firstOrNull() ?: ""
    /**
     * A null description becomes empty; the text is the description, a space and a newline, then
     * the preview URL for the video id.
     */
    val message: String
        get() = (video.videoDisc ?: "") + " \n" + AttachmentHelper.getVideoPreviewUrl(video.id)
}
