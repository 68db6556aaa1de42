/*
 * Binds a search title bar: a location label, a mode icon and an included layout_search_mirror. It
 * has two variables. model supplies an observable title, shown in tvLocation, and an observable
 * isBigMode, which selects ic_big_mode or ic_small_mode for ivMode. fragment receives clicks:
 * ivMode calls togglePicMode, and rlLocation or tvLocation call clickLocation, with null skipped.
 * Both observables are registered through updateRegistration, so changing them sets dirty bits and
 * schedules a rebind. Bits are 0x1 for the mirror, 0x2 for isBigMode, 0x4 for title, 0x8 for
 * fragment, 0x10 for model and 0x20 for full invalidation.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.buylist.NativeBuyFragment;
import com.oblalor.android.haoche_c.ui.buylist.filter.SearchTitleBarModel;
import com.oblalor.android.view.SuperTitleBar;

public class BuycarPageSearchTitleBarLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * 6 slots. rootLayout in slot 1 includes layout_search_mirror, whose binding lands at slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    /**
     * No id-only views, so every slot comes from a tagged view or the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        INCLUDES.setIncludes(1, new String[]{"layout_search_mirror"}, new int[]{5}, new int[]{R.layout.layout_search_mirror});
    }

    public final ImageView ivMode;
    @Nullable
    public final LayoutSearchMirrorBinding searchMirror;
    public final RelativeLayout rlLocation;
    public final TextView tvLocation;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final SuperTitleBar titleBar;
    /**
     * All bits set until invalidateAll stores 0x20.
     */
    private long dirtyFlags = -1;
    @Nullable
    private SearchTitleBarModel model;
    /**
     * Source ids route clicks: 2 goes to togglePicMode and 1 to clickLocation.
     */
    private final View.OnClickListener picModeListener;
    private final View.OnClickListener locationListener;
    @Nullable
    private NativeBuyFragment fragment;

    public BuycarPageSearchTitleBarLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed local fields: searchMirror as 0, model.isBigMode as 1 and model.title as
        // 2.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.ivMode = (ImageView) bindings[4];
        this.ivMode.setTag(null);
        this.searchMirror = (LayoutSearchMirrorBinding) bindings[5];
        setContainedBinding(this.searchMirror);
        this.titleBar = (SuperTitleBar) bindings[0];
        this.titleBar.setTag(null);
        this.rlLocation = (RelativeLayout) bindings[3];
        this.rlLocation.setTag(null);
        this.tvLocation = (TextView) bindings[2];
        this.tvLocation.setTag(null);
        setRootTag(root);
        this.picModeListener = new OnClickListener(this, 2);
        this.locationListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is inside the 0x36, 0x32 and 0x34 masks. The first pass therefore reads both
            // model fields, sets text and icon, and attaches listeners.
            dirtyFlags = 32;
        }
        searchMirror.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (searchMirror.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, which none of the executeBindings masks include, so no view changes. The fragment
     * is only read when a click arrives.
     */
    public void setFragment(@Nullable NativeBuyFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * 0x10 is inside both 0x32 and 0x34. A new model therefore re-reads and re-registers both
     * observables, replacing the old model's registrations.
     */
    public void setModel(@Nullable SearchTitleBarModel Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 1 and 2 match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeSearchMirror((com.oblalor.android.haoche_c.databinding.LayoutSearchMirrorBinding) object, fieldId);
            case 1:
                return onChangeModelIsBigMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchMirror(LayoutSearchMirrorBinding SearchMirror, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelIsBigMode(ObservableBoolean ModelIsBigMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
            }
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
        androidx.databinding.ObservableBoolean modelIsBigMode = null;
        androidx.databinding.ObservableField<String> modelTitle = null;
        java.lang.String modelTitleGet = null;
        NativeBuyFragment fragment = this.fragment;
        SearchTitleBarModel model = this.model;
        boolean modelIsBigModeGet = false;
        android.graphics.drawable.Drawable modeDrawable = null;

        // 0x36 is any of isBigMode (0x2), title (0x4), model (0x10) or full (0x20).
        if ((dirtyFlags & 0x36) != 0) {
            // 0x32 is isBigMode, model or full. A null model or field yields false, so the
            // small-mode icon is shown.
            if ((dirtyFlags & 0x32) != 0) {
                    // read model.isBigMode
                    modelIsBigMode = (model != null) ? model.isBigMode : null;
                    // Registering null for id 1 stops observation when there is no model.
                    updateRegistration(1, modelIsBigMode);
                    // read model.isBigMode.get()
                    modelIsBigModeGet = (modelIsBigMode != null) ? modelIsBigMode.get() : false;
                if((dirtyFlags & 0x32) != 0) {
                    if (modelIsBigModeGet) {
                            // Branch markers on the local copy only, with no effect on
                            // this.dirtyFlags.
                            dirtyFlags |= 0x80;
                    }
                    else {
                            dirtyFlags |= 0x40;
                    }
                }

                    // pick the mode icon from the current big/small mode
                    modeDrawable = modelIsBigModeGet ? getDrawableFromResource(this.ivMode, R.drawable.ic_big_mode) : getDrawableFromResource(this.ivMode, R.drawable.ic_small_mode);
            }
            // For example, a title change sets only 0x4. This branch runs, but 0x32 & 0x4 is 0, so
            // the icon is not reloaded.
            if ((dirtyFlags & 0x34) != 0) {
                    // read model.title
                    modelTitle = (model != null) ? model.title : null;
                    // A null model or title leaves modelTitleGet null, and that null is what gets
                    // passed to the text adapter.
                    updateRegistration(2, modelTitle);
                    if (modelTitle != null) {
                        modelTitleGet = modelTitle.get();
                    }
            }
        }

        // The listeners are final and are attached only on full invalidation. ivMode gets the
        // source-2 callback, and rlLocation and tvLocation the source-1 callback.
        if ((dirtyFlags & 0x20) != 0) {

            this.ivMode.setOnClickListener(picModeListener);
            this.rlLocation.setOnClickListener(locationListener);
            this.tvLocation.setOnClickListener(locationListener);
        }
        if ((dirtyFlags & 0x34) != 0) {

            TextViewBindingAdapter.setText(this.tvLocation, modelTitleGet);
        }
        if ((dirtyFlags & 0x32) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivMode, modeDrawable);
        }
        // The included layout's bindings run after this binding's own views.
        executeBindingsOn(searchMirror);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Source 2 is ivMode and source 1 is rlLocation or tvLocation. Each case reads the current
        // fragment and does nothing if it is null.
        switch(sourceId) {
            case 2: {
                NativeBuyFragment fragment = this.fragment;
                // fragment != null
                boolean hasFragment = false;


                hasFragment = (fragment) != (null);
                if (hasFragment) {



                    fragment.togglePicMode();
                }
                break;
            }
            case 1: {
                NativeBuyFragment fragment = this.fragment;
                // fragment != null
                boolean hasFragment = false;


                hasFragment = (fragment) != (null);
                if (hasFragment) {



                    fragment.clickLocation();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the fragment and model ids are accepted. Any other id returns false.
        if (com.oblalor.android.haoche_c.BR.fragment == variableId) {
            setFragment((NativeBuyFragment) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.model == variableId) {
            setModel((SearchTitleBarModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
