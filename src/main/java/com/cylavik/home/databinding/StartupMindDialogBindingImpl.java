/*
 * Drives the startup popup: the StartupPopModel's button and close icon URLs are loaded into ivBtn
 * and ivClose, and clicks on those two views go to the one View.OnClickListener set on the
 * binding. Bit 0x1 marks a new listener, 0x2 a new model and 0x4 a full refresh. Setters and
 * invalidateAll set these bits and request a rebind; executeBindings takes and clears them under
 * the lock. The click wrappers are attached only on a full refresh, while the listener itself is
 * looked up at click time, so changing it needs no view update.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.BR;
import com.cylavik.home.R;
import com.cylavik.home.generated.callback.OnClickListener;

public class StartupMindDialogBindingImpl extends StartupMindDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_bg is located by id into slot 3, while slots 0 to 2 hold the tagged root, button and
        // close views, giving four slots in all.
        sViewsWithIds.put(R.id.iv_bg, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    public StartupMindDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StartupMindDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivBg gets slot 3, ivBtn slot 1 and ivClose slot 2; ivBg has no binding expression and is
        // never written in executeBindings.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[3]
            , (SimpleDraweeView) bindings[1]
            , (SimpleDraweeView) bindings[2]
            );
        this.ivBtn.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        // Runs after the callbacks exist, because the first pass attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Unknown ids return false; a value of the wrong type fails at the cast.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (BR.configureModel == variableId) {
            setConfigureModel((ConfigureModel.StartupPopModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 alone matches no mask in executeBindings, so the pass requested here changes
            // no view; the new listener takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setConfigureModel(@Nullable ConfigureModel.StartupPopModel ConfigureModel) {
        this.mConfigureModel = ConfigureModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so both icons are reloaded from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.configureModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfigureModel.StartupPopModel configureModel = mConfigureModel;
        String configureModelCloseIconUrl = null;
        String configureModelBtnIconUrl = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves both URLs null, and the image adapter receives null.
                if (configureModel != null) {
                    // read configureModel.closeIconUrl
                    configureModelCloseIconUrl = configureModel.closeIconUrl;
                    // read configureModel.btnIconUrl
                    configureModelBtnIconUrl = configureModel.btnIconUrl;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Guarded by 0x4 alone, so the listeners are attached on the first pass and after
            // invalidateAll, not on every model change.
            this.ivBtn.setOnClickListener(mCallback3);
            this.ivClose.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: after setConfigureModel the flags are 0x2; 0x2 & 0x6 is nonzero, so both
            // icons load, while 0x2 & 0x4 is zero, so the click wrappers are left as they were.
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivBtn,
                    configureModelBtnIconUrl, 2, null, null);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivClose,
                    configureModelCloseIconUrl, 2, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener
        View.OnClickListener onClickListener = mOnClickListener;



        // Case 1 comes from ivBtn and case 2 from ivClose. Both pass the clicked view on, so one
        // listener can tell them apart by the view it receives; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // onClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                // With no listener set, the click is ignored rather than failing.
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // onClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
