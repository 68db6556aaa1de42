/*
 * Binds a filter bar's views to a FilterBarObservableModel and to one shared click listener.
 * Setters and observable-change handlers only set bits in the dirtyFlags mask and ask for a
 * rebind. executeBindings later snapshots and clears that mask, recomputes only the view values
 * whose bits are set, and pushes them to the views. Eleven model observables are watched through
 * numbered registration slots, so a change to any of them comes back through onFieldChange with
 * its slot number. Each clickable view gets a numbered callback that routes into
 * _internalCallbackOnClick, which forwards the click to whatever listener is set at that moment.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel;
import com.oblalor.android.network.model.options.MarketingTagModel;
import com.oblalor.android.network.model.options.SellInsuranceOptionModel;
import com.cylavik.home.R;

/**
 * Implements the callback listener interface so the eight numbered click callbacks built in the
 * constructor can report back to this binding with their id.
 */
public class LayoutFilterBarBinding extends ViewDataBinding implements OnClickListener.Listener {


    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding indexes for the views that are located by id rather than by binding
     * tag; filled in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView clearTextView;
    /**
     * Its visibility follows model.sellInsurance, and its image URL follows both
     * model.sellInsurance and model.iconSelected.
     */
    @NonNull
    public final SimpleDraweeView iconImageView;
    /**
     * Located by its id at binding index 9; no value or listener is bound to it in this class.
     */
    @NonNull
    public final View lineView;
    /**
     * Root LinearLayout at binding index 0; the constructor only clears its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView priceTextView;
    @NonNull
    public final TextView dropdownTextView;
    @NonNull
    public final TextView filterTextView;
    @NonNull
    public final TextView sortTextView;
    @NonNull
    public final TextView tagTextView;
    /**
     * Located by its id at binding index 10; no value or listener is bound to it in this class.
     */
    @NonNull
    public final LinearLayout sellInsuranceLayout;
    @NonNull
    public final TextView resetTextView;
    /**
     * Each mCallbackN carries id N back to _internalCallbackOnClick: 1 is on filterTextView, 2
     * resetTextView, 3 dropdownTextView, 4 clearTextView, 5 iconImageView, 6 priceTextView, 7
     * sortTextView and 8 tagTextView.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Read only when a click arrives, not during executeBindings, so replacing it takes effect on
     * the next click without reattaching anything; while it is null every click is ignored.
     */
    @Nullable
    private View.OnClickListener clickListener;
    /**
     * Mask of pending work: bits 0x1 to 0x400 match observable slots 0 to 10, 0x800 the click
     * listener, 0x1000 the model and 0x2000 a full rebind. It starts at -1, but the constructor's
     * invalidateAll overwrites it with 0x2000. Every read and write goes through this object's
     * lock because change callbacks can set bits while a bind is running.
     */
    private long dirtyFlags = -1;
    public LayoutFilterBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 passed here is the number of observable slots, 0 to 10, that onFieldChange
        // dispatches on; mapBindings fills an array indexed by binding index 0 to 10.
        super(bindingComponent, root, 11);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.tagTextView = (TextView) bindings[8];
        // Clears the tag that was used to find this view during mapBindings; lineView and
        // sellInsuranceLayout are found by id instead, so they skip this step.
        this.tagTextView.setTag(null);
        this.resetTextView = (TextView) bindings[2];
        this.resetTextView.setTag(null);
        this.dropdownTextView = (TextView) bindings[3];
        this.dropdownTextView.setTag(null);
        this.filterTextView = (TextView) bindings[1];
        this.filterTextView.setTag(null);
        this.iconImageView = (SimpleDraweeView) bindings[5];
        this.iconImageView.setTag(null);
        this.lineView = (View) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sellInsuranceLayout = (LinearLayout) bindings[10];
        this.sortTextView = (TextView) bindings[7];
        this.sortTextView.setTag(null);
        this.priceTextView = (TextView) bindings[6];
        this.priceTextView.setTag(null);
        this.clearTextView = (TextView) bindings[4];
        this.clearTextView.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // The callbacks are created after the views are mapped, but they are attached only in the
        // first executeBindings pass, when bit 0x2000 is set.
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback8 = new OnClickListener(this, 8);
        this.mCallback5 = new OnClickListener(this, 5);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback6 = new OnClickListener(this, 6);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback7 = new OnClickListener(this, 7);
        this.mCallback1 = new OnClickListener(this, 1);
        // Sets only bit 0x2000. Every block mask in executeBindings (each of the form 0x3xxx) and
        // the listener-attach step test that bit, so the first pass fills every view.
        invalidateAll();
    }

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // lineView and the sell-insurance layout are found by id at indexes 9 and 10; the two id
        // constants come from two different R classes.
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(com.oblalor.android.haoche_c.R.id.rl_sell_insurance, 10);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2000L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations in a row
        // lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Stores the listener and marks bit 0x800. No step in executeBindings tests 0x800 (the outer
     * gate is 0x37ff), because the listener is read only at click time; the requested pass still
     * runs but leaves the views as they are.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Marks bit 0x1000, which every per-observable block mask includes, so swapping the model
     * rereads all eleven observables and moves each registration slot to the new model's fields.
     * Passing null drops the registrations and binds defaults: null texts, the unselected colors
     * and drawables, a GONE icon and a null image URL.
     */
    public void setModel(@Nullable FilterBarObservableModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelSortTag((ObservableField<MarketingTagModel.MarketingTagValue>) object, fieldId);
            case 1:
                return onChangeModelTagSelected((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeModelSellInsurance((ObservableField<SellInsuranceOptionModel>) object, fieldId);
            case 3:
                return onChangeModelSortSelected((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeModelPriceSelected((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeModelPriceTag((ObservableField<MarketingTagModel.MarketingTagValue>) object, fieldId);
            case 6:
                return onChangeModelFilterSelected((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeModelIconSelected((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeModelSwitch((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeModelFilterText((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeModelTagName((ObservableField<MarketingTagModel.MarketingTagValue>) object, fieldId);
        }
        // A slot outside 0 to 10 marks nothing and asks for no rebind.
        return false;
    }

    // fieldId 0 means the whole observable changed
    private boolean onChangeModelSortTag(ObservableField<MarketingTagModel.MarketingTagValue> ObservableField, int fieldId) {
        // Any other property id reported by the observable is ignored and returns false, so it
        // causes no rebind; fieldId 0 sets bit 0x1, which reruns the 0x3001 block that fills
        // sortTextView's text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, which executeBindings registers with model.dropdownSelected; bit 0x2 reruns
     * the 0x3002 block that sets dropdownTextView's right-hand drawable and color.
     */
    private boolean onChangeModelTagSelected(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, model.sellInsurance; bit 0x4 reruns both the visibility block (0x3004) and
     * the icon URL block (0x3104), since the icon's image depends on this value too.
     */
    private boolean onChangeModelSellInsurance(ObservableField<SellInsuranceOptionModel> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3, model.sortSelected; bit 0x8 reruns the 0x3008 block for sortTextView's
     * background and color.
     */
    private boolean onChangeModelSortSelected(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 4, model.priceSelected; bit 0x10 reruns the 0x3010 block for priceTextView's
     * background and color.
     */
    private boolean onChangeModelPriceSelected(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 5, model.priceTag; bit 0x20 reruns the 0x3020 block that sets priceTextView's
     * text from the tag's mName.
     */
    private boolean onChangeModelPriceTag(ObservableField<MarketingTagModel.MarketingTagValue> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 6, model.filterSelected; bit 0x40 reruns the 0x3040 block for filterTextView's
     * right-hand drawable and color.
     */
    private boolean onChangeModelFilterSelected(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 7, which executeBindings registers with model.tagSelected; bit 0x80 reruns the
     * 0x3080 block for tagTextView's background and color.
     */
    private boolean onChangeModelIconSelected(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 8, which executeBindings registers with model.iconSelected; bit 0x100 reruns
     * the 0x3104 block, which picks the selected or unselected image URL.
     */
    private boolean onChangeModelSwitch(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 9, model.filterText; bit 0x200 reruns the 0x3200 block that copies the string
     * into filterTextView.
     */
    private boolean onChangeModelFilterText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 10, model.tag; bit 0x400 reruns the 0x3400 block that sets tagTextView's text
     * from the tag's mName.
     */
    private boolean onChangeModelTagName(ObservableField<MarketingTagModel.MarketingTagValue> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives during the bind sets a fresh
        // bit in the field and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copies, so a setter on another thread cannot swap the listener or model halfway
        // through the pass.
        View.OnClickListener clickListener = this.clickListener;
        FilterBarObservableModel model = this.model;
        // These defaults stay in place when the model or an observable is null: null texts, false
        // selections and null drawables until a block assigns them.
        ObservableField<MarketingTagModel.MarketingTagValue> modelSortTag = null;
        MarketingTagModel.MarketingTagValue modelSortTagGet = null;
        String modelSortTagName = null;
        ObservableBoolean modelDropdownSelected = null;
        boolean modelDropdownSelectedGet = false;
        Drawable modelDropdownSelectedDrawable = null;
        int modelDropdownSelectedColor = 0;
        ObservableField<SellInsuranceOptionModel> modelSellInsurance = null;
        SellInsuranceOptionModel modelSellInsuranceGet = null;
        boolean modelSellInsuranceNotNull = false;
        int modelSellInsuranceVisibility = 0;
        ObservableBoolean modelSortSelected = null;
        boolean modelSortSelectedGet = false;
        int modelSortSelectedColor = 0;
        Drawable modelSortSelectedDrawable = null;
        ObservableBoolean modelPriceSelected = null;
        boolean modelPriceSelectedGet = false;
        Drawable modelPriceSelectedDrawable = null;
        int modelPriceSelectedColor = 0;
        ObservableField<MarketingTagModel.MarketingTagValue> modelPriceTag = null;
        MarketingTagModel.MarketingTagValue modelPriceTagGet = null;
        String modelPriceTagName = null;
        ObservableBoolean modelFilterSelected = null;
        boolean modelFilterSelectedGet = false;
        Drawable modelFilterSelectedDrawable = null;
        int modelFilterSelectedColor = 0;
        ObservableBoolean modelTagSelected = null;
        boolean modelTagSelectedGet = false;
        Drawable modelTagSelectedDrawable = null;
        int modelTagSelectedColor = 0;
        ObservableBoolean modelIconSelected = null;
        boolean modelIconSelectedGet = false;
        ObservableField<String> modelFilterText = null;
        String modelFilterTextGet = null;
        ObservableField<MarketingTagModel.MarketingTagValue> modelTag = null;
        MarketingTagModel.MarketingTagValue modelTagGet = null;
        String modelTagName = null;
        String modelSellInsuranceUnSelectedImageUrl = null;
        String modelSellInsuranceSelectedImageUrl = null;
        String modelIconImageUrl = null;
        // 0x37ff covers slot bits 0x1 to 0x400, the model bit 0x1000 and the full-rebind bit
        // 0x2000, but not the listener bit 0x800, so a listener change alone skips every model
        // read.
        if ((dirtyFlags & 0x37ffL) != 0) {


            // Each block mask is its slot bit plus 0x3000, so the block also runs on a model swap
            // or a full rebind. Example: sortTag changes, onFieldChange sets 0x1, 0x1 & 0x3001 is
            // nonzero, and only sortTextView's text is refreshed while the other blocks are
            // skipped.
            if ((dirtyFlags & 0x3001L) != 0) {

                if (model != null) {
                    // read model.sortTag
                    modelSortTag = model.sortTag;
                }
                // Registering before reading means a later set() on this observable comes back
                // through onFieldChange as slot 0; passing null, as when the model is null,
                // removes the slot's listener.
                updateRegistration(0, modelSortTag);


                if (modelSortTag != null) {
                    // read model.sortTag.get()
                    modelSortTagGet = modelSortTag.get();
                }


                // A null tag value leaves modelSortTagName null, and that null is what gets
                // written to sortTextView.
                if (modelSortTagGet != null) {
                    // read model.sortTag.get().mName
                    modelSortTagName = modelSortTagGet.mName;
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                if (model != null) {
                    // read model.dropdownSelected
                    modelDropdownSelected = model.dropdownSelected;
                }
                updateRegistration(1, modelDropdownSelected);


                if (modelDropdownSelected != null) {
                    // read model.dropdownSelected.get()
                    modelDropdownSelectedGet = modelDropdownSelected.get();
                }
                // These ORs change only the local snapshot; this.dirtyFlags was already zeroed, so
                // they cannot start another pass.
                if ((dirtyFlags & 0x3002L) != 0) {
                    if (modelDropdownSelectedGet) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x100000000L;
                    }
                }


                // read model.dropdownSelected.get() ? @drawable/ic_drop_up : @drawable/ic_drop_down
                modelDropdownSelectedDrawable = modelDropdownSelectedGet ? getDrawableFromResource(this.dropdownTextView, com.oblalor.android.haoche_c.R.drawable.ic_drop_up) : getDrawableFromResource(this.dropdownTextView, com.oblalor.android.haoche_c.R.drawable.ic_drop_down);
                // read model.dropdownSelected.get() ? @color/filter_text_selected : @color/filter_text
                modelDropdownSelectedColor = modelDropdownSelectedGet ? getColorFromResource(this.dropdownTextView, com.oblalor.android.haoche_c.R.color.filter_text_selected) : getColorFromResource(this.dropdownTextView, com.oblalor.android.haoche_c.R.color.filter_text);
            }
            // Visibility depends only on whether the field holds a value: null hides iconImageView
            // with GONE, and any non-null value shows it.
            if ((dirtyFlags & 0x3004L) != 0) {

                if (model != null) {
                    // read model.sellInsurance
                    modelSellInsurance = model.sellInsurance;
                }
                updateRegistration(2, modelSellInsurance);


                if (modelSellInsurance != null) {
                    // read model.sellInsurance.get()
                    modelSellInsuranceGet = modelSellInsurance.get();
                }


                modelSellInsuranceNotNull = (modelSellInsuranceGet) != (null);
                if ((dirtyFlags & 0x3004L) != 0) {
                    if (modelSellInsuranceNotNull) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }


                // read model.sellInsurance.get() != null ? View.VISIBLE : View.GONE
                modelSellInsuranceVisibility = modelSellInsuranceNotNull ? View.VISIBLE : View.GONE;
            }
            // The sort, price and tag chips show selection by swapping their background shape and
            // text color, while the dropdown and filter labels swap their right-hand drawable
            // instead.
            if ((dirtyFlags & 0x3008L) != 0) {

                if (model != null) {
                    // read model.sortSelected
                    modelSortSelected = model.sortSelected;
                }
                updateRegistration(3, modelSortSelected);


                if (modelSortSelected != null) {
                    // read model.sortSelected.get()
                    modelSortSelectedGet = modelSortSelected.get();
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                    if (modelSortSelectedGet) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x1000000000L;
                    }
                }


                // read model.sortSelected.get() ? @color/dialog_call_text_color : @color/common_black_light1
                modelSortSelectedColor = (modelSortSelectedGet) ? getColorFromResource(this.sortTextView, com.oblalor.android.haoche_c.R.color.dialog_call_text_color) : getColorFromResource(this.sortTextView, R.color.common_black_light1);
                // read model.sortSelected.get() ? @drawable/shape_navigation_select_corners : @drawable/shape_navigation_corners
                modelSortSelectedDrawable = (modelSortSelectedGet) ? getDrawableFromResource(this.sortTextView, com.oblalor.android.haoche_c.R.drawable.shape_navigation_select_corners) : getDrawableFromResource(this.sortTextView, com.oblalor.android.haoche_c.R.drawable.shape_navigation_corners);
            }
            // Same pattern as the sort block, applied to priceTextView and driven by slot 4.
            if ((dirtyFlags & 0x3010L) != 0) {

                if (model != null) {
                    // read model.priceSelected
                    modelPriceSelected = model.priceSelected;
                }
                updateRegistration(4, modelPriceSelected);


                if (modelPriceSelected != null) {
                    // read model.priceSelected.get()
                    modelPriceSelectedGet = modelPriceSelected.get();
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                    if (modelPriceSelectedGet) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x400000000L;
                    }
                }


                // read model.priceSelected.get() ? @drawable/shape_navigation_select_corners : @drawable/shape_navigation_corners
                modelPriceSelectedDrawable = modelPriceSelectedGet ? getDrawableFromResource(this.priceTextView, com.oblalor.android.haoche_c.R.drawable.shape_navigation_select_corners) : getDrawableFromResource(this.priceTextView, com.oblalor.android.haoche_c.R.drawable.shape_navigation_corners);
                // read model.priceSelected.get() ? @color/dialog_call_text_color : @color/common_black_light1
                modelPriceSelectedColor = modelPriceSelectedGet ? getColorFromResource(this.priceTextView, com.oblalor.android.haoche_c.R.color.dialog_call_text_color) : getColorFromResource(this.priceTextView, R.color.common_black_light1);
            }
            // The price label's text comes from the tag value's mName; a null field or null value
            // leaves it null.
            if ((dirtyFlags & 0x3020L) != 0) {

                if (model != null) {
                    // read model.priceTag
                    modelPriceTag = model.priceTag;
                }
                updateRegistration(5, modelPriceTag);


                if (modelPriceTag != null) {
                    // read model.priceTag.get()
                    modelPriceTagGet = modelPriceTag.get();
                }


                if (modelPriceTagGet != null) {
                    // read model.priceTag.get().mName
                    modelPriceTagName = modelPriceTagGet.mName;
                }
            }
            // Same pattern as the dropdown block, applied to filterTextView and driven by slot 6.
            if ((dirtyFlags & 0x3040L) != 0) {

                if (model != null) {
                    // read model.filterSelected
                    modelFilterSelected = model.filterSelected;
                }
                updateRegistration(6, modelFilterSelected);


                if (modelFilterSelected != null) {
                    // read model.filterSelected.get()
                    modelFilterSelectedGet = modelFilterSelected.get();
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                    if (modelFilterSelectedGet) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                    }
                }


                // read model.filterSelected.get() ? @drawable/ic_drop_up : @drawable/ic_drop_down
                modelFilterSelectedDrawable = modelFilterSelectedGet ? getDrawableFromResource(this.filterTextView, com.oblalor.android.haoche_c.R.drawable.ic_drop_up) : getDrawableFromResource(this.filterTextView, com.oblalor.android.haoche_c.R.drawable.ic_drop_down);
                // read model.filterSelected.get() ? @color/filter_text_selected : @color/filter_text
                modelFilterSelectedColor = modelFilterSelectedGet ? getColorFromResource(this.filterTextView, com.oblalor.android.haoche_c.R.color.filter_text_selected) : getColorFromResource(this.filterTextView, com.oblalor.android.haoche_c.R.color.filter_text);
            }
            // This block reads model.tagSelected into slot 7, whose handler sets bit 0x80.
            if ((dirtyFlags & 0x3080L) != 0) {

                if (model != null) {
                    // read model.tagSelected
                    modelTagSelected = model.tagSelected;
                }
                updateRegistration(7, modelTagSelected);


                if (modelTagSelected != null) {
                    // read model.tagSelected.get()
                    modelTagSelectedGet = modelTagSelected.get();
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                    if (modelTagSelectedGet) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                    }
                }


                // read model.tagSelected.get() ? @drawable/shape_navigation_select_corners : @drawable/shape_navigation_corners
                modelTagSelectedDrawable = modelTagSelectedGet ? getDrawableFromResource(this.tagTextView, com.oblalor.android.haoche_c.R.drawable.shape_navigation_select_corners) : getDrawableFromResource(this.tagTextView, com.oblalor.android.haoche_c.R.drawable.shape_navigation_corners);
                // read model.tagSelected.get() ? @color/dialog_call_text_color : @color/common_black_light1
                modelTagSelectedColor = modelTagSelectedGet ? getColorFromResource(this.tagTextView, com.oblalor.android.haoche_c.R.color.dialog_call_text_color) : getColorFromResource(this.tagTextView, R.color.common_black_light1);
            }
            // Mask 0x3104 includes the sellInsurance bit 0x4 as well as the iconSelected bit
            // 0x100, because the icon URL depends on both; a change to either rereads iconSelected
            // here.
            if ((dirtyFlags & 0x3104L) != 0) {

                if (model != null) {
                    // read model.iconSelected
                    modelIconSelected = model.iconSelected;
                }
                updateRegistration(8, modelIconSelected);


                if (modelIconSelected != null) {
                    // read model.iconSelected.get()
                    modelIconSelectedGet = modelIconSelected.get();
                }
                // The local bits 0x20000000 (selected) and 0x10000000 (not selected) tell the
                // second phase which of the two URLs to read.
                if ((dirtyFlags & 0x3104L) != 0) {
                    if (modelIconSelectedGet) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            }
            // The filter text is bound as it is; a null field or value passes null to
            // filterTextView.
            if ((dirtyFlags & 0x3200L) != 0) {

                if (model != null) {
                    // read model.filterText
                    modelFilterText = model.filterText;
                }
                updateRegistration(9, modelFilterText);


                if (modelFilterText != null) {
                    // read model.filterText.get()
                    modelFilterTextGet = modelFilterText.get();
                }
            }
            // The tag label's text comes from the tag value's mName, in the same way as the sort
            // and price labels.
            if ((dirtyFlags & 0x3400L) != 0) {

                if (model != null) {
                    // read model.tag
                    modelTag = model.tag;
                }
                updateRegistration(10, modelTag);


                if (modelTag != null) {
                    // read model.tag.get()
                    modelTagGet = modelTag.get();
                }


                if (modelTagGet != null) {
                    // read model.tag.get().mName
                    modelTagName = modelTagGet.mName;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30000000L) != 0) {

            // Runs only when the iconSelected block set one of its local bits. It rereads
            // model.sellInsurance and re-registers slot 2 because the 0x3004 block may not have
            // run in this pass, for example when only iconSelected changed and
            // modelSellInsuranceGet would still be null.
            if (model != null) {
                // read model.sellInsurance
                modelSellInsurance = model.sellInsurance;
            }
            updateRegistration(2, modelSellInsurance);


            if (modelSellInsurance != null) {
                // read model.sellInsurance.get()
                modelSellInsuranceGet = modelSellInsurance.get();
            }


            // Only the URL for the current selection is read; a null sellInsurance value leaves
            // both URLs null.
            if ((dirtyFlags & 0x10000000L) != 0 && (modelSellInsuranceGet) != (null)) {
                // read model.sellInsurance.get().unSelectedImageUrl
                modelSellInsuranceUnSelectedImageUrl = modelSellInsuranceGet.unSelectedImageUrl;
            }
            if ((dirtyFlags & 0x20000000L) != 0 && (modelSellInsuranceGet) != (null)) {
                // read model.sellInsurance.get().selectedImageUrl
                modelSellInsuranceSelectedImageUrl = modelSellInsuranceGet.selectedImageUrl;
            }
        }
        // Example: iconSelected turns true, onFieldChange sets 0x100, the 0x3104 block reads true
        // and sets local bit 0x20000000, the second phase reads selectedImageUrl, and that string
        // becomes modelIconImageUrl.
        if ((dirtyFlags & 0x3104L) != 0) {

            // read model.iconSelected.get() ? model.sellInsurance.get().selectedImageUrl : model.sellInsurance.get().unSelectedImageUrl
            modelIconImageUrl = (modelIconSelectedGet) ? modelSellInsuranceSelectedImageUrl : modelSellInsuranceUnSelectedImageUrl;
        }
        // From here on only views whose mask is dirty are touched; a view whose values did not
        // change keeps its current state.
        if ((dirtyFlags & 0x3080L) != 0) {
            ViewBindingAdapter.setBackground(this.tagTextView, modelTagSelectedDrawable);
            this.tagTextView.setTextColor(modelTagSelectedColor);
        }
        // The eight callbacks are attached only on a full rebind (0x2000). They are fixed objects
        // and the shared listener is looked up at click time, so neither setModel nor
        // setClickListener needs to attach them again.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.tagTextView.setOnClickListener(mCallback8);
            this.resetTextView.setOnClickListener(mCallback2);
            this.dropdownTextView.setOnClickListener(mCallback3);
            this.filterTextView.setOnClickListener(mCallback1);
            this.iconImageView.setOnClickListener(mCallback5);
            this.sortTextView.setOnClickListener(mCallback7);
            this.priceTextView.setOnClickListener(mCallback6);
            this.clearTextView.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // Gated on the tag bit 0x400, separately from tagTextView's background and color,
            // which follow slot 7.
            TextViewBindingAdapter.setText(this.tagTextView, modelTagName);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.dropdownTextView, modelDropdownSelectedDrawable);
            this.dropdownTextView.setTextColor(modelDropdownSelectedColor);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.filterTextView, modelFilterSelectedDrawable);
            this.filterTextView.setTextColor(modelFilterSelectedColor);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.filterTextView, modelFilterTextGet);
        }
        // Visibility and image URL have separate gates, so a change in iconSelected alone (0x100)
        // updates the URL without resetting the visibility.
        if ((dirtyFlags & 0x3004L) != 0) {
            this.iconImageView.setVisibility(modelSellInsuranceVisibility);
        }
        if ((dirtyFlags & 0x3104L) != 0) {
            // Passes the chosen URL, which is null when sellInsurance holds no value, with the
            // adapter's remaining arguments fixed at 0 and null.
            DraweeViewBindingAdapter.setImageUrl(this.iconImageView, modelIconImageUrl, 0, (String) null, (String) null);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            ViewBindingAdapter.setBackground(this.sortTextView, modelSortSelectedDrawable);
            this.sortTextView.setTextColor(modelSortSelectedColor);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // Gated on the sortTag bit, separately from the 0x3008 background and color step
            // above.
            TextViewBindingAdapter.setText(this.sortTextView, modelSortTagName);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            ViewBindingAdapter.setBackground(this.priceTextView, modelPriceSelectedDrawable);
            this.priceTextView.setTextColor(modelPriceSelectedColor);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // Gated on the priceTag bit, separately from the 0x3010 background and color step
            // above.
            TextViewBindingAdapter.setText(this.priceTextView, modelPriceTagName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                // A null listener makes the click do nothing; reading the field only once means a
                // concurrent setClickListener(null) cannot cause a null call here.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Same forwarding as case 1, for resetTextView through mCallback2.
            case 2: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Same forwarding, for dropdownTextView through mCallback3.
            case 3: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Same forwarding, for clearTextView through mCallback4.
            case 4: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Same forwarding, for iconImageView through mCallback5.
            case 5: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Same forwarding, for priceTextView through mCallback6.
            case 6: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Same forwarding, for sortTextView through mCallback7.
            case 7: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Same forwarding, for tagTextView through mCallback8.
            case 8: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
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
    /**
     * Set only through setModel, which marks bit 0x1000; executeBindings copies it to a local
     * before reading any of its observables.
     */
    @Nullable
    private FilterBarObservableModel model;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.model == variableId) {
            setModel((FilterBarObservableModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
