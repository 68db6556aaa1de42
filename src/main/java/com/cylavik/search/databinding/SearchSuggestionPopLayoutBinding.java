/*
 * Declares the binding for a suggestion popup layout, holding its MyListView and bottom-divider
 * LinearLayout as final fields set once by the subclass constructor; it declares no bindable
 * variables.
 */
package com.cylavik.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.view.MyListView;

public abstract class SearchSuggestionPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MyListView popListView;

  @NonNull
  public final LinearLayout sugBottomDivider;

  protected SearchSuggestionPopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyListView popListView, LinearLayout sugBottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popListView = popListView;
    this.sugBottomDivider = sugBottomDivider;
  }
}
