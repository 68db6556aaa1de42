/*
 * Binds one related car series item: the series icon goes to the image view, a title built from
 * the series goes to the text view, and taps on the container go back to the adapter. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings then reads and clears
 * the bits under the object's lock and touches only the views whose inputs changed.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.ui.buylist.list.CarSeriesAdapter;
import com.oblalor.android.network.model.RelateCarSeriesModel;

/**
 * Implementing the generated listener interface routes the single container callback created in
 * the constructor to _internalCallbackOnClick.
 */
public class RelateCarSeriesItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout container;
    @Nullable
    private final View.OnClickListener clickCallback;
    @NonNull
    public final SimpleDraweeView seriesImage;
    @NonNull
    public final TextView nameText;
    @Nullable
    private CarSeriesAdapter adapter;
    @Nullable
    private RelateCarSeriesModel.RelateCarSeries series;
    /**
     * Dirty bits: 1 means the adapter changed, 2 means the series changed, and 4 means a full
     * rebind; the constructor's invalidateAll replaces the initial -1 with 4.
     */
    private long mDirtyFlags = -1L;

    public RelateCarSeriesItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Finds the three views by binding index (0 root container, 1 name text, 2 image), then
        // clears the tags the lookup used.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.seriesImage = (SimpleDraweeView) bindings[2];
        this.seriesImage.setTag((Object) null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag((Object) null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag((Object) null);
        this.setRootTag(root);
        this.clickCallback = new OnClickListener(this, 1);
        // Starting with a full rebind means the click listener is attached on the first
        // executeBindings, even if no setter has run.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void setAdapter(@Nullable CarSeriesAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // Only bit 1 is set, and no view depends on the adapter, because the click handler
            // reads it at tap time; changing the adapter alone redraws nothing.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(83);
        super.requestRebind();
    }

    public void setSeries(@Nullable RelateCarSeriesModel.RelateCarSeries series) {
        this.series = series;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CarSeriesAdapter currentAdapter = this.adapter;
        RelateCarSeriesModel.RelateCarSeries currentSeries = this.series;
        String title = null;
        String iconUrl = null;
        // Mask 6 means the series changed or a full rebind is due. Example: construction followed
        // by setSeries gives 4|2 = 6, so the icon, title and listener are all applied; a later
        // setAdapter alone gives 1 and skips every branch.
        if ((6L & dirtyFlags) != 0L) {
            if (currentSeries != null) {
                iconUrl = currentSeries.icon;
            }

            title = CarSeriesAdapter.getSeriesTitle(currentSeries);
        }

        if ((6L & dirtyFlags) != 0L) {
            DraweeViewBindingAdapter.loadImage(this.seriesImage, iconUrl, 0, "relate", (String) null);
            TextViewBindingAdapter.setText(this.nameText, title);
        }

        if ((4L & dirtyFlags) != 0L) {
            this.container.setOnClickListener(this.clickCallback);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        CarSeriesAdapter currentAdapter = this.adapter;
        RelateCarSeriesModel.RelateCarSeries currentSeries = this.series;
        boolean hasAdapter;
        // Taps that arrive before an adapter is set are ignored; the series forwarded is whatever
        // is current at tap time, and sourceId is not consulted.
        if (currentAdapter != null) {
            hasAdapter = true;
        } else {
            hasAdapter = false;
        }

        if (hasAdapter) {
            currentAdapter.onSeriesClick(currentSeries);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes zero), so there is no field
        // change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the adapter and series ids, so generic callers can tell whether
        // this layout uses a variable.
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.adapter == variableId) {
            setAdapter((CarSeriesAdapter) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.series == variableId) {
            setSeries((RelateCarSeriesModel.RelateCarSeries) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
