/*
 * Attachment states; new AttachmentData defaults to OK, and isInsert tests for INSERT.
 */
package com.bridetro.operate.data

enum class AttachmentStatus {
    INSERT,
    SELECTED,
    UPLOADING,
    FAIL,
    OK,
}
