/*
 * Binds the middle options layout. Static tables map view ids and the included car layout to slots
 * in a nine-element array, and the constructor casts those slots into view fields. Each setter
 * stores its value, ORs one bit into mDirtyFlags, notifies and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and forwards only the changed values to the
 * nested car binding. invalidateAll sets 0x40, which every mask in executeBindings includes, so a
 * full pass re-forwards all values and attaches the click stub to tvMiddleMsg.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.carList.model.RtcCarInfo;
import com.torsavex.cylavik.bl.content.rtc.generated.callback.OnClickListener;
import com.torsavex.cylavik.bl.content.rtc.view.BottomBtnsView;
import com.torsavex.cylavik.bl.content.rtc.view.LiveAnchorEnterBottomView;
import com.torsavex.cylavik.bl.content.rtc.view.RibbonAnimationContainer;
import com.torsavex.cylavik.bl.content.rtc.view.RtcFoldingMessageView;

/**
 * Implements the callback listener so that the OnClickListener built in the constructor can route
 * clicks back here with its source id.
 */
public class RtcRoomMiddleOptionsViewBindingImpl extends RtcRoomMiddleOptionsViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the nine binding slots; the LinearLayout in slot 1 contains the include, and
        // the car layout's binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"rtc_room_middle_car_layout"},
            new int[] {3},
            new int[] {R.layout.rtc_room_middle_car_layout});
        // Views that have ids but no expressions get slots 4 to 8, found by id lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ribbon_container, 4);
        sViewsWithIds.put(R.id.live_anchor_enter, 5);
        sViewsWithIds.put(R.id.folding_message_view, 6);
        sViewsWithIds.put(R.id.ll_middle_option, 7);
        sViewsWithIds.put(R.id.view_middle_btns, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public RtcRoomMiddleOptionsViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills nine slots: 0 is the root, 1 and 2 are
        // tagged views, 3 is the include and 4 to 8 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RtcRoomMiddleOptionsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is for the nested car binding, which reaches onFieldChange as local
        // id 0.
        super(bindingComponent, root, 1
            , (RtcFoldingMessageView) bindings[6]
            , (RtcRoomMiddleCarLayoutBinding) bindings[3]
            , (LiveAnchorEnterBottomView) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[0]
            , (RibbonAnimationContainer) bindings[4]
            , (TextView) bindings[2]
            , (BottomBtnsView) bindings[8]
            );
        // Registers the child binding so that its changes are reported to onFieldChange.
        setContainedBinding(this.layoutMiddleCar);
        // Clears the binding tags that mapBindings used to find the views, now that they are held
        // in fields.
        this.llRoomMiddleView.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvMiddleMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the initial all-ones mask with the single invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x40 already covers every binding step.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated as well, so it also does a full pass.
        layoutMiddleCar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested car binding counts as pending here too.
        if (layoutMiddleCar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.optionText == variableId) {
            setOptionText((String) variable);
        }
        else if (BR.carInfo == variableId) {
            setCarInfo((RtcCarInfo.CarInfoModel) variable);
        }
        else if (BR.showCar == variableId) {
            // The cast yields a Boolean that is then unboxed into the primitive parameter, so
            // passing null throws NullPointerException.
            setShowCar((Boolean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (BR.isCollect == variableId) {
            setIsCollect((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionText(@Nullable String OptionText) {
        this.mOptionText = OptionText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.optionText);
        super.requestRebind();
    }
    @Override
    public void setCarInfo(@Nullable RtcCarInfo.CarInfoModel CarInfo) {
        this.mCarInfo = CarInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.carInfo);
        super.requestRebind();
    }
    @Override
    public void setShowCar(boolean ShowCar) {
        this.mShowCar = ShowCar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showCar);
        super.requestRebind();
    }
    @Override
    public void setIsCollect(@Nullable Boolean IsCollect) {
        this.mIsCollect = IsCollect;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isCollect);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mClickListener = OnClickListener;
        synchronized(this) {
            // No mask in executeBindings tests 0x10; a new listener takes effect on the next click
            // because the stub reads mClickListener at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on so that the nested binding observes with the same owner.
        layoutMiddleCar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutMiddleCar((RtcRoomMiddleCarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutMiddleCar(RtcRoomMiddleCarLayoutBinding LayoutMiddleCar, int fieldId) {
        // Only a whole-object change of the child marks this binding dirty; a change to one of the
        // child's fields returns false and triggers nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setter that runs during the pass sets fresh bits
        // and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String optionText = mOptionText;
        boolean showCar = mShowCar;
        RtcCarInfo.CarInfoModel carInfo = mCarInfo;
        Boolean isCollect = mIsCollect;

        // 0x44 is carInfo (0x4) or invalidate (0x40). After only setCarInfo, dirty is 0x4: 0x4 &
        // 0x44 is nonzero, so carInfo is forwarded, while 0x4 & 0x60 is 0, so isCollect is
        // skipped.
        if ((dirtyFlags & 0x44L) != 0) {
            this.layoutMiddleCar.setCarInfo(carInfo);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.layoutMiddleCar.setIsCollect(isCollect);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.layoutMiddleCar.setOptionText(optionText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.layoutMiddleCar.setShowCar(showCar);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full invalidation, because mCallback1 is final and never needs
            // re-attaching.
            this.tvMiddleMsg.setOnClickListener(mCallback1);
        }
        // Runs the child's pending bindings now, so the values forwarded above appear in the same
        // pass.
        executeBindingsOn(layoutMiddleCar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // onClickListener
        View.OnClickListener onClickListener = mClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;

        // With no stored listener, the click is ignored.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {
            onClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutMiddleCar
        flag 1 (0x2L): optionText
        flag 2 (0x4L): carInfo
        flag 3 (0x8L): showCar
        flag 4 (0x10L): onClickListener
        flag 5 (0x20L): isCollect
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
