/*
 * Binds a banner layout made of a root LinearLayout holding one SimpleDraweeView. setImgUrl and
 * setOnClickListener store their value, OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then hands the url to the image loader and hides the whole container when the
 * url is empty. Clicks on the image go through clickCallback to _internalCallbackOnClick, which
 * forwards them to whatever listener is stored at that moment.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineBannerFragmentBindingImpl extends MineBannerFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout bannerContainer;
    @Nullable
    private final View.OnClickListener clickCallback;

    public MineBannerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the container at index 0 and the image at 1. With no includes and
        // no id map, both are found by their binding tags, which the constructor then clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MineBannerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            );
        this.ivBanner.setTag(null);
        this.bannerContainer = (LinearLayout) bindings[0];
        this.bannerContainer.setTag(null);
        setRootTag(root);
        // Built once with source id 1 and attached to the image only on a full rebind. The stored
        // listener is looked up only when a click arrives.
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (BR.imgUrl == variableId) {
            setImgUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setImgUrl(@Nullable String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imgUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String imgUrl = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        imgUrl = mImgUrl;
        int bannerVisibility = 0;
        boolean imgUrlNull = false;

        // Mask 0x6 covers imgUrl (0x2) and full rebind (0x4). TextUtils.isEmpty is true for null
        // or an empty string, so setImgUrl(null) makes the container GONE, while any non-empty url
        // makes it VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            imgUrlNull = TextUtils.isEmpty(imgUrl);
            if((dirtyFlags & 0x6L) != 0) {
                if(imgUrlNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            bannerVisibility = ((imgUrlNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Only a full rebind reattaches clickCallback. A later setOnClickListener needs no view
        // update, since the callback reads mOnClickListener at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBanner.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Image loading and container visibility are applied in the same pass, so an empty url
            // is still handed to the loader before the container is hidden.
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivBanner, imgUrl, 2, "ownerBanner@detail", null);
            this.bannerContainer.setVisibility(bannerVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean onClickListenerJavaLangObjectNull = false;
        View.OnClickListener onClickListener = mOnClickListener;

        // A null listener turns the click into a no-op. sourceId is not checked, since only one
        // callback with id 1 is created here.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {
            onClickListener.onClick(callbackArg_0);
        }
    }
    // 0x1L: onClickListener, 0x2L: imgUrl, 0x4L: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
