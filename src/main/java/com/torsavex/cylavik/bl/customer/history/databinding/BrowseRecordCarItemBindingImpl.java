/*
 * Binds one browse-history car row. A car model supplies the images, texts, tags and favorite
 * state, isLast hides the bottom divider, and an observable isEdit switches the row into selection
 * mode. Setters store the value, set a change bit and schedule a rebind. The isEdit observable is
 * also registered, so toggling its value marks the row dirty through onFieldChange.
 * executeBindings takes and clears the mask under the lock, then derives visibilities in a fixed
 * order in which earlier steps set branch bits that later steps test. It writes only the views
 * whose inputs changed and finally executes the included banner binding.
 */
package com.torsavex.cylavik.bl.customer.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.customer.history.BR;
import com.torsavex.cylavik.bl.customer.history.R;

public class BrowseRecordCarItemBindingImpl extends BrowseRecordCarItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in all: the view at slot 2 (contentLayout) hosts the banner layout, whose
        // binding lands in slot 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2, 
            new String[] {"browse_bottom_item_car_banner"},
            new int[] {13},
            new int[] {R.layout.browse_bottom_item_car_banner});
        // tvBrand is found by its id and placed in slot 14, which is why the constructor does not
        // clear a tag on it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_brand, 14);
    }
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final android.view.View statusDivider;
    @NonNull
    private final android.widget.TextView tvCarDesc;
    @NonNull
    private final android.widget.TextView tvFirstPay;
    @NonNull
    private final android.widget.TextView tvPrice;

    public BrowseRecordCarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 15-slot array from the root's view tree before the private
        // constructor takes the views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BrowseRecordCarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: local field 0 is the banner binding and local field 1 is the
        // isEdit ObservableBoolean.
        super(bindingComponent, root, 2
            , (com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.torsavex.cylavik.bl.customer.history.databinding.BrowseBottomItemCarBannerBinding) bindings[13]
            , (com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[12]
            );
        this.functionTag.setTag(null);
        this.ivCarPic.setTag(null);
        this.ivFavorite.setTag(null);
        this.ivSelect.setTag(null);
        this.ivStatus.setTag(null);
        // Makes the banner a child binding so its whole-binding changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.layoutBottomBanner);
        this.layoutTag.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.statusDivider = (android.view.View) bindings[5];
        this.statusDivider.setTag(null);
        this.tvCarDesc = (android.widget.TextView) bindings[7];
        this.tvCarDesc.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[8];
        this.tvPrice.setTag(null);
        this.tvFirstPay = (android.widget.TextView) bindings[9];
        this.tvFirstPay.setTag(null);
        this.viewLine.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 is enough, because it lies inside every block mask (0x12, 0x14,
                // 0x16, 0x18) and the branch bits are recomputed during each pass.
                mDirtyFlags = 0x10L;
        }
        layoutBottomBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this row or the banner still has changes that are not yet bound.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBottomBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The banner observes with the same lifecycle owner as the row.
        layoutBottomBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and change nothing.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.torsavex.cylavik.bls.api.BrowseService.BrowseCarModel) variable);
        }
        else if (BR.isLast == variableId) {
            // The cast unboxes the value, so passing null for isLast throws NullPointerException.
            setIsLast((boolean) variable);
        }
        else if (BR.isEdit == variableId) {
            setIsEdit((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsavex.cylavik.bls.api.BrowseService.BrowseCarModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setIsLast(boolean IsLast) {
        // A plain boolean, so only a new call to setIsLast refreshes the divider.
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isLast);
        super.requestRebind();
    }
    @Override
    public void setIsEdit(@Nullable androidx.databinding.ObservableBoolean IsEdit) {
        // Moves the slot-1 listener from the previous ObservableBoolean to this one, so later
        // set() calls on it mark bit 0x2 through onChangeIsEdit.
        updateRegistration(1, IsEdit);
        this.mIsEdit = IsEdit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEdit);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the banner and slot 1 is the isEdit observable; any other id requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottomBanner((com.torsavex.cylavik.bl.customer.history.databinding.BrowseBottomItemCarBannerBinding) object, fieldId);
            case 1 :
                return onChangeIsEdit((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottomBanner(com.torsavex.cylavik.bl.customer.history.databinding.BrowseBottomItemCarBannerBinding LayoutBottomBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEdit(androidx.databinding.ObservableBoolean IsEdit, int fieldId) {
        // A value change of the observable arrives as BR._all and marks the same bit that
        // setIsEdit sets.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setter that runs during the pass sets its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelStatusIcon = null;
        java.lang.String modelCarImg = null;
        java.util.List<com.torsavex.cylavik.bls.api.BrowseService.BrowseHotParams> modelHotPamars = null;
        java.lang.String modelCarDesc = null;
        java.util.List<com.torsavex.cylavik.bls.api.BrowseService.BrowseFunctionTagModel> modelTagList = null;
        java.lang.String modelPrice = null;
        int functionTagVISIBLEFunctionTagEmpty = 0;
        java.lang.String modelFirstPay = null;
        boolean modelStatusIconIsEmpty = false;
        boolean functionTagEmpty = false;
        int ivSelectVisible = 0;
        int ivStatusVISIBLEStatusDividerEmpty = 0;
        int layoutTagVISIBLEGONEModelHotPamarsSize0 = 0;
        boolean isEdit = false;
        boolean isEditIsIvFavoriteVisibileModelIsShowFavorite = false;
        boolean modelModelIsFavorite = false;
        android.graphics.drawable.Drawable ivFavoriteAndroidDrawableIconNewListCollectSuccessIvFavoriteAndroidDrawableIconNewListAddCollectFailModelModelIsFavorite = null;
        int isEditIsIvFavoriteVisibileGONEModelIsShowFavorite = 0;
        int viewLineVisibility = 0;
        boolean isEditOrHotPamarsNull = false;
        boolean modelHotPamarsSizeIsZero = false;
        boolean layoutTagGone = true;
        androidx.databinding.ObservableBoolean IsEdit = mIsEdit;
        com.torsavex.cylavik.bls.api.BrowseService.BrowseCarModel Model = mModel;
        boolean IsLast = mIsLast;

        // Mask 0x14 covers model and invalidateAll; with a null model every field stays null and
        // isFavorite stays false.
        if ((dirtyFlags & 0x14L) != 0) {

                if (Model != null) {
                    // read model.hotPamars
                    modelHotPamars = Model.hotPamars;
                    // read model.firstPay
                    modelFirstPay = Model.firstPay;
                    // read model.tagList
                    modelTagList = Model.tagList;
                    // read model.carDesc
                    modelCarDesc = Model.carDesc;
                    // read model.price
                    modelPrice = Model.price;
                    // read model.carImg
                    modelCarImg = Model.carImg;
                    // read model.isFavorite()
                    modelModelIsFavorite = Model.isFavorite();
                    // read model.statusIcon
                    modelStatusIcon = Model.statusIcon;
                }
            // A null model counts as not favorite, so it gets the icon_new_list_add_collect_fail
            // drawable, which is loaded through ivFavorite's context.
            if((dirtyFlags & 0x14L) != 0) {
                if(modelModelIsFavorite) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                // read EmptyUtil.isEmpty(model.tagList)
                functionTagEmpty = EmptyUtil.isEmpty(modelTagList);

                // read model.isFavorite() ? R.drawable.icon_new_list_add_collect_success : R.drawable.icon_new_list_add_collect_fail
                ivFavoriteAndroidDrawableIconNewListCollectSuccessIvFavoriteAndroidDrawableIconNewListAddCollectFailModelModelIsFavorite = modelModelIsFavorite ?
                    AppCompatResources.getDrawable(this.ivFavorite.getContext(), R.drawable.icon_new_list_add_collect_success) :
                    AppCompatResources.getDrawable(this.ivFavorite.getContext(), R.drawable.icon_new_list_add_collect_fail);

                // read TextUtils.isEmpty(model.statusIcon)
                modelStatusIconIsEmpty = android.text.TextUtils.isEmpty(modelStatusIcon);
            // Example: an empty tag list sets 0x100 and makes functionTag GONE; a null or empty
            // status icon makes both ivStatus and statusDivider GONE.
            if((dirtyFlags & 0x14L) != 0) {
                if(functionTagEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(modelStatusIconIsEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // read EmptyUtil.isEmpty(model.tagList) ? View.GONE : View.VISIBLE
                functionTagVISIBLEFunctionTagEmpty = functionTagEmpty ? View.GONE : View.VISIBLE;

                // read TextUtils.isEmpty(model.statusIcon) ? View.GONE : View.VISIBLE
                ivStatusVISIBLEStatusDividerEmpty = modelStatusIconIsEmpty ? View.GONE : View.VISIBLE;
        }
        // isLast alone decides the divider: true gives GONE and false gives VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(IsLast) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read isLast ? View.GONE : View.VISIBLE
                viewLineVisibility = IsLast ? View.GONE : View.VISIBLE;
        }
        // Mask 0x16 covers isEdit, model and invalidateAll, because the favorite icon and the tag
        // layout depend on both; a null observable counts as not editing.
        if ((dirtyFlags & 0x16L) != 0) {

                if (IsEdit != null) {
                    // read isEdit.get()
                    isEdit = IsEdit.get();
                }
            // When not editing, bits 0x800 and 0x80000 ask the next block to read hotPamars and
            // isShowFavorite; in edit mode neither is read.
            if((dirtyFlags & 0x16L) != 0) {
                if(isEdit) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                }
            }
            // ivSelectVisible is applied only under mask 0x12, so its value on a pass where only
            // the model changed does not matter; it is VISIBLE in edit mode and GONE otherwise.
            if((dirtyFlags & 0x12L) != 0) {
                if(isEdit) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read isEdit.get() ? View.VISIBLE : View.GONE
                ivSelectVisible = ((dirtyFlags & 0x12L) != 0 && !isEdit) ? View.GONE : View.VISIBLE;
        }
        // This block runs only on passes where the 0x16 block found isEdit false, because that is
        // the only place bits 0x800 and 0x80000 are set.
        if ((dirtyFlags & 0x80800L) != 0) {
            if ((dirtyFlags & 0x800L) != 0) {

                if (Model != null) {
                    // read model.hotPamars
                    modelHotPamars = Model.hotPamars;
                }
                // read model.hotPamars == null
                isEditOrHotPamarsNull = modelHotPamars == null;
            }
            // A null model counts as not showing the favorite, which later hides the icon.
            if ((dirtyFlags & 0x80000L) != 0) {

                // read !model.isShowFavorite()
                isEditIsIvFavoriteVisibileModelIsShowFavorite = !(Model != null ? Model.isShowFavorite() : false);
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

                // edit mode hides the favorite icon and the tag layout
                if (isEdit) {
                    isEditOrHotPamarsNull = true;
                    isEditIsIvFavoriteVisibileModelIsShowFavorite = true;
                }
            if((dirtyFlags & 0x16L) != 0) {
                if(isEditOrHotPamarsNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Example: when not editing, isShowFavorite() true gives false, so ivFavorite is
            // VISIBLE; when editing it is GONE whatever the model says.
            if((dirtyFlags & 0x16L) != 0) {
                if(isEditIsIvFavoriteVisibileModelIsShowFavorite) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read isEdit.get() ? View.GONE : (model.isShowFavorite() ? View.VISIBLE : View.GONE)
                isEditIsIvFavoriteVisibileGONEModelIsShowFavorite = isEditIsIvFavoriteVisibileModelIsShowFavorite ? View.GONE : View.VISIBLE;
        }
        // Bit 0x2000 is set only when not editing and hotPamars is non-null, so the size is read
        // only in that case.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (Model != null) {
                    // read model.hotPamars
                    modelHotPamars = Model.hotPamars;
                }
                // read model.hotPamars.size() == 0
                modelHotPamarsSizeIsZero = (modelHotPamars != null ? modelHotPamars.size() : 0) == 0;
        }
        if ((dirtyFlags & 0x16L) != 0) {

                // layoutTagGone starts true, so edit mode or a null list keeps the tags GONE;
                // otherwise only an empty list hides them. Example: three hot params while not
                // editing gives VISIBLE.
                if (!isEditOrHotPamarsNull) {
                    layoutTagGone = modelHotPamarsSizeIsZero;
                }
            if((dirtyFlags & 0x16L) != 0) {
                if(layoutTagGone) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

                // read isEdit.get() ? View.GONE : (model.hotPamars is not empty ? View.VISIBLE : View.GONE)
                layoutTagVISIBLEGONEModelHotPamarsSize0 = layoutTagGone ? View.GONE : View.VISIBLE;
        }
        // These views depend only on the model: the images, the favorite drawable, the texts, the
        // hot tags, and the status icon and divider, which share one visibility.
        if ((dirtyFlags & 0x14L) != 0) {

            this.functionTag.setVisibility(functionTagVISIBLEFunctionTagEmpty);
            // The car image goes through the image adapter with 0 and null as the extra arguments.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivCarPic, modelCarImg, 0, null, null);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivFavorite, ivFavoriteAndroidDrawableIconNewListCollectSuccessIvFavoriteAndroidDrawableIconNewListAddCollectFailModelModelIsFavorite);
            this.ivStatus.setVisibility(ivStatusVISIBLEStatusDividerEmpty);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivStatus, modelStatusIcon, 0, null, null);
            // bindHotTags receives the list whatever its size, because the layout's visibility is
            // set separately under 0x16.
            com.torsavex.cylavik.bls.common.ui.CommonBindingAdapter.bindHotTags(this.layoutTag, modelHotPamars);
            this.statusDivider.setVisibility(ivStatusVISIBLEStatusDividerEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarDesc, modelCarDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, modelPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstPay, modelFirstPay);
        }
        // These two depend on both isEdit and the model, hence the wider mask.
        if ((dirtyFlags & 0x16L) != 0) {

            this.ivFavorite.setVisibility(isEditIsIvFavoriteVisibileGONEModelIsShowFavorite);
            this.layoutTag.setVisibility(layoutTagVISIBLEGONEModelHotPamarsSize0);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.ivSelect.setVisibility(ivSelectVisible);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.viewLine.setVisibility(viewLineVisibility);
        }
        // The banner is executed on every pass.
        executeBindingsOn(layoutBottomBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: layoutBottomBanner
        0x2L: isEdit
        0x4L: model
        0x8L: isLast
        0x10L: invalidateAll
        higher bits: branches taken while evaluating the visibility expressions
    flag mapping end*/
}
