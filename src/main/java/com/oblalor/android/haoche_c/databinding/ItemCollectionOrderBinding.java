/*
 * Binds one sort-order row, where a FilterGroupBean supplies the title and, through isDefault, the
 * title color, and a click on the row hands the item to an ItemOrderClickListener. setListener
 * sets bit 0x1, setItem sets 0x2 and invalidateAll sets 0x4; executeBindings consumes these bits
 * under the lock. No observable fields are used, so onFieldChange never asks for a rebind.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.startup.R;

public class ItemCollectionOrderBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static
    {
        viewsWithIds = new android.util.SparseIntArray();
        // Puts the divider's view id in slot 2 so mapBindings finds it, even though no expression
        // binds it.
        viewsWithIds.put(R.id.iv_divider, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView divider;
    @NonNull
    private final android.widget.LinearLayout layout;
    @NonNull
    public final android.widget.TextView titleView;
    // variables
    @Nullable
    private com.oblalor.android.network.model.MyCollectionModel.FilterGroupBean item;
    @Nullable
    private com.oblalor.android.haoche_c.ui.more.collection.ItemOrderClickListener listener;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    private long dirtyFlags = 0xffffffffffffffffL;

    public ItemCollectionOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.divider = (android.widget.ImageView) bindings[2];
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 attaches the click listener, and 0x4 is also inside mask 0x6, so a full
            // pass sets the title too.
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

    public void setListener(@Nullable com.oblalor.android.haoche_c.ui.more.collection.ItemOrderClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            // 0x1 is in no mask of executeBindings, because _internalCallbackOnClick reads the
            // listener itself.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public void setItem(@Nullable com.oblalor.android.network.model.MyCollectionModel.FilterGroupBean item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final com.oblalor.android.haoche_c.ui.more.collection.ItemOrderClickListener listener = this.listener;
        java.lang.String itemTitle = null;
        int itemIsDefault = 0;
        boolean itemIsDefaultEqual0 = false;
        com.oblalor.android.network.model.MyCollectionModel.FilterGroupBean item = this.item;
        int titleViewTextColor = 0;

        // 0x6 is true for a new item or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read item.title
                itemTitle = item.title;
                // read item.isDefault
                itemIsDefault = item.isDefault;
            }
            // A null item leaves isDefault at 0. Example: isDefault 0 gives color_252825, and any
            // other value, such as 1, gives the other resource.
            itemIsDefaultEqual0 = itemIsDefault == 0;
            if (itemIsDefaultEqual0) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            titleViewTextColor = getColorFromResource(this.titleView, itemIsDefaultEqual0 ? com.cylavik.discovery.R.color.color_252825 : 2131099733);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once per full invalidation and not per item, because the click handler
            // fetches the current item when it fires.
            this.layout.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            this.titleView.setTextColor(titleViewTextColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        com.oblalor.android.network.model.MyCollectionModel.FilterGroupBean item = this.item;
        com.oblalor.android.haoche_c.ui.more.collection.ItemOrderClickListener listener = this.listener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onItemClick(item);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false when the id is neither listener nor item.
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.listener == variableId) {
            setListener((com.oblalor.android.haoche_c.ui.more.collection.ItemOrderClickListener) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.item == variableId) {
            setItem((com.oblalor.android.network.model.MyCollectionModel.FilterGroupBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
