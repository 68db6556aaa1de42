/*
 * Binds the car list layout: the title text, the close button and the empty-state layout included
 * inside it. Setting the title marks bit 0x2 and updates the title view on the next pass; setting
 * the listener marks 0x4 but needs no view update, because the close button holds one fixed
 * callback that looks up the current listener at click time. The nested empty-state binding is
 * registered as watched field 0, and refreshes, pending checks, the lifecycle owner and binding
 * passes are all passed on to it.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener;

public class RtcCarListLayoutBindingImpl extends RtcCarListLayoutBinding implements com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total; the FrameLayout in slot 3 hosts rtc_car_list_no_data_layout, whose
        // binding is placed in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3, 
            new String[] {"rtc_car_list_no_data_layout"},
            new int[] {4},
            new int[] {com.torsavex.cylavik.bl.content.rtc.R.layout.rtc_car_list_no_data_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no expression take slots 5 to 8.
        sViewsWithIds.put(R.id.title_ll, 5);
        sViewsWithIds.put(R.id.bl_refresh, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.loading_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout noDataContainer;
    @NonNull
    private final android.widget.TextView titleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeClickCallback;

        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener
        android.view.View.OnClickListener onClickListener = mOnClickListener;


        // Despite its name the flag is true when a listener is set.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {




            onClickListener.onClick(callbackArg_0);
        }
    }

    public RtcCarListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RtcCarListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the nested empty-state binding, watched as field 0.
        super(bindingComponent, root, 1
            , (com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarListNoDataLayoutBinding) bindings[4]
            , (com.torsavex.cylavik.bls.common.view.GzLoadingView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.carListView.setTag(null);
        this.close.setTag(null);
        // Registers the nested binding so its changes arrive through onFieldChange.
        setContainedBinding(this.layoutNoData);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.noDataContainer = (android.widget.FrameLayout) bindings[3];
        this.noDataContainer.setTag(null);
        setRootTag(root);
        // listeners
        closeClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // A full refresh here also makes the nested binding refresh everything.
        layoutNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending while the nested binding still has work, even when this mask is clear.
        if (layoutNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNoData((com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarListNoDataLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNoData(com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarListNoDataLayoutBinding LayoutNoData, int fieldId) {
        // Only a whole-binding change of the nested layout sets 0x1; no block in executeBindings
        // tests that bit, and executeBindingsOn runs the nested pass either way.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so any lifecycle-aware data in it follows this
        // layout.
        layoutNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // 0xa is the title bit or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full refresh; later setOnClickListener calls just change what the
            // callback reads.
            this.close.setOnClickListener(closeClickCallback);
        }
        // The nested binding's own pass runs after this layout's views are updated.
        executeBindingsOn(layoutNoData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
