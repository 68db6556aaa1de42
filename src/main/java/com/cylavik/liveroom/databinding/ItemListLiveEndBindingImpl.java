/*
 * Binds a live-list item onto a card for an ended broadcast: the root frame, a cover image, a city
 * label, a status text and one included sub-layout (endLayout). Setting the item or invalidating
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes those bits under the
 * lock, clears them, and pushes the item's fields into the views only when the item bit or the
 * full-invalidate bit is set. endLayout is invalidated, given the lifecycle owner, checked for
 * pending work and executed alongside this binding, so the two stay in step.
 */
package com.cylavik.liveroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.liveroom.BR;

public class ItemListLiveEndBindingImpl extends ItemListLiveEndBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 is the root frame, 1 the cover image, 2 and 3 the city row and its
        // label, 4 the status text, and 5 the included layout, which is placed inside the view at
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"layout_live_list_end"},
            new int[] {5},
            new int[] {com.cylavik.liveroom.R.layout.layout_live_list_end});
        // Null means no slot is found by view id, so all six slots come from the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemListLiveEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a six-element array whose indices
        // match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListLiveEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local fields watched for changes; field 0 is endLayout, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.cylavik.liveroom.databinding.LayoutLiveListEndBinding) bindings[5]
            );
        // Once mapping is done the binding tags are no longer needed, so they are cleared from
        // each bound view.
        this.root.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.liveStatusText.setTag(null);
        // Links this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with the full-invalidate bit, so the first pass fills every view even before an
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones starting value with only 0x4.
                // Because 0x4 & 0x6 is nonzero, the next pass rebinds every item-driven view.
                mDirtyFlags = 0x4L;
        }
        // Without this, the included layout would keep showing its old values after a full
        // invalidate.
        endLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set here means work is pending. Otherwise the answer comes from the
            // included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (endLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false and leaves the state unchanged.
        if (BR.item == variableId) {
            setItem((com.oblalor.android.network.model.liveroom.LiveListItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.oblalor.android.network.model.liveroom.LiveListItemModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x2 marks the item as changed. notifyPropertyChanged tells this binding's
            // observers, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes data with the same owner as this card.
        endLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, endLayout, is watched; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEndLayout((com.cylavik.liveroom.databinding.LayoutLiveListEndBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEndLayout(com.cylavik.liveroom.databinding.LayoutLiveListEndBinding EndLayout, int fieldId) {
        // Only a whole-object change (BR._all) is recorded, as bit 0x1. Bit 0x1 lies outside the
        // 0x6 mask in executeBindings, so it reruns only the included binding and not this card's
        // views.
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
        // Reading and zeroing the flags under one lock means a setItem that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.liveroom.LiveListItemModel item = this.item;
        java.lang.String itemCityName = null;
        java.lang.String itemTitle = null;
        java.lang.String itemCoverPageUrl = null;
        boolean itemIsNull = false;
        int itemIsNullViewVISIBLEViewGONE = 0;
        boolean itemCityNameIsEmpty = false;
        int itemCityNameIsEmptyViewVISIBLEViewGONE = 0;

        // 0x6 covers the item bit (0x2) and the full-invalidate bit (0x4). For example, after
        // setItem the flags are 0x2, and 0x2 & 0x6 = 0x2, so this block runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item all three strings stay null, so the views receive null text and
                // a null image URL.
                if (item != null) {
                    // read item.cityName
                    itemCityName = item.cityName;
                    // read item.title
                    itemTitle = item.title;
                    // read item.coverPageUrl
                    itemCoverPageUrl = item.coverPageUrl;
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
                // read item == null ? View.GONE : View.VISIBLE
                itemIsNullViewVISIBLEViewGONE = ((itemIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


            if((dirtyFlags & 0x6L) != 0) {
                if(itemCityNameIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read TextUtils.isEmpty(item.cityName) ? View.GONE : View.VISIBLE
                itemCityNameIsEmptyViewVISIBLEViewGONE = ((itemCityNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: with item null, itemIsNull is true, so the root is GONE. cityName is null,
        // TextUtils.isEmpty(null) is true, and the city label is GONE too.
        if ((dirtyFlags & 0x6L) != 0) {

            this.root.setVisibility(itemIsNullViewVISIBLEViewGONE);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.coverImage, itemCoverPageUrl, 2, "img@live_list", (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCityName);
            // The label is hidden when cityName is null or empty. An item whose cityName is ""
            // still shows the card, but without the label.
            this.mboundView3.setVisibility(itemCityNameIsEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveStatusText, itemTitle);
        }
        // This sits outside the mask check, so changes pending in endLayout apply even when only
        // bit 0x1 was set.
        executeBindingsOn(endLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): endLayout
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): (item == null) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(item.cityName) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(item.cityName) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
