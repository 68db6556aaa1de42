/*
 * Binds one time-slot row, where a TimeInfo item and a click listener drive the label text, its
 * color, an icon's visibility and whether the row accepts clicks. Setters and the two observable
 * callbacks OR bits into dirtyFlags and request a rebind: 0x1 is item.isClick, 0x2 is
 * item.mTimeText, 0x4 is the item, 0x8 is the listener and 0x10 is a full invalidation.
 * executeBindings takes and clears those bits under the lock, then refreshes only the views whose
 * bits are set. A click goes through clickCallback to _internalCallbackOnClick, which hands the
 * current item to the listener.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.cylavik.discovery.R;

public class ItemClueCarTimeBinding extends ViewDataBinding implements com.oblalor.android.haoche_c.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout layout;
    @NonNull
    private final android.widget.TextView timeView;
    @NonNull
    private final android.widget.ImageView iconView;
    // variables
    @Nullable
    private com.oblalor.android.network.model.ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo item;
    @Nullable
    private com.oblalor.android.haoche_c.ui.sellcar_clue_collect.ItemTimeClickListener listener;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Starts with every bit set, so any check sees pending work until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ItemClueCarTimeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots this binding can watch: slot 0 for item.isClick
        // and slot 1 for item.mTimeText, the same numbers onFieldChange switches on.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.timeView = (android.widget.TextView) bindings[1];
        this.timeView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is inside every mask that executeBindings tests (0x17, 0x14, 0x15, 0x16), so a
            // full invalidation refreshes every view.
            dirtyFlags = 0x10L;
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

    public void setItem(@Nullable com.oblalor.android.network.model.ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo item) {
        this.item = item;
        synchronized(this) {
            // 0x4 is in masks 0x14, 0x15 and 0x16, so a new item recomputes color, clickability,
            // icon and text, and registers both of its observable fields again.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setListener(@Nullable com.oblalor.android.haoche_c.ui.sellcar_clue_collect.ItemTimeClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            // 0x8 is in no mask of executeBindings, because the listener is only read when a click
            // arrives, not when views are drawn.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration; returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onIsClickChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onTimeTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onIsClickChanged(androidx.databinding.ObservableBoolean itemIsClick, int fieldId) {
        // Only fieldId 0, the change of the observable's whole value, marks the icon dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeTextChanged(androidx.databinding.ObservableField<java.lang.String> itemMTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter running during this pass sets fresh
        // bits that cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final com.oblalor.android.network.model.ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo item = this.item;
        final com.oblalor.android.haoche_c.ui.sellcar_clue_collect.ItemTimeClickListener listener = this.listener;
        java.lang.String timeTextTimeView = null;
        androidx.databinding.ObservableField<java.lang.String> itemMTimeText = null;
        androidx.databinding.ObservableBoolean itemIsClick = null;
        boolean itemStatusEqual1 = false;
        int timeViewTextColor = 0;
        int iconViewVisibility = 0;
        boolean isClick = false;

        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                // read item.status == 1
                itemStatusEqual1 = (item != null ? item.status : 0) == 1;
                if (itemStatusEqual1) {
                    dirtyFlags |= 0x40L | 0x400L;
                } else {
                    dirtyFlags |= 0x20L | 0x200L;
                }
                // Example: status 1 picks the other color resource; status 0, 2 or a null item
                // picks color_999.
                timeViewTextColor = getColorFromResource(this.timeView, itemStatusEqual1 ? 2131099733 : R.color.color_999);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (item != null) {
                    // read item.isClick
                    itemIsClick = item.isClick;
                }
                // Registering slot 0 again moves the watch to the current item's isClick, so an
                // earlier item's changes stop marking this row dirty; a null item leaves nothing
                // watched.
                updateRegistration(0, itemIsClick);

                if (itemIsClick != null) {
                    // read item.isClick.get()
                    isClick = itemIsClick.get();
                }
                if (isClick) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                // 8 is View.GONE: the icon stays at 0 (VISIBLE) only while isClick is true, and a
                // missing item or isClick hides it.
                if (!isClick) {
                    iconViewVisibility = 8;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (item != null) {
                    // read item.mTimeText
                    itemMTimeText = item.mTimeText;
                }
                updateRegistration(1, itemMTimeText);

                if (itemMTimeText != null) {
                    // read item.mTimeText.get()
                    timeTextTimeView = itemMTimeText.get();
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The third argument sets clickability, so the callback is attached to every row but
            // only rows with status 1 respond to taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.layout, this.clickCallback, itemStatusEqual1);
            this.timeView.setTextColor(timeViewTextColor);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // With no item or no mTimeText the value is null, which clears the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, timeTextTimeView);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.iconView.setVisibility(iconViewVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        com.oblalor.android.haoche_c.ui.sellcar_clue_collect.ItemTimeClickListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        com.oblalor.android.network.model.ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo item = this.item;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.click(item);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.item == variableId) {
            setItem((com.oblalor.android.network.model.ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.listener == variableId) {
            setListener((com.oblalor.android.haoche_c.ui.sellcar_clue_collect.ItemTimeClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
