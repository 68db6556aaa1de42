/*
 * Binds the chat notification view: it maps the layout's six views into the parent's fields, shows
 * the model's avatar and the content and title strings, and forwards clicks on the content group
 * to the stored listener. Each setter raises its own bit in mDirtyFlags (0x1 model, 0x2 content,
 * 0x4 title, 0x8 listener), and invalidateAll sets 0x10. executeBindings takes and clears the bits
 * under the lock and refreshes each view whose own bit or 0x10 is set.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.torsavex.cylavik.bl.customer.communicate.im.utils.TopChatEntity;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class DialogImChatNotifyerBindingImpl extends DialogImChatNotifyerBinding implements OnClickListener.Listener {

    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final View.OnClickListener mCallback2;
    // 重用技术，使用 dirty flag 去标识是否 binding 的 variable 有了新值，只有mDirtyFlags != 0的时候，
    // ViewDataBinding 才会去使用子类的代码来进行
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the time view is found by id, into slot 5, and executeBindings never writes to it.
        sViewsWithIds.put(R.id.tv_time, 5);
    }

    public DialogImChatNotifyerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 whole group (the root), 1 content group, 2 avatar, 3 name, 4 content, 5
        // time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogImChatNotifyerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (SimpleDraweeView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[0]);

        // Clears the binding tags on the five views found by tag; tvTime was found by id and is
        // left as is.
        this.ivAvatar.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.viewContentGroup.setTag(null);
        this.viewWholeGroup.setTag(null);
        setRootTag(root);

        // The only callback id is 1, and the click handler does not check it.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        // A null listener drops the click.
        if (onClickListener != null) {
            onClickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.torsavex.cylavik.bl.customer.communicate.im.utils.TopChatEntity) variable);
        } else if (BR.content == variableId) {
            setContent((java.lang.String) variable);
        } else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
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
            // Sets only 0x10, and every branch of executeBindings also masks with 0x10, so the
            // next pass refreshes every bound view.
            mDirtyFlags = 0x10L;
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

        // Each field is read once into a local, so all views in one pass see the same values.
        com.torsavex.cylavik.bl.customer.communicate.im.utils.TopChatEntity model = mModel;
        java.lang.String javaLangStringModelFromAvatar = null;
        java.lang.String content = mContent;
        java.lang.String title = mTitle;
        boolean javaLangObjectNullModel = false;

        // 0x11 is the model bit plus the full-invalidate bit; with a null model the avatar URL
        // stays null and is still passed to the adapter.
        if ((dirtyFlags & 0x11L) != 0) {

                javaLangObjectNullModel = (model) != (null);
            if (javaLangObjectNullModel) {
                    // val model.fromAvatar
                    javaLangStringModelFromAvatar = model.fromAvatar;
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivAvatar, javaLangStringModelFromAvatar, 0, null, null);
        }
        // For example, setContent("hi") raises 0x2, and 0x2 & 0x12 is nonzero, so only tvContent
        // is rewritten while the name and avatar stay as they are.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, content);
        }
        // 0x14 pairs the title bit with 0x10; the title string is shown in the name view, not in a
        // title view.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, title);
        }
        // The listener is wired only here, on the content group and not on the whole root; later
        // listener changes need no rewiring because the callback reads the field on each click.
        if ((dirtyFlags & 0x10L) != 0) {
            this.viewContentGroup.setOnClickListener(mCallback2);
        }
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized(this) {
            // No branch of executeBindings tests 0x8, so this bit only marks a pass as pending.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable java.lang.String content) {
        this.mContent = content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable com.torsavex.cylavik.bl.customer.communicate.im.utils.TopChatEntity model) {
        this.mModel = model;
        synchronized(this) {
            // Raising 0x1 makes the next pass reload the avatar from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
}
