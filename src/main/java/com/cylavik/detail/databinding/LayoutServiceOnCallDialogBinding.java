/*
 * Holds the twelve views of the on-call service dialog and keeps its model and click listener in
 * protected fields, which the getters read. setVariable is the generic entry point: it matches a
 * BR id and routes the value to the typed setter.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.ServiceOnCallModel;
import com.cylavik.detail.BR;

/**
 * Binding for the on-call service dialog: banner, three step images with labels, the address row
 * and the action button. The implementation has no setters of its own, so the model and listener
 * are set here and each change asks for a full rebind.
 */
public abstract class LayoutServiceOnCallDialogBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView content;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final SimpleDraweeView iv1;

  @NonNull
  public final SimpleDraweeView iv2;

  @NonNull
  public final SimpleDraweeView iv3;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressSelect;

  @NonNull
  public final TextView tvFirstLabel;

  @NonNull
  public final TextView tvSecondLabel;

  @NonNull
  public final TextView tvThirdLabel;

  @NonNull
  public final TextView btAction;

  @Bindable
  protected ServiceOnCallModel mModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected LayoutServiceOnCallDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView content, ImageButton imgClose, SimpleDraweeView iv1,
      SimpleDraweeView iv2, SimpleDraweeView iv3, LinearLayout addressLayout, TextView tvAddress,
      TextView tvAddressSelect, TextView tvFirstLabel, TextView tvSecondLabel,
      TextView tvThirdLabel, TextView btAction) {
    // The base class records the component, root and local field count before the twelve views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.imgClose = imgClose;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.addressLayout = addressLayout;
    this.tvAddress = tvAddress;
    this.tvAddressSelect = tvAddressSelect;
    this.tvFirstLabel = tvFirstLabel;
    this.tvSecondLabel = tvSecondLabel;
    this.tvThirdLabel = tvThirdLabel;
    this.btAction = btAction;
  }

  public void setModel(@Nullable ServiceOnCallModel model) {
    // The field is written before invalidateAll, so the rebind it asks for sees the new model.
    this.mModel = model;
    invalidateAll();
  }

  @Nullable
  public ServiceOnCallModel getModel() {
    return mModel;
  }

  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    // Same order as setModel: store first, then invalidate. A null listener is accepted and stored
    // as is.
    this.mClickListener = clickListener;
    invalidateAll();
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.model and BR.clickListener are the only ids handled. Each value is cast to the setter's
    // type, so a wrong type throws ClassCastException, while null passes the cast.
    if (BR.model == variableId) {
      setModel((ServiceOnCallModel) variable);
    } else if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      // Reports any other id as not handled and leaves both fields unchanged.
      return false;
    }
    // Reached after either setter ran, telling the caller the variable was taken.
    return true;
  }
}
