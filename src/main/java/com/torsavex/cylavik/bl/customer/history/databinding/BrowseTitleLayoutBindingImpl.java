/*
 * Binds a title bar: text for the title and action views, visibility for the back button, action
 * image and action text, and one click listener shared by three views. Each setter stores its
 * field, sets its own dirty bit under the lock and requests a rebind. executeBindings then updates
 * only the views whose masks meet the taken bits. Clicks go through three fixed callback objects
 * created with source ids 1 to 3, and _internalCallbackOnClick reads the current listener when a
 * click arrives. invalidateAll sets bit 0x40, which every mask includes, so the first pass sets
 * every view and attaches the callbacks.
 */
package com.torsavex.cylavik.bl.customer.history.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bl.customer.history.BR;
import com.torsavex.cylavik.bl.customer.history.generated.callback.OnClickListener;
import com.torsavex.cylavik.bls.common.ui.SuperTitleBar;

public class BrowseTitleLayoutBindingImpl extends BrowseTitleLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root is a SuperTitleBar whose tag is cleared, but none of its properties is bound.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final SuperTitleBar mboundView0;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public BrowseTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the SuperTitleBar root, then the back button (1), title text (2),
        // action image (3) and action text (4), as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BrowseTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.btnTitleBack.setTag(null);
        this.ivAction.setTag(null);
        this.mboundView0 = (SuperTitleBar) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAction.setTag(null);
        this.tvTitleName.setTag(null);
        setRootTag(root);
        // The callbacks are created once and never replaced; source ids 1, 2 and 3 match the cases
        // in _internalCallbackOnClick and belong to the back button, action image and action text.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleName == variableId) {
            setTitleName((String) variable);
        }
        else if (BR.actionName == variableId) {
            setActionName((String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (BR.isShowActionView == variableId) {
            // The Boolean cast unboxes, so passing null for any of the three flags throws
            // NullPointerException; unknown ids return false.
            setShowActionView((Boolean) variable);
        }
        else if (BR.notShowBackView == variableId) {
            setNotShowBackView((Boolean) variable);
        }
        else if (BR.isShowActionImg == variableId) {
            setShowActionImg((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleName(@Nullable String TitleName) {
        this.mTitleName = TitleName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleName);
        super.requestRebind();
    }
    @Override
    public void setActionName(@Nullable String ActionName) {
        this.mActionName = ActionName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actionName);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in none of the masks in executeBindings, so a new listener causes no view update;
     * the callbacks pick it up on the next click because they read mOnClickListener then.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setShowActionView(boolean ShowActionView) {
        this.mIsShowActionView = ShowActionView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isShowActionView);
        super.requestRebind();
    }
    /**
     * Not declared in the abstract base, so code holding BrowseTitleLayoutBinding reaches it only
     * through setVariable with BR.notShowBackView.
     */
    public void setNotShowBackView(boolean NotShowBackView) {
        this.mNotShowBackView = NotShowBackView;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.notShowBackView);
        super.requestRebind();
    }
    /**
     * Like setNotShowBackView, reachable from the base type only through setVariable.
     */
    public void setShowActionImg(boolean ShowActionImg) {
        this.mIsShowActionImg = ShowActionImg;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isShowActionImg);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together under the lock, so a setter running during this
        // pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleName = mTitleName;
        String actionName = mActionName;
        // Unset booleans are false, so by default the action text and action image are GONE and
        // the back button is VISIBLE.
        boolean showActionView = mIsShowActionView;
        boolean notShowBackView = mNotShowBackView;
        boolean showActionImg = mIsShowActionImg;
        int isShowActionViewViewVISIBLEViewGONE = 0;
        int isShowActionImgViewVISIBLEViewGONE = 0;
        int notShowBackViewViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x48L) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                if (showActionView) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Example: after setShowActionView(true) only bit 0x8 is set, so 0x48 matches and
            // tvAction becomes VISIBLE, while masks without 0x8, such as 0x50, leave the back
            // button alone.
            isShowActionViewViewVISIBLEViewGONE = showActionView ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (notShowBackView) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // This flag works the other way from the other two: true hides the back button.
            notShowBackViewViewVISIBLEViewGONE = notShowBackView ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                if (showActionImg) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            isShowActionImgViewVISIBLEViewGONE = showActionImg ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on a full invalidate; the callback objects never change, so
        // other changes do not need to reattach them.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnTitleBack.setOnClickListener(mCallback1);
            this.ivAction.setOnClickListener(mCallback2);
            this.tvAction.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.btnTitleBack.setVisibility(notShowBackViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.ivAction.setVisibility(isShowActionImgViewVISIBLEViewGONE);
        }
        // 0x42 is the actionName bit plus the all bit; a null actionName leaves the action text
        // empty.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.tvAction, actionName);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.tvAction.setVisibility(isShowActionViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleName, titleName);
        }
    }

    // every click source forwards to the bound listener
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Any other sourceId does nothing, and when no listener is set, clicks are dropped.
        switch(sourceId) {
            case 1:
            {
                View.OnClickListener onClickListener = mOnClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2:
            {
                View.OnClickListener onClickListener = mOnClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3:
            {
                View.OnClickListener onClickListener = mOnClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleName
        flag 1 (0x2L): actionName
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): isShowActionView
        flag 4 (0x10L): notShowBackView
        flag 5 (0x20L): isShowActionImg
        flag 6 (0x40L): null
      flag mapping end*/
}
