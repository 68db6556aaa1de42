/*
 * Drives the title bar. mDirtyFlags keeps one bit per input (0x1 expanded, 0x2 hideBackIcon, 0x4
 * text, 0x8 clickListener) plus 0x10 for a full refresh, and executeBindings updates only the
 * views tied to the set bits. Each setter stores its value, ORs in its bit and requests a rebind;
 * expanded is also registered as observed field 0, so a later change to its value sets bit 0x1
 * through onChangeExpanded. The four clickable views get fixed callback objects, and the tap
 * handler reads clickListener only when tapped, so swapping the listener needs no view update.
 */
package com.cylavik.collect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.collect.BR;

/**
 * _internalCallbackOnClick receives ids 1 to 4, the same ids given to the callback objects built
 * in the constructor.
 */
public class CollectTitleLayoutBindingImpl extends CollectTitleLayoutBinding implements com.cylavik.collect.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.cylavik.framework.core.views.SuperTitleBar mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public CollectTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root title bar at 0, back icon 1, title text 2, share icon 3, collect icon 4,
        // edit label 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CollectTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves id 0 for the observed expanded value.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.backIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.collectIcon.setTag(null);
        this.mboundView0 = (com.cylavik.framework.core.views.SuperTitleBar) bindings[0];
        this.mboundView0.setTag(null);
        this.editText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.cylavik.collect.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.cylavik.collect.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.cylavik.collect.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cylavik.collect.generated.callback.OnClickListener(this, 2);
        // Runs after the callbacks are built because the first pass attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone marks a full refresh; every mask tested in executeBindings includes
                // it, so every view is written.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // The title text is accepted under BR.title, not BR.text; a null value for BR.hideBackIcon
        // throws NullPointerException when unboxed to boolean.
        if (BR.hideBackIcon == variableId) {
            setHideBackIcon((boolean) variable);
        }
        else if (BR.title == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.expanded == variableId) {
            setExpanded((androidx.databinding.ObservableBoolean) variable);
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
    public void setHideBackIcon(boolean HideBackIcon) {
        this.hideBackIcon = HideBackIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hideBackIcon);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable androidx.databinding.ObservableBoolean Expanded) {
        // Moves observation from the previous ObservableBoolean to the new one before storing it,
        // so only the current object can mark the bar dirty; passing null drops the observation.
        updateRegistration(0, Expanded);
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpanded(androidx.databinding.ObservableBoolean Expanded, int fieldId) {
        // ObservableBoolean reports a value change with BR._all, which sets bit 0x1 so the icons
        // and edit label are recomputed.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hideBackIcon = this.hideBackIcon;
        java.lang.String text = this.text;
        androidx.databinding.ObservableBoolean expanded = this.expanded;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int backIconVisibleGoneInt0X8 = 0;
        int shareIconVisibleGoneTitleTextInt0X8 = 0;
        boolean expandedGet = false;
        int editTextVisibleGoneInt0X8ExpandedGet = 0;

        // Mask 0x12 is the hideBackIcon bit or full refresh; true gives the back icon GONE, false
        // VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {
            if((dirtyFlags & 0x12L) != 0) {
                if(hideBackIcon) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read hideBackIcon ? GONE : VISIBLE
            backIconVisibleGoneInt0X8 = ((hideBackIcon) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // A null expanded reads as false: share and collect icons VISIBLE and the edit
                // label GONE. With true the two icons are GONE and the edit label VISIBLE, so the
                // two groups always show opposite states.
                if (expanded != null) {
                    // read expanded.get()
                    expandedGet = expanded.get();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(expandedGet) {
                        dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                }
            }
            // read expanded.get() ? VISIBLE : GONE
            editTextVisibleGoneInt0X8ExpandedGet = ((expandedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read expanded.get() ? GONE : VISIBLE
            shareIconVisibleGoneTitleTextInt0X8 = ((expandedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached only on a full refresh; they never need replacing because the
        // handler reads clickListener at tap time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backIcon.setOnClickListener(mCallback1);
            this.shareIcon.setOnClickListener(mCallback2);
            this.collectIcon.setOnClickListener(mCallback3);
            this.editText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.backIcon.setVisibility(backIconVisibleGoneInt0X8);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.shareIcon.setVisibility(shareIconVisibleGoneTitleTextInt0X8);
            this.collectIcon.setVisibility(shareIconVisibleGoneTitleTextInt0X8);
            this.editText.setVisibility(editTextVisibleGoneInt0X8ExpandedGet);
        }
        // Mask 0x14 is the text bit or full refresh.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, text);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int bindingInternalLayoutId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // The field was copied into a local first, so a concurrent setClickListener cannot null it
        // between the check and the call. Example: a tap on the collect icon arrives as id 3 and
        // goes to clickListener.onClick with that view; with no listener set, the tap is ignored.
        // All four ids are handled the same way.
        switch(bindingInternalLayoutId) {
            case 3: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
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
