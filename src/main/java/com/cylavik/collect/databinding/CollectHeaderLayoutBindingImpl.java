/*
 * Turns the header's variables into view state. The ad model drives the ad image, subtitle and
 * marquee title, and the service model drives the service icon. The hidden flag, together with the
 * ad title, decides whether the right-hand layout shows. Each setter ORs one bit into mDirtyFlags
 * (ad 0x1, service 0x2, listener 0x4, hidden 0x8) and requests a rebind, while invalidateAll sets
 * 0x10 for a full refresh. executeBindings snapshots and clears the bits, adds local bits
 * recording which way each condition went, computes texts and visibilities, and applies only the
 * groups whose bits are set. Clicks on three views reach one shared listener.
 */
package com.cylavik.collect.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter;
import com.cylavik.collect.BR;
import com.cylavik.collect.R;
import com.cylavik.collect.model.CollectServiceModel;
import com.cylavik.framework.core.service.BannerService;

public class CollectHeaderLayoutBindingImpl extends CollectHeaderLayoutBinding implements com.cylavik.collect.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the bottom row is found by id, at slot 7. The other seven views come from their
        // binding tags at slots 0 to 6.
        sViewsWithIds.put(R.id.title_ll, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView subTitleText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeIconClickCallback;
    @Nullable
    private final android.view.View.OnClickListener serviceIconClickCallback;
    @Nullable
    private final android.view.View.OnClickListener rightLayoutClickCallback;

    public CollectHeaderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven views listed in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CollectHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: closeIcon 6, adImage 3, serviceIcon 1,
        // rightLayout 2, bottomLayout 7, marqueeText 4. The root is slot 0 and the subtitle slot
        // 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.cylavik.collect.view.MarqueeTextView) bindings[4]
            );
        this.closeIcon.setTag(null);
        this.adImage.setTag(null);
        this.serviceIcon.setTag(null);
        // The root and the subtitle are kept privately because the base class exposes no field for
        // them.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subTitleText = (android.widget.TextView) bindings[5];
        this.subTitleText.setTag(null);
        this.rightLayout.setTag(null);
        this.marqueeText.setTag(null);
        setRootTag(root);
        // listeners
        closeIconClickCallback = new com.cylavik.collect.generated.callback.OnClickListener(this, 3);
        // Source ids: the close icon uses 3, the service icon 1 and the right layout 2.
        // _internalCallbackOnClick switches on these ids.
        serviceIconClickCallback = new com.cylavik.collect.generated.callback.OnClickListener(this, 1);
        rightLayoutClickCallback = new com.cylavik.collect.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask below (0x11, 0x12, 0x19). A full refresh
                // therefore recomputes and reapplies everything and is the only pass that attaches
                // the click callbacks.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adModel == variableId) {
            setAdModel((BannerService.AdModel) variable);
        }
        else if (BR.serviceModel == variableId) {
            setServiceModel((CollectServiceModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.hidden == variableId) {
            // Casting to boolean unboxes the value, so a null variable throws NullPointerException
            // and a non-Boolean throws ClassCastException instead of returning false.
            setHidden((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdModel(@Nullable BannerService.AdModel AdModel) {
        this.mAdModel = AdModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adModel);
        super.requestRebind();
    }
    @Override
    public void setServiceModel(@Nullable CollectServiceModel ServiceModel) {
        this.mServiceModel = ServiceModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.serviceModel);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // No block in executeBindings tests 0x4. Clicks read mOnClickListener directly, so
            // replacing the listener needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setHidden(boolean Hidden) {
        this.mHidden = Hidden;
        synchronized(this) {
            // A change to hidden reaches only the mask 0x19 group, which decides the right
            // layout's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hidden);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int adModelSubTitleEmptyViewINVISIBLEViewVISIBLE = 0;
        int adModelImgUrlEmptyViewGONEViewVISIBLE = 0;
        int serviceIconViewGONEViewVISIBLE = 0;
        int rightLayoutHiddenViewGONEViewVISIBLE = 0;
        java.lang.String adModelTitleMarqueeText = null;
        java.lang.String adModelSubTitle = null;
        java.lang.String adModelTitle = null;
        java.lang.String adModelImgUrl = null;
        java.lang.String serviceModelIcon = null;
        boolean adModelSubTitleEmpty = false;
        boolean adModelImgUrlEmpty = false;
        boolean adModelTitleEmpty = false;
        boolean serviceModelNull = false;
        boolean serviceModelIconEmpty = false;
        boolean hiddenOrAdModelTitleEmpty = false;
        boolean serviceModelNullOrIconEmpty = false;
        CollectServiceModel serviceModel = mServiceModel;
        BannerService.AdModel adModel = mAdModel;
        boolean hidden = mHidden;

        // Runs when the ad model changed or on a full refresh. A null model leaves subtitle, URL
        // and title null, and TextUtils.isEmpty treats null as empty.
        if ((dirtyFlags & 0x11L) != 0) {

                if (adModel != null) {
                    // read adModel.subTitle
                    adModelSubTitle = adModel.mSubtitle;
                    // read adModel.imgUrl
                    adModelImgUrl = adModel.imgUrl;
                    // read adModel.title
                    adModelTitle = adModel.title;
                }


                // read TextUtils.isEmpty(adModel.subTitle)
                adModelSubTitleEmpty = TextUtils.isEmpty(adModelSubTitle);
                // read TextUtils.isEmpty(adModel.imgUrl)
                adModelImgUrlEmpty = TextUtils.isEmpty(adModelImgUrl);
                // trailing padding so the marquee scrolls past the end of the title
                adModelTitleMarqueeText = (adModelTitle) + ("                                ");
            // Branch bits: 0x8000 marks a non-empty subtitle and 0x10000 an empty one; below,
            // 0x200 marks a present image URL and 0x400 an empty one.
            if((dirtyFlags & 0x11L) != 0) {
                if(adModelSubTitleEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(adModelImgUrlEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read TextUtils.isEmpty(adModel.subTitle) ? View.INVISIBLE : View.VISIBLE
                adModelSubTitleEmptyViewINVISIBLEViewVISIBLE = ((adModelSubTitleEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
                // read TextUtils.isEmpty(adModel.imgUrl) ? View.GONE : View.VISIBLE
                adModelImgUrlEmptyViewGONEViewVISIBLE = ((adModelImgUrlEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Runs when the service model changed or on a full refresh. The null check picks 0x80 when
        // a model is present, so its icon must be checked, or 0x100 when there is none.
        if ((dirtyFlags & 0x12L) != 0) {

                if (serviceModel != null) {
                    // read serviceModel.icon
                    serviceModelIcon = serviceModel.icon;
                }


                // read serviceModel == null
                serviceModelNull = (serviceModel) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(serviceModelNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Mask 0x19 covers the ad model, hidden and a full refresh. When not hidden, bit 0x20 asks
        // for the ad title to be checked; when hidden, the title does not matter.
        if ((dirtyFlags & 0x19L) != 0) {
                if((dirtyFlags & 0x19L) != 0) {
                    if(hidden) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // Reads the title again because this block also runs when only hidden changed. In that
        // case the 0x11 block above was skipped and adModelTitle would still be null.
        if ((dirtyFlags & 0x20L) != 0) {

                if (adModel != null) {
                    // read adModel.title
                    adModelTitle = adModel.title;
                }


                // read TextUtils.isEmpty(adModel.title)
                adModelTitleEmpty = TextUtils.isEmpty(adModelTitle);
        }
        // Only a present service model reaches here, so serviceModelIcon already holds its icon
        // value.
        if ((dirtyFlags & 0x80L) != 0) {

                // read TextUtils.isEmpty(serviceModel.icon)
                serviceModelIconEmpty = TextUtils.isEmpty(serviceModelIcon);
        }
            // For example, hidden false with title "Sale" gives false, so the right layout is
            // VISIBLE. Hidden true gives GONE without reading the title. A null ad model with
            // hidden false leaves the title null, which counts as empty, so the result is GONE.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read hidden ? true : TextUtils.isEmpty(adModel.title)
                    hiddenOrAdModelTitleEmpty = ((hidden) ? (true) : (adModelTitleEmpty));
                if((dirtyFlags & 0x19L) != 0) {
                    if(hiddenOrAdModelTitleEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read hidden ? true : TextUtils.isEmpty(adModel.title) ? View.GONE : View.VISIBLE
                    rightLayoutHiddenViewGONEViewVISIBLE = ((hiddenOrAdModelTitleEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // A missing service model is treated the same as an empty icon: both hide the service
            // icon.
            if ((dirtyFlags & 0x12L) != 0) {

                    // read serviceModel == null ? true : TextUtils.isEmpty(serviceModel.icon)
                    serviceModelNullOrIconEmpty = ((serviceModelNull) ? (true) : (serviceModelIconEmpty));
                if((dirtyFlags & 0x12L) != 0) {
                    if(serviceModelNullOrIconEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read serviceModel == null ? true : TextUtils.isEmpty(serviceModel.icon) ? View.GONE : View.VISIBLE
                    serviceIconViewGONEViewVISIBLE = ((serviceModelNullOrIconEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        // Click callbacks are attached only on a full refresh; they remain on the views, so later
        // passes do not reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.closeIcon.setOnClickListener(closeIconClickCallback);
            this.serviceIcon.setOnClickListener(serviceIconClickCallback);
            this.rightLayout.setOnClickListener(rightLayoutClickCallback);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // An empty image URL removes the ad image entirely (GONE). An empty subtitle below is
            // only made INVISIBLE, so it keeps its space in the layout.
            this.adImage.setVisibility(adModelImgUrlEmptyViewGONEViewVISIBLE);
            // The loader receives the URL read above, which is null when there is no ad model; the
            // visibility set just before comes from the same snapshot.
            DraweeViewBindingAdapter.loadImageWithListener(this.adImage, adModelImgUrl, 0, (java.lang.String) null, (java.lang.String) null);
            TextViewBindingAdapter.setText(this.subTitleText, adModelSubTitle);
            this.subTitleText.setVisibility(adModelSubTitleEmptyViewINVISIBLEViewVISIBLE);
            TextViewBindingAdapter.setText(this.marqueeText, adModelTitleMarqueeText);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.serviceIcon.setVisibility(serviceIconViewGONEViewVISIBLE);
            // Same order as the ad image: visibility first, then the load with the icon, which is
            // null when the service model is missing.
            DraweeViewBindingAdapter.loadImageWithListener(this.serviceIcon, serviceModelIcon, 2, (java.lang.String) null, (java.lang.String) null);
        }
        // The right layout depends on both hidden and the ad title, hence the wider mask 0x19.
        if ((dirtyFlags & 0x19L) != 0) {

            this.rightLayout.setVisibility(rightLayoutHiddenViewGONEViewVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        // All three cases forward the clicked view to the same listener, so the listener must tell
        // the close icon, service icon and right layout apart by the view it receives. An unknown
        // id does nothing, and so does any click when no listener is set.
        switch(sourceId) {
            case 3: {
                // onClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // onClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // onClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
