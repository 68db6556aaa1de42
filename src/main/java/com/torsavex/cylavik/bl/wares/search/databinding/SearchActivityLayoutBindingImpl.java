/*
 * Binds search_activity_layout, whose root holds five views with ids and three included layouts,
 * each with its own binding. Construction maps the inflated views into nine slots, hands them to
 * the superclass, registers the three child bindings as contained, and invalidates everything so
 * the first pass rebinds. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each fan out to the three children, so the children's state follows this binding's.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torsavex.cylavik.bl.wares.search.model.SearchObservableModel;
import com.torsavex.cylavik.bl.wares.search.BR;
import com.torsavex.cylavik.bl.wares.search.R;

/**
 * Keeps the variables of search_activity_layout; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class SearchActivityLayoutBindingImpl extends SearchActivityLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        // Nine slots: slot 0 is the root, slots 1 and 3 to 6 hold views with ids, and slots 2, 7
        // and 8 hold the included bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The three includes sit directly under slot 0. Their names, slot indices and layouts are
        // listed in the same order.
        sIncludes.setIncludes(0,
            new String[] {"search_hot_section_layout", "search_activity_title_bar_layout", "search_suggestion_pop_layout"},
            new int[] {2, 7, 8},
            new int[] {R.layout.search_hot_section_layout, R.layout.search_activity_title_bar_layout, R.layout.search_suggestion_pop_layout});

        // Keys are view ids and values are slot indices. These views have ids but no bound
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_layout, 1);
        sViewsWithIds.put(R.id.rank_recycler_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.scrll_wraped_ll, 5);
        sViewsWithIds.put(R.id.scroll_sug, 6);
    }

    public SearchActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SearchActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order, so the superclass parameter order must match the slot
        // numbers above. The 3 passed first sets the count of local observable field slots.
        super(bindingComponent, root, 3
            , (RelativeLayout) bindings[1]
            , (SearchHotSectionLayoutBinding) bindings[2]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[5]
            , (NestedScrollView) bindings[6]
            , (SearchActivityTitleBarLayoutBinding) bindings[7]
            , (SearchSuggestionPopLayoutBinding) bindings[8]
            );

        // Marks each child as contained by this binding, so a rebind that a child requests is run
        // through this binding.
        setContainedBinding(this.historyLayoutB);

        setContainedBinding(this.searchTitleBar);

        setContainedBinding(this.sugLayout);

        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 (0x2) stands for a full rebind and bit 0 (0x1) for a new searchModel.
            // Assigning rather than OR-ing drops any older bits.
            mDirtyFlags = 0x2L;
        }
        historyLayoutB.invalidateAll();
        searchTitleBar.invalidateAll();
        sugLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in any of the three children counts. The checks stop
            // at the first true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (historyLayoutB.hasPendingBindings()) {
            return true;
        }
        if (searchTitleBar.hasPendingBindings()) {
            return true;
        }
        if (sugLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted, so every call returns false. searchModel can be set only
        // through setSearchModel.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setSearchModel(@Nullable SearchObservableModel searchModel) {
        // Stores the model and sets bit 0 without calling notifyPropertyChanged. executeBindings
        // never reads the model.
        this.searchModel = searchModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so any observation they do runs on the same lifecycle
        // as this binding.
        historyLayoutB.setLifecycleOwner(lifecycleOwner);
        searchTitleBar.setLifecycleOwner(lifecycleOwner);
        sugLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, since nothing here depends on them. The
            // children then run their own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(historyLayoutB);
        executeBindingsOn(searchTitleBar);
        executeBindingsOn(sugLayout);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
