/*
 * Binds one car row for models with no banner style, no feedback flag and no subscribe card, whose
 * carType is 0, or 1 with newCarAb 1. bindViewHolder fills the data-binding layout from the
 * CarModel: background, picture frame, tag and price spacing, discount and countdown blocks,
 * subscribe view, image tags, title, operation bar, a one-time long-press tip and a horizontal
 * price list. Clicks go to the listener given to the constructor. Collect and subscribe clicks
 * each keep their own timestamp to drop repeats within two seconds; these timestamps are fields,
 * so every row bound by this instance shares them.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListNewBinding;
import com.torsavex.cylavik.bl.wares.list.listener.OnCarListItemClickListener;
import com.torsavex.cylavik.bl.wares.view.ListCarSubscribeView;
import com.torsavex.cylavik.bl.wares.view.RoundBackgroundSpan;
import com.torsavex.cylavik.bl.wares.view.VerticalCenterSpan;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.RecentBrowseUtils;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.model.ImageTagItem;
import com.torsavex.cylavik.bls.common.model.OperationItemModel;
import com.torsavex.cylavik.bls.common.ui.SpannableStringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NewBuyCarListItemViewType implements ItemViewType<CarModel> {

    private OnCarListItemClickListener clickListener;
    /**
     * Held weakly; once the context is collected, bindViewHolder returns before touching the row.
     */
    private WeakReference<Context> contextRef;
    /**
     * 防抖
     */
    private long lastClickTime;
    /**
     * Minimum gap in milliseconds between two accepted collect clicks, and separately between two
     * accepted subscribe clicks.
     */
    public static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Starts at 0, so the first subscribe click always passes the two-second check.
     */
    private long lastSubscribeClickTime;

    public NewBuyCarListItemViewType(Context context, OnCarListItemClickListener clickListener) {
        this.clickListener = clickListener;
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_new;
    }

    @Override
    public boolean isForViewType(CarModel carModel, int position) {
        // A carType 1 model with newCarAb 0, any model with a non-empty mBannerStyleType, and any
        // model with a subscribeCard are all rejected here.
        return carModel != null
                && TextUtils.isEmpty(carModel.mBannerStyleType)
                && (0 == carModel.carType
                || (1 == carModel.carType && carModel.newCarAb == 1))
                && carModel.isFeedBack() == false
                && carModel.subscribeCard == null;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, CarModel model, int position) {
        if (holder == null || model == null) {
            return;
        }
        if (contextRef == null) {
            return;
        }
        // When the context is gone, the row is left exactly as the earlier bind set it, since
        // nothing below runs.
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        if (context.getResources() == null) {
            return;
        }
        holder.setItem(model);
        ItemBuyCarListNewBinding binding = (ItemBuyCarListNewBinding) holder.getBinding();
        binding.setCarModel(model);

        if (!EmptyUtil.isEmpty(model.gradientsBgColor)) {
            applyGradientBackground(binding.carItem, model.gradientsBgColor);
        } else {
            // A reused holder would otherwise keep the gradient drawn for the model it showed
            // before.
            binding.carItem.setBackground(null);
        }

        if (!EmptyUtil.isEmpty(model.carItemActionList)) {
            // Only the first entry of carItemActionList is bound.
            binding.setCarItemAction(model.carItemActionList.get(0));
        } else {
            binding.setCarItemAction(null);
        }

        // 设置不同车源的样式
        if (1 == model.carType && model.newCarAb == 1) {
            binding.picRl.setBackground(context.getDrawable(R.drawable.new_shape_new_car_pic_stroke));
            // Padding is in raw pixels, not dp, and the else branch resets it so reused rows lose
            // the frame.
            binding.picRl.setPadding(1, 3, 1, 2);
        } else {
            binding.picRl.setBackground(null);
            binding.picRl.setPadding(0, 0, 0, 0);
        }
        // The icon is resized only when the first bottom tag has both sizes positive; otherwise
        // leftIcon keeps the layout params left by an earlier bind.
        if (model.hasImageBottomBanner() && model.bottomContentTags.get(0).iconWidth > 0 && model.bottomContentTags.get(0).iconHeight > 0) {
            // 为banner设置固定高度18dp
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.leftIcon.getLayoutParams();
            layoutParams.height = ScreenUtil.dip2px(18f);
            // 宽度取图标宽度的一半
            layoutParams.width = ScreenUtil.dip2px(model.bottomContentTags.get(0).iconWidth / 2);
            binding.leftIcon.setLayoutParams(layoutParams);
        }
        boolean showTagLayout = !EmptyUtil.isEmpty(model.getNewHotPamars());
        // With the tag row shown, the price block sits 5dp below it; without it, the price block
        // gets 12dp.
        binding.tagLl.setVisibility(showTagLayout ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams priceLayoutParam = (LinearLayout.LayoutParams) binding.priceLl.getLayoutParams();
        if (!showTagLayout) {
            priceLayoutParam.topMargin = ScreenUtil.dip2px(12f);
        } else {
            priceLayoutParam.topMargin = ScreenUtil.dip2px(5f);
        }
        binding.priceLl.setLayoutParams(priceLayoutParam);
        /**降价榜间距调整**/
        if (!EmptyUtil.isEmpty(model.rankList)) {
            // A rank list shrinks only the bottom padding, from 9dp to 6dp.
            binding.ll.setPadding(ScreenUtil.dip2px(8f), ScreenUtil.dip2px(9f), ScreenUtil.dip2px(8f), ScreenUtil.dip2px(6f));
        } else {
            binding.ll.setPadding(ScreenUtil.dip2px(8f), ScreenUtil.dip2px(9f), ScreenUtil.dip2px(8f), ScreenUtil.dip2px(9f));
        }
        // Hidden only when both rankList and mFirstPay are empty; either one alone shows the
        // block.
        boolean shouldShowDisCount = !(EmptyUtil.isEmpty(model.rankList) && TextUtils.isEmpty(model.mFirstPay));
        binding.discountLl.setVisibility(shouldShowDisCount ? View.VISIBLE : View.GONE);
        HotParamsBean rankItem = null;
        if (!EmptyUtil.isEmpty(model.rankList)) {
            rankItem = model.rankList.get(0);
        }
        // rankItem stays null when there is no rank list.
        binding.carPriceDiscountView.setData(model.mFirstPay, rankItem);
        binding.discountLl.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only the first rank entry's link is reported; an empty list or a null first
                // entry sends nothing.
                if (!EmptyUtil.isEmpty(model.rankList) && model.rankList.get(0) != null) {
                    String link = model.rankList.get(0).link;
                    clickListener.onRankListClick(model, position, link);
                }
            }
        });
        // 倒计时
        binding.countdownLl.setVisibility(model.carItemCountDown != null ? View.VISIBLE : View.GONE);
        if (model.carItemCountDown != null) {
            // Passing null clears any countdown left from an earlier bind.
            binding.carPriceCountDownView.setData(model.carItemCountDown.countDownBean);
        } else {
            binding.carPriceCountDownView.setData(null);
        }

        binding.carSubscribeView.setData(model.subscribeModel);
        binding.carSubscribeView.setBtnClickListener(new ListCarSubscribeView.BtnClickListener() {
            @Override
            public void onSubscribeClick(int actionType) {
                long now = System.currentTimeMillis();
                // For example, after a click accepted at 10000 ms, a click at 11500 is dropped and
                // one at 12000 passes; Math.abs also lets a click through if the clock moved back
                // by two seconds or more.
                if (Math.abs(now - lastSubscribeClickTime) >= MIN_CLICK_DELAY_TIME) {
                    lastSubscribeClickTime = now;
                    if (clickListener != null) {
                        clickListener.onSubscribeAction(model, position, actionType);
                    }
                }
            }
        });
        // 记录 position
        binding.setPosition(position);

        // 更新标签
        List<FunctionTagModel> existTags = binding.layoutFunctionTag.getTagList();
        // Tags are rebuilt when either list is empty, the counts differ, or any icon at the same
        // index differs. For example, existing icons [a, b] and new [a, c] rebuild at index 1;
        // identical icons keep the current tag views.
        if (!EmptyUtil.isEmpty(existTags) && !EmptyUtil.isEmpty(model.imageLeftTags) && existTags.size() == model.imageLeftTags.size()) {
            for (int i = 0; i < model.imageLeftTags.size(); i++) {
                String newImage = model.imageLeftTags.get(i).icon;
                if (!existTags.get(i).icon.equals(newImage)) {
                    binding.layoutFunctionTag.setTagListInternal(model.imageLeftTags, true);
                    break;
                }
            }
        } else {
            binding.layoutFunctionTag.setTagListInternal(model.imageLeftTags, true);
        }

        // Two title lines are allowed only when isTitleBottomEmpty is true.
        binding.tvCarBrand.setMaxLines(model.isTitleBottomEmpty() ? 2 : 1);
        // Three paths: an image icon loaded through a callback, a text icon drawn with spans, or
        // the plain title.
        if (!EmptyUtil.isEmpty(model.titleIcons)
                && !TextUtils.isEmpty(model.titleIcons.get(0).icon)) {
            // The icon title may be delivered through a callback. A late callback is ignored once
            // the row shows another clue, which the tag records.
            binding.tvCarBrand.setTag(R.id.tag_brand_item, model.clueId);
            SpannableStringUtils.loadTagsWithImages(model.mTitle, model.titleIcons, (spanned) -> {
                if (Objects.equals(binding.tvCarBrand.getTag(R.id.tag_brand_item), model.clueId)) {
                    setBrandText(binding, spanned);
                }
            });
        } else if (!EmptyUtil.isEmpty(model.titleIcons)
                && !TextUtils.isEmpty(model.titleIcons.get(0).text)) {
            // The text-icon path only needs the first icon's text to be non-empty.
            applyTitleWithIconSpans(binding.tvCarBrand, model);
        } else {
            binding.tvCarBrand.setText(model.mTitle);
        }
        // 手动刷新
        binding.tvCarBrand.invalidate();
        binding.tvCarBrand.requestLayout();

        // Set again on every path, so an image callback still pending from an earlier bind of this
        // view finds a different clueId and is ignored.
        binding.tvCarBrand.setTag(R.id.tag_brand_item, model.clueId);
        // The seen-car state is on while the recent-browse record for this clueId has not expired.
        binding.setSeeCar(!RecentBrowseUtils.getInstance().isExpired(model.clueId));

        // The shared operation list feeds the bar: the first entry is the left action, the second
        // the right, and a missing entry becomes null.
        List<OperationItemModel> operations = GlobleConfigService.getInstance().getCarOperationList();
        final OperationItemModel operationLeft;
        final OperationItemModel operationRight;
        if (!EmptyUtil.isEmpty(operations)) {
            operationLeft = operations.get(0);
            operationRight = operations.size() > 1 ? operations.get(1) : null;
        } else {
            operationLeft = null;
            operationRight = null;
        }

        if (model.showOperation) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.view_alpha_in);
            binding.layoutOperation.llOperation.startAnimation(animation);
        }
        binding.layoutOperation.setModelLeft(operationLeft);
        binding.layoutOperation.setModelRight(operationRight);

        // The flag is written as soon as the GIF is bound, so later binds show no tip, even for
        // other rows.
        boolean isTipShown = SharePreferenceManager.getInstance(context).getBoolean("sp_key_list_long_click_tip", false);
        String listLongClickTip = GlobleConfigService.getInstance().getCarMaskGifUrl();
        if (model.tipEnable && !isTipShown && !TextUtils.isEmpty(listLongClickTip)) {
            binding.setTipGif(listLongClickTip);
            SharePreferenceManager.getInstance(context).putBoolean("sp_key_list_long_click_tip", true);
        } else {
            binding.setTipGif(null);
        }
        binding.carItem.setOnClickListener(view -> onCarItemClick(model, position, view));
        binding.llCollect.setOnClickListener(view -> onCollectClick(model, position, view));
        // 长按事件
        if (model.carType == 0) {
            binding.carItem.setOnLongClickListener((view) -> onCarItemLongClick(model, operations, position, view));
        } else {
            binding.carItem.setOnLongClickListener(null);
        }
        binding.layoutOperation.llOperation.setOnClickListener(view -> onOperationClick(model, view));
        binding.layoutOperation.llLeftOperation.setOnClickListener(view -> onLeftOperationClick(model, operationLeft, binding, position, view));
        binding.layoutOperation.llRightOperation.setOnClickListener(view -> onRightOperationClick(model, operationRight, binding, position, view));

        // When priceColor is empty or cannot be parsed, both price views keep the color they
        // already had.
        if (!TextUtils.isEmpty(model.priceColor)) {
            try {
                int color = Color.parseColor(model.priceColor);
                binding.tvCarPrice.setTextColor(color);
                binding.tvCarPriceUnit.setTextColor(color);
            } catch (Exception e) {
            }
        }

        bindPriceBehind(binding, model.priceBehind);

        // Applies the binding variables set above at once, rather than on the next frame, so the
        // row shows the new model right away.
        binding.executePendingBindings();
    }

    private static void setBrandText(ItemBuyCarListNewBinding binding, SpannableStringBuilder spanned) {
        binding.tvCarBrand.setText(spanned);
    }

    /**
     * Builds "icon text + two spaces + title" and styles only the icon text as a badge. Any
     * exception, such as a bad color string, falls back to the plain title.
     */
    private void applyTitleWithIconSpans(TextView title, CarModel model) {
        try {
            if (EmptyUtil.isEmpty(model.titleIcons)) {
                title.setText(model.mTitle);
                return;
            }
            ImageTagItem imageTagItem = model.titleIcons.get(0);
            String strIcon = imageTagItem.text;
            // start is the icon text's length, so every span covers exactly the icon text; for
            // icon "New" and title "X" the text is "New  X" and the spans cover 0 to 3.
            final int start = strIcon.length();
            String strTitle = model.mTitle;
            SpannableString spannable = new SpannableString(strIcon + "  " + strTitle);
            // True when the measured title is wider than the space left: screen width minus 26dp,
            // minus 114dp, minus 10dp for each icon character. For example, at density 3 on a
            // 1080px screen with a 3-character icon, 1080 − 78 − 342 − 90 leaves 570px, so a 600px
            // title gives true.
            boolean isOneLine = ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(26f) - ScreenUtil.dip2px(114f) - strIcon.length() * ScreenUtil.dip2px(10f) < title.getPaint().measureText(strTitle);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFF0000);
            int[] gradientColor;
            List<Integer> colors = new ArrayList<>();
            // The configured gradient colors are used when present; otherwise a fixed two-color
            // green gradient is used.
            if (!EmptyUtil.isEmpty(imageTagItem.textListGradientColor)) {
                gradientColor = new int[imageTagItem.textListGradientColor.size()];
                for (int i = 0; i < imageTagItem.textListGradientColor.size(); i++) {
                    colors.add(Color.parseColor(imageTagItem.textListGradientColor.get(i)));
                    gradientColor[i] = colors.get(i);
                }
            } else {
                gradientColor = new int[]{Color.parseColor("#2FCC66"), Color.parseColor("#009B3F")};
            }
            RoundBackgroundSpan backgroundSpan = new RoundBackgroundSpan(
                    gradientColor,
                    Color.WHITE,
                    ScreenUtil.dip2px(2f),
                    isOneLine
            );
            // A badge text size of 10, in dp because the second argument is true.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10, true);
            VerticalCenterSpan centerSpan = new VerticalCenterSpan();

            // EXCLUSIVE_INCLUSIVE means text inserted at the end of the icon range would take
            // these styles, while text inserted at its start would not.
            spannable.setSpan(colorSpan, 0, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannable.setSpan(backgroundSpan, 0, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannable.setSpan(sizeSpan, 0, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannable.setSpan(centerSpan, 0, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            title.setText(spannable);
        } catch (Exception e) {
            title.setText(model.mTitle);
        }
    }

    /**
     * Creates the adapter and horizontal layout manager once per RecyclerView, then swaps the data
     * on later binds.
     */
    private void bindPriceBehind(ItemBuyCarListNewBinding binding, List<HotParamsBean> priceBehind) {
        if (binding == null) {
            return;
        }
        RecyclerView rvPriceBehind = binding.rvPriceBehind;
        if (rvPriceBehind == null) {
            return;
        }
        if (EmptyUtil.isEmpty(priceBehind)) {
            // When hidden, the adapter keeps its old data until the next non-empty bind.
            rvPriceBehind.setVisibility(View.GONE);
        } else {
            rvPriceBehind.setVisibility(View.VISIBLE);
            View root = binding.getRoot();
            if (root == null) {
                return;
            }
            Context context = root.getContext();
            if (context == null) {
                return;
            }
            if (rvPriceBehind.getAdapter() == null) {
                PriceBehindAdapter adapter = new PriceBehindAdapter(context);
                adapter.setData(priceBehind);
                rvPriceBehind.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                rvPriceBehind.setAdapter(adapter);
            } else {
                PriceBehindAdapter adapter = (PriceBehindAdapter) rvPriceBehind.getAdapter();
                adapter.setData(priceBehind);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void onCarItemClick(CarModel model, int position, View view) {
        if (clickListener != null) {
            clickListener.onCarItemDetailClick(model, position);
        }
    }

    private void onCollectClick(CarModel model, int position, View view) {
        long now = System.currentTimeMillis();
        // Uses lastClickTime, separate from the subscribe timestamp, so a collect click does not
        // block a subscribe click.
        if (Math.abs(now - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            if (clickListener != null) {
                clickListener.onCarItemExpose(model, position);
            }
        }
    }

    /**
     * Uses the operation list captured at bind time. Returning true consumes the long press, so no
     * click follows it; with no operations it returns false and the event is not consumed.
     */
    private boolean onCarItemLongClick(CarModel model, List<OperationItemModel> operations, int position, View view) {
        if (model == null) {
            return false;
        }
        if (EmptyUtil.isEmpty(operations)) {
            return false;
        }
        if (clickListener != null) {
            clickListener.onCarItemFavorite(model, position);
        }
        return true;
    }

    private void onOperationClick(CarModel model, View view) {
        if (clickListener != null) {
            clickListener.onOperationBarClick(model);
        }
    }

    /**
     * operationLeft may be null when the shared config had no operations; the left and right
     * handlers each pass their own anchor view.
     */
    private void onLeftOperationClick(CarModel model, OperationItemModel operationLeft, ItemBuyCarListNewBinding binding, int position, View view) {
        if (clickListener != null) {
            clickListener.onCarOperationClick(model, operationLeft, binding.layoutOperation.viewLeft, position);
        }
    }

    private void onRightOperationClick(CarModel model, OperationItemModel operationRight, ItemBuyCarListNewBinding binding, int position, View view) {
        if (clickListener != null) {
            clickListener.onCarOperationClick(model, operationRight, binding.layoutOperation.viewRight, position);
        }
    }

    private void applyGradientBackground(View carItem, List<String> gradientsBgColor) {
        if (carItem == null) {
            return;
        }
        if (EmptyUtil.isEmpty(gradientsBgColor)) {
            carItem.setBackground(null);
            return;
        }
        int[] gradientColor = new int[gradientsBgColor.size()];
        // A parse error stops the loop, and the entries not yet filled stay 0, which is
        // transparent; ["#FF0000", "bad", "#00FF00"] yields red, 0, 0.
        try {
            for (int i = 0; i < gradientsBgColor.size(); i++) {
                gradientColor[i] = Color.parseColor(gradientsBgColor.get(i));
            }
        } catch (Exception e) {
        }
        // The base layer only sets the shape and a 6dp radius, with no color; the gradient layer
        // on top supplies the visible color.
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        int radius = ScreenUtil.dip2px(6f);
        background.setCornerRadius(radius);
        // 增加新的渐变效果
        GradientDrawable backgroundGradient = new GradientDrawable();
        // BR_TL puts the first color at the bottom-right corner and the last at the top-left.
        backgroundGradient.setOrientation(GradientDrawable.Orientation.BR_TL);
        backgroundGradient.setColors(gradientColor);
        backgroundGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        backgroundGradient.setCornerRadius(radius);
        Drawable[] drawHolds = new Drawable[2];
        drawHolds[0] = background;
        drawHolds[1] = backgroundGradient;
        // 设置背景
        carItem.setBackground(new LayerDrawable(drawHolds));
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }

    @Override
    public View getItemView() {
        // Returns null; the layout comes from getLayoutId.
        return null;
    }
}
