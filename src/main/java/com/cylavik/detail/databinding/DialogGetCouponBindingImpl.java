/*
 * Concrete binding for the coupon dialog: it maps the inflated view tree into an array, keeps one
 * long of dirty bits, and pushes title, message, dialog and subsidy state into views. Each setter
 * stores its value, sets its bit and requests a rebind. executeBindings later reads and clears the
 * bits under the lock and updates only the views whose inputs changed. The title and dialog go to
 * an included close-bar binding, which is invalidated and executed along with this one.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.dialog.MarketingCampaignDialog;

public class DialogGetCouponBindingImpl extends DialogGetCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 (the content layout) contains the dialog_top_close include, which mapBindings
        // places at index 6 of the 8-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"dialog_top_close"}, new int[]{6}, new int[]{R.layout.dialog_top_close});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 5);
        sViewsWithIds.put(R.id.content_tv, 7);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private final DialogTopCloseBinding topCloseBinding;
    @NonNull
    private final RelativeLayout subsidyLayout;
    /**
     * Bit layout: 1 dialog, 2 message, 4 title, 8 hasSubsidy, 16 full invalidation. Each mask in
     * executeBindings is one variable bit plus 16.
     */
    private long dirtyFlags = -1L;

    public DialogGetCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogGetCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matches the base constructor: content_tv at 7, the loading layout at 5,
        // and the subsidy and message text views at 3 and 4.
        super(bindingComponent, root, 0, (TextView) bindings[7],
                (View) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.topCloseBinding = (DialogTopCloseBinding) bindings[6];
        setContainedBinding(this.topCloseBinding);
        this.subsidyLayout = (RelativeLayout) bindings[2];
        this.subsidyLayout.setTag(null);
        this.subsidyText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Sets bit 16 so the first executeBindings pass writes every view, whichever setters were
        // called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets its bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MarketingCampaignDialog dialog = this.dialog;
        java.lang.String message = this.message;
        java.lang.String title = this.title;
        int subsidyTextVisibility = 0;
        Boolean hasSubsidy = this.hasSubsidy;
        boolean hasSubsidyBoolean = false;
        Drawable subsidyLayoutJavaLangObjectNull = null;
        if ((dirtyFlags & 24) != 0) {
                // safeUnbox turns a null hasSubsidy into false. For example, true gives a VISIBLE
                // subsidyText on a subsidy_bg background, while false or null gives GONE and
                // no_price_icon.
                hasSubsidyBoolean = ViewDataBinding.safeUnbox(hasSubsidy);
            if((dirtyFlags & 24L) != 0) {
                if(hasSubsidyBoolean) {
                        dirtyFlags |= 64L;
                        dirtyFlags |= 256L;
                }
                else {
                        dirtyFlags |= 32L;
                        dirtyFlags |= 128L;
                }
            }
                    subsidyTextVisibility = hasSubsidyBoolean ? View.VISIBLE : View.GONE;
            subsidyLayoutJavaLangObjectNull = ViewDataBinding.getDrawableFromResource(this.subsidyLayout, hasSubsidyBoolean ? R.drawable.subsidy_bg : R.drawable.no_price_icon);
        }
        // Mask 17 is dialog (1) plus full invalidation (16). For example, after only setMessage
        // the flags are 2, so this block and the title and subsidy blocks are skipped and only
        // messageText is written.
        if ((dirtyFlags & 17) != 0) {
            this.topCloseBinding.setMarketingDialog(dialog);
        }
        if ((dirtyFlags & 20) != 0) {
            this.topCloseBinding.setText(title);
        }
        if ((dirtyFlags & 24) != 0) {
            ViewBindingAdapter.setBackground(this.subsidyLayout, subsidyLayoutJavaLangObjectNull);
            this.subsidyText.setVisibility(subsidyTextVisibility);
        }
        if ((dirtyFlags & 18) != 0) {
            TextViewBindingAdapter.setText(this.messageText, message);
        }
        // Runs the included close bar's pending bindings so the dialog and title just passed to it
        // are applied within this pass.
        ViewDataBinding.executeBindingsOn(this.topCloseBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topCloseBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 16 alone suffices because every mask includes it. The
            // included binding is invalidated too.
            dirtyFlags = 16;
        }
        topCloseBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observable fields are tracked (local field count 0), so a field change never triggers
        // a rebind.
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        // All four setters follow the same steps: store the value, set its bit under the lock,
        // notify the property, then schedule a rebind.
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable java.lang.String message) {
        this.message = message;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable MarketingCampaignDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setHasSubsidy(@Nullable Boolean hasSubsidy) {
        this.hasSubsidy = hasSubsidy;
        synchronized(this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.hasSubsidy);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR id to its typed setter and returns false for ids this layout does not
        // declare. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.message == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((MarketingCampaignDialog) variable);
        }
        else if (BR.hasSubsidy == variableId) {
            setHasSubsidy((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
