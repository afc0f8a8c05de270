/*
 * Binds the popup_setting_share_msg layout: three text inputs, a confirm button and a title, held
 * under a ShapeLinearLayout root. Callers get an instance from inflate, with or without a parent,
 * or from bind on an existing root. bind checks every required view in a fixed order and builds
 * the binding only when all of them are present. Otherwise it reports the first missing one by
 * resource name.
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

public final class PopupSettingShareMsgBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText edt1;

  @NonNull
  public final EditText edt2;

  @NonNull
  public final EditText edt3;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private PopupSettingShareMsgBinding(@NonNull ShapeLinearLayout rootView, @NonNull EditText edt1,
      @NonNull EditText edt2, @NonNull EditText edt3, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edt1 = edt1;
    this.edt2 = edt2;
    this.edt3 = edt3;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSettingShareMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSettingShareMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens on the next step, and only
    // then must parent be non-null.
    View root = inflater.inflate(R.layout.popup_setting_share_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSettingShareMsgBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run in the order edt1, edt2, edt3, tv_confirm, tv_title. If both edt3 and tv_title
    // are missing, only edt3 is reported, because the first break ends the search.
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

      id = R.id.edt3;
      EditText edt3 = ViewBindings.findChildViewById(rootView, id);
      if (edt3 == null) {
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

      // All five lookups succeeded here. The cast assumes the given root is the layout's
      // ShapeLinearLayout.
      return new PopupSettingShareMsgBinding((ShapeLinearLayout) rootView, edt1, edt2, edt3,
          tvConfirm, tvTitle);
    }
    // id still holds the id whose lookup failed, so its name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
