/*
 * Keeps a filter bar's views in step with a FilterBarObservableModel. setFilterBarModel and the
 * four observable callbacks each OR a bit into mDirtyFlags, and requestRebind later runs
 * executeBindings, which takes and clears those bits under the object's lock. executeBindings
 * reads only the model parts whose bits are set and registers a listener on each observable it
 * reads. It then loads the marketing icon, shows or hides the marketing tag layout, and shows or
 * hides the filter label scroller. The observable slots are numbered 0 to 3 in both the
 * updateRegistration calls and onFieldChange.
 */
package com.cylavik.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel;
import com.oblalor.android.network.model.options.NewMarketingTagModel;
import com.cylavik.buy.BR;
import com.cylavik.buy.R;

public class OnlineMarketFilterLayoutBindingImpl extends OnlineMarketFilterLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The label container has an id but no binding expression, so mapBindings is told to store
        // it at index 4 of the five-slot bindings array.
        sViewsWithIds.put(R.id.layout_filter_lable_container, 4);
    }
    // views
    private final LinearLayout mboundView0;

    /**
     * Collects the layout's five views into an array, then hands that array to the private
     * constructor.
     */
    public OnlineMarketFilterLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnlineMarketFilterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the number of observable slots this binding can listen to, matching cases 0 to 3
        // in onFieldChange; the casts fix which array index feeds each view field.
        super(bindingComponent, root, 4
            , (SimpleDraweeView) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (HorizontalScrollView) bindings[1]
            );
        this.ivMarketingTag.setTag(null);
        this.layoutMarketingTag.setTag(null);
        this.scrollFilterLabels.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, and replaces the all-ones initial value of mDirtyFlags
        // with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit. It is inside every mask that executeBindings
                // tests first (0x3f, 0x33, 0x32 and 0x3c), so the next pass rereads the whole
                // model.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is queued that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.filterBarModel == variableId) {
            setFilterBarModel((FilterBarObservableModel) variable);
        }
        else {
            // Any variable id other than filterBarModel returns false, so callers can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterBarModel(FilterBarObservableModel FilterBarModel) {
        this.mFilterBarModel = FilterBarModel;
        synchronized(this) {
            // Masks 0x33, 0x32 and 0x3c all include bit 0x10, so a new model refreshes the icon,
            // the tag layout and the label scroller.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.filterBarModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is primaryBoolean, 1 is
        // marketingTagValue, 2 is secondaryBoolean and 3 is tertiaryBoolean. Returning true
        // requests a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onPrimaryBooleanChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onObservableFieldChanged((ObservableField<NewMarketingTagModel.NewMarketingTagValue>) object, fieldId);
            case 2 :
                return onSecondaryBooleanChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onTertiaryBooleanChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onPrimaryBooleanChanged(ObservableBoolean object, int fieldId) {
        // Only a BR._all change marks the slot dirty. Any other field id reports no change and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservableFieldChanged(ObservableField<NewMarketingTagModel.NewMarketingTagValue> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryBooleanChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTertiaryBooleanChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed inside the lock, so a change that arrives during this
        // pass sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterBarObservableModel FilterBarModel = mFilterBarModel;
        boolean primaryBooleanGet = false;
        boolean filterBarModelNotNull = false;
        boolean secondaryBooleanGet = false;

        // 0x3f covers every source bit: the four observables (0x1, 0x2, 0x4, 0x8), the model
        // reference (0x10) and full invalidation (0x20).
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x33 covers primaryBoolean, marketingTagValue, the model or all, which are the
            // inputs of the icon URL. The branch taken is recorded as 0x8000 (true) or 0x4000
            // (false), so later only the icon field that will be used is read.
            if ((dirtyFlags & 0x33L) != 0) {
                    ObservableBoolean primaryBoolean = null;
                    if (FilterBarModel != null) {
                        primaryBoolean = FilterBarModel.primaryBoolean;
                    }
                    updateRegistration(0, primaryBoolean);

                    if (primaryBoolean != null) {
                        primaryBooleanGet = primaryBoolean.get();
                    }
                if((dirtyFlags & 0x33L) != 0) {
                    if(primaryBooleanGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }

            // 0x32 covers marketingTagValue, the model or all, which are the inputs of the tag
            // layout's visibility. 0x80 records a non-null model and 0x40 a null one.
            if ((dirtyFlags & 0x32L) != 0) {
                    filterBarModelNotNull = FilterBarModel != null;
                if((dirtyFlags & 0x32L) != 0) {
                    if(filterBarModelNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }

            // 0x3c covers secondaryBoolean, tertiaryBoolean, the model or all. 0x800 records
            // secondaryBoolean as true, and only then is tertiaryBoolean read below.
            if ((dirtyFlags & 0x3cL) != 0) {
                    ObservableBoolean secondaryBoolean = null;
                    if (FilterBarModel != null) {
                        secondaryBoolean = FilterBarModel.secondaryBoolean;
                    }
                    updateRegistration(2, secondaryBoolean);

                    if (secondaryBoolean != null) {
                        secondaryBooleanGet = secondaryBoolean.get();
                    }
                if((dirtyFlags & 0x3cL) != 0) {
                    if(secondaryBooleanGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }

        String textSelectedIconV = null;
        String textUnSelectedIconV = null;
        boolean valueNotNull = false;
        // The tag value is fetched when an icon must be chosen (0x8000 or 0x4000) or the model is
        // present for the visibility test (0x80). Example: a fresh bind with a model and
        // primaryBoolean true sets 0x8000 and 0x80, so selectedIcon is taken.
        if ((dirtyFlags & 0xc080L) != 0) {
            ObservableField<NewMarketingTagModel.NewMarketingTagValue> marketingTagValue = null;
            if (FilterBarModel != null) {
                marketingTagValue = FilterBarModel.marketingTagValue;
            }
            updateRegistration(1, marketingTagValue);
            NewMarketingTagModel.NewMarketingTagValue value = null;
            if (marketingTagValue != null) {
                value = marketingTagValue.get();
            }
            if ((dirtyFlags & 0x8000L) != 0 && value != null) {
                textSelectedIconV = value.selectedIcon;
            }
            if ((dirtyFlags & 0x4000L) != 0 && value != null) {
                textUnSelectedIconV = value.unSelectedIcon;
            }
            // valueNotNull is true only with a non-null model (0x80) and a non-null current tag
            // value; it decides the tag layout's visibility below.
            valueNotNull = (dirtyFlags & 0x80L) != 0 && value != null;
        }

        // the label scroll view is shown only while secondaryBoolean is set and tertiaryBoolean is not
        boolean notTertiaryBoolean = false;
        if ((dirtyFlags & 0x800L) != 0) {
            ObservableBoolean tertiaryBoolean = null;
            if (FilterBarModel != null) {
                tertiaryBoolean = FilterBarModel.tertiaryBoolean;
            }
            updateRegistration(3, tertiaryBoolean);
            // A null tertiaryBoolean counts as false, so it does not hide the scroller.
            notTertiaryBoolean = !(tertiaryBoolean != null ? tertiaryBoolean.get() : false);
        }

        int marketingTagVisibility = 0;
        if ((dirtyFlags & 0x32L) != 0) {
            // With no model the tag layout is hidden, whatever value was computed above.
            if (!filterBarModelNotNull) {
                valueNotNull = false;
            }
            if((dirtyFlags & 0x32L) != 0) {
                if(valueNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            marketingTagVisibility = ((valueNotNull) ? (View.VISIBLE) : (View.GONE));
        }

        int filterLabelsVisibility = 0;
        if ((dirtyFlags & 0x3cL) != 0) {
            // Example: a pass where only tertiaryBoolean changed has dirty bits 0x8. 0x8 & 0x3c is
            // non-zero, so the scroller is recomputed, while 0x8 & 0x33 and 0x8 & 0x32 are zero,
            // so the icon and tag layout are left alone.
            if (!secondaryBooleanGet) {
                notTertiaryBoolean = false;
            }
            if((dirtyFlags & 0x3cL) != 0) {
                if(notTertiaryBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            filterLabelsVisibility = ((notTertiaryBoolean) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x33L) != 0) {
            // The selected icon is used while primaryBoolean is true and the unselected one
            // otherwise. Either one is null when the tag value is null.
            textSelectedIconV = ((primaryBooleanGet) ? (textSelectedIconV) : (textUnSelectedIconV));
        }
        else {
            textSelectedIconV = null;
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // Runs only when an icon input changed; a null URL is passed on as is.
            DraweeViewBindingAdapter.loadImage(this.ivMarketingTag, textSelectedIconV, 0, "img@buy_car_list", (String) null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.layoutMarketingTag.setVisibility(marketingTagVisibility);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            this.scrollFilterLabels.setVisibility(filterLabelsVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
