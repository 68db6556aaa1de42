/*
 * Binds the end-of-broadcast status panel. A replay flag chooses between the replay layout and the
 * viewer-count container and picks the status label, while a page bean supplies the viewer-count
 * text. The setters set dirty bits 0x1 (replay), 0x2 (clickListener) and 0x4 (pageBean), and 0x8
 * marks a full rebind. executeBindings takes the bits under the lock, computes only the values
 * whose masks match and then writes them to the views. Clicks on the replay layout reach the
 * current clickListener through a single callback object.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;

public class LayoutLiveFinishStatusBindingImpl extends LayoutLiveFinishStatusBinding implements com.cylavik.liveroom.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three views with ids fill slots 5 to 7 of the eight-slot array. Slots 0 to 2 hold
        // the container, the status text and the count container, and slots 3 and 4 hold a text
        // view and the replay layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label_view_num, 5);
        sViewsWithIds.put(R.id.tv_duration, 6);
        sViewsWithIds.put(R.id.label_duration, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mContainer;
    @NonNull
    private final android.widget.TextView mStatusView;
    @NonNull
    private final android.widget.RelativeLayout mCountContainer;
    /**
     * Reports source id 1, but onItemClick does not branch on the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListener;

    public LayoutLiveFinishStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutLiveFinishStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.replayLayout.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mStatusView = (android.widget.TextView) bindings[1];
        this.mStatusView.setTag(null);
        this.mCountContainer = (android.widget.RelativeLayout) bindings[2];
        this.mCountContainer.setTag(null);
        this.tvViewNum.setTag(null);
        setRootTag(root);
        mClickListener = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x8, which passes every mask in
        // executeBindings, so the first pass sets every view and attaches the replay listener.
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

    /**
     * Returns false for unknown ids. A null passed for replay throws NullPointerException when it
     * is unboxed to boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.replay == variableId) {
            setReplay((boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.pageBean == variableId) {
            setPageBean((com.oblalor.android.network.model.video.LiveFinishPageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReplay(boolean Replay) {
        this.replay = Replay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.replay);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setPageBean(@Nullable com.oblalor.android.network.model.video.LiveFinishPageBean PageBean) {
        this.pageBean = PageBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pageBean);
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
        boolean replay = this.replay;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String pageBeanGetUserCountDesc = null;
        com.oblalor.android.network.model.video.LiveFinishPageBean pageBean = this.pageBean;
        int replayLayoutVISIBLEGONE = 0;
        java.lang.String statusViewJavaLangStringLabelReplayEndLabelLiveEnd = null;
        int countContainerGONEVISIBLE = 0;

        // Mask 0x9 matches replay or a full rebind. When replay is true, the replay layout is
        // shown, the count container is hidden and the playback-ended label is used. When false,
        // the reverse happens and the live-ended label is used, so exactly one of the two areas is
        // visible.
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(replay) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(replay) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read replay ? View.VISIBLE : View.GONE
                replayLayoutVISIBLEGONE = (replay) ? (View.VISIBLE) : (View.GONE);
                // read replay ? "播放结束" : "直播结束"
                statusViewJavaLangStringLabelReplayEndLabelLiveEnd = replay ? "播放结束" : "直播结束";
                // read replay ? View.GONE : View.VISIBLE
                countContainerGONEVISIBLE = (replay) ? (View.GONE) : (View.VISIBLE);
        }
        // Mask 0xc matches pageBean or a full rebind; a null bean leaves the count text null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (pageBean != null) {
                    // read pageBean.getUserCountDesc()
                    pageBeanGetUserCountDesc = pageBean.getUserCountDesc();
                }
        }
        // The listener is attached only on a full rebind. Because the callback reads clickListener
        // at click time, the 0x2 bit from setClickListener appears in no mask here.
        if ((dirtyFlags & 0x8L) != 0) {

            this.replayLayout.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.replayLayout.setVisibility(replayLayoutVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mStatusView, statusViewJavaLangStringLabelReplayEndLabelLiveEnd);
            this.mCountContainer.setVisibility(countContainerGONEVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewNum, pageBeanGetUserCountDesc);
        }
    }

    /**
     * Ignores sourceId because the layout has only one callback; a null listener drops the click.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        boolean clickListenerJavaLangObjectNull = false;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // clickListener != null
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
