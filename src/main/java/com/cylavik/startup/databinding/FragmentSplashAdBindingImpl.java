/*
 * Implements the splash ad binding. The constructor maps the inflated layout's views into the five
 * fields and then creates two numbered callbacks, one for the banner image and one for the skip
 * container. executeBindings attaches those callbacks when the full-rebind bit is set. Each click
 * goes back through _internalCallbackOnClick to whatever clickListener is current, so replacing
 * the listener needs no rebinding of views. Access to the dirty bits synchronizes on this.
 */
package com.cylavik.startup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.view.FixImageView;
import com.cylavik.startup.BR;
import com.cylavik.startup.R;
import com.cylavik.startup.generated.callback.OnClickListener;

public class FragmentSplashAdBindingImpl extends FragmentSplashAdBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views are found by id rather than by binding tag. They go to binding index 3 (time
        // text) and index 4 (skip text), matching the casts in the private constructor.
        sViewsWithIds.put(R.id.main_banner_time_text, 3);
        sViewsWithIds.put(R.id.main_banner_skip, 4);

    }

    @Nullable
    private final View.OnClickListener skipClickListener;
    @Nullable
    private final View.OnClickListener bannerClickListener;

    /**
     * Bit 0x1 marks a changed clickListener and bit 0x2 a full invalidation. The initial -1 counts
     * everything as pending until invalidateAll replaces it.
     */
    private long dirtyFlags = -1;

    public FragmentSplashAdBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // mapBindings fills an array of 5 views. Indexes 0 to 2 are the tagged views whose tags
        // are cleared below, and indexes 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSplashAdBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0],
                (FixImageView) bindings[1],
                (TextView) bindings[4],
                (LinearLayout) bindings[2],
                (TextView) bindings[3]
        );

        // Clears the binding tags left on the layout's views, then setRootTag links the root view
        // to this binding.
        this.root.setTag(null);
        bannerImage.setTag(null);
        this.skipContainer.setTag(null);
        setRootTag(root);

        // listeners
        skipClickListener = new OnClickListener(this, 2);
        // Ids 1 (banner) and 2 (skip) are the sourceId values that _internalCallbackOnClick
        // switches on.
        bannerClickListener = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches both callbacks.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with only the full-rebind bit, which covers any earlier 0x1
            // change.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {

        this.clickListener = clickListener;
        synchronized (this) {
            // Only 0x1 is set here, and executeBindings acts on 0x2 alone, so no view is touched.
            // The new listener still takes effect because clicks read the field when they happen.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a change that arrives during
            // binding is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 0x2L) != 0) {
            this.bannerImage.setOnClickListener(bannerClickListener);
            this.skipContainer.setOnClickListener(skipClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both ids forward the clicked view to the same listener, and a click is ignored while the
        // listener is null.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.clickListener is accepted; any other id returns false and leaves state
        // unchanged.
        if (com.cylavik.startup.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
