/*
 * Gives typed access to pop_price: six views as public final fields, plus a
 * PricePop.PricePopObservableModel and a click handler as bindable variables. The concrete
 * subclass supplies the views once through the constructor. The variable setters are abstract, and
 * the getters read the protected fields, which stay null until something assigns them. Each
 * inflate and bind overload passes the pop_price layout id to ViewDataBinding. When no component
 * is passed, they use DataBindingUtil.getDefaultComponent().
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.oblalor.android.haoche_c.ui.popupwindow.PricePop;
import com.oblalor.android.view.MyGridView;

/**
 * Binding for R.layout.pop_price; PopPriceBindingImpl fills the views and variables.
 */
public abstract class PopPriceBinding extends ViewDataBinding {
  /**
   * Typed as the project's MyGridView, so the view with this id in the layout must be that class.
   */
  @NonNull
  public final com.oblalor.android.view.MyGridView gvPrice;

  @NonNull
  public final android.widget.LinearLayout llPriceContainer;

  /**
   * Despite the ll prefix, llPriceLabel is a RelativeLayout and llPriceContainer is a
   * LinearLayout. The cast for each follows the declared type.
   */
  @NonNull
  public final android.widget.RelativeLayout llPriceLabel;

  @NonNull
  public final android.widget.RelativeLayout layoutRoot;

  @NonNull
  public final android.widget.TextView tvSubmit;

  @NonNull
  public final android.widget.TextView tvPriceTitle;

  @Bindable
  protected PricePop.PricePopObservableModel mPopModel;

  /**
   * Named clickHandler, the same as in PopLicenseRoadHaulBinding. Callers set it through
   * setClickHandler.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The views come in field order. tvSubmit and tvPriceTitle are both TextViews, so passing them
   * swapped still compiles and binds each to the other field.
   */
  protected PopPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.oblalor.android.view.MyGridView gvPrice,
      android.widget.LinearLayout llPriceContainer,
      android.widget.RelativeLayout llPriceLabel,
      android.widget.RelativeLayout layoutRoot,
      android.widget.TextView tvSubmit,
      android.widget.TextView tvPriceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvPrice = gvPrice;
    this.llPriceContainer = llPriceContainer;
    this.llPriceLabel = llPriceLabel;
    this.layoutRoot = layoutRoot;
    this.tvSubmit = tvSubmit;
    this.tvPriceTitle = tvPriceTitle;
  }

  /**
   * Abstract: the concrete binding stores the model and decides how its changes reach the views.
   * null is accepted.
   */
  public abstract void setPopModel(@Nullable PricePop.PricePopObservableModel popModel);

  @Nullable
  public PricePop.PricePopObservableModel getPopModel() {
    // Returns whatever is in mPopModel, or null if nothing was ever assigned.
    return mPopModel;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
      public static PopPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses the default component. With attachToRoot true, the view is added to root while the
        // binding still wraps the inflated layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static PopPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopPriceBinding>inflateInternal(inflater, R.layout.pop_price, root, attachToRoot,
            component);
      }

      @NonNull
      public static PopPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static PopPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root's layout_ attributes are ignored, so the caller gives the
        // view its size when it attaches it.
        return ViewDataBinding.<PopPriceBinding>inflateInternal(inflater, R.layout.pop_price, null, false,
            component);
      }

      public static PopPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static PopPriceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated pop_price, because that layout id selects the
        // binding before the cast.
        return (PopPriceBinding) bind(component, view, R.layout.pop_price);
      }
    }
