/*
 * Gives typed access to the six views of fragment_page_b. inflate builds the tree without
 * attaching it at first, and bind finds each view by id in field order before wrapping the root as
 * a LinearLayout. Here btnAuto is a plain TextView, so this layout need not use the shape view
 * that the page-A binding casts the same id to.
 */
package com.bridetro.operate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridetro.operate.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of fragment_page_b. Instances come only from bind, which passes every field
 * non-null.
 */
public final class FragmentPageBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAuto;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etSearch;

  /**
   * bind fails on a layout without this view even if the other five views are present.
   */
  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * btnAuto and btnSearch are both TextView, so their argument order matters: a swap compiles and
   * silently exchanges the two buttons.
   */
  private FragmentPageBBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAuto,
      @NonNull TextView btnSearch, @NonNull EditText etSearch, @NonNull ImageView ivAddVideo,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnAuto = btnAuto;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.ivAddVideo = ivAddVideo;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_page_b, parent, false);
    // addView happens before bind, so if a required view is missing, the root is already in parent
    // when bind throws.
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageBBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // For a root missing both etSearch and recycler, the block exits at etSearch and only that id
    // is reported.
    missingId: {
      id = R.id.btnAuto;
      TextView btnAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnAuto == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivAddVideo;
      ImageView ivAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddVideo == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root element is a LinearLayout.
      return new FragmentPageBBinding((LinearLayout) rootView, btnAuto, btnSearch, etSearch,
          ivAddVideo, recycler, refreshLayout);
    }
    // The message carries the full resource name of the first missing id, in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
