/*
 * Holds the five views of the beta-drawed dialog layout and two bindable variables: a click
 * listener and a model. The concrete subclass supplies the setters, and the getters only return
 * what is in the protected fields. Callers get a binding from an inflate overload, or wrap an
 * inflated view with bind, and then set the listener and model. Unlike the other dialog bindings
 * here, the overloads go through DataBindingUtil.inflate and take a DataBindingComponent rather
 * than a plain Object.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import android.databinding.DataBindingComponent;
import com.cylavik.detail.R;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.BetaDetailDrawedModel;

/**
 * Binding for R.layout.dialog_beta_drawed; DialogBetaDrawedBindingImpl fills the views and variables.
 */
public abstract class DialogBetaDrawedBinding extends ViewDataBinding {
  /**
   * Views of the dialog, looked up once by the subclass and fixed for the life of the binding.
   */
  @NonNull
  public final android.widget.ImageView refreshIconView;

  @NonNull
  public final android.widget.ImageView leftButton;

  @NonNull
  public final android.widget.LinearLayout titleContainer;

  @NonNull
  public final android.widget.TextView cancelButton;

  @NonNull
  public final android.widget.TextView confirmButton;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Model read back by getModel. It is null until setModel is called.
   */
  @Bindable
  protected com.oblalor.android.network.model.detail.BetaDetailDrawedModel model;

  /**
   * The subclass passes the views in the order declared here. Three of them share types, so
   * swapping arguments would still compile but put the wrong view in a field.
   */
  protected DialogBetaDrawedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView refreshIconView,
      android.widget.ImageView leftButton,
      android.widget.LinearLayout titleContainer,
      android.widget.TextView cancelButton,
      android.widget.TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshIconView = refreshIconView;
    this.leftButton = leftButton;
    this.titleContainer = titleContainer;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  /**
   * Abstract, so callers reach the concrete subclass's version.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the last stored listener, or null if none was set.
    return clickListener;
  }

  /**
   * Abstract, like setClickListener. getModel returns only the protected model field.
   */
  public abstract void setModel(@Nullable com.oblalor.android.network.model.detail.BetaDetailDrawedModel model);

  @Nullable
  public com.oblalor.android.network.model.detail.BetaDetailDrawedModel getModel() {
    return model;
  }

  @NonNull
  public static DialogBetaDrawedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBetaDrawedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Delegates to DataBindingUtil.inflate with this dialog's layout id. The explicit type
    // argument gives the result its type.
    return DataBindingUtil.<DialogBetaDrawedBinding>inflate(inflater, R.layout.dialog_beta_drawed, root, attachToRoot,
        component);
  }

  @NonNull
  public static DialogBetaDrawedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBetaDrawedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attach false, the root comes back detached and without parent layout
    // params.
    return DataBindingUtil.<DialogBetaDrawedBinding>inflate(inflater, R.layout.dialog_beta_drawed, null, false, component);
  }

  @NonNull
  public static DialogBetaDrawedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBetaDrawedBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from dialog_beta_drawed, because the base bind picks the binder by that
    // layout id.
    return (DialogBetaDrawedBinding) bind(component, view, R.layout.dialog_beta_drawed);
  }
}
