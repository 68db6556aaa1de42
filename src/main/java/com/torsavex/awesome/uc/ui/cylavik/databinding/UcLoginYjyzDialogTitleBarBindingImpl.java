/*
 * Wires the dialog title bar's close view to a replaceable click handler. The constructor locates
 * the views, then invalidateAll sets bit 0x2 and schedules a pass in which executeBindings
 * attaches mCallback1 to close. Clicks arrive at _internalCallbackOnClick, which forwards them to
 * whatever clickListener holds at that moment. No observable fields are registered.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torsavex.awesome.uc.ui.cylavik.BR;
import com.torsavex.awesome.uc.ui.cylavik.R;
import com.torsavex.awesome.uc.ui.cylavik.generated.callback.OnClickListener;

/**
 * LayoutBinderImpl
 */
public class UcLoginYjyzDialogTitleBarBindingImpl extends UcLoginYjyzDialogTitleBarBinding implements OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  @NonNull
  private final FrameLayout rootLayout;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  private long mDirtyFlags = -1L;

  static {
    // Only title is found by its id, at index 2; index 0 is the root FrameLayout and index 1 is
    // close.
    viewIdMap.put(R.id.title, 2);
  }

  public UcLoginYjyzDialogTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  private UcLoginYjyzDialogTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable slots, matching onFieldChange, which reports every change as unhandled.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
    );
    this.close.setTag(null);
    // The root FrameLayout is kept privately so its tag can be cleared; it is not one of the
    // public view fields.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only a full invalidation sets 0x2, so the callback is attached once; the 0x1 that
    // setOnClickListener raises is not tested here, because the callback reads clickListener on
    // every click.
    if ((dirtyFlags & 0x2L) != 0) {

      this.close.setOnClickListener(mCallback1);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (BR.onClickListener == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      // Any variable id other than BR.onClickListener returns false and changes nothing.
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Stores the handler, raises bit 0x1 and requests a rebind; the next click picks up the new
   * value through _internalCallbackOnClick.
   */
  public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
    this.clickListener = onClickListener;
    synchronized(this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  /**
   * sourceId is not examined because mCallback1 is the only callback; a null clickListener makes
   * the click a no-op.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
    // localize variables for thread safety
    // onClickListener
    android.view.View.OnClickListener onClickListener = this.clickListener;

    boolean androidDatabindingViewDataBindingJavaLangObjectNullOnClickListener = false;


    androidDatabindingViewDataBindingJavaLangObjectNullOnClickListener = (onClickListener) != (null);
    if (androidDatabindingViewDataBindingJavaLangObjectNullOnClickListener) {
      onClickListener.onClick(view);
    }
  }

  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
