/*
 * Binds the bubble layout. The constructor finds four views, wraps the two stubs in proxies tied
 * to this binding and requests a first rebind. Each executeBindings clears the dirty flag. Then,
 * for any stub already inflated with its own binding, it runs that nested binding immediately.
 */
package com.torsavex.cylavik.bls.common.databinding;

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

import com.torsavex.cylavik.bls.common.BR;
import com.torsavex.cylavik.bls.common.R;

public class LayoutBuyBubbleBindingImpl extends LayoutBuyBubbleBinding {


  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 3 come from these ids. Slot 0, the root RelativeLayout, is found by binding tag.
    sViewsWithIds.put(R.id.im_hook_ll, 1);
    sViewsWithIds.put(R.id.viewstub_im_hook_image1, 2);
    sViewsWithIds.put(R.id.viewstub_im_hook_image2, 3);
  }


  // views
              @NonNull
              private final RelativeLayout mboundView0;

      private long mDirtyFlags = -1L;

  public LayoutBuyBubbleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutBuyBubbleBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , new ViewStubProxy((ViewStub) bindings[2])
        , new ViewStubProxy((ViewStub) bindings[3])
    );

      this.mboundView0 = (RelativeLayout) bindings[0];
      this.mboundView0.setTag(null);
    // Links each proxy to this binding, so a stub inflated later has its nested binding attached
    // to this one.
    this.viewstubImHookImage1.setContainingBinding(this);
    this.viewstubImHookImage2.setContainingBinding(this);


    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // getBinding stays null until the stub is inflated and has a binding, so uninflated stubs are
    // skipped.
    if (viewstubImHookImage1.getBinding() != null) {
      executeBindingsOn(viewstubImHookImage1.getBinding());
    }
    if (viewstubImHookImage2.getBinding() != null) {
      executeBindingsOn(viewstubImHookImage2.getBinding());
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
          // 0x2 is the only bit ever set here. Any nonzero value keeps hasPendingBindings true
          // until the next pass.
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.content == variableId) {
      setContent((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the value only: no dirty bit, notification or rebind follows, and no view reads the
   * field here.
   */
  public void setContent(@Nullable String content) {
    this.content = content;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
