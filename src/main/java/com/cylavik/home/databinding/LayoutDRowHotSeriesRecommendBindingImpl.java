/*
 * Renders one HomeDRecommendCardListModel.HotRecommend in a series row whose root is a
 * LinearLayout. The icon goes to imageView, the title and description go to two TextViews, and
 * clicks on the root are forwarded to whichever click handler is current. Setters store values and
 * raise dirty bits, and executeBindings swaps the bits out under this object's lock and applies
 * only what they call for. Bit 0x1 stands for the model, 0x4 for the handler and 0x10 for a full
 * refresh.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.home.HomeDRecommendCardListModel;
import com.cylavik.home.BR;

public class LayoutDRowHotSeriesRecommendBindingImpl extends LayoutDRowHotSeriesRecommendBinding implements com.cylavik.home.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mClickCallback;

    public LayoutDRowHotSeriesRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are four tagged views, with the root at 0, the image at 1, the title at 2 and the
        // description at 3, and no views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutDRowHotSeriesRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The description comes from index 3 and the title from index 2, opposite to the parameter
        // order.
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new com.cylavik.home.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 replaces the all-ones start value with the full-refresh bit, which
            // covers both branches of executeBindings.
            mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.model feeds setHotRecommend, the other three known ids reach their setters, and
        // unknown ids return false.
        if (BR.model == variableId) {
            setHotRecommend((HomeDRecommendCardListModel.HotRecommend) variable);
        } else if (BR.showBadge == variableId) {
            setShowBadge((Boolean) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (BR.showTag == variableId) {
            setShowTag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHotRecommend(HomeDRecommendCardListModel.HotRecommend hotRecommend) {
        this.mHotRecommend = hotRecommend;
        synchronized (this) {
            // Bit 0x1 redraws the texts and icon on the next pass but leaves the listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setShowBadge(Boolean showBadge) {
        this.mShowBadge = showBadge;
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // No branch in executeBindings tests bit 0x4. The handler is read from mClickHandler
            // when a click arrives, so a new one works on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setShowTag(Boolean showTag) {
        this.mShowTag = showTag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the reset happen under one lock, so a setter racing with this pass
            // raises a bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.home.HomeDRecommendCardListModel.HotRecommend hotRecommend = mHotRecommend;
        java.lang.String hotRecommendIcon = null;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.String hotRecommendDesc = null;
        java.lang.String hotRecommendTitle = null;


        // 0x11 joins the model bit 0x1 and the full-refresh bit 0x10. For example, after
        // construction the flags are 0x10, and 0x10 & 0x11 is nonzero, so the views are filled
        // even while the model is still null.
        if ((dirtyFlags & 0x11L) != 0) {


            // A null model leaves the icon, description and title null, which blanks both texts
            // and passes a null icon to loadImage.
            if (hotRecommend != null) {
                // read hotRecommend.icon
                hotRecommendIcon = hotRecommend.icon;
                // read hotRecommend.desc
                hotRecommendDesc = hotRecommend.desc;
                // read hotRecommend.title
                hotRecommendTitle = hotRecommend.title;
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.imageView, hotRecommendIcon, 0, (java.lang.String) null, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, hotRecommendDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, hotRecommendTitle);
        }
        // The listener is set only on a full refresh, since mClickCallback is final and never
        // needs replacing.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mClickCallback);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // clickHandler
        android.view.View.OnClickListener clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // A click with no handler set is dropped silently.
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hotRecommend
        flag 2 (0x4L): clickHandler
        flag 4 (0x10L): null
    flag mapping end*/
}
