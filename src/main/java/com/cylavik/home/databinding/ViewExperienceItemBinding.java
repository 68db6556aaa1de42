/*
 * Holds typed references to the eight views of the view_experience_item layout and the five values
 * the layout binds: back title, submit text, title, submit-enable flag and margin. Getters read
 * the protected fields directly. The setters are abstract, so the concrete subclass decides how
 * storing a value also schedules a rebind. The static inflate and bind methods forward, with
 * DataBindingUtil's default component, to deprecated overloads that call the library with this
 * layout's id.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.home.R;

public abstract class ViewExperienceItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCard1;

  @NonNull
  public final LinearLayout llCard2;

  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvSubmit2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @Bindable
  protected String mBackTitle;

  @Bindable
  protected String mSubmitText;

  @Bindable
  protected String mTitle;

  /**
   * A primitive, so it reads false until set and, unlike the other values, can never be null.
   */
  @Bindable
  protected boolean mSubmitEnable;

  /**
   * Boxed so it may be null; the subclass treats null as zero when it applies margins.
   */
  @Bindable
  protected Integer mMargin;

  /**
   * The argument order fixes which view lands in which field; the subclass passes each one from a
   * fixed mapped slot.
   */
  protected ViewExperienceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCard1, LinearLayout llCard2, FrameLayout llContent, RecyclerView recyclerView,
      RecyclerView recyclerView2, TextView tvSubmit2, TextView tvTitle, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCard1 = llCard1;
    this.llCard2 = llCard2;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.tvSubmit2 = tvSubmit2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  public abstract void setBackTitle(@Nullable String backTitle);

  @Nullable
  public String getBackTitle() {
    return mBackTitle;
  }

  public abstract void setSubmitText(@Nullable String submitText);

  @Nullable
  public String getSubmitText() {
    return mSubmitText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubmitEnable(boolean submitEnable);

  public boolean getSubmitEnable() {
    return mSubmitEnable;
  }

  public abstract void setMargin(@Nullable Integer margin);

  @Nullable
  public Integer getMargin() {
    return mMargin;
  }

  @NonNull
  public static ViewExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewExperienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewExperienceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters; with true the inflated
    // view is also added to it.
    return ViewDataBinding.<ViewExperienceItemBinding>inflateInternal(inflater, R.layout.view_experience_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view carries no parent layout parameters.
    return ViewDataBinding.<ViewExperienceItemBinding>inflateInternal(inflater, R.layout.view_experience_item, null, false, component);
  }

  @Deprecated
  public static ViewExperienceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library returns for this layout id is of this type.
    return (ViewExperienceItemBinding)bind(component, view, R.layout.view_experience_item);
  }
}
