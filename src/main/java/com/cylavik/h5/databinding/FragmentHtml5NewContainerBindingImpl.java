/*
 * Binds the HTML5 container layout. It maps ten views, includes the sale_page_error layout as a
 * nested binding, and uses isUseX5 to choose which web view is visible. Setting isUseX5 marks a
 * dirty bit and requests a rebind; executeBindings then sets both visibilities and always runs the
 * nested error binding. The isDebug, loadCostTime and tag values are only stored, with no dirty
 * bit and no rebind. Invalidation, pending checks and the lifecycle owner are all passed on to the
 * nested binding.
 */
package com.cylavik.h5.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torsavex.awesome.hybrid.webivewx5.WebViewX5;
import com.torsavex.awesome.hybrid.webview.WebViewSystem;
import com.torsavex.awesome.hybrid.webview.expend.TitleBar;
import com.torsavex.cylavik.bls.common.ui.hybrid.CustomWebViewBottomSheetView;
import com.torsavex.cylavik.bls.common.view.GzLoadingView;
import com.cylavik.h5.BR;
import com.cylavik.h5.R;
import com.cylavik.h5.view.CustomView;

public class FragmentHtml5NewContainerBindingImpl extends FragmentHtml5NewContainerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // There are ten slots. The include is declared on slot 1, and its binding goes into slot
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"sale_page_error"}, new int[]{4}, new int[]{R.layout.sale_page_error});
        sViewsWithIds = new SparseIntArray();
        // The IDs listed here fill slots 5 to 9; slots 0 to 3 are not listed here.
        sViewsWithIds.put(R.id.titlebar, 5);
        sViewsWithIds.put(R.id.back_to_browser_btn, 6);
        sViewsWithIds.put(R.id.loginLl, 7);
        sViewsWithIds.put(R.id.view_loading, 8);
        sViewsWithIds.put(R.id.customWebViewBottomSheetView, 9);
    }

    public FragmentHtml5NewContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentHtml5NewContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the error layout, as field 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[6]
                , (CustomView) bindings[1]
                , (CustomWebViewBottomSheetView) bindings[9]
                , (SalePageErrorBinding) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (com.torsavex.awesome.hybrid.webview.expend.TitleBar) bindings[5]
                , (GzLoadingView) bindings[8]
                , (WebViewSystem) bindings[2]
                , (WebViewX5) bindings[3]
        );
        this.customView.setTag(null);
        // Registers the nested binding with this one, so that its changes reach onFieldChange.
        setContainedBinding(this.errorLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webview.setTag(null);
        this.webviewx5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeErrorLayout((SalePageErrorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorLayout(SalePageErrorBinding ErrorLayout, int fieldId) {
        // Only a change to all of the nested binding's properties sets bit 0x1; a change to a
        // single property is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isUseX5 = false;
        int androidDatabindingAddressWeb2IsUseX50 = 0;
        int androidDatabindingAddressWebX5IsUseX50 = 0;
        isUseX5 = this.isUseX5;

        // The mask 0x30 is the isUseX5 bit 0x10 or the all bit 0x20. For example, after
        // setIsUseX5(true) the flags are 0x10, so the system web view becomes GONE and the X5 view
        // becomes VISIBLE.
        if ((dirtyFlags & 0x30L) != 0) {
            // read isUseX5
            isUseX5 = this.isUseX5;
            if ((dirtyFlags & 0x30L) != 0) {
                if (isUseX5) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }


            // read isUseX5 ? View.GONE : View.VISIBLE
            androidDatabindingAddressWeb2IsUseX50 = ((isUseX5) ? (View.GONE) : (View.VISIBLE));
            // read isUseX5 ? View.VISIBLE : View.GONE
            androidDatabindingAddressWebX5IsUseX50 = ((isUseX5) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The two visibilities are always opposite, so exactly one web view is shown.
            this.webview.setVisibility(androidDatabindingAddressWeb2IsUseX50);
            this.webviewx5.setVisibility(androidDatabindingAddressWebX5IsUseX50);
        }
        // Runs on every pass, whatever the flags, so pending work in the error layout is applied
        // too.
        executeBindingsOn(errorLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the all bit replaces any pending bits.
            mDirtyFlags = 0x20L;
        }
        // The nested binding is invalidated together with this one.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts as pending here.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an unknown id. The casts throw on a wrong type, and a null boolean throws
     * when it is unboxed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.isDebug == variableId) {
            setIsDebug((boolean) variable);
        } else if (BR.loadCostTime == variableId) {
            setLoadCostTime((java.lang.String) variable);
        } else if (BR.tag == variableId) {
            setTag((java.lang.String) variable);
        } else if (BR.isUseX5 == variableId) {
            setIsUseX5((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsDebug(boolean IsDebug) {
        // Stored only; no dirty bit is set and no rebind is requested.
        this.isDebug = IsDebug;
    }

    @Override
    public void setIsUseX5(boolean IsUseX5) {
        // The field is written before the dirty bit, so the rebind reads the new value.
        this.isUseX5 = IsUseX5;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isUseX5);
        super.requestRebind();
    }

    @Override
    public void setLoadCostTime(@Nullable String LoadCostTime) {
        // Stored only; no dirty bit is set and no rebind is requested.
        this.loadCostTime = LoadCostTime;
    }

    @Override
    public void setTag(@Nullable String Tag) {
        // Stored only; no dirty bit is set and no rebind is requested.
        this.tag = Tag;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the nested error layout binding.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        0x1L: errorLayout
        0x10L: isUseX5
        0x20L: all
        0x40L, 0x100L: !isUseX5
        0x80L, 0x200L: isUseX5
    flag mapping end*/
}
