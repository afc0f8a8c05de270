/*
 * Binds item_upload_video to its seven required child views under a ConstraintLayout root, the
 * item_upload_photo set plus iv_play. inflate builds the tree and bind resolves each child in
 * order, returning a binding only when all seven are present and otherwise throwing with the first
 * missing id. The fields are final, so a binding always refers to the tree it was built from.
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

public final class ItemUploadVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final CircularProgressView progressBar;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Private so that every instance comes from bind with views already checked.
   */
  private ItemUploadVideoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvItem,
      @NonNull ImageView ivDel, @NonNull ImageView ivPhoto, @NonNull ImageView ivPlay,
      @NonNull CircularProgressView progressBar, @NonNull TextView tvRetry,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivDel = ivDel;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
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
  public static ItemUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets inflate build the root's layout params from parent
    // while still returning the root itself, which bind needs as its search base.
    View root = inflater.inflate(R.layout.item_upload_video, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadVideoBinding bind(@NonNull View rootView) {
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

      // Checked after iv_photo and before progress_bar; a layout missing both iv_play and tv_retry
      // reports iv_play.
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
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

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // ClassCastException follows if the inflated root is not a ConstraintLayout.
      return new ItemUploadVideoBinding((ConstraintLayout) rootView, cvItem, ivDel, ivPhoto, ivPlay,
          progressBar, tvRetry, tvVideoTime);
    }
    // Only a break reaches here, with id naming the first absent view; getResourceName expands it
    // to package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
