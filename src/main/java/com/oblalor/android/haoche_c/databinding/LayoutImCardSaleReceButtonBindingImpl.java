/*
 * Fills the receive-button card binding. mapBindings walks the layout into a twenty-two-slot
 * array; slots 1 to 21 go to the parent in order, and slot 0, the root LinearLayout, is kept here.
 * Each of the three setters stores its variable and ORs one bit into the dirty word (0x1 for the
 * listener, 0x2 for the image URL, 0x4 for the text). It then notifies observers of that property
 * and requests a rebind. setVariable dispatches by BR id to those setters. executeBindings only
 * clears the dirty word, so hasPendingBindings turns false after a pass without any view changing.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.BR;

public class LayoutImCardSaleReceButtonBindingImpl extends LayoutImCardSaleReceButtonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to the slot its view occupies in the bindings array; slot 0 is the root, and
    // the numbers must follow the cast order below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bar_sending, 1);
    sViewsWithIds.put(R.id.ding_loading_layout, 2);
    sViewsWithIds.put(R.id.forward_icon, 3);
    sViewsWithIds.put(R.id.iv_ding_btn, 4);
    sViewsWithIds.put(R.id.iv_qa_exchange, 5);
    sViewsWithIds.put(R.id.iv_send_state, 6);
    sViewsWithIds.put(R.id.iv_title_pic, 7);
    sViewsWithIds.put(R.id.layout_func_area, 8);
    sViewsWithIds.put(R.id.recycler_view_qa, 9);
    sViewsWithIds.put(R.id.tv_portrait, 10);
    sViewsWithIds.put(R.id.tv_qa_exchange, 11);
    sViewsWithIds.put(R.id.tv_receipt_at_read_status, 12);
    sViewsWithIds.put(R.id.tv_receipt_read_status, 13);
    sViewsWithIds.put(R.id.tv_role_label, 14);
    sViewsWithIds.put(R.id.tv_sendtime, 15);
    sViewsWithIds.put(R.id.tv_title_label, 16);
    sViewsWithIds.put(R.id.tv_title_role_exchange, 17);
    sViewsWithIds.put(R.id.tv_username, 18);
    sViewsWithIds.put(R.id.work_state_img, 19);
    sViewsWithIds.put(R.id.work_state_layout, 20);
    sViewsWithIds.put(R.id.work_state_tv, 21);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutImCardSaleReceButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 slots: the root plus the 21 ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private LayoutImCardSaleReceButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout; a mismatch throws ClassCastException while
    // the binding is being built.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[1]
        , (com.cylavik.im.ui.base.widget.LoadingImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.cylavik.im.dealersdk.widget.PendantAvatarView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.TextView) bindings[21]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks every bit so the first rebind pass runs once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0xf covers the three variable bits plus 0x8, which only this method sets. For example,
      // after invalidateAll a call to setText leaves 0xf | 0x4 = 0xf.
      mDirtyFlags = 0xfL;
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
    // Matches the id against the BR constants in turn; for example, BR.text with the value "Hi"
    // calls setText("Hi") and returns true. An unknown id returns false and stores nothing.
    if (BR.clickListener == variableId) {
      // A null listener passes the cast; a value of another type throws ClassCastException.
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.imageUrl == variableId) {
      // A cast to Object never fails, so any value, null included, is stored.
      setImageUrl((Object) variable);
    }
    else if (BR.text == variableId) {
      setText((Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      // The lock is shared with hasPendingBindings and executeBindings, so this OR cannot
      // interleave with their reads or clears.
      mDirtyFlags |= 0x1L;
    }
    // Observers registered on this binding for BR.clickListener are told before the rebind is
    // requested.
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setImageUrl(@Nullable Object imageUrl) {
    this.mImageUrl = imageUrl;
    synchronized (this) {
      // For example, with the flags at 0 after a pass, this leaves 0x2, so hasPendingBindings
      // turns true until the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.imageUrl);
    super.requestRebind();
  }

  public void setText(@Nullable Object text) {
    this.mText = text;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is tracked and no change is ever
    // reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      // Clearing the word ends the pending state; none of the 21 views is written.
      mDirtyFlags = 0;
    }
  }
}
