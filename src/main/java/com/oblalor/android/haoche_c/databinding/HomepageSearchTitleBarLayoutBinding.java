/*
 * Binds the homepage search title bar: a search text, a search icon and two included layouts. A
 * view model's observable cityName supplies the search text, and one click listener is shared by
 * both views. Setters and child changes OR bits into dirtyFlags under the object's lock and
 * request a rebind. executeBindings takes a snapshot of the bits, re-registers the cityName
 * observable, sets the text, wires the click callbacks on a full invalidation, and then runs both
 * children. Clicks on either view enter _internalCallbackOnClick, which forwards them to whatever
 * listener is held at that moment.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.home.viewmodel.TopbarObservableModel;

public class HomepageSearchTitleBarLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(5);
    /**
     * No plain views are looked up by id; each view used either carries a binding tag or is an
     * include.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;
    @Nullable
    public final LayoutRedPointBinding redPointLayout;
    @Nullable
    public final LayoutSearchMirrorBinding searchMirrorLayout;
    @NonNull
    public final ImageView searchIcon;
    @Nullable
    private final View.OnClickListener searchIconListener;
    @NonNull
    public final TextView searchText;
    @Nullable
    private final View.OnClickListener searchTextListener;
    @NonNull
    private final LinearLayout view0;
    /**
     * The listener set through setClickListener; the click callbacks read it on each click.
     */
    @Nullable
    private View.OnClickListener visibleFlag1;
    /**
     * Bits: 1 cityName value, 2 red-point module, 4 search-mirror module, 8 view model, 16 click
     * listener, 32 full invalidation.
     */
    private long dirtyFlags = -1;
    /**
     * View model set through setViewModel. Its cityName observable, not the model itself, is what
     * gets registered for changes.
     */
    @Nullable
    private TopbarObservableModel visibleFlag;

    static {
        // Both includes hang off the root at slot 0 and fill slots 3 and 4.
        includes.setIncludes(0, new String[]{"layout_search_mirror", "layout_red_point"}, new int[]{3, 4}, new int[]{R.layout.layout_search_mirror, R.layout.layout_red_point});
    }

    public HomepageSearchTitleBarLayoutBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Three local field ids: 0 for the cityName observable, and 1 and 2 for the two includes.
        super(dataBindingComponent, root, 3);
        Object[] bindings = mapBindings(dataBindingComponent, root, 5, includes, viewIds);
        this.redPointLayout = (LayoutRedPointBinding) bindings[4];
        setContainedBinding(this.redPointLayout);
        this.searchMirrorLayout = (LayoutSearchMirrorBinding) bindings[3];
        setContainedBinding(this.searchMirrorLayout);
        this.view0 = (LinearLayout) bindings[0];
        this.view0.setTag(null);
        this.searchText = (TextView) bindings[1];
        this.searchText.setTag(null);
        this.searchIcon = (ImageView) bindings[2];
        this.searchIcon.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on.
        this.searchTextListener = new OnClickListener(this, 1);
        this.searchIconListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        this.searchMirrorLayout.invalidateAll();
        this.redPointLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.searchMirrorLayout.hasPendingBindings()) {
            return true;
        }
        if (this.redPointLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TopbarObservableModel viewModel) {
        // Only the reference is stored here. The model's cityName is registered later in
        // executeBindings, because bit 8 falls inside the 41 mask there.
        this.visibleFlag = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.visibleFlag1 = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSearchTextChanged((ObservableField) object, fieldId);
            case 1:
                return onRedPointChanged((LayoutRedPointBinding) object, fieldId);
            case 2:
                return onSearchMirrorChanged((LayoutSearchMirrorBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onSearchTextChanged(ObservableField<String> vecx, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onRedPointChanged(LayoutRedPointBinding bling, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onSearchMirrorChanged(LayoutSearchMirrorBinding bling, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopbarObservableModel DataBindingvisibleFlag = this.visibleFlag;
        String visibleFlagGetText = null;
        View.OnClickListener clickListener = this.visibleFlag1;
        // 41 is 32 | 8 | 1, so the text is recomputed on a full invalidation, a new view model, or
        // a change in cityName's value.
        if ((41 & dirtyFlags) != 0) {
            // A null view model gives a null observable, so the text below becomes null.
            ObservableField<String> visibleFlagText = DataBindingvisibleFlag != null ? DataBindingvisibleFlag.cityName : null;
            // Registering field 0 on every pass keeps the registration on the current model's
            // cityName. After that, its set() calls come back through onFieldChange case 0 and set
            // bit 1.
            updateRegistration(0, visibleFlagText);
            if (visibleFlagText != null) {
                visibleFlagGetText = visibleFlagText.get();
            }
        }
        if ((32 & dirtyFlags) != 0) {
            // Callbacks are attached only on a full invalidation because they are the same objects
            // for the whole life of the binding.
            this.searchText.setOnClickListener(this.searchTextListener);
            this.searchIcon.setOnClickListener(this.searchIconListener);
        }
        if ((41 & dirtyFlags) != 0) {
            // For example, a model whose cityName holds a city string shows that string; no model,
            // or a cityName holding null, passes null to the adapter.
            TextViewBindingAdapter.setText(this.searchText, visibleFlagGetText);
        }
        executeBindingsOn(this.searchMirrorLayout);
        executeBindingsOn(this.redPointLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View source) {
        int i;
        switch (sourceId) {
            case 1:
                i = 0;
                View.OnClickListener onClickListener = this.visibleFlag1;
                if (onClickListener != null) {
                    i = 1;
                }
                if (i != 0) {
                    onClickListener.onClick(source);
                    return;
                }
                return;
            case 2:
                i = 0;
                View.OnClickListener onClickListener2 = this.visibleFlag1;
                if (onClickListener2 != null) {
                    i = 1;
                }
                if (i != 0) {
                    onClickListener2.onClick(source);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than viewModel and clickListener, and leaves the state
        // untouched in that case.
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.viewModel == variableId) {
            setViewModel((TopbarObservableModel) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
