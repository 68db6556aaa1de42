/*
 * Maps the message group row's views into a seven-slot array and hands them to
 * ItemMsgGroupLayoutBinding, whose fields hold the group model and click listener. Both setters
 * only store their value: they set no dirty bit and request no rebind. executeBindings reads
 * neither field, so no view here changes when they are set.
 */
package com.cylavik.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.message.BR;
import com.cylavik.message.R;
import com.cylavik.message.model.PackMessageGroupModel;

public class ItemMsgGroupLayoutBindingImpl extends ItemMsgGroupLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers from these ids are the bindings[] indices the constructor reads; slot 0
        // is the root LinearLayout.
        sViewsWithIds.put(R.id.iv_group_icon, 1);
        sViewsWithIds.put(R.id.tv_unread_count, 2);
        sViewsWithIds.put(R.id.tv_group_name, 3);
        sViewsWithIds.put(R.id.tv_group_content, 4);
        sViewsWithIds.put(R.id.tv_group_time, 5);
        sViewsWithIds.put(R.id.role_view, 6);
    }

    public ItemMsgGroupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemMsgGroupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order (1, 4, 3, 5, 2, 6).
        // Renumbering the ids above therefore means updating these casts too. role_view is cast to
        // a TextView.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[6]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll sets only bit 4, and nothing else in this class sets a bit; it keeps
            // hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts the groupModel and clickListener variables; any other id returns false.
        if (BR.groupModel == variableId) {
            setGroupModel((PackMessageGroupModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGroupModel(@Nullable PackMessageGroupModel groupModel) {
        this.mGroupModel = groupModel;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

}
