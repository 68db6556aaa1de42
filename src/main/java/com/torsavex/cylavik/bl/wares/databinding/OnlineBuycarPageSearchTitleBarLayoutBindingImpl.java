/*
 * Implements the title bar binding. It shows the location text from the model's observable
 * location field, switches between the back icon and the plate city area using the model's
 * observable show-back flag, and forwards three taps to the fragment. Setters and observable
 * callbacks set dirty bits and request a rebind. executeBindings then reads the model,
 * re-registers its two observables in slots 0 and 1, and writes only the views whose bits are set.
 * Click listeners are attached on a full refresh and look up the current fragment at tap time.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.filter.SearchTitleBarModel;
import com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListSearchView;
import com.facebook.drawee.view.SimpleDraweeView;

public class OnlineBuycarPageSearchTitleBarLayoutBindingImpl extends OnlineBuycarPageSearchTitleBarLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids map to slots 6 to 12. Slots 0 to 5 are found by tag because they carry
        // bindings: the root, back icon, plate city layout, location text, an inner plate city
        // view and the compare area.
        sViewsWithIds.put(R.id.view_gradient, 6);
        sViewsWithIds.put(R.id.ll_content, 7);
        sViewsWithIds.put(R.id.onlineCarListSearchView, 8);
        sViewsWithIds.put(R.id.compareIv, 9);
        sViewsWithIds.put(R.id.tv_point, 10);
        sViewsWithIds.put(R.id.tv_ellip, 11);
        sViewsWithIds.put(R.id.view_divider, 12);
    }
    /**
     * A tagged view inside the plate city area that receives visibility updates but has no public
     * field.
     */
    @NonNull
    private final View mPlateCityView;
    @Nullable
    private final View.OnClickListener mCityClickCallback;
    @Nullable
    private final View.OnClickListener mCompareClickCallback;
    @Nullable
    private final View.OnClickListener mBackClickCallback;

    public OnlineBuycarPageSearchTitleBarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OnlineBuycarPageSearchTitleBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the location field and slot 1 for
        // the show-back flag.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            , (SimpleDraweeView) bindings[9]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (OnlineCarListSearchView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (View) bindings[12]
            , (View) bindings[6]
            );
        this.buyCarNativeTitleBarLayout.setTag(null);
        this.compareRl.setTag(null);
        this.ivBack.setTag(null);
        this.layoutPlateCity.setTag(null);
        this.mPlateCityView = (View) bindings[4];
        this.mPlateCityView.setTag(null);
        this.tvPlateLocation.setTag(null);
        setRootTag(root);
        // Each callback forwards to _internalCallbackOnClick with its own source id: 1 for back, 2
        // for city and 3 for compare.
        mCityClickCallback = new OnClickListener(this, 2);
        mCompareClickCallback = new OnClickListener(this, 3);
        mBackClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. The other bits are 0x1 for a changed location
                // value, 0x2 for a changed show-back value, 0x4 for a new fragment and 0x8 for a
                // new model.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.searchTitleBarModel == variableId) {
            setSearchTitleBarModel((SearchTitleBarModel) variable);
        }
        else if (BR.buyFragment == variableId) {
            setBuyFragment((OnlineNativeBuyFragment) variable);
        }
        else if (BR.isCollection == variableId) {
            setIsCollection((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchTitleBarModel(@Nullable SearchTitleBarModel SearchTitleBarModel) {
        this.mSearchTitleBarModel = SearchTitleBarModel;
        synchronized(this) {
            // A new model sets 0x8, which lies in both the text mask 0x29 and the visibility mask
            // 0x2a, so both results are recomputed from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.searchTitleBarModel);
        super.requestRebind();
    }
    @Override
    public void setBuyFragment(@Nullable OnlineNativeBuyFragment BuyFragment) {
        this.mBuyFragment = BuyFragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.buyFragment);
        super.requestRebind();
    }
    @Override
    public void setIsCollection(boolean IsCollection) {
        // Only stores the flag: no bit is set and no rebind is requested.
        this.mIsCollection = IsCollection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change; the slot ids match the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onLocationChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onShowBackChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onLocationChanged(ObservableField<String> ViewModelLocation, int fieldId) {
        // Only a whole-object notification counts; returning true makes the base class schedule a
        // rebind with bit 0x1 set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowBackChanged(ObservableBoolean ViewModelShowBack, int fieldId) {
        // The same pattern applies for the flag: a change sets 0x2, so the next pass recomputes
        // the visibilities but leaves the location text alone.
        if (fieldId == BR._all) {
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
        // The bits are taken and cleared under the lock, so a change that arrives during binding
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelLocationGet = null;
        SearchTitleBarModel viewModel = mSearchTitleBarModel;
        ObservableBoolean viewModelShowBack = null;
        ObservableField<String> viewModelLocation = null;
        int backVisibility = 0;
        int plateCityVisibility = 0;
        boolean viewModelShowBackGet = false;

        // 0x2b is the union of the two masks below, so all model reads are skipped when only a bit
        // such as 0x4 (a new fragment) is set.
        if ((dirtyFlags & 0x2bL) != 0) {

                if ((dirtyFlags & 0x29L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mLocation
                            viewModelLocation = viewModel.mLocation;
                        }
                        // Registering even a null field keeps slot 0 in step with the current
                        // model, so the field of a replaced model no longer triggers rebinds.
                        updateRegistration(0, viewModelLocation);

                        // A null model or a null field leaves the location text null.
                        if (viewModelLocation != null) {
                            // read viewModel.mLocation.get()
                            viewModelLocationGet = viewModelLocation.get();
                        }
                }
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mShowBack
                            viewModelShowBack = viewModel.mShowBack;
                        }
                        updateRegistration(1, viewModelShowBack);

                        // A null model or a null flag leaves the value false, which keeps the back
                        // icon GONE and the plate city area VISIBLE.
                        if (viewModelShowBack != null) {
                            // read viewModel.mShowBack.get()
                            viewModelShowBackGet = viewModelShowBack.get();
                        }
                        if((dirtyFlags & 0x2aL) != 0) {
                            if(viewModelShowBackGet) {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        // the plate city area is hidden while the back button is shown
                        plateCityVisibility = ((viewModelShowBackGet) ? (View.GONE) : (View.VISIBLE));
                        backVisibility = ((viewModelShowBackGet) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // Listeners are attached only on a full refresh (0x20), because the callback objects never
        // change; the fragment is read when a tap arrives.
        if ((dirtyFlags & 0x20L) != 0) {

            this.compareRl.setOnClickListener(mCompareClickCallback);
            this.ivBack.setOnClickListener(mBackClickCallback);
            this.tvPlateLocation.setOnClickListener(mCityClickCallback);
        }
        // For example, setting showBack to true marks 0x2. Since 0x2 & 0x2a is nonzero and 0x2 &
        // 0x29 is zero, the icon becomes VISIBLE, both plate city views become GONE, and the
        // location text is left as it is.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.ivBack.setVisibility(backVisibility);
            this.layoutPlateCity.setVisibility(plateCityVisibility);
            this.mPlateCityView.setVisibility(plateCityVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.tvPlateLocation, viewModelLocationGet);
        }
    }
    // dispatches clicks by the source id given to each OnClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Each branch reads the fragment at click time and drops the tap when no fragment is set.
        if (sourceId == 1) {
            OnlineNativeBuyFragment buyFragment = mBuyFragment;
            if (buyFragment != null) {
                buyFragment.closePage();
            }
        }
        else if (sourceId == 2) {
            OnlineNativeBuyFragment buyFragment = mBuyFragment;
            if (buyFragment != null) {
                buyFragment.onCityClick();
            }
        }
        else if (sourceId == 3) {
            OnlineNativeBuyFragment buyFragment = mBuyFragment;
            if (buyFragment != null) {
                buyFragment.onCompareClick();
            }
        }
    }
    /**
     * Pending bits; invalidateAll in the constructor replaces the all-ones start value with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
