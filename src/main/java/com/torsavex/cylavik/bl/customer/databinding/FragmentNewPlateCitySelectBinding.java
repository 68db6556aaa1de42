/*
 * Holds typed references to the views of the plate city selection screen, including two nested
 * bindings for included layouts, plus three bindable inputs: title bar visibility, header
 * visibility and title text. A subclass gets the views already located through the protected
 * constructor and supplies the setters that push these inputs onto the views.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.SideBar;

public abstract class FragmentNewPlateCitySelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CitySearchTitleBarLayoutBinding titleBar;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ExpandableListView cityListView;

  @NonNull
  public final SearchPlateCityHintLayoutBinding searchHintLayout;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dialogText;

  /**
   * Read when binding runs; a null value is unboxed to false there, which hides the title bar.
   */
  @Bindable
  protected Boolean titleBarVisible;

  /**
   * No abstract setter is declared for this input; only the subclass exposes setTitle.
   */
  @Bindable
  protected String title;

  @Bindable
  protected Boolean headerVisible;

  protected FragmentNewPlateCitySelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLayout, CitySearchTitleBarLayoutBinding titleBar,
      TextView confirmButton, RelativeLayout contentLayout, ExpandableListView cityListView,
      SearchPlateCityHintLayoutBinding searchHintLayout, SideBar sideBar, TextView titleText,
      TextView dialogText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleBar = titleBar;
    // Makes this binding the container of the included title bar binding; the hint layout binding
    // below is linked the same way.
    setContainedBinding(this.titleBar);
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.cityListView = cityListView;
    this.searchHintLayout = searchHintLayout;
    setContainedBinding(this.searchHintLayout);
    this.sideBar = sideBar;
    this.titleText = titleText;
    this.dialogText = dialogText;
  }

  public abstract void setTitleBarVisible(@Nullable Boolean titleBarVisible);

  public abstract void setHeaderVisible(@Nullable Boolean headerVisible);
}
