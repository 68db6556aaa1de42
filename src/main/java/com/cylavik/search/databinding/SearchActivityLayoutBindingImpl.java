/*
 * Binds the search screen layout and coordinates its three included bindings. A
 * SearchObservableModel set through setObservableModel drives one thing: the suggestion pop's root
 * is VISIBLE while the model's observableFlag is true and GONE otherwise. executeBindings
 * registers for changes to that ObservableBoolean, so flipping the flag marks this binding dirty
 * through onFieldChange. Invalidation, pending checks, binding passes and the lifecycle owner are
 * all forwarded to the title bar, hot section and suggestion pop bindings.
 */
package com.cylavik.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.search.BR;
import com.cylavik.search.R;

public class SearchActivityLayoutBindingImpl extends SearchActivityLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    // general maps
    static {
        // Ten binding slots. Slot 0 (the root) includes the title bar into slot 2, and slot 1 (the
        // search card layout) includes the hot section and suggestion pop into slots 3 and 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[] {"search_activity_title_bar_layout"}, new int[] {2}, new int[] {R.layout.search_activity_title_bar_layout});

        includedLayouts.setIncludes(1, new String[] {"search_hot_section_layout", "search_suggestion_pop_layout"}, new int[] {3, 4}, new int[] {R.layout.search_hot_section_layout, R.layout.search_suggestion_pop_layout});


        // Plain views found by id fill slots 5 to 9.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.search_card_ll, 5);
        viewIdMap.put(R.id.scroll_sug, 6);
        viewIdMap.put(R.id.recyclerView, 7);
        viewIdMap.put(R.id.rank_title, 8);
        viewIdMap.put(R.id.rank_recycler_view, 9);
    }


    /**
     * Bits: 0x1 flag changed, 0x2 title bar, 0x4 suggestion pop, 0x8 hot section, 0x10 model set,
     * 0x20 full invalidation. The constructor's invalidateAll replaces the initial all-ones value
     * with 0x20.
     */
    private long dirtyFlags = -1L;


    public SearchActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));    }

    private SearchActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are tracked, matching the four cases in onFieldChange. Slot 5 is
        // passed as seriesCardView and slot 6 as scrollSuggestion.
        super(bindingComponent, root, 4
                , (RelativeLayout) bindings[0], (SearchHotSectionLayoutBinding) bindings[3]
                , (RecyclerView) bindings[9], (TextView) bindings[8]
                , (RecyclerView) bindings[7], (LinearLayout) bindings[1]
                , (NestedScrollView) bindings[6], (com.oblalor.android.view.SearchSeriesCardView) bindings[5]
                , (SearchActivityTitleBarLayoutBinding) bindings[2], (SearchSuggestionPopLayoutBinding) bindings[4]
        );
        this.rootLayout.setTag(null);
        this.searchCardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        // Children are invalidated too, so a full refresh reaches the included layouts' own views.
        this.titleBarBinding.invalidateAll();
        this.hotSectionBinding.invalidateAll();
        this.suggestionPopBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Any included binding with dirty bits makes this whole binding report pending work.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (hotSectionBinding.hasPendingBindings()) {
            return true;
        }
        if (suggestionPopBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.observableModel == variableId) {
            setObservableModel((com.cylavik.search.model.SearchObservableModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setObservableModel(@Nullable com.cylavik.search.model.SearchObservableModel ObservableModel) {
        this.observableModel = ObservableModel;
        synchronized(this) {
            // Setting a new model marks bit 0x10, which falls inside the 0x31 mask checked in
            // executeBindings.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.observableModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.cylavik.search.model.SearchObservableModel observableModel = this.observableModel;
        androidx.databinding.ObservableBoolean observableModelObservableFlag = null;

        boolean observableModelObservableFlagGet = false;
        int suggestionPopVisibility = 0;

        // 0x31 covers a flag change, a new model or a full invalidation; only these recompute the
        // suggestion pop's visibility.
        if ((dirtyFlags & 0x31L) != 0) {
            if (observableModel != null) {
                observableModelObservableFlag = observableModel.observableFlag;
            }
            // Re-registers slot 0 on the current model's flag each pass, so replacing the model
            // moves the registration to the new ObservableBoolean; null is passed when the model
            // or its flag is missing.
            updateRegistration(0, observableModelObservableFlag);
            if (observableModelObservableFlag != null) {
                observableModelObservableFlagGet = observableModelObservableFlag.get();
            }

            if((dirtyFlags & 0x31L) != 0) {
                if(observableModelObservableFlagGet) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // A missing model or flag leaves the value false, so the pop is GONE; a true flag
            // makes it VISIBLE.
            if(observableModelObservableFlagGet) {
                suggestionPopVisibility = View.VISIBLE;
            } else {
                suggestionPopVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {
            this.suggestionPopBinding.getRoot().setVisibility(suggestionPopVisibility);
        }
        // Children are bound in the same pass, after this binding's own view update.
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(hotSectionBinding);
        executeBindingsOn(suggestionPopBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included bindings use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
        hotSectionBinding.setLifecycleOwner(lifecycleOwner);
        suggestionPopBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the flag, and slots 1 to 3 route to the title bar, suggestion pop and hot
        // section handlers; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onSuggestionVisibleChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onTitleBarChange((SearchActivityTitleBarLayoutBinding) object, fieldId);
            case 2 :
                return onSuggestionPopChange((SearchSuggestionPopLayoutBinding) object, fieldId);
            case 3 :
                return onHotSectionChange((SearchHotSectionLayoutBinding) object, fieldId );
        }
        return false;
    }

    private boolean onSuggestionVisibleChange(@Nullable androidx.databinding.ObservableBoolean suggestionVisibleChange, int fieldId) {
        // Only whole-object change notifications mark the flag dirty; returning true reports that
        // a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as the flag handler, recording 0x2 for the title bar. Bits 0x2, 0x4 and 0x8
     * fall outside the 0x31 mask, so they change none of this binding's own views.
     */
    private boolean onTitleBarChange(@Nullable SearchActivityTitleBarLayoutBinding titleBarChange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSuggestionPopChange(@Nullable SearchSuggestionPopLayoutBinding suggestionPopChange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onHotSectionChange(@Nullable SearchHotSectionLayoutBinding hotSectionChange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
