/*
 * Connects the live-video item layout to its views and keeps the three nested state bindings in
 * step with it. The constructor finds all views once through mapBindings and then forces a full
 * bind. Invalidate, lifecycle-owner and pending-work calls are passed down to every nested
 * binding. A whole-object change reported by a nested binding sets one dirty bit, and
 * executeBindings clears the bits and runs whatever the nested bindings have queued; no values of
 * its own are bound.
 */
package com.cylavik.home.databinding;

import android.view.View;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class HomeLiveVideoWatchItemBindingImpl extends HomeLiveVideoWatchItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 is the root LinearLayout, 1 the player FrameLayout, 2 to 4 the
        // included state layouts, and 5 and 6 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // All three includes sit inside slot 1, so mapBindings places their bindings in slots 2, 3
        // and 4 in the order pre-state, playing, replay, as children of the player container.
        sIncludes.setIncludes(1, 
            new String[] {"home_live_play_pre_state_item", "home_live_playing_state_item", "home_live_replay_item"},
            new int[] {2, 3, 4},
            new int[] {R.layout.home_live_play_pre_state_item,
                R.layout.home_live_playing_state_item,
                R.layout.home_live_replay_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are looked up by id rather than by binding tag and land in slots 5 and
        // 6.
        sViewsWithIds.put(R.id.videoSdv, 5);
        sViewsWithIds.put(R.id.live_video_title_tv, 6);
    }

    public HomeLiveVideoWatchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeLiveVideoWatchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, one per nested binding; each cast below
        // must match the slot numbers set in the static tables or the constructor fails with a
        // ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.cylavik.home.databinding.HomeLivePlayPreStateItemBinding) bindings[2]
            , (com.cylavik.home.databinding.HomeLivePlayingStateItemBinding) bindings[3]
            , (com.cylavik.home.databinding.HomeLiveReplayItemBinding) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tags mapBindings used to locate these views, so getTag on them returns null
        // afterwards.
        this.playerContainer.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first call replaces the all-ones starting value with the invalidate-all bit, so the
        // first executeBindings pass covers everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, drops any partial bits, leaving only 0x8.
                mDirtyFlags = 0x8L;
        }
        // The nested bindings are invalidated too; without this their views would keep old values
        // after a full refresh.
        preStateItem.invalidateAll();
        playingStateItem.invalidateAll();
        replayItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, then each nested binding in turn; pending work in any
            // one makes the whole item report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (preStateItem.hasPendingBindings()) {
            return true;
        }
        if (playingStateItem.hasPendingBindings()) {
            return true;
        }
        if (replayItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and reports true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner down lets each nested binding observe lifecycle-aware data on the
        // same lifecycle as this one.
        preStateItem.setLifecycleOwner(lifecycleOwner);
        playingStateItem.setLifecycleOwner(lifecycleOwner);
        replayItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the playing binding, 1 the replay binding and 2 the pre-state binding;
        // any other id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onPlayingStateChanged((com.cylavik.home.databinding.HomeLivePlayingStateItemBinding) object, fieldId);
            case 1 :
                return onReplayItemChanged((com.cylavik.home.databinding.HomeLiveReplayItemBinding) object, fieldId);
            case 2 :
                return onPreStateChanged((com.cylavik.home.databinding.HomeLivePlayPreStateItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPlayingStateChanged(com.cylavik.home.databinding.HomeLivePlayingStateItemBinding ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty; notifications for a
        // single property of the nested binding return false and cause nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onReplayItemChanged(com.cylavik.home.databinding.HomeLiveReplayItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPreStateChanged(com.cylavik.home.databinding.HomeLivePlayPreStateItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a change that arrives
            // during the bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's queued work right away, in the order
        // pre-state, playing, replay.
        executeBindingsOn(preStateItem);
        executeBindingsOn(playingStateItem);
        executeBindingsOn(replayItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playingState
        flag 1 (0x2L): replayItem
        flag 2 (0x4L): preState
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
