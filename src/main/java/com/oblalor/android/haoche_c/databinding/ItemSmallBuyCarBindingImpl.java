/*
 * Binds one car list item to its views with the Android data binding library: setters store a car,
 * two tags, a position and a click listener, set a bit in a shared dirty mask and request a
 * rebind, and executeBindings later reads and clears that mask and updates only the views whose
 * bits are set. Five included layouts are bound as child bindings; a whole-object change in one
 * sets its own bit through onFieldChange, and all five are flushed at the end of each pass. A
 * click on the price layout calls the item listener with the current position and car. Every
 * method that reads or writes the mask does so inside synchronized(this).
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.data.preference.SPKey;
import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import com.oblalor.android.haoche_c.ui.buylist.filter.OrderLabelBindingAdapter;
import com.oblalor.android.haoche_c.ui.buylist.list.CarModelUtil;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.HotParamsBean;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.oblalor.android.view.RotateTextView;
import com.oblalor.android.view.binding.TextViewBindingAdapter;

import java.util.List;

/**
 * 卡片
 */
public class ItemSmallBuyCarBindingImpl extends ItemSmallBuyCarBinding implements OnClickListener.Listener {

    /**
     * Sized 34, the same slot count the public constructor passes to mapBindings, so every include
     * and id-mapped view has a slot below 34.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the ids of views with no binding expression to slots 22 through 33, so mapBindings can
     * find them by id and place them in the array the private constructor reads.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * One bit per input: 1, 2, 4, 8 and 16 for the five includes in onFieldChange order, 32 car,
     * 64 item listener, 128 first tag, 512 position, 1024 second tag and 2048 full invalidation.
     * Starting at -1 sets every bit until the constructor's invalidateAll replaces it with 2048.
     */
    private long mDirtyFlags = -1L;
    /**
     * Held here because slot 11 is not among the views handed to the superclass constructor; slot
     * 8 for flowTagLayout is the same.
     */
    @NonNull
    private final LinearLayout instalmentLabelLayout;
    @NonNull
    private final FlowLayoutWithFixdCellHeight flowTagLayout;
    /**
     * Created once in the constructor with source id 1; its clicks arrive in onClick.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    static {
        // Slot 0 is the root layout, which holds four includes stored in slots 17, 19, 20 and 21;
        // the three parallel arrays give each include's layout name, slot and layout resource in
        // the same order.
        includedLayouts = new ViewDataBinding.IncludedLayouts(34);
        includedLayouts.setIncludes(0, new String[] {"layout_near_car", "layout_ad_container", "item_subs_header_layout", "layout_quick_subscribe"}, new int[] {17, 19, 20, 21}, new int[] {R.layout.layout_near_car, R.layout.layout_ad_container, R.layout.item_subs_header_layout, R.layout.layout_quick_subscribe});
        // The picture include sits inside the view in slot 3 and is stored in slot 18.
        includedLayouts.setIncludes(3, new String[] {"layout_small_buy_car_picture"}, new int[] {18}, new int[] {R.layout.layout_small_buy_car_picture});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recommendView, 22);
        viewIdMap.put(R.id.iv_new_tag, 23);
        viewIdMap.put(R.id.rl_new_tag, 24);
        viewIdMap.put(R.id.tv_car_brand, 25);
        viewIdMap.put(R.id.tv_car_msg_home, 26);
        viewIdMap.put(R.id.layout_tag_home, 27);
        viewIdMap.put(R.id.ll_collect, 28);
        viewIdMap.put(R.id.ll_bottom_tag, 29);
        viewIdMap.put(R.id.active_line, 30);
        viewIdMap.put(R.id.ll_tag_container, 31);
        viewIdMap.put(R.id.div_line, 32);
        viewIdMap.put(R.id.rl_inquiry_price_tag, 33);
    }

    /**
     * mapBindings walks the inflated view tree once and returns a 34-entry array indexed by slot,
     * which the private constructor casts entry by entry.
     */
    public ItemSmallBuyCarBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 34, includedLayouts, viewIdMap));
    }

    @Override
    public void setCar(@Nullable CarModel paramCarModel) {
        // Bit 32 is part of mask 0x820, so the next pass refreshes every view that depends on the
        // car.
        this.car = paramCarModel;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }

    @Override
    public void setFirstTag(@Nullable CarModel.Tag paramTag) {
        // Bit 128 is tested only by mask 0x880, so just the cover and logo images and the dealer
        // and badge texts are refreshed; after this call alone the flags are 128, and 128 & 0x820
        // is 0, so the car views stay as they are.
        this.firstTag = paramTag;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(BR.firstTag);
        super.requestRebind();
    }

    @Override
    public void setSecondTag(@Nullable CarModel.Tag paramTag) {
        // Bit 1024 falls under mask 0xC00 and refreshes only the registration and date texts.
        this.secondTag = paramTag;
        synchronized (this) {
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(BR.secondTag);
        super.requestRebind();
    }

    @Override
    public void setBottomTags(@Nullable CarModel.BottomTags paramBottomTags) {
    }

    @Override
    public void setPosition(int paramInt) {
        // Bit 512 is tested by no mask in executeBindings, so this only schedules a pass; the
        // value takes effect when onClick reads it. The same holds for bit 64 in
        // setItemClickListener.
        this.position = paramInt;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first; any set bit answers true without asking the
        // includes, which are asked in turn after the lock is released.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.nearCar.hasPendingBindings()) {
            return true;
        }
        if (this.pictureLayout.hasPendingBindings()) {
            return true;
        }
        if (this.adContainer.hasPendingBindings()) {
            return true;
        }
        if (this.subsHeader.hasPendingBindings()) {
            return true;
        }
        if (this.quickSubscribe.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: pending bits are replaced by 2048, which every mask in
            // executeBindings contains, so all bound views are refreshed anyway.
            mDirtyFlags = 2048L;
        }
        // Each include is invalidated too, so its views are rebuilt when executeBindingsOn runs
        // it.
        this.nearCar.invalidateAll();
        this.pictureLayout.invalidateAll();
        this.adContainer.invalidateAll();
        this.subsHeader.invalidateAll();
        this.quickSubscribe.invalidateAll();
        requestRebind();
    }

    private ItemSmallBuyCarBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        // The 5 is the number of observed local fields, matching the ids 0 to 4 handled in
        // onFieldChange; each array entry is cast to the type of its slot, so a layout with
        // another view type at a slot fails here with ClassCastException.
        super(paramDataBindingComponent, paramView, 5, (View) paramArrayOfObject[30], (SimpleDraweeView) paramArrayOfObject[15], (SimpleDraweeView) paramArrayOfObject[4], (LinearLayout) paramArrayOfObject[0], (View) paramArrayOfObject[32], (ImageView) paramArrayOfObject[14], (ImageView) paramArrayOfObject[23], (LayoutAdContainerBinding) paramArrayOfObject[19], (LayoutNearCarBinding) paramArrayOfObject[17], (LayoutQuickSubscribeBinding) paramArrayOfObject[21], (FlowLayoutWithFixdCellHeight) paramArrayOfObject[7], (LinearLayout) paramArrayOfObject[27], (LinearLayout) paramArrayOfObject[2], (LinearLayout) paramArrayOfObject[29], (LinearLayout) paramArrayOfObject[3], (LinearLayout) paramArrayOfObject[28], (LinearLayout) paramArrayOfObject[31], (TextView) paramArrayOfObject[1], (View) paramArrayOfObject[22], (LayoutSmallBuyCarPictureBinding) paramArrayOfObject[18], (RelativeLayout) paramArrayOfObject[33], (RelativeLayout) paramArrayOfObject[24], (ItemSubsHeaderLayoutBinding) paramArrayOfObject[20], (TextView) paramArrayOfObject[25], (TextView) paramArrayOfObject[6], (LinearLayout) paramArrayOfObject[26], (TextView) paramArrayOfObject[9], (TextView) paramArrayOfObject[12], (TextView) paramArrayOfObject[10], (TextView) paramArrayOfObject[16], (TextView) paramArrayOfObject[13], (RotateTextView) paramArrayOfObject[5]);
        coverImage.setTag(null);
        logoImage.setTag(null);
        contentLayout.setTag(null);
        arrow.setTag(null);
        tagLayout.setTag(null);
        priceLayout.setTag(null);
        actionLayout.setTag(null);
        instalmentLabelLayout = (LinearLayout) paramArrayOfObject[11];
        instalmentLabelLayout.setTag(null);
        flowTagLayout = (FlowLayoutWithFixdCellHeight) paramArrayOfObject[8];
        flowTagLayout.setTag(null);
        titleText.setTag(null);
        mileageText.setTag(null);
        registrationText.setTag(null);
        dateText.setTag(null);
        locationText.setTag(null);
        dealerText.setTag(null);
        sellerText.setTag(null);
        badgeText.setTag(null);
        setRootTag(paramView);
        clickListener = new OnClickListener(this, 1);
        // Runs last, after every view and the click listener exist, so the first pass can touch
        // them all.
        invalidateAll();
    }

    @Override
    public void setItemClickListener(@Nullable CarItemClickListener paramCarItemClickListener) {
        this.itemClickListener = paramCarItemClickListener;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // Local field ids follow the include order 0 near car, 1 quick subscribe, 2 subscription
        // header, 3 ad container, 4 picture; any other id returns false and schedules nothing.
        switch (paramInt1) {
        default:
            return false;
        case 4:
            return onChangeLayoutSmallBuyCarPicture((LayoutSmallBuyCarPictureBinding) paramObject, paramInt2);
        case 3:
            return onChangeLayoutAdContainer((LayoutAdContainerBinding) paramObject, paramInt2);
        case 2:
            return onChangeItemSubsHeaderLayout((ItemSubsHeaderLayoutBinding) paramObject, paramInt2);
        case 1:
            return onChangeLayoutQuickSubscribe((LayoutQuickSubscribeBinding) paramObject, paramInt2);
        case 0:
            return onChangeLayoutNearCar((LayoutNearCarBinding) paramObject, paramInt2);
        }
    }

    private boolean onChangeLayoutNearCar(LayoutNearCarBinding paramLayoutNearCarBinding, int paramInt) {
        // Only a change of the whole child binding (BR._all) counts; a change to a single property
        // returns false and leaves the flags untouched. The four handlers below work the same way.
        if (paramInt == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutQuickSubscribe(LayoutQuickSubscribeBinding paramLayoutQuickSubscribeBinding, int paramInt) {
        if (paramInt == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemSubsHeaderLayout(ItemSubsHeaderLayoutBinding paramItemSubsHeaderLayoutBinding, int paramInt) {
        if (paramInt == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutAdContainer(LayoutAdContainerBinding paramLayoutAdContainerBinding, int paramInt) {
        if (paramInt == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutSmallBuyCarPicture(LayoutSmallBuyCarPictureBinding paramLayoutSmallBuyCarPictureBinding, int paramInt) {
        if (paramInt == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one locked step, so a setter called while this pass runs
        // sets fresh bits that lead to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are read once into locals so the whole pass works on one set of inputs.
        CarModel localCarModel = this.car;
        CarModel.Tag localTag1 = this.firstTag;
        CarModel.Tag localTag2 = this.secondTag;
        String instalmentLabel = null;
        String firstPay = null;
        String carInfo = null;
        List<HotParamsBean> hotParams = null;
        boolean firstPayEmpty = false;
        Drawable collectDrawable = null;
        int instalmentVisibility = 0;
        int flowTagVisibility = 0;
        // 0x800 is set by invalidateAll, 0x20 by setCar
        if ((dirtyFlags & 0x820L) != 0L) {
            boolean showInstalmentLabel = false;
            boolean collected = false;
            // With a null car the values stay null or false: the instalment row is hidden, the
            // flow tags are shown, the loan text is empty and the not-collected icon is chosen.
            if (localCarModel != null) {
                instalmentLabel = localCarModel.mInstalmentLabel;
                firstPay = localCarModel.mFirstPay;
                hotParams = localCarModel.getHotPamars();
                showInstalmentLabel = localCarModel.showInstalmentLabel();
                collected = localCarModel.isCollected();
            }
            carInfo = CarModelUtil.getCarInfo(localCarModel);
            firstPayEmpty = TextUtils.isEmpty(firstPay);
            // The two rows exclude each other: showInstalmentLabel true gives the instalment row
            // VISIBLE and the flow tags GONE, false the reverse.
            instalmentVisibility = showInstalmentLabel ? View.VISIBLE : View.GONE;
            flowTagVisibility = showInstalmentLabel ? View.GONE : View.VISIBLE;
            int collectIcon;
            // Two inputs pick one of four icons, collected or not crossed with the style flag from
            // AbTestServiceImpl; collected under the old style gives icon_gouwupress. The flag is
            // read again on every car pass.
            if (collected) {
                collectIcon = AbTestServiceImpl.getInstance().isNewCollectStyle() ? R.drawable.icon_new_add_collect_success : R.drawable.icon_gouwupress;
            } else if (AbTestServiceImpl.getInstance().isNewCollectStyle()) {
                collectIcon = R.drawable.icon_new_add_collect_fail;
            } else {
                collectIcon = R.drawable.icon_gouwunormal;
            }
            // Resolved against the context of arrow, the view the drawable is set on below.
            collectDrawable = getDrawableFromResource(arrow, collectIcon);
        }
        String bgImg = null;
        String firstTitle = null;
        // When the bit is set but the tag is null, bgImg and firstTitle stay null and those nulls
        // are still passed to the image and text adapters below.
        if ((dirtyFlags & 0x880L) != 0L && localTag1 != null) {
            bgImg = localTag1.bgImg;
            firstTitle = localTag1.title;
        }
        String secondTitle = null;
        if ((dirtyFlags & 0xC00L) != 0L && localTag2 != null) {
            secondTitle = localTag2.title;
        }
        String loanText = null;
        if ((dirtyFlags & 0x820L) != 0L) {
            // A null or empty first payment gives an empty string; otherwise the first payment is
            // the format argument of item_car_price_loan.
            loanText = firstPayEmpty ? "" : locationText.getResources().getString(R.string.item_car_price_loan, firstPay);
        }
        if ((dirtyFlags & 0x880L) != 0L) {
            // Cover and logo both show the first tag's background image, and dealer and badge
            // texts both show its title.
            DraweeViewBindingAdapter.loadImage(coverImage, bgImg, 2, null, null);
            DraweeViewBindingAdapter.loadImage(logoImage, bgImg, 2, null, null);
            TextViewBindingAdapter.setText(dealerText, firstTitle);
            TextViewBindingAdapter.setText(badgeText, firstTitle);
        }
        if ((dirtyFlags & 0x820L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(arrow, collectDrawable);
            OrderLabelBindingAdapter.setHotParams(tagLayout, hotParams);
            instalmentLabelLayout.setVisibility(instalmentVisibility);
            flowTagLayout.setVisibility(flowTagVisibility);
            // The car is handed to the picture include here; its views change when
            // executeBindingsOn(pictureLayout) runs at the end of this same pass.
            pictureLayout.setCar(localCarModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mileageText, carInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(locationText, loanText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(sellerText, instalmentLabel);
        }
        if ((dirtyFlags & 0x800L) != 0L) {
            // Only on full invalidation: the click listener and the recommend text are set here,
            // so a later change to the recommend preference shows only after the next
            // invalidateAll.
            priceLayout.setOnClickListener(clickListener);
            int descRes = SPKey.isRecommendEnabled() ? R.string.buy_list_recommend_des : R.string.buy_list_recommend_des_similar;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, titleText.getResources().getString(descRes));
        }
        if ((dirtyFlags & 0xC00L) != 0L) {
            TextViewBindingAdapter.setText(registrationText, secondTitle);
            TextViewBindingAdapter.setText(dateText, secondTitle);
        }
        // Includes are flushed after this binding's own views, so values set on them above, such
        // as the car, apply in this pass.
        executeBindingsOn(nearCar);
        executeBindingsOn(pictureLayout);
        executeBindingsOn(adContainer);
        executeBindingsOn(subsHeader);
        executeBindingsOn(quickSubscribe);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Listener, car and position are read at click time rather than bind time, so the setters
        // that update no views still shape the callback; sourceId and view are not used.
        CarItemClickListener listener = this.itemClickListener;
        CarModel car = this.car;
        int pos = position;
        // With no listener set, the click does nothing.
        if ((listener != null ? 1 : 0) != 0) {
            listener.onItemClick(pos, car);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter and returns false for ids it does not handle; a
        // value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.car == variableId) {
            setCar((CarModel) variable);
        }
        else if (BR.firstTag == variableId) {
            setFirstTag((CarModel.Tag) variable);
        }
        else if (BR.secondTag == variableId) {
            setSecondTag((CarModel.Tag) variable);
        }
        else if (BR.bottomTags == variableId) {
            setBottomTags((CarModel.BottomTags) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((CarItemClickListener) variable);
        }
        else if (BR.position == variableId) {
            // Unboxing means a null value for position throws NullPointerException.
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
