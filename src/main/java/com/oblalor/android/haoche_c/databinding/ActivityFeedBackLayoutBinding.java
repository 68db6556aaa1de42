/*
 * Binds a layout's submit button, type grid, hint text and two included layouts, a title bar and
 * an error layout, to two ObservableBoolean flags, an observable string, a title and a click
 * listener. Setters and observable callbacks OR bits into mDirtyFlags and request a rebind;
 * executeBindings snapshots the bits and updates only the affected views. The enabled flag sets
 * the submit button's background and enabled state, the grid flag sets the grid's visibility, and
 * the content sets the hint text. Title and listener are passed on to the included bindings. The
 * submit button forwards clicks through one internal callback to the listener current at click
 * time.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.oblalor.android.haoche_c.R;

public class ActivityFeedBackLayoutBinding  extends androidx.databinding.ViewDataBinding implements com.oblalor.android.haoche_c.generated.callback.OnClickListener.Listener {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots. The title bar and error layout are both included directly under the root,
        // at slots 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"buy_list_titlebar_layout", "error_layout"}, new int[] {5, 6}, new int[] {com.oblalor.android.haoche_c.R.layout.buy_list_titlebar_layout, com.cylavik.pay.R.layout.error_layout});
        // Views found by id rather than by tag. Slots 4 and 7 to 11 are therefore never cleared
        // with setTag(null) in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylavik.startup.R.id.loading_layout, 4);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(com.cylavik.startup.R.id.content_layout, 8);
        sViewsWithIds.put(R.id.tv_type_label, 9);
        sViewsWithIds.put(com.cylavik.startup.R.id.et_feedback_content, 10);
        sViewsWithIds.put(com.cylavik.startup.R.id.et_phone_num, 11);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.Button submitButton;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout contentLayout;
    @androidx.annotation.Nullable
    public final com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding errorLayout;
    @androidx.annotation.NonNull
    public final android.widget.EditText feedbackContent;
    @androidx.annotation.NonNull
    public final android.widget.EditText phoneNumEdit;
    @androidx.annotation.NonNull
    public final com.oblalor.android.view.MyGridView typeGrid;
    @androidx.annotation.Nullable
    public final android.view.View loadingLayout;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.ScrollView scrollView;
    @androidx.annotation.Nullable
    public final com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding titleBarBinding;
    @androidx.annotation.NonNull
    public final android.widget.TextView hintText;
    @androidx.annotation.NonNull
    public final android.widget.TextView typeLabel;
    // variables
    @androidx.annotation.Nullable
    private androidx.databinding.ObservableBoolean mEnabledFlag;
    @androidx.annotation.Nullable
    private androidx.databinding.ObservableBoolean mGridVisibleFlag;
    @androidx.annotation.Nullable
    private java.lang.String mTitle;
    @androidx.annotation.Nullable
    private androidx.databinding.ObservableField<java.lang.String> mContent;
    @androidx.annotation.Nullable
    private android.view.View.OnClickListener mClickListener;
    /**
     * Bits: 0x1 enabled flag, 0x2 grid flag, 0x4 error layout, 0x8 content, 0x10 title bar, 0x20
     * title, 0x40 click listener, 0x80 full rebind. Bits from 0x100 up are set only on the local
     * copy in executeBindings.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener submitClickCallback;

    public ActivityFeedBackLayoutBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.submitButton = (android.widget.Button) bindings[3];
        this.submitButton.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[8];
        this.errorLayout = (com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) bindings[6];
        setContainedBinding(this.errorLayout);
        this.feedbackContent = (android.widget.EditText) bindings[10];
        this.phoneNumEdit = (android.widget.EditText) bindings[11];
        this.typeGrid = (com.oblalor.android.view.MyGridView) bindings[1];
        this.typeGrid.setTag(null);
        this.loadingLayout = (android.view.View) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[7];
        this.titleBarBinding = (com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding) bindings[5];
        setContainedBinding(this.titleBarBinding);
        this.hintText = (android.widget.TextView) bindings[2];
        this.hintText.setTag(null);
        this.typeLabel = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // listeners
        submitClickCallback = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask executeBindings tests, so this one assignment forces every
                // view update. The included bindings keep their own flags and are invalidated
                // separately.
                mDirtyFlags = 0x80L;
        }
        titleBarBinding.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setEnabledFlag(@androidx.annotation.Nullable androidx.databinding.ObservableBoolean EnabledFlag) {
        // Registers the observable in slot 0 before storing it, so later set() calls on it reach
        // onFieldChange. Passing another instance moves the registration to it.
        updateRegistration(0, EnabledFlag);
        this.mEnabledFlag = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setGridVisibleFlag(@androidx.annotation.Nullable androidx.databinding.ObservableBoolean GridVisibleFlag) {
        // Slot 1, so toggling the flag's value shows or hides the grid without calling this setter
        // again.
        updateRegistration(1, GridVisibleFlag);
        this.mGridVisibleFlag = GridVisibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setTitle(@androidx.annotation.Nullable java.lang.String Title) {
        // A plain string with no registration, forwarded to the title bar. Bit 0x20 is tested only
        // in mask 0xa0, together with the full-rebind bit.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setContent(@androidx.annotation.Nullable androidx.databinding.ObservableField<java.lang.String> Content) {
        // Slot 3, so calling set() on the field updates the hint text without calling this setter
        // again.
        updateRegistration(3, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        // Besides the submit callback, which reads it at click time, the listener is handed to
        // both included bindings when bit 0x40 is set.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeGridVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeErrorLayout((com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) object, fieldId);
            case 3 :
                return onChangeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTitleBar((com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabledFlag(androidx.databinding.ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGridVisibleFlag(androidx.databinding.ObservableBoolean GridVisibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(androidx.databinding.ObservableField<java.lang.String> Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes arriving during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        androidx.databinding.ObservableBoolean enabledFlag = mEnabledFlag;
        androidx.databinding.ObservableBoolean gridVisibleFlag = mGridVisibleFlag;
        java.lang.String title = mTitle;
        androidx.databinding.ObservableField<java.lang.String> content = mContent;
        android.view.View.OnClickListener clickListener = mClickListener;
        long enabledFlagDirty = dirtyFlags & 0x81L;
        int gridVisibility = 0;
        Drawable submitButtonBackground;
        boolean enabledFlagGet;
        // Example: an enabled flag holding true gives the feedback_button_selector background and
        // an enabled button. False or a null flag gives feedback_button_gray_bg and a disabled
        // button.
        if (enabledFlagDirty != 0L) {
            if (enabledFlag != null) {
                // read enabledFlag.get()
                enabledFlagGet = enabledFlag.get();
            } else {
                enabledFlagGet = false;
            }
            if (enabledFlagGet) {
                // These high bits record the branch on the local copy only and are never written
                // back.
                dirtyFlags = dirtyFlags | 0x200L | 0x2000L;
            } else {
                dirtyFlags = dirtyFlags | 0x100L | 0x1000L;
            }
            // read enabledFlag.get() ? @drawable/feedback_button_selector : @drawable/feedback_button_gray_bg
            submitButtonBackground = getDrawableFromResource(this.submitButton, enabledFlagGet ? R.drawable.feedback_button_selector : R.drawable.feedback_button_gray_bg);
        } else {
            submitButtonBackground = null;
            enabledFlagGet = false;
        }
        // The grid stays VISIBLE (0) only when the flag is true; false or a null flag sets GONE
        // (8).
        if ((dirtyFlags & 0x82L) != 0L) {
            boolean gridVisibleFlagGet;
            if (gridVisibleFlag != null) {
                // read gridVisibleFlag.get()
                gridVisibleFlagGet = gridVisibleFlag.get();
            } else {
                gridVisibleFlagGet = false;
            }
            dirtyFlags |= gridVisibleFlagGet ? 0x800L : 0x400L;
            // read gridVisibleFlag.get() ? View.VISIBLE : View.GONE
            if (!gridVisibleFlagGet) {
                gridVisibility = 8;
            }
        }
        long titleDirty = dirtyFlags & 0xa0L;
        long contentDirty = dirtyFlags & 0x88L;
        // content.get() is read only when the content or full-rebind bit is set; a null field
        // leaves the hint text null.
        java.lang.String contentGet = contentDirty != 0L && content != null ? content.get() : null;
        long clickListenerDirty = dirtyFlags & 0xc0L;

        // Background and enabled state are applied together, so the button never looks enabled
        // while it is disabled, or the reverse.
        if ((dirtyFlags & 0x81L) != 0L) {
            ViewBindingAdapter.setBackground(this.submitButton, submitButtonBackground);
            this.submitButton.setEnabled(enabledFlagGet);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // Attached once, on a full rebind, because the callback reads mClickListener at click
            // time.
            this.submitButton.setOnClickListener(submitClickCallback);
        }
        if (clickListenerDirty != 0L) {
            // Mask 0xc0 covers a listener change or a full rebind; both included layouts get the
            // same listener.
            errorLayout.setClickListener(clickListener);
            titleBarBinding.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            this.typeGrid.setVisibility(gridVisibility);
        }
        if (titleDirty != 0L) {
            // The title reaches the screen only through the included title bar binding.
            titleBarBinding.setTitle(title);
        }
        if (contentDirty != 0L) {
            TextViewBindingAdapter.setText(this.hintText, contentGet);
        }
        // Flushes the included bindings now, so the title and listener just passed to them take
        // effect in this pass.
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(errorLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no binding variables.
        return false;
    }
}
