/*
 * Binds a recommended-car card from a car item plus separate series-name, header, badge, selection
 * and listener values. Each setter ORs one bit into cardDirtyFlags under the lock and requests a
 * rebind: 0x1 item, 0x2 series name, 0x4 header, 0x8 badge, 0x10 listener and 0x20 selected.
 * invalidateAll sets 0x40. executeBindings takes and clears the bits, derives text and visibility
 * for each input group, and writes a group to its views only when that group's bit or 0x40 is set.
 * Clicks on the card and on the header go to the same listener.
 */
package com.cylavik.home.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.HomeDRecommendCardListModel;
import com.cylavik.home.BR;
import com.cylavik.home.R;
import com.cylavik.home.generated.callback.OnClickListener;
import com.cylavik.home.view.CarItemCloseLayer;

public class ItemDCardCarGuessLikeBindingImpl extends ItemDCardCarGuessLikeBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts cardIncludes = null;

    private static final SparseIntArray cardViewIdMap = new SparseIntArray();

    static {
        // Slots 16 and 17 are found by view id and slots 0 to 15 by tag, which gives the 18 slots
        // passed to mapBindings.
        cardViewIdMap.put(R.id.layout_real_content, 16);
        cardViewIdMap.put(R.id.tv_rec_header, 17);
    }

    // views

    private final View mboundView14;

    private final View.OnClickListener mCallback4;

    private final View.OnClickListener mCallback3;

    /**
     * Starts at -1 so every bit is pending until the constructor's invalidateAll replaces it with
     * 0x40.
     */
    private long cardDirtyFlags = -1;

    public ItemDCardCarGuessLikeBindingImpl(DataBindingComponent root, View view) {
        this(root, view, mapBindings(root, view, 18, cardIncludes, cardViewIdMap));
    }

    private ItemDCardCarGuessLikeBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        // Slots are passed in the super constructor's parameter order, not in index order.
        super(root, view, 0, (RelativeLayout) bindings[3], (CarItemCloseLayer) bindings[15], (FrameLayout) bindings[0],
                (SimpleDraweeView) bindings[12], (SimpleDraweeView) bindings[1], (LinearLayout) bindings[9],
                (LinearLayout) bindings[16], (LinearLayout) bindings[11], (TextView) bindings[4],
                (TextView) bindings[13], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[2],
                (TextView) bindings[6], (TextView) bindings[17], (TextView) bindings[10],
                (TextView) bindings[5]);
        // Each setTag(null) clears the tag that mapBindings used to find that view.
        this.cardLayout.setTag(null);
        this.closeLayer.setTag(null);
        this.rootLayout.setTag(null);
        this.buttonIconImage.setTag(null);
        this.thumbImage.setTag(null);
        this.badgeLayout.setTag(null);
        this.headerLayout.setTag(null);
        // Slot 14 has no public field. executeBindings makes it visible exactly when the header
        // text is empty, in place of the hidden header layout.
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.descTextView.setTag(null);
        this.headerTextView.setTag(null);
        this.firstPayTextView.setTag(null);
        this.priceTextView.setTag(null);
        this.seriesNameTextView.setTag(null);
        this.nameTextView.setTag(null);
        this.badgeTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(view);
        // Source id 1 handles the card layout's clicks and source id 2 the header layout's; both
        // are attached in executeBindings on a full invalidate.
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough, because every group mask in executeBindings includes 0x40, so
            // all views are written on the next pass.
            cardDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (cardDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isSuccess = true;
        // Unknown ids return false, and a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((HomeDRecommendCardListModel.SimpleHomeTabCar) variable);
        } else if (BR.seriesName == variableId) {
            setSeriesName((String) variable);
        } else if (BR.headerText == variableId) {
            setHeaderText((String) variable);
        }  else if (BR.badgeText == variableId) {
            setBadgeText((String) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else {
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Storing the item sets only bit 0x1, so the next pass rewrites the images, texts and title
     * but leaves the header, badge, series name and close layer alone.
     */
    @Override
    public void setItem(HomeDRecommendCardListModel.SimpleHomeTabCar item) {
        this.item = item;
        synchronized (this) {
            cardDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
        synchronized (this) {
            cardDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.seriesName);
        super.requestRebind();
    }

    @Override
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
        synchronized (this) {
            cardDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.headerText);
        super.requestRebind();
    }

    @Override
    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        synchronized (this) {
            cardDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.badgeText);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            cardDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            cardDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observables are registered and there is nothing to react
     * to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = cardDirtyFlags;
            cardDirtyFlags = 0;
        }
        // Each field is read once into a local; a setter called during this pass sets its bit
        // again, and the change is picked up on the next pass.
        HomeDRecommendCardListModel.SimpleHomeTabCar item = this.item;
        String seriesNameGet = this.seriesName;
        String headerTextGet = this.headerText;
        String badgeTextGet = this.badgeText;
        View.OnClickListener clickListener = this.clickListener;
        Boolean selected = this.selected;

        // The item group mask 0x41 is the item bit 0x1 plus the full-invalidate bit 0x40.
        long itemDirtyFlags = dirtyFlags & 0x41L;
        String firstPayString;
        String buttonIconGet;
        String thumbImgGet;
        boolean brandCarSeriesEmpty;
        int firstPayVisibility;
        String mNameString;
        int nameVisibility;
        String descString;
        String clueId;
        String brandCarSeriesString;
        String mPriceString;
        int descVisibility;
        if (itemDirtyFlags != 0) {
            // A null item leaves every string null, which TextUtils.isEmpty treats as empty, so
            // the first-pay, name and description views are hidden.
            if (item != null) {
                mNameString = item.mName;
                mPriceString = item.mPrice;
                firstPayString = item.mFirstPay;
                clueId = item.getClueId();
                buttonIconGet = item.buttonIcon;
                thumbImgGet = item.mThumbImg;
                brandCarSeriesString = item.mBrandCarSeries;
                descString = item.mDesc;
            } else {
                buttonIconGet = null;
                thumbImgGet = null;
                brandCarSeriesString = null;
                descString = null;
                mNameString = null;
                mPriceString = null;
                firstPayString = null;
                clueId = null;
            }
            boolean firstPayEmpty = TextUtils.isEmpty(firstPayString);
            brandCarSeriesEmpty = TextUtils.isEmpty(brandCarSeriesString);
            boolean descEmpty = TextUtils.isEmpty(descString);
            if (itemDirtyFlags != 0) {
                // Bits from 0x80 upward only record which empty or non-empty branch was taken. Of
                // these, only 0x10000 (brand and series empty) is read again, when the title is
                // chosen.
                dirtyFlags |= firstPayEmpty ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (brandCarSeriesEmpty) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x10000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x8000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                dirtyFlags |= descEmpty ? 0x40000L : 0x20000L;
            }
            firstPayVisibility = firstPayEmpty ? View.GONE : View.VISIBLE;
            // The name view's visibility depends on whether mBrandCarSeries is empty, while its
            // text is mName.
            nameVisibility = brandCarSeriesEmpty ? View.GONE : View.VISIBLE;
            descVisibility = descEmpty ? View.GONE : View.VISIBLE;
        } else {
            buttonIconGet = null;
            thumbImgGet = null;
            mPriceString = null;
            clueId = null;
            descString = null;
            firstPayString = null;
            brandCarSeriesString = null;
            mNameString = null;
            // These zero defaults are never applied, because each view write below is guarded by
            // the same mask that skipped this branch.
            descVisibility = 0;
            firstPayVisibility = 0;
            brandCarSeriesEmpty = false;
            nameVisibility = 0;
        }

        // The series-name group mask is 0x42; empty or null text hides the series-name view.
        long seriesNameDirtyFlags = dirtyFlags & 0x42L;
        int seriesNameVisibility;
        if (seriesNameDirtyFlags != 0) {
            boolean seriesNameEmpty = TextUtils.isEmpty(seriesNameGet);
            if (seriesNameDirtyFlags != 0) {
                dirtyFlags |= seriesNameEmpty ? 0x100000L : 0x80000L;
            }
            seriesNameVisibility = seriesNameEmpty ? View.GONE : View.VISIBLE;
        } else {
            seriesNameVisibility = 0;
        }

        // Empty header text hides the header layout and shows mboundView14; non-empty text does
        // the reverse.
        long headerTextDirtyFlags = dirtyFlags & 0x44L;
        int placeholderVisibility;
        int headerLayoutVisibility;
        if (headerTextDirtyFlags != 0) {
            boolean headerTextEmpty = TextUtils.isEmpty(headerTextGet);
            if (headerTextDirtyFlags != 0) {
                if (headerTextEmpty) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x4000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x2000L;
                }
            }
            headerLayoutVisibility = headerTextEmpty ? View.GONE : View.VISIBLE;
            placeholderVisibility = headerTextEmpty ? View.VISIBLE : View.GONE;
        } else {
            headerLayoutVisibility = 0;
            placeholderVisibility = 0;
        }

        // In the badge group (0x48), empty badge text hides the whole badge layout, and the text
        // view is still given the value.
        long badgeTextDirtyFlags = dirtyFlags & 0x48L;
        int badgeVisibility;
        if (badgeTextDirtyFlags != 0) {
            boolean badgeTextEmpty = TextUtils.isEmpty(badgeTextGet);
            if (badgeTextDirtyFlags != 0) {
                dirtyFlags |= badgeTextEmpty ? 0x1000000L : 0x800000L;
            }
            badgeVisibility = badgeTextEmpty ? View.GONE : View.VISIBLE;
        } else {
            badgeVisibility = 0;
        }

        long selectedDirtyFlags = dirtyFlags & 0x60L;
        int closeLayerVisibility;
        if (selectedDirtyFlags != 0) {
            // safeUnbox turns a null Boolean into false, so an unset selection hides the close
            // layer and true shows it.
            boolean selectedBoolean = ViewDataBinding.safeUnbox(selected);
            if (selectedDirtyFlags != 0) {
                dirtyFlags |= selectedBoolean ? 0x400000L : 0x200000L;
            }
            closeLayerVisibility = selectedBoolean ? View.VISIBLE : View.GONE;
        } else {
            closeLayerVisibility = 0;
        }

        // the title shows the brand and series, or the item title when those are empty
        String titleString = (dirtyFlags & 0x10000L) != 0 && item != null ? item.mTitle : null;
        // Example: mBrandCarSeries "" with mTitle "A" sets 0x10000, so the title is "A".
        // mBrandCarSeries "B" leaves 0x10000 clear, so titleString starts as null and becomes "B".
        // With a null item, the title stays null.
        long itemBindingFlags = dirtyFlags & 0x41L;
        if (itemBindingFlags != 0) {
            if (!brandCarSeriesEmpty) {
                titleString = brandCarSeriesString;
            }
        } else {
            // When the item group is clean the title is not written, so this null is never shown.
            titleString = null;
        }

        // Listeners are attached only on a full invalidate. A later setClickListener needs no
        // reattach because the callbacks read the field at click time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.cardLayout.setOnClickListener(mCallback3);
            this.headerLayout.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.closeLayer.setVisibility(closeLayerVisibility);
        }
        if (itemBindingFlags != 0) {
            // Both images load with the "small@list" argument; the thumbnail also passes the
            // item's clue id, while the button icon passes null.
            DraweeViewBindingAdapter.loadImage(this.buttonIconImage, buttonIconGet, 0, "small@list", (String) null);
            DraweeViewBindingAdapter.loadImage(this.thumbImage, thumbImgGet, 2, "small@list", clueId);
            TextViewBindingAdapter.setText(this.descTextView, descString);
            this.descTextView.setVisibility(descVisibility);
            TextViewBindingAdapter.setText(this.firstPayTextView, firstPayString);
            this.firstPayTextView.setVisibility(firstPayVisibility);
            TextViewBindingAdapter.setText(this.priceTextView, mPriceString);
            TextViewBindingAdapter.setText(this.nameTextView, mNameString);
            this.nameTextView.setVisibility(nameVisibility);
            TextViewBindingAdapter.setText(this.titleTextView, titleString);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.badgeLayout.setVisibility(badgeVisibility);
            TextViewBindingAdapter.setText(this.badgeTextView, badgeTextGet);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.headerLayout.setVisibility(headerLayoutVisibility);
            this.mboundView14.setVisibility(placeholderVisibility);
            TextViewBindingAdapter.setText(this.headerTextView, headerTextGet);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The series name uses the framework's own bindText adapter, unlike the other text
            // views.
            com.cylavik.framework.core.views.TextViewBindingAdapter.bindText(this.seriesNameTextView, seriesNameGet);
            this.seriesNameTextView.setVisibility(seriesNameVisibility);
        }
    }

    @Override
    public final void onClickCallback(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = ItemDCardCarGuessLikeBindingImpl.this.clickListener;
                // The listener is copied once so the null check and the call see the same
                // reference; with no listener set, the click does nothing.
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = ItemDCardCarGuessLikeBindingImpl.this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }
}
