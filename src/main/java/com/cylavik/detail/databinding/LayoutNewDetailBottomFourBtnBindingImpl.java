/*
 * Binds a four-part bottom bar to two icon URLs, a DetailBottomModel and one shared click
 * listener. Setters record a dirty bit and request a rebind, and executeBindings consumes those
 * bits under the lock to refresh only the affected views. The constructor's invalidateAll makes
 * the first pass load both icons, set labelFour's text and wire four click callbacks. A tap on any
 * wired view goes through _internalCallbackOnClick to the listener current at that moment.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.DetailBottomModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class LayoutNewDetailBottomFourBtnBindingImpl extends LayoutNewDetailBottomFourBtnBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The shadow, tv_collect and see-car views are found by id into slots 7 to 9; slots 0 to 6
     * come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_module_car_detail_bottom_shadow, 7);
        sViewsWithIds.put(R.id.tv_collect, 8);
        sViewsWithIds.put(R.id.layout_bottom_see_car, 9);
    }
    // click callbacks, numbered by callback id
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Bits: 0x2 clickListener, 0x4 collectUrl, 0x8 customServiceUrl, 0x10 bottomModel, 0x40 full
     * pass; guarded by synchronized(this) wherever it is read or written.
     */
    private long mDirtyFlags = -1L;

    public LayoutNewDetailBottomFourBtnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 10-slot bindings array from root before the private constructor casts its
        // slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener argClickListener) {
        // No update mask includes 0x2; the new listener is picked up at the next tap because
        // clicks read this field then.
        this.clickListener = argClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setCustomServiceUrl(@Nullable String argCustomServiceUrl) {
        // Bit 0x8 causes iconTwo to be reloaded on the next pass.
        this.customServiceUrl = argCustomServiceUrl;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.customServiceUrl);
        super.requestRebind();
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

    @Override
    public void invalidateAll() {
        // A plain assignment is enough, as 0x40 is part of the 0x44, 0x48, 0x50 and 0x40 masks.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    private LayoutNewDetailBottomFourBtnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is layoutRoot; slots 1 to 6 are the tagged views and slots 7 to 9 the id-mapped
        // ones.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[4], (SimpleDraweeView) bindings[2], (LinearLayout) bindings[9],
                (LinearLayout) bindings[0], (LinearLayout) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[8], (TextView) bindings[5],
                (TextView) bindings[6], (View) bindings[7]);
        // Drops the tags used to find these views during mapBindings; setRootTag ties the root to
        // this binding.
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.layoutRoot.setTag(null);
        this.layoutCollect.setTag(null);
        this.layoutCustomService.setTag(null);
        this.layoutAppoint.setTag(null);
        this.labelFour.setTag(null);
        setRootTag(root);
        // Each callback keeps its id, which _internalCallbackOnClick receives on a tap.
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Guarantees a full first pass, so the click callbacks get attached.
        invalidateAll();
    }

    @Override
    public void setCollectUrl(@Nullable String argCollectUrl) {
        // Bit 0x4 causes iconOne to be reloaded on the next pass.
        this.collectUrl = argCollectUrl;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.collectUrl);
        super.requestRebind();
    }

    @Override
    public void setBottomModel(@Nullable DetailBottomModel argBottomModel) {
        // Bit 0x10 recomputes labelFour's text on the next pass.
        this.bottomModel = argBottomModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bottomModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen together under the lock, so a value set mid-pass is bound on
        // the following pass rather than lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String collectUrl = this.collectUrl;
        String customServiceUrl = this.customServiceUrl;
        DetailBottomModel bottomModel = this.bottomModel;

        boolean collectUrlEmpty = false;
        // The 0x4000 and 0x2000 bits only remember the empty test for this pass, in the local
        // copy.
        if ((dirtyFlags & 0x44L) != 0) {
            collectUrlEmpty = TextUtils.isEmpty(collectUrl);
            dirtyFlags |= collectUrlEmpty ? 0x4000L : 0x2000L;
        }
        boolean customServiceUrlEmpty = false;
        if ((dirtyFlags & 0x48L) != 0) {
            customServiceUrlEmpty = TextUtils.isEmpty(customServiceUrl);
            dirtyFlags |= customServiceUrlEmpty ? 0x1000L : 0x800L;
        }
        boolean bottomModelNotNull = false;
        // 0x100 (non-null) opens the block that reads mSimpleAppoint; 0x80 (null) skips it.
        if ((dirtyFlags & 0x50L) != 0) {
            bottomModelNotNull = bottomModel != null;
            dirtyFlags |= bottomModelNotNull ? 0x100L : 0x80L;
        }
        DetailBottomModel.BottomItemModel bottomModelMSimpleAppoint = null;
        boolean hasSimpleAppoint = false;
        // Only reached when the model was found non-null just above.
        if ((dirtyFlags & 0x100L) != 0) {
            bottomModelMSimpleAppoint = bottomModel != null ? bottomModel.mSimpleAppoint : null;
            hasSimpleAppoint = bottomModelMSimpleAppoint != null;
        }
        // empty urls are bound as null
        if ((dirtyFlags & 0x48L) == 0 || customServiceUrlEmpty) {
            // Example: customServiceUrl null or "" makes TextUtils.isEmpty true, so iconTwo is
            // loaded with null.
            customServiceUrl = null;
        }
        if ((dirtyFlags & 0x44L) == 0 || collectUrlEmpty) {
            collectUrl = null;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // A null model cannot have an appoint item; 0x400 or 0x200 then records which branch
            // labelFour takes.
            if (!bottomModelNotNull) {
                hasSimpleAppoint = false;
            }
            dirtyFlags |= hasSimpleAppoint ? 0x400L : 0x200L;
        } else {
            hasSimpleAppoint = false;
        }
        String bottomModelMSimpleAppointMItemName = null;
        // With 0x400 set, the item's mItemName becomes labelFour's text; mItemName itself may
        // still be null.
        if ((dirtyFlags & 0x400L) != 0) {
            if (bottomModel != null) {
                bottomModelMSimpleAppoint = bottomModel.mSimpleAppoint;
            }
            bottomModelMSimpleAppointMItemName = bottomModelMSimpleAppoint != null ? bottomModelMSimpleAppoint.mItemName : null;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // without a simple appoint item the button reads "see car"
            if (!hasSimpleAppoint) {
                // Example: setBottomModel(null) sets 0x10, then 0x80 and 0x200, so labelFour reads
                // the see_car string.
                bottomModelMSimpleAppointMItemName = this.labelFour.getResources().getString(R.string.see_car);
            }
        } else {
            // Unused outside a model pass, since setText below shares the 0x50 guard.
            bottomModelMSimpleAppointMItemName = null;
        }

        if ((dirtyFlags & 0x44L) != 0) {
            // Called on collectUrl changes and full passes, with the URL already nulled if empty.
            DraweeViewBindingAdapter.loadImage(this.iconOne, collectUrl, 0, "bottom_collect@detail", null);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            DraweeViewBindingAdapter.loadImage(this.iconTwo, customServiceUrl, 0, "bottom_custom_service@detail", null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached once: layoutCollect uses id 2, layoutCustomService 1, layoutAppoint 3 and
            // labelFour 4; every id reaches the same clickListener.
            this.layoutCollect.setOnClickListener(mCallback2);
            this.layoutCustomService.setOnClickListener(mCallback1);
            this.layoutAppoint.setOnClickListener(mCallback3);
            this.labelFour.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // labelFour is the only text this class sets, refreshed on each model pass.
            TextViewBindingAdapter.setText(this.labelFour, bottomModelMSimpleAppointMItemName);
        }
    }

    /**
     * Ids 1 to 4 behave identically: a non-null clickListener receives the tapped view, and a null
     * one drops the tap.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // Kept in a local so the null test and the call see one value.
        View.OnClickListener clickListener = this.clickListener;

        switch(callbackId) {
            case 1: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * With zero observable fields tracked, no field change can need a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Maps BR ids to the four setters and returns false for unknown ids; a mistyped value fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.customServiceUrl == variableId) {
            setCustomServiceUrl((String) variable);
        }
        else if (BR.collectUrl == variableId) {
            setCollectUrl((String) variable);
        }
        else if (BR.bottomModel == variableId) {
            setBottomModel((DetailBottomModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
