/*
 * Turns two bindable strings into the text of two views on a three-view layout. Setters and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings then takes a
 * snapshot of the mask, clears it under the object lock, and writes only the views whose inputs
 * changed. Bit 0x1 stands for title, 0x2 for subtitle and 0x4 for a full refresh, so masks 0x5 and
 * 0x6 select the title work and the subtitle work.
 */
package com.cylavik.collect.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylavik.collect.BR;

public class CollectInvalidCarTitleBindingImpl extends CollectInvalidCarTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView1;

    public CollectInvalidCarTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root's binding tags: slot 0 is the
        // container, 1 the subtitle text and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CollectInvalidCarTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The field initializer set mDirtyFlags to all ones once super returned. invalidateAll
        // narrows it to 0x4, which matches both 0x5 and 0x6, so the first rebind fills both views.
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
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask, so a change that arrives during a rebind is kept for the next pass rather than
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        // Example: after setTitle("") alone the mask is 0x1, so titleFlags is 0x1 and titleEmpty
        // is true, and the title view gets the fixed label below. Meanwhile 0x1 & 0x6 is 0, so the
        // subtitle view keeps its old text.
        long titleFlags = dirtyFlags & 0x5L;
        boolean subtitleEmpty = false;
        boolean titleEmpty;
        if (titleFlags != 0) {
            titleEmpty = TextUtils.isEmpty(title);
            if (titleFlags != 0) {
                dirtyFlags |= titleEmpty ? 0x40L : 0x20L;
            }
        } else {
            titleEmpty = false;
        }
        long subtitleCheckFlags = dirtyFlags & 0x6L;
        if (subtitleCheckFlags != 0) {
            subtitleEmpty = TextUtils.isEmpty(subtitle);
            if (subtitleCheckFlags != 0) {
                dirtyFlags |= subtitleEmpty ? 0x10L : 0x8L;
            }
        }
        long subtitleFlags = 0x6L & dirtyFlags;
        String titleText = null;
        if (subtitleFlags != 0) {
            // fall back to the default label when no text is bound
            if (subtitleEmpty) {
                subtitle = "\u5df2\u5931\u6548\u8f66\u6e90";
            }
        } else {
            subtitle = null;
        }
        long titleTextFlags = dirtyFlags & 0x5L;
        if (titleTextFlags != 0) {
            // A null or empty title is replaced by a fixed label, and any other title is shown
            // unchanged.
            titleText = titleEmpty ? "\u6e05\u7a7a\u5931\u6548\u8f66\u6e90" : title;
        }
        if (titleTextFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if (subtitleFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, subtitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
