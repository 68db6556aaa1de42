/*
 * Implements the VR detail binding. The static tables tell the data binding library where each
 * view sits in the inflated tree, the constructor captures those views into fields, and a bitmask
 * of dirty flags records what must be re-applied. Setters and invalidateAll set flags and request
 * a rebind. executeBindings then reads and clears the flags under the object lock, wires the two
 * click wrappers, sets the radio button's visibility and rebinds the included error layout. Clicks
 * on the back button and title text arrive in _internalCallbackOnClick and are forwarded to the
 * current clickListener.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.view.photodraweeview.PhotoDraweeView;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class ActivityVrDetailBindingImpl extends ActivityVrDetailBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Twenty slots hold every mapped view: 0 is the root, 1 the container that includes
        // error_layout at slot 5, 2 to 4 are views found by binding tag, and 6 to 19 come from the
        // id table below.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(20);

        INCLUDED_LAYOUTS.setIncludes(1,

                new String[]{"error_layout"}, new int[]{5}, new int[]{com.oblalor.android.haoche_c.R.layout.error_layout});

        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.pano_view, 6);

        VIEW_ID_MAP.put(R.id.simple_view, 7);

        VIEW_ID_MAP.put(R.id.fl_area, 8);

        VIEW_ID_MAP.put(R.id.super_title_bar, 9);
        VIEW_ID_MAP.put(R.id.tv_title, 10);
        VIEW_ID_MAP.put(R.id.fl_tab, 11);

        VIEW_ID_MAP.put(R.id.fl_bottom, 12);

        VIEW_ID_MAP.put(R.id.radioGroup, 13);

        VIEW_ID_MAP.put(R.id.radio_out, 14);

        VIEW_ID_MAP.put(R.id.move_tab, 15);
        VIEW_ID_MAP.put(R.id.loading_layout, 16);
        VIEW_ID_MAP.put(R.id.group_ll, 17);
        VIEW_ID_MAP.put(R.id.iv_loading, 18);
        VIEW_ID_MAP.put(R.id.tv_loading, 19);
    }

    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    @Nullable
    private final android.view.View.OnClickListener titleClickListener;

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    private final RelativeLayout relativeContainer;
    /**
     * Bit meanings: 0x1 error layout changed, 0x2 clickListener set, 0x4 radioVisible set, 0x8
     * full invalidation; 0x10 and 0x20 record the false and true branches of radioVisible during a
     * pass. Starting at -1 marks everything dirty.
     */
    private long mDirtyFlags = -1L;

    public ActivityVrDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private ActivityVrDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageButton) bindings[2], (TextView) bindings[3], (com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) bindings[5], (android.widget.FrameLayout) bindings[8], (android.widget.FrameLayout) bindings[12], (android.widget.FrameLayout) bindings[11], (android.widget.LinearLayout) bindings[17], (android.widget.ImageView) bindings[18], (android.widget.LinearLayout) bindings[16], (android.view.View) bindings[15], (com.google.vr.sdk.widgets.pano.VrPanoramaView) bindings[6], (RadioGroup) bindings[13], (android.widget.RadioButton) bindings[4], (RadioButton) bindings[14], (com.oblalor.android.view.photodraweeview.PhotoDraweeView) bindings[7], (android.widget.LinearLayout) bindings[9], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[10]);
        // Views located by binding tag have that tag cleared once they are held in fields.
        this.backButton.setTag( null);
        this.titleText.setTag( null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag( null);
        this.relativeContainer = (RelativeLayout) bindings[1];
        this.relativeContainer.setTag( null);
        this.radioButton.setTag( null);
        setRootTag(root);
        // listeners
        backClickListener = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        titleClickListener = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        // Marks the whole binding dirty so that the first executeBindings wires the listeners and
        // sets visibility.
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Only the flag is set; the listener itself is read at click time, so executeBindings
            // never tests this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Pending work inside the included error layout counts as pending for the whole screen.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces earlier bits rather than adding to them; because the 0xc mask
            // covers 0x8, a full pass still re-applies visibility as well as the listeners.
            mDirtyFlags = 8L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setRadioVisible(boolean radioVisible) {
        this.radioVisible = radioVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.radioVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included error layout registered by the parent constructor.
            case 0 :
                return onErrorLayoutChanged((ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onErrorLayoutChanged(ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only a whole-binding change of the included layout sets bit 0x1; any other property id
        // is ignored and reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean radioVisible = this.radioVisible;

        int radioVisibleViewVISIBLEGONE = 0;

        // Mask 0xc covers radioVisible changes and full invalidation. Example:
        // setRadioVisible(false) sets 0x4, so this branch runs, 0x10 is added, and the button
        // becomes GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            if (radioVisible) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }


                // read radioVisible ? View.VISIBLE : View.GONE
                radioVisibleViewVISIBLEGONE = ((dirtyFlags & 0x20L) != 0) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Listeners are attached only on a full invalidation, as done in the constructor, because
        // the wrapper fields are final and never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
            this.titleText.setOnClickListener(this.titleClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.radioButton.setVisibility(radioVisibleViewVISIBLEGONE);
        }
        // The included error layout is rebound on every pass, whatever the flags hold.
        executeBindingsOn(this.errorLayout);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // A null clickListener makes clicks on both views do nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

        }
        else {
            return;
        }

        // Both source ids forward the clicked view to the same listener, so the listener tells the
        // two apart by the view it receives.
        switch(sourceId) {
            case 1: {
                if ((clickListener) != (null)) { clickListener.onClick(callbackArg_0); }
                break;
            }
            case 2: {
                if ((clickListener) != (null)) { clickListener.onClick(callbackArg_0); }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id to the typed setter; the return value tells the caller whether this
        // layout declares the variable.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.radioVisible == variableId) {
            setRadioVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
