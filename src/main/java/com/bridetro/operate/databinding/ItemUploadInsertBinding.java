/*
 * Binds item_upload_insert, whose only required child is tv_insert under a ConstraintLayout root.
 * inflate builds the tree and bind confirms tv_insert exists before wrapping root and child in a
 * new binding.
 */
package com.bridetro.operate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridetro.operate.R;

public final class ItemUploadInsertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInsert;

  private ItemUploadInsertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvInsert) {
    this.rootView = rootView;
    this.tvInsert = tvInsert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the new root; when attachToParent is true the root is
    // added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.item_upload_insert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadInsertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_insert;
      TextView tvInsert = ViewBindings.findChildViewById(rootView, id);
      if (tvInsert == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemUploadInsertBinding((ConstraintLayout) rootView, tvInsert);
    }
    // With a single lookup, id can only be tv_insert's here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
