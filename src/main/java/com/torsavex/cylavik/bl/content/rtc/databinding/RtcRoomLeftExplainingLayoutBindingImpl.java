/*
 * Copies an RtcSopModel's three icon URLs and title into the panel's image and text views and
 * sends clicks on the whole panel to a caller-supplied listener. Dirty bits are 0x1 for the model,
 * 0x2 for the listener and 0x4 for a full rebind. Setters raise their bit and request a rebind,
 * and executeBindings snapshots and clears the bits under the lock before touching views. The
 * panel root receives one callback wrapper on the first full pass, and that wrapper calls
 * _internalCallbackOnClick, which looks up the current listener at click time.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.model.RtcSopModel;

public class RtcRoomLeftExplainingLayoutBindingImpl extends RtcRoomLeftExplainingLayoutBinding implements com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only ll_text is matched by id, taking slot 5; the root is slot 0 and the image and text
        // views take slots 1 to 4 through their binding tags.
        sViewsWithIds.put(R.id.ll_text, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RtcRoomLeftExplainingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the three image views, the title text and ll_text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RtcRoomLeftExplainingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, becomes llCarExplainContent, so the click wrapper
        // attached to it makes the whole panel the click target.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.draweeViewFirst.setTag(null);
        this.draweeViewLeft.setTag(null);
        this.draweeViewSecond.setTag(null);
        this.llCarExplainContent.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        // A single source id, 1, because only one view uses this wrapper, so the callback needs no
        // switch on the id.
        mCallback3 = new com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setModel((com.torsavex.cylavik.bl.content.rtc.model.RtcSopModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable RtcSopModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: setModel(m) after the first pass leaves the flags at 0x1, so 0x1 & 0x5 is
            // nonzero and all four model-driven views refresh, while the 0x4-only listener step is
            // skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x2 falls outside both masks used in executeBindings (0x5 and 0x4), so a
            // listener change updates no view; the wrapper picks up the new listener on the next
            // click.
            mDirtyFlags |= 0x2L;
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
        java.lang.String modelFirstPodIcon = null;
        com.torsavex.cylavik.bl.content.rtc.model.RtcSopModel model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelSecondPodIcon = null;
        java.lang.String modelBackgroundIcon = null;
        // Nonzero when the model was replaced or on a full rebind.
        long dirtyFlagsAndModel = dirtyFlags & 0x5L;

        if (dirtyFlagsAndModel != 0) {





                // A null model leaves all four locals null, and those nulls are still passed to
                // the image adapter and to setText instead of the views being skipped.
                if (model != null) {
                    // read model.firstPodIcon
                    modelFirstPodIcon = model.firstPodIcon;
                    // read model.title
                    modelTitle = model.title;
                    // read model.secondPodIcon
                    modelSecondPodIcon = model.secondPodIcon;
                    // read model.backgroundIcon
                    modelBackgroundIcon = model.backgroundIcon;
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            this.llCarExplainContent.setOnClickListener(mCallback3);
        }
        if (dirtyFlagsAndModel != 0) {

            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.draweeViewFirst, modelFirstPodIcon, 0, null, null);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.draweeViewLeft, modelBackgroundIcon, 0, null, null);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.draweeViewSecond, modelSecondPodIcon, 0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, modelTitle);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {


            onClickListener.onClick(callbackArg_0);
        }
    }
}
