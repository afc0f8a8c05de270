/*
 * Binds the z_layout_item_empty layout: a ConstraintLayout root holding a nested empty_lin
 * container, an image and an error text view. inflate always inflates without attaching and then
 * optionally adds the root to parent. Both paths pass through bind, which resolves the three
 * required children and casts the root. A missing child ends in a NullPointerException naming that
 * child's id.
 */
package com.bridetro.operate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridetro.operate.R;

public final class ZLayoutItemEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLin;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvErrInfo;

  private ZLayoutItemEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyLin, @NonNull ImageView imageView,
      @NonNull TextView tvErrInfo) {
    this.rootView = rootView;
    this.emptyLin = emptyLin;
    this.imageView = imageView;
    this.tvErrInfo = tvErrInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLayoutItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLayoutItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is never attached during
    // inflation.
    View root = inflater.inflate(R.layout.z_layout_item_empty, parent, false);
    if (attachToParent) {
      // Adding the view manually is the same as an attaching inflate. A null parent with
      // attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLayoutItemEmptyBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Views are resolved as empty_lin, then imageView, then tv_err_info. The first one not found
    // stops the search.
    missingId: {
      id = R.id.empty_lin;
      ConstraintLayout emptyLin = ViewBindings.findChildViewById(rootView, id);
      if (emptyLin == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_err_info;
      TextView tvErrInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrInfo == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root. Any other type throws
      // ClassCastException.
      return new ZLayoutItemEmptyBinding((ConstraintLayout) rootView, emptyLin, imageView,
          tvErrInfo);
    }
    // Turns the failing numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
