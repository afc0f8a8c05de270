/*
 * Pairs a numeric id with the groupAdd integer for group marking.
 */
package com.bridetro.operate.data

data class MarkGroupRequest(
    val id: Long,
    val groupAdd:Int
)
