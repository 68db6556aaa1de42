/*
 * Binds the nearby-car layout and feeds it two variables, a click listener and a title string.
 * Views with expressions (root, actionText, titleText) take slots 0 to 2, and views found only by
 * id take slots 3 to 7. Each setter stores its value, raises one dirty bit, notifies observers and
 * requests a rebind. executeBindings reads and clears the bits under the lock, then updates only
 * the views whose bits are set. Clicks on actionText go through a fixed callback that reads the
 * listener at click time.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;

public class LayoutNearCarBindingImpl extends LayoutNearCarBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_gray, 3);
        sViewsWithIds.put(R.id.tv_nearby_car, 4);
        sViewsWithIds.put(R.id.tag_view_1, 5);
        sViewsWithIds.put(R.id.ll_nearby_city_tag, 6);
        sViewsWithIds.put(R.id.driver_view, 7);
    }
    /**
     * Created once with this binding and id 1, and attached to actionText only on a full rebind.
     */
    private final View.OnClickListener mCallback2;

    public LayoutNearCarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutNearCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[0]
            , (HorizontalScrollView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; 0x1 marks the listener and 0x2 marks the text.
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
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No branch in executeBindings tests 0x1 on its own; onItemClick picks up the new
            // listener when the next click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        String text = mText;
        // The callback wraps this binding rather than the listener, so it needs attaching only
        // once, on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionText.setOnClickListener(mCallback2);
        }
        // 0x6 covers the text bit and the full bit. After setText the flags are 0x2, and 0x2 & 0x6
        // is nonzero, so the title updates. 0x2 & 0x4 is zero, so the callback is not re-attached.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, text);
        }
    }

    @Override
    public final void onItemClick(int position, View clickedView){
        // Trigger Click Callback
        // Isolate variable
        View.OnClickListener listener = mClickListener;
        // Check listener null
        if ((listener != null)) {
            listener.onClick(clickedView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
