/*
 * Wraps the popup_setting_add_group layout, exposing two text inputs, a confirm button and a title
 * as typed fields. Both inflate overloads end in bind, and bind can also be called directly on a
 * root that is already inflated. bind looks up every view before the constructor runs, so a
 * binding that exists never holds a null field.
 */
package com.bridetro.operate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridetro.operate.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class PopupSettingAddGroupBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText edt1;

  @NonNull
  public final EditText edt2;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private PopupSettingAddGroupBinding(@NonNull ShapeLinearLayout rootView, @NonNull EditText edt1,
      @NonNull EditText edt2, @NonNull ShapeTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edt1 = edt1;
    this.edt2 = edt2;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSettingAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached hierarchy. The caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSettingAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so parent only supplies layout
    // params; the view is then added by hand. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.popup_setting_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSettingAddGroupBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the error path after the block, and the success path
    // returns from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.edt1;
      EditText edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      id = R.id.edt2;
      EditText edt2 = ViewBindings.findChildViewById(rootView, id);
      if (edt2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ShapeLinearLayout root. Passing any other
      // view type throws ClassCastException.
      return new PopupSettingAddGroupBinding((ShapeLinearLayout) rootView, edt1, edt2, tvConfirm,
          tvTitle);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // com.bridetro.operate:id/tv_title, which makes the exception message point to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
