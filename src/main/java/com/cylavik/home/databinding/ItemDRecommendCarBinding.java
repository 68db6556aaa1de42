/*
 * Declares the binding contract for the recommend-car card. It holds thirteen final view
 * references handed in by a subclass and four bindable inputs: the card item, a visible flag, tag
 * text and a shop flag. The setters for item, visibility and tag text are abstract, so the
 * subclass records each change and refreshes the views. The getters return the stored fields as
 * last set, with no copy made.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.HomeDRecommendCardListModel;
import com.cylavik.home.view.CarItemCloseLayer;
import com.cylavik.home.view.DTagTextView;

/**
 * Base binding for the recommend-car card of the home D tab; ItemDRecommendCarBindingImpl fills
 * the views and variables.
 */
public abstract class ItemDRecommendCarBinding extends ViewDataBinding {

    @Bindable
    protected HomeDRecommendCardListModel.HomeRecommendCardItem mItem;

    /**
     * A boxed Boolean, so null, true and false are three distinct values. Unboxing a null would
     * throw NullPointerException.
     */
    @Bindable
    protected Boolean mVisible;

    @Bindable
    protected String mTagText;

    @Bindable
    protected Boolean mShopFlag;

    public final CarItemCloseLayer closeLayer;

    public final FrameLayout frameLayout;

    public final SimpleDraweeView image;

    public final LinearLayout layoutRankDetail;

    public final LinearLayout layoutRealContent;

    public final TextView descView;

    public final TextView firstPayView;

    public final TextView priceView;

    public final TextView nameView;

    public final TextView tvRankHeader;

    public final TextView tvRankTitle;

    public final DTagTextView tagTextView;

    public final TextView seriesView;

    /**
     * Views arrive already resolved; the order here must match what the implementing class passes
     * from its bindings array.
     */
    protected ItemDRecommendCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CarItemCloseLayer closeLayer, FrameLayout frameLayout, SimpleDraweeView image,
                                       LinearLayout layoutRankDetail, LinearLayout layoutRealContent, TextView descView,
                                       TextView firstPayView, TextView priceView, TextView nameView, TextView tvRankHeader,
                                       TextView tvRankTitle, DTagTextView tagTextView, TextView seriesView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeLayer = closeLayer;
        this.frameLayout = frameLayout;
        this.image = image;
        this.layoutRankDetail = layoutRankDetail;
        this.layoutRealContent = layoutRealContent;
        this.descView = descView;
        this.firstPayView = firstPayView;
        this.priceView = priceView;
        this.nameView = nameView;
        this.tvRankHeader = tvRankHeader;
        this.tvRankTitle = tvRankTitle;
        this.tagTextView = tagTextView;
        this.seriesView = seriesView;
    }

    /**
     * Abstract, so the subclass both stores the new item and decides which views need rewriting.
     */
    public abstract void setItem(HomeDRecommendCardListModel.HomeRecommendCardItem item);

    public abstract void setVisible(Boolean visible);

    public abstract void setTagText(String tagText);

    /**
     * Returns the same instance that was set, not a copy.
     */
    public HomeDRecommendCardListModel.HomeRecommendCardItem getItem() {
        return mItem;
    }

    /**
     * Returns the stored Boolean unchanged; it is null if nothing has been stored yet.
     */
    public Boolean getVisible() {
        return mVisible;
    }

    /**
     * Null until a value has been stored in mTagText.
     */
    public String getTagText() {
        return mTagText;
    }
}
