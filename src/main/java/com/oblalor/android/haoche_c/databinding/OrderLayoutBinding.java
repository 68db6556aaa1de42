/*
 * Binds a header of search labels, a subscription row, a divider and an ad image. Besides its
 * plain variables, it watches three observables through updateRegistration in executeBindings:
 * observableModel.selectedSearchParam in slot 0, observableModel.subscription in slot 1 and
 * adModel.firstAd in slot 2. onFieldChange maps their changes to bits 0x1, 0x2 and 0x4. The
 * setters use 0x8 for the fragment, 0x20 for the ad model, 0x40 for the listener and 0x80 for the
 * observable model, and invalidateAll uses 0x100. executeBindings derives every visibility from
 * the taken bits and uses higher bits only inside one pass to record branch results.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Two click stubs call back here: the ad image goes to the supplied listener, and the subscribe
 * text goes to the fragment.
 */
public class OrderLayoutBinding extends ViewDataBinding implements com.oblalor.android.haoche_c.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, so every view is found by tag and each slot gets setTag(null).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView adImage;
    @NonNull
    private final android.widget.LinearLayout topLayout;
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    @NonNull
    private final View divider;
    @NonNull
    public final com.oblalor.android.view.FlowLayoutWithFixdCellHeight flowLayout;
    @NonNull
    public final android.widget.TextView subscribeView;
    // variables
    @Nullable
    private com.oblalor.android.haoche_c.ui.buylist.NativeBuyFragment fragment;
    @Nullable
    private com.oblalor.android.haoche_c.ui.buylist.filter.SearchTitleBarModel titleBarModel;
    @Nullable
    private com.oblalor.android.haoche_c.ui.buylist.filter.SellInsuranceAdModel adModel;
    @Nullable
    private android.view.View.OnClickListener clickListener;
    @Nullable
    private com.oblalor.android.haoche_c.ui.buylist.filter.OrderObservableModel observableModel;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener adClickListener;
    @Nullable
    private final android.view.View.OnClickListener subscribeClickListener;

    public OrderLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sets how many observable slots updateRegistration may use, namely 0, 1 and 2.
        super(bindingComponent, root, 3);
        // Six tagged slots, whose indexes must match the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.adImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.adImage.setTag(null);
        this.topLayout = (android.widget.LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.flowLayout = (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[2];
        this.flowLayout.setTag(null);
        this.subscribeView = (android.widget.TextView) bindings[3];
        this.subscribeView.setTag(null);
        setRootTag(root);
        // listeners
        adClickListener = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 2);
        subscribeClickListener = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so this single bit
                // rebinds everything.
                mDirtyFlags = 0x100L;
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
     * 0x8 appears only in the label mask 0x189, because the fragment is passed to bindOrderLabels.
     * The subscribe tap reads it again at tap time.
     */
    public void setFragment(@Nullable com.oblalor.android.haoche_c.ui.buylist.NativeBuyFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setTitleBarModel(@Nullable com.oblalor.android.haoche_c.ui.buylist.filter.SearchTitleBarModel titleBarModel) {
        this.titleBarModel = titleBarModel;
    }
    /**
     * 0x20 appears in the ad mask 0x124 and the divider mask 0x1a6, because the divider also
     * depends on whether an ad is present.
     */
    public void setAdModel(@Nullable com.oblalor.android.haoche_c.ui.buylist.filter.SellInsuranceAdModel adModel) {
        this.adModel = adModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 0x40 matches no mask in executeBindings. The listener is read only when the ad image is
     * tapped.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {

        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    /**
     * 0x80 reaches the label, bottom-row and divider masks (0x189, 0x182 and 0x1a6), since the
     * model owns both the search params and the subscription flag.
     */
    public void setObservableModel(@Nullable com.oblalor.android.haoche_c.ui.buylist.filter.OrderObservableModel observableModel) {
        this.observableModel = observableModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when a registered observable changes, and localFieldId is the
        // slot given to updateRegistration. A true result means a bit was set and a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeObservableModelSelectedSearchParam((androidx.databinding.ObservableMap<java.lang.String, com.oblalor.android.network.model.options.NValue>) object, fieldId);
            case 1 :
                return onChangeObservableModelSubscription((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAdModelFirstAd((androidx.databinding.ObservableField<com.oblalor.android.network.model.AdModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservableModelSelectedSearchParam(androidx.databinding.ObservableMap<java.lang.String, com.oblalor.android.network.model.options.NValue> ObservableModelSelectedSearchParam, int fieldId) {
        // Only BR._all marks the bit. Any other field id is reported as no change.
        if (fieldId == com.oblalor.android.haoche_c.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableModelSubscription(androidx.databinding.ObservableBoolean ObservableModelSubscription, int fieldId) {
        if (fieldId == com.oblalor.android.haoche_c.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdModelFirstAd(androidx.databinding.ObservableField<com.oblalor.android.network.model.AdModel> AdModelFirstAd, int fieldId) {
        if (fieldId == com.oblalor.android.haoche_c.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so an observable or setter firing during
        // binding marks a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.oblalor.android.haoche_c.ui.buylist.NativeBuyFragment fragment = this.fragment;
        com.oblalor.android.haoche_c.ui.buylist.filter.SellInsuranceAdModel adModel = this.adModel;
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.oblalor.android.haoche_c.ui.buylist.filter.OrderObservableModel observableModel = this.observableModel;
        // adModel.firstAd
        androidx.databinding.ObservableField<com.oblalor.android.network.model.AdModel> adModelFirstAd = null;
        // adModel.firstAd.get()
        com.oblalor.android.network.model.AdModel adModelFirstAdGet = null;
        // adModel.firstAd.get() == null
        boolean adModelFirstAdGetNull = false;
        // adModel.firstAd.get().imgUrl
        java.lang.String firstImgUrl = null;
        // observableModel.selectedSearchParam
        androidx.databinding.ObservableMap<java.lang.String, com.oblalor.android.network.model.options.NValue> observableModelSelectedSearchParam = null;
        // observableModel.subscription
        androidx.databinding.ObservableBoolean observableModelSubscription = null;
        // observableModel.subscription.get()
        boolean subscribeOn = false;
        // subscribeOn ? View.VISIBLE : View.GONE
        int bottomLayoutVisibility = 0;
        // subscribeOn || adModel.firstAd.get() != null
        boolean dividerShown = false;
        // dividerShown ? View.VISIBLE : View.GONE
        int dividerVisibility = 0;
        // android.text.TextUtils.isEmpty(first.imgUrl)
        boolean androidTextTextUtilsIsEmptyFirstImgUrl = false;
        // adModel.firstAd.get() == null || android.text.TextUtils.isEmpty(first.imgUrl)
        boolean adImageHidden = true;
        // adImageHidden ? View.GONE : View.VISIBLE
        int adImageVisibility = 0;


        // 0x124 means a full rebind, an adModel change or a change in firstAd's content. Slot 2 is
        // registered again each time to follow the current ObservableField, and a null value drops
        // the old registration.
        if ((dirtyFlags & 0x124L) != 0) {
                if (adModel != null) {
                    // read adModel.firstAd
                    adModelFirstAd = adModel.firstAd;
                }
            updateRegistration(2, adModelFirstAd);


                if (adModelFirstAd != null) {
                    // read adModel.firstAd.get()
                    adModelFirstAdGet = adModelFirstAd.get();
                }


                // read adModel.firstAd.get() == null
                adModelFirstAdGetNull = (adModelFirstAdGet) == (null);
            // 0x8000 marks a present ad, whose url emptiness is tested further down. 0x10000 marks
            // a missing ad.
            if((dirtyFlags & 0x124L) != 0) {
                if(adModelFirstAdGetNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                if (adModelFirstAdGet != null) {
                    // read adModel.firstAd.get().imgUrl
                    firstImgUrl = adModelFirstAdGet.imgUrl;
                }
        }
        // 0x1af is the union of the label mask 0x189 and the subscription mask 0x1a6, so the model
        // is read only when one of them is due.
        if ((dirtyFlags & 0x1afL) != 0) {
            if ((dirtyFlags & 0x189L) != 0) {
                if (observableModel != null) {
                    // read observableModel.selectedSearchParam
                    observableModelSelectedSearchParam = observableModel.selectedSearchParam;
                }
                // Slot 0 watches the search-param map, and changes to it come back as bit 0x1.
                updateRegistration(0, observableModelSelectedSearchParam);
            }
            if ((dirtyFlags & 0x1a6L) != 0) {
                if (observableModel != null) {
                    // read observableModel.subscription
                    observableModelSubscription = observableModel.subscription;
                }
                // Slot 1 watches the subscription flag, and changes to it come back as bit 0x2.
                updateRegistration(1, observableModelSubscription);


                if (observableModelSubscription != null) {
                    // read observableModel.subscription.get()
                    subscribeOn = observableModelSubscription.get();
                }
                // 0x200 marks the subscription as off. Only in that case does the divider need to
                // look at the ad.
                if((dirtyFlags & 0x1a6L) != 0) {
                    if(subscribeOn) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // bottomLayout becomes GONE (8) only when the subscription is off and its own mask
                // 0x182 is due, and otherwise the value is VISIBLE (0). The final 0x182 check
                // skips applying it when only the ad bits brought this block in.
                if((dirtyFlags & 0x182L) != 0) {
                    if(subscribeOn) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read subscribeOn ? View.VISIBLE : View.GONE
                bottomLayoutVisibility = (((dirtyFlags & 0x182L) != 0) && !subscribeOn) ? (8) : (0);
            }
        }
        // Runs only when the subscription is off, and then the divider shows exactly when an ad is
        // present. firstAd is read again because the ad block may have been skipped in this pass.
        // Without an ObservableField the test falls back to adModelFirstAdGet, which is null here.
        if ((dirtyFlags & 0x200L) != 0) {
                if (adModel != null) {
                    // read adModel.firstAd
                    adModelFirstAd = adModel.firstAd;
                }
            updateRegistration(2, adModelFirstAd);


                // read adModel.firstAd.get() != null
                dividerShown = ((adModelFirstAd != null) ? (adModelFirstAd.get()) : (adModelFirstAdGet)) != (null);
        }
        // Runs only for a present ad (0x8000), so a null ad never reaches its url.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read android.text.TextUtils.isEmpty(first.imgUrl)
                androidTextTextUtilsIsEmptyFirstImgUrl = android.text.TextUtils.isEmpty(firstImgUrl);
        }
        // dividerShown is subscribeOn or ad present. For example, subscription on gives VISIBLE
        // whatever the ad, and subscription off with no ad gives GONE (8).
        if ((dirtyFlags & 0x1a6L) != 0) {
                if (subscribeOn) {
                    dividerShown = true;
                }
            if((dirtyFlags & 0x1a6L) != 0) {
                if(dividerShown) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read dividerShown ? View.VISIBLE : View.GONE
                dividerVisibility = ((dividerShown) ? (0) : (8));
        }
        // adImageHidden starts as true, so a missing ad hides the image. A present ad hides it
        // only when its imgUrl is empty: an ad with imgUrl "" gives GONE, and an ad with a url
        // gives VISIBLE (0).
        if ((dirtyFlags & 0x124L) != 0) {
                if (!adModelFirstAdGetNull) {
                    adImageHidden = androidTextTextUtilsIsEmptyFirstImgUrl;
                }
            if((dirtyFlags & 0x124L) != 0) {
                if(adImageHidden) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read adImageHidden ? View.GONE : View.VISIBLE
                adImageVisibility = ((adImageHidden) ? (8) : (0));
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // The stubs hold no data and are attached only on a full rebind.
            this.adImage.setOnClickListener(adClickListener);
            this.subscribeView.setOnClickListener(subscribeClickListener);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            this.adImage.setVisibility(adImageVisibility);
            // The load runs even when the image is hidden. The url is null when there is no ad.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.adImage, firstImgUrl, 2, "order@list", (java.lang.String) null);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Applied only under 0x182, the same mask that computed bottomLayoutVisibility.
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
        }
        if ((dirtyFlags & 0x1a6L) != 0) {

            // Applied under 0x1a6, the mask under which dividerVisibility was computed.
            this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x189L) != 0) {

            // Labels are rebuilt from the map together with the fragment and the model. A change
            // to the map, the fragment or the model, or a full rebind, refreshes them.
            com.oblalor.android.haoche_c.ui.buylist.filter.OrderLabelBindingAdapter.bindOrderLabels(this.flowLayout, observableModelSelectedSearchParam, fragment, observableModel);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety

        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.oblalor.android.haoche_c.ui.buylist.NativeBuyFragment fragment = this.fragment;

        // Each case reads its field again and does nothing if that field is null. Id 2 is the ad
        // image and id 1 is the subscribe text.
        switch(sourceId) {
            case 2: {

                clickListener = this.clickListener;


                // read clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {

                fragment = this.fragment;


                // read fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.subscriptionClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for the five known ids, titleBarModel included. A value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.fragment == variableId) {
            setFragment((com.oblalor.android.haoche_c.ui.buylist.NativeBuyFragment) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.titleBarModel == variableId) {
            setTitleBarModel((com.oblalor.android.haoche_c.ui.buylist.filter.SearchTitleBarModel) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.adModel == variableId) {
            setAdModel((com.oblalor.android.haoche_c.ui.buylist.filter.SellInsuranceAdModel) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.observableModel == variableId) {
            setObservableModel((com.oblalor.android.haoche_c.ui.buylist.filter.OrderObservableModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
