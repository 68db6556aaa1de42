/*
 * Binds the play state and description strings of the playing-state row. Bit 0x1 marks the play
 * state, 0x2 the description and 0x4 a full rebind. executeBindings tests mask 0x5 for the play
 * state part and 0x6 for the description part, so changing one string leaves the other's views
 * alone. An empty play state hides an inner layout that only this class holds, while an empty
 * description hides the description text itself.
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
import com.torsavex.cylavik.bl.wares.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ListLivePlayingStateItemBindingImpl extends ListLivePlayingStateItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon has an id rather than a binding tag, so this entry tells mapBindings to place
        // the view with that id at slot 4.
        sViewsWithIds.put(R.id.drawee_icon, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout playStateLl;

    public ListLivePlayingStateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are: 0 the outer container, 1 the inner play state layout, 2 the status
        // text, 3 the description, and 4 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListLivePlayingStateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundingViews) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) boundingViews[4]
                , (TextView) boundingViews[3]
                , (LinearLayout) boundingViews[0]
                , (TextView) boundingViews[2]
        );
        this.liveVideoDes.setTag(null);
        // The inner layout at slot 1 has no field in the base class, so it is kept here privately
        // and its tag is cleared like the others.
        this.playStateLl = (LinearLayout) boundingViews[1];
        this.playStateLl.setTag(null);
        this.playingStateLl.setTag(null);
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
        // Dispatches on the variable id to the matching setter; unknown ids leave the binding
        // unchanged and return false.
        boolean variableSet = true;
        if (BR.playState == variableId) {
            setPlayState((String) variable);
        } else if (BR.des == variableId) {
            setDes((String) variable);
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
    public void setDes(@Nullable String Des) {
        this.des = Des;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.des);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; because 0x4 is in both masks, the next pass rebinds
            // both parts of the row.
            mDirtyFlags = 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String PlayState = this.playState;
        String Des = this.des;
        int playStateLlVisibility = 0;
        int liveVideoDesVisibility = 0;

        // Example: setDes("x") alone gives flags 0x2. Since 0x2 & 0x5 is zero, this block and the
        // play state views are skipped, while 0x2 & 0x6 is nonzero, so the description is rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean derivedBooleanPlayStateEmpty = TextUtils.isEmpty(PlayState);
            if ((dirtyFlags & 0x5L) != 0) {
                if (derivedBooleanPlayStateEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // An empty or null play state hides the whole inner layout, not just the status text.
            if (derivedBooleanPlayStateEmpty) {
                playStateLlVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            boolean derivedBooleanDesEmpty = TextUtils.isEmpty(Des);
            if ((dirtyFlags & 0x6L) != 0) {
                if (derivedBooleanDesEmpty) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (derivedBooleanDesEmpty) {
                liveVideoDesVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.liveVideoDes, Des);
            this.liveVideoDes.setVisibility(liveVideoDesVisibility);
        }
        // The status text is written even while its surrounding layout is hidden, so it is already
        // current when a non-empty state shows the layout again.
        if ((dirtyFlags & 0x5L) != 0) {
            this.playStateLl.setVisibility(playStateLlVisibility);
            TextViewBindingAdapter.setText(this.tvPlayStatus, PlayState);
        }
    }
}
