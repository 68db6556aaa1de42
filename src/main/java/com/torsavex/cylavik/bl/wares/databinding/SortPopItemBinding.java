/*
 * Abstract binding for the sort_pop_item layout. It holds the name and description text views
 * passed in by the generated subclass, plus one view-model variable. Its static inflate and bind
 * overloads resolve the layout through ViewDataBinding with R.layout.sort_pop_item.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.R;

/**
 * Binding for R.layout.sort_pop_item; SortPopItemBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class SortPopItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.TextView nameText;

  @Nullable
  protected com.torsavex.cylavik.bl.wares.popupwindow.SortPop.SortPopItemViewModel mSortPopItemViewModel;

  protected SortPopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView descriptionText,
      android.widget.TextView nameText) {
    // The base setup runs before the two text views are assigned; the subclass passes
    // descriptionText first, then nameText.
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.nameText = nameText;
  }

  public abstract void setSortPopItemViewModel(@Nullable com.torsavex.cylavik.bl.wares.popupwindow.SortPop.SortPopItemViewModel sortPopItemViewModel);

  @Nullable
  public com.torsavex.cylavik.bl.wares.popupwindow.SortPop.SortPopItemViewModel getSortPopItemViewModel() {
    return mSortPopItemViewModel;
  }

  @NonNull
  public static SortPopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SortPopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SortPopItemBinding>inflateInternal(inflater, R.layout.sort_pop_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static SortPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the default component.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SortPopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SortPopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from sort_pop_item; the result is cast to this type.
    return (SortPopItemBinding) bind(component, view, R.layout.sort_pop_item);
  }
}
