/*
 * Binds the car rank detail layout to a CarRankViewModel and a click listener. The title and
 * subtitle text come from the model's brandName and cityName fields, and the refresh layout is
 * shown only when a model is set and both cityName and desc are non-empty. Setters and field
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings snapshots those bits,
 * re-registers the fields it reads and updates only the views whose bits are set. Clicks go
 * through one callback that forwards to the listener current at click time.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.viewmodel.CarRankViewModel;

public class FragmentCarRankDetailBindingImpl extends FragmentCarRankDetailBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the rank layout) includes the title bar at slot 5, and slot 2 (the root's
        // relative layout) includes the list at slot 6; the no-data layout, failure image and
        // no-data text are found by id at slots 7 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"layout_car_rank_title_bar"}, new int[] {5}, new int[] {R.layout.layout_car_rank_title_bar});
        sIncludes.setIncludes(2, new String[] {"layout_car_rank_list"}, new int[] {6}, new int[] {R.layout.layout_car_rank_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_no_data, 7);
        sViewsWithIds.put(R.id.iv_load_failed, 8);
        sViewsWithIds.put(R.id.tv_no_data_view, 9);
    }
    /**
     * Bits: 0x1 brandName, 0x2 desc, 0x4 list include, 0x8 cityName, 0x10 title bar include, 0x20
     * click listener, 0x40 view model, 0x80 full refresh; executeBindings ORs 0x100 and above into
     * its local copy to record which branches it took.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentCarRankDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCarRankDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (com.cylavik.detail.databinding.LayoutCarRankListBinding) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (com.cylavik.detail.databinding.LayoutCarRankTitleBarBinding) bindings[5]
                , (android.support.v7.widget.AppCompatTextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                );
        this.refreshLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.rankLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this callback; it is built before invalidateAll so the first bind
        // pass can attach it.
        mCallback2 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so a full refresh
                // recomputes all text and visibility and reattaches the click callback.
                mDirtyFlags = 0x80L;
        }
        titleBarBinding.invalidateAll();
        listBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The stored listener is read at click time by _internalCallbackOnClick, so replacing it
        // takes effect without touching the view; the 0x20 bit only marks the binding as pending.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylavik.detail.viewmodel.CarRankViewModel ViewModel) {
        // 0x40 is in every model-dependent mask, so text, subtitle and visibility are all
        // recomputed against the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls in executeBindings: 0 brandName, 1 desc, 3
        // cityName; 2 and 4 are the list and title bar includes.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeListBinding((com.cylavik.detail.databinding.LayoutCarRankListBinding) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTitleBarBinding((com.cylavik.detail.databinding.LayoutCarRankTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only BR._all, which an ObservableField sends when its value is set, marks the brandName
        // bit; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListBinding(com.cylavik.detail.databinding.LayoutCarRankListBinding ListBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBarBinding(com.cylavik.detail.databinding.LayoutCarRankTitleBarBinding TitleBarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change reported while views are being
        // updated sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarRankViewModel viewModel = mViewModel;
        int refreshLayoutVisibility = 0;
        String viewModelTitleGet = null;
        ObservableField<String> viewModelSubtitle = null;
        String viewModelSubtitleGet = null;
        boolean viewModelNull = false;
        // 0xcb covers full refresh, model, cityName, desc and brandName, the inputs to everything
        // computed in this block.
        if ((dirtyFlags & 0xcbL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.brandName;
                }
                // Re-registering slot 0 moves the observer to the current model's brandName, or
                // drops it when the model is null, so later edits set bit 0x1.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.cityName;
                }
                // Same for cityName at slot 3; with a null model both subtitle values stay null
                // and the subtitle gets null text.
                updateRegistration(3, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            // desc changes also land here because they feed the visibility decision; the model's
            // nullness is recorded as 0x200 (null) or 0x100 (set).
            if ((dirtyFlags & 0xcaL) != 0) {
                viewModelNull = viewModel == null;
                if (viewModelNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // the subtitle is only checked while a view model is set
        boolean viewModelNullOrSubtitleEmpty = false;
        // TextUtils.isEmpty treats both a null field value and an empty string as empty.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                viewModelSubtitle = viewModel.cityName;
            }
            updateRegistration(3, viewModelSubtitle);
            if (viewModelSubtitle != null) {
                viewModelSubtitleGet = viewModelSubtitle.get();
            }
            viewModelNullOrSubtitleEmpty = TextUtils.isEmpty(viewModelSubtitleGet);
        }
        // A null model counts as empty, so the layout is hidden without reading any field; 0x800
        // records empty and 0x400 non-empty. If no visibility input changed, the value is reset to
        // false and the chain below is skipped.
        if ((dirtyFlags & 0xcaL) != 0) {
            if (viewModelNull) {
                viewModelNullOrSubtitleEmpty = true;
            }
            if (viewModelNullOrSubtitleEmpty) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        } else {
            viewModelNullOrSubtitleEmpty = false;
        }
        // the description is only checked when nothing above already hides the layout
        boolean hideRefreshLayout = false;
        // Registers desc at slot 1 so later edits set 0x2, which re-runs this visibility chain; a
        // null desc field or value counts as empty.
        if ((dirtyFlags & 0x400L) != 0) {
            ObservableField<String> viewModelDesc = null;
            if (viewModel != null) {
                viewModelDesc = viewModel.desc;
            }
            updateRegistration(1, viewModelDesc);
            hideRefreshLayout = TextUtils.isEmpty(viewModelDesc != null ? viewModelDesc.get() : null);
        }
        // Example: with a model set, cityName non-empty and desc empty, 0x100 then 0x400 are set,
        // desc is found empty and the layout goes GONE; with both non-empty,
        // refreshLayoutVisibility keeps its initial 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xcaL) != 0) {
            if (viewModelNullOrSubtitleEmpty) {
                hideRefreshLayout = true;
            }
            dirtyFlags |= hideRefreshLayout ? 0x2000L : 0x1000L;
            if (hideRefreshLayout) {
                refreshLayoutVisibility = View.GONE;
            }
        }
        // mCallback2 never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x80L) != 0) {
            this.refreshLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xcaL) != 0) {
            this.refreshLayout.setVisibility(refreshLayoutVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubTitle, viewModelSubtitleGet);
        }
        // Included bindings run after this layout's own views, title bar before list.
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(listBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull = false;

        // True when a listener is set; with none, the click is dropped.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts clickListener and viewModel and returns false for any other id; a value of the
        // wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.cylavik.detail.viewmodel.CarRankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
