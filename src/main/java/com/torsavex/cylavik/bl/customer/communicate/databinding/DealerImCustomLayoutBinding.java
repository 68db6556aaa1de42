/*
 * Abstract data-binding base for the in-chat car card layout: a car summary with picture, title,
 * price, first-pay text and a send button, plus a close layer, a recycler list and a horizontal
 * shortcut strip. It holds final references to twelve views and two bindable values, a car detail
 * model and a click listener. The static inflate methods build the layout and return the concrete
 * binding typed as this class.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImCarCardModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class DealerImCustomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSendCar;

  @NonNull
  public final RelativeLayout closeCarLayer;

  @NonNull
  public final SimpleDraweeView ivCarPic;

  @NonNull
  public final FrameLayout layoutCarInfo;

  @NonNull
  public final HorizontalScrollView layoutHorscollShortcuts;

  @NonNull
  public final LinearLayout layoutRealContent;

  @NonNull
  public final LinearLayout layoutShortcutGroup;

  @NonNull
  public final LinearLayout layoutShortcuts;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCarFirstPrice;

  @NonNull
  public final TextView tvCarPrice;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ImCarCardModel.ImCarDetailModel mCarModel;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected DealerImCustomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSendCar, RelativeLayout closeCarLayer, SimpleDraweeView ivCarPic,
      FrameLayout layoutCarInfo, HorizontalScrollView layoutHorscollShortcuts,
      LinearLayout layoutRealContent, LinearLayout layoutShortcutGroup,
      LinearLayout layoutShortcuts, RecyclerView recyclerView, TextView tvCarFirstPrice,
      TextView tvCarPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendCar = btnSendCar;
    this.closeCarLayer = closeCarLayer;
    this.ivCarPic = ivCarPic;
    this.layoutCarInfo = layoutCarInfo;
    this.layoutHorscollShortcuts = layoutHorscollShortcuts;
    this.layoutRealContent = layoutRealContent;
    this.layoutShortcutGroup = layoutShortcutGroup;
    this.layoutShortcuts = layoutShortcuts;
    this.recyclerView = recyclerView;
    this.tvCarFirstPrice = tvCarFirstPrice;
    this.tvCarPrice = tvCarPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Both setters accept null; in the implementation a null car model leaves every car text and the
   * thumbnail bound to null.
   */
  public abstract void setCarModel(@Nullable ImCarCardModel.ImCarDetailModel carModel);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Uses the library's default binding component. The result is not attached to any parent, so the
   * caller must add getRoot() to its own view hierarchy.
   */
  @NonNull
  public static DealerImCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.dealer_im_custom_layout with a null parent and attachToRoot set to false, so
   * no parent supplies layout params. The component argument is passed untyped to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static DealerImCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DealerImCustomLayoutBinding>inflateInternal(inflater, R.layout.dealer_im_custom_layout, null, false, component);
  }
}
