/*
 * Abstract binding for a subscribe card. It exposes eleven views: six TextViews, three
 * LinearLayouts and two plain Views, topView and bottomView. It also holds two bindable variables,
 * a boolean selected and a SubscribeCard. Both setters are abstract and left to the concrete
 * subclass, while the getters return the stored fields. Static inflate overloads create
 * list_subscribe_card with a chosen or default component, attached, detached or with no parent.
 * bind wraps a view that is already inflated.
 */
package com.cylavik.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.R;

/**
 * Binding for R.layout.list_subscribe_card; ListSubscribeCardBindingImpl fills the views and variables.
 */
public abstract class ListSubscribeCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionButton;

  /**
   * Plain View with no widget type; topView below is the same.
   */
  @NonNull
  public final android.view.View bottomView;

  @NonNull
  public final android.widget.TextView desTv;

  @NonNull
  public final android.widget.TextView descText;

  @NonNull
  public final android.widget.LinearLayout filterLayout;

  @NonNull
  public final android.widget.LinearLayout filterLl;

  @NonNull
  public final android.widget.TextView filterText;

  @NonNull
  public final android.widget.TextView filterTv;

  @NonNull
  public final android.widget.LinearLayout ll;

  @NonNull
  public final android.widget.TextView subscribeTv;

  @NonNull
  public final android.view.View topView;

  /**
   * A primitive, so it reads false until setSelected is called and is never null.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * Stays null until a card is set through the subclass.
   */
  @Bindable
  protected com.torsavex.cylavik.bls.common.model.ListCarCardModel.SubscribeCard mSubscribeCard;

  /**
   * The parameters are positional and several share a type, six TextViews and three LinearLayouts,
   * so the subclass must pass the views in exactly this order or the fields get mixed up.
   */
  protected ListSubscribeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionButton,
      android.view.View bottomView,
      android.widget.TextView desTv,
      android.widget.TextView descText,
      android.widget.LinearLayout filterLayout,
      android.widget.LinearLayout filterLl,
      android.widget.TextView filterText,
      android.widget.TextView filterTv,
      android.widget.LinearLayout ll,
      android.widget.TextView subscribeTv,
      android.view.View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.bottomView = bottomView;
    this.desTv = desTv;
    this.descText = descText;
    this.filterLayout = filterLayout;
    this.filterLl = filterLl;
    this.filterText = filterText;
    this.filterTv = filterTv;
    this.ll = ll;
    this.subscribeTv = subscribeTv;
    this.topView = topView;
  }

  /**
   * Abstract: how the flag is stored and bound is left to the concrete subclass.
   */
  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    // Returns false before any call to setSelected.
    return mSelected;
  }

  /**
   * Abstract, like setSelected; the subclass handles storage and rebinding.
   */
  public abstract void setSubscribeCard(@Nullable com.torsavex.cylavik.bls.common.model.ListCarCardModel.SubscribeCard subscribeCard);

  @Nullable
  public com.torsavex.cylavik.bls.common.model.ListCarCardModel.SubscribeCard getSubscribeCard() {
    return mSubscribeCard;
  }

  @NonNull
  public static ListSubscribeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListSubscribeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added.
    return ViewDataBinding.<ListSubscribeCardBinding>inflateInternal(inflater, R.layout.list_subscribe_card, root, attachToRoot,
        component);
  }

  @NonNull
  public static ListSubscribeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListSubscribeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the view.
    return ViewDataBinding.<ListSubscribeCardBinding>inflateInternal(inflater, R.layout.list_subscribe_card, null, false,
        component);
  }

  public static ListSubscribeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListSubscribeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is a ListSubscribeCardBinding only for a view inflated from list_subscribe_card.
    return (ListSubscribeCardBinding) bind(component, view, R.layout.list_subscribe_card);
  }
}
