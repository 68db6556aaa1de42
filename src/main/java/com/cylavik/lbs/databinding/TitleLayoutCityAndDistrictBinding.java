package com.cylavik.lbs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.title_layout_city_and_district as the district page includes it: a back
 * button (btn_title_back) and the title text (tv_title); TitleLayoutCityAndDistrictBindingImpl
 * binds the variables title and backListener onto them.
 */
public abstract class TitleLayoutCityAndDistrictBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnTitleBack;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mBackListener;

  protected TitleLayoutCityAndDistrictBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnTitleBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTitleBack = btnTitleBack;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setBackListener(@Nullable View.OnClickListener backListener);

  @Nullable
  public View.OnClickListener getBackListener() {
    return mBackListener;
  }
}
