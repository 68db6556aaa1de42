/*
 * Gives typed access to the fragment_permission_guide layout, whose only view with an id is a
 * PermissionGuideView. Its one variable is a click listener. The static inflate and bind methods
 * create or attach the binding for that layout id, and the generated subclass implements
 * setClickListener. Unlike the two intention bindings, it is built on the androidx data binding
 * classes.
 */
package com.cylavik.startup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.startup.R;
import android.util.SparseIntArray;

/**
 * Binding for R.layout.fragment_permission_guide; FragmentPermissionGuideBindingImpl fills the views and variables.
 */
public abstract class FragmentPermissionGuideBinding extends ViewDataBinding {
  /**
   * This is the layout's custom guide view, held as a final reference fixed by the constructor.
   */
  @NonNull
  public final com.cylavik.startup.fragment.PermissionGuideView perGuideView;

  /**
   * This class never assigns the listener, so getClickListener returns whatever the subclass's
   * setter last stored.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  protected FragmentPermissionGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cylavik.startup.fragment.PermissionGuideView perGuideView) {
    // With only one tracked view, the constructor stores just perGuideView.
    super(_bindingComponent, _root, _localFieldCount);
    this.perGuideView = perGuideView;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
      public static FragmentPermissionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // This delegates with DataBindingUtil's default component, so adapters registered globally
        // also apply to this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static FragmentPermissionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root straight away or left
        // for the caller to add.
        return ViewDataBinding.<FragmentPermissionGuideBinding>inflateInternal(inflater, R.layout.fragment_permission_guide, root, attachToRoot,
            component);
      }

      @NonNull
      public static FragmentPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static FragmentPermissionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This inflates without a parent and does not attach.
        return ViewDataBinding.<FragmentPermissionGuideBinding>inflateInternal(inflater, R.layout.fragment_permission_guide, null, false,
            component);
      }

      public static FragmentPermissionGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static FragmentPermissionGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is only valid if view was inflated from fragment_permission_guide.
        return (FragmentPermissionGuideBinding) bind(component, view, R.layout.fragment_permission_guide);
      }
    }
