/*
 * Concrete binding for the red-packet dialog: setters store a value and mark a dirty bit, and
 * executeBindings later copies and clears the bits under the lock and writes only the affected
 * targets. The amount goes into amountText. The dialog and title are handed to an included close
 * bar, whose own bindings are executed at the end of each pass.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.dialog.MarketingCampaignDialog;

public class DialogGetRedPacketBindingImpl extends DialogGetRedPacketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The content layout at slot 1 holds the dialog_top_close include at slot 4 of the 6-slot
        // array. loading_layout and content_tv are found by id at slots 3 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"dialog_top_close"}, new int[]{4}, new int[]{R.layout.dialog_top_close});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 3);
        sViewsWithIds.put(R.id.content_tv, 5);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private final DialogTopCloseBinding topCloseBinding;
    /**
     * Bits: 1 dialog, 2 amountValue, 4 title, 8 full invalidation. Each mask below is one variable
     * bit plus 8.
     */
    private long dirtyFlags = -1L;

    public DialogGetRedPacketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogGetRedPacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[5]
                , (View) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.topCloseBinding = (DialogTopCloseBinding) bindings[4];
        setContainedBinding(this.topCloseBinding);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a bit set by a concurrent setter for the next
        // pass rather than losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MarketingCampaignDialog dialog = this.dialog;
        java.lang.String amountValue = this.amountValue;
        java.lang.String title = this.title;

        // Example: after setTitle alone the flags are 4, so masks 9 and 10 fail and only the title
        // is passed to the close bar. After invalidateAll (8), all three blocks run.
        if ((dirtyFlags & 9) != 0) {
            this.topCloseBinding.setMarketingDialog(dialog);
        }
        if ((dirtyFlags & 12) != 0) {
            this.topCloseBinding.setText(title);
        }
        if ((dirtyFlags & 10) != 0) {

            TextViewBindingAdapter.setText(this.amountText, amountValue);
        }
        ViewDataBinding.executeBindingsOn(this.topCloseBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topCloseBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone suffices because every mask includes it. The included close bar is
            // invalidated too, and then a rebind is requested.
            dirtyFlags = 8;
        }
        topCloseBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // There are no observable fields (local field count 0), so a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    public void setDialog(@Nullable MarketingCampaignDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setAmountValue(@Nullable java.lang.String amountValue) {
        // Each setter stores its value, sets its own bit, notifies the BR property it names and
        // schedules a rebind.
        this.amountValue = amountValue;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((MarketingCampaignDialog) variable);
        }
        else if (BR.amountValue == variableId) {
            setAmountValue((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
