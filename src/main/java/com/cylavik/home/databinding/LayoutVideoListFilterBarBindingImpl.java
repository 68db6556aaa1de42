/*
 * Binds a filter bar of four text views to a popup filter model. Each view shows its selection
 * text, or a default label when that text is null, and switches its arrow drawable and text color
 * on a boolean selected flag. The setters and onFieldChange set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose bits
 * are set. Eight ObservableFields of the model are tracked as local fields 0 to 7, and each is
 * re-registered whenever it is read. Clicks on the four views go through numbered callbacks into
 * onClick, which forwards them to the current click listener.
 */
package com.cylavik.home.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.haoche_c.ui.popupwindow.model.PopFilterObservableModel;
import com.oblalor.android.view.CenterTextView;
import com.cylavik.home.BR;
import com.cylavik.home.R;
import com.cylavik.home.generated.callback.OnClickListener;

public class LayoutVideoListFilterBarBindingImpl extends LayoutVideoListFilterBarBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves only views that belong to this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, slots 5
     * to 10. Slot 0 is the root and slots 1 to 4 are the bound text views, giving the 11 slots
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_filter_container, 5);
        sViewsWithIds.put(R.id.ll_city, 6);
        sViewsWithIds.put(R.id.ll_brand, 7);
        sViewsWithIds.put(R.id.ll_price, 8);
        sViewsWithIds.put(R.id.ll_car_type, 9);
        sViewsWithIds.put(R.id.line, 10);
    }
    // views
    private final LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * One click callback per filter view, each carrying the source id that onClick switches on: 1
     * for tvCity, 2 for tvBrand, 3 for tvPrice and 4 for tvCarType. They are created once in the
     * constructor and attached to the views only on a full refresh.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;

    public LayoutVideoListFilterBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array from mapBindings is indexed by slot, and the private constructor casts each
        // slot to the view type the base class expects, in the order the base constructor declares
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutVideoListFilterBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields, matching slots 0 to 7 used by
        // updateRegistration in executeBindings and switched on in onFieldChange.
        super(bindingComponent, root, 8
            , (View) bindings[10]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (CenterTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (CenterTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags were only needed to locate these views during mapBindings; clearing them leaves
        // the views without binding markers.
        this.mboundView0.setTag(null);
        this.tvBrand.setTag(null);
        this.tvCarType.setTag(null);
        this.tvCity.setTag(null);
        this.tvPrice.setTag(null);
        // Associates the root view with this binding so the binding can be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        // Runs last so every view and callback exists before the first rebind is scheduled. It
        // replaces the all-ones initial flags with the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 means full refresh. Every mask tested in executeBindings includes it,
                // so all texts, drawables, colors and click callbacks are rebound.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that exists before
            // the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown variable ids leave the binding unchanged and return false, so the caller can
        // tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.popFilterModel == variableId) {
            setPopFilterModel((PopFilterObservableModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        // Only bit 0x100 is set, and no mask in executeBindings includes it, so the requested
        // rebind updates no view. onClick reads mClickListener at click time, so a new listener
        // still takes effect on the next click.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setPopFilterModel(PopFilterObservableModel PopFilterModel) {
        // Bit 0x200 is part of every model mask (0x601 through 0x680). Swapping the model
        // therefore rereads all eight fields, moves each registration to the new model's fields
        // and refreshes every text, color and drawable. A null model drops all registrations and
        // shows the default labels and unselected styling.
        this.mPopFilterModel = PopFilterModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.popFilterModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot owns one dirty bit:
        // slot 0 is 0x1, slot 1 is 0x2, and so on up to slot 7 at 0x80. An id outside 0 to 7
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePopFilterModelIsSelectedLabelOne((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangePopFilterModelIsSelectedTextOne((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangePopFilterModelSelectedTextOne((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangePopFilterModelSelectedTextFour((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangePopFilterModelIsSelectedTextTwo((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangePopFilterModelSelectedTextThree((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangePopFilterModelSelectedTextTwo((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangePopFilterModelIsSelectedLabelTwo((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePopFilterModelIsSelectedLabelOne(ObservableField<Boolean> PopFilterModelIsSelectedLabelOne, int fieldId) {
        // Only a whole-value change notification (BR._all) marks the field dirty. Any other
        // property id returns false, so no rebind is requested. The seven handlers below follow
        // the same rule with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: drives tvBrand's arrow and color.
     */
    private boolean onChangePopFilterModelIsSelectedTextOne(ObservableField<Boolean> PopFilterModelIsSelectedTextOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: drives tvCity's text.
     */
    private boolean onChangePopFilterModelSelectedTextOne(ObservableField<String> PopFilterModelSelectedTextOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: drives tvBrand's text.
     */
    private boolean onChangePopFilterModelSelectedTextFour(ObservableField<String> PopFilterModelSelectedTextFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: drives tvCity's arrow and color.
     */
    private boolean onChangePopFilterModelIsSelectedTextTwo(ObservableField<Boolean> PopFilterModelIsSelectedTextTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: drives tvCarType's text.
     */
    private boolean onChangePopFilterModelSelectedTextThree(ObservableField<String> PopFilterModelSelectedTextThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: drives tvPrice's text.
     */
    private boolean onChangePopFilterModelSelectedTextTwo(ObservableField<String> PopFilterModelSelectedTextTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: drives tvPrice's arrow and color.
     */
    private boolean onChangePopFilterModelIsSelectedLabelTwo(ObservableField<Boolean> PopFilterModelIsSelectedLabelTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // written then adds fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        PopFilterObservableModel popFilterModel = mPopFilterModel;
        Drawable tvCarTypeDrawableRight = null;
        int tvCarTypeTextColor = 0;
        Drawable tvBrandDrawableRight = null;
        int tvBrandTextColor = 0;
        Drawable tvCityDrawableRight = null;
        int tvCityTextColor = 0;
        Drawable tvPriceDrawableRight = null;
        int tvPriceTextColor = 0;
        String popFilterModelSelectedTextOne = null;
        boolean popFilterModelSelectedTextOneNotNull = false;
        String popFilterModelSelectedTextFour = null;
        boolean popFilterModelSelectedTextFourNotNull = false;
        String popFilterModelSelectedTextThree = null;
        boolean popFilterModelSelectedTextThreeNotNull = false;
        String popFilterModelSelectedTextTwo = null;
        boolean popFilterModelSelectedTextTwoNotNull = false;

        // 0x6ff covers the full-refresh bit, the model bit and all eight field bits. A pass
        // triggered only by the click-listener bit 0x100 therefore skips every model read.
        if ((dirtyFlags & 0x6ffL) != 0) {
            // Each block is guarded by its own field bit plus 0x600. For example, a change to
            // isSelectedLabelOne alone (0x1) rereads only that field and later touches only
            // tvCarType.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<Boolean> popFilterModelIsSelectedLabelOne = null;
                if (popFilterModel != null) {
                    // read PopFilterModel.isSelectedLabelOne
                    popFilterModelIsSelectedLabelOne = popFilterModel.isSelectedLabelOne;
                }
                // Points slot 0's change listener at the current field object, or drops it when
                // the model or field is null, so later changes to that field reach onFieldChange.
                updateRegistration(0, popFilterModelIsSelectedLabelOne);
                // read PopFilterModel.isSelectedLabelOne.get()
                boolean popFilterModelIsSelectedLabelOneGet = ViewDataBinding.safeUnbox(popFilterModelIsSelectedLabelOne != null ? popFilterModelIsSelectedLabelOne.get() : null);
                if((dirtyFlags & 0x601L) != 0) {
                    if(popFilterModelIsSelectedLabelOneGet) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }

                // Example: isSelectedLabelOne true gives tvCarType ic_drop_up and
                // filter_text_selected; false gives ic_drop_down and filter_text.
                tvCarTypeDrawableRight = getDrawableFromResource(this.tvCarType, popFilterModelIsSelectedLabelOneGet ? R.drawable.ic_drop_up : R.drawable.ic_drop_down);
                tvCarTypeTextColor = getColorFromResource(this.tvCarType, popFilterModelIsSelectedLabelOneGet ? R.color.filter_text_selected : R.color.filter_text);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<Boolean> popFilterModelIsSelectedTextOne = null;
                if (popFilterModel != null) {
                    // read PopFilterModel.isSelectedTextOne
                    popFilterModelIsSelectedTextOne = popFilterModel.isSelectedTextOne;
                }
                updateRegistration(1, popFilterModelIsSelectedTextOne);
                // read PopFilterModel.isSelectedTextOne.get()
                boolean popFilterModelIsSelectedTextOneGet = ViewDataBinding.safeUnbox(popFilterModelIsSelectedTextOne != null ? popFilterModelIsSelectedTextOne.get() : null);
                if((dirtyFlags & 0x602L) != 0) {
                    if(popFilterModelIsSelectedTextOneGet) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }

                // Same choice as above, driven by slot 1 and applied to tvBrand.
                tvBrandDrawableRight = getDrawableFromResource(this.tvBrand, popFilterModelIsSelectedTextOneGet ? R.drawable.ic_drop_up : R.drawable.ic_drop_down);
                tvBrandTextColor = getColorFromResource(this.tvBrand, popFilterModelIsSelectedTextOneGet ? R.color.filter_text_selected : R.color.filter_text);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<String> popFilterModelSelectedTextOneField = null;
                if (popFilterModel != null) {
                    // read PopFilterModel.selectedTextOne
                    popFilterModelSelectedTextOneField = popFilterModel.selectedTextOne;
                }
                // Registration happens even when the model is null, which releases any listener
                // left on a previous model's field.
                updateRegistration(2, popFilterModelSelectedTextOneField);
                if (popFilterModelSelectedTextOneField != null) {
                    popFilterModelSelectedTextOne = popFilterModelSelectedTextOneField.get();
                }
                // Only null counts as missing. An empty string is kept and shown as empty, not
                // replaced by the default label.
                popFilterModelSelectedTextOneNotNull = popFilterModelSelectedTextOne != null;
                if((dirtyFlags & 0x604L) != 0) {
                    if(popFilterModelSelectedTextOneNotNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<String> popFilterModelSelectedTextFourField = null;
                if (popFilterModel != null) {
                    // read PopFilterModel.selectedTextFour
                    popFilterModelSelectedTextFourField = popFilterModel.selectedTextFour;
                }
                updateRegistration(3, popFilterModelSelectedTextFourField);
                if (popFilterModelSelectedTextFourField != null) {
                    popFilterModelSelectedTextFour = popFilterModelSelectedTextFourField.get();
                }
                popFilterModelSelectedTextFourNotNull = popFilterModelSelectedTextFour != null;
                if((dirtyFlags & 0x608L) != 0) {
                    if(popFilterModelSelectedTextFourNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<Boolean> popFilterModelIsSelectedTextTwo = null;
                if (popFilterModel != null) {
                    // read PopFilterModel.isSelectedTextTwo
                    popFilterModelIsSelectedTextTwo = popFilterModel.isSelectedTextTwo;
                }
                updateRegistration(4, popFilterModelIsSelectedTextTwo);
                // read PopFilterModel.isSelectedTextTwo.get()
                boolean popFilterModelIsSelectedTextTwoGet = ViewDataBinding.safeUnbox(popFilterModelIsSelectedTextTwo != null ? popFilterModelIsSelectedTextTwo.get() : null);
                if((dirtyFlags & 0x610L) != 0) {
                    if(popFilterModelIsSelectedTextTwoGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                }

                // Slot 4 picks tvCity's arrow and color in the same way.
                tvCityDrawableRight = popFilterModelIsSelectedTextTwoGet ? getDrawableFromResource(this.tvCity, R.drawable.ic_drop_up) : getDrawableFromResource(this.tvCity, R.drawable.ic_drop_down);
                tvCityTextColor = getColorFromResource(this.tvCity, popFilterModelIsSelectedTextTwoGet ? R.color.filter_text_selected : R.color.filter_text);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<String> popFilterModelSelectedTextThreeField = null;
                if (popFilterModel != null) {
                    // read PopFilterModel.selectedTextThree
                    popFilterModelSelectedTextThreeField = popFilterModel.selectedTextThree;
                }
                updateRegistration(5, popFilterModelSelectedTextThreeField);
                if (popFilterModelSelectedTextThreeField != null) {
                    popFilterModelSelectedTextThree = popFilterModelSelectedTextThreeField.get();
                }
                popFilterModelSelectedTextThreeNotNull = popFilterModelSelectedTextThree != null;
                if((dirtyFlags & 0x620L) != 0) {
                    if(popFilterModelSelectedTextThreeNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<String> popFilterModelSelectedTextTwoField = null;
                if (popFilterModel != null) {
                    // read PopFilterModel.selectedTextTwo
                    popFilterModelSelectedTextTwoField = popFilterModel.selectedTextTwo;
                }
                updateRegistration(6, popFilterModelSelectedTextTwoField);
                if (popFilterModelSelectedTextTwoField != null) {
                    popFilterModelSelectedTextTwo = popFilterModelSelectedTextTwoField.get();
                }
                popFilterModelSelectedTextTwoNotNull = popFilterModelSelectedTextTwo != null;
                if((dirtyFlags & 0x640L) != 0) {
                    if(popFilterModelSelectedTextTwoNotNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<Boolean> popFilterModelIsSelectedLabelTwo = null;
                if (popFilterModel != null) {
                    // read PopFilterModel.isSelectedLabelTwo
                    popFilterModelIsSelectedLabelTwo = popFilterModel.isSelectedLabelTwo;
                }
                updateRegistration(7, popFilterModelIsSelectedLabelTwo);
                // read PopFilterModel.isSelectedLabelTwo.get()
                boolean popFilterModelIsSelectedLabelTwoGet = ViewDataBinding.safeUnbox(popFilterModelIsSelectedLabelTwo != null ? popFilterModelIsSelectedLabelTwo.get() : null);
                if((dirtyFlags & 0x680L) != 0) {
                    if(popFilterModelIsSelectedLabelTwoGet) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }

                // Slot 7 picks tvPrice's color and arrow in the same way.
                tvPriceTextColor = getColorFromResource(this.tvPrice, popFilterModelIsSelectedLabelTwoGet ? R.color.filter_text_selected : R.color.filter_text);
                tvPriceDrawableRight = getDrawableFromResource(this.tvPrice, popFilterModelIsSelectedLabelTwoGet ? R.drawable.ic_drop_up : R.drawable.ic_drop_down);
            }
        }

        // fall back to the default labels when no text is selected
        if ((dirtyFlags & 0x608L) != 0) {
            // Runs after the model block, so the default applies both when the field value is null
            // and when the model itself is null. For example, a full refresh with no model shows
            // minor_video on tvBrand.
            if (!popFilterModelSelectedTextFourNotNull) {
                // Texts land crosswise to their names: selectedTextFour goes to tvBrand,
                // selectedTextThree to tvCarType, selectedTextOne to tvCity and selectedTextTwo to
                // tvPrice. Each default string is read from the resources of the view it will be
                // shown on.
                popFilterModelSelectedTextFour = this.tvBrand.getResources().getString(R.string.minor_video);
            }
        }
        if ((dirtyFlags & 0x620L) != 0) {
            if (!popFilterModelSelectedTextThreeNotNull) {
                popFilterModelSelectedTextThree = this.tvCarType.getResources().getString(R.string.lbl_video_look_car_type);
            }
        }
        if ((dirtyFlags & 0x604L) != 0) {
            if (!popFilterModelSelectedTextOneNotNull) {
                popFilterModelSelectedTextOne = this.tvCity.getResources().getString(R.string.lbl_video_look_city);
            }
        }
        if ((dirtyFlags & 0x640L) != 0) {
            if (!popFilterModelSelectedTextTwoNotNull) {
                popFilterModelSelectedTextTwo = this.tvPrice.getResources().getString(R.string.lbl_video_look_price);
            }
        }

        // Each view write is guarded by the same mask that computed its value, so a value still at
        // its initial null or 0 is never written to a view.
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.tvBrand, tvBrandDrawableRight);
            this.tvBrand.setTextColor(tvBrandTextColor);
        }
        // The callback objects never change, so they are attached only on a full refresh (0x400)
        // and never on field or variable changes.
        if ((dirtyFlags & 0x400L) != 0) {
            this.tvBrand.setOnClickListener(mCallback2);
            this.tvCarType.setOnClickListener(mCallback4);
            this.tvCity.setOnClickListener(mCallback1);
            this.tvPrice.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.tvBrand, popFilterModelSelectedTextFour);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.tvCarType, tvCarTypeDrawableRight);
            this.tvCarType.setTextColor(tvCarTypeTextColor);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.tvCarType, popFilterModelSelectedTextThree);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.tvCity, tvCityDrawableRight);
            this.tvCity.setTextColor(tvCityTextColor);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.tvCity, popFilterModelSelectedTextOne);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.tvPrice, tvPriceDrawableRight);
            this.tvPrice.setTextColor(tvPriceTextColor);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, popFilterModelSelectedTextTwo);
        }
    }
    // callback listeners
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        View.OnClickListener clickListener = mClickListener;

        // sourceId is the number given to each OnClickListener in the constructor. All four cases
        // forward the clicked view to the same listener, so the listener must tell the views apart
        // from the View argument. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // With no listener set, the click is ignored rather than causing an error.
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
