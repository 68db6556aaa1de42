/*
 * Binds one filter tag item, made of a LinearLayout root, a TextView for the tag's name and a
 * SimpleDraweeView icon, to an observable selected flag, an observable tag value and a click
 * listener. Each setter sets its own bit in mDirtyFlags and requests a rebind. The two observables
 * are registered in local slots 0 and 1, so their later changes set the same bits through
 * onFieldChange. executeBindings takes the flags, adds bits for the branches it chooses, and
 * updates only the views whose inputs changed. Clicks go through one callback that reads the
 * current listener at click time.
 */
package com.cylavik.buy.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.options.NewMarketingTagModel;
import com.cylavik.buy.BR;
import com.cylavik.buy.R;
import com.cylavik.buy.generated.callback.OnClickListener;

public class ItemAugFilterTagBindingImpl extends ItemAugFilterTagBinding implements com.cylavik.buy.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no include tags and no id-only views, mapBindings finds all three views from their
        // binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Slot 0, the clickable root, whose background follows the selected state.
     */
    private final LinearLayout mboundView0;
    /**
     * Slot 2, the icon view, whose visibility and image follow the tag value and the selection.
     */
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;
    /**
     * Created once with id 1 and attached to the root; it forwards clicks to
     * _internalCallbackOnClick, which reads mClickListener on every click.
     */
    private final View.OnClickListener mCallback1;

    public ItemAugFilterTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAugFilterTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, one for the selected observable and one for the tag value
        // observable.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first executeBindings, which runs with bit 0x8 set,
        // has a callback to attach to the root.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit; the masks 0x9, 0xa and 0xb in executeBindings
                // all include it, so it counts as every input having changed.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Routes BR.j to the selected flag, BR.c to the tag value and BR.u to the click listener;
        // any other id returns false.
        boolean variableSet = true;
        if (BR.j == variableId) {
            setSelected((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (BR.c == variableId) {
            setTagValue((androidx.databinding.ObservableField<com.oblalor.android.network.model.options.NewMarketingTagModel.NewMarketingTagValue>) variable);
        }
        else if (BR.u == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(androidx.databinding.ObservableField<java.lang.Boolean> Selected) {
        // Moves the observer registration for slot 0 to the new field, so changes in the old field
        // stop dirtying this binding and changes in the new one start to.
        updateRegistration(0, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, which is separate from the rebind request
        // that follows.
        notifyPropertyChanged(BR.j);
        super.requestRebind();
    }
    @Override
    public void setTagValue(androidx.databinding.ObservableField<com.oblalor.android.network.model.options.NewMarketingTagModel.NewMarketingTagValue> TagValue) {
        updateRegistration(1, TagValue);
        this.mTagValue = TagValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.c);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // The listener is not observable, so it needs no registration; bit 0x4 is set, but
        // executeBindings applies no view change for that bit alone, because clicks read the field
        // directly.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.u);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTagValue((androidx.databinding.ObservableField<com.oblalor.android.network.model.options.NewMarketingTagModel.NewMarketingTagValue>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(androidx.databinding.ObservableField<java.lang.Boolean> Selected, int fieldId) {
        // Only a change reported with field id BR.a sets the selected bit 0x1; any other id
        // returns false and schedules nothing.
        if (fieldId == BR.a) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagValue(androidx.databinding.ObservableField<com.oblalor.android.network.model.options.NewMarketingTagModel.NewMarketingTagValue> TagValue, int fieldId) {
        // The same rule holds for the tag value, which sets bit 0x2.
        if (fieldId == BR.a) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock; the bits added below exist only in the
        // local copy and are never written back.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> mSelectedGet = this.mSelected;
        ObservableField<NewMarketingTagModel.NewMarketingTagValue> mTagValueGet = this.mTagValue;
        android.view.View.OnClickListener mClickListener = this.mClickListener;
        boolean selectedGetBoolean;
        int tagTextColor;
        Drawable backgroundDrawable;
        // Mask 0xb covers the selected bit, the tag-value bit and the full-refresh bit; the
        // selection is read whenever any of them is set, because the image choice below depends on
        // it even when only the tag value changed.
        if ((dirtyFlags & 0xbL) != 0) {
            // safeUnbox turns a missing field or a null value into false, so no selection reads as
            // unselected.
            selectedGetBoolean = ViewDataBinding.safeUnbox(mSelectedGet != null ? mSelectedGet.get() : null);
            if ((dirtyFlags & 0x9L) != 0) {
                if (selectedGetBoolean) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                }
            }
            // 0x10000 marks the unselected branch and 0x20000 the selected one; both are part of
            // mask 0x31020 below, so the tag value is read again whenever the selection was
            // evaluated.
            if ((dirtyFlags & 0xbL) != 0) {
                if (selectedGetBoolean) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // Example: selected true gives common_green_light2 text on
                // shape_navigation_select_corners, and false gives common_black_light1 text on
                // shape_navigation_corners.
                tagTextColor = getColorFromResource(tagText, selectedGetBoolean ? R.color.common_green_light2 : R.color.common_black_light1);
                backgroundDrawable = getDrawableFromResource(mboundView0, selectedGetBoolean ? R.drawable.shape_navigation_select_corners : R.drawable.shape_navigation_corners);
            }
            else {
                // Values for a change to the tag value only; they are never applied, because the
                // background and color are set only under mask 0x9.
                tagTextColor = 0;
                backgroundDrawable = null;
            }
        }
        else {
            selectedGetBoolean = false;
            tagTextColor = 0;
            backgroundDrawable = null;
        }
        // Mask 0xa covers the tag-value bit and the full-refresh bit, so the name and the
        // visibilities are recomputed only in those cases.
        long tagValueFlags = dirtyFlags & 0xaL;
        NewMarketingTagModel.NewMarketingTagValue tagValue;
        boolean tagValueNotNull;
        boolean tagValueNull;
        String tagValueMName;
        if (tagValueFlags != 0) {
            tagValue = mTagValueGet != null ? mTagValueGet.get() : null;
            tagValueNotNull = tagValue != null;
            tagValueNull = tagValue == null;
            if (tagValueFlags != 0) {
                // 0x20 marks a present tag and 0x10 a missing one; 0x20 and 0x1000 below feed mask
                // 0x31020, so the icon strings are read only for a present tag or an evaluated
                // selection.
                dirtyFlags |= tagValueNotNull ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= tagValueNull ? 0x2000L : 0x1000L;
            }
            tagValueMName = tagValue != null ? tagValue.mName : null;
        }
        else {
            tagValue = null;
            tagValueMName = null;
            tagValueNotNull = false;
            tagValueNull = false;
        }
        String unSelectedIcon;
        String selectedIcon;
        boolean unSelectedIconEmpty;
        // 0x31020 joins the two selection branch bits, 0x10000 and 0x20000, with the present-tag
        // bits 0x1000 and 0x20.
        if ((dirtyFlags & 0x31020L) != 0) {
            if (mTagValueGet != null) {
                // Reads the field again, so a change to the selection alone still sees the tag the
                // field holds now.
                tagValue = mTagValueGet.get();
            }
            // 0x11020 means the unselected branch or a present tag: the unselected icon is needed
            // for the image when the item is unselected, and for the visibility test whenever a
            // tag exists.
            if ((dirtyFlags & 0x11020L) != 0) {
                unSelectedIcon = tagValue != null ? tagValue.unSelectedIcon : null;
                if ((dirtyFlags & 0x1020L) != 0) {
                    // TextUtils.isEmpty treats both null and the empty string as empty, so a tag
                    // without this icon counts as having none.
                    unSelectedIconEmpty = TextUtils.isEmpty(unSelectedIcon);
                }
                else {
                    unSelectedIconEmpty = false;
                }
            }
            else {
                unSelectedIcon = null;
                unSelectedIconEmpty = false;
            }
            // The selected icon is read only in the selected branch, which is the one case where
            // the image uses it.
            selectedIcon = (dirtyFlags & 0x20000L) != 0 && tagValue != null ? tagValue.selectedIcon : null;
        }
        else {
            unSelectedIcon = null;
            selectedIcon = null;
            unSelectedIconEmpty = false;
        }
        long visibilityFlags = dirtyFlags & 0xaL;
        int tagTextVisibility;
        int iconViewVisibility;
        if (visibilityFlags != 0) {
            // the name is shown only for a tag without an unselected icon; the icon is hidden for such a tag or no tag
            boolean tagTextShown;
            if (tagValueNotNull) {
                tagTextShown = unSelectedIconEmpty;
            }
            else {
                tagTextShown = false;
            }
            if (tagValueNull) {
                // With no tag the icon counts as empty, which keeps the icon view GONE; since
                // tagTextShown is also false, both views are hidden.
                unSelectedIconEmpty = true;
            }
            if (visibilityFlags != 0) {
                dirtyFlags |= tagTextShown ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= unSelectedIconEmpty ? 0x200L : 0x100L;
            }
            // Example: a tag named A with an empty unselected icon gives text VISIBLE showing A
            // and icon GONE, while a tag with a non-empty unselected icon gives text GONE and icon
            // VISIBLE.
            iconViewVisibility = android.view.View.GONE;
            tagTextVisibility = tagTextShown ? android.view.View.VISIBLE : android.view.View.GONE;
            if (!unSelectedIconEmpty) {
                iconViewVisibility = android.view.View.VISIBLE;
            }
        }
        else {
            // Placeholders for when mask 0xa is clear; they are not applied, because visibility is
            // set only under that same mask.
            tagTextVisibility = 0;
            iconViewVisibility = 0;
        }
        long imageFlags = 0xbL & dirtyFlags;
        String tagValueSelectedIconTagValueUnSelectedIcon;
        if (imageFlags != 0) {
            // Example: on a selection-only change with selected false, the image is reloaded with
            // the current tag's unSelectedIcon, and with selected true it uses selectedIcon.
            tagValueSelectedIconTagValueUnSelectedIcon = selectedGetBoolean ? selectedIcon : unSelectedIcon;
        }
        else {
            tagValueSelectedIconTagValueUnSelectedIcon = null;
        }

        // The click callback is attached only on a full refresh; a later listener change needs no
        // rebinding, because the callback reads the field at click time.
        if ((dirtyFlags & 0x8L) != 0) {
                this.mboundView0.setOnClickListener(mCallback1);
        }
        // The background and text color change only when the selection changed or on a full
        // refresh.
        if ((dirtyFlags & 0x9L) != 0) {
                ViewBindingAdapter.setBackground(this.mboundView0, backgroundDrawable);
            this.tagText.setTextColor(tagTextColor);
        }
        // The name text and both visibilities change only when the tag value changed or on a full
        // refresh.
        if ((dirtyFlags & 0xaL) != 0) {
                this.mboundView2.setVisibility(iconViewVisibility);
            TextViewBindingAdapter.setText(this.tagText, tagValueMName);
            this.tagText.setVisibility(tagTextVisibility);
        }
        if (imageFlags != 0) {
                // The image is loaded again on any change to the selection or the tag value, and
                // on a full refresh.
                DraweeViewBindingAdapter.loadImage(this.mboundView2, tagValueSelectedIconTagValueUnSelectedIcon, 0, "img@buy_car_list", (java.lang.String) null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // The id argument is not checked, because the root is the only view with a callback; a
        // null listener means the click is ignored.
        boolean mClickListenerJavaLangObjectNull = false;
        android.view.View.OnClickListener mClickListener = this.mClickListener;
        mClickListenerJavaLangObjectNull = (mClickListener) != (null);
        if (mClickListenerJavaLangObjectNull) {


            mClickListener.onClick(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
