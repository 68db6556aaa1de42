package com.cylavik.liveroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.video.LiveRelatedCarListModel;
import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;

/**
 * Binding for item_live_relate_car_layout: one related car of the live room. The car fills the
 * cover, title, year/distance, price and action texts; the container and the action view report
 * clicks to clickListener.
 */
public class ItemLiveRelateCarLayoutBindingImpl extends ItemLiveRelateCarLayoutBinding implements com.cylavik.liveroom.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_layout, 16);
        sViewsWithIds.put(R.id.price_layout, 17);
        sViewsWithIds.put(R.id.bottom_layout, 18);
        sViewsWithIds.put(R.id.badge_icon, 19);
        sViewsWithIds.put(R.id.status_view, 20);
        sViewsWithIds.put(R.id.divider_bottom, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLiveRelateCarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ItemLiveRelateCarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.footerLayout.setTag(null);
        this.actionView.setTag(null);
        this.titleView.setTag(null);
        this.tagView.setTag(null);
        this.subtitleView.setTag(null);
        this.infoLayout.setTag(null);
        this.durationView.setTag(null);
        this.countView.setTag(null);
        this.dividerTop.setTag(null);
        this.actionLayout.setTag(null);
        this.priceView.setTag(null);
        this.container.setTag(null);
        this.coverImage.setTag(null);
        this.oldPriceView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        if (BR.expanded == variableId) {
            setExpanded((boolean) variable);
        }
        else if (BR.showAction == variableId) {
            setShowAction((boolean) variable);
        }
        else if (BR.car == variableId) {
            setCar((LiveRelatedCarListModel.RelativeLiveCar) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.carList == variableId) {
            setCarList((LiveRelatedCarListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }
    @Override
    public void setShowAction(boolean ShowAction) {
        this.mShowAction = ShowAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showAction);
        super.requestRebind();
    }
    @Override
    public void setCar(@Nullable LiveRelatedCarListModel.RelativeLiveCar Car) {
        this.mCar = Car;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setCarList(@Nullable LiveRelatedCarListModel CarList) {
        this.mCarList = CarList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.carList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = mExpanded;
        boolean showAction = mShowAction;
        LiveRelatedCarListModel.RelativeLiveCar car = mCar;
        String carImageUrl = null;
        String carTitle = null;
        String carPriceText = null;
        String carFirstPayText = null;
        String carPrepayText = null;
        String carTagName = null;
        String carYearDistance = null;
        int tagViewVisibility = 0;
        int actionLayoutVisibility = 0;
        int footerLayoutVisibility = 0;

        if ((dirtyFlags & 0x44L) != 0) {
                if (car != null) {
                    // read car.imageUrl, car.title, car.priceText, car.firstPayText, car.prepayText, car.tagName
                    carImageUrl = car.imageUrl;
                    carTitle = car.title;
                    carPriceText = car.priceText;
                    carFirstPayText = car.firstPayText;
                    carPrepayText = car.prepayText;
                    carTagName = car.tagName;
                }
                // read LiveRelatedCarListModel.getYearDistance(car)
                carYearDistance = LiveRelatedCarListModel.getYearDistance(car);
                // read TextUtils.isEmpty(car.tagName) ? View.GONE : View.VISIBLE
                tagViewVisibility = android.text.TextUtils.isEmpty(carTagName) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // read showAction ? View.VISIBLE : View.GONE
                actionLayoutVisibility = showAction ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x41L) != 0) {
                // read expanded ? View.VISIBLE : View.GONE
                footerLayoutVisibility = expanded ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x44L) != 0) {
            DraweeViewBindingAdapter.loadImage(this.coverImage, carImageUrl, 0);
            TextViewBindingAdapter.setText(this.titleView, carTitle);
            TextViewBindingAdapter.setText(this.subtitleView, carYearDistance);
            TextViewBindingAdapter.setText(this.priceView, carPriceText);
            TextViewBindingAdapter.setText(this.oldPriceView, carFirstPayText);
            TextViewBindingAdapter.setText(this.actionView, carPrepayText);
            TextViewBindingAdapter.setText(this.tagView, carTagName);
            this.tagView.setVisibility(tagViewVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.actionLayout.setVisibility(actionLayoutVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.footerLayout.setVisibility(footerLayoutVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.container.setOnClickListener(mCallback1);
            this.actionView.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): expanded
        flag 1 (0x2L): showAction
        flag 2 (0x4L): car
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): carList
        flag 5 (0x20L): showTag
        flag 6 (0x40L): null
    flag mapping end*/
}
