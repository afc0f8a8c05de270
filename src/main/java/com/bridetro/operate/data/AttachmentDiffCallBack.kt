/*
 * Tells list diffing to match attachments by their per-instance id.
 */
package com.bridetro.operate.data

import androidx.recyclerview.widget.DiffUtil

class AttachmentDiffCallBack : DiffUtil.ItemCallback<AttachmentData>() {
    override fun areItemsTheSame(oldItem: AttachmentData, newItem: AttachmentData): Boolean {
        return oldItem.uniqueId == newItem.uniqueId
    }

    override fun areContentsTheSame(oldItem: AttachmentData, newItem: AttachmentData): Boolean {
        // Only status is compared, so progress changes alone trigger no rebind.
        return oldItem.status == newItem.status
    }

    override fun getChangePayload(oldItem: AttachmentData, newItem: AttachmentData): Any? {
        // A non-null payload requests a partial rebind instead of the default change animation.
        return arrayListOf<Any>()
    }

}
