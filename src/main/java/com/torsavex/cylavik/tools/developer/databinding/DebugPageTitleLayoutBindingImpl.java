/*
 * Binds the title bar layout from four slots: the root LinearLayout, the action icon, the back
 * text and the title text, with no included layouts. Three setters each record a value and set
 * their own bit, and a fourth bit, set by invalidateAll, stands for a full refresh.
 * executeBindings takes the bits under the object lock and updates each group of views whose mask
 * intersects them.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.tools.developer.BR;
import com.torsavex.cylavik.tools.developer.R;

/**
 * Data-binding implementation for the debug title bar: the title shows in its text view, the back
 * button, the title and the action icon forward clicks to the click listener, and the action icon
 * is shown while showAction is set.
 */
public class DebugPageTitleLayoutBindingImpl extends DebugPageTitleLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are found by id, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv_action, 1);
        sViewsWithIds.put(R.id.btn_title_back, 2);
        sViewsWithIds.put(R.id.tv_title_name, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView btnTitleBack;
    @NonNull
    private final android.widget.TextView tvTitleName;

    public DebugPageTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DebugPageTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, in line with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has located it.
        this.mboundView0.setTag(null);
        this.btnTitleBack = (android.widget.TextView) bindings[2];
        this.tvTitleName = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.showAction == variableId) {
            // The value must be a non-null Boolean, because the cast result is unboxed for
            // setShowAction.
            setShowAction((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setShowAction(boolean ShowAction) {
        this.mShowAction = ShowAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showAction);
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
        // The masks work like this: 0x9 is title or full refresh, and 0xa is listener or full
        // refresh. 0xe adds the showAction bit, so a listener change also reapplies the icon's
        // visibility.
        if ((dirtyFlags & 0x9L) != 0) {
            this.tvTitleName.setText(mTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnTitleBack.setOnClickListener(mOnClickListener);
            this.tvTitleName.setOnClickListener(mOnClickListener);
        }
        // Worked case: setShowAction(true) alone leaves 0x4. Both 0x4 & 0x9 and 0x4 & 0xa are 0,
        // while 0x4 & 0xe = 0x4, so only the icon is updated and becomes VISIBLE. False gives
        // GONE, which also frees its space.
        if ((dirtyFlags & 0xeL) != 0) {
            this.ivAction.setOnClickListener(mOnClickListener);
            this.ivAction.setVisibility(mShowAction ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
