/*
 * Abstract binding for the favorite filter dialog layout. It holds the close icon, title row, two
 * lists and footer views, plus the filter model and click listener that a concrete subclass turns
 * into view state. Callers create it through the static inflate methods, which inflate
 * R.layout.favorite_filter_dialog_layout, and then supply data through setFilterInfo and
 * setClickListener.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalor.android.network.model.favorite.FavFilterInfoModel;
import com.cylavik.mine.R;

public abstract class FavoriteFilterDialogLayoutBinding extends ViewDataBinding {
  public final ImageView closeIcon;

  public final LinearLayout titleLayout;

  public final RecyclerView recyclerView;

  public final RecyclerView optionsRecyclerView;

  public final LinearLayout footerLayout;

  /**
   * Bindable model whose title and button list drive the dialog's text and visibility. A null
   * value hides the footer and the options list in the implementation.
   */
  @Bindable
  protected FavFilterInfoModel mFilterInfo;

  /**
   * Listener that close-icon taps are forwarded to. It is read at click time, so it may be
   * replaced after binding.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected FavoriteFilterDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, LinearLayout titleLayout,
      RecyclerView recyclerView, RecyclerView optionsRecyclerView, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
    this.optionsRecyclerView = optionsRecyclerView;
    this.footerLayout = footerLayout;
  }

  public abstract void setFilterInfo(FavFilterInfoModel filterInfo);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static FavoriteFilterDialogLayoutBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component held by DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteFilterDialogLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent with attachToParent false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<FavoriteFilterDialogLayoutBinding>inflateInternal(inflater, R.layout.favorite_filter_dialog_layout, null, false, component);
  }
}
