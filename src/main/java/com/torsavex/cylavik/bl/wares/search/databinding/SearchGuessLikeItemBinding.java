/*
 * Declares the binding for a guess-like item. It exposes two views with ids as final fields and
 * two bindable strings for an icon URL and a name. Static factories either inflate the layout or
 * bind an existing view.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.search.R;

/**
 * Binding for R.layout.search_guess_like_item; SearchGuessLikeItemBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class SearchGuessLikeItemBinding extends ViewDataBinding {
  /**
   * Both views are typed as plain View, so callers must cast them to use anything more specific.
   */
  @NonNull
  public final android.view.View guessLikeLl;

  @NonNull
  public final android.view.View itemLayout;

  /**
   * Last value passed to setIconUrl, null until set.
   */
  @Bindable
  protected String mIconUrl;

  /**
   * Last value passed to setName, null until set.
   */
  @Bindable
  protected String mName;

  protected SearchGuessLikeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View guessLikeLl,
      android.view.View itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guessLikeLl = guessLikeLl;
    this.itemLayout = itemLayout;
  }

  /**
   * The subclass stores the value, sets its dirty bit, notifies BR.iconUrl and requests a rebind.
   */
  public abstract void setIconUrl(@Nullable String iconUrl);

  @Nullable
  public String getIconUrl() {
    return mIconUrl;
  }

  /**
   * Follows the same flow as setIconUrl, with its own dirty bit and BR.name.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static SearchGuessLikeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchGuessLikeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchGuessLikeItemBinding>inflateInternal(inflater, R.layout.search_guess_like_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchGuessLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchGuessLikeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchGuessLikeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from search_guess_like_item.
    return (SearchGuessLikeItemBinding) bind(component, view, R.layout.search_guess_like_item);
  }
}
