/*
 * Concrete binding for the message group screen. It maps the layout's views into an 11-slot array,
 * hands them to the parent constructor, and tracks dirty bits for the two included bindings. No
 * expression here reads a variable, so executeBindings only clears its own flags and runs the
 * title and error bindings. Invalidation, pending-binding checks and the lifecycle owner are all
 * forwarded to those two children so they stay in step with the screen.
 */
package com.cylavik.message.databinding;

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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.view.FixSmartRefreshLayout;
import com.oblalor.android.view.notification_action.NotificationActionView;
import com.cylavik.framework.core.views.GzLoadingView;
import com.cylavik.message.BR;
import com.cylavik.message.R;

public class ActivityMsgGroupLayoutBindingImpl extends ActivityMsgGroupLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootView;

    static {
        // Slot 0 is the root, the includes take slots 1 (title) and 2 (error), and sViewsWithIds
        // fills slots 3 to 10. The 11 here must therefore match mapBindings and every bindings[]
        // index in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"message_title_layout", "error_layout"},
                new int[]{1, 2}, new int[]{R.layout.message_title_layout, com.oblalor.android.haoche_c.R.layout.error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.bl_refresh, 5);
        sViewsWithIds.put(R.id.msg_group_view, 6);
        sViewsWithIds.put(R.id.ll_no_data, 7);
        sViewsWithIds.put(R.id.iv_load_failed, 8);
        sViewsWithIds.put(R.id.tv_no_data_one, 9);
        sViewsWithIds.put(R.id.notificationActionView, 10);
    }

    public ActivityMsgGroupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityMsgGroupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves observed fields 0 and 1 for the error and title bindings,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2,
                (FixSmartRefreshLayout) bindings[5], (LinearLayout) bindings[4],
                (ErrorLayoutBinding) bindings[2], (ImageView) bindings[8], (LinearLayout) bindings[7],
                (GzLoadingView) bindings[3], (RecyclerView) bindings[6],
                (NotificationActionView) bindings[10],
                (MessageTitleLayoutBinding) bindings[1], (TextView) bindings[9]);
        // Starts with every bit set; invalidateAll below replaces it with the invalidate-all bit.
        this.mDirtyFlags = -1;
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // Tags the root with this binding, and invalidateAll then queues the first bind pass.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the invalidate-all flag, above bit 1 (error layout) and bit 2 (title
            // layout).
            this.mDirtyFlags = 8;
        }
        this.titleLayout.invalidateAll();
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or either child has changes not yet executed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the id BR.onClickListener is accepted and routed to setClickListener; any other id
        // returns false.
        if (BR.onClickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Stores the listener without setting a dirty bit or requesting a rebind, since
        // executeBindings reads nothing from it.
        this.mClickListener = clickListener;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleLayout.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onErrorLayoutChanged((ErrorLayoutBinding) object, fieldId);
            case 1:
                return onTitleLayoutChanged((MessageTitleLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onErrorLayoutChanged(ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the error include dirty, setting bit 1; other
        // field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleLayoutChanged(MessageTitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are cleared under the lock, so a change arriving during this pass schedules a
            // new one; the children are executed on every pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleLayout);
        executeBindingsOn(this.errorLayout);
    }
}
