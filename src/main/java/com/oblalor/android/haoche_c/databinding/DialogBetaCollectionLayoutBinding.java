package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import android.databinding.DataBindingComponent;
import com.oblalor.android.haoche_c.R;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.SilenceDetailModel;

/**
 * Binding for R.layout.dialog_beta_collection_layout; DialogBetaCollectionLayoutBindingImpl fills the views and variables.
 */
public abstract class DialogBetaCollectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView titleImage;

  @NonNull
  public final android.widget.ImageView reminderImage;

  @NonNull
  public final android.widget.LinearLayout reminderLayout;

  @NonNull
  public final android.widget.TextView leftButton;

  @NonNull
  public final android.widget.TextView rightButton;

  @NonNull
  public final android.widget.ImageView checkboxIcon;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  @Bindable
  protected com.oblalor.android.network.model.detail.SilenceDetailModel mModel;

  protected DialogBetaCollectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView titleImage,
      android.widget.ImageView reminderImage,
      android.widget.LinearLayout reminderLayout,
      android.widget.TextView leftButton,
      android.widget.TextView rightButton,
      android.widget.ImageView checkboxIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleImage = titleImage;
    this.reminderImage = reminderImage;
    this.reminderLayout = reminderLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.checkboxIcon = checkboxIcon;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setModel(@Nullable com.oblalor.android.network.model.detail.SilenceDetailModel model);

  @Nullable
  public com.oblalor.android.network.model.detail.SilenceDetailModel getModel() {
    return mModel;
  }

  @NonNull
  public static DialogBetaCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBetaCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogBetaCollectionLayoutBinding>inflate(inflater, R.layout.dialog_beta_collection_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static DialogBetaCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBetaCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogBetaCollectionLayoutBinding>inflate(inflater, R.layout.dialog_beta_collection_layout, null, false, component);
  }

  @NonNull
  public static DialogBetaCollectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBetaCollectionLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DialogBetaCollectionLayoutBinding) bind(component, view, R.layout.dialog_beta_collection_layout);
  }
}
