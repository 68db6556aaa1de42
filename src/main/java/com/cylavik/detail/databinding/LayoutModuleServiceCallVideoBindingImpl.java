/*
 * Binds a ServiceCallVideoModel and a click handler to the call video layout. Each setter stores
 * its value, sets a dirty bit and schedules executeBindings. That pass shows playContainer only
 * when a model is set, and copies the model's button title and avatar title into two text views.
 * Clicks are routed through a single listener built in the constructor, which calls the current
 * clickHandler at click time, so the handler can change without a rebind.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.ServiceCallVideoModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

/**
 * Dirty bits: 0x1 model, 0x2 clickHandler, 0x4 full invalidate. playContainer clicks go
 * through mCallback with source id 1.
 */
public class LayoutModuleServiceCallVideoBindingImpl extends LayoutModuleServiceCallVideoBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five views are found only by id, in slots 3 to 7; slots 0 to 2 hold views found by tag,
     * whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_call_video_avatar, 3);
        sViewsWithIds.put(R.id.iv_call_video_avatar, 4);
        sViewsWithIds.put(R.id.rl_call_video_play, 5);
        sViewsWithIds.put(R.id.ll_call_video_play, 6);
        sViewsWithIds.put(R.id.iv_call_video_angle, 7);
    }

    /**
     * The button label view from slot 2, kept here rather than in the parent; it shows
     * mButtonTitle.
     */
    @NonNull
    private final TextView buttonTextView;
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutModuleServiceCallVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 8 covers slot indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutModuleServiceCallVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects, and localFieldCount is 0 because no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[3]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[1]
            );
        this.playContainer.setTag(null);
        this.buttonTextView = (TextView) bindings[2];
        this.buttonTextView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, so the first pass has a listener to install.
        mCallback = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable ServiceCallVideoModel model) {
        // Bit 0x1 makes the next pass rewrite the container visibility and both texts.
        this.callVideoModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callVideoModel);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        // Bit 0x2 is tested nowhere in executeBindings; the handler is only read when a click
        // arrives.
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping pending bits. This is harmless because 0x4 lies in
            // both masks, 0x5 and 0x4, so a full pass follows.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Until setClickHandler is called, clickHandler stays null and clicks do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        View.OnClickListener clickHandler = this.clickHandler;

        // Copied to a local, so the null check and the call see the same handler.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // callVideoModel
        ServiceCallVideoModel callVideoModel = this.callVideoModel;
        // playContainer
        int playContainerVisibility = 0;
        // callVideoModel != null ? callVideoModel.mButtonTitle : null
        String callVideoModelMButtonTitle = null;
        // callVideoModel != null
        boolean callVideoModelJavaLangObjectNull = false;
        // callVideoModel.mAvatarTitle
        String callVideoModelMAvatarTitle = null;

        // Local bit 0x10 (model present) or 0x8 (null) records the branch. For example, a null
        // model gives null for both texts and makes playContainer GONE. A model whose mButtonTitle
        // is null still makes playContainer VISIBLE and passes null as the button text.
        if ((dirtyFlags & 0x5L) != 0) {
            if (callVideoModel != null) {
                // read callVideoModel.mButtonTitle
                callVideoModelMButtonTitle = callVideoModel.mButtonTitle;
            }

            // read callVideoModel != null
            callVideoModelJavaLangObjectNull = (callVideoModel) != (null);
            if (callVideoModelJavaLangObjectNull) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
            if (callVideoModel != null) {
                // read callVideoModel.mAvatarTitle
                callVideoModelMAvatarTitle = callVideoModel.mAvatarTitle;
            }

            // read callVideoModel != null ? View.VISIBLE : View.GONE
            playContainerVisibility = (callVideoModelJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility is written first, then both texts, all from the values derived above.
            this.playContainer.setVisibility(playContainerVisibility);
            TextViewBindingAdapter.setText(this.buttonTextView, callVideoModelMButtonTitle);
            TextViewBindingAdapter.setText(this.titleView, callVideoModelMAvatarTitle);
        }
        // The listener is installed only on a full refresh; later setter calls leave the same
        // listener in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.playContainer.setOnClickListener(mCallback);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the model and clickHandler ids are accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ServiceCallVideoModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
