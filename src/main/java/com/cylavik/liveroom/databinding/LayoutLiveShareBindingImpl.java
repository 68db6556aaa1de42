/*
 * Binds the live-room share popup layout. It finds the layout's views, attaches a click forwarder
 * to each of five views, and sends every click to one View.OnClickListener supplied through
 * setClickListener or setVariable. The constructor maps the views and creates the forwarders, then
 * calls invalidateAll, so the first executeBindings pass attaches them. Setters set bits in
 * mDirtyFlags under the binding's lock, and executeBindings clears them: bit 0x1 records a
 * listener change and bit 0x2 a full rebind. The listener is read at click time, so replacing it
 * needs no re-attachment.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.generated.callback.OnClickListener;

/**
 * 直播间分享弹窗
 */
public class LayoutLiveShareBindingImpl extends LayoutLiveShareBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that carry an id but no binding tag get fixed slots 5 to 12 in the array that
        // mapBindings fills. Slots 0 to 4 hold the remaining views the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.share_title_container, 5);
        sViewsWithIds.put(R.id.tv_share_title, 6);
        sViewsWithIds.put(R.id.img_cover, 7);
        sViewsWithIds.put(R.id.img_qr, 8);
        sViewsWithIds.put(R.id.tv_liveroom_name, 9);
        sViewsWithIds.put(R.id.tv_play_status, 10);
        sViewsWithIds.put(R.id.tv_audience_data, 11);
        sViewsWithIds.put(R.id.img_guid, 12);
    }

    /**
     * Five forwarders, one per clickable view. The digit in each field name is not the source id
     * it reports; for example, mCallback4 reports id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public LayoutLiveShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 13-slot array, one slot per mapped view,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LayoutLiveShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false. Each cast
        // must match the view type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
        );
        // Clears each mapped view's tag so the tag is free after binding. setRootTag then records
        // this binding on the root view.
        this.shareOuter.setTag(null);
        this.closeContainer.setTag(null);
        this.btnSaveShare.setTag(null);
        this.shareContent.setTag(null);
        this.close.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 5);
        mCallback5 = new OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with only the full-rebind bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here: executeBindings only tests 0x2, so any earlier bits
            // carry no work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the listener bit 0x1, even though
            // executeBindings acts only on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty bits under the lock, so setter calls that arrive during this
        // pass are kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Listeners are attached only on a full rebind. A pass triggered only by setClickListener
        // (bit 0x1) changes no views.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeContainer.setOnClickListener(mCallback2);
            this.btnSaveShare.setOnClickListener(mCallback1);
            this.close.setOnClickListener(mCallback3);
            this.shareOuter.setOnClickListener(mCallback4);
            this.shareTitleContainer.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener callback = this.mClickListener;
                if (callback != null) {
                    callback.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener callback = this.mClickListener;
                if (callback != null) {
                    callback.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener callback = this.mClickListener;
                if (callback != null) {
                    callback.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener callback = this.mClickListener;
                if (callback != null) {
                    callback.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener callback = this.mClickListener;
                if (callback != null) {
                    callback.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
