/*
 * Implements the rank row binding: setRankInfo stores a RankInfo and marks flag 0x1, and
 * invalidateAll marks flag 0x2. executeBindings copies the model's rankTitle and rankSubTitle into
 * the TextViews in slots 1 and 2. Both setters request a rebind. The flags are read and cleared
 * under the instance lock, so a change made after a pass starts sets its flag again and is applied
 * on the next pass.
 */
package com.cylavik.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.search.BR;
import com.cylavik.search.R;

public class SearchRankListItemBindingImpl extends SearchRankListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are found by id; the TextViews in slots 1 and 2 are not listed here.
        sViewsWithIds.put(R.id.rank_title, 3);
        sViewsWithIds.put(R.id.item_ll, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public SearchRankListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchRankListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes itemLl and slot 3 becomes rankTitle, the reverse of their order in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 stands for a full refresh. The mask 0x3 in executeBindings includes it,
                // so the first pass after construction sets both texts even before any RankInfo is
                // given.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.rankInfo is handled. For that id, a value of another type fails the cast with
        // ClassCastException; any other id returns false and changes nothing.
        if (BR.rankInfo == variableId) {
            setRankInfo((com.oblalor.android.network.model.SearchRankModel.RankInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRankInfo(@Nullable com.oblalor.android.network.model.SearchRankModel.RankInfo RankInfo) {
        this.mRankInfo = RankInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners of the rankInfo property, and requestRebind
        // schedules executeBindings to apply the new text.
        notifyPropertyChanged(BR.rankInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rankInfoRankTitle = null;
        // Read once into a local, so both texts in this pass come from the same object.
        com.oblalor.android.network.model.SearchRankModel.RankInfo rankInfo = mRankInfo;
        java.lang.String rankInfoRankSubTitle = null;

        // Example: after setRankInfo the flags are 0x1, and 0x1 & 0x3 is nonzero, so both texts
        // are refreshed. With a null RankInfo both strings stay null, and the TextViews are given
        // null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (rankInfo != null) {
                    // read rankInfo.rankTitle
                    rankInfoRankTitle = rankInfo.rankTitle;
                    // read rankInfo.rankSubTitle
                    rankInfoRankSubTitle = rankInfo.rankSubTitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rankInfoRankTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rankInfoRankSubTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
