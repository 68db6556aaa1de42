/*
 * Binds three variables (a dialog, a description and a title) of a dialog layout to its views and
 * to an included top-close layout binding. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes a snapshot
 * of those bits, clears them and pushes only the changed values: the dialog and the title go to
 * the included binding, and the description goes to actionText. invalidateAll marks both this
 * binding and the included one fully dirty, and hasPendingBindings reports pending work from
 * either.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.dialog.MarketingCampaignDialog;

public class DialogGetSeckillBindingImpl extends DialogGetSeckillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The mapped bindings array has five slots. The include rule for the root (index 0) puts
        // the dialog_top_close binding into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"dialog_top_close"}, new int[]{2}, new int[]{R.layout.dialog_top_close});
        sViewsWithIds = new SparseIntArray();
        // Views found only by id fill slots 3 and 4. The constructor casts both slots to TextView,
        // so these ids must name TextViews in the layout.
        sViewsWithIds.put(R.id.number_tv, 3);
        sViewsWithIds.put(R.id.content_tv, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final DialogTopCloseBinding mboundView02;

    public DialogGetSeckillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogGetSeckillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local field observers matches onFieldChange, which always returns false. The
        // three TextViews handed to the base come from slots 4, 3 and 1, in that order.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView02 = (DialogTopCloseBinding) bindings[2];
        // Registers the included binding as a child of this one, so it takes part in this
        // binding's lifecycle.
        this.setContainedBinding(this.mboundView02);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once a bound view has been captured, its locating tag is cleared.
        this.mboundView0.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, so the first binding pass pushes all
        // current values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 3 (0x8) is part of every mask tested in
                // executeBindings (0x9, 0xc and 0xa), so this value alone rebinds all three
                // values.
                mDirtyFlags = 0x8L;
        }
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's own unsent work also counts as pending for this binding.
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable MarketingCampaignDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0 marks the dialog. The bit is set under the same lock that executeBindings uses
            // to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset inside one synchronized block. A setter that runs while
        // binding is in progress then sets a fresh bit for the next pass, and its change is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarketingCampaignDialog Dialog = mDialog;
        String Description = mDescription;
        String Title = mTitle;

        // The mask 0x9 means the dialog bit or the invalidate-all bit. For example, after only
        // setTitle, dirtyFlags is 0x4, so only the 0xc test below passes.
        if ((dirtyFlags & 0x9L) != 0) {
                this.mboundView02.setMarketingDialog(Dialog);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                this.mboundView02.setText(Title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.actionText, Description);
        }
        // Runs the included binding's pending work in the same pass, so its views update together
        // with this layout.
        ViewDataBinding.executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): description
        flag 2 (0x4L): title
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on BR ids. For any other id the method returns false, so the caller can tell
        // that the variable does not belong to this layout.
        if (BR.dialog == variableId) {
            setDialog((MarketingCampaignDialog) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
