/*
 * Binds the quick comment strip, made of a root LinearLayout, a view held only in slot 1 and the
 * RecyclerView. Only isInputDialog drives the views: when it changes, or on full invalidation, the
 * root gets a white or transparent background and the slot 1 view becomes VISIBLE or GONE. The
 * click listener is stored but sets no dirty bit.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;

public class RtcRoomQuickCommentLayoutBindingImpl extends RtcRoomQuickCommentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final View mboundView1;

    public RtcRoomQuickCommentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is the tagged view and 2 is the RecyclerView found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RtcRoomQuickCommentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is llQuickComment, taken from slot 0.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[2]
            );
        this.llQuickComment.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment to the invalidate bit 0x4, which the only mask in executeBindings
                // includes.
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
        if (BR.isInputDialog == variableId) {
            // The Boolean is unboxed into the primitive parameter, so a null variable throws
            // NullPointerException.
            setIsInputDialog((Boolean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }
    public void setIsInputDialog(boolean IsInputDialog) {
        this.mIsInputDialog = IsInputDialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isInputDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock before reading the field.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isInputDialog = mIsInputDialog;
        int isInputDialogViewVISIBLEViewGONE = 0;
        int llQuickCommentAndroidBackgroundColor = 0;

        // 0x5 is isInputDialog (0x1) or invalidate (0x4); after only setIsInputDialog(false),
        // dirty is 0x1, so both views are updated.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(isInputDialog) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // The colour is resolved against the layout's own context: white in the input
                // dialog, transparent otherwise.
                llQuickCommentAndroidBackgroundColor = ViewDataBinding.getColorFromResource(llQuickComment, isInputDialog ? R.color.white : R.color.transparent);
                // read isInputDialog ? View.VISIBLE : View.GONE
                isInputDialogViewVISIBLEViewGONE = (isInputDialog) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The colour int is wrapped in a drawable because the background setter takes a
            // Drawable.
            ViewBindingAdapter.setBackground(this.llQuickComment, Converters.convertColorToDrawable(llQuickCommentAndroidBackgroundColor));
            // GONE removes the view from layout as well as hiding it.
            this.mboundView1.setVisibility(isInputDialogViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isInputDialog
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
