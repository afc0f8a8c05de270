/*
 * Kinds of automated task, each carrying a fixed string tag.
 */
package com.bridetro.operate.data

enum class AutoTaskType(val tag: String) {
    NULL(""),
    ADD_GROUP("add_group"),
    SEND_MESSAGE("send_message"),
    SHARE_VIDEO("share_video"),
    SCAN_WECHAT_GROUP("scan_wechat_group"),
}
