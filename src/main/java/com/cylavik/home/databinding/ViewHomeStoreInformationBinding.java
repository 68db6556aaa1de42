/*
 * Holds the view handles and three bindable values for the store information layout, with the same
 * inflate and bind entry points as the other bindings, all resolving to
 * R.layout.view_home_store_information. The getters read protected fields that the subclass's
 * setters write, so each getter returns whatever was last set through a setter or setVariable. The
 * subclass decides which setter marks the binding dirty, and reading a field here never triggers a
 * rebind.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;
import com.cylavik.home.entry.StoreInformationData;

public abstract class ViewHomeStoreInformationBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView draweeIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final ConstraintLayout llStoreName;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected String mCloseIcon;

  /**
   * This object is the source for the name, address, image and both visibility rules; it may be
   * null, and the subclass then binds null text and image and hides both optional views.
   */
  @Bindable
  protected StoreInformationData mData;

  /**
   * Whatever listener was last set is kept here, null included; the getter simply returns it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ViewHomeStoreInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView draweeIcon, ImageView ivClose, LinearLayout llMore,
      ConstraintLayout llStoreName, RelativeLayout rlContent, TextView tvAddress, TextView tvMore,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draweeIcon = draweeIcon;
    this.ivClose = ivClose;
    this.llMore = llMore;
    this.llStoreName = llStoreName;
    this.rlContent = rlContent;
    this.tvAddress = tvAddress;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated view stays
   * unattached.
   */
  @NonNull
  public static ViewHomeStoreInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeStoreInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to an existing view tree using the default component instead of inflating.
   */
  public static ViewHomeStoreInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeStoreInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeStoreInformationBinding>inflateInternal(inflater, R.layout.view_home_store_information, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHomeStoreInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeStoreInformationBinding>inflateInternal(inflater, R.layout.view_home_store_information, null, false, component);
  }

  @Deprecated
  public static ViewHomeStoreInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's generic binding to this type for the store information layout
    // id.
    return (ViewHomeStoreInformationBinding)bind(component, view, R.layout.view_home_store_information);
  }

  @Nullable
  public String getCloseIcon() {
    return mCloseIcon;
  }

  /**
   * Each setter is implemented by the subclass, which alone decides whether a new value marks the
   * binding dirty and requests a rebind.
   */
  public abstract void setCloseIcon(@Nullable String closeIcon);

  @Nullable
  public StoreInformationData getData() {
    return mData;
  }

  /**
   * The subclass's setData is the setter that flags a change, notifies BR.data and requests a
   * rebind.
   */
  public abstract void setData(@Nullable StoreInformationData data);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
