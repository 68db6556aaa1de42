/*
 * Declares the typed view handles for the view_home_skeleton layout and the static entry points
 * that create or attach them. Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload. That overload hands
 * R.layout.view_home_skeleton to ViewDataBinding, which builds the subclass that fills the three
 * final view fields once through the protected constructor.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.widget.MatchWImage;

public abstract class ViewHomeSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final MatchWImage ivSkeleton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View vTop;

  /**
   * Reachable only from a subclass; each view is stored as given, and because the fields are final
   * they stay bound to the same views for the binding's life.
   */
  protected ViewHomeSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MatchWImage ivSkeleton, ScrollView scrollView, View vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSkeleton = ivSkeleton;
    this.scrollView = scrollView;
    this.vTop = vTop;
  }

  @NonNull
  public static ViewHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view tree that is already inflated instead of inflating a new one, using the
   * default component.
   */
  public static ViewHomeSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeSkeletonBinding>inflateInternal(inflater, R.layout.view_home_skeleton, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ViewHomeSkeletonBinding>inflateInternal(inflater, R.layout.view_home_skeleton, null, false, component);
  }

  @Deprecated
  public static ViewHomeSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeSkeletonBinding)bind(component, view, R.layout.view_home_skeleton);
  }
}
