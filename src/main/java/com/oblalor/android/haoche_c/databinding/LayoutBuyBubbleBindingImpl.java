/*
 * Builds the bubble binding from an inflated tree. mapBindings fills a four-slot array, slot 1
 * becomes the LinearLayout row, and slots 2 and 3 are wrapped as ViewStubProxy objects linked back
 * to this binding. The content variable is accepted through setVariable and setContent but drives
 * no view, so executeBindings only clears the dirty flags and passes the call on to whichever stub
 * bindings exist. The constructor calls invalidateAll, so a new binding reports pending work until
 * its first executeBindings.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;

public class LayoutBuyBubbleBindingImpl extends LayoutBuyBubbleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the tagged root; slots 1 to 3 come from these ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.im_hook_ll, 1);
    sViewsWithIds.put(R.id.viewstub_im_hook_image1, 2);
    sViewsWithIds.put(R.id.viewstub_im_hook_image2, 3);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutBuyBubbleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutBuyBubbleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , new ViewStubProxy((ViewStub) bindings[2])
        , new ViewStubProxy((ViewStub) bindings[3])
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links each proxy to this binding before either stub is inflated, so a stub inflated later
    // has its containing binding set.
    this.imHookImage1Stub.setContainingBinding(this);
    this.imHookImage2Stub.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value makes hasPendingBindings return true until executeBindings resets the
      // flags to 0.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the content id is accepted; any other id returns false and stores nothing.
    if (BR.content == variableId) {
      setContent((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the value: no view of this layout reads content.
   */
  @Override
  public void setContent(@Nullable String content) {
    this.mContent = content;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // A stub has a binding only once inflated.
    if (imHookImage1Stub.getBinding() != null) {
      // Runs the inflated stub's pending bindings as part of this binding's pass. The two stubs
      // are checked separately because either one may be inflated without the other.
      executeBindingsOn(imHookImage1Stub.getBinding());
    }
    if (imHookImage2Stub.getBinding() != null) {
      executeBindingsOn(imHookImage2Stub.getBinding());
    }
  }
}
