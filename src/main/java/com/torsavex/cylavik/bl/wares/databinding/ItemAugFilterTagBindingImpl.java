/*
 * Binds one filter-tag item layout. Four observable fields (selection, child message, tag value
 * and child-popup state) and a click listener drive the text, colors, background, icons and
 * visibility of seven mapped views. Each setter registers its field, ORs one bit into mDirtyFlags
 * and requests a rebind. onFieldChange sets the same bits when a registered field reports a
 * change. executeBindings takes and clears those bits under the lock and reads only the fields
 * they mark. It also derives extra branch bits from the values it reads, then writes only the
 * views those bits guard. Clicks on the tag container pass through mCallback3 to whatever listener
 * is current at click time.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements OnClickListener.Listener so that the single callback built in the constructor can
 * route clicks back into _internalCallbackOnClick.
 */
public class ItemAugFilterTagBindingImpl extends ItemAugFilterTagBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings gets no include table
        // and no id table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Built once with source id 1 and attached to mboundView1 on a full rebind; it calls back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback3;

    public ItemAugFilterTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots, indices 0 to 6, which the private constructor casts to the
        // bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAugFilterTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can register, local ids 0 to 3.
        // Slots 6, 3 and 2 become arrowSdv, onlySdv and tagTv in the base class.
        super(bindingComponent, root, 4
            , (SimpleDraweeView) bindings[6]
            , (SimpleDraweeView) bindings[3]
            , (TextView) bindings[2]
            );
        this.arrowSdv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.onlySdv.setTag(null);
        this.tagTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // This must come after every view field is assigned, because the rebind it requests writes
        // to all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the bits rather than ORing them. 0x20 is the full-rebind bit,
                // and every view-update mask in executeBindings (0x20, 0x21, 0x24, 0x25, 0x26 and
                // 0x2d) includes it, so the next pass refreshes every view and re-attaches the
                // click callback.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x10 from setClickListener, even though
            // that bit updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps variable ids to setters whose names differ: itemSelected goes to setIsChecked,
        // childMsg to setTagText and showChildPop to setIsOnly. An id this layout does not use
        // returns false. An argument of the wrong type fails in the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.itemSelected == variableId) {
            setIsChecked((ObservableField<Boolean>) variable);
        }
        else if (BR.childMsg == variableId) {
            setTagText((ObservableField<String>) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.tagValue == variableId) {
            setTagValue((ObservableField<NewMarketingTagModel.NewMarketingTagValue>) variable);
        }
        else if (BR.showChildPop == variableId) {
            setIsOnly((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot each setter passed to updateRegistration: 0 selection, 1 child
        // message, 2 tag value, 3 child popup. Returning true asks ViewDataBinding to rebind. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onItemSelectedChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChildMsgChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onTagValueChanged((ObservableField<NewMarketingTagModel.NewMarketingTagValue>) object, fieldId);
            case 3 :
                return onShowChildPopChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * The four handlers differ only in the bit they set (0x1, 0x2, 0x4 or 0x8), matching the
     * setters. Only a whole-object change reported as BR._all marks the bit; any other property id
     * is ignored.
     */
    private boolean onItemSelectedChanged(ObservableField<Boolean> IsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChildMsgChanged(ObservableField<String> TagText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTagValueChanged(ObservableField<NewMarketingTagModel.NewMarketingTagValue> TagValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowChildPopChanged(ObservableField<Boolean> IsOnly, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setIsChecked(@Nullable ObservableField<Boolean> IsChecked) {
        // Moves the slot-0 observation from the previous field to the new one, so later set()
        // calls on it reach onItemSelectedChanged. Passing null only drops the observation.
        updateRegistration(0, IsChecked);
        this.isChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding object itself. requestRebind
        // schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.itemSelected);
        super.requestRebind();
    }
    @Override
    public void setTagText(@Nullable ObservableField<String> TagText) {
        updateRegistration(1, TagText);
        this.tagText = TagText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.childMsg);
        super.requestRebind();
    }
    @Override
    public void setTagValue(@Nullable ObservableField<NewMarketingTagModel.NewMarketingTagValue> TagValue) {
        updateRegistration(2, TagValue);
        this.tagValue = TagValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tagValue);
        super.requestRebind();
    }
    @Override
    public void setIsOnly(@Nullable ObservableField<Boolean> IsOnly) {
        updateRegistration(3, IsOnly);
        this.isOnly = IsOnly;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showChildPop);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // This field is never registered for observation, and bit 0x10 guards no view write,
        // because the click callback reads clickListener each time a click happens.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so a setter that runs during
            // this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied once into a local, so a setter that runs mid-pass cannot mix old
        // and new fields into one bind.
        ObservableField<Boolean> itemSelectedField = this.isChecked;
        ObservableField<String> childMsgField = this.tagText;
        ObservableField<NewMarketingTagModel.NewMarketingTagValue> tagValueField = this.tagValue;
        ObservableField<Boolean> showChildPopField = this.isOnly;
        // read itemSelected.get()
        Boolean itemSelectedGet;
        boolean isItemSelected;
        int childMsgTextColor;
        int tagTvTextColor;
        Drawable tagBackground;

        // The 0x25 mask covers selection, tag value or a full rebind. Selection-driven colors,
        // background and icon choice are derived in this block.
        if ((dirtyFlags & 0x25L) != 0) {
            if (itemSelectedField != null) {
                itemSelectedGet = itemSelectedField.get();
            }
            else {
                itemSelectedGet = null;
            }
            // safeUnbox turns a null field or a null value into false, so an unset selection
            // renders as unselected.
            isItemSelected = ViewDataBinding.safeUnbox(itemSelectedGet);
            if ((dirtyFlags & 0x400000L) != 0) {
                if (isItemSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Each pair of bits (0x4000/0x8000, 0x10000/0x20000, 0x10000000/0x20000000) records
            // which side of a selected ? a : b expression was taken. Below, 0x400000000 and
            // 0x800000000 pick unSelectedIcon or selectedIcon.
            if ((dirtyFlags & 0x21L) != 0) {
                if (isItemSelected) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (isItemSelected) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            // Example: selection true gives rgb_009b3f for both texts and
            // shape_navigation_select_corners on mboundView1. False or null gives
            // common_black_light1 and shape_navigation_corners.
            if ((dirtyFlags & 0x21L) != 0) {
                // read isItemSelected ? @color/rgb_009b3f : @color/common_black_light1
                childMsgTextColor = getColorFromResource(mboundView5, isItemSelected ? R.color.rgb_009b3f : R.color.common_black_light1);
                tagTvTextColor = getColorFromResource(tagTv, isItemSelected ? R.color.rgb_009b3f : R.color.common_black_light1);
                // read isItemSelected ? @drawable/shape_navigation_select_corners : @drawable/shape_navigation_corners
                tagBackground = AppCompatResources.getDrawable(mboundView1.getContext(), isItemSelected ? R.drawable.shape_navigation_select_corners : R.drawable.shape_navigation_corners);
            }
            else {
                // These zero and null values are never written, because the view writes use the
                // same 0x21 test.
                childMsgTextColor = 0;
                tagTvTextColor = 0;
                tagBackground = null;
            }
        }
        else {
            childMsgTextColor = 0;
            tagTvTextColor = 0;
            itemSelectedGet = null;
            tagBackground = null;
            isItemSelected = false;
        }

        // read childMsg
        String childMsgText;
        // read childMsg != null
        boolean childMsgNotNull;
        // When the message is non-null, bit 0x200000 allows the emptiness check further down. A
        // null message skips that check and counts as empty.
        if ((dirtyFlags & 0x26L) != 0) {
            if (childMsgField != null) {
                childMsgText = childMsgField.get();
            }
            else {
                childMsgText = null;
            }
            childMsgNotNull = childMsgText != null;
            if ((dirtyFlags & 0x26L) != 0) {
                if (childMsgNotNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        else {
            childMsgText = null;
            childMsgNotNull = false;
        }

        // read tagValue
        NewMarketingTagModel.NewMarketingTagValue tagValue;
        boolean tagValueNotNull;
        boolean tagValueIsNull;
        // read tagValue.mName
        String tagValueMName;
        // Bits 0x800 and 0x40000 both mean a tag value is present and gate the read of
        // unSelectedIcon; 0x400 and 0x80000 mean it is absent. mName is read here for tagTv and as
        // the fallback text for mboundView5.
        if ((dirtyFlags & 0x24L) != 0) {
            if (tagValueField != null) {
                tagValue = tagValueField.get();
            }
            else {
                tagValue = null;
            }
            tagValueNotNull = tagValue != null;
            tagValueIsNull = tagValue == null;
            if ((dirtyFlags & 0x24L) != 0) {
                if (tagValueNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (tagValueIsNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if (tagValue != null) {
                tagValueMName = tagValue.mName;
            }
            else {
                tagValueMName = null;
            }
        }
        else {
            tagValueMName = null;
            tagValue = null;
            tagValueNotNull = false;
            tagValueIsNull = false;
        }

        // read showChildPop.get()
        boolean isShowChildPop;
        // 0x2d adds the popup bit 0x8. A closed popup sets 0x400000, which later re-reads
        // selection to choose the closed-state arrow.
        if ((dirtyFlags & 0x2dL) != 0) {
            isShowChildPop = ViewDataBinding.safeUnbox(showChildPopField != null ? showChildPopField.get() : null);
            if ((dirtyFlags & 0x2dL) != 0) {
                if (isShowChildPop) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        else {
            isShowChildPop = false;
        }

        // read !TextUtils.isEmpty(childMsg)
        boolean childMsgNotEmpty;
        if ((dirtyFlags & 0x200000L) != 0) {
            childMsgNotEmpty = !TextUtils.isEmpty(childMsgText);
        }
        else {
            childMsgNotEmpty = false;
        }

        // Selection is read again here because a popup-only change (bit 0x8) skips the 0x25 block.
        // Bit 0x200 then picks selectDownArrow and bit 0x100 picks normalArrow.
        if ((dirtyFlags & 0x400000L) != 0) {
            isItemSelected = ViewDataBinding.safeUnbox(itemSelectedField != null ? itemSelectedField.get() : itemSelectedGet);
            if ((dirtyFlags & 0x400000L) != 0) {
                if (isItemSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (isItemSelected) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (isItemSelected) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
        }

        // read TextUtils.isEmpty(tagValue.unSelectedIcon)
        boolean unSelectedIconEmpty;
        // arrow icon shown on arrowSdv
        String arrowIcon;
        // icon shown on onlySdv
        String tagIcon;
        // The tag value is fetched again because the 0x24 block may have been skipped, for example
        // when only the popup bit is dirty.
        if ((dirtyFlags & 0x840800L) != 0) {
            if (tagValueField != null) {
                tagValue = tagValueField.get();
            }
            // This runs only when a tag value is present, and yields its unselected icon and
            // whether that icon is empty.
            if ((dirtyFlags & 0x40800L) != 0) {
                if (tagValue != null) {
                    tagIcon = tagValue.unSelectedIcon;
                }
                else {
                    tagIcon = null;
                }
                unSelectedIconEmpty = TextUtils.isEmpty(tagIcon);
            }
            else {
                tagIcon = null;
                unSelectedIconEmpty = false;
            }
            // read tagValue.selectUpArrow
            arrowIcon = (dirtyFlags & 0x800000L) != 0 && tagValue != null ? tagValue.selectUpArrow : null;
        }
        else {
            tagIcon = null;
            arrowIcon = null;
            unSelectedIconEmpty = false;
        }

        // tag exists and has no unselected icon
        boolean tagWithoutIcon;
        int onlySdvVisibility;
        // Example: a tag with an empty unSelectedIcon sets tagWithoutIcon and hides onlySdv. A
        // missing tag forces unSelectedIconEmpty to true, so onlySdv is GONE as well. A tag with
        // an icon shows onlySdv.
        if ((dirtyFlags & 0x24L) != 0) {
            if (tagValueNotNull) {
                tagWithoutIcon = unSelectedIconEmpty;
            }
            else {
                tagWithoutIcon = false;
            }
            if (tagValueIsNull) {
                unSelectedIconEmpty = true;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (tagWithoutIcon) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (unSelectedIconEmpty) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            onlySdvVisibility = unSelectedIconEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            onlySdvVisibility = 0;
            tagWithoutIcon = false;
        }

        // A null message cannot be non-empty. Bit 0x100000000, meaning an empty message, makes the
        // next block read mName so the text can fall back to it.
        if ((dirtyFlags & 0x26L) != 0) {
            if (!childMsgNotNull) {
                childMsgNotEmpty = false;
            }
            if ((dirtyFlags & 0x26L) != 0) {
                if (childMsgNotEmpty) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        else {
            childMsgNotEmpty = false;
        }

        // arrow icon when the child popup is not shown
        String closedArrow;
        // read tagValue.selectedIcon
        String tagValueSelectedIcon;
        // read TextUtils.isEmpty(tagValue.normalArrow)
        boolean normalArrowEmpty;
        // read tagValue.normalArrow
        String tagValueNormalArrow;
        // read !TextUtils.isEmpty(tagValue.mName)
        boolean tagNameNotEmpty;
        // One mask covers every branch bit that needs a tag-value property. 0x100 and 0x200 need
        // the closed-popup arrows, 0x2000000 and 0x8000000 the icon-less tag, 0x100000000 the
        // empty-message fallback, and 0x400000000 and 0x800000000 the icon choice.
        if ((dirtyFlags & 0xd0a000300L) != 0) {
            if (tagValueField != null) {
                tagValue = tagValueField.get();
            }
            if ((dirtyFlags & 0x400000000L) != 0 && tagValue != null) {
                tagIcon = tagValue.unSelectedIcon;
            }
            if ((dirtyFlags & 0x102000000L) != 0) {
                if (tagValue != null) {
                    tagValueMName = tagValue.mName;
                }
                if ((dirtyFlags & 0x2000000L) != 0) {
                    tagNameNotEmpty = !TextUtils.isEmpty(tagValueMName);
                }
                else {
                    tagNameNotEmpty = false;
                }
            }
            else {
                tagNameNotEmpty = false;
            }
            // read tagValue.selectDownArrow
            closedArrow = (dirtyFlags & 0x200L) != 0 && tagValue != null ? tagValue.selectDownArrow : null;
            if ((dirtyFlags & 0x800000000L) != 0 && tagValue != null) {
                tagValueSelectedIcon = tagValue.selectedIcon;
            }
            else {
                tagValueSelectedIcon = null;
            }
            // normalArrow is needed either for the closed, unselected arrow (0x100) or to decide
            // tagTv visibility for an icon-less tag (0x8000000).
            if ((dirtyFlags & 0x8000100L) != 0) {
                if (tagValue != null) {
                    tagValueNormalArrow = tagValue.normalArrow;
                }
                else {
                    tagValueNormalArrow = null;
                }
                if ((dirtyFlags & 0x8000000L) != 0) {
                    normalArrowEmpty = TextUtils.isEmpty(tagValueNormalArrow);
                }
                else {
                    normalArrowEmpty = false;
                }
            }
            else {
                normalArrowEmpty = false;
                tagValueNormalArrow = null;
            }
        }
        else {
            tagValueNormalArrow = null;
            closedArrow = null;
            tagNameNotEmpty = false;
            tagValueSelectedIcon = null;
            normalArrowEmpty = false;
        }

        // read isItemSelected ? tagValue.selectDownArrow : tagValue.normalArrow
        if ((dirtyFlags & 0x400000L) != 0) {
            // With the popup closed, the arrow is selectDownArrow when the item is selected and
            // normalArrow otherwise.
            if (!isItemSelected) {
                closedArrow = tagValueNormalArrow;
            }
        }
        else {
            closedArrow = null;
        }

        int tagTvVisibility;
        // tagTv and the mboundView4 row apply only to an icon-less tag. For any other tag both
        // flags are cleared here, so both views end up GONE.
        if ((dirtyFlags & 0x24L) != 0) {
            if (!tagWithoutIcon) {
                tagNameNotEmpty = false;
            }
            if (!tagWithoutIcon) {
                normalArrowEmpty = false;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (tagNameNotEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (normalArrowEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Example: an icon-less tag with an empty normalArrow shows tagTv. With a non-empty
            // normalArrow and a non-empty mName, tagTv is hidden and mboundView4 is shown instead.
            tagTvVisibility = normalArrowEmpty ? View.VISIBLE : View.GONE;
        }
        else {
            tagTvVisibility = 0;
            tagNameNotEmpty = false;
        }

        // read childMsgNotEmpty ? childMsg : tagValue.mName
        if ((dirtyFlags & 0x26L) != 0) {
            // Example: when childMsg is null or empty and mName is set, mboundView5 shows mName. A
            // non-empty childMsg is shown as it is.
            if (!childMsgNotEmpty) {
                childMsgText = tagValueMName;
            }
        }
        else {
            childMsgText = null;
        }
        // read isItemSelected ? tagValue.selectedIcon : tagValue.unSelectedIcon
        if ((dirtyFlags & 0x25L) != 0) {
            // When the item is not selected, tagIcon keeps the unSelectedIcon read earlier.
            if (isItemSelected) {
                tagIcon = tagValueSelectedIcon;
            }
        }
        else {
            tagIcon = null;
        }
        // read isShowChildPop ? tagValue.selectUpArrow : closedArrow
        if ((dirtyFlags & 0x2dL) != 0) {
            // With the popup shown, arrowIcon keeps selectUpArrow. With it closed, arrowIcon takes
            // the selection-based arrow.
            if (!isShowChildPop) {
                arrowIcon = closedArrow;
            }
        }
        else {
            arrowIcon = null;
        }

        // read !TextUtils.isEmpty(tagValue.normalArrow)
        boolean normalArrowNotEmpty;
        // This is reached only for an icon-less tag with a non-empty name, and decides whether the
        // mboundView4 row is shown.
        if ((dirtyFlags & 0x2000L) != 0) {
            normalArrowNotEmpty = !TextUtils.isEmpty(tagValue != null ? tagValue.normalArrow : tagValueNormalArrow);
        }
        else {
            normalArrowNotEmpty = false;
        }

        int arrowLayoutVisibility;
        if ((dirtyFlags & 0x24L) != 0) {
            if (!tagNameNotEmpty) {
                normalArrowNotEmpty = false;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (normalArrowNotEmpty) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            arrowLayoutVisibility = normalArrowNotEmpty ? View.VISIBLE : View.GONE;
        }
        else {
            arrowLayoutVisibility = 0;
        }

        // Each write below is guarded by the mask of the inputs it depends on, so a change to one
        // field touches only its own views.
        if ((dirtyFlags & 0x2dL) != 0) {
            DraweeViewBindingAdapter.loadImage(this.arrowSdv, arrowIcon, 0, null, null);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, tagBackground);
            this.mboundView5.setTextColor(childMsgTextColor);
            this.tagTv.setTextColor(tagTvTextColor);
        }
        // The callback is attached only on a full rebind because it never changes. The listener it
        // forwards to is read at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView4.setVisibility(arrowLayoutVisibility);
            this.onlySdv.setVisibility(onlySdvVisibility);
            TextViewBindingAdapter.setText(this.tagTv, tagValueMName);
            this.tagTv.setVisibility(tagTvVisibility);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, childMsgText);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // onlySdv gets the selected or the unselected icon, but its visibility was set above
            // from unSelectedIcon alone.
            DraweeViewBindingAdapter.loadImage(this.onlySdv, tagIcon, 0, "img@buy_car_list", null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // mClickListener != null
        boolean mClickListenerJavaLangObjectNull = false;
        // mClickListener
        View.OnClickListener mClickListener = this.clickListener;

        // sourceId is ignored because mCallback3 is the only callback. The listener is read into a
        // local once, and a null listener makes the click do nothing.
        mClickListenerJavaLangObjectNull = (mClickListener) != (null);
        if (mClickListenerJavaLangObjectNull) {
            mClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
