/*
 * Binds the search screen: a root RelativeLayout whose content LinearLayout hosts five included
 * sub-bindings (title bar, two hot sections, a suggestion popup and a watching section), plus a
 * scroll view and a RecyclerView. All pending work is tracked in one 64-bit dirty mask guarded by
 * synchronized(this). Setters and field-change callbacks OR bits into the mask, and
 * executeBindings takes and clears it, then touches only the views whose inputs changed. The one
 * bound expression shows or hides the suggestion popup from the model's hasHot ObservableBoolean.
 * Each include keeps its own state and is invalidated, polled and executed together with this
 * binding.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.search.model.SearchObservableModel;

public class SearchActivityLayoutBindingImpl extends SearchActivityLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count of 9 matches the array size passed to mapBindings. Slot 0, the root,
        // holds the title bar include in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"search_activity_title_bar_layout"}, new int[]{2}, new int[]{R.layout.search_activity_title_bar_layout});
        // Slot 1, the content layout, holds includes in slots 3 to 6. The same hot section layout
        // appears at slots 3 and 5, so two separate binding instances are created for it.
        sIncludes.setIncludes(1, new String[]{"search_hot_section_layout", "search_suggestion_pop_layout", "search_hot_section_layout", "search_watching_section_layout"},
                new int[]{3, 4, 5, 6},
                new int[]{R.layout.search_hot_section_layout, R.layout.search_suggestion_pop_layout,
                        R.layout.search_hot_section_layout, R.layout.search_watching_section_layout});
        // Views that have ids but no expressions take slots 7 and 8, after all the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_sug, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    public SearchActivityLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-element array indexed by the slot
        // numbers above. The private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SearchActivityLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, matching localFieldIds 0 to 5 in onFieldChange.
        // Arguments follow the superclass parameter order, not slot order; for example, the
        // RecyclerView in slot 8 is passed fifth.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[0]
            , (com.oblalor.android.haoche_c.databinding.SearchHotSectionLayoutBinding) bindings[3]
            , (com.oblalor.android.haoche_c.databinding.SearchHotSectionLayoutBinding) bindings[5]
            , (com.oblalor.android.haoche_c.databinding.SearchWatchingSectionLayoutBinding) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v4.widget.NestedScrollView) bindings[7]
            , (com.oblalor.android.haoche_c.databinding.SearchActivityTitleBarLayoutBinding) bindings[2]
            , (com.oblalor.android.haoche_c.databinding.SearchSuggestionPopLayoutBinding) bindings[4]
            );
        // mapBindings used these tags to find the views, so they are cleared once the views are
        // mapped.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind; without it the popup visibility would never be set until
        // a variable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 sits above every variable and field bit (0x1 to 0x40) and marks everything
                // dirty. The masks in executeBindings, such as 0xc1, include it. Plain assignment
                // is enough because the full bit covers any partial bits.
                mDirtyFlags = 0x80L;
        }
        // Each include has its own dirty mask, so invalidating this binding alone would not
        // refresh them.
        titleBar.invalidateAll();
        hotSectionTop.invalidateAll();
        suggestionPop.invalidateAll();
        hotSectionBottom.invalidateAll();
        watchingSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own mask is checked first, then each include in turn. The first
            // pending one ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (hotSectionTop.hasPendingBindings()) {
            return true;
        }
        if (suggestionPop.hasPendingBindings()) {
            return true;
        }
        if (hotSectionBottom.hasPendingBindings()) {
            return true;
        }
        if (watchingSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSearchModel(@Nullable SearchObservableModel searchModel) {
        // The field is written before the flag is raised, so the next executeBindings reads the
        // new model.
        this.mSearchModel = searchModel;
        synchronized(this) {
            // 0x40 is the searchModel bit; it is part of the 0xc1 mask that gates the popup
            // visibility.
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding hear about BR.searchModel. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.searchModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the index given to updateRegistration. Id 0 is the hasHot observable
        // registered in executeBindings, and ids 1 to 5 route to the include handlers.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchModelHasHot((android.databinding.ObservableBoolean) variable, fieldId);
            case 1 :
                return onChangeWatchingSection((com.oblalor.android.haoche_c.databinding.SearchWatchingSectionLayoutBinding) variable, fieldId);
            case 2 :
                return onChangeHotSection((com.oblalor.android.haoche_c.databinding.SearchHotSectionLayoutBinding) variable, fieldId);
            case 3 :
                return onChangeSecondHotSection((com.oblalor.android.haoche_c.databinding.SearchHotSectionLayoutBinding) variable, fieldId);
            case 4 :
                return onChangeTitleBar((com.oblalor.android.haoche_c.databinding.SearchActivityTitleBarLayoutBinding) variable, fieldId);
            case 5 :
                return onChangeSuggestionPop((com.oblalor.android.haoche_c.databinding.SearchSuggestionPopLayoutBinding) variable, fieldId);
        }
        // Unknown ids report no change, so no rebind follows.
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) sets bit 0x1 and returns true. Any other fieldId
     * returns false and causes no rebind.
     */
    private boolean onChangeSearchModelHasHot(android.databinding.ObservableBoolean searchModelHasHot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The include handlers set bits 0x2 to 0x20 on BR._all. executeBindings tests none of these
     * bits; the includes refresh through executeBindingsOn instead.
     */
    private boolean onChangeWatchingSection(com.oblalor.android.haoche_c.databinding.SearchWatchingSectionLayoutBinding watchingSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHotSection(com.oblalor.android.haoche_c.databinding.SearchHotSectionLayoutBinding hotSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondHotSection(com.oblalor.android.haoche_c.databinding.SearchHotSectionLayoutBinding secondHotSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.oblalor.android.haoche_c.databinding.SearchActivityTitleBarLayoutBinding titleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuggestionPop(com.oblalor.android.haoche_c.databinding.SearchSuggestionPopLayoutBinding suggestionPop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock. A change made during binding
            // then sets bits again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean searchModelHasHot = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSearchModelHasHot = false;
        com.oblalor.android.haoche_c.ui.search.model.SearchObservableModel searchModel = mSearchModel;

        // 0xc1 combines the hasHot bit (0x1), the searchModel bit (0x40) and the full-invalidate
        // bit (0x80).
        if ((dirtyFlags & 0xc1L) != 0) {



                // A null model leaves searchModelHasHot null.
                if (searchModel != null) {
                    // read searchModel.hasHot
                    searchModelHasHot = searchModel.hasHot;
                }
                // Points listener slot 0 at the current hasHot, or clears it when that is null.
                // Later set() calls then return through onFieldChange with id 0.
                updateRegistration(0, searchModelHasHot);


                // A null observable leaves the unboxed value false, so the popup is hidden.
                if (searchModelHasHot != null) {
                    // read searchModel.hasHot.get()
                    androidxDatabindingViewDataBindingSafeUnboxSearchModelHasHot = searchModelHasHot.get();
                }
            // Bits 0x100 and 0x200 record which branch was taken; nothing later in this method
            // reads them.
            if((dirtyFlags & 0xc1L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSearchModelHasHot) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // For example, a model whose hasHot holds true gives VISIBLE, while a null model gives
            // GONE.
            this.suggestionPop.getRoot().setVisibility((androidxDatabindingViewDataBindingSafeUnboxSearchModelHasHot) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The includes run their own pending bindings after this binding's, in this fixed order.
        executeBindingsOn(titleBar);
        executeBindingsOn(hotSectionTop);
        executeBindingsOn(suggestionPop);
        executeBindingsOn(hotSectionBottom);
        executeBindingsOn(watchingSection);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only searchModel is recognized; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (BR.searchModel == variableId) {
            setSearchModel((SearchObservableModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
