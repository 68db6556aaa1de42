/*
 * Binds a bottom tab indicator. A header object supplies an icon URL and two texts, and a Boolean
 * selection state picks the text colors and whether the divider shows. Each setter stores its
 * value, ORs a bit into mDirtyFlags under the instance lock and calls requestRebind;
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bit 0x1 marks the tab header, 0x4 the selection and 0x10 a full invalidation, so the
 * masks 0x11 and 0x14 each mean "this input changed or everything must be redrawn". The click
 * listener and empty flag are only stored and never read while binding.
 */
package com.cylavik.home.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.HomeDTabModule;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class LayoutHomeBottomIndicatorBindingImpl extends LayoutHomeBottomIndicatorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view id ll_tab_title is mapped to slot 5 of the bindings array, which the
        // constructor passes to the base class as its first view; it is the only id-based entry
        // here.
        sViewsWithIds.put(R.id.ll_tab_title, 5);
    }
    // views
    private final RelativeLayout mboundView0;
    private final SimpleDraweeView mboundView2;

    public LayoutHomeBottomIndicatorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots (0 to 5) are mapped, and the private constructor reads them by index, so the
        // array size and each cast have to match the layout's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutHomeBottomIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no observable fields, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once it has been mapped, and setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleTv.setTag(null);
        this.subtitleTv.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation, so the first pass binds every view even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-pass bit. It satisfies both masks tested in executeBindings
                // (0x11 and 0x14), so one pass refreshes the header views and the selection
                // styling together.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use, so a bit set from another
            // thread is seen; any nonzero value means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a variable to the matching setter by its id and returns false for ids this layout does
     * not declare. The value is cast without a check, so a wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.tabHeader == variableId) {
            setTabHeader((HomeDTabModule.TabHeader) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.emptyFlag == variableId) {
            setEmptyFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks the header inputs dirty with bit 0x1. notifyPropertyChanged informs observers of this
     * binding, and requestRebind schedules executeBindings.
     */
    @Override
    public void setTabHeader(HomeDTabModule.TabHeader TabHeader) {
        this.mTabHeader = TabHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tabHeader);
        super.requestRebind();
    }
    /**
     * Only stores the listener: no dirty bit is set and executeBindings never reads it, so
     * changing it touches no view.
     */
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    @Override
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    /**
     * Stored only, like the click listener; no binding step here reads it.
     */
    public void setEmptyFlag(Boolean EmptyFlag) {
        this.mEmptyFlag = EmptyFlag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setter that runs while views are
            // being updated sets its bit again and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeDTabModule.TabHeader tabHeader = mTabHeader;
        Boolean selected = mSelected;
        String tabHeaderIcon = null;
        String tabHeaderInfo = null;
        String tabHeaderTitle = null;
        int iconVisibility = 0;
        int titleTvColor = 0;
        int subtitleTvColor = 0;
        int dividerVisibility = 0;

        // Runs when the header changed or on a full pass; a null header leaves the icon, info and
        // title all null.
        if ((dirtyFlags & 0x11L) != 0) {
                if (tabHeader != null) {
                    tabHeaderIcon = tabHeader.icon;
                    tabHeaderInfo = tabHeader.info;
                    tabHeaderTitle = tabHeader.title;
                }

                // TextUtils.isEmpty is true for both null and "", so a missing header also counts
                // as having no icon.
                boolean iconEmpty = TextUtils.isEmpty(tabHeaderIcon);
            if((dirtyFlags & 0x11L) != 0) {
                if(iconEmpty) {
                        // These higher bits change only the local copy, and no later block tests
                        // them, so they do not change which views update.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // the icon is hidden when the tab has none
            iconVisibility = iconEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // safeUnbox turns a null Selected into false, so an unset selection draws the
                // unselected style.
                boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x14L) != 0) {
                if(selectedValue) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }

                // For example, selected true gives color_22ac38 for both texts and a VISIBLE
                // divider. False or null gives common_black and an INVISIBLE divider, which still
                // keeps its space in the layout, unlike GONE.
                titleTvColor = getColorFromResource(titleTv, selectedValue ? R.color.color_22ac38 : R.color.common_black);
                subtitleTvColor = getColorFromResource(subtitleTv, selectedValue ? R.color.color_22ac38 : R.color.common_black);
                dividerVisibility = selectedValue ? View.VISIBLE : View.INVISIBLE;
        }
        // Views are written only after all values are computed. With bit 0x4 alone set, this block
        // is skipped and the header texts and image keep their last values.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView2.setVisibility(iconVisibility);
            // The image is loaded even when the URL is empty and the view is GONE. titleTv shows
            // the header's info text and subtitleTv shows its title.
            DraweeViewBindingAdapter.loadImage(this.mboundView2, tabHeaderIcon, 2, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.titleTv, tabHeaderInfo);
            TextViewBindingAdapter.setText(this.subtitleTv, tabHeaderTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleTv.setTextColor(titleTvColor);
            this.subtitleTv.setTextColor(subtitleTvColor);
            this.divider.setVisibility(dividerVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
