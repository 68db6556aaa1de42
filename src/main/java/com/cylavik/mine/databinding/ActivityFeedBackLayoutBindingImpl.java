/*
 * Locates the form's views by index and applies five variables to them. The title string and click
 * listener go to the included bindings, the enabled flag sets the submit button's state and
 * background, the content string fills a text view, and the grid flag shows or hides the grid.
 * Each setter and each observable change sets its own bit in mDirtyFlags under a lock and requests
 * a rebind. executeBindings snapshots and clears the bits, recomputes only values whose mask
 * contains a set bit, applies them and then runs both included bindings. invalidateAll sets 0x80,
 * which every mask contains.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.mine.BR;

public class ActivityFeedBackLayoutBindingImpl extends ActivityFeedBackLayoutBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 12 indexed views. The two includes under the root take slots 5 and 6, and the
        // six id-only views take slots 4 and 7 to 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"mine_buy_list_titlebar_layout", "error_layout"},
            new int[] {5, 6},
            new int[] {com.cylavik.mine.R.layout.mine_buy_list_titlebar_layout,
                com.oblalor.android.haoche_c.R.layout.error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylavik.mine.R.id.loading_layout, 4);
        sViewsWithIds.put(com.cylavik.mine.R.id.scrollView, 7);
        sViewsWithIds.put(com.cylavik.mine.R.id.content_layout, 8);
        sViewsWithIds.put(com.cylavik.mine.R.id.tv_type_label, 9);
        sViewsWithIds.put(com.cylavik.mine.R.id.et_feedback_content, 10);
        sViewsWithIds.put(com.cylavik.mine.R.id.et_phone_num, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ActivityFeedBackLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1, 2 and 3 (grid, content text, submit button) are tagged views that carry
        // bindings, so they need no id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observable slots 0 to 4: button flag, error binding, content text,
        // title-bar binding and grid flag, in the order onFieldChange dispatches them.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (com.oblalor.android.view.MyGridView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.ScrollView) bindings[7]
            , (com.cylavik.mine.databinding.MineBuyListTitlebarLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.btnSubmit.setTag(null);
        this.gridView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with 0x80, so the first pass applies
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidate-all bit. Every mask in executeBindings (0x81, 0x84, 0x90,
                // 0x80, 0xc0, 0xa0) contains it.
                mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own flags, so each is invalidated separately.
        titlebarLayout.invalidateAll();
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
        if (titlebarLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids that match none of the five variables fall through and return false.
        if (BR.titleText == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (BR.buttonEnabled == variableId) {
            setButtonEnabled((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.contentText == variableId) {
            setContentText((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.gridVisible == variableId) {
            setGridVisible((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(@Nullable String TitleText) {
        // Plain value with no registration, so only this setter marks bit 0x20. That bit is read
        // through mask 0xa0 to push the title.
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }
    @Override
    public void setButtonEnabled(@Nullable androidx.databinding.ObservableBoolean ButtonEnabled) {
        // Slot 0 moves listening from any previous observable to this one, so later value changes
        // arrive through onFieldChange.
        updateRegistration(0, ButtonEnabled);
        this.mButtonEnabled = ButtonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonEnabled);
        super.requestRebind();
    }
    @Override
    public void setContentText(@Nullable androidx.databinding.ObservableField<java.lang.String> ContentText) {
        // Slot 2. Bit 0x4 is read through mask 0x84 to refresh the content text.
        updateRegistration(2, ContentText);
        this.mContentText = ContentText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.contentText);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x40 is read through mask 0xc0. The submit button needs no update, because its
        // callback reads this field at click time.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setGridVisible(@Nullable androidx.databinding.ObservableBoolean GridVisible) {
        // Slot 4. Bit 0x10 is read through mask 0x90 to set the grid's visibility.
        updateRegistration(4, GridVisible);
        this.mGridVisible = GridVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.gridVisible);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives both included bindings the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.titlebarLayout.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot of a registered observable or an included binding. Returning
        // true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeErrorLayout((com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeContentText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTitlebarLayout((com.cylavik.mine.databinding.MineBuyListTitlebarLayoutBinding) object, fieldId);
            case 4 :
                return onChangeGridVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonEnabled(androidx.databinding.ObservableBoolean ButtonEnabled, int fieldId) {
        // Observable value changes are reported as BR._all, so toggling the button flag sets 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentText(androidx.databinding.ObservableField<java.lang.String> ContentText, int fieldId) {
        // A new string set on the content observable arrives here and marks 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebarLayout(com.cylavik.mine.databinding.MineBuyListTitlebarLayoutBinding TitlebarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGridVisible(androidx.databinding.ObservableBoolean GridVisible, int fieldId) {
        // Toggling the grid flag arrives here and marks 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes made during this pass schedule
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals, so the pass uses one consistent set of values.
        java.lang.String TitleText = mTitleText;
        androidx.databinding.ObservableBoolean ButtonEnabled = mButtonEnabled;
        androidx.databinding.ObservableField<java.lang.String> ContentText = mContentText;
        android.view.View.OnClickListener ClickListener = mClickListener;
        androidx.databinding.ObservableBoolean GridVisible = mGridVisible;
        android.graphics.drawable.Drawable drawableFromResource = null;
        boolean buttonEnabledBoolean = false;
        java.lang.String contentTextGet2 = null;
        int boolean_visibility_from_gridVisible = 0;
        boolean gridVisibleGet = false;

        // 0x81 is invalidate-all combined with the button flag. Example: after setButtonEnabled
        // with a true flag the flags are 0x1, and 0x1 & 0x81 is non-zero, so the selector
        // background is chosen and the button is enabled. The 0x84, 0x90, 0xa0, 0xc0 and 0x80
        // blocks are all skipped.
        if ((dirtyFlags & 0x81L) != 0) {


                    // A null flag counts as false, which gives the gray background and a disabled
                    // button.
                    if (ButtonEnabled != null) {
                        // read ButtonEnabled.get()
                        buttonEnabledBoolean = ButtonEnabled.get();
                    }
                if((dirtyFlags & 0x81L) != 0) {
                    if(buttonEnabledBoolean) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                // read ButtonEnabled.get() ? feedback_button_selector : feedback_button_gray_bg
                drawableFromResource = getDrawableFromResource(btnSubmit, buttonEnabledBoolean
                            ? com.cylavik.mine.R.drawable.feedback_button_selector
                            : com.cylavik.mine.R.drawable.feedback_button_gray_bg);
        }
        if ((dirtyFlags & 0x84L) != 0) {



                    // A null observable leaves the text null.
                    if (ContentText != null) {
                        // read ContentText.get()
                        contentTextGet2 = ContentText.get();
                }
        }
        if ((dirtyFlags & 0x90L) != 0) {



                    // A null flag counts as false, which hides the grid.
                    if (GridVisible != null) {
                        // read GridVisible.get()
                        gridVisibleGet = GridVisible.get();
                }
            if((dirtyFlags & 0x90L) != 0) {
                if(gridVisibleGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // read View.VISIBLE : View.GONE
            boolean_visibility_from_gridVisible = ((gridVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {

            // Background and enabled state come from the same flag in the same block, so the
            // button's look matches its state.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnSubmit, drawableFromResource);
            this.btnSubmit.setEnabled(buttonEnabledBoolean);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Attached only on full invalidation, because the callback object is fixed.
            this.btnSubmit.setOnClickListener(mCallback1);
        }
        // 0xc0 is 0x80 combined with 0x40, so both included bindings get the listener on full
        // invalidation or after setClickListener.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.errorLayout.setClickListener(ClickListener);
            this.titlebarLayout.setClickListener(ClickListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.gridView.setVisibility(boolean_visibility_from_gridVisible);
        }
        // 0xa0 is 0x80 combined with 0x20, so the title is pushed only on full invalidation or
        // after setTitleText.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.titlebarLayout.setTitle(TitleText);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // The adapter skips setting the text when it matches what is already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, contentTextGet2);
        }
        // The included bindings run after receiving the new title and listener, so they apply
        // those values in this pass.
        executeBindingsOn(titlebarLayout);
        executeBindingsOn(errorLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;


        // Clicks made while no listener is set are ignored.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
