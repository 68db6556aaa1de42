/*
 * Binds a home shop section: a LinearLayout root with a label whose text comes from the text
 * variable, plus a view pager and an indicator row found by resource id and left to other code.
 * setText, reached directly or through setVariable, stores the string, sets bit 0x1 and requests a
 * rebind. executeBindings then copies the string into the label.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.view.MyViewPager;

public class FragmentHomeBaomaiShopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Index 0 is the root and index 1 the label. The pager and the indicator take indices 2
        // and 3, so the bindings array has length 4.
        viewIds.put(R.id.viewPager, 2);
        viewIds.put(R.id.indicator, 3);
    }

    @NonNull
    public final LinearLayout indicator;
    @NonNull
    public final TextView label;
    @NonNull
    public final MyViewPager viewPager;
    /**
     * 0x1 means the text changed and 0x2 a full rebind. The constructor's invalidateAll leaves
     * 0x2, so the first pass pushes the current text, which is null at first.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private String text;

    public FragmentHomeBaomaiShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: nothing is registered, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
        this.indicator = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.viewPager = (MyViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }


    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;


        // Example: after setText("A") the flags are 0x1, 0x1 & 0x3 is nonzero, and the label
        // receives "A". A null text is passed on to the adapter as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.label, text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the text unchanged.
        if (com.oblalor.android.haoche_c.BR.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
