/*
 * Binds one driver IM row: a root LinearLayout holding two TextViews, with no includes and no
 * id-only views, so all three are found by binding tag. Setting content marks bit 0x1 and setting
 * extra marks 0x4, and each of these setters also notifies observers and requests a rebind.
 * invalidateAll marks 0x8. executeBindings takes and clears the mask, then writes content to the
 * first TextView and extra to the second, each only when its own bit or the 0x8 bit is set.
 */
package com.torsavex.beetle.mp.etl.developer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.beetle.mp.etl.developer.BR;

public class MpActivityDriverItemImBindingImpl extends MpActivityDriverItemImBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both are null because every mapped view carries a binding tag.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  private long mDirtyFlags = -1L;

  public MpActivityDriverItemImBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MpActivityDriverItemImBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observed local fields: the row watches no observable objects, so onFieldChange has no
    // cases and returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 forces both text views to be rewritten on the next pass.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // An unknown id falls through to false, telling the caller this binding has no such
      // variable.
      if (BR.content == variableId) {
        setContent((String) variable);
      }
      else if (BR.onClickListener == variableId) {
        setOnClickListener((View.OnClickListener) variable);
      }
      else if (BR.extra == variableId) {
        setExtra((String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setContent(@Nullable String Content) {
    this.mContent = Content;
    synchronized(this) {
      // Bit 0x1 selects the first text view in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.content);
    super.requestRebind();
  }
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
  }
  @Override
  public void setExtra(@Nullable String Extra) {
    this.mExtra = Extra;
    synchronized(this) {
      // Bit 0x4 selects the second text view.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.extra);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The mask is read and cleared under the lock, so a setter running meanwhile leaves its bit
      // for the next pass.
      mDirtyFlags = 0;
    }
    String content = mContent;
    String extra = mExtra;

    // 0x9 is 0x1 | 0x8; for example, after only setContent the mask is 0x1, so this branch runs
    // and the 0xc branch below does not.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, content);
    }
    // 0xc is 0x4 | 0x8, so a full invalidation or a new extra rewrites the second view, and a null
    // extra is passed along as is.
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, extra);
    }
  }
  // flag mapping
  // flag 0 (0x1L): content
  // flag 1 (0x2L): onClickListener
  // flag 2 (0x4L): extra
}
