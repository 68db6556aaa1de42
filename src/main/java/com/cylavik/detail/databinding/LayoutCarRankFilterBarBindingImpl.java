/*
 * Keeps a filter bar's texts, text colors, drawables and visibilities in step with a
 * FilterBarObservableModel, and forwards clicks on its three containers to one
 * View.OnClickListener. Setters and field-change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, reads just the model fields
 * whose bits are set, moves its change listeners onto those fields and writes the results into the
 * views. The dirty mask is the state shared between these paths, and every access to it
 * synchronizes on this.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.ui.buylist.filter.FilterBarObservableModel;
import com.oblalor.android.view.CenterTextView;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets the three OnClickListener wrappers built in the
 * constructor call back into _internalCallbackOnClick with their own source id.
 */
public class LayoutCarRankFilterBarBindingImpl extends LayoutCarRankFilterBarBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views that are found by resource id to their slots in the bindings array;
        // the other slots (0 to 6) are filled by mapBindings from the layout's own tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_filter_container, 7);
        sViewsWithIds.put(R.id.line, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Each callback wraps this binding with a source id: 1 goes on bottomContainer, 2 on
     * rightContainer and 3 on leftContainer, as assigned in executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    // one bit per observed field (0x1..0x80), clickListener (0x100), filterBarModel (0x200); 0x400 forces a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Collects 9 views (slots 0 to 8) from root, then hands the array to the private constructor.
     */
    public LayoutCarRankFilterBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutCarRankFilterBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed-field slots, one for each model field, and it matches
        // localFieldId 0 to 7 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 8
            , (CenterTextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (View) bindings[8]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (CenterTextView) bindings[4]
            );
        // Tags are cleared on each view that mapBindings found by tag; the two views in
        // sViewsWithIds, found by id, are left alone.
        this.leftCenterText.setTag(null);
        this.titleText.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.bottomContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightCenterText.setTag(null);
        // setRootTag records this binding on root, so root can later be mapped back to it.
        setRootTag(root);
        // The callbacks must exist before invalidateAll, because the full rebind it schedules
        // attaches them to the containers.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x400 instead of ORing it in. Every test in executeBindings
     * includes 0x400, so this bit alone makes every block run, including the one that attaches the
     * click callbacks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; the initial -1 counts too, until the constructor's
     * invalidateAll replaces it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 appears in every per-field mask (0x601 through 0x680), so a new model makes the
     * next pass re-read all eight fields and move all eight listeners onto the new model's fields.
     * The click callbacks are not reattached, because that needs 0x400.
     */
    @Override
    public void setFilterBarModel(@Nullable FilterBarObservableModel FilterBarModel) {
        this.mFilterBarModel = FilterBarModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.filterBarModel);
        super.requestRebind();
    }
    /**
     * The callbacks read mClickListener only when a click arrives, so a new listener takes effect
     * at once. Bit 0x100 only passes the 0x6ff outer test and matches no inner block.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings. A true result
     * means the mask was marked dirty; any id outside 0 to 7 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterBarModelLabel((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFilterBarModelChecked((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFilterBarModelTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeFilterBarModelFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeFilterBarModelVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeFilterBarModelEnabled((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeFilterBarModelSubtitle((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeFilterBarModelSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Bits per field: label 0x1, checked 0x2, title 0x4, flag 0x8, visible 0x10, enabled 0x20,
     * subtitle 0x40, selected 0x80. The seven handlers below differ only in which bit they set.
     */
    private boolean onChangeFilterBarModelLabel(ObservableField<String> FilterBarModelLabel, int fieldId) {
        // Only a BR._all notification is treated as a change; any other id returns false and
        // leaves the mask as it was.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterBarModelChecked(ObservableBoolean FilterBarModelChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterBarModelTitle(ObservableField<String> FilterBarModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterBarModelFlag(ObservableBoolean FilterBarModelFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterBarModelVisible(ObservableBoolean FilterBarModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterBarModelEnabled(ObservableBoolean FilterBarModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterBarModelSubtitle(ObservableField<String> FilterBarModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterBarModelSelected(ObservableBoolean FilterBarModelSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Values are computed first, then written to views, and each write is guarded by the same mask
     * as the value it uses.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a change that arrives during this
        // pass sets fresh bits and is bound in a later pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once. If it is null, every field reads as null or false: texts fall
        // back to their string resources, all three containers are GONE, and both drawables and
        // colors take their unselected choice.
        FilterBarObservableModel filterBarModel = mFilterBarModel;
        String filterBarModelLabelGet = null;
        boolean filterBarModelLabelNotNull = false;
        Drawable titleTextDrawable = null;
        int titleTextColor = 0;
        String filterBarModelTitleGet = null;
        boolean filterBarModelTitleNotNull = false;
        int rightContainerVisibility = 0;
        int leftContainerVisibility = 0;
        int bottomContainerVisibility = 0;
        String filterBarModelSubtitleGet = null;
        boolean filterBarModelSubtitleNotNull = false;
        Drawable rightCenterTextDrawable = null;
        int rightCenterTextColor = 0;
        String titleTextText = null;
        String leftCenterTextText = null;
        String rightCenterTextText = null;

        // 0x6ff covers all eight field bits plus 0x100, 0x200 and 0x400.
        if ((dirtyFlags & 0x6ffL) != 0) {

            // Each field block's mask is its own bit plus 0x200 and 0x400. For example, a label
            // change sets 0x1, which matches only this block (0x601), while a model swap (0x200)
            // matches all eight blocks.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<String> filterBarModelLabel = null;
                if (filterBarModel != null) {
                    filterBarModelLabel = filterBarModel.label;
                }
                // Moves slot 0's listener onto the current label field, or drops it when that
                // field is null, so a later label change reaches onFieldChange case 0. This must
                // run whenever the model may have changed, which 0x200 in the mask ensures.
                updateRegistration(0, filterBarModelLabel);
                if (filterBarModelLabel != null) {
                    filterBarModelLabelGet = filterBarModelLabel.get();
                }
                filterBarModelLabelNotNull = (filterBarModelLabelGet) != (null);
                if((dirtyFlags & 0x601L) != 0) {
                    if(filterBarModelLabelNotNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableBoolean filterBarModelChecked = null;
                if (filterBarModel != null) {
                    filterBarModelChecked = filterBarModel.checked;
                }
                updateRegistration(1, filterBarModelChecked);
                boolean filterBarModelCheckedGet = false;
                if (filterBarModelChecked != null) {
                    filterBarModelCheckedGet = filterBarModelChecked.get();
                }
                if((dirtyFlags & 0x602L) != 0) {
                    if(filterBarModelCheckedGet) {
                            dirtyFlags |= 0x4000L | 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L | 0x8000L;
                    }
                }
                // checked picks both the title's color and its icon: true gives
                // filter_text_selected with ic_drop_up, false gives filter_text with ic_drop_down.
                titleTextColor = getColorFromResource(titleText, filterBarModelCheckedGet ? R.color.filter_text_selected : R.color.filter_text);
                titleTextDrawable = getDrawableFromResource(titleText, filterBarModelCheckedGet ? R.drawable.ic_drop_up : R.drawable.ic_drop_down);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<String> filterBarModelTitle = null;
                if (filterBarModel != null) {
                    filterBarModelTitle = filterBarModel.title;
                }
                updateRegistration(2, filterBarModelTitle);
                if (filterBarModelTitle != null) {
                    filterBarModelTitleGet = filterBarModelTitle.get();
                }
                filterBarModelTitleNotNull = (filterBarModelTitleGet) != (null);
                if((dirtyFlags & 0x604L) != 0) {
                    if(filterBarModelTitleNotNull) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableBoolean filterBarModelFlag = null;
                if (filterBarModel != null) {
                    filterBarModelFlag = filterBarModel.flag;
                }
                updateRegistration(3, filterBarModelFlag);
                boolean filterBarModelFlagGet = false;
                if (filterBarModelFlag != null) {
                    filterBarModelFlagGet = filterBarModelFlag.get();
                }
                if((dirtyFlags & 0x608L) != 0) {
                    if(filterBarModelFlagGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // flag controls rightContainer: true shows it and false removes it (GONE), not
                // merely hides it.
                rightContainerVisibility = ((filterBarModelFlagGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableBoolean filterBarModelVisible = null;
                if (filterBarModel != null) {
                    filterBarModelVisible = filterBarModel.visible;
                }
                updateRegistration(4, filterBarModelVisible);
                boolean filterBarModelVisibleGet = false;
                if (filterBarModelVisible != null) {
                    filterBarModelVisibleGet = filterBarModelVisible.get();
                }
                if((dirtyFlags & 0x610L) != 0) {
                    if(filterBarModelVisibleGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // visible controls leftContainer, with false giving GONE.
                leftContainerVisibility = ((filterBarModelVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableBoolean filterBarModelEnabled = null;
                if (filterBarModel != null) {
                    filterBarModelEnabled = filterBarModel.enabled;
                }
                updateRegistration(5, filterBarModelEnabled);
                boolean filterBarModelEnabledGet = false;
                if (filterBarModelEnabled != null) {
                    filterBarModelEnabledGet = filterBarModelEnabled.get();
                }
                if((dirtyFlags & 0x620L) != 0) {
                    if(filterBarModelEnabledGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // enabled controls bottomContainer's visibility, not any enabled state of a view.
                bottomContainerVisibility = ((filterBarModelEnabledGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<String> filterBarModelSubtitle = null;
                if (filterBarModel != null) {
                    filterBarModelSubtitle = filterBarModel.subtitle;
                }
                updateRegistration(6, filterBarModelSubtitle);
                if (filterBarModelSubtitle != null) {
                    filterBarModelSubtitleGet = filterBarModelSubtitle.get();
                }
                filterBarModelSubtitleNotNull = (filterBarModelSubtitleGet) != (null);
                if((dirtyFlags & 0x640L) != 0) {
                    if(filterBarModelSubtitleNotNull) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableBoolean filterBarModelSelected = null;
                if (filterBarModel != null) {
                    filterBarModelSelected = filterBarModel.selected;
                }
                updateRegistration(7, filterBarModelSelected);
                boolean filterBarModelSelectedGet = false;
                if (filterBarModelSelected != null) {
                    filterBarModelSelectedGet = filterBarModelSelected.get();
                }
                if((dirtyFlags & 0x680L) != 0) {
                    if(filterBarModelSelectedGet) {
                            dirtyFlags |= 0x100000L | 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L | 0x200000L;
                    }
                }
                // selected drives rightCenterText's icon and color the same way checked drives
                // titleText's.
                rightCenterTextDrawable = ((filterBarModelSelectedGet) ? (getDrawableFromResource(rightCenterText, R.drawable.ic_drop_up)) : (getDrawableFromResource(rightCenterText, R.drawable.ic_drop_down)));
                rightCenterTextColor = getColorFromResource(rightCenterText, filterBarModelSelectedGet ? R.color.filter_text_selected : R.color.filter_text);
            }
        }
        // fall back to the default resource texts when the model gives none
        if ((dirtyFlags & 0x601L) != 0) {
                titleTextText = ((filterBarModelLabelNotNull) ? (filterBarModelLabelGet) : (titleText.getResources().getString(R.string.price)));
        }
        if ((dirtyFlags & 0x640L) != 0) {
                rightCenterTextText = ((filterBarModelSubtitleNotNull) ? (filterBarModelSubtitleGet) : (rightCenterText.getResources().getString(R.string.car_type)));
        }
        // The model's title field feeds leftCenterText; titleText takes its text from label
        // instead.
        if ((dirtyFlags & 0x604L) != 0) {
                leftCenterTextText = ((filterBarModelTitleNotNull) ? (filterBarModelTitleGet) : (leftCenterText.getResources().getString(R.string.minor)));
        }
        // A value that stays at its starting null or 0 is never written, because the write below
        // it is guarded by the same mask that computed it.
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.leftCenterText, leftCenterTextText);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // The color is written in the same block as the drawable because both come from
            // checked.
            TextViewBindingAdapter.b(this.titleText, titleTextDrawable);
            this.titleText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextText);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.leftContainer.setVisibility(leftContainerVisibility);
        }
        // Only a full rebind (0x400) attaches the callbacks. The wrappers never change, so neither
        // a new model nor a new listener needs them reattached.
        if ((dirtyFlags & 0x400L) != 0) {
            this.leftContainer.setOnClickListener(mCallback3);
            this.rightContainer.setOnClickListener(mCallback2);
            this.bottomContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.rightContainer.setVisibility(rightContainerVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.bottomContainer.setVisibility(bottomContainerVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.b(this.rightCenterText, rightCenterTextDrawable);
            this.rightCenterText.setTextColor(rightCenterTextColor);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.rightCenterText, rightCenterTextText);
        }
    }
    // all three containers forward their clicks to the bound click listener
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A null mClickListener means the click is simply dropped. All three cases behave alike,
        // so the source id only shows which container was clicked.
        switch(sourceId) {
            case 1 : {
                View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2 : {
                View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3 : {
                View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Returns true for filterBarModel and clickListener and false for any other id, so the caller
     * can tell this layout does not declare that variable. A value of the wrong type for a known
     * id fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.filterBarModel == variableId) {
            setFilterBarModel((FilterBarObservableModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
