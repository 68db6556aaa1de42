/*
 * Concrete binding for the webp test page. It maps six slots (root, included title bar, URL box,
 * button and two image views) and keeps a three-bit dirty word for the listener, the source string
 * and a full refresh. Each setter records its value, sets its bit under the object lock and
 * requests a rebind. executeBindings then applies the listener to the button and the source to the
 * Fresco view only when their bits, or the full-refresh bit, are set. It finally runs the title
 * bar's bindings.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.tools.developer.BR;
import com.torsavex.cylavik.tools.developer.R;
public class ActivityWebpTestBindingImpl extends ActivityWebpTestBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots match the count given to mapBindings. The title bar is included under slot 0
        // and stored at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"debug_page_title_layout"},
            new int[] {1},
            new int[] {R.layout.debug_page_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_url, 2);
        sViewsWithIds.put(R.id.open_url, 3);
        sViewsWithIds.put(R.id.image_glide, 4);
        sViewsWithIds.put(R.id.image_fresco, 5);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityWebpTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWebpTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (DebugPageTitleLayoutBinding) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        setContainedBinding(this.title);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It lies in both masks of executeBindings (0x5 and
                // 0x6), so one pass rebinds the button and the image.
                mDirtyFlags = 0x4L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.src == variableId) {
            // The value must be a String or null, since any other type fails at the cast.
            setSrc((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setSrc(@Nullable String src) {
        this.mSrc = src;
        synchronized(this) {
            // Only bit 0x2 is set, so a source change does not touch the button's listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.src);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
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
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Both values are read after the bits are taken. A setter that runs in between still
        // leaves its bit, so another pass picks up its value.
        String src = mSrc;

        if ((dirtyFlags & 0x5L) != 0) {
            this.openUrl.setOnClickListener(onClickListener);
        }

        // Worked case: setSrc alone leaves 0x2. Then 0x2 & 0x5 = 0 skips the button and 0x2 & 0x6
        // = 0x2 loads the URI. A null src is passed straight to setImageURI.
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageFresco.setImageURI(src);
        }
        executeBindingsOn(title);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): src
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
