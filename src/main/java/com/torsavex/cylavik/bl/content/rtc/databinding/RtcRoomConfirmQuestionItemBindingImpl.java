/*
 * Binds one question row. A ConfirmQuestionModel drives the radio icon, title, description and
 * whether the answer list shows; a separate titleDesc string drives a header line; and clicks on
 * three views are forwarded to one listener. Each setter stores its value, sets its own bit in the
 * shared dirty-flag word under the binding's lock and requests a rebind. executeBindings then
 * takes and clears the word and writes only the view groups whose mask overlaps it. Clicks go
 * through numbered callbacks that read the current listener at click time, so the callbacks are
 * attached once and never rebuilt.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener;
import com.torsavex.cylavik.bl.content.rtc.model.ConfirmQuestionModel;
import com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter;

public class RtcRoomConfirmQuestionItemBindingImpl extends RtcRoomConfirmQuestionItemBinding implements com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout llAnswer;
    /**
     * The three callbacks share this binding as their Listener and differ only in the source id
     * they pass to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener titleClickCallback;
    @Nullable
    private final android.view.View.OnClickListener spaceClickCallback;
    @Nullable
    private final android.view.View.OnClickListener chooseClickCallback;

    public RtcRoomConfirmQuestionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, all found through layout tags: 0 is the root, 2 is the inner answer
        // LinearLayout, and the other six are the views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RtcRoomConfirmQuestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.ivChose.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llAnswer = (android.widget.LinearLayout) bindings[2];
        this.llAnswer.setTag(null);
        this.recyclerAnswer.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleDesc.setTag(null);
        this.viewSpace.setTag(null);
        setRootTag(root);
        // Ids 2, 3 and 1 belong to the title, spacer and radio icon callbacks; they are built
        // before invalidateAll schedules the pass that attaches them.
        titleClickCallback = new OnClickListener(this, 2);
        spaceClickCallback = new OnClickListener(this, 3);
        chooseClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for everything, because the model mask 0x9, the titleDesc mask
                // 0xa and the click-wiring test 0x8 all include it.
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

    /**
     * Maps the three variable ids to their setters and returns false for any other id; a value of
     * the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.torsavex.cylavik.bl.content.rtc.model.ConfirmQuestionModel) variable);
        }
        else if (BR.titleDesc == variableId) {
            setTitleDesc((java.lang.String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 selects only the views driven by the model; the header line and the click wiring are
     * left alone on the resulting pass.
     */
    @Override
    public void setModel(@Nullable com.torsavex.cylavik.bl.content.rtc.model.ConfirmQuestionModel Confirm_question) {
        this.mModel = Confirm_question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setTitleDesc(@Nullable java.lang.String titleDesc) {
        this.mTitleDesc = titleDesc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleDesc);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which no write step tests. The callbacks read mOnClickListener when clicked,
     * so storing the field is enough and the rebind writes no view.
     */
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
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
        ConfirmQuestionModel model = mModel;
        String titleDesc = mTitleDesc;
        // 0x9 means model bit 0x1 or full-rebind bit 0x8. For example, setTitleDesc alone leaves
        // the flags at 0x2; 0x2 & 0x9 is zero, so the icon, title and answer views keep their
        // state.
        long modelDirty = dirtyFlags & 0x9L;
        int titleDescVisibility = 0;
        int answerLayoutVisibility;
        Drawable chooseDrawable;
        int answerListVisibility;
        int descVisibility;
        String descText;
        String titleText;
        if (modelDirty != 0) {
            boolean modelIsNull = model == null;
            if (modelDirty != 0) {
                dirtyFlags |= modelIsNull ? 0x800L : 0x400L;
            }
            boolean isQuestionChoosed;
            String title;
            String desc = null;
            if (model != null) {
                isQuestionChoosed = model.isQuestionChoosed;
                title = model.title;
                desc = model.desc;
            } else {
                title = null;
                isQuestionChoosed = false;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (isQuestionChoosed) {
                    dirtyFlags |= 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L;
                }
            }
            answerLayoutVisibility = modelIsNull ? View.GONE : View.VISIBLE;
            // The icon drawable is loaded from resources on every model pass, even when the chosen
            // state has not changed.
            chooseDrawable = AppCompatResources.getDrawable(ivChose.getContext(),
                    isQuestionChoosed ? R.drawable.rtc_radio_checked : R.drawable.rtc_radio_noraml);
            // recyclerAnswer shows only for a chosen question, so the answers of unchosen
            // questions stay collapsed while the question row itself stays visible.
            answerListVisibility = isQuestionChoosed ? View.VISIBLE : View.GONE;
            boolean descEmpty = TextUtils.isEmpty(desc);
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= descEmpty ? 0x20L : 0x10L;
            }
            // descVisibility also drives viewSpace, so the spacer and its click target disappear
            // together with an empty description.
            descVisibility = descEmpty ? View.GONE : View.VISIBLE;
            descText = desc;
            titleText = title;
        } else {
            descText = null;
            titleText = null;
            chooseDrawable = null;
            answerListVisibility = 0;
            answerLayoutVisibility = 0;
            descVisibility = 0;
        }
        // 0xa means titleDesc bit 0x2 or full rebind 0x8. titleDescVisibility keeps its initial 0
        // (View.VISIBLE) when the mask is zero, but it is only written under that same mask.
        long titleDescDirty = dirtyFlags & 0xaL;
        if (titleDescDirty != 0) {
            boolean titleDescEmpty = TextUtils.isEmpty(titleDesc);
            if (titleDescDirty != 0) {
                dirtyFlags |= titleDescEmpty ? 0x2000L : 0x1000L;
            }
            titleDescVisibility = titleDescEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivChose, chooseDrawable);
            this.llAnswer.setVisibility(answerLayoutVisibility);
            this.recyclerAnswer.setVisibility(answerListVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, descText);
            this.tvDesc.setVisibility(descVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleText);
            this.viewSpace.setVisibility(descVisibility);
        }
        // Only a full rebind attaches the three click handlers; here that comes from
        // invalidateAll, including the call in the constructor.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivChose.setOnClickListener(chooseClickCallback);
            this.tvTitle.setOnClickListener(titleClickCallback);
            this.viewSpace.setOnClickListener(spaceClickCallback);
        }
        // A null titleDesc is still written, which clears the header text, and the header is
        // hidden for null or zero-length values.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleDesc, titleDesc);
            this.tvTitleDesc.setVisibility(titleDescVisibility);
        }
    }

    /**
     * Every source id does the same thing: it forwards the clicked view to the current listener if
     * one is set, so with a null listener clicks do nothing. Copying the field into a local keeps
     * the null check and the call on the same reference.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 1: {
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                boolean onClickListenerJavaLangObjectNull = false;
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(view);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                boolean onClickListenerJavaLangObjectNull = false;
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(view);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                boolean onClickListenerJavaLangObjectNull = false;
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(view);
                }
                break;
            }
        }
    }
    // 0x1: model, 0x2: titleDesc, 0x4: onClickListener, 0x8: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
