/*
 * Binds one browsed-car row to a car model, a collapsed flag and an observable favorite flag. Each
 * setter sets its own bit (0x1 favorite, 0x2 car, 0x4 collapsed) and requests a rebind, and 0x8
 * means invalidate all. executeBindings copies the bits under a lock and computes three groups of
 * values, each guarded by a mask: 0xa (car) for images and texts, 0xc (collapsed) for the divider,
 * and 0xb or 0x9 (favorite, with car) for icon visibility. Bits from 0x10 up are set on the local
 * copy only, to carry a branch result forward; of these only 0x400 is read again.
 */
package com.cylavik.mine.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.framework.core.service.BrowseService;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class BrowseRecordCarItemBindingImpl extends BrowseRecordCarItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only tv_brand is found by id, into slot 10; the other slots come from binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_brand, 10);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final View mboundView3;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final TextView mboundView7;

  public BrowseRecordCarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: 0 the root, 1 to 9 bound views, 10 the brand text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private BrowseRecordCarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, used by the observable favorite flag as local id 0.
    super(bindingComponent, root, 1
        , (SimpleDraweeView) bindings[2]
        , (ImageView) bindings[8]
        , (ImageView) bindings[1]
        , (SimpleDraweeView) bindings[4]
        , (TextView) bindings[10]
        , (View) bindings[9]
        );
    this.carImage.setTag(null);
    this.favoriteIcon.setTag(null);
    this.unfavoriteIcon.setTag(null);
    this.statusImage.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (View) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone is enough: every mask in executeBindings (0xa, 0xc, 0xb, 0x9) includes it.
        mDirtyFlags = 0x8L;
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
    if (BR.model == variableId) {
      setCar((BrowseService.BrowseCarModel) variable);
    }
    else if (BR.collapsed == variableId) {
      // Unboxes the value, so the variable must be a Boolean.
      setCollapsed((Boolean) variable);
    }
    else if (BR.editMode == variableId) {
      setFavorite((ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCar(@Nullable BrowseService.BrowseCarModel Car) {
    this.car = Car;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Override
  public void setCollapsed(boolean Collapsed) {
    this.collapsed = Collapsed;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.collapsed);
    super.requestRebind();
  }
  @Override
  public void setFavorite(@Nullable ObservableBoolean Favorite) {
    // Switches the observation in slot 0 to the new observable, so later changes to it call
    // onFieldChange with local id 0.
    updateRegistration(0, Favorite);
    this.favorite = Favorite;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies under BR.editMode, the same id setVariable maps to this flag.
    notifyPropertyChanged(BR.editMode);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFavorite((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFavorite(ObservableBoolean Favorite, int fieldId) {
    // A change of the observable's value arrives as BR._all and sets bit 0x1, which triggers the
    // favorite-dependent steps.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BrowseService.BrowseCarModel car = this.car;
    boolean collapsed = this.collapsed;
    ObservableBoolean favorite = this.favorite;
    String carPrice;
    String carFirstPay;
    String carCarImg;
    String carCarDesc;
    String carStatusIcon;
    Drawable favoriteIconDrawable;
    int statusIconVisibility;
    // 0xa is car changed or invalidate-all; a null car yields null texts and images and a
    // not-favorite state.
    if ((dirtyFlags & 0xaL) != 0) {
      boolean carIsFavorite;
      if (car != null) {
        carPrice = car.price;
        carFirstPay = car.firstPay;
        carCarImg = car.carImg;
        carCarDesc = car.carDesc;
        carIsFavorite = car.isFavorite();
        carStatusIcon = car.statusIcon;
      }
      else {
        carPrice = null;
        carFirstPay = null;
        carCarImg = null;
        carStatusIcon = null;
        carCarDesc = null;
        carIsFavorite = false;
      }
      if ((dirtyFlags & 0xaL) != 0) {
        dirtyFlags |= carIsFavorite ? 0x8000L : 0x4000L;
      }
      // The drawable follows car.isFavorite(), not the observable favorite flag.
      favoriteIconDrawable = carIsFavorite
          ? getDrawableFromResource(favoriteIcon, R.drawable.icon_new_list_add_collect_success)
          : getDrawableFromResource(favoriteIcon, R.drawable.icon_new_list_add_collect_fail);
      // read TextUtils.isEmpty(car.statusIcon)
      boolean carStatusIconEmpty = TextUtils.isEmpty(carStatusIcon);
      if ((dirtyFlags & 0xaL) != 0) {
        dirtyFlags |= carStatusIconEmpty ? 0x200L : 0x100L;
      }
      statusIconVisibility = carStatusIconEmpty ? View.GONE : View.VISIBLE;
    }
    else {
      favoriteIconDrawable = null;
      statusIconVisibility = 0;
      carPrice = null;
      carFirstPay = null;
      carCarImg = null;
      carStatusIcon = null;
      carCarDesc = null;
    }
    int dividerVisibility;
    if ((dirtyFlags & 0xcL) != 0) {
      if ((dirtyFlags & 0xcL) != 0) {
        dirtyFlags |= collapsed ? 0x20L : 0x10L;
      }
      // read collapsed ? View.GONE : View.VISIBLE
      dividerVisibility = collapsed ? View.GONE : View.VISIBLE;
    }
    else {
      dividerVisibility = 0;
    }
    boolean favoriteGet;
    int unfavoriteIconVisibility;
    // 0xb covers favorite, car and invalidate-all, because favorite icon visibility also depends
    // on the car.
    if ((dirtyFlags & 0xbL) != 0) {
      if (favorite != null) {
        favoriteGet = favorite.get();
      }
      else {
        favoriteGet = false;
      }
      if ((dirtyFlags & 0x9L) != 0) {
        dirtyFlags |= favoriteGet ? 0x80L : 0x40L;
      }
      if ((dirtyFlags & 0xbL) != 0) {
        if (favoriteGet) {
          dirtyFlags |= 0x800L;
        }
        else {
          // 0x400 records favorite false for the car check below; it is set only when this block
          // runs.
          dirtyFlags |= 0x400L;
        }
      }
      // The unfavorite icon is shown only when favorite is true; it is updated only under mask
      // 0x9.
      if ((dirtyFlags & 0x9L) != 0 && !favoriteGet) {
        unfavoriteIconVisibility = View.GONE;
      }
      else {
        unfavoriteIconVisibility = View.VISIBLE;
      }
    }
    else {
      favoriteGet = false;
      unfavoriteIconVisibility = 0;
    }
    // read !car.isShowFavorite(), only when favorite.get() is false
    boolean favoriteIconHidden;
    if ((dirtyFlags & 0x400L) != 0) {
      // Example: favorite false and car.isShowFavorite() true gives hidden false, so the favorite
      // icon is VISIBLE; a null car hides it.
      favoriteIconHidden = !(car != null ? car.isShowFavorite() : false);
    }
    else {
      favoriteIconHidden = false;
    }
    int favoriteIconVisibility;
    if ((dirtyFlags & 0xbL) != 0) {
      if (favoriteGet) {
        // A true favorite flag always hides the favorite icon, whatever the car says.
        favoriteIconHidden = true;
      }
      if ((dirtyFlags & 0xbL) != 0) {
        dirtyFlags |= favoriteIconHidden ? 0x2000L : 0x1000L;
      }
      favoriteIconVisibility = favoriteIconHidden ? View.GONE : View.VISIBLE;
    }
    else {
      favoriteIconVisibility = 0;
    }
    if ((dirtyFlags & 0xaL) != 0) {
      String noPlaceholder = null;
      // Passes 0 and null placeholders; what the adapter does with them is up to
      // DraweeViewBindingAdapter.
      DraweeViewBindingAdapter.loadImage(this.carImage, carCarImg, 0, noPlaceholder, noPlaceholder);
      ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, favoriteIconDrawable);
      this.statusImage.setVisibility(statusIconVisibility);
      DraweeViewBindingAdapter.loadImage(this.statusImage, carStatusIcon, 0, noPlaceholder, noPlaceholder);
      this.mboundView3.setVisibility(statusIconVisibility);
      TextViewBindingAdapter.setText(this.mboundView5, carCarDesc);
      TextViewBindingAdapter.setText(this.mboundView6, carPrice);
      TextViewBindingAdapter.setText(this.mboundView7, carFirstPay);
    }
    // Applied only when favorite, car or invalidate-all changed, since the result depends on both
    // inputs.
    if ((dirtyFlags & 0xbL) != 0) {
      this.favoriteIcon.setVisibility(favoriteIconVisibility);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.unfavoriteIcon.setVisibility(unfavoriteIconVisibility);
    }
    // Only collapsed or invalidate-all changes touch the divider.
    if ((dirtyFlags & 0xcL) != 0) {
      this.divider.setVisibility(dividerVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): favorite
      flag 1 (0x2L): car
      flag 2 (0x4L): collapsed
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
