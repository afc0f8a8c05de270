/*
 * Maps each message kind to a one-letter type code string.
 */
package com.bridetro.operate.data

enum class MessageType(val type: String) {
    TEXT("A"),
    IMAGE("B"),
    VIDEO("C")
}
