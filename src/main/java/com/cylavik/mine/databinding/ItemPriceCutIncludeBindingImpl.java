/*
 * Binds one car list item: a collected-state icon, hot-param tags, city, year and down-payment
 * text, plus title and recommendation rows, and five included layouts whose bindings it drives.
 * Setters record which variable changed as a bit in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, recomputes only the values whose masks they
 * hit, writes the views, then runs each included binding. Included bindings report changes through
 * onFieldChange as local field ids 0 to 4. Clicks on recommendViewSubs reach
 * _internalCallbackOnClick through mCallback1, which passes the current position and carModel to
 * the item click listener.
 */
package com.cylavik.mine.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bls.common.listeners.CarItemClickListener;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.mvvm.CommonBindingAdapter;
import com.torsavex.cylavik.bls.common.utils.CarModelUtil;
import com.cylavik.framework.core.preference.SPKey;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

import java.util.List;

public class ItemPriceCutIncludeBindingImpl extends ItemPriceCutIncludeBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 is the total slot count, the same number passed to mapBindings; the root (slot 0)
        // holds four included layouts in slots 12, 14, 15 and 16, and slot 3 holds one more in
        // slot 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"layout_near_car", "layout_ad_container", "item_subs_header_layout", "layout_quick_subscribe"},
            new int[] {12, 14, 15, 16},
            new int[] {com.cylavik.mine.R.layout.layout_near_car, com.cylavik.mine.R.layout.layout_ad_container,
                com.cylavik.mine.R.layout.item_subs_header_layout, com.cylavik.mine.R.layout.layout_quick_subscribe});
        sIncludes.setIncludes(3, 
            new String[] {"layout_small_buy_car_picture"},
            new int[] {13},
            new int[] {com.cylavik.mine.R.layout.layout_small_buy_car_picture});
        // Views that have an id but no binding expression get slots 17 to 26, so mapBindings can
        // still hand them to the superclass constructor as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylavik.mine.R.id.recommendView, 17);
        sViewsWithIds.put(com.cylavik.mine.R.id.iv_new_tag, 18);
        sViewsWithIds.put(com.cylavik.mine.R.id.tv_car_brand, 19);
        sViewsWithIds.put(com.cylavik.mine.R.id.tv_car_msg_home, 20);
        sViewsWithIds.put(com.cylavik.mine.R.id.layout_tag_home, 21);
        sViewsWithIds.put(com.cylavik.mine.R.id.ll_collect, 22);
        sViewsWithIds.put(com.cylavik.mine.R.id.ll_bottom_tag, 23);
        sViewsWithIds.put(com.cylavik.mine.R.id.active_line, 24);
        sViewsWithIds.put(com.cylavik.mine.R.id.ll_tag_container, 25);
        sViewsWithIds.put(com.cylavik.mine.R.id.div_line, 26);
    }
    // 0x1-0x10: included layouts, 0x20 carModel, 0x40 itemClickListener, 0x80 titleModel,
    // 0x200 position, 0x400 subModel, 0x800 full rebind
    private long mDirtyFlags = -1L;
    /**
     * Created once in the constructor with source id 1 and attached to recommendViewSubs only on a
     * full rebind (0x800).
     */
    private final android.view.View.OnClickListener mCallback1;

    public ItemPriceCutIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 27-element array indexed by slot; the
        // private constructor then casts each slot to its view or included-binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemPriceCutIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields, one per included binding; onFieldChange
        // receives them as ids 0 to 4.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (com.cylavik.mine.databinding.LayoutAdContainerBinding) bindings[14]
            , (com.cylavik.mine.databinding.LayoutNearCarBinding) bindings[12]
            , (com.cylavik.mine.databinding.LayoutQuickSubscribeBinding) bindings[16]
            , (com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[17]
            , (com.cylavik.mine.databinding.LayoutSmallBuyCarPictureBinding) bindings[13]
            , (com.cylavik.mine.databinding.ItemSubsHeaderLayoutBinding) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.torsavex.cylavik.bls.common.ui.RotateTextView) bindings[4]
            );
        // Clearing the tags removes the binding markers that mapBindings matched on, leaving the
        // tags free for other use.
        this.content.setTag(null);
        this.itemRecommendCarTypeImage.setTag(null);
        this.mTagFlowLayout.setTag(null);
        this.recommendViewSubs.setTag(null);
        this.recommendViewSubsRight.setTag(null);
        this.tvRecommend.setTag(null);
        this.tvShopName.setTag(null);
        this.tvShowPreviewCarTitle.setTag(null);
        this.tvShowPreviewCarTitleRight.setTag(null);
        this.tvShowPreviewYear.setTag(null);
        this.upTextRight.setTag(null);
        this.tvRotateTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        // mCallback1 is created first so it already exists when the scheduled full pass attaches
        // it; starting from 0x800 makes that first pass write every bound view.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags: 0x800 alone is enough because every mask tested in
     * executeBindings contains it, and the included bindings are invalidated too so they rebind
     * fully when executeBindingsOn runs them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the five included bindings
     * does, checking them in slot order and stopping at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a value by its BR id to the typed setter and returns false for ids this layout does
     * not declare; a value of the wrong type throws ClassCastException, and a null position throws
     * NullPointerException when the cast unboxes it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.carModel == variableId) {
            setCarModel((CarModel) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((CarItemClickListener) variable);
        }
        else if (BR.titleModel == variableId) {
            setTitleModel((CarModel) variable);
        }
        else if (BR.extraModel == variableId) {
            setExtraModel((CarModel) variable);
        }
        else if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (BR.subModel == variableId) {
            setSubModel((CarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter keeps the same order: store the field, OR its bit under the lock, notify the
     * property, then request a rebind; setCarModel's 0x20, for example, is matched in
     * executeBindings through mask 0x820.
     */
    public void setCarModel(CarModel CarModel) {
        this.mCarModel = CarModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.carModel);
        super.requestRebind();
    }
    public void setItemClickListener(CarItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    public void setTitleModel(CarModel TitleModel) {
        this.mTitleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    public void setExtraModel(CarModel ExtraModel) {
        this.mExtraModel = ExtraModel;
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setSubModel(CarModel SubModel) {
        this.mSubModel = SubModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.subModel);
        super.requestRebind();
    }

    /**
     * Passes the owner on to each included binding so all five observe under the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids map in order to near car (0), quick subscribe (1), subs header (2), ad container
     * (3) and small picture (4); each handler reacts only to BR._all, sets that binding's bit and
     * returns true so the base class schedules a rebind, while any other field id or unknown local
     * id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return nearCarChanged((com.cylavik.mine.databinding.LayoutNearCarBinding) object, fieldId);
            case 1 :
                return quickSubscribeChanged((com.cylavik.mine.databinding.LayoutQuickSubscribeBinding) object, fieldId);
            case 2 :
                return subsHeaderChanged((com.cylavik.mine.databinding.ItemSubsHeaderLayoutBinding) object, fieldId);
            case 3 :
                return adContainerChanged((com.cylavik.mine.databinding.LayoutAdContainerBinding) object, fieldId);
            case 4 :
                return smallPictureChanged((com.cylavik.mine.databinding.LayoutSmallBuyCarPictureBinding) object, fieldId);
        }
        return false;
    }
    private boolean nearCarChanged(com.cylavik.mine.databinding.LayoutNearCarBinding nearCar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean quickSubscribeChanged(com.cylavik.mine.databinding.LayoutQuickSubscribeBinding quickSubscribe, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean subsHeaderChanged(com.cylavik.mine.databinding.ItemSubsHeaderLayoutBinding subsHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean adContainerChanged(com.cylavik.mine.databinding.LayoutAdContainerBinding adContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean smallPictureChanged(com.cylavik.mine.databinding.LayoutSmallBuyCarPictureBinding smallPicture, int fieldId) {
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
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it; the fields are then copied to
        // locals so the pass works from one set of values.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarModel carModel = mCarModel;
        CarItemClickListener itemClickListener = mItemClickListener;
        CarModel titleModel = mTitleModel;
        int position = mPosition;
        CarModel subModel = mSubModel;
        java.lang.String carModelCarYearFormat = null;
        List<HotParamsBean> carModelHotPamars = null;
        boolean carModelIsCollected = false;
        Drawable imageViewAndroidDrawableIcongouwupressImageViewAndroidDr = null;
        java.lang.String carModelCityName = null;
        java.lang.String titleModelTitle = null;
        java.lang.String carModelFirstPay = null;
        boolean carModelFirstPayEmpty = false;
        java.lang.String stringFormatCarModelFirstPay = null;
        String stringSubModelTitle = null;

        // Mask 0x820 is carModel or full rebind; a null carModel leaves firstPay, cityName and
        // hotParams null and isCollected false, so the isCollected-false drawable and an empty
        // down-payment text are bound.
        if ((dirtyFlags & 0x820L) != 0) {
            if (carModel != null) {
                carModelFirstPay = carModel.mFirstPay;
                carModelCityName = carModel.mCityName;
                carModelHotPamars = carModel.getHotPamars();
                carModelIsCollected = carModel.isCollected();
            }
            // Bits 0x10000 and 0x20000 record which drawable branch was taken and exist only in
            // this local copy of the flags.
            if ((dirtyFlags & 0x820L) != 0) {
                if (carModelIsCollected) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // These run outside the null check, so getCarYearFormat receives carModel as it is,
            // null included.
            carModelCarYearFormat = CarModelUtil.getCarYearFormat(carModel);
            carModelFirstPayEmpty = TextUtils.isEmpty(carModelFirstPay);
            imageViewAndroidDrawableIcongouwupressImageViewAndroidDr = carModelIsCollected ? getDrawableFromResource(itemRecommendCarTypeImage, R.drawable.icon_gouwupress) : getDrawableFromResource(itemRecommendCarTypeImage, R.drawable.icon_gouwunormal);
            // 0x4000 marks a non-empty down payment and 0x8000 an empty one; no setter sets
            // 0x4000, so the formatting step below runs only when this branch chose it.
            if ((dirtyFlags & 0x820L) != 0) {
                if (carModelFirstPayEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // On a full rebind the SPKey.isRecommendOpen() result picks 0x2000 or 0x1000; the
        // tvRecommend text further down calls it again instead of reading these bits.
        if ((dirtyFlags & 0x800L) != 0) {
            if (SPKey.isRecommendOpen()) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // Title values stay null when their model is null; 0x880 covers titleModel or full rebind,
        // 0xc00 below covers subModel or full rebind.
        if ((dirtyFlags & 0x880L) != 0) {
            if (titleModel != null) {
                titleModelTitle = titleModel.getTitle();
            }
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            if (subModel != null) {
                stringSubModelTitle = subModel.getTitle();
            }
        }
        // Example: firstPay "3" is non-empty, so 0x4000 is set and item_car_price_loan is
        // formatted with "3"; a null or empty firstPay sets 0x8000 and the text becomes "" below.
        if ((dirtyFlags & 0x4000L) != 0) {
                stringFormatCarModelFirstPay = tvShowPreviewYear.getResources().getString(R.string.item_car_price_loan, carModelFirstPay);
        }
        // Without 0x820 the text is reset to null, but it is not written then either, since the
        // write below uses the same mask.
        if ((dirtyFlags & 0x820L) != 0) {
            if (carModelFirstPayEmpty) {
                stringFormatCarModelFirstPay = "";
            }
        }
        else {
            stringFormatCarModelFirstPay = null;
        }

        // Handing carModel to the slot-13 binding here is followed by executeBindingsOn at the end
        // of this method, so that binding applies it in this same pass.
        if ((dirtyFlags & 0x820L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.itemRecommendCarTypeImage, imageViewAndroidDrawableIcongouwupressImageViewAndroidDr);
            CommonBindingAdapter.bindHotParamsWithIcons(this.mTagFlowLayout, carModelHotPamars);
            this.mboundView13.setCarModel(carModel);
            TextViewBindingAdapter.setText(this.tvShopName, carModelCityName);
            TextViewBindingAdapter.setText(this.tvShowPreviewCarTitle, carModelCarYearFormat);
            TextViewBindingAdapter.setText(this.tvShowPreviewYear, stringFormatCarModelFirstPay);
        }
        // The listener object never changes, so it is attached only on a full rebind; what it does
        // depends on the listener, position and carModel read at click time.
        if ((dirtyFlags & 0x800L) != 0) {
            this.recommendViewSubs.setOnClickListener(mCallback1);

                String recommendViewSubsRightJavaLangStringRec = null;
                recommendViewSubsRightJavaLangStringRec = SPKey.isRecommendOpen() ? tvRecommend.getResources().getString(R.string.buy_list_recommend_des) : tvRecommend.getResources().getString(R.string.buy_list_recommend_des_similar);
                TextViewBindingAdapter.setText(this.tvRecommend, recommendViewSubsRightJavaLangStringRec);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            com.cylavik.framework.core.views.TextViewBindingAdapter.bindText(this.tvShowPreviewCarTitleRight, stringSubModelTitle);
        }
        // The same title feeds both upTextRight and tvRotateTitle, through the framework bindText
        // adapter rather than the androidx setText used for the carModel texts.
        if ((dirtyFlags & 0x880L) != 0) {
            com.cylavik.framework.core.views.TextViewBindingAdapter.bindText(this.upTextRight, titleModelTitle);
            com.cylavik.framework.core.views.TextViewBindingAdapter.bindText(this.tvRotateTitle, titleModelTitle);
        }

        // Included bindings run after this binding's own writes, so values handed down in this
        // pass are bound before the pass ends.
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CarItemClickListener itemClickListener = mItemClickListener;
        CarModel carModel = mCarModel;
        boolean itemClickListenerJavaLangObjectNull = false;
        int position = mPosition;

        itemClickListenerJavaLangObjectNull = (itemClickListener) != null;
        // With no listener set the click does nothing; position and carModel are the values held
        // at click time, which may be newer than the last executed pass.
        if (itemClickListenerJavaLangObjectNull) {
            itemClickListener.onItemClick(position, carModel);
        }
    }
}
