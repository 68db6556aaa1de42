/*
 * Binds one car-listing row. It holds five nested layout bindings and the row's views, which are
 * found by index. A bit mask records which inputs have changed since the last pass.
 * executeBindings writes the changed car data, the compact-mode layout, the highlight tag and the
 * recommendation text into the views, then runs each nested binding. Setters store a value, set
 * their bit and request a rebind, and nested bindings report whole-object changes through
 * onFieldChange. A tap on the content layout arrives at onItemClick, which hands the current
 * position and car model to the item click listener.
 */
package com.oblalor.android.haoche_c.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.oblalor.android.base.MarginBindingAdapter;
import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import com.oblalor.android.haoche_c.ui.buylist.filter.OrderLabelBindingAdapter;
import com.oblalor.android.haoche_c.ui.buylist.list.CarModelUtil;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.cylavik.framework.core.preference.SPKey;

import java.util.List;

public class ItemNewSmallBuyCarBindingImpl extends ItemNewSmallBuyCarBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 22 slots cover every indexed view. Root index 0 includes four layouts at indices 14,
        // 16, 17 and 18, and index 3 includes the picture layout at index 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"layout_near_car", "layout_ad_container", "item_subs_header_layout", "layout_quick_subscribe"},
            new int[] {14, 16, 17, 18},
            new int[] {R.layout.layout_near_car, R.layout.layout_ad_container, R.layout.item_subs_header_layout, R.layout.layout_quick_subscribe});
        sIncludes.setIncludes(3, 
            new String[] {"layout_new_small_buy_car_picture"},
            new int[] {15},
            new int[] {R.layout.layout_new_small_buy_car_picture});
        // These three views have ids but no bound values, so the map gives their ids the indices
        // 19 to 21 in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recommendView, 19);
        sViewsWithIds.put(R.id.layout_tag_home, 20);
        sViewsWithIds.put(R.id.div_line, 21);
    }
    /**
     * A single callback with id 1 is shared for the life of the binding and is attached to
     * contentLayout on a full rebind.
     */
    private final View.OnClickListener mClickCallback;

    public ItemNewSmallBuyCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 22-element array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemNewSmallBuyCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the five nested bindings that onFieldChange watches
        // under ids 0 to 4. Each cast index must match the slot mapBindings filled for that view
        // or include.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[0]
            , (View) bindings[21]
            , (ImageView) bindings[9]
            , (ImageView) bindings[13]
            , (LayoutAdContainerBinding) bindings[16]
            , (LinearLayout) bindings[10]
            , (LayoutNearCarBinding) bindings[14]
            , (LayoutQuickSubscribeBinding) bindings[18]
            , (FlowLayoutWithFixdCellHeight) bindings[11]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[1]
            , (View) bindings[19]
            , (LayoutNewSmallBuyCarPictureBinding) bindings[15]
            , (ItemSubsHeaderLayoutBinding) bindings[17]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // This clears the index tags that mapBindings used to locate these views, so the views
        // carry no binding tags afterwards.
        this.itemLayout.setTag(null);
        this.collectIcon.setTag(null);
        this.compactCollectIcon.setTag(null);
        this.listTagLayout.setTag(null);
        this.listTagFlowLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.pictureLayout.setTag(null);
        this.collectLayout.setTag(null);
        this.compactCollectLayout.setTag(null);
        this.recommendDescText.setTag(null);
        this.titleText.setTag(null);
        this.roadHaulText.setTag(null);
        this.highlightTagText.setTag(null);
        this.priceLoanText.setTag(null);
        // This attaches the binding to the root view so the binding can be found again from that
        // view.
        setRootTag(root);
        // The callback is built after super() because it needs this as its listener.
        mClickCallback = new OnClickListener(this, 1);
        // Marking everything dirty at the end makes the first executeBindings pass set every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The field is assigned rather than OR-ed, because bit 0x800 alone is included in the
        // masks 0x820, 0x840, 0x800 and 0xc00 and so re-runs every block of executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Nested bindings are invalidated as well, so they also redo all of their views.
        layoutNearCar.invalidateAll();
        layoutNewSmallBuyCarPicture.invalidateAll();
        layoutAdContainer.invalidateAll();
        itemSubsHeaderLayout.invalidateAll();
        layoutQuickSubscribe.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own pending bits are checked first. The method then asks each nested binding in turn and
        // stops at the first one that reports work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutNearCar.hasPendingBindings()) {
            return true;
        }
        if (layoutNewSmallBuyCarPicture.hasPendingBindings()) {
            return true;
        }
        if (layoutAdContainer.hasPendingBindings()) {
            return true;
        }
        if (itemSubsHeaderLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutQuickSubscribe.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatch is by BR id. The casts to boolean and int unbox their argument, so passing null for
     * compactMode or position throws a NullPointerException. An unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.compactMode == variableId) {
            setCompactMode((boolean) variable);
        }
        else if (BR.carModel == variableId) {
            setCarModel((CarModel) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((CarItemClickListener) variable);
        }
        else if (BR.selectedTag == variableId) {
            setSelectedTag((CarModel.Tag) variable);
        }
        else if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (BR.highlightTag == variableId) {
            setHighlightTag((CarModel.Tag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is picked up by mask 0x820 in executeBindings, which reapplies the margin and the
     * three compact-mode visibilities.
     */
    public void setCompactMode(boolean CompactMode) {
        this.mCompactMode = CompactMode;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.compactMode);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is picked up by mask 0x840, which recomputes every car-derived value and also
     * passes the model to the picture binding.
     */
    public void setCarModel(@Nullable CarModel CarModel) {
        this.mCarModel = CarModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.carModel);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests bit 0x80. The listener is read only when a click arrives,
     * in onItemClick.
     */
    public void setItemClickListener(@Nullable CarItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    public void setSelectedTag(@Nullable CarModel.Tag SelectedTag) {
        this.mSelectedTag = SelectedTag;
    }
    /**
     * Like the listener, the position is read only in onItemClick, so the bit 0x200 set here has
     * no view work in executeBindings.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is picked up by mask 0xc00, which rebinds the highlight tag text.
     */
    public void setHighlightTag(@Nullable CarModel.Tag HighlightTag) {
        this.mHighlightTag = HighlightTag;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.highlightTag);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Nested bindings get the same owner, so they observe data under the same lifecycle as
        // this row.
        super.setLifecycleOwner(lifecycleOwner);
        layoutNearCar.setLifecycleOwner(lifecycleOwner);
        layoutNewSmallBuyCarPicture.setLifecycleOwner(lifecycleOwner);
        layoutAdContainer.setLifecycleOwner(lifecycleOwner);
        itemSubsHeaderLayout.setLifecycleOwner(lifecycleOwner);
        layoutQuickSubscribe.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 4 map to the nested bindings in the order of the flag table. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onNearCarChanged((LayoutNearCarBinding) object, fieldId);
            case 1 :
                return onQuickSubscribeChanged((LayoutQuickSubscribeBinding) object, fieldId);
            case 2 :
                return onSubsHeaderChanged((ItemSubsHeaderLayoutBinding) object, fieldId);
            case 3 :
                return onAdContainerChanged((LayoutAdContainerBinding) object, fieldId);
            case 4 :
                return onSmallPictureChanged((LayoutNewSmallBuyCarPictureBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts. It sets this binding's bit and returns true,
     * which tells the base class a rebind is needed. Any other field id returns false. The four
     * handlers below follow the same pattern with bits 0x2 to 0x10.
     */
    private boolean onNearCarChanged(LayoutNearCarBinding ob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onQuickSubscribeChanged(LayoutQuickSubscribeBinding ob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubsHeaderChanged(ItemSubsHeaderLayoutBinding ob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAdContainerChanged(LayoutAdContainerBinding ob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSmallPictureChanged(LayoutNewSmallBuyCarPictureBinding ob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter that runs during this
            // pass sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean CompactMode = this.mCompactMode;
        com.oblalor.android.network.model.CarModel CarModel = this.mCarModel;
        CarItemClickListener ItemClickListener = this.mItemClickListener;
        int Position = this.mPosition;
        com.oblalor.android.network.model.CarModel.Tag HighlightTag = this.mHighlightTag;

        int pictureMargin;
        int CompactModeViewVISIBLEViewGONE;
        int CompactModeViewGONEViewVISIBLE;
        // Mask 0x820 means compactMode changed or a full rebind is pending. For example, when
        // compact is true the margin is ds0, listTagLayout and compactCollectLayout are VISIBLE
        // and collectLayout is GONE. When it is false the margin is ds32 and those visibilities
        // swap.
        if ((dirtyFlags & 0x820L) != 0) {
            if(CompactMode) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
            }
            // read CompactMode ? @dimen/ds0 : @dimen/ds32
            pictureMargin = (int) this.pictureLayout.getResources().getDimension(CompactMode ? R.dimen.ds0 : R.dimen.ds32);
            // read CompactMode ? View.VISIBLE : View.GONE
            CompactModeViewVISIBLEViewGONE = ((CompactMode) ? (View.VISIBLE) : (View.GONE));
            // read CompactMode ? View.GONE : View.VISIBLE
            CompactModeViewGONEViewVISIBLE = ((CompactMode) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            // These defaults are never applied to views, because the apply block below tests the
            // same mask.
            pictureMargin = 0;
            CompactModeViewVISIBLEViewGONE = 0;
            CompactModeViewGONEViewVISIBLE = 0;
        }

        String FirstPay;
        String TitleText;
        String RoadHaulText;
        List<com.oblalor.android.network.model.CarModel.ListTag> MListTags;
        boolean MFirstPayIsEmpty;
        Drawable compactCollectDrawable;
        Drawable collectDrawable;
        // Mask 0x840 means carModel changed or a full rebind is pending. A null model gives null
        // title, first-pay and tags and counts as not collected. The road-haul text is still
        // requested from CarModelUtil with the null model.
        if ((dirtyFlags & 0x840L) != 0) {
            RoadHaulText = CarModelUtil.buildLicenseRoadHaulSlashText(CarModel);
            boolean Collected;
            if (CarModel != null) {
                FirstPay = CarModel.mFirstPay;
                TitleText = CarModel.mTitle;
                Collected = CarModel.isCollected();
                MListTags = CarModel.mListTags;
            }
            else {
                FirstPay = null;
                TitleText = null;
                Collected = false;
                MListTags = null;
            }
            if(Collected) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x1000000L;
            }
            // read TextUtils.isEmpty(CarModel.mFirstPay)
            MFirstPayIsEmpty = TextUtils.isEmpty(FirstPay);
            // Collected chooses between the pressed and normal drawables, and the same choice goes
            // to both the compact and the regular collect icon.
            compactCollectDrawable = getDrawableFromResource(compactCollectIcon, Collected ? R.drawable.icon_gouwupress : R.drawable.icon_gouwunormal);
            collectDrawable = getDrawableFromResource(collectIcon, Collected ? R.drawable.icon_gouwupress : R.drawable.icon_gouwunormal);
            if((dirtyFlags & 0x840L) != 0) {
                // Bit 0x40000 is set only when first-pay is non-empty, and it gates the formatting
                // step below.
                if(MFirstPayIsEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        else {
            FirstPay = null;
            compactCollectDrawable = null;
            collectDrawable = null;
            RoadHaulText = null;
            TitleText = null;
            MListTags = null;
            MFirstPayIsEmpty = false;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            dirtyFlags |= SPKey.isUserRecommendedOpen() ? 0x8000L : 0x4000L;
        }
        String HighlightTagTitle;
        // Mask 0xc00 means highlightTag changed or a full rebind is pending. A null tag yields a
        // null title.
        if ((dirtyFlags & 0xc00L) != 0 && HighlightTag != null) {
            HighlightTagTitle = HighlightTag.title;
        }
        else {
            HighlightTagTitle = null;
        }
        String PriceLoanText = null;
        // The price text is formatted with FirstPay as its argument only when first-pay is
        // non-empty. For example, a non-empty value produces the formatted item_car_price_loan
        // string, while null or "" leaves this null, and the next block then turns it into "".
        if ((dirtyFlags & 0x40000L) != 0) {
            // read @string/item_car_price_loan
            PriceLoanText = this.priceLoanText.getResources().getString(R.string.item_car_price_loan, FirstPay);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            // read MFirstPayIsEmpty ? "" : (@string/item_car_price_loan)
            if (MFirstPayIsEmpty) {
                PriceLoanText = "";
            }
        }
        else {
            // When the car model is not dirty the value is null, but it is not applied, because
            // the apply block uses the same 0x840 mask.
            PriceLoanText = null;
        }

        if ((dirtyFlags & 0x840L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.collectIcon, collectDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.compactCollectIcon, compactCollectDrawable);
            OrderLabelBindingAdapter.bindListTags(this.listTagFlowLayout, MListTags);
            // The picture binding receives the same model here and binds it when executeBindingsOn
            // runs at the end of this method.
            this.layoutNewSmallBuyCarPicture.setCarModel(CarModel);
            TextViewBindingAdapter.setText(this.titleText, TitleText);
            TextViewBindingAdapter.setText(this.roadHaulText, RoadHaulText);
            TextViewBindingAdapter.setText(this.priceLoanText, PriceLoanText);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.listTagLayout.setVisibility(CompactModeViewVISIBLEViewGONE);
            MarginBindingAdapter.setMargin(this.pictureLayout, pictureMargin);
            this.collectLayout.setVisibility(CompactModeViewGONEViewVISIBLE);
            this.compactCollectLayout.setVisibility(CompactModeViewVISIBLEViewGONE);
        }
        // Only a full rebind attaches the click callback and reads the recommendation preference.
        // If the preference is open the text is buy_list_recommend_des, otherwise
        // buy_list_recommend_des_similar. A change to the preference shows only after
        // invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {
            this.contentLayout.setOnClickListener(mClickCallback);
            TextViewBindingAdapter.setText(this.recommendDescText, SPKey.isUserRecommendedOpen() ? recommendDescText.getResources().getString(R.string.buy_list_recommend_des) : recommendDescText.getResources().getString(R.string.buy_list_recommend_des_similar));
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            com.cylavik.framework.core.views.TextViewBindingAdapter.bindText(this.highlightTagText, HighlightTagTitle);
        }
        // Nested bindings run after this binding's own views are set, so values pushed into them
        // above, such as the car model, are bound in the same pass.
        executeBindingsOn(layoutNearCar);
        executeBindingsOn(layoutNewSmallBuyCarPicture);
        executeBindingsOn(layoutAdContainer);
        executeBindingsOn(itemSubsHeaderLayout);
        executeBindingsOn(layoutQuickSubscribe);
    }
    /**
     * The listener, model and position are read at click time. The callback's own position and
     * view arguments are ignored, and the binding's stored mPosition is passed instead.
     */
    @Override
    public final void onItemClick(int position, View viewClicked) {
        // localize variables for thread safety
        // ItemClickListener != null
        boolean ItemClickListenerJavaLangObjectNull = false;
        // ItemClickListener
        CarItemClickListener ItemClickListener = this.mItemClickListener;
        // CarModel
        com.oblalor.android.network.model.CarModel CarModel = this.mCarModel;
        // Position
        int Position = this.mPosition;



        ItemClickListenerJavaLangObjectNull = (ItemClickListener) != (null);
        // Without a listener the tap does nothing.
        if (ItemClickListenerJavaLangObjectNull) {




            ItemClickListener.onItemClick(Position, CarModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutNearCar
        flag 1 (0x2L): layoutQuickSubscribe
        flag 2 (0x4L): itemSubsHeaderLayout
        flag 3 (0x8L): layoutAdContainer
        flag 4 (0x10L): layoutNewSmallBuyCarPicture
        flag 5 (0x20L): compactMode
        flag 6 (0x40L): carModel
        flag 7 (0x80L): itemClickListener
        flag 8 (0x100L): selectedTag
        flag 9 (0x200L): position
        flag 10 (0x400L): highlightTag
        flag 11 (0x800L): invalidate all
        flags 12, 24 (0x1000L, 0x1000000L): carModel not collected
        flags 13, 25 (0x2000L, 0x2000000L): carModel collected
        flag 14 (0x4000L): recommend closed
        flag 15 (0x8000L): recommend open
        flags 16, 20, 22 (0x10000L, 0x100000L, 0x400000L): compactMode false
        flags 17, 21, 23 (0x20000L, 0x200000L, 0x800000L): compactMode true
        flag 18 (0x40000L): first pay not empty
        flag 19 (0x80000L): first pay empty
    flag mapping end*/
}
