/*
 * Binds item_upload_photo to its six required child views, the same set as item_upload_image plus
 * tv_video_time, under a ConstraintLayout root. Both inflate overloads end in bind, which is also
 * the entry for a tree inflated elsewhere; it looks up each child in a set order and builds the
 * binding only if none is missing.
 */
package com.bridetro.operate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridetro.operate.R;
import com.sollerel.widget.CircularProgressView;

public final class ItemUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final CircularProgressView progressBar;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Reached only from bind, which has checked all six views for null first.
   */
  private ItemUploadPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvItem,
      @NonNull ImageView ivDel, @NonNull ImageView ivPhoto,
      @NonNull CircularProgressView progressBar, @NonNull TextView tvRetry,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivDel = ivDel;
    this.ivPhoto = ivPhoto;
    this.progressBar = progressBar;
    this.tvRetry = tvRetry;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the new root, not the parent; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_upload_photo, parent, false);
    if (attachToParent) {
      // Manual attach; this line requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cv_item;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Looked up last, so it is reported only when all five earlier ids were found.
      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemUploadPhotoBinding((ConstraintLayout) rootView, cvItem, ivDel, ivPhoto,
          progressBar, tvRetry, tvVideoTime);
    }
    // id still holds the id that failed, since each lookup assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
