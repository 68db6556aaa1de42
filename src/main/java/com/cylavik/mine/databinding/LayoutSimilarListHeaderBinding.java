/*
 * Gives typed access to the header of the similar list layout: nine views and two bindable values.
 * The values are the origin car model, a nested type of SimilarInfoModel, and a click listener.
 * Unlike the other bindings here, the variable fields have no m prefix, so the subclass reads and
 * writes originCar and clickListener directly. Callers inflate or bind an instance and then pass
 * both values to the setters.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.owner.SimilarInfoModel;

/**
 * Binding for R.layout.layout_similar_list_header; LayoutSimilarListHeaderBindingImpl fills the views and variables.
 */
public abstract class LayoutSimilarListHeaderBinding extends ViewDataBinding {
  /**
   * Status image view; the subclass supplies it as the first view argument.
   */
  @NonNull
  public final android.widget.ImageView statusIcon;

  /**
   * Clue layout, one of two relative layouts the header exposes.
   */
  @NonNull
  public final android.widget.RelativeLayout clueLayout;

  @NonNull
  public final android.widget.RelativeLayout rlImg;

  /**
   * Title text view; the four text views follow one another in the constructor's argument list.
   */
  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.TextView descView;

  @NonNull
  public final android.widget.TextView firstPriceView;

  @NonNull
  public final android.widget.TextView priceView;

  @NonNull
  public final android.widget.TextView topTagView;

  /**
   * Drawee image view that holds the car picture.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView carImage;

  /**
   * Origin car model last passed to setOriginCar; null until set, and the getter returns it
   * unchanged.
   */
  @Bindable
  protected SimilarInfoModel.OriginCarModel originCar;

  /**
   * Listener last passed to setClickListener; one object serves whichever views the subclass
   * attaches it to.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Takes the nine views in a fixed order, which the subclass must keep when it passes the views
   * it found.
   */
  protected LayoutSimilarListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView statusIcon,
      android.widget.RelativeLayout clueLayout,
      android.widget.RelativeLayout rlImg,
      android.widget.TextView titleView,
      android.widget.TextView descView,
      android.widget.TextView firstPriceView,
      android.widget.TextView priceView,
      android.widget.TextView topTagView,
      com.facebook.drawee.view.SimpleDraweeView carImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusIcon = statusIcon;
    this.clueLayout = clueLayout;
    this.rlImg = rlImg;
    this.titleView = titleView;
    this.descView = descView;
    this.firstPriceView = firstPriceView;
    this.priceView = priceView;
    this.topTagView = topTagView;
    this.carImage = carImage;
  }

  /**
   * The concrete subclass stores the model and schedules a rebind.
   */
  public abstract void setOriginCar(@Nullable SimilarInfoModel.OriginCarModel originCar);

  @Nullable
  public SimilarInfoModel.OriginCarModel getOriginCar() {
    return originCar;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
      public static LayoutSimilarListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Delegates with the default component; with attachToRoot true the header is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static LayoutSimilarListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutSimilarListHeaderBinding>inflateInternal(inflater, R.layout.layout_similar_list_header, root, attachToRoot,
            component);
      }

      @NonNull
      public static LayoutSimilarListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static LayoutSimilarListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the header is inflated detached, with no parent layout
        // parameters.
        return ViewDataBinding.<LayoutSimilarListHeaderBinding>inflateInternal(inflater, R.layout.layout_similar_list_header, null, false,
            component);
      }

      public static LayoutSimilarListHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static LayoutSimilarListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from layout_similar_list_header.
        return (LayoutSimilarListHeaderBinding) bind(component, view, R.layout.layout_similar_list_header);
      }
    }
