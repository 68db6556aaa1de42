/*
 * Binds a coupon screen layout to three variables: a title and a click listener, both handed to
 * the included title bar, and an ObservableBoolean that sets the look and clickability of the
 * submit text. Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object lock, updates only the views
 * whose bits are set, and runs the two included bindings. A change inside the observed boolean
 * reaches the same path through onFieldChange. Taps on the submit text arrive in
 * _internalCallbackOnClick and are passed on to the title click listener.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;

public class MyCouponLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViews;
    @Nullable
    public final ErrorLayoutBinding errorLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ListView couponList;
    @Nullable
    public final View loadingLayout;
    @NonNull
    public final EditText couponNum;
    @Nullable
    public final BuyListTitlebarLayoutBinding titlebar;
    @NonNull
    public final TextView submitText;
    /**
     * One listener with source id 1, created once in the constructor and attached to the submit
     * text; it routes taps back into _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener callback;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Dirty bits: 0x1 error layout, 0x2 title bar, 0x4 checked, 0x8 title, 0x10 title click
     * listener, 0x20 full invalidation. The start value of -1 has every bit set until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private String mTitle;
    @Nullable
    private View.OnClickListener mTitleClickListener;
    @Nullable
    private ObservableBoolean mChecked;

    public MyCouponLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots, numbered 0 to 2 as in onFieldChange: error layout, title bar and
        // the checked boolean.
        super(bindingComponent, root, 3);
        // Eight view slots. The root (0) and the submit text (1) are found through their binding
        // tags. The included title bar and error layout fill slots 3 and 4, as declared in
        // sIncludes. The ids in sViews fill slots 2, 5, 6 and 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViews);
        this.contentLayout = (LinearLayout) bindings[6];
        this.errorLayout = (ErrorLayoutBinding) bindings[4];
        setContainedBinding((ViewDataBinding) errorLayout);
        this.couponNum = (EditText) bindings[5];
        this.loadingLayout = (View) bindings[2];
        this.couponList = (ListView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding tag is only needed while mapping, so it is cleared once the view is
        // captured.
        this.rootLayout.setTag(null);
        this.titlebar = (BuyListTitlebarLayoutBinding) bindings[3];
        setContainedBinding((ViewDataBinding) titlebar);
        this.submitText = (TextView) bindings[1];
        this.submitText.setTag(null);
        setRootTag(root);
        this.callback = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass sets every bound view.
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
                0, new String[]{"buy_list_titlebar_layout", "error_layout"},
                new int[]{3, 4},
                new int[]{R.layout.buy_list_titlebar_layout, R.layout.error_layout});
        sViews = new SparseIntArray();
        sViews.put(R.id.loading_layout, 2);
        sViews.put(R.id.et_coupon_num, 5);
        sViews.put(R.id.content_layout, 6);
        sViews.put(R.id.lv_coupon, 7);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces any earlier bits with the full-invalidate bit.
            // Every mask tested in executeBindings (0x24, 0x28, 0x30) contains 0x20, so all bound
            // views are refreshed.
            mDirtyFlags = 0x20L;
        }
        titlebar.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or either included binding still has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public void setTitleClickListener(@Nullable View.OnClickListener TitleClickListener) {
        this.mTitleClickListener = TitleClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public void setChecked(@Nullable ObservableBoolean checked) {
        // Moves observation of slot 2 to the new boolean, so later set() calls on it mark bit 0x4
        // through onCheckedChanged.
        updateRegistration(2, checked);
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes change notices by observed slot. Returning true tells the base class that this
        // binding must be executed again; unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onErrorLayoutChanged((ErrorLayoutBinding) object, fieldId);
            case 1:
                return onTitlebarChanged((BuyListTitlebarLayoutBinding) object, fieldId);
            case 2:
                return onCheckedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onErrorLayoutChanged(ErrorLayoutBinding errorLayout, int fieldId) {
        // Only field id 0 marks the bit. Any other field id is ignored and reports no change, and
        // the same rule holds in the two handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitlebarChanged(BuyListTitlebarLayoutBinding titlebar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCheckedChanged(ObservableBoolean checked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step. A setter that runs during this pass then
        // sets fresh bits for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener titleClickListener = mTitleClickListener;
        androidx.databinding.ObservableBoolean checked = mChecked;
        boolean checkedGet = false;
        int submitTextViewAndroidColorWhiteAndroidColorColor_252825 = 0;
        int submitTextViewAndroidColorColor_38b44cAndroidColorColor_eeeeee = 0;

        if ((dirtyFlags & 0x24) != 0) {


            // A null boolean counts as unchecked.
            if (checked != null) {
                // read checked.get()
                checkedGet = checked.get();
            }
            if ((dirtyFlags & 0x24) != 0) {
                if (checkedGet) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }


            // Worked case: checked gives white text on a color_38b44c background. Unchecked or
            // null gives color_252825 text on a color_eeeeee background.
            submitTextViewAndroidColorWhiteAndroidColorColor_252825 = checkedGet ? getColorFromResource(submitText, R.color.white) : getColorFromResource(submitText, R.color.color_252825);
            submitTextViewAndroidColorColor_38b44cAndroidColorColor_eeeeee = checkedGet ? getColorFromResource(submitText, R.color.color_38b44c) : getColorFromResource(submitText, R.color.color_eeeeee);
        }
        // The title bar is updated only when its own bit or the full-invalidate bit is set. For
        // example, setTitle alone (0x8) leaves the listener untouched.
        if ((dirtyFlags & 0x30) != 0) {
            titlebar.setClickListener(titleClickListener);
        }
        if ((dirtyFlags & 0x28) != 0) {
            titlebar.setTitle(title);
        }
        if ((dirtyFlags & 0x24) != 0) {
            // Background, text colour and clickability are applied in the same step, so all three
            // follow the same checked value.
            ViewBindingAdapter.setBackground(submitText, Converters.convertColorToDrawable(submitTextViewAndroidColorColor_38b44cAndroidColorColor_eeeeee));
            submitText.setTextColor(submitTextViewAndroidColorWhiteAndroidColorColor_252825);
            // the view is clickable only while checked
            ViewBindingAdapter.setOnClick(submitText, callback, checkedGet);
        }
        // The included bindings run after this pass has pushed the new title and listener into
        // them, so they show those values in the same frame.
        executeBindingsOn(titlebar);
        executeBindingsOn(errorLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the listener at tap time, so a listener set after binding is used without a
        // rebind. With none set, the tap is dropped. sourceId is not checked because callback is
        // the only source.
        final android.view.View.OnClickListener titleClickListener = mTitleClickListener;

        boolean titleClickListenerJavaLangObjectNull = (titleClickListener) != (null);
        if (titleClickListenerJavaLangObjectNull) {


            titleClickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id this layout does not declare. A value of the wrong
        // type fails the cast.
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.titleClickListener == variableId) {
            setTitleClickListener((View.OnClickListener) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.checked == variableId) {
            setChecked((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
