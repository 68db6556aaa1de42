/*
 * Turns a HomeFeedLiveCardInfoData and a play-error flag into text, images and visibility on the
 * live card. Each setter stores its value, sets a bit in mDirtyFlags under the object lock and
 * asks for a rebind. executeBindings later copies and clears those bits, reads each field of the
 * data once, and writes only the view groups whose inputs changed. The included CDN binding is
 * kept in step: invalidateAll, lifecycle owner changes and each bind pass are passed on to it, and
 * it receives the same data and error flag.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.cylavik.home.BR;

public class ViewHomeFeedLiveLayoutBindingImpl extends ViewHomeFeedLiveLayoutBinding {

    /**
     * mapBindings uses both tables to decide which slot of its result array each view or included
     * binding goes to.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size, 18, must match the count passed to mapBindings. Slot 12 receives the binding
        // of view_home_feed_cdn_layout, which is included inside the view at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(6, 
            new String[] {"view_home_feed_cdn_layout"},
            new int[] {12},
            new int[] {com.cylavik.home.R.layout.view_home_feed_cdn_layout});
        // Views that have an id but no expression are found by id and placed in slots 13 to 17;
        // the constructor does not clear tags on these.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylavik.home.R.id.left_space, 13);
        sViewsWithIds.put(com.cylavik.home.R.id.rl_title, 14);
        sViewsWithIds.put(com.cylavik.home.R.id.card_view_live, 15);
        sViewsWithIds.put(com.cylavik.home.R.id.rl_bottom, 16);
        sViewsWithIds.put(com.cylavik.home.R.id.right_space, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The RelativeLayout at slot 6 holds the included CDN layout; like the root at slot 0, it has
     * no public field in the parent type.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;

    public ViewHomeFeedLiveLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views and the included binding by slot
        // index; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewHomeFeedLiveLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed field, the included binding, which
        // onFieldChange handles as id 0. The cast slots must follow the parent's parameter order;
        // for example, draweeCover is slot 7 and tvTitle is slot 3.
        super(bindingComponent, root, 1
            , (com.torsavex.cylavik.bls.common.ui.RadiusCardView) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.cylavik.home.databinding.ViewHomeFeedCdnLayoutBinding) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags of bound views removes the markers mapBindings used to find them,
        // leaving each view's tag free for other code.
        this.draweeCover.setTag(null);
        this.draweeFocused.setTag(null);
        this.draweeSaying.setTag(null);
        this.draweeTitleBg.setTag(null);
        // Registers the CDN binding as contained by this one, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.layoutCdnView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rlHomeLive.setTag(null);
        this.tvDesc.setTag(null);
        this.tvEnter.setTag(null);
        this.tvFocused.setTag(null);
        this.tvSaying.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so bind(view) can find it again.
        setRootTag(root);
        // Schedules the first full bind; until data arrives, the views show the null-data state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for a full refresh. It is in both masks, 0xa and 0xc, that
                // executeBindings tests, so every view block runs on the next pass and the initial
                // all-ones value is replaced.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its own views are refreshed on the same pass.
        layoutCdnView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Counts a pending change in either this binding or the included CDN binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCdnView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The BR id selects the variable; an unknown id returns false and stores nothing.
        if (BR.data == variableId) {
            setData((com.cylavik.home.entry.HomeFeedLiveData.HomeFeedLiveCardInfoData) variable);
        }
        else if (BR.isPlayErr == variableId) {
            // The cast unboxes a Boolean, so variable must be a non-null Boolean here.
            setIsPlayErr((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.cylavik.home.entry.HomeFeedLiveData.HomeFeedLiveCardInfoData Data) {
        // Bit 0x2 makes the data block in executeBindings run; requestRebind defers the view work
        // instead of running it in this call.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setIsPlayErr(boolean IsPlayErr) {
        // Bit 0x4 reaches only the CDN binding's error flag; none of this card's own views depend
        // on it.
        this.mIsPlayErr = IsPlayErr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPlayErr);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings observe with one lifecycle.
        layoutCdnView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included CDN binding; any other id is ignored.
                return onChangeLayoutCdnView((com.cylavik.home.databinding.ViewHomeFeedCdnLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCdnView(com.cylavik.home.databinding.ViewHomeFeedCdnLayoutBinding LayoutCdnView, int fieldId) {
        // Only a BR._all change sets bit 0x1 and returns true; a change to a single property of
        // the child returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter called during this pass
        // sets bits for the next pass, so no change is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSubTitle = null;
        java.lang.String dataClickText = null;
        // mData and mIsPlayErr are read once into locals, so every view in this pass sees one
        // snapshot even if a setter runs meanwhile.
        com.cylavik.home.entry.HomeFeedLiveData.HomeFeedLiveCardInfoData data = mData;
        java.lang.String dataLivingText = null;
        java.lang.String dataViewerIcon = null;
        boolean jAVADataNULL = false;
        int boolStatus = 0;
        boolean isPlayErr = mIsPlayErr;
        boolean androidTextTextUtilsIsEmptyDataClickText = false;
        int androidTextTextUtilsIsEmptyDataClickTextAndroidVisibilityGONEAndroidVisibilityVISIBLE = 0;
        java.lang.String dataViewersNum = null;
        java.lang.String dataLivingIcon = null;
        boolean androidTextTextUtilsIsEmptyDataViewersNum = false;
        java.lang.String dataRtmpStreamUrl = null;
        java.lang.String dataTitleBackground = null;
        boolean androidTextTextUtilsIsEmptyDataRtmpStreamUrl = false;
        java.lang.String dataGifIcon = null;
        java.lang.String dataTitle = null;
        int androidTextTextUtilsIsEmptyDataViewersNumAndroidVisibilityGONEAndroidVisibilityVISIBLE = 0;
        int androidTextTextUtilsIsEmptyDataRtmpStreamUrlAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;

        // Mask 0xa covers a new data value (0x2) or a full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // With null data, every string stays null, and TextUtils.isEmpty treats null as
                // empty. Then tvEnter, tvFocused and draweeFocused become GONE, draweeCover
                // becomes VISIBLE, and rlHomeLive goes GONE.
                if (data != null) {
                    // read data.subTitle
                    dataSubTitle = data.getSubTitle();
                    // read data.clickText
                    dataClickText = data.getClickText();
                    // read data.livingText
                    dataLivingText = data.getLivingText();
                    // read data.viewerIcon
                    dataViewerIcon = data.getViewerIcon();
                    // read data.viewersNum
                    dataViewersNum = data.getViewersNum();
                    // read data.livingIcon
                    dataLivingIcon = data.getLivingIcon();
                    // read data.rtmpStreamUrl
                    dataRtmpStreamUrl = data.getRtmpStreamUrl();
                    // read data.titleBackground
                    dataTitleBackground = data.getTitleBackground();
                    // read data.gifIcon
                    dataGifIcon = data.getGifIcon();
                    // read data.title
                    dataTitle = data.getTitle();
                }


                // read data == null
                jAVADataNULL = (data) == (null);

            if((dirtyFlags & 0xaL) != 0) {
                if(jAVADataNULL) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read data == null ? View.GONE : View.VISIBLE
                boolStatus = ((jAVADataNULL) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read TextUtils.isEmpty(data.clickText)
                androidTextTextUtilsIsEmptyDataClickText = android.text.TextUtils.isEmpty(dataClickText);
                // read TextUtils.isEmpty(data.viewersNum)
                androidTextTextUtilsIsEmptyDataViewersNum = android.text.TextUtils.isEmpty(dataViewersNum);
                // read TextUtils.isEmpty(data.rtmpStreamUrl)
                androidTextTextUtilsIsEmptyDataRtmpStreamUrl = android.text.TextUtils.isEmpty(dataRtmpStreamUrl);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidTextTextUtilsIsEmptyDataClickText) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(androidTextTextUtilsIsEmptyDataViewersNum) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(androidTextTextUtilsIsEmptyDataRtmpStreamUrl) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(data.clickText) ? View.GONE : View.VISIBLE
                androidTextTextUtilsIsEmptyDataClickTextAndroidVisibilityGONEAndroidVisibilityVISIBLE = ((androidTextTextUtilsIsEmptyDataClickText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.viewersNum) ? View.GONE : View.VISIBLE
                androidTextTextUtilsIsEmptyDataViewersNumAndroidVisibilityGONEAndroidVisibilityVISIBLE = ((androidTextTextUtilsIsEmptyDataViewersNum) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.rtmpStreamUrl) ? View.VISIBLE : View.GONE
                androidTextTextUtilsIsEmptyDataRtmpStreamUrlAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((androidTextTextUtilsIsEmptyDataRtmpStreamUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

                // draweeCover follows the inverse of the other rules. An item whose rtmpStreamUrl
                // is set hides the cover, while one with an empty or null URL shows the gifIcon
                // image in it.
                this.draweeCover.setVisibility(androidTextTextUtilsIsEmptyDataRtmpStreamUrlAndroidVisibilityVISIBLEAndroidVisibilityGONE);
                DraweeViewBindingAdapter.bindSrcWithCarId(this.draweeCover, dataGifIcon, 0, null, null);
                // The viewer icon and tvFocused share one visibility, so an empty viewersNum such
                // as "" hides both together.
                this.draweeFocused.setVisibility(androidTextTextUtilsIsEmptyDataViewersNumAndroidVisibilityGONEAndroidVisibilityVISIBLE);
                DraweeViewBindingAdapter.bindSrcWithCarId(this.draweeFocused, dataViewerIcon, 0, null, null);
                DraweeViewBindingAdapter.bindSrcWithCarId(this.draweeSaying, dataLivingIcon, 0, null, null);
                DraweeViewBindingAdapter.bindSrcWithCarId(this.draweeTitleBg, dataTitleBackground, 2, null, null);
                // The whole data object is forwarded to the CDN binding in the same pass as this
                // card's views, even when it is null.
                this.layoutCdnView.setData(data);
                // rlHomeLive is GONE exactly when data is null; the other visibility rules still
                // run on the null strings.
                this.rlHomeLive.setVisibility(boolStatus);
            // The text comes from the locals filled above, which are null for null data, so stale
            // text from an earlier item is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, dataSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnter, dataClickText);
            this.tvEnter.setVisibility(androidTextTextUtilsIsEmptyDataClickTextAndroidVisibilityGONEAndroidVisibilityVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFocused, dataViewersNum);
            this.tvFocused.setVisibility(androidTextTextUtilsIsEmptyDataViewersNumAndroidVisibilityGONEAndroidVisibilityVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSaying, dataLivingText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
        // Mask 0xc covers a new isPlayErr value (0x4) or a full refresh (0x8); a data change on
        // its own does not resend the flag.
        if ((dirtyFlags & 0xcL) != 0) {

                this.layoutCdnView.setIsErr(isPlayErr);
        }
        // Runs the child's pending bindings in this pass, after the values above have been pushed
        // to it.
        executeBindingsOn(layoutCdnView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCdnView
        flag 1 (0x2L): data
        flag 2 (0x4L): isPlayErr
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(data.clickText)?android.view.View.GONE:android.view.View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(data.clickText)?android.view.View.GONE:android.view.View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(data.rtmpStreamUrl)?android.view.View.VISIBLE:android.view.View.GONE
        flag 7 (0x80L): TextUtils.isEmpty(data.rtmpStreamUrl)?android.view.View.VISIBLE:android.view.View.GONE
        flag 8 (0x100L): data==null?android.view.View.GONE:android.view.View.VISIBLE
        flag 9 (0x200L): data==null?android.view.View.GONE:android.view.View.VISIBLE
        flag 10 (0x400L): TextUtils.isEmpty(data.viewersNum)?android.view.View.GONE:android.view.View.VISIBLE
        flag 11 (0x800L): TextUtils.isEmpty(data.viewersNum)?android.view.View.GONE:android.view.View.VISIBLE
    flag mapping end*/
}
