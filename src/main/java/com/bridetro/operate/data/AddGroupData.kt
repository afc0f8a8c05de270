/*
 * Wraps a group record, exposing its id, name and code URL live from whichever group is currently
 * assigned.
 */
package com.bridetro.operate.data

data class AddGroupData(
    var group: BraveGroupsDto
) {
    val groupId: Long
        get() = group.id
    val groupName: String
        get() = group.groupName
    val groupCodeUrl: String
        get() = group.groupCodeUrl
}
