/*
 * Binds the live-room title bar: three click forwarders on the back button, share container and
 * title text, a cover image loaded from mTitle, and the included anchor binding. The dirty bits
 * are 0x1 for an anchor change, 0x2 for the listener, 0x4 for mTitle and 0x8 for a full rebind.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to anchorLayout.
 * executeBindings ends by running the anchor's bindings in the same pass, so both layouts update
 * together.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.generated.callback.OnClickListener;

/**
 * 直播间title-title bar
 */
public class LayoutLiveTitleBarBindingImpl extends LayoutLiveTitleBarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eleven slots. The anchor layout is included inside the view at index 1, and its binding
        // is stored at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1
                , new String[]{"layout_live_title_anchor"}
                , new int[]{6}
                , new int[]{R.layout.layout_live_title_anchor});
        // Id-only views take slots 7 to 10; the other views come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layer_bar, 7);
        sViewsWithIds.put(R.id.ll, 8);
        sViewsWithIds.put(R.id.layout_small_pic, 9);
        sViewsWithIds.put(R.id.talk_guide_ll, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Forwarders by source id: mCallback1 is 1 for titleText, mCallback2 is 2 for backButton and
     * mCallback3 is 3 for shareContainer.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutLiveTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutLiveTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included anchor binding, which onFieldChange handles as id
        // 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (com.cylavik.framework.core.views.SuperTitleBar) bindings[7]
                , (com.cylavik.liveroom.databinding.LayoutLiveTitleAnchorBinding) bindings[6]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[10]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.backButton.setTag(null);
        this.shareContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.rootPanel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit alone covers the listeners and the cover image, since the cover
            // mask 0xc includes it. The anchor is invalidated separately with its own bits.
            mDirtyFlags = 0x8L;
        }
        anchorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the anchor layout also counts, because this binding's pass executes it.
        if (anchorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The coverUrl variable id is routed to setTitle, so the value lands in mTitle and is
        // loaded into coverImage.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.coverUrl == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // No view is rebound for this bit; onItemClick reads the listener when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 0x4 reloads the cover image on the next pass. The change is reported under
            // BR.coverUrl.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.coverUrl);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagated so the anchor binding uses the same lifecycle owner as this one.
        anchorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAnchor((com.cylavik.liveroom.databinding.LayoutLiveTitleAnchorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAnchor(com.cylavik.liveroom.databinding.LayoutLiveTitleAnchorBinding Anchor, int fieldId) {
        // Only a BR._all change sets 0x1; single-property changes from the anchor return false.
        // The anchor's views are refreshed by the executeBindingsOn call at the end of each pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String title = mTitle;
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(mCallback2);
            this.shareContainer.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback1);
        }
        // Mask 0xc means a title change or a full rebind. A null mTitle passes null as the image
        // source.
        if ((dirtyFlags & 0xcL) != 0) {
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.coverImage, title, 3, (java.lang.String) null, (java.lang.String) null);
        }
        // Runs last, so the anchor's views update in the same pass, after this layout's own views.
        executeBindingsOn(anchorLayout);
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
