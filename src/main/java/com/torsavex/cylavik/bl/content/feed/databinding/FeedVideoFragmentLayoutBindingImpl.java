/*
 * Renders a FeedPreviewModel into the fragment layout as a background image, a close icon, a left
 * icon, HTML text and the visibility of the preview row. setPreviewModel stores the model, sets
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings clears both
 * bits and, when either was set, reapplies all the views at once. Each image view shows only when
 * its URL is non-empty, and the row shows only when a model is present.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.feed.BR;
import com.torsavex.cylavik.bl.content.feed.R;
import com.torsavex.cylavik.bl.content.feed.model.FeedItemModel;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter;

public class FeedVideoFragmentLayoutBindingImpl extends FeedVideoFragmentLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the embedded card view is found by ID, in slot 6. The other slots hold views that
        // the constructor casts by index, including close at 5 and preLl at 2.
        sViewsWithIds.put(R.id.feedVideoCardView, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * The bits are 0x1 for previewModel changed and 0x2 for rebind everything; the mask 0x3 used
     * in executeBindings covers both.
     */
    private long mDirtyFlags = -1L;
    public FeedVideoFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Creates seven slots, 0 to 6, for the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FeedVideoFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.torsavex.cylavik.bl.content.feed.view.FeedVideoCardView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.close.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.preLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other ID returns false. A non-null value that is not a FeedPreviewModel throws
        // ClassCastException.
        if (BR.previewModel == variableId) {
            setPreviewModel((com.torsavex.cylavik.bl.content.feed.model.FeedItemModel.FeedPreviewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreviewModel(@Nullable com.torsavex.cylavik.bl.content.feed.model.FeedItemModel.FeedPreviewModel PreviewModel) {
        this.mPreviewModel = PreviewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.previewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields; only setPreviewModel and invalidateAll trigger rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model after the flags are cleared, so a model set during this pass raises bit
        // 0x1 again and causes another pass.
        FeedItemModel.FeedPreviewModel previewModel = mPreviewModel;
        java.lang.String previewModelBackGroundImgUrl;
        java.lang.String previewModelCloseIcon;
        java.lang.String previewModelText;
        java.lang.String previewModelLeftIcon;
        int preLlVisibility;
        int backGroundVisibility;
        int closeVisibility;
        int leftIconVisibility;

        if ((dirtyFlags & 0x3L) != 0) {
            if (previewModel != null) {
                previewModelBackGroundImgUrl = previewModel.backGroundImgUrl;
                previewModelCloseIcon = previewModel.closeIcon;
                previewModelText = previewModel.text;
                previewModelLeftIcon = previewModel.leftIcon;
            }
            else {
                previewModelBackGroundImgUrl = null;
                previewModelCloseIcon = null;
                previewModelText = null;
                previewModelLeftIcon = null;
            }
            boolean previewModelIsNull = previewModel == null;
            dirtyFlags |= previewModelIsNull ? 0x8L : 0x4L;
            boolean backGroundImgUrlEmpty = TextUtils.isEmpty(previewModelBackGroundImgUrl);
            boolean closeIconEmpty = TextUtils.isEmpty(previewModelCloseIcon);
            boolean leftIconEmpty = TextUtils.isEmpty(previewModelLeftIcon);
            // The row depends only on whether a model exists, not on its fields. A model whose
            // strings are all null still leaves preLl VISIBLE while close, the background and the
            // left icon are GONE.
            preLlVisibility = previewModelIsNull ? View.GONE : View.VISIBLE;
            dirtyFlags |= backGroundImgUrlEmpty ? 0x200L : 0x100L;
            dirtyFlags |= closeIconEmpty ? 0x80L : 0x40L;
            dirtyFlags |= leftIconEmpty ? 0x20L : 0x10L;
            // For example, backGroundImgUrl null with leftIcon set gives the background GONE and
            // the left icon VISIBLE.
            backGroundVisibility = backGroundImgUrlEmpty ? View.GONE : View.VISIBLE;
            closeVisibility = closeIconEmpty ? View.GONE : View.VISIBLE;
            leftIconVisibility = leftIconEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            previewModelBackGroundImgUrl = null;
            previewModelCloseIcon = null;
            previewModelText = null;
            previewModelLeftIcon = null;
            preLlVisibility = View.VISIBLE;
            backGroundVisibility = View.VISIBLE;
            closeVisibility = View.VISIBLE;
            leftIconVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.close.setVisibility(closeVisibility);
            // Each image view gets its visibility first and then goes to the loader with the same
            // URL, even when it is hidden.
            DraweeViewBindingAdapter.bindSrcWithCarId(this.close, previewModelCloseIcon, 0, null, null);
            this.mboundView1.setVisibility(backGroundVisibility);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView1, previewModelBackGroundImgUrl, 0, null, null);
            this.mboundView3.setVisibility(leftIconVisibility);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView3, previewModelLeftIcon, 0, null, null);
            TextViewBindingAdapter.setHtmlText(this.mboundView4, previewModelText);
            this.preLl.setVisibility(preLlVisibility);
        }
    }
}
