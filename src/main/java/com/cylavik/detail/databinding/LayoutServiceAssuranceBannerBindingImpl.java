/*
 * Shows a service banner image from a BannerService.AdModel, hides it when there is no model or no
 * image URL, and forwards clicks on the image to a settable listener. The setters mark bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots those bits, adds local bits
 * recording which side of each null or empty check was taken, then sets visibility and loads the
 * image. The single click wrapper is attached on full invalidation and reads the current listener
 * at click time.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.detail.BR;
import com.cylavik.detail.generated.callback.OnClickListener;
import com.cylavik.framework.core.service.BannerService;

public class LayoutServiceAssuranceBannerBindingImpl extends LayoutServiceAssuranceBannerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are id-only, so mapBindings fills only the tagged slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;

    public LayoutServiceAssuranceBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 is bannerImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutServiceAssuranceBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
        );
        this.bannerImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone covers all the work, since both view blocks test masks that include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 gates no block; clicks read mClickListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setAdModel(@Nullable BannerService.AdModel AdModel) {
        this.mAdModel = AdModel;
        synchronized(this) {
            // Bit 0x1 drives both the visibility and the image load below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adModel);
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
        String adModelGetImgUrl = null;
        int bannerImageVisibility = 0;
        boolean TextUtilsIsEmptyGetImgUrl = false;
        BannerService.AdModel adModel = mAdModel;
        boolean adModelIsEmpty = false;

        // The derived bits from here on go only into the local copy and are never stored back into
        // mDirtyFlags.
        if ((dirtyFlags & 0x5L) != 0) {



                if (adModel != null) {
                    // read adModel.imgUrl
                    adModelGetImgUrl = adModel.imgUrl;
                }
                // read adModel == null
                adModelIsEmpty = (adModel) == (null);
                if((dirtyFlags & 0x5L) != 0) {
                    // A null model sets 0x10 and a present one sets 0x8; only 0x8 gates the
                    // isEmpty read below, so TextUtils.isEmpty runs only when a model exists.
                    if(adModelIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // read TextUtils.isEmpty(adModel.imgUrl)
                TextUtilsIsEmptyGetImgUrl = TextUtils.isEmpty(adModelGetImgUrl);
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // read adModel == null ? true : TextUtils.isEmpty(adModel.imgUrl)
                if (adModelIsEmpty) {
                    // A null model forces the empty result, so it also hides the image. Examples:
                    // adModel null gives GONE; imgUrl "" sets 0x8, isEmpty is true, giving GONE; a
                    // non-empty imgUrl gives VISIBLE.
                    TextUtilsIsEmptyGetImgUrl = true;
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(TextUtilsIsEmptyGetImgUrl) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                bannerImageVisibility = ((TextUtilsIsEmptyGetImgUrl) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The wrapper is fixed, so it is attached once on full invalidation.
            this.bannerImage.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.bannerImage.setVisibility(bannerImageVisibility);
            // The image URL is passed as the image source for bannerImage; with no model that
            // source is null while the view is GONE.
            DraweeViewBindingAdapter.loadImage(this.bannerImage, adModelGetImgUrl, 2, "serviceBanner@detail", null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adModel
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): adModel == null ? true : TextUtils.isEmpty(adModel.imgUrl), adModel != null
        flag 4 (0x10L): adModel == null ? true : TextUtils.isEmpty(adModel.imgUrl), adModel == null
        flag 5 (0x20L): bannerImage visible
        flag 6 (0x40L): bannerImage gone
    flag mapping end*/
	@Override
	public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {


		// localize variables for thread safety
		// clickListener
		View.OnClickListener clickListener = mClickListener;
		// clickListener != null
		boolean clickListenerJavaLangObjectNull = false;



		// There is only one wrapper, so sourceId is not checked; the listener is copied into a
		// local, and with no listener the click is dropped.
		clickListenerJavaLangObjectNull = (clickListener) != (null);
		if (clickListenerJavaLangObjectNull) {




			clickListener.onClick(callbackArg_0);
		}
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by BR id; an unknown id changes nothing and returns false, and a wrongly typed
        // value throws ClassCastException.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.adModel == variableId) {
            setAdModel((BannerService.AdModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
