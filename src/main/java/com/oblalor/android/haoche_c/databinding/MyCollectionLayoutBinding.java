/*
 * Binds a layout made of a select button, an empty-state view and three included child bindings to
 * a MyCollectionObservableModel and a shared click listener. Setters and observable callbacks OR
 * bits into dirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits, reads only the model fields whose bits are set, and pushes the results into
 * the select button, the bottom bar and the tab bar. The children get the model and listener from
 * here and are invalidated, checked and executed together with this binding. Select-button clicks
 * come back through _internalCallbackOnClick and go to the current listener.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.more.viewmodel.MyCollectionObservableModel;

public class MyCollectionLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutMyCollectionBottomBinding bottomLayout;
    @Nullable
    public final View emptyLayout;
    @NonNull
    public final ImageView selectButton;
    @Nullable
    public final HomePageTabLayoutBinding tabLayout;
    @Nullable
    public final TitleLayoutBinding titleLayout;
    @Nullable
    private final View.OnClickListener mCallback0;
    @Nullable
    private View.OnClickListener clickListener;
    /**
     * Bit map of pending work: 0x1 bottomBarVisible, 0x2 allSelected, 0x4, 0x8 and 0x20 the
     * bottom, tab and title children, 0x10 deleteEnabled, 0x40 clickListener, 0x80 viewModel,
     * 0x100 full refresh. It starts at -1, all bits set, until the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private MyCollectionObservableModel viewModel;
    @NonNull
    private final RelativeLayout rootLayout;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // All three includes sit under the root view (slot 0) and their bindings land in slots 3,
        // 4 and 5 of the mapped-view array.
        MyCollectionLayoutBinding.sIncludes.setIncludes(0, new String[] { "title_layout", "layout_my_collection_bottom", "home_page_tab_layout" }, new int[] { 3, 4, 5 }, new int[] { R.layout.title_layout, R.layout.layout_my_collection_bottom, R.layout.home_page_tab_layout });
        sViewsWithIds = new SparseIntArray();
        // The empty-state view is the only view found by id; it goes to slot 2 and, unlike the
        // tag-found views, keeps its tag.
        MyCollectionLayoutBinding.sViewsWithIds.put(com.cylavik.startup.R.id.layout_no_recod, 2);
    }
    
    public MyCollectionLayoutBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 6 is the number of observed slots, matching the ids 0 to 5 handled in onFieldChange.
        super(dataBindingComponent, view, 6);
        // mapBindings walks the view tree once and returns views by slot: 0 root, 1 select button,
        // 2 empty view, 3 to 5 the child bindings.
        final Object[] a = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, MyCollectionLayoutBinding.sIncludes, MyCollectionLayoutBinding.sViewsWithIds);
        this.selectButton = (ImageView)a[1];
        this.selectButton.setTag(null);
        this.bottomLayout = (LayoutMyCollectionBottomBinding)a[4];
        this.setContainedBinding(this.bottomLayout);
        this.emptyLayout = (View)a[2];
        (this.rootLayout = (RelativeLayout)a[0]).setTag(null);
        this.tabLayout = (HomePageTabLayoutBinding)a[5];
        this.setContainedBinding(this.tabLayout);
        this.titleLayout = (TitleLayoutBinding)a[3];
        this.setContainedBinding(this.titleLayout);
        this.setRootTag(view);
        // Built once and reused; clicks come back to _internalCallbackOnClick with id 1.
        this.mCallback0 = new OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x100 is set, yet every update mask in executeBindings includes 0x100, so one
            // full invalidate refreshes every view.
            this.dirtyFlags = 256L;
        }
        // The children keep their own flags, so they are invalidated separately even though this
        // binding executes them.
        this.titleLayout.invalidateAll();
        this.bottomLayout.invalidateAll();
        this.tabLayout.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in any child counts, so the parent is rebound even when only an include
        // changed.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        if (this.bottomLayout.hasPendingBindings()) {
            return true;
        }
        return this.tabLayout.hasPendingBindings();
    }
    
    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x40 feeds only the 0x140 mask, which hands the listener to the bottom and title
            // children.
            this.dirtyFlags |= 0x40;
        }
        this.notifyPropertyChanged(74);
        super.requestRebind();
    }
    
    public void setViewModel(@Nullable final MyCollectionObservableModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x80 makes every model-dependent mask match, so all three observables are
            // re-read and re-registered.
            this.dirtyFlags |= 0x80;
        }
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The first argument is the slot given to updateRegistration: slot 0 is the model's
        // bottomBarVisible, 1 allSelected, 4 deleteEnabled, and 2, 3 and 5 the child bindings.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onSelectAllChanged((ObservableBoolean)o, n2);
            }
            case 1: {
                return this.onEditModeChanged((ObservableBoolean)o, n2);
            }
            case 2: {
                return this.onBottomLayoutChanged((LayoutMyCollectionBottomBinding)o, n2);
            }
            case 3: {
                return this.onTabLayoutChanged((HomePageTabLayoutBinding)o, n2);
            }
            case 4: {
                return this.onDeleteEnabledChanged((ObservableBoolean)o, n2);
            }
            case 5: {
                return this.onTitleLayoutChanged((TitleLayoutBinding)o, n2);
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = this.clickListener;
        final MyCollectionObservableModel viewModel = this.viewModel;
        boolean selectEnabled;
        int selectVisibility;
        int tabVisibility;
        int bottomVisibility;
        // 0x193 covers a new model, the three observed fields and a full refresh; without any of
        // them no model value is read.
        if ((dirtyFlags & 0x193L) != 0L) {
            final long bottomBarFlags = dirtyFlags & 0x181L;
            if (bottomBarFlags != 0L) {
                ObservableBoolean bottomBarVisible;
                if (viewModel != null) {
                    bottomBarVisible = viewModel.bottomBarVisible;
                } else {
                    bottomBarVisible = null;
                }
                // Re-registering on each pass moves the observer to the current model's field, or
                // drops it when the model is null.
                this.updateRegistration(0, bottomBarVisible);
                boolean visible;
                if (bottomBarVisible != null) {
                    visible = bottomBarVisible.get();
                } else {
                    visible = false;
                }
                if (bottomBarFlags != 0L) {
                    dirtyFlags = visible ? dirtyFlags | 0x4000L : dirtyFlags | 0x2000L;
                }
                // Example: bottomBarVisible false or absent gives 8 (View.GONE) for the tab bar;
                // true gives 0 (View.VISIBLE).
                if (!visible) {
                    tabVisibility = 8;
                } else {
                    tabVisibility = 0;
                }
            } else {
                tabVisibility = 0;
            }
            final long allSelectedFlags = dirtyFlags & 0x182L;
            if (allSelectedFlags != 0L) {
                ObservableBoolean allSelected;
                if (viewModel != null) {
                    allSelected = viewModel.allSelected;
                } else {
                    allSelected = null;
                }
                this.updateRegistration(1, allSelected);
                boolean selected;
                if (allSelected != null) {
                    selected = allSelected.get();
                } else {
                    selected = false;
                }
                // When all items are selected the select button is hidden: true gives 8, false or
                // null gives 0.
                selectVisibility = selected ? 8 : 0;
                dirtyFlags = allSelectedFlags != 0L ? selected ? dirtyFlags | 0x400L : dirtyFlags | 0x200L : dirtyFlags;
            } else {
                selectVisibility = 0;
            }
            final long deleteEnabledFlags = dirtyFlags & 0x190L;
            if (deleteEnabledFlags != 0L) {
                ObservableBoolean deleteEnabled;
                if (viewModel != null) {
                    deleteEnabled = viewModel.deleteEnabled;
                } else {
                    deleteEnabled = null;
                }
                this.updateRegistration(4, deleteEnabled);
                boolean enabled;
                if (deleteEnabled != null) {
                    enabled = deleteEnabled.get();
                } else {
                    enabled = false;
                }
                if (deleteEnabledFlags != 0L) {
                    dirtyFlags = enabled ? dirtyFlags | 0x1000L | 0x10000L : dirtyFlags | 0x800L | 0x8000L;
                }
                // deleteEnabled true shows the bottom bar (0) and disables the select button;
                // false or null hides the bar (8) and enables the button.
                bottomVisibility = enabled ? 0 : 8;
                selectEnabled = !enabled;
            } else {
                selectEnabled = false;
                bottomVisibility = 0;
            }
        } else {
            selectEnabled = false;
            selectVisibility = 0;
            tabVisibility = 0;
            bottomVisibility = 0;
        }
        // Each view is touched only when one of its bits is set; a change to allSelected alone
        // (0x2) updates just the select button's visibility.
        if ((dirtyFlags & 0x190L) != 0L) {
            this.selectButton.setEnabled(selectEnabled);
            this.bottomLayout.getRoot().setVisibility(bottomVisibility);
        }
        // 0x100 is only set by a full invalidate
        if ((dirtyFlags & 0x100L) != 0L) {
            this.selectButton.setOnClickListener(this.mCallback0);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            this.selectButton.setVisibility(selectVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            // Children take the model and listener through their own setters, which mark their own
            // flags; the executeBindingsOn calls at the end apply them in this same pass.
            this.bottomLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            this.bottomLayout.setClickListener(clickListener);
            this.titleLayout.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            this.tabLayout.getRoot().setVisibility(tabVisibility);
        }
        executeBindingsOn(this.titleLayout);
        executeBindingsOn(this.bottomLayout);
        executeBindingsOn(this.tabLayout);
    }
    
    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // The listener is read at click time, so one set after binding takes effect at once; with
        // none set the click is ignored.
        final View.OnClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
    
    private boolean onBottomLayoutChanged(final LayoutMyCollectionBottomBinding layoutMyCollectionBottomBinding, final int n) {
        // Only property id 0, a whole-object change, marks the child; other ids are ignored.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4;
            return true;
        }
    }
    
    private boolean onDeleteEnabledChanged(final ObservableBoolean observableBoolean, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 4 is deleteEnabled; its bit drives the bottom bar's visibility and the select
            // button's enabled state.
            this.dirtyFlags |= 0x10;
            return true;
        }
    }
    
    private boolean onEditModeChanged(final ObservableBoolean observableBoolean, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 1 is allSelected; its bit drives the select button's visibility.
            this.dirtyFlags |= 0x2;
            return true;
        }
    }
    
    private boolean onSelectAllChanged(final ObservableBoolean observableBoolean, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 0 is bottomBarVisible; its bit drives the tab bar's visibility.
            this.dirtyFlags |= 0x1;
            return true;
        }
    }
    
    private boolean onTabLayoutChanged(final HomePageTabLayoutBinding homePageTabLayoutBinding, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0x8 is in no update mask, so it only makes hasPendingBindings report work until
            // the next pass clears it.
            this.dirtyFlags |= 0x8;
            return true;
        }
    }
    
    private boolean onTitleLayoutChanged(final TitleLayoutBinding titleLayoutBinding, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20;
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a value by its BR id to the matching setter and returns false for any other id; a
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.viewModel == variableId) {
            setViewModel((MyCollectionObservableModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
