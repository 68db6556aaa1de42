/*
 * Binds a layout made of a LinearLayout root, a RecyclerView and four TextViews to an
 * IntentionCarsModel and a click listener. The setters record dirty bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, copies the model's
 * title and subtitle into two text views and, only after a full invalidation, attaches two click
 * callbacks. Both callbacks forward to whatever listener is current when the click happens, so
 * replacing the listener needs no rebind.
 */
package com.cylavik.startup.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.startup.BR;
import com.cylavik.startup.R;

public class FragmentBIntentionCarsBindingImpl extends FragmentBIntentionCarsBinding implements com.cylavik.startup.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the recycler view is found by its id. Slot 5 comes after slots 0 to 4, which hold
        // the root and the four text views, so the bindings array has six entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Maps the view tree into six slots and delegates to the private constructor.
     */
    public FragmentBIntentionCarsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBIntentionCarsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not in index order. A
        // local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views, leaving the tags free for other
        // uses.
        this.mboundView0.setTag(null);
        this.bottomActionView.setTag(null);
        this.topActionView.setTag(null);
        this.subTitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylavik.startup.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cylavik.startup.generated.callback.OnClickListener(this, 2);
        // Ensures the first executeBindings sets both the texts and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Pending bits are replaced by 0x4, and since
                // 0x4 is inside both masks that executeBindings tests, this one bit redoes
                // everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidation until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.oblalor.android.network.model.intention.IntentionCarsModel Model) {
        // The model is stored before its bit is raised, so the rebind that follows reads the new
        // value.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x2 is recorded but executeBindings never tests it. The callbacks read
        // mClickListener at click time, so the new listener takes effect without rebinding.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout tracks no observable fields, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during execution sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.intention.IntentionCarsModel model = mModel;
        java.lang.String modelSubTitle = null;
        java.lang.String modelTitle = null;

        // 0x5 covers the model bit and the full-invalidate bit. For example, after only setModel
        // the flags are 0x1: 0x1 & 0x5 is nonzero, so the texts update, and 0x1 & 0x4 is zero, so
        // the listeners are left alone. A null model leaves both strings null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.subTitle
                    modelSubTitle = model.mSubTitle;
                    // read model.title
                    modelTitle = model.mTitle;
                }
        }
        // The callbacks are fixed objects, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.bottomActionView.setOnClickListener(mCallback2);
            this.topActionView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, modelSubTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Clicks from any id other than the two created callbacks are ignored.
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        // With no listener set, clicks on either action view do nothing.
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this binding does not declare. A value of the wrong type fails at
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (com.cylavik.startup.BR.model == variableId) {
            setModel((com.oblalor.android.network.model.intention.IntentionCarsModel) variable);
        }
        else if (com.cylavik.startup.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
