/*
 * Generated binding for the title bar that keeps a dirty-flag bitmask. The setters set a flag and
 * request a rebind, and executeBindings later reads and clears the flags under the object lock.
 * The title is pushed to the title view through TitleNameBindingAdapter. Both images get fixed
 * callbacks that forward to the current clickListener through onItemClick.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import com.torsavex.cylavik.bls.common.ui.binding.TitleNameBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.SuperTitleBar;

public class BuyListTitlebarLayoutBindingImpl extends BuyListTitlebarLayoutBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with an id but no binding expression; the title bar container goes into slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.super_title_bar_custom, 4);
    }

    // views
    private final SuperTitleBar titleBar;
    // listeners
    private final View.OnClickListener leftImageCallback;
    private final View.OnClickListener rightImageCallback;

    public BuyListTitlebarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root SuperTitleBar, 1 the left image, 2 the title, 3 the right
        // image and 4 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BuyListTitlebarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[4]
        );
        // Clears the binding tags that the layout placed on these views once they have been
        // mapped.
        this.titleView.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.titleBar = (SuperTitleBar) bindings[0];
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        leftImageCallback = new OnClickListener(this, 1);
        rightImageCallback = new OnClickListener(this, 2);
        // Makes sure the first rebind sets the title and wires the image listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the "rebind everything" bit. Tests against 0x5 and 0x4 both pass for it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has cleared every flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id this layout does not bind.
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            // Title bit, so the next rebind updates only the title view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // No view needs updating for this bit, because the callbacks read clickListener at
            // click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (local field count 0), so a field change never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are swapped under the lock, so a setter running at the same time marks new
            // work for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String targetValue = title;
        View.OnClickListener ClickListenervalue = clickListener;

        // Example: after setTitle only 0x1 is set, so the title updates and the listeners are not
        // reassigned.
        if ((dirtyFlags & 0x5L) != 0) {
            TitleNameBindingAdapter.setTitleName(this.titleView, targetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.leftImage.setOnClickListener(leftImageCallback);
            this.rightImage.setOnClickListener(rightImageCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): clickListener
    flag mapping end*/
    @Override
    public final void onItemClick(int sourceId , View callbackView) {
        // Both images reach the same listener, which can tell them apart only by callbackView. A
        // null listener makes the click do nothing.
        switch(sourceId) {
            case 1:
            {
                // clickListener
                View.OnClickListener clickListener1 = clickListener;
                if (clickListener1 != null) {
                    clickListener1.onClick(callbackView);
                }
                break;
            }
            case 2:
            {
                // clickListener
                View.OnClickListener clickListener2 = clickListener;
                if (clickListener2 != null) {
                    clickListener2.onClick(callbackView);
                }
                break;
            }
        }
    }

}
