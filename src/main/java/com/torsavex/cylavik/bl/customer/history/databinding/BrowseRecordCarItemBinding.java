/*
 * Declares the view references and bound variables of a browse-history car row, and leaves the
 * setters abstract for the implementation that maps the layout and binds the values.
 */
package com.torsavex.cylavik.bl.customer.history.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight;
import com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class BrowseRecordCarItemBinding extends ViewDataBinding {
  @NonNull
  public final FunctionTagsLayout functionTag;

  @NonNull
  public final SimpleDraweeView ivCarPic;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final SimpleDraweeView ivStatus;

  /**
   * Binding of the included bottom banner layout; the implementation registers it as a child
   * binding.
   */
  @NonNull
  public final BrowseBottomItemCarBannerBinding layoutBottomBanner;

  @NonNull
  public final FlowLayoutWithFixdCellHeight layoutTag;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final View viewLine;

  /**
   * Holds the values last passed to the setters; executeBindings reads them from here.
   */
  @Bindable
  protected BrowseService.BrowseCarModel mModel;

  @Bindable
  protected boolean mIsLast;

  /**
   * Observable, so a change to its value can trigger a rebind once the setter has registered it,
   * not only replacing the object.
   */
  @Bindable
  protected ObservableBoolean mIsEdit;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the shown implementation
   * passes 2, one for the banner and one for isEdit.
   */
  protected BrowseRecordCarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FunctionTagsLayout functionTag, SimpleDraweeView ivCarPic, ImageView ivFavorite,
      ImageView ivSelect, SimpleDraweeView ivStatus, BrowseBottomItemCarBannerBinding layoutBottomBanner,
      FlowLayoutWithFixdCellHeight layoutTag, TextView tvBrand, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.functionTag = functionTag;
    this.ivCarPic = ivCarPic;
    this.ivFavorite = ivFavorite;
    this.ivSelect = ivSelect;
    this.ivStatus = ivStatus;
    this.layoutBottomBanner = layoutBottomBanner;
    this.layoutTag = layoutTag;
    this.tvBrand = tvBrand;
    this.viewLine = viewLine;
  }

  public abstract void setModel(@Nullable BrowseService.BrowseCarModel model);

  /**
   * Controls the divider: the implementation hides viewLine for the last row.
   */
  public abstract void setIsLast(boolean isLast);

  public abstract void setIsEdit(@Nullable ObservableBoolean isEdit);
}
