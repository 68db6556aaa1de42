/*
 * Binds the mind layout's content text, image URL and click listener using dirty bits 0x1, 0x2 and
 * 0x4, with 0x8 for a full invalidation. Each setter stores its value, sets its bit and requests a
 * rebind, and executeBindings takes and clears the mask under the lock before updating only the
 * affected views. Clicks go through one fixed callback object, which a full rebind installs on
 * rlMind. That callback calls back into _internalCallbackOnClick, which forwards the click to
 * whichever listener is current at that moment.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.BR;
import com.cylavik.home.generated.callback.OnClickListener;

public class ViewHomeMindBindingImpl extends ViewHomeMindBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor with source id 1, before invalidateAll, so it already exists
     * when the full rebind sets it on rlMind.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewHomeMindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots follow the layout: flMind 0, rlMind 1, draweeViewAd 2, tvContent 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHomeMindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[2]
            , (FrameLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.draweeViewAd.setTag(null);
        this.flMind.setTag(null);
        this.rlMind.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            if (BR.content == variableId) {
                setContent((String) variable);
            }
            else if (BR.url == variableId) {
                setUrl((String) variable);
            }
            else if (BR.onClickListener == variableId) {
                setOnClickListener((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // This sets 0x4 and requests a rebind, but no mask in executeBindings includes that
            // bit; the callback picks up the new listener when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.url);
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
        String content = mContent;
        String url = mUrl;

        // 0xa is the URL bit or the full bit. For example, after only setContent("Hi") the mask is
        // 0x1, so this block is skipped and only the text block runs.
        if ((dirtyFlags & 0xaL) != 0) {
            DraweeViewBindingAdapter.bindSrcWithCarId(this.draweeViewAd, url, 2, null, null);
        }
        // Only a full rebind sets the listener, because the callback object never changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rlMind.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, content);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener
        View.OnClickListener onClickListener = mOnClickListener;



        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {


            // sourceId is not read because 1 is the only callback id this class creates, and a
            // null listener means the click is dropped.
            onClickListener.onClick(callbackArg_0);
        }
    }
}
