/*
 * Abstract binding for a form layout. It holds non-null references to a submit button, two text
 * inputs, a grid, a content text and a label text, a scroll container, a loading view and two
 * included bindings. It declares five bindable variables: content text, button-enabled flag, click
 * listener, title text and grid-visible flag. Subclasses implement their setters and locate the
 * views.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.view.MyGridView;

public abstract class ActivityFeedBackLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Observable text shown in the content view. Changes to its value re-run bindings without a new
   * setter call.
   */
  @Bindable
  protected ObservableField<String> mContentText;

  /**
   * Observable flag that sets both whether the submit button is enabled and which background the
   * button shows.
   */
  @Bindable
  protected ObservableBoolean mButtonEnabled;

  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final MyGridView gridView;

  /**
   * Plain string with no observation, so a new title takes effect only through setTitleText.
   */
  @Bindable
  protected String mTitleText;

  /**
   * Observable flag for the grid's visibility. A null value counts as false and hides the grid.
   */
  @Bindable
  protected ObservableBoolean mGridVisible;

  @NonNull
  public final View loadingLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MineBuyListTitlebarLayoutBinding titlebarLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, one per case in its
   * onFieldChange.
   */
  protected ActivityFeedBackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, LinearLayout contentLayout, ErrorLayoutBinding errorLayout,
      EditText etFeedbackContent, EditText etPhoneNum, MyGridView gridView, View loadingLayout,
      ScrollView scrollView, MineBuyListTitlebarLayoutBinding titlebarLayout, TextView tvContent,
      TextView tvTypeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    // Routes rebind requests from the included error binding to this parent binding.
    setContainedBinding(this.errorLayout);
    this.etFeedbackContent = etFeedbackContent;
    this.etPhoneNum = etPhoneNum;
    this.gridView = gridView;
    this.loadingLayout = loadingLayout;
    this.scrollView = scrollView;
    this.titlebarLayout = titlebarLayout;
    setContainedBinding(this.titlebarLayout);
    this.tvContent = tvContent;
    this.tvTypeLabel = tvTypeLabel;
  }

  public abstract void setContentText(@Nullable ObservableField<String> ContentText);

  public abstract void setButtonEnabled(@Nullable ObservableBoolean ButtonEnabled);

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

  public abstract void setTitleText(@Nullable String TitleText);

  public abstract void setGridVisible(@Nullable ObservableBoolean GridVisible);
}
