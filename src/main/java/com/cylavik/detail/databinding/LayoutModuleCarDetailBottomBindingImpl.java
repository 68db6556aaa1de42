/*
 * Binds the car-detail bottom bar. Six settable inputs feed it: three icon URLs, a
 * DetailBottomModel, an appoint flag string and a click listener. Each setter stores its value,
 * marks one bit in mDirtyFlags and asks for a rebind; executeBindings later reads those bits and
 * pushes only the affected values into the views. The appoint flag decides which customer-service
 * icon shows and picks text sizes and a margin, while the model supplies the item label. Five
 * click wrappers all funnel into _internalCallbackOnClick, which forwards to the current
 * clickListener, and mDirtyFlags is only touched under the instance lock.
 */
package com.cylavik.detail.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.base.MarginBindingAdapter;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.DetailBottomModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

/**
 * LayoutModuleCarDetailBottomBindingImpl
 */
public class LayoutModuleCarDetailBottomBindingImpl extends LayoutModuleCarDetailBottomBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Bit set of pending changes: 0x1 customServiceUrl, 0x2 reducePriceUrl, 0x4 clickListener, 0x8
     * collectIconUrl, 0x10 bottomModel, 0x20 appointFlag, 0x40 rebind everything. Starting at -1
     * (all bits set) keeps the state dirty until the constructor's invalidateAll narrows it to
     * 0x40.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Each click wrapper carries its own source id from 1 to 5, and that id comes back into
     * _internalCallbackOnClick when the wrapper fires. The wrappers are final and are attached to
     * their views only once.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    static {
        sIncludes = null;
        // Views listed here are placed into slots 11–14 of the array that mapBindings fills, and
        // the constructor casts those slots back to their view types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_car_detail_bottom, 11);
        sViewsWithIds.put(R.id.tv_collect, 12);
        sViewsWithIds.put(R.id.tv_ask_price, 13);
        sViewsWithIds.put(R.id.layout_bottom_see_car, 14);
    }

    public LayoutModuleCarDetailBottomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns 15 view slots, numbered 0 to 14, which the
        // private constructor then casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutModuleCarDetailBottomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Each bound view's tag is reset to null, and setRootTag then ties the root view to this
        // binding.
        this.reducePriceIcon.setTag(null);
        this.collectIcon.setTag(null);
        this.customServiceIcon.setTag(null);
        this.appointCustomServiceIcon.setTag(null);
        this.collectLayout.setTag(null);
        this.callLayout.setTag(null);
        this.priceText.setTag(null);
        // Slot 0 is the outer LinearLayout, which is held in this class's own field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.customServiceLayout.setTag(null);
        this.askPriceText.setTag(null);
        this.itemName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.cylavik.detail.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.cylavik.detail.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.cylavik.detail.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        // invalidateAll has to come last because it schedules the first executeBindings, which
        // reads the fields and callbacks assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed: every block in executeBindings tests
                // 0x40, so any other bits would add nothing before the pass clears them.
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls made before the next pass are applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 on its own after setClickListener.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCustomServiceUrl(@Nullable String CustomServiceUrl) {
        // All six setters follow this pattern: store the value, OR in its bit under the lock,
        // notify observers of its BR property, then schedule a rebind. Null is accepted, and
        // executeBindings treats a null or empty URL as no URL.
        this.mCustomServiceUrl = CustomServiceUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customServiceUrl);
        super.requestRebind();
    }
    @Override
    public void setReducePriceUrl(@Nullable String ReducePriceUrl) {
        this.mReducePriceUrl = ReducePriceUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.reducePriceUrl);
        super.requestRebind();
    }
    @Override
    public void setCollectIconUrl(@Nullable String CollectIconUrl) {
        this.mCollectIconUrl = CollectIconUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.collectIconUrl);
        super.requestRebind();
    }
    @Override
    public void setBottomModel(@Nullable DetailBottomModel bottomModel) {
        this.bottomModel = bottomModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bottomModel);
        super.requestRebind();
    }
    @Override
    public void setAppointFlag(@Nullable String AppointFlag) {
        this.mAppointFlag = AppointFlag;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.appointFlag);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // No block in executeBindings tests bit 0x4. The click wrappers read clickListener at
            // the moment of the click, so a new listener takes effect without any view being
            // touched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass was given a local field count of 0), so
        // there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // sets fresh bits and triggers another pass instead of being lost. The five inputs are
            // then read into locals once, so the whole pass sees one consistent set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customServiceUrl = mCustomServiceUrl;
        java.lang.String reducePriceUrl = mReducePriceUrl;
        java.lang.String appointFlag = mAppointFlag;
        java.lang.String collectIconUrl = mCollectIconUrl;
        DetailBottomModel bottomModel = this.bottomModel;

        // Each local keeps its default of false, null or 0 unless the block with its mask runs,
        // and later blocks with the same mask are its only readers. The names describe expressions
        // and don't always match the values they end up holding.
        boolean textUtilsIsEmpty = false;
        boolean textUtilsIsEmpty1 = false;
        boolean textUtilsIsEmpty2 = false;
        boolean bottomModelNotNull = false;
        boolean bottomModelMAppointNotNull = false;
        boolean bottomModelNotNullBottomModelMAppointNotNull = false;
        DetailBottomModel.BottomItemModel bottomModelMAppoint = null;
        java.lang.String textUtilsIsEmptyNullCustomServiceUrl = null;
        java.lang.String textUtilsIsEmpty1NullReducePriceUrl = null;
        java.lang.String textUtilsIsEmpty2NullCollectIconUrl = null;
        int appointFlagEqualsOneViewVISIBLEViewGONE = 0;
        int bottomModelViewGONEViewVISIBLE = 0;
        java.lang.String bottomModelMAppointItemNameBottomModelSeeCar = null;
        int callLayoutAndroidDimenDs34CallLayoutAndroidDimenDs20 = 0;
        int appointFlagEquals1CallLayoutAndroidDimenDs34CallLayoutAndroidDimenDs20 = 0;
        boolean appointFlagEqualsOne = false;
        java.lang.String bottomModelMAppointItemName = null;
        int bottomModelItemNameAndroidDimenDs32BottomModelItemNameAndroidDimenDs30 = 0;

        // Each mask pairs one input bit with 0x40: 0x41 customServiceUrl, 0x42 reducePriceUrl,
        // 0x48 collectIconUrl, 0x50 bottomModel, 0x60 appointFlag. Bits from 0x80 upward are added
        // only to the local copy and record which branch each condition took.
        if ((dirtyFlags & 0x41L) != 0) {
                // read TextUtils.isEmpty(customServiceUrl)
                textUtilsIsEmpty = TextUtils.isEmpty(customServiceUrl);
            if((dirtyFlags & 0x41L) != 0) {
                if(textUtilsIsEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // read TextUtils.isEmpty(reducePriceUrl)
                textUtilsIsEmpty1 = TextUtils.isEmpty(reducePriceUrl);
            if((dirtyFlags & 0x42L) != 0) {
                if(textUtilsIsEmpty1) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // read TextUtils.isEmpty(collectIconUrl)
                textUtilsIsEmpty2 = TextUtils.isEmpty(collectIconUrl);
            if((dirtyFlags & 0x48L) != 0) {
                if(textUtilsIsEmpty2) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        // A non-null model sets 0x100, which lets a later block read mAppoint, while a null model
        // sets 0x80 instead. Because this runs only when 0x10 or 0x40 is dirty, the model is read
        // only when it, or everything, changed.
        if ((dirtyFlags & 0x50L) != 0) {
                // read bottomModel != null
                bottomModelNotNull = (bottomModel) != (null);
            if((dirtyFlags & 0x50L) != 0) {
                if(bottomModelNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // read "1".equals(appointFlag)
                appointFlagEqualsOne = "1".equals(appointFlag);
            if((dirtyFlags & 0x60L) != 0) {
                if(appointFlagEqualsOne) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
            }

                // read "1".equals(appointFlag) ? View.GONE : View.VISIBLE
                appointFlagEqualsOneViewVISIBLEViewGONE = appointFlagEqualsOne ? android.view.View.GONE : android.view.View.VISIBLE;
                // read "1".equals(appointFlag) ? @dimen/ds20 : @dimen/ds34
                callLayoutAndroidDimenDs34CallLayoutAndroidDimenDs20 = (int) (appointFlagEqualsOne ? priceText.getResources().getDimension(R.dimen.ds20) : priceText.getResources().getDimension(R.dimen.ds34));
                // read "1".equals(appointFlag) ? @dimen/ds30 : @dimen/ds32
                appointFlagEquals1CallLayoutAndroidDimenDs34CallLayoutAndroidDimenDs20 = (int) (appointFlagEqualsOne ? itemName.getResources().getDimension(R.dimen.ds30) : itemName.getResources().getDimension(R.dimen.ds32));
                // read "1".equals(appointFlag) ? View.VISIBLE : View.GONE
                bottomModelViewGONEViewVISIBLE = appointFlagEqualsOne ? android.view.View.VISIBLE : android.view.View.GONE;
                // read "1".equals(appointFlag) ? @dimen/ds30 : @dimen/ds32
                bottomModelItemNameAndroidDimenDs32BottomModelItemNameAndroidDimenDs30 = (int) (appointFlagEqualsOne ? askPriceText.getResources().getDimension(R.dimen.ds30) : askPriceText.getResources().getDimension(R.dimen.ds32));
        }
        // The inner null check repeats the condition that already set 0x100.
        if ((dirtyFlags & 0x100L) != 0) {
                if (bottomModel != null) {
                    // read bottomModel.mAppoint
                    bottomModelMAppoint = bottomModel.mAppoint;
                }
                // read bottomModel.mAppoint != null
                bottomModelMAppointNotNull = (bottomModelMAppoint) != (null);
        }
        if ((dirtyFlags & 0x41L) != 0) {
                // read TextUtils.isEmpty(customServiceUrl) ? null : customServiceUrl
                textUtilsIsEmptyNullCustomServiceUrl = ((textUtilsIsEmpty) ? (null) : (customServiceUrl));
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // read TextUtils.isEmpty(reducePriceUrl) ? null : reducePriceUrl
                textUtilsIsEmpty1NullReducePriceUrl = ((textUtilsIsEmpty1) ? (null) : (reducePriceUrl));
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // read TextUtils.isEmpty(collectIconUrl) ? null : collectIconUrl
                textUtilsIsEmpty2NullCollectIconUrl = ((textUtilsIsEmpty2) ? (null) : (collectIconUrl));
        }
        // The combined check is true only when both the model and its mAppoint are non-null; true
        // sets 0x400 so the item name is read, and false sets 0x200.
        if ((dirtyFlags & 0x50L) != 0) {
                // read bottomModel != null ? bottomModel.mAppoint != null : false
                bottomModelNotNullBottomModelMAppointNotNull = ((bottomModelNotNull) ? (bottomModelMAppointNotNull) : (false));
            if((dirtyFlags & 0x50L) != 0) {
                if(bottomModelNotNullBottomModelMAppointNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
                if (bottomModel != null) {
                    // read bottomModel.mAppoint
                    bottomModelMAppoint = bottomModel.mAppoint;
                }
                // mItemName may itself be null, and in that case it reaches setText unchanged.
                if (bottomModelMAppoint != null) {
                    // read bottomModel.mAppoint.mItemName
                    bottomModelMAppointItemName = bottomModelMAppoint.mItemName;
                }
        }
        // This block must run after the 0x100 and 0x400 blocks, because it depends on bits they
        // set in this same pass. Example: a model whose mAppoint is null takes the 0x200 path, so
        // the label falls back to R.string.see_car; a null model does the same.
        if ((dirtyFlags & 0x50L) != 0) {
                // read bottomModel.mAppoint != null ? bottomModel.mAppoint.mItemName : @string/see_car
                bottomModelMAppointItemNameBottomModelSeeCar = ((bottomModelNotNullBottomModelMAppointNotNull) ? (bottomModelMAppointItemName) : (itemName.getResources().getString(R.string.see_car)));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // An empty reducePriceUrl reaches loadUrl as null, because of the isEmpty check above.
            DraweeViewBindingAdapter.loadUrl(reducePriceIcon, textUtilsIsEmpty1NullReducePriceUrl, 0, "bottom_reduce_price@detail", null);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            DraweeViewBindingAdapter.loadUrl(collectIcon, textUtilsIsEmpty2NullCollectIconUrl, 0, "bottom_collect@detail", null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            customServiceIcon.setVisibility(appointFlagEqualsOneViewVISIBLEViewGONE);
            appointCustomServiceIcon.setVisibility(bottomModelViewGONEViewVISIBLE);
            // The margin value is the truncated dimension chosen by appointFlag in the 0x60 block.
            MarginBindingAdapter.setMargin(priceText, callLayoutAndroidDimenDs34CallLayoutAndroidDimenDs20);
            customServiceLayout.setVisibility(appointFlagEqualsOneViewVISIBLEViewGONE);
            TextViewBindingAdapter.setTextSize(askPriceText, bottomModelItemNameAndroidDimenDs32BottomModelItemNameAndroidDimenDs30);
            TextViewBindingAdapter.setTextSize(itemName, appointFlagEquals1CallLayoutAndroidDimenDs34CallLayoutAndroidDimenDs20);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Both customer-service icons receive the same URL, and appointFlag decides which of
            // them is visible.
            DraweeViewBindingAdapter.loadUrl(customServiceIcon, textUtilsIsEmptyNullCustomServiceUrl, 0, "bottom_custom_service@detail", null);
            DraweeViewBindingAdapter.loadUrl(appointCustomServiceIcon, textUtilsIsEmptyNullCustomServiceUrl, 0, "bottom_custom_service@detail", null);
        }
        // Only a full invalidate (0x40) attaches the listeners, and once is enough because the
        // wrappers are final and never replaced.
        if ((dirtyFlags & 0x40L) != 0) {
            collectLayout.setOnClickListener(mCallback3);
            callLayout.setOnClickListener(mCallback2);
            priceText.setOnClickListener(mCallback1);
            askPriceText.setOnClickListener(mCallback4);
            itemName.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(itemName, bottomModelMAppointItemNameBottomModelSeeCar);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // clickListener
            android.view.View.OnClickListener clickListener = this.clickListener;
            // clickListener != null
            boolean clickListenerJavaLangObjectNull = false;

            // Every case does the same thing: it forwards the clicked view to whichever listener
            // is set at click time, and a null listener makes the click a no-op. The ids map to
            // views as 1 priceText, 2 callLayout, 3 collectLayout, 4 askPriceText and 5 itemName.
            switch(sourceId) {
                case 3: {
                    // clickListener != null
                    clickListenerJavaLangObjectNull = (clickListener) != (null);
                    if (clickListenerJavaLangObjectNull) {
                            clickListener.onClick(callbackArg_0);
                    }
                    break;
                }
                case 4: {
                    // clickListener != null
                    clickListenerJavaLangObjectNull = (clickListener) != (null);
                    if (clickListenerJavaLangObjectNull) {
                            clickListener.onClick(callbackArg_0);
                    }
                    break;
                }
                case 1: {
                    // clickListener != null
                    clickListenerJavaLangObjectNull = (clickListener) != (null);
                    if (clickListenerJavaLangObjectNull) {
                            clickListener.onClick(callbackArg_0);
                    }
                    break;
                }
                case 5: {
                    // clickListener != null
                    clickListenerJavaLangObjectNull = (clickListener) != (null);
                    if (clickListenerJavaLangObjectNull) {
                            clickListener.onClick(callbackArg_0);
                    }
                    break;
                }
                case 2: {
                    // clickListener != null
                    clickListenerJavaLangObjectNull = (clickListener) != (null);
                    if (clickListenerJavaLangObjectNull) {
                            clickListener.onClick(callbackArg_0);
                    }
                    break;
                }
            }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id to the matching typed setter. A value of the wrong type fails
        // its cast with ClassCastException, and an unknown id returns false without changing
        // anything.
        boolean variableSet = true;
        if (BR.customServiceUrl == variableId) {
            setCustomServiceUrl((String) variable);
        }
        else if (BR.reducePriceUrl == variableId) {
            setReducePriceUrl((String) variable);
        }
        else if (BR.collectIconUrl == variableId) {
            setCollectIconUrl((String) variable);
        }
        else if (BR.bottomModel == variableId) {
            setBottomModel((DetailBottomModel) variable);
        }
        else if (BR.appointFlag == variableId) {
            setAppointFlag((String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
