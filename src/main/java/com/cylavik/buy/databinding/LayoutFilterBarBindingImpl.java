/*
 * Binds a filter-bar layout to a model of observable booleans and strings and to one shared click
 * listener. Each filter flag becomes a text colour, a right-hand arrow drawable, a view visibility
 * or an image URL. Setters and observable callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later snapshots and clears those bits, reads only the model fields whose
 * bits are set, re-registers their observables and writes the results to the views. Bits 0x1 to
 * 0x1000 match the thirteen observable registration ids in order, 0x2000 the listener, 0x4000 the
 * model and 0x8000 a full refresh, and five click callbacks forward to whatever listener is
 * current when a click happens.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import com.cylavik.buy.BR;
import com.cylavik.buy.R;

public class LayoutFilterBarBindingImpl extends LayoutFilterBarBinding implements com.cylavik.buy.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; mapBindings puts them at slots 9 to 11 of
     * the bindings array so the constructor can pass them to the base class.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound here, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterBarLl, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.layout_filter_lable_container, 11);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener callback1;
    /**
     * Each callback carries the source id given in the constructor and routes its click to
     * _internalCallbackOnClick; that id, not the field name, picks the case that runs.
     */
    private final android.view.View.OnClickListener callback4;
    private final android.view.View.OnClickListener callback3;
    private final android.view.View.OnClickListener callback5;
    private final android.view.View.OnClickListener callback2;

    /**
     * Gathers the root and its child views into a 12-slot array (indices 0 to 11) and hands it to
     * the private constructor; slot 0 holds the root LinearLayout.
     */
    public LayoutFilterBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutFilterBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed to the base is the number of observable fields this binding can register,
        // matching registration ids 0 to 12 used by onFieldChange and executeBindings.
        super(bindingComponent, root, 13
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Bound views have their tags cleared once mapBindings has found them, and setRootTag then
        // ties the root back to this binding.
        this.carImage.setTag(null);
        this.seventhTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.firstTextView.setTag(null);
        this.tenthTextView.setTag(null);
        this.clearLayout.setTag(null);
        this.sixthLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.eighthTextView.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new com.cylavik.buy.generated.callback.OnClickListener(this, 1);
        callback4 = new com.cylavik.buy.generated.callback.OnClickListener(this, 4);
        callback3 = new com.cylavik.buy.generated.callback.OnClickListener(this, 3);
        callback5 = new com.cylavik.buy.generated.callback.OnClickListener(this, 5);
        callback2 = new com.cylavik.buy.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8000, which every model mask
        // in executeBindings includes, and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x8000 on its own already forces every model-dependent
        // block and the listener attachment, so any other pending bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x2000 from a listener change alone, even
        // though that bit by itself leads to no view update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by generated BR id. An id this layout does not declare leaves both fields
        // untouched and returns false, and a value of the wrong type for a known id fails at the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // A new listener works from the next click without any rebind, because the callbacks read
        // mClickListener at click time. Bit 0x2000 lies outside the 0xdfff mask, so the rebind
        // requested here recomputes nothing.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setModel(com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel Model) {
        // Bit 0x4000 is in every model mask, so the next pass recomputes every model-dependent
        // view value from the new model. Observables read only behind a branch (clearVisible,
        // thirdFilter, ninthFilter, marketingTag) are re-registered only when that branch is
        // taken.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave to updateRegistration, so each case
        // casts to the type registered under that id; an id outside 0 to 12 returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onFirstFilterChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onFirstTextChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onSecondFilterChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onClearVisibleChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onThirdFilterChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onFourthFilterChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onFifthTextChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onMarketingTagChange((androidx.databinding.ObservableField<com.oblalor.android.network.model.options.NewMarketingTagModel.NewMarketingTagValue>) object, fieldId);
            case 8 :
                return onSixthFilterChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onSeventhFilterChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onEighthFilterChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onNinthFilterChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onTenthFilterChange((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all, which ObservableBoolean and ObservableField report on
     * set) marks the field dirty and returns true so a rebind is scheduled; other property ids are
     * ignored. Every handler below works the same way, and each one's bit is 1 shifted left by its
     * registration id.
     */
    private boolean onFirstFilterChange(androidx.databinding.ObservableBoolean ObservableFirstFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstTextChange(androidx.databinding.ObservableField<java.lang.String> ObservableFirstText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondFilterChange(androidx.databinding.ObservableBoolean ObservableSecondFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 belongs to mask 0xc108, so a clearVisible change reruns the sixthFilter block, and
     * that block reads clearVisible again only when sixthFilter is true.
     */
    private boolean onClearVisibleChange(androidx.databinding.ObservableBoolean ObservableClearVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 belongs to mask 0xc011, so a thirdFilter change reruns the firstFilter block;
     * thirdFilter itself is read only when firstFilter is true.
     */
    private boolean onThirdFilterChange(androidx.databinding.ObservableBoolean ObservableThirdFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFourthFilterChange(androidx.databinding.ObservableBoolean ObservableFourthFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onFifthTextChange(androidx.databinding.ObservableField<java.lang.String> ObservableFifthText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is in both 0xc080 (clear-layout visibility) and 0xc0a0 (car image URL), so a new
     * tag value refreshes both.
     */
    private boolean onMarketingTagChange(androidx.databinding.ObservableField<com.oblalor.android.network.model.options.NewMarketingTagModel.NewMarketingTagValue> ObservableMarketingTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onSixthFilterChange(androidx.databinding.ObservableBoolean ObservableSixthFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onSeventhFilterChange(androidx.databinding.ObservableBoolean ObservableSeventhFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onEighthFilterChange(androidx.databinding.ObservableBoolean ObservableEighthFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 belongs to mask 0xc804, so a ninthFilter change reruns the secondFilter block; the
     * ninth value only affects the view while secondFilter is true.
     */
    private boolean onNinthFilterChange(androidx.databinding.ObservableBoolean ObservableNinthFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onTenthFilterChange(androidx.databinding.ObservableBoolean ObservableTenthFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock, then working on a local copy, means a
        // setter or observable change during this pass sets bits for the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // The model is copied to a local once so the whole pass works against one model even if
        // setModel runs meanwhile.
        com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel model = mModel;
        // Every local starts as null, false or 0. A null model or observable leaves its flag false
        // and its text null, so the colour, drawable and visibility ternaries below take their
        // false side.
        androidx.databinding.ObservableBoolean modelFirstFilter = null;
        boolean modelFirstFilterGet = false;
        int firstTextViewColor = 0;
        android.graphics.drawable.Drawable firstTextViewDrawable = null;
        androidx.databinding.ObservableField<java.lang.String> modelFirstText = null;
        java.lang.String modelFirstTextGet = null;
        androidx.databinding.ObservableBoolean modelSecondFilter = null;
        boolean modelSecondFilterGet = false;
        int secondTextViewColor = 0;
        android.graphics.drawable.Drawable secondTextViewDrawable = null;
        androidx.databinding.ObservableBoolean modelClearVisible = null;
        boolean modelClearVisibleGet = false;
        boolean sixthLayoutVisible = false;
        androidx.databinding.ObservableBoolean modelThirdFilter = null;
        boolean modelThirdFilterGet = false;
        androidx.databinding.ObservableBoolean modelFourthFilter = null;
        boolean modelFourthFilterGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelFifthText = null;
        java.lang.String modelFifthTextGet = null;
        boolean modelNotNull = false;
        androidx.databinding.ObservableField<com.oblalor.android.network.model.options.NewMarketingTagModel.NewMarketingTagValue> modelMarketingTag = null;
        com.oblalor.android.network.model.options.NewMarketingTagModel.NewMarketingTagValue modelMarketingTagGet = null;
        java.lang.String modelMarketingTagUnSelectedIcon = null;
        java.lang.String modelMarketingTagSelectedIcon = null;
        boolean modelMarketingTagPresent = false;
        java.lang.String carImageUrl = null;
        androidx.databinding.ObservableBoolean modelSixthFilter = null;
        boolean modelSixthFilterGet = false;
        androidx.databinding.ObservableBoolean modelSeventhFilter = null;
        boolean modelSeventhFilterGet = false;
        android.graphics.drawable.Drawable seventhTextViewDrawable = null;
        int seventhTextViewColor = 0;
        androidx.databinding.ObservableBoolean modelEighthFilter = null;
        boolean modelEighthFilterGet = false;
        android.graphics.drawable.Drawable eighthTextViewDrawable = null;
        int eighthTextViewColor = 0;
        androidx.databinding.ObservableBoolean modelNinthFilter = null;
        boolean modelNinthFilterGet = false;
        androidx.databinding.ObservableBoolean modelTenthFilter = null;
        boolean modelTenthFilterGet = false;
        android.graphics.drawable.Drawable tenthTextViewDrawable = null;
        int tenthTextViewColor = 0;
        int clearLayoutVisibility = 0;
        int sixthLayoutVisibility = 0;

        // 0xdfff is every low bit except the listener bit 0x2000. Example: after only
        // setClickListener, dirtyFlags is 0x2000, 0x2000 & 0xdfff is 0, no branch bits are set,
        // and the pass touches no view.
        if ((dirtyFlags & 0xdfffL) != 0) {

            // Mask 0xc011 covers model, full refresh, thirdFilter and firstFilter; thirdFilter is
            // included because the first text view's arrow depends on both flags.
            if ((dirtyFlags & 0xc011L) != 0) {

                    if (model != null) {
                        // read model.firstFilter
                        modelFirstFilter = model.firstFilter;
                    }
                    // Called even when the observable is null, so the listener for id 0 follows
                    // whatever the model now holds; each field below pairs its read with
                    // updateRegistration in the same way.
                    updateRegistration(0, modelFirstFilter);

                    if (modelFirstFilter != null) {
                        // read model.firstFilter.get()
                        modelFirstFilterGet = modelFirstFilter.get();
                    }
                // Bits above 0x8000 are set only in the local copy and never reach mDirtyFlags.
                // They record which side of a condition was taken, so later blocks can skip values
                // that side does not need.
                if((dirtyFlags & 0xc001L) != 0) {
                    if(modelFirstFilterGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // Setting 0x200000000000 here is the only way the thirdFilter block below can run,
                // so thirdFilter is read and registered only while firstFilter is true.
                if((dirtyFlags & 0xc011L) != 0) {
                    if(modelFirstFilterGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }

                // The colour uses the narrower 0xc001 mask because it depends on firstFilter
                // alone, not on thirdFilter.
                if ((dirtyFlags & 0xc001L) != 0) {
                    // read model.firstFilter.get() ? @color/new_filter_text_selected : @color/new_filter_text
                    firstTextViewColor = ((modelFirstFilterGet) ? (getColorFromResource(firstTextView, R.color.new_filter_text_selected)) : (getColorFromResource(firstTextView, R.color.new_filter_text)));
                }
            }
            // model.firstText is read under its own mask 0xc002, and further down it becomes the
            // text of secondTextView.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (model != null) {
                        // read model.firstText
                        modelFirstText = model.firstText;
                    }
                    updateRegistration(1, modelFirstText);

                    if (modelFirstText != null) {
                        // read model.firstText.get()
                        modelFirstTextGet = modelFirstText.get();
                    }
            }
            // Mask 0xc804 adds ninthFilter (0x800) to secondFilter, for the same reason as the
            // first text view: the second arrow depends on both flags.
            if ((dirtyFlags & 0xc804L) != 0) {

                    if (model != null) {
                        // read model.secondFilter
                        modelSecondFilter = model.secondFilter;
                    }
                    updateRegistration(2, modelSecondFilter);

                    if (modelSecondFilter != null) {
                        // read model.secondFilter.get()
                        modelSecondFilterGet = modelSecondFilter.get();
                    }
                // Bit 0x2000000 (secondFilter true) is the only trigger for the ninthFilter read
                // further down.
                if((dirtyFlags & 0xc804L) != 0) {
                    if(modelSecondFilterGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0xc004L) != 0) {
                    if(modelSecondFilterGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }

                // The second text view's colour depends on secondFilter alone, hence the narrower
                // 0xc004 mask.
                if ((dirtyFlags & 0xc004L) != 0) {
                    // read model.secondFilter.get() ? @color/new_filter_text_selected : @color/new_filter_text
                    secondTextViewColor = ((modelSecondFilterGet) ? (getColorFromResource(secondTextView, R.color.new_filter_text_selected)) : (getColorFromResource(secondTextView, R.color.new_filter_text)));
                }
            }
            // Mask 0xc0a0 joins fourthFilter (0x20) and marketingTag (0x80), because the car image
            // URL is chosen from the tag according to the fourth flag.
            if ((dirtyFlags & 0xc0a0L) != 0) {

                    if (model != null) {
                        // read model.fourthFilter
                        modelFourthFilter = model.fourthFilter;
                    }
                    updateRegistration(5, modelFourthFilter);

                    if (modelFourthFilter != null) {
                        // read model.fourthFilter.get()
                        modelFourthFilterGet = modelFourthFilter.get();
                    }
                // Bit 0x80000000000 (true) later selects selectedIcon and 0x40000000000 (false)
                // unSelectedIcon, so only the icon that will be used gets read.
                if((dirtyFlags & 0xc0a0L) != 0) {
                    if(modelFourthFilterGet) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
            }
            // model.fifthText is read here and further down becomes the text of tenthTextView.
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (model != null) {
                        // read model.fifthText
                        modelFifthText = model.fifthText;
                    }
                    updateRegistration(6, modelFifthText);

                    if (modelFifthText != null) {
                        // read model.fifthText.get()
                        modelFifthTextGet = modelFifthText.get();
                    }
            }
            // Model presence decides whether marketingTag is read at all: only 0x200000 (model
            // non-null) enables the tag read and the presence test below.
            if ((dirtyFlags & 0xc080L) != 0) {
                    // read model != null
                    modelNotNull = (model) != (null);
                if((dirtyFlags & 0xc080L) != 0) {
                    if(modelNotNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // Mask 0xc108 adds clearVisible (0x8) to sixthFilter, because the sixth layout's
            // visibility needs both flags.
            if ((dirtyFlags & 0xc108L) != 0) {

                    if (model != null) {
                        // read model.sixthFilter
                        modelSixthFilter = model.sixthFilter;
                    }
                    updateRegistration(8, modelSixthFilter);

                    if (modelSixthFilter != null) {
                        // read model.sixthFilter.get()
                        modelSixthFilterGet = modelSixthFilter.get();
                    }
                // Only sixthFilter true sets 0x800000, the sole trigger for reading clearVisible;
                // when sixthFilter is false, clearVisible is neither read nor re-registered in
                // this pass.
                if((dirtyFlags & 0xc108L) != 0) {
                    if(modelSixthFilterGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // The seventh and eighth filters each drive both the arrow and the colour of their own
            // text view from one flag, so each needs only its own bit.
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (model != null) {
                        // read model.seventhFilter
                        modelSeventhFilter = model.seventhFilter;
                    }
                    updateRegistration(9, modelSeventhFilter);

                    if (modelSeventhFilter != null) {
                        // read model.seventhFilter.get()
                        modelSeventhFilterGet = modelSeventhFilter.get();
                    }
                if((dirtyFlags & 0xc200L) != 0) {
                    if(modelSeventhFilterGet) {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000000L;
                    }
                }

                    // read model.seventhFilter.get() ? @drawable/ic_drop_down_green : @drawable/ic_drop_down
                    seventhTextViewDrawable = ((modelSeventhFilterGet) ? (getDrawableFromResource(seventhTextView, R.drawable.ic_drop_down_green)) : (getDrawableFromResource(seventhTextView, R.drawable.ic_drop_down)));

                    // read model.seventhFilter.get() ? @color/new_filter_text_selected : @color/new_filter_text
                    seventhTextViewColor = ((modelSeventhFilterGet) ? (getColorFromResource(seventhTextView, R.color.new_filter_text_selected)) : (getColorFromResource(seventhTextView, R.color.new_filter_text)));
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (model != null) {
                        // read model.eighthFilter
                        modelEighthFilter = model.eighthFilter;
                    }
                    updateRegistration(10, modelEighthFilter);

                    if (modelEighthFilter != null) {
                        // read model.eighthFilter.get()
                        modelEighthFilterGet = modelEighthFilter.get();
                    }
                if((dirtyFlags & 0xc400L) != 0) {
                    if(modelEighthFilterGet) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x1000000000000L;
                    }
                }

                    // read model.eighthFilter.get() ? @color/new_filter_text_selected : @color/new_filter_text
                    eighthTextViewColor = ((modelEighthFilterGet) ? (getColorFromResource(eighthTextView, R.color.new_filter_text_selected)) : (getColorFromResource(eighthTextView, R.color.new_filter_text)));

                    // read model.eighthFilter.get() ? @drawable/ic_drop_down_green : @drawable/ic_drop_down
                    eighthTextViewDrawable = ((modelEighthFilterGet) ? (getDrawableFromResource(eighthTextView, R.drawable.ic_drop_down_green)) : (getDrawableFromResource(eighthTextView, R.drawable.ic_drop_down)));
            }
            // 0xd000 covers model, full refresh and tenthFilter (0x1000).
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (model != null) {
                        // read model.tenthFilter
                        modelTenthFilter = model.tenthFilter;
                    }
                    updateRegistration(12, modelTenthFilter);

                    if (modelTenthFilter != null) {
                        // read model.tenthFilter.get()
                        modelTenthFilterGet = modelTenthFilter.get();
                    }
                // The tenth arrow shows ic_drop_up while the filter is on and ic_drop_down
                // otherwise, and the colour follows the same flag.
                if((dirtyFlags & 0xd000L) != 0) {
                    if(modelTenthFilterGet) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                }

                    // read model.tenthFilter.get() ? @drawable/ic_drop_up : @drawable/ic_drop_down
                    tenthTextViewDrawable = ((modelTenthFilterGet) ? (getDrawableFromResource(tenthTextView, R.drawable.ic_drop_up)) : (getDrawableFromResource(tenthTextView, R.drawable.ic_drop_down)));

                    // read model.tenthFilter.get() ? @color/new_filter_text_selected : @color/new_filter_text
                    tenthTextViewColor = ((modelTenthFilterGet) ? (getColorFromResource(tenthTextView, R.color.new_filter_text_selected)) : (getColorFromResource(tenthTextView, R.color.new_filter_text)));
            }
        }
        // This block sits outside the 0xdfff block, but bit 0x800000 can only come from the
        // sixthFilter block above, so it runs only when sixthFilter was read as true.
        if ((dirtyFlags & 0x800000L) != 0) {

                if (model != null) {
                    // read model.clearVisible
                    modelClearVisible = model.clearVisible;
                }
                updateRegistration(3, modelClearVisible);

                if (modelClearVisible != null) {
                    // read model.clearVisible.get()
                    modelClearVisibleGet = modelClearVisible.get();
                }
                // The visibility starts as the inverse of clearVisible; the sixthFilter condition
                // is applied afterwards in the 0xc108 block.
                sixthLayoutVisible = !modelClearVisibleGet;
        }
        // Runs only when firstFilter was true. It yields ic_drop_up for thirdFilter true and
        // ic_drop_down_green for false; the firstFilter-false case is handled later.
        if ((dirtyFlags & 0x200000000000L) != 0) {

                if (model != null) {
                    // read model.thirdFilter
                    modelThirdFilter = model.thirdFilter;
                }
                updateRegistration(4, modelThirdFilter);

                if (modelThirdFilter != null) {
                    // read model.thirdFilter.get()
                    modelThirdFilterGet = modelThirdFilter.get();
                }
            if((dirtyFlags & 0x200000000000L) != 0) {
                if(modelThirdFilterGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read model.thirdFilter.get() ? @drawable/ic_drop_up : @drawable/ic_drop_down_green
                firstTextViewDrawable = ((modelThirdFilterGet) ? (getDrawableFromResource(firstTextView, R.drawable.ic_drop_up)) : (getDrawableFromResource(firstTextView, R.drawable.ic_drop_down_green)));
        }
        // 0xc0000200000 combines 0x200000 (model non-null) with both fourthFilter branch bits, so
        // the tag is read when either the clear-layout visibility or the car image URL needs it.
        if ((dirtyFlags & 0xc0000200000L) != 0) {

                if (model != null) {
                    // read model.marketingTag
                    modelMarketingTag = model.marketingTag;
                }
                updateRegistration(7, modelMarketingTag);

                if (modelMarketingTag != null) {
                    // read model.marketingTag.get()
                    modelMarketingTagGet = modelMarketingTag.get();
                }

                // Each icon is read only for the branch that will use it and only when the tag
                // value is non-null; otherwise the URL stays null.
                if ((dirtyFlags & 0x40000000000L) != 0 && modelMarketingTagGet != null) {
                    // read model.marketingTag.get().unSelectedIcon
                    modelMarketingTagUnSelectedIcon = modelMarketingTagGet.unSelectedIcon;
                }
                if ((dirtyFlags & 0x80000000000L) != 0 && modelMarketingTagGet != null) {
                    // read model.marketingTag.get().selectedIcon
                    modelMarketingTagSelectedIcon = modelMarketingTagGet.selectedIcon;
                }
                // Presence is computed only when the model is non-null; with a null model it keeps
                // its false default.
                if ((dirtyFlags & 0x200000L) != 0) {
                    // read model.marketingTag.get() != null
                    modelMarketingTagPresent = (modelMarketingTagGet) != (null);
                }
        }
        // Runs only when secondFilter was true (0x2000000), mirroring the thirdFilter case for the
        // second text view.
        if ((dirtyFlags & 0x2000000L) != 0) {

                if (model != null) {
                    // read model.ninthFilter
                    modelNinthFilter = model.ninthFilter;
                }
                updateRegistration(11, modelNinthFilter);

                if (modelNinthFilter != null) {
                    // read model.ninthFilter.get()
                    modelNinthFilterGet = modelNinthFilter.get();
                }
            if((dirtyFlags & 0x2000000L) != 0) {
                if(modelNinthFilterGet) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }

                // read model.ninthFilter.get() ? @drawable/ic_drop_up : @drawable/ic_drop_down_green
                secondTextViewDrawable = ((modelNinthFilterGet) ? (getDrawableFromResource(secondTextView, R.drawable.ic_drop_up)) : (getDrawableFromResource(secondTextView, R.drawable.ic_drop_down_green)));
        }
        // Example: a non-null model whose tag holds a value gives present true and VISIBLE. A null
        // model never sets 0x200000, so the tag is not read, present stays false and the layout is
        // GONE.
        if ((dirtyFlags & 0xc080L) != 0) {

                // the layout is shown only for a model with a marketing tag
                if (!modelNotNull) {
                    modelMarketingTagPresent = false;
                }
            if((dirtyFlags & 0xc080L) != 0) {
                if(modelMarketingTagPresent) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
                clearLayoutVisibility = ((modelMarketingTagPresent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: sixth true and clear false give VISIBLE; sixth true and clear true give GONE;
        // sixth false gives GONE whatever clearVisible holds.
        if ((dirtyFlags & 0xc108L) != 0) {

                // read model.sixthFilter.get() && !model.clearVisible.get()
                if (!modelSixthFilterGet) {
                    sixthLayoutVisible = false;
                }
            if((dirtyFlags & 0xc108L) != 0) {
                if(sixthLayoutVisible) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
                sixthLayoutVisibility = ((sixthLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: secondFilter true with ninthFilter false keeps ic_drop_down_green from the
        // ninth block; secondFilter false replaces any value with ic_drop_down.
        if ((dirtyFlags & 0xc804L) != 0) {

                // read model.secondFilter.get() ? (model.ninthFilter drawable) : @drawable/ic_drop_down
                if (!modelSecondFilterGet) {
                    secondTextViewDrawable = getDrawableFromResource(secondTextView, R.drawable.ic_drop_down);
                }
        }
        else {
                // The drawable is applied only under this same 0xc804 mask, so this null never
                // reaches the view.
                secondTextViewDrawable = null;
        }
        // If the tag value is null, both icons stay null and the image is loaded with a null URL.
        if ((dirtyFlags & 0xc0a0L) != 0) {

                // read model.fourthFilter.get() ? model.marketingTag.get().selectedIcon : model.marketingTag.get().unSelectedIcon
                carImageUrl = ((modelFourthFilterGet) ? (modelMarketingTagSelectedIcon) : (modelMarketingTagUnSelectedIcon));
        }
        // Example: firstFilter true with thirdFilter true keeps ic_drop_up; firstFilter false
        // gives ic_drop_down regardless of thirdFilter.
        if ((dirtyFlags & 0xc011L) != 0) {

                // read model.firstFilter.get() ? (model.thirdFilter drawable) : @drawable/ic_drop_down
                if (!modelFirstFilterGet) {
                    firstTextViewDrawable = getDrawableFromResource(firstTextView, R.drawable.ic_drop_down);
                }
        }
        else {
                firstTextViewDrawable = null;
        }
        // Listeners are attached only on a full refresh. Callback ids map as 1 to the tenth text
        // view, 2 to the seventh, 3 to the first, 4 to the second and 5 to the car image.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.carImage.setOnClickListener(callback5);
            this.seventhTextView.setOnClickListener(callback2);
            this.secondTextView.setOnClickListener(callback4);
            this.firstTextView.setOnClickListener(callback3);
            this.tenthTextView.setOnClickListener(callback1);
        }
        if ((dirtyFlags & 0xc0a0L) != 0) {

            // Hands the chosen URL, which may be null, to the image loader's binding adapter
            // together with fixed extra arguments.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.carImage, carImageUrl, 0, "img@buy_car_list", (java.lang.String) null);
        }
        // Each view update uses the same mask as the computation of its value, so a view is
        // written only when one of its inputs changed.
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.seventhTextView, seventhTextViewDrawable);
            this.seventhTextView.setTextColor(seventhTextViewColor);
        }
        if ((dirtyFlags & 0xc804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.secondTextView, secondTextViewDrawable);
        }
        // The text of secondTextView comes from model.firstText.
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, modelFirstTextGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            this.secondTextView.setTextColor(secondTextViewColor);
        }
        if ((dirtyFlags & 0xc011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.firstTextView, firstTextViewDrawable);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            this.firstTextView.setTextColor(firstTextViewColor);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tenthTextView, tenthTextViewDrawable);
                this.tenthTextView.setTextColor(tenthTextViewColor);
        }
        // The text of tenthTextView comes from model.fifthText.
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tenthTextView, modelFifthTextGet);
        }
        // Visibility values are only View.VISIBLE or View.GONE, so a hidden layout takes up no
        // space.
        if ((dirtyFlags & 0xc080L) != 0) {

            this.clearLayout.setVisibility(clearLayoutVisibility);
        }
        if ((dirtyFlags & 0xc108L) != 0) {

                this.sixthLayout.setVisibility(sixthLayoutVisibility);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.eighthTextView, eighthTextViewDrawable);
                this.eighthTextView.setTextColor(eighthTextViewColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // All five source ids pass the clicked view to the same current listener, so the listener
        // tells the views apart by that argument. A null listener makes the click do nothing, and
        // so does an unknown id.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
