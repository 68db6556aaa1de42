/*
 * Binds the search title bar: the text view shows the view model's observable city name, and
 * clicks on the text view or the icon go to one shared listener. Setters and field-change
 * callbacks OR bits into searchDirtyFlags under the instance lock and request a rebind.
 * executeBindings takes and clears those bits, then updates only the views whose masks match. The
 * included mirror binding is invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this one. The bits are 0x1 for a mirror change, 0x2 for a city-name
 * change, 0x4 for the listener, 0x8 for the view model and 0x10 for a full invalidate.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.home.BR;
import com.cylavik.home.R;
import com.cylavik.home.generated.callback.OnClickListener;
import com.cylavik.home.viewmodel.TopbarObservableModel;

public class HomepageSearchTitleBarLayoutBindingImpl extends HomepageSearchTitleBarLayoutBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts searchIncludes = new ViewDataBinding.IncludedLayouts(4);

    private static final SparseIntArray searchViewIdMap = null;

    static {
        // Within the root (slot 0), the included mirror layout fills slot 3, and the tagged text
        // view and icon fill slots 1 and 2. The id map is null because every view is found by tag.
        searchIncludes.setIncludes(0, new String[]{"layout_home_search_mirror"}, new int[]{3}, new int[]{R.layout.layout_home_search_mirror});
    }

    // views

    private final LinearLayout mboundView0;

    private final View.OnClickListener mCallback1;

    private final View.OnClickListener mCallback2;

    private long searchDirtyFlags = -1;

    public HomepageSearchTitleBarLayoutBindingImpl(DataBindingComponent root, View view) {
        this(root, view, mapBindings(root, view, 4, searchIncludes, searchViewIdMap));
    }

    private HomepageSearchTitleBarLayoutBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        // A local field count of 2 gives observer slot 0 to the mirror binding and slot 1 to the
        // city-name field, matching the cases in onFieldChange.
        super(root, view, 2, (LayoutHomeSearchMirrorBinding) bindings[3], (TextView) bindings[1], (ImageView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchTextView.setTag(null);
        this.searchIcon.setTag(null);
        setRootTag(view);
        // Callback ids 1 and 2 let onClickCallback tell the text view's clicks from the icon's.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            searchDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the mirror layout.
        searchMirror.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (searchDirtyFlags != 0) {
                return true;
            }
        }
        if (searchMirror.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isSuccess = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((TopbarObservableModel) variable);
        } else {
            isSuccess = false;
        }
        return isSuccess;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x4 is in neither the 0x1a mask nor the 0x10 mask, so a new listener touches no
            // view; the click callbacks read the field at click time instead.
            searchDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TopbarObservableModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: setting a view model ORs in 0x8, and 0x8 & 0x1a is non-zero, so the next
            // executeBindings rereads cityName and sets the text.
            searchDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchMirror.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onSearchMirrorChanged((LayoutHomeSearchMirrorBinding) object, fieldId);
            }
            case 1: {
                return onSearchTextChanged((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onSearchMirrorChanged(LayoutHomeSearchMirrorBinding object, int fieldId) {
        // Only a whole-object change (BR._all) marks the mirror dirty; any other field id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                searchDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSearchTextChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                searchDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = searchDirtyFlags;
            searchDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        TopbarObservableModel viewModel = this.viewModel;

        String cityNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> cityName = null;

        // Mask 0x1a covers a full invalidate, a new view model and a city-name change. A null view
        // model leaves cityName null, which clears the registration in slot 1 and sets null text.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                cityName = viewModel.cityName;
            }
            // Moves the slot-1 observer to the current field, so later changes to it arrive
            // through onSearchTextChanged and set bit 0x2.
            updateRegistration(1, cityName);

            if (cityName != null) {
                cityNameGet = cityName.get();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.searchTextView.setOnClickListener(mCallback1);
            this.searchIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.searchTextView, cityNameGet);
        }
        // The mirror binding runs after this binding's own views are updated.
        executeBindingsOn(searchMirror);
    }

    // callback impls
    @Override
    public final void onClickCallback(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                View.OnClickListener clickListener = HomepageSearchTitleBarLayoutBindingImpl.this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener != null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                View.OnClickListener clickListener = HomepageSearchTitleBarLayoutBindingImpl.this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener != null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
