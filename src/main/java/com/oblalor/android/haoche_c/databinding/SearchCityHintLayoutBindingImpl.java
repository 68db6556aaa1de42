/*
 * Maps four variables onto a LinearLayout of TextViews. Each setter raises its own bit: cityName
 * 0x1, hintMessage 0x2, supportNote 0x4 and isCollapsed 0x8, with 0x10 as the full-invalidate bit.
 * executeBindings then computes only the derived values whose inputs changed: the city label text
 * with a fallback string, cityTextView visibility, support text with a fallback, and tip
 * visibility, which depends on both the city name and the collapsed flag. Emptiness is tested with
 * TextUtils.isEmpty, so null and "" behave the same.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.oblalor.android.haoche_c.BR;

public class SearchCityHintLayoutBindingImpl extends SearchCityHintLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no id-only views; mapBindings finds every bound view by
        // its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public SearchCityHintLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: 0 is the root, 1 cityTextView, 2 an unnamed TextView kept privately,
        // 3 the tip and 4 the support text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchCityHintLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.supportTextView.setTag(null);
        this.tipTextView.setTag(null);
        this.cityTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public void setCityName(@Nullable String CityName) {
        this.mCityName = CityName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cityName);
        super.requestRebind();
    }
    @Override
    public void setSupportNote(@Nullable String SupportNote) {
        this.mSupportNote = SupportNote;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.supportNote);
        super.requestRebind();
    }
    @Override
    public void setHintMessage(@Nullable String HintMessage) {
        this.mHintMessage = HintMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hintMessage);
        super.requestRebind();
    }
    @Override
    public void setIsCollapsed(boolean IsCollapsed) {
        this.mIsCollapsed = IsCollapsed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isCollapsed);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cityName = mCityName;
        java.lang.String hintMessage = mHintMessage;
        java.lang.String supportNote = mSupportNote;
        boolean isCollapsed = mIsCollapsed;
        boolean cityNameIsEmpty = false;
        int cityTextViewVisibility = 0;

        // 0x19 combines the cityName, isCollapsed and full bits, which are both inputs to tip
        // visibility. The city name emptiness is computed once here and reused below.
        if ((dirtyFlags & 0x19L) != 0) {
                // read TextUtils.isEmpty(cityName)
                cityNameIsEmpty = TextUtils.isEmpty(cityName);
            // Bits 0x200 to 0x4000 record which branches were taken. Bit 0x2000, meaning the city
            // name is non-empty, is read below to decide whether isCollapsed matters.
            if((dirtyFlags & 0x11L) != 0) {
                if(cityNameIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(cityNameIsEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // This runs only when cityName or the full bit changed, so cityTextViewVisibility
            // keeps its 0 default otherwise and is then not applied.
            if((dirtyFlags & 0x11L) != 0) {
                if(!cityNameIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read TextUtils.isEmpty(cityName) ? View.GONE : View.VISIBLE
                cityTextViewVisibility = ((!cityNameIsEmpty) ? (View.VISIBLE) : (View.GONE));
            }
        }
        boolean supportNoteIsEmpty = false;
        // 0x14 combines the supportNote and full bits.
        if ((dirtyFlags & 0x14L) != 0) {
                // read TextUtils.isEmpty(supportNote)
                supportNoteIsEmpty = TextUtils.isEmpty(supportNote);
                if(supportNoteIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        java.lang.String stringSupportTextView = null;
        if ((dirtyFlags & 0x14L) != 0) {
                // falls back to the default support note when none is set
                stringSupportTextView = ((supportNoteIsEmpty) ? ("\u652f\u6301\u5168\u56fd\u8d2d\u8f66\uff0c\u5c06\u4e3a\u60a8\u5c55\u793a\u672c\u5730\u8f66\u6e90\u548c\u53ef\u8d2d\u4e70\u7684\u5f02\u5730\u8f66\u6e90\u3002") : (supportNote));
        }
        // Starts as hidden so that an empty city name keeps the tip GONE whatever isCollapsed is.
        boolean tipTextViewHidden = true;
        // notCollapsed is computed only when bit 0x2000 was set above, meaning the city name is
        // non-empty; otherwise it is false and unused.
        boolean notCollapsed = ((dirtyFlags & 0x2000L) != 0) ? !isCollapsed : false;
        // For example, a null or empty city name gives the fixed fallback string and "X" gives
        // "X". When neither bit is set the value stays null and is not applied.
        java.lang.String cityNameText = ((dirtyFlags & 0x11L) != 0) ? ((cityNameIsEmpty) ? ("\u9009\u62e9\u60a8\u7684\u6240\u5728\u57ce\u5e02") : (cityName)) : null;
        int tipTextViewVisibility = 0;
        // Trace: with cityName "X" and isCollapsed true, notCollapsed is false, so the tip is
        // VISIBLE. With isCollapsed false the tip is GONE. With an empty cityName it stays GONE.
        if ((dirtyFlags & 0x19L) != 0) {
                // the tip is shown only when a city name is set and the layout is collapsed
                if (!cityNameIsEmpty) {
                    tipTextViewHidden = notCollapsed;
                }
                if(tipTextViewHidden) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                tipTextViewVisibility = ((tipTextViewHidden) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The city name text goes to the unnamed TextView in slot 2, while cityTextView only
            // gets its visibility here.
            TextViewBindingAdapter.setText(this.mboundView1, cityNameText);
            this.cityTextView.setVisibility(cityTextViewVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.supportTextView, stringSupportTextView);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.tipTextView.setVisibility(tipTextViewVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // cityTextView's text comes from hintMessage, gated by the hintMessage and full bits
            // (0x12).
            TextViewBindingAdapter.setText(this.cityTextView, hintMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // cityName, supportNote and hintMessage are recognized; any other id returns false.
        if (BR.cityName == variableId) {
            setCityName((String) variable);
        }
        else if (BR.supportNote == variableId) {
            setSupportNote((String) variable);
        }
        else if (BR.hintMessage == variableId) {
            setHintMessage((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
