/*
 * Gives typed access to the six views of the video-review layout. inflate hands the inflated root
 * to bind, which looks each view up by id under that root and throws a NullPointerException naming
 * the first absent id. Otherwise bind casts the root to LinearLayout and builds the binding
 * through the private constructor. The view references are fixed at bind time.
 */
package com.bridetro.operate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridetro.operate.R;

/**
 * Holds the views of activity_video_review. Instances come only from bind, which passes every field
 * non-null.
 */
public final class ActivityVideoReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideo;

  /**
   * bind finds this view under tv_bofangliang; if the layout gives that id to a view that is not a
   * TextView, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvBofangliang;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvZhuanfaliang;

  /**
   * Only bind calls this. The two ImageViews and four TextViews are passed by position, so
   * swapping two of one type compiles but binds the wrong view.
   */
  private ActivityVideoReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivVideo, @NonNull TextView tvBofangliang, @NonNull TextView tvDesc,
      @NonNull TextView tvInfo, @NonNull TextView tvZhuanfaliang) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivVideo = ivVideo;
    this.tvBofangliang = tvBofangliang;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.tvZhuanfaliang = tvZhuanfaliang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.activity_video_review, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Six checks run in field order; when tv_desc and tv_info are both absent, the error names
    // tv_desc, the first one reached.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This id is written ivVideo, unlike the underscored ids around it; R.id.ivVideo must match
      // the layout's android:id exactly.
      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_bofangliang;
      TextView tvBofangliang = ViewBindings.findChildViewById(rootView, id);
      if (tvBofangliang == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_zhuanfaliang;
      TextView tvZhuanfaliang = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuanfaliang == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root element is a LinearLayout.
      return new ActivityVideoReviewBinding((LinearLayout) rootView, ivBack, ivVideo, tvBofangliang,
          tvDesc, tvInfo, tvZhuanfaliang);
    }
    // Resolves the kept R.id constant to its full name, for example
    // com.bridetro.operate:id/tv_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
