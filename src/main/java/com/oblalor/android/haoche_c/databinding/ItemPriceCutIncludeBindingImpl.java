/*
 * Binds one car list item to its views. The setters store a car model, a click listener, tags and
 * a position, set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose mask they meet. Five included layouts are held as
 * child bindings: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * forward to each of them, and onFieldChange sets a bit when one of them reports a change. A click
 * on the recommend row goes through mCallback1 to onItemClick, which reads the listener, model and
 * position current at click time.
 */
package com.oblalor.android.haoche_c.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import com.oblalor.android.haoche_c.ui.buylist.filter.OrderLabelBindingAdapter;
import com.oblalor.android.haoche_c.ui.buylist.list.CarModelUtil;
import com.oblalor.android.network.model.HotParamsBean;
import com.cylavik.framework.core.preference.SPKey;

import java.util.List;

public class ItemPriceCutIncludeBindingImpl extends ItemPriceCutIncludeBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 27 is the size of the bindings array that mapBindings fills: slots 0 to 11 hold tagged
        // views, 12 to 16 hold included bindings and 17 to 26 hold views found by id.
        sIncludes = new IncludedLayouts(27);
        // Slot 0, the root, includes four layouts whose bindings land in slots 12, 14, 15 and 16.
        // The three arrays are matched by position, so they must keep the same length and order.
        sIncludes.setIncludes(0, new String[] {"layout_near_car", "layout_ad_container", "item_subs_header_layout", "layout_quick_subscribe"}, new int[] {12, 14, 15, 16}, new int[] {R.layout.layout_near_car, R.layout.layout_ad_container, R.layout.item_subs_header_layout, R.layout.layout_quick_subscribe});
        // Slot 3 is the container of the included small picture layout, and its binding lands in
        // slot 13.
        sIncludes.setIncludes(3, new String[] {"layout_small_buy_car_picture"}, new int[] {13}, new int[] {R.layout.layout_small_buy_car_picture});
        // Views found by resource id rather than by tag, each mapped to a slot from 17 to 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recommendView, 17);
        sViewsWithIds.put(R.id.iv_new_tag, 18);
        sViewsWithIds.put(R.id.tv_car_brand, 19);
        sViewsWithIds.put(R.id.tv_car_msg_home, 20);
        sViewsWithIds.put(R.id.layout_tag_home, 21);
        sViewsWithIds.put(R.id.ll_collect, 22);
        sViewsWithIds.put(R.id.ll_bottom_tag, 23);
        sViewsWithIds.put(R.id.active_line, 24);
        sViewsWithIds.put(R.id.ll_tag_container, 25);
        sViewsWithIds.put(R.id.div_line, 26);
    }
    /**
     * Click handler for the recommend row. It is created once per binding with callback id 1 and
     * attached on every full rebind.
     */
    private final android.view.View.OnClickListener mCallback1;

    public ItemPriceCutIncludeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 27-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemPriceCutIncludeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, one per included binding; onFieldChange
        // receives them as ids 0 to 4.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (com.oblalor.android.haoche_c.databinding.LayoutAdContainerBinding) bindings[14]
            , (com.oblalor.android.haoche_c.databinding.LayoutNearCarBinding) bindings[12]
            , (com.oblalor.android.haoche_c.databinding.LayoutQuickSubscribeBinding) bindings[16]
            , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[17]
            , (com.oblalor.android.haoche_c.databinding.LayoutSmallBuyCarPictureBinding) bindings[13]
            , (com.oblalor.android.haoche_c.databinding.ItemSubsHeaderLayoutBinding) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.oblalor.android.view.RotateTextView) bindings[4]
            );
        // Clears the tag on each view that mapBindings found by tag, then setRootTag ties the root
        // view to this binding.
        this.rootLayout.setTag(null);
        this.tagDivider.setTag(null);
        this.flowHotParams.setTag(null);
        this.recommendLayout.setTag(null);
        this.pictureContainer.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvCityName.setTag(null);
        this.tvPriceCut.setTag(null);
        this.tvSelectedTag.setTag(null);
        this.tvDistance.setTag(null);
        this.tvCarTag.setTag(null);
        this.rotateTagView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-rebind bit. Every mask tested in executeBindings (0x820,
                // 0x880, 0xc00 and 0x800) contains it, so the next pass refreshes all views. The
                // flags are replaced here rather than ORed.
                mDirtyFlags = 0x800L;
        }
        // The included bindings are invalidated too, so the executeBindingsOn calls at the end of
        // executeBindings rebind them in full.
        nearByCarLayout.invalidateAll();
        smallPictureLayout.invalidateAll();
        adContainerView.invalidateAll();
        subsHeaderLayout.invalidateAll();
        quickSubscribeLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the five included bindings
     * has pending bindings, stopping at the first one found.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nearByCarLayout.hasPendingBindings()) {
            return true;
        }
        if (smallPictureLayout.hasPendingBindings()) {
            return true;
        }
        if (adContainerView.hasPendingBindings()) {
            return true;
        }
        if (subsHeaderLayout.hasPendingBindings()) {
            return true;
        }
        if (quickSubscribeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a value by its BR id to the matching setter and returns false, changing nothing, for
     * an id this layout does not declare. A null position would throw on unboxing, because
     * setPosition takes an int.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.carModel == variableId) {
            setCarModel((com.oblalor.android.network.model.CarModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener) variable);
        }
        else if (BR.carTag == variableId) {
            setCarTag((com.oblalor.android.network.model.CarModel.Tag) variable);
        }
        else if (BR.bottomTags == variableId) {
            setBottomTags((com.oblalor.android.network.model.CarModel.BottomTags) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.selectedTag == variableId) {
            setSelectedTag((com.oblalor.android.network.model.CarModel.Tag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 meets mask 0x820 in executeBindings, which re-reads the first pay, city, hot params
     * and collected state, then rebuilds the texts and the icon.
     */
    public void setCarModel(com.oblalor.android.network.model.CarModel CarModel) {
        this.mCarModel = CarModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.carModel);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is not tested by any mask in executeBindings. onItemClick reads the listener when a
     * click arrives, so a new listener takes effect without a rebind.
     */
    public void setClickListener(com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x80 meets mask 0x880, which refreshes the tag text on tvCarTag and rotateTagView.
     */
    public void setCarTag(com.oblalor.android.network.model.CarModel.Tag CarTag) {
        this.mCarTag = CarTag;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.carTag);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads it.
     */
    public void setBottomTags(com.oblalor.android.network.model.CarModel.BottomTags BottomTags) {
        this.mBottomTags = BottomTags;
    }
    /**
     * Bit 0x200 is not tested by any mask in executeBindings; onItemClick reads the stored
     * position at click time.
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
     * Bit 0x400 meets mask 0xc00, which refreshes tvSelectedTag.
     */
    public void setSelectedTag(com.oblalor.android.network.model.CarModel.Tag SelectedTag) {
        this.mSelectedTag = SelectedTag;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.selectedTag);
        super.requestRebind();
    }

    /**
     * Passes the owner to every included binding so that all of them observe the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nearByCarLayout.setLifecycleOwner(lifecycleOwner);
        smallPictureLayout.setLifecycleOwner(lifecycleOwner);
        adContainerView.setLifecycleOwner(lifecycleOwner);
        subsHeaderLayout.setLifecycleOwner(lifecycleOwner);
        quickSubscribeLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 to 4 says which included binding changed; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNearByCarLayout((com.oblalor.android.haoche_c.databinding.LayoutNearCarBinding) object, fieldId);
            case 1 :
                return onChangeQuickSubscribeLayout((com.oblalor.android.haoche_c.databinding.LayoutQuickSubscribeBinding) object, fieldId);
            case 2 :
                return onChangeSubsHeaderLayout((com.oblalor.android.haoche_c.databinding.ItemSubsHeaderLayoutBinding) object, fieldId);
            case 3 :
                return onChangeAdContainerView((com.oblalor.android.haoche_c.databinding.LayoutAdContainerBinding) object, fieldId);
            case 4 :
                return onChangeSmallPictureLayout((com.oblalor.android.haoche_c.databinding.LayoutSmallBuyCarPictureBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change of the whole child (BR._all) sets bit 0x1 and returns true. A change to a
     * single field of the child returns false and leaves this binding's flags alone.
     */
    private boolean onChangeNearByCarLayout(com.oblalor.android.haoche_c.databinding.LayoutNearCarBinding NearByCarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, setting bit 0x2 for the quick subscribe layout.
     */
    private boolean onChangeQuickSubscribeLayout(com.oblalor.android.haoche_c.databinding.LayoutQuickSubscribeBinding QuickSubscribeLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubsHeaderLayout(com.oblalor.android.haoche_c.databinding.ItemSubsHeaderLayoutBinding SubsHeaderLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdContainerView(com.oblalor.android.haoche_c.databinding.LayoutAdContainerBinding AdContainerView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, setting bit 0x10 for the small picture layout.
     */
    private boolean onChangeSmallPictureLayout(com.oblalor.android.haoche_c.databinding.LayoutSmallBuyCarPictureBinding SmallPictureLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each group of views is refreshed only when its mask meets the bits taken. For example, after
     * setCarModel alone the bits are 0x20, so the 0x820 block runs and the 0x800 recommend block
     * and both tag blocks are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carFirstPay = null;
        java.lang.String carCityName = null;
        List<HotParamsBean> carHotParams = null;
        Drawable iconShop = null;
        java.lang.String selectedTagTitle = null;
        java.lang.String carTagTitle = null;
        boolean isCollected = false;
        java.lang.String carLicRoadHaul = null;
        boolean preFirstPay = false;
        com.oblalor.android.network.model.CarModel carModel = mCarModel;
        com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener clickListener = mClickListener;
        com.oblalor.android.network.model.CarModel.Tag carTag = mCarTag;
        int position = mPosition;
        com.oblalor.android.network.model.CarModel.Tag selectedTag = mSelectedTag;

        if ((dirtyFlags & 0x820L) != 0) {
            // With a null model every field stays null and isCollected stays false, so the normal
            // cart icon is shown and the loan text ends up empty.
            if (carModel != null) {
                // read carModel.mFirstPay
                carFirstPay = carModel.mFirstPay;
                // read carModel.mCityName
                carCityName = carModel.mCityName;
                // read carModel.getHotPamars()
                carHotParams = carModel.getHotPamars();
                // read carModel.isCollected()
                isCollected = carModel.isCollected();
            }
            if ((dirtyFlags & 0x820L) != 0) {
                if (isCollected) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // Called outside the null check, so the helper also receives a null model.
            carLicRoadHaul = CarModelUtil.buildLicenseRoadHaulText(carModel);

            // read TextUtils.isEmpty(carModel.mFirstPay)
            preFirstPay = TextUtils.isEmpty(carFirstPay);
            iconShop = isCollected ? getDrawableFromResource(this.tagDivider, R.drawable.icon_gouwupress) : getDrawableFromResource(this.tagDivider, R.drawable.icon_gouwunormal);
        // Records the first-pay choice in the local copy only: 0x8000 when it is empty, 0x4000
        // when it is present. The 0x4000 bit then decides whether the loan string is formatted.
        if((dirtyFlags & 0x820L) != 0) {
            if(preFirstPay) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        }

        // The recommend preference is read only on a full rebind, so a change to it appears after
        // invalidateAll, not after a model change.
        if ((dirtyFlags & 0x800L) != 0) {
                if(SPKey.isRecommendOpen()) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
        }
        // The title stays null for a null tag, and setTagText then receives null.
        if ((dirtyFlags & 0x880L) != 0) {
        if(carTag != null) {
            // 	read carTag.title
            carTagTitle = carTag.title;
        }
        }
        if ((dirtyFlags & 0xc00L) != 0) {
        if(selectedTag != null) {
            // 	read selectedTag.title
            selectedTagTitle = selectedTag.title;
        }
        }

        java.lang.String loanText = null;
        // Formatted only when a first pay is present. For example, a first pay of "5" fills the
        // item_car_price_loan pattern with "5"; an empty one skips formatting and the block below
        // picks "".
        if ((dirtyFlags & 0x4000L) != 0) {
                loanText = this.tvDistance.getResources().getString(R.string.item_car_price_loan, carFirstPay);
        }
        java.lang.String LoanCost = null;
        // LoanCost stays null when the model bits were not taken, but the same mask also guards
        // its setText, so that null is never shown.
        if ((dirtyFlags & 0x820L) != 0) {
            if(preFirstPay) {
                    LoanCost = "";
            }
            else {
                    LoanCost = loanText;
            }
        }

        // All model-driven views are set under the same mask that computed their values, so none
        // of them receives a null default from a pass that did not read the model.
        if ((dirtyFlags & 0x820L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.tagDivider, iconShop);
            OrderLabelBindingAdapter.bindHotParamTags(this.flowHotParams, carHotParams);
            this.smallPictureLayout.setModel(carModel);
            TextViewBindingAdapter.setText(this.tvCityName, carCityName);
            TextViewBindingAdapter.setText(this.tvPriceCut, carLicRoadHaul);
            TextViewBindingAdapter.setText(this.tvDistance, LoanCost);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Attached on every full rebind; clicks then reach onItemClick through mCallback1.
            this.recommendLayout.setOnClickListener(mCallback1);
            if (SPKey.isRecommendOpen()) {
                TextViewBindingAdapter.setText(this.tvDiscount, this.tvDiscount.getResources().getString(R.string.buy_list_recommend_des));
            }
            else {
                TextViewBindingAdapter.setText(this.tvDiscount, this.tvDiscount.getResources().getString(R.string.buy_list_recommend_des_similar));
            }
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            com.oblalor.android.view.binding.TextViewBindingAdapter.setTagText(this.tvSelectedTag, selectedTagTitle);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            com.oblalor.android.view.binding.TextViewBindingAdapter.setTagText(this.tvCarTag, carTagTitle);
            com.oblalor.android.view.binding.TextViewBindingAdapter.setTagText(this.rotateTagView, carTagTitle);
        }
        // Children run after this binding's own views, so smallPictureLayout renders the model set
        // above in the same pass.
        executeBindingsOn(nearByCarLayout);
        executeBindingsOn(smallPictureLayout);
        executeBindingsOn(adContainerView);
        executeBindingsOn(subsHeaderLayout);
        executeBindingsOn(quickSubscribeLayout);
    }
    /**
     * Ignores the index and view. It reads the listener, model and position at click time, so the
     * listener gets the values current then. With a null listener the click does nothing.
     */
    @Override
    public final void onItemClick(int index, android.view.View view) {
        com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener clickListener = mClickListener;
        com.oblalor.android.network.model.CarModel carModel = mCarModel;
        int position = mPosition;
        if (clickListener != null) {
            clickListener.onItemClick(position, carModel);
        }
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x800.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: nearByCarLayout
        0x2L: quickSubscribeLayout
        0x4L: subsHeaderLayout
        0x8L: adContainerView
        0x10L: smallPictureLayout
        0x20L: carModel
        0x40L: clickListener
        0x80L: carTag
        0x200L: position
        0x400L: selectedTag
        0x800L: full rebind
        0x1000L / 0x2000L: recommend switch off / on
        0x4000L / 0x8000L: first pay present / empty
        0x10000L / 0x20000L: not collected / collected
    */
}
