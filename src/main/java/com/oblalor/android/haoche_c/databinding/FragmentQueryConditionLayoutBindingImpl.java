/*
 * Binds a query-condition layout that includes an error layout. Three observable strings fill
 * titleText, subtitleText and contentText, and four views share one click listener. Setters
 * register the new ObservableField, OR a bit into dirtyFlags and request a rebind; field changes
 * reported through onFieldChange OR the same bits. executeBindings takes and clears the bits under
 * the lock, rewrites only the text views whose bit is set, attaches the click wrappers on a full
 * refresh and then flushes the included error layout. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach that included binding.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;

public class FragmentQueryConditionLayoutBindingImpl extends FragmentQueryConditionLayoutBinding implements com.oblalor.android.haoche_c.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the eleven binding slots. Slot 0, the root, holds the include of error_layout,
        // and that binding is placed in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"error_layout"},
            new int[] {9},
            new int[] {com.oblalor.android.haoche_c.R.layout.error_layout});
        // Slots 8 and 10 are found by id; slots 1 to 7 have no entry here and are found through
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 8);
        sViewsWithIds.put(R.id.content_layout, 10);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // bit set of pending changes to rebind
    private long dirtyFlags = -1;
    /**
     * Wrappers with source ids 4, 2, 3 and 1 are attached once to actionText, secondLayout,
     * thirdLayout and firstLayout respectively; all four end in the same clickListener.
     */
    private final android.view.View.OnClickListener clickListenerFour;
    private final android.view.View.OnClickListener clickListenerTwo;
    private final android.view.View.OnClickListener clickListenerThree;
    private final android.view.View.OnClickListener clickListenerOne;

    public FragmentQueryConditionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentQueryConditionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observable local fields. Ids 0, 2 and 3 are the title, subtitle and
        // content fields, and id 1 is handled as errorLayout in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[10]
            , (com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.rootLayout =  (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        this.contentText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListenerFour = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 4);
        clickListenerTwo = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 2);
        clickListenerThree = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 3);
        clickListenerOne = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment is enough here: 0x20 alone passes every mask in executeBindings
                // (0x20, 0x21, 0x24 and 0x28), so the discarded bits lose nothing.
                dirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it is refreshed in full as well.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, since executeBindings flushes it as part
        // of this binding's pass.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than the four declared variables. A value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleValue == variableId) {
            setTitleValue((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.subtitleValue == variableId) {
            setSubtitleValue((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.contentValue == variableId) {
            setContentValue((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setTitleValue with a field holding "Price" registers it as local field 0 and sets
     * 0x1, and the next pass writes "Price" to titleText. A later set("Brand") on that field
     * arrives as onFieldChange case 0, sets 0x1 again, and titleText then shows "Brand".
     */
    public void setTitleValue(@Nullable androidx.databinding.ObservableField<java.lang.String> titleValue) {
        // Moves observation of local field 0 to the new field before storing it. The old field
        // stops marking bit 0x1, and null simply stops observation.
        updateRegistration(0, titleValue);
        this.titleValue = titleValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleValue);
        super.requestRebind();
    }
    public void setSubtitleValue(@Nullable androidx.databinding.ObservableField<java.lang.String> subtitleValue) {
        updateRegistration(2, subtitleValue);
        this.subtitleValue = subtitleValue;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subtitleValue);
        super.requestRebind();
    }
    public void setContentValue(@Nullable androidx.databinding.ObservableField<java.lang.String> contentValue) {
        updateRegistration(3, contentValue);
        this.contentValue = contentValue;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.contentValue);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // clickListener is not observed, and bit 0x10 matches no mask in executeBindings. The
        // wrappers read this field when a click happens, so the new listener applies on the next
        // click.
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to the included error layout, so both bindings follow one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to dirty bits as 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8.
        // Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeErrorLayout((com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeSubtitleValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeContentValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleValue(androidx.databinding.ObservableField<java.lang.String> TitleValue, int fieldId) {
        // Only a whole-object notification (BR._all), which ObservableField.set sends, marks the
        // field dirty; other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleValue(androidx.databinding.ObservableField<java.lang.String> SubtitleValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentValue(androidx.databinding.ObservableField<java.lang.String> ContentValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits of dirtyFlags: 0x1 is the title field, 0x2 errorLayout, 0x4 the subtitle field, 0x8 the
     * content field, 0x10 clickListener and 0x20 a full refresh. Each text view's mask is its own
     * bit plus 0x20, so a full refresh rewrites all three texts while one field change rewrites
     * only its own view.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing under one lock lets a change arriving mid-pass set fresh bits and
        // cause another pass rather than be lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleValueGet = null;
        java.lang.String subtitleValueGet = null;
        java.lang.String contentValueGet = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        androidx.databinding.ObservableField<java.lang.String> titleValue = this.titleValue;
        androidx.databinding.ObservableField<java.lang.String> subtitleValue = this.subtitleValue;
        androidx.databinding.ObservableField<java.lang.String> contentValue = this.contentValue;

        if ((dirtyFlags & 0x21L) != 0) {


                // With no field set, titleValueGet stays null and setText is given null, which
                // leaves titleText empty.
                if (titleValue != null) {
                    // read TitleValue.get()
                    titleValueGet = titleValue.get();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {


                if (subtitleValue != null) {
                    // read SubtitleValue.get()
                    subtitleValueGet = subtitleValue.get();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {


                if (contentValue != null) {
                    // read ContentValue.get()
                    contentValueGet = contentValue.get();
                }
        }
        // Only a full refresh attaches the four wrappers. Because they are final and read
        // clickListener lazily, one attachment serves for the life of the binding.
        if ((dirtyFlags & 0x20L) != 0) {

            this.firstLayout.setOnClickListener(clickListenerOne);
            this.secondLayout.setOnClickListener(clickListenerTwo);
            this.thirdLayout.setOnClickListener(clickListenerThree);
            this.actionText.setOnClickListener(clickListenerFour);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleValueGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, contentValueGet);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleValueGet);
        }
        // Runs on every pass, whatever bits were set, so pending work in the included error layout
        // is flushed together with this binding.
        executeBindingsOn(errorLayout);
    }

    /**
     * Source ids 1 to 4 come from firstLayout, secondLayout, thirdLayout and actionText. Each
     * passes the clicked view to the same clickListener, and only that view tells the four sources
     * apart. Clicks are dropped while the listener is null.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
