/*
 * Drives three filter text views from a PopFilterObservableModel. Each view gets a label from an
 * observable string, with a string-resource fallback when the string is null. It also gets a
 * drop-up or drop-down right icon and a selected or normal colour from an observable Boolean, plus
 * one shared click listener. Setters and observable changes each set one bit in mDirtyFlags and
 * request a rebind. executeBindings takes the bits and recomputes only the groups whose mask
 * includes a changed bit. It re-registers the matching observables so that their later set calls
 * reach onFieldChange. Clicks pass through numbered callbacks to _internalCallbackOnClick, which
 * reads the current listener when the click happens.
 */
package com.cylavik.liveroom.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.haoche_c.ui.popupwindow.model.PopFilterObservableModel;
import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;

public class LayoutLiveListFilterBarBindingImpl extends LayoutLiveListFilterBarBinding implements com.cylavik.liveroom.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map the remaining five views into slots 4 to 8. The root in slot 0 and the three
        // text views in slots 1 to 3 come from binding tags.
        sViewsWithIds.put(R.id.ll_filter_container, 4);
        sViewsWithIds.put(R.id.ll_sort, 5);
        sViewsWithIds.put(R.id.ll_city, 6);
        sViewsWithIds.put(R.id.ll_brand, 7);
        sViewsWithIds.put(R.id.line, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutLiveListFilterBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots cover the root, the three tagged text views and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutLiveListFilterBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable fields this binding registers, matching local ids 0 to 5
        // in onFieldChange.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sortText.setTag(null);
        this.cityText.setTag(null);
        this.brandText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 1);
        // Each callback carries a source id from 1 to 3 that _internalCallbackOnClick receives, so
        // one method serves all three text views.
        mCallback3 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 cityExpanded, 0x2 brandExpanded, 0x4 cityText, 0x8 brandName,
                // 0x10 sortExpanded, 0x20 smartRecommendLabel, 0x40 clickListener, 0x80
                // filterModel, 0x100 invalidateAll. Every update block's mask includes 0x100, so a
                // full pass refills all views and attaches the listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.filterModel == variableId) {
            setFilterModel((PopFilterObservableModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x40 is in no update mask, so setting a listener alone triggers no view work.
            // The attached callbacks read this field at click time instead.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setFilterModel(@Nullable com.oblalor.android.haoche_c.ui.popupwindow.model.PopFilterObservableModel FilterModel) {
        this.filterModel = FilterModel;
        synchronized(this) {
            // 0x80 is in every field mask, so a new model re-reads and re-registers all six
            // observables. For example, dirty 0x80 passes 0x181, 0x182, 0x184, 0x188, 0x190 and
            // 0x1a0, but not the 0x100 listener block.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.filterModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings. As registered
        // there, id 3 holds brandName and id 5 holds smartRecommendLabel.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterModelCityExpanded((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFilterModelBrandExpanded((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFilterModelCityText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFilterModelBrandText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeFilterModelSortExpanded((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeFilterModelSortText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterModelCityExpanded(androidx.databinding.ObservableField<java.lang.Boolean> FilterModelCityExpanded, int fieldId) {
        // ObservableField reports a set with BR._all, so only that id marks the field dirty.
        // Returning true asks the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterModelBrandExpanded(androidx.databinding.ObservableField<java.lang.Boolean> FilterModelBrandExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested only by the 0x184 blocks, so a new city string updates cityText's label
     * and nothing else.
     */
    private boolean onChangeFilterModelCityText(androidx.databinding.ObservableField<java.lang.String> FilterModelCityText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterModelBrandText(androidx.databinding.ObservableField<java.lang.String> FilterModelBrandText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterModelSortExpanded(androidx.databinding.ObservableField<java.lang.Boolean> FilterModelSortExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterModelSortText(androidx.databinding.ObservableField<java.lang.String> FilterModelSortText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.oblalor.android.haoche_c.ui.popupwindow.model.PopFilterObservableModel filterModel = this.filterModel;
        ObservableField<Boolean> filterModelCityExpanded = null;
        boolean filterModelCityExpandedGet = false;
        Drawable filterModelCityExpandedIcDropUpIcDropDown = null;
        int filterModelCityExpandedFilterTextSelectedFilterText = 0;
        ObservableField<Boolean> filterModelBrandExpanded = null;
        boolean filterModelBrandExpandedGet = false;
        Drawable filterModelBrandExpandedIcDropUpIcDropDown = null;
        int filterModelBrandExpandedFilterTextSelectedFilterText = 0;
        ObservableField<String> filterModelCityText = null;
        java.lang.String filterModelCityTextGet = null;
        ObservableField<String> filterModelBrandName = null;
        java.lang.String filterModelBrandNameGet = null;
        ObservableField<Boolean> filterModelSortExpanded = null;
        boolean filterModelSortExpandedGet = false;
        Drawable filterModelSortExpandedIcDropUpIcDropDown = null;
        int filterModelSortExpandedFilterTextSelectedFilterText = 0;
        ObservableField<String> filterModelSmartRecommendLabel = null;
        java.lang.String filterModelSmartRecommendLabelGet = null;
        java.lang.String filterModelBrandNameGetMinorVideo = null;
        java.lang.String filterModelCityTextGetLblVideoLookCity = null;
        java.lang.String filterModelSmartRecommendLabelGetSmartSort = null;

        // 0x1bf is every bit except 0x40, so a listener-only change skips reading the model.
        if ((dirtyFlags & 0x1bfL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (filterModel != null) {
                        // read filterModel.cityExpanded
                        filterModelCityExpanded = filterModel.cityExpanded;
                    }
                    // Registers the current observable under local id 0, replacing whatever was
                    // registered there before. Changes to the observable of a replaced model then
                    // stop reaching this binding.
                    updateRegistration(0, filterModelCityExpanded);


                    // read ViewDataBinding.safeUnbox(filterModel.cityExpanded.get())
                    filterModelCityExpandedGet = ViewDataBinding.safeUnbox(filterModelCityExpanded != null ? filterModelCityExpanded.get() : null);
                if((dirtyFlags & 0x181L) != 0) {
                    if(filterModelCityExpandedGet) {
                            // Like the other high bits, these only mark the chosen branch on the
                            // local copy and never reach mDirtyFlags.
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // cityExpanded drives sortText's icon and colour, which the 0x181 block below
                // applies. True gives ic_drop_up with filter_text_selected; false gives
                // ic_drop_down with filter_text.
                filterModelCityExpandedIcDropUpIcDropDown = getDrawableFromResource(this.sortText, filterModelCityExpandedGet
                        ? R.drawable.ic_drop_up
                        : R.drawable.ic_drop_down);
                filterModelCityExpandedFilterTextSelectedFilterText = getColorFromResource(this.sortText, filterModelCityExpandedGet
                        ? R.color.filter_text_selected
                        : R.color.filter_text);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (filterModel != null) {
                        // read filterModel.brandExpanded
                        filterModelBrandExpanded = filterModel.brandExpanded;
                    }
                    updateRegistration(1, filterModelBrandExpanded);


                    // read ViewDataBinding.safeUnbox(filterModel.brandExpanded.get())
                    filterModelBrandExpandedGet = ViewDataBinding.safeUnbox(filterModelBrandExpanded != null ? filterModelBrandExpanded.get() : null);
                if((dirtyFlags & 0x182L) != 0) {
                    if(filterModelBrandExpandedGet) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                // brandExpanded drives brandText's icon and colour, which the 0x182 block applies.
                filterModelBrandExpandedIcDropUpIcDropDown = getDrawableFromResource(this.brandText, filterModelBrandExpandedGet
                        ? R.drawable.ic_drop_up
                        : R.drawable.ic_drop_down);
                filterModelBrandExpandedFilterTextSelectedFilterText = getColorFromResource(this.brandText, filterModelBrandExpandedGet
                        ? R.color.filter_text_selected
                        : R.color.filter_text);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (filterModel != null) {
                        // read filterModel.cityText
                        filterModelCityText = filterModel.cityText;
                    }
                    updateRegistration(2, filterModelCityText);


                    // Unlike the Boolean fields, a null string stays null here so that the
                    // fallback label can be chosen below.
                    if (filterModelCityText != null) {
                        // read filterModel.cityText.get()
                        filterModelCityTextGet = filterModelCityText.get();
                    }
                if((dirtyFlags & 0x184L) != 0) {
                    if(filterModelCityTextGet != null) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (filterModel != null) {
                        // read filterModel.brandName
                        filterModelBrandName = filterModel.brandName;
                    }
                    updateRegistration(3, filterModelBrandName);


                    if (filterModelBrandName != null) {
                        // read filterModel.brandName.get()
                        filterModelBrandNameGet = filterModelBrandName.get();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(filterModelBrandNameGet != null) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (filterModel != null) {
                        // read filterModel.sortExpanded
                        filterModelSortExpanded = filterModel.sortExpanded;
                    }
                    updateRegistration(4, filterModelSortExpanded);


                    // read ViewDataBinding.safeUnbox(filterModel.sortExpanded.get())
                    filterModelSortExpandedGet = ViewDataBinding.safeUnbox(filterModelSortExpanded != null ? filterModelSortExpanded.get() : null);
                if((dirtyFlags & 0x190L) != 0) {
                    if(filterModelSortExpandedGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // sortExpanded drives cityText's icon and colour, which the 0x190 block applies.
                filterModelSortExpandedIcDropUpIcDropDown = getDrawableFromResource(this.cityText, filterModelSortExpandedGet
                        ? R.drawable.ic_drop_up
                        : R.drawable.ic_drop_down);
                filterModelSortExpandedFilterTextSelectedFilterText = getColorFromResource(this.cityText, filterModelSortExpandedGet
                        ? R.color.filter_text_selected
                        : R.color.filter_text);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (filterModel != null) {
                        // read filterModel.smartRecommendLabel
                        filterModelSmartRecommendLabel = filterModel.smartRecommendLabel;
                    }
                    updateRegistration(5, filterModelSmartRecommendLabel);


                    if (filterModelSmartRecommendLabel != null) {
                        // read filterModel.smartRecommendLabel.get()
                        filterModelSmartRecommendLabelGet = filterModelSmartRecommendLabel.get();
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(filterModelSmartRecommendLabelGet != null) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
        }

        // Example: a null brandName gives sortText the minor_video string, while a brandName of
        // "A" shows "A".
        if ((dirtyFlags & 0x188L) != 0) {

                // read filterModel.brandName.get() != null ? filterModel.brandName.get() : @string/minor_video
                filterModelBrandNameGetMinorVideo = filterModelBrandNameGet != null ? filterModelBrandNameGet : this.sortText.getResources().getString(R.string.minor_video);
        }
        if ((dirtyFlags & 0x184L) != 0) {

                // read filterModel.cityText.get() != null ? filterModel.cityText.get() : @string/lbl_video_look_city
                filterModelCityTextGetLblVideoLookCity = filterModelCityTextGet != null ? filterModelCityTextGet : this.cityText.getResources().getString(R.string.lbl_video_look_city);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                // read filterModel.smartRecommendLabel.get() != null ? filterModel.smartRecommendLabel.get() : @string/smart_sort
                filterModelSmartRecommendLabelGetSmartSort = filterModelSmartRecommendLabelGet != null ? filterModelSmartRecommendLabelGet : this.brandText.getResources().getString(R.string.smart_sort);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setDrawableRight(this.sortText, filterModelCityExpandedIcDropUpIcDropDown);
            this.sortText.setTextColor(filterModelCityExpandedFilterTextSelectedFilterText);
        }
        // Listeners are attached only on a full invalidate. The callbacks are the same objects for
        // the binding's lifetime and look up clickListener when clicked.
        if ((dirtyFlags & 0x100L) != 0) {

            // sortText sends source id 3, cityText sends 2 and brandText sends 1.
            this.sortText.setOnClickListener(mCallback3);
            this.cityText.setOnClickListener(mCallback2);
            this.brandText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.sortText, filterModelBrandNameGetMinorVideo);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setDrawableRight(this.cityText, filterModelSortExpandedIcDropUpIcDropDown);
            this.cityText.setTextColor(filterModelSortExpandedFilterTextSelectedFilterText);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.cityText, filterModelCityTextGetLblVideoLookCity);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setDrawableRight(this.brandText, filterModelBrandExpandedIcDropUpIcDropDown);
            this.brandText.setTextColor(filterModelBrandExpandedFilterTextSelectedFilterText);
        }
        // smartRecommendLabel, or smart_sort when it is null, becomes brandText's label.
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.brandText, filterModelSmartRecommendLabelGetSmartSort);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the three filter entries dispatch to the click listener
        if (sourceId != 1 && sourceId != 2 && sourceId != 3) {
            return;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // With no listener set, a click is ignored rather than failing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
