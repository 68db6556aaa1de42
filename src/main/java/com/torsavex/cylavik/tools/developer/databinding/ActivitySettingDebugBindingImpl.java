/*
 * Connects a debug settings screen's layout to its views: a root frame, a linear container, an
 * included title layout, and 42 views cast to TextView, each of which routes its click to one
 * shared View.OnClickListener. Four of the setters store a value, OR a bit into mDirtyFlags under
 * the object lock, notify observers and request a rebind. executeBindings later takes and clears
 * those bits and applies only the steps they select. Click listeners are attached on the pass that
 * carries bit 0x40, while three entries' labels are recomputed from three booleans whenever their
 * bit is set. The included title binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this one.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torsavex.cylavik.tools.developer.BR;
import com.torsavex.cylavik.tools.developer.R;
import com.torsavex.cylavik.tools.developer.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the per-view listener objects can call back into
 * _internalCallbackOnClick; the view fields it assigns and reads are declared in
 * ActivitySettingDebugBinding.
 */
public class ActivitySettingDebugBindingImpl extends ActivitySettingDebugBinding implements OnClickListener.Listener {

    /**
     * Sized 46 to match the slot count that the public constructor gives mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the sub_container id to slot 45, so mapBindings stores that view there and the
     * constructor can pass it on as a FrameLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // Declares one include under the view in slot 1 (rootLinear): the debug_page_title_layout
        // binding is stored in slot 44, and that slot is later cast to
        // DebugPageTitleLayoutBinding.
        sIncludes.setIncludes(1, 
            new String[] {"debug_page_title_layout"},
            new int[] {44},
            new int[] {R.layout.debug_page_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_container, 45);
    }
    /**
     * Filled from slot 0 in the constructor; apart from clearing its tag, nothing else in this
     * class uses it.
     */
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Filled from slot 1, the parent that the include recorded in sIncludes refers to.
     */
    @NonNull
    private final LinearLayout rootLinear;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * One listener per clickable entry. The number in a field's name does not match the source id
     * the field is built with: for example, mCallback18 is built with id 37 and is attached to
     * aiDebugPage.
     */
    @Nullable
    private final View.OnClickListener mCallback18;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback28;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback27;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback22;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback26;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback0;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback29;
    @Nullable
    private final View.OnClickListener mCallback30;
    @Nullable
    private final View.OnClickListener mCallback31;
    @Nullable
    private final View.OnClickListener mCallback32;
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final View.OnClickListener mCallback34;
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback37;
    @Nullable
    private final View.OnClickListener mCallback38;
    @Nullable
    private final View.OnClickListener mCallback39;
    @Nullable
    private final View.OnClickListener mCallback40;
    @Nullable
    private final View.OnClickListener mCallback41;

