/*
 * Implements the flaw detail dialog binding. It finds 12 views, sends five click sources through
 * one shared listener, and copies a point image model's url and two texts onto the image view and
 * two text views. Setting the model marks bit 0x1 and setting the listener marks 0x2. The
 * constructor's invalidateAll marks 0x4, after which executeBindings sets the listeners once and
 * refreshes the content whenever 0x1 or 0x4 is set. No fields are observed, so edits inside the
 * model show only after setPointImg or invalidateAll is called again.
 */
package com.torsavex.cylavik.bl.wares.reveal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.reveal.BR;
import com.torsavex.cylavik.bl.wares.reveal.R;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.PointImgModel;

public class VrFlawDetailDialogBindingImpl extends VrFlawDetailDialogBinding implements com.torsavex.cylavik.bl.wares.reveal.generated.callback.OnClickListener.Listener {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 0 to 7 are the root and the tagged views that get listeners or content. Slots 8 to 11
     * are views found only by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 8);
        sViewsWithIds.put(R.id.tv_font, 9);
        sViewsWithIds.put(R.id.tv_count, 10);
        sViewsWithIds.put(R.id.tv_next, 11);
    }
    /**
     * Starts with every bit set, so the binding reads as pending until invalidateAll narrows it to
     * the full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public VrFlawDetailDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VrFlawDetailDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false. The root layout rlRoot is
        // slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        this.ivClose.setTag(null);
        this.ivArrow.setTag(null);
        this.ivImage.setTag(null);
        this.llPrev.setTag(null);
        this.llNext.setTag(null);
        this.rlRoot.setTag(null);
        this.tvDetailDesc.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.torsavex.cylavik.bl.wares.reveal.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.torsavex.cylavik.bl.wares.reveal.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.torsavex.cylavik.bl.wares.reveal.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.torsavex.cylavik.bl.wares.reveal.generated.callback.OnClickListener(this, 3);
        // The callbacks are built before invalidateAll, so the first pass attaches non-null
        // callbacks.
        mCallback1 = new com.torsavex.cylavik.bl.wares.reveal.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 satisfies both the 0x4 and 0x5 masks, so the first pass sets the
                // listeners and the content.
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
        // An unknown id returns false and changes nothing. A wrong object type for a known id
        // throws ClassCastException.
        if (BR.pointImg == variableId) {
            setPointImg((com.torsavex.cylavik.bl.wares.reveal.vr.model.PointImgModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPointImg(@Nullable PointImgModel pointImg) {
        this.mPointImg = pointImg;
        synchronized(this) {
            // Bit 0x1 falls in the 0x5 mask, so the image and the two texts are refreshed while
            // the listeners stay untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pointImg);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x2 is in neither mask. The callbacks read mClickListener at click time, so no
            // view needs rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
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
            // The flags are copied and cleared under the lock, so a setter on another thread marks
            // bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bl.wares.reveal.vr.model.PointImgModel pointImg = mPointImg;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String pointImgImgUrl = null;
        java.lang.String pointImgDetailDesc = null;
        java.lang.String pointImgDesc = null;

        // For example, setPointImg(null) leaves 0x1, which matches 0x5. All three strings stay
        // null, so the loader gets a null url and both texts are set to null, which shows nothing.
        if ((dirtyFlags & 0x5L) != 0) {



                if (pointImg != null) {
                    // read pointImg.imgUrl
                    pointImgImgUrl = pointImg.imgUrl;
                    // read pointImg.detailDesc
                    pointImgDetailDesc = pointImg.detailDesc;
                    // read pointImg.desc
                    pointImgDesc = pointImg.desc;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The callbacks map to sources as: image 1, arrow 2, close 3, previous 4, next 5.
            this.ivClose.setOnClickListener(this.mCallback3);
            this.ivArrow.setOnClickListener(this.mCallback2);
            this.ivImage.setOnClickListener(this.mCallback1);
            this.llPrev.setOnClickListener(this.mCallback4);
            this.llNext.setOnClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the url varies. The remaining loader arguments are fixed at 0 and two nulls.
            com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter.loadImageWithListener(this.ivImage, pointImgImgUrl, 0, (java.lang.String)null, (java.lang.String)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailDesc, pointImgDetailDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, pointImgDesc);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mClickListener once into a local, so the null check and the call see the
        // same listener. A null listener drops the click.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): pointImg
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
