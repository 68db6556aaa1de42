/*
 * Binds the buy-list fragment layout: the constructor resolves fifteen view and include slots from
 * the inflated tree, four of them nested bindings for the title bar, holiday banner, filter bar
 * and error layout. Two variables, a click listener and an image url, are stored by their setters,
 * which set a bit in mDirtyFlags and request a rebind. Changes in the nested bindings set their
 * own bits through onFieldChange. executeBindings later reads and clears those bits under the
 * object lock, updates the image view only for the bits that changed, and then runs each nested
 * binding. invalidateAll marks everything, so the first pass binds all of it.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.view.FixListView;
import com.oblalor.android.view.FixSmartRefreshLayout;
import com.oblalor.android.view.imHook.ImHookView;
import com.cylavik.pay.R;

public class FragmentBuyBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Slot table for included layouts: the view at index 3 hosts the error layout in slot 8, and
     * the view at index 1 hosts the title bar, banner and filter bar in slots 5, 6 and 7. The
     * constructor's casts depend on these slot numbers.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots 4 and 9 to 14 so mapBindings can place views found by id. Slots 0 to
     * 3 are tagged views, whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final FixSmartRefreshLayout refreshLayout;
    @NonNull
    public final SimpleDraweeView imageView;
    @Nullable
    public final ErrorLayoutBinding errorLayout;
    @Nullable
    public final HolidayBannerLayoutBinding holidayBannerLayout;
    @NonNull
    public final ImHookView imHookView;
    @NonNull
    public final LinearLayout linearLayout;
    @Nullable
    public final LayoutFilterBarBinding filterBarLayout;
    @Nullable
    public final View loadingLayout;
    @NonNull
    public final FixListView listView;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final BuycarPageSearchTitleBarLayoutBinding titleBarLayout;
    @NonNull
    public final View topLine;
    @NonNull
    public final TextView carCountView;
    /**
     * Bit set of pending work: 0x1 to 0x8 mark a changed nested binding, 0x10 the click listener,
     * 0x20 the image url and 0x40 a full rebind. Starting at -1 sets every bit until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private String imageUrl;
    @NonNull
    private final RelativeLayout relativeLayout;
    /**
     * Built once in the constructor and attached to the image view. It forwards to whatever
     * clickListener holds at click time, so changing the listener needs no view update.
     */
    @Nullable
    private final View.OnClickListener clickCallback;

    /**
     * Reached through clickCallback. sourceId is not checked because this binding creates only
     * that one callback, and a click with no listener set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        View.OnClickListener listener = clickListener;
        boolean listenerNotNull = (null) != (listener);
        if (listenerNotNull) {
            listener.onClick(callbackArg_0);
        }
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(3, new String[]{"error_layout"}, new int[]{8}, new int[]{R.layout.error_layout});
        includedLayouts.setIncludes(1, new String[]{"buycar_page_search_title_bar_layout", "holiday_banner_layout", "layout_filter_bar"}, new int[]{5, 6, 7}, new int[]{com.oblalor.android.haoche_c.R.layout.buycar_page_search_title_bar_layout, com.oblalor.android.haoche_c.R.layout.holiday_banner_layout, com.oblalor.android.haoche_c.R.layout.layout_filter_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.cylavik.home.R.id.loading_layout, 4);
        viewsWithIds.put(com.cylavik.home.R.id.top_line, 9);
        viewsWithIds.put(com.cylavik.home.R.id.bl_refresh, 10);
        viewsWithIds.put(com.oblalor.android.haoche_c.R.id.lv_main, 11);
        viewsWithIds.put(com.oblalor.android.haoche_c.R.id.imHookView, 12);
        viewsWithIds.put(com.cylavik.home.R.id.tv_car_count, 13);
        viewsWithIds.put(com.cylavik.home.R.id.background_view, 14);
    }

    public FragmentBuyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the count of observed local fields, matching localFieldIds 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Fills an array of 15 slots from the view tree using the two static tables. Each cast
        // below must match the view or binding placed in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds);
        this.backgroundView = (View) bindings[14];
        this.refreshLayout = (FixSmartRefreshLayout) bindings[10];
        this.imageView = (SimpleDraweeView) bindings[2];
        this.imageView.setTag(null);
        this.errorLayout = (ErrorLayoutBinding) bindings[8];
        this.setContainedBinding(this.errorLayout);
        this.holidayBannerLayout = (HolidayBannerLayoutBinding) bindings[6];
        this.setContainedBinding(this.holidayBannerLayout);
        this.imHookView = (ImHookView) bindings[12];
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.filterBarLayout = (LayoutFilterBarBinding) bindings[7];
        this.setContainedBinding(this.filterBarLayout);
        this.loadingLayout = (View) bindings[4];
        this.listView = (FixListView) bindings[11];
        this.relativeLayout = (RelativeLayout) bindings[3];
        this.relativeLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBarLayout = (BuycarPageSearchTitleBarLayoutBinding) bindings[5];
        this.setContainedBinding(this.titleBarLayout);
        this.topLine = (View) bindings[9];
        this.carCountView = (TextView) bindings[13];
        this.setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives.
        this.clickCallback = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the click callback and sets
        // the image state.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the full-rebind bit 0x40,
            // which executeBindings treats as covering both variables.
            mDirtyFlags = 0x40L;
        }
        titleBarLayout.invalidateAll();
        holidayBannerLayout.invalidateAll();
        filterBarLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first, then each nested binding, so a change pending only in a
        // child still reports true.
        synchronized (this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        if (holidayBannerLayout.hasPendingBindings()) {
            return true;
        }
        if (filterBarLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    /**
     * Stores the listener and marks bit 0x10. executeBindings has no step for that bit alone,
     * because clickCallback reads this field when a click arrives.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    /**
     * Bit 0x20 makes the next executeBindings recompute the image visibility and reload the image.
     */
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHolidayBannerLayout((HolidayBannerLayoutBinding) object, fieldId);
            case 1 :
                return onChangeFilterBarLayout((LayoutFilterBarBinding) object, fieldId);
            case 2 :
                return onChangeErrorLayout((ErrorLayoutBinding) object, fieldId);
            case 3 :
                return onChangeTitleBarLayout((BuycarPageSearchTitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1 and reports a rebind; other field ids return false. The three
     * handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeHolidayBannerLayout(HolidayBannerLayoutBinding HolidayBannerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterBarLayout(LayoutFilterBarBinding FilterBarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(ErrorLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBarLayout(BuycarPageSearchTitleBarLayoutBinding TitleBarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter that runs during binding
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        String imageUrl = this.imageUrl;

        int imageUrlImageViewVisibility = 0;
        boolean imageUrlImageViewPairedNull = true;

        // 0x60 is the image url bit or the full-rebind bit.
        boolean ifBooleanFlag_1 = (dirtyFlags & 0x60L) != 0;
        if(ifBooleanFlag_1) {
            // the image is hidden while there is no url to show
            imageUrlImageViewPairedNull = TextUtils.isEmpty(imageUrl);
            if ((dirtyFlags & 0x60L) != 0) {
                if (imageUrlImageViewPairedNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Example: a null or empty url gives 8 (View.GONE), and any other url gives 0
            // (View.VISIBLE).
            imageUrlImageViewVisibility = imageUrlImageViewPairedNull ? 8 : 0;
        }
        // The click callback is attached only on a full rebind, since the callback object never
        // changes after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            this.imageView.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.imageView.setVisibility(imageUrlImageViewVisibility);
            // The image loader is called even when the url is empty, after the view has been
            // hidden.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.bindImage(this.imageView, imageUrl, 0, (String) null, (String) null);
        }
        // Nested bindings are run only after this binding's own views are updated.
        executeBindingsOn(titleBarLayout);
        executeBindingsOn(holidayBannerLayout);
        executeBindingsOn(filterBarLayout);
        executeBindingsOn(errorLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
