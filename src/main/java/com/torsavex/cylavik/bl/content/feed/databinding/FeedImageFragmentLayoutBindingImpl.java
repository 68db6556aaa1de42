/*
 * Shows or hides a preview strip and its background, close and left icons from one
 * FeedPreviewModel, and sets the strip's text. setPreviewModel marks bit 0x1 and invalidateAll
 * marks 0x2. executeBindings tests both through mask 0x3, so either one recomputes every value in
 * a single pass. Each icon is hidden when its URL is empty, yet the URL is still handed to the
 * image loader. The FeedImageCardView in slot 6 is only looked up and receives no binding here.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.feed.BR;
import com.torsavex.cylavik.bl.content.feed.R;
import com.torsavex.cylavik.bl.content.feed.model.FeedItemModel;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class FeedImageFragmentLayoutBindingImpl extends FeedImageFragmentLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the card view is found by id, in slot 6; the constructor reads slots 0 to 5 as the
        // other bound views.
        sViewsWithIds.put(R.id.feedImageCardView, 6);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final SimpleDraweeView ivBackground;
    @NonNull
    private final SimpleDraweeView ivLeftIcon;
    @NonNull
    private final TextView tvText;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FeedImageFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FeedImageFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.torsavex.cylavik.bl.content.feed.view.FeedImageCardView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.close.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBackground = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.ivBackground.setTag(null);
        this.ivLeftIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.ivLeftIcon.setTag(null);
        this.tvText = (android.widget.TextView) bindings[4];
        this.tvText.setTag(null);
        this.preLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so it forces the same full recomputation as a model
                // change.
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
        if (BR.previewModel == variableId) {
            // A null model is accepted; an object of another type throws ClassCastException.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every value in this pass comes from the same model.
        FeedItemModel.FeedPreviewModel previewModel = mPreviewModel;
        String previewModelBackGroundImgUrl = null;
        String previewModelCloseIcon = null;
        String previewModelText = null;
        String previewModelLeftIcon = null;
        boolean previewModelIsNull = false;
        boolean backGroundImgUrlIsEmpty = false;
        boolean closeIconIsEmpty = false;
        boolean leftIconIsEmpty = false;
        int preLlVisibility = 0;
        int ivBackgroundVisibility = 0;
        int closeVisibility = 0;
        int ivLeftIconVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all four strings stay null. Example: a null model gives close,
                // ivBackground, ivLeftIcon and preLl all GONE and clears the text. A model with
                // only text and leftIcon set shows preLl, ivLeftIcon and the text, while close and
                // ivBackground stay GONE.
                if (previewModel != null) {
                    // read previewModel.backGroundImgUrl
                    previewModelBackGroundImgUrl = previewModel.backGroundImgUrl;
                    // read previewModel.closeIcon
                    previewModelCloseIcon = previewModel.closeIcon;
                    // read previewModel.text
                    previewModelText = previewModel.text;
                    // read previewModel.leftIcon
                    previewModelLeftIcon = previewModel.leftIcon;
                }

                // read previewModel == null
                previewModelIsNull = previewModel == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if(previewModelIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read TextUtils.isEmpty(previewModel.backGroundImgUrl)
            backGroundImgUrlIsEmpty = TextUtils.isEmpty(previewModelBackGroundImgUrl);
            // read TextUtils.isEmpty(previewModel.closeIcon)
            closeIconIsEmpty = TextUtils.isEmpty(previewModelCloseIcon);
            // read TextUtils.isEmpty(previewModel.leftIcon)
            leftIconIsEmpty = TextUtils.isEmpty(previewModelLeftIcon);
            // read previewModel == null ? View.GONE : View.VISIBLE
            preLlVisibility = (previewModelIsNull) ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x3L) != 0) {
                    if(backGroundImgUrlIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(closeIconIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                    if(leftIconIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }
            // read TextUtils.isEmpty(previewModel.backGroundImgUrl) ? View.GONE : View.VISIBLE
            ivBackgroundVisibility = (backGroundImgUrlIsEmpty) ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(previewModel.closeIcon) ? View.GONE : View.VISIBLE
            closeVisibility = (closeIconIsEmpty) ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(previewModel.leftIcon) ? View.GONE : View.VISIBLE
            ivLeftIconVisibility = (leftIconIsEmpty) ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is applied before each load; an empty or null URL is still passed to
            // bindSrcWithCarId.
            this.close.setVisibility(closeVisibility);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.close, previewModelCloseIcon, 0, null, null);
            this.ivBackground.setVisibility(ivBackgroundVisibility);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivBackground, previewModelBackGroundImgUrl, 0, null, null);
            this.ivLeftIcon.setVisibility(ivLeftIconVisibility);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivLeftIcon, previewModelLeftIcon, 0, null, null);
            // The androidx adapter is written out in full because the imported
            // TextViewBindingAdapter from the common ui package already uses that simple name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, previewModelText);
            this.preLl.setVisibility(preLlVisibility);
        }
    }
    // dirty count: 2
    /* flag mapping
        flag 0 (0x1L): previewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
