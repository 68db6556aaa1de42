/*
 * Binds an observable login string to a title TextView and sets up an avatar SimpleDraweeView,
 * inside a LinearLayout root. setLoginInfo registers the ObservableField as local field 0. Later
 * changes to that field come back through onFieldChange and set dirty bit 0x1. invalidateAll sets
 * bit 0x4. executeBindings updates the title when either bit is set, but loads the avatar only on
 * a full rebind.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class ViewLoginInfoBindingImpl extends ViewLoginInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // layout_finance and grid_functions are mapped by id to slots 3 and 4 because no binding
        // expression refers to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_finance, 3);
        sViewsWithIds.put(R.id.grid_functions, 4);
    }

    public ViewLoginInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewLoginInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, and it is the login-info observable registered in
        // setLoginInfo.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        // Only the three views that receive bound values have their layout tags cleared here.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; on its own it both sets the title and loads the
                // avatar.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Two ids are handled; any other id returns false.
        if (BR.loginInfo == variableId) {
            setLoginInfo((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginInfo(androidx.databinding.ObservableField<java.lang.String> LoginInfo) {
        // updateRegistration swaps the listener from the previous ObservableField to the new one,
        // so only the current field's changes reach onFieldChange.
        updateRegistration(0, LoginInfo);
        this.mLoginInfo = LoginInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginInfo);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // The listener is only stored; no dirty bit is set and no rebind is requested.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginInfo(androidx.databinding.ObservableField<java.lang.String> LoginInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // A change to the observed String sets the same bit as setLoginInfo, so the title
                // is reread on the next pass.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String LoginInfoGet = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> LoginInfo = mLoginInfo;

        // 0x5 means a login info change (0x1) or a full rebind (0x4); a null field leaves the
        // title text null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (LoginInfo != null) {
                    // read LoginInfo.get()
                    LoginInfoGet = LoginInfo.get();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, LoginInfoGet);
        }
        // A model or observable change sets only 0x1, so the avatar is loaded only on
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            // the avatar is set up once, without a url
            DraweeViewBindingAdapter.loadImage(this.avatarView, null, 2, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
