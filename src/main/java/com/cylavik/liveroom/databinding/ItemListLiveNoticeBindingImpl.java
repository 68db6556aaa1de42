/*
 * Binds a live-list item onto a card for an upcoming broadcast: card visibility, cover image, city
 * label, an info row shown on demand, title text, and an appoint button whose text and background
 * follow the item's notice state. setItem and invalidateAll record bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the lock; when the item or
 * full-invalidate bit is set, it derives every view value from the item in one pass. The included
 * notice binding is invalidated, given the lifecycle owner, polled for pending work and executed
 * together with this one.
 */
package com.cylavik.liveroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.liveroom.LiveListItemModel;
import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;

public class ItemListLiveNoticeBindingImpl extends ItemListLiveNoticeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the frame container, 1 the cover, 2 and 3 the city row and label, 4
        // the title text, 5 the info row, 6 the appoint button, and 7 the included notice layout,
        // which sits inside the view at slot 2.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"layout_live_list_notice"},
            new int[] {7},
            new int[] {R.layout.layout_live_list_notice});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemListLiveNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-element array. sViewsWithIds is null, so every slot is found
        // through binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemListLiveNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is watched: id 0, the included notice binding.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (SimpleDraweeView) bindings[1]
            , (LinearLayout) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (LayoutLiveListNoticeBinding) bindings[7]
            );
        // The binding tags are cleared from each mapped view now that the references are held in
        // fields.
        this.frameContainer.setTag(null);
        this.coverImage.setTag(null);
        this.infoLayout.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.appointButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass fills every view, including the hidden
        // state for a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x4 set. Since 0x4 & 0x6 is nonzero, the next pass sets every
                // item-driven view.
                mDirtyFlags = 0x4L;
        }
        // Keeps the included notice layout in step with a full refresh of this card.
        includedNotice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own bit set means pending work. Otherwise the included binding decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedNotice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is handled. Other ids return false with no state change.
        if (BR.item == variableId) {
            setItem((LiveListItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LiveListItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item dirty. The property notice and rebind request follow outside
            // the lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner as this card.
        includedNotice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only watched field, the included notice binding.
        switch (localFieldId) {
            case 0 :
                return onChangeNoticeLayout((LayoutLiveListNoticeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoticeLayout(LayoutLiveListNoticeBinding NoticeLayout, int fieldId) {
        // Only BR._all is recorded, as bit 0x1. It is outside the 0x6 mask, so only the included
        // binding reruns.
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
        // Flags are snapshotted and zeroed together, so bits set during this pass wait for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveListItemModel item = mItem;
        java.lang.String itemCityName = null;
        int itemMNoticeShow = 0;
        int itemNoticeState = 0;
        java.lang.String itemCoverPageUrl = null;
        boolean itemIsNull = false;
        boolean itemMNoticeShowInt1 = false;
        java.lang.String appointButtonAndroidStringLiveAppointWarningAppointButtonAndroidStringLiveAppointed = null;
        boolean itemNoticeStateInt1 = false;
        java.lang.String itemTitle = null;
        int frameContainerViewVISIBLEViewGONE = 0;
        boolean itemCityNameIsEmpty = false;
        int infoLayoutViewGONEViewVISIBLE = 0;
        int appointButtonViewAppointButtonGetContextGetDrawableR_drawable_bg_appoint_grayViewAppointButtonGetContextGetDrawableR_drawable_bg_appoint_green = 0;
        android.graphics.drawable.Drawable appointButtonViewAppointButtonGetContextGetDrawableR_drawable_bg_appoint_gray = null;
        int itemCityNameIsEmptyInt1 = 0;

        // Runs when the item bit 0x2 or the invalidate bit 0x4 is set. A change seen only in the
        // included layout (0x1) skips it.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item the strings stay null and mNoticeShow and noticeState stay 0.
                // Both comparisons with 1 below are then false: the info row is hidden, and the
                // button would show live_appoint_warning on the green background, although the
                // whole card is GONE.
                if (item != null) {
                    // read item.cityName
                    itemCityName = item.cityName;
                    // read item.mNoticeShow
                    itemMNoticeShow = item.mNoticeShow;
                    // read item.coverPageUrl
                    itemCoverPageUrl = item.coverPageUrl;
                    // read item.noticeState
                    itemNoticeState = item.noticeState;
                    // read item.title
                    itemTitle = item.title;
                }


                // read item == null
                itemIsNull = (item) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(itemIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(item.cityName)
                itemCityNameIsEmpty = android.text.TextUtils.isEmpty(itemCityName);
                // read item.mNoticeShow == 1
                itemMNoticeShowInt1 = (itemMNoticeShow) == (1);
                // read item.noticeState == 1
                itemNoticeStateInt1 = (itemNoticeState) == (1);
                // read item == null ? View.GONE : View.VISIBLE
                frameContainerViewVISIBLEViewGONE = ((itemIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


            if((dirtyFlags & 0x6L) != 0) {
                if(itemCityNameIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemMNoticeShowInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // One test on noticeState chooses both the button text and its background, so the two
            // always agree. A value of 1 gives live_appointed on bg_appoint_gray; any other value
            // gives live_appoint_warning on bg_appoint_green.
            if((dirtyFlags & 0x6L) != 0) {
                if(itemNoticeStateInt1) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read TextUtils.isEmpty(item.cityName) ? View.GONE : View.VISIBLE
                itemCityNameIsEmptyInt1 = ((itemCityNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.mNoticeShow == 1 ? View.VISIBLE : View.GONE
                infoLayoutViewGONEViewVISIBLE = ((itemMNoticeShowInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (item.noticeState == 1) ? @string/live_appointed : @string/live_appoint_warning
                appointButtonAndroidStringLiveAppointWarningAppointButtonAndroidStringLiveAppointed = appointButton.getResources().getString(((itemNoticeStateInt1) ? (R.string.live_appointed) : (R.string.live_appoint_warning)));
                // read (item.noticeState == 1) ? @drawable/bg_appoint_gray : @drawable/bg_appoint_green
                appointButtonViewAppointButtonGetContextGetDrawableR_drawable_bg_appoint_grayViewAppointButtonGetContextGetDrawableR_drawable_bg_appoint_green = ((itemNoticeStateInt1) ? (R.drawable.bg_appoint_gray) : (R.drawable.bg_appoint_green));


                // read (item.noticeState == 1) ? @drawable/bg_appoint_gray : @drawable/bg_appoint_green
                appointButtonViewAppointButtonGetContextGetDrawableR_drawable_bg_appoint_gray = getDrawableFromResource(appointButton, appointButtonViewAppointButtonGetContextGetDrawableR_drawable_bg_appoint_grayViewAppointButtonGetContextGetDrawableR_drawable_bg_appoint_green);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The card is GONE exactly when the item is null.
            this.frameContainer.setVisibility(frameContainerViewVISIBLEViewGONE);
            DraweeViewBindingAdapter.loadImage(this.coverImage, itemCoverPageUrl, 2, "img@live_list", (java.lang.String) null);
            // The info row is visible only when mNoticeShow equals 1. Values such as 0 or 2 hide
            // it.
            this.infoLayout.setVisibility(infoLayoutViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCityName);
            // The city label is hidden when cityName is null or empty.
            this.mboundView3.setVisibility(itemCityNameIsEmptyInt1);
            // The drawable was loaded through the button's own context by getDrawableFromResource
            // from the resource id picked above.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.appointButton, appointButtonViewAppointButtonGetContextGetDrawableR_drawable_bg_appoint_gray);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appointButton, appointButtonAndroidStringLiveAppointWarningAppointButtonAndroidStringLiveAppointed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        // This runs whether or not the mask matched, so pending work in the included notice layout
        // is always applied.
        executeBindingsOn(includedNotice);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedNotice
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): (item == null) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(item.cityName) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(item.cityName) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): item.mNoticeShow == 1
        flag 8 (0x100L): item.mNoticeShow == 1
        flag 9 (0x200L): item.noticeState == 1
        flag 10 (0x400L): item.noticeState == 1
        flag 11 (0x800L): item.noticeState == 1
        flag 12 (0x1000L): item.noticeState == 1
    flag mapping end*/
}
