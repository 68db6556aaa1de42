/*
 * Binds the small car picture layout. It loads the car's thumbnail, shows or hides the included
 * panorama signal by the showStatus flag, and starts its animation on a full pass. The included
 * binding is local field 0; onFieldChange watches it, and it is invalidated, queried for pending
 * work and rebound together with this one. The dirty bits are 0x1 for the child, 0x2 for
 * showStatus, 0x4 for carModel and 0x8 for a full rebind. executeBindings tests pairs of them, so
 * each view is touched only when its input changes or a full pass asks for it.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.CarModel;

public class LayoutNewSmallBuyCarPictureBindingImpl extends LayoutNewSmallBuyCarPictureBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. The include sits under the root (slot 0) and its binding goes to slot
        // 2, matching the cast in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"layout_panorama_signal"}
            , new int[] {2}
            , new int[] {R.layout.layout_panorama_signal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_icon_sdv, 3);
        sViewsWithIds.put(R.id.layout_status, 4);
        sViewsWithIds.put(R.id.tv_status_tip, 5);
    }
    private final RelativeLayout rootLayout;

    public LayoutNewSmallBuyCarPictureBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutNewSmallBuyCarPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding.
        super(bindingComponent, root, 1
            , (SimpleDraweeView) bindings[1]
            , (LayoutPanoramaSignalBinding) bindings[2]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            , (SimpleDraweeView) bindings[3]
            );
        this.thumbImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full pass here also redoes every binding of the
        // panorama signal.
        panoramaSignal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work here as well.
        if (panoramaSignal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.showStatus == variableId) {
            setShowStatus((Boolean) variable);
        }
        else if (BR.carModel == variableId) {
            setCarModel((CarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowStatus(Boolean ShowStatus) {
        this.mShowStatus = ShowStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showStatus);
        super.requestRebind();
    }
    @Override
    public void setCarModel(CarModel CarModel) {
        this.mCarModel = CarModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.carModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout follows the same lifecycle as this one.
        this.panoramaSignal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPanoramaChanged((LayoutPanoramaSignalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPanoramaChanged(LayoutPanoramaSignalBinding PanoramaSignalBinding, int fieldId) {
        switch (fieldId) {
            // Any change in the child sets bit 0x1; returning true tells the base class this
            // binding needs a rebind.
            case BR._all :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showStatus = mShowStatus;
        CarModel carModel = mCarModel;
        int carModelVideoGone = 0;
        String carModelThumbImg = null;
        String carModelGetClueId = null;

        if ((dirtyFlags & 0xaL) != 0) {
            // read safeUnbox(showStatus)
            boolean showStatusUnboxed = ViewDataBinding.safeUnbox(showStatus);
            if((dirtyFlags & 0xaL) != 0) {
                if(showStatusUnboxed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Example: with flags 0x2, showStatus true gives VISIBLE, while null or false gives
            // GONE.
            carModelVideoGone = showStatusUnboxed ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // A null car model leaves both strings null, and loadImage is still called with
                // them.
                if (carModel != null) {
                    // read carModel.getClueId()
                    carModelGetClueId = carModel.getClueId();
                    // read carModel.mThumbImg
                    carModelThumbImg = carModel.mThumbImg;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs on carModel changes and on full passes (0xc = 0x4 | 0x8). setShowStatus alone
            // gives 0x2, which skips the image load.
            DraweeViewBindingAdapter.loadImage(this.thumbImage, carModelThumbImg, 0, "small@list", carModelGetClueId);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.panoramaSignal.getRoot().setVisibility(carModelVideoGone);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full pass starts the animation; later setter calls do not call setAnimating
            // again.
            this.panoramaSignal.setAnimating(true);
        }
        // Runs the child's pending bindings last, after its visibility and animation are set.
        executeBindingsOn(panoramaSignal);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
