/*
 * Declares the binding for view_title_bar_layout: a public final reference to each title-bar view
 * and three bindable strings (AI icon URL, C1 icon URL and city name) whose setters a subclass
 * supplies. Static factories inflate or bind that layout. The non-deprecated inflate and bind
 * methods pass DataBindingUtil's default component to the deprecated overloads, and those hand the
 * layout id to ViewDataBinding's inflateInternal or bind.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;
import com.cylavik.home.view.SearchView;

public abstract class ViewTitleBarLayoutBinding extends ViewDataBinding {

  /**
   * Backing field for getAiIconUrl; only the subclass setter writes it, so reading it before any
   * set yields null.
   */
  @Bindable
  protected String mAiIconUrl;

  @Bindable
  protected String mC1IconUrl;

  @Bindable
  protected String mCityName;

  @NonNull
  public final View c1ClickArea;

  @NonNull
  public final LinearLayout cityLl;

  @NonNull
  public final TextView cityNameTv;

  @NonNull
  public final Group groupC1Layout;

  @NonNull
  public final View guide1;

  @NonNull
  public final SimpleDraweeView ivAi;

  @NonNull
  public final SimpleDraweeView ivC1Icon;

  @NonNull
  public final ImageView ivNewcomers;

  @NonNull
  public final ConstraintLayout layoutNewcomers;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ConstraintLayout rightRL;

  @NonNull
  public final SimpleDraweeView sdv;

  @NonNull
  public final SimpleDraweeView sdvArrow;

  @NonNull
  public final LinearLayout sdvLayout;

  @NonNull
  public final TextView searchSplitLine;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvC1Text;

  @NonNull
  public final TextView tvNewcomers;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSdv;

  /**
   * The order of the view parameters must match the subclass call that casts entries of its
   * bindings array, or a field would receive the wrong view or the cast would fail.
   */
  protected ViewTitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View c1ClickArea, LinearLayout cityLl, TextView cityNameTv, Group groupC1Layout, View guide1,
      SimpleDraweeView ivAi, SimpleDraweeView ivC1Icon, ImageView ivNewcomers,
      ConstraintLayout layoutNewcomers, LinearLayout layoutSearch, ConstraintLayout rightRL,
      SimpleDraweeView sdv, SimpleDraweeView sdvArrow, LinearLayout sdvLayout,
      TextView searchSplitLine, SearchView searchView, TextView tvC1Text, TextView tvNewcomers,
      TextView tvPoint, TextView tvSdv) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.c1ClickArea = c1ClickArea;
    this.cityLl = cityLl;
    this.cityNameTv = cityNameTv;
    this.groupC1Layout = groupC1Layout;
    this.guide1 = guide1;
    this.ivAi = ivAi;
    this.ivC1Icon = ivC1Icon;
    this.ivNewcomers = ivNewcomers;
    this.layoutNewcomers = layoutNewcomers;
    this.layoutSearch = layoutSearch;
    this.rightRL = rightRL;
    this.sdv = sdv;
    this.sdvArrow = sdvArrow;
    this.sdvLayout = sdvLayout;
    this.searchSplitLine = searchSplitLine;
    this.searchView = searchView;
    this.tvC1Text = tvC1Text;
    this.tvNewcomers = tvNewcomers;
    this.tvPoint = tvPoint;
    this.tvSdv = tvSdv;
  }

  /**
   * The subclass implementation stores the value, marks its dirty bit and requests a rebind.
   */
  public abstract void setAiIconUrl(@Nullable String aiIconUrl);

  @Nullable
  public String getAiIconUrl() {
    return mAiIconUrl;
  }

  public abstract void setC1IconUrl(@Nullable String c1IconUrl);

  @Nullable
  public String getC1IconUrl() {
    return mC1IconUrl;
  }

  public abstract void setCityName(@Nullable String cityName);

  @Nullable
  public String getCityName() {
    return mCityName;
  }

  @NonNull
  public static ViewTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the overload below passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewTitleBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal resolves the layout id to the concrete binding object that is returned.
    return ViewDataBinding.<ViewTitleBarLayoutBinding>inflateInternal(inflater, R.layout.view_title_bar_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTitleBarLayoutBinding>inflateInternal(inflater, R.layout.view_title_bar_layout, null, false, component);
  }

  @Deprecated
  public static ViewTitleBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns for this layout id.
    return (ViewTitleBarLayoutBinding)bind(component, view, R.layout.view_title_bar_layout);
  }
}
