/*
 * Declares the binding for mine_aftermarket_fragment: four view handles, one of them the nested
 * binding of an included title layout, plus a bindable title string. The subclass supplies the
 * views through the constructor and implements setTitle, while getTitle only reads the stored
 * field. Inflation runs through inflateInternal with this layout id, and bind casts the result of
 * ViewDataBinding.bind for an existing view. Both fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.uc.R;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.torsavex.cylavik.bl.customer.uc.mine.views.HorIndicator;

/**
 * Binding for R.layout.mine_aftermarket_fragment; MineAftermarketFragmentBindingImpl maps the views and keeps the variables.
 */
public abstract class MineAftermarketFragmentBinding extends ViewDataBinding {
  /**
   * Typed as the custom HorIndicator, so its own methods can be used without a cast.
   */
  @NonNull
  public final HorIndicator horIndicator;

  /**
   * A binding, not a view: the title layout's own views and variables are reached through it.
   */
  @NonNull
  public final MineModuleTitleLayoutBinding layoutTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This class never assigns it, so it stays null unless a subclass stores a value; getTitle
   * returns it as is.
   */
  @Bindable
  protected String title;

  protected MineAftermarketFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorIndicator horIndicator,
      MineModuleTitleLayoutBinding layoutTitle,
      LinearLayout llContent,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horIndicator = horIndicator;
    this.layoutTitle = layoutTitle;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  @NonNull
  public static MineAftermarketFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineAftermarketFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineAftermarketFragmentBinding>inflateInternal(inflater, R.layout.mine_aftermarket_fragment, root, attachToRoot,
        component);
  }

  @NonNull
  public static MineAftermarketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the root comes back detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MineAftermarketFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineAftermarketFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineAftermarketFragmentBinding) bind(component, view, R.layout.mine_aftermarket_fragment);
  }
}
