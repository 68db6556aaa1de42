/*
 * Renders a KeywordModel as a block with a title row above a list. executeBindings hides the whole
 * root when EmptyUtil reports filterModels empty, hides the title row only when titleIcon and
 * title are both empty, and hides the icon when titleIcon is empty. The ll and recyclerView views
 * are located and exposed, but no expression here writes to them. The dirty mask works as in the
 * item row: 0x1 marks a new model and 0x2 marks a full refresh.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class ListPickLayoutBindingImpl extends ListPickLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        // These two views have ids but no binding expressions, so this map places them at indexes
        // 4 and 5, after the four tagged views at 0 to 3.
        viewIds.put(R.id.ll, 4);
        viewIds.put(R.id.recycler_view, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout titleLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView iconView;
    @NonNull
    private final android.widget.TextView titleView;

    public ListPickLayoutBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count of 6 covers the four tagged views plus the two views placed only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                includes, viewIds));
    }

    private ListPickLayoutBindingImpl(DataBindingComponent bindingComponent,
                                      View root,
                                      Object[] bindings) {
        // Indexes 4 and 5 come from the id map and fill the public ll and recyclerView fields of
        // the base type.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (android.widget.LinearLayout) bindings[1];
        this.titleLayout.setTag(null);
        this.iconView = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starting at -1 makes the binding report pending work until the constructor's invalidateAll
     * sets the mask to 0x2.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // The cast throws ClassCastException if the value passed for BR.model is not a
            // KeywordModel.
            setModel((com.torsavex.cylavik.bls.common.model.KeywordModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsavex.cylavik.bls.common.model.KeywordModel Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelTitleIcon = null;
        com.torsavex.cylavik.bls.common.model.KeywordModel model = this.model;
        java.lang.String modelTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelTitleIconIsEmptyViewGONEViewVISIBLE = 0;
        java.util.List<com.torsavex.cylavik.bls.common.model.KeywordModel.OperationFilterModel> modelFilterModels = null;
        boolean androidTextTextUtilsIsEmptyModelTitle = false;
        boolean modelTitleIconIsEmpty = false;
        boolean modelTitleIconIsEmptyAndroidTextTextUtilsIsEmptyModelTitle = false;
        int modelTitleIconIsEmptyAndroidTextTextUtilsIsEmptyModelTitleViewGONEViewVISIBLE = 0;
        int modelFilterModelsIsEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves titleIcon, title and the list null, so the icon test is true and
            // the title row's outcome then depends on title being empty.
            if (model != null) {
                // read model.titleIcon
                modelTitleIcon = model.titleIcon;
                // read model.title
                modelTitle = model.title;
                // read model.filterModels
                modelFilterModels = model.filterModels;
            }


            // read TextUtils.isEmpty(model.titleIcon)
            modelTitleIconIsEmpty = android.text.TextUtils.isEmpty(modelTitleIcon);
            // read EmptyUtil.isEmpty(model.filterModels)
            boolean modelFilterModelsIsEmpty = com.torsavex.awesome.utils.EmptyUtil.isEmpty(modelFilterModels);
            // An empty titleIcon sets 0x200, which is the only bit that makes the title-emptiness
            // test below run, while a present titleIcon sets 0x40|0x100 and skips that test.
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelTitleIconIsEmpty) {
                    dirtyFlags |= 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelFilterModelsIsEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read TextUtils.isEmpty(model.titleIcon) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxModelTitleIconIsEmptyViewGONEViewVISIBLE = ((modelTitleIconIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read EmptyUtil.isEmpty(model.filterModels) ? View.GONE : View.VISIBLE
            modelFilterModelsIsEmptyViewGONEViewVISIBLE = ((modelFilterModelsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // When titleIcon is present, the title test is skipped and its flag stays false, which the
        // ternary below ignores anyway. For example, a null titleIcon with a title of "" gives
        // true and hides the row, and a titleIcon of "a" with a title of "" gives false and keeps
        // the row visible.
        if ((dirtyFlags & 0x200L) != 0) {


            // read TextUtils.isEmpty(model.title)
            androidTextTextUtilsIsEmptyModelTitle = android.text.TextUtils.isEmpty(modelTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // the title row is hidden only when both the icon and the title are empty
            modelTitleIconIsEmptyAndroidTextTextUtilsIsEmptyModelTitle = ((modelTitleIconIsEmpty) ? (androidTextTextUtilsIsEmptyModelTitle) : (false));
            if ((dirtyFlags & 0x3L) != 0) {
                // Bits 0x20 and 0x10 only record the combined result, and no later check reads
                // them.
                if (modelTitleIconIsEmptyAndroidTextTextUtilsIsEmptyModelTitle) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            modelTitleIconIsEmptyAndroidTextTextUtilsIsEmptyModelTitleViewGONEViewVISIBLE = ((modelTitleIconIsEmptyAndroidTextTextUtilsIsEmptyModelTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root visibility depends only on the filter list, so an empty list hides the
            // title row as well, whatever the title holds.
            this.rootLayout.setVisibility(modelFilterModelsIsEmptyViewGONEViewVISIBLE);
            this.titleLayout.setVisibility(modelTitleIconIsEmptyAndroidTextTextUtilsIsEmptyModelTitleViewGONEViewVISIBLE);
            this.iconView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelTitleIconIsEmptyViewGONEViewVISIBLE);
            // The image adapter is called even when the icon was just set to GONE.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.iconView, modelTitleIcon, 0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
        }
    }
}
