/*
 * Binds one SimilarCarModel to a similar-car row. Text views get the title, subtitle, description,
 * price and first price; three image views load the car picture and two tag backgrounds; and two
 * FrameLayout containers show or hide the top tag and the title tag. setSimilarCar sets dirty bit
 * 0x1 and invalidateAll sets 0x2. Because there is one input, executeBindings rewrites every view
 * when either bit is set. Each tag's visibility depends only on whether its text is empty, so a
 * tag with a background URL but no text stays hidden. Nested fields of the model are read once per
 * pass and are not observed.
 */
package com.cylavik.mine.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.owner.SimilarInfoModel;
import com.cylavik.framework.core.views.TextViewBindingAdapter;
import com.cylavik.mine.BR;

public class ItemSimilarListCarBindingImpl extends ItemSimilarListCarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view needs a lookup by id; all thirteen slots, indices 0 to 12, are filled by
        // mapBindings.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final FrameLayout mboundView2;
    private final TextView mboundView4;
    private final FrameLayout mboundView5;
    private final SimpleDraweeView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;

    public ItemSimilarListCarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemSimilarListCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 becomes tagImage and index 1 becomes carImage in the superclass. The other
        // eleven views are kept in private fields below.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[3]
            , (SimpleDraweeView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (SimpleDraweeView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tagImage.setTag(null);
        this.carImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the initial all-ones value is enough, because executeBindings reads
                // the stored flags only through the 0x3 mask.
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
        // Only BR.model is accepted, and its value must be a SimilarCarModel or the cast throws.
        // Any other id returns false.
        if (BR.model == variableId) {
            setSimilarCar((SimilarInfoModel.SimilarCarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSimilarCar(SimilarInfoModel.SimilarCarModel SimilarCar) {
        this.mSimilarCar = SimilarCar;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Flags are cleared under the lock, so a setSimilarCar made during the pass marks 0x1
            // again and schedules another pass.
            mDirtyFlags = 0;
        }
        SimilarInfoModel.SimilarCarModel similarCar = mSimilarCar;
        String modelTagBg = null;
        String modelPrice = null;
        String modelTagText = null;
        String modelCarDesc = null;
        String modelFirstPrice = null;
        String modelTitle = null;
        String modelTitleTagText = null;
        String modelSubTitle = null;
        String modelImgUrl = null;
        String modelTitleTagBg = null;
        int titleTagVisibility = 0;
        int topTagVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // Declared inside the branch because the top tag's text and background are read
                // only while this pass computes its values.
                SimilarInfoModel.SimilarCarModel.TopTagModel modelTopTagModel = null;
                if (similarCar != null) {
                    modelImgUrl = similarCar.imgUrl;
                    modelFirstPrice = similarCar.firstPrice;
                    modelSubTitle = similarCar.subTitle;
                    modelTopTagModel = similarCar.topTagModel;
                    modelPrice = similarCar.price;
                    modelTitle = similarCar.title;
                    modelTitleTagBg = similarCar.titleTagBg;
                    modelCarDesc = similarCar.carDesc;
                    modelTitleTagText = similarCar.titleTagText;
                }

                // This check also runs when similarCar is null, so a missing model counts as
                // having no title tag.
                boolean titleTagTextIsEmpty = TextUtils.isEmpty(modelTitleTagText);
                if((dirtyFlags & 0x3L) != 0) {
                    // These bits record which visibility case was taken and are not tested later
                    // in this pass.
                    dirtyFlags |= titleTagTextIsEmpty ? 0x8L : 0x4L;
                }

                // A null topTagModel, including the null left by a null similarCar, keeps the tag
                // text and background null, which hides the top tag.
                if (modelTopTagModel != null) {
                    modelTagText = modelTopTagModel.tagText;
                    modelTagBg = modelTopTagModel.tagBg;
                }

                // Example: titleTagText "" gives GONE for the title tag container, while any
                // non-empty text gives VISIBLE.
                titleTagVisibility = (titleTagTextIsEmpty) ? (View.GONE) : (View.VISIBLE);
                boolean tagTextIsEmpty = TextUtils.isEmpty(modelTagText);
                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= tagTextIsEmpty ? 0x20L : 0x10L;
                }
                // The same rule applies to the top tag: an empty or null tagText hides it,
                // whatever tagBg holds.
                topTagVisibility = (tagTextIsEmpty) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.bindText(this.mboundView10, modelCarDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, modelPrice);
            // Price and title get the androidx setText followed by the framework's bindTextStyle.
            // The description, first price and both tag texts use only the framework's bindText.
            TextViewBindingAdapter.bindTextStyle(this.mboundView11, modelPrice);
            TextViewBindingAdapter.bindText(this.mboundView12, modelFirstPrice);
            // Going by the visibility each one receives, mboundView2 is the top tag container and
            // mboundView5 the title tag container.
            this.mboundView2.setVisibility(topTagVisibility);
            TextViewBindingAdapter.bindText(this.mboundView4, modelTagText);
            this.mboundView5.setVisibility(titleTagVisibility);
            // The title tag background is loaded even when its container has just been hidden.
            DraweeViewBindingAdapter.loadImage(this.mboundView6, modelTitleTagBg, 0, (String) null, (String) null);
            TextViewBindingAdapter.bindText(this.mboundView7, modelTitleTagText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelTitle);
            TextViewBindingAdapter.bindTextStyle(this.mboundView8, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelSubTitle);
            // tagImage receives the top tag background, not the title tag background, which goes
            // to mboundView6 above.
            DraweeViewBindingAdapter.loadImage(this.tagImage, modelTagBg, 0, (String) null, (String) null);
            DraweeViewBindingAdapter.loadImage(this.carImage, modelImgUrl, 0, (String) null, (String) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
