/*
 * Maps search_city_layout's views, including the title bar brought in by an include, and keeps the
 * included binding in step with this one. invalidateAll, hasPendingBindings and setLifecycleOwner
 * are each forwarded to resultTitleBinding, and executeBindings runs its bindings. Local field 0
 * observes the included binding: a whole-object change (BR._all) sets flag 0x1 and asks for a
 * rebind.
 */
package com.cylavik.lbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.lbs.R;

/**
 * The layout binds no expressions, so executeBindings only runs the included title bar.
 */
public class SearchCityLayoutBindingImpl extends SearchCityLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are five slots: 0 is the root, 1 is the include, and 2 to 4 are the id-mapped views.
    // setIncludes on index 0 declares that the root contains the title layout at slot 1, so
    // mapBindings puts a SearchCityResultTitleLayoutBinding there rather than a View.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"search_city_result_title_layout"},
        new int[] {1},
        new int[] {R.layout.search_city_result_title_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_sug, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.layout_no_data, 4);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public SearchCityLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SearchCityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives the included binding field id 0, which onFieldChange switches
    // on.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[4]
        , (RecyclerView) bindings[3]
        , (SearchCityResultTitleLayoutBinding) bindings[1]
        , (NestedScrollView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the all-dirty flag. 0x1 is kept for changes reported by the included binding.
      mDirtyFlags = 0x2L;
    }
    // Invalidating the title bar as well makes a full rebind reach its click listener binding too.
    resultTitleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The included binding can have pending work while this binding's own flags are zero, for
    // example after only its setClickListener was called.
    if (resultTitleBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared here, so every id is refused.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the included binding use the same lifecycle as this one.
    resultTitleBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeResultTitleBinding((SearchCityResultTitleLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeResultTitleBinding(SearchCityResultTitleLayoutBinding resultTitleBinding, int fieldId) {
    // Only a whole-object change is tracked. Any other field id returns false and marks nothing.
    if (fieldId == com.cylavik.lbs.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The flags are cleared without being inspected, because the only work is running the included
    // binding, which checks its own flags.
    executeBindingsOn(resultTitleBinding);
  }
  /* flag mapping
      flag 0 (0x1L): resultTitleBinding
      flag 1 (0x2L): null
  */
}
