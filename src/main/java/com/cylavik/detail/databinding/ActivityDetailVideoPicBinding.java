/*
 * Maps R.layout.activity_detail_video_pic to six view fields and one click variable typed as
 * Object. Its inflate overloads call ViewDataBinding.inflateInternal with this layout id, and bind
 * casts the result. ActivityDetailVideoPicBindingImpl supplies the fields and applies the click
 * variable to a view when the bindings run.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.activity_detail_video_pic; ActivityDetailVideoPicBindingImpl fills the views and variables.
 */
public abstract class ActivityDetailVideoPicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView rightText;

  @NonNull
  public final android.view.View superTitleBar;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.view.View topBar;

  @NonNull
  public final android.widget.TextView tvAllImag;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The field is typed Object, so any value is accepted here. ActivityDetailVideoPicBindingImpl
   * casts it to View.OnClickListener when the bindings run, so a value of another type fails there
   * with a ClassCastException rather than at the setter.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * The views arrive in field order: the Impl passes its binding slots 1 to 6 in that same
   * sequence.
   */
  protected ActivityDetailVideoPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView rightText,
      android.view.View superTitleBar,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.view.View topBar,
      android.widget.TextView tvAllImag,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightText = rightText;
    this.superTitleBar = superTitleBar;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.tvAllImag = tvAllImag;
    this.viewPager = viewPager;
  }

  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityDetailVideoPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params, and the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityDetailVideoPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailVideoPicBinding>inflateInternal(inflater, R.layout.activity_detail_video_pic, root, attachToRoot,
        component);
  }

  @NonNull
  public static ActivityDetailVideoPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, which leaves adding the root view to the caller.
   */
  @NonNull
  public static ActivityDetailVideoPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailVideoPicBinding>inflateInternal(inflater, R.layout.activity_detail_video_pic, null, false,
        component);
  }

  public static ActivityDetailVideoPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view inflated from activity_detail_video_pic; the cast expects that
   * layout.
   */
  public static ActivityDetailVideoPicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailVideoPicBinding) bind(component, view, R.layout.activity_detail_video_pic);
  }
}
