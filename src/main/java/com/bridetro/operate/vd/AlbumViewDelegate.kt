/*
 * Lets a screen pick images or videos through AlbumActivity and get the chosen file paths back.
 * One result callback is registered at construction, on the activity or the fragment passed in.
 * selectAlbum, selectCover and selectAvatar each build an AlbumSelectParam and go through
 * selectPhoto, which saves the caller's callback before starting the picker.
 */
package com.bridetro.operate.vd

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bridetro.operate.base.MyViewDelegate
import com.bridetro.operate.ui.album.AlbumActivity

class AlbumViewDelegate(
    activity: FragmentActivity? = null,
    fragment: Fragment? = null
) : MyViewDelegate() {

    /**
     * This is replaced on every selection, so only the most recent caller gets the result.
     */
    private var callback: AlbumVDCallback? = null
    private var param: AlbumSelectParam = AlbumSelectParam()

    // Must be initialized before the launchers that register it
    private val albumCallback = ActivityResultCallback<ActivityResult> {
        val resultCode = it.resultCode
        val data = it.data
        // Any other result code, including the default RESULT_CANCELED when the user backs out, is
        // reported through onCancel.
        if (resultCode == Activity.RESULT_OK) {
            val pathList = data?.getStringArrayListExtra(AlbumActivity.INTENT_RESULT_LIST)
            // A missing extra gives an empty list rather than a cancel, so every RESULT_OK reaches
            // onFilePathListResult.
            callback?.onFilePathListResult(pathList?.toList() ?: arrayListOf())
        } else {
            callback?.onCancel()
        }
    }

    /**
     * Registration runs in the property initializer, so AndroidX requires the delegate to be
     * constructed before its owner reaches STARTED.
     */
    private val activityAlbumLauncher: ActivityResultLauncher<Intent>? =
        activity?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            albumCallback
        )
    private val fragmentAlbumLauncher: ActivityResultLauncher<Intent>? =
        fragment?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            albumCallback
        )

    fun selectAlbum(
        albumType: AlbumType = AlbumType.PHOTO_GIF,
        maxCount: Int,
        maxSize: Int,
        maxDuration: Int,
        callback: AlbumVDCallback
    ) {
        selectPhoto(
            AlbumSelectParam(
                type = albumType,
                maxSelectCount = maxCount,
                maxSizeLimit = maxSize,
                maxDurationLimit = maxDuration
            ),
            callback
        )
    }

    /**
     * The other limits keep their defaults: 1 file, a size limit of 10 and a duration limit of 15.
     */
    fun selectCover(callback: AlbumVDCallback) {
        selectPhoto(
            AlbumSelectParam(type = AlbumType.PHOTO),
            callback
        )
    }

    fun selectAvatar(callback: AlbumVDCallback) {
        selectPhoto(
            AlbumSelectParam(type = AlbumType.PHOTO, crop = true),
            callback
        )
    }

    private fun selectPhoto(param: AlbumSelectParam, callback: AlbumVDCallback) {
        this.param = param
        this.callback = callback
        // Only VIDEO opens the picker for video; PHOTO and PHOTO_GIF both open it for images.
        val isVideo = param.type == AlbumType.VIDEO
        val intent = AlbumActivity.launch(
            context = context,
            isVideo = isVideo,
            maxCount = param.maxSelectCount,
            maxSize = param.maxSizeLimit,
            maxDuration = param.maxDurationLimit
        )
        // Each launcher that was registered is started with the same intent.
        activityAlbumLauncher?.launch(intent)
        fragmentAlbumLauncher?.launch(intent)
    }

    /**
     * Both methods have empty bodies, so an implementer overrides only the events it needs.
     */
    interface AlbumVDCallback {
        fun onFilePathListResult(pathList: List<String>) {}
        fun onCancel() {}
    }

    data class AlbumSelectParam(
        val type: AlbumType = AlbumType.PHOTO_GIF,
        val crop: Boolean = false,
        val maxSelectCount: Int = 1,
        val maxSizeLimit: Int = 10,
        val maxDurationLimit: Int = 15,
    )

    enum class AlbumType {
        PHOTO,
        PHOTO_GIF,
        VIDEO,
    }
}
