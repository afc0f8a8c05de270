/*
 * Tells RecyclerView's DiffUtil how to match and compare video items: two items are the same item
 * when their ids match, and the same content when their toString text matches.
 */
package com.bridetro.operate.data

import androidx.recyclerview.widget.DiffUtil

class VideoDiffCallBack : DiffUtil.ItemCallback<BraveVideosDto>() {
    override fun areItemsTheSame(oldItem: BraveVideosDto, newItem: BraveVideosDto): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: BraveVideosDto, newItem: BraveVideosDto): Boolean {
        // Items with equal ids but different toString text count as changed.
        return oldItem.toString().contentEquals(newItem.toString())
    }

    override fun getChangePayload(oldItem: BraveVideosDto, newItem: BraveVideosDto): Any? {
        // Each changed item gets a fresh empty list as its non-null change payload.
        return ArrayList<Any>()
    }
}
