/*
 * Binds one LiveAtmosphereBulletMsgModel onto a row: message text, user name, icon and row
 * visibility. setModel stores the model, sets bit 0x1 under synchronized(this) and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings acts when either bit is present and
 * updates all four views together.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.model.LiveAtmosphereBulletMsgModel;

public class LiveAtmosphereBulletViewLayoutBindingImpl extends LiveAtmosphereBulletViewLayoutBinding  {


    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id; all four are found through their binding tags, which the
        // constructor then clears.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;


    public LiveAtmosphereBulletViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LiveAtmosphereBulletViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        );
        this.llAtmosphere.setTag(null);
        this.tvMessage.setTag(null);
        this.tvUsername.setTag(null);
        this.viewIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public void setModel(@Nullable LiveAtmosphereBulletMsgModel model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
        java.lang.String modelContent = null;
        com.torsavex.cylavik.bl.content.rtc.model.LiveAtmosphereBulletMsgModel model = this.model;
        java.lang.String modelUserName = null;
        java.lang.String modelIconUrl = null;
        int modelVISIBLEVISIBLEGONE = 0;
        boolean modelIsNull = false;

        // Mask 0x3 joins the model bit and the refresh bit, so any update rewrites every view at
        // once. Example: setModel(null) leaves content, userName and iconUrl null and makes
        // modelIsNull true, so llAtmosphere becomes GONE and both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if(model != null) {
            // read model.content
            modelContent = model.content;
            // read model.userName
            modelUserName = model.userName;
            // read model.iconUrl
            modelIconUrl = model.iconUrl;
            }


            modelIsNull = (model) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsNull) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
            if (modelIsNull) {
                modelVISIBLEVISIBLEGONE = android.view.View.GONE;
            } else {
                modelVISIBLEVISIBLEGONE = android.view.View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.llAtmosphere.setVisibility(modelVISIBLEVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, modelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, modelUserName);
            // The icon is bound with the model's iconUrl and the constant 2; a null model passes a
            // null URL.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.viewIcon, modelIconUrl, 2, null, null);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1L with 0x2 alone, which still passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. An object that is not this model type fails the cast with
        // ClassCastException.
        if (BR.model == variableId) {
            setModel((com.torsavex.cylavik.bl.content.rtc.model.LiveAtmosphereBulletMsgModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
