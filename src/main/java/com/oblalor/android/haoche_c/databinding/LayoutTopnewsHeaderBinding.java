/*
 * Declares the binding for R.layout.layout_topnews_header. It holds seven views in public final
 * fields: a com.youth.banner Banner, a HorizontalScrollView and five LinearLayouts. It exposes no
 * bindable variables. A concrete subclass finds the views and passes them to the protected
 * constructor. The static inflate overloads create the view tree from the layout, and the bind
 * overloads attach to a tree inflated earlier. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.layout_topnews_header; LayoutTopnewsHeaderBindingImpl fills the views and variables.
 */
public abstract class LayoutTopnewsHeaderBinding extends ViewDataBinding {
  /**
   * Typed as the banner library's own class, so its API is available without a cast.
   */
  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final android.widget.LinearLayout categoryBannerLayout;

  @NonNull
  public final android.widget.LinearLayout categoryContainer;

  @NonNull
  public final android.widget.LinearLayout categoryLayout;

  @NonNull
  public final android.widget.LinearLayout categoryPanel;

  @NonNull
  public final android.widget.HorizontalScrollView hsLabel;

  @NonNull
  public final android.widget.LinearLayout layoutLabel;

  /**
   * Five of the seven parameters are LinearLayout, so a mix-up among them compiles; the argument
   * order must match the intended fields.
   */
  protected LayoutTopnewsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.youth.banner.Banner banner,
      android.widget.LinearLayout categoryBannerLayout,
      android.widget.LinearLayout categoryContainer,
      android.widget.LinearLayout categoryLayout,
      android.widget.LinearLayout categoryPanel,
      android.widget.HorizontalScrollView hsLabel,
      android.widget.LinearLayout layoutLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.categoryBannerLayout = categoryBannerLayout;
    this.categoryContainer = categoryContainer;
    this.categoryLayout = categoryLayout;
    this.categoryPanel = categoryPanel;
    this.hsLabel = hsLabel;
    this.layoutLabel = layoutLabel;
  }

  @NonNull
  public static LayoutTopnewsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the view to root; false with a non-null root uses root only for layout
   * parameters.
   */
  @NonNull
  public static LayoutTopnewsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopnewsHeaderBinding>inflateInternal(inflater, R.layout.layout_topnews_header, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutTopnewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless form: the caller must add the returned view to a container, and root layout_
   * attributes are ignored until then.
   */
  @NonNull
  public static LayoutTopnewsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopnewsHeaderBinding>inflateInternal(inflater, R.layout.layout_topnews_header, null, false,
        component);
  }

  public static LayoutTopnewsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the mapper which binding to build for the given view before the cast.
   */
  public static LayoutTopnewsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTopnewsHeaderBinding) bind(component, view, R.layout.layout_topnews_header);
  }
}
