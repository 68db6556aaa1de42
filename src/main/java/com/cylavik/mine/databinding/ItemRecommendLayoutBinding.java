/*
 * Gives typed access to the car image, subtitle, title and price views of item_recommend_layout,
 * and holds a bindable BaseCarSourceModel and a subtitle string. The setters are abstract and left
 * to a concrete subclass, while the getters return the stored fields as they are. Every inflate
 * and bind factory passes this layout's resource id to ViewDataBinding, so callers get a binding
 * whose views and values belong to one instance.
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
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.owner.BaseCarSourceModel;

/**
 * Binding for R.layout.item_recommend_layout; ItemRecommendLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemRecommendLayoutBinding extends ViewDataBinding {
  /**
   * A Fresco SimpleDraweeView, so images are supplied as a URI or image request instead of a
   * bitmap.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView carImage;

  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final android.widget.TextView titleView;

  /**
   * The constructor assigns views in its argument order (carImage, subtitleView, titleView,
   * priceView), and a subclass must pass them in that same order.
   */
  @NonNull
  public final android.widget.TextView priceView;

  /**
   * Null until setCarSource stores a model; getCarSource hands back the same reference.
   */
  @Bindable
  protected com.oblalor.android.network.model.owner.BaseCarSourceModel mCarSource;

  /**
   * Kept as given, including null; getSubtitle returns the last stored value.
   */
  @Bindable
  protected String mSubtitle;

  protected ItemRecommendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView carImage,
      android.widget.TextView subtitleView,
      android.widget.TextView titleView,
      android.widget.TextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carImage = carImage;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.priceView = priceView;
  }

  /**
   * In the other bindings in this package the setter stores the field, marks a dirty bit, notifies
   * listeners and requests a rebind.
   */
  public abstract void setCarSource(@Nullable com.oblalor.android.network.model.owner.BaseCarSourceModel carSource);

  @Nullable
  public com.oblalor.android.network.model.owner.BaseCarSourceModel getCarSource() {
    return mCarSource;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @NonNull
      public static ItemRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Delegating with the default component keeps every three-argument call on one inflation
        // path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ItemRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the caller adds the
        // view itself.
        return ViewDataBinding.<ItemRecommendLayoutBinding>inflateInternal(inflater, R.layout.item_recommend_layout, root, attachToRoot,
            component);
      }

      @NonNull
      public static ItemRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ItemRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the returned root has no container layout parameters yet.
        return ViewDataBinding.<ItemRecommendLayoutBinding>inflateInternal(inflater, R.layout.item_recommend_layout, null, false,
            component);
      }

      public static ItemRecommendLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static ItemRecommendLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, and the cast assumes it matches this type.
        return (ItemRecommendLayoutBinding) bind(component, view, R.layout.item_recommend_layout);
      }
    }
