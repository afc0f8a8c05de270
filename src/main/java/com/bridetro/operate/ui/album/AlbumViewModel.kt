/*
 * Lists the device's photos or videos and tracks which ones are selected. fetchImageList queries
 * the media store on an IO thread and posts the whole list. Selection changes flip each item's
 * isSelected, keep selectItem in step, and then reassign the current list so observers redraw. The
 * selection methods set LiveData directly and so must run on the main thread.
 */
package com.bridetro.operate.ui.album

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sollerel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlbumViewModel : BaseViewModel() {

    val albumListLiveData = MutableLiveData<List<AlbumImageItem>>()

    /**
     * The selected items in the order they were picked.
     */
    val selectItem = mutableListOf<AlbumImageItem>()

    /**
     * Starts a new selection: nothing is selected.
     */
    fun startEdit() {
        unselectAll()
    }

    fun toggleSelect(item: AlbumImageItem) {
        item.isSelected = !item.isSelected
        if (item.isSelected) selectItem.add(item) else selectItem.remove(item)
        // Reassigning the same list notifies observers without copying it; if no list is loaded
        // yet, an empty one is set.
        albumListLiveData.value = albumListLiveData.value ?: listOf()
    }

    fun hasSelect(): Boolean = selectItem.isNotEmpty()

    fun unselectAll() {
        // Flags are cleared before the list is emptied, because afterwards the selected items can
        // no longer be reached through it.
        selectItem.forEach { it.isSelected = false }
        selectItem.clear()
        albumListLiveData.value = albumListLiveData.value ?: listOf()
    }

    /**
     * Reads the photos or videos of the device's media store, newest first.
     */
    fun fetchImageList(context: Context, type: AlbumType) {
        val uri = if (type == AlbumType.SYSTEM_VIDEO) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        // Cursor reads use fixed indexes, so column order matters: _ID is 0, DATA 1, SIZE 2, and
        // for videos DURATION 3.
        val projection = mutableListOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE)
        if (type == AlbumType.SYSTEM_VIDEO) projection.add(MediaStore.Video.VideoColumns.DURATION)
        viewModelScope.launch(Dispatchers.IO) {
            val list = mutableListOf<AlbumImageItem>()
            context.contentResolver.query(
                uri, projection.toTypedArray(), null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val duration = if (type == AlbumType.SYSTEM_VIDEO) cursor.getLong(3) else 0L
                    list.add(
                        AlbumImageItem(
                            AlbumImageItem.Data(
                                ContentUris.withAppendedId(uri, id).toString(),
                                cursor.getString(1) ?: "",
                                cursor.getLong(2),
                                duration
                            )
                        )
                    )
                }
            }
            // If the query returns null, the list stays empty and an empty list is still posted.
            albumListLiveData.postValue(list)
        }
    }
}
