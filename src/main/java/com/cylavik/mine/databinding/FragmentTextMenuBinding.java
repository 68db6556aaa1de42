/*
 * Typed handle for fragment_text_menu: a RecyclerView, an included module-title layout exposed as
 * its own LayoutOwnerModuleTitleBinding, and two bindable variables, a page-card model and a
 * menu-visible flag. The constructor keeps the views it is given and links the included binding to
 * this one. The variables are written only through abstract setters left to the subclass and are
 * read back through plain getters. The static inflate and bind overloads pass this layout id to
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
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
import com.torsavex.awesome.utils.EmptyUtil;
import java.util.List;

/**
 * Binding for R.layout.fragment_text_menu; FragmentTextMenuBindingImpl fills the views and variables.
 */
public abstract class FragmentTextMenuBinding extends ViewDataBinding {
  /**
   * title is a binding, not a view; its own views are reached through its fields.
   */
  @NonNull
  public final com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding title;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected com.oblalor.android.network.model.owner.PageCardModel mPageCard;

  /**
   * This is a primitive boolean, so getMenuVisible returns false until a value is set.
   */
  @Bindable
  protected boolean mMenuVisible;

  protected FragmentTextMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding title,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    // setContainedBinding makes this binding the container of the included title binding, so
    // requests to rebind the child are routed through this binding.
    setContainedBinding(this.title);
    this.recyclerView = recyclerView;
  }

  public abstract void setPageCard(@Nullable com.oblalor.android.network.model.owner.PageCardModel pageCard);

  @Nullable
  public com.oblalor.android.network.model.owner.PageCardModel getPageCard() {
    return mPageCard;
  }

  /**
   * Implemented by the subclass; getMenuVisible only reads the stored field.
   */
  public abstract void setMenuVisible(boolean menuVisible);

  public boolean getMenuVisible() {
    return mMenuVisible;
  }

  @NonNull
      public static FragmentTextMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static FragmentTextMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTextMenuBinding>inflateInternal(inflater, R.layout.fragment_text_menu, root, attachToRoot,
            component);
      }

      @NonNull
      public static FragmentTextMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static FragmentTextMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTextMenuBinding>inflateInternal(inflater, R.layout.fragment_text_menu, null, false,
            component);
      }

      public static FragmentTextMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      /**
       * view must be the root of this layout; the base result is cast to this type.
       */
      public static FragmentTextMenuBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTextMenuBinding) bind(component, view, R.layout.fragment_text_menu);
      }
    }
