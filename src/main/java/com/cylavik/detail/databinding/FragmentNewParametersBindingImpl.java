/*
 * Concrete binding that fills two button labels and routes clicks on both buttons to one shared
 * listener, with the included title bar bound alongside. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings takes and clears the bits, then sets only the
 * texts whose masks match, and installs the click callbacks only on a full invalidate. The title
 * bar's bindings always run last. The two callbacks read clickListener at click time, so replacing
 * the listener needs no rebinding of the views.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding;
import com.cylavik.detail.BR;

public class FragmentNewParametersBindingImpl extends FragmentNewParametersBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Six slots. The root (0) includes the title bar layout at slot 3, using that layout's id
        // from the module that owns it. The tab layout and recycler view are found by id at slots
        // 4 and 5, and slots 1 and 2 are the tagged buttons.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[] {"buy_list_titlebar_layout"},
                new int[] { 3},
                new int[] { R.layout.buy_list_titlebar_layout});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.cylavik.detail.R.id.layout_tab, 4);
        viewsWithIds.put(com.cylavik.detail.R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener leftClickListener;
    @Nullable
    private final android.view.View.OnClickListener rightClickListener;

    public FragmentNewParametersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private FragmentNewParametersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the title bar, with local id 0. Slot 2 is passed as leftButton and
        // slot 1 as rightButton.
        super(bindingComponent, root, 1
            , (android.support.design.widget.TabLayout) bindings[4]
            , (com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        setRootTag(root);
        // listeners
        leftClickListener = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        rightClickListener = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setRightText(@Nullable String rightText) {
        this.rightText = rightText;
        synchronized(this) {
            // Dirty bit layout: 0x4 for rightText, 0x2 for leftText, 0x8 for clickListener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rightText);
        super.requestRebind();
    }

    @Override
    public void setLeftText(@Nullable String leftText) {
        this.leftText = leftText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.leftText);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int __sourceId, View callbackArg_0) {
        // Both cases take a local copy of clickListener, skip a null value and forward the clicked
        // view. Because the branches are identical, the callback a button holds does not change
        // what runs.
        switch(__sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // State Listeners
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(BuyListTitlebarLayoutBinding Titlebar, int fieldId) {
        if (fieldId == com.cylavik.detail.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and reset atomically. A change made during this pass sets fresh
            // bits and another rebind is requested.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // leftText
        java.lang.String leftText = this.leftText;
        // rightText
        java.lang.String rightText = this.rightText;

        // Only the all bit (0x10) installs the callbacks. setClickListener's 0x8 matches no mask
        // here. For example, setLeftText alone leaves the bits at 0x2: only the left text is set,
        // because 0x2 & 0x14 and 0x2 & 0x10 are both 0.
        if ((dirtyFlags & 0x10L) != 0) {
            this.leftButton.setOnClickListener(rightClickListener);
            this.rightButton.setOnClickListener(leftClickListener);
        }
        // The mask 0x14 is rightText or all. This text goes on rightButton.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightButton, rightText);
        }
        // The mask 0x12 is leftText or all. This text goes on leftButton.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftButton, leftText);
        }
        // Runs on every pass, whatever the bits. The title bar's own bit 0x1 is not tested, but
        // its bindings still execute here.
        executeBindingsOn(titlebar);
    }
    // dirty flags: 0x1 titlebar, 0x2 leftText, 0x4 rightText, 0x8 clickListener, 0x10 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included title bar also counts as pending here.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full invalidate sets only 0x10. Each mask above includes 0x10, so every text and
            // both listeners are refreshed and the title bar is invalidated too.
            mDirtyFlags = 0x10L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.rightText == variableId) {
            setRightText((String) variable);
        }
        else if (BR.leftText == variableId) {
            setLeftText((String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            // Any other id is not a variable of this layout, so false is returned and nothing
            // changes.
            variableSet = false;
        }
            return variableSet;
    }
}
