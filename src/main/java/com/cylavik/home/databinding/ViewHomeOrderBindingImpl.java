/*
 * Binds the order layout's single value, the image URL, to viewImg's visibility and image. Dirty
 * bit 0x1 marks a new URL and 0x2 marks a full invalidation. executeBindings copies and clears the
 * mask under the lock and acts if either bit is set. The pager and the indicator are mapped by id
 * and get no binding work here.
 */
package com.cylavik.home.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.viewpager.MyViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ViewHomeOrderBindingImpl extends ViewHomeOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // bannerPager and bannerIndicator are found by id and placed in slots 2 and 3, while the
        // root container and viewImg fill slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerPager, 2);
        sViewsWithIds.put(R.id.bannerIndicator, 3);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewHomeOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHomeOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (MyViewPager) bindings[2]
            , (LinearLayout) bindings[0]
            , (SimpleDraweeView) bindings[1]
            );
        // Only these two views were mapped through binding tags, so only their tags are cleared;
        // the id-mapped pager and indicator are left as they are.
        this.containerLayout.setTag(null);
        this.viewImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so the constructor's pass sets visibility and
                // loads the image even while imgUrl is still null.
                mDirtyFlags = 0x2L;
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
            if (BR.imgUrl == variableId) {
                setImgUrl((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setImgUrl(@Nullable String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imgUrl);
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
        String imgUrl = mImgUrl;
        int imgVISIBLEViewGONE = 0;

        // For example, setImgUrl("") gives mask 0x1 and isEmpty true, so viewImg becomes GONE,
        // while "x.png" makes it VISIBLE. The 0x4 and 0x8 bits only record the chosen branch in
        // the local copy.
        if ((dirtyFlags & 0x3L) != 0) {
            // read TextUtils.isEmpty(imgUrl)
            boolean textUtilsIsEmptyImgUrl = TextUtils.isEmpty(imgUrl);
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyImgUrl) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(imgUrl) ? View.GONE : View.VISIBLE
                imgVISIBLEViewGONE = (textUtilsIsEmptyImgUrl) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility is set before loading, and the loader still receives the empty or null
            // URL while the view is hidden.
            this.viewImg.setVisibility(imgVISIBLEViewGONE);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.viewImg, imgUrl, 0, null, null);
        }
    }
}
