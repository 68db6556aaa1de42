/*
 * Holds the bindings of four included layouts from fragment_home_new_car: one module title and
 * three LayoutModuleHomeCarNewBinding instances named adLayout, cellContainer and contentLayout.
 * Callers reach the included views through these child bindings rather than through views stored
 * directly on this class. The constructor links only moduleTitle and adLayout to this binding as
 * contained bindings, so requests from those two pass through the parent, while cellContainer and
 * contentLayout are stored without that link. The static inflate and bind methods create or attach
 * an instance for this layout id.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import android.util.SparseIntArray;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binding for R.layout.fragment_home_new_car; FragmentHomeNewCarBindingImpl fills the views and variables.
 */
public abstract class FragmentHomeNewCarBinding extends ViewDataBinding {
  @NonNull
  public final com.cylavik.home.databinding.LayoutHomeModuleTitleBinding moduleTitle;

  @NonNull
  public final com.cylavik.home.databinding.LayoutModuleHomeCarNewBinding adLayout;

  @NonNull
  public final com.cylavik.home.databinding.LayoutModuleHomeCarNewBinding cellContainer;

  @NonNull
  public final com.cylavik.home.databinding.LayoutModuleHomeCarNewBinding contentLayout;

  /**
   * Each included binding arrives already built by the subclass from its slot in the mapped
   * bindings array.
   */
  protected FragmentHomeNewCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cylavik.home.databinding.LayoutHomeModuleTitleBinding moduleTitle,
      com.cylavik.home.databinding.LayoutModuleHomeCarNewBinding adLayout,
      com.cylavik.home.databinding.LayoutModuleHomeCarNewBinding cellContainer,
      com.cylavik.home.databinding.LayoutModuleHomeCarNewBinding contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moduleTitle = moduleTitle;
    // setContainedBinding makes the title binding report to this one, so a rebind it asks for is
    // scheduled through the parent.
    setContainedBinding(this.moduleTitle);
    this.adLayout = adLayout;
    setContainedBinding(this.adLayout);
    this.cellContainer = cellContainer;
    // cellContainer and contentLayout are assigned without setContainedBinding, unlike the two
    // fields above.
    this.contentLayout = contentLayout;
  }

  @NonNull
      public static FragmentHomeNewCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component, null unless
        // the app sets one through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static FragmentHomeNewCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeNewCarBinding>inflateInternal(inflater, R.layout.fragment_home_new_car, root, attachToRoot,
            component);
      }

      @NonNull
      public static FragmentHomeNewCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static FragmentHomeNewCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the new root unattached and without a
        // parent's layout params.
        return ViewDataBinding.<FragmentHomeNewCarBinding>inflateInternal(inflater, R.layout.fragment_home_new_car, null, false,
            component);
      }

      public static FragmentHomeNewCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static FragmentHomeNewCarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_home_new_car, since the
        // lookup is keyed by that layout id.
        return (FragmentHomeNewCarBinding) bind(component, view, R.layout.fragment_home_new_car);
      }
    }
