/*
 * Binds the buy-car-process block. The ad model's image URL loads into the cover, a second view is
 * shown only when an ad model exists, and cover clicks go to the stored click handler. setAdModel
 * sets dirty bit 0x1, setClickHandler sets 0x4 and invalidateAll sets 0x8. executeBindings redraws
 * from the ad model on 0x1 or 0x8, and attaches the click wrapper only on 0x8.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;

import com.cylavik.detail.BR;

public class LayoutDetailBuyCarProcessBindingImpl extends LayoutDetailBuyCarProcessBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public LayoutDetailBuyCarProcessBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots: 0 is the root LinearLayout, 1 a plain View and 2 the cover image. All are
        // reached by binding tag, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutDetailBuyCarProcessBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        this.ivCover.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-rebind flag; it passes both the 0x9 test and the 0x8 test
                // below.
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
    public void setAdModel(@Nullable com.cylavik.framework.core.service.BannerService.AdModel AdModel) {
        this.mAdModel = AdModel;
        synchronized(this) {
            // Bit 0x1 marks the ad model; it is ORed in so earlier pending bits stay.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x4 marks the handler, but mask 0x9 and mask 0x8 both leave it out. Only the
            // click path reads mClickHandler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.coverClickListener);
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
        // Read once, so the whole pass uses one model even if setAdModel runs meanwhile.
        com.cylavik.framework.core.service.BannerService.AdModel adModel = mAdModel;
        java.lang.String adModelImgUrl = null;
        int adModelInt8Int02 = 0;
        // adModel != null
        boolean adModelJavaLangObjectNull = false;

        // Mask 0x9 matches a changed ad model (0x1) or a full rebind (0x8).
        if ((dirtyFlags & 0x9L) != 0) {


            // read adModel != null
            adModelJavaLangObjectNull = (adModel) != (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(adModelJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // With a null model, adModelImgUrl stays null.
                if (adModel != null) {
                    // read adModel.imgUrl
                    adModelImgUrl = adModel.imgUrl;
                }


                // read adModel != null ? 0 : 8
                adModelInt8Int02 = ((adModelJavaLangObjectNull) ? (0) : (8));
        }
        // The click wrapper is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback5 was built in the constructor with this binding as its listener and source
            // id 1. Later clicks pick up the current handler without a rebind.
            this.ivCover.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The cover is reloaded whenever the model changes, including with a null URL when the
            // model is null.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.ivCover, adModelImgUrl, 2, null, null);
            // A present model gives 0 (View.VISIBLE) for mboundView1, and a null model gives 8
            // (View.GONE).
            this.mboundView1.setVisibility(adModelInt8Int02);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        android.view.View.OnClickListener clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // The local copy keeps the null check and the call on the same value; a null handler drops
        // the click.
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adModel
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both variables are accepted, and any other id returns false.
        if (BR.adModel == variableId) {
            setAdModel((com.cylavik.framework.core.service.BannerService.AdModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
