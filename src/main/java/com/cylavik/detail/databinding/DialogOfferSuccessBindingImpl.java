/*
 * Binds the offer-success dialog to a result model and one click listener. Setters mark bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, copies the
 * model's four strings into the image and three text views, and wires three click routes on a full
 * rebind. All three routes end at the same listener, which is read at click time.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.OfferResultModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class DialogOfferSuccessBindingImpl extends DialogOfferSuccessBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // There are no included layouts; only the subscribe container needs an id-based slot,
        // number 7 of 8.
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_subscribe, 7);
    }

    /**
     * Bits: 0x1 result, 0x2 click listener, 0x4 full rebind. The constructor's invalidateAll
     * replaces the initial all-ones with 0x4.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final SimpleDraweeView imageView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;

    public DialogOfferSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private DialogOfferSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.imageView = (SimpleDraweeView) bindings[6];
        this.imageView.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new OnClickListener(this, 3);
        secondClickListener = new OnClickListener(this, 1);
        thirdClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks executeBindings tests, so every view is bound and every
            // listener attached.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setResult(@Nullable OfferResultModel Result) {
        this.result = Result;
        synchronized (this) {
            // Example: flags of 0x1 give 0x1 & 0x5 nonzero, so the texts and image refresh while
            // the listener block (0x4) is skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // No mask tests this bit, because clicks read the listener field at the moment they
            // happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _internalAccessLocalRef, int variableId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a setter running during the pass
            // sets bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfferResultModel result = this.result;
        java.lang.String resultSuccessTitleIcon = null;
        java.lang.String resultSuccessTitle = null;
        java.lang.String resultSuccessLabel = null;
        java.lang.String resultSuccessBtnText = null;

        if ((dirtyFlags & 0x5L) != 0) {

            // A null result leaves all four strings null, which clears the texts and the image.
            if (result != null) {
                // read result.titleIcon
                resultSuccessTitleIcon = result.titleIcon;
                // read result.title
                resultSuccessTitle = result.title;
                // read result.label
                resultSuccessLabel = result.label;
                // read result.btnText
                resultSuccessBtnText = result.btnText;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The left icon reports source 2, the right icon 1 and the action button 3.
            this.leftIcon.setOnClickListener(thirdClickListener);
            this.rightIcon.setOnClickListener(secondClickListener);
            this.actionButton.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The model's label goes to titleView and its title to subtitleView.
            TextViewBindingAdapter.setText(this.titleView, resultSuccessLabel);
            DraweeViewBindingAdapter.setImageUrl(this.imageView, resultSuccessTitleIcon, 0, null, null);
            TextViewBindingAdapter.setText(this.actionButton, resultSuccessBtnText);
            TextViewBindingAdapter.setText(this.subtitleView, resultSuccessTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // When no listener is set, clicks are ignored.
        if (clickListenerJavaLangObjectNull) {




            // All three source ids pass the clicked view to the same listener, so the receiver
            // tells them apart by view.
            switch (sourceId) {
                case 3: {
                    clickListener.onClick(callbackArg_0);
                    break;
                }
                case 1: {
                    clickListener.onClick(callbackArg_0);
                    break;
                }
                case 2: {
                    clickListener.onClick(callbackArg_0);
                    break;
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.result == variableId) {
            setResult((OfferResultModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
