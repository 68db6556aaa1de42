/*
 * Pushes the feedback panel's state into its views: the submit button's background, clickability
 * and text, and the title text. Clicks on the close and submit buttons go to one shared listener.
 * Each setter records its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only the views whose
 * mask overlaps those bits. Bit 0x8 stands for a full refresh and is part of every mask.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.feedback.model.FeedBackModel;

public class RtcFeedBackLayoutBindingImpl extends RtcFeedBackLayoutBinding implements com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by id and stored in slot 4 of
        // the five-slot array; the other slots hold the root frame, close button, title and submit
        // button as cast below.
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mTitleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mSubmitCallback;
    @Nullable
    private final android.view.View.OnClickListener mCloseCallback;

    public RtcFeedBackLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RtcFeedBackLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Each bound view's tag is cleared once it has been located, while the root keeps a tag
        // pointing back to this binding through setRootTag.
        this.close.setTag(null);
        this.feedBackSubmit.setTag(null);
        this.feedbackFl.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[2];
        this.mTitleView.setTag(null);
        setRootTag(root);
        // listeners
        mSubmitCallback = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 2);
        mCloseCallback = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x8 rather than adding to them; since every mask
                // in executeBindings includes 0x8, the next pass refreshes all views.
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
        if (BR.allowSubmit == variableId) {
            // The cast unboxes, so a null value for allowSubmit throws NullPointerException.
            setAllowSubmit((boolean) variable);
        }
        else if (BR.feedBackModel == variableId) {
            setFeedBackModel((FeedBackModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAllowSubmit(boolean AllowSubmit) {
        this.mAllowSubmit = AllowSubmit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind then
        // schedules executeBindings rather than running it at once.
        notifyPropertyChanged(BR.allowSubmit);
        super.requestRebind();
    }
    @Override
    public void setFeedBackModel(@Nullable FeedBackModel FeedBackModel) {
        this.mFeedBackModel = FeedBackModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.feedBackModel);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // This bit is never tested in executeBindings, because the callbacks read
            // mOnClickListener when a click arrives, so a new listener takes effect without
            // rebinding any view.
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
            // Snapshot and clear under the lock, so a setter that runs during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean allowSubmit = mAllowSubmit;
        com.torsavex.cylavik.bl.content.rtc.feedback.model.FeedBackModel feedBackModel = mFeedBackModel;
        Drawable submitBackground;
        java.lang.String feedBackModelButtonText = null;
        java.lang.String feedBackModelPopTitle = null;

        // 0x9 means allowSubmit or a full refresh. After setAllowSubmit(true) alone the flags are
        // 0x1: 0x1 & 0x9 is nonzero, so the background and click state update, while 0x1 & 0xa is
        // zero, so the texts stay as they are.
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (allowSubmit) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // The rtc_feed_back_btn_bg drawable is used when submission is allowed, and the normal
            // one otherwise.
            submitBackground = AppCompatResources.getDrawable(feedBackSubmit.getContext(), allowSubmit ? R.drawable.rtc_feed_back_btn_bg : R.drawable.rtc_feed_back_btn_normal_bg);
        } else {
            allowSubmit = false;
            submitBackground = null;
        }

        // 0xa means feedBackModel or a full refresh; a null model leaves both strings null, which
        // clears the button and title text.
        if ((dirtyFlags & 0xaL) != 0) {
                if (feedBackModel != null) {
                    feedBackModelButtonText = feedBackModel.buttonText;
                    feedBackModelPopTitle = feedBackModel.popTitle;
                }
        }
        // The callback objects are final and never change, so they are attached only on a full
        // refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.close.setOnClickListener(mCloseCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.feedBackSubmit, submitBackground);
            // The third argument sets clickability, so while allowSubmit is false the submit
            // button is not clickable.
            ViewBindingAdapter.setOnClick(this.feedBackSubmit, mSubmitCallback, allowSubmit);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.feedBackSubmit, feedBackModelButtonText);
            TextViewBindingAdapter.setText(this.mTitleView, feedBackModelPopTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // both the close button (1) and the submit button (2) forward to the bound listener
        if (sourceId == 1 || sourceId == 2) {
            // Read once into a local so the null check and the call see the same listener; with no
            // listener the click does nothing.
            android.view.View.OnClickListener onClickListener = mOnClickListener;
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): allowSubmit
        flag 1 (0x2L): feedBackModel
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): null
        flag mapping end*/
}
