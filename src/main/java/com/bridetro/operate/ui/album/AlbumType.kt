package com.bridetro.operate.ui.album

/**
 * Which of the system album's media the album screen lists.
 */
enum class AlbumType {
    SYSTEM_PHOTO,
    SYSTEM_VIDEO,
}
