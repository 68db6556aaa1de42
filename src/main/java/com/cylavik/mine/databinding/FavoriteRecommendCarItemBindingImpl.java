/*
 * Concrete binding for the car item that maps five views (root LinearLayout, a SimpleDraweeView
 * image and three TextViews) and tracks pending work in a dirty-flag long. setModel, or
 * setVariable with BR.model, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock, then copies imgUrl, title, subTitle
 * and price from the model into the views. No observable fields are registered, so edits inside
 * the model object show only after another setModel or invalidateAll.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.BR;

public class FavoriteRecommendCarItemBindingImpl extends FavoriteRecommendCarItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // This layout has no includes and no views fetched only by id, so mapBindings fills the five
    // slots from the bound views alone.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FavoriteRecommendCarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count, one per view cast in the private constructor, indexes 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FavoriteRecommendCarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable is registered, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each view's binding tag is cleared once mapBindings has found it.
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    // Stores this binding on the root so a later bind on the same view can return it.
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2 and schedules the first pass, so the views are
    // filled even if no model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A plain assignment drops any pending 0x1. That is harmless because executeBindings tests
      // 0x1 and 0x2 together.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Non-zero means a set or invalidate has not yet been consumed by executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false and leaves the binding unchanged. A non-model value for BR.model
    // fails the cast with ClassCastException.
    if (BR.model == variableId) {
      setModel((com.oblalor.android.network.model.owner.FavoriteRecommendItemModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.oblalor.android.network.model.owner.FavoriteRecommendItemModel Model) {
    // Setting the same model again still marks it dirty and rebinds, because there is no equality
    // check.
    this.mModel = Model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners of the model property are told first, then a pass is scheduled rather than run
    // immediately.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a setModel arriving while the views
      // are written sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so all four values come from the same model object even if setModel runs
    // concurrently.
    com.oblalor.android.network.model.owner.FavoriteRecommendItemModel model = mModel;
    java.lang.String modelImgUrl = null;
    java.lang.String modelTitle = null;
    java.lang.String modelSubTitle = null;
    java.lang.String modelPrice = null;

    // 0x3 is 0x1|0x2: model changed or a full invalidate. A null model (the second slot with a
    // single recommendation) clears the views.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        modelImgUrl = model.imgUrl;
        modelTitle = model.title;
        modelSubTitle = model.subTitle;
        modelPrice = model.price;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: with a null model all four locals stay null, so the image gets a null URI and
      // each TextView gets null text. The text adapter skips the write when the text is already
      // equal.
      this.mboundView1.setImageURI(modelImgUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelSubTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelPrice);
    }
  }
}
