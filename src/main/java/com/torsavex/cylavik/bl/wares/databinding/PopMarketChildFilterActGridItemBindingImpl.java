/*
 * Binds one market child-filter grid item. The model supplies the title text and a bubble image
 * URL, and the select flag chooses the title's background drawable and text color. Bit 0x1 marks
 * the model, 0x2 the selection and 0x8 a full invalidation. Setters OR in their bit and request a
 * rebind, and executeBindings takes and clears the bits under synchronized(this) before writing
 * only the views whose inputs changed.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class PopMarketChildFilterActGridItemBindingImpl extends PopMarketChildFilterActGridItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because all three views are found through their binding tags, in slots 0 to 2.
        sViewsWithIds = null;
    }

    public PopMarketChildFilterActGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root container, the title and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopMarketChildFilterActGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are watched, which is why onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.imageAd.setTag(null);
        this.llItem.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks, 0x9 and 0xa, so a full invalidation rewrites every
                // view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel.MarketChildFilter) variable);
        }
        else if (BR.select == variableId) {
            // The Boolean is unboxed into setSelect's boolean parameter, so passing null throws
            // NullPointerException.
            setSelect((java.lang.Boolean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel.MarketChildFilter Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setSelect(boolean Select) {
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.select);
        super.requestRebind();
    }
    /**
     * Only stores the listener: no dirty bit is set, no rebind is requested, and executeBindings
     * does not read it.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock; bits set by another thread after this
        // point wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMName = null;
        com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel.MarketChildFilter model = mModel;
        int titleTextColor = 0;
        android.graphics.drawable.Drawable titleBackground = null;
        boolean select = mSelect;
        java.lang.String modelBubbleUrl = null;

        // Model or full rebind. A null model leaves the name and URL null, so the title is cleared
        // and the image gets a null URL.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.mName
                    modelMName = model.mName;
                    // read model.bubbleUrl
                    modelBubbleUrl = model.bubbleUrl;
                }
        }
        // Bits 0x10 to 0x80 only mark which branch was taken. Example: select true gives the
        // selected drawable and the common_green_light2 color; false gives the normal drawable and
        // common_black.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(select) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read select ? @drawable/market_child_filter_button_selected : @drawable/market_child_filter_button_normal
                titleBackground = ((select) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(title.getContext(), R.drawable.market_child_filter_button_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(title.getContext(), R.drawable.market_child_filter_button_normal)));
                // read select ? @color/common_green_light2 : @color/common_black
                titleTextColor = ((select) ? (getColorFromResource(title, R.color.common_green_light2)) : (getColorFromResource(title, R.color.common_black)));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Image and title are rewritten together, because both come from the same model.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.imageAd, modelBubbleUrl, 3, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelMName);
        }
        // Background and text color are written only when the selection bit or the full-rebind bit
        // is set.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(this.title, titleBackground);
            this.title.setTextColor(titleTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
