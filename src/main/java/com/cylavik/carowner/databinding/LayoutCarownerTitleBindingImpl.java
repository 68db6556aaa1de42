/*
 * Binds a title-bar layout (a RelativeLayout root, a title TextView, an option TextView and an
 * image view) to a TitleModel and a click listener. Each setter stores its value, sets a dirty bit
 * (0x1 for the model, 0x2 for the listener) and requests a rebind. executeBindings later takes and
 * clears the bits, then pushes only the affected values to the views. Clicks on the option text
 * and the image come back through onViewClick, which forwards them to whatever click listener is
 * set at click time. The constructor's invalidateAll ensures a first full pass.
 */
package com.cylavik.carowner.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cylavik.carowner.BR;
import com.cylavik.carowner.generated.callback.OnClickListener;

public class LayoutCarownerTitleBindingImpl extends LayoutCarownerTitleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout layoutRoot;
    @NonNull
    private final android.widget.TextView titleView2;
    @Nullable
    private final android.view.View.OnClickListener mOptionImgCallback;
    @Nullable
    private final android.view.View.OnClickListener mOptionTextCallback;

    public LayoutCarownerTitleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates 4 views for the array: index 0 is the root, 1 the title text, 2 the
        // option text and 3 the image view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCarownerTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            );
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        // The views' tags are cleared once they have been located, and setRootTag then ties the
        // root view to this binding.
        this.layoutRoot.setTag(null);
        this.titleView2 = (android.widget.TextView) bindings[1];
        this.titleView2.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        mOptionImgCallback = new OnClickListener(this, 2);
        mOptionTextCallback = new OnClickListener(this, 1);
        // Sets only bit 0x4, which both the 0x5 and 0x4 masks contain. The first pass therefore
        // attaches the listeners and also reads a still-null model: both texts are cleared and the
        // option text is set to GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, because 0x4 alone already selects
                // every view update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings because the listener is read in
            // onViewClick at click time. The bit only keeps hasPendingBindings true until the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setTitleModel(@Nullable com.oblalor.android.network.model.owner.TitleModel TitleModel) {
        this.titleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // TitleModel fields are read directly rather than observed, so changes made inside the
        // model after setTitleModel are not shown until setTitleModel or invalidateAll is called
        // again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // reusable variables derived from expressions and other variables
        java.lang.String titleModelText = null;
        java.lang.String titleModelTitle = null;
        java.lang.String titleModelOptionImg = null;
        int titleModelTextEmptyVisibleGone = 0;
        com.oblalor.android.network.model.owner.TitleModel titleModel = this.titleModel;

        // Mask 0x5 covers a model change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves all three strings null: both texts are cleared, the image
                // gets a null source and the option text is hidden.
                if (titleModel != null) {
                    // read titleModel.optionText, titleModel.title, titleModel.optionImg
                    titleModelText = titleModel.optionText;
                    titleModelTitle = titleModel.title;
                    titleModelOptionImg = titleModel.optionImg;
                }


                // read android.text.TextUtils.isEmpty(titleModel.optionText)
                boolean titleModelTextEmpty = android.text.TextUtils.isEmpty(titleModelText);
            // Bits 0x8 and 0x10 only record which branch of the isEmpty choice was taken, and only
            // in the local copy. Nothing later in this method tests them.
            if((dirtyFlags & 0x5L) != 0) {
                if(titleModelTextEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read android.text.TextUtils.isEmpty(titleModel.optionText) ? View.GONE : View.VISIBLE
                titleModelTextEmptyVisibleGone = ((titleModelTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView2, titleModelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleModelText);
            this.titleView.setVisibility(titleModelTextEmptyVisibleGone);
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.iconView, titleModelOptionImg, 0, null, null);
        }
        // The click proxies are final and never change, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleView.setOnClickListener(mOptionTextCallback);
            this.iconView.setOnClickListener(mOptionImgCallback);
        }
    }
    // callback impls
        @Override
        public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
            // Both cases behave the same way. The listener is copied into a local once, so a
            // concurrent setClickListener cannot null it between the check and the call. A null
            // listener makes the click do nothing, and the View argument is all the listener gets
            // to tell the two sources apart.
            switch(sourceId) {
        case 2: {
            // localize variables for thread safety
            // clickListener
            android.view.View.OnClickListener clickListener_1 = this.clickListener;

            clickListenerJavaLangObjectNull = (clickListener_1) != (null);
            if (clickListenerJavaLangObjectNull) {

                clickListener_1.onClick(callbackArg_0);
            }
            break;
        }
        case 1: {
            // localize variables for thread safety
            // clickListener
            android.view.View.OnClickListener clickListener_1 = this.clickListener;

            clickListenerJavaLangObjectNull = (clickListener_1) != (null);
            if (clickListenerJavaLangObjectNull) {

                clickListener_1.onClick(callbackArg_0);
            }
            break;
        }
    }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for a variable id this layout does not use. A value of the wrong type
        // fails its cast with ClassCastException.
        boolean variableSet = true;
        if (com.cylavik.carowner.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.cylavik.carowner.BR.titleModel == variableId) {
            setTitleModel((com.oblalor.android.network.model.owner.TitleModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
