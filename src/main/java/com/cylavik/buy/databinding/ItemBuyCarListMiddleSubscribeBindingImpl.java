/*
 * Drives the subscribe button from one boolean through dirty bits: 0x1 marks that setSubscribed
 * ran and 0x2 marks a full invalidation. executeBindings copies and clears the bits under the
 * instance lock, then sets the button's background drawable and text whenever either bit was set.
 * The constructor calls invalidateAll, so the first pass always binds, even if setSubscribed is
 * never called, using the default false.
 */
package com.cylavik.buy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylavik.buy.BR;
import com.cylavik.buy.R;

public class ItemBuyCarListMiddleSubscribeBindingImpl extends ItemBuyCarListMiddleSubscribeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null; 

  private long mDirtyFlags = -1L;
  private final LinearLayout mboundView0;
  public ItemBuyCarListMiddleSubscribeBindingImpl(DataBindingComponent bindingComponent,
                                                  View root) {
    // The count 2 covers the root LinearLayout at index 0 and the button at index 1, the two slots
    // the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemBuyCarListMiddleSubscribeBindingImpl(DataBindingComponent bindingComponent,
                                                   View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subscribeButton.setTag(null);
    setRootTag(root);

    invalidateAll();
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
  public boolean setVariable(int variableId, Object variable)  {
    // Returns false for ids other than BR.subscribed; a null value throws NullPointerException
    // when the Boolean is unboxed.
    boolean variableSet = true;
    if (BR.subscribed == variableId) {
      setSubscribed((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubscribed(boolean Subscribed) {
    this.mSubscribed = Subscribed;
    synchronized(this) {
      // OR-ing keeps bit 0x2 if a full invalidation is still pending, so the next pass still
      // rebinds everything.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.subscribed);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a setSubscribed that arrives during the binding
    // pass marks the bits again and triggers another pass, instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean subscribed = mSubscribed;
    java.lang.String subscribeButtonText = null;
    Drawable subscribeButtonBackground = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if ((dirtyFlags & 0x3L) != 0) {
        if(subscribed) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
        }
      }

        subscribeButtonBackground = getDrawableFromResource(subscribeButton, subscribed ?
            R.drawable.default_corner_button_subscribe_click :
            R.drawable.default_corner_button_subscribe_no_click);
        subscribeButtonText = subscribed ?
            subscribeButton.getResources().getString(R.string.one_subscribtion) :
            subscribeButton.getResources().getString(R.string.subscribed);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.subscribeButton, subscribeButtonBackground);
      TextViewBindingAdapter.setText(this.subscribeButton, subscribeButtonText);
    }
  }


}
