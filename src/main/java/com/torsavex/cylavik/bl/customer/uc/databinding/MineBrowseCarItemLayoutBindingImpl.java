/*
 * Binds one browsed-car list item from three inputs. pos decides the root's top margin,
 * isShowBrowseTimes shows or hides the top-left tag layout, and browseCar supplies the picture,
 * tags, model name, description, price parts, price extra and an optional bottom content tag. Each
 * setter ORs one low bit into mDirtyFlags and requests a rebind. executeBindings copies and clears
 * the flags under the lock, then ORs higher bits into its local copy to record which branch each
 * condition took, and later steps test those bits. Only view groups whose input bit, or the
 * full-rebind bit 0x8, is set get rewritten.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.mine.browse.BrowseModel;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.model.ImageTagItem;
import com.torsavex.cylavik.bls.common.ui.CommonBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight;
import com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout;
import com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MineBrowseCarItemLayoutBindingImpl extends MineBrowseCarItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title text view is located by id, at index 12. The other mapped views are found by
     * binding tags. No expression writes the title, so its tag is left as is.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final FrameLayout bottomContentTagLayout;
    @NonNull
    private final SimpleDraweeView bottomContentTagBackground;
    @NonNull
    private final TextView bottomContentTagText;
    @NonNull
    private final TextView tvCarModelName;
    @NonNull
    private final TextView tvCarExtDesc;
    @NonNull
    private final TextView tvPriceValue;
    @NonNull
    private final TextView tvPriceUnit;

    static {
        sViewsWithIds.put(R.id.car_title_tv, 12);
    }

    public MineBrowseCarItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0, the bound views at 1 to 11, and the title at 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MineBrowseCarItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (SimpleDraweeView) bindings[1]
            , (FlowLayoutWithFixdCellHeight) bindings[10]
            , (FunctionTagsLayout) bindings[11]
            , (TextView) bindings[9]
            );
        this.ivCarPic.setTag(null);
        this.layoutTag.setTag(null);
        this.leftTopIv.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomContentTagLayout = (FrameLayout) bindings[2];
        this.bottomContentTagLayout.setTag(null);
        this.bottomContentTagBackground = (SimpleDraweeView) bindings[3];
        this.bottomContentTagBackground.setTag(null);
        this.bottomContentTagText = (TextView) bindings[4];
        this.bottomContentTagText.setTag(null);
        this.tvCarModelName = (TextView) bindings[5];
        this.tvCarModelName.setTag(null);
        this.tvCarExtDesc = (TextView) bindings[6];
        this.tvCarExtDesc.setTag(null);
        this.tvPriceValue = (TextView) bindings[7];
        this.tvPriceValue.setTag(null);
        this.tvPriceUnit = (TextView) bindings[8];
        this.tvPriceUnit.setTag(null);
        this.tvPriceExtraDes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x8 alone matches every mask below (0x9, 0xa, 0xc), so a
                // full rebind rewrites every bound view.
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
        if (BR.pos == variableId) {
            setPos((Integer) variable);
        }
        else if (BR.isShowBrowseTimes == variableId) {
            // The value must be a non-null Boolean, because the setter takes a primitive and the
            // cast result is unboxed.
            setShowBrowseTimes((Boolean) variable);
        }
        else if (BR.browseCar == variableId) {
            setBrowseCar((BrowseModel.BrowseCar) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPos(@Nullable Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pos);
        super.requestRebind();
    }
    @Override
    public void setShowBrowseTimes(boolean ShowBrowseTimes) {
        this.mIsShowBrowseTimes = ShowBrowseTimes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShowBrowseTimes);
        super.requestRebind();
    }
    @Override
    public void setBrowseCar(@Nullable BrowseModel.BrowseCar BrowseCar) {
        this.mBrowseCar = BrowseCar;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.browseCar);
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
        Integer pos = mPos;
        boolean isShowBrowseTimes = mIsShowBrowseTimes;
        BrowseModel.BrowseCar browseCar = mBrowseCar;

        int rootMargin = 0;
        // Mask 0x9 is pos or full rebind. safeUnbox turns a null pos into 0, so a null or 0 pos
        // gives R.dimen.ds30, while pos 3, for example, gives R.dimen.ds0. The dimension is read
        // from rootLayout's resources and truncated to an int.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean firstItem = ViewDataBinding.safeUnbox(pos) == 0;
            if((dirtyFlags & 0x9L) != 0) {
                if(firstItem) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            Resources resources = rootLayout.getResources();
            rootMargin = (int) resources.getDimension(firstItem ? R.dimen.ds30 : R.dimen.ds0);
        }

        int leftTopVisibility = 0;
        // Mask 0xa is isShowBrowseTimes or full rebind. True shows leftTopIv; false removes it
        // with GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(isShowBrowseTimes) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            leftTopVisibility = isShowBrowseTimes ? View.VISIBLE : View.GONE;
        }

        String priceUnit = null;
        String priceValue = null;
        String carModelName = null;
        String carExtDesc = null;
        String img = null;
        BrowseModel.PriceExtra priceExtra = null;
        List<HotParamsBean> bottomTagParams = null;
        String priceExtraText = null;
        boolean browseCarNull = false;
        boolean browseCarNotNull = false;
        // Mask 0xc is browseCar or full rebind. A null browseCar leaves every copied field null.
        // The 0x800/0x400 and 0x100/0x200 pairs record the car's null-ness for the steps that
        // follow.
        if ((dirtyFlags & 0xcL) != 0) {
            if (browseCar != null) {
                priceUnit = browseCar.priceUnit;
                priceValue = browseCar.priceValue;
                carModelName = browseCar.carModelName;
                carExtDesc = browseCar.carExtDesc;
                img = browseCar.img;
                priceExtra = browseCar.priceExtra;
                bottomTagParams = browseCar.bottomTagParams;
            }
            browseCarNull = browseCar == null;
            browseCarNotNull = browseCar != null;
            if((dirtyFlags & 0xcL) != 0) {
                if(browseCarNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(browseCarNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // The extra price text is null when either the car or its priceExtra is absent.
            priceExtraText = priceExtra != null ? priceExtra.text : null;
        }

        boolean hasBottomContentTags = false;
        List<ImageTagItem> bottomContentTags = null;
        // Bit 0x200 is set only when browseCar is non-null in this pass, so the content tag list
        // is read only then. The flag is the negation of EmptyUtil.b applied to that list.
        if ((dirtyFlags & 0x200L) != 0) {
            if (browseCar != null) {
                bottomContentTags = browseCar.bottomContentTags;
            }
            hasBottomContentTags = !EmptyUtil.b(bottomContentTags);
        }

        // Bit 0x400 means a non-null car, so a car without priceExtra hides the extra price. A
        // null car is forced to hidden just below.
        boolean hidePriceExtra = (dirtyFlags & 0x400L) != 0 && priceExtra == null;

        int bottomContentTagVisibility = 0;
        int priceExtraVisibility = 0;
        if ((dirtyFlags & 0xcL) != 0) {
            // Both features are forced off for a null car. For example, a null browseCar leaves
            // the content tag layout and the extra price text GONE.
            if (!browseCarNotNull) {
                hasBottomContentTags = false;
            }
            if (browseCarNull) {
                hidePriceExtra = true;
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(hasBottomContentTags) {
                        // These bits are set only when content tags are present. The 0x88000 step
                        // below tests them before reading the first tag.
                        dirtyFlags |= 0x8000L | 0x20000L | 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L | 0x10000L | 0x40000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(hidePriceExtra) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            bottomContentTagVisibility = hasBottomContentTags ? View.VISIBLE : View.GONE;
            priceExtraVisibility = hidePriceExtra ? View.GONE : View.VISIBLE;
        }
        else {
            hasBottomContentTags = false;
        }

        String tagBackground = null;
        String tagText = null;
        // Runs only when content tags were found in this pass. The background and text both come
        // from the first ImageTagItem in the list.
        if ((dirtyFlags & 0x88000L) != 0) {
            if (browseCar != null) {
                bottomContentTags = browseCar.bottomContentTags;
            }
            ImageTagItem firstTag = bottomContentTags != null ? bottomContentTags.get(0) : null;
            tagBackground = (dirtyFlags & 0x8000L) != 0 && firstTag != null ? firstTag.background : null;
            tagText = (dirtyFlags & 0x80000L) != 0 && firstTag != null ? firstTag.text : null;
        }
        // Without content tags, both values become empty strings rather than null before they
        // reach the image and html-text adapters.
        if ((dirtyFlags & 0xcL) != 0) {
            if (!hasBottomContentTags) {
                tagBackground = "";
            }
            if (!hasBottomContentTags) {
                tagText = "";
            }
        }
        else {
            // Outside a browseCar or full-rebind pass these values are never applied, because the
            // write step below uses the same 0xc mask.
            tagBackground = null;
            tagText = null;
        }

        // Every car-derived view is written in the same pass. Each receives this pass's value, or
        // null where the car lacks it, so views reused for a new car are overwritten.
        if ((dirtyFlags & 0xcL) != 0) {
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivCarPic, img, 0, null, null);
            CommonBindingAdapter.bindTags(this.layoutTag, bottomTagParams);
            this.bottomContentTagLayout.setVisibility(bottomContentTagVisibility);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.bottomContentTagBackground, tagBackground, 0, null, null);
            // The content tag text goes through the common setHtmlText adapter, while the plain
            // texts below use the androidx setText adapter.
            TextViewBindingAdapter.setHtmlText(this.bottomContentTagText, tagText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarModelName, carModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarExtDesc, carExtDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceValue, priceValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceUnit, priceUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceExtraDes, priceExtraText);
            this.tvPriceExtraDes.setVisibility(priceExtraVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.leftTopIv.setVisibility(leftTopVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The margin computed from pos is passed with the root layout to
            // MarginBindingAdapter.f, but only when pos or the full-rebind bit is dirty.
            MarginBindingAdapter.f(this.rootLayout, rootMargin);
        }
    }
    // 0x1L: pos, 0x2L: isShowBrowseTimes, 0x4L: browseCar, 0x8L: full rebind;
    // higher bits mark branch results while executeBindings runs
    private long mDirtyFlags = 0xffffffffffffffffL;
}
