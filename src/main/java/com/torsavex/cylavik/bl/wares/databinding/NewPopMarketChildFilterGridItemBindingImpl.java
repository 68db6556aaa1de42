/*
 * Binds one grid cell of a child filter: the cell's title and subtitle text come from a
 * MarketChildFilter model, and its text colours and background come from a select flag. Each
 * setter stores its value, sets its dirty bit and requests a rebind. executeBindings later takes a
 * snapshot of the bits and updates only the views whose inputs changed. Bit 0x1 stands for the
 * model, 0x2 for select and 0x8 for a full refresh. The click listener is stored without any bit.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;

public class NewPopMarketChildFilterGridItemBindingImpl extends NewPopMarketChildFilterGridItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * No view ids are mapped, so all three views are found through their binding tags: the root
     * lands in slot 0, the title in slot 1 and the subtitle in slot 2.
     */
    public NewPopMarketChildFilterGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewPopMarketChildFilterGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The binding tags are cleared once the views are captured, so the views keep no leftover
        // tag.
        this.llItem.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starting with a full refresh makes the first executeBindings fill in the text, colours
        // and background even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, and it falls inside both masks used in
                // executeBindings (0x9 and 0xa), so every bound view is rewritten.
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
            setModel((NewMarketingTagModel.MarketChildFilter) variable);
        }
        else if (BR.select == variableId) {
            setSelect((boolean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable NewMarketingTagModel.MarketChildFilter Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setSelect(boolean Select) {
        this.mSelect = Select;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.select);
        super.requestRebind();
    }
    /**
     * Only stores the listener: no dirty bit is set and no rebind is requested.
     */
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a setter called while binding runs sets
        // its bit again and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelSubtitle = null;
        String modelName = null;
        NewMarketingTagModel.MarketChildFilter model = mModel;
        boolean select = mSelect;
        Drawable itemBackground = null;
        int titleColor = 0;
        int subTitleColor = 0;

        // 0x9 means the model changed or a full refresh is due. For example, after only setSelect
        // the bits are 0x2; 0x2 & 0x9 is zero, so the title and subtitle keep their text.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null model both strings stay null, and the two text views are given null
                // text.
                if (model != null) {
                    // read model.subtitle
                    modelSubtitle = model.subtitle;
                    // read model.mName
                    modelName = model.mName;
                }
        }
        // 0xa means select changed or a full refresh is due; a model-only change (0x1) leaves
        // colours and background untouched.
        if ((dirtyFlags & 0xaL) != 0) {

                if((dirtyFlags & 0xaL) != 0) {
                    if(select) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // colours and background follow the selection state
                subTitleColor = ViewDataBinding.getColorFromResource(subTitle, select ? R.color.rgb_009b3f : R.color.common_black_light12);
                titleColor = ViewDataBinding.getColorFromResource(title, select ? R.color.rgb_009b3f : R.color.common_black);
                itemBackground = AppCompatResources.getDrawable(select ? llItem.getContext() : llItem.getContext(), select ? R.drawable.market_child_filter_button_selected : R.drawable.market_child_filter_button_normal);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingAdapter.setBackground(this.llItem, itemBackground);
            this.subTitle.setTextColor(subTitleColor);
            this.title.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.subTitle, modelSubtitle);
            TextViewBindingAdapter.setText(this.title, modelName);
        }
    }
    /**
     * Holds the pending-change bits; the all-ones start value is replaced by invalidateAll in the
     * constructor, so real use starts at 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
