/*
 * Binds one grid item to a small card: the title, subtitle, image URL and gif subtitle of a
 * GridItem are written into two drawee views and two text views, and image-load events from the
 * bubble drawee are passed on to an optional size listener. Setters set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock, works
 * out which branches apply, and writes to the views only when the data bit or the full-invalidate
 * bit is set. The listener is read only when a load event arrives, so changing it never redraws
 * the views.
 */
package com.cylavik.home.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.base.imageloader.FrescoControllerListener;
import com.cylavik.home.BR;
import com.cylavik.home.R;
import com.cylavik.home.entry.GridNavigationData;

/**
 * Implements the Listener interface so that the wrapper built in the constructor can call back
 * into _internalCallbackOnFinalImageSet.
 */
public class HomeGoldPagerItemLayoutBindingImpl extends HomeGoldPagerItemLayoutBinding implements com.cylavik.home.generated.callback.OnImageLoadedListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The views in slots 5 and 6 are found by resource id. The other five are found through
        // binding tags in the layout, and mapBindings fills seven slots, numbered 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.rl_bubble, 6);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4. Bit 0x1 marks a data change, 0x2 a listener change and 0x4
     * a full rebind; the higher bits are set only inside executeBindings, to record which branches
     * were taken.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final FrescoControllerListener.OnImageLoadedListener mCallback2;

    public HomeGoldPagerItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeGoldPagerItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout. The casts must follow the super constructor's
        // order: bubble, icon, rlBubble, root, tvBubble, tvDesc, line.
        super(bindingComponent, root, 0, (com.facebook.drawee.view.SimpleDraweeView) bindings[4], (com.facebook.drawee.view.SimpleDraweeView) bindings[1], (android.widget.RelativeLayout) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2], (android.view.View) bindings[5]);
        // Clears the tags that were used to locate these views, so they no longer carry binding
        // markers.
        this.draweeBubble.setTag(null);
        this.draweeIcon.setTag(null);
        this.rlGridItem.setTag(null);
        this.tvBubble.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.cylavik.home.generated.callback.OnImageLoadedListener(this, 1);
        // Queues the first binding pass, so the views show the initial item even if it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of OR-ing, which drops any pending 0x1 or 0x2 bits; the 0x4 bit
                // alone already makes every view update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than data and onLoadListener, telling the caller that
        // this layout has no such variable.
        if (BR.data == variableId) {
            setData((com.cylavik.home.entry.GridNavigationData.GridItem) variable);
        }
        else if (BR.onLoadListener == variableId) {
            setOnLoadListener((com.torsavex.cylavik.bls.common.base.imageloader.FrescoControllerListener.OnImageLoadedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.cylavik.home.entry.GridNavigationData.GridItem Data) {
        // A null item is accepted. The next pass then sets null texts and icon URL and hides both
        // bubbles.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setOnLoadListener(@Nullable com.torsavex.cylavik.bls.common.base.imageloader.FrescoControllerListener.OnImageLoadedListener OnLoadListener) {
        this.mOnLoadListener = OnLoadListener;
        synchronized(this) {
            // executeBindings never tests bit 0x2, so the pass this triggers changes no view. The
            // new listener takes effect at the next image load.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onLoadListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched and there is never a
        // change to handle.
        return false;
    }

    @Override
    public final void _internalCallbackOnFinalImageSet(int sourceId, int width, int height) {
        // localize variables for thread safety
        FrescoControllerListener.OnImageLoadedListener onLoadListener = mOnLoadListener;
        // With no listener set, the load event is dropped.
        if (onLoadListener != null) {
            onLoadListener.onSizeChanged(width, height);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags inside the lock, so a setter called during binding
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GridNavigationData.GridItem data = mData;
        boolean bubbleTextHidden = true;
        GridNavigationData.OtherData dataOther = null;
        boolean dataIsNull = false;
        String dataGetGifSubtitle = null;
        String dataTitle = null;
        String dataSubTitle = null;
        String dataImgUrl = null;

        // 0x5 covers a data change (0x1) or a full invalidate (0x4). Every view write below sits
        // behind this same test.
        if ((dirtyFlags & 0x5L) != 0) {
            if (data != null) {
                dataTitle = data.getTitle();
                dataSubTitle = data.getSubTitle();
                dataOther = data.getOther();
                dataImgUrl = data.getImgUrl();
            }
            dataIsNull = data == null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (dataIsNull) {
                    // 0x10 and 0x1000 record a null item, 0x8 and 0x800 a non-null one. Later
                    // blocks compute a test only on the branch that needs it.
                    dirtyFlags |= 0x10L | 0x1000L;
                } else {
                    dirtyFlags |= 0x8L | 0x800L;
                }
            }
            if (dataOther != null) {
                dataGetGifSubtitle = dataOther.getGifSubtitle();
            }
        }

        boolean dataOtherIsNull = false;
        if ((dirtyFlags & 0x800L) != 0) {
            if (data != null) {
                dataOther = data.getOther();
            }
            dataOtherIsNull = dataOther == null;
        }

        boolean subTitleEmpty = false;
        if ((dirtyFlags & 0x8L) != 0) {
            subTitleEmpty = TextUtils.isEmpty(dataSubTitle);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // A null item counts as having no subtitle and no other data, so neither bubble can
            // show.
            if (dataIsNull) {
                subTitleEmpty = true;
            }
            if (dataIsNull) {
                dataOtherIsNull = true;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // 0x100 marks an empty subtitle and 0x80 a non-empty one; below, 0x10000 and
                // 0x8000 do the same for missing and present other data.
                if (subTitleEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (dataOtherIsNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            subTitleEmpty = false;
            dataOtherIsNull = false;
        }

        boolean gifSubtitleEmpty = false;
        boolean dataOtherNotNull = false;
        // Runs when the subtitle is non-empty (0x80) or other data is present (0x8000). Each inner
        // part is guarded by its own bit.
        if ((dirtyFlags & 0x8080L) != 0) {
            if (data != null) {
                dataOther = data.getOther();
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (dataOther != null) {
                    dataGetGifSubtitle = dataOther.getGifSubtitle();
                }
                gifSubtitleEmpty = TextUtils.isEmpty(dataGetGifSubtitle);
            }
            if ((dirtyFlags & 0x80L) != 0) {
                dataOtherNotNull = dataOther != null;
                if ((dirtyFlags & 0x80L) != 0) {
                    if (dataOtherNotNull) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
        }

        // the bubble image is hidden when there is no data, no other data or no gif subtitle
        int bubbleVisibility = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            if (dataOtherIsNull) {
                gifSubtitleEmpty = true;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= gifSubtitleEmpty ? 0x4000L : 0x2000L;
            }
            // Example: other data present with gif subtitle "a.gif" gives VISIBLE, while an empty
            // gif subtitle or missing other data gives GONE.
            bubbleVisibility = gifSubtitleEmpty ? View.GONE : View.VISIBLE;
        }

        boolean hasGifSubtitle = false;
        if ((dirtyFlags & 0x40L) != 0) {
            if (dataOther != null) {
                dataGetGifSubtitle = dataOther.getGifSubtitle();
            }
            hasGifSubtitle = !TextUtils.isEmpty(dataGetGifSubtitle);
        }
        // hasGifSubtitle keeps its value only when the subtitle is non-empty and other data
        // exists; on every other path it is forced to false.
        if ((dirtyFlags & 0x80L) == 0 || !dataOtherNotNull) {
            hasGifSubtitle = false;
        }

        // the bubble text is hidden when the subtitle is empty or a gif subtitle is shown instead
        int bubbleTextVisibility = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            if (!subTitleEmpty) {
                // Example: subtitle "New" with an empty gif subtitle shows the text, and "New"
                // with a non-empty gif subtitle hides it. An empty subtitle keeps the text hidden,
                // so at most one of the two bubbles is ever visible.
                bubbleTextHidden = hasGifSubtitle;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= bubbleTextHidden ? 0x400L : 0x200L;
            }
            bubbleTextVisibility = bubbleTextHidden ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.draweeBubble.setVisibility(bubbleVisibility);
            // The gif subtitle string itself is the bubble image source, and mCallback2 is
            // attached so that its load event reaches _internalCallbackOnFinalImageSet.
            DraweeViewBindingAdapter.bindSrcWithListener(this.draweeBubble, dataGetGifSubtitle, 3, null, mCallback2);
            // The icon has no listener, so only the bubble image reports its size.
            DraweeViewBindingAdapter.bindSrcWithCarId(this.draweeIcon, dataImgUrl, 0, null, null);
            TextViewBindingAdapter.setText(this.tvBubble, dataSubTitle);
            this.tvBubble.setVisibility(bubbleTextVisibility);
            TextViewBindingAdapter.setText(this.tvDesc, dataTitle);
        }
    }
}
