/*
 * Declares the typed handle for the similar-cars divider item layout. Fourteen view fields are set
 * once by the constructor; two are typed as TextView, one as RecyclerView, and the rest as plain
 * View. Six @Bindable variables hold a single car, the whole car list, a click listener, an
 * expanded flag, a show-action value and a text string. They live in protected fields whose
 * getters read them directly, while the setters are abstract so the implementing class decides
 * what each change rebinds. Instances come from the inflate and bind factories, keyed by
 * item_divider_live_similar_cars.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.R;

/**
 * Binding for R.layout.item_divider_live_similar_cars; ItemDividerLiveSimilarCarsBindingImpl fills the views and variables.
 */
public abstract class ItemDividerLiveSimilarCarsBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View actionLayout;

  @NonNull
  public final android.view.View badgeIcon;

  /**
   * The only view typed as RecyclerView, so callers can attach an adapter without casting.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView carRecyclerView;

  @NonNull
  public final android.view.View countView;

  @NonNull
  public final android.view.View dividerTop;

  @NonNull
  public final android.view.View durationView;

  @NonNull
  public final android.view.View emptyLayout;

  @NonNull
  public final android.view.View infoLayout;

  @NonNull
  public final android.view.View lineLeft;

  @NonNull
  public final android.view.View lineRight;

  /**
   * Typed as TextView, so callers can set its text directly.
   */
  @NonNull
  public final android.widget.TextView moreButton;

  @NonNull
  public final android.view.View priceView;

  @NonNull
  public final android.view.View refreshLayout;

  @NonNull
  public final android.widget.TextView statusView;

  @Bindable
  protected com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar mCar;

  @Bindable
  protected com.oblalor.android.network.model.video.LiveRelatedCarListModel mCarList;

  /**
   * Typed as Object, so any listener value is accepted at compile time.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * A primitive, so it starts as false before setExpanded is called, and getExpanded never returns
   * null.
   */
  @Bindable
  protected boolean mExpanded;

  /**
   * Also typed as Object, so its meaning comes from how the layout reads it.
   */
  @Bindable
  protected Object mShowAction;

  @Bindable
  protected String mText;

  /**
   * Views arrive in alphabetical order of field name, and each is stored unchanged in its final
   * field.
   */
  protected ItemDividerLiveSimilarCarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View actionLayout,
      android.view.View badgeIcon,
      androidx.recyclerview.widget.RecyclerView carRecyclerView,
      android.view.View countView,
      android.view.View dividerTop,
      android.view.View durationView,
      android.view.View emptyLayout,
      android.view.View infoLayout,
      android.view.View lineLeft,
      android.view.View lineRight,
      android.widget.TextView moreButton,
      android.view.View priceView,
      android.view.View refreshLayout,
      android.widget.TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.badgeIcon = badgeIcon;
    this.carRecyclerView = carRecyclerView;
    this.countView = countView;
    this.dividerTop = dividerTop;
    this.durationView = durationView;
    this.emptyLayout = emptyLayout;
    this.infoLayout = infoLayout;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.moreButton = moreButton;
    this.priceView = priceView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
  }

  /**
   * Abstract: the implementing class stores the value in mCar and schedules whatever rebinding it
   * needs.
   */
  public abstract void setCar(@Nullable com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar car);

  @Nullable
  public com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar getCar() {
    // Returns the last stored car, or null before any set.
    return mCar;
  }

  public abstract void setCarList(@Nullable com.oblalor.android.network.model.video.LiveRelatedCarListModel carList);

  @Nullable
  public com.oblalor.android.network.model.video.LiveRelatedCarListModel getCarList() {
    return mCarList;
  }

  /**
   * The parameter is Object, matching the field, so no listener type is enforced here.
   */
  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract like the other setters; the implementing class writes mExpanded.
   */
  public abstract void setExpanded(boolean expanded);

  public boolean getExpanded() {
    return mExpanded;
  }

  public abstract void setShowAction(@Nullable Object showAction);

  @Nullable
  public Object getShowAction() {
    return mShowAction;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    // Returns the last stored text, or null before setText is called.
    return mText;
  }

  @NonNull
  public static ItemDividerLiveSimilarCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDividerLiveSimilarCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // item itself.
    return ViewDataBinding.<ItemDividerLiveSimilarCarsBinding>inflateInternal(inflater, R.layout.item_divider_live_similar_cars, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemDividerLiveSimilarCarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDividerLiveSimilarCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the item root gets no container layout parameters.
    return ViewDataBinding.<ItemDividerLiveSimilarCarsBinding>inflateInternal(inflater, R.layout.item_divider_live_similar_cars, null, false,
        component);
  }

  public static ItemDividerLiveSimilarCarsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDividerLiveSimilarCarsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_divider_live_similar_cars, the layout id the
    // lookup uses.
    return (ItemDividerLiveSimilarCarsBinding) bind(component, view, R.layout.item_divider_live_similar_cars);
  }
}
