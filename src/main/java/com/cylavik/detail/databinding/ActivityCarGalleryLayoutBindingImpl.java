/*
 * Binds a gallery screen layout made of a root linear layout, a recycler view, a bottom bar, an
 * included title bar binding and two text buttons, tvPrev and tvNext. Construction maps the view
 * tree into a six-slot array, stores the views, creates two click listeners with ids 1 and 2, and
 * calls invalidateAll, which schedules executeBindings. Both buttons forward clicks to whatever
 * clickListener holds at click time. Every binding pass also runs the title bar's own bindings.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding;
import com.cylavik.detail.BR;

public class ActivityCarGalleryLayoutBindingImpl extends ActivityCarGalleryLayoutBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size matches the six binding slots given to mapBindings: 0 is the root, 1 and 2 are
        // the text buttons, 3 is the included title bar, and 4 and 5 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"buy_list_titlebar_layout"},
            new int[] {3},
            new int[] { R.layout.buy_list_titlebar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylavik.detail.R.id.recyclerView, 4);
        sViewsWithIds.put(com.cylavik.detail.R.id.ll_car_bottom, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    // pending rebind bits: 1 = titlebar changed, 2 = click handler set, 4 = rebind everything
    private long dirtyFlags = -1L;

    public ActivityCarGalleryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCarGalleryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the title bar is that field, and it reaches
        // onFieldChange as local id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (BuyListTitlebarLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPrev.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        secondClickListener = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the initial -1 with just bit 4, the only
                // bit executeBindings tests, so the next pass attaches the button listeners.
                dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitlebarChange((BuyListTitlebarLayoutBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onTitlebarChange(BuyListTitlebarLayoutBinding Titlebar, int fieldId) {
        // Only a whole-object change of the title bar sets bit 1 and asks for a rebind; any other
        // field id returns false, so no rebind is requested here.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickListener = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setter that runs during the pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvPrev.setOnClickListener(firstClickListener);
            this.tvNext.setOnClickListener(secondClickListener);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // Reading the field once into a local keeps the null check and the call on the same
        // reference, even if setClickListener runs concurrently.
        android.view.View.OnClickListener clickHandler = this.clickListener;
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);



        // Both ids forward the clicked view to the same handler, so the handler must tell tvPrev
        // from tvNext by that view; with no handler set, the click is dropped.
        switch(sourceId) {
            case 1: {
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
