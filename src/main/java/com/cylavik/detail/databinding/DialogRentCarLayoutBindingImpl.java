/*
 * Binds a banner dialog: it loads the banner URL into the image and routes clicks on the banner
 * and the close button to one listener. Setters mark bits and request a rebind. executeBindings
 * takes and clears those bits, attaches the two click routes only on a full rebind, and reloads
 * the image when the URL changes. The listener is read when a click happens.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.detail.BR;
import com.cylavik.detail.generated.callback.OnClickListener;

public class DialogRentCarLayoutBindingImpl extends DialogRentCarLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Three views are found by binding tags alone: the root in slot 0, the banner in 1 and the
        // close button in 2.
        viewsWithIds = null;
    }

    /**
     * Bits: 0x1 click listener, 0x2 banner URL, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public DialogRentCarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private DialogRentCarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (SimpleDraweeView) bindings[1]
        );
        this.closeImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerImage.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new OnClickListener(this, 1);
        secondClickListener = new OnClickListener(this, 2);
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
            // 0x4 matches both masks, so the first pass attaches the listeners and loads the
            // image.
            mDirtyFlags = 0x4L;
        }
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
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so setter calls during the pass set bits for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.String bannerUrl = this.bannerUrl;

        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners are fixed objects, so they are attached only once per full rebind.
            this.closeImage.setOnClickListener(secondClickListener);
            this.bannerImage.setOnClickListener(firstClickListener);
        }
        // Example: setImageUrl sets 0x2, and 0x2 & 0x6 is nonzero, so only the image reloads.
        if ((dirtyFlags & 0x6L) != 0) {

            DraweeViewBindingAdapter.setImageUrl(this.bannerImage, bannerUrl, 2, "dialogBanner@detail", null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;


        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // When no listener is set, clicks are dropped.
        if (clickListenerJavaLangObjectNull) {




            // Both ids pass the clicked view to the same listener, which tells the banner and the
            // close button apart by view.
            switch (sourceId) {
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
        boolean variableSet = true;
        // Variables are matched by the ids clickListener and imageUrl; any other id returns false.
        if (BR.clickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Clicks read the listener when they happen, so no view needs rebinding.
        this.clickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.bannerUrl = ImageUrl;
        synchronized(this) {
            // 0x2 is in mask 0x6, so the next pass reloads the banner from this URL.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
}
