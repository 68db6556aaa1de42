/*
 * Binds a search title bar layout to a SearchTitleBarModel and an OnlineNativeBuyFragment. The
 * fragment and model setters, and the observable-field callbacks, set bits in mDirtyFlags and
 * request a rebind; executeBindings later reads and clears those bits to decide which views to
 * refresh. The model's location string becomes the plate-location text, and its showBack flag
 * switches between the back arrow and the plate-city block. Three click listeners are attached on
 * the full invalidate and route through _internalCallbackOnClick to whichever fragment is held
 * when the click happens, so a fragment set later is used without a rebind.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

/**
 * Implements the generated OnClickListener.Listener so each click listener created in the
 * constructor reports back here with its own source id.
 */
public class IntegrationSearchTitleBarLayoutBindingImpl extends IntegrationSearchTitleBarLayoutBinding implements com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that the bindings never update to fixed slots 5 to 9 of the array
     * built by mapBindings, while slots 0 to 4 hold the tagged views this class does update.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgSdv, 5);
        sViewsWithIds.put(R.id.onlineCarListSearchView, 6);
        sViewsWithIds.put(R.id.compareIv, 7);
        sViewsWithIds.put(R.id.tv_point, 8);
        sViewsWithIds.put(R.id.tv_ellip, 9);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Dirty bits: 0x1 location field changed, 0x2 showBack field changed, 0x4 fragment set, 0x8
     * model set, 0x20 full invalidate. It starts with all bits set, but the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IntegrationSearchTitleBarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Expects 10 views in the layout, and the slot positions are what the private constructor
        // casts, so the layout and these indices must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IntegrationSearchTitleBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, slot 0 for the model's location field and slot 1
        // for its showBack field, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.torsavex.cylavik.bl.wares.view.IntegrationCarListSearchView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.buyCarNativeTitleBarLayout.setTag(null);
        this.compareRl.setTag(null);
        this.ivBack.setTag(null);
        this.layoutPlateCity.setTag(null);
        this.tvPlateLocation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 3);
        // Each listener's number is the sourceId switched on in _internalCallbackOnClick: 3 for
        // compare, 2 for the city text and 1 for back.
        mCallback24 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which attaches the listeners and sets the initial text
        // and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 still marks every dependent view dirty, because each mask
                // tested in executeBindings (0x29, 0x2a, 0x20) includes that bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit, including one set by a setter after the last pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for variable ids this layout does not declare, leaving the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.buyFragment == variableId) {
            setFragment((com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment) variable);
        }
        else if (BR.searchTitleBarModel == variableId) {
            setSearchTitleBarModel((com.torsavex.cylavik.bl.wares.filter.SearchTitleBarModel) variable);
        }
        else if (BR.isCollection == variableId) {
            setPlateCityShown((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Only records the change: no view depends on bit 0x4, because the click handlers read
            // this.fragment at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.buyFragment);
        super.requestRebind();
    }
    @Override
    public void setSearchTitleBarModel(@Nullable com.torsavex.cylavik.bl.wares.filter.SearchTitleBarModel searchTitleBarModel) {
        this.searchTitleBarModel = searchTitleBarModel;
        synchronized(this) {
            // Bit 0x8 is in both the 0x29 and 0x2a masks, so a new model refreshes the location
            // text and both visibilities and re-registers the two observable fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.searchTitleBarModel);
        super.requestRebind();
    }
    @Override
    public void setPlateCityShown(boolean plateCityShown) {
        this.plateCityShown = plateCityShown;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for location and 1 for showBack;
        // any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeShowBack((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocation(androidx.databinding.ObservableField<java.lang.String> location, int fieldId) {
        // Only a whole-object notification (BR._all) marks the text dirty; returning true tells
        // the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowBack(androidx.databinding.ObservableBoolean showBack, int fieldId) {
        // Same rule as onChangeLocation, but it sets bit 0x2, which drives the two visibilities.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter running during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ivBackVisibility = 0;
        com.torsavex.cylavik.bl.wares.filter.SearchTitleBarModel searchTitleBarModel = this.searchTitleBarModel;
        androidx.databinding.ObservableField<java.lang.String> location = null;
        androidx.databinding.ObservableBoolean showBack = null;
        java.lang.String locationGet = null;
        boolean showBackGet = false;
        int layoutPlateCityVisibility = 0;

        // 0x2b is the union of the text mask 0x29 and the visibility mask 0x2a, so the model is
        // read only when one of them is dirty.
        if ((dirtyFlags & 0x2bL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {

                if (searchTitleBarModel != null) {
                    // read searchTitleBarModel.mLocation
                    location = searchTitleBarModel.mLocation;
                }
                // Called even when location is null, so that a field from a previous model is
                // unregistered and its changes stop reaching onFieldChange.
                updateRegistration(0, location);


                if (location != null) {
                    // read searchTitleBarModel.mLocation.get()
                    locationGet = location.get();
                }
            }
            // With showBack true, the back arrow becomes VISIBLE and the plate-city layout GONE;
            // with a null model or null field, showBackGet stays false and gives the reverse.
            if ((dirtyFlags & 0x2aL) != 0) {

                if (searchTitleBarModel != null) {
                    // read searchTitleBarModel.mShowBack
                    showBack = searchTitleBarModel.mShowBack;
                }
                updateRegistration(1, showBack);


                if (showBack != null) {
                    // read searchTitleBarModel.mShowBack.get()
                    showBackGet = showBack.get();
                }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(showBackGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                // read showBack ? View.GONE : View.VISIBLE
                layoutPlateCityVisibility = ((showBackGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read showBack ? View.VISIBLE : View.GONE
                ivBackVisibility = ((showBackGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Listeners are attached only on the full invalidate, since the three callback objects
        // never change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.compareRl.setOnClickListener(mCallback25);
            this.ivBack.setOnClickListener(mCallback26);
            this.tvPlateLocation.setOnClickListener(mCallback24);
        }
        // Uses the same mask as the computation above, so the visibilities are applied only in a
        // pass that just computed them.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.ivBack.setVisibility(ivBackVisibility);
            this.layoutPlateCity.setVisibility(layoutPlateCityVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // A null model or null location leaves locationGet null, and that null is passed to
            // the text adapter as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlateLocation, locationGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies this.fragment to a local so that one null check covers the call, and it
        // does nothing when no fragment is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Source 1 is the back arrow.
                    fragment.closePage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Source 2 is the plate-location text.
                    fragment.onCityClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Source 3 is the compare area.
                    fragment.onCompareClick();
                }
                break;
            }
        }
    }
}
