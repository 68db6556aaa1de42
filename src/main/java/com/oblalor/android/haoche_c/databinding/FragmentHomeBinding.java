/*
 * Binds the home screen: a FrameLayout root with a scroll view whose content layout includes a
 * holiday banner and eight home page module layouts, plus an action button and two views found by
 * id. The scroll view is shown or hidden from the Boolean visible. Clicks on the action button go
 * to whichever onClickListener is set when the click happens. Each included layout has its own
 * binding, observed through one local field per child, and every invalidation, pending check and
 * execution is passed to all nine children in one fixed order.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.view.ScrollViewWithScrollListener;
import com.oblalor.android.view.imHook.ImHookView;

public class FragmentHomeBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        // The content layout at index 2 includes nine layouts at indices 4 to 12. The module
        // bindings are numbered in a different order from these indices: module 3 sits at index 5
        // and module 1 at index 11.
        includedLayouts.setIncludes(2,
                new String[]{"holiday_banner_layout", "layout_home_page_module", "layout_home_page_module", "layout_home_page_module", "layout_home_page_module", "layout_home_page_module", "layout_home_page_module", "layout_home_page_module", "layout_home_page_module"},
                new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12},
                new int[]{R.layout.holiday_banner_layout, R.layout.layout_home_page_module, R.layout.layout_home_page_module, R.layout.layout_home_page_module, R.layout.layout_home_page_module, R.layout.layout_home_page_module, R.layout.layout_home_page_module, R.layout.layout_home_page_module, R.layout.layout_home_page_module});
        viewIds = new SparseIntArray();
        // banner and imHookView are found by resource id at indices 13 and 14. This makes 15
        // slots, with the root at 0, the scroll view at 1 and the action button at 3.
        viewIds.put(R.id.banner, 13);
        viewIds.put(R.id.imHookView, 14);
    }

    @Nullable
    public final LayoutHomePageModuleBinding homePageModule1;
    @Nullable
    public final LayoutHomePageModuleBinding homePageModule2;
    @Nullable
    public final LayoutHomePageModuleBinding homePageModule3;
    @Nullable
    public final LayoutHomePageModuleBinding homePageModule4;
    @Nullable
    public final LayoutHomePageModuleBinding homePageModule5;
    @Nullable
    public final LayoutHomePageModuleBinding homePageModule6;
    @Nullable
    public final LayoutHomePageModuleBinding homePageModule7;
    @Nullable
    public final LayoutHomePageModuleBinding homePageModule8;
    @Nullable
    public final HolidayBannerLayoutBinding holidayBanner;
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImHookView imHookView;
    @NonNull
    public final ScrollViewWithScrollListener scrollView;
    @NonNull
    public final FrameLayout banner;
    /**
     * Bits 0x1 to 0x100 mark changes reported by module 1, the holiday banner and modules 2 to 8
     * (local fields 0 to 8). 0x200 marks the listener, 0x400 visible and 0x800 a full rebind.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private View.OnClickListener onClickListener;
    @Nullable
    private final View.OnClickListener actionClickListener;
    @Nullable
    private Boolean visible;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine observed local fields, one per included binding, matching the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewIds);
        this.banner = (FrameLayout) bindings[13];
        this.holidayBanner = (HolidayBannerLayoutBinding) bindings[4];
        setContainedBinding(this.holidayBanner);
        this.imHookView = (ImHookView) bindings[14];
        this.actionButton = (ImageButton) bindings[3];
        this.actionButton.setTag(null);
        this.homePageModule1 = (LayoutHomePageModuleBinding) bindings[11];
        setContainedBinding(this.homePageModule1);
        this.homePageModule2 = (LayoutHomePageModuleBinding) bindings[7];
        setContainedBinding(this.homePageModule2);
        this.homePageModule3 = (LayoutHomePageModuleBinding) bindings[5];
        setContainedBinding(this.homePageModule3);
        this.homePageModule4 = (LayoutHomePageModuleBinding) bindings[10];
        setContainedBinding(this.homePageModule4);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.homePageModule5 = (LayoutHomePageModuleBinding) bindings[9];
        setContainedBinding(this.homePageModule5);
        this.homePageModule6 = (LayoutHomePageModuleBinding) bindings[12];
        setContainedBinding(this.homePageModule6);
        this.homePageModule7 = (LayoutHomePageModuleBinding) bindings[8];
        setContainedBinding(this.homePageModule7);
        this.homePageModule8 = (LayoutHomePageModuleBinding) bindings[6];
        setContainedBinding(this.homePageModule8);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollViewWithScrollListener) bindings[1];
        this.scrollView.setTag(null);
        setRootTag(root);
        // This is the only click callback, id 1, which is why _internalCallbackOnClick ignores
        // sourceId.
        this.actionClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x800 is enough, because it matches both the 0x800 test and the 0xc00
            // test in executeBindings.
            this.dirtyFlags = 0x800L;
        }
        // Children are invalidated in index order (banner, then modules 3, 8, 2, 7, 5, 4, 1, 6).
        // hasPendingBindings and executeBindings use the same order.
        holidayBanner.invalidateAll();
        homePageModule3.invalidateAll();
        homePageModule8.invalidateAll();
        homePageModule2.invalidateAll();
        homePageModule7.invalidateAll();
        homePageModule5.invalidateAll();
        homePageModule4.invalidateAll();
        homePageModule1.invalidateAll();
        homePageModule6.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns at the first pending source: own bits first, then each child in index order. The
        // result is false only when all ten are clear.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (holidayBanner.hasPendingBindings()) {
            return true;
        }
        if (homePageModule3.hasPendingBindings()) {
            return true;
        }
        if (homePageModule8.hasPendingBindings()) {
            return true;
        }
        if (homePageModule2.hasPendingBindings()) {
            return true;
        }
        if (homePageModule7.hasPendingBindings()) {
            return true;
        }
        if (homePageModule5.hasPendingBindings()) {
            return true;
        }
        if (homePageModule4.hasPendingBindings()) {
            return true;
        }
        if (homePageModule1.hasPendingBindings()) {
            return true;
        }
        if (homePageModule6.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized (this) {
            // 0x200 matches neither executeBindings test, so a new listener triggers no view work;
            // the action button's callback reads this field when clicked.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }


    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            // 0x400 falls inside the 0xc00 mask, so the next pass recomputes the scroll view's
            // visibility.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to each child. The slot order (module 1, banner, modules
        // 2 to 8) decides which dirty bit each child sets.
        switch (localFieldId) {
            case 0:
                return onChangeHomePageModule1((LayoutHomePageModuleBinding) object, fieldId);
            case 1:
                return onChangeHolidayBanner((HolidayBannerLayoutBinding) object, fieldId);
            case 2:
                return onChangeHomePageModule2((LayoutHomePageModuleBinding) object, fieldId);
            case 3:
                return onChangeHomePageModule3((LayoutHomePageModuleBinding) object, fieldId);
            case 4:
                return onChangeHomePageModule4((LayoutHomePageModuleBinding) object, fieldId);
            case 5:
                return onChangeHomePageModule5((LayoutHomePageModuleBinding) object, fieldId);
            case 6:
                return onChangeHomePageModule6((LayoutHomePageModuleBinding) object, fieldId);
            case 7:
                return onChangeHomePageModule7((LayoutHomePageModuleBinding) object, fieldId);
            case 8:
                return onChangeHomePageModule8((LayoutHomePageModuleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHomePageModule1(LayoutHomePageModuleBinding HomePageModule1, int fieldId) {
        // Only field id 0, a change to the child binding as a whole, is counted. Returning true
        // makes the caller request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHolidayBanner(HolidayBannerLayoutBinding HolidayBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHomePageModule2(LayoutHomePageModuleBinding HomePageModule2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHomePageModule3(LayoutHomePageModuleBinding HomePageModule3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHomePageModule4(LayoutHomePageModuleBinding HomePageModule4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHomePageModule5(LayoutHomePageModuleBinding HomePageModule5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHomePageModule6(LayoutHomePageModuleBinding HomePageModule6, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHomePageModule7(LayoutHomePageModuleBinding HomePageModule7, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHomePageModule8(LayoutHomePageModuleBinding HomePageModule8, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.onClickListener;
        Boolean visible = this.visible;

        int scrollViewVisibility = 0;

        // Runs when visible changed or on a full rebind.
        if ((dirtyFlags & 0xc00L) != 0) {


            // A null visible unboxes to false, so the scroll view stays GONE until visible is set
            // to true.
            boolean isVisible = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0xc00L) != 0) {
                if (isVisible) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }


            // Example: setVisible(true) sets 0x400, 0x400 & 0xc00 is nonzero, and the scroll view
            // becomes VISIBLE; setVisible(null) gives GONE.
            scrollViewVisibility = (isVisible) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Attached only on a full rebind, which the constructor always requests.
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            this.scrollView.setVisibility(scrollViewVisibility);
        }
        // Children run after this layout's own views, in index order, and each child decides from
        // its own flags what to redraw.
        executeBindingsOn(this.holidayBanner);
        executeBindingsOn(this.homePageModule3);
        executeBindingsOn(this.homePageModule8);
        executeBindingsOn(this.homePageModule2);
        executeBindingsOn(this.homePageModule7);
        executeBindingsOn(this.homePageModule5);
        executeBindingsOn(this.homePageModule4);
        executeBindingsOn(this.homePageModule1);
        executeBindingsOn(this.homePageModule6);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Every click on the action button lands here; with no listener set, the click is dropped.
        View.OnClickListener onClickListener = this.onClickListener;
        boolean onClickListenerOnCl = (onClickListener != null);
        if (onClickListenerOnCl) {
            onClickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for undeclared ids; a value of the wrong type for a declared id fails the
        // cast.
        if (com.oblalor.android.haoche_c.BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
