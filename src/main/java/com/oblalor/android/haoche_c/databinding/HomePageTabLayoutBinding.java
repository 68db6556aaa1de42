/*
 * Holds direct references to the views of a home tab layout, found by id in one mapping pass: a
 * category container, a radio group, a tab text, a view pager and a more button. The layout has no
 * variables, includes or observed fields. The dirty flag therefore only records that a rebind is
 * pending, and executeBindings just clears it.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.view.MyViewPager;

public class HomePageTabLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final LinearLayout categoryLayout;
    private long dirtyFlags = -1;
    @NonNull
    public final TextView moreButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView moveTabText;
    @NonNull
    public final RadioGroup tabGroup;
    @NonNull
    public final MyViewPager viewPager;

    static {
        viewIds.put(R.id.layout_category, 1);
        viewIds.put(com.cylavik.startup.R.id.radioGroup, 2);
        viewIds.put(com.cylavik.startup.R.id.move_tab, 3);
        viewIds.put(com.cylavik.startup.R.id.pager, 4);
        viewIds.put(R.id.btn_more, 5);
    }

    public HomePageTabLayoutBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Zero local field ids: nothing is observed, which is why onFieldChange always returns
        // false.
        super(dataBindingComponent, root, 0);
        Object[] bindings = mapBindings(dataBindingComponent, root, 6, includes, viewIds);
        this.moreButton = (TextView) bindings[5];
        this.categoryLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping once the array has been built.
        this.rootLayout.setTag(null);
        this.moveTabText = (TextView) bindings[3];
        this.viewPager = (MyViewPager) bindings[4];
        this.tabGroup = (RadioGroup) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. hasPendingBindings reports true from here until
            // executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no binding variables.
        return false;
    }
}
