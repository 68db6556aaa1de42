/*
 * Fills the plus variant of the grid card from a GridItem: the title and subtitle go into text
 * views, the image URL into the icon drawee, and the gif subtitle into the bubble drawee, whose
 * load events go to an optional size listener. setData and setOnLoadListener mark bits in
 * mDirtyFlags and request a rebind. executeBindings swaps those bits out under the object lock,
 * adds branch bits as it decides, and updates the views only after a data change or a full
 * invalidate. The listener is looked up at event time, so setting it alone leaves the views as
 * they are.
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
 * The Listener interface is what lets mCallback6 route image-load events back into
 * _internalCallbackOnFinalImageSet.
 */
public class HomeGoldPagerItemLayoutPlusBindingImpl extends HomeGoldPagerItemLayoutPlusBinding implements com.cylavik.home.generated.callback.OnImageLoadedListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // view_line and rl_bubble go to slots 5 and 6 by id. The remaining five views are found by
        // binding tags, giving seven slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.rl_bubble, 6);
    }

    /**
     * Every bit is set at first, so hasPendingBindings is true until invalidateAll sets 0x4.
     * Meaning of the bits: 0x1 data, 0x2 listener, 0x4 full rebind; the larger bits exist only
     * during executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final FrescoControllerListener.OnImageLoadedListener mCallback6;

    public HomeGoldPagerItemLayoutPlusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeGoldPagerItemLayoutPlusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout is slot 0, and the casts must match the parameter order of
        // HomeGoldPagerItemLayoutPlusBinding's constructor.
        super(bindingComponent, root, 0, (com.facebook.drawee.view.SimpleDraweeView) bindings[4], (com.facebook.drawee.view.SimpleDraweeView) bindings[1], (android.widget.RelativeLayout) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2], (android.view.View) bindings[5]);
        // Removes the tags that mapBindings used to find these views.
        this.draweeBubble.setTag(null);
        this.draweeIcon.setTag(null);
        this.rlGridItem.setTag(null);
        this.tvBubble.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.cylavik.home.generated.callback.OnImageLoadedListener(this, 1);
        // Forces the first pass, so the views are filled even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the pending bits, because 0x4 already covers everything that 0x1 or
                // 0x2 would update.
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
        // Unknown ids give false, and nothing is stored.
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
        // Null is allowed; the following pass then clears the texts and icon and sets both bubbles
        // to GONE.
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
            // Bit 0x2 is never checked in executeBindings, so no view is rewritten. Only the next
            // load event sees the new listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onLoadListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here reacts to field changes.
        return false;
    }

    @Override
    public final void _internalCallbackOnFinalImageSet(int sourceId, int width, int height) {
        // localize variables for thread safety
        FrescoControllerListener.OnImageLoadedListener onLoadListener = mOnLoadListener;
        // Events that arrive while no listener is set are ignored.
        if (onLoadListener != null) {
            onLoadListener.onSizeChanged(width, height);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock means a concurrent setter sets its bit
            // again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GridNavigationData.GridItem data = mData;
        boolean bubbleTextHidden = true;
        GridNavigationData.OtherData dataGetOther = null;
        boolean dataIsNull = false;
        String dataGetGifSubtitle = null;
        String dataGetTitle = null;
        String dataGetSubTitle = null;
        String dataGetImgUrl = null;

        // True after a data change (0x1) or a full invalidate (0x4). All view writes at the end
        // depend on this test.
        if ((dirtyFlags & 0x5L) != 0) {
            if (data != null) {
                dataGetTitle = data.getTitle();
                dataGetSubTitle = data.getSubTitle();
                dataGetOther = data.getOther();
                dataGetImgUrl = data.getImgUrl();
            }
            dataIsNull = data == null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (dataIsNull) {
                    // Records null versus non-null data as branch bits, so the later subtitle and
                    // other-data checks run only when their result can matter.
                    dirtyFlags |= 0x10L | 0x1000L;
                } else {
                    dirtyFlags |= 0x8L | 0x800L;
                }
            }
            if (dataGetOther != null) {
                dataGetGifSubtitle = dataGetOther.getGifSubtitle();
            }
        }

        boolean dataOtherIsNull = false;
        if ((dirtyFlags & 0x800L) != 0) {
            if (data != null) {
                dataGetOther = data.getOther();
            }
            dataOtherIsNull = dataGetOther == null;
        }

        boolean subTitleEmpty = false;
        if ((dirtyFlags & 0x8L) != 0) {
            subTitleEmpty = TextUtils.isEmpty(dataGetSubTitle);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // With no item, the subtitle is treated as empty and the other data as missing, which
            // hides both bubbles.
            if (dataIsNull) {
                subTitleEmpty = true;
            }
            if (dataIsNull) {
                dataOtherIsNull = true;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // 0x80 means the subtitle is non-empty and 0x100 that it is empty. 0x8000 and
                // 0x10000 split on whether other data exists.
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
        // Entered if either the non-empty-subtitle bit or the other-data bit is set. The gif check
        // and the other-data check each test their own bit.
        if ((dirtyFlags & 0x8080L) != 0) {
            if (data != null) {
                dataGetOther = data.getOther();
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (dataGetOther != null) {
                    dataGetGifSubtitle = dataGetOther.getGifSubtitle();
                }
                gifSubtitleEmpty = TextUtils.isEmpty(dataGetGifSubtitle);
            }
            if ((dirtyFlags & 0x80L) != 0) {
                dataOtherNotNull = dataGetOther != null;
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
            // Example: gif subtitle "b.gif" with other data present gives VISIBLE; null other
            // data, or a gif subtitle of "" or null, gives GONE.
            bubbleVisibility = gifSubtitleEmpty ? View.GONE : View.VISIBLE;
        }

        boolean hasGifSubtitle = false;
        if ((dirtyFlags & 0x40L) != 0) {
            if (dataGetOther != null) {
                dataGetGifSubtitle = dataGetOther.getGifSubtitle();
            }
            hasGifSubtitle = !TextUtils.isEmpty(dataGetGifSubtitle);
        }
        // Outside the non-empty-subtitle, other-data-present path, hasGifSubtitle is reset to
        // false.
        if ((dirtyFlags & 0x80L) == 0 || !dataOtherNotNull) {
            hasGifSubtitle = false;
        }

        // the bubble text is hidden when the subtitle is empty or a gif subtitle is shown instead
        int bubbleTextVisibility = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            if (!subTitleEmpty) {
                // Example: subtitle "Hot" with no gif subtitle shows the text bubble, while "Hot"
                // plus a gif subtitle shows only the image. An empty subtitle leaves the text
                // hidden, so the two bubbles are never both visible.
                bubbleTextHidden = hasGifSubtitle;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= bubbleTextHidden ? 0x400L : 0x200L;
            }
            bubbleTextVisibility = bubbleTextHidden ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.draweeBubble.setVisibility(bubbleVisibility);
            // The gif subtitle is used as the image source for the bubble drawee, and mCallback6
            // passes its load event to _internalCallbackOnFinalImageSet.
            DraweeViewBindingAdapter.bindSrcWithListener(this.draweeBubble, dataGetGifSubtitle, 3, null, mCallback6);
            // No listener is attached to the icon, so its loads report nothing.
            DraweeViewBindingAdapter.bindSrcWithCarId(this.draweeIcon, dataGetImgUrl, 0, null, null);
            TextViewBindingAdapter.setText(this.tvBubble, dataGetSubTitle);
            this.tvBubble.setVisibility(bubbleTextVisibility);
            // tvDesc shows the title, or null when there is no item.
            TextViewBindingAdapter.setText(this.tvDesc, dataGetTitle);
        }
    }
}
