/*
 * Static data-binding helpers fill flow and linear layouts with tag views built from car,
 * favorites, subsidy and plain string lists, and turn the selected filter options map into
 * removable label chips. The list binders hide the layout for an empty list; otherwise they clear
 * it and add one child per entry. For selected options, addLabelForKey routes each key to
 * addSingleLabel or addLabelsFromValues. Both of those skip values that ListMarketOptionService
 * reports as marketing or active tags. bindSelectedLabels then appends a reset chip, updates the
 * OrderObservableModel flags and submits a tracking event.
 */
package com.oblalor.android.haoche_c.ui.buylist.filter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemBuyCarListBottomLayoutBinding;
import com.oblalor.android.haoche_c.databinding.ItemFavoritesTagListLayoutBinding;
import com.oblalor.android.haoche_c.databinding.ItemFavoritesTagSeckillLayoutBinding;
import com.oblalor.android.haoche_c.databinding.LayoutLabelResetBinding;
import com.torsavex.cylavik.bls.wares.model.CarEntity;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.HotParamsBean;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.NewMarketingTagModel;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.service.ListMarketOptionService;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.MtiIncidentIdInstance;
import com.oblalor.android.utils.CityUtil;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.BorderTextView;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.oblalor.android.view.IOnLableRemove;
import com.oblalor.android.view.LableLayout;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderLabelBindingAdapter {
    /**
     * 车源卡片展示热门车源标签slogan
     *
     * @param tagTypeFlx 流式布局
     * @param list       数据列表
     */
    public static void bindHotParamTags(FlowLayoutWithFixdCellHeight tagTypeFlx, List<HotParamsBean> list) {
        // An empty list returns before removeAllViews, so earlier children stay attached but are
        // hidden with the layout.
        if (EmptyUtil.isEmpty(list)) {
            tagTypeFlx.setVisibility(View.GONE);
            return;
        }
        tagTypeFlx.setVisibility(View.VISIBLE);
        // Clearing first keeps a rebound layout from piling new tags on top of the old ones.
        tagTypeFlx.removeAllViews();

        Context context = tagTypeFlx.getContext();
        BorderTextView tagTv;
        for (int i = 0; i < list.size(); i++) {
            tagTv = new BorderTextView(context);
            tagTv.setText(list.get(i).text);
            tagTv.setVisibility(View.VISIBLE);
            // 描边颜色和文案颜色
            tagTv.setPaintColor(list.get(i).strokeColor);
            // The stroke color string goes to setPaintColor as is, while the text color is parsed
            // through Color.parseColor.
            tagTv.setTextColor(Color.parseColor(list.get(i).textColor));
            tagTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            // Padding is 3dp left and right, 0 top and 1dp bottom, each converted to pixels.
            tagTv.setPadding(DisplayUtil.dip2px(context, 3f),
                    DisplayUtil.dip2px(context, 0f),
                    DisplayUtil.dip2px(context, 3f),
                    DisplayUtil.dip2px(context, 1f));
            tagTv.setGravity(Gravity.CENTER);
            tagTv.setRoundRadius(ScreenUtil.dip2px(1f));
            tagTypeFlx.addView(tagTv);
        }
    }

    /**
     * Draws one image per function tag: a wrap-width, 18dp-high drawee loaded from the tag's icon.
     * An empty list hides the layout.
     */
    public static void bindFunctionTags(FlowLayoutWithFixdCellHeight layout, List<CarModel.FunctionTags> list) {
        if (EmptyUtil.isEmpty(list)) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();

        Context context = layout.getContext();
        SimpleDraweeView tagView;
        for (int i = 0; i < list.size(); i++) {
            tagView = new SimpleDraweeView(context);
            tagView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(18f)));
            // The arguments 3 and "" are passed through to the image loader's suffix handling as
            // given.
            DraweeViewBindingAdapter.loadImageWithDefaultSuffix(tagView, list.get(i).icon, 3, "");
            layout.addView(tagView);
        }
    }

    /**
     * Builds a favorites tag row in which each tag becomes either a countdown chip or a plain text
     * chip, both bound through data binding.
     */
    public static void bindFavoritesTags(FlowLayoutWithFixdCellHeight layout, List<NewFavoritesModel.DataBean.TagMode> list) {
        if (EmptyUtil.isEmpty(list)) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();

        Context context = layout.getContext();

        View childView;
        View childBindingView;
        for (int i = 0; i < list.size(); i++) {
            NewFavoritesModel.DataBean.TagMode tagMode = list.get(i);
            // A tag takes the countdown layout only when it has a secKill model with a positive
            // duration; a missing model or a duration of 0 or less falls to the plain layout.
            if (tagMode.secKillVoModel != null && tagMode.secKillVoModel.duration > 0) {
                childView = LayoutInflater.from(context).inflate(R.layout.item_favorites_tag_seckill_layout, null);
                ItemFavoritesTagSeckillLayoutBinding binding = DataBindingUtil.bind(childView);
                binding.setTagMode(tagMode);
                // The icon view is shown only when the tag has a non-empty icon string.
                if (TextUtils.isEmpty(tagMode.icon)) {
                    binding.iconView.setVisibility(View.GONE);
                } else {
                    binding.iconView.setVisibility(View.VISIBLE);
                }
                if (tagMode.secKillVoModel.duration > 0) {
                    // The countdown is started from the tag's duration value.
                    binding.countdownView.start(tagMode.secKillVoModel.duration);
                } else {
                    binding.countdownView.stop();
                    binding.countdownView.release();//不用了就释放资源
                }
                layout.addView(childView);
            } else {
                childView = LayoutInflater.from(context).inflate(R.layout.item_favorites_tag_list_layout, null);
                childBindingView = childView;
                ItemFavoritesTagListLayoutBinding binding = DataBindingUtil.bind(childBindingView);
                // Every plain chip is bound as checked.
                binding.setChecked(true);
                String icon = tagMode.icon;
                // A plain tag with empty text is still added but set to GONE, so it takes no space
                // in the row.
                if (TextUtils.isEmpty(tagMode.text)) {
                    childBindingView.setVisibility(View.GONE);
                } else {
                    childBindingView.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(icon)) {
                    binding.mTagIcon.setVisibility(View.GONE);
                } else {
                    binding.mTagIcon.setVisibility(View.VISIBLE);
                }
                // list.get(i) is the same object as tagMode, bound after the visibility checks.
                binding.setTagMode(list.get(i));
                layout.addView(childBindingView);
            }
        }
    }

    /**
     * 列表标签
     *
     * @param tagTypeFlx 流式布局
     * @param list       数据列表
     */
    public static void bindListTags(FlowLayoutWithFixdCellHeight tagTypeFlx, List<CarModel.ListTag> list) {
        // An empty list hides the layout; otherwise old tags are cleared and one bordered label is
        // added per ListTag.
        if (EmptyUtil.isEmpty(list)) {
            tagTypeFlx.setVisibility(View.GONE);
            return;
        }
        tagTypeFlx.setVisibility(View.VISIBLE);
        tagTypeFlx.removeAllViews();

        Context context = tagTypeFlx.getContext();
        BorderTextView tagTv;
        for (int i = 0; i < list.size(); i++) {
            tagTv = new BorderTextView(context);
            tagTv.setText(list.get(i).text);
            tagTv.setVisibility(View.VISIBLE);
            // 描边颜色和文案颜色
            tagTv.setPaintColor(list.get(i).color);
            // The single color field drives both the paint color and the parsed text color.
            tagTv.setTextColor(Color.parseColor(list.get(i).color));

            // Background color and the 1dp corner radius are set before the stroke flag is turned
            // off.
            tagTv.setBgColor(list.get(i).backgroundColor);
            tagTv.setRoundRadius(ScreenUtil.dip2px(1f));

            tagTv.setStrokeFlag(false);

            tagTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            // Padding here is 4dp horizontally and 1dp vertically, a little wider than the
            // hot-param tags.
            tagTv.setPadding(DisplayUtil.dip2px(context, 4f),
                    DisplayUtil.dip2px(context, 1f),
                    DisplayUtil.dip2px(context, 4f),
                    DisplayUtil.dip2px(context, 1f)
            );
            tagTv.setGravity(Gravity.CENTER);

            tagTypeFlx.addView(tagTv);
        }
    }

    /**
     * Shows the rank row by inflating the list bottom layout bound to the whole CarModel. A null
     * model or null rankInfoTag hides the container instead.
     */
    public static void bindRankInfoTag(LinearLayout linearLayout, CarModel carModel) {
        if (carModel == null || carModel.rankInfoTag == null) {
            linearLayout.setVisibility(View.GONE);
            return;
        }
        linearLayout.removeAllViews();
        Context context = linearLayout.getContext();
        // Without a context the method stops after removeAllViews, leaving the container empty.
        if (context == null) {
            return;
        }
        ItemBuyCarListBottomLayoutBinding binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.item_buy_car_list_bottom_layout, null, false));
        binding.setCarModel(carModel);
        // Pending bindings are flushed so the inflated view already shows carModel's data when it
        // is added.
        binding.executePendingBindings();
        linearLayout.addView(binding.getRoot());
    }

    /**
     * Rebuilds the selected-filter chip bar from the options map. It adds a reset-all chip after
     * any real chips, then syncs the model flags and tracking.
     */
    public static void bindSelectedLabels(LinearLayout linearLayout, Map<String, NValue> options, IOnLableRemove listener, OrderObservableModel model) {
        // A null or empty map only clears the bar, but the model flags below are still refreshed.
        if (options == null || options.size() <= 0) {
            linearLayout.removeAllViews();
        } else {
            linearLayout.removeAllViews();
            // One LayoutParams instance is shared by every chip added in this call.
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (Map.Entry<String, NValue> entry : options.entrySet()) {
                addLabelForKey(linearLayout, listener, options, layoutParams, entry.getKey());
            }
            // The reset chip is added only if some key produced a chip. Keys such as "order" add
            // nothing, so a non-empty map can still yield an empty bar.
            if (null != linearLayout && linearLayout.getChildCount() > 0) {
                addResetLabel(linearLayout, listener);
            }
        }
        if (null != model) {
            // childCount includes the reset chip, but that chip exists only beside real chips, so
            // the flag is true exactly when at least one label is shown.
            model.hasSelectedLabels.set(linearLayout.getChildCount() > 0);
            if (model.hasSelectedLabels.get()) {
                // Options.getMapStr() is wrapped in a one-entry map, and that map's toString() is
                // sent as "anls_info" together with the current incident id.
                Map<String, String> param = new HashMap<>();
                param.put("select_info", Options.getInstance().getMapStr());
                new CommonBeseenTrack(PageType.LIST, OrderLabelBindingAdapter.class)
                        .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "select",
                                "subscribe", ""))
                        .putParams("anls_info", param.toString())
                        .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                        .submit();
            }

            // The tip stays visible while chips exist and the "sp_key_list_order_tips" preference
            // is false, which is also its default when unset.
            boolean isDismiss = SharePreferenceManager
                    .getInstance(Common.getInstance().getAppContext())
                    .getBoolean("sp_key_list_order_tips", false);

            if (linearLayout.getChildCount() > 0 && !isDismiss) {
                model.showOrderTips.set(true);
            } else {
                model.showOrderTips.set(false);
            }
        }
    }

    /**
     * 绑定选中的标签和标志挂钩
     */
    public static void bindLabelsAndFlag(LinearLayout layout, Map<String, NValue> options, ObservableBoolean flag, IOnLableRemove listener) {
        if (options == null || options.size() <= 0) {
            layout.removeAllViews();
        } else {
            layout.removeAllViews();
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (Map.Entry<String, NValue> entry : options.entrySet()) {
                addLabelForKey(layout, listener, options, layoutParams, entry.getKey());
            }
        }
        flag.set(layout.getChildCount() > 0);
    }

    /**
     * Inflates the reset chip with attach set to true, so it is appended to the layout directly. A
     * click calls onLableRemovedAll when a listener is present.
     */
    private static void addResetLabel(LinearLayout layout, IOnLableRemove listener) {
        LayoutInflater layoutInflater = LayoutInflater.from(layout.getContext());
        LayoutLabelResetBinding binding = LayoutLabelResetBinding.inflateLabel(layoutInflater, layout, true);
        binding.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLableRemovedAll(v);
                }
            }
        });
    }

    /**
     * Chooses how one option key becomes chips. "order" adds nothing. "intention_options" always
     * adds a single chip. "district_id" and multi-value "city_filter" are split per value. Other
     * keys are skipped when their value is "-1", except "driving_type", which still gets a chip.
     */
    private static void addLabelForKey(LinearLayout layout, IOnLableRemove listener, Map<String, NValue> options, RelativeLayout.LayoutParams layoutParams, String key) {
        if (key.equals("city_filter") && options.containsKey(key)) {
            String selectCityId = CityInfoHelper.getInstance().getSelectCityId();
            NValue nValue = options.get(key);

            // A city filter equal to the currently selected city shows no chip; otherwise
            // removeCurrentCity's result is split into chips only if it still has a value.
            if (selectCityId.equals(nValue.value)) {
                return;
            }
            NValue cityvalue = CityUtil.removeCurrentCity(nValue);
            if (cityvalue != null && !TextUtils.isEmpty(cityvalue.value)) {
                addLabelsFromValues(layout, listener, layoutParams, key, cityvalue, options);
            }
        } else if (key.equals("intention_options")) {
            addSingleLabel(layout, listener, layoutParams, key, options.get(key), options);
        } else if (key.equals("order")) {
            return;
        } else if (key.equals("district_id") && options.containsKey(key)) {
            addLabelsFromValues(layout, listener, layoutParams, key, options.get(key), options);
        } else if (options.containsKey(key) && !"-1".equals(options.get(key).value)) {
            NValue value = options.get(key);
            // A name holding commas is split into several chips, so name "SUV,MPV" with value
            // "3,4" gives two. The exception is "key_word", whose text stays one chip even with
            // commas.
            if (!TextUtils.isEmpty(value.name) && !key.equals("key_word") && value.name.contains(",")) {
                addLabelsFromValues(layout, listener, layoutParams, key, value, options);
            } else {
                addSingleLabel(layout, listener, layoutParams, key, value, options);
            }
        } else if (options.containsKey(key) && "-1".equals(options.get(key).value) && "driving_type".equals(key)) {
            addSingleLabel(layout, listener, layoutParams, key, options.get(key), options);
        }
    }

    /**
     * 由数组拆分不同元素标签
     */
    private static void addLabelsFromValues(LinearLayout layout, IOnLableRemove listener,
                                            RelativeLayout.LayoutParams layoutParams, String mType, NValue nValue, Map<String, NValue> options) {
        // Names and values are split on commas and paired by index. The loop runs over the name
        // count, so the value string must have at least as many entries.
        String[] nameArr = nValue.name.split(",");
        String[] valueArr = nValue.value.split(",");
        int len = nameArr.length;
        for (int i = 0; i < len; i++) {
            // Each pair is checked on its own, so one marketing value inside a list drops only its
            // own chip.
            if (!isMarketingTagSelected(mType, valueArr, i)) {
                CarEntity entity = new CarEntity();
                entity.mType = mType;
                entity.mText = nameArr[i];
                entity.mValue = valueArr[i];
                LableLayout lableLayout = new LableLayout(layout.getContext(), entity, listener);
                lableLayout.setLayoutParams(layoutParams);
                layout.addView(lableLayout);
            }
        }
    }

    /**
     * Returns true when the value at index i matches, on both field name and value, any entry of
     * the marketing tag list or the active tag value.
     */
    private static boolean isMarketingTagSelected(String mType, String[] valueArr, int i) {
        List<NewMarketingTagModel.NewMarketingTagValue> valueList = ListMarketOptionService.getInstance().getMarketingTagValues();
        NewMarketingTagModel.NewMarketingTagValue selectValue = ListMarketOptionService.getInstance().getActTagValue();

        if (!EmptyUtil.isEmpty(valueList)) {
            for (int j = 0; j < valueList.size(); j++) {
                NewMarketingTagModel.NewMarketingTagValue value = valueList.get(j);
                if (value != null && value.mFieldName.equals(mType) && value.mValue.equals(valueArr[i])) {
                    return true;
                }
            }
        }

        if (selectValue != null && selectValue.mFieldName.equals(mType) && selectValue.mValue.equals(valueArr[i])) {
            return true;
        }

        return false;
    }

    /**
     * 添加一个标签
     */
    private static void addSingleLabel(LinearLayout layout, IOnLableRemove listener, RelativeLayout.LayoutParams layoutParams, String type, NValue nValue, Map<String, NValue> options) {

        //营销标签数据结构比较kv，去除营销标签
        List<NewMarketingTagModel.NewMarketingTagValue> valueList = ListMarketOptionService.getInstance().getMarketingTagValues();
        if (!EmptyUtil.isEmpty(valueList)) {
            for (int i = 0; i < valueList.size(); i++) {
                if (valueList.get(i).mValue.equals(nValue.value) && valueList.get(i).mFieldName.equals(type)) {
                    return;
                }
            }
        }

        // The active tag value is filtered the same way as the marketing tag list.
        NewMarketingTagModel.NewMarketingTagValue selectValue = ListMarketOptionService.getInstance().getActTagValue();
        if (selectValue != null && selectValue.mFieldName.equals(type) && selectValue.mValue.equals(nValue.value)) {
            return;
        }

        CarEntity entity = new CarEntity();
        entity.mType = type;
        entity.mText = nValue.name;
        entity.mValue = nValue.value;
        LableLayout lableLayout = new LableLayout(layout.getContext(), entity, listener);
        lableLayout.setLayoutParams(layoutParams);
        layout.addView(lableLayout);
    }
    /**
     * Subsidy rows (DetailSubsidyModel.SubsidyBean) as labels, one per entry, showing the title.
     */
    public static void setSubsidyLabels(FlowLayoutWithFixdCellHeight layout, List list) {
        bindTextLabels(layout, subsidyTitles(list));
    }

    /**
     * Uses the same subsidy-title conversion as setSubsidyLabels.
     */
    public static void bindOrderLabels(FlowLayoutWithFixdCellHeight layout, List list) {
        bindTextLabels(layout, subsidyTitles(list));
    }

    /**
     * Uses the same subsidy-title conversion as setSubsidyLabels.
     */
    public static void bindLabels(FlowLayoutWithFixdCellHeight layout, List list) {
        bindTextLabels(layout, subsidyTitles(list));
    }

    /**
     * String lists go straight to bindTextLabels.
     */
    public static void bindTags(FlowLayoutWithFixdCellHeight layout, List<String> list) {
        bindTextLabels(layout, list);
    }

    public static void bindFreeTags(FlowLayoutWithFixdCellHeight layout, List<String> list) {
        bindTextLabels(layout, list);
    }

    public static void bindServiceTags(FlowLayoutWithFixdCellHeight layout, List<String> list) {
        bindTextLabels(layout, list);
    }

    public static void setLabels(FlowLayoutWithFixdCellHeight layout, List<String> list) {
        bindTextLabels(layout, list);
    }

    /**
     * Maps a mixed list to label strings. A SubsidyBean gives its mTitle, other non-null items
     * give String.valueOf, and nulls are dropped: [bean "X", 5, null] gives ["X", "5"]. An empty
     * input returns null so the caller hides the layout.
     */
    private static List<String> subsidyTitles(List list) {
        if (EmptyUtil.isEmpty(list)) {
            return null;
        }
        List<String> titles = new java.util.ArrayList<>();
        for (Object item : list) {
            if (item instanceof com.oblalor.android.network.model.detail.DetailSubsidyModel.SubsidyBean) {
                titles.add(((com.oblalor.android.network.model.detail.DetailSubsidyModel.SubsidyBean) item).mTitle);
            } else if (item != null) {
                titles.add(String.valueOf(item));
            }
        }
        return titles;
    }

    /**
     * One bordered text label per non-empty entry; an empty list hides the layout, as
     * bindHotParamTags does.
     */
    private static void bindTextLabels(FlowLayoutWithFixdCellHeight layout, List<String> list) {
        // A null layout is ignored rather than dereferenced.
        if (layout == null) {
            return;
        }
        if (EmptyUtil.isEmpty(list)) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        Context context = layout.getContext();
        for (String text : list) {
            // Empty strings are skipped, so a list of only empty strings leaves the layout visible
            // with no children.
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            BorderTextView tagTv = new BorderTextView(context);
            tagTv.setText(text);
            tagTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            // Same spacing as the hot-param tags: 3dp sides, 0 top and 1dp bottom.
            tagTv.setPadding(DisplayUtil.dip2px(context, 3f), 0, DisplayUtil.dip2px(context, 3f), DisplayUtil.dip2px(context, 1f));
            tagTv.setGravity(Gravity.CENTER);
            layout.addView(tagTv);
        }
    }
}