    /**
     * mapBindings walks root and fills a 46-element array indexed by the slot numbers used below,
     * and the private constructor then reads each view out of that array.
     */
    public ActivitySettingDebugBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivitySettingDebugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only title, known to
        // onFieldChange as id 0. The remaining arguments are array entries passed in the order the
        // base constructor declares its views, so slot numbers and argument positions differ.
        super(bindingComponent, root, 1
            , (TextView) bindings[38]
            , (TextView) bindings[2]
            , (TextView) bindings[41]
            , (TextView) bindings[40]
            , (TextView) bindings[39]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[45]
            , (DebugPageTitleLayoutBinding) bindings[44]
            , (TextView) bindings[37]
            , (TextView) bindings[31]
            , (TextView) bindings[43]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[21]
            , (TextView) bindings[4]
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (TextView) bindings[26]
            , (TextView) bindings[15]
            , (TextView) bindings[30]
            , (TextView) bindings[28]
            , (TextView) bindings[22]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[32]
            , (TextView) bindings[23]
            , (TextView) bindings[42]
            , (TextView) bindings[12]
            , (TextView) bindings[29]
            , (TextView) bindings[3]
            , (TextView) bindings[33]
            , (TextView) bindings[20]
            , (TextView) bindings[35]
            , (TextView) bindings[9]
            , (TextView) bindings[18]
            , (TextView) bindings[27]
            , (TextView) bindings[5]
            , (TextView) bindings[36]
            , (TextView) bindings[34]
            , (TextView) bindings[6]
            );
        // Clearing each tag removes the marker mapBindings used to find the view in the layout, so
        // these views' tags are null once binding starts.
        this.aiDebugPage.setTag(null);
        this.environmentSetting.setTag(null);
        this.halfCarDetailDialog.setTag(null);
        this.imChatDialog.setTag(null);
        this.imCtrlDialog.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rootLinear = (LinearLayout) bindings[1];
        this.rootLinear.setTag(null);
        this.rnDebug.setTag(null);
        this.rnHalfDialog.setTag(null);
        // Registers the included title binding as a child, so that changes it reports reach
        // onFieldChange under local id 0.
        setContainedBinding(this.title);
        this.tvAiVoiceInput.setTag(null);
        this.tvAppStore.setTag(null);
        this.tvCdnSupplierType.setTag(null);
        this.tvCheckPreload.setTag(null);
        this.tvCheckTinker.setTag(null);
        this.tvCheckUpdate.setTag(null);
        this.tvCloseFullDialog.setTag(null);
        this.tvComment.setTag(null);
        this.tvDeviceInfo.setTag(null);
        this.tvEnterLiveroom.setTag(null);
        this.tvEnterLiveroomWindow.setTag(null);
        this.tvFaceid.setTag(null);
        this.tvFlutterBoost.setTag(null);
        this.tvHtml.setTag(null);
        this.tvImStatus.setTag(null);
        this.tvImTest.setTag(null);
        this.tvLivePlayerTest.setTag(null);
        this.tvLoadTechTest.setTag(null);
        this.tvMiniptogram.setTag(null);
        this.tvNativeHome.setTag(null);
        this.tvNativeapi.setTag(null);
        this.tvOpenFlutterLive.setTag(null);
        this.tvOpenLeakcanary.setTag(null);
        this.tvOpenLiveWait.setTag(null);
        this.tvOpenTracking.setTag(null);
        this.tvPushBrowse.setTag(null);
        this.tvQrcodeTest.setTag(null);
        this.tvQuickLoginSet.setTag(null);
        this.tvShowJzdperformInfo.setTag(null);
        this.tvTestLocation.setTag(null);
        this.tvWebDetection.setTag(null);
        this.tvWebOffCache.setTag(null);
        this.tvWebpLoad.setTag(null);
        this.tvXiaomiPushIntent.setTag(null);
        this.webDebug.setTag(null);
        // Tags the root view with this binding, so the binding can be looked up from the view
        // afterwards.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 25);
        // Each listener pairs this binding with a source id. The 42 ids used here cover 1 to 42
        // exactly once, and _internalCallbackOnClick receives that id when the listener fires.
        mCallback18 = new OnClickListener(this, 37);
        mCallback13 = new OnClickListener(this, 13);
        mCallback23 = new OnClickListener(this, 41);
        mCallback8 = new OnClickListener(this, 28);
        mCallback17 = new OnClickListener(this, 40);
        mCallback10 = new OnClickListener(this, 14);
        mCallback14 = new OnClickListener(this, 26);
        mCallback28 = new OnClickListener(this, 30);
        mCallback19 = new OnClickListener(this, 42);
        mCallback4 = new OnClickListener(this, 7);
        mCallback27 = new OnClickListener(this, 29);
        mCallback5 = new OnClickListener(this, 23);
        mCallback22 = new OnClickListener(this, 35);
        mCallback2 = new OnClickListener(this, 11);
        mCallback1 = new OnClickListener(this, 6);
        mCallback15 = new OnClickListener(this, 38);
        mCallback21 = new OnClickListener(this, 36);
        mCallback7 = new OnClickListener(this, 12);
        mCallback24 = new OnClickListener(this, 24);
        mCallback12 = new OnClickListener(this, 5);
        mCallback16 = new OnClickListener(this, 39);
        mCallback11 = new OnClickListener(this, 21);
        mCallback26 = new OnClickListener(this, 33);
        mCallback3 = new OnClickListener(this, 9);
        mCallback9 = new OnClickListener(this, 17);
        mCallback0 = new OnClickListener(this, 4);
        mCallback25 = new OnClickListener(this, 34);
        mCallback20 = new OnClickListener(this, 10);
        mCallback29 = new OnClickListener(this, 22);
        mCallback30 = new OnClickListener(this, 3);
        mCallback31 = new OnClickListener(this, 15);
        mCallback32 = new OnClickListener(this, 19);
        mCallback33 = new OnClickListener(this, 31);
        mCallback34 = new OnClickListener(this, 27);
        mCallback35 = new OnClickListener(this, 2);
        mCallback36 = new OnClickListener(this, 18);
        mCallback37 = new OnClickListener(this, 32);
        mCallback38 = new OnClickListener(this, 8);
        mCallback39 = new OnClickListener(this, 20);
        mCallback40 = new OnClickListener(this, 16);
        mCallback41 = new OnClickListener(this, 1);
        // Must come after every listener field is assigned, because the pass it schedules attaches
        // them. It also replaces the all-ones starting value of mDirtyFlags with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so earlier bits are dropped. This is enough because 0x40 is in
        // every mask executeBindings tests (0x48, 0x50, 0x60 and 0x40), so every step runs.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well, so a full refresh also covers the title.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that setters hold while writing them; the child
            // binding is asked outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not handle, so the caller can tell the
        // value was ignored. The four Boolean ids are unboxed into boolean parameters, so passing
        // null for them throws NullPointerException, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (BR.isOpenDidi == variableId) {
            setOpenDidi((Boolean) variable);
        }
        else if (BR.isOpenPerformDialog == variableId) {
            setOpenPerformDialog((Boolean) variable);
        }
        else if (BR.isCloseFullDialog == variableId) {
            setCloseFullDialog((Boolean) variable);
        }
        else if (BR.isOpenTracking == variableId) {
            setOpenTracking((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // The listener is read at click time by _internalCallbackOnClick, so nothing has to be
        // re-attached to any view when it changes.
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    public void setOpenDidi(boolean openDidi) {
        this.mOpenDidi = openDidi;
    }
    @Override
    public void setOpenPerformDialog(boolean openPerformDialog) {
        // Example: setOpenPerformDialog(true) sets bit 0x8. On the next pass 0x8 & 0x48 is
        // nonzero, so tvShowJzdperformInfo gets the first of its two labels.
        this.mOpenPerformDialog = openPerformDialog;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isOpenPerformDialog);
        super.requestRebind();
    }
    @Override
    public void setCloseFullDialog(boolean closeFullDialog) {
        // Bit 0x10 drives the tvCloseFullDialog label through mask 0x50; true selects the first
        // string and false the second.
        this.mCloseFullDialog = closeFullDialog;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isCloseFullDialog);
        super.requestRebind();
    }
    @Override
    public void setOpenTracking(boolean openTracking) {
        // Bit 0x20 drives the tvOpenTracking label through mask 0x60; true selects the first
        // string and false the second.
        this.mOpenTracking = openTracking;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isOpenTracking);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included title binding observes with the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the title registered by setContainedBinding. No other local field is
        // observed, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((DebugPageTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(DebugPageTitleLayoutBinding Title, int fieldId) {
        // Only a whole-object change (BR._all) is recorded, as bit 0x1. Returning true tells the
        // base class the change is relevant; any other field id is ignored.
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
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter called during this pass
        // sets a fresh bit, which the next pass handles instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The booleans are read after the snapshot. A setter that runs between the two reads has
        // its value used now and its bit handled again next pass, and that pass writes the same
        // label.
        boolean openPerformDialog = mOpenPerformDialog;
        boolean closeFullDialog = mCloseFullDialog;
        boolean openTracking = mOpenTracking;
        java.lang.String showJzdperformInfoText = null;
        java.lang.String closeFullDialogText = null;
        java.lang.String openTrackingText = null;

        // 0x48 is the initial-bind bit plus the openPerformDialog bit, so this label is computed
        // on the first pass and after each change to that flag.
        if ((dirtyFlags & 0x48L) != 0) {
            if((dirtyFlags & 0x48L) != 0) {
                // The branch bits 0x1000 and 0x800 are set only in the local copy; mDirtyFlags is
                // not touched.
                if(openPerformDialog) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // Picks one of two fixed labels: the first when the flag is true, the second when it
            // is false.
            showJzdperformInfoText = ((openPerformDialog) ? ("\u5173\u95ed\u542f\u52a8\u65f6\u95f4\u5f39\u6846") : ("\u663e\u793a\u542f\u52a8\u65f6\u95f4\u5f39\u6846"));
        }
        // Mask 0x50 = 0x40 | 0x10, meaning either the first pass or a closeFullDialog change; the
        // branch bits for this label are 0x100 and 0x80.
        if ((dirtyFlags & 0x50L) != 0) {
            if((dirtyFlags & 0x50L) != 0) {
                if(closeFullDialog) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            closeFullDialogText = ((closeFullDialog) ? ("\u663e\u793a\u9996\u9875\u5168\u5c4f\u5f39\u7a97\uff0c\u5f53\u524d\u662f\u5173\u95ed\u72b6\u6001") : ("\u5173\u95ed\u9996\u9875\u5168\u5c4f\u5f39\u7a97\uff0c\u5f53\u524d\u662f\u5f00\u542f\u72b6\u6001"));
        }
        // Mask 0x60 = 0x40 | 0x20, meaning either the first pass or an openTracking change; the
        // branch bits for this label are 0x400 and 0x200.
        if ((dirtyFlags & 0x60L) != 0) {
            if((dirtyFlags & 0x60L) != 0) {
                if(openTracking) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            openTrackingText = ((openTracking) ? ("\u5173\u95ed\u53ef\u89c6\u5316\u57cb\u70b9\u5165\u53e3") : ("\u663e\u793a\u53ef\u89c6\u5316\u57cb\u70b9\u5165\u53e3"));
        }
        // Listeners are attached only on a pass carrying 0x40, which invalidateAll sets, and later
        // passes leave them in place. Example: a pass with flags 0x10 skips this block and updates
        // only tvCloseFullDialog's text.
        if ((dirtyFlags & 0x40L) != 0) {
            this.aiDebugPage.setOnClickListener(this.mCallback18);
            this.environmentSetting.setOnClickListener(this.mCallback41);
            this.halfCarDetailDialog.setOnClickListener(this.mCallback17);
            this.imChatDialog.setOnClickListener(this.mCallback16);
            this.imCtrlDialog.setOnClickListener(this.mCallback15);
            this.rnDebug.setOnClickListener(this.mCallback1);
            this.rnHalfDialog.setOnClickListener(this.mCallback4);
            this.tvAiVoiceInput.setOnClickListener(this.mCallback21);
            this.tvAppStore.setOnClickListener(this.mCallback28);
            this.tvCdnSupplierType.setOnClickListener(this.mCallback19);
            this.tvCheckPreload.setOnClickListener(this.mCallback13);
            this.tvCheckTinker.setOnClickListener(this.mCallback7);
            this.tvCheckUpdate.setOnClickListener(this.mCallback20);
            this.tvCloseFullDialog.setOnClickListener(this.mCallback3);
            this.tvComment.setOnClickListener(this.mCallback39);
            this.tvDeviceInfo.setOnClickListener(this.mCallback30);
            this.tvEnterLiveroom.setOnClickListener(this.mCallback24);
            this.tvEnterLiveroomWindow.setOnClickListener(this.mCallback5);
            this.tvFaceid.setOnClickListener(this.mCallback6);
            this.tvFlutterBoost.setOnClickListener(this.mCallback10);
            this.tvHtml.setOnClickListener(this.mCallback27);
            this.tvImStatus.setOnClickListener(this.mCallback34);
            this.tvImTest.setOnClickListener(this.mCallback11);
            this.tvLivePlayerTest.setOnClickListener(this.mCallback31);
            this.tvLoadTechTest.setOnClickListener(this.mCallback40);
            this.tvMiniptogram.setOnClickListener(this.mCallback36);
            this.tvNativeHome.setOnClickListener(this.mCallback33);
            this.tvNativeapi.setOnClickListener(this.mCallback29);
            this.tvOpenFlutterLive.setOnClickListener(this.mCallback23);
            this.tvOpenLeakcanary.setOnClickListener(this.mCallback2);
            this.tvOpenLiveWait.setOnClickListener(this.mCallback8);
            this.tvOpenTracking.setOnClickListener(this.mCallback35);
            this.tvPushBrowse.setOnClickListener(this.mCallback37);
            this.tvQrcodeTest.setOnClickListener(this.mCallback32);
            this.tvQuickLoginSet.setOnClickListener(this.mCallback25);
            this.tvShowJzdperformInfo.setOnClickListener(this.mCallback38);
            this.tvTestLocation.setOnClickListener(this.mCallback9);
            this.tvWebDetection.setOnClickListener(this.mCallback14);
            this.tvWebOffCache.setOnClickListener(this.mCallback0);
            this.tvWebpLoad.setOnClickListener(this.mCallback22);
            this.tvXiaomiPushIntent.setOnClickListener(this.mCallback26);
            this.webDebug.setOnClickListener(this.mCallback12);
        }
        // Each label is written only when its own mask matched above. When a mask did not match,
        // its text local stays null and is not applied, so the view keeps its previous text.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.tvCloseFullDialog, closeFullDialogText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.tvOpenTracking, openTrackingText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.tvShowJzdperformInfo, showJzdperformInfoText);
        }
        // Runs the included title's pending bindings after this layout's own, on every pass,
        // whether or not bit 0x1 is set.
        executeBindingsOn(title);
    }
    // Every click source forwards to the bound click listener, if any.
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // sourceId is the number a listener was built with in the constructor. Every id from 1 to
        // 42 has a case, and every case does the same thing.
        switch(sourceId) {
            case 4: {
                // Reading the field once into a local means that a setOnClickListener(null) from
                // another thread, landing between the null check and the call, cannot cause a
                // NullPointerException.
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        // Only the clicked view is passed on, not sourceId, so the shared listener
                        // can tell entries apart only by the view it receives.
                        onClickListener.onClick(view);
                }
                break;
            }
            case 28: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 13: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 20: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 23: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 12: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 42: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 17: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 21: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 30: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 33: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 32: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 10: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 29: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 6: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 41: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 16: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 11: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 27: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 3: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 34: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 7: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 35: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 38: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 15: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 1: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 25: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 22: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 40: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 5: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 19: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 18: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 24: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 37: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 14: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 39: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 9: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 26: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 8: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            case 36: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
            // Last case. An id outside 1 to 42 would match no case and the click would be dropped,
            // but the constructor creates no such id.
            case 31: {
                View.OnClickListener onClickListener = mOnClickListener;
                boolean hasListener = onClickListener != null;
                if (hasListener) {
                        onClickListener.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 title, 0x2 onClickListener, 0x8 openPerformDialog,
    // 0x10 closeFullDialog, 0x20 openTracking, 0x40 initial binding of all views
    private long mDirtyFlags = 0xffffffffffffffffL;
}
