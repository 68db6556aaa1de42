/*
 * Concrete binding for the experience item. Each setter stores its value, sets one dirty bit,
 * notifies observers of that property and requests a rebind; executeBindings later copies and
 * clears the bits and updates only the views tied to changed values. Bits 0x1 to 0x10 stand for
 * backTitle, submitText, title, submitEnable and margin, and 0x20 for invalidateAll, so each
 * update test masks one value's bit together with 0x20. Margin drives the side margins of both
 * cards, submitText the text and visibility of tvSubmit2, submitEnable that view's text colour and
 * background, and the two titles their own text views.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ViewExperienceItemBindingImpl extends ViewExperienceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two recycler views are located by id, into slots 6 and 7; mapBindings fills
        // slots 0 to 5 from the layout's tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.recycler_view2, 7);
    }

    /**
     * All bits set at first, so hasPendingBindings reports true until the first executeBindings
     * clears them.
     */
    private long mDirtyFlags = -1L;

    public ViewExperienceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewExperienceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags on the six views found by tag; the recycler views were found by
        // id and are left alone.
        this.llCard1.setTag(null);
        this.llCard2.setTag(null);
        this.llContent.setTag(null);
        this.tvSubmit2.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitle2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies all five values, including null and
        // false defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all-values bit, and every mask tested in executeBindings includes
                // it.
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
        // Unknown ids return false and leave state untouched; a value of the wrong type throws
        // ClassCastException, and null for submitEnable throws NullPointerException on unboxing.
        if (BR.backTitle == variableId) {
            setBackTitle((String) variable);
        }
        else if (BR.submitText == variableId) {
            setSubmitText((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.submitEnable == variableId) {
            setSubmitEnable((boolean) variable);
        }
        else if (BR.margin == variableId) {
            setMargin((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackTitle(@Nullable String BackTitle) {
        this.mBackTitle = BackTitle;
        synchronized(this) {
            // OR keeps bits from earlier setters, so several changes made before one pass are all
            // applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backTitle);
        // Scheduling rather than binding at once lets setter calls made in a row be applied in one
        // executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setSubmitText(@Nullable String SubmitText) {
        this.mSubmitText = SubmitText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.submitText);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSubmitEnable(boolean SubmitEnable) {
        this.mSubmitEnable = SubmitEnable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.submitEnable);
        super.requestRebind();
    }
    @Override
    public void setMargin(@Nullable Integer Margin) {
        this.mMargin = Margin;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.margin);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each value once so every view update in this pass uses the same snapshot.
        java.lang.String backTitle = mBackTitle;
        java.lang.String submitText = mSubmitText;
        java.lang.String title = mTitle;
        boolean submitEnable = mSubmitEnable;
        java.lang.Integer margin = mMargin;
        // Stays zero when margin is null; it is only used inside the 0x30 branches.
        int androidxDatabindingViewDataBindingSafeUnboxMargin = 0;
        int tvSubmit2VisibleAndroidStringEmptySubmitTextViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable androidSubmitEnableTvSubmit2AndroidxAppcompatContentResResourcesGetDrawableTvSubmit2GetContextRDrawableItemExperienceBackSubmitTvSubmit2AndroidxAppcompatContentResResourcesGetDrawableTvSubmit2GetContextRDrawableItemExperienceBackSubmitUnenable = null;
        int androidSubmitEnableTvSubmit2GetColorFromResourceRColorRgb009b3fViewDataBindingGetColorFromResourceTvSubmit2RColorRgbBEC5CF = 0;

        // Example: setMargin(16) sets 0x10, and 0x10 & 0x30 is non-zero, so 16 is unboxed here and
        // applied to both cards below.
        if ((dirtyFlags & 0x30L) != 0) {


                if (margin != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(margin)
                    androidxDatabindingViewDataBindingSafeUnboxMargin = androidx.databinding.ViewDataBinding.safeUnbox(margin);
                }
        }
        // Example: setSubmitText("") or null makes TextUtils.isEmpty true, so tvSubmit2 becomes
        // GONE; any non-empty text gives VISIBLE.
        if ((dirtyFlags & 0x22L) != 0) {


                // read TextUtils.isEmpty(submitText)
                boolean submitTextAndroidTextTextUtilsIsEmptySubmitText = android.text.TextUtils.isEmpty(submitText);
                // Bits 0x100 and 0x200 record the chosen branch on the local copy only;
                // mDirtyFlags is not changed.
                if((dirtyFlags & 0x22L) != 0) {
                    if(submitTextAndroidTextTextUtilsIsEmptySubmitText) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read TextUtils.isEmpty(submitText) ? View.GONE : View.VISIBLE
                tvSubmit2VisibleAndroidStringEmptySubmitTextViewGONEViewVISIBLE = ((submitTextAndroidTextTextUtilsIsEmptySubmitText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // True selects R.color.rgb_009b3f with item_experience_back_submit; false selects
        // R.color.rgb_BEC5CF with item_experience_back_submit_unenable.
        if ((dirtyFlags & 0x28L) != 0) {
            if((dirtyFlags & 0x28L) != 0) {
                // Bits 0x40 to 0x800 mark the branch on the local flags only.
                if(submitEnable) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.getColorFromResource(tvSubmit2, submitEnable ? R.color.rgb_009b3f : R.color.rgb_BEC5CF)
                androidSubmitEnableTvSubmit2GetColorFromResourceRColorRgb009b3fViewDataBindingGetColorFromResourceTvSubmit2RColorRgbBEC5CF = androidx.databinding.ViewDataBinding.getColorFromResource(tvSubmit2, submitEnable ? R.color.rgb_009b3f : R.color.rgb_BEC5CF);


                // read submitEnable ? @drawable/item_experience_back_submit : @drawable/item_experience_back_submit_unenable
                androidSubmitEnableTvSubmit2AndroidxAppcompatContentResResourcesGetDrawableTvSubmit2GetContextRDrawableItemExperienceBackSubmitTvSubmit2AndroidxAppcompatContentResResourcesGetDrawableTvSubmit2GetContextRDrawableItemExperienceBackSubmitUnenable = submitEnable ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSubmit2.getContext(), R.drawable.item_experience_back_submit) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSubmit2.getContext(), R.drawable.item_experience_back_submit_unenable);
        }
        // Left and right margins of both cards get the same value, so the cards stay evenly inset.
        if ((dirtyFlags & 0x30L) != 0) {

            com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter.setMarginLeft(this.llCard1, androidxDatabindingViewDataBindingSafeUnboxMargin);
            com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter.setMarginRight(this.llCard1, androidxDatabindingViewDataBindingSafeUnboxMargin);
            com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter.setMarginLeft(this.llCard2, androidxDatabindingViewDataBindingSafeUnboxMargin);
            com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter.setMarginRight(this.llCard2, androidxDatabindingViewDataBindingSafeUnboxMargin);
        }
        // Text colour and background always change together, so the two enable states never mix.
        if ((dirtyFlags & 0x28L) != 0) {

            this.tvSubmit2.setTextColor(androidSubmitEnableTvSubmit2GetColorFromResourceRColorRgb009b3fViewDataBindingGetColorFromResourceTvSubmit2RColorRgbBEC5CF);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSubmit2, androidSubmitEnableTvSubmit2AndroidxAppcompatContentResResourcesGetDrawableTvSubmit2GetContextRDrawableItemExperienceBackSubmitTvSubmit2AndroidxAppcompatContentResResourcesGetDrawableTvSubmit2GetContextRDrawableItemExperienceBackSubmitUnenable);
        }
        // Text and visibility are applied in the same pass, so empty text hides the view rather
        // than showing it blank.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubmit2, submitText);
            this.tvSubmit2.setVisibility(tvSubmit2VisibleAndroidStringEmptySubmitTextViewGONEViewVISIBLE);
        }
        // Example: setTitle("A") sets only 0x4, so this branch runs while the 0x22, 0x28 and 0x30
        // branches are skipped, leaving tvSubmit2 and the cards untouched.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // backTitle is written to tvTitle2, not to tvTitle.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle2, backTitle);
        }
    }

}
