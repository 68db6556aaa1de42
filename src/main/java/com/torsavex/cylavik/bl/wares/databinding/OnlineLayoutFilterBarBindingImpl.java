/*
 * Keeps a filter bar of five text views (sort, brand, price, license, choose) in step with a
 * FilterBarObservableModel, and routes clicks on four of them to one shared listener. Setters and
 * observable callbacks only set bits in mDirtyFlags under a lock and ask for a rebind.
 * executeBindings later takes and clears those bits, reads only the model fields whose bits are
 * set, registers change listeners on them, and writes text, text colour and a right-hand drawable
 * into the views. Each view's selection flag gates whether its arrow-state field is read at all,
 * chained through extra bits that live only in the local copy of the flags.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel;

/**
 * Implementing the callback Listener lets the four per-view OnClickListener objects built in the
 * constructor call back into _internalCallbackOnClick, each with its own source id.
 */
public class OnlineLayoutFilterBarBindingImpl extends OnlineLayoutFilterBarBinding implements com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener.Listener {

    /**
     * Null means this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have ids but no bound expressions, and mapBindings stores them at indexes 6
        // and 7. The root sits at index 0 and the bound views at 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterBarLl, 6);
        sViewsWithIds.put(R.id.line, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener sortClickListener;
    /**
     * Each of these listeners wraps this binding with a fixed source id (sort 1, brand 2, price 3,
     * license 4), and _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener brandClickListener;
    @Nullable
    private final android.view.View.OnClickListener priceClickListener;
    @Nullable
    private final android.view.View.OnClickListener licenseRoadHaulClickListener;

    public OnlineLayoutFilterBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the 8 views under root, counting the root, the bound views and the two
        // id-only views, and returns them as one array for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OnlineLayoutFilterBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the count of observable local fields, matching registration slots 0 to 11 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 12
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Tags on the bound views are cleared once the views have been located.
        this.ftvBrand.setTag(null);
        this.ftvLicenseRoadHaul.setTag(null);
        this.ftvPrice.setTag(null);
        this.ftvSort.setTag(null);
        // Index 0 of the array is the root layout; the base class has no field for it, so this
        // class keeps it.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvChoose.setTag(null);
        // setRootTag attaches this binding to the root view.
        setRootTag(root);
        // listeners
        sortClickListener = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 1);
        brandClickListener = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 2);
        priceClickListener = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 3);
        licenseRoadHaulClickListener = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty so the first executeBindings pass sets texts, colours and
        // drawables and also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of OR-ing them in, so only bit 0x4000 remains.
                // Every mask in executeBindings includes that bit, so it alone refreshes every
                // view, and it is the only bit that attaches the click listeners.
                mDirtyFlags = 0x4000L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes in a row fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, that is, from a change until the next
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value is cast without a type check, so a value of the wrong type for a known id
        // throws ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.filterBarObservableModel == variableId) {
            setFilterBarObservableModel((com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel) variable);
        }
        else {
            // False tells the caller that variableId is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1000 is in no mask in executeBindings, so a new listener changes no view. Clicks still
     * pick it up because _internalCallbackOnClick reads this.clickListener when a click happens.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Observers of this binding are told of the new value before the rebind runs.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 is in every model mask, so replacing the model, even with null, rereads all
     * twelve fields and moves listener registrations to the new observables. With null, texts
     * become null, flags read false, colours fall back to new_filter_text and drawables to
     * ic_drop_down.
     */
    @Override
    public void setFilterBarObservableModel(@Nullable com.torsavex.cylavik.bl.wares.model.FilterBarObservableModel FilterBarObservableModel) {
        this.filterBarObservableModel = FilterBarObservableModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.filterBarObservableModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each handler sets bit 1 <<
        // slot; for example, slot 3 sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onPriceSelTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSortArrowUpChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onPriceSelectPopupChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onLicenseRoadHaulChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onBrandSelTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onLicenseRoadHaulPopupChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onPricePopupShowChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onSortTipChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onBrandSelectPopupChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onFilterPopupChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onLicenseRoadHaulShowChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onSortSelectPopupChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot leaves the flags unchanged and reports no change.
        return false;
    }
    private boolean onPriceSelTextChanged(androidx.databinding.ObservableField<java.lang.String> FilterBarObservableModelMPriceSelText, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit, and that is what ObservableField and
        // ObservableBoolean send when set. Returning true tells the base class a rebind is needed.
        // The eleven handlers below follow the same pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSortArrowUpChanged(androidx.databinding.ObservableBoolean filterBarObservableModelMIsSortArrowUp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPriceSelectPopupChanged(androidx.databinding.ObservableBoolean filterBarObservableModelMIsPriceSelectPopup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLicenseRoadHaulChanged(androidx.databinding.ObservableField<java.lang.String> FilterBarObservableModelMLicenseRoadHaul, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onBrandSelTextChanged(androidx.databinding.ObservableField<java.lang.String> FilterBarObservableModelMBrandSelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLicenseRoadHaulPopupChanged(androidx.databinding.ObservableBoolean filterBarObservableModelMIsLicenseRoadHaulPopup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onPricePopupShowChanged(androidx.databinding.ObservableBoolean filterBarObservableModelMPricePopupShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onSortTipChanged(androidx.databinding.ObservableField<java.lang.String> FilterBarObservableModelMSortTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onBrandSelectPopupChanged(androidx.databinding.ObservableBoolean filterBarObservableModelMIsBrandSelectPopup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onFilterPopupChanged(androidx.databinding.ObservableBoolean filterBarObservableModelMIsFilterPopup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onLicenseRoadHaulShowChanged(androidx.databinding.ObservableBoolean filterBarObservableModelMLicenseRoadHaulShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onSortSelectPopupChanged(androidx.databinding.ObservableBoolean filterBarObservableModelMIsSortSelectPopup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and requests another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once into a local so every field in this pass comes from the same
        // model, even if the setter runs meanwhile.
        FilterBarObservableModel model = this.filterBarObservableModel;
        int licenseColor;
        int priceColor;
        int brandColor;
        boolean isSortSelectPopup;
        String priceText;
        Drawable brandDrawable;
        boolean isLicenseRoadHaulPopup;
        String brandText;
        boolean isPriceSelectPopup;
        int chooseColor;
        String licenseText;
        Drawable chooseDrawable;
        int sortColor;
        String sortTip;

        // 0x6fff covers bits 0 to 11 plus 0x2000 and 0x4000, but not the click-listener bit
        // 0x1000. When none of these bits is set, every value takes its default below and every
        // view write at the end is skipped.
        if ((dirtyFlags & 0x6fffL) != 0L) {
            // read model.mPriceSelText
            if ((dirtyFlags & 0x6001L) != 0L) {
                // Each read is null-safe: a null model or field yields null text, and
                // updateRegistration with null drops any listener held in that slot.
                ObservableField<String> priceSelText = model != null ? model.mPriceSelText : null;
                updateRegistration(0, priceSelText);
                priceText = priceSelText != null ? priceSelText.get() : null;
            } else {
                priceText = null;
            }

            // read model.mIsPriceSelectPopup
            long priceSelectDirty = dirtyFlags & 0x6044L;
            // The price colour and drawable depend on both the selection flag (0x4) and
            // mPricePopupShow (0x40), so a change to either one, or a new model, enters this
            // block.
            if (priceSelectDirty != 0L) {
                ObservableBoolean priceSelectPopup = model != null ? model.mIsPriceSelectPopup : null;
                updateRegistration(2, priceSelectPopup);
                isPriceSelectPopup = priceSelectPopup != null && priceSelectPopup.get();
                if (priceSelectDirty != 0L) {
                    if (isPriceSelectPopup) {
                        // Local bit 0x400000000 marks price as selected and is what allows the
                        // mPricePopupShow read further down. While price is unselected, that field
                        // is neither read nor registered.
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x6004L) != 0L) {
                    dirtyFlags |= isPriceSelectPopup ? 0x1000000000L : 0x800000000L;
                }
                if ((dirtyFlags & 0x6004L) != 0L) {
                    // Every selected filter uses colour rgb_009b3f and every unselected one uses
                    // new_filter_text; brand, license, choose and sort use the same pair.
                    priceColor = getColorFromResource(ftvPrice,
                            isPriceSelectPopup ? R.color.rgb_009b3f : R.color.new_filter_text);
                } else {
                    priceColor = 0;
                }
            } else {
                isPriceSelectPopup = false;
                priceColor = 0;
            }

            // read model.mLicenseRoadHaul
            if ((dirtyFlags & 0x6008L) != 0L) {
                ObservableField<String> licenseRoadHaul = model != null ? model.mLicenseRoadHaul : null;
                updateRegistration(3, licenseRoadHaul);
                licenseText = licenseRoadHaul != null ? licenseRoadHaul.get() : null;
            } else {
                licenseText = null;
            }

            // read model.mBrandSelText
            if ((dirtyFlags & 0x6010L) != 0L) {
                ObservableField<String> brandSelText = model != null ? model.mBrandSelText : null;
                updateRegistration(4, brandSelText);
                brandText = brandSelText != null ? brandSelText.get() : null;
            } else {
                brandText = null;
            }

            // read model.mIsLicenseRoadHaulPopup
            long licensePopupDirty = dirtyFlags & 0x6420L;
            // The mask also holds mLicenseRoadHaulShow (0x400), so a change to it rereads the
            // selection first. The colour itself follows only the selection bit 0x20.
            if (licensePopupDirty != 0L) {
                ObservableBoolean licenseRoadHaulPopup = model != null ? model.mIsLicenseRoadHaulPopup : null;
                updateRegistration(5, licenseRoadHaulPopup);
                isLicenseRoadHaulPopup = licenseRoadHaulPopup != null && licenseRoadHaulPopup.get();
                if (licensePopupDirty != 0L) {
                    if (isLicenseRoadHaulPopup) {
                        // Local bit 0x100000 allows the mLicenseRoadHaulShow read further down
                        // only while license is selected.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x6020L) != 0L) {
                    dirtyFlags |= isLicenseRoadHaulPopup ? 0x4000000L : 0x2000000L;
                }
                if ((dirtyFlags & 0x6020L) != 0L) {
                    licenseColor = getColorFromResource(ftvLicenseRoadHaul,
                            isLicenseRoadHaulPopup ? R.color.rgb_009b3f : R.color.new_filter_text);
                } else {
                    licenseColor = 0;
                }
            } else {
                isLicenseRoadHaulPopup = false;
                licenseColor = 0;
            }

            // read model.mSortTip
            if ((dirtyFlags & 0x6080L) != 0L) {
                ObservableField<String> sortTipField = model != null ? model.mSortTip : null;
                updateRegistration(7, sortTipField);
                sortTip = sortTipField != null ? sortTipField.get() : null;
            } else {
                sortTip = null;
            }

            // read model.mIsBrandSelectPopup
            long brandPopupDirty = dirtyFlags & 0x6100L;
            // Brand has no arrow state: its colour and drawable follow mIsBrandSelectPopup alone,
            // showing ic_drop_down_green when selected and ic_drop_down otherwise.
            if (brandPopupDirty != 0L) {
                ObservableBoolean brandSelectPopup = model != null ? model.mIsBrandSelectPopup : null;
                updateRegistration(8, brandSelectPopup);
                boolean isBrandSelectPopup = brandSelectPopup != null && brandSelectPopup.get();
                if (brandPopupDirty != 0L) {
                    if (isBrandSelectPopup) {
                        dirtyFlags |= 0x1000000L | 0x10000000L;
                    } else {
                        dirtyFlags |= 0x800000L | 0x8000000L;
                    }
                }
                brandColor = getColorFromResource(ftvBrand,
                        isBrandSelectPopup ? R.color.rgb_009b3f : R.color.new_filter_text);
                brandDrawable = AppCompatResources.getDrawable(ftvBrand.getContext(),
                        isBrandSelectPopup ? R.drawable.ic_drop_down_green : R.drawable.ic_drop_down);
            } else {
                brandDrawable = null;
                brandColor = 0;
            }

            // read model.mIsFilterPopup
            long filterPopupDirty = dirtyFlags & 0x6200L;
            // The choose view follows mIsFilterPopup the same way brand follows its flag, and it
            // is given no click listener here.
            if (filterPopupDirty != 0L) {
                ObservableBoolean filterPopup = model != null ? model.mIsFilterPopup : null;
                updateRegistration(9, filterPopup);
                boolean isFilterPopup = filterPopup != null && filterPopup.get();
                if (filterPopupDirty != 0L) {
                    if (isFilterPopup) {
                        dirtyFlags |= 0x4000000000L | 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L | 0x8000000000L;
                    }
                }
                chooseColor = getColorFromResource(tvChoose,
                        isFilterPopup ? R.color.rgb_009b3f : R.color.new_filter_text);
                chooseDrawable = AppCompatResources.getDrawable(tvChoose.getContext(),
                        isFilterPopup ? R.drawable.ic_drop_down_green : R.drawable.ic_drop_down);
            } else {
                chooseDrawable = null;
                chooseColor = 0;
            }

            // read model.mIsSortSelectPopup
            if ((dirtyFlags & 0x6802L) != 0L) {
                ObservableBoolean sortSelectPopup = model != null ? model.mIsSortSelectPopup : null;
                updateRegistration(11, sortSelectPopup);
                isSortSelectPopup = sortSelectPopup != null && sortSelectPopup.get();
                if ((dirtyFlags & 0x200000L) != 0L) {
                    dirtyFlags |= isSortSelectPopup ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x6802L) != 0L) {
                    if (isSortSelectPopup) {
                        // Local bit 0x40000000 allows the mIsSortArrowUp read below, so that field
                        // is registered only while sort is selected.
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x6800L) != 0L) {
                    dirtyFlags |= isSortSelectPopup ? 0x40000000000L : 0x20000000000L;
                }
                // Unlike the drawable, the sort colour depends only on the selection bit 0x800.
                if ((dirtyFlags & 0x6800L) != 0L) {
                    if (isSortSelectPopup) {
                        sortColor = getColorFromResource(ftvSort, R.color.rgb_009b3f);
                    } else {
                        sortColor = getColorFromResource(ftvSort, R.color.new_filter_text);
                    }
                } else {
                    sortColor = 0;
                }
            } else {
                sortColor = 0;
                isSortSelectPopup = false;
            }
        } else {
            // No model-related bit is set, so every value takes its default, and the masked writes
            // at the end will not use them.
            sortColor = 0;
            isSortSelectPopup = false;
            brandDrawable = null;
            chooseDrawable = null;
            brandColor = 0;
            priceText = null;
            isPriceSelectPopup = false;
            priceColor = 0;
            licenseText = null;
            brandText = null;
            sortTip = null;
            licenseColor = 0;
            isLicenseRoadHaulPopup = false;
            chooseColor = 0;
        }

        // read model.mIsSortArrowUp, only needed while the sort popup is shown
        boolean isSortArrowUp;
        if ((dirtyFlags & 0x40000000L) != 0L) {
            ObservableBoolean sortArrowUp = model != null ? model.mIsSortArrowUp : null;
            updateRegistration(1, sortArrowUp);
            isSortArrowUp = sortArrowUp != null && sortArrowUp.get();
        } else {
            isSortArrowUp = false;
        }

        // read model.mPricePopupShow, only needed while the price popup is selected
        long pricePopupDirty = dirtyFlags & 0x400000000L;
        Drawable priceDrawable;
        // Example: with price selected and the popup shown, the drawable is ic_drop_up; with price
        // selected and the popup hidden, it is ic_drop_down_green. Unselected skips this read, and
        // the block further down supplies ic_drop_down.
        if (pricePopupDirty != 0L) {
            ObservableBoolean pricePopupShow = model != null ? model.mPricePopupShow : null;
            updateRegistration(6, pricePopupShow);
            boolean isPricePopupShow = pricePopupShow != null && pricePopupShow.get();
            if (pricePopupDirty != 0L) {
                dirtyFlags |= isPricePopupShow ? 0x10000L : 0x8000L;
            }
            priceDrawable = AppCompatResources.getDrawable(ftvPrice.getContext(),
                    isPricePopupShow ? R.drawable.ic_drop_up : R.drawable.ic_drop_down_green);
        } else {
            priceDrawable = null;
        }

        // read model.mLicenseRoadHaulShow, only needed while the license popup is selected
        long licenseShowDirty = dirtyFlags & 0x100000L;
        Drawable licenseDrawable;
        if (licenseShowDirty != 0L) {
            ObservableBoolean licenseRoadHaulShow = model != null ? model.mLicenseRoadHaulShow : null;
            updateRegistration(10, licenseRoadHaulShow);
            boolean isLicenseRoadHaulShow = licenseRoadHaulShow != null && licenseRoadHaulShow.get();
            if (licenseShowDirty != 0L) {
                dirtyFlags |= isLicenseRoadHaulShow ? 0x100000000L : 0x80000000L;
            }
            licenseDrawable = AppCompatResources.getDrawable(ftvLicenseRoadHaul.getContext(),
                    isLicenseRoadHaulShow ? R.drawable.ic_drop_up : R.drawable.ic_drop_down_green);
        } else {
            licenseDrawable = null;
        }

        if ((dirtyFlags & 0x6420L) != 0L) {
            // An unselected license view always gets the plain ic_drop_down, while a selected one
            // keeps what the mLicenseRoadHaulShow read chose. Outside the mask the value is
            // cleared, and its write is skipped as well.
            if (!isLicenseRoadHaulPopup) {
                licenseDrawable = AppCompatResources.getDrawable(ftvLicenseRoadHaul.getContext(), R.drawable.ic_drop_down);
            }
        } else {
            licenseDrawable = null;
        }

        long sortSelectDirty = dirtyFlags & 0x6802L;
        if (sortSelectDirty != 0L) {
            // The arrow may point up only while sort is selected, so a true value read earlier is
            // ignored when sort is unselected. Local bit 0x200000 then means "not arrow-up" and
            // picks the drop-down icon below.
            if (!isSortSelectPopup) {
                isSortArrowUp = false;
            }
            if (sortSelectDirty != 0L) {
                if (isSortArrowUp) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            isSortArrowUp = false;
        }

        long priceDrawableDirty = dirtyFlags & 0x6044L;
        if (priceDrawableDirty != 0L) {
            if (!isPriceSelectPopup) {
                // Price uses the same rule as license: unselected always shows the plain
                // ic_drop_down, whatever mPricePopupShow holds.
                priceDrawable = AppCompatResources.getDrawable(ftvPrice.getContext(), R.drawable.ic_drop_down);
            }
        } else {
            priceDrawable = null;
        }

        Drawable sortDrawable;
        // Example: selected with the arrow down gives ic_drop_down_green, and unselected gives
        // ic_drop_down. Selected with the arrow up sets 0x400000 instead, so this stays null and
        // the next block replaces it with ic_drop_up.
        if ((dirtyFlags & 0x200000L) != 0L) {
            sortDrawable = AppCompatResources.getDrawable(ftvSort.getContext(),
                    isSortSelectPopup ? R.drawable.ic_drop_down_green : R.drawable.ic_drop_down);
        } else {
            sortDrawable = null;
        }
        long sortDrawableDirty = dirtyFlags & 0x6802L;
        if (sortDrawableDirty != 0L) {
            if (isSortArrowUp) {
                sortDrawable = AppCompatResources.getDrawable(ftvSort.getContext(), R.drawable.ic_drop_up);
            }
        } else {
            sortDrawable = null;
        }

        // Views are written only where their bits are set, so views that did not change are left
        // as they are. Each drawable goes to the right side of its text.
        if ((dirtyFlags & 0x6100L) != 0L) {
            TextViewBindingAdapter.setDrawableRight(this.ftvBrand, brandDrawable);
            this.ftvBrand.setTextColor(brandColor);
        }
        // The four listener objects are final, so attaching them on a full invalidation is enough.
        // Later changes to clickListener are read at click time instead.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.ftvBrand.setOnClickListener(this.brandClickListener);
            this.ftvLicenseRoadHaul.setOnClickListener(this.licenseRoadHaulClickListener);
            this.ftvPrice.setOnClickListener(this.priceClickListener);
            this.ftvSort.setOnClickListener(this.sortClickListener);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            TextViewBindingAdapter.setText(this.ftvBrand, brandText);
        }
        if ((dirtyFlags & 0x6420L) != 0L) {
            TextViewBindingAdapter.setDrawableRight(this.ftvLicenseRoadHaul, licenseDrawable);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            TextViewBindingAdapter.setText(this.ftvLicenseRoadHaul, licenseText);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            this.ftvLicenseRoadHaul.setTextColor(licenseColor);
        }
        // This reuses the price mask so the drawable write runs exactly when the drawable was
        // computed.
        if (priceDrawableDirty != 0L) {
            TextViewBindingAdapter.setDrawableRight(this.ftvPrice, priceDrawable);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            TextViewBindingAdapter.setText(this.ftvPrice, priceText);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            this.ftvPrice.setTextColor(priceColor);
        }
        // The sort drawable is written under the same 0x6802 mask that decided between the
        // arrow-up and drop-down icons.
        if (sortDrawableDirty != 0L) {
            TextViewBindingAdapter.setDrawableRight(this.ftvSort, sortDrawable);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            TextViewBindingAdapter.setText(this.ftvSort, sortTip);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            this.ftvSort.setTextColor(sortColor);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            TextViewBindingAdapter.setDrawableRight(this.tvChoose, chooseDrawable);
            this.tvChoose.setTextColor(chooseColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
                // Read once so the null check and the call below use the same listener, even if
                // setClickListener runs in between.
                final android.view.View.OnClickListener clickListener = this.clickListener;
                final boolean hasClickListener = clickListener != null;



        // All four source ids pass the clicked view to the same shared listener, so the receiver
        // has to tell sort, brand, price and license apart by the view. With no listener set, the
        // click is dropped.
        switch(sourceId) {
            case 1: {
                if (hasClickListener) {

                        clickListener.onClick(callbackArg);
                }
                break;
            }
            case 2: {
                if (hasClickListener) {

                        clickListener.onClick(callbackArg);
                }
                break;
            }
            case 3: {
                if (hasClickListener) {

                        clickListener.onClick(callbackArg);
                }
                break;
            }
            case 4: {
                if (hasClickListener) {

                        clickListener.onClick(callbackArg);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterBarObservableModel.mPriceSelText
        flag 1 (0x2L): filterBarObservableModel.mIsSortArrowUp
        flag 2 (0x4L): filterBarObservableModel.mIsPriceSelectPopup
        flag 3 (0x8L): filterBarObservableModel.mLicenseRoadHaul
        flag 4 (0x10L): filterBarObservableModel.mBrandSelText
        flag 5 (0x20L): filterBarObservableModel.mIsLicenseRoadHaulPopup
        flag 6 (0x40L): filterBarObservableModel.mPricePopupShow
        flag 7 (0x80L): filterBarObservableModel.mSortTip
        flag 8 (0x100L): filterBarObservableModel.mIsBrandSelectPopup
        flag 9 (0x200L): filterBarObservableModel.mIsFilterPopup
        flag 10 (0x400L): filterBarObservableModel.mLicenseRoadHaulShow
        flag 11 (0x800L): filterBarObservableModel.mIsSortSelectPopup
        flag 12 (0x1000L): clickListener
        flag 13 (0x2000L): filterBarObservableModel
        flag 14 (0x4000L): invalidate all
    flag mapping end*/
}
