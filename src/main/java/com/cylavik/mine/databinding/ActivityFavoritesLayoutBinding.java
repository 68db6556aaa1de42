/*
 * Declares the views and bindable state for the favorites screen. The screen has a list inside a
 * refresh view, a no-record panel, a count label, an appointment button and two included
 * sub-layouts. The constructor receives views a subclass has already located and keeps the ones it
 * stores as fields. The three setters are abstract, so an implementation decides how each new
 * value is stored and pushed to the views.
 */
package com.cylavik.mine.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.view.FixListView;
import com.oblalor.android.view.FixSmartRefreshLayout;

public abstract class ActivityFavoritesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final FixListView listView;

  @NonNull
  public final RelativeLayout layoutNoRecord;

  @NonNull
  public final FixSmartRefreshLayout refreshView;

  @NonNull
  public final MineTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView appointButton;

  @Bindable
  protected boolean mHasRecords;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected boolean mCanAppoint;

  protected ActivityFavoritesLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ErrorLayoutBinding errorLayout, View noRecordView,
      FixListView listView, RelativeLayout layoutNoRecord, View loadingView,
      FixSmartRefreshLayout refreshView, View shadow, MineTitleLayoutBinding titleLayout,
      TextView tvCount, TextView appointButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    // Links the included errorLayout binding to this one so its rebinds go through this binding.
    // titleLayout is linked the same way below.
    setContainedBinding(this.errorLayout);
    this.listView = listView;
    this.layoutNoRecord = layoutNoRecord;
    this.refreshView = refreshView;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
    this.tvCount = tvCount;
    this.appointButton = appointButton;
  }

  public abstract void setHasRecords(boolean hasRecords);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setCanAppoint(boolean canAppoint);
}
