/*
 * Binds the collection screen to a MyCollectionObservableModel and a click handler. Three
 * observable booleans on the model drive the views: showEdit shows or hides the tab bar,
 * showDelete hides or shows the back icon, and selectAll shows the bottom bar while disabling the
 * back icon. Setters and observable changes set dirty bits. executeBindings snapshots and clears
 * them, re-reads only the affected booleans, re-registers listeners on them and updates the views,
 * then runs the pending bindings of the title, bottom and tab layouts. Back-icon clicks reach the
 * click handler through one callback.
 */
package com.cylavik.mine.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;
import com.cylavik.mine.generated.callback.OnClickListener;
import com.cylavik.mine.viewmodel.MyCollectionObservableModel;

public class MyCollectionLayoutBindingImpl extends MyCollectionLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots: the root at 0, the back icon at 1, the empty layout at 2
        // (mapped below by id), and the title, bottom and tab includes at 3, 4 and 5 inside the
        // root.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0,
            new String[] {"mine_title_layout", "layout_my_collection_bottom", "mine_page_tab_layout"},
            new int[] {3, 4, 5},
            new int[] {R.layout.mine_title_layout, R.layout.layout_my_collection_bottom,
                R.layout.mine_page_tab_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_no_recod, 2);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickCallback;

    public MyCollectionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }
    private MyCollectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed to super is the number of local observable fields, matching the six cases
        // in onFieldChange.
        super(bindingComponent, root, 6
            , (ImageView) bindings[1]
            , (LayoutMyCollectionBottomBinding) bindings[4]
            , (View) bindings[2]
            , (MinePageTabLayoutBinding) bindings[5]
            , (MineTitleLayoutBinding) bindings[3]
            );
        this.ivBack.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The callback carries id 1, the only id used, and _internalCallbackOnClick does not read
        // sourceId.
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate also invalidates the three included bindings, so they rebind
                // everything on the next pass, not only the values pushed from here.
                mDirtyFlags = 0x100L;
        }
        titleBinding.invalidateAll();
        bottomBinding.invalidateAll();
        tabBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts too, because executeBindings runs their
        // bindings after its own.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        if (tabBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller knows this layout does not declare that
        // variable.
        if (BR.clickHandler == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MyCollectionObservableModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MyCollectionObservableModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 alone reaches all three inner masks, so a new view model re-reads every
            // boolean and re-registers every listener.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateRegistration: 0 is showEdit, 1 is
        // showDelete and 4 is selectAll, while 2, 3 and 5 are the bottom, tab and title bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowEdit((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowDelete((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeBottomBinding((LayoutMyCollectionBottomBinding) object, fieldId);
            case 3 :
                return onChangeTabBinding((MinePageTabLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelSelectAll((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeTitleBinding((MineTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowEdit(ObservableBoolean ViewModelShowEdit, int fieldId) {
        // Only a change reported with BR._all marks the bit; returning true makes the binding
        // schedule a rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDelete(ObservableBoolean ViewModelShowDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomBinding(LayoutMyCollectionBottomBinding BottomBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For included bindings only the flag is set here; each included binding does
                    // its own update when executeBindingsOn runs it.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabBinding(MinePageTabLayoutBinding TabBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectAll(ObservableBoolean ViewModelSelectAll, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBinding(MineTitleLayoutBinding TitleBinding, int fieldId) {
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
            // Flags are taken and cleared under the lock, so changes that arrive during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = mClickHandler;
        MyCollectionObservableModel viewModel = mViewModel;
        ObservableBoolean viewModelShowEdit = null;
        boolean viewModelShowEditGet = false;
        int viewModelShowEditViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelShowDelete = null;
        boolean viewModelShowDeleteGet = false;
        int viewModelShowDeleteViewGONEViewVISIBLE = 0;
        ObservableBoolean viewModelSelectAll = null;
        boolean viewModelSelectAllGet = false;
        int viewModelSelectAllViewVISIBLEViewGONE = 0;
        boolean viewModelSelectAllNot = false;

        // Mask 0x193 covers a full rebind, a new view model and each of the three booleans. The
        // inner masks each add the bit of one boolean, so a showDelete change alone re-reads only
        // showDelete.
        if ((dirtyFlags & 0x193L) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEdit
                        viewModelShowEdit = viewModel.showEdit;
                    }
                    // Registering slot 0 moves the listener to the current showEdit object, so a
                    // replaced view model stops reporting through the old one.
                    updateRegistration(0, viewModelShowEdit);


                    // A null view model or a null showEdit leaves the value false, so the tab bar
                    // is set to GONE.
                    if (viewModelShowEdit != null) {
                        // read viewModel.showEdit.get()
                        viewModelShowEditGet = viewModelShowEdit.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelShowEditGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read viewModel.showEdit.get() ? View.VISIBLE : View.GONE
                viewModelShowEditViewVISIBLEViewGONE = ((viewModelShowEditGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDelete
                        viewModelShowDelete = viewModel.showDelete;
                    }
                    updateRegistration(1, viewModelShowDelete);


                    if (viewModelShowDelete != null) {
                        // read viewModel.showDelete.get()
                        viewModelShowDeleteGet = viewModelShowDelete.get();
                    }
                // The mapping below is inverted: showDelete true hides the back icon, and false
                // shows it.
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelShowDeleteGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.showDelete.get() ? View.GONE : View.VISIBLE
                viewModelShowDeleteViewGONEViewVISIBLE = ((viewModelShowDeleteGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectAll
                        viewModelSelectAll = viewModel.selectAll;
                    }
                    updateRegistration(4, viewModelSelectAll);


                    if (viewModelSelectAll != null) {
                        // read viewModel.selectAll.get()
                        viewModelSelectAllGet = viewModelSelectAll.get();
                    }
                // For example, selectAll true gives a visible bottom bar and a disabled back icon;
                // false hides the bar and enables the icon.
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelSelectAllGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read viewModel.selectAll.get() ? View.VISIBLE : View.GONE
                viewModelSelectAllViewVISIBLEViewGONE = ((viewModelSelectAllGet) ? (View.VISIBLE) : (View.GONE));
                // read !viewModel.selectAll.get()
                viewModelSelectAllNot = !viewModelSelectAllGet;
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // These are applied under mask 0x190, the same mask that computed the two values, so
            // they are never applied from their defaults on an unrelated change.
            this.ivBack.setEnabled(viewModelSelectAllNot);
            this.bottomBinding.getRoot().setVisibility(viewModelSelectAllViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The click callback is attached only on a full rebind; it reads mClickHandler at
            // click time, so later handler changes need no reattach.
            this.ivBack.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.ivBack.setVisibility(viewModelShowDeleteViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The view model and click handler are pushed into the included bindings before
            // executeBindingsOn runs them below, so their pass sees the new values.
            this.bottomBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The same handler serves the bottom bar, the title bar and the back icon.
            this.bottomBinding.setClickListener(clickHandler);
            this.titleBinding.setClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.tabBinding.getRoot().setVisibility(viewModelShowEditViewVISIBLEViewGONE);
        }
        // Included bindings run last, after their variables were set above, and each does only the
        // work its own flags require.
        executeBindingsOn(titleBinding);
        executeBindingsOn(bottomBinding);
        executeBindingsOn(tabBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        View.OnClickListener clickHandler = mClickHandler;



        // A null handler turns the click into a no-op; otherwise the handler receives the back
        // icon view.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onClick(callbackArg_0);
        }
    }
    /* dirty flag bits:
        0x1 viewModel.showEdit, 0x2 viewModel.showDelete, 0x4 bottomBinding, 0x8 tabBinding,
        0x10 viewModel.selectAll, 0x20 titleBinding, 0x40 clickHandler, 0x80 viewModel,
        0x100 rebind everything */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
