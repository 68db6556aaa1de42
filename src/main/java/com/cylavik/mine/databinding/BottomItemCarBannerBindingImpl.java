/*
 * Binds a browse car model to a banner item. setCarModel stores the model, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads the model's promote tag and major event tag to set
 * view visibility and load the two images. mDirtyFlags is guarded by this object's lock. Bit 0x2,
 * set by invalidateAll, triggers the same full pass. A null model or a missing tag yields empty
 * strings and GONE views.
 */
package com.cylavik.mine.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter;
import com.cylavik.framework.core.service.BrowseService;
import com.cylavik.framework.core.views.TextViewBindingAdapter;
import com.cylavik.mine.BR;

public class BottomItemCarBannerBindingImpl extends BottomItemCarBannerBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id lookups for the five
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView iv_car_icon;
    @NonNull
    private final android.widget.TextView tv_promote_tag;
    @NonNull
    private final android.view.View vw_image_decoration;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView iv_car_tag;

    public BottomItemCarBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array, one slot per view, from the root at index 0 to
        // iv_car_tag at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomItemCarBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iv_car_icon = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.iv_car_icon.setTag(null);
        this.tv_promote_tag = (android.widget.TextView) bindings[2];
        this.tv_promote_tag.setTag(null);
        this.vw_image_decoration = (android.view.View) bindings[3];
        this.vw_image_decoration.setTag(null);
        this.iv_car_tag = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.iv_car_tag.setTag(null);
        setRootTag(root);
        // Schedules a first pass right away, so before any model is set every tagged view is
        // hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces older bits, which loses nothing because
                // executeBindings tests 0x1 and 0x2 together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout does not declare it.
        if (BR.carModel == variableId) {
            setCarModel((BrowseService.BrowseCarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarModel(@Nullable BrowseService.BrowseCarModel CarModel) {
        // Only the flag update is under the lock; the model field itself is written outside it.
        this.mCarModel = CarModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carModel);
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
            // Copying and clearing the flags under the lock means a setter that arrives during a
            // bind sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrowseService.BrowseCarModel carModel = mCarModel;
        BrowseService.MajorEventTag carModelMajorEventTag = null;
        BrowseService.PromoteTag carModelPromoteTag = null;
        String promoteTagIcon = null;
        String promoteTagText = null;
        String majorEventTagLeftIcon = null;
        // These defaults equal View.VISIBLE but are only applied when a dirty bit is set, and in
        // that case they are overwritten first.
        int leftIconVisibility = 0;
        int promoteIconVisibility = 0;
        int promoteTextVisibility = 0;

        // With 0x1 from setCarModel or 0x2 from invalidateAll, the 0x3 mask is non-zero either
        // way, so both lead to the same work.
        if ((dirtyFlags & 0x3L) != 0) {
            if (carModel != null) {
                carModelMajorEventTag = carModel.majorEventTag;
                carModelPromoteTag = carModel.promoteTag;
            }
            boolean hasMajorEventTag = carModelMajorEventTag != null;
            boolean hasPromoteTag = carModelPromoteTag != null;

            // a missing tag binds "" and hides its views
            promoteTagIcon = hasPromoteTag ? carModelPromoteTag.icon : "";
            promoteTagText = hasPromoteTag ? carModelPromoteTag.text : "";
            majorEventTagLeftIcon = hasMajorEventTag ? carModelMajorEventTag.leftIcon : "";

            // Example: a major event tag whose leftIcon is "" gives GONE for the root, the
            // decoration and the corner tag. A promote tag with text but an empty icon shows the
            // text and hides the icon.
            leftIconVisibility = hasMajorEventTag && !TextUtils.isEmpty(carModelMajorEventTag.leftIcon) ? View.VISIBLE : View.GONE;
            promoteTextVisibility = hasPromoteTag && !TextUtils.isEmpty(carModelPromoteTag.text) ? View.VISIBLE : View.GONE;
            promoteIconVisibility = hasPromoteTag && !TextUtils.isEmpty(carModelPromoteTag.icon) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the root, the decoration and the corner tag follow the major event tag's icon
            this.rootLayout.setVisibility(leftIconVisibility);
            this.iv_car_icon.setVisibility(promoteIconVisibility);
            DraweeViewBindingAdapter.loadImageWithListener(this.iv_car_icon, promoteTagIcon, 0, (java.lang.String)null, (java.lang.String)null);
            this.tv_promote_tag.setVisibility(promoteTextVisibility);
            TextViewBindingAdapter.setText(this.tv_promote_tag, promoteTagText);
            this.vw_image_decoration.setVisibility(leftIconVisibility);
            this.iv_car_tag.setVisibility(leftIconVisibility);
            DraweeViewBindingAdapter.loadImageWithListener(this.iv_car_tag, majorEventTagLeftIcon, 2, "small@list", (java.lang.String)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
