/*
 * Binds six title-bar variables to five views and routes their clicks to one shared listener. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose bits are set,
 * with bit 0x40 forcing every update. Clicks on the left text, back icon and right text go through
 * three callback objects. Their ids 1 to 3 select a case in onItemClick, which reads the current
 * listener when the click happens.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import com.cylavik.mine.BR;
import com.cylavik.mine.generated.callback.OnClickListener;

public class MineTitleLayoutBindingImpl extends MineTitleLayoutBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null: the layout includes no other binding, and every view is found through
     * its binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final com.cylavik.framework.core.views.SuperTitleBar mboundView0;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit layout: 0x1 title, 0x2 right text, 0x4 click listener, 0x8 right-text visibility, 0x10
     * left-text visibility, 0x20 back-icon visibility, 0x40 full rebind. The constructor replaces
     * the -1 start value with 0x40.
     */
    private long mDirtyFlags = -1L;


    public MineTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 5 views by index, matching the casts below: 0 is the SuperTitleBar
        // root, 1 the left text, 2 the title, 3 the back icon and 4 the right text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MineTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.leftTextView.setTag(null);
        this.backIcon.setTag(null);
        this.mboundView0 = (com.cylavik.framework.core.views.SuperTitleBar) bindings[0];
        this.mboundView0.setTag(null);
        this.rightTextView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Starts with a full rebind, so the first binding pass attaches the listeners and applies
        // the initial visibilities and texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any partial bits are dropped, because 0x40
                // alone already selects every update in executeBindings.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id falls through to false, so a caller can tell the variable does not belong
        // to this layout. The boolean casts unbox a Boolean, so a null or non-Boolean value throws
        // instead of being ignored.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.rightText == variableId) {
            setRightText((String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.rightTextVisible == variableId) {
            setRightTextVisible((boolean) variable);
        }
        else if (BR.leftTextVisible == variableId) {
            setLeftTextVisible((boolean) variable);
        }
        else if (BR.backIconVisible == variableId) {
            setBackIconVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        // The field is written before the dirty bit, so a binding pass that sees bit 0x1 also sees
        // the new title. That bit refreshes only the title view.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setRightText(String RightText) {
        this.mRightText = RightText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rightText);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No branch in executeBindings tests 0x4. onItemClick reads the listener when a click
            // happens, so a new listener takes effect without touching any view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setRightTextVisible(boolean RightTextVisible) {
        this.mRightTextVisible = RightTextVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rightTextVisible);
        super.requestRebind();
    }
    @Override
    public void setLeftTextVisible(boolean LeftTextVisible) {
        this.mLeftTextVisible = LeftTextVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.leftTextVisible);
        super.requestRebind();
    }
    @Override
    public void setBackIconVisible(boolean BackIconVisible) {
        this.mBackIconVisible = BackIconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.backIconVisible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter called during this
            // pass marks bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String rightText = mRightText;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean rightTextVisible = mRightTextVisible;
        boolean leftTextVisible = mLeftTextVisible;
        boolean backIconVisible = mBackIconVisible;
        int rightTextVisibleViewVISIBLEViewGONE = 0;
        int leftTextVisibleViewVISIBLEViewGONE = 0;
        int backIconVisibleViewVISIBLEViewGONE = 0;

        // Mask 0x48 matches the right-text visibility bit or a full rebind. Example:
        // setRightTextVisible(false) sets 0x8, so this branch computes View.GONE; mask 0x42 is not
        // matched, so the right text itself is left as it was.
        if ((dirtyFlags & 0x48L) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                if(rightTextVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read rightTextVisible ? View.VISIBLE : View.GONE
                rightTextVisibleViewVISIBLEViewGONE = ((rightTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if(leftTextVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read leftTextVisible ? View.VISIBLE : View.GONE
                leftTextVisibleViewVISIBLEViewGONE = ((leftTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                if(backIconVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read backIconVisible ? View.VISIBLE : View.GONE
                backIconVisibleViewVISIBLEViewGONE = ((backIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full rebind attaches the three callbacks. They never need replacing, because each
        // one dispatches through onItemClick by its id.
        if ((dirtyFlags & 0x40L) != 0) {
            this.leftTextView.setOnClickListener(mCallback1);
            this.backIcon.setOnClickListener(mCallback2);
            this.rightTextView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.leftTextView.setVisibility(leftTextVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.backIcon.setVisibility(backIconVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, so repeated rebinds do not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightTextView, rightText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.rightTextView.setVisibility(rightTextVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    // All three title bar views forward their clicks to the bound click listener
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // Cases 1, 2 and 3 are the left text, the back icon and the right text, as wired in
        // executeBindings. With no listener set, a click does nothing.
        switch(sourceId) {
            case 1: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to report.
        return false;
    }
}
