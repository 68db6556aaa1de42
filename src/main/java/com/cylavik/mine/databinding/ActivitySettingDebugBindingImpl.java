/*
 * Binds the debug settings screen: 22 item views, an included title layout, and three boolean
 * flags that choose the text of three of those items. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock,
 * then updates only the views whose bits are set. At construction each item gets its own numbered
 * callback, and every callback lands in _internalCallbackOnClick, which reads the current click
 * listener when the click happens. The nested title binding is invalidated, checked for pending
 * work and executed along with this one.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.mine.BR;

/**
 * Implements the generated callback Listener so that each numbered OnClickListener created in the
 * constructor can call back into _internalCallbackOnClick with its own id.
 */
public class ActivitySettingDebugBindingImpl extends ActivitySettingDebugBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    /**
     * Sized 26, the number of view slots mapBindings fills. Slot 1, the LinearLayout, hosts the
     * included mine_title_layout, whose binding lands in slot 24.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"mine_title_layout"},
            new int[] {24},
            new int[] {com.cylavik.mine.R.layout.mine_title_layout});
        // sub_container has an id but no binding expression, so it is mapped by id into slot 25
        // and handed to the base class as a FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylavik.mine.R.id.sub_container, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The root FrameLayout and the LinearLayout that holds the include are kept here only so the
     * constructor can clear their tags.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each callback wraps this binding with a fixed id from 1 to 22. They are final and created
     * once, so the same listener instance is attached on every full bind.
     */
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback20;
    // Dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Lets mapBindings walk the inflated root and fill the 26-slot array from the view tags, ids
     * and include table above, then hands the array to the private constructor.
     */
    public ActivitySettingDebugBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivitySettingDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the title binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[25]
            , (com.cylavik.mine.databinding.MineTitleLayoutBinding) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // mapBindings found these views through their tags. Now that the references are held in
        // fields, the tags are cleared.
        this.item1.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.item2.setTag(null);
        this.item3.setTag(null);
        this.item4.setTag(null);
        this.item5.setTag(null);
        this.item6.setTag(null);
        this.item7.setTag(null);
        this.item8.setTag(null);
        this.item9.setTag(null);
        this.item10.setTag(null);
        this.item11.setTag(null);
        this.item12.setTag(null);
        this.item13.setTag(null);
        this.item14.setTag(null);
        this.item15.setTag(null);
        this.item16.setTag(null);
        this.item17.setTag(null);
        this.item18.setTag(null);
        this.item19.setTag(null);
        this.item20.setTag(null);
        this.item21.setTag(null);
        this.item22.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // root.
        setRootTag(root);
        // listeners
        mCallback6 = new com.cylavik.mine.generated.callback.OnClickListener(this, 6);
        mCallback18 = new com.cylavik.mine.generated.callback.OnClickListener(this, 18);
        mCallback2 = new com.cylavik.mine.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.cylavik.mine.generated.callback.OnClickListener(this, 14);
        mCallback22 = new com.cylavik.mine.generated.callback.OnClickListener(this, 22);
        mCallback9 = new com.cylavik.mine.generated.callback.OnClickListener(this, 9);
        mCallback21 = new com.cylavik.mine.generated.callback.OnClickListener(this, 21);
        mCallback7 = new com.cylavik.mine.generated.callback.OnClickListener(this, 7);
        mCallback15 = new com.cylavik.mine.generated.callback.OnClickListener(this, 15);
        mCallback3 = new com.cylavik.mine.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.cylavik.mine.generated.callback.OnClickListener(this, 11);
        mCallback10 = new com.cylavik.mine.generated.callback.OnClickListener(this, 10);
        mCallback4 = new com.cylavik.mine.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.cylavik.mine.generated.callback.OnClickListener(this, 16);
        mCallback12 = new com.cylavik.mine.generated.callback.OnClickListener(this, 12);
        mCallback8 = new com.cylavik.mine.generated.callback.OnClickListener(this, 8);
        mCallback19 = new com.cylavik.mine.generated.callback.OnClickListener(this, 19);
        mCallback17 = new com.cylavik.mine.generated.callback.OnClickListener(this, 17);
        mCallback5 = new com.cylavik.mine.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.cylavik.mine.generated.callback.OnClickListener(this, 13);
        mCallback1 = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.cylavik.mine.generated.callback.OnClickListener(this, 20);
        // Marks everything dirty so the first executeBindings attaches all listeners and writes
        // all three flag labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x20. Every mask tested in executeBindings includes this
                // bit, so this one bit forces a full bind and any earlier bits add nothing.
                mDirtyFlags = 0x20L;
        }
        // The included title layout is forced to rebind fully as well, so both layouts refresh
        // together.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any own bit is set or if the nested title binding still has
            // bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller knows the variable was not taken. The
        // casts unbox, so passing null for one of the boolean variables throws
        // NullPointerException.
        boolean variableSet = true;
        if (BR.at == variableId) {
            setStartupDialogClosed((boolean) variable);
        }
        else if (BR.b == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.L == variableId) {
            setVisualTrackingClosed((boolean) variable);
        }
        else if (BR.aj == variableId) {
            setDoraemonClosed((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStartupDialogClosed(boolean StartupDialogClosed) {
        this.startupDialogFlag = StartupDialogClosed;
        synchronized(this) {
            // Bit 0x2 is only tested under mask 0x22, so only item15's label is rewritten. For
            // example, after the first bind, setStartupDialogClosed(true) leaves dirty = 0x02:
            // 0x02 & 0x22 is nonzero, so the label is set, while 0x02 & 0x20 is zero, so the
            // listeners are not reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.at);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4. A new listener still takes effect because
            // the callbacks read mClickListener at click time, not at bind time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.b);
        super.requestRebind();
    }
    @Override
    public void setVisualTrackingClosed(boolean VisualTrackingClosed) {
        this.visualTrackingFlag = VisualTrackingClosed;
        synchronized(this) {
            // Bit 0x8 is matched by mask 0x28, which drives only item13's label.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.L);
        super.requestRebind();
    }
    @Override
    public void setDoraemonClosed(boolean DoraemonClosed) {
        this.doraemonFlag = DoraemonClosed;
        synchronized(this) {
            // Bit 0x10 is matched by mask 0x30, which drives only item11's label.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.aj);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the include as well, so the title layout observes with the same
        // lifecycle as this one.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is observed. Any other id returns false and
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((com.cylavik.mine.databinding.MineTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBinding(com.cylavik.mine.databinding.MineTitleLayoutBinding TitleBinding, int fieldId) {
        // A change reported with BR.a sets bit 0x1 and returns true so the base class schedules a
        // rebind; any other field id is ignored.
        if (fieldId == BR.a) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock. A setter that runs during this pass sets its
        // bit in the cleared mDirtyFlags, so its change is picked up by the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags and listener are copied into locals once, so the label choice and the text
        // write below use the same value for the whole pass.
        boolean startupDialogFlag = this.startupDialogFlag;
        java.lang.String itemTextString2 = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String itemTextString1 = null;
        boolean visualTrackingFlag = this.visualTrackingFlag;
        boolean doraemonFlag = this.doraemonFlag;
        java.lang.String itemTextString3 = null;

        if ((dirtyFlags & 0x22L) != 0) {
                if((dirtyFlags & 0x22L) != 0) {
                    if(startupDialogFlag) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            // Computed only when bit 0x2 or 0x20 is set. Otherwise it stays null, and it is not
            // applied, because the matching setText below tests the same mask 0x22.
            itemTextString2 = startupDialogFlag ? "关闭启动时间弹框" : "显示启动时间弹框";
        }
        if ((dirtyFlags & 0x28L) != 0) {
                if((dirtyFlags & 0x28L) != 0) {
                    if(visualTrackingFlag) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            // The same pattern as above, with mask 0x28: the visual tracking flag picks one of two
            // fixed labels for item13.
            itemTextString1 = visualTrackingFlag ? "关闭可视化埋点入口" : "显示可视化埋点入口";
        }
        if ((dirtyFlags & 0x30L) != 0) {
                if((dirtyFlags & 0x30L) != 0) {
                    if(doraemonFlag) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            // The same pattern again, with mask 0x30: doraemonFlag picks one of two fixed labels
            // for item11.
            itemTextString3 = doraemonFlag ? "关闭Doraemon" : "显示Doraemon";
        }
        // Listeners are attached only on a full bind (bit 0x20) because the callback objects never
        // change. Callback ids do not follow item numbers; for example, item2 gets callback 12.
        // Every case in _internalCallbackOnClick does the same thing, so the pairing has no effect
        // on behaviour.
        if ((dirtyFlags & 0x20L) != 0) {
            this.item1.setOnClickListener(mCallback1);
            this.item2.setOnClickListener(mCallback12);
            this.item3.setOnClickListener(mCallback11);
            this.item4.setOnClickListener(mCallback8);
            this.item5.setOnClickListener(mCallback19);
            this.item6.setOnClickListener(mCallback3);
            this.item7.setOnClickListener(mCallback20);
            this.item8.setOnClickListener(mCallback14);
            this.item9.setOnClickListener(mCallback17);
            this.item10.setOnClickListener(mCallback21);
            this.item11.setOnClickListener(mCallback9);
            this.item12.setOnClickListener(mCallback10);
            this.item13.setOnClickListener(mCallback2);
            this.item14.setOnClickListener(mCallback18);
            this.item15.setOnClickListener(mCallback4);
            this.item16.setOnClickListener(mCallback13);
            this.item17.setOnClickListener(mCallback15);
            this.item18.setOnClickListener(mCallback16);
            this.item19.setOnClickListener(mCallback22);
            this.item20.setOnClickListener(mCallback7);
            this.item21.setOnClickListener(mCallback6);
            this.item22.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Each label is written only when its own bit or the full-bind bit is set, so views
            // whose flags did not change are left alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.item11, itemTextString3);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.item13, itemTextString1);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.item15, itemTextString2);
        }
        // The nested title binding runs last, on every pass, so it stays in sync even when none of
        // this binding's bits were set.
        executeBindingsOn(titleBinding);
    }
    // callback impls: every item forwards its click to the bound listener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the callback received in the constructor. Ids outside 1 to 22 match
        // no case and do nothing.
        switch(sourceId) {
            case 1: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                // The listener is read fresh on each click. While it is null, for example before
                // setClickListener is called, clicks are silently ignored.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    // The clicked view is passed through unchanged, so one shared listener can
                    // tell the 22 items apart by their view or id.
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 16: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 17: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 18: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 19: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 20: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 21: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 22: {
                android.view.View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
