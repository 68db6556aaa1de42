/*
 * Declares the handles for the home title bar layout's views and three bindable strings: two icon
 * URLs and a city name. As in the other bindings, the short inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and fall through to deprecated overloads that pass
 * R.layout.view_home_title_bar_layout to ViewDataBinding. The getters return the protected fields,
 * while storing new values, marking them dirty and refreshing views is left to whichever subclass
 * implements the abstract setters.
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

public abstract class ViewHomeTitleBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View c1ClickArea;

  @NonNull
  public final LinearLayout cityLl;

  @NonNull
  public final TextView cityNameTv;

  /**
   * This is a ConstraintLayout Group, so changing its visibility applies to every view it
   * references in the layout.
   */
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
  public final LinearLayout llRoot;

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

  /**
   * The field is typed with the project's own SearchView class, so callers reach its API without
   * casting.
   */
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

  @Bindable
  protected String mAiIconUrl;

  @Bindable
  protected String mC1IconUrl;

  @Bindable
  protected String mCityName;

  /**
   * Views are taken in alphabetical field order, not layout order, so a subclass must pass them in
   * exactly this sequence; swapping two views of the same type, such as two of the TextViews,
   * would still compile but bind the wrong view to a field.
   */
  protected ViewHomeTitleBarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View c1ClickArea, LinearLayout cityLl, TextView cityNameTv,
      Group groupC1Layout, View guide1, SimpleDraweeView ivAi, SimpleDraweeView ivC1Icon,
      ImageView ivNewcomers, ConstraintLayout layoutNewcomers, LinearLayout layoutSearch,
      LinearLayout llRoot, ConstraintLayout rightRL, SimpleDraweeView sdv,
      SimpleDraweeView sdvArrow, LinearLayout sdvLayout, TextView searchSplitLine,
      SearchView searchView, TextView tvC1Text, TextView tvNewcomers, TextView tvPoint,
      TextView tvSdv) {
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
    this.llRoot = llRoot;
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
   * With attachToRoot false, root only supplies layout params and the caller attaches getRoot()
   * itself.
   */
  @NonNull
  public static ViewHomeTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to an already inflated title bar using the default component instead of inflating a
   * new view tree.
   */
  public static ViewHomeTitleBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeTitleBarLayoutBinding>inflateInternal(inflater, R.layout.view_home_title_bar_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHomeTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is a detached tree that the caller must add to a hierarchy.
    return ViewDataBinding.<ViewHomeTitleBarLayoutBinding>inflateInternal(inflater, R.layout.view_home_title_bar_layout, null, false, component);
  }

  @Deprecated
  public static ViewHomeTitleBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeTitleBarLayoutBinding)bind(component, view, R.layout.view_home_title_bar_layout);
  }

  /**
   * Returns the last stored URL, which stays null until a setter or setVariable assigns one.
   */
  @Nullable
  public String getAiIconUrl() {
    return mAiIconUrl;
  }

  /**
   * Abstract, so the implementing subclass owns both the dirty-flag bookkeeping and the rebind
   * scheduling for this value.
   */
  public abstract void setAiIconUrl(@Nullable String AiIconUrl);

  @Nullable
  public String getC1IconUrl() {
    return mC1IconUrl;
  }

  public abstract void setC1IconUrl(@Nullable String C1IconUrl);

  @Nullable
  public String getCityName() {
    return mCityName;
  }

  /**
   * The city name text reaches the views only through whatever the implementing subclass does in
   * this setter.
   */
  public abstract void setCityName(@Nullable String cityName);
}
