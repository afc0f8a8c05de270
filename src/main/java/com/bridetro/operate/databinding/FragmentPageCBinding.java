/*
 * Gives typed access to nine views of fragment_page_c: three LinearLayout rows and six TextViews.
 * inflate builds the tree and passes its root to bind. bind resolves each view by id in field
 * order, stops at the first one missing, and otherwise wraps the root as a LinearLayout. Callers
 * reach the rows and labels through the public fields and the whole page through getRoot.
 */
package com.bridetro.operate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridetro.operate.R;

/**
 * Holds the views of fragment_page_c. Instances come only from bind, which passes every field
 * non-null.
 */
public final class FragmentPageCBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three rl fields are typed LinearLayout, so their layout elements must be LinearLayout or a
   * subclass. Any other class makes bind throw ClassCastException at that lookup.
   */
  @NonNull
  public final LinearLayout rlSettingGroup;

  @NonNull
  public final LinearLayout rlSettingShare;

  @NonNull
  public final LinearLayout rlSettingWechat;

  /**
   * Each of these six TextView fields holds whatever view carries its id. The binding only points
   * at the views and sets no text itself.
   */
  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvGroupConfig;

  @NonNull
  public final TextView tvSettingExit;

  @NonNull
  public final TextView tvShareConfig;

  @NonNull
  public final TextView tvWechatId;

  @NonNull
  public final TextView tvWechatInfo;

  /**
   * Arguments follow the field order. The first three share a type and so do the last six, so a
   * swap within either run compiles and binds the wrong view.
   */
  private FragmentPageCBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlSettingGroup,
      @NonNull LinearLayout rlSettingShare, @NonNull LinearLayout rlSettingWechat,
      @NonNull TextView tvAccount, @NonNull TextView tvGroupConfig, @NonNull TextView tvSettingExit,
      @NonNull TextView tvShareConfig, @NonNull TextView tvWechatId,
      @NonNull TextView tvWechatInfo) {
    this.rootView = rootView;
    this.rlSettingGroup = rlSettingGroup;
    this.rlSettingShare = rlSettingShare;
    this.rlSettingWechat = rlSettingWechat;
    this.tvAccount = tvAccount;
    this.tvGroupConfig = tvGroupConfig;
    this.tvSettingExit = tvSettingExit;
    this.tvShareConfig = tvShareConfig;
    this.tvWechatId = tvWechatId;
    this.tvWechatInfo = tvWechatInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_page_c, parent, false);
    // The root is attached before bind runs, so a bind failure leaves it already added to parent.
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageCBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids here are snake case while the fields are camel case, so searching the layout for
      // rlSettingGroup finds nothing; its id is rl_setting_group.
      id = R.id.rl_setting_group;
      LinearLayout rlSettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingGroup == null) {
        break missingId;
      }

      id = R.id.rl_setting_share;
      LinearLayout rlSettingShare = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingShare == null) {
        break missingId;
      }

      id = R.id.rl_setting_wechat;
      LinearLayout rlSettingWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingWechat == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_group_config;
      TextView tvGroupConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupConfig == null) {
        break missingId;
      }

      id = R.id.tv_setting_exit;
      TextView tvSettingExit = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingExit == null) {
        break missingId;
      }

      id = R.id.tv_share_config;
      TextView tvShareConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvShareConfig == null) {
        break missingId;
      }

      id = R.id.tv_wechat_id;
      TextView tvWechatId = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatId == null) {
        break missingId;
      }

      id = R.id.tv_wechat_info;
      TextView tvWechatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatInfo == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root element is a LinearLayout.
      return new FragmentPageCBinding((LinearLayout) rootView, rlSettingGroup, rlSettingShare,
          rlSettingWechat, tvAccount, tvGroupConfig, tvSettingExit, tvShareConfig, tvWechatId,
          tvWechatInfo);
    }
    // If, say, tv_account and tv_wechat_id are both absent, the block leaves at tv_account and the
    // message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
