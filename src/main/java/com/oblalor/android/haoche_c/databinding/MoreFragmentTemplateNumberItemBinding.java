/*
 * Binds a list row with a title taken from a ListBean item and a number taken from an observed
 * ObservableField<String>. The number sets the value text, its size and its typeface, and the
 * placeholder "--" gets a smaller size than a real number. The bits are numberText (0x1, observed
 * in slot 0), item (0x4) and a full rebind (0x8). The static bind methods create the binding only
 * for a view carrying this layout's tag.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.CoopListModel;

public class MoreFragmentTemplateNumberItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView titleText;
    private long dirtyFlags;
    @Nullable
    private CoopListModel.ListBean item;
    @Nullable
    private ObservableField<String> numberText;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public MoreFragmentTemplateNumberItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 1 observed slot, which holds the numberText field.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // The three slots are the root at 0, the value text at 1 and the title at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        (this.valueText = (TextView) bindings[1]).setTag((Object) null);
        (this.titleText = (TextView) bindings[2]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, which covers both the title mask (0xC) and the number mask
            // (0x9).
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * The item is not observed, so a changed title shows only after setItem is called again.
     */
    public void setItem(@Nullable final CoopListModel.ListBean item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(69);
        super.requestRebind();
    }

    public void setNumberText(@Nullable final ObservableField<String> numberText) {
        // Registering first moves slot 0 to the new field, and null stops observing the old one.
        this.updateRegistration(0, numberText);
        this.numberText = numberText;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onNumberChanged((ObservableField<String>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onNumberChanged(final ObservableField<String> observableField, final int fieldId) {
        // Only field id 0 marks the number dirty, and any other id is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        float dimension = 0.0f;
        final CoopListModel.ListBean item = this.item;
        final ObservableField<String> numberText = this.numberText;
        // 0xC is 0x4 and 0x8 together, meaning the item was replaced or a full rebind was asked
        // for.
        final long itemDirty = dirtyFlags & 0xCL;
        String title = null;
        if (itemDirty != 0L && item != null) {
            title = item.title;
        }
        // 0x9 is 0x1 and 0x8 together, meaning the number changed or was replaced, or a full
        // rebind was asked for.
        final long numberDirty = dirtyFlags & 0x9L;
        boolean isPlaceholder = false;
        String number = null;
        if (numberDirty != 0L) {
            if (numberText != null) {
                number = numberText.get();
            }
            if (number != null) {
                // For example, "--" gives true and picks ds36, while "128" or a null number gives
                // false and picks ds52.
                isPlaceholder = number.equals("--");
            }
            if (numberDirty != 0L) {
                if (isPlaceholder) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // The "--" placeholder is shown in a smaller text size than a real number.
            if (isPlaceholder) {
                dimension = this.valueText.getResources().getDimension(R.dimen.ds36);
            }
            else {
                dimension = this.valueText.getResources().getDimension(R.dimen.ds52);
            }
        }
        if ((dirtyFlags & 0x9L) != 0x0L) {
            // The size, the text and the typeface are all applied from the same number value on
            // each number update.
            TextViewBindingAdapter.setTextSize(this.valueText, dimension);
            TextViewBindingAdapter.setText(this.valueText, number);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setNumberTypeface(this.valueText, number);
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @NonNull
    public static MoreFragmentTemplateNumberItemBinding bind(@NonNull final View view) {
        // Uses the app-wide default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MoreFragmentTemplateNumberItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The view must carry this layout's tag string; any other tag throws a RuntimeException
        // that names the tag found.
        if ("layout/more_fragment_template_number_item_0".equals(view.getTag())) {
            return new MoreFragmentTemplateNumberItemBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id other than item and numberText.
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.item == variableId) {
            setItem((CoopListModel.ListBean) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.numberText == variableId) {
            setNumberText((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
