/*
 * Binds a coupon bubble whose icon, image and container each forward their clicks to one shared
 * clickListener. The views receive their listeners once, during the full rebind that the
 * constructor starts. The callback objects look up clickListener only when clicked, so replacing
 * the listener later needs no view updates. No observable fields are tracked, so onFieldChange
 * never reports a change.
 */
package com.cylavik.liveroom.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;

public class LayoutLiveBubbleCouponBindingImpl extends LayoutLiveBubbleCouponBinding implements com.cylavik.liveroom.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of the two text views to slots 3 and 4 of the five-slot bindings array;
        // slots 0 to 2 hold the container, the image and the icon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_car_info_title, 3);
        sViewsWithIds.put(R.id.tv_car_price_desc, 4);
    }
    /**
     * Each callback reports its own source id: mCallback1 (icon) reports 3, mCallback3 (image)
     * reports 2 and mCallback2 (container) reports 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutLiveBubbleCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutLiveBubbleCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.couponIcon.setTag(null);
        this.couponImage.setTag(null);
        this.couponContainer.setTag(null);
        setRootTag(root);
        mCallback1 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets only bit 0x2, which is the bit that attaches the three listeners; the
        // clickListener bit 0x1 is not tested in executeBindings.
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

    /**
     * Returns false for any variable id other than clickListener and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies observers. No view needs updating, because the callbacks read this
     * field at click time.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Runs only after invalidateAll, so each view receives its listener once per full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.couponIcon.setOnClickListener(mCallback1);
            this.couponImage.setOnClickListener(mCallback3);
            this.couponContainer.setOnClickListener(mCallback2);
        }
    }

    /**
     * All three source ids are handled the same way: the clicked view goes to the current
     * clickListener, and nothing happens if the listener is null.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        boolean clickListenerJavaLangObjectNull = false;
        android.view.View.OnClickListener clickListener = this.clickListener;

        switch(sourceId) {
            case 3: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
