/*
 * Serializable group record with creation and update metadata, name, area, tag, avatar and code
 * URL; AddGroupData reads its id, name and code URL.
 */
package com.bridetro.operate.data

import java.io.Serializable

data class BraveGroupsDto(
    val createTime: String,
    val createUser: String,
    val dataState: Int,
    val groupAdd: Int,
    val groupArea: String,
    val groupAvatar: String,
    val groupCodeUrl: String,
    val groupName: String,
    val groupNumbers: Int,
    val groupTag: String,
    val groupTime: String,
    val id: Long,
    val updateTime: String,
    val updateUser: String
) : Serializable
