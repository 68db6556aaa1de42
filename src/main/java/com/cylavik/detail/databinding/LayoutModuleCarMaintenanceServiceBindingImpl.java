/*
 * Binds a maintenance-service layout: three strings of a service model fill three text views, and
 * one click listener is shared by two wrappers on itemFour and titleText. Bit 0x1 marks the
 * service, 0x2 the listener and 0x4 a full invalidation. executeBindings takes and clears the bits
 * and writes only the views they affect.
 */
package com.cylavik.detail.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class LayoutModuleCarMaintenanceServiceBindingImpl extends LayoutModuleCarMaintenanceServiceBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Twelve views located by ID fill slots 5 to 16; the five views in slots 0 to 4 are found by
     * binding tags, which the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_view_features, 5);
        sViewsWithIds.put(R.id.layout_service_item0, 6);
        sViewsWithIds.put(R.id.tv_service_title0, 7);
        sViewsWithIds.put(R.id.tv_service_subtitle0, 8);
        sViewsWithIds.put(R.id.view_divider1, 9);
        sViewsWithIds.put(R.id.layout_service_item1, 10);
        sViewsWithIds.put(R.id.tv_service_title1, 11);
        sViewsWithIds.put(R.id.tv_service_subtitle1, 12);
        sViewsWithIds.put(R.id.view_divider2, 13);
        sViewsWithIds.put(R.id.layout_service_item2, 14);
        sViewsWithIds.put(R.id.tv_service_title2, 15);
        sViewsWithIds.put(R.id.tv_service_subtitle2, 16);
    }

    /**
     * Wrapper 2 serves itemFour and wrapper 1 serves titleText, so titleText both shows text and
     * forwards clicks.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings fills a seventeen-slot array from root.
     */
    public LayoutModuleCarMaintenanceServiceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, sViewsWithIds));
    }

    private LayoutModuleCarMaintenanceServiceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes all seventeen slots in the superclass parameter order, so changing a slot index
        // means changing the matching cast here.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (android.widget.RelativeLayout) bindings[6], (android.widget.RelativeLayout) bindings[10], (android.widget.RelativeLayout) bindings[14], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[3], (AppCompatTextView) bindings[2], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[12], (TextView) bindings[16], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[15], (View) bindings[9], (View) bindings[13]);
        this.rootLayout.setTag(null);
        this.itemFour.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x4 so the first pass attaches both wrappers and writes the service texts.
        invalidateAll();
    }

    /**
     * Bit 0x4 is tested alone by the listener block and together with the service bit by the text
     * block.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its BR id to the typed setter; an unknown id changes nothing and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.service == variableId) {
            setService((com.oblalor.android.network.model.detail.CarMaintainService) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 makes the next pass rewrite all three text views from this service.
     */
    @Override
    public void setService(@Nullable com.oblalor.android.network.model.detail.CarMaintainService Service) {
        this.mService = Service;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.service);
        super.requestRebind();
    }

    /**
     * No block of executeBindings tests bit 0x2, so the new listener is used when a wrapper reads
     * it on the next click.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so every field change is reported as unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs mid-pass sets its
        // bit again for a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.detail.CarMaintainService service = mService;
        java.lang.String serviceDetail = null;
        java.lang.String serviceTitle = null;
        java.lang.String serviceMMoreText = null;

        // Mask 0x5 means the service changed or a full invalidation happened; a null service
        // leaves all three strings null.
        if ((dirtyFlags & 0x5L) != 0) {



            if (service != null) {
                // read service.mDetail
                serviceDetail = service.mDetail;
                // read service.mTitle
                serviceTitle = service.mTitle;
                // read service.mMoreText
                serviceMMoreText = service.mMoreText;
            }
        }
        // The wrappers are attached only on a full invalidation, because each one reads the
        // listener itself when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemFour.setOnClickListener(mCallback2);
            this.titleText.setOnClickListener(mCallback1);
        }
        // mTitle goes to nameText, mMoreText to addressText and mDetail to titleText; with a null
        // service, all three views receive null text.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, serviceTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, serviceMMoreText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, serviceDetail);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // Both ids forward the clicked view to the same listener; each case reads the listener
        // once and ignores the click when none is set.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): service
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
