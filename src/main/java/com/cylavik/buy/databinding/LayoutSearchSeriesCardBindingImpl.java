/*
 * Binds a SearchCarSeriesModel to the series card. setCarSeriesModel and invalidateAll mark bit
 * 0x1 or 0x2 and request a rebind. executeBindings then takes and clears the flags under the lock,
 * copies the image URL, tag name and score fields out of the model, and writes them to the views
 * when either bit was set. A null model yields null texts, a null image URL and a GONE card.
 */
package com.cylavik.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.buy.BR;

public class LayoutSearchSeriesCardBindingImpl extends LayoutSearchSeriesCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view this class uses carries a binding tag, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    private final TextView tagName;
    private final TextView tvScroeDesc;
    private final TextView tvScore;

    public LayoutSearchSeriesCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the card layout root in 0, then the image, tag name, score description and
        // score in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSearchSeriesCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.seriesImage.setTag(null);
        this.tagName = (android.widget.TextView) bindings[2];
        this.tagName.setTag(null);
        this.tvScroeDesc = (android.widget.TextView) bindings[3];
        this.tvScroeDesc.setTag(null);
        this.tvScore = (android.widget.TextView) bindings[4];
        this.tvScore.setTag(null);
        this.cardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 requests a full refresh; executeBindings accepts
                // 0x1 or 0x2 through the mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false, so the caller knows the variable was not handled.
        if (BR.carSeriesModel == variableId) {
            setCarSeriesModel((com.cylavik.buy.model.SearchCarSeriesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarSeriesModel(@Nullable com.cylavik.buy.model.SearchCarSeriesModel CarSeriesModel) {
        // The model is stored before the dirty bit, so the scheduled rebind reads it.
        this.carSeriesModel = CarSeriesModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carSeriesModel);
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
            // Reading and clearing under the lock means a model set during binding marks fresh
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylavik.buy.model.SearchCarSeriesModel CarSeriesModel = this.carSeriesModel;
        String mTagName;
        String mRecommendedScore;
        String mImgUrl;
        String mRecommendedScoreDesc;
        int cardVisibility;
        if ((dirtyFlags & 0x3L) != 0) {

                if (CarSeriesModel != null) {
                    mTagName = CarSeriesModel.mTagName;
                    mRecommendedScore = CarSeriesModel.mRecommendedScore;
                    mImgUrl = CarSeriesModel.mImgUrl;
                    mRecommendedScoreDesc = CarSeriesModel.mRecommendedScoreDesc;
                }
                else {
                    mTagName = null;
                    mRecommendedScore = null;
                    mImgUrl = null;
                    mRecommendedScoreDesc = null;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if((CarSeriesModel == null)) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // the card is hidden while no model is bound
                cardVisibility = ((CarSeriesModel == null) ? (8) : (0));
        }
        else {
            cardVisibility = 0;
            mTagName = null;
            mRecommendedScore = null;
            mImgUrl = null;
            mRecommendedScoreDesc = null;
        }
        // A model with mRecommendedScore "8.6" puts "8.6" into tvScore and leaves the card at 0
        // (VISIBLE). A null model clears all three texts and sets the card to 8 (GONE).
        if ((dirtyFlags & 0x3L) != 0) {

            DraweeViewBindingAdapter.loadImage(this.seriesImage, mImgUrl, 0, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.tagName, mTagName);
            TextViewBindingAdapter.setText(this.tvScroeDesc, mRecommendedScoreDesc);
            TextViewBindingAdapter.setText(this.tvScore, mRecommendedScore);
            this.cardLayout.setVisibility(cardVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
