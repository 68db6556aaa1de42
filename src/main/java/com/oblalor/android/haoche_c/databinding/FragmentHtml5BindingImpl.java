/*
 * Implements the HTML5 fragment binding, which has no variables. The static tables give the
 * library the position of each view, the constructor captures them, and the only binding work is
 * rebinding the included error layout. Dirty flags let invalidateAll, error layout changes and
 * hasPendingBindings follow the usual request-then-execute cycle, but executeBindings ignores
 * which bits are set.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.view.FixComWebView;
import com.oblalor.android.view.SuperTitleBar;

public class FragmentHtml5BindingImpl extends FragmentHtml5Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Sixteen slots: 0 is the root, 1 the frame that includes error_layout at slot 2, and 3 to
        // 15 come from the id table below.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(16);

        INCLUDED_LAYOUTS.setIncludes(1,

                new String[]{"error_layout"}, new int[]{2}, new int[]{R.layout.error_layout});

        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.super_title_bar, 3);

        VIEW_ID_MAP.put(R.id.title_bar_layout, 4);

        VIEW_ID_MAP.put(R.id.ll_title_back, 5);

        VIEW_ID_MAP.put(R.id.title_back_img, 6);

        VIEW_ID_MAP.put(R.id.right_container, 7);

        VIEW_ID_MAP.put(R.id.title_right_img, 8);

        VIEW_ID_MAP.put(R.id.title_right_txt, 9);

        VIEW_ID_MAP.put(R.id.title_text, 10);

        VIEW_ID_MAP.put(R.id.h5_debug_btn, 11);

        VIEW_ID_MAP.put(R.id.shadow, 12);

        VIEW_ID_MAP.put(R.id.load_progress, 13);

        VIEW_ID_MAP.put(R.id.webview, 14);

        VIEW_ID_MAP.put(R.id.back_to_browser_btn, 15);
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final FrameLayout loadingContainer;
    /**
     * Bit 0x1 marks an error layout change and 0x2 a full invalidation; -1 marks everything dirty
     * until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentHtml5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private FragmentHtml5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to the parent constructor's parameters by position and type; slot 12,
        // the shadow view, and slot 6, the title back image, are passed up as well.
        super(bindingComponent, root,  1, (TextView) bindings[15],(com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) bindings[2],(TextView) bindings[11],(LinearLayout) bindings[5],(ProgressBar) bindings[13],(LinearLayout) bindings[7],(View) bindings[12],(SuperTitleBar) bindings[3],(ImageView) bindings[6],(RelativeLayout) bindings[4],(ImageView) bindings[8],(TextView) bindings[9],(TextView) bindings[10],(FixComWebView) bindings[14]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag( null);
        this.loadingContainer = (FrameLayout) bindings[1];
        this.loadingContainer.setTag( null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Pending bindings in the included layout make the whole fragment binding pending.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The included layout is invalidated too, so a full refresh reaches its views.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorLayoutChanged((ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onErrorLayoutChanged(ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only a whole-binding change of the error layout sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared without being read, since no expression in this layout depends on
            // them.
            mDirtyFlags = 0;
        }
        // Rebinding the included layout is the whole of this pass.
        executeBindingsOn(this.errorLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no binding variables.
        return false;
    }
}
