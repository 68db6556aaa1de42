/*
 * Declares the views and bindable flags of the GuidePopCity layout. It holds a root LinearLayout,
 * a confirm button, an expandable city list with a side bar, title and dialog TextViews, and the
 * included title-bar and search-hint layouts. Its implementing subclass fills these fields and
 * applies showContent and showTitleBar as visibility, while title is bound as text without a
 * setter here.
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

import com.oblalor.android.view.SideBar;

public abstract class GuidePopCityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final SearchCityHintLayoutBinding searchCityHint;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final CitySearchTitleBarLayoutBinding titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dialogText;

  /**
   * Written to titleText only during a rebind.
   */
  @Bindable
  protected String title;

  @Bindable
  protected Boolean showTitleBar;

  @Bindable
  protected Boolean showContent;

  /**
   * Both included bindings are linked to this one through setContainedBinding as they are stored,
   * so their rebinds travel with the parent's.
   */
  protected GuidePopCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView confirmButton, RelativeLayout contentLayout,
      ExpandableListView expandableListView, SearchCityHintLayoutBinding searchCityHint,
      SideBar sideBar, CitySearchTitleBarLayoutBinding titleBar, TextView titleText,
      TextView dialogText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.expandableListView = expandableListView;
    this.searchCityHint = searchCityHint;
    setContainedBinding(this.searchCityHint);
    this.sideBar = sideBar;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
    this.titleText = titleText;
    this.dialogText = dialogText;
  }

  public abstract void setShowContent(@Nullable Boolean showContent);

  public abstract void setShowTitleBar(@Nullable Boolean showTitleBar);
}
