/*
 * Binds one car-series row in a comparison list. It sets a click that logs the car id and opens
 * the detail page, fixes the row and card sizes, shows the value followed by the unit, and caps
 * the price width at the space left on screen. The progress bar is set from a fraction string. The
 * context is held weakly, so a click after it is gone does nothing. setUnit must be called before
 * rows bind, or "null" is appended after each value.
 */
package com.cylavik.detail.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.network.model.detail.DetailCarComparisonModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.detail.databinding.ItemCarComparisonListBinding;
import com.cylavik.detail.fragment.CarComparisonListFragment;

import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;
import common.base.LogHelper;
import common.utils.UiUtils;

import java.lang.ref.WeakReference;

public class CarComparisonAdapter extends SingleTypeAdapter<DetailCarComparisonModel.CarSeriesModel> {
    /**
     * Weak so the adapter does not keep the screen alive; clicks check it before use.
     */
    private WeakReference<Context> contextRef;
    private String unit;

    public CarComparisonAdapter(Context context, int layoutId) {
        super(context, layoutId);
        contextRef = new WeakReference<Context>(context);
    }

    public void setUnit(String mUnit) {
        unit = mUnit;
    }

    @Override
    protected void onBindItem(ViewHolder holder, final DetailCarComparisonModel.CarSeriesModel model, int position) {
        // Missing holder or model leaves the row unbound.
        if (holder == null || model == null) {
            return;
        }
        // The model is stored on the holder as its tag.
        holder.setTag(model);
        final ItemCarComparisonListBinding binding = (ItemCarComparisonListBinding) holder
                .getBinding();
        if (binding == null) {
            return;
        }
        binding.getRoot().setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (contextRef == null) {
                    return;
                }
                Context context = contextRef.get();
                if (context == null) {
                    return;
                }
                //statistic track
                new CommonClickTrack(PageType.DETAIL, CarComparisonListFragment.class).putParams("carid",
                        model.mClueId).
                        setEventId("901577072433").asyncCommit();
                DetailUtil.openCarDetail(context, model.mDetailUrl);
            }
        });
        adjustLayoutParams(binding);
        binding.setCarSeriesModel(model);
        // The number font is loaded from assets again on every bind.
        Typeface typeFace = Typeface.createFromAsset(Common.getInstance().getContext().getAssets(), "NumberBold.otf");
        binding.subtitleView.setTypeface(typeFace);
        StringBuilder unitbuilder = new StringBuilder();
        unitbuilder.append(model.mValue).append(unit);
        binding.tagView.setText(unitbuilder.toString());
        // Price width is the screen minus 102dp, the measured "value+unit" text, 40dp and 16dp,
        // and the current-tag text. Example at 3px per dp on a 1080px screen: 306 plus a 120px tag
        // gives 426, and subtracting 120 and 48 leaves 486. A 90px current tag then leaves 396.
        float maxWidth = UiUtils.dip2px(102f);
        if (!TextUtils.isEmpty(unitbuilder.toString())) {
            float rightWidth = binding.tagView.getPaint().measureText(unitbuilder.toString());
            maxWidth += rightWidth;
        }
        maxWidth = DisplayUtil.getScreenWidth() - maxWidth
                - UiUtils.dip2px(40f)
                - UiUtils.dip2px(16);

        if (!TextUtils.isEmpty(model.mCurrentTag)) {
            float titleWidth = binding.titleView.getPaint().measureText(model.mCurrentTag);
            maxWidth -= titleWidth;
        }
        binding.priceView.setMaxWidth((int) maxWidth);

        String strProgress = model.mProgress;
        try {
            // Progress is a 0–1 fraction scaled to percent, so "0.75" gives 75. A null or
            // non-numeric value is only logged, and the bar keeps whatever it showed before.
            Float scaleProgress = Float.valueOf(strProgress);
            binding.progressBar.setProgress((int) (scaleProgress * 100));
        } catch (Exception e) {
            LogHelper.e("CarComparisonAdapter", e.getMessage());
        }

        // Applies the bound model now instead of on the next frame, so a recycled row does not
        // first show the previous item.
        binding.executePendingBindings();

    }


    /**
     * Fixes the row at 48dp, the card at 80dp with an 18dp bottom margin, and the image at
     * 120×80dp. Each view is skipped when it has no layout params, and each cast needs a
     * LinearLayout parent.
     */
    private void adjustLayoutParams(ItemCarComparisonListBinding binding) {
        LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) binding.container.getLayoutParams();
        if (containerParams != null) {
            containerParams.height = UiUtils.dip2px(48);
            binding.container.setLayoutParams(containerParams);
        }

        LinearLayout.LayoutParams cardViewParams = (LinearLayout.LayoutParams) binding.recommendView.cardView.getLayoutParams();
        if (cardViewParams != null) {
            cardViewParams.height = UiUtils.dip2px(80);
            cardViewParams.bottomMargin = UiUtils.dip2px(18);
            binding.recommendView.cardView.setLayoutParams(cardViewParams);
        }

        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) binding.recommendView.cardImage.getLayoutParams();
        if (imageParams != null) {
            imageParams.width = UiUtils.dip2px(120);
            imageParams.height = UiUtils.dip2px(80);
            binding.recommendView.cardImage.setLayoutParams(imageParams);
        }
    }
}
