/*
 * Binds a title bar layout to nine settable values. Each setter stores its value, sets a bit in a
 * shared dirty-flag mask under the object lock and schedules a rebind. executeBindings then takes
 * and clears that mask and pushes only the affected values into the views. Bit 0x40 is the
 * full-invalidation bit that the constructor sets through invalidateAll, and every view update
 * tests a mask that includes it, so the first pass applies all of them. Clicks on the title, icon
 * and subtitle views go through three numbered callbacks that read the current click listener at
 * click time.
 */
package com.cylavik.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylavik.message.BR;
import com.cylavik.message.R;

/**
 * Implementing the callback Listener lets the three numbered click callbacks route back into
 * _internalCallbackOnItemClick on this object.
 */
public class MessageTitleLayoutBindingImpl extends MessageTitleLayoutBinding implements com.cylavik.message.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the shadow view is located by id. It takes slot 5 of the six-entry bindings array,
        // which the constructor hands to the base class as a plain View.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 5);
    }
    // views
    @NonNull
    private final com.cylavik.framework.core.views.SuperTitleBar mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private boolean mSecondVisible;

    public MessageTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots from the root's view tree: slots 0 to 4 from tagged views,
        // and slot 5 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Once each view is held in a field, the tag that was used to locate it is cleared.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (com.cylavik.framework.core.views.SuperTitleBar) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.actionView.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.cylavik.message.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.cylavik.message.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cylavik.message.generated.callback.OnClickListener(this, 2);
        // This runs last so the first full pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits, but 0x40 alone is enough to
                // reach every view update in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not handle, so the caller can tell the variable
        // was ignored. Each cast throws ClassCastException on a wrong type, and each boolean cast
        // throws NullPointerException on null.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.iconVisible == variableId) {
            setIconVisible((boolean) variable);
        }
        else if (BR.subtitleVisible == variableId) {
            setSubtitleVisible((boolean) variable);
        }
        else if (BR.showAction == variableId) {
            setShowAction((boolean) variable);
        }
        else if (BR.hideBack == variableId) {
            setHideBack((boolean) variable);
        }
        else if (BR.actionText == variableId) {
            setActionText((java.lang.String) variable);
        }
        else if (BR.secondVisible == variableId) {
            // The value is cast to Boolean and then unboxed into setSecondVisible(boolean), so a
            // null value throws NullPointerException.
            setSecondVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 makes the next pass write the title into actionView, under mask 0x41.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells any registered observers. requestRebind only schedules
        // executeBindings, so several setters called in a row share one pass.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setIconVisible(boolean IconVisible) {
        this.mIconVisible = IconVisible;
        synchronized(this) {
            // Bit 0x8 makes the next pass set subtitleView's visibility from this flag.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.iconVisible);
        super.requestRebind();
    }
    @Override
    public void setSubtitleVisible(boolean SubtitleVisible) {
        this.mSubtitleVisible = SubtitleVisible;
        synchronized(this) {
            // Bit 0x10 makes the next pass hide titleView when this flag is true and show it when
            // false.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.subtitleVisible);
        super.requestRebind();
    }
    @Override
    public void setShowAction(boolean ShowAction) {
        this.mShowAction = ShowAction;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.showAction);
        super.requestRebind();
    }
    @Override
    public void setHideBack(boolean HideBack) {
        this.mHideBack = HideBack;
        synchronized(this) {
            // Bit 0x4000 is tested together with 0x40 to set the back button's visibility.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.hideBack);
        super.requestRebind();
    }
    @Override
    public void setActionText(@Nullable java.lang.String ActionText) {
        this.mActionText = ActionText;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.actionText);
        super.requestRebind();
    }
    /**
     * secondVisible is stored in this class, and its bit 0x20 drives iconView's visibility.
     */
    public void setSecondVisible(boolean SecondVisible) {
        this.mSecondVisible = SecondVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.secondVisible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock. A setter that runs during the pass then
        // sets fresh bits for the next pass instead of having them wiped out afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so that one pass works from a single consistent set of
        // values even if setters run meanwhile.
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean iconVisible = mIconVisible;
        boolean subtitleVisible = mSubtitleVisible;
        boolean secondVisible = mSecondVisible;
        int subtitleTitleVISIBLEBooleanTrueViewGONEViewVISIBLE = 0;
        int boleanValueSecondVisibleViewVISIBLEViewGONE = 0;
        int iconViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x48L) != 0) {
                if((dirtyFlags & 0x48L) != 0) {
                    dirtyFlags |= ((iconVisible) ? (0x400L) : (0x200L));
                }

                    // read iconVisible ? View.VISIBLE : View.GONE
                    iconViewVISIBLEViewGONE = ((iconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The mapping is inverted here: subtitleVisible true gives GONE and false gives VISIBLE,
        // and the result is applied to titleView.
        if ((dirtyFlags & 0x50L) != 0) {
            if((dirtyFlags & 0x50L) != 0) {
                if(subtitleVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read subtitleVisible ? View.GONE : View.VISIBLE
                subtitleTitleVISIBLEBooleanTrueViewGONEViewVISIBLE = ((subtitleVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            if((dirtyFlags & 0x60L) != 0) {
                if(secondVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read secondVisible ? View.VISIBLE : View.GONE
                boleanValueSecondVisibleViewVISIBLEViewGONE = ((secondVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listeners are attached only on a full pass because the callback objects never
        // change. They read mClickListener when a click happens, so replacing the click listener
        // needs no rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.titleView.setOnClickListener(mCallback1);
            this.iconView.setOnClickListener(mCallback2);
            this.subtitleView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.titleView.setVisibility(subtitleTitleVISIBLEBooleanTrueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.iconView.setVisibility(boleanValueSecondVisibleViewVISIBLEViewGONE);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
        // current text.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.subtitleView.setVisibility(iconViewVISIBLEViewGONE);
        }
        // The title string is written into actionView.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.actionView, title);
        }
        // hideBack ? View.GONE : View.VISIBLE on the title bar's back button
        if ((dirtyFlags & 0x4040L) != 0 && this.mboundView0.getBackBtn() != null) {
            // This reads mHideBack directly and runs only when the title bar returns a back
            // button.
            this.mboundView0.getBackBtn().setVisibility(mHideBack ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // All three source ids behave the same way, forwarding to the one click listener. Any
        // other id is ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                // The listener is read once into a local. If it is null, the click does nothing.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setters trigger rebinds.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): iconVisible
        flag 4 (0x10L): subtitleVisible
        flag 5 (0x20L): secondVisible
        flag 6 (0x40L): null
        flag 7 (0x80L): secondVisible ? View.VISIBLE : View.GONE
        flag 8 (0x100L): secondVisible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): iconVisible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): iconVisible ? View.VISIBLE : View.GONE
        flag 11 (0x800L): subtitleVisible ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): subtitleVisible ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): showAction
        flag 14 (0x4000L): hideBack
        flag 15 (0x8000L): actionText
    flag mapping end*/
}
