/*
 * Declares the binding for the guess-like section layout. It exposes four views with ids as final
 * fields and has no variables. Static factories either inflate the layout or bind an existing
 * view.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.search.R;

/**
 * Binding for R.layout.search_guess_like_section_layout; SearchGuessLikeSectionLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class SearchGuessLikeSectionLayoutBinding extends ViewDataBinding {
  /**
   * A custom flow layout from the common UI module, assigned once from slot 1.
   */
  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight lableContainer;

  /**
   * sectionTitle and title are two separate TextViews, taken from slots 2 and 4.
   */
  @NonNull
  public final android.widget.TextView sectionTitle;

  /**
   * flowLayout is a FrameLayout, not the flow layout held in lableContainer.
   */
  @NonNull
  public final android.widget.FrameLayout flowLayout;

  @NonNull
  public final android.widget.TextView title;

  protected SearchGuessLikeSectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight lableContainer,
      android.widget.TextView sectionTitle,
      android.widget.FrameLayout flowLayout,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lableContainer = lableContainer;
    this.sectionTitle = sectionTitle;
    this.flowLayout = flowLayout;
    this.title = title;
  }

  @NonNull
  public static SearchGuessLikeSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchGuessLikeSectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for a new inflation. When attachToRoot is true, the view is also added
    // to root.
    return ViewDataBinding.<SearchGuessLikeSectionLayoutBinding>inflateInternal(inflater, R.layout.search_guess_like_section_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchGuessLikeSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result stays detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchGuessLikeSectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchGuessLikeSectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from search_guess_like_section_layout.
    return (SearchGuessLikeSectionLayoutBinding) bind(component, view, R.layout.search_guess_like_section_layout);
  }
}
