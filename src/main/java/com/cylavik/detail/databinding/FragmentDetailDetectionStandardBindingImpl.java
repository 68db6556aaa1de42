/*
 * Concrete binding that shows an ad model's image and title and forwards clicks on the root
 * RelativeLayout to a replaceable listener. The setters store a value, set its dirty bit and
 * request a rebind. executeBindings takes a snapshot of the bits, reads the model's image URL and
 * nested title with null guards, and writes only the views whose bits are set. Clicks go through a
 * single generated callback that reads the current clickListener at click time, so the callback is
 * installed only on a full invalidate.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.framework.core.service.BannerService;

public class FragmentDetailDetectionStandardBindingImpl extends FragmentDetailDetectionStandardBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Views without a binding expression are found by id: ll_content goes to slot 3 and
        // recycler_view to slot 4. Slots 0 to 2, the root, image and title, are found by binding
        // tag.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.ll_content, 3);
        viewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView titleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public FragmentDetailDetectionStandardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private FragmentDetailDetectionStandardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false. Slot 0 is passed as clickableLayout, so the root doubles as the click
        // target.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.image.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.clickableLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setAdModel(@Nullable BannerService.AdModel adModel) {
        this.adModel = adModel;
        synchronized(this) {
            // Bit 0x1 marks the ad model. notifyPropertyChanged tells outside observers, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adModel);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int __sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;


        // The field is copied to a local first, so the null check and the call use the same
        // reference even if setClickListener runs at the same moment. A null listener makes the
        // click a no-op.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onClick(callbackArg_0);
        }
    }
    // State Listeners
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock. A setter that runs after this sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // adModel
        final BannerService.AdModel adModel = this.adModel;

        // adModel != null
        boolean adModelJavaLangObjectNull = false;
        // adModel.mOtherDesc
        BannerService.AdModel.OtherDescModel adModelMOtherDesc = null;
        // adModelMOtherDesc != null
        boolean adModelMOtherDescJavaLangObjectNull = false;
        // adModelMOtherDesc.mTitle
        String adModelMOtherDescMTitle = null;
        // adModel.imgUrl
        String adModelImgUrl = null;



        // A null model or a null mOtherDesc leaves the URL or title as null, and those nulls are
        // still passed to the image and text adapters.
        adModelJavaLangObjectNull = (adModel) != (null);
        if (adModelJavaLangObjectNull) {


            adModelMOtherDesc = adModel.mOtherDesc;
            adModelImgUrl = adModel.imgUrl;

            adModelMOtherDescJavaLangObjectNull = (adModelMOtherDesc) != (null);
            if (adModelMOtherDescJavaLangObjectNull) {


                adModelMOtherDescMTitle = adModelMOtherDesc.mTitle;
            }
        }
        // Mask 0x5 is adModel (0x1) or all (0x4). For example, after setAdModel alone the bits are
        // 0x1, 0x1 & 0x5 is nonzero, so the image and title refresh, while 0x1 & 0x4 is 0, so the
        // click listener is not installed again.
        if ((dirtyFlags & 0x5L) != 0) {

                DraweeViewBindingAdapter.loadImage(this.image, adModelImgUrl, 2, "standardBanner@detail", null);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, adModelMOtherDescMTitle);
        }
        // setClickListener's bit 0x2 is tested by neither mask. No work is needed because the
        // callback reads the field when the view is clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clickableLayout.setOnClickListener(clickCallback);
        }
    }
    // dirty flags: 0x1 adModel, 0x2 clickListener, 0x4 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with the all bit, so the next execution redoes the image, the
            // title and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adModel == variableId) {
            setAdModel((BannerService.AdModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            // Ids other than the two variables are rejected with false.
            variableSet = false;
        }
            return variableSet;
    }
}
