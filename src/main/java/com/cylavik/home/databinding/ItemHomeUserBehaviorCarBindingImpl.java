/*
 * Fills a recommended-car card from a HomeUserBehaviorModel.BehaviorRecommendCar, loading its
 * picture into ivPicture and putting its price and push title into two TextViews. Nine views are
 * located at construction, four through binding tags and five through view ids, and all are handed
 * to the parent's fields. setRecommendCar and setVariable record the model and set a dirty bit.
 * executeBindings takes and clears the bits under this object's lock and updates only the three
 * data-bound views.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.home.HomeUserBehaviorModel;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ItemHomeUserBehaviorCarBindingImpl extends ItemHomeUserBehaviorCarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that bind no data are found by id and placed after the four tagged views, at
        // indices 4 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_real_content, 4);
        sViewsWithIds.put(R.id.layout_bottom_content, 5);
        sViewsWithIds.put(R.id.layout_recommend_label, 6);
        sViewsWithIds.put(R.id.iv_bottom_desc, 7);
        sViewsWithIds.put(R.id.tv_bottom_desc, 8);
    }

    public ItemHomeUserBehaviorCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are nine slots: 0 to 3 for the tagged views and 4 to 8 for the id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHomeUserBehaviorCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order: the picture is at index 1, the push
        // title at index 2 and the price at index 3.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the four tagged views are cleared; the views found by id are left as they are.
        this.frameContent.setTag(null);
        this.ivPicture.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPushTitle.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which runs with a null model and so empties the bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, and assigning it drops the all-ones starting
                // value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The variable id is BR.model, not a name matching the setter, so callers must pass the
        // car under that id.
        if (BR.model == variableId) {
            setRecommendCar((HomeUserBehaviorModel.BehaviorRecommendCar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendCar(HomeUserBehaviorModel.BehaviorRecommendCar recommendCar) {
        this.mRecommendCar = recommendCar;
        synchronized(this) {
            // Bit 0x1 marks the car model as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together, so a change made during binding schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recommendCarClueId = null;
        java.lang.String recommendCarPrice = null;
        java.lang.String recommendCarPicture = null;
        java.lang.String recommendCarPushTitle = null;
        com.oblalor.android.network.model.home.HomeUserBehaviorModel.BehaviorRecommendCar recommendCar = mRecommendCar;

        // Mask 0x3 joins the model bit and the full-refresh bit, so both setRecommendCar (0x1) and
        // invalidateAll (0x2) lead to the reads below.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all four strings null, which clears both texts and hands
                // null values to the image loader.
                if (recommendCar != null) {
                    // read recommendCar.clueId
                    recommendCarClueId = recommendCar.clueId;
                    // read recommendCar.price
                    recommendCarPrice = recommendCar.price;
                    // read recommendCar.picture
                    recommendCarPicture = recommendCar.picture;
                    // read recommendCar.pushTitle
                    recommendCarPushTitle = recommendCar.pushTitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The clue id is read only to be passed to loadImage along with the picture; no view
            // shows it.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.ivPicture, recommendCarPicture, 2, "small@list", recommendCarClueId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, recommendCarPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPushTitle, recommendCarPushTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendCar
        flag 1 (0x2L): null
    flag mapping end*/
}
