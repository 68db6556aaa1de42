/*
 * Fills a live-finished screen from pageBean with its room name and user-count description, and
 * routes clicks on the root, the image and the action text to one listener. In mDirtyFlags, bits
 * 0x1 and 0x2 mark pageBean and clickListener changes, and 0x4 marks a full rebind.
 * executeBindings re-reads the text only under 0x5 and attaches the three fixed callbacks only
 * under 0x4, while onItemClick looks up the listener at click time, so a new listener needs no
 * view work.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;

public class LayoutLivePlayerFinishBindingImpl extends LayoutLivePlayerFinishBinding implements com.cylavik.liveroom.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The label and duration views come from these ids in slots 5 to 7 and get no bound
        // values; slots 0 to 4 are found by tag and have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label_view_num, 5);
        sViewsWithIds.put(R.id.tv_duration, 6);
        sViewsWithIds.put(R.id.label_duration, 7);
    }
    // pending rebind bits; all set until the first invalidateAll()
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener callback2;
    private final android.view.View.OnClickListener callback3;
    private final android.view.View.OnClickListener callback1;

    public LayoutLivePlayerFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutLivePlayerFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order, so any slot
        // renumbering must be mirrored here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.imageView.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvRoomName.setTag(null);
        this.tvUserCount.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 are attached to layoutRoot, imageView and tvAction in executeBindings and
        // decide the case taken in onItemClick.
        callback2 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 2);
        callback3 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 3);
        callback1 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 1);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts BR.pageBean and BR.clickListener; any other id returns false, and a value of the
        // wrong type throws ClassCastException at its cast.
        if (BR.pageBean == variableId) {
            setPageBean((com.oblalor.android.network.model.video.LiveFinishPageBean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPageBean(com.oblalor.android.network.model.video.LiveFinishPageBean PageBean) {
        this.pageBean = PageBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageBean);
        super.requestRebind();
    }
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 falls outside both masks that executeBindings tests, so changing the
            // listener only schedules a pass that updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.video.LiveFinishPageBean pageBean = this.pageBean;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String liveRoomName = null;
        java.lang.String userCountDesc = null;
        // 0x5 means pageBean changed or a full rebind is pending. Example: a null pageBean leaves
        // both strings null, and both text views are then given null.
        if ((dirtyFlags & 0x5L) != 0) {
                    if (pageBean != null) {
                        // read pageBean.liveRoomName
                        liveRoomName = pageBean.getLiveRoomName();
                        // read pageBean.userCountDesc
                        userCountDesc = pageBean.getUserCountDesc();
                    }
        }
        // Listeners are attached only on a full rebind, once after construction and again on each
        // invalidateAll; the callback objects themselves never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(callback2);
            this.layoutRoot.setOnClickListener(callback1);
            this.tvAction.setOnClickListener(callback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomName, liveRoomName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserCount, userCountDesc);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // all three clickable views forward their clicks to the bound listener
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // Each case reads the field once into a local, so the null check and the call see the same
        // value; with no listener the click is dropped, and an unknown id does nothing.
        switch (sourceId) {
            case 1: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                boolean hasClickListener = false;
                hasClickListener = (clickListener) != (null);
                if (hasClickListener) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                boolean hasClickListener = false;
                hasClickListener = (clickListener) != (null);
                if (hasClickListener) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                boolean hasClickListener = false;
                hasClickListener = (clickListener) != (null);
                if (hasClickListener) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }
}
