/*
 * Binds the appraisal-result dialog: it maps the inflated layout's views into the parent's fields
 * and routes close-icon clicks through one generated callback to the stored listener. Setters
 * raise bits in mDirtyFlags, and executeBindings takes and clears them under the object's lock.
 * Only the full-invalidate bit 0x4 leads to any view update.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bl.customer.communicate.BR;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.generated.callback.OnClickListener;

public class DialogImAppraiseResultBindingImpl extends DialogImAppraiseResultBinding implements OnClickListener.Listener {

    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    // 重用技术，使用 dirty flag 去标识是否 binding 的 variable 有了新值，只有mDirtyFlags != 0的时候，
    // ViewDataBinding 才会去使用子类的代码来进行
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Gives slots 2 to 7 of the bindings array to views found by id; slots 0 and 1 go to the
        // root and the close icon, which mapBindings finds by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.recycler_view_stars, 3);
        sViewsWithIds.put(R.id.ll_appraise_content, 4);
        sViewsWithIds.put(R.id.tv_level, 5);
        sViewsWithIds.put(R.id.recycler_view_options, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
    }

    public DialogImAppraiseResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7, the highest being tv_content at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogImAppraiseResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not parameter order; for example, slot 6 is the options list and slot 3 is
        // the stars list.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (LinearLayout) bindings[4],
                (RecyclerView) bindings[6],
                (RecyclerView) bindings[3],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[2]);

        // The binding tags were needed only by mapBindings to find these views, so clearing them
        // frees the tags.
        this.ivClose.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);

        // Id 1 is the only source id created here, so the click handler ignores sourceId.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Returns false for any id other than isAppraised or onClickListener; a value of the wrong
     * type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.torsavex.cylavik.bl.customer.communicate.BR.isAppraised == variableId) {
            setIsAppraised((java.lang.Boolean) variable);
        } else if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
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

    /**
     * Copying and clearing under the lock means a setter that runs meanwhile raises bits for the
     * next pass instead of losing them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The icon is wired only when 0x4 is set; listener changes need no rewiring because
        // mCallback1 reads the field at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClose.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        boolean onClickListenerJavaLangObjectNull = false;

        // A null listener makes the click a no-op.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {
            onClickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            // The next executeBindings clears bit 0x2 without touching any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    /**
     * Stores the value only; no dirty bit is raised and no view reads it.
     */
    public void setIsAppraised(@Nullable java.lang.Boolean isAppraised) {
        this.mIsAppraised = isAppraised;
    }
}
