/*
 * Binds the floating bottom banner. A BannerService.AdModel fills the title and description texts,
 * and taps on the root frame and on bottomLayout go to one shared View.OnClickListener. Each
 * setter stores its variable, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the views the bits
 * select. Bit 0x1 stands for the ad model, 0x2 for the listener and 0x4 for a full rebind, which
 * the constructor requests through invalidateAll so the click callbacks get attached.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cylavik.framework.core.service.BannerService;
import com.cylavik.home.BR;
import com.cylavik.home.R;
import com.cylavik.home.generated.callback.OnClickListener;

/**
 * DataBinder for the floating bottom banner
 */
public class LayoutHomeFloatBottomBBindingImpl extends LayoutHomeFloatBottomBBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives slots 4 to 7 of the bindings array to views found by id. Slots 0 to 3 are not listed
     * here, and the highest slot, 7, is why mapBindings is asked for 8 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_home_float_bottom_b, 4);
        sViewsWithIds.put(R.id.float_ad_view, 5);
        sViewsWithIds.put(R.id.countdown_view, 6);
        sViewsWithIds.put(R.id.iv_float_bottom_close, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutHomeFloatBottomBBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the mapped views to the base class by slot, for example slot 6 as the CountdownView
     * and slots 1 and 2 as the two TextViews. A local field count of 0 means no observable fields
     * are watched.
     */
    private LayoutHomeFloatBottomBBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.oblalor.android.view.countdown.CountdownView) bindings[6]
                , (android.widget.FrameLayout) bindings[3]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.bottomLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The ids 1 and 2 are the sourceId values that onClick switches on: id 1 is attached to
        // the root frame and id 2 to bottomLayout.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone is enough: executeBindings treats it
                // as covering the model texts (mask 0x5) and the click wiring.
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
        // Any id other than adModel and clickListener returns false and leaves both fields
        // untouched.
        if (BR.adModel == variableId) {
            setAdModel((BannerService.AdModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdModel(@Nullable BannerService.AdModel AdModel) {
        this.adModel = AdModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Sets 0x2 and asks for a rebind, but no branch of executeBindings tests 0x2. A new
            // listener takes effect because onClick reads the field on every tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setter that runs during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingModelTitle = null;
        BannerService.AdModel androidDatabindingModel = adModel;
        java.lang.String androidDatabindingModelMBannerActivityText = null;
        android.view.View.OnClickListener ClickListener = clickListener;
        BannerService.BannerActivity androidDatabindingModelMBannerActivity = null;

        // Mask 0x5 matches after setAdModel (0x1) or a full rebind (0x4). A null model gives two
        // null texts. A model whose mBannerActivity is null still binds its title but passes null
        // for descText.
        if ((dirtyFlags & 0x5L) != 0) {



                if (androidDatabindingModel != null) {
                    // read androidDatabindingModel.mBannerActivity
                    androidDatabindingModelMBannerActivity = androidDatabindingModel.mBannerActivity;
                    // read androidDatabindingModel.title
                    androidDatabindingModelTitle = androidDatabindingModel.title;
                }


                if (androidDatabindingModelMBannerActivity != null) {
                    // read androidDatabindingModel.mBannerActivity.text
                    androidDatabindingModelMBannerActivityText = androidDatabindingModelMBannerActivity.text;
                }
        }
        // Only a full rebind attaches the callbacks. They are fixed objects that forward to
        // whatever listener is current, so setClickListener needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.bottomLayout.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, androidDatabindingModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, androidDatabindingModelMBannerActivityText);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;



        // Both cases do the same thing. A null listener makes the tap do nothing, and a sourceId
        // other than 1 or 2 is ignored.
        switch(sourceId) {
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Nothing is observed, so there is no field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
