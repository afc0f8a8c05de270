/*
 * Ties the activity_album layout to typed fields. inflate turns the layout into a view tree, adds
 * it to the parent only on request, then passes the root to bind. bind looks up four required
 * children by id, in a fixed order, and builds the holder only when all of them are found. The
 * first absent id stops the search and becomes a NullPointerException naming that resource, so
 * dropping or renaming one of these ids in the layout fails here, at bind time.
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
import androidx.viewpager2.widget.ViewPager2;

import com.bridetro.operate.R;

/**
 * Holds the views of activity_album. Instances come only from bind, which passes every field
 * non-null.
 */
public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ViewPager2 vp2;

  private ActivityAlbumBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvCancel, @NonNull TextView tvSubtitle, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvCancel = tvCancel;
    this.tvSubtitle = tvSubtitle;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This order decides which id an error names: with iv_back and vp2 both absent, only iv_back
      // is reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root element is a LinearLayout.
      return new ActivityAlbumBinding((LinearLayout) rootView, ivBack, tvCancel, tvSubtitle, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
