/*
 * Binds a CarModel to a small car-list item: a thumbnail, an optional ad icon, an optional tag
 * image over the thumbnail, and a transfer-city label. setModel and invalidateAll set a dirty bit
 * and ask for a rebind. executeBindings then takes a copy of the bits and clears them under the
 * lock. It works out each value, adding higher bits to its local copy so that it reads only the
 * fields the result needs. The views change only when the low bits 0x1 or 0x2 were set.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.buylist.list.CarModelUtil;
import com.oblalor.android.network.model.CarModel;

public class LayoutSmallBuyCarPictureBindingImpl extends LayoutSmallBuyCarPictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the ids of views that are found by id, not by binding tag, to their slots in the
        // views array, so slots 5 to 8 match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_icon_sdv, 5);
        sViewsWithIds.put(R.id.tv_left_bottom_label, 6);
        sViewsWithIds.put(R.id.layout_status, 7);
        sViewsWithIds.put(R.id.tv_status_tip, 8);
    }

    @NonNull
    private final RelativeLayout mRootLayout;
    // bit 0x1: model changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public LayoutSmallBuyCarPictureBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The count of 9 covers slots 0 to 8: the root and the four bound views in slots 0 to 4,
        // plus the four views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(@Nullable final CarModel model) {
        // The field is written before the lock is taken, and the dirty bit is set after it, so the
        // next executeBindings sees the new model when it reads its bits.
        this.mModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Starts true, because mDirtyFlags begins at -1, and stays true until executeBindings
        // clears the flags to 0.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 passes the 0x3 test in executeBindings, so every view is set again even when
            // the model has not changed.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, since the superclass is given a local field count of
        // 0, so a field change never causes a rebind.
        return false;
    }

    private LayoutSmallBuyCarPictureBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] views) {
        // The slots follow the order of the layout's tagged views; slots 5 to 8 are the views
        // mapped by id in sViewsWithIds.
        super(bindingComponent, root, 0, (SimpleDraweeView) views[4], (SimpleDraweeView) views[2], (SimpleDraweeView) views[1], (RelativeLayout) views[7], (TextView) views[6], (TextView) views[3], (TextView) views[8], (SimpleDraweeView) views[5]);
        this.cpcAdIcon.setTag(null);
        this.thumbTagImage.setTag(null);
        this.thumbImage.setTag(null);
        (this.mRootLayout = (RelativeLayout) views[0]).setTag(null);
        this.transferCityText.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view, even before a
        // model is set.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copies and clears the flags together under the lock, so a setModel that arrives
            // during binding sets a fresh bit and leads to another pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CarModel mModel = this.mModel;
        String clueId = null;
        String mThumbImg = null;
        boolean showTransferCity = false;
        boolean modelNotNull = false;
        int transferCityVisibility = 0;
        // Runs when the model changed (0x1) or a full rebind was asked for (0x2); with neither bit
        // set, no view is touched.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            if (mModel != null) {
                clueId = mModel.getClueId();
                mThumbImg = mModel.mThumbImg;
            }
            showTransferCity = CarModelUtil.isTransferCity(mModel);
            modelNotNull = mModel != null;
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                // The bits added here choose the later branches: 0x20000 means the city string is
                // formatted, 0x8 means the ad icon field is read, and 0x800 means the tag image
                // field is read.
                if (showTransferCity) {
                    mDirtyFlags |= 0x20L;
                    mDirtyFlags |= 0x20000L;
                }
                else {
                    mDirtyFlags |= 0x10L;
                    mDirtyFlags |= 0x10000L;
                }
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                if (modelNotNull) {
                    mDirtyFlags |= 0x8L;
                    mDirtyFlags |= 0x800L;
                }
                else {
                    mDirtyFlags |= 0x4L;
                    mDirtyFlags |= 0x400L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the label is shown only when
            // CarModelUtil.isTransferCity reports true.
            transferCityVisibility = (showTransferCity ? 0 : 8);
        }
        String mCpcAdIcon = null;
        boolean hasCpcAdIcon = false;
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            if (mModel != null) {
                mCpcAdIcon = mModel.mCpcAdIcon;
            }
            // Both a null and an empty string count as having no icon, so in either case the icon
            // view is hidden.
            hasCpcAdIcon = !TextUtils.isEmpty(mCpcAdIcon);
        }
        CarModel.ThumbImageTag thumbImageTag = null;
        boolean hasThumbImageTag = false;
        if ((mDirtyFlags & 0x800L) != 0x0L) {
            if (mModel != null) {
                thumbImageTag = mModel.mThumbImageTag;
            }
            hasThumbImageTag = thumbImageTag != null;
        }
        String transferCity = null;
        if ((mDirtyFlags & 0x20000L) != 0x0L) {
            String mCarCityName = null;
            if (mModel != null) {
                mCarCityName = mModel.mCarCityName;
            }
            // Formatted only when the transfer-city case was chosen; in every other case the text
            // is blanked just below.
            transferCity = this.transferCityText.getResources().getString(R.string.transfer_city, new Object[] { mCarCityName });
        }
        int cpcAdIconVisibility = 0;
        int thumbTagImageVisibility = 0;
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // A null model forces both overlays off, even though the fields behind them were never
            // read.
            if (!modelNotNull) {
                hasCpcAdIcon = false;
            }
            if (!modelNotNull) {
                hasThumbImageTag = false;
            }
            if (!showTransferCity) {
                transferCity = "";
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                if (hasCpcAdIcon) {
                    mDirtyFlags |= 0x80L;
                    mDirtyFlags |= 0x200L;
                }
                else {
                    mDirtyFlags |= 0x40L;
                    mDirtyFlags |= 0x100L;
                }
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                if (hasThumbImageTag) {
                    mDirtyFlags |= 0x2000L;
                    mDirtyFlags |= 0x8000L;
                }
                else {
                    mDirtyFlags |= 0x1000L;
                    mDirtyFlags |= 0x4000L;
                }
            }
            // Worked case: a model with mCpcAdIcon "" gives hasCpcAdIcon false, so the icon gets
            // visibility 8 and the URL "".
            cpcAdIconVisibility = (hasCpcAdIcon ? 0 : 8);
            thumbTagImageVisibility = (hasThumbImageTag ? 0 : 8);
        }
        else {
            transferCity = null;
            hasThumbImageTag = false;
            hasCpcAdIcon = false;
        }
        if ((mDirtyFlags & 0x80L) != 0x0L && mModel != null) {
            mCpcAdIcon = mModel.mCpcAdIcon;
        }
        String mImageUrl = null;
        if ((mDirtyFlags & 0x8000L) != 0x0L) {
            if (mModel != null) {
                thumbImageTag = mModel.mThumbImageTag;
            }
            if (thumbImageTag != null) {
                mImageUrl = thumbImageTag.mImageUrl;
            }
        }
        String cpcAdIconUrl = null;
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // The ad icon URL falls back to "" and the tag image URL to null when the overlay is
            // hidden, so the loader is still called with a value.
            cpcAdIconUrl = (hasCpcAdIcon ? mCpcAdIcon : "");
            if (!hasThumbImageTag) {
                mImageUrl = null;
            }
        }
        else {
            mImageUrl = null;
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            this.cpcAdIcon.setVisibility(cpcAdIconVisibility);
            DraweeViewBindingAdapter.loadImage(this.cpcAdIcon, cpcAdIconUrl, 0, null, null);
            this.thumbTagImage.setVisibility(thumbTagImageVisibility);
            DraweeViewBindingAdapter.loadImage(this.thumbTagImage, mImageUrl, 0, null, null);
            // The thumbnail is loaded even when the model is null; in that case both the URL and
            // clueId are null.
            DraweeViewBindingAdapter.loadImage(this.thumbImage, mThumbImg, 0, "small@list", clueId);
            TextViewBindingAdapter.setText(this.transferCityText, (CharSequence)transferCity);
            this.transferCityText.setVisibility(transferCityVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only BR.model; any other id returns false so the caller knows the variable does
        // not belong to this layout.
        if (BR.model == variableId) {
            setModel((CarModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
