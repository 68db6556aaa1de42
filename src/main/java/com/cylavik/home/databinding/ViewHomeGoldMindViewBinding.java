/*
 * Binds the layout R.layout.view_home_gold_mind_view to typed view references: a ConstraintLayout
 * root that holds a default, an expand and a small mind view. Every static inflate and bind
 * overload hands off to ViewDataBinding, which builds the tree and returns the binding. The
 * located views reach the protected constructor, which stores them as final fields, so callers can
 * use vDef, vExpand and vSmall right after either path.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.view.mind.MindDefaultView;
import com.cylavik.home.view.mind.MindExpandView;
import com.cylavik.home.view.mind.MindSmallView;

public abstract class ViewHomeGoldMindViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final MindDefaultView vDef;

  @NonNull
  public final MindExpandView vExpand;

  @NonNull
  public final MindSmallView vSmall;

  /**
   * The constructor only stores what it is given; the subclass finds these views in the inflated
   * tree before it calls this, so each field is set once.
   */
  protected ViewHomeGoldMindViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootContainer, MindDefaultView vDef, MindExpandView vExpand,
      MindSmallView vSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.vDef = vDef;
    this.vExpand = vExpand;
    this.vSmall = vSmall;
  }

  @NonNull
  public static ViewHomeGoldMindViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and goes through the deprecated two-argument overload, which
    // inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeGoldMindViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same hand-off with a parent; attachToParent decides whether the new root is added to that
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeGoldMindViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated root unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_home_gold_mind_view, null, false, component);
  }

  public static ViewHomeGoldMindViewBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeGoldMindViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_home_gold_mind_view, parent, attachToParent, component);
  }

  @Deprecated
  public static ViewHomeGoldMindViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind being keyed by this layout's id.
    return (ViewHomeGoldMindViewBinding)bind(component, view, R.layout.view_home_gold_mind_view);
  }
}
