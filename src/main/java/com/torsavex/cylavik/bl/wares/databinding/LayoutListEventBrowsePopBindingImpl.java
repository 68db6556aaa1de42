/*
 * Pushes a recommendation model and a close-click listener onto the pop-up's views. When the model
 * or a full rebind is pending, the model's image and title fields go to the image view and title
 * text. On a full rebind the close area gets a fixed callback that forwards each tap to the
 * current clickListener. Setters record dirty bits and request a rebind, and executeBindings
 * snapshots and clears them under the lock.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener;
import com.torsavex.cylavik.bl.wares.model.ListRecommendPopModel;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class LayoutListEventBrowsePopBindingImpl extends LayoutListEventBrowsePopBinding
        implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps two layout IDs to slots 4 and 5, so mapBindings finds those containers by ID rather
        // than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content_container, 4);
        sViewsWithIds.put(R.id.layout_img_container, 5);
    }

    @Nullable
    private final View.OnClickListener mCallback1;
    // Dirty bits: 0x1 clickListener, 0x2 recommendPopModel, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public LayoutListEventBrowsePopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 to 3 come from binding tags, and 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutListEventBrowsePopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the image, 4 and 5 the ID-mapped containers, 3 the close area, 0 the root and
        // 2 the title, listed in the base constructor's order.
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (RelativeLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
        );
        // Tags are cleared only on the four tagged views; the two ID-mapped containers are not
        // touched.
        this.ivImg.setTag(null);
        this.layoutPopClose.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvPopTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Comes after the callback is built, since the full-rebind pass attaches mCallback1 to the
        // close area.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit; it is in the model mask 0x6, and it alone triggers the
            // close listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.recommendPopModel == variableId) {
            setRecommendPopModel((ListRecommendPopModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        // The new listener is picked up on the next tap through _internalCallbackOnClick;
        // executeBindings has no view update for bit 0x1.
        super.requestRebind();
    }

    @Override
    public void setRecommendPopModel(@Nullable ListRecommendPopModel recommendPopModel) {
        this.recommendPopModel = recommendPopModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recommendPopModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListRecommendPopModel recommendPopModel = this.recommendPopModel;
        String recommendPopModelMImage = null;
        String recommendPopModelMTitle = null;

        // 0x6 is recommendPopModel or full rebind.
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // With a null model both values stay null and are still passed to the image
                // adapter and setText.
                if (recommendPopModel != null) {
                    // The model's fields are read directly rather than through getters.
                    recommendPopModelMImage = recommendPopModel.mImage;
                    recommendPopModelMTitle = recommendPopModel.mTitle;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivImg, recommendPopModelMImage, 0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPopTitle, recommendPopModelMTitle);
        }
        // The close listener is attached only on a full rebind, since mCallback1 never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutPopClose.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        boolean javaLangObjectNullJavaLangObjectNull = false;
        View.OnClickListener clickListener = this.clickListener;
        // The listener is read once into a local. If it is null the tap is ignored, and sourceId
        // is not checked since mCallback1 is the only callback.
        javaLangObjectNullJavaLangObjectNull = (clickListener) != (null);
        if (javaLangObjectNullJavaLangObjectNull) {
            clickListener.onClick(callbackArg_0);
        }
    }
}
