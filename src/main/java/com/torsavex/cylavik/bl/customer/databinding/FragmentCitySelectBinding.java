/*
 * Declares the views of a city selection fragment layout, including a nested search title binding
 * and a locate view, plus a keyword string and two Boolean switches whose setters are left
 * abstract for a subclass. The constructor only stores the references it receives.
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

import com.torsavex.cylavik.bl.customer.city.views.CitySelectLocateView;
import com.torsavex.cylavik.bls.common.ui.SideBar;

public abstract class FragmentCitySelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonPanel;

  /**
   * Held as a binding rather than a view, so the title bar's own variables, such as isWhiteBtn,
   * are set through this object.
   */
  @NonNull
  public final CitySelectSearchLayoutBinding citySearchTitle;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ExpandableListView expandListView;

  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final TextView tvDialog;

  @NonNull
  public final CitySelectLocateView viewLocate;

  @Bindable
  protected String mKeyword;

  /**
   * Boolean objects rather than primitives, so null is a state separate from false for both
   * switches.
   */
  @Bindable
  protected Boolean mLocateShown;

  @Bindable
  protected Boolean mSearchShown;

  protected FragmentCitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonPanel, CitySelectSearchLayoutBinding citySearchTitle, TextView confirm,
      RelativeLayout contentLayout, ExpandableListView expandListView, SideBar sidebar,
      TextView tvCarNum, TextView tvDialog, CitySelectLocateView viewLocate) {
    // _localFieldCount goes to ViewDataBinding as the number of observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPanel = buttonPanel;
    this.citySearchTitle = citySearchTitle;
    this.confirm = confirm;
    this.contentLayout = contentLayout;
    this.expandListView = expandListView;
    this.sidebar = sidebar;
    this.tvCarNum = tvCarNum;
    this.tvDialog = tvDialog;
    this.viewLocate = viewLocate;
  }

  public abstract void setLocateShown(@Nullable Boolean locateShown);

  public abstract void setSearchShown(@Nullable Boolean searchShown);
}
