/*
 * Connects the link share layout's views to the binding by position, the same way as the layout
 * without a link but with two more slots. A static id table gives each view a slot, mapBindings
 * fills an array of that size, and the constructor casts each slot to its field type. The layout
 * has no variables and no observed fields, so the only state is a dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package com.torsavex.beetle.mp.bsl.socialize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.bsl.socialize.R;

/**
 * Fills the views of R.layout.mp_share_dialog_with_link_layout; the layout binds no variables.
 */
public class MpShareDialogWithLinkLayoutBindingImpl extends MpShareDialogWithLinkLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no <include> entries to bind.
    sIncludes = null;
    // Maps view id to slot, with slot 0 for the root FrameLayout. ll_share_link at 6 and
    // tv_share_cancle at 8 push the later ids two slots above the layout without a link; for
    // example, tv_time is 38 here and 36 there.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_author, 1);
    sViewsWithIds.put(R.id.tv_message, 2);
    sViewsWithIds.put(R.id.iv_notice, 3);
    sViewsWithIds.put(R.id.ll_share_wechat, 4);
    sViewsWithIds.put(R.id.ll_share_friends_circle, 5);
    sViewsWithIds.put(R.id.ll_share_link, 6);
    sViewsWithIds.put(R.id.share_close, 7);
    sViewsWithIds.put(R.id.tv_share_cancle, 8);
    sViewsWithIds.put(R.id.tv_device_name, 9);
    sViewsWithIds.put(R.id.tv_device_mac, 10);
    sViewsWithIds.put(R.id.tv_device_bond, 11);
    sViewsWithIds.put(R.id.tv_device_rssi, 12);
    sViewsWithIds.put(R.id.iv_channel, 13);
    sViewsWithIds.put(R.id.iv_recommend, 14);
    sViewsWithIds.put(R.id.iv_bank_jump, 15);
    sViewsWithIds.put(R.id.tv_chanel, 16);
    sViewsWithIds.put(R.id.tv_channel_slogan, 17);
    sViewsWithIds.put(R.id.iv_channel_select, 18);
    sViewsWithIds.put(R.id.tv_chanel_slogan, 19);
    sViewsWithIds.put(R.id.tv_each_amount, 20);
    sViewsWithIds.put(R.id.tv_interest_free, 21);
    sViewsWithIds.put(R.id.tv_item, 22);
    sViewsWithIds.put(R.id.icon, 23);
    sViewsWithIds.put(R.id.tv, 24);
    sViewsWithIds.put(R.id.ll_action, 25);
    sViewsWithIds.put(R.id.time_tv, 26);
    sViewsWithIds.put(R.id.timeDes_tv, 27);
    sViewsWithIds.put(R.id.select_time_ll, 28);
    sViewsWithIds.put(R.id.tv_title, 29);
    sViewsWithIds.put(R.id.im_icon, 30);
    sViewsWithIds.put(R.id.layout_main, 31);
    sViewsWithIds.put(R.id.tv_divider, 32);
    sViewsWithIds.put(R.id.day_tv, 33);
    sViewsWithIds.put(R.id.icon_iv, 34);
    sViewsWithIds.put(R.id.day_list_ll, 35);
    sViewsWithIds.put(R.id.iv_after_sale_item_icon, 36);
    sViewsWithIds.put(R.id.tv_after_sale_item_txt, 37);
    sViewsWithIds.put(R.id.tv_time, 38);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * -1 sets every bit until the constructor's invalidateAll replaces it with 0x1.
   */
  private long mDirtyFlags = -1;

  public MpShareDialogWithLinkLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 39 slots: the root plus the 38 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }

  private MpShareDialogWithLinkLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No fields are observed. Slots 1 to 38 go to the constructor arguments in order, so slot 6
    // becomes llShareLink and slot 8 becomes tvShareCancle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (com.torsavex.awesome.socialize.view.CircleImageView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[30]
        , (android.widget.LinearLayout) bindings[31]
        , (android.view.View) bindings[32]
        , (android.view.View) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.RelativeLayout) bindings[35]
        , (com.cylavik.im.dealersdk.widget.card.CardImageView) bindings[36]
        , (com.cylavik.im.dealersdk.widget.card.CardTextView) bindings[37]
        , (android.widget.TextView) bindings[38]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root view's tag; setRootTag then stores this binding on the root so that later
    // bind calls on that view can return it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty so that a first pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Asks the library to run executeBindings later rather than binding now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the same lock that invalidateAll and executeBindings write under.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // A pass has no expressions to apply; it only resets the flag so that hasPendingBindings turns
    // false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
