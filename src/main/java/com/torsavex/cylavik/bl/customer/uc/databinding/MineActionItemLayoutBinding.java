/*
 * Holds the typed view handles for mine_action_item_layout and the static entry points that create
 * or attach a binding. The subclass passes the five views in the constructor order llContent,
 * horIndicator, recyclerView, llOption, bubbleView, which must match its own index mapping. The
 * inflate overloads converge on inflateInternal with this layout id. The bind overloads cast the
 * result of ViewDataBinding.bind for an existing view.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.customer.uc.R;

/**
 * Binding for R.layout.mine_action_item_layout; MineActionItemLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class MineActionItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View llContent;

  /**
   * Typed only as View, so a caller that needs the concrete widget class must cast it.
   */
  @NonNull
  public final android.view.View horIndicator;

  /**
   * The only field typed as a concrete widget, so an adapter can be set on it without a cast.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.view.View llOption;

  @NonNull
  public final android.view.View bubbleView;

  protected MineActionItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View llContent,
      android.view.View horIndicator,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.view.View llOption,
      android.view.View bubbleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.horIndicator = horIndicator;
    this.recyclerView = recyclerView;
    this.llOption = llOption;
    this.bubbleView = bubbleView;
  }

  @NonNull
  public static MineActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActionItemLayoutBinding>inflateInternal(inflater, R.layout.mine_action_item_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static MineActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the root is returned on its own, with no parent layout
    // params.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MineActionItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineActionItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineActionItemLayoutBinding) bind(component, view, R.layout.mine_action_item_layout);
  }
}
