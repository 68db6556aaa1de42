/*
 * Holds the views of the related-car layout and six variables (car, car list, click listener,
 * expanded flag, action flag and text). The constructor has the library's mapBindings walk the
 * inflated tree into a 48-slot array, using sViewsWithIds to place each id-bearing view, and
 * passes the typed views up. Each setter stores its value, sets its own bit in mDirtyFlags under
 * the object lock, notifies property observers and asks for a rebind. executeBindings only clears
 * the bits, so the variables are stored state that other code reads back.
 */
package com.cylavik.liveroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.R;
import com.cylavik.liveroom.BR;

public class LayoutLiveRelateCarViewBindingImpl extends LayoutLiveRelateCarViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
    // LinearLayout, so the ids take 1 through 47 and the array size passed to mapBindings is 48.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_layout, 1);
    sViewsWithIds.put(R.id.badge_icon, 2);
    sViewsWithIds.put(R.id.car_recycler_view, 3);
    sViewsWithIds.put(R.id.count_view, 4);
    sViewsWithIds.put(R.id.day_list_ll, 5);
    sViewsWithIds.put(R.id.day_tv, 6);
    sViewsWithIds.put(R.id.divider_top, 7);
    sViewsWithIds.put(R.id.duration_view, 8);
    sViewsWithIds.put(R.id.empty_layout, 9);
    sViewsWithIds.put(R.id.icon, 10);
    sViewsWithIds.put(R.id.icon_iv, 11);
    sViewsWithIds.put(R.id.im_icon, 12);
    sViewsWithIds.put(R.id.info_layout, 13);
    sViewsWithIds.put(R.id.iv_after_sale_item_icon, 14);
    sViewsWithIds.put(R.id.iv_bank_jump, 15);
    sViewsWithIds.put(R.id.iv_channel, 16);
    sViewsWithIds.put(R.id.iv_channel_select, 17);
    sViewsWithIds.put(R.id.iv_notice, 18);
    sViewsWithIds.put(R.id.iv_recommend, 19);
    sViewsWithIds.put(R.id.layout_main, 20);
    sViewsWithIds.put(R.id.line_left, 21);
    sViewsWithIds.put(R.id.line_right, 22);
    sViewsWithIds.put(R.id.ll_action, 23);
    sViewsWithIds.put(R.id.more_button, 24);
    sViewsWithIds.put(R.id.price_view, 25);
    sViewsWithIds.put(R.id.refresh_layout, 26);
    sViewsWithIds.put(R.id.select_time_ll, 27);
    sViewsWithIds.put(R.id.status_view, 28);
    sViewsWithIds.put(R.id.timeDes_tv, 29);
    sViewsWithIds.put(R.id.time_tv, 30);
    sViewsWithIds.put(R.id.tv, 31);
    sViewsWithIds.put(R.id.tv_after_sale_item_txt, 32);
    sViewsWithIds.put(R.id.tv_author, 33);
    sViewsWithIds.put(R.id.tv_chanel, 34);
    sViewsWithIds.put(R.id.tv_chanel_slogan, 35);
    sViewsWithIds.put(R.id.tv_channel_slogan, 36);
    sViewsWithIds.put(R.id.tv_device_bond, 37);
    sViewsWithIds.put(R.id.tv_device_mac, 38);
    sViewsWithIds.put(R.id.tv_device_name, 39);
    sViewsWithIds.put(R.id.tv_device_rssi, 40);
    sViewsWithIds.put(R.id.tv_divider, 41);
    sViewsWithIds.put(R.id.tv_each_amount, 42);
    sViewsWithIds.put(R.id.tv_interest_free, 43);
    sViewsWithIds.put(R.id.tv_item, 44);
    sViewsWithIds.put(R.id.tv_message, 45);
    sViewsWithIds.put(R.id.tv_time, 46);
    sViewsWithIds.put(R.id.tv_title, 47);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutLiveRelateCarViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the array filled by slot, and the private constructor below unpacks it.
    // The size 48 must be larger than every slot value in sViewsWithIds, or the fill goes out of
    // bounds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
  }

  private LayoutLiveRelateCarViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index is the slot paired with a view id above: bindings[3] is car_recycler_view as
    // a RecyclerView, and bindings[12] is im_icon as a SimpleDraweeView. A view of another type in
    // the layout throws ClassCastException. The leading 0 means no observable fields are watched.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (com.torsavex.awesome.socialize.view.CircleImageView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
        , (android.view.View) bindings[13]
        , (com.cylavik.im.dealersdk.widget.card.CardImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[22]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.view.View) bindings[25]
        , (android.view.View) bindings[26]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (com.cylavik.im.dealersdk.widget.card.CardTextView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[40]
        , (android.view.View) bindings[41]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[46]
        , (android.widget.TextView) bindings[47]);
    // The root sits in slot 0. Its tag is cleared once mapping is done, and setRootTag then links
    // the root view back to this binding.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks every bit dirty so the first rebind pass runs; hasPendingBindings reports true until
    // executeBindings clears the bits.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x7f sets bits 0x1 through 0x40, which covers every bit the six setters below use (0x1 for
      // car up to 0x20 for text).
      mDirtyFlags = 0x7fL;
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
    // Routes a BR variable id to its typed setter. For example, setVariable(BR.text, "A") calls
    // setText("A") and returns true. An id this layout does not declare returns false and changes
    // nothing, and a value of the wrong type throws ClassCastException at its cast.
    boolean variableSet = true;
    if (BR.car == variableId) {
      setCar((com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar) variable);
    }
    else if (BR.carList == variableId) {
      setCarList((com.oblalor.android.network.model.video.LiveRelatedCarListModel) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickListener((Object) variable);
    }
    else if (BR.expanded == variableId) {
      // The Boolean is unboxed for setExpanded(boolean), so a null value throws
      // NullPointerException here.
      setExpanded((Boolean) variable);
    }
    else if (BR.showAction == variableId) {
      setShowAction((Object) variable);
    }
    else if (BR.text == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCar(@Nullable com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar car) {
    // The field is written before notifyPropertyChanged, so observers already see the new car; bit
    // 0x1 marks it for the next rebind pass.
    this.mCar = car;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.car);
    super.requestRebind();
  }

  public void setCarList(@Nullable com.oblalor.android.network.model.video.LiveRelatedCarListModel carList) {
    // Same sequence as setCar, with bit 0x2.
    this.mCarList = carList;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.carList);
    super.requestRebind();
  }

  public void setClickListener(@Nullable Object clickListener) {
    // Bit 0x4; the listener is kept as a plain Object, so any type is accepted.
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setExpanded(boolean expanded) {
    // Bit 0x8.
    this.mExpanded = expanded;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.expanded);
    super.requestRebind();
  }

  public void setShowAction(@Nullable Object showAction) {
    // Bit 0x10; showAction is kept as an Object of any type.
    this.mShowAction = showAction;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.showAction);
    super.requestRebind();
  }

  public void setText(@Nullable String text) {
    // Bit 0x20; null is stored as is.
    this.mText = text;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered (the count passed up is 0), so there is nothing to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      // Clearing every bit here is what turns hasPendingBindings false after a rebind pass.
      mDirtyFlags = 0;
    }
  }
}
