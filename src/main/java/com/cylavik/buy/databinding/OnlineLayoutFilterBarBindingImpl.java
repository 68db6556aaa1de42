/*
 * Binds a filter bar of five text views to a FilterBarObservableModel and one shared click
 * listener. Setting the model or listener, or a change in any of nine observable fields, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock, then updates only the views whose bits are set. Selection and expansion flags
 * choose each tab's text colour and right-hand arrow drawable, and the first and fourth text views
 * also show text from the model. Clicks on the first four text views pass through numbered
 * callbacks that all forward to the one clickListener.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import com.cylavik.buy.BR;
import com.cylavik.buy.R;

/**
 * Implements the callback Listener so the four numbered OnClickListener objects can call back into
 * _internalCallbackOnClick.
 */
public class OnlineLayoutFilterBarBindingImpl extends OnlineLayoutFilterBarBinding implements com.cylavik.buy.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the two views that carry no bindings to their slots in the array that
     * mapBindings fills: filterBarLl goes to slot 6 and line to slot 7. These slots match the
     * casts in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterBarLl, 6);
        sViewsWithIds.put(R.id.line, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OnlineLayoutFilterBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the layout's views into an 8-slot array that the private constructor indexes by
        // position; slots 6 and 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OnlineLayoutFilterBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed here is the number of observables this binding can watch, matching local
        // field ids 0 to 8 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // The tags are cleared once mapBindings has used them to locate the views.
        this.secondTv.setTag(null);
        this.fourthTv.setTag(null);
        this.thirdTv.setTag(null);
        this.firstTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fifthTv.setTag(null);
        // Associates this binding with its root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylavik.buy.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cylavik.buy.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.cylavik.buy.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.cylavik.buy.generated.callback.OnClickListener(this, 4);
        // Schedules the first full bind, so every view gets its initial state even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 alone satisfies every input mask tested
                // in executeBindings. That refreshes all bound views and attaches the click
                // callbacks.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags holds only input bits, because executeBindings sets its branch bits on a
            // local copy. Work is therefore pending exactly while some input bit waits for
            // executeBindings to reset the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false, telling the caller the variable was not
        // taken. A value of the wrong type fails at the cast.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.filterBarModel == variableId) {
            setFilterBarModel((com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // The 0x200 bit is outside every mask that executeBindings tests, so a new listener
            // changes no view. Clicks read the clickListener field at click time instead.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setFilterBarModel(com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel FilterBarModel) {
        this.filterBarModel = FilterBarModel;
        synchronized(this) {
            // 0x400 is part of every input mask, so a new model makes executeBindings re-read all
            // nine observable fields, re-register them and refresh every dependent view.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.filterBarModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each case
        // sets that field's own dirty bit. An unknown id returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onThirdSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onFourthTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onFourthSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onThirdExpandedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onFirstTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onSecondSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onFifthSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onFourthExpandedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onFirstExpandedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onThirdSelectedChanged(androidx.databinding.ObservableBoolean thirdSelected, int fieldId) {
        // Only the whole-object change id BR._all counts as a change. Any other field id returns
        // false and leaves the flags untouched; the eight handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFourthTextChanged(androidx.databinding.ObservableField<java.lang.String> fourthText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFourthSelectedChanged(androidx.databinding.ObservableBoolean fourthSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 appears only in the 0xc09 mask, so a change in third expansion can alter the third
     * arrow drawable but never the third text colour.
     */
    private boolean onThirdExpandedChanged(androidx.databinding.ObservableBoolean thirdExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstTextChanged(androidx.databinding.ObservableField<java.lang.String> firstText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondSelectedChanged(androidx.databinding.ObservableBoolean secondSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onFifthSelectedChanged(androidx.databinding.ObservableBoolean fifthSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 joins 0x4 in the 0xc84 mask, so a change in fourth expansion re-reads fourth
     * selection and can redraw the fourth arrow, but it leaves the colour alone.
     */
    private boolean onFourthExpandedChanged(androidx.databinding.ObservableBoolean fourthExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is covered by 0xd00, which drives both the first arrow drawable and the first text
     * colour.
     */
    private boolean onFirstExpandedChanged(androidx.databinding.ObservableBoolean firstExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListenerValue = clickListener;
        // The model is read once into a local, so the whole pass works from one model even if
        // setFilterBarModel runs meanwhile.
        com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel filterBarModelValue = filterBarModel;
        androidx.databinding.ObservableBoolean thirdSelected = null;
        boolean thirdSelectedGet = false;
        int thirdTextColor = 0;
        androidx.databinding.ObservableField<java.lang.String> fourthText = null;
        java.lang.String fourthTextGet = null;
        androidx.databinding.ObservableBoolean fourthSelected = null;
        boolean fourthSelectedGet = false;
        int fourthTextColor = 0;
        androidx.databinding.ObservableField<java.lang.String> firstText = null;
        java.lang.String firstTextGet = null;
        androidx.databinding.ObservableBoolean secondSelected = null;
        boolean secondSelectedGet = false;
        android.graphics.drawable.Drawable secondDrawable = null;
        int secondTextColor = 0;
        androidx.databinding.ObservableBoolean fifthSelected = null;
        boolean fifthSelectedGet = false;
        android.graphics.drawable.Drawable fifthDrawable = null;
        int fifthTextColor = 0;
        androidx.databinding.ObservableBoolean firstExpanded = null;
        boolean firstExpandedGet = false;
        android.graphics.drawable.Drawable firstDrawable = null;
        int firstTextColor = 0;
        androidx.databinding.ObservableBoolean thirdExpanded = null;
        boolean thirdExpandedGet = false;
        android.graphics.drawable.Drawable thirdExpandedDrawable = null;
        android.graphics.drawable.Drawable thirdDrawable = null;
        androidx.databinding.ObservableBoolean fourthExpanded = null;
        boolean fourthExpandedGet = false;
        android.graphics.drawable.Drawable fourthDrawable = null;

        // the extra high bits record which branch each condition took, so the dependent reads below run only when needed
        if ((dirtyFlags & 0xdffL) != 0) {
            // 0xc09 covers a full invalidate, a new model, third selection (0x1) and third
            // expansion (0x8). The selection value is needed both for the colour and to decide
            // whether expansion matters.
            if ((dirtyFlags & 0xc09L) != 0) {
                // With a null model the observable stays null and the flag keeps its default of
                // false, so the third tab renders as unselected.
                if (filterBarModelValue != null) {
                    thirdSelected = filterBarModelValue.thirdSelected;
                }
                updateRegistration(0, thirdSelected);

                if (thirdSelected != null) {
                    thirdSelectedGet = thirdSelected.get();
                }
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (thirdSelectedGet) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xc09L) != 0) {
                    if (thirdSelectedGet) {
                        // Example: thirdSelectedGet true sets 0x80000000, which is the only way
                        // the thirdExpanded block further down runs. When it is false, expansion
                        // is not read and the third arrow becomes ic_drop_down.
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0xc01L) != 0) {
                    // Selected uses new_filter_text_selected and unselected uses new_filter_text;
                    // the other tabs repeat this colour rule.
                    thirdTextColor = getColorFromResource(thirdTv, (thirdSelectedGet) ? (R.color.new_filter_text_selected) : (R.color.new_filter_text));
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                if (filterBarModelValue != null) {
                    fourthText = filterBarModelValue.fourthText;
                }
                updateRegistration(1, fourthText);

                if (fourthText != null) {
                    fourthTextGet = fourthText.get();
                }
            }
            // 0xc84 includes the fourth expansion bit 0x80 because the fourth drawable first
            // depends on selection. The colour uses the narrower 0xc04 mask.
            if ((dirtyFlags & 0xc84L) != 0) {
                if (filterBarModelValue != null) {
                    fourthSelected = filterBarModelValue.fourthSelected;
                }
                updateRegistration(2, fourthSelected);

                if (fourthSelected != null) {
                    fourthSelectedGet = fourthSelected.get();
                }
                if ((dirtyFlags & 0xc84L) != 0) {
                    if (fourthSelectedGet) {
                        // 0x20000 gates the fourthExpanded read further down, in the same way
                        // 0x80000000 gates the thirdExpanded read.
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                    if (fourthSelectedGet) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                    fourthTextColor = getColorFromResource(fourthTv, (fourthSelectedGet) ? (R.color.new_filter_text_selected) : (R.color.new_filter_text));
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (filterBarModelValue != null) {
                    firstText = filterBarModelValue.firstText;
                }
                updateRegistration(4, firstText);

                if (firstText != null) {
                    firstTextGet = firstText.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                if (filterBarModelValue != null) {
                    secondSelected = filterBarModelValue.secondSelected;
                }
                updateRegistration(5, secondSelected);

                if (secondSelected != null) {
                    secondSelectedGet = secondSelected.get();
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                    if (secondSelectedGet) {
                        dirtyFlags |= 0x800000L | 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L | 0x100000000L;
                    }
                }
                // The second tab depends on selection alone: selected gives the green arrow and
                // the selected colour, and unselected gives the plain arrow and the normal colour.
                secondDrawable = ((secondSelectedGet) ? (getDrawableFromResource(secondTv, R.drawable.ic_drop_down_green)) : (getDrawableFromResource(secondTv, R.drawable.ic_drop_down)));
                secondTextColor = getColorFromResource(secondTv, (secondSelectedGet) ? (R.color.new_filter_text_selected) : (R.color.new_filter_text));
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (filterBarModelValue != null) {
                    fifthSelected = filterBarModelValue.fifthSelected;
                }
                updateRegistration(6, fifthSelected);

                if (fifthSelected != null) {
                    fifthSelectedGet = fifthSelected.get();
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    if (fifthSelectedGet) {
                        dirtyFlags |= 0x80000L | 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L | 0x400000000L;
                    }
                }
                fifthTextColor = getColorFromResource(fifthTv, (fifthSelectedGet) ? (R.color.new_filter_text_selected) : (R.color.new_filter_text));
                // The fifth tab follows the same selection-only rule as the second tab, for both
                // the arrow and the colour.
                fifthDrawable = getDrawableFromResource(fifthTv, (fifthSelectedGet) ? (R.drawable.ic_drop_down_green) : (R.drawable.ic_drop_down));
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                if (filterBarModelValue != null) {
                    firstExpanded = filterBarModelValue.firstExpanded;
                }
                updateRegistration(8, firstExpanded);

                if (firstExpanded != null) {
                    firstExpandedGet = firstExpanded.get();
                }
                if ((dirtyFlags & 0xd00L) != 0) {
                    if (firstExpandedGet) {
                        dirtyFlags |= 0x2000L | 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L | 0x4000000L;
                    }
                }
                // The first tab depends on expansion instead of selection. Expanded gives
                // ic_drop_up and the selected colour, and collapsed gives ic_drop_down and the
                // normal colour.
                firstDrawable = ((firstExpandedGet) ? (getDrawableFromResource(firstTv, R.drawable.ic_drop_up)) : (getDrawableFromResource(firstTv, R.drawable.ic_drop_down)));
                firstTextColor = getColorFromResource(firstTv, (firstExpandedGet) ? (R.color.new_filter_text_selected) : (R.color.new_filter_text));
            }
        }
        // This block sits outside the 0xdff block because its gate is a branch bit set above, not
        // an input bit.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (filterBarModelValue != null) {
                thirdExpanded = filterBarModelValue.thirdExpanded;
            }
            // Registers slot 3 for changes only when this path runs, that is, when the third tab
            // has been found selected in this pass.
            updateRegistration(3, thirdExpanded);

            if (thirdExpanded != null) {
                thirdExpandedGet = thirdExpanded.get();
            }
            if ((dirtyFlags & 0x80000000L) != 0) {
                if (thirdExpandedGet) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // For a selected third tab, expanded gives ic_drop_up and collapsed gives
            // ic_drop_down_green.
            thirdExpandedDrawable = getDrawableFromResource(thirdTv, (thirdExpandedGet) ? (R.drawable.ic_drop_up) : (R.drawable.ic_drop_down_green));
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            if (filterBarModelValue != null) {
                fourthExpanded = filterBarModelValue.fourthExpanded;
            }
            updateRegistration(7, fourthExpanded);

            if (fourthExpanded != null) {
                fourthExpandedGet = fourthExpanded.get();
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                if (fourthExpandedGet) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            // For a selected fourth tab, expanded gives ic_drop_up and collapsed gives
            // ic_drop_down_green.
            fourthDrawable = getDrawableFromResource(fourthTv, (fourthExpandedGet) ? (R.drawable.ic_drop_up) : (R.drawable.ic_drop_down_green));
        }
        // The final fourth arrow is ic_drop_down when the fourth tab is unselected; when it is
        // selected, the expansion-based drawable chosen above stays. When no 0xc84 bit is dirty
        // the value is not applied, because the same mask guards the setter below.
        if ((dirtyFlags & 0xc84L) != 0) {
            if (!fourthSelectedGet) {
                fourthDrawable = getDrawableFromResource(fourthTv, R.drawable.ic_drop_down);
            }
        }
        else {
            fourthDrawable = null;
        }
        if ((dirtyFlags & 0xc09L) != 0) {
            // Example: thirdSelectedGet false gives ic_drop_down. True gives
            // thirdExpandedDrawable, which was filled above because 0x80000000 was set.
            thirdDrawable = ((!thirdSelectedGet) ? (getDrawableFromResource(thirdTv, R.drawable.ic_drop_down)) : (thirdExpandedDrawable));
        }

        // The view updates below are each guarded by the same mask that computed their value, so a
        // view whose inputs did not change is left untouched.
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.secondTv, secondDrawable);
            this.secondTv.setTextColor(secondTextColor);
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers.
        // fifthTv gets no callback here.
        if ((dirtyFlags & 0x800L) != 0) {
            this.secondTv.setOnClickListener(mCallback2);
            this.fourthTv.setOnClickListener(mCallback4);
            this.thirdTv.setOnClickListener(mCallback3);
            this.firstTv.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.fourthTv, fourthDrawable);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // Shows the model's fourth text; with a null model or an empty field this passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthTv, fourthTextGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.fourthTv.setTextColor(fourthTextColor);
        }
        if ((dirtyFlags & 0xc09L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.thirdTv, thirdDrawable);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.thirdTv.setTextColor(thirdTextColor);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.firstTv, firstDrawable);
            this.firstTv.setTextColor(firstTextColor);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // Shows the model's first text under the same null rule as the fourth text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTv, firstTextGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.fifthTv, fifthDrawable);
            this.fifthTv.setTextColor(fifthTextColor);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 4 come from the callbacks built in the constructor and share one path. The
        // clicked view is passed on so the listener can tell the tabs apart.
        switch(sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListenerValue = clickListener;
                // clickListener != null
                boolean clickListenerNotNull = false;

                // A click that arrives before a listener is set, or after it has been set to null,
                // is ignored.
                clickListenerNotNull = (clickListenerValue) != (null);
                if (clickListenerNotNull) {
                    clickListenerValue.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
