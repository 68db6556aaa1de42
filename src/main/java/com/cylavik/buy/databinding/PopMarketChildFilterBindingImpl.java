/*
 * Binds a filter popup layout's views to two variables: a selected flag, exposed under the
 * confirmEnabled id, and a click listener. Each setter stores its value, marks a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock and updates only the views that depend on them. Two click callbacks, attached to
 * middleLayout and bottomLayout, route taps into _internalCallbackOnClick, which forwards them to
 * whatever listener is stored at tap time. The bottom view's background, enabled state and
 * clickability follow the selected flag.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.buy.BR;
import com.cylavik.buy.R;
import com.cylavik.buy.generated.callback.OnClickListener;

public class PopMarketChildFilterBindingImpl extends PopMarketChildFilterBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.layout_confirm, 5);
        sViewsWithIds.put(R.id.tv_submit, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public PopMarketChildFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the size of the bindings array, slots 0 to 6, matching the highest index
        // used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopMarketChildFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up is the number of observed fields, so onFieldChange never has anything to
        // handle here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        // The binding tags used to find these views are cleared once the views are resolved.
        this.middleLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.header.setTag(null);
        setRootTag(root);
        // Each callback carries a source id, 1 or 2, that _internalCallbackOnClick switches on.
        // They are created before invalidateAll so that the first binding pass can attach them.
        mCallback1 = new com.cylavik.buy.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cylavik.buy.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone marks a full bind. With it set, executeBindings attaches the middle
                // click callback and also passes the 0x5 test, so the bottom view is styled from
                // the current flag.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the field starts
            // with every bit set, and true again after any setter until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The confirmEnabled variable id feeds setSelected, so that layout variable ends up in
        // mSelected. Ids not handled here return false.
        if (BR.confirmEnabled == variableId) {
            setSelected((boolean) variable);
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
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.confirmEnabled);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 1 triggers no view update in executeBindings. The callbacks read mClickListener
            // when a tap happens, so a new listener takes effect without rebinding.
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
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // marks its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Selected = mSelected;
        android.view.View.OnClickListener ClickListener = mClickListener;
        android.graphics.drawable.Drawable buttonLayoutBackground = null;

        // 0x5 means bit 0 or bit 2, that is, selected changed or a full bind. Example:
        // setSelected(true) after the first pass leaves flags at 0x1, so this branch picks
        // filter_count_button_bg while the 0x4 branch below is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(Selected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            buttonLayoutBackground = getDrawableFromResource(bottomLayout, Selected ? R.drawable.filter_count_button_bg : R.drawable.default_corner_button_disable);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full bind, since nothing else changes which callback the middle
            // view uses.
            this.middleLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomLayout, buttonLayoutBackground);
            this.bottomLayout.setEnabled(Selected);
            // setOnClick attaches the callback and then sets clickability to Selected. Setting the
            // listener alone would make the view clickable even while disabled.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.bottomLayout, mCallback2, Selected);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ClickListener
        android.view.View.OnClickListener ClickListener = mClickListener;
        // ClickListener != null
        boolean ClickListenerJavaLangObjectNull = false;

        // Source 1 is the middle view and source 2 the bottom view. Both forward the tapped view
        // to the same listener, which tells them apart by that view. A null listener drops the
        // tap, and any other source id is ignored.
        switch(sourceId) {
            case 1: {
                // ClickListener != null
                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {
                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // ClickListener != null
                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {
                    ClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // bit 0: selected, bit 1: click listener, bit 2: initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
