/*
 * Binds the permission row's root RelativeLayout, text view and image. Each setter stores its
 * value, sets one bit and requests a rebind. executeBindings then applies only the parts whose
 * bits are set. The root's click goes through one callback that reads the current listener when
 * the tap happens, so replacing the listener needs no view update. The visibility flag shows or
 * hides the image, not the text.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;

public class ItemNotifyPermitBindingImpl extends ItemNotifyPermitBinding implements OnClickListener.Listener {

    /**
     * With no includes and no id-only views, mapBindings fills three slots from view tags: the
     * root at 0, the text at 1 and the image at 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    private final View.OnClickListener mClickCallback;

    public ItemNotifyPermitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNotifyPermitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        mClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is included in every mask executeBindings tests (0xc, 0x8 and 0x9), so
                // one bit rebinds every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no nested bindings, so only the own mask decides the result.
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
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 0x1 is picked up by mask 0x9, which resets the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2. The listener is read only in onItemClick,
            // when a tap arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // Bit 0x4 is picked up by mask 0xc, which recomputes the image visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so bits set by a setter during this
            // pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Text = mText;
        android.view.View.OnClickListener ClickListener = mClickListener;
        int VisibleViewVISIBLEViewGONE = 0;
        java.lang.Boolean Visible = mVisible;

        // Mask 0xc means visible changed or a full rebind is pending. safeUnbox turns null into
        // false, so null or FALSE gives GONE and TRUE gives VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {

                // read ViewDataBinding.safeUnbox(Visible)
                boolean VisibleSafeUnboxVisible = ViewDataBinding.safeUnbox(Visible);
            if((dirtyFlags & 0xcL) != 0) {
                if(VisibleSafeUnboxVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read ViewDataBinding.safeUnbox(Visible) ? View.VISIBLE : View.GONE
            VisibleViewVISIBLEViewGONE = ((VisibleSafeUnboxVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The click callback is attached to the root only on a full rebind, because the callback
        // itself never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setVisibility(VisibleViewVISIBLEViewGONE);
        }
        // Mask 0x9 means text changed or a full rebind is pending.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.text, Text);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View viewClicked) {
        // localize variables for thread safety
        // ClickListener != null
        boolean ClickListenerJavaLangObjectNull = false;
        // ClickListener
        android.view.View.OnClickListener ClickListener = mClickListener;


        // With no listener the tap is dropped. Otherwise the listener receives the view that was
        // clicked.
        ClickListenerJavaLangObjectNull = (ClickListener) != (null);
        if (ClickListenerJavaLangObjectNull) {



            ClickListener.onClick(viewClicked);
        }
    }

    /**
     * There are no observed fields, so no change ever triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): visible
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): visible false
        flag 5 (0x20L): visible true
    flag mapping end*/
}
