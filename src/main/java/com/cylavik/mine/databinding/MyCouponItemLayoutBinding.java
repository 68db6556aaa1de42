/*
 * Gives typed access to the coupon item layout, which has seventeen views and three bindable
 * values: the coupon adapter, the coupon info model and a click listener. Every view arrives
 * through the constructor and is stored once in a final field. The variables change only through
 * the abstract setters that the concrete subclass provides. The inflate and bind factories all end
 * at my_coupon_item_layout and return that subclass.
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
import com.oblalor.android.service.DefaultPhoneService;

/**
 * Binding for R.layout.my_coupon_item_layout; MyCouponItemLayoutBindingImpl fills the views and variables.
 */
public abstract class MyCouponItemLayoutBinding extends ViewDataBinding {
  /**
   * First of the two image views; the second, expandIcon, follows right after in the argument
   * order.
   */
  @NonNull
  public final android.widget.ImageView ivJiantou;

  @NonNull
  public final android.widget.ImageView expandIcon;

  @NonNull
  public final android.widget.LinearLayout ll;

  /**
   * One of four linear layouts; the constructor takes all four together, after the image views.
   */
  @NonNull
  public final android.widget.LinearLayout couponContainer;

  @NonNull
  public final android.widget.LinearLayout llPrice;

  /**
   * Linear layout named for the expandable part of the item; its visibility is not set in this
   * class.
   */
  @NonNull
  public final android.widget.LinearLayout expandedContent;

  /**
   * The only relative layout; it comes between the linear layouts and the text views in the
   * argument list.
   */
  @NonNull
  public final android.widget.RelativeLayout rlUpView;

  @NonNull
  public final android.widget.TextView tvCheck;

  /**
   * Text view named as a copy button; no listener is attached in this class.
   */
  @NonNull
  public final android.widget.TextView copyButton;

  @NonNull
  public final android.widget.TextView usageText;

  /**
   * Price text view, followed in the argument order by priceUnitText, the text view for its unit.
   */
  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView priceUnitText;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView contactText;

  @NonNull
  public final android.widget.TextView ruleText;

  @NonNull
  public final android.widget.TextView descriptionText;

  /**
   * Validity time text view, the last of the ten text views and the last constructor argument.
   */
  @NonNull
  public final android.widget.TextView validTimeText;

  /**
   * Adapter last passed to setAdapter, so the layout can refer back to the adapter that owns the
   * item.
   */
  @Bindable
  protected com.cylavik.mine.adapter.MyCouponAdapter mAdapter;

  /**
   * Coupon info model last passed to setCouponInfo; null until set.
   */
  @Bindable
  protected com.oblalor.android.network.model.MyCouponInfoModel mCouponInfo;

  /**
   * Listener last passed to setClickListener; one object can serve every clickable view of the
   * item.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * Takes the seventeen views as two image views, four linear layouts, one relative layout and ten
   * text views. The subclass must pass them in exactly this order.
   */
  protected MyCouponItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivJiantou,
      android.widget.ImageView expandIcon,
      android.widget.LinearLayout ll,
      android.widget.LinearLayout couponContainer,
      android.widget.LinearLayout llPrice,
      android.widget.LinearLayout expandedContent,
      android.widget.RelativeLayout rlUpView,
      android.widget.TextView tvCheck,
      android.widget.TextView copyButton,
      android.widget.TextView usageText,
      android.widget.TextView priceText,
      android.widget.TextView priceUnitText,
      android.widget.TextView nameText,
      android.widget.TextView contactText,
      android.widget.TextView ruleText,
      android.widget.TextView descriptionText,
      android.widget.TextView validTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivJiantou = ivJiantou;
    this.expandIcon = expandIcon;
    this.ll = ll;
    this.couponContainer = couponContainer;
    this.llPrice = llPrice;
    this.expandedContent = expandedContent;
    this.rlUpView = rlUpView;
    this.tvCheck = tvCheck;
    this.copyButton = copyButton;
    this.usageText = usageText;
    this.priceText = priceText;
    this.priceUnitText = priceUnitText;
    this.nameText = nameText;
    this.contactText = contactText;
    this.ruleText = ruleText;
    this.descriptionText = descriptionText;
    this.validTimeText = validTimeText;
  }

  /**
   * The concrete subclass stores the adapter and schedules a rebind; the other two setters follow
   * the same path.
   */
  public abstract void setAdapter(@Nullable com.cylavik.mine.adapter.MyCouponAdapter adapter);

  @Nullable
  public com.cylavik.mine.adapter.MyCouponAdapter getAdapter() {
    // Returns the stored adapter as is, or null if none was set.
    return mAdapter;
  }

  public abstract void setCouponInfo(@Nullable com.oblalor.android.network.model.MyCouponInfoModel couponInfo);

  @Nullable
  public com.oblalor.android.network.model.MyCouponInfoModel getCouponInfo() {
    return mCouponInfo;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
      public static MyCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Delegates with the default component; when attachToRoot is true the item is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static MyCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyCouponItemLayoutBinding>inflateInternal(inflater, R.layout.my_coupon_item_layout, root, attachToRoot,
            component);
      }

      @NonNull
      public static MyCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static MyCouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the item is inflated detached, with no parent layout parameters.
        return ViewDataBinding.<MyCouponItemLayoutBinding>inflateInternal(inflater, R.layout.my_coupon_item_layout, null, false,
            component);
      }

      public static MyCouponItemLayoutBinding bind(@NonNull View view) {
        // Uses the default component for a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static MyCouponItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from my_coupon_item_layout.
        return (MyCouponItemLayoutBinding) bind(component, view, R.layout.my_coupon_item_layout);
      }
    }
