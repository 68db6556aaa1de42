package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

/**
 * Binding base for a favorites card with a tag flow layout, divider and bottom caption; selection
 * comes from an ObservableBoolean while checked is a plain boxed Boolean.
 */
public abstract class ItemCFavoritesLayoutBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final LinearLayout contentLayout;

  public final SimpleDraweeView picture;

  public final ImageView icon;

  public final TextView titleText;

  public final LinearLayout tagLayout;

  public final RelativeLayout topLayout;

  public final FlowLayoutWithFixdCellHeight tagFlowLayout;

  public final View divider;

  public final RelativeLayout bottomLayout;

  public final SimpleDraweeView bottomPicture;

  public final TextView bottomText;

  /**
   * Being observable, this can trigger rebinds by itself once the implementation registers it as a
   * local field.
   */
  @Bindable
  protected ObservableBoolean mSelectedState;

  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected NewFavoritesModel.DataBean mFavoritesItem;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * View arguments are in slot order from the implementation; reordering one side without the
   * other swaps views.
   */
  protected ItemCFavoritesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LinearLayout contentLayout, SimpleDraweeView picture, ImageView icon,
      TextView titleText, LinearLayout tagLayout, RelativeLayout topLayout,
      FlowLayoutWithFixdCellHeight tagFlowLayout, View divider, RelativeLayout bottomLayout,
      SimpleDraweeView bottomPicture, TextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.picture = picture;
    this.icon = icon;
    this.titleText = titleText;
    this.tagLayout = tagLayout;
    this.topLayout = topLayout;
    this.tagFlowLayout = tagFlowLayout;
    this.divider = divider;
    this.bottomLayout = bottomLayout;
    this.bottomPicture = bottomPicture;
    this.bottomText = bottomText;
  }

  public abstract void setSelectedState(ObservableBoolean selectedState);

  public abstract void setChecked(Boolean checked);

  public abstract void setFavoritesItem(NewFavoritesModel.DataBean favoritesItem);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
