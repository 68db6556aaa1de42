/*
 * Binds one car listing item in its big layout. It pushes a CarModel, two optional Tag objects, a
 * click listener and a position into the item's image, text and layout views. Each setter stores
 * its value, sets its bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears the flags under the object's lock and updates only the view groups whose inputs changed.
 * While working out model-derived values it sets extra high bits to record which branches it took,
 * so later steps read only the model fields they need. Clicks on the container go to onClick,
 * which forwards the current position and model to the listener.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.buylist.filter.OrderLabelBindingAdapter;
import com.oblalor.android.haoche_c.ui.buylist.list.CarModelUtil;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.HotParamsBean;
import com.oblalor.android.service.AbTestServiceImpl;

import java.util.List;

public class LayoutBigModeItemBindingImpl extends LayoutBigModeItemBinding implements com.oblalor.android.haoche_c.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound through this class.
        sIncludes = null;
        // Maps views that carry an id but no binding expression to slots 16 to 26 of the bindings
        // array; slots 0 to 15 hold the other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_browse_image, 16);
        sViewsWithIds.put(R.id.vp_browse_image, 17);
        sViewsWithIds.put(R.id.video_icon_sdv, 18);
        sViewsWithIds.put(R.id.ll_point_container, 19);
        sViewsWithIds.put(R.id.rl_continue_slide, 20);
        sViewsWithIds.put(R.id.tv_continue_slide, 21);
        sViewsWithIds.put(R.id.bg_continue_slide, 22);
        sViewsWithIds.put(R.id.tv_car_brand, 23);
        sViewsWithIds.put(R.id.rl_car_msg, 24);
        sViewsWithIds.put(R.id.ll_favorite, 25);
        sViewsWithIds.put(R.id.iv_new_tag, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mInstalmentLayout;
    /**
     * Toggled opposite to mInstalmentLayout, so it is shown only when the model does not show its
     * instalment label.
     */
    @NonNull
    private final com.oblalor.android.view.FlowLayoutWithFixdCellHeight mHotParamsLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    /**
     * Finds all 27 views of the inflated root in one pass through mapBindings and passes the
     * resulting array to the private constructor.
     */
    public LayoutBigModeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Hands each array slot to the base class under its typed field and keeps the two views the
     * base class does not hold. It then creates the click callback and marks everything dirty. The
     * 0 passed to super is the count of observed fields, which is why onFieldChange has nothing to
     * do.
     */
    private LayoutBigModeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[22]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[26]
            , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (com.oblalor.android.view.RotateTextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[18]
            , (android.support.v4.view.ViewPager) bindings[17]
            );
        // Clears the tags that mapBindings used to locate the bound views; setRootTag below then
        // tags the root with this binding.
        this.mCpcAdIconView.setTag(null);
        this.mThumbView.setTag(null);
        this.mCollectImage.setTag(null);
        this.mHotTagsView.setTag(null);
        this.mContainerLayout.setTag(null);
        this.mInstalmentLayout = (android.widget.LinearLayout) bindings[10];
        this.mInstalmentLayout.setTag(null);
        this.mHotParamsLayout = (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[7];
        this.mHotParamsLayout.setTag(null);
        this.mFavoriteLayout.setTag(null);
        this.mCarSubtitleView.setTag(null);
        this.mSubTagTitleText.setTag(null);
        this.mSubTagTitleOverlay.setTag(null);
        this.mLoanText.setTag(null);
        this.mTagTitleText.setTag(null);
        this.mInstalmentLabelView.setTag(null);
        this.mTagTitleOverlay.setTag(null);
        this.mCityText.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 1);
        // Marks every binding dirty through bit 0x20, so the first pass fills all views and
        // attaches mClickCallback, which has to exist by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because 0x20 is part of the masks 0x21,
                // 0x24, 0x30 and 0x20, so every group of views is recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a setter or invalidateAll has marked something since executeBindings
            // last cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.oblalor.android.network.model.CarModel Model) {
        // Bit 0x1 selects all model-derived work in executeBindings, and requestRebind schedules
        // that pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener Listener) {
        // Bit 0x2 is in no mask tested by executeBindings, because the listener is read only when
        // a click arrives in onClick; the rebind changes no view.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setTagInfo(@Nullable com.oblalor.android.network.model.CarModel.Tag TagInfo) {
        // Bit 0x4 joins 0x20 in mask 0x24, which refreshes only the two tag title views.
        this.mTagInfo = TagInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tagInfo);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Like the listener, bit 0x8 is in no mask; the position is read at click time in onClick.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setSubTagInfo(@Nullable com.oblalor.android.network.model.CarModel.Tag SubTagInfo) {
        // Bit 0x10 joins 0x20 in mask 0x30, which refreshes only the two sub-tag title views.
        this.mSubTagInfo = SubTagInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.subTagInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so bits a setter sets meanwhile stay in
        // the field for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CarModel model = mModel;
        CarModel.Tag tagInfo = mTagInfo;
        CarModel.Tag subTagInfo = mSubTagInfo;
        // A non-zero 0x21 means the model changed or everything was invalidated. Only then are the
        // model-derived locals computed; otherwise they keep placeholders and the matching views
        // are left alone.
        long modelDirty = dirtyFlags & 0x21L;
        String firstPay;
        String instalmentLabel;
        boolean transferCity;
        boolean hasModel;
        boolean firstPayEmpty;
        Drawable collectDrawable;
        int cityVisibility;
        List<HotParamsBean> hotParams;
        int hotParamsVisibility;
        String subtitle;
        int instalmentVisibility;
        if (modelDirty != 0L) {
            boolean showInstalmentLabel;
            boolean collected;
            // A null model yields null texts, no hot params, no instalment label and the
            // uncollected state.
            if (model != null) {
                instalmentLabel = model.mInstalmentLabel;
                firstPay = model.mFirstPay;
                hotParams = model.getHotPamars();
                showInstalmentLabel = model.showInstalmentLabel();
                collected = model.isCollected();
            } else {
                instalmentLabel = null;
                firstPay = null;
                hotParams = null;
                showInstalmentLabel = false;
                collected = false;
            }
            if (modelDirty != 0L) {
                if (showInstalmentLabel) {
                    dirtyFlags |= 0x80L | 0x80000L;
                } else {
                    dirtyFlags |= 0x40L | 0x40000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= collected ? 0x200000000L : 0x100000000L;
            }
            // Subtitle and transfer-city status come from CarModelUtil, which receives the model
            // even when it is null.
            subtitle = CarModelUtil.getCarInfo(model);
            transferCity = CarModelUtil.isTransferCity(model);
            hasModel = model != null;
            if ((dirtyFlags & 0x21L) != 0L) {
                if (transferCity) {
                    // 0x2000 marks the transfer-city case, the only one in which the city text is
                    // formatted later.
                    dirtyFlags |= 0x2000L | 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                if (hasModel) {
                    // 0x200000 and 0x20000000 mark a non-null model and gate the reads of
                    // mCpcAdIcon and mThumbImageTag further down.
                    dirtyFlags |= 0x200000L | 0x20000000L;
                } else {
                    dirtyFlags |= 0x100000L | 0x10000000L;
                }
            }
            firstPayEmpty = TextUtils.isEmpty(firstPay);
            // The instalment block and the hot-params block are exclusive: with
            // showInstalmentLabel true the first is VISIBLE and the second GONE, and the reverse
            // otherwise.
            instalmentVisibility = showInstalmentLabel ? View.VISIBLE : View.GONE;
            hotParamsVisibility = showInstalmentLabel ? View.GONE : View.VISIBLE;
            int collectIcon;
            // Four icons come from two inputs. Collected with isNewCollectIcon on gives
            // icon_new_add_collect_success, and collected with it off gives icon_gouwupress. Not
            // collected with it on gives icon_new_add_collect_fail, and neither gives
            // icon_gouwunormal.
            if (collected) {
                boolean newCollectIcon = AbTestServiceImpl.getInstance().isNewCollectIcon();
                collectIcon = newCollectIcon ? R.drawable.icon_new_add_collect_success : R.drawable.icon_gouwupress;
            } else if (AbTestServiceImpl.getInstance().isNewCollectIcon()) {
                collectIcon = R.drawable.icon_new_add_collect_fail;
            } else {
                collectIcon = R.drawable.icon_gouwunormal;
            }
            // Resolves the chosen icon id against mCollectImage's resources.
            collectDrawable = getDrawableFromResource(this.mCollectImage, collectIcon);
            cityVisibility = transferCity ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x21L) != 0L) {
                // 0x400000 marks a non-empty first payment, the only case in which the loan text
                // is formatted.
                dirtyFlags |= firstPayEmpty ? 0x800000L : 0x400000L;
            }
        } else {
            // Placeholders only; none is applied, because every view update that uses them also
            // requires 0x21.
            instalmentVisibility = 0;
            transferCity = false;
            collectDrawable = null;
            subtitle = null;
            instalmentLabel = null;
            firstPay = null;
            hasModel = false;
            firstPayEmpty = false;
            hotParams = null;
            hotParamsVisibility = 0;
            cityVisibility = 0;
        }
        String tagTitle;
        // The title is read only when tagInfo or everything changed; a null tagInfo gives a null
        // title to both tag views.
        if ((dirtyFlags & 0x24L) != 0L && tagInfo != null) {
            tagTitle = tagInfo.title;
        } else {
            tagTitle = null;
        }
        String subTagTitle;
        if ((dirtyFlags & 0x30L) != 0L && subTagInfo != null) {
            subTagTitle = subTagInfo.title;
        } else {
            subTagTitle = null;
        }
        boolean hasCpcAdIcon;
        String cpcAdIcon;
        // Runs only with a non-null model; hasCpcAdIcon is true when the model's mCpcAdIcon is a
        // non-empty string.
        if ((dirtyFlags & 0x200000L) != 0L) {
            cpcAdIcon = model != null ? model.mCpcAdIcon : null;
            hasCpcAdIcon = !TextUtils.isEmpty(cpcAdIcon);
        } else {
            hasCpcAdIcon = false;
            cpcAdIcon = null;
        }
        String loanText;
        if ((dirtyFlags & 0x400000L) != 0L) {
            // Formats the first payment into item_car_price_loan. With a null or empty mFirstPay,
            // 0x400000 is not set, this is skipped, and loanText becomes an empty string below.
            loanText = this.mLoanText.getResources().getString(R.string.item_car_price_loan, firstPay);
        } else {
            loanText = null;
        }
        boolean hasThumbImageTag;
        CarModel.ThumbImageTag thumbImageTag;
        if ((dirtyFlags & 0x20000000L) != 0L) {
            thumbImageTag = model != null ? model.mThumbImageTag : null;
            hasThumbImageTag = thumbImageTag != null;
        } else {
            thumbImageTag = null;
            hasThumbImageTag = false;
        }
        String transferCityText;
        if ((dirtyFlags & 0x2000L) != 0L) {
            String carCityName = model != null ? model.mCarCityName : null;
            // Inserts the model's mCarCityName into transfer_city; this is reached only in the
            // transfer-city case.
            transferCityText = this.mCityText.getResources().getString(R.string.transfer_city, carCityName);
        } else {
            transferCityText = null;
        }
        long visibilityDirty = dirtyFlags & 0x21L;
        int cpcAdIconVisibility;
        int thumbVisibility;
        // Settles the values actually shown. No transfer city means empty city text, and no model
        // hides both the ad icon and the thumbnail. An empty first payment means empty loan text.
        if (visibilityDirty != 0L) {
            if (!transferCity) {
                transferCityText = "";
            }
            if (!hasModel) {
                hasCpcAdIcon = false;
            }
            if (firstPayEmpty) {
                loanText = "";
            }
            if (!hasModel) {
                hasThumbImageTag = false;
            }
            if (visibilityDirty != 0L) {
                if (hasCpcAdIcon) {
                    dirtyFlags |= 0x200L | 0x8000000L;
                } else {
                    dirtyFlags |= 0x100L | 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                if (hasThumbImageTag) {
                    dirtyFlags |= 0x800L | 0x80000000L;
                } else {
                    dirtyFlags |= 0x400L | 0x40000000L;
                }
            }
            // For example, a model with a non-empty mCpcAdIcon and a null mThumbImageTag makes the
            // ad icon VISIBLE and the thumbnail GONE.
            cpcAdIconVisibility = hasCpcAdIcon ? View.VISIBLE : View.GONE;
            thumbVisibility = hasThumbImageTag ? View.VISIBLE : View.GONE;
        } else {
            thumbVisibility = 0;
            transferCityText = null;
            cpcAdIconVisibility = 0;
            loanText = null;
            hasCpcAdIcon = false;
            hasThumbImageTag = false;
        }
        // 0x8000000 marks a visible ad icon, whose URL is read again from the model here.
        if ((dirtyFlags & 0x8000000L) != 0L && model != null) {
            cpcAdIcon = model.mCpcAdIcon;
        }
        String thumbImageUrl;
        // 0x800 marks a present thumbnail tag, whose mImageUrl becomes the thumbnail URL.
        if ((dirtyFlags & 0x800L) != 0L) {
            if (model != null) {
                thumbImageTag = model.mThumbImageTag;
            }
            thumbImageUrl = thumbImageTag != null ? thumbImageTag.mImageUrl : null;
        } else {
            thumbImageUrl = null;
        }
        long applyDirty = dirtyFlags & 0x21L;
        String thumbUrl;
        String cpcAdIconUrl;
        if (applyDirty != 0L) {
            // A hidden thumbnail is given a null URL and a hidden ad icon an empty string.
            thumbUrl = hasThumbImageTag ? thumbImageUrl : null;
            cpcAdIconUrl = hasCpcAdIcon ? cpcAdIcon : "";
        } else {
            cpcAdIconUrl = null;
            thumbUrl = null;
        }
        // All model-derived views are written in this one block, and only when the model changed
        // or everything was invalidated.
        if (applyDirty != 0L) {
            this.mCpcAdIconView.setVisibility(cpcAdIconVisibility);
            DraweeViewBindingAdapter.loadImage(this.mCpcAdIconView, cpcAdIconUrl, 0, null, null);
            this.mThumbView.setVisibility(thumbVisibility);
            DraweeViewBindingAdapter.loadImage(this.mThumbView, thumbUrl, 0, null, null);
            ImageViewBindingAdapter.setImageDrawable(this.mCollectImage, collectDrawable);
            // The hot-param list may be null when the model is null.
            OrderLabelBindingAdapter.bindHotParamTags(this.mHotTagsView, hotParams);
            this.mInstalmentLayout.setVisibility(instalmentVisibility);
            this.mHotParamsLayout.setVisibility(hotParamsVisibility);
            TextViewBindingAdapter.setText(this.mCarSubtitleView, subtitle);
            TextViewBindingAdapter.setText(this.mLoanText, loanText);
            TextViewBindingAdapter.setText(this.mInstalmentLabelView, instalmentLabel);
            TextViewBindingAdapter.setText(this.mCityText, transferCityText);
            this.mCityText.setVisibility(cityVisibility);
        }
        // The callback object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mContainerLayout.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The text view and its overlay both show the same sub-tag title.
            com.oblalor.android.view.binding.TextViewBindingAdapter.bindText(this.mSubTagTitleText, subTagTitle);
            com.oblalor.android.view.binding.TextViewBindingAdapter.bindText(this.mSubTagTitleOverlay, subTagTitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            com.oblalor.android.view.binding.TextViewBindingAdapter.bindText(this.mTagTitleText, tagTitle);
            com.oblalor.android.view.binding.TextViewBindingAdapter.bindText(this.mTagTitleOverlay, tagTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the listener, model and position at click time, so values set through the setters
        // apply without a rebind. With no listener the click is dropped. sourceId is not checked,
        // since mClickCallback, created with id 1, is the only callback.
        CarItemClickListener listener = mListener;
        CarModel listenerModel = mModel;
        int listenerPosition = mPosition;
        if (listener != null) {
            listener.onItemClick(listenerPosition, listenerModel);
        }
    }
    // dirty flag: 0x1 model, 0x2 listener, 0x4 tagInfo, 0x8 position, 0x10 subTagInfo, 0x20 all;
    // higher bits record the branches taken in executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable by its BR id to the matching setter and returns false for any other
        // id. For BR.position the value must be a non-null Integer, since the cast unboxes it.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.oblalor.android.network.model.CarModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener) variable);
        }
        else if (BR.tagInfo == variableId) {
            setTagInfo((com.oblalor.android.network.model.CarModel.Tag) variable);
        }
        else if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (BR.subTagInfo == variableId) {
            setSubTagInfo((com.oblalor.android.network.model.CarModel.Tag) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
