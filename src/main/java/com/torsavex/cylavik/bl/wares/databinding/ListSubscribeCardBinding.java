/*
 * Base binding for the subscribe card list item. It exposes seven views of list_subscribe_card as
 * final fields and keeps two bindable variables, the SubscribeCard model and the canSubscribe
 * flag, whose setters the generated subclass implements. Instances come from the inflate
 * overloads, which route to inflateInternal with R.layout.list_subscribe_card, or from bind on an
 * existing view. The getters only read the fields the setters store.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;

/**
 * Binding for R.layout.list_subscribe_card; ListSubscribeCardBindingImpl fills the views and
 * variables.
 */
public abstract class ListSubscribeCardBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final TextView filterTv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView subscribeTv;

  @NonNull
  public final View topView;

  /**
   * Null until setSubscribeCard is called. getSubscribeCard returns it as stored, so callers must
   * handle null.
   */
  @Bindable
  protected ListCarCardModel.SubscribeCard subscribeCard;

  /**
   * As a primitive it starts as false, so the card reads as not subscribable until setCanSubscribe
   * runs.
   */
  @Bindable
  protected boolean canSubscribe;

  /**
   * Views arrive already resolved by the subclass from the inflated hierarchy, in parameter order.
   * Three are TextViews, two LinearLayouts and two plain Views, so swapping two arguments of the
   * same type still compiles but wires the wrong field.
   */
  protected ListSubscribeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, TextView desTv, LinearLayout filterLl, TextView filterTv, LinearLayout ll,
      TextView subscribeTv, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.desTv = desTv;
    this.filterLl = filterLl;
    this.filterTv = filterTv;
    this.ll = ll;
    this.subscribeTv = subscribeTv;
    this.topView = topView;
  }

  public abstract void setSubscribeCard(@Nullable ListCarCardModel.SubscribeCard subscribeCard);

  @Nullable
  public ListCarCardModel.SubscribeCard getSubscribeCard() {
    return subscribeCard;
  }

  public abstract void setCanSubscribe(boolean canSubscribe);

  public boolean getCanSubscribe() {
    return canSubscribe;
  }

  @NonNull
  public static ListSubscribeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; the four-argument overload performs the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListSubscribeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListSubscribeCardBinding>inflateInternal(inflater,
        R.layout.list_subscribe_card, root, attachToRoot, component);
  }

  @NonNull
  public static ListSubscribeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListSubscribeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<ListSubscribeCardBinding>inflateInternal(inflater,
        R.layout.list_subscribe_card, null, false, component);
  }

  public static ListSubscribeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListSubscribeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of list_subscribe_card; any other layout would
    // not yield this binding type.
    return (ListSubscribeCardBinding) bind(component, view, R.layout.list_subscribe_card);
  }
}
