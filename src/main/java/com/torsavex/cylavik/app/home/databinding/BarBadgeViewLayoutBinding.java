/*
 * Base binding for the tab badge layout. It holds five included badge sub-bindings and the
 * RelativeLayout rlBadge, plus a bindable TabDecoration variable that the subclass applies.
 * Callers get an instance in one of two ways. The static inflate methods inflate
 * R.layout.bar_badge_view_layout. The bind methods attach to a view already inflated from that
 * layout. The constructor receives every child reference once and keeps it in a final field, so
 * the references stay fixed for the binding's life.
 */
package com.torsavex.cylavik.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.app.home.R;

/**
 * Binding for R.layout.bar_badge_view_layout; BarBadgeViewLayoutBindingImpl fills the views and variables.
 */
public abstract class BarBadgeViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.torsavex.cylavik.app.home.databinding.BarBadgeImgLayoutBinding layoutBadgeImg;

  @NonNull
  public final com.torsavex.cylavik.app.home.databinding.BarBadgeNumLayoutBinding layoutBadgeNum;

  @NonNull
  public final com.torsavex.cylavik.app.home.databinding.BarBadgeTextLayoutBinding layoutBadgeText;

  @NonNull
  public final com.torsavex.cylavik.app.home.databinding.BarBadgeTopTipsLayoutBinding layoutBadgeTop;

  @NonNull
  public final com.torsavex.cylavik.app.home.databinding.BarBadgePointLayoutBinding layoutRedPoint;

  @NonNull
  public final android.widget.RelativeLayout rlBadge;

  /**
   * Only the subclass's setTabDecoration stores this value. It is null until then, and
   * getTabDecoration returns it unchanged.
   */
  @Bindable
  protected com.torsavex.cylavik.bls.api.TabInfoService.TabDecoration mTabDecoration;

  protected BarBadgeViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torsavex.cylavik.app.home.databinding.BarBadgeImgLayoutBinding layoutBadgeImg,
      com.torsavex.cylavik.app.home.databinding.BarBadgeNumLayoutBinding layoutBadgeNum,
      com.torsavex.cylavik.app.home.databinding.BarBadgeTextLayoutBinding layoutBadgeText,
      com.torsavex.cylavik.app.home.databinding.BarBadgeTopTipsLayoutBinding layoutBadgeTop,
      com.torsavex.cylavik.app.home.databinding.BarBadgePointLayoutBinding layoutRedPoint,
      android.widget.RelativeLayout rlBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBadgeImg = layoutBadgeImg;
    // setContainedBinding makes this binding the container of the included one. A rebind the child
    // requests is then handed up and scheduled through this binding instead of on its own. Each of
    // the five includes is registered the same way.
    setContainedBinding(this.layoutBadgeImg);
    this.layoutBadgeNum = layoutBadgeNum;
    setContainedBinding(this.layoutBadgeNum);
    this.layoutBadgeText = layoutBadgeText;
    setContainedBinding(this.layoutBadgeText);
    this.layoutBadgeTop = layoutBadgeTop;
    setContainedBinding(this.layoutBadgeTop);
    this.layoutRedPoint = layoutRedPoint;
    setContainedBinding(this.layoutRedPoint);
    this.rlBadge = rlBadge;
  }

  public abstract void setTabDecoration(@Nullable com.torsavex.cylavik.bls.api.TabInfoService.TabDecoration tabDecoration);

  @Nullable
  public com.torsavex.cylavik.bls.api.TabInfoService.TabDecoration getTabDecoration() {
    return mTabDecoration;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent(). With attachToRoot
   * true the inflated view is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
      public static BarBadgeViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static BarBadgeViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BarBadgeViewLayoutBinding>inflateInternal(inflater, R.layout.bar_badge_view_layout, root, attachToRoot,
            component);
      }

      /**
       * These overloads inflate with no parent, because inflateInternal gets a null root and
       * attachToRoot false. The caller must add the returned view itself.
       */
      @NonNull
      public static BarBadgeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static BarBadgeViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BarBadgeViewLayoutBinding>inflateInternal(inflater, R.layout.bar_badge_view_layout, null, false,
            component);
      }

      /**
       * bind wraps a view already inflated from bar_badge_view_layout. The view must carry that
       * layout's tag, and the binding found is cast to this class.
       */
      public static BarBadgeViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static BarBadgeViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (BarBadgeViewLayoutBinding) bind(component, view, R.layout.bar_badge_view_layout);
      }
    }
