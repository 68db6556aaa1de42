/*
 * Fills a title bar from a title string and routes clicks on its left and right icons to one click
 * listener. setTitle sets bit 0x1 and setClickListener bit 0x2, each requesting a rebind, and
 * invalidateAll sets 0x4. executeBindings sets the title through TitleNameBindingAdapter when the
 * title or a full refresh is pending. It attaches the two fixed icon callbacks only on a full
 * refresh. Those callbacks carry source ids 1 and 2 and look up the current listener when clicked.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.binding.TitleNameBindingAdapter;
import com.cylavik.framework.core.views.SuperTitleBar;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class MineBuyListTitlebarLayoutBindingImpl extends MineBuyListTitlebarLayoutBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only super_title_bar_custom is looked up by id, at slot 5, and becomes containerLayout.
        sViewsWithIds.put(R.id.super_title_bar_custom, 5);
    }

    @NonNull
    private final SuperTitleBar titleBar;
    @NonNull
    private final LinearLayout bodyLayout;
    @Nullable
    private final View.OnClickListener rightClickListener;
    @Nullable
    private final View.OnClickListener leftClickListener;
    private long dirtyFlags = -1;

    public MineBuyListTitlebarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MineBuyListTitlebarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the title text, 2 the left icon and 4 the right icon.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[4], (android.widget.RelativeLayout) bindings[5]);
        this.titleView.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        // Slots 0 and 1 are the root title bar and an inner layout, both held only in this class.
        this.titleBar = (com.cylavik.framework.core.views.SuperTitleBar) bindings[0];
        this.titleBar.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        setRootTag(root);
        // Source id 2 belongs to the right icon and 1 to the left; _internalCallbackOnClick
        // switches on these ids.
        rightClickListener = new com.cylavik.mine.generated.callback.OnClickListener(this, 2);
        leftClickListener = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // 0x1 lies inside mask 0x5, so the next pass sets the title text again.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // 0x2 matches no check in executeBindings; the icon callbacks read the listener at
            // click time, so the change applies on the next click without rebinding.
            dirtyFlags |= 0x2L;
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
        synchronized (this) {
            // Copies and clears the bits in one locked step, so setter calls made during the pass
            // trigger another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // A null title is passed through unchanged; what then shows is decided by
        // TitleNameBindingAdapter.
        if ((dirtyFlags & 0x5L) != 0) {
            TitleNameBindingAdapter.setTitleName(this.titleView, title);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The fixed callbacks go on the icons, not clickListener itself, so with a null
            // listener the icons still take clicks but nothing happens.
            this.leftIcon.setOnClickListener(leftClickListener);
            this.rightIcon.setOnClickListener(rightClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull1 = false;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull2 = false;
        // clickListener
        android.view.View.OnClickListener clickListener1 = this.clickListener;


        // Both branches forward the clicked view to the same listener, so the listener tells left
        // from right by that view; an id other than 1 or 2 is ignored.
        switch (sourceId) {
            case 2: {
                clickListenerJavaLangObjectNull2 = (clickListener1) != (null);
                if (clickListenerJavaLangObjectNull2) {


                    clickListener1.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                clickListenerJavaLangObjectNull1 = (clickListener1) != (null);
                if (clickListenerJavaLangObjectNull1) {


                    clickListener1.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
