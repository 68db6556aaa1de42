/*
 * Holds the price grid view of the finance card layout and two bindable values, an image URL and a
 * click listener. The implementing class supplies the setters; the getters return the stored
 * fields.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_finance_card: the finance price grid, the card image URL and its click listener.
 */
public abstract class LayoutFinanceCardBinding extends ViewDataBinding {
  /**
   * The only bound view. The image URL and listener are not applied to it in this binding.
   */
  @NonNull
  public final android.widget.GridView gvPrice;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Local field count and root come from the implementing class; gvPrice is stored as given.
   */
  protected LayoutFinanceCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.GridView gvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvPrice = gvPrice;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LayoutFinanceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding that DataBindingUtil maps to layout_finance_card.
    return DataBindingUtil.inflate(inflater, com.torsavex.cylavik.bls.common.ui.R.layout.layout_finance_card, root, attachToRoot);
  }
}
