/*
 * Binds the garage fragment layout. The constructor maps the inflated views into an indexed array,
 * hands them to the base fields and wires two numbered click callbacks. Setters and invalidateAll
 * set bits in mDirtyFlags and request a rebind, and executeBindings later reads and clears those
 * bits under a lock. Clicks on the content frame and on the title text both reach onViewClick,
 * which forwards them to whichever listener is set at that moment.
 */
package com.cylavik.carowner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.oblalor.android.view.SuperTitleBar;
import com.cylavik.carowner.BR;
import com.cylavik.carowner.R;
import com.cylavik.carowner.generated.callback.OnClickListener;
import com.cylavik.carowner.viewmodel.CarOwnerGarageViewModel;

public class FragmentGarageLayoutBindingImpl extends FragmentGarageLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array. Together with the tagged views
        // this fills slots 0 to 5, matching the count of 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.titleBar_name, 4);
        sViewsWithIds.put(R.id.my_cars, 5);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    @Nullable
    private final View.OnClickListener mAddCarCallback;
    @Nullable
    private final View.OnClickListener mTitleCallback;
    /**
     * Starts with every bit set, so the binding counts as pending from construction; the
     * constructor's invalidateAll then narrows it to the full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentGarageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentGarageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (RecyclerView) bindings[5]
                , (SuperTitleBar) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mContentLayout.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleName.setTag(null);
        setRootTag(root);
        // The numbers 2 and 1 are the sourceId values onViewClick receives, which lets one
        // listener object tell the two views apart.
        mAddCarCallback = new OnClickListener(this, 2);
        mTitleCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setViewModel(@Nullable CarOwnerGarageViewModel viewModel) {
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x1 marks the listener as changed, but no view needs rebinding for it. The
            // callbacks read mClickListener at click time, so the new listener takes effect from
            // the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter called during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Callbacks are attached only when 0x4 is set, because the callback objects are final and
        // never need replacing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mContentLayout.setOnClickListener(mAddCarCallback);
            this.mTitleName.setOnClickListener(mTitleCallback);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // Reading the field once into a local keeps the null check and the call on the same
        // listener; with no listener set, the click is ignored.
        View.OnClickListener clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull = false;

        switch (sourceId) {
            case 1: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for the two known variable ids and false for any other.
        if (com.cylavik.carowner.BR.viewModel == variableId) {
            setViewModel((CarOwnerGarageViewModel) variable);
        }
        else if (com.cylavik.carowner.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
