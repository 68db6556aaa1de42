/*
 * Binds a BaseCarSourceModel and a separate subtitle string to a recommendation row: the image,
 * title and price come from the model, and the subtitle text comes from its own variable. Each
 * input has its own dirty bit: 0x1 for the model, 0x2 for the subtitle and 0x4 for invalidate-all.
 * executeBindings masks these bits, so a change to one input rewrites only its own views. The view
 * fields and the two variables are inherited and filled through the superclass constructor.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.owner.BaseCarSourceModel;
import com.cylavik.mine.BR;

public class ItemRecommendLayoutBindingImpl extends ItemRecommendLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view comes from the five-slot bindings array, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;

    public ItemRecommendLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRecommendLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.carImage.setTag(null);
        // The root LinearLayout is the only view kept in a field here, since the superclass
        // receives the other four.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside both variable bits, so it forces both the 0x5 and 0x6 branches
                // of executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted. The model is cast to BaseCarSourceModel and the subtitle
        // to String, so a value of the wrong type for either throws, and any other id returns
        // false.
        if (BR.model == variableId) {
            setCarSource((BaseCarSourceModel) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarSource(BaseCarSourceModel CarSource) {
        this.mCarSource = CarSource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            // The subtitle has its own bit so that changing it does not reload the car image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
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
            // Flags are cleared under the lock, so a setter called during the pass schedules
            // another one.
            mDirtyFlags = 0;
        }
        BaseCarSourceModel carSource = mCarSource;
        String subtitle = mSubtitle;
        String carSourceImageUrl = null;
        String carSourcePrice = null;
        String carSourceTitle = null;

        // 0x5 is the model bit plus invalidate-all. A null model leaves the image URL, title and
        // price null, so those views are cleared.
        if ((dirtyFlags & 0x5L) != 0) {
                if (carSource != null) {
                    carSourceImageUrl = carSource.imageUrl;
                    carSourcePrice = carSource.price;
                    carSourceTitle = carSource.title;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The fourth loader argument is a fixed string here, unlike the null passed in the
            // other rows.
            DraweeViewBindingAdapter.loadImage(this.carImage, carSourceImageUrl, 0, "buyer_recommend@list", (String) null);
            TextViewBindingAdapter.setText(this.titleView, carSourceTitle);
            TextViewBindingAdapter.setText(this.priceView, carSourcePrice);
        }
        // Example: setSubtitle alone leaves dirtyFlags at 0x2, so the 0x5 test fails and only this
        // branch runs, leaving image, title and price untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
