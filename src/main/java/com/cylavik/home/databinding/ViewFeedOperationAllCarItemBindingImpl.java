/*
 * Concrete all-car item binding. Its four views are the root LinearLayout, the car image and two
 * text views, and they fill slots 0 to 3 without any id map. setCarInfo and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings copies and clears the flags under the lock,
 * then writes the car icon, title and HTML price into the image and text views.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.BR;
import com.cylavik.home.entry.FeedOperationData;

public class ViewFeedOperationAllCarItemBindingImpl extends ViewFeedOperationAllCarItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There is no id map: each of the four slots is a bound view or the root.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;

  public ViewFeedOperationAllCarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewFeedOperationAllCarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SimpleDraweeView) bindings[1]
        , (LinearLayout) bindings[0]
        );
    this.carIv.setTag(null);
    this.carLl.setTag(null);
    // The TextViews in slots 2 and 3 have no public field; slot 2 receives the title and slot 3
    // the price in executeBindings.
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit and setCarInfo uses 0x1; executeBindings tests both through
        // the mask 0x3.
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
    if (BR.carInfo == variableId) {
      // A value of another type throws ClassCastException; null is accepted and bound as empty
      // data.
      setCarInfo((FeedOperationData.OperationCarInfo) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCarInfo(@Nullable FeedOperationData.OperationCarInfo CarInfo) {
    this.mCarInfo = CarInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.carInfo);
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
        // Clearing inside the lock means a setCarInfo arriving mid-pass sets its bit again for the
        // next pass.
        mDirtyFlags = 0;
    }
    FeedOperationData.OperationCarInfo carInfo = mCarInfo;
    java.lang.String carInfoIcon = null;
    java.lang.String carInfoHtmlPrice = null;
    java.lang.String carInfoTitle = null;

    // Example: after setCarInfo the flags are 0x1, and 0x1 & 0x3 = 0x1; after invalidateAll, 0x2 &
    // 0x3 = 0x2; either case reads the item.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null carInfo, all three strings stay null and are still written to the views.
        if (carInfo != null) {
          // read carInfo.icon
          carInfoIcon = carInfo.getIcon();
          // read carInfo.htmlPrice
          carInfoHtmlPrice = carInfo.getHtmlPrice();
          // read carInfo.title
          carInfoTitle = carInfo.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      DraweeViewBindingAdapter.bindSrcWithCarId(this.carIv, carInfoIcon, 0, null, null);
      TextViewBindingAdapter.setText(this.mboundView2, carInfoTitle);
      // The price goes through the project's own TextViewBindingAdapter, imported in place of the
      // androidx adapter.
      TextViewBindingAdapter.setText(this.mboundView3, carInfoHtmlPrice);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
