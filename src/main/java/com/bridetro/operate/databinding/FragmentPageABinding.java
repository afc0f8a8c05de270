/*
 * Gives typed access to the views of fragment_page_a. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up thirteen views by id in a fixed order, casts each to
 * its field's type, and then wraps the root as a LinearLayout. The binding only holds these
 * references, set once in the constructor, so it is tied to the views it points to.
 */
package com.bridetro.operate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridetro.operate.R;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of fragment_page_a. Instances come only from bind, which passes every field
 * non-null.
 */
public final class FragmentPageABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ShapeTextView, so the element with id btnAuto in this layout must be that class or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final ShapeTextView btnAuto;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The four radio buttons are looked up by their own ids under the root, independently of
   * radioGroup, so a button without its id fails bind even when the group is present.
   */
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbBairen;

  @NonNull
  public final RadioButton rbBaoma;

  @NonNull
  public final RadioButton rbTongCheng;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvOrder;

  /**
   * The argument order matches both the field order and the call at the end of bind. Swapping two
   * arguments of the same type, such as two of the TextViews, would compile but bind the wrong
   * views.
   */
  private FragmentPageABinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btnAuto,
      @NonNull TextView btnSearch, @NonNull EditText etSearch, @NonNull ImageView ivOrder,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbAll, @NonNull RadioButton rbBairen,
      @NonNull RadioButton rbBaoma, @NonNull RadioButton rbTongCheng,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvCity, @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.btnAuto = btnAuto;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.ivOrder = ivOrder;
    this.radioGroup = radioGroup;
    this.rbAll = rbAll;
    this.rbBairen = rbBairen;
    this.rbBaoma = rbBaoma;
    this.rbTongCheng = rbTongCheng;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvCity = tvCity;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageABinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container. buildViewBinding
    // reaches this overload by reflection through its single LayoutInflater parameter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_page_a, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageABinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss, so the error names only that id. With
    // both etSearch and tvOrder absent, the message names etSearch.
    missingId: {
      id = R.id.btnAuto;
      ShapeTextView btnAuto = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ivOrder;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbBairen;
      RadioButton rbBairen = ViewBindings.findChildViewById(rootView, id);
      if (rbBairen == null) {
        break missingId;
      }

      id = R.id.rbBaoma;
      RadioButton rbBaoma = ViewBindings.findChildViewById(rootView, id);
      if (rbBaoma == null) {
        break missingId;
      }

      id = R.id.rbTongCheng;
      RadioButton rbTongCheng = ViewBindings.findChildViewById(rootView, id);
      if (rbTongCheng == null) {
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

      // This id is tv_city, not camel case like its neighbours, so the field name tvCity does not
      // match the id's spelling.
      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root element is a LinearLayout.
      return new FragmentPageABinding((LinearLayout) rootView, btnAuto, btnSearch, etSearch,
          ivOrder, radioGroup, rbAll, rbBairen, rbBaoma, rbTongCheng, recycler, refreshLayout,
          tvCity, tvOrder);
    }
    // getResourceName yields the package:type/entry form, so the message ends with, for example,
    // id/etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
