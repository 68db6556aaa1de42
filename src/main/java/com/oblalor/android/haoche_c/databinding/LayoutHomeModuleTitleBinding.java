/*
 * Binds a home-page module header from one BaseModuleItem: a title, an optional icon and a "more"
 * text, with taps on the more text passed on to a click listener the caller supplies. setItem and
 * setClickListener store their value, set a bit in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes the item's fields
 * into the views. The click listener is looked up only when a tap arrives through the fixed
 * internal callback, so the caller can replace it without the views being touched again.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.home.BaseModuleItem;

public class LayoutHomeModuleTitleBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIdMap = new SparseIntArray();
    @NonNull
    public final SimpleDraweeView icon;
    @NonNull
    public final LinearLayout moduleTitle;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView titleText;
    /**
     * Bit 0x1 means the listener changed, 0x2 means the item changed and 0x4 means every view must
     * be rebound; it is read and written only under the lock on this object.
     */
    private long dirtyFlags;
    @Nullable
    private final View.OnClickListener moreClickListener;
    @NonNull
    private final FrameLayout iconContainer;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private BaseModuleItem item;

    static {

        viewsIdMap.put(R.id.ll_module_title, 4);
    }

    public LayoutHomeModuleTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Five slots: the root container at 0, the icon at 1, the title at 2, the more text at 3
        // and the id-mapped row at 4; the setTag(null) calls that follow clear the layout tags on
        // the bound views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsIdMap);
        this.moduleTitle = (LinearLayout) bindings[4];
        this.iconContainer = (FrameLayout) bindings[0];
        (this.iconContainer).setTag((Object) null);
        this.icon = (SimpleDraweeView) bindings[1];
        (this.icon).setTag((Object) null);
        this.moreText = (TextView) bindings[3];
        (this.moreText).setTag((Object) null);
        this.titleText = (TextView) bindings[2];
        (this.titleText).setTag((Object) null);
        this.setRootTag(root);
        this.moreClickListener = new OnClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings fills every view and attaches the more-text
        // listener, even if no variable is ever set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because bit 0x4 alone already makes executeBindings
            // refresh everything.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x1 on its own changes no view in executeBindings, because the listener is read
            // at click time rather than bound into a view.
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(74);
        super.requestRebind();
    }

    public void setItem(@Nullable BaseModuleItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = this.clickListener;
        final BaseModuleItem item = this.item;
        String moreName = null;
        BaseModuleItem.More more = null;
        boolean isIconShow = false;
        String icon = null;
        String name = null;
        int iconVisibility = 0;
        // Mask 0x6 matches an item change (0x2) or a full rebind (0x4); for example, a flags value
        // of just 0x1 skips this block and leaves the views as they are.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            if (item != null) {
                more = item.more;
                icon = item.icon;
                name = item.name;
            }
            if (more != null) {
                moreName = more.name;
            }
            // A null or empty icon gives isIconShow false and iconVisibility 8 (View.GONE), while
            // any non-empty string gives 0 (View.VISIBLE); setImageURI is still called with the
            // same value in both cases.
            isIconShow = (!TextUtils.isEmpty(icon));
            if ((dirtyFlags & 0x6L) != 0x0L) {
                if (isIconShow) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            iconVisibility = (isIconShow ? 0 : 8);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.icon.setVisibility(iconVisibility);
            this.icon.setImageURI(icon);
            TextViewBindingAdapter.setText(this.moreText, moreName);
            (this.moreText).setTag((Object) item);
            TextViewBindingAdapter.setText(this.titleText, name);
        }
        // Runs only on a full rebind, so the listener is attached after construction or
        // invalidateAll but not after setItem or setClickListener.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            (this.moreText).setOnClickListener(this.moreClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        final View.OnClickListener clickListener = this.clickListener;
        final boolean hasListener = clickListener != null;
        // With no listener set, taps are ignored; sourceId is not checked because moreText is the
        // only click source.
        if (hasListener) {
            clickListener.onClick(view);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not know; a value of the wrong type for
        // a known id throws ClassCastException at the cast.
        if (com.oblalor.android.haoche_c.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.item == variableId) {
            setItem((BaseModuleItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
