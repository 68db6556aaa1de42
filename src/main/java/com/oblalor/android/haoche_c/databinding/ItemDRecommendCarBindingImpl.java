/*
 * Binds one recommended-car list item: the car model fills the cover image, several text views and
 * their visibility, and a Boolean picks the tag view's margins. setRecommendCar and setLargeMargin
 * each raise a dirty bit under the object lock and request a rebind. executeBindings updates the
 * car views only under mask 0xc and the margins only under mask 9, and both masks include the
 * refresh bit 0x8 set by invalidateAll. setHighlighted, setTrapezoidTag and setRecommendSimilarity
 * only store their values, so on their own they never change a view.
 */
package com.oblalor.android.haoche_c.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.base.MarginBindingAdapter;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.home.RecommendListModel;

public class ItemDRecommendCarBindingImpl extends ItemDRecommendCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // variables
    private long dirtyFlags = -1L;

    public ItemDRecommendCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No include or id map is given, so all eight views are located through their binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemDRecommendCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has a field change to handle.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (SimpleDraweeView) bindings[1], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.descView.setTag(null);
        this.firstPayView.setTag(null);
        this.priceView.setTag(null);
        this.nameView.setTag(null);
        this.tagView.setTag(null);
        this.seriesView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough for a full refresh because both masks used in executeBindings
            // contain it.
            dirtyFlags = 0x8L;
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

    // Properties
    @Override
    public void setLargeMargin(@Nullable Boolean value) {
        this.largeMargin = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.largeMargin);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(@Nullable Boolean value) {
        // Stores the value without a dirty bit, notification or rebind, and no view in
        // executeBindings reads it.
        this.highlighted = value;
    }

    @Override
    public void setTrapezoidTag(boolean value) {
        // The layout draws no trapezoid state of its own; the item type sets the tag background.
        this.trapezoidTag = value;
    }

    @Override
    public void setRecommendSimilarity(boolean value) {
        // No view of this layout reads it; kept for the item type like highlighted.
        this.recommendSimilarity = value;
    }

    @Override
    public void setRecommendCar(@Nullable RecommendListModel.RecommendCar value) {
        this.recommendCar = value;
        synchronized (this) {
            // Bit 0x4 feeds only the car mask 0xc, so a new car never recomputes the margins.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.recommendCar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int set, Object binder, int set_object) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a setter called while binding raises its bit
            // again for the next pass.
            this.dirtyFlags = 0L;
        }
        Boolean largeMargin = this.largeMargin;
        RecommendListModel.RecommendCar recommendCar = this.recommendCar;

        // 0x1 = largeMargin, 0x4 = recommendCar, 0x8 = invalidate all
        long marginFlags = dirtyFlags & 9L;
        // Margins come from dimension resources: largeMargin TRUE gives top ds5, left ds4 and
        // bottom no_dp; FALSE or null, through safeUnbox, gives top and left no_dp and bottom ds4.
        int bottomMargin;
        int leftMargin;
        int topMargin;
        if (marginFlags != 0L) {
            boolean large = ViewDataBinding.safeUnbox(largeMargin);
            if (marginFlags != 0L) {
                if (large) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x8000L | 0x20000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x4000L | 0x10000L;
                }
            }
            Resources resources = this.tagView.getResources();
            // getDimension returns pixels as a float and the cast drops the fraction, so 12.75
            // becomes 12.
            topMargin = (int) resources.getDimension(large ? R.dimen.ds5 : R.dimen.no_dp);
            leftMargin = (int) resources.getDimension(large ? R.dimen.ds4 : R.dimen.no_dp);
            bottomMargin = (int) resources.getDimension(large ? R.dimen.no_dp : R.dimen.ds4);
        } else {
            // Placeholders only; the margin adapters run under the same mask 9, so these zeros are
            // never applied.
            bottomMargin = 0;
            topMargin = 0;
            leftMargin = 0;
        }

        long carFlags = dirtyFlags & 0xcL;
        String name;
        String price;
        String firstPay;
        String clueId;
        boolean seriesEmpty;
        int firstPayVisibility;
        int tagVisibility;
        String desc;
        int nameVisibility;
        String thumbImg;
        String tag;
        String brandCarSeries;
        if (carFlags != 0L) {
            // A null car leaves every field null, and TextUtils.isEmpty counts null as empty, so
            // the tag, name and first-pay views are all hidden and the series view gets null.
            if (recommendCar != null) {
                name = recommendCar.mName;
                price = recommendCar.mPrice;
                tag = recommendCar.getTag();
                brandCarSeries = recommendCar.mBrandCarSeries;
                firstPay = recommendCar.mFirstPay;
                clueId = recommendCar.getClueId();
                thumbImg = recommendCar.mThumbImg;
                desc = recommendCar.mDesc;
            } else {
                thumbImg = null;
                desc = null;
                name = null;
                price = null;
                brandCarSeries = null;
                firstPay = null;
                clueId = null;
                tag = null;
            }
            // An empty tag hides the tag view and an empty first payment hides the first-pay view,
            // while an empty brand series hides the name view.
            boolean tagEmpty = TextUtils.isEmpty(tag);
            seriesEmpty = TextUtils.isEmpty(brandCarSeries);
            boolean firstPayEmpty = TextUtils.isEmpty(firstPay);
            if (carFlags != 0L) {
                if (tagEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                if (seriesEmpty) {
                    // The 0x20 bit raised here for an empty series is what later allows the title
                    // to be read from the car.
                    dirtyFlags = dirtyFlags | 0x20L | 0x2000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x1000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                if (firstPayEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            tagVisibility = tagEmpty ? View.GONE : View.VISIBLE;
            nameVisibility = seriesEmpty ? View.GONE : View.VISIBLE;
            firstPayVisibility = firstPayEmpty ? View.GONE : View.VISIBLE;
        } else {
            desc = null;
            tag = null;
            name = null;
            price = null;
            thumbImg = null;
            firstPay = null;
            clueId = null;
            brandCarSeries = null;
            nameVisibility = 0;
            firstPayVisibility = 0;
            tagVisibility = 0;
            seriesEmpty = false;
        }
        // the title is only read when the series text is empty (flag 0x20)
        String title = (dirtyFlags & 0x20L) != 0L && recommendCar != null ? recommendCar.mTitle : null;
        long textFlags = dirtyFlags & 0xcL;
        // The series view shows the brand series when present, otherwise the title: series empty
        // and title Sedan gives Sedan; with no car bits set it stays null.
        String seriesText = textFlags != 0L ? seriesEmpty ? title : brandCarSeries : null;

        if (textFlags != 0L) {
            // All car-driven views are written together under mask 0xc; the cover goes through the
            // project's image adapter with the thumbnail string and the clue id.
            DraweeViewBindingAdapter.loadImage(this.coverImage, thumbImg, 0, "small@list", clueId);
            TextViewBindingAdapter.setText(this.descView, desc);
            TextViewBindingAdapter.setText(this.firstPayView, firstPay);
            this.firstPayView.setVisibility(firstPayVisibility);
            TextViewBindingAdapter.setText(this.priceView, price);
            TextViewBindingAdapter.setText(this.nameView, name);
            this.nameView.setVisibility(nameVisibility);
            // Visibility is set before the tag text is passed to the project's own tag text
            // adapter, a separate class from the library adapter used for the other texts.
            this.tagView.setVisibility(tagVisibility);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setTagText(this.tagView, tag);
            TextViewBindingAdapter.setText(this.seriesView, seriesText);
        }
        if ((dirtyFlags & 9L) != 0L) {
            // Margins are applied only to the tag view, under the same mask that computed them.
            MarginBindingAdapter.setTopMargin(this.tagView, topMargin);
            MarginBindingAdapter.setLeftMargin(this.tagView, leftMargin);
            MarginBindingAdapter.setBottomMargin(this.tagView, bottomMargin);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only three ids are accepted; trapezoidTag and recommendSimilarity are set only through
        // their typed setters, and any other id returns false.
        boolean variableSet = true;
        if (BR.largeMargin == variableId) {
            setLargeMargin((Boolean) variable);
        }
        else if (BR.highlighted == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (BR.recommendCar == variableId) {
            setRecommendCar((RecommendListModel.RecommendCar) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
