/*
 * Declares the typed handles of a coupon-list screen: a content area with a search box, a list, a
 * tip text and a footer, plus two nested bindings for an error panel and a title bar. Its three
 * bindable values are a label, a click listener and an ObservableBoolean loading flag. They are
 * protected fields set through abstract setters that a subclass implements.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;

public abstract class MyCouponLayoutBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final ErrorLayoutBinding errorLayout;

  public final EditText searchEdit;

  public final View footerView;

  public final ListView couponList;

  public final MineBuyListTitlebarLayoutBinding titleBarLayout;

  public final TextView tipText;

  @Bindable
  protected String mLabel;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected ObservableBoolean mShowLoading;

  protected MyCouponLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, ErrorLayoutBinding errorLayout, EditText searchEdit,
      View footerView, ListView couponList, MineBuyListTitlebarLayoutBinding titleBarLayout,
      TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    // Registering each nested binding as contained ties it to this binding, so the error and
    // title-bar layouts' pending bindings are run along with this one's.
    setContainedBinding(this.errorLayout);
    this.searchEdit = searchEdit;
    this.footerView = footerView;
    this.couponList = couponList;
    this.titleBarLayout = titleBarLayout;
    setContainedBinding(this.titleBarLayout);
    this.tipText = tipText;
  }

  public abstract void setLabel(String label);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setShowLoading(ObservableBoolean showLoading);
}
