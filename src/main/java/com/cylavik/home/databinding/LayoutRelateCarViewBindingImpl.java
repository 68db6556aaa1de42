/*
 * Holds the views of a layout whose root LinearLayout contains 35 id-tagged child views and binds
 * no expressions. A static table maps each view id to a slot. The public constructor has
 * mapBindings fill a 36-slot array from the inflated tree; the private constructor passes slots 1
 * to 35 to the LayoutRelateCarViewBinding constructor and keeps slot 0 as the root. A dirty-flag
 * long, read and written under the instance lock, drives rebinding: invalidateAll sets it and asks
 * for a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class LayoutRelateCarViewBindingImpl extends LayoutRelateCarViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts are resolved while the views are mapped, so each slot comes from this
    // layout's own tree.
    sIncludes = null;
    // Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the root,
    // and each slot here must match the index cast in the private constructor: R.id.tv_title maps
    // to 35, so bindings[35] becomes the last constructor argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.day_list_ll, 1);
    sViewsWithIds.put(R.id.day_tv, 2);
    sViewsWithIds.put(R.id.icon, 3);
    sViewsWithIds.put(R.id.icon_iv, 4);
    sViewsWithIds.put(R.id.im_icon, 5);
    sViewsWithIds.put(R.id.iv_after_sale_item_icon, 6);
    sViewsWithIds.put(R.id.iv_bank_jump, 7);
    sViewsWithIds.put(R.id.iv_channel, 8);
    sViewsWithIds.put(R.id.iv_channel_select, 9);
    sViewsWithIds.put(R.id.iv_notice, 10);
    sViewsWithIds.put(R.id.iv_recommend, 11);
    sViewsWithIds.put(R.id.iv_relate_close, 12);
    sViewsWithIds.put(R.id.layout_main, 13);
    sViewsWithIds.put(R.id.ll_action, 14);
    sViewsWithIds.put(R.id.relate_car_list, 15);
    sViewsWithIds.put(R.id.select_time_ll, 16);
    sViewsWithIds.put(R.id.timeDes_tv, 17);
    sViewsWithIds.put(R.id.time_tv, 18);
    sViewsWithIds.put(R.id.tv, 19);
    sViewsWithIds.put(R.id.tv_after_sale_item_txt, 20);
    sViewsWithIds.put(R.id.tv_author, 21);
    sViewsWithIds.put(R.id.tv_chanel, 22);
    sViewsWithIds.put(R.id.tv_chanel_slogan, 23);
    sViewsWithIds.put(R.id.tv_channel_slogan, 24);
    sViewsWithIds.put(R.id.tv_device_bond, 25);
    sViewsWithIds.put(R.id.tv_device_mac, 26);
    sViewsWithIds.put(R.id.tv_device_name, 27);
    sViewsWithIds.put(R.id.tv_device_rssi, 28);
    sViewsWithIds.put(R.id.tv_divider, 29);
    sViewsWithIds.put(R.id.tv_each_amount, 30);
    sViewsWithIds.put(R.id.tv_interest_free, 31);
    sViewsWithIds.put(R.id.tv_item, 32);
    sViewsWithIds.put(R.id.tv_message, 33);
    sViewsWithIds.put(R.id.tv_time, 34);
    sViewsWithIds.put(R.id.tv_title, 35);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * The array size of 36 is the highest slot, 35, plus one for the root at slot 0. If a view is
   * added to the table without growing this number, its slot falls outside the array.
   */
  public LayoutRelateCarViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }

  /**
   * The local field count of 0 means no observable fields are watched, which is why onFieldChange
   * has nothing to handle. The casts are in slot order, and that order must match the parent
   * constructor's parameter order.
   */
  private LayoutRelateCarViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.view.View) bindings[2]
        , (com.torsavex.awesome.socialize.view.CircleImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
        , (com.cylavik.im.dealersdk.widget.card.CardImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.view.View) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (com.cylavik.im.dealersdk.widget.card.CardTextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.view.View) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]);
    // The root sits in slot 0. Clearing its tag removes the marker the binding framework used to
    // find it during mapping.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag links this binding to the root view so it can be found from that view.
    // invalidateAll runs last so the first rebind sees every field assigned.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the single dirty bit under the lock and then schedules executeBindings through
   * requestRebind. One bit is enough because nothing finer is tracked.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from the constructor's invalidateAll until executeBindings clears the flags. The
   * flags are read under the same lock the writers use.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true for any id and value without storing anything.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Returning false means no observed field change ever leads to a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the flags, so hasPendingBindings turns false; no view is changed.
   */
  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
