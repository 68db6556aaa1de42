/*
 * Concrete binding for list_top_ad_layout that finds its views by id once, then tracks changes to
 * its two variables in a bitmask. A setter stores the value, sets that variable's bit, notifies
 * property listeners and schedules a rebind. executeBindings only clears the mask, because no view
 * in this layout reads the variables. hasPendingBindings reports true from any setter or
 * invalidateAll until the next executeBindings.
 */
package com.cylavik.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.R;
import com.cylavik.buy.BR;

public class ListTopAdLayoutBindingImpl extends ListTopAdLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the root,
    // so the ids take slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_close_iv, 1);
    sViewsWithIds.put(R.id.ad_container, 2);
    sViewsWithIds.put(R.id.ceilingIv, 3);
    sViewsWithIds.put(R.id.close_button, 4);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ListTopAdLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 5 slots: the root in slot 0 plus the four id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListTopAdLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable objects are watched, which is why onFieldChange always
    // returns false. The root in bindings[0] becomes fixTopRl.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]);
    // Clears the tag the root carried from the layout, then setRootTag stores this binding on the
    // root, so lookups of that view return this object.
    this.fixTopRl.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first scheduled pass runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7 covers bit 0x1 (clickListener), bit 0x2 (imageUrl) and bit 0x4, which no setter uses,
      // so only this call sets it.
      mDirtyFlags = 0x7L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending. The read sits under the same lock the setters use.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id other than the two variables, so a caller can tell that the layout
    // does not declare it.
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
      setClickListener((Object) variable);
    }
    else if (BR.imageUrl == variableId) {
      setImageUrl((Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable Object clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      // OR keeps bits already pending. For example, a mask of 0x2 becomes 0x3 here, and after
      // executeBindings resets it to 0, this call leaves 0x1.
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear the change before the rebind is scheduled. The rebind itself runs later, not
    // inside this call.
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setImageUrl(@Nullable Object imageUrl) {
    this.mImageUrl = imageUrl;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.imageUrl);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      // Resetting to 0 is all a rebind does here. After it, hasPendingBindings returns false until
      // another setter or invalidateAll runs.
      mDirtyFlags = 0;
    }
  }
}
