/*
 * Concrete binding for the search title bar. It maps the inflated views into fields, records what
 * changed as bits in mDirtyFlags, and on each rebind writes the model's title, picture-mode flag
 * and close flag into the views. Setters and observable callbacks only set bits and request a
 * rebind; executeBindings later snapshots the bits and updates only the views whose inputs may
 * have changed. Clicks on four views arrive as numbered callbacks and go to the bound fragment.
 * The included search mirror binding is invalidated, checked and executed together with this one.
 */
package com.cylavik.buy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.LayoutSearchMirrorBinding;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.view.SuperTitleBar;
import com.cylavik.buy.BR;
import com.cylavik.buy.NativeBuyFragment;
import com.cylavik.buy.filter.SearchTitleBarModel;
import com.cylavik.buy.generated.callback.OnClickListener;

public class BuycarPageSearchTitleBarLayoutBindingImpl extends BuycarPageSearchTitleBarLayoutBinding implements com.cylavik.buy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; slot 1 (containerLayout) hosts the included layout_search_mirror,
        // whose binding is stored in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_search_mirror"},
            new int[] {8},
            new int[] {R.layout.layout_search_mirror});
        sViewsWithIds = new SparseIntArray();
        // view_collect_point carries no binding tag, so mapBindings finds it by id and puts it in
        // slot 9.
        sViewsWithIds.put(com.cylavik.buy.R.id.view_collect_point, 9);
    }
    // views
    @NonNull
    private final SuperTitleBar titleBar;
    // listeners
    @Nullable
    private final View.OnClickListener mLocationClickListener;
    @Nullable
    private final View.OnClickListener mPicModeClickListener;
    @Nullable
    private final View.OnClickListener mCloseClickListener;
    @Nullable
    private final View.OnClickListener mCollectDetailClickListener;
    /**
     * Dirty bits: 0x1 search mirror, 0x2 model.title, 0x4 model.picMode, 0x8 model.showClose, 0x10
     * fragment variable, 0x20 model variable, 0x40 full invalidation. Starts at -1, then the
     * constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public BuycarPageSearchTitleBarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 10-slot array from the include and id
        // tables above; the private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BuycarPageSearchTitleBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observables handled in onFieldChange, ids 0 to 3. Slot 0 is the
        // SuperTitleBar root, 1 container, 2 close icon, 3 location text, 4 collect detail, 5 cart
        // icon, 6 picture-mode layout, 7 picture-mode icon, 8 mirror binding, 9 collect point
        // view.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (LayoutSearchMirrorBinding) bindings[8]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[3]
            , (View) bindings[9]
            );
        // Clears the binding tags that mapBindings used to locate these views, now that they are
        // held in fields.
        this.containerLayout.setTag(null);
        this.cartIcon.setTag(null);
        this.collectDetailLayout.setTag(null);
        this.closeIcon.setTag(null);
        this.picModeIcon.setTag(null);
        this.titleBar = (SuperTitleBar) bindings[0];
        this.titleBar.setTag(null);
        this.picModeLayout.setTag(null);
        this.locationText.setTag(null);
        setRootTag(root);
        // listeners
        mLocationClickListener = new OnClickListener(this, 2);
        mPicModeClickListener = new OnClickListener(this, 4);
        mCloseClickListener = new OnClickListener(this, 1);
        mCollectDetailClickListener = new OnClickListener(this, 3);
        // Schedules the first full bind, which attaches these listeners and sets the cart icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x40 alone is enough, because every mask tested in
                // executeBindings includes it, so all blocks run.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated too, because executeBindings here also executes the child's
        // bindings.
        searchMirrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding's own bits are set or if the child still
            // has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchMirrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setNativeBuyFragment(@Nullable NativeBuyFragment NativeBuyFragment) {
        this.mNativeBuyFragment = NativeBuyFragment;
        synchronized(this) {
            // Bit 0x10 matches no mask in executeBindings; the fragment is read only when a click
            // arrives, so no view has to change.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.nativeBuyFragment);
        super.requestRebind();
    }
    @Override
    public void setSearchTitleBarModel(@Nullable SearchTitleBarModel SearchTitleBarModel) {
        this.mSearchTitleBarModel = SearchTitleBarModel;
        synchronized(this) {
            // 0x20 is in all three model masks (0x62, 0x64, 0x68), so a new model makes the next
            // pass reread title, picMode and showClose and re-register on each.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.searchTitleBarModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration; 1 to 3 are the model's observables.
        // Returning true tells the framework a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchMirror((LayoutSearchMirrorBinding) object, fieldId);
            case 1 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelPicMode((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelShowClose((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchMirror(LayoutSearchMirrorBinding SearchMirror, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bit; ObservableField and
        // ObservableBoolean report value changes that way, so any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPicMode(ObservableBoolean ModelPicMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowClose(ObservableBoolean ModelShowClose, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean modelShowClose = null;
        String modelTitleGet = null;
        int locationTextVisibility = 0;
        ObservableBoolean modelPicMode = null;
        ObservableField<String> modelTitle = null;
        int closeIconVisibility = 0;
        // Read once, so the whole pass works on one model reference.
        SearchTitleBarModel searchTitleBarModel = mSearchTitleBarModel;
        Drawable modelPicModeImagePicModeIcon = null;
        boolean modelPicModeGet = false;
        boolean modelShowCloseGet = false;

        // 0x6e is the union of the three model masks below. Example: a title-only change (0x2)
        // enters here, but only the 0x62 block runs and only the location text is set.
        if ((dirtyFlags & 0x6eL) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                    if (searchTitleBarModel != null) {
                        // read model.title
                        modelTitle = searchTitleBarModel.title;
                    }
                    // Listens to the current title observable under id 1 and replaces any earlier
                    // registration; with no model, null is passed and nothing stays registered.
                    updateRegistration(1, modelTitle);


                    // With no model or no title, the location text is set to null.
                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (searchTitleBarModel != null) {
                        // read model.picMode
                        modelPicMode = searchTitleBarModel.picMode;
                    }
                    // Same registration pattern as the title, under id 2.
                    updateRegistration(2, modelPicMode);


                    // A missing model or flag reads as false, which selects ic_small_mode; true
                    // selects ic_big_mode.
                    if (modelPicMode != null) {
                        // read model.picMode.get()
                        modelPicModeGet = modelPicMode.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(modelPicModeGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read model.picMode.get() ? ic_big_mode : ic_small_mode
                    modelPicModeImagePicModeIcon = getDrawableFromResource(this.picModeIcon, modelPicModeGet ? com.cylavik.buy.R.drawable.ic_big_mode : com.cylavik.buy.R.drawable.ic_small_mode);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (searchTitleBarModel != null) {
                        // read model.showClose
                        modelShowClose = searchTitleBarModel.showClose;
                    }
                    updateRegistration(3, modelShowClose);


                    // A missing model reads as false: location text VISIBLE, close icon GONE. True
                    // swaps them, so exactly one of the two is shown.
                    if (modelShowClose != null) {
                        // read model.showClose.get()
                        modelShowCloseGet = modelShowClose.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(modelShowCloseGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read model.showClose.get() ? View.GONE : View.VISIBLE
                    locationTextVisibility = ((modelShowCloseGet) ? (View.GONE) : (View.VISIBLE));
                    // read model.showClose.get() ? View.VISIBLE : View.GONE
                    closeIconVisibility = ((modelShowCloseGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Runs only on full invalidation. The cart drawable and all four click listeners are set
        // here and not on model changes, so a different AB-test answer appears only after
        // invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            if(AbTestServiceImpl.getInstance().isNewBuyListCollectEnabled()) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            boolean newBuyPageCollectBtnEnabled = AbTestServiceImpl.getInstance().isNewBuyListCollectEnabled();
            ImageViewBindingAdapter.setImageDrawable(this.cartIcon, getDrawableFromResource(this.cartIcon, newBuyPageCollectBtnEnabled ? com.cylavik.buy.R.drawable.new_buy_list_collect : com.cylavik.buy.R.drawable.common_gouwuche));
            this.collectDetailLayout.setOnClickListener(mCollectDetailClickListener);
            this.closeIcon.setOnClickListener(mCloseClickListener);
            this.picModeLayout.setOnClickListener(mPicModeClickListener);
            this.locationText.setOnClickListener(mLocationClickListener);
        }
        // Applies the values computed above. The same masks guard both computing and applying, so
        // a view is touched only when its input may have changed.
        if ((dirtyFlags & 0x68L) != 0) {

            this.closeIcon.setVisibility(closeIconVisibility);
            this.locationText.setVisibility(locationTextVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.picModeIcon, modelPicModeImagePicModeIcon);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.locationText, modelTitleGet);
        }
        // The included mirror binding is executed after this layout's own views are updated.
        executeBindingsOn(searchMirrorBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                NativeBuyFragment nativeBuyFragment = mNativeBuyFragment;
                if (nativeBuyFragment != null) {
                    nativeBuyFragment.closePage();
                }
                break;
            }
            case 2: {
                NativeBuyFragment nativeBuyFragment = mNativeBuyFragment;
                if (nativeBuyFragment != null) {
                    nativeBuyFragment.clickLocation();
                }
                break;
            }
            case 3: {
                NativeBuyFragment nativeBuyFragment = mNativeBuyFragment;
                if (nativeBuyFragment != null) {
                    nativeBuyFragment.clickCollectDetail();
                }
                break;
            }
            case 4: {
                NativeBuyFragment nativeBuyFragment = mNativeBuyFragment;
                if (nativeBuyFragment != null) {
                    nativeBuyFragment.togglePicMode();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.nativeBuyFragment == variableId) {
            setNativeBuyFragment((NativeBuyFragment) variable);
        }
        else if (BR.searchTitleBarModel == variableId) {
            setSearchTitleBarModel((SearchTitleBarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
