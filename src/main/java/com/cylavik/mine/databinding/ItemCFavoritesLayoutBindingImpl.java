/*
 * Binds one favorites list item: a DataBean, an observable selection flag, a boolean favorite flag
 * and one click listener become image URLs, texts and view visibilities. Each setter stores its
 * value, sets one low bit in mDirtyFlags and requests a rebind; the selection flag is also
 * observed, so its changes arrive through onFieldChange. executeBindings snapshots those bits and
 * derives intermediate booleans, gated by extra high bits kept only in its local copy. It then
 * updates each group of views only when that group's inputs changed. Clicks on the checkbox and
 * detail views go through two callback ids that both forward to the current listener.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class ItemCFavoritesLayoutBindingImpl extends ItemCFavoritesLayoutBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six views with no binding expressions are found by id and put in slots 16 to 21 of the
        // 22-entry bindings array; slots 0 to 15 come from layout tags.
        sViewsWithIds.put(R.id.iv_checkbox, 16);
        sViewsWithIds.put(R.id.pic_rl, 17);
        sViewsWithIds.put(R.id.content_ll, 18);
        sViewsWithIds.put(R.id.tv_car_brand, 19);
        sViewsWithIds.put(R.id.layout_tag, 20);
        sViewsWithIds.put(R.id.iv_folder, 21);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView10;
    private final android.view.View mboundView13;
    private final android.view.View mboundView15;
    private final android.widget.FrameLayout mboundView5;
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public ItemCFavoritesLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemCFavoritesLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only selectedState is registered, as local field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            );
        this.checkboxView.setTag(null);
        this.picView.setTag(null);
        this.folderIcon.setTag(null);
        this.topTagText.setTag(null);
        this.detailView.setTag(null);
        this.selectedIcon.setTag(null);
        this.unselectedIcon.setTag(null);
        // Views bound here but not exposed by the base class are kept in private fields; each tag
        // is cleared once its view has been taken.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlFavoritesButtons.setTag(null);
        this.showPriceBrandImg.setTag(null);
        this.tvShowPrice.setTag(null);

        setRootTag(root);
        // listeners
        mCallback2 = new com.cylavik.mine.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every apply block's mask includes 0x10, so this single bit refreshes all views;
                // the block that attaches the click callbacks tests only this bit.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids are compared one at a time; an id matching none of the four returns false.
        if (BR.selectedState == variableId) {
            setSelectedState((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.favoriteFlag == variableId) {
            setFavoriteFlag((java.lang.Boolean) variable);
        }
        else if (BR.favoritesData == variableId) {
            setFavoritesData((com.oblalor.android.network.model.NewFavoritesModel.DataBean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedState(androidx.databinding.ObservableBoolean SelectedState) {
        // Registration as local field 0 makes later changes to this ObservableBoolean reach
        // onFieldChange with id 0, so selection changes rebind without calling this setter again.
        updateRegistration(0, SelectedState);
        this.mSelectedState = SelectedState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedState);
        super.requestRebind();
    }
    @Override
    public void setFavoriteFlag(java.lang.Boolean FavoriteFlag) {
        this.mFavoriteFlag = FavoriteFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.favoriteFlag);
        super.requestRebind();
    }
    @Override
    public void setFavoritesData(com.oblalor.android.network.model.NewFavoritesModel.DataBean FavoritesData) {
        this.mFavoritesData = FavoritesData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.favoritesData);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Clicks read mClickListener when they happen, so a new listener takes effect without
        // reattaching the callbacks.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedState(androidx.databinding.ObservableBoolean SelectedState, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so only that id marks the selection
        // bit; any other id returns false and schedules nothing.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock: a setter running during this pass sets new bits
            // that trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one consistent set of
        // inputs.
        androidx.databinding.ObservableBoolean selectedState = mSelectedState;
        java.lang.Boolean favoriteFlag = mFavoriteFlag;
        com.oblalor.android.network.model.NewFavoritesModel.DataBean favoritesData = mFavoritesData;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean selectedStateGet = false;
        int unselectedIconVisibility = 0;
        int detailViewVisibility = 0;
        int mboundView15Visibility = 0;
        java.lang.String favoritesDataImg = null;
        java.lang.String favoritesDataCarDesc = null;
        java.lang.String favoritesDataPriceText = null;
        java.lang.String favoritesDataLeftTopIcon = null;
        java.lang.String favoritesDataImgBottomText = null;
        java.lang.String favoritesDataImgTopTag = null;
        int favoritesDataStatus = 0;
        boolean leftTopIconEmpty = false;
        boolean leftTopIconNotEmpty = false;
        int folderIconVisibility = 0;
        int mboundView10Visibility = 0;
        int showPriceBrandImgVisibility = 0;
        boolean imgTopTagNotNull = false;
        boolean hideButtons = false;
        boolean hideMarketList = false;
        int rlFavoritesButtonsVisibility = 0;
        int selectedIconVisibility = 0;
        boolean leftTopIconEmptyAndImgTopTagNotNull = false;
        boolean imgTopTagNotBlank = false;
        int topTagTextVisibility = 0;
        int mboundView5Visibility = 0;

        // Mask 0x15 covers selection, data and full rebind, the inputs of the button and
        // market-list rules below; a null ObservableBoolean counts as not selected.
        if ((dirtyFlags & 0x15L) != 0) {

                if (selectedState != null) {
                    // read selectedState.get()
                    selectedStateGet = selectedState.get();
                }
            // Bits 0x400 and above exist only in this local copy; they record which branch each
            // condition took, so later blocks compute only the values that branch needs.
            if((dirtyFlags & 0x11L) != 0) {
                if(selectedStateGet) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000000L;
                }
            }
            // Bits 0x8000 and 0x8000000 mark the unselected case; they gate reading the buttons
            // and market lists further down, since selection overrides both.
            if((dirtyFlags & 0x15L) != 0) {
                if(selectedStateGet) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                // read selectedState.get() ? View.GONE : View.VISIBLE
                unselectedIconVisibility = ((selectedStateGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read selectedState.get() ? View.VISIBLE : View.GONE
                detailViewVisibility = ((selectedStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // safeUnbox turns a null flag into false, so a null favoriteFlag hides
                // mboundView15.
                boolean favoriteFlagUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(favoriteFlag);
            if((dirtyFlags & 0x12L) != 0) {
                if(favoriteFlagUnboxed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read FavoriteFlag ? View.VISIBLE : View.GONE
                mboundView15Visibility = ((favoriteFlagUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null DataBean every string stays null and status stays 0, so the texts
                // and image URLs get null and the folder icon is hidden.
                if (favoritesData != null) {
                    // read favoritesData.imgTopTag
                    favoritesDataImgTopTag = favoritesData.imgTopTag;
                    // read favoritesData.img
                    favoritesDataImg = favoritesData.img;
                    // read favoritesData.carDesc
                    favoritesDataCarDesc = favoritesData.carDesc;
                    // read favoritesData.priceText
                    favoritesDataPriceText = favoritesData.priceText;
                    // read favoritesData.leftTopIcon
                    favoritesDataLeftTopIcon = favoritesData.leftTopIcon;
                    // read favoritesData.status
                    favoritesDataStatus = favoritesData.status;
                    // read favoritesData.imgBottomText
                    favoritesDataImgBottomText = favoritesData.imgBottomText;
                }

                // read android.text.TextUtils.isEmpty(favoritesData.leftTopIcon)
                leftTopIconEmpty = android.text.TextUtils.isEmpty(favoritesDataLeftTopIcon);
                // read (favoritesData.status) == (0)
                boolean statusIsZero = (favoritesDataStatus) == (0);
                // read android.text.TextUtils.isEmpty(favoritesData.imgBottomText)
                boolean imgBottomTextEmpty = android.text.TextUtils.isEmpty(favoritesDataImgBottomText);
            // Bit 0x40000000 marks an empty left-top icon; it later lets the tag null test run.
            if((dirtyFlags & 0x14L) != 0) {
                if(leftTopIconEmpty) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            // statusIsZero picks folderIcon's visibility: status 0 gives GONE, any other value
            // such as 3 gives VISIBLE.
            if((dirtyFlags & 0x14L) != 0) {
                if(statusIsZero) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(imgBottomTextEmpty) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                // read !android.text.TextUtils.isEmpty(favoritesData.leftTopIcon)
                leftTopIconNotEmpty = !leftTopIconEmpty;
                // read (favoritesData.status) == (0) ? View.GONE : View.VISIBLE
                folderIconVisibility = ((statusIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read android.text.TextUtils.isEmpty(favoritesData.imgBottomText) ? View.GONE : View.VISIBLE
                mboundView10Visibility = (imgBottomTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE);
            // Bit 0x800000 also marks an empty icon; it gates the tag null test and, when the tag
            // is non-null, sets 0x1000000000 for the trimmed-text test.
            if((dirtyFlags & 0x14L) != 0) {
                if(leftTopIconNotEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800000L;
                }
            }
                // read !android.text.TextUtils.isEmpty(favoritesData.leftTopIcon) ? View.VISIBLE : View.GONE
                showPriceBrandImgVisibility = (leftTopIconNotEmpty ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Mask 0x48808000 joins four branch bits set above: the empty-icon bits 0x40000000 and
        // 0x800000 and the unselected bits 0x8000 and 0x8000000; each inner test reads only what
        // its branch needs.
        if ((dirtyFlags & 0x48808000L) != 0) {
            if ((dirtyFlags & 0x40800000L) != 0) {
                if (favoritesData != null) {
                    // read favoritesData.imgTopTag
                    favoritesDataImgTopTag = favoritesData.imgTopTag;
                }
                // read favoritesData.imgTopTag != null
                imgTopTagNotNull = favoritesDataImgTopTag != null;
                if((dirtyFlags & 0x800000L) != 0) {
                    if(imgTopTagNotNull) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            // Reached only when unselected; EmptyUtil.isEmpty receives null when the DataBean is
            // null.
            if ((dirtyFlags & 0x8000L) != 0) {
                // read favoritesData.buttons is empty
                hideButtons = com.torsavex.awesome.utils.EmptyUtil.isEmpty(favoritesData != null ? favoritesData.buttons : null);
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                // read favoritesData.marketList is empty
                hideMarketList = com.torsavex.awesome.utils.EmptyUtil.isEmpty(favoritesData != null ? favoritesData.marketList : null);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
                // in selection mode the buttons and the market list are always hidden
                if (selectedStateGet) {
                    hideButtons = true;
                }
                if (selectedStateGet) {
                    hideMarketList = true;
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(hideButtons) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(hideMarketList) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
                // Example: unselected, with isEmpty false for buttons and true for the market
                // list, rlFavoritesButtons is VISIBLE while selectedIcon and mboundView13 are
                // GONE; selecting the item hides all three.
                rlFavoritesButtonsVisibility = ((hideButtons) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                selectedIconVisibility = ((hideMarketList) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // read android.text.TextUtils.isEmpty(favoritesData.leftTopIcon) ? favoritesData.imgTopTag != null : false
                leftTopIconEmptyAndImgTopTagNotNull = (leftTopIconEmpty ? imgTopTagNotNull : false);
            if((dirtyFlags & 0x14L) != 0) {
                if(leftTopIconEmptyAndImgTopTagNotNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // Bits 0x1000000000 and 0x400000 both mean an empty icon with a non-null tag; only then is
        // the tag trimmed and tested for text.
        if ((dirtyFlags & 0x1000400000L) != 0) {
                // read !android.text.TextUtils.isEmpty(favoritesData.imgTopTag.trim())
                imgTopTagNotBlank = !android.text.TextUtils.isEmpty(favoritesDataImgTopTag != null ? favoritesDataImgTopTag.trim() : null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // Example: with an empty icon, a tag of two spaces trims to empty, so topTagText
                // is GONE; a tag "New" shows it; any non-empty icon hides it.
                boolean showTopTag = (leftTopIconEmptyAndImgTopTagNotNull ? imgTopTagNotBlank : false);
            if((dirtyFlags & 0x14L) != 0) {
                if(showTopTag) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                topTagTextVisibility = ((showTopTag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // from here on: the image frame shows when the left-top icon is set or a non-blank top tag is present
        if ((dirtyFlags & 0x800000L) == 0 || !imgTopTagNotNull) {
                imgTopTagNotBlank = false;
        }
        if ((dirtyFlags & 0x14L) != 0) {
                if (leftTopIconNotEmpty) {
                    imgTopTagNotBlank = true;
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(imgTopTagNotBlank) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // Example: a set icon gives VISIBLE whatever the tag is; an empty icon with a null
                // tag gives GONE.
                mboundView5Visibility = ((imgTopTagNotBlank) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind; since the callbacks look up mClickListener on every
            // click, a later listener change needs no reattachment.
            this.checkboxView.setOnClickListener(mCallback1);
            this.detailView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Mask 0x14 means new data or a full rebind; picView and showPriceBrandImg receive
            // their URLs through the DraweeView adapter, null included.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.setImageUrl(this.picView, favoritesDataImg, 0, (java.lang.String) null, (java.lang.String) null);
            this.folderIcon.setVisibility(folderIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topTagText, favoritesDataImgTopTag);
            this.topTagText.setVisibility(topTagTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, favoritesDataImgBottomText);
            this.mboundView10.setVisibility(mboundView10Visibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, favoritesDataCarDesc);
            // showPriceBrandImg is visible exactly when leftTopIcon has text, and that same text
            // is its image URL.
            this.showPriceBrandImg.setVisibility(showPriceBrandImgVisibility);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.setImageUrl(this.showPriceBrandImg, favoritesDataLeftTopIcon, 0, (java.lang.String) null, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowPrice, favoritesDataPriceText);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.detailView.setVisibility(detailViewVisibility);
            this.unselectedIcon.setVisibility(unselectedIconVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.selectedIcon.setVisibility(selectedIconVisibility);
            // mboundView13 shares selectedIcon's visibility, so both follow the selection and
            // market-list rule.
            this.mboundView13.setVisibility(selectedIconVisibility);
            this.rlFavoritesButtons.setVisibility(rlFavoritesButtonsVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // mboundView15 depends only on favoriteFlag and the full-rebind bit.
            this.mboundView15.setVisibility(mboundView15Visibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the checkbox view and 2 the detail view; both forward to the same listener,
        // which can tell them apart only by the view passed in.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                // With no listener set, the click does nothing.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedState
        flag 1 (0x2L): FavoriteFlag
        flag 2 (0x4L): favoritesData
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
