/*
 * Binds the phone-entry dialog: it maps the layout's views into the parent's fields, gives the
 * close icon and the next-step button separate generated callbacks, and shows the error message
 * under the phone field. Setters raise bits in mDirtyFlags (0x1 error message, 0x2 listener, 0x4
 * everything). executeBindings takes and clears them under the lock and updates only the views
 * those bits cover.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bl.customer.communicate.BR;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.generated.callback.OnClickListener;
import com.torsavex.cylavik.bls.common.ui.ClearEditText;

public class DialogImBindingImpl extends DialogImBinding implements OnClickListener.Listener {

    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    // 重用技术，使用 dirty flag 去标识是否 binding 的 variable 有了新值，只有mDirtyFlags != 0的时候，
    // ViewDataBinding 才会去使用子类的代码来进行
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title and phone field are found by id into slots 4 and 5; slots 0 to 3 hold the root,
        // close icon, error text and next-step button, found by binding tag.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.phone, 5);
    }

    public DialogImBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogImBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ClearEditText) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[4]);

        // Clears the binding tags that mapBindings used to find these views; the root tag is set
        // just below.
        this.ivClose.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNextStep.setTag(null);
        this.tvPhoneErr.setTag(null);
        setRootTag(root);

        // Ids 1 and 2 tell the close icon apart from the next-step button inside
        // _internalCallbackOnClick.
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 关闭按钮和下一步按钮共用同一个点击监听
        switch (sourceId) {
            // Id 2 comes from the next-step button; reading the listener into a local keeps the
            // null check and the call on the same value.
            case 2: {
                android.view.View.OnClickListener onClickListener = this.onClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from the close icon; a null listener drops the click.
            case 1: {
                android.view.View.OnClickListener onClickListener = this.onClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false and leave all state unchanged.
        boolean variableSet = true;
        if (BR.errMsg == variableId) {
            setErrMsg((java.lang.String) variable);
        } else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // 标记全部需要重新绑定
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, but the error-text branch tests 0x5, so a full invalidate also
            // rewrites the message and its visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // 有未执行的绑定时返回 true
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String errMsg = mErrMsg;
        boolean textUtilsIsEmptyErrMsg = false;
        // 0 equals View.VISIBLE, which is kept when the message has text.
        int tvPhoneErrVisibility = 0;

        // 0x5 combines the error bit 0x1 with the full-invalidate bit 0x4. For example, after
        // setErrMsg(null) the flags are 0x1 and TextUtils.isEmpty(null) is true, so the error view
        // gets null text and turns INVISIBLE; after setErrMsg("bad") it shows the text and stays
        // VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            textUtilsIsEmptyErrMsg = TextUtils.isEmpty(errMsg);
            if ((dirtyFlags & 0x5L) != 0) {
                if (textUtilsIsEmptyErrMsg) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // 没有错误信息时隐藏提示（保留占位）
            if (textUtilsIsEmptyErrMsg) {
                tvPhoneErrVisibility = View.INVISIBLE;
            }
        }
        // Listener changes (0x2) need no rewiring because both callbacks read onClickListener at
        // click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClose.setOnClickListener(mCallback2);
            this.tvNextStep.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvPhoneErr, errMsg);
            this.tvPhoneErr.setVisibility(tvPhoneErrVisibility);
        }
    }

    /**
     * No branch of executeBindings tests bit 0x2, so it only keeps hasPendingBindings true until
     * the next pass.
     */
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    /**
     * Raising 0x1 makes the next executeBindings refresh the error text and its visibility
     * together.
     */
    public void setErrMsg(@Nullable java.lang.String errMsg) {
        this.mErrMsg = errMsg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errMsg);
        super.requestRebind();
    }
}
