/*
 * Binds a banner layout, made of a root LinearLayout and one image view called ivBanner, to three
 * inputs: a banner text used as the image URL, a click handler and a visible flag. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the instance lock and updates only the view properties that depend
 * on the dirty inputs. Bit 0x1 is the banner text, 0x2 the click handler, 0x4 the visible flag,
 * and 0x8 is the full refresh set by invalidateAll. Clicks go through mCallback, which reads the
 * current click handler only when a click arrives.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class LayoutDetailIntentionBannerBindingImpl extends LayoutDetailIntentionBannerBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public LayoutDetailIntentionBannerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views land in a two-slot array: slot 0 is the root LinearLayout and slot 1 is the
        // image handed to the superclass as ivBanner.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutDetailIntentionBannerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        // Tags are cleared once the views are mapped, because mapBindings found them by those
        // tags.
        this.ivBanner.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Starts with everything pending, so the first pass applies the visibility, the image, the
        // top margin and the click listener.
        invalidateAll();
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8. Any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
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
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so earlier per-input bits are replaced by the
            // full-refresh bit, and every mask in executeBindings includes that bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setBannerText(@Nullable String BannerText) {
        this.bannerText = BannerText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.r);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 drives no view update in executeBindings, because the handler is read only
            // when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.g);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.O);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter called during this pass sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerText = this.bannerText;
        boolean visible = this.visible;
        int androidDatabindingViewGoneViewVISIBLE = 0;
        boolean isVisible = false;
        float visibleDs40Ds10 = 0f;

        // Mask 0x9 is a banner text change or a full refresh. Example: a null or "" text gives
        // GONE, and any other text gives VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {

                    boolean bannerTextJavaLangObjectNull = false;
                    // read TextUtils.isEmpty(bannerText)
                    boolean bannerTextJavaLangObjectNullBanner = TextUtils.isEmpty(bannerText);

                    if((dirtyFlags & 0x9L) != 0) {
                        if(bannerTextJavaLangObjectNullBanner) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    bannerTextJavaLangObjectNull = bannerTextJavaLangObjectNullBanner;
                    // read TextUtils.isEmpty(bannerText) ? View.GONE : View.VISIBLE
                    androidDatabindingViewGoneViewVISIBLE = ((bannerTextJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0xc is a visible change or a full refresh. getDimension returns pixels, and the int
        // cast below truncates them, so 52.5 becomes 52.
        if ((dirtyFlags & 0xcL) != 0) {

                    // read visible ? @dimen/ds40 : @dimen/ds10
                    isVisible = visible;
                    if((dirtyFlags & 0xcL) != 0) {
                        if(isVisible) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    visibleDs40Ds10 = ((isVisible) ? (ivBanner.getResources().getDimension(R.dimen.ds40)) : (ivBanner.getResources().getDimension(R.dimen.ds10)));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.oblalor.android.base.MarginBindingAdapter.setTopMargin(this.ivBanner, (int)(visibleDs40Ds10));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Applied only on a full refresh, since mCallback never changes after construction.
            this.ivBanner.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.ivBanner.setVisibility(androidDatabindingViewGoneViewVISIBLE);
            // Runs after the visibility is set, and passes the banner text as the image source
            // even when it is empty. The other arguments are fixed.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.ivBanner, bannerText, 2, "banner_intention@detail", null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        android.view.View.OnClickListener clickHandler = LayoutDetailIntentionBannerBindingImpl.this.clickHandler;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // A null handler makes the click do nothing.
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id to the matching setter, and returns false for any id this
        // layout does not declare.
        if (BR.bannerText == variableId) {
            setBannerText((String) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.visible == variableId) {
            // Unboxing a null Boolean throws NullPointerException, so the visible variable must be
            // non-null.
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
