/*
 * Writes the play state string into the status text view and hides that view when the string is
 * empty. setPlayState sets bit 0x1 and invalidateAll sets bit 0x2 in mDirtyFlags, and each
 * requests a rebind. executeBindings takes and clears the bits and then applies the text and the
 * visibility together.
 */
package com.torsavex.cylavik.bl.wares.databinding;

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

import com.torsavex.cylavik.bl.wares.BR;

public class ListLivePlayPreStateItemBindingImpl extends ListLivePlayPreStateItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ListLivePlayPreStateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views, the container at slot 0 and the status text at slot 1, are both located
        // through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListLivePlayPreStateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundingViews) {
        super(bindingComponent, root, 0
                , (LinearLayout) boundingViews[0]
                , (TextView) boundingViews[1]
        );
        this.preStateLl.setTag(null);
        this.tvPlayStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than playState, so the caller can tell that this layout
        // has no such variable.
        boolean variableSet = true;
        if (BR.playState == variableId) {
            setPlayState((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlayState(@Nullable String PlayState) {
        this.playState = PlayState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playState);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and the field is zeroed in one locked step, so bits set by a
            // concurrent setter survive for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String PlayState = this.playState;
        int tvPlayStatusVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // TextUtils.isEmpty is true for null as well as for a zero-length string, so both
            // cases hide the view.
            boolean derivedBooleanPlayStateEmpty = TextUtils.isEmpty(PlayState);
            if ((dirtyFlags & 0x3L) != 0) {
                if (derivedBooleanPlayStateEmpty) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (derivedBooleanPlayStateEmpty) {
                tvPlayStatusVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is set even when the view is about to be hidden. Example: setPlayState("")
            // gives flags 0x1, the masked test passes, and the view gets empty text and View.GONE;
            // a later non-empty string resets visibility to 0, which is View.VISIBLE.
            TextViewBindingAdapter.setText(this.tvPlayStatus, PlayState);
            this.tvPlayStatus.setVisibility(tvPlayStatusVisibility);
        }
    }
}
