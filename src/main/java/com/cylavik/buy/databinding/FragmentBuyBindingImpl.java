/*
 * Concrete binding for the buy page. It maps twenty view slots into fields. On each rebind it
 * shows or hides the floating ad image depending on whether the header text is empty, and loads
 * that text into the image. Setters only set bits in mDirtyFlags and request a rebind;
 * executeBindings snapshots the bits and touches only the views whose inputs changed. Clicks on
 * the ad image and the loading image go to one shared listener, and the five included bindings are
 * invalidated, checked and executed together with this parent in a fixed order.
 */
package com.cylavik.buy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.haoche_c.databinding.HolidayBannerLayoutBinding;
import com.oblalor.android.view.FixListView;
import com.oblalor.android.view.FixSmartRefreshLayout;
import com.oblalor.android.view.FloatingView;
import com.oblalor.android.view.imHook.ImHookView;
import com.cylavik.buy.BR;
import com.cylavik.buy.generated.callback.OnClickListener;

public class FragmentBuyBindingImpl extends FragmentBuyBinding implements com.cylavik.buy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: slot 4 (errorContainer) includes error_layout into slot 9; slot 0 (root)
        // includes the event browse pop into slot 10; slot 1 (contentLayout) includes the search
        // title bar, holiday banner and filter bar into slots 6, 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(4, 
            new String[] {"error_layout"},
            new int[] {9},
            new int[] {R.layout.error_layout});
        sIncludes.setIncludes(0, 
            new String[] {"layout_list_event_browse_pop"},
            new int[] {10},
            new int[] {com.cylavik.buy.R.layout.layout_list_event_browse_pop});
        sIncludes.setIncludes(1, 
            new String[] {"buycar_page_search_title_bar_layout", "holiday_banner_layout", "layout_filter_bar"},
            new int[] {6, 7, 8},
            new int[] {com.cylavik.buy.R.layout.buycar_page_search_title_bar_layout, R.layout.holiday_banner_layout, com.cylavik.buy.R.layout.layout_filter_bar});
        // Views that carry no binding tag are found by id and placed in slots 5 and 11 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cylavik.buy.R.id.loading_layout, 5);
        sViewsWithIds.put(com.cylavik.buy.R.id.top_line, 11);
        sViewsWithIds.put(com.cylavik.buy.R.id.fix_top_rl, 12);
        sViewsWithIds.put(com.cylavik.buy.R.id.bl_refresh, 13);
        sViewsWithIds.put(com.cylavik.buy.R.id.lv_main, 14);
        sViewsWithIds.put(com.cylavik.buy.R.id.float_ad_view, 15);
        sViewsWithIds.put(com.cylavik.buy.R.id.imHookView, 16);
        sViewsWithIds.put(com.cylavik.buy.R.id.back_to_browser_btn, 17);
        sViewsWithIds.put(com.cylavik.buy.R.id.tv_car_count, 18);
        sViewsWithIds.put(com.cylavik.buy.R.id.background_view, 19);
    }
    // views
    @NonNull
    private final RelativeLayout errorContainer;
    // listeners
    @Nullable
    private final View.OnClickListener mFloatAdClickListener;
    @Nullable
    private final View.OnClickListener mLoadingImageClickListener;
    /**
     * Dirty bits: 0x1 error layout, 0x2 holiday banner, 0x4 event browse pop, 0x8 search title
     * bar, 0x10 filter bar, 0x20 click listener, 0x40 header text, 0x80 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FragmentBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 matches the five child bindings handled in onFieldChange. Fields follow slot
        // positions, not view ids: slot 12 (fix_top_rl) becomes loadingLayout, slot 5
        // (loading_layout) goes to loadingViewContainer, slot 11 (top_line) becomes backgroundView
        // and slot 17 (back_to_browser_btn) becomes topText.
        super(bindingComponent, root, 5
            , (ImageView) bindings[3]
            , (TextView) bindings[17]
            , (View) bindings[19]
            , (FixSmartRefreshLayout) bindings[13]
            , (SimpleDraweeView) bindings[2]
            , (ErrorLayoutBinding) bindings[9]
            , (RelativeLayout) bindings[12]
            , (FloatingView) bindings[15]
            , (HolidayBannerLayoutBinding) bindings[7]
            , (ImHookView) bindings[16]
            , (LayoutListEventBrowsePopBinding) bindings[10]
            , (LinearLayout) bindings[1]
            , (LayoutFilterBarBinding) bindings[8]
            , (View) bindings[5]
            , (FixListView) bindings[14]
            , (RelativeLayout) bindings[0]
            , (BuycarPageSearchTitleBarLayoutBinding) bindings[6]
            , (View) bindings[11]
            , (TextView) bindings[18]
            );
        this.loadingImage.setTag(null);
        this.floatAdImage.setTag(null);
        this.contentLayout.setTag(null);
        // The slot-4 layout that hosts the included error layout; only this subclass keeps it.
        this.errorContainer = (RelativeLayout) bindings[4];
        this.errorContainer.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mFloatAdClickListener = new OnClickListener(this, 1);
        mLoadingImageClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone makes both the listener block and the header block run, since 0xc0
                // includes it.
                mDirtyFlags = 0x80L;
        }
        // Children are invalidated in the same order in which executeBindings later executes them.
        searchTitleBar.invalidateAll();
        holidayBanner.invalidateAll();
        filterBar.invalidateAll();
        errorLayout.invalidateAll();
        eventBrowsePop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding or any of the five children still has unapplied
        // changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchTitleBar.hasPendingBindings()) {
            return true;
        }
        if (holidayBanner.hasPendingBindings()) {
            return true;
        }
        if (filterBar.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (eventBrowsePop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setHeaderText(@Nullable String HeaderText) {
        this.mHeaderText = HeaderText;
        synchronized(this) {
            // 0x40 makes the header block run on the next pass; null or empty text then hides the
            // ad image.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.headerText);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x20 matches no mask in executeBindings; the listener is read when a click
            // arrives, so nothing has to be rebound for it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 4 are the five child bindings. Each handler sets its bit only for BR._all and
        // returns whether it did, which decides whether a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeHolidayBanner((HolidayBannerLayoutBinding) object, fieldId);
            case 2 :
                return onChangeEventBrowsePop((LayoutListEventBrowsePopBinding) object, fieldId);
            case 3 :
                return onChangeSearchTitleBar((BuycarPageSearchTitleBarLayoutBinding) object, fieldId);
            case 4 :
                return onChangeFilterBar((LayoutFilterBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(ErrorLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolidayBanner(HolidayBannerLayoutBinding HolidayBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventBrowsePop(LayoutListEventBrowsePopBinding EventBrowsePop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchTitleBar(BuycarPageSearchTitleBarLayoutBinding SearchTitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterBar(LayoutFilterBarBinding FilterBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean headerTextEmpty = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps changes made during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        String headerText = mHeaderText;
        int headerTextEmptyViewVISIBLEViewGONE = 0;

        // Example: setHeaderText(null) sets 0x40; TextUtils.isEmpty(null) is true, so floatAdImage
        // becomes GONE. A non-empty string makes it VISIBLE.
        if ((dirtyFlags & 0xc0L) != 0) {


            // read TextUtils.isEmpty(headerText)
            headerTextEmpty = TextUtils.isEmpty(headerText);
            if((dirtyFlags & 0xc0L) != 0) {
                if(headerTextEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read TextUtils.isEmpty(headerText) ? View.GONE : View.VISIBLE
            headerTextEmptyViewVISIBLEViewGONE = ((headerTextEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Listeners are attached only on full invalidation; a later setClickListener call changes
        // where clicks go without reattaching anything.
        if ((dirtyFlags & 0x80L) != 0) {

            this.loadingImage.setOnClickListener(mLoadingImageClickListener);
            this.floatAdImage.setOnClickListener(mFloatAdClickListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.floatAdImage.setVisibility(headerTextEmptyViewVISIBLEViewGONE);
            // The image load runs on every header change, including an empty one, after visibility
            // has been set.
            DraweeViewBindingAdapter.loadImage(this.floatAdImage, headerText, 2, null, null);
        }
        // Children are bound after this layout's own views, in this fixed order.
        executeBindingsOn(searchTitleBar);
        executeBindingsOn(holidayBanner);
        executeBindingsOn(filterBar);
        executeBindingsOn(errorLayout);
        executeBindingsOn(eventBrowsePop);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.headerText == variableId) {
            setHeaderText((String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
