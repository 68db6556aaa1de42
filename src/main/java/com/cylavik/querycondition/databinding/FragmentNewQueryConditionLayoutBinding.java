/*
 * Declares the data binding for the new query condition layout: the image, list, frame, row and
 * title views it exposes, the variables the layout reads, and factory methods that inflate it. A
 * subclass resolves the views from the inflated hierarchy through the constructor and implements
 * the setters. Three of the variables are ObservableField values, so their contents can change
 * without a setter call.
 */
package com.cylavik.querycondition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.querycondition.R;

public abstract class FragmentNewQueryConditionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameLayoutFirst;

  @NonNull
  public final FrameLayout frameLayoutSecond;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final LinearLayout llFourth;

  @NonNull
  public final TextView titleText;

  /**
   * Held as an ObservableField, so a binding can follow changes to the string inside it and not
   * only the replacement of the field itself.
   */
  @Bindable
  protected ObservableField<String> firstField;

  /**
   * A plain string: a new title reaches the binding only through setTitle.
   */
  @Bindable
  protected String title;

  @Bindable
  protected ObservableField<String> secondField;

  @Bindable
  protected ObservableField<String> thirdField;

  /**
   * Stored for the layout's click expressions; it is set only through setClickListener.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * No included layout is passed here, so unlike the deal list binding there is no child binding
   * to register.
   */
  protected FragmentNewQueryConditionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageView, RecyclerView recyclerView,
      FrameLayout frameLayoutFirst, FrameLayout frameLayoutSecond, LinearLayout llFirst,
      LinearLayout llSecond, LinearLayout llThird, LinearLayout llFourth, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.frameLayoutFirst = frameLayoutFirst;
    this.frameLayoutSecond = frameLayoutSecond;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.llFourth = llFourth;
    this.titleText = titleText;
  }

  /**
   * These setters are left to a subclass, and the static inflate methods return that subclass's
   * instance.
   */
  public abstract void setFirstField(@Nullable ObservableField<String> firstField);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSecondField(@Nullable ObservableField<String> secondField);

  public abstract void setThirdField(@Nullable ObservableField<String> thirdField);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static FragmentNewQueryConditionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the global default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewQueryConditionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentNewQueryConditionLayoutBinding>inflateInternal(inflater, R.layout.fragment_new_query_condition_layout, null, false, component);
  }
}
