/*
 * Declares the views and bindable flags of the city-selection fragment layout. It holds a root
 * LinearLayout, TextViews for the title and a dialog, an expandable city list with a side bar, the
 * province picker, a confirm button and three included layouts. The implementing subclass maps the
 * inflated views into these fields and turns the Boolean flags into visibility, while title is
 * bound as text. Only showContent, showTitleBar and showTitleLayout have setters here.
 */
package com.cylavik.lbs.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.databinding.TitleLayoutBinding;
import com.oblalor.android.view.SideBar;
import com.cylavik.lbs.city.views.SelectProvinceCityView;

public abstract class FragmentNewCitySelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CitySearchTitleBarLayoutBinding titleBar;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final SelectProvinceCityView provinceCityView;

  @NonNull
  public final SearchCityHintLayoutBinding searchCityHint;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dialogText;

  /**
   * Has no setter in this class; its value reaches the title TextView only during a rebind.
   */
  @Bindable
  protected String title;

  @Bindable
  protected Boolean showTitleLayout;

  @Bindable
  protected Boolean showTitleBar;

  @Bindable
  protected Boolean showContent;

  /**
   * Each included layout's binding is linked to this one with setContainedBinding right after it
   * is assigned. Its changes and rebinds are then tracked together with the parent's.
   */
  protected FragmentNewCitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, CitySearchTitleBarLayoutBinding titleBar, TextView confirmButton,
      RelativeLayout contentLayout, ExpandableListView expandableListView,
      SelectProvinceCityView provinceCityView, SearchCityHintLayoutBinding searchCityHint,
      SideBar sideBar, TitleLayoutBinding titleLayout, TextView titleText, TextView dialogText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
    this.confirmButton = confirmButton;
    this.expandableListView = expandableListView;
    this.provinceCityView = provinceCityView;
    this.searchCityHint = searchCityHint;
    setContainedBinding(this.searchCityHint);
    this.sideBar = sideBar;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
    this.titleText = titleText;
    this.dialogText = dialogText;
  }

  public abstract void setShowContent(@Nullable Boolean showContent);

  public abstract void setShowTitleBar(@Nullable Boolean showTitleBar);

  public abstract void setShowTitleLayout(@Nullable Boolean showTitleLayout);
}
