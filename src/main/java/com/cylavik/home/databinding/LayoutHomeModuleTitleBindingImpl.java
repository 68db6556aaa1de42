/*
 * Binds the module title row: a BaseModuleItem supplies the title, the icon URL and the more text,
 * and taps on moreText go to the current click listener. setModule and setOnClickListener store
 * their own field and then call setModuleItem and setClickListener, so the layout can bind either
 * name. Dirty bit 0x1 marks the item, 0x2 the listener and 0x4 a full rebind. executeBindings
 * snapshots and clears the bits under the lock, uses mask 0x5 for the item views and uses 0x4
 * alone to attach the click callback.
 */
package com.cylavik.home.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.home.BaseModuleItem;
import com.cylavik.home.BR;
import com.cylavik.home.R;
import com.cylavik.home.generated.callback.OnClickListener;

public class LayoutHomeModuleTitleBindingImpl extends LayoutHomeModuleTitleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // 视图绑定
    static {
        // Only ll_module_title is found by id, in slot 4. The other views take slots 0 to 3, so
        // mapBindings needs 5 entries.
        sViewsWithIds.put(R.id.ll_module_title, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public LayoutHomeModuleTitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // 初始化
    private LayoutHomeModuleTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is passed as both titleLayout and titleContainer, and slot 1 as both titleIcon
        // and iconView, so each pair shares one view.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.titleIcon.setTag(null);
        this.moreText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    // 用来做脏标记
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x4, which executeBindings treats as a full pass
                // over the item views and the click callback.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        if (BR.moduleItem == variableId) {
            setModuleItem((BaseModuleItem) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.module == variableId) {
            setModule((com.oblalor.android.network.model.home.CommonModule) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((androidx.fragment.app.Fragment) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModule(@Nullable com.oblalor.android.network.model.home.CommonModule module) {
        this.mModule = module;
        // The CommonModule is passed straight to setModuleItem, so it must be a BaseModuleItem.
        // That call sets bit 0x1 and schedules the rebind, since this method sets no bit itself.
        notifyPropertyChanged(BR.module);
        // the module is the title row's item
        setModuleItem(module);
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment fragment) {
        // Stores and notifies only: no dirty bit is set and executeBindings never reads the
        // fragment.
        this.mFragment = fragment;
        notifyPropertyChanged(BR.fragment);
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        notifyPropertyChanged(BR.onClickListener);
        // Forwards to setClickListener, so both variable names drive the same clickListener field
        // that onClick reads.
        setClickListener(onClickListener);
    }

    // setter
    @Override
    public void setModuleItem(@Nullable BaseModuleItem ModuleItem) {
        this.moduleItem = ModuleItem;

        // 这里将脏位数据填充
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.moduleItem);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 only makes hasPendingBindings report work. No step of executeBindings tests
            // it, and the tap handler reads the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int moduleIconVisibility = 0;
        BaseModuleItem moduleItem = this.moduleItem;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String moduleItemMoreName = null;
        BaseModuleItem.More moduleItemMore = null;
        java.lang.String moduleItemIcon = null;
        java.lang.String moduleItemName = null;

        // A null item leaves every string null, so the title and more text receive null. A null or
        // empty icon URL makes TextUtils.isEmpty true and hides titleIcon with GONE. Any non-empty
        // URL makes it VISIBLE and passes the URL on to setImageURI.
        if ((dirtyFlags & 0x5L) != 0) {
            if (moduleItem != null) {
                // read moduleItem.more
                moduleItemMore = moduleItem.more;
                // read moduleItem.icon
                moduleItemIcon = moduleItem.icon;
                // read moduleItem.name
                moduleItemName = moduleItem.name;
            }
            if (moduleItemMore != null) {
                // read moduleItem.more.name
                moduleItemMoreName = moduleItemMore.name;
            }
            boolean moduleItemIconEmpty = TextUtils.isEmpty(moduleItemIcon);


            if((dirtyFlags & 0x5L) != 0) {
                if(moduleItemIconEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // 没有图标地址时隐藏图标
            moduleIconVisibility = ((moduleItemIconEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleIcon.setVisibility(moduleIconVisibility);
            this.titleIcon.setImageURI(moduleItemIcon);
            // Storing the item as the tag of moreText lets the shared listener recover, from the
            // tapped view, which item's more link was pressed.
            this.moreText.setTag(moduleItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreText, moduleItemMoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, moduleItemName);
        }
        // The callback is attached on a full rebind. It forwards to whatever listener is current
        // at tap time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.moreText.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // Only one callback exists, so sourceId is not checked. A null listener turns the tap into
        // a no-op.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onClick(callbackArg_0);
        }
    }

    /**
     * The local field count is 0, so no field changes reach here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
