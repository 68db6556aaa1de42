/*
 * Binds one car-series comparison row. It copies strings from a
 * DetailCarComparisonModel.CarSeriesModel into a drawee image, three text views and an included
 * recommend binding, and it hides the image, title and bottom block when their source strings are
 * empty or null. setCarSeriesModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and applies them to the
 * views. The included recommendView is tracked as observed field 0, so its changes mark this
 * binding dirty, and its own bindings run at the end of every executeBindings pass.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.DetailCarComparisonModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class ItemCarComparisonListBindingImpl extends ItemCarComparisonListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Declares that binding slot 0 (the root) includes the recommend layout, and that its
        // binding lands in slot 6 of the 11-slot array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0, new String[]{"layout_item_car_comparison_recommend"}, new int[]{6}, new int[]{R.layout.layout_item_car_comparison_recommend});
        // Views without binding expressions are found by resource id and given slots 7 to 10,
        // after the tagged views in slots 0 to 6.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ll_title, 7);
        viewIds.put(R.id.ll_name, 8);
        viewIds.put(R.id.progress_bar, 9);
        viewIds.put(R.id.tv_value, 10);
    }

    // views
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    private final LinearLayout bottomLayout;

    /**
     * Collects the views under root into an 11-entry array, indexed as declared in the static
     * block, and hands it to the private constructor.
     */
    public ItemCarComparisonListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    /**
     * Stores the model, then sets bit 0x2 under the lock, so a concurrent executeBindings either
     * sees the new bit or has already taken the old flags. requestRebind schedules the view update
     * rather than running it now.
     */
    @Override
    public void setCarSeriesModel(@Nullable DetailCarComparisonModel.CarSeriesModel model) {
        this.carSeriesModel = model;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Pending work counts this binding's dirty bits and also any changes not yet applied in the
     * included recommend binding, so a caller waiting for a settled layout also waits for the
     * nested one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recommendView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 0x4, the full-rebind bit, rather than ORing it in. Because
     * executeBindings tests 0x6, this bit alone makes every view be rewritten. The included
     * binding is invalidated as well, so both refresh together.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 4;
        }
        recommendView.invalidateAll();
        requestRebind();
    }

    /**
     * Slot order matters: for example, slot 3 must be the drawee view and slot 6 the included
     * binding, matching the static tables. The 1 passed up is the count of observed fields, which
     * is the included binding.
     */
    private ItemCarComparisonListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
            super(bindingComponent, root, 1
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
                , (com.cylavik.detail.databinding.LayoutItemCarComparisonRecommendBinding) bindings[6]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
            );
        // Clears the tag that was used to locate each view during mapping.
        this.image.setTag(null);
        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[5];
        this.bottomLayout.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views even if no model is
        // ever set.
        invalidateAll();
    }

    /**
     * Field id 0 is the included recommend binding; any other id is ignored and reported as no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecommendBinding((com.cylavik.detail.databinding.LayoutItemCarComparisonRecommendBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of the included binding sets bit 0x1 and returns true;
     * specific property ids return false and leave the flags alone.
     */
    private boolean onChangeRecommendBinding(com.cylavik.detail.databinding.LayoutItemCarComparisonRecommendBinding RecommendBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so a setter that runs during this pass sets
     * fresh bits and triggers another rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bottomLayoutVisibility = 0;
        int titleViewVisibility = 0;
        DetailCarComparisonModel.CarSeriesModel carSeriesModel = this.carSeriesModel;
        int imageVisibility = 0;
        java.lang.String carSeriesModelMValue = null;
        java.lang.String carSeriesModelMTopIcon = null;
        java.lang.String carSeriesModelMTopText = null;
        boolean carSeriesModelMTopIconIsEmpty = false;
        java.lang.String carSeriesModelMSeriesName = null;
        boolean carSeriesModelMValueIsEmpty = false;
        boolean carSeriesModelMCurrentTagIsEmpty = false;
        java.lang.String carSeriesModelMCurrentTag = null;

        // Bit 0x2 (new model) or 0x4 (invalidateAll) means the row must be recomputed. Bit 0x1
        // alone, from the included binding, skips this block and only reaches executeBindingsOn
        // below.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves every string null, which TextUtils.isEmpty treats as empty,
                // so the image, title and bottom block all end up GONE.
                if (carSeriesModel != null) {
                    // read carSeriesModel.mValue
                    carSeriesModelMValue = carSeriesModel.mValue;
                    // read carSeriesModel.mTopIcon
                    carSeriesModelMTopIcon = carSeriesModel.mTopIcon;
                    // read carSeriesModel.mTopText
                    carSeriesModelMTopText = carSeriesModel.mTopText;
                    // read carSeriesModel.mSeriesName
                    carSeriesModelMSeriesName = carSeriesModel.mSeriesName;
                    // read carSeriesModel.mCurrentTag
                    carSeriesModelMCurrentTag = carSeriesModel.mCurrentTag;
                }


                // read TextUtils.isEmpty(carSeriesModel.mValue)
                carSeriesModelMValueIsEmpty = TextUtils.isEmpty(carSeriesModelMValue);
                // read TextUtils.isEmpty(carSeriesModel.mTopIcon)
                carSeriesModelMTopIconIsEmpty = TextUtils.isEmpty(carSeriesModelMTopIcon);
                // read TextUtils.isEmpty(carSeriesModel.mCurrentTag)
                carSeriesModelMCurrentTagIsEmpty = TextUtils.isEmpty(carSeriesModelMCurrentTag);
            // These bits record which side of each emptiness test was taken: for example, an empty
            // mValue sets 0x40 and a non-empty one sets 0x20.
            if((dirtyFlags & 0x6L) != 0) {
                if(carSeriesModelMValueIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(carSeriesModelMTopIconIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(carSeriesModelMCurrentTagIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !TextUtils.isEmpty(carSeriesModel.mValue) ? View.VISIBLE : View.GONE
                bottomLayoutVisibility = carSeriesModelMValueIsEmpty ? View.GONE : View.VISIBLE;
                // read !TextUtils.isEmpty(carSeriesModel.mTopIcon) ? View.VISIBLE : View.GONE
                imageVisibility = carSeriesModelMTopIconIsEmpty ? View.GONE : View.VISIBLE;
                // read !TextUtils.isEmpty(carSeriesModel.mCurrentTag) ? View.VISIBLE : View.GONE
                titleViewVisibility = carSeriesModelMCurrentTagIsEmpty ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Worked case: mTopIcon "a.png", mCurrentTag null and mValue "" give image VISIBLE,
            // title GONE and bottom block GONE. The icon string is still passed to loadImage when
            // the image is hidden, and it is null when mTopIcon is null.
            this.image.setVisibility(imageVisibility);
            DraweeViewBindingAdapter.loadImage(this.image, carSeriesModelMTopIcon, 3, null, null);
            // The included binding receives the same model object in the same pass.
            this.recommendView.setCarSeriesModel(carSeriesModel);
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
            TextViewBindingAdapter.setText(this.titleView, carSeriesModelMCurrentTag);
            this.titleView.setVisibility(titleViewVisibility);
            TextViewBindingAdapter.setText(this.priceView, carSeriesModelMSeriesName);
            TextViewBindingAdapter.setText(this.subtitleView, carSeriesModelMTopText);
        }
        // Runs outside the dirty check, so the included binding applies its own pending changes on
        // every pass, including passes triggered only by bit 0x1.
        ViewDataBinding.executeBindingsOn(recommendView);
    }
    // dirty flag
    private  long mDirtyFlags = -1;

    /**
     * Accepts only BR.carSeriesModel and casts the value to CarSeriesModel; a value of another
     * type throws ClassCastException. Any other id returns false without changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.carSeriesModel == variableId) {
            setCarSeriesModel((DetailCarComparisonModel.CarSeriesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
