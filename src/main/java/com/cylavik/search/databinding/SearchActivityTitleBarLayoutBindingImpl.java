/*
 * Binds the search title bar so that clicks on the search container and on the cancel text both
 * reach a single replaceable View.OnClickListener. Two fixed callback objects carry source ids 1
 * and 2 and forward to _internalCallbackOnClick, which reads the current clickListener at click
 * time. Because of that, setClickListener only stores the listener, and the callbacks are attached
 * to the views once, when a full invalidation runs.
 */
package com.cylavik.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.framework.core.views.ClearEditText;
import com.cylavik.framework.core.views.SuperTitleBar;
import com.cylavik.search.BR;
import com.cylavik.search.R;

public class SearchActivityTitleBarLayoutBindingImpl extends SearchActivityTitleBarLayoutBinding implements com.cylavik.search.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;

    // general maps
    static {

        // The title bar container, back button and edit text are found by id into slots 3 to 5;
        // slots 0 to 2 are the root title bar, search container and cancel text.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.native_title_bar_layout, 3);
        viewIdMap.put(R.id.iv_search_back, 4);
        viewIdMap.put(R.id.edit_text, 5);
    }


    // views
    @NonNull
    private final SuperTitleBar titleBar;

    /**
     * Bit 0x1 marks a new click listener and 0x2 a full invalidation.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.view.View.OnClickListener backClickListener;
    @NonNull
    private final android.view.View.OnClickListener searchClickListener;



    public SearchActivityTitleBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));    }

    private SearchActivityTitleBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ClearEditText) bindings[5], (ImageView) bindings[4]
                , (LinearLayout) bindings[1], (LinearLayout) bindings[3]
                , (TextView) bindings[2]
        );
        this.searchContainer.setTag(null);
        this.titleBar = (SuperTitleBar) bindings[0];
        this.titleBar.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new com.cylavik.search.generated.callback.OnClickListener(this, 1);
        searchClickListener = new com.cylavik.search.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only this bit attaches the callbacks, so they are set on the views once per full
            // invalidation rather than on each listener change.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // A listener change alone (0x1) skips this block; the callbacks already in place pick up
        // the new listener on the next click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.searchContainer.setOnClickListener(this.backClickListener);
            this.cancelText.setOnClickListener(this.searchClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids call the same listener with the clicked view, so the listener must tell
        // the views apart by its view argument.
        if (sourceId == 1 || sourceId == 2) {
            // localize variables for thread safety
            // clickListener
            android.view.View.OnClickListener clickListener = this.clickListener;
            // clickListener != null
            boolean clickListenerJavaLangObjectNull = false;



            clickListenerJavaLangObjectNull = (clickListener) != (null);
            // With no listener set, clicks are ignored.
            if (clickListenerJavaLangObjectNull) {
                clickListener.onClick(callbackArg_0);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never mark this binding dirty.
        return false;
    }
}
