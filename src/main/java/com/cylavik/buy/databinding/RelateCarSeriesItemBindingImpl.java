/*
 * Binds a related-car-series row: the series' icon goes into an image view, its formatted name
 * into a text view, and taps on the row container go to the adapter. Each setter sets one bit in a
 * dirty mask under the instance lock and requests a rebind. executeBindings then takes and clears
 * the mask and updates only the views that the set bits touch. The click listener is attached on
 * the first pass, and it reads the current adapter and series at tap time.
 */
package com.cylavik.buy.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.oblalor.android.network.model.RelateCarSeriesModel;
import com.cylavik.buy.BR;
import com.cylavik.buy.generated.callback.OnClickListener;
import com.cylavik.buy.list.CarSeriesAdapter;

public class RelateCarSeriesItemBindingImpl extends RelateCarSeriesItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public RelateCarSeriesItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 is the number of views mapped from the layout. The private constructor
        // reads the resulting array as root container at 0, name text at 1 and image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RelateCarSeriesItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.mSeriesImage.setTag(null);
        this.mRootContainer.setTag(null);
        this.mSeriesName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        // Sets only bit 0x4, which falls inside both the 0x6 and 0x4 tests, so the first pass
        // loads the series views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x4, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable CarSeriesAdapter Adapter) {
        // Bit 0x1 alone matches neither the 0x6 nor the 0x4 test, so a new adapter redraws
        // nothing; it is only read when the row is next tapped.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setSeries(@Nullable RelateCarSeriesModel.RelateCarSeries Series) {
        this.mSeries = Series;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so a new series reloads both the image and the name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.series);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to and the
        // result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adapterFormatSeriesNameSeries = null;
        com.oblalor.android.network.model.RelateCarSeriesModel.RelateCarSeries series = mSeries;
        java.lang.String seriesIcon = null;

        if ((dirtyFlags & 0x6L) != 0) {



                if (series != null) {
                    // read series.icon
                    seriesIcon = series.icon;
                }

                // read CarSeriesAdapter.formatSeriesName(series)
                adapterFormatSeriesNameSeries = CarSeriesAdapter.formatSeriesName(series);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.mSeriesImage, seriesIcon, 0, "relate", null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mSeriesName, adapterFormatSeriesNameSeries);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only on the initial or invalidated pass, because the listener object never
            // changes.
            this.mRootContainer.setOnClickListener(mCallback25);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.cylavik.buy.list.CarSeriesAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // series
        com.oblalor.android.network.model.RelateCarSeriesModel.RelateCarSeries series = mSeries;



        // With no adapter set, taps are ignored; the series is passed as it stands, null included.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            adapter.onSeriesClicked(series);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): series
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the adapter and series ids; any other id changes nothing and
        // returns false.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((CarSeriesAdapter) variable);
        }
        else if (BR.series == variableId) {
            setSeries((RelateCarSeriesModel.RelateCarSeries) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
