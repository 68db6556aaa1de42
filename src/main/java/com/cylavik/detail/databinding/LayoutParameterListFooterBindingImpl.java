/*
 * Binds a footer string to a single TextView that is also the layout root. The view is shown with
 * the string passed to setHtmlText when it has content, and hidden otherwise. setFooterText and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings consumes those bits
 * under the object lock.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.view.binding.TextViewBindingAdapter;
import com.cylavik.detail.BR;

public class LayoutParameterListFooterBindingImpl extends LayoutParameterListFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutParameterListFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root TextView; no ids or included layouts are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void setFooterText(@Nullable String FooterText) {
        this.mFooterText = FooterText;
        synchronized(this) {
            // Bit 0x1 marks the footer text as changed; the 0x3 mask picks it up together with the
            // invalidation bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.footerText);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x2, which still triggers the full 0x3 update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private LayoutParameterListFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // The root view's binding tag is cleared once mapBindings has found it.
        this.footerTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and zeroed together under the lock, so a concurrent setFooterText schedules
            // another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int footerTextViewVISIBLEGONELIFTextUtilsisEmptymFooterText0 = 0;
        // mFooterText
        String FooterText = mFooterText;
        boolean TextUtilsisEmptymFooterText = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // read TextUtils.isEmpty(mFooterText)
                TextUtilsisEmptymFooterText = TextUtils.isEmpty(FooterText);
            if((dirtyFlags & 0x3L) != 0) {
                if(TextUtilsisEmptymFooterText) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read TextUtils.isEmpty(mFooterText) ? View.GONE : View.VISIBLE
            footerTextViewVISIBLEGONELIFTextUtilsisEmptymFooterText0 = ((TextUtilsisEmptymFooterText) ? (View.GONE) : (View.VISIBLE));
        }

            if((dirtyFlags & 0x3L) != 0) {

                this.footerTextView.setVisibility(footerTextViewVISIBLEGONELIFTextUtilsisEmptymFooterText0);
                // The HTML text is still written after a GONE visibility, so the view always holds
                // the current string.
                TextViewBindingAdapter.setHtmlText(this.footerTextView, FooterText);
            }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.footerText is accepted; every other id returns false.
        if (BR.footerText == variableId) {
            setFooterText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
