/*
 * Binds a favorites row to its DataBean, an invalid flag and a click listener. Each setter marks
 * bit 0x1, 0x2 or 0x4 in mDirtyFlags under the lock and requests a rebind. executeBindings
 * snapshots and clears those bits, derives a chain of visibility decisions from the bean's
 * strings, and writes text, images and visibilities to the views. Bits from 0x10 up exist only in
 * the local copy and record which side of each decision was taken, so a later step computes a
 * value only when the branch that needs it was chosen. Clicks on the content layout and the button
 * text go through two fixed callbacks that forward to whatever listener is current at click time.
 */
package com.cylavik.mine.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

/**
 * Bit 0x1 is invalid, 0x2 favoritesItem, 0x4 clickListener and 0x8 a full invalidation;
 * implementing Listener lets both click callbacks call _internalCallbackOnClick with their source
 * id.
 */
public class ItemCFavoritesInvalidLayoutBindingImpl extends ItemCFavoritesInvalidLayoutBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // pic_rl and pic_icon are found by id and land in slots 13 and 14; executeBindings never
        // writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pic_rl, 13);
        sViewsWithIds.put(R.id.pic_icon, 14);
    }
    /**
     * Views with no field in the parent class: the visibility of the FrameLayouts mboundView3 and
     * mboundView6 is bound, the TextViews 7, 9 and 10 show the bottom text, car description and
     * price, and mboundView12 follows the invalid flag.
     */
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView10;
    private final android.view.View mboundView12;
    private final android.widget.FrameLayout mboundView3;
    private final android.widget.FrameLayout mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView9;
    /**
     * Fixed listeners created once in the constructor with source ids 1 and 2; the views hold
     * these callbacks, never mClickListener itself.
     */
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;

    public ItemCFavoritesInvalidLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 slots: 0 to 12 are the tagged views, and 13 and 14 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemCFavoritesInvalidLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order; for example, slot 11
        // becomes buttonText and slot 8 becomes titleText.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.contentLayout.setTag(null);
        this.imageView.setTag(null);
        this.buttonText.setTag(null);
        this.tagText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.leftTopImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, because its bit 0x8 is what attaches them in
        // executeBindings.
        mCallback18 = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.cylavik.mine.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0x9 and 0xa masks and is the only bit that attaches the
                // click callbacks, so a full invalidation refreshes every view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.invalid == variableId) {
            setInvalid((java.lang.Boolean) variable);
        }
        else if (BR.favoritesItem == variableId) {
            setFavoritesItem((com.oblalor.android.network.model.NewFavoritesModel.DataBean) variable);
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
    public void setInvalid(java.lang.Boolean Invalid) {
        this.mInvalid = Invalid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.invalid);
        super.requestRebind();
    }
    @Override
    public void setFavoritesItem(com.oblalor.android.network.model.NewFavoritesModel.DataBean FavoritesItem) {
        this.mFavoritesItem = FavoritesItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.favoritesItem);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // A new listener needs no view update: the callbacks read mClickListener at click time,
        // and no mask in executeBindings tests 0x4.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are read after the flags are taken, so a setter that runs now leaves its bit
        // set for the next pass.
        java.lang.Boolean Invalid = mInvalid;
        com.oblalor.android.network.model.NewFavoritesModel.DataBean favoritesItem = mFavoritesItem;
        int InvalidViewVISIBLEViewGONE = 0;
        java.lang.String favoritesItemImgTopTag = null;
        java.lang.String favoritesItemImg = null;
        java.lang.String favoritesItemCarDesc = null;
        java.lang.String favoritesItemPriceText = null;
        java.lang.String favoritesItemLeftTopIcon = null;
        java.lang.String favoritesItemTitle = null;
        java.lang.String favoritesItemImgBottomText = null;
        java.lang.String favoritesItemBtnText = null;
        com.oblalor.android.network.model.NewFavoritesModel.DataBean.BtnModel favoritesItemButton = null;
        boolean favoritesItemLeftTopIconEmpty = false;
        boolean favoritesItemButtonNull = false;
        boolean favoritesItemLeftTopIconNotEmpty = false;
        int favoritesItemImgBottomTextVisibility = 0;
        int favoritesItemLeftTopIconVisibility = 0;

        // Bit 0x1 or 0x8: safeUnbox turns a null Invalid into false, so mboundView12 is VISIBLE
        // only for a true value.
        if ((dirtyFlags & 0x9L) != 0) {
                boolean safeUnboxInvalid = androidx.databinding.ViewDataBinding.safeUnbox(Invalid);
            if((dirtyFlags & 0x9L) != 0) {
                if(safeUnboxInvalid) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                InvalidViewVISIBLEViewGONE = ((safeUnboxInvalid) ? (View.VISIBLE) : (View.GONE));
        }
        // Bit 0x2 or 0x8: with a null bean every string and the button stay null, so all texts are
        // cleared and the flags below come out as empty icon, null button and empty bottom text.
        if ((dirtyFlags & 0xaL) != 0) {



                if (favoritesItem != null) {
                    favoritesItemImgTopTag = favoritesItem.imgTopTag;
                    favoritesItemImg = favoritesItem.img;
                    favoritesItemCarDesc = favoritesItem.carDesc;
                    favoritesItemPriceText = favoritesItem.priceText;
                    favoritesItemLeftTopIcon = favoritesItem.leftTopIcon;
                    favoritesItemButton = favoritesItem.button;
                    favoritesItemTitle = favoritesItem.title;
                    favoritesItemImgBottomText = favoritesItem.imgBottomText;
                }


                // TextUtils.isEmpty is true for null or zero length; a string of spaces counts as
                // not empty here, unlike the trimmed test on imgTopTag further down.
                favoritesItemLeftTopIconEmpty = TextUtils.isEmpty(favoritesItemLeftTopIcon);
                favoritesItemButtonNull = (favoritesItemButton) == (null);
                boolean favoritesItemImgBottomTextEmpty = TextUtils.isEmpty(favoritesItemImgBottomText);
            if((dirtyFlags & 0xaL) != 0) {
                // 0x200000 (icon empty) later lets the imgTopTag null test run; 0x100000 records
                // the opposite.
                if(favoritesItemLeftTopIconEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                // 0x40000 (button present) is the bit that later allows the button text to be
                // tested.
                if(favoritesItemButtonNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(favoritesItemImgBottomTextEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // The text is read only from a non-null button; otherwise favoritesItemBtnText
                // stays null and buttonText is cleared.
                if (favoritesItemButton != null) {
                    favoritesItemBtnText = favoritesItemButton.text;
                }
                favoritesItemLeftTopIconNotEmpty = !favoritesItemLeftTopIconEmpty;
                // A null or zero-length imgBottomText hides mboundView6; any other text, even
                // spaces, shows it.
                favoritesItemImgBottomTextVisibility = ((favoritesItemImgBottomTextEmpty) ? (View.GONE) : (View.VISIBLE));
            if((dirtyFlags & 0xaL) != 0) {
                // 0x4000 (no icon) later triggers the imgTopTag null test and the tag layout rule;
                // 0x8000 is its counterpart, set when an icon exists.
                if(favoritesItemLeftTopIconNotEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
            }
                favoritesItemLeftTopIconVisibility = ((favoritesItemLeftTopIconNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }

        boolean favoritesItemBtnTextEmpty = false;
        // Computed only when the button exists; with a null button buttonHidden takes its true
        // branch and never reads this default.
        if ((dirtyFlags & 0x40000L) != 0) {
                favoritesItemBtnTextEmpty = TextUtils.isEmpty(favoritesItemBtnText);
        }
        boolean favoritesItemImgTopTagNotNull = false;
        // Runs only when there is no left-top icon, because bits 0x200000 and 0x4000 are both set
        // in exactly that case.
        if ((dirtyFlags & 0x204000L) != 0) {

                if (favoritesItem != null) {
                    favoritesItemImgTopTag = favoritesItem.imgTopTag;
                }
                favoritesItemImgTopTagNotNull = (favoritesItemImgTopTag) != (null);
            // 0x2000000 marks a non-null tag so that the trimmed-emptiness test below runs.
            if((dirtyFlags & 0x4000L) != 0) {
                if(favoritesItemImgTopTagNotNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // the tag above the picture is only a candidate when there is no left top icon
        boolean imgTopTagCandidate = false;
        int buttonTextVisibility = 0;
        if ((dirtyFlags & 0xaL) != 0) {
                // A null button, or a button with zero-length text, hides buttonText; a button
                // with any other text shows it.
                boolean buttonHidden = favoritesItemButtonNull ? true : favoritesItemBtnTextEmpty;
                // When an icon exists the false side is taken without reading
                // favoritesItemImgTopTagNotNull, which is not computed in that case.
                imgTopTagCandidate = favoritesItemLeftTopIconEmpty ? favoritesItemImgTopTagNotNull : false;
            if((dirtyFlags & 0xaL) != 0) {
                if(buttonHidden) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(imgTopTagCandidate) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                buttonTextVisibility = ((buttonHidden) ? (View.GONE) : (View.VISIBLE));
        }
        boolean favoritesItemImgTopTagTrimNotEmpty = false;
        // Runs when the tag is non-null (0x2000000) or is a candidate (0x2000); a tag made only of
        // spaces trims to nothing and counts as absent.
        if ((dirtyFlags & 0x2002000L) != 0) {
                favoritesItemImgTopTagTrimNotEmpty = !TextUtils.isEmpty(favoritesItemImgTopTag != null ? favoritesItemImgTopTag.trim() : null);
        }
        int tagTextVisibility = 0;
        if ((dirtyFlags & 0xaL) != 0) {
                // For example, with no icon and a tag of only spaces the tag is a candidate, but
                // the trimmed test fails, so tagText is GONE; with no icon and a non-blank tag it
                // is VISIBLE.
                boolean tagTextShown = imgTopTagCandidate ? favoritesItemImgTopTagTrimNotEmpty : false;
            if((dirtyFlags & 0xaL) != 0) {
                if(tagTextShown) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                tagTextVisibility = ((tagTextShown) ? (View.VISIBLE) : (View.GONE));
        }
        // Covers the no-icon case first: under bit 0x4000 the layout shows only for a non-null,
        // non-blank tag, and the 0xa branch below forces it visible when an icon exists.
        boolean tagLayoutShown = (dirtyFlags & 0x4000L) != 0 && favoritesItemImgTopTagNotNull && favoritesItemImgTopTagTrimNotEmpty;
        int tagLayoutVisibility = 0;
        if ((dirtyFlags & 0xaL) != 0) {
                if (favoritesItemLeftTopIconNotEmpty) {
                    tagLayoutShown = true;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(tagLayoutShown) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // For example, an icon makes mboundView3 VISIBLE whatever the tag holds, while no
                // icon and a null tag make it GONE.
                tagLayoutVisibility = ((tagLayoutShown) ? (View.VISIBLE) : (View.GONE));
        }
        // The callbacks are fixed objects, so attaching them on a full invalidation is enough and
        // later listener changes need no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.contentLayout.setOnClickListener(mCallback18);
            this.buttonText.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Both images go through DraweeViewBindingAdapter.loadImage; the left-top icon below
            // is loaded even in the case where leftTopImage has just been set to GONE.
            DraweeViewBindingAdapter.loadImage(this.imageView, favoritesItemImg, 0, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.buttonText, favoritesItemBtnText);
            this.buttonText.setVisibility(buttonTextVisibility);
            TextViewBindingAdapter.setText(this.tagText, favoritesItemImgTopTag);
            this.tagText.setVisibility(tagTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, favoritesItemPriceText);
            this.mboundView3.setVisibility(tagLayoutVisibility);
            this.mboundView6.setVisibility(favoritesItemImgBottomTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, favoritesItemImgBottomText);
            TextViewBindingAdapter.setText(this.mboundView9, favoritesItemCarDesc);
            this.leftTopImage.setVisibility(favoritesItemLeftTopIconVisibility);
            DraweeViewBindingAdapter.loadImage(this.leftTopImage, favoritesItemLeftTopIcon, 0, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.titleText, favoritesItemTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Only the invalid flag reaches mboundView12, so a change to the bean alone leaves it
            // untouched.
            this.mboundView12.setVisibility(InvalidViewVISIBLEViewGONE);
        }
    }
    /**
     * Source id 1 comes from the contentLayout callback and 2 from the buttonText callback; each
     * reads mClickListener at click time and does nothing while it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        android.view.View.OnClickListener favoritesClickListener = mClickListener;
        boolean favoritesClickListenerJavaLangObjectNull = false;
        boolean favoritesClickListenerJavaLangObjectNull1 = false;

        switch(sourceId) {
            case 1: {
                favoritesClickListener = mClickListener;
                // favoritesClickListener != null
                favoritesClickListenerJavaLangObjectNull = (favoritesClickListener) != (null);
                if (favoritesClickListenerJavaLangObjectNull) {




                    // The clicked view is passed on, so the one listener can tell contentLayout
                    // from buttonText only by this argument.
                    favoritesClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                favoritesClickListener = mClickListener;
                // favoritesClickListener != null
                favoritesClickListenerJavaLangObjectNull1 = (favoritesClickListener) != (null);
                if (favoritesClickListenerJavaLangObjectNull1) {




                    favoritesClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
