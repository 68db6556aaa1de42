/*
 * Binds a SearchCarSeriesModel to a search card: one image, a tag text, a score text, a score
 * description text, and the visibility of the whole card. setData stores the model, sets dirty bit
 * 0x1 and asks for a rebind, and invalidateAll sets bit 0x2 to force a full pass. executeBindings
 * later takes and clears the pending bits under the object lock and pushes the model's fields into
 * the views. The constructor maps the views and then calls invalidateAll, so the card is bound
 * once even if setData is never called. With a null model the card is hidden and every view
 * receives null.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class LayoutSearchSeriesCardBindingImpl extends LayoutSearchSeriesCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // score_ll is the only view found by id rather than by a binding tag, and it lands in slot
        // 5; it is handed to the superclass but nothing below binds it.
        sViewsWithIds.put(R.id.score_ll, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView scoreDescTv;
    @NonNull
    private final android.widget.TextView scoreTv;
    @NonNull
    private final android.widget.TextView tagTv;

    public LayoutSearchSeriesCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array from root: slots 0 to 4 come from tagged views and slot
        // 5 from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSearchSeriesCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clearing the tag removes the marker mapBindings used to find the view, so the view's tag
        // is left free for other uses.
        this.ivVideoImage.setTag(null);
        this.scoreDescTv = (android.widget.TextView) bindings[3];
        this.scoreDescTv.setTag(null);
        this.scoreTv = (android.widget.TextView) bindings[4];
        this.scoreTv.setTag(null);
        this.searchCardLl.setTag(null);
        this.tagTv = (android.widget.TextView) bindings[2];
        this.tagTv.setTag(null);
        setRootTag(root);
        // This first rebind runs with mData still null, so until setData is called the card is
        // GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here because bit 0x2 alone satisfies the 0x3
                // mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been pushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data id is accepted; any other id returns false and the variable is
        // ignored.
        if (BR.data == variableId) {
            setData((com.torsavex.cylavik.bl.wares.model.SearchCarSeriesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.torsavex.cylavik.bl.wares.model.SearchCarSeriesModel Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps bits from earlier calls that have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so field changes never trigger a rebind; only setData and
        // invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setData that arrives during binding sets its
        // bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataRemindVisibleAndroidViewViewGONEDataIntegrationFlag = false;
        java.lang.String dataRemindSubTitle = null;
        java.lang.String dataTagName = null;
        java.lang.String dataRemindPicUrl = null;
        java.lang.String dataRemindTitle = null;
        com.torsavex.cylavik.bl.wares.model.SearchCarSeriesModel data = mData;
        int dataRemindVisibleAndroidViewViewGONE = 0;

        // The mask 0x3 covers both a new model (0x1) and a full invalidate (0x2), so either one
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // The local names do not match the fields: mRecommendedScore is held as
                // dataRemindSubTitle and mRecommendedScoreDesc as dataRemindTitle.
                if (data != null) {
                    // read data.mTagName
                    dataTagName = data.mTagName;
                    // read data.mRecommendedScore
                    dataRemindSubTitle = data.mRecommendedScore;
                    // read data.mImgUrl
                    dataRemindPicUrl = data.mImgUrl;
                    // read data.mRecommendedScoreDesc
                    dataRemindTitle = data.mRecommendedScoreDesc;
                }


                // read data==null
                dataRemindVisibleAndroidViewViewGONEDataIntegrationFlag = (data) == (null);
            // Bits 0x4 and 0x8 record the null check only in this local copy of the flags.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataRemindVisibleAndroidViewViewGONEDataIntegrationFlag) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data==null? android.view.View.GONE:android.view.View.VISIBLE
                dataRemindVisibleAndroidViewViewGONE = ((dataRemindVisibleAndroidViewViewGONEDataIntegrationFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model the image adapter is called with a null URL.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivVideoImage, dataRemindPicUrl, 0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreDescTv, dataRemindTitle);
            // scoreTv shows mRecommendedScore and scoreDescTv shows mRecommendedScoreDesc,
            // following the swapped local names above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreTv, dataRemindSubTitle);
            // For example, setData(null) gives data == null true, so the value is View.GONE and
            // the whole card disappears; any non-null model gives View.VISIBLE.
            this.searchCardLl.setVisibility(dataRemindVisibleAndroidViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagTv, dataTagName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data==null is false
        flag 3 (0x8L): data==null is true
    flag mapping end*/
}
