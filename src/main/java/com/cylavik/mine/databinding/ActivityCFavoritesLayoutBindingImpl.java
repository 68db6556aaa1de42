/*
 * Locates the layout's views by index, wires three included sub-bindings and pushes two variables
 * into the views. Setters and observable callbacks record work as bits in mDirtyFlags under a lock
 * and then request a rebind. executeBindings takes and clears those bits, applies only the
 * affected view updates and then runs the included bindings. Compare mode drives the visibility of
 * the compare bar's root. The click listener goes to the title layout directly and reaches the
 * action text through a fixed callback.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.mine.BR;

public class ActivityCFavoritesLayoutBindingImpl extends ActivityCFavoritesLayoutBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    /**
     * Static tables describe the layout once and are shared by every instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the total number of indexed views and matches the count passed to mapBindings. The
        // two includes under the root take slots 4 and 5, and the one under slot 1 takes slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"mine_title_layout", "collect_compare_bottom_layout"},
            new int[] {4, 5},
            new int[] {com.cylavik.mine.R.layout.mine_title_layout,
                com.cylavik.mine.R.layout.collect_compare_bottom_layout});
        sIncludes.setIncludes(1, 
            new String[] {"favorite_service_layout"},
            new int[] {6},
            new int[] {com.cylavik.mine.R.layout.favorite_service_layout});
        // Maps view ids to their slots, so views with no binding expression can still be exposed
        // as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylavik.mine.R.id.layout_no_recod, 3);
        sViewsWithIds.put(com.cylavik.mine.R.id.refresh_view, 7);
        sViewsWithIds.put(com.cylavik.mine.R.id.recyclerView, 8);
        sViewsWithIds.put(com.cylavik.mine.R.id.loading_layout, 9);
        sViewsWithIds.put(com.cylavik.mine.R.id.ll_error, 10);
        sViewsWithIds.put(com.cylavik.mine.R.id.iv_load_failed, 11);
        sViewsWithIds.put(com.cylavik.mine.R.id.tv_no_data_one, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ActivityCFavoritesLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 13-slot array. Slots 0, 1 and 2
        // (root, content layout, action text) are tagged views, and the rest come from the include
        // and id tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCFavoritesLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observable slots 0 to 3, which match the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (com.cylavik.mine.databinding.CollectCompareBottomLayoutBinding) bindings[5]
            , (android.view.View) bindings[3]
            , (com.cylavik.mine.databinding.FavoriteServiceLayoutBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.cylavik.framework.core.views.GzLoadingView) bindings[9]
            , (com.torsavex.awesome.swipe.recyclerview.SwipeRecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.oblalor.android.view.FixSmartRefreshLayout) bindings[7]
            , (com.cylavik.mine.databinding.MineTitleLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAction.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with 0x20, so the first executeBindings pass
        // applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit. Every mask tested in executeBindings (0x28,
                // 0x20, 0x30) contains it.
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own flags, so each is invalidated separately.
        titleLayout.invalidateAll();
        compareBottomLayout.invalidateAll();
        favoriteServiceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any included binding has some, stopping at the
        // first one found.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (compareBottomLayout.hasPendingBindings()) {
            return true;
        }
        if (favoriteServiceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.compareMode == variableId) {
            setCompareMode((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompareMode(@Nullable androidx.databinding.ObservableBoolean CompareMode) {
        // Slot 3 stops listening to any previous observable and listens to the new one. Later
        // value changes then reach onFieldChange with id 3 without this setter being called again.
        updateRegistration(3, CompareMode);
        this.mCompareMode = CompareMode;
        synchronized(this) {
            // Bit 0x8 marks compare mode as dirty. executeBindings reads it through mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.compareMode);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The listener is a plain value with no registration, so only this setter marks it dirty,
        // with 0x10, which is read through mask 0x30.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives both this binding and the included bindings the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleLayout.setLifecycleOwner(lifecycleOwner);
        this.compareBottomLayout.setLifecycleOwner(lifecycleOwner);
        this.favoriteServiceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot of a registered observable or included binding. Returning true
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCompareBottomLayout((com.cylavik.mine.databinding.CollectCompareBottomLayoutBinding) object, fieldId);
            case 1 :
                return onChangeFavoriteServiceLayout((com.cylavik.mine.databinding.FavoriteServiceLayoutBinding) object, fieldId);
            case 2 :
                return onChangeTitleLayout((com.cylavik.mine.databinding.MineTitleLayoutBinding) object, fieldId);
            case 3 :
                return onChangeCompareMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCompareBottomLayout(com.cylavik.mine.databinding.CollectCompareBottomLayoutBinding CompareBottomLayout, int fieldId) {
        // Only a whole-object change (BR._all) counts; any specific property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteServiceLayout(com.cylavik.mine.databinding.FavoriteServiceLayoutBinding FavoriteServiceLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.cylavik.mine.databinding.MineTitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompareMode(androidx.databinding.ObservableBoolean CompareMode, int fieldId) {
        // ObservableBoolean reports a value change with BR._all, so toggling compare mode lands
        // here and sets 0x8.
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
        // Takes and clears the flags under the lock. A change made during this pass then schedules
        // a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals, so the whole pass works from one consistent snapshot.
        androidx.databinding.ObservableBoolean compareMode = mCompareMode;
        android.view.View.OnClickListener clickListener = mClickListener;
        int boolean_visibility_from_compareMode = 0;
        boolean compareModeGet = false;

        // 0x28 is 0x20 (invalidate all) combined with 0x8 (compare mode). Example: after
        // setCompareMode the flags are 0x8, and 0x8 & 0x28 is non-zero, so visibility is
        // recomputed. The 0x20 and 0x30 blocks are skipped because 0x8 & 0x30 is 0.
        if ((dirtyFlags & 0x28L) != 0) {



                // A null observable leaves the value false, which hides the compare bar.
                if (compareMode != null) {
                    // read compareMode.get()
                    compareModeGet = compareMode.get();
                }
            if((dirtyFlags & 0x28L) != 0) {
                if(compareModeGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read compareMode.get() ? android.view.View.VISIBLE : android.view.View.GONE
            boolean_visibility_from_compareMode = ((compareModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {

            this.compareBottomLayout.getRoot().setVisibility(boolean_visibility_from_compareMode);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on the invalidate-all bit, because the callback object never changes and
            // attaching it once is enough.
            this.tvAction.setOnClickListener(mCallback1);
        }
        // 0x30 is 0x20 combined with 0x10, so the title listener is refreshed on full invalidation
        // or after setClickListener.
        if ((dirtyFlags & 0x30L) != 0) {

            this.titleLayout.setClickListener(clickListener);
        }
        // The included bindings run last, after this pass has handed them new values, so they
        // apply those values now.
        executeBindingsOn(titleLayout);
        executeBindingsOn(compareBottomLayout);
        executeBindingsOn(favoriteServiceLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;


        // Clicks made while no listener is set are dropped.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
