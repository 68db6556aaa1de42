/*
 * Binds a ListSuggestFilterItemModel to a filter-item row that holds an image, a title, a subtitle
 * and a padded tag container. Setting the model or calling invalidateAll sets bits in mDirtyFlags
 * and asks for a rebind. executeBindings later snapshots those bits, reads model.nValue, works out
 * visibility and padding, and pushes the values into the views. A null model hides the whole row,
 * an empty icon hides the image, and an empty subtitle hides the subtitle; the tag container's
 * vertical padding depends on whether both are empty. mDirtyFlags is guarded by synchronized(this)
 * because setters and the rebind may run on different threads.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class ListSuggestBrandFilterItemBindingImpl extends ListSuggestBrandFilterItemBinding  {

    /**
     * Both stay null: the layout includes no other layouts, and every bound view is located
     * through its binding tag rather than by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListSuggestBrandFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array; the indexes cast below (0 to 4)
        // must match the slots the layout's tags assign.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListSuggestBrandFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags after lookup frees them for normal use, while setRootTag keeps the
        // binding reachable from the root view.
        this.carPic.setTag(null);
        this.subTitle.setTag(null);
        this.suggestLl.setTag(null);
        this.tagLl.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes every view, even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 is the rebind-everything bit; plain assignment replaces any earlier bits, including
        // the all-ones initial value.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted; other ids return false and leave state unchanged, and a value
        // of another type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setFilterItemModel((com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterItemModel(@Nullable com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel Model) {
        // The field is written before the dirty bit is set, so the next executeBindings sees the
        // new model.
        this.filterItemModel = Model;
        synchronized(this) {
            // 0x1 marks a model change; together with 0x2 it forms the 0x3 mask that gates all the
            // work in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.model are notified first, then requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a change arriving during
        // this pass sets fresh bits and gets a later pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel Model = filterItemModel;
        com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel.FilterValue modelnValue = null;
        java.lang.String carPicModelNValueIcon = null;
        java.lang.String modelNValueSubTitle = null;
        java.lang.String modelNValueName = null;
        boolean modelNValueSubTitleIsEmpty = false;
        int carPicVisibility = 0;
        boolean carPicVisibilityCarPicModelNValueIconIsEmpty = false;
        int suggestLlandroidVisibilityGoneInt0VISIBLEInt8 = 0;
        float tagLlandroidDimenDs14AndroidDimenDs9 = 0;
        boolean iconAndSubTitleIsEmpty = false;
        int subTitleAndroidVisibilityGoneSubTitleIsEmptyInt8 = 0;

        // Every derived value keeps its default unless bit 0x1 or 0x2 is set; when neither is set,
        // nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, nValue stays null and so do the strings below, so
                // TextUtils.isEmpty reports true for both icon and subtitle.
                if (Model != null) {
                    // read model.nValue
                    modelnValue = Model.nValue;
                }


                // read model == null ? View.GONE : View.VISIBLE
                suggestLlandroidVisibilityGoneInt0VISIBLEInt8 = ((Model) == (null)) ? (View.GONE) : (View.VISIBLE);
        // These bits only record which branch of the null check was taken; the view writes below
        // test only the 0x3 bits.
        if((dirtyFlags & 0x3L) != 0) {
            if((Model) == (null)) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }

            // nValue can be null even when the model is not; icon, subtitle and name then stay
            // null.
            if (modelnValue != null) {
                // read model.nValue.icon
                carPicModelNValueIcon = modelnValue.icon;
                // read model.nValue.subTitle
                modelNValueSubTitle = modelnValue.subTitle;
                // read model.nValue.name
                modelNValueName = modelnValue.name;
            }


            // read TextUtils.isEmpty(model.nValue.icon)
            carPicVisibilityCarPicModelNValueIconIsEmpty = TextUtils.isEmpty(carPicModelNValueIcon);
            // read TextUtils.isEmpty(model.nValue.subTitle)
            modelNValueSubTitleIsEmpty = TextUtils.isEmpty(modelNValueSubTitle);
        if((dirtyFlags & 0x3L) != 0) {
            // The icon-empty branch is recorded with bits 0x8 and 0x80, and the non-empty branch
            // with 0x4 and 0x40.
            if(carPicVisibilityCarPicModelNValueIconIsEmpty) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(modelNValueSubTitleIsEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


                // read TextUtils.isEmpty(model.nValue.icon) ? View.GONE : View.VISIBLE
                carPicVisibility = ((carPicVisibilityCarPicModelNValueIconIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(model.nValue.subTitle) ? View.GONE : View.VISIBLE
                subTitleAndroidVisibilityGoneSubTitleIsEmptyInt8 = ((modelNValueSubTitleIsEmpty) ? (View.GONE) : (View.VISIBLE));

                // read TextUtils.isEmpty(model.nValue.icon) && TextUtils.isEmpty(model.nValue.subTitle)
                iconAndSubTitleIsEmpty = carPicVisibilityCarPicModelNValueIconIsEmpty && modelNValueSubTitleIsEmpty;
        // Example: an icon of "" and a null subtitle are both empty, so the image and subtitle go
        // GONE and the tag container takes the ds14 padding; a non-empty icon selects ds9 instead.
        if((dirtyFlags & 0x3L) != 0) {
            if(iconAndSubTitleIsEmpty) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }


                // read tagLl.getResources()
                tagLlandroidDimenDs14AndroidDimenDs9 = tagLl.getResources().getDimension(iconAndSubTitleIsEmpty ? R.dimen.ds14 : R.dimen.ds9);
        }
        // Views are written only on a model change or a full invalidation; the same padding value
        // goes to both the top and bottom of tagLl.
        if ((dirtyFlags & 0x3L) != 0) {

            // set view visibility to carPic, carPicVisibility
            this.carPic.setVisibility(carPicVisibility);
            // set view img url to carPic, carPicModelNValueIcon
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.carPic, carPicModelNValueIcon, 3, null, null);
            // set view text to subTitle, modelNValueSubTitle
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, modelNValueSubTitle);
            // set view visibility to subTitle, subTitleAndroidVisibilityGoneSubTitleIsEmptyInt8
            this.subTitle.setVisibility(subTitleAndroidVisibilityGoneSubTitleIsEmptyInt8);
            // set view visibility to this.suggestLl, suggestLlandroidVisibilityGoneInt0VISIBLEInt8
            this.suggestLl.setVisibility(suggestLlandroidVisibilityGoneInt0VISIBLEInt8);
            // set view padding top to tagLl, tagLlandroidDimenDs14AndroidDimenDs9
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.tagLl, tagLlandroidDimenDs14AndroidDimenDs9);
            // set view padding bottom to tagLl, tagLlandroidDimenDs14AndroidDimenDs9
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.tagLl, tagLlandroidDimenDs14AndroidDimenDs9);
            // set view text to title, modelNValueName
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelNValueName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
