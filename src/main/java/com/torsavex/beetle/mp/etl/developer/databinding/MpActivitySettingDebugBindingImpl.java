/*
 * Binds the settings debug screen's layout to this object. A 31-slot lookup fills the inherited
 * view fields, the included title bar is kept as a nested binding, and 25 views each get a
 * numbered click callback. Every callback routes through _internalCallbackOnClick to the one
 * OnClickListener stored by setOnClickListener, so that handler must tell the views apart by the
 * View it receives. Shared state lives in mDirtyFlags, guarded by synchronized(this): setters and
 * invalidateAll set bits, requestRebind schedules a pass, and executeBindings reads and clears
 * them. Listeners are attached only on a pass that sees bit 0x20, which invalidateAll sets.
 */
package com.torsavex.beetle.mp.etl.developer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.beetle.mp.etl.developer.BR;
import com.torsavex.beetle.mp.etl.developer.R;

/**
 * Implements the callback Listener interface so that each numbered OnClickListener built in the
 * constructor can call back into _internalCallbackOnClick with its own id.
 */
public class MpActivitySettingDebugBindingImpl extends MpActivitySettingDebugBinding implements com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one include in the layout. The LinearLayout at slot 1 holds
     * mp_debug_page_title_layout, and that layout's binding goes into slot 27 of the array
     * mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to slots 28 to 30. This lets mapBindings place
     * ll_public, ll_private and sub_container after slots 0 to 27.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 31 must equal the count passed to mapBindings and must cover the highest slot
        // used, 30.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"mp_debug_page_title_layout"},
            new int[] {27},
            new int[] {com.torsavex.beetle.mp.etl.developer.R.layout.mp_debug_page_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_public, 28);
        sViewsWithIds.put(R.id.ll_private, 29);
        sViewsWithIds.put(R.id.sub_container, 30);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView0 is the root FrameLayout at slot 0 and mboundView1 is the LinearLayout at slot 1
     * that hosts the include. Both get their tags cleared but take no listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * There is one listener per clickable view. The number in each field name equals the id passed
     * to its constructor, so mCallbackN reports sourceId N to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks root and returns the views and the nested title binding in the slots
     * chosen by sIncludes, sViewsWithIds and the layout. The private constructor then casts them
     * into fields.
     */
    public MpActivitySettingDebugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are read by fixed index, so any change to the layout's slot numbering must be matched
     * in these casts. A slot holding the wrong type throws ClassCastException at construction.
     */
    private MpActivitySettingDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observed field, id 0, which is the title
        // binding watched through onFieldChange. The arguments after it must follow the base
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[30]
            , (com.torsavex.beetle.mp.etl.developer.databinding.MpDebugPageTitleLayoutBinding) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tag of each mapped view once it has been placed in a field. The three
        // id-mapped containers at slots 28 to 30 are not touched here.
        this.audioFloat.setTag(null);
        this.audioRestore.setTag(null);
        this.clearCache.setTag(null);
        this.cookieInfo.setTag(null);
        this.deviceInfo.setTag(null);
        this.driverIm.setTag(null);
        this.driverRouter.setTag(null);
        this.environmentSetting.setTag(null);
        this.exit.setTag(null);
        this.getDeviceInfo.setTag(null);
        this.grabeData.setTag(null);
        // Slots 0 and 1 are not among the base constructor's arguments, so they are cast and
        // stored in this class's own fields.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.ocrInfo.setTag(null);
        this.openTab.setTag(null);
        this.openWebview.setTag(null);
        this.pingTool.setTag(null);
        this.pushRefreshWeb.setTag(null);
        this.rnHalfDialog.setTag(null);
        this.rnInfo.setTag(null);
        this.saasSdk.setTag(null);
        this.showNotification.setTag(null);
        this.showPushDialog.setTag(null);
        // Marks the title binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.title);
        this.tvFlutterBoost.setTag(null);
        this.tvOpenInnerDebug.setTag(null);
        this.webDebug.setTag(null);
        this.wxworkShare.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback11 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 11);
        mCallback9 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 9);
        mCallback7 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 13);
        mCallback21 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 21);
        mCallback19 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 19);
        mCallback17 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 17);
        mCallback15 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 15);
        mCallback3 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 25);
        mCallback1 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 1);
        mCallback23 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 23);
        mCallback20 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 20);
        mCallback10 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 10);
        mCallback18 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 18);
        mCallback16 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 16);
        mCallback6 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 6);
        mCallback14 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 14);
        mCallback24 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 24);
        mCallback12 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 12);
        mCallback22 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 22);
        mCallback8 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.torsavex.beetle.mp.etl.developer.generated.callback.OnClickListener(this, 2);
        // Must run last, because the pass it schedules attaches the mCallback fields and they must
        // already be assigned. It also replaces the all-ones initial value of mDirtyFlags with
        // 0x20.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending 0x1 or 0x4 bit is dropped; that loses nothing,
     * because the 0x20 pass reattaches every listener and the title is rebound on every pass. Bits
     * used in this class are 0x1 for a title change, 0x4 for a new click listener and 0x20 for a
     * full rebind; 0x2, 0x8 and 0x10 are never set here. The title is invalidated too, so both
     * parts bind on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 32L;
        }
        title.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the title binding has its own. The
     * lock is released before the title is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a value by its BR id and returns false for any id this layout does not handle, so
     * callers can tell the value was ignored. The boolean ids are unboxed from Object, so passing
     * null or a non-Boolean for them throws. BR.isOpenPerformDialog is routed to setDebugMode.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isOpenPerformDialog == variableId) {
            setDebugMode((boolean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.isOpenTracking == variableId) {
            setOpenTracking((boolean) variable);
        }
        else if (BR.isOpenDidi == variableId) {
            setOpenDidi((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag without setting a dirty bit, notifying observers or requesting a rebind.
     * executeBindings never reads it, so changing it alters no view.
     */
    @Override
    public void setDebugMode(boolean DebugMode) {
        this.mDebugMode = DebugMode;
    }
    /**
     * Sets bit 0x4 and notifies observers of BR.onClickListener, but executeBindings reattaches
     * listeners only on 0x20. Example: after construction the flags are 0x20 and all 25 listeners
     * are attached. A later call sets 0x4, the pass sees 0x4 & 0x20 == 0 and leaves the listeners
     * alone, and the next click still reaches the new handler because each callback reads
     * mOnClickListener at click time. Passing null makes every click do nothing.
     */
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    /**
     * Reached through setVariable with BR.isOpenTracking. It only stores the value, with no dirty
     * bit and no rebind.
     */
    public void setOpenTracking(boolean OpenTracking) {
        this.mOpenTracking = OpenTracking;
    }
    /**
     * Reached through setVariable with BR.isOpenDidi. It only stores the value, with no dirty bit
     * and no rebind.
     */
    public void setOpenDidi(boolean OpenDidi) {
        this.mOpenDidi = OpenDidi;
    }

    /**
     * Forwards the owner to the title so the included layout follows the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title binding counted in the constructor. Any other id reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBindingChanged((com.torsavex.beetle.mp.etl.developer.databinding.MpDebugPageTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change of all properties (BR._all) sets bit 0x1 and returns true, which asks for a
     * rebind. A change to a single title property returns false and causes no work here. Bit 0x1
     * is not tested in executeBindings, which rebinds the title on every pass anyway.
     */
    private boolean onTitleBindingChanged(com.torsavex.beetle.mp.etl.developer.databinding.MpDebugPageTitleLayoutBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits that cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Apart from the initial all-ones value, which the constructor replaces, only
        // invalidateAll sets 0x20. Listeners are therefore attached at construction and after each
        // explicit invalidateAll. Each of the 25 views gets its own callback id: clearCache gets
        // 1, pingTool 2 and driverRouter 25.
        if ((dirtyFlags & 0x20L) != 0) {
            this.audioFloat.setOnClickListener(mCallback17);
            this.audioRestore.setOnClickListener(mCallback16);
            this.clearCache.setOnClickListener(mCallback1);
            this.cookieInfo.setOnClickListener(mCallback14);
            this.deviceInfo.setOnClickListener(mCallback4);
            this.driverIm.setOnClickListener(mCallback24);
            this.driverRouter.setOnClickListener(mCallback25);
            this.environmentSetting.setOnClickListener(mCallback3);
            this.exit.setOnClickListener(mCallback20);
            this.getDeviceInfo.setOnClickListener(mCallback21);
            this.grabeData.setOnClickListener(mCallback23);
            this.ocrInfo.setOnClickListener(mCallback6);
            this.openTab.setOnClickListener(mCallback7);
            this.openWebview.setOnClickListener(mCallback8);
            this.pingTool.setOnClickListener(mCallback2);
            this.pushRefreshWeb.setOnClickListener(mCallback15);
            this.rnHalfDialog.setOnClickListener(mCallback12);
            this.rnInfo.setOnClickListener(mCallback11);
            this.saasSdk.setOnClickListener(mCallback13);
            this.showNotification.setOnClickListener(mCallback9);
            this.showPushDialog.setOnClickListener(mCallback10);
            this.tvFlutterBoost.setOnClickListener(mCallback18);
            this.tvOpenInnerDebug.setOnClickListener(mCallback19);
            this.webDebug.setOnClickListener(mCallback5);
            this.wxworkShare.setOnClickListener(mCallback22);
        }
        // Runs on every pass whatever the flags are, so pending work in the included title is
        // flushed together with this binding.
        executeBindingsOn(title);
    }
    /**
     * Receives the id of the callback that fired, and all 25 ids run the same code. Each reads
     * mOnClickListener once into a local, then calls it with the clicked view if it is not null.
     * Reading it once means a listener cleared between the check and the call cannot cause a
     * NullPointerException here. An id outside 1 to 25 matches no case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 11 comes from mCallback11, which is attached to rnInfo. The order of the cases
            // has no effect.
            case 11: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                // This null check is the only guard, so with no listener set the click is dropped
                // silently.
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 21: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 19: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 17: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 25: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from mCallback1, which is attached to clearCache.
            case 1: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 23: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 20: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 18: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 16: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 24: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 22: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mCallback2 on pingTool. Like every case it forwards the clicked
            // view, which is the only way the shared handler can tell pingTool from the other 24
            // views.
            case 2: {
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
