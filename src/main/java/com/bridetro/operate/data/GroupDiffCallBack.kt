/*
 * Tells DiffUtil how to compare BraveGroupsDto items: same item by id, same content by string
 * form.
 */
package com.bridetro.operate.data

import androidx.recyclerview.widget.DiffUtil

class GroupDiffCallBack : DiffUtil.ItemCallback<BraveGroupsDto>() {
    override fun areItemsTheSame(oldItem: BraveGroupsDto, newItem: BraveGroupsDto): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: BraveGroupsDto, newItem: BraveGroupsDto): Boolean {
        // Any difference in the toString text counts as changed content.
        return oldItem.toString().contentEquals(newItem.toString())
    }

    override fun getChangePayload(oldItem: BraveGroupsDto, newItem: BraveGroupsDto): Any {
        // A fresh empty list is returned as the change payload each time.
        return ArrayList<Any>()
    }
}
