/*
 * Binds the settings screen layout to five values: a Boolean flag, three SettingItemConfigModel
 * entries and a click listener. It turns those values into view visibility, text and click
 * handling, and also drives the included title bar binding. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes those bits and updates
 * only the views whose inputs changed, then runs the title bar's own pending bindings. All twelve
 * clickable views share forwarding wrappers that route into _internalCallbackOnClick, which hands
 * the click to whatever clickListener holds at that moment.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;
import com.cylavik.mine.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the per-view wrappers built in the constructor can call
 * back into _internalCallbackOnClick with their source id.
 */
public class ActivitySettingLayoutBindingImpl extends ActivitySettingLayoutBinding  implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the number of slots in the bindings array: 0 to 13 for tagged views, 14 for the
        // included title bar binding, and 15 to 16 for the views found by id below. It must match
        // the count passed to mapBindings in the public constructor. The include itself is
        // declared on slot 0, the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"mine_buy_list_titlebar_layout"},
            new int[] {14},
            new int[] {R.layout.mine_buy_list_titlebar_layout});
        // Views with no bound expression are located by resource id rather than by a binding tag:
        // tv_cache lands in slot 15 and tv_version in slot 16, and the constructor passes both to
        // the parent as TextViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_cache, 15);
        sViewsWithIds.put(R.id.tv_version, 16);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 is kept here because executeBindings ties its visibility to startupTimeConfig; slot 0
     * above is the root layout.
     */
    private final android.widget.LinearLayout mboundView1;
    // listeners, each forwarding its source id to _internalCallbackOnClick
    private final android.view.View.OnClickListener mClickListenerOnClickAndroidViewViewOnClickListener1;
    private final android.view.View.OnClickListener mClickListenerOnClickAndroidViewViewOnClickListener2;
    private final android.view.View.OnClickListener mClickListenerOnClickAndroidViewViewOnClickListener3;
    private final android.view.View.OnClickListener mClickListenerOnClickAndroidViewViewOnClickListener4;
    private final android.view.View.OnClickListener mClickListenerOnClickAndroidViewViewOnClickListener5;
    private final android.view.View.OnClickListener mClickListenerOnClickAndroidViewViewOnClickListener6;
    private final android.view.View.OnClickListener mClickListenerOnClickAndroidViewViewOnClickListener7;
    private final android.view.View.OnClickListener mClickListenerOnClickAndroidViewViewOnClickListener8;
    private final android.view.View.OnClickListener mClickListenerOnClickAndroidViewViewOnClickListener9;
    private final android.view.View.OnClickListener mClickListenerOnClickAndroidViewViewOnClickListener10;
    private final android.view.View.OnClickListener mClickListenerOnClickAndroidViewViewOnClickListener11;
    private final android.view.View.OnClickListener mClickListenerOnClickAndroidViewViewOnClickListener12;

    /**
     * mapBindings walks the inflated root once and fills the 17-slot array using the include and
     * id tables above; the private constructor then casts each slot to its view type.
     */
    public ActivitySettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, taken by the included title bar binding, which
        // onFieldChange receives as localFieldId 0. The cast order must match the parent
        // constructor's parameters, so reordering slots changes which view each parent field
        // names.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.cylavik.mine.databinding.MineBuyListTitlebarLayoutBinding) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the binding tags mapBindings used to locate these views; the two views found by
        // id and the title bar slot are not touched here.
        this.debugButton.setTag(null);
        this.firstItemLayout.setTag(null);
        this.secondItemLayout.setTag(null);
        this.thirdItemLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.fourthItemLayout.setTag(null);
        this.fifthItemLayout.setTag(null);
        this.firstValueText.setTag(null);
        this.secondValueText.setTag(null);
        this.thirdValueText.setTag(null);
        this.sixthItemLayout.setTag(null);
        this.seventhItemLayout.setTag(null);
        this.fourthValueText.setTag(null);
        // Attaches this binding to the root view's tag so the binding can be looked up from the
        // root later.
        setRootTag(root);
        // listeners
        mClickListenerOnClickAndroidViewViewOnClickListener4 = new OnClickListener(this, 4);
        mClickListenerOnClickAndroidViewViewOnClickListener12 = new OnClickListener(this, 12);
        mClickListenerOnClickAndroidViewViewOnClickListener7 = new OnClickListener(this, 7);
        mClickListenerOnClickAndroidViewViewOnClickListener5 = new OnClickListener(this, 5);
        mClickListenerOnClickAndroidViewViewOnClickListener1 = new OnClickListener(this, 1);
        mClickListenerOnClickAndroidViewViewOnClickListener8 = new OnClickListener(this, 8);
        mClickListenerOnClickAndroidViewViewOnClickListener6 = new OnClickListener(this, 6);
        mClickListenerOnClickAndroidViewViewOnClickListener2 = new OnClickListener(this, 2);
        mClickListenerOnClickAndroidViewViewOnClickListener9 = new OnClickListener(this, 9);
        mClickListenerOnClickAndroidViewViewOnClickListener3 = new OnClickListener(this, 3);
        mClickListenerOnClickAndroidViewViewOnClickListener11 = new OnClickListener(this, 11);
        mClickListenerOnClickAndroidViewViewOnClickListener10 = new OnClickListener(this, 10);
        // Must run after the wrappers exist, because the first pass it schedules is the one that
        // attaches them to the views and sets every bound value.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x40, a bit contained in every mask executeBindings tests
     * (0x42, 0x44, 0x48, 0x60 and 0x40 itself), so the next pass recomputes every group and
     * reattaches listeners. It also invalidates the title bar so that binding refreshes as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        titlebarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work in this binding or in the included title bar, so a caller waiting for a
     * settled layout also waits for the title bar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter. An unknown id returns false and changes
     * nothing. A value of the wrong class fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.flagValue == variableId) {
            setFlagValue((java.lang.Boolean) variable);
        }
        else if (BR.doraemonConfig == variableId) {
            setDoraemonConfig((com.oblalor.android.network.model.ConfigureModel.SettingItemConfigModel) variable);
        }
        else if (BR.visualTrackConfig == variableId) {
            setVisualTrackConfig((com.oblalor.android.network.model.ConfigureModel.SettingItemConfigModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.startupTimeConfig == variableId) {
            setStartupTimeConfig((com.oblalor.android.network.model.ConfigureModel.SettingItemConfigModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters below all follow the same pattern: store the value and set their own bit (0x2
     * here, then 0x4, 0x8, 0x10 and 0x20). They then notify observers of this binding and request
     * a rebind, and the views change only when executeBindings runs.
     */
    @Override
    public void setFlagValue(@Nullable java.lang.Boolean FlagValue) {
        this.flagValue = FlagValue;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so the two never interleave mid-update.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.flagValue);
        super.requestRebind();
    }
    @Override
    public void setDoraemonConfig(@Nullable com.oblalor.android.network.model.ConfigureModel.SettingItemConfigModel DoraemonConfig) {
        this.doraemonConfig = DoraemonConfig;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.doraemonConfig);
        super.requestRebind();
    }
    @Override
    public void setVisualTrackConfig(@Nullable com.oblalor.android.network.model.ConfigureModel.SettingItemConfigModel VisualTrackConfig) {
        this.visualTrackConfig = VisualTrackConfig;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.visualTrackConfig);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is not part of any mask in executeBindings. The views keep their fixed wrappers,
     * which read this field at click time, so a new listener takes effect on the next click
     * without rebinding.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setStartupTimeConfig(@Nullable com.oblalor.android.network.model.ConfigureModel.SettingItemConfigModel StartupTimeConfig) {
        this.startupTimeConfig = StartupTimeConfig;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.startupTimeConfig);
        super.requestRebind();
    }

    /**
     * Passes the owner to the included title bar as well, so both bindings observe with the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the single observed slot reserved in the constructor, the title bar
     * binding; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.cylavik.mine.databinding.MineBuyListTitlebarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of the title bar sets bit 0x1 and returns true to
     * request a rebind; a change to a single field of it returns false.
     */
    private boolean onChangeTitlebar(com.cylavik.mine.databinding.MineBuyListTitlebarLayoutBinding Titlebar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two stages under matching masks: first compute each derived value for the groups
     * whose bit is set, then apply those values to the views. Each mask pairs one input bit with
     * 0x40, so a full invalidation runs every group, while a single setter runs only its own.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags while holding the lock means a setter that runs during this pass
            // leaves its bit for a later pass rather than having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so every check and read in this pass sees the same
        // value even if a setter changes a field meanwhile.
        java.lang.Boolean flagValue = this.flagValue;
        boolean notFlagValue = false;
        int notFlagValueViewGONEViewVISIBLE = 0;
        com.oblalor.android.network.model.ConfigureModel.SettingItemConfigModel doraemonConfig = this.doraemonConfig;
        boolean doraemonConfigNNull1 = false;
        boolean visualTrackConfigNNull2 = false;
        java.lang.String visualTrackConfigTitle = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.oblalor.android.network.model.ConfigureModel.SettingItemConfigModel startupTimeConfig = this.startupTimeConfig;
        boolean startupTimeConfigNNull3 = false;
        java.lang.String startupTimeConfigTitle = null;
        boolean doraemonConfigNNull = false;
        java.lang.String doraemonConfigTitle = null;
        boolean visualTrackConfigNNull = false;
        boolean startupTimeConfigNNull = false;
        com.oblalor.android.network.model.ConfigureModel.SettingItemConfigModel visualTrackConfig = this.visualTrackConfig;
        int doraemonConfigNullViewGONEViewVISIBLE = 0;
        int visualTrackConfigNullViewGONEViewVISIBLE = 0;
        int startupTimeConfigNullViewGONEViewVISIBLE = 0;

        // Example: setFlagValue(false) sets 0x2, so 0x42 matches; safeUnbox(false) == false makes
        // notFlagValue true and the sixth row becomes GONE. A null flag unboxes to false and also
        // hides the row; only true shows it.
        if ((dirtyFlags & 0x42L) != 0) {
            // read !flagValue
            notFlagValue = androidx.databinding.ViewDataBinding.safeUnbox(flagValue) == false;
            if((dirtyFlags & 0x42L) != 0) {
                if(notFlagValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read !flagValue ? View.GONE : View.VISIBLE
                notFlagValueViewGONEViewVISIBLE = ((notFlagValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Both the == null and != null results are kept: the first drives visibility and the
        // second guards the title read further down. A null doraemonConfig makes the third value
        // text GONE.
        if ((dirtyFlags & 0x44L) != 0) {
            // read doraemonConfig == null
            doraemonConfigNNull = (doraemonConfig) == (null);
            // read doraemonConfig != null
            doraemonConfigNNull1 = (doraemonConfig) != (null);
            if((dirtyFlags & 0x44L) != 0) {
                if(doraemonConfigNNull1) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x44L) != 0) {
                if(doraemonConfigNNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read doraemonConfig == null ? View.GONE : View.VISIBLE
                doraemonConfigNullViewGONEViewVISIBLE = ((doraemonConfigNNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same handling for visualTrackConfig, which controls the second value text.
        if ((dirtyFlags & 0x48L) != 0) {
            // read visualTrackConfig == null
            visualTrackConfigNNull2 = (visualTrackConfig) == (null);
            // read visualTrackConfig != null
            visualTrackConfigNNull = (visualTrackConfig) != (null);
            if((dirtyFlags & 0x48L) != 0) {
                if(visualTrackConfigNNull2) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x48L) != 0) {
                if(visualTrackConfigNNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read visualTrackConfig == null ? View.GONE : View.VISIBLE
                visualTrackConfigNullViewGONEViewVISIBLE = ((visualTrackConfigNNull2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For startupTimeConfig the visibility goes to the container mboundView1 rather than to a
        // single text, while firstValueText receives the title.
        if ((dirtyFlags & 0x60L) != 0) {
            // read startupTimeConfig == null
            startupTimeConfigNNull3 = (startupTimeConfig) == (null);
            // read startupTimeConfig != null
            startupTimeConfigNNull = (startupTimeConfig) != (null);
            if((dirtyFlags & 0x60L) != 0) {
                if(startupTimeConfigNNull3) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x60L) != 0) {
                if(startupTimeConfigNNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read startupTimeConfig == null ? View.GONE : View.VISIBLE
                startupTimeConfigNullViewGONEViewVISIBLE = ((startupTimeConfigNNull3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Titles are read only behind the non-null check, so a null config yields null text
        // instead of a NullPointerException.
        if ((dirtyFlags & 0x44L) != 0) {
            // read doraemonConfig != null ? doraemonConfig.title : null
            doraemonConfigTitle = ((doraemonConfigNNull1) ? (doraemonConfig.title) : (null));
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // read visualTrackConfig != null ? visualTrackConfig.title : null
            visualTrackConfigTitle = ((visualTrackConfigNNull) ? (visualTrackConfig.title) : (null));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // read startupTimeConfig != null ? startupTimeConfig.title : null
            startupTimeConfigTitle = ((startupTimeConfigNNull) ? (startupTimeConfig.title) : (null));
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers once.
        // The view-to-id mapping is fixed, for example debugButton gets wrapper 12 and
        // firstItemLayout gets wrapper 10.
        if ((dirtyFlags & 0x40L) != 0) {

            this.debugButton.setOnClickListener(mClickListenerOnClickAndroidViewViewOnClickListener12);
            this.firstItemLayout.setOnClickListener(mClickListenerOnClickAndroidViewViewOnClickListener10);
            this.secondItemLayout.setOnClickListener(mClickListenerOnClickAndroidViewViewOnClickListener5);
            this.thirdItemLayout.setOnClickListener(mClickListenerOnClickAndroidViewViewOnClickListener4);
            this.fourthItemLayout.setOnClickListener(mClickListenerOnClickAndroidViewViewOnClickListener7);
            this.fifthItemLayout.setOnClickListener(mClickListenerOnClickAndroidViewViewOnClickListener6);
            this.firstValueText.setOnClickListener(mClickListenerOnClickAndroidViewViewOnClickListener1);
            this.secondValueText.setOnClickListener(mClickListenerOnClickAndroidViewViewOnClickListener2);
            this.thirdValueText.setOnClickListener(mClickListenerOnClickAndroidViewViewOnClickListener3);
            this.sixthItemLayout.setOnClickListener(mClickListenerOnClickAndroidViewViewOnClickListener8);
            this.seventhItemLayout.setOnClickListener(mClickListenerOnClickAndroidViewViewOnClickListener9);
            this.fourthValueText.setOnClickListener(mClickListenerOnClickAndroidViewViewOnClickListener11);
        }
        // Each apply block uses the same mask as its compute block above, so the locals it reads
        // were filled in this pass rather than left at their defaults.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView1.setVisibility(startupTimeConfigNullViewGONEViewVISIBLE);
            // Setting text through TextViewBindingAdapter skips the update when the shown text
            // already matches, so repeated passes with an unchanged title leave the view alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstValueText, startupTimeConfigTitle);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondValueText, visualTrackConfigTitle);
            this.secondValueText.setVisibility(visualTrackConfigNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdValueText, doraemonConfigTitle);
            this.thirdValueText.setVisibility(doraemonConfigNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.sixthItemLayout.setVisibility(notFlagValueViewGONEViewVISIBLE);
        }
        // The included title bar's pending bindings run after this layout's on every pass, whether
        // or not bit 0x1 was set.
        executeBindingsOn(titlebarBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 12 share one case, so no view is treated differently; any other id does
        // nothing.
        switch(sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                // With no listener set the click is dropped. Testing the copied local keeps the
                // null check and the call on the same object.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
