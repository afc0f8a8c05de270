/*
 * Binds popup_policy, with a ShapeLinearLayout root, to four required children: two ShapeTextView
 * fields and two plain TextView fields. Both inflate overloads end in bind, which finds each child
 * in order and builds the binding only when none is missing, throwing with the first missing id
 * otherwise.
 */
package com.bridetro.operate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridetro.operate.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class PopupPolicyBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView tvEnter;

  @NonNull
  public final ShapeTextView tvExit;

  @NonNull
  public final TextView tvPolicy1;

  @NonNull
  public final TextView tvPolicy2;

  /**
   * Only bind calls this, after checking all four views.
   */
  private PopupPolicyBinding(@NonNull ShapeLinearLayout rootView, @NonNull ShapeTextView tvEnter,
      @NonNull ShapeTextView tvExit, @NonNull TextView tvPolicy1, @NonNull TextView tvPolicy2) {
    this.rootView = rootView;
    this.tvEnter = tvEnter;
    this.tvExit = tvExit;
    this.tvPolicy1 = tvPolicy1;
    this.tvPolicy2 = tvPolicy2;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root, so bind searches that tree; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.popup_policy, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_enter;
      ShapeTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      ShapeTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // tv_policy_1 is checked before tv_policy_2, so if both are absent the message names
      // tv_policy_1.
      id = R.id.tv_policy_1;
      TextView tvPolicy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy1 == null) {
        break missingId;
      }

      id = R.id.tv_policy_2;
      TextView tvPolicy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy2 == null) {
        break missingId;
      }

      // The cast needs the root to be a ShapeLinearLayout; another type throws ClassCastException.
      return new PopupPolicyBinding((ShapeLinearLayout) rootView, tvEnter, tvExit, tvPolicy1,
          tvPolicy2);
    }
    // id keeps the failed lookup's id, resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
