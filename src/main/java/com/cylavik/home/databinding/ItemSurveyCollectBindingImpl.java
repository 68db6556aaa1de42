/*
 * Renders a survey option into its TextView: the model's text goes in as it is, and its checked
 * flag picks both the text color and the background drawable. Setters and invalidateAll set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and writes the view once. Bit 0x1 marks a new model and 0x2 marks a full refresh; either
 * one makes executeBindings redo all three view updates.
 */
package com.cylavik.home.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylavik.home.BR;
import com.cylavik.home.R;
import com.cylavik.home.entry.SurveyData;

public class ItemSurveyCollectBindingImpl extends ItemSurveyCollectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemSurveyCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view and no ids or included layouts, so mapBindings returns a
        // one-element array whose slot 0 is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSurveyCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the tag that mapBindings used to locate this view; setRootTag then records this
        // binding on the root.
        this.tvItem.setTag(null);
        setRootTag(root);
        // Field initializers have already run here, so this replaces the all-ones starting value
        // with 0x2 and schedules the first bind.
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
        // Returns false for any variable id other than BR.model, so the caller knows this layout
        // has no such variable; a value of the wrong type fails with ClassCastException at the
        // cast.
        if (BR.model == variableId) {
            setModel((SurveyData.PageOptionData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SurveyData.PageOptionData Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // There is no equality check, so setting the same model again still requests a rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change can
        // dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags while holding the lock means a setter that runs during binding
            // sets a fresh bit and gets its own later pass.
            mDirtyFlags = 0;
        }
        SurveyData.PageOptionData model = mModel;
        String modelText = null;
        Boolean modelChecked = null;
        int modelCheckedInt0x009b3fIntElse0xff252525 = 0;
        Drawable tvItemAndroidBackgroundDrawableItemExperienceCheckedTvItemAndroidBackgroundDrawableItemSurveyNormal = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, text and checked stay null; safeUnbox then turns the null
                // Boolean into false, so the view gets null text with the unchecked color and
                // background.
                if (model != null) {
                    // read model.text
                    modelText = model.getText();
                    // read model.checked
                    modelChecked = model.isChecked();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.checked)
                boolean modelCheckedJavaLangBooleanFalse = ViewDataBinding.safeUnbox(modelChecked);
            if((dirtyFlags & 0x3L) != 0) {
                // Example: isChecked() returning true selects rgb_009b3f and
                // item_experience_checked below; false or a null model selects argb_FF252525 and
                // item_survey_normal.
                if(modelCheckedJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.checked ? @color/rgb_009b3f : @color/argb_FF252525
                modelCheckedInt0x009b3fIntElse0xff252525 = modelCheckedJavaLangBooleanFalse ? getColorFromResource(tvItem, R.color.rgb_009b3f) : getColorFromResource(tvItem, R.color.argb_FF252525);


                // read model.checked ? @drawable/item_experience_checked : @drawable/item_survey_normal
                tvItemAndroidBackgroundDrawableItemExperienceCheckedTvItemAndroidBackgroundDrawableItemSurveyNormal = modelCheckedJavaLangBooleanFalse ? AppCompatResources.getDrawable(tvItem.getContext(), R.drawable.item_experience_checked) : AppCompatResources.getDrawable(tvItem.getContext(), R.drawable.item_survey_normal);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when either bit of 0x3 is set; the color and drawable were resolved above from
            // the same checked value, so text, color and background in one pass all come from one
            // model.
            TextViewBindingAdapter.setText(this.tvItem, modelText);

                this.tvItem.setTextColor(modelCheckedInt0x009b3fIntElse0xff252525);
            ViewBindingAdapter.setBackground(this.tvItem, tvItemAndroidBackgroundDrawableItemExperienceCheckedTvItemAndroidBackgroundDrawableItemSurveyNormal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
