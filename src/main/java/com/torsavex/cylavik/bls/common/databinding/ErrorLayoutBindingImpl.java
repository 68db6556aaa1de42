/*
 * Binds the error panel layout. The constructor finds the four views, clears their binding tags,
 * creates one click callback and schedules a first rebind. Setting a listener only updates a
 * field. The refresh button receives a single fixed callback once, on full invalidation, and that
 * callback reads the field on every click. Dirty bits in mDirtyFlags, guarded by the instance
 * lock, record changes between setters and executeBindings, which snapshots and clears them.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.BR;
import com.torsavex.cylavik.bls.common.R;
import com.torsavex.cylavik.bls.common.generated.callback.OnClickListener;

public class ErrorLayoutBindingImpl extends ErrorLayoutBinding implements OnClickListener.Listener {


  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_load_failed, 2);
    sViewsWithIds.put(R.id.tv_no_data_one, 3);
  }


  /**
   * Bit 0x1 marks a listener change and 0x2 a full invalidation. Starting at -1 sets every bit,
   * though the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  @Nullable
  private final View.OnClickListener mCallback2;

  public ErrorLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reads the field at click time, so a listener set after binding takes effect without a
    // rebind. With no listener, the click is ignored.
    final android.view.View.OnClickListener listener = onClickListener;
    final boolean onClickListenerJavaLangObjectNull = (listener) != (null);
    if (onClickListenerJavaLangObjectNull) {
      listener.onClick(callbackArg_0);
    }
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

      // Only full invalidation attaches the callback. A listener change (0x1) alone needs no view
      // update, because the callback forwards to the current field.
      if ((dirtyFlags & 0x2L) != 0) {
        this.refreshButton.setOnClickListener(mCallback2);
      }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.onClickListener == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  private ErrorLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slot 0 is the root panel and slot 1 the refresh button, both found by binding tag. Slots 2
    // and 3 come from the id map.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
    );

    this.llError.setTag(null);
    this.refreshButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 1);
    invalidateAll();
  }

}
