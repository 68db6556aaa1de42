/*
 * Builds the search_new_rank_list_item binding and tracks its one variable, rankInfo. The public
 * constructor collects ten views into slots 1 to 10, casts them to their field types and passes
 * them up, then sets the full-refresh bit. setVariable routes BR.rankInfo to setRankInfo, which
 * stores the value, sets bit 0x1, notifies observers and schedules a rebind. executeBindings
 * clears every bit without writing to any view, and every access to mDirtyFlags is made under the
 * binding's lock.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.search.BR;
import com.torsavex.cylavik.bl.wares.search.R;

/**
 * Keeps the variables of search_new_rank_list_item; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class SearchNewRankListItemBindingImpl extends SearchNewRankListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.second_layout, 3);
        sViewsWithIds.put(R.id.first_layout, 4);
        sViewsWithIds.put(R.id.search_title_bar, 5);
        sViewsWithIds.put(R.id.history_layout_b, 6);
        sViewsWithIds.put(R.id.sug_layout, 7);
        sViewsWithIds.put(R.id.more, 8);
        sViewsWithIds.put(R.id.top, 9);
        // Ten views take slots 1 to 10, hence the size of 11 passed to mapBindings.
        sViewsWithIds.put(R.id.rank, 10);
    }

    public SearchNewRankListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SearchNewRankListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order; swapping two slots of the
        // same type would compile but wire the wrong views.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        setRootTag(root);
        // Replaces the all-ones start value of the flags with the full-refresh bit, because the
        // field initializer has already run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full refresh and 0x1 a new rankInfo; assigning rather than OR-ing
            // discards a pending 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.rankInfo returns true; any other id leaves the binding unchanged and returns
        // false.
        if (BR.rankInfo == variableId) {
            // A value of any other type throws ClassCastException on this cast; null passes and
            // clears the field.
            setRankInfo((com.torsavex.cylavik.bls.api.SearchService.SearchRankModel.RankInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRankInfo(@Nullable com.torsavex.cylavik.bls.api.SearchService.SearchRankModel.RankInfo rankInfo) {
        // The value is stored before the bit is set, so a rebind triggered by the request sees the
        // new value.
        this.mRankInfo = rankInfo;
        synchronized(this) {
            // Starting from 0x2 after construction, this gives 0x3; hasPendingBindings stays true
            // until executeBindings resets the flags to 0.
            mDirtyFlags |= 0x1L;
        }
        // Observers keyed on BR.rankInfo hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.rankInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All bits are dropped at once, whichever were set.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
