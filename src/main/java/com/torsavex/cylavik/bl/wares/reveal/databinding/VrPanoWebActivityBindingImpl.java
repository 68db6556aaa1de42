/*
 * Binds the panorama/web screen layout, including the nested error layout binding. On the first
 * full bind it gives four OnClickListener helpers, ids 1 to 4, to the back button, the left and
 * right text views and the header. Each helper calls _internalCallbackOnClick, which forwards the
 * click to the current clickHandler. titleText is written into rightTextView. mDirtyFlags, guarded
 * by synchronized(this), records pending work between the setters and executeBindings.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each carry their work
 * on to errorLayout, so the nested binding follows this one.
 */
package com.torsavex.cylavik.bl.wares.reveal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torsavex.awesome.vr.VrPanoramaWidgetView;
import com.torsavex.cylavik.bl.wares.reveal.BR;
import com.torsavex.cylavik.bl.wares.reveal.generated.callback.OnClickListener;
import com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBinding;
import com.cylavik.h5.optimize.XComWebView;

public class VrPanoWebActivityBindingImpl extends VrPanoWebActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 16 slots cover every bound view. Slot 0 (root) includes error_layout, and its
        // binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"error_layout"},
            new int[] {5},
            new int[] {com.torsavex.cylavik.bls.common.R.layout.error_layout});
        // Ten views are located by id into slots 6 to 15; slots 1 to 4 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.reveal.R.id.pano_webview, 6);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.reveal.R.id.pano_view, 7);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.reveal.R.id.layout_area, 8);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.reveal.R.id.super_title_bar, 9);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.reveal.R.id.tv_title, 10);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.reveal.R.id.tv_inner, 11);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.reveal.R.id.loading_layout, 12);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.reveal.R.id.group_ll, 13);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.reveal.R.id.iv_loading, 14);
        sViewsWithIds.put(com.torsavex.cylavik.bl.wares.reveal.R.id.tv_loading, 15);
    }

    private final FrameLayout mRoot;
    // OnClickListener
    private final View.OnClickListener mCallback4;
    // OnClickListener
    private final View.OnClickListener mCallback2;
    // OnClickListener
    private final View.OnClickListener mCallback3;
    // OnClickListener
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 means errorLayout changed, 0x2 means clickHandler changed, 0x4 means titleText
     * changed and 0x8 means a full bind is pending.
     */
    private long mDirtyFlags = -1L;

    public VrPanoWebActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 16 must match the slot count used in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private VrPanoWebActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                1,
                (ImageButton) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (ErrorLayoutBinding) bindings[5],
                (LinearLayout) bindings[13],
                (ImageView) bindings[14],
                (FrameLayout) bindings[8],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[12],
                (VrPanoramaWidgetView) bindings[7],
                (XComWebView) bindings[6],
                (LinearLayout) bindings[9],
                (TextView) bindings[11],
                (TextView) bindings[15],
                (TextView) bindings[10]);
        // Clears the tags that mapBindings used to find these four views.
        this.backButton.setTag(null);
        this.leftTextView.setTag(null);
        this.rightTextView.setTag(null);
        this.headerLayout.setTag(null);
        mRoot = (FrameLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-bind bit alone, replacing the initial -1.
            mDirtyFlags = 8L;
        }
        // The included binding is invalidated too, so its views are rebound on the same pass.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The clickListener id selects setClickHandler, and that setter also notifies
        // BR.clickListener.
        if (BR.clickListener == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // executeBindings does not test bit 0x2, because the callbacks read clickHandler when
            // a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.titleText = TitleText;
        synchronized (this) {
            // Bit 0x4 falls inside the 0xc mask, so the next pass rewrites the right text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included binding so it observes the same lifecycle.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included error layout.
                return onErrorChanged((ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onErrorChanged(ErrorLayoutBinding errorLayout, int fieldId) {
        // Only a change of all properties (BR._all) marks the error-layout bit and asks for a
        // rebind; any other id returns false.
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
        // Takes the flags and clears them under the lock, so a setter running during the pass sets
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        java.lang.String titleText = this.titleText;
        // Listeners are attached only on a full bind. Handler changes need no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.leftTextView.setOnClickListener(mCallback2);
            this.rightTextView.setOnClickListener(mCallback3);
            this.headerLayout.setOnClickListener(mCallback4);
        }
        // The mask 0xc is titleText (0x4) or a full bind (0x8). For example, setTitleText leaves
        // 0x4, and 0x4 & 0xc = 4, so the text is set. setClickHandler leaves 0x2, and 0x2 & 0xc =
        // 0, so the text is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightTextView, titleText);
        }
        // Runs the included binding's pending bindings after this layout's own.
        executeBindingsOn(errorLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        // All four ids forward to the same handler. The handler gets the clicked view, so it must
        // tell the source apart by that view.
        switch(sourceId) {
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // With no handler set, the click is ignored.
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): titleText
        flag 3 (0x8L): null
    flag mapping end*/
}
