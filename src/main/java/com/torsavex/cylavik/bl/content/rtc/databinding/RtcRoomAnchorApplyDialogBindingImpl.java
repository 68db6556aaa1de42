/*
 * Wires the dialog's agree and refuse buttons to one shared listener. The constructor builds two
 * click wrappers with ids 2 and 1, and the first binding pass attaches them. Each click comes back
 * through _internalCallbackOnClick, which reads the current onClickListener at that moment.
 * Because of that late read, setOnClickListener only stores the field and marks bit 0x1, and
 * swapping listeners needs no further view work.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;

public class RtcRoomAnchorApplyDialogBindingImpl extends RtcRoomAnchorApplyDialogBinding implements com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The message text and button panel carry no binding expression, so they are found by id into
    // slots 3 and 4; slot 1 holds refuse and slot 2 holds agree.
    sViewsWithIds.put(R.id.tv_message, 3);
    sViewsWithIds.put(R.id.two_btn_panel, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public RtcRoomAnchorApplyDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 root, 1 refuse, 2 agree, 3 message, 4 panel, in the same order the parent
    // constructor arguments are taken below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RtcRoomAnchorApplyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvAgree.setTag(null);
    this.tvRefuse.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 2);
    mCallback2 = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the only bit executeBindings tests, so the buttons get their wrappers on a
        // full refresh and not on listener changes.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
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
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.onClickListener = OnClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Example: after construction the flags are 0x2, so both buttons get their wrappers. A later
    // setOnClickListener leaves only 0x1, which skips this block and touches no view.
    if ((dirtyFlags & 0x2L) != 0) {

      this.tvAgree.setOnClickListener(mCallback3);
      this.tvRefuse.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg0) {
    // both the refuse (1) and the agree (2) button forward to the bound listener
    if (sourceId == 1 || sourceId == 2) {
      android.view.View.OnClickListener onClickListener = this.onClickListener;
      // A click made before any listener is set, or after it is cleared with null, does nothing.
      if (onClickListener != null) {
        onClickListener.onClick(callbackArg0);
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
