/*
 * Fills the three item_album fields by walking the row once. mapBindings places each view into an
 * array slot: the root at 0 and the views listed in sViewsWithIds at 1 to 3. The constructor then
 * casts the slots into the fields. A single dirty bit schedules one rebind, and that rebind only
 * clears the bit.
 */
package com.bridetro.operate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bridetro.operate.R;

/**
 * item_album declares no variables or expressions, so this only maps its views; nothing is bound.
 */
public class ItemAlbumBindingImpl extends ItemAlbumBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its array slot; the slot numbers must stay below the count of 4 passed to
   * mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv, 1);
    sViewsWithIds.put(R.id.iv_select, 2);
    sViewsWithIds.put(R.id.tv_duration, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2],
        (TextView) bindings[3]);
    // bindings[0] is the root, found by its "layout/item_album_0" tag; the tag is replaced by the
    // binding itself.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks a pending rebind, and 0x1 is the only bit this binding sets.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused, so setting a variable on this row has no effect.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing to bind; only the pending flag is cleared.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
