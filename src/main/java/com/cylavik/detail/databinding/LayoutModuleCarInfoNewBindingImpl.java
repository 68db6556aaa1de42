/*
 * Binds a car-info layout with a title string and a click listener. The title serves as the image
 * URL for serviceImage, which is hidden when the title is empty, and the listener is shared by two
 * click wrappers on rowFour and footerLayout. Setters set bit 0x1 for the title or 0x2 for the
 * listener, and invalidateAll sets 0x4. executeBindings takes and clears the bits and updates only
 * the views they affect.
 */
package com.cylavik.detail.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class LayoutModuleCarInfoNewBindingImpl extends LayoutModuleCarInfoNewBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ten views located by ID fill slots 4 to 13; slots 0 to 3 are found by binding tags, and
        // the constructor clears those four tags.
        sViewsWithIds.put(R.id.tv_service_title, 4);
        sViewsWithIds.put(R.id.tv_car_id_number, 5);
        sViewsWithIds.put(R.id.ll_info, 6);
        sViewsWithIds.put(R.id.ll_first, 7);
        sViewsWithIds.put(R.id.ll_sencond, 8);
        sViewsWithIds.put(R.id.ll_third, 9);
        sViewsWithIds.put(R.id.highlight_driver, 10);
        sViewsWithIds.put(R.id.scroll_view_config, 11);
        sViewsWithIds.put(R.id.ll_highlight_config_items, 12);
        sViewsWithIds.put(R.id.tv_more_params, 13);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Taken from slot 1 and kept only in this class, as the single view whose visibility and image
     * follow the title.
     */
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView serviceImage;

    /**
     * Wrapper 2 serves rowFour and wrapper 1 serves footerLayout, as wired in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings fills a fourteen-slot array from root.
     */
    public LayoutModuleCarInfoNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, sViewsWithIds));
    }

    private LayoutModuleCarInfoNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slots in the superclass parameter order, so changing any slot index means
        // changing the matching cast here.
        super(bindingComponent, root, 0, (View) bindings[10], (LinearLayout) bindings[7], (LinearLayout) bindings[12], (LinearLayout) bindings[6], (LinearLayout) bindings[3], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (HorizontalScrollView) bindings[11], (AppCompatTextView) bindings[5], (TextView) bindings[13], (TextView) bindings[4], (LinearLayout) bindings[2]);
        this.rowFour.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.serviceImage = (SimpleDraweeView) bindings[1];
        this.serviceImage.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x4, so the first pass attaches both wrappers and applies the title even if
        // setTitle is never called.
        invalidateAll();
    }

    /**
     * Bit 0x4 is tested alone by the listener block and together with the title bit by the image
     * block.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    /**
     * Routes a value by its BR id to the typed setter; an unknown id changes nothing and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 makes the next pass recompute both the visibility and the image URL of serviceImage.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * No block of executeBindings tests bit 0x2, so the listener takes effect when a wrapper reads
     * it at click time.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so every field change is reported as unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs mid-pass sets its
        // bit again for a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        boolean viewVisibilitySeriesForGoneGoneVisibleTitleVisible = false;
        int viewVisibilityTitleGoneVisible = 0;

        // Mask 0x5 means the title changed or a full invalidation happened. Example: a null or ""
        // title gives isEmpty true, so View.GONE; a non-empty title gives View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {


            // read TextUtils.isEmpty(title)
            viewVisibilitySeriesForGoneGoneVisibleTitleVisible = android.text.TextUtils.isEmpty(title);
            // Bits 0x8 and 0x10 only record the branch taken, in the local copy; no later block
            // tests them.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewVisibilitySeriesForGoneGoneVisibleTitleVisible) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
            viewVisibilityTitleGoneVisible = ((viewVisibilitySeriesForGoneGoneVisibleTitleVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The wrappers are attached only on a full invalidation, because each one reads the
        // listener itself when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rowFour.setOnClickListener(mCallback2);
            this.footerLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.serviceImage.setVisibility(viewVisibilityTitleGoneVisible);
            // The URL is applied even when the view is hidden, so an empty or null title reaches
            // the image adapter unchanged.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.setImageUrl(this.serviceImage, title, 0, null, null);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // Both ids forward the clicked view to the same listener; each case reads the listener
        // once and ignores the click when none is set.
        switch (sourceId) {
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
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
