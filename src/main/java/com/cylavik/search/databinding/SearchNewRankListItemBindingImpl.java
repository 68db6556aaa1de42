/*
 * Binds one rank list item to a SearchRankModel.RankInfo. setRankInfo stores the model and sets
 * dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings reads and clears these bits under
 * the object's lock. When either bit is set, a pass loads rankIcon into the icon and rankTitle
 * into the title text. It also sets the visibility of titleView and secondLayout and the top
 * padding of firstLayout. A null model, or a null or empty topList, hides secondLayout, and a null
 * or empty rankLink hides titleView.
 */
package com.cylavik.search.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.wares.model.SearchRankModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.search.BR;
import com.cylavik.search.R;

import java.util.List;

public class SearchNewRankListItemBindingImpl extends SearchNewRankListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public SearchNewRankListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views from the inflated root into slots 0 to 5. The private
        // constructor casts them and passes them to the superclass or keeps them in its own
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchNewRankListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            );
        // The tags are cleared once the views are found. invalidateAll at the end queues the first
        // full bind.
        this.icon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any earlier bits with 0x2, which falls inside the 0x3 mask that
                // executeBindings tests. The next pass therefore rewrites every view even if no
                // model has been set.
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
        // Only BR.rankInfo is accepted, and any other id returns false with nothing stored. A
        // value of the wrong type for rankInfo fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.rankInfo == variableId) {
            setRankInfo((SearchRankModel.RankInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRankInfo(@Nullable SearchRankModel.RankInfo RankInfo) {
        this.mRankInfo = RankInfo;
        synchronized(this) {
            // No view is touched here. Bit 0x1 makes the pass scheduled by requestRebind read the
            // new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rankInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setRankInfo that arrives
        // during this pass sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String rankInfoRankIcon = null;
        String rankInfoRankTitle = null;
        boolean rankInfoTopListEmpty = false;
        int rankInfoLinkVisibility = 0;
        String rankInfoRankLink = null;
        List<SearchRankModel.TopListModel> rankInfoTopList = null;
        SearchRankModel.RankInfo rankInfo = mRankInfo;
        boolean rankInfoRankInforankLinkIsEmpty = false;
        boolean rankInfoTopListNull = false;
        int rankInfoTopListEmptyViewGONEViewVISIBLE = 0;
        float androidxdatabindingViewDataBindingSafeUnboxRankInfoTopListEmptyJavaLangFloat1 = 0.0f;

        // With a null rankInfo, all four values stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (rankInfo != null) {
                    // read rankInfo.rankIcon
                    rankInfoRankIcon = rankInfo.rankIcon;
                    // read rankInfo.rankTitle
                    rankInfoRankTitle = rankInfo.rankTitle;
                    // read rankInfo.rankLink
                    rankInfoRankLink = rankInfo.rankLink;
                    // read rankInfo.topList
                    rankInfoTopList = rankInfo.topList;
                }
                // read rankInfo.rankLink.empty
                rankInfoRankInforankLinkIsEmpty = TextUtils.isEmpty(rankInfoRankLink);
                // read rankInfo.topList == null
                rankInfoTopListNull = (rankInfoTopList) == (null);
            // TextUtils.isEmpty treats null and "" alike. A rankLink of "" or a null model both
            // give GONE for titleView, while "x" gives VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(rankInfoRankInforankLinkIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Bit 0x4 is set only for a non-null topList and gates the size check below, so size()
            // is not called on null.
            if((dirtyFlags & 0x3L) != 0) {
                if(rankInfoTopListNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read rankInfo.rankLink.empty ? View.GONE : View.VISIBLE
                rankInfoLinkVisibility = ((rankInfoRankInforankLinkIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // For example, a topList with three entries gives size 3, so empty is false, while a
        // zero-length list gives true.
        if ((dirtyFlags & 0x4L) != 0) {
                // read rankInfo.topList.size() == 0
                rankInfoTopListEmpty = ((rankInfoTopList != null) ? rankInfoTopList.size() : 0) == 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // A null topList skips the size check, so it is forced to count as empty here.
                // Null and zero-length lists then hide secondLayout in the same way.
                if(rankInfoTopListNull) {
                    rankInfoTopListEmpty = true;
                }
            // If empty is true, secondLayout gets View.GONE, otherwise VISIBLE. The padding for
            // firstLayout comes from R.dimen.ds0 whatever the list holds.
            if((dirtyFlags & 0x3L) != 0) {
                if(rankInfoTopListEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read (rankInfo.topList == null ? true : rankInfo.topList.size() == 0) ? View.GONE : View.VISIBLE
                rankInfoTopListEmptyViewGONEViewVISIBLE = ((rankInfoTopListEmpty) ? (View.GONE) : (View.VISIBLE));
                // read @dimen/ds0
                androidxdatabindingViewDataBindingSafeUnboxRankInfoTopListEmptyJavaLangFloat1 = firstLayout.getResources().getDimension(R.dimen.ds0);
        }
        // Views are written only when a model change or an invalidation was pending. With a null
        // model, the icon gets a null URL and the text gets null.
        if ((dirtyFlags & 0x3L) != 0) {
            DraweeViewBindingAdapter.loadImageWithListener(this.icon, rankInfoRankIcon, 0, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.mboundView2, rankInfoRankTitle);
            this.titleView.setVisibility(rankInfoLinkVisibility);
            ViewBindingAdapter.setPaddingTop(this.firstLayout, androidxdatabindingViewDataBindingSafeUnboxRankInfoTopListEmptyJavaLangFloat1);
            this.secondLayout.setVisibility(rankInfoTopListEmptyViewGONEViewVISIBLE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
