/*
 * Pushes a recommendation model's image and title into the popup views and routes clicks on the
 * clickable area to whatever listener is current. Each setter stores a value, ORs a bit into
 * mDirtyFlags under the lock and requests a rebind. executeBindings later swaps the flags out and
 * updates only the views whose bits are set. The click wiring is installed on a full pass through
 * a fixed callback that reads mClickListener at click time, so replacing the listener needs no
 * view update.
 */
package com.cylavik.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.list.ListRecommendPopModel;
import com.cylavik.buy.BR;
import com.cylavik.buy.R;
import com.cylavik.buy.generated.callback.OnClickListener;

public class LayoutListEventBrowsePopBindingImpl extends LayoutListEventBrowsePopBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 follow the root (0) and the three tagged views (1 to 3), filling the
        // six-entry array sized in the constructor.
        sViewsWithIds.put(R.id.layout_content_container, 4);
        sViewsWithIds.put(R.id.layout_img_container, 5);
    }
    /**
     * Bits: 0x1 click listener, 0x2 recommendation model, 0x4 full invalidation; starts at -1
     * until the constructor's invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Single callback with id 1; it forwards to _internalCallbackOnClick, which looks up the
     * listener when the click happens.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public LayoutListEventBrowsePopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutListEventBrowsePopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes rootLayout; slots 4 and 5 come from the id map and slots 1 to
        // 3 from view tags.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.image.setTag(null);
        this.clickableLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the callback exists by the time the first pass attaches
        // it.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks tested in executeBindings, so a full invalidation
                // rewrites every bound view.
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
        // Returns false for an unknown id so the caller can tell the variable does not belong to
        // this layout; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.recommendPop == variableId) {
            setRecommendPop((ListRecommendPopModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Only flags the listener; executeBindings has no step for 0x1 alone, because clicks
            // read mClickListener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setRecommendPop(@Nullable ListRecommendPopModel RecommendPop) {
        this.mRecommendPop = RecommendPop;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recommendPop);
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
        View.OnClickListener clickListener = mClickListener;
        String recommendPopMImage = null;
        String recommendPopMTitle = null;
        ListRecommendPopModel recommendPop = mRecommendPop;

        // 0x6 covers a model change (0x2) or full invalidation (0x4). Example: only
        // setRecommendPop ran, so flags = 0x2, 0x2 & 0x6 != 0 and the image and title refresh,
        // while 0x2 & 0x4 == 0 skips the listener step.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null model leaves both strings null, so loadImage gets a null URL and the
                // title is set to null.
                if (recommendPop != null) {
                    recommendPopMImage = recommendPop.mImage;
                    recommendPopMTitle = recommendPop.mTitle;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            DraweeViewBindingAdapter.loadImage(this.image, recommendPopMImage, 0, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.titleText, recommendPopMTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full pass; the callback object never changes, so later listener
            // changes need no rebind of this view.
            this.clickableLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        boolean clickListenerJavaLangObjectNull = false;
        View.OnClickListener clickListener = mClickListener;

        // The null check makes a click before any listener is set, or after it is set to null, do
        // nothing instead of throwing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_1);
        }
    }
}
