/*
 * Fills a ranking-card list item from a RankCardInfo and an isTop flag, and forwards clicks on one
 * row to a listener supplied by the caller. Each setter stores its value, sets a dirty bit and
 * requests a rebind; executeBindings then takes those bits and refreshes only the views whose
 * inputs changed. isTop switches which of two views is shown, and the card info supplies three
 * icons and two texts. The click path reads the current listener at click time, so changing only
 * the listener needs no view update.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class ItemAddBuyCarListRankingCarBindingImpl extends ItemAddBuyCarListRankingCarBinding implements com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler view is looked up by id, at slot 9; slots 0 to 8 are the tagged views
        // bound in the constructor.
        sViewsWithIds.put(R.id.recycler_view, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    /**
     * The layout must yield 10 views, indices 0 to 9, matching the casts in the private
     * constructor.
     */
    public ItemAddBuyCarListRankingCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemAddBuyCarListRankingCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: none of the bound values is an Observable, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bls.flexbox.GZFlexBoxRecyclerView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.facebook.drawee.view.SimpleDraweeView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 1);
        // Triggers the first pass, which also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit; it is part of the 0x9 and 0xa masks and alone
                // guards the listener attachment, so this one value refreshes everything.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.isTop == variableId) {
            setIsTop((java.lang.Boolean) variable);
        }
        else if (BR.rankCardInfo == variableId) {
            setRankCardInfo((com.torsavex.cylavik.bls.common.model.RankCardInfo) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTop(@Nullable java.lang.Boolean isTop) {
        this.isTop = isTop;
        synchronized(this) {
            // Bits: 0x1 isTop, 0x2 rankCardInfo, 0x4 listener, 0x8 full invalidate.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTop);
        super.requestRebind();
    }
    @Override
    public void setRankCardInfo(@Nullable com.torsavex.cylavik.bls.common.model.RankCardInfo rankCardInfo) {
        this.rankCardInfo = rankCardInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rankCardInfo);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized(this) {
            // No view reads bit 0x4; it only makes hasPendingBindings report true until the next
            // pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registered no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so changes made during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isTop = this.isTop;
        java.lang.String subTitle = null;
        int mboundView1AndroidViewViewGONEAndIsTopValueOfIsTopVISIBLEViewGONE = 0;
        com.torsavex.cylavik.bls.common.model.RankCardInfo rankCardInfo = this.rankCardInfo;
        boolean isTopValueOf = false;
        java.lang.String subTitleIcon = null;
        int mboundView1AndroidViewViewGONEAndIsTopValueOfIsTopGONEVISIBLE = 0;
        java.lang.String topIcon = null;
        java.lang.String title = null;
        java.lang.String titleIcon = null;

        // safeUnbox turns a null isTop into false, so with no flag mboundView1 is GONE and
        // mboundView2 VISIBLE; isTop true gives the reverse.
        if ((dirtyFlags & 0x9L) != 0) {


                // read safeUnbox(isTop)
                isTopValueOf = androidx.databinding.ViewDataBinding.safeUnbox(isTop);
            if((dirtyFlags & 0x9L) != 0) {
                if(isTopValueOf) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            // read safeUnbox(isTop) ? View.VISIBLE : View.GONE
            mboundView1AndroidViewViewGONEAndIsTopValueOfIsTopVISIBLEViewGONE = ((isTopValueOf) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read safeUnbox(isTop) ? View.GONE : View.VISIBLE
            mboundView1AndroidViewViewGONEAndIsTopValueOfIsTopGONEVISIBLE = ((isTopValueOf) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xa means the card info changed or a full invalidate; a null card leaves every text
        // and icon value null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (rankCardInfo != null) {
                    // read rankCardInfo.subTitle
                    subTitle = rankCardInfo.subTitle;
                    // read rankCardInfo.subTitleIcon
                    subTitleIcon = rankCardInfo.subTitleIcon;
                    // read rankCardInfo.topIcon
                    topIcon = rankCardInfo.topIcon;
                    // read rankCardInfo.titleIcon
                    titleIcon = rankCardInfo.titleIcon;
                    // read rankCardInfo.title
                    title = rankCardInfo.title;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setVisibility(mboundView1AndroidViewViewGONEAndIsTopValueOfIsTopVISIBLEViewGONE);
            this.mboundView2.setVisibility(mboundView1AndroidViewViewGONEAndIsTopValueOfIsTopGONEVISIBLE);
        }
        // Three image views each get one icon string and two text views get the title and
        // subtitle, all with the same fixed extra arguments 0, null, null.
        if ((dirtyFlags & 0xaL) != 0) {

            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView3, topIcon, 0, null, null);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView5, titleIcon, 0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, subTitle);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView8, subTitleIcon, 0, null, null);
        }
        // The single click target is mboundView4, attached only on the full invalidate since
        // mCallback8 never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView4.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener
        android.view.View.OnClickListener onClickListener = this.onClickListener;



        // sourceId is ignored because only one callback exists; a null listener makes the click do
        // nothing, and otherwise the clicked view is passed through.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {





            onClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
