/*
 * Connects the thirteen id-bearing views of live_delear_tag_info_view_layout to the binding and
 * tracks which variables have changed in a dirty-flag bit set. Each setter stores its value, sets
 * its own bit and asks for a rebind. executeBindings then clears every bit, and hasPendingBindings
 * reports whether any bit is still set. Only onClickListener can be set through the generic
 * setVariable path; the other four variables need their typed setters.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.torsavex.cylavik.bl.content.rtc.model.WxDataModel;
import com.torsavex.cylavik.bl.content.rtc.view.MicVolumeView;
import com.torsavex.cylavik.bl.content.rtc.view.RtcLabelSwitchView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Keeps the variables of live_delear_tag_info_view_layout; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class LiveDelearTagInfoViewLayoutBindingImpl extends LiveDelearTagInfoViewLayoutBinding {

    /**
     * There are no included layouts, so mapBindings uses only the id map below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        // Each id maps to a slot in the bindings array, with slot 0 left for the root. The slot
        // number decides which constructor argument, and so which field, receives each view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_dealer_mic, 1);
        sViewsWithIds.put(R.id.iv_dealer_mic_volume, 2);
        sViewsWithIds.put(R.id.ll_add_wechat, 3);
        sViewsWithIds.put(R.id.ll_label, 4);
        sViewsWithIds.put(R.id.ll_rl_anchor_info_group_b, 5);
        sViewsWithIds.put(R.id.rl_dealer_mic, 6);
        sViewsWithIds.put(R.id.rl_left, 7);
        sViewsWithIds.put(R.id.tv_both_default, 8);
        sViewsWithIds.put(R.id.tv_first_default, 9);
        sViewsWithIds.put(R.id.tv_second_default, 10);
        sViewsWithIds.put(R.id.view_avatar_b, 11);
        sViewsWithIds.put(R.id.view_label_switch, 12);
        sViewsWithIds.put(R.id.wechat_image, 13);
    }

    public LiveDelearTagInfoViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the 13 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LiveDelearTagInfoViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (MicVolumeView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (SimpleDraweeView) bindings[11]
            , (RtcLabelSwitchView) bindings[12]
            , (SimpleDraweeView) bindings[13]
            );

        // Ties the root view to this binding, then marks everything dirty and schedules a first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier per-variable bits are dropped. For example, 0x3
            // after setWxDataModel and setFirstText becomes 0x20, the bit above the five variable
            // bits.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a single setter call before executeBindings runs makes this
            // return true; the check holds the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.onClickListener is recognized. Any other id, including those of the other four
        // variables, returns false and changes nothing. The cast throws ClassCastException if the
        // object is not a View.OnClickListener.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWxDataModel(@Nullable WxDataModel WxDataModel) {
        this.wxDataModel = WxDataModel;
        synchronized(this) {
            // Bits run 0x1 wxDataModel, 0x2 firstText, 0x4 secondText, 0x8 bothDefault and 0x10
            // onClickListener. The OR keeps other pending bits, so setting the first two variables
            // gives 0x3 until executeBindings clears it.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setFirstText(@Nullable String FirstText) {
        this.firstText = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setSecondText(@Nullable String SecondText) {
        this.secondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setBothDefault(@Nullable boolean BothDefault) {
        this.bothDefault = BothDefault;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Unlike the other setters, this one also notifies observers of BR.onClickListener.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Adds nothing to the base class behaviour.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit, including 0x20, without pushing any value into the views, so the
            // variables stay in their fields only.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
