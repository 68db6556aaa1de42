/*
 * Fills one answer row from a ConfirmAnswerModel. setConfirmAnswer stores the model and marks it
 * dirty, and executeBindings later copies the title, description, hint, colours, background and
 * visibilities onto the row's views. A private dirty-flag word, guarded by synchronizing on the
 * binding, records what changed between a setter call and the next rebind. executeBindings takes
 * and clears that word in one locked step, so a setter that runs during a rebind is picked up by
 * the following pass. The constructor runs invalidateAll so that the first pass writes every view.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.model.ConfirmAnswerModel;

public class RtcRoomConfirmAnswerItemBindingImpl extends RtcRoomConfirmAnswerItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RtcRoomConfirmAnswerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout and returns five views located through their
        // layout tags, since sViewsWithIds is null. Index 0 is the root LinearLayout, and indexes
        // 1 to 4 are the four views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RtcRoomConfirmAnswerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags must come after the superclass call, because that call is what assigns
        // the view fields being cleared.
        this.etContent.setTag(null);
        this.llContent.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes every view even before a
        // model is set; with no model, the content block ends up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in: bit 0x2 alone is enough, because
                // every apply step in executeBindings tests the mask 0x3, which includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a model change that has not been applied yet, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the variable id BR.model to setConfirmAnswer and returns false for any other id, so a
     * caller can tell whether this layout declares the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setConfirmAnswer((com.torsavex.cylavik.bl.content.rtc.model.ConfirmAnswerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x1 under the lock, so the rebind it requests reads the
     * new reference; null is accepted and hides the content block on the next pass.
     */
    @Override
    public void setConfirmAnswer(@Nullable com.torsavex.cylavik.bl.content.rtc.model.ConfirmAnswerModel Confirm_answer) {
        this.mConfirmAnswer = Confirm_answer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields, so changes to a
        // ConfirmAnswerModel's fields show only after setConfirmAnswer is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step; bits that a setter sets after this point stay
            // in mDirtyFlags and trigger the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmAnswerModel confirmAnswer = mConfirmAnswer;
        // 0x3 means model changed (0x1) or full rebind (0x2). For example, after invalidateAll
        // alone the flags are 0x2, 0x2 & 0x3 is non-zero, and every view is rewritten.
        long modelDirty = dirtyFlags & 0x3L;
        String defaultContent;
        String titleText;
        String descText;
        int titleColor;
        int descColor;
        Drawable contentBackground;
        int contentVisibility;
        int titleVisibility;
        int descVisibility;
        boolean hasContent;
        boolean isAnswernChoosed;
        if (modelDirty != 0) {
            String title = null;
            String desc;
            if (confirmAnswer != null) {
                defaultContent = confirmAnswer.defaultContent;
                hasContent = confirmAnswer.hasContent;
                title = confirmAnswer.title;
                isAnswernChoosed = confirmAnswer.isAnswernChoosed;
                desc = confirmAnswer.desc;
            } else {
                defaultContent = null;
                desc = null;
                hasContent = false;
                isAnswernChoosed = false;
            }
            if (modelDirty != 0) {
                dirtyFlags |= hasContent ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isAnswernChoosed) {
                    dirtyFlags |= 0x8L | 0x200L | 0x8000L;
                } else {
                    dirtyFlags |= 0x4L | 0x100L | 0x4000L;
                }
            }
            boolean modelIsNull = confirmAnswer == null;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= modelIsNull ? 0x20000L : 0x10000L;
            }
            boolean titleEmpty = TextUtils.isEmpty(title);
            // A chosen answer turns both the title and the description to rgb_009b3f and uses the
            // checked background; otherwise the title uses common_black and the description uses
            // rgb_666f83.
            titleColor = getColorFromResource(tvTitle,
                    isAnswernChoosed ? R.color.rgb_009b3f : R.color.common_black);
            contentBackground = isAnswernChoosed
                    ? AppCompatResources.getDrawable(llContent.getContext(), R.drawable.rtc_confirm_answer_checked)
                    : AppCompatResources.getDrawable(llContent.getContext(), R.drawable.rtc_confirm_answer_normal);
            descColor = getColorFromResource(tvDesc,
                    isAnswernChoosed ? R.color.rgb_009b3f : R.color.rgb_666f83);
            boolean descEmpty = TextUtils.isEmpty(desc);
            // llContent depends only on whether a model is set, so a model with an empty title and
            // description still leaves the row visible.
            contentVisibility = modelIsNull ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= titleEmpty ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= descEmpty ? 0x20L : 0x10L;
            }
            // TextUtils.isEmpty treats null and zero-length alike, so a missing title or
            // description hides its view instead of leaving blank space.
            titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
            titleText = title;
            descText = desc;
            descVisibility = descEmpty ? View.GONE : View.VISIBLE;
        } else {
            contentBackground = null;
            titleText = null;
            descText = null;
            defaultContent = null;
            contentVisibility = 0;
            descColor = 0;
            titleVisibility = 0;
            titleColor = 0;
            descVisibility = 0;
            hasContent = false;
            isAnswernChoosed = false;
        }
        long inputDirty = dirtyFlags & 0x3L;
        int inputVisibility;
        if (inputDirty != 0) {
            // the input is only shown for a chosen answer that accepts content
            boolean showInput = hasContent && isAnswernChoosed;
            if (inputDirty != 0) {
                dirtyFlags |= showInput ? 0x80L : 0x40L;
            }
            inputVisibility = showInput ? View.VISIBLE : View.GONE;
        } else {
            inputVisibility = 0;
        }
        // All ten view writes happen together, with no per-field mask, so any model change
        // rewrites every view in the row.
        if ((dirtyFlags & 0x3L) != 0) {
            // defaultContent goes into the hint, not the text, so text the user has typed stays in
            // place across rebinds.
            etContent.setHint(defaultContent);
            etContent.setVisibility(inputVisibility);
            ViewBindingAdapter.setBackground(llContent, contentBackground);
            llContent.setVisibility(contentVisibility);
            TextViewBindingAdapter.setText(tvDesc, descText);
            tvDesc.setTextColor(descColor);
            tvDesc.setVisibility(descVisibility);
            TextViewBindingAdapter.setText(tvTitle, titleText);
            tvTitle.setTextColor(titleColor);
            tvTitle.setVisibility(titleVisibility);
        }
    }
    // 0x1: model changed, 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
