/*
 * Pushes the mid banner's bindable values into its views through a bitmask of dirty flags: 0x2 for
 * the image URL, 0x4 for the close icon and 0x8 for a full invalidation. Each setter stores its
 * value, sets its bit and requests a rebind. executeBindings later takes and clears the mask under
 * the lock and updates only the views whose bits are set. The close-icon URL drives two things,
 * the icon image and the visibility of its frame, while the image URL drives draweeIcon alone.
 */
package com.cylavik.home.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.BR;

public class ViewHomeMidBannerBindingImpl extends ViewHomeMidBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewHomeMidBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With sViewsWithIds null, all four slots come from tagged views, in this order: rlContent
        // 0, draweeIcon 1, flClose 2, closeIcon 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHomeMidBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[3]
            , (SimpleDraweeView) bindings[1]
            , (FrameLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        // The tags used for mapping are cleared once the views are captured, so they do not stay
        // on the views.
        this.closeIcon.setTag(null);
        this.draweeIcon.setTag(null);
        this.flClose.setTag(null);
        this.rlContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies both masks in executeBindings, so a full rebind refreshes
                // both image views and the close frame.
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
            if (BR.closeIcon == variableId) {
                setCloseIcon((String) variable);
            }
            else if (BR.imgUrl == variableId) {
                setImgUrl((String) variable);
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
    public void setCloseIcon(@Nullable String CloseIcon) {
        this.mCloseIcon = CloseIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.closeIcon);
        super.requestRebind();
    }
    @Override
    public void setImgUrl(@Nullable String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imgUrl);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // Unlike the other setters, this sets no bit and requests no rebind, and executeBindings
        // never reads the field.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a setter that runs during a pass sets
            // a fresh bit, which the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imgUrl = mImgUrl;
        String closeIcon = mCloseIcon;
        int flCloseViewVISIBLEViewGONE = 0;

        // 0xc is the close-icon bit or the full bit. For example, a null or "" closeIcon makes
        // isEmpty true, so flClose becomes GONE, while "a.png" gives VISIBLE. The 0x10 and 0x20
        // bits only mark the chosen branch in the local copy.
        if ((dirtyFlags & 0xcL) != 0) {
            // read TextUtils.isEmpty(closeIcon)
            boolean textUtilsIsEmptyCloseIcon = TextUtils.isEmpty(closeIcon);
            if((dirtyFlags & 0xcL) != 0) {
                if(textUtilsIsEmptyCloseIcon) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(closeIcon) ? View.GONE : View.VISIBLE
                flCloseViewVISIBLEViewGONE = (textUtilsIsEmptyCloseIcon) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            DraweeViewBindingAdapter.bindSrcWithCarId(this.closeIcon, closeIcon, 0, null, null);
            this.flClose.setVisibility(flCloseViewVISIBLEViewGONE);
        }
        // 0xa is the image bit or the full bit. After only setImgUrl the mask is 0x2, which skips
        // the close-icon block and reloads draweeIcon alone.
        if ((dirtyFlags & 0xaL) != 0) {
            DraweeViewBindingAdapter.bindSrcWithCarId(this.draweeIcon, imgUrl, 0, null, null);
        }
    }
}
