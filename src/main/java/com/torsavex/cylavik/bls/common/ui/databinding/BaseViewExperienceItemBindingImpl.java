/*
 * Binds a card layout holding two list panels to five variables, and updates the submit label, two
 * titles and the submit button's look when those variables change. Each setter stores its value,
 * sets its own bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose masks match. Bit 0x20 is set
 * by invalidateAll and is part of every mask, so a full invalidation refreshes all bound views at
 * once.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.BR;
import com.torsavex.cylavik.bls.common.ui.R;

public class BaseViewExperienceItemBindingImpl extends BaseViewExperienceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have ids but no binding expressions go to fixed slots 4 to 9 of the bindings
        // array. Slots 0 to 3 hold the root and the three text views, which are found through
        // their binding tags.
        sViewsWithIds.put(R.id.ll_card1, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.ll_card2, 7);
        sViewsWithIds.put(R.id.iv_close_2, 8);
        sViewsWithIds.put(R.id.recycler_view2, 9);
    }

    public BaseViewExperienceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 through 9, one more than the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BaseViewExperienceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that the lookup relied on, now that each view is held in a
        // field.
        this.llContent.setTag(null);
        this.tvSubmit2.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitle2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, which leaves only the 0x20 bit
                // that every mask in executeBindings includes.
                mDirtyFlags = 0x20L;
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
        // Routes a BR variable id to its typed setter. A value of the wrong type throws
        // ClassCastException. An unknown id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (BR.backTitle == variableId) {
            setBackTitle((java.lang.String) variable);
        }
        else if (BR.submitText == variableId) {
            setSubmitText((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.submitEnable == variableId) {
            setSubmitEnable((java.lang.Boolean) variable);
        }
        else if (BR.margin == variableId) {
            setMargin((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackTitle(@Nullable java.lang.String BackTitle) {
        this.mBackTitle = BackTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backTitle);
        super.requestRebind();
    }
    @Override
    public void setSubmitText(@Nullable java.lang.String SubmitText) {
        this.mSubmitText = SubmitText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.submitText);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    /**
     * The parameter is a primitive boolean, so setVariable's Boolean cast is unboxed, and a null
     * value there throws NullPointerException.
     */
    @Override
    public void setSubmitEnable(boolean SubmitEnable) {
        this.mSubmitEnable = SubmitEnable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.submitEnable);
        super.requestRebind();
    }
    /**
     * Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings never
     * reads mMargin.
     */
    public void setMargin(@Nullable java.lang.Integer Margin) {
        this.mMargin = Margin;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String backTitle = this.mBackTitle;
        java.lang.String submitText = this.mSubmitText;
        java.lang.String title = this.mTitle;
        boolean submitEnable = this.mSubmitEnable;
        int submitTextIsEmptyGoneVISIBLE = 0;
        int submitEnableTextColor = 0;
        Drawable submitEnableBackground = null;

        // Mask 0x22 matches a new submitText (0x2) or a full invalidation (0x20). For example,
        // calling setTitle alone leaves the flags at 0x4, so this block and the 0x28 block are
        // skipped.
        if ((dirtyFlags & 0x22L) != 0) {
            // read TextUtils.isEmpty(submitText)
            boolean submitTextIsEmpty = TextUtils.isEmpty(submitText);
            if ((dirtyFlags & 0x22L) != 0) {
                if (submitTextIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read TextUtils.isEmpty(submitText) ? View.GONE : View.VISIBLE
            submitTextIsEmptyGoneVISIBLE = submitTextIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Mask 0x28 matches submitEnable (0x8) or a full invalidation. The boolean picks one of
        // two colour resources and one of two background drawables, both resolved against the
        // submit view's context.
        if ((dirtyFlags & 0x28L) != 0) {
            if (submitEnable) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            // read submitEnable ? @color/white : @color/rgb_BEC5CF
            submitEnableTextColor = getColorFromResource(tvSubmit2, submitEnable ? R.color.white : R.color.rgb_BEC5CF);
            // read submitEnable ? @drawable/base_item_experience_back_submit : @drawable/base_item_experience_back_submit_unenable
            submitEnableBackground = AppCompatResources.getDrawable(tvSubmit2.getContext(),
                    submitEnable ? R.drawable.base_item_experience_back_submit : R.drawable.base_item_experience_back_submit_unenable);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubmit2, submitText);
            // A null or empty submitText makes TextUtils.isEmpty true, so the view is set to GONE
            // and takes no layout space; the text is still applied before that.
            this.tvSubmit2.setVisibility(submitTextIsEmptyGoneVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.tvSubmit2.setTextColor(submitEnableTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSubmit2, submitEnableBackground);
        }
        // Mask 0x24 follows title (0x4). Mask 0x21 below follows backTitle (0x1) and writes it
        // into tvTitle2.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle2, backTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backTitle
        flag 1 (0x2L): submitText
        flag 2 (0x4L): title
        flag 3 (0x8L): submitEnable
        flag 5 (0x20L): null
    flag mapping end*/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
