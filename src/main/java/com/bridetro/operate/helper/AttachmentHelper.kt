/*
 * Small UI helpers for attachments: loading a photo URL into an ImageView with Glide, opening a
 * video preview page through a view intent, and switching a ShapeTextView between a busy and an
 * idle look. The methods keep no state, and only previewVideoInBrowser builds on another one,
 * getVideoPreviewUrl.
 */
package com.bridetro.operate.helper

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import com.bridetro.operate.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hjq.shape.view.ShapeTextView

object AttachmentHelper {
    fun bindPhoto(imageView: ImageView, url: String?) {
        // A null url leaves the ImageView as it was; a pending or failed load shows the same
        // placeholder drawable.
        if (url != null) Glide.with(imageView.context).load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .placeholder(R.drawable.ic_empty_placeholder)
            .error(R.drawable.ic_empty_placeholder)
            .into(imageView)
    }

    fun previewVideoInBrowser(context: Context, videoId: Long) {
        val uri = Uri.parse(getVideoPreviewUrl(videoId))
        // If no installed app can handle the URI, startActivity throws ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    fun getVideoPreviewUrl(videoId: Long): String {
        // The id is placed as the id query parameter.
        return "https://media-host.example/show/videoShow.html?id=$videoId"
    }

    fun setButtonBusy(view: ShapeTextView, isBusy: Boolean, text: String) {
        view.text = text
        // Busy uses the same colour for the normal and pressed states, so the button shows no
        // press feedback; idle uses two different colours.
        if (isBusy == true) {
            view.shapeDrawableBuilder
                .setSolidColor(Color.parseColor("#FF3333"))
                .setSolidPressedColor(Color.parseColor("#FF3333"))
                .intoBackground()
        } else {
            view.shapeDrawableBuilder
                .setSolidColor(Color.parseColor("#FC9B71"))
                .setSolidPressedColor(Color.parseColor("#DD9669"))
                .intoBackground()
        }
    }

}
