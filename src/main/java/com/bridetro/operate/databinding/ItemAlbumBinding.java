/*
 * Declares the three item_album views as final fields that a subclass constructor fills. The class
 * is abstract, so the static methods never construct it directly; they create or attach an
 * instance through DataBindingUtil.
 */
package com.bridetro.operate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridetro.operate.R;

/**
 * Data binding of item_album. DataBinderMapperImpl creates ItemAlbumBindingImpl for it.
 */
public abstract class ItemAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDuration;

  /**
   * localFieldCount is the number of observed fields the subclass tracks; ItemAlbumBindingImpl
   * passes 0.
   */
  protected ItemAlbumBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView iv, ImageView ivSelect, TextView tvDuration) {
    super(bindingComponent, root, localFieldCount);
    this.iv = iv;
    this.ivSelect = ivSelect;
    this.tvDuration = tvDuration;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed straight through, so unlike the view bindings the attach decision is
    // left to the inflater.
    return DataBindingUtil.inflate(inflater, R.layout.item_album, root, attachToRoot);
  }

  public static ItemAlbumBinding bind(@NonNull View view) {
    // Throws unless view is the root of item_album, tagged "layout/item_album_0".
    return (ItemAlbumBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_album);
  }
}
