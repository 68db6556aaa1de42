/*
 * Connects the share dialog layout's views to the binding by position. A static table maps each
 * view id to a slot, mapBindings fills an array in that order, and the constructor casts each slot
 * to its field type. The layout has no variables or observed fields, so the only state is a dirty
 * flag that invalidateAll sets and executeBindings clears, and a rebind pass changes no view.
 */
package com.torsavex.beetle.mp.bsl.socialize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.bsl.socialize.R;

/**
 * Fills the views of R.layout.mp_share_dialog_layout_new; the layout binds no variables.
 */
public class MpShareDialogLayoutNewBindingImpl extends MpShareDialogLayoutNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No <include> layouts are bound, so there is no included-layout table.
    sIncludes = null;
    // Keys are view ids and values are slots in the bindings array. Slot 0 is left for the root
    // FrameLayout, so the ids take slots 1 to 36.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_author, 1);
    sViewsWithIds.put(R.id.tv_message, 2);
    sViewsWithIds.put(R.id.iv_notice, 3);
    sViewsWithIds.put(R.id.ll_share_wechat, 4);
    sViewsWithIds.put(R.id.ll_share_friends_circle, 5);
    sViewsWithIds.put(R.id.share_close, 6);
    sViewsWithIds.put(R.id.tv_device_name, 7);
    sViewsWithIds.put(R.id.tv_device_mac, 8);
    sViewsWithIds.put(R.id.tv_device_bond, 9);
    sViewsWithIds.put(R.id.tv_device_rssi, 10);
    sViewsWithIds.put(R.id.iv_channel, 11);
    sViewsWithIds.put(R.id.iv_recommend, 12);
    sViewsWithIds.put(R.id.iv_bank_jump, 13);
    sViewsWithIds.put(R.id.tv_chanel, 14);
    sViewsWithIds.put(R.id.tv_channel_slogan, 15);
    sViewsWithIds.put(R.id.iv_channel_select, 16);
    sViewsWithIds.put(R.id.tv_chanel_slogan, 17);
    sViewsWithIds.put(R.id.tv_each_amount, 18);
    sViewsWithIds.put(R.id.tv_interest_free, 19);
    sViewsWithIds.put(R.id.tv_item, 20);
    sViewsWithIds.put(R.id.icon, 21);
    sViewsWithIds.put(R.id.tv, 22);
    sViewsWithIds.put(R.id.ll_action, 23);
    sViewsWithIds.put(R.id.time_tv, 24);
    sViewsWithIds.put(R.id.timeDes_tv, 25);
    sViewsWithIds.put(R.id.select_time_ll, 26);
    sViewsWithIds.put(R.id.tv_title, 27);
    sViewsWithIds.put(R.id.im_icon, 28);
    sViewsWithIds.put(R.id.layout_main, 29);
    sViewsWithIds.put(R.id.tv_divider, 30);
    sViewsWithIds.put(R.id.day_tv, 31);
    sViewsWithIds.put(R.id.icon_iv, 32);
    sViewsWithIds.put(R.id.day_list_ll, 33);
    sViewsWithIds.put(R.id.iv_after_sale_item_icon, 34);
    sViewsWithIds.put(R.id.tv_after_sale_item_txt, 35);
    sViewsWithIds.put(R.id.tv_time, 36);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Starts at -1, with all bits set, and stays so until the constructor's invalidateAll narrows it
   * to the single bit 0x1.
   */
  private long mDirtyFlags = -1;

  public MpShareDialogLayoutNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 37 slots: the root in slot 0 plus the 36 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }

  private MpShareDialogLayoutNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are observed. Each slot goes to the constructor argument of the same rank;
    // for example, slot 21 becomes the CircleImageView icon.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (com.torsavex.awesome.socialize.view.CircleImageView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[28]
        , (android.widget.LinearLayout) bindings[29]
        , (android.view.View) bindings[30]
        , (android.view.View) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.RelativeLayout) bindings[33]
        , (com.cylavik.im.dealersdk.widget.card.CardImageView) bindings[34]
        , (com.cylavik.im.dealersdk.widget.card.CardTextView) bindings[35]
        , (android.widget.TextView) bindings[36]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Drops whatever tag the root view carried; setRootTag then records this binding on the root
    // so that later bind calls on that view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Synchronized because invalidateAll may be called from any thread while a pass clears the
    // flag.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings runs, since only it resets the flag to 0.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id because the layout declares no variables to set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so a pass only clears the dirty flag, which lets
    // hasPendingBindings report false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
