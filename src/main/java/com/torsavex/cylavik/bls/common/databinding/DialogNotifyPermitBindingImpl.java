/*
 * Concrete binding that maps the inflated dialog tree into 14 slots, fills the base fields from
 * fixed slot indexes, and tracks pending work in the bit mask mDirtyFlags. Each setter ORs in its
 * bit, notifies and requests a rebind. executeBindings takes and clears the mask under a lock and
 * updates only the text views whose bits are set; bit 256, set by invalidateAll, also wires the
 * click listeners. Each pass then runs the four included bindings. Clicks on the close button and
 * the open-push layout arrive with source ids 2 and 1 and are forwarded to the same
 * onClickListener.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torsavex.cylavik.bls.common.BR;
import com.torsavex.cylavik.bls.common.R;
import com.torsavex.cylavik.bls.common.generated.callback.OnClickListener;

public class DialogNotifyPermitBindingImpl extends DialogNotifyPermitBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The tree has 14 binding slots. The setIncludes call records that the view in slot 3
        // holds four item_notify_permit includes in slots 7-10, and views that have ids but no
        // expressions get slots 11-13 through sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        String[] includeLayoutNames = new String[]{"item_notify_permit", "item_notify_permit", "item_notify_permit", "item_notify_permit"};
        int[] includeIndexes = new int[]{7, 8, 9, 10};
        int[] includeLayoutIds = new int[]{R.layout.item_notify_permit, R.layout.item_notify_permit, R.layout.item_notify_permit, R.layout.item_notify_permit};

        sIncludes.setIncludes(3, includeLayoutNames, includeIndexes, includeLayoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_dialog_body, 11);
        sViewsWithIds.put(R.id.tv_set_msg_times, 12);
        sViewsWithIds.put(R.id.open_push, 13);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener openPushClickListener;
    private long mDirtyFlags;

    public DialogNotifyPermitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 14-slot array that the private
        // constructor consumes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogNotifyPermitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count, matching the include ids 0-3 in onFieldChange; each cast
        // relies on the slot order fixed in the static block.
        super(bindingComponent, root, 4,
                (ImageView) bindings[6],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[5],
                (TextView) bindings[13],
                (ItemNotifyPermitBinding) bindings[7],
                (ItemNotifyPermitBinding) bindings[8],
                (ItemNotifyPermitBinding) bindings[9],
                (ItemNotifyPermitBinding) bindings[10],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[12],
                (TextView) bindings[1]);
        // -1L marks everything dirty, but invalidateAll at the end of the constructor replaces it
        // with 256.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.btnCloseDialog.setTag(null);
        this.layoutOpenPush.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        // Registers each include as a child binding of this one.
        this.setContainedBinding(this.selectItem1);
        this.setContainedBinding(this.selectItem2);
        this.setContainedBinding(this.selectItem3);
        this.setContainedBinding(this.selectItem4);
        this.tvDesc1.setTag(null);
        this.tvDesc2.setTag(null);
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        // The source ids, 2 for the close button and 1 for the open-push layout, let
        // _internalCallbackOnClick tell the two wrappers apart.
        this.closeClickListener = new OnClickListener(this, 2);
        this.openPushClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Bits 1, 2, 4 and 8 mark selectItem4 down to selectItem1, and only a BR._all change sets
     * them. executeBindings never tests them because it runs every include on each pass.
     */
    private boolean onChangeSelectItem4(ItemNotifyPermitBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSelectItem3(ItemNotifyPermitBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSelectItem2(ItemNotifyPermitBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSelectItem1(ItemNotifyPermitBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both cases read onClickListener at click time, so a listener set after binding still
        // receives clicks without a rebind, and a null one turns the click into a no-op. The
        // listener must use the View argument to tell close from open-push.
        boolean hasListener = false;
        View.OnClickListener listener;
        switch (sourceId) {
            case 1:
                listener = this.onClickListener;
                hasListener = listener != null;
                if (hasListener) {
                    listener.onClick(view);
                }
                break;
            case 2:
                listener = this.onClickListener;
                hasListener = listener != null;
                if (hasListener) {
                    listener.onClick(view);
                }
                break;
            default:
        }
    }

    @Override
    public void setDesc1(@Nullable String desc1) {
        this.desc1 = desc1;
        synchronized (this) {
            // Bit 128 belongs to desc1; the other setters use 64 for desc2, 32 for the listener
            // and 16 for the title.
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(BR.desc1);
        // tvDesc1 changes on a later executeBindings, not inside this call.
        super.requestRebind();
    }

    @Override
    public void setDesc2(@Nullable String desc2) {
        this.desc2 = desc2;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(BR.desc2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String titleValue;
        String desc2Value;
        String desc1Value;
        // Reading and zeroing the mask under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        titleValue = this.title;
        desc2Value = this.desc2;
        desc1Value = this.desc1;
        // Each mask is the field's bit plus 256: 272 = 256|16, 320 = 256|64 and 384 = 256|128. For
        // example, after only setDesc2 the mask is 64, so desc2Dirty is 64 and tvDesc2 updates,
        // while 272&64 and 384&64 are 0 and the other texts are left alone.
        long titleDirty = 272L & dirtyFlags;
        long desc2Dirty = 320L & dirtyFlags;
        long desc1Dirty = 384L & dirtyFlags;
        // Listeners are attached only on a full invalidate. Bit 32 from setOnClickListener is
        // never tested, because the wrappers read the variable at click time.
        if ((dirtyFlags & 256L) != 0L) {
            this.btnCloseDialog.setOnClickListener(this.closeClickListener);
            this.layoutOpenPush.setOnClickListener(this.openPushClickListener);
        }

        if (desc1Dirty != 0L) {
            TextViewBindingAdapter.setText(this.tvDesc1, desc1Value);
        }

        if (desc2Dirty != 0L) {
            TextViewBindingAdapter.setText(this.tvDesc2, desc2Value);
        }

        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, titleValue);
        }

        // Includes are run on every pass, whatever the include bits in the mask are.
        executeBindingsOn(this.selectItem1);
        executeBindingsOn(this.selectItem2);
        executeBindingsOn(this.selectItem3);
        executeBindingsOn(this.selectItem4);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this mask is non-zero or if any include reports pending
        // bindings; the checks stop at the first true.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.selectItem1.hasPendingBindings()) {
            return true;
        } else if (this.selectItem2.hasPendingBindings()) {
            return true;
        } else if (this.selectItem3.hasPendingBindings()) {
            return true;
        } else {
            return this.selectItem4.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier bits are dropped. Because 256 is part
            // of every text mask, the next pass refreshes all three texts and rewires both
            // listeners.
            this.mDirtyFlags = 256L;
        }

        this.selectItem1.invalidateAll();
        this.selectItem2.invalidateAll();
        this.selectItem3.invalidateAll();
        this.selectItem4.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0-3 correspond to selectItem1 through selectItem4.
        switch (localFieldId) {
            case 3:
                return this.onChangeSelectItem4((ItemNotifyPermitBinding) object, fieldId);
            case 2:
                return this.onChangeSelectItem3((ItemNotifyPermitBinding) object, fieldId);
            case 1:
                return this.onChangeSelectItem2((ItemNotifyPermitBinding) object, fieldId);
            case 0:
                return this.onChangeSelectItem1((ItemNotifyPermitBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed down to every include as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.selectItem1.setLifecycleOwner(lifecycleOwner);
        this.selectItem2.setLifecycleOwner(lifecycleOwner);
        this.selectItem3.setLifecycleOwner(lifecycleOwner);
        this.selectItem4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean handled = true;
        if (BR.title == variableId) {
            this.setTitle((String) variable);
        } else if (BR.onClickListener == variableId) {
            this.setOnClickListener((View.OnClickListener) variable);
        } else if (BR.desc2 == variableId) {
            this.setDesc2((String) variable);
        } else if (BR.desc1 == variableId) {
            this.setDesc1((String) variable);
        } else {
            handled = false;
        }

        return handled;
    }
}
