/*
 * Binds the push-message title bar: a title text, an action text, an action image and a back view
 * inside the root title bar. Each of the six variable setters stores its value, sets its own dirty
 * bit and asks for a rebind. executeBindings then takes and clears the bits and updates only the
 * views whose bit, or the full-refresh bit 0x40, is set. All three clickable views forward clicks
 * to the one listener held in mClickListener, which is read when the click happens.
 */
package com.torsavex.cylavik.app.shell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PushMsgTitleLayoutBindingImpl extends PushMsgTitleLayoutBinding implements com.torsavex.cylavik.app.shell.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings looks up no included layouts and no views that have only an
     * id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.torsavex.cylavik.bls.common.ui.SuperTitleBar rootTitleBar;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callbackTvAction;
    @Nullable
    private final android.view.View.OnClickListener callbackBtnTitleBack;
    @Nullable
    private final android.view.View.OnClickListener callbackIvAction;

    /**
     * Maps the five tagged views of root into an array: slot 0 is the root title bar and slots 1
     * to 4 are the child views.
     */
    public PushMsgTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Passes slots 1 to 4 to the base binding as its view fields, and 0 as the count of observed
     * local fields, since none are observed.
     */
    private PushMsgTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapping relied on.
        this.btnTitleBack.setTag(null);
        this.ivAction.setTag(null);
        this.rootTitleBar = (com.torsavex.cylavik.bls.common.ui.SuperTitleBar) bindings[0];
        this.rootTitleBar.setTag(null);
        this.tvAction.setTag(null);
        this.tvTitleName.setTag(null);
        setRootTag(root);
        // listeners
        callbackTvAction = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 3);
        // Source ids 1, 2 and 3 stand for the back view, the action image and the action text in
        // _internalCallbackOnClick.
        callbackBtnTitleBack = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 1);
        callbackIvAction = new com.torsavex.cylavik.app.shell.generated.callback.OnClickListener(this, 2);
        // Starts from the full-refresh bit alone, so the first pass attaches the callbacks and
        // applies every text and visibility. With nothing set yet, the texts are null, the action
        // text and image are GONE and the back view is VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any variable bit or the full-refresh bit still waits for executeBindings to
        // consume it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, which tells the caller this layout has no such variable. A
        // value of the wrong type throws ClassCastException, and a null for one of the three
        // boolean variables fails on unboxing.
        if (com.torsavex.cylavik.app.shell.BR.titleName == variableId) {
            setTitleName((java.lang.String) variable);
        }
        else if (com.torsavex.cylavik.app.shell.BR.actionName == variableId) {
            setActionName((java.lang.String) variable);
        }
        else if (com.torsavex.cylavik.app.shell.BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.torsavex.cylavik.app.shell.BR.isShowActionView == variableId) {
            setShowActionView((boolean) variable);
        }
        else if (com.torsavex.cylavik.app.shell.BR.notShowBackView == variableId) {
            setNotShowBackView((boolean) variable);
        }
        else if (com.torsavex.cylavik.app.shell.BR.isShowActionImg == variableId) {
            setShowActionImg((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter works in the same order: store the value, set its bit under the lock that
     * executeBindings takes, notify the property, then request a rebind. The bits are 0x1 title,
     * 0x2 action name, 0x4 listener, 0x8 action view shown, 0x10 back view hidden and 0x20 action
     * image shown.
     */
    public void setTitleName(@Nullable java.lang.String TitleName) {
        this.mTitleName = TitleName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torsavex.cylavik.app.shell.BR.titleName);
        super.requestRebind();
    }
    public void setActionName(@Nullable java.lang.String ActionName) {
        this.mActionName = ActionName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.torsavex.cylavik.app.shell.BR.actionName);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is checked nowhere in executeBindings. The callbacks read mClickListener at click
     * time, so a new listener takes effect without touching any view.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.torsavex.cylavik.app.shell.BR.onClickListener);
        super.requestRebind();
    }
    public void setShowActionView(boolean ShowActionView) {
        this.mIsShowActionView = ShowActionView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.torsavex.cylavik.app.shell.BR.isShowActionView);
        super.requestRebind();
    }
    public void setNotShowBackView(boolean NotShowBackView) {
        this.mNotShowBackView = NotShowBackView;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.torsavex.cylavik.app.shell.BR.notShowBackView);
        super.requestRebind();
    }
    public void setShowActionImg(boolean ShowActionImg) {
        this.mIsShowActionImg = ShowActionImg;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.torsavex.cylavik.app.shell.BR.isShowActionImg);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter that runs during this pass
        // marks its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleName = mTitleName;
        java.lang.String actionName = mActionName;
        boolean isShowActionView = mIsShowActionView;
        boolean notShowBackView = mNotShowBackView;
        boolean isShowActionImg = mIsShowActionImg;
        int isShowActionViewGoneViewGone = 0;
        int notShowBackViewGoneViewGone = 0;
        int isShowActionImgVisibleViewGone = 0;

        // 0x48 is the action-view bit 0x8 plus 0x40; true gives VISIBLE and false gives GONE. The
        // back view (0x50, with the sense inverted) and the action image (0x60) follow the same
        // pattern.
        if ((dirtyFlags & 0x48L) != 0) {
            if((dirtyFlags & 0x48L) != 0) {
                if(isShowActionView) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read isShowActionView ? View.VISIBLE : View.GONE
                isShowActionViewGoneViewGone = ((isShowActionView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if((dirtyFlags & 0x50L) != 0) {
                if(notShowBackView) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read notShowBackView ? View.GONE : View.VISIBLE
                notShowBackViewGoneViewGone = ((notShowBackView) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            if((dirtyFlags & 0x60L) != 0) {
                if(isShowActionImg) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read isShowActionImg ? View.VISIBLE : View.GONE
                isShowActionImgVisibleViewGone = ((isShowActionImg) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The click callbacks are attached only on a full refresh, because they never change after
        // construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnTitleBack.setOnClickListener(callbackBtnTitleBack);
            this.ivAction.setOnClickListener(callbackIvAction);
            this.tvAction.setOnClickListener(callbackTvAction);
        }
        // For example, setNotShowBackView(true) leaves dirtyFlags at 0x10, which matches 0x50, so
        // only btnTitleBack changes, to GONE.
        if ((dirtyFlags & 0x50L) != 0) {

            this.btnTitleBack.setVisibility(notShowBackViewGoneViewGone);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.ivAction.setVisibility(isShowActionImgVisibleViewGone);
        }
        // The texts follow the same rule: 0x42 covers the action name and 0x41 the title. Setting
        // only the title leaves 0x1 and rewrites tvTitleName alone.
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, actionName);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.tvAction.setVisibility(isShowActionViewGoneViewGone);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleName, titleName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Sends each click to the one shared listener and passes the clicked view, which is how
        // the listener tells the three sources apart. When no listener is set, the click is
        // ignored.
        switch(sourceId) {
            case 3: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                android.view.View.OnClickListener clickListener = mClickListener;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
