/*
 * Concrete binding for the related-car row, where mapBindings fills 9 slots. The only bound value
 * is the image URL. setRelatedBean or invalidateAll set a dirty bit and request a rebind, and
 * executeBindings then reads relatedBean.image and passes it to
 * DraweeViewBindingAdapter.loadImage. The text views and the divider get no values here.
 */
package com.cylavik.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.VideoAllBean;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ItemRelateCarLayoutBindingImpl extends ItemRelateCarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1, the image, is not in this table because it is found through its binding tag,
        // like the root in slot 0. Slots 2 to 8 come from view ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_image, 2);
        sViewsWithIds.put(R.id.tv_tag_text, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_sub_title, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_total_price, 7);
        sViewsWithIds.put(R.id.view_divider, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemRelateCarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRelateCarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (SimpleDraweeView) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (View) bindings[8]
            );
        // Removes the lookup tag the image carried for mapBindings, as is done for the root below.
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * 0x1 means relatedBean was set and 0x2 means a full invalidate. The -1 initial value is
     * replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.relatedBean is handled. Returning false for any other id tells the caller the
        // variable is not part of this layout.
        if (BR.relatedBean == variableId) {
            setRelatedBean((VideoAllBean.VideoListBean.RelatedBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setRelatedBean(@Nullable VideoAllBean.VideoListBean.RelatedBean relatedBean) {
        // The field is written before the flag is set, so the next pass reads the new bean.
        this.mRelatedBean = relatedBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then requestRebind schedules executeBindings. Several
        // setter calls made before that pass are handled in one pass.
        notifyPropertyChanged(BR.relatedBean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoAllBean.VideoListBean.RelatedBean relatedBean = mRelatedBean;

        String roleImageIvUrl = null;

        // Mask 0x3 covers both bits, so a new bean or a full invalidate reloads the image. Right
        // after the constructor the flags are 0x2, and 0x2 & 0x3 is 2, so the image is loaded with
        // a null URL if no bean has been set yet.
        if ((dirtyFlags & 0x3L) != 0) {

                if (relatedBean != null) {
                    // read relatedBean.image
                    roleImageIvUrl = relatedBean.image;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null bean reaches this call as a null URL. The 0 and the two null strings are
            // passed unchanged.
            DraweeViewBindingAdapter.loadImage(this.image, roleImageIvUrl, 0, (String) null, (String) null);
        }
    }
}
