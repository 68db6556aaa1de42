/*
 * Fills the finance card's text and image views from the card item, and fills the two headings
 * from the finance data. Each of those two setters ORs its own dirty bit and requests a rebind.
 * executeBindings copies and clears the bits under the lock, reads only the values whose bits are
 * set, and writes a view group only when that group's mask matches. mDirtyFlags is the state
 * shared between callers, and each method here touches it only inside synchronized(this).
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ViewFinanceCardLayoutBindingImpl extends ViewFinanceCardLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The card containers and recycler views are located by id into slots 12 to 15; the other
        // slots of the sixteen come from view tags and the root.
        sViewsWithIds.put(R.id.financeCardLayout, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.financeCardLayout2, 14);
        sViewsWithIds.put(R.id.recyclerView2, 15);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView6;

    public ViewFinanceCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns sixteen slots, indices 0 to 15, matching the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ViewFinanceCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order fixes which view each base-class field receives: slot 3 is contentTv, 8 is
        // contentTv2, 9 is contentWarn, 2 is title and 7 is title2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings read to place each bound view in its slot.
        this.contentTv.setTag(null);
        this.contentTv2.setTag(null);
        this.contentWarn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.facebook.drawee.view.SimpleDraweeView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.mboundView6.setTag(null);
        this.title.setTag(null);
        this.title2.setTag(null);
        setRootTag(root);
        // Runs a first full bind, so every bound view is written once even if no variable is set.
        // With null data the texts get null, and contentWarn and the gif3 view are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means rebind everything. It is part of both masks tested in
                // executeBindings, 0x22 and 0x30, so both view groups refresh.
                mDirtyFlags = 0x20L;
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

    /**
     * Dispatches on the BR id: an id not used by this layout returns false, and a value of the
     * wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          if (BR.tagOne == variableId) {
            setTagOne((java.lang.String) variable);
        }
        else if (BR.financeCardItemInfo == variableId) {
            setFinanceCardItemInfo((com.cylavik.home.entry.FinanceInfoData.FinanceCardItemInfo) variable);
        }
        else if (BR.tagTwo == variableId) {
            setTagTwo((java.lang.String) variable);
        }
        else if (BR.tagThree == variableId) {
            setTagThree((java.lang.String) variable);
        }
        else if (BR.financeInfoData == variableId) {
            setFinanceInfoData((com.cylavik.home.entry.FinanceInfoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFinanceCardItemInfo(@Nullable com.cylavik.home.entry.FinanceInfoData.FinanceCardItemInfo FinanceCardItemInfo) {
        this.mFinanceCardItemInfo = FinanceCardItemInfo;
        synchronized(this) {
            // Bit 0x2 marks the card item as changed. It is in mask 0x22 but not in 0x30, so the
            // headings are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.financeCardItemInfo);
        super.requestRebind();
    }
    @Override
    public void setFinanceInfoData(@Nullable com.cylavik.home.entry.FinanceInfoData FinanceInfoData) {
        this.mFinanceInfoData = FinanceInfoData;
        synchronized(this) {
            // Bit 0x10 marks the finance data; it matches only mask 0x30, so only title and title2
            // are rewritten.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.financeInfoData);
        super.requestRebind();
    }
    @Override
    public void setTagOne(@Nullable java.lang.String TagOne) {
        this.mTagOne = TagOne;
    }

    @Override
    public void setTagThree(@Nullable java.lang.String TagThree) {
        this.mTagThree = TagThree;
    }

    @Override
    public void setTagTwo(@Nullable java.lang.String TagTwo) {
        this.mTagTwo = TagTwo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read once into locals, so a setter running during this pass cannot mix old
        // and new data within it.
        com.cylavik.home.entry.FinanceInfoData.FinanceCardItemInfo financeCardItemInfo = this.mFinanceCardItemInfo;
        com.cylavik.home.entry.FinanceInfoData financeInfoData = this.mFinanceInfoData;
        // Every derived value starts as null, false or 0. The writes below are guarded by the same
        // masks as these reads, so a default is never written to a view.
        java.lang.String otherMainTitleHint = null;
        java.lang.String financeCardItemInfoSubTitle = null;
        java.lang.String financeCardItemInfoTitle = null;
        java.lang.String otherNativeMainTitleB = null;
        int contentWarnVisibility = 0;
        boolean mainTitleHintEmpty = false;
        boolean gif3Empty = false;
        java.lang.String otherGif3 = null;
        com.cylavik.home.entry.FinanceInfoData.OtherModel financeCardItemInfoOther = null;
        java.lang.String otherBgUrl = null;
        java.lang.String financeInfoDataTitle = null;
        int gif3Visibility = 0;

        // Example: after setFinanceCardItemInfo the flags are 0x2, and 0x2 & 0x22 = 0x2, so this
        // block reads the card item; after setFinanceInfoData alone, 0x10 & 0x22 = 0 and the block
        // is skipped.
        if ((dirtyFlags & 0x22L) != 0) {



                // A null card item leaves the title, subtitle and nested model null, so the next
                // null check fails too and every card text and URL stays null.
                if (financeCardItemInfo != null) {
                    // read financeCardItemInfo.title
                    financeCardItemInfoTitle = financeCardItemInfo.getTitle();
                    // read financeCardItemInfo.subTitle
                    financeCardItemInfoSubTitle = financeCardItemInfo.getSubTitle();
                    // read financeCardItemInfo.other
                    financeCardItemInfoOther = financeCardItemInfo.getOther();
                }


                // A card item without its other model still binds, with bgUrl, mainTitleHint,
                // nativeMainTitleB and gif3 all left null.
                if (financeCardItemInfoOther != null) {
                    // read financeCardItemInfo.other.bgUrl
                    otherBgUrl = financeCardItemInfoOther.getBgUrl();
                    // read financeCardItemInfo.other.mainTitleHint
                    otherMainTitleHint = financeCardItemInfoOther.getMainTitleHint();
                    // read financeCardItemInfo.other.nativeMainTitleB
                    otherNativeMainTitleB = financeCardItemInfoOther.getNativeMainTitleB();
                    // read financeCardItemInfo.other.gif3
                    otherGif3 = financeCardItemInfoOther.getGif3();
                }
            // read financeCardItemInfo.other.mainTitleHint.empty
            mainTitleHintEmpty = android.text.TextUtils.isEmpty(otherMainTitleHint);
            // read financeCardItemInfo.other.gif3.empty
            gif3Empty = android.text.TextUtils.isEmpty(otherGif3);
            // Inside this block the mask test holds, so exactly one bit of each pair goes into the
            // local copy: 0x200 for an empty hint or 0x100 otherwise, then 0x80 for an empty gif3
            // or 0x40 otherwise.
            if((dirtyFlags & 0x22L) != 0) {
                if(mainTitleHintEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(gif3Empty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read financeCardItemInfo.other.mainTitleHint.empty ? View.GONE : View.VISIBLE
                contentWarnVisibility = mainTitleHintEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read financeCardItemInfo.other.gif3.empty ? View.GONE : View.VISIBLE
                gif3Visibility = gif3Empty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: invalidateAll leaves 0x20, and 0x20 & 0x30 = 0x20, so the finance data title is
        // read; null finance data leaves it null.
        if ((dirtyFlags & 0x30L) != 0) {



                if (financeInfoData != null) {
                    // read financeInfoData.title
                    financeInfoDataTitle = financeInfoData.getTitle();
                }
        }
        // Paired views get the same value: contentTv and contentTv2 get the main title,
        // mboundView4 and mboundView10 the item title, and mboundView1 and mboundView6 the
        // background URL.
        if ((dirtyFlags & 0x22L) != 0) {

            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.bindText(this.contentTv, otherNativeMainTitleB);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.bindText(this.contentTv2, otherNativeMainTitleB);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.bindText(this.contentWarn, otherMainTitleHint);
            // TextUtils.isEmpty treats null and "" alike, so a hint of null or "" hides
            // contentWarn with GONE, while "x" shows it.
            this.contentWarn.setVisibility(contentWarnVisibility);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView1, otherBgUrl, 2, null, null);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.bindText(this.mboundView10, financeCardItemInfoTitle);
            // Visibility is set before the load call, so an empty gif3 hides the view even though
            // the adapter still receives the null or empty URL.
            this.mboundView11.setVisibility(gif3Visibility);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView11, otherGif3, 0, null, null);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.bindText(this.mboundView4, financeCardItemInfoTitle);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.bindText(this.mboundView5, financeCardItemInfoSubTitle);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView6, otherBgUrl, 2, null, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both headings show the finance data title, and they are written only when bit 0x10
            // or 0x20 is set.
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.bindText(this.title, financeInfoDataTitle);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.bindText(this.title2, financeInfoDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
