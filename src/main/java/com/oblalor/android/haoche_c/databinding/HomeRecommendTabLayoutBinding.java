/*
 * Keeps references to the views of the recommend tab layout: a FrameLayout category area, a radio
 * group, an ImageView tab marker, a view pager and a more button. One mapping pass in the
 * constructor fills a six-slot array from the id table. There are no variables, includes or
 * observed values, so the binding cycle only sets and clears a single pending flag.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.view.MyViewPager;

public class HomeRecommendTabLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final FrameLayout categoryLayout;
    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final TextView moreButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView moveTabImage;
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

    public HomeRecommendTabLayoutBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        // No local fields are watched, so onFieldChange never marks anything dirty.
        super(dataBindingComponent, root, 0);
        Object[] bindings = mapBindings(dataBindingComponent, root, 6, includes, viewIds);
        this.moreButton = (TextView) bindings[5];
        this.categoryLayout = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's mapping tag after the array is filled.
        this.rootLayout.setTag(null);
        this.moveTabImage = (ImageView) bindings[3];
        this.viewPager = (MyViewPager) bindings[4];
        this.tabGroup = (RadioGroup) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Clearing the flag under the lock ends the pending state that hasPendingBindings
            // reports. No view is updated, since the layout has no expressions.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no binding variables.
        return false;
    }
}
