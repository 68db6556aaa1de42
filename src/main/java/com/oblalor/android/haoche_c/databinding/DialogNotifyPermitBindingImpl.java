/*
 * Implements the notification-permission dialog binding: three strings go to the title,
 * description and message texts, a single listener serves both the confirm and close buttons, and
 * four included item layouts are carried along. Setters mark one bit each in mDirtyFlags and
 * request a rebind. executeBindings applies only the marked texts and then lets each item binding
 * apply its own pending work. invalidateAll, hasPendingBindings and setLifecycleOwner each forward
 * to all four items so the whole tree refreshes and observes together.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;

public class DialogNotifyPermitBindingImpl extends DialogNotifyPermitBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 14 slots. The four item_notify_permit includes sit in itemContainer (slot 3)
        // and take slots 7 to 10, in order selectItem1 to selectItem4.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(3, 
            new String[] {"item_notify_permit", "item_notify_permit", "item_notify_permit", "item_notify_permit"},
            new int[] {7, 8, 9, 10},
            new int[] {R.layout.item_notify_permit, R.layout.item_notify_permit,
                R.layout.item_notify_permit, R.layout.item_notify_permit});
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 13 are found by view id, not by a binding tag.
        sViewsWithIds.put(R.id.layout_dialog_body, 11);
        sViewsWithIds.put(R.id.tv_set_msg_times, 12);
        sViewsWithIds.put(R.id.open_push, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * rootLayout (slot 0) and this container (slot 3, which holds the four includes) are not
     * exposed; they are kept so their binding tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout itemContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Two callbacks with source ids 1 and 2 let onItemClick tell confirm clicks from close clicks,
     * though both end at mClickListener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogNotifyPermitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogNotifyPermitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title, description and message texts come from slots 2, 4 and 1, and the close and
        // confirm buttons from slots 6 and 5.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding) bindings[7]
            , (com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding) bindings[8]
            , (com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding) bindings[9]
            , (com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags mapBindings used to find each tagged view; the views in slots 11
        // to 13 were found by id and are not touched here.
        this.closeButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemContainer = (android.widget.LinearLayout) bindings[3];
        this.itemContainer.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs after the field initializer, so it replaces the all-ones start value with the
        // initial-bindings bit 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is part of every text mask (0x180, 0x140, 0x110), so a full
                // invalidation rewrites all three texts and reattaches both callbacks.
                mDirtyFlags = 0x100L;
        }
        // Each item is invalidated too, because otherwise a full refresh would leave their views
        // with old values.
        selectItem1.invalidateAll();
        selectItem2.invalidateAll();
        selectItem3.invalidateAll();
        selectItem4.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first item with pending work; the order of the checks does not change the
        // result.
        if (selectItem1.hasPendingBindings()) {
            return true;
        }
        if (selectItem2.hasPendingBindings()) {
            return true;
        }
        if (selectItem3.hasPendingBindings()) {
            return true;
        }
        if (selectItem4.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, and a value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.content == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.description == variableId) {
            setTip((java.lang.String) variable);
        }
        else if (BR.dialogTitle == variableId) {
            // This layout's title variable is BR.dialogTitle, not BR.title.
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x10, combined with the initial bit in mask 0x110, refreshes only messageView.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setTip(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // The change is announced as BR.dialogTitle, matching the id that setVariable accepts for
        // this setter.
        notifyPropertyChanged(BR.dialogTitle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to each item so every item observes with the same lifecycle owner as this
        // binding.
        selectItem1.setLifecycleOwner(lifecycleOwner);
        selectItem2.setLifecycleOwner(lifecycleOwner);
        selectItem3.setLifecycleOwner(lifecycleOwner);
        selectItem4.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids 0 to 3 map to selectItem1 to selectItem4. Each item sets its flag only on a whole-binding
     * change (BR._all).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemOne((com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding) object, fieldId);
            case 1 :
                return onChangeItemTwo((com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding) object, fieldId);
            case 2 :
                return onChangeItemThree((com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding) object, fieldId);
            case 3 :
                return onChangeItemFour((com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemOne(com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding ItemOne, int fieldId) {
        // Only a change to the whole item binding marks its bit and returns true; a change to a
        // single field of the item is ignored here.
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemTwo(com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding ItemTwo, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemThree(com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding ItemThree, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemFour(com.oblalor.android.haoche_c.databinding.ItemNotifyPermitBinding ItemFour, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter that runs during this pass marks work
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String message = mMessage;
        java.lang.String description = mDescription;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String title = mTitle;

        // Both callbacks are fixed wrappers that read mClickListener at click time, so they are
        // attached only on the initial pass and setClickListener (bit 0x20) needs no view update.
        if ((dirtyFlags & 0x100L) != 0) {
            this.closeButton.setOnClickListener(mCallback2);
            this.confirmButton.setOnClickListener(mCallback1);
        }
        // Worked case: setTip alone gives dirtyFlags 0x40; 0x40 & 0x180 and 0x40 & 0x110 are zero
        // while 0x40 & 0x140 is not, so only descriptionView changes.
        if ((dirtyFlags & 0x180L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
        }
        // Runs after this binding's own views so each item applies its pending changes in the same
        // pass.
        executeBindingsOn(selectItem1);
        executeBindingsOn(selectItem2);
        executeBindingsOn(selectItem3);
        executeBindingsOn(selectItem4);
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // Id 1 comes from the confirm button and id 2 from the close button; both pass the clicked
        // view on, so a shared listener has to tell them apart by that view.
        switch(sourceId) {
        case 1: {
            android.view.View.OnClickListener clickListener = mClickListener;
            boolean hasClickListener = false;
            hasClickListener = (clickListener) != (null);
            // A null listener makes either click a no-op.
            if (hasClickListener) {
                clickListener.onClick(view);
            }
            break;
        }
        case 2: {
            android.view.View.OnClickListener clickListener = mClickListener;
            boolean hasClickListener = false;
            hasClickListener = (clickListener) != (null);
            if (hasClickListener) {
                clickListener.onClick(view);
            }
            break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectItem1
        flag 1 (0x2L): selectItem2
        flag 2 (0x4L): selectItem3
        flag 3 (0x8L): selectItem4
        flag 4 (0x10L): message
        flag 5 (0x20L): clickListener
        flag 6 (0x40L): description
        flag 7 (0x80L): title
        flag 8 (0x100L): initial bindings
    flag mapping end*/
}
