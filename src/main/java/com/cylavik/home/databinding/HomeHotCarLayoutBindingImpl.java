/*
 * Backs HomeHotCarLayoutBinding by mapping three id-tagged views under a LinearLayout root and
 * implementing the item and title setters. It records which setters have run since the last pass
 * in a dirty-flag word. A setter stores its value, ORs in its own bit, fires a property change for
 * its BR id and requests a rebind, and setVariable routes a BR id to the matching setter.
 * executeBindings clears every bit and writes nothing to the views.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.BR;

public class HomeHotCarLayoutBindingImpl extends HomeHotCarLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // image goes to slot 1, recycler_view to slot 2 and tag_title_view to slot 3; slot 0 is kept
    // for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.tag_title_view, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HomeHotCarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4 is the root plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HomeHotCarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's order image, recyclerView, tagTitleView, and a view
    // of another type under one of these ids throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.view.View) bindings[3]);
    // The layout root must be a LinearLayout for this cast.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7 sets the item bit 0x1, the title bit 0x2 and a third bit 0x4 that neither setter
      // touches, marking everything dirty.
      mDirtyFlags = 0x7L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Worked case: setVariable(BR.title, "Hot") calls setTitle and returns true. An id other than
    // BR.item or BR.title changes nothing and returns false. A value of the wrong type for its id
    // throws ClassCastException at the cast.
    if (BR.item == variableId) {
      setItem((com.oblalor.android.network.model.home.SearchRecommendModel.HotCarItem) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.oblalor.android.network.model.home.SearchRecommendModel.HotCarItem item) {
    // The field write happens outside the lock; only the flag update is synchronized with
    // executeBindings.
    this.mItem = item;
    synchronized (this) {
      // If setTitle also runs before the next pass, the flags become 0x1 | 0x2 = 0x3, and one
      // executeBindings call clears both bits.
      mDirtyFlags |= 0x1L;
    }
    // Observers registered for BR.item are notified before the rebind is requested.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      // Bit 0x2 belongs to the title, so it can be set independently of the item bit 0x1.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With local field count 0 no observable field is registered, so this returns false and never
    // requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      // Clears all three bits at once, so hasPendingBindings is false until a setter or
      // invalidateAll sets one again.
      mDirtyFlags = 0;
    }
  }
}
