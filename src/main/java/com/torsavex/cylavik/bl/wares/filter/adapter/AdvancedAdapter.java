/*
 * Builds the rows of an advanced filter list, one per More entry, and keeps the user's picks in a
 * selectedValues map shared with the caller, RangeBarManager, ConditionManager and the finance
 * cards. getView picks a row kind from the field name. monthlyPriceRange and priceRange rows are
 * recycled and pair a range bar with a FinanceCardView. Every other row is inflated afresh and
 * filled by a switch on the field name. Changes are reported through AdvancedClickItemListener,
 * mostly as onFieldChanged with the field name, and setData swaps the list without notifying the
 * view.
 */
package com.torsavex.cylavik.bl.wares.filter.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.ConditionManager;
import com.torsavex.cylavik.bl.wares.FilterUtil;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.RangeBarManager;
import com.torsavex.cylavik.bl.wares.model.More;
import com.torsavex.cylavik.bl.wares.model.Tag;
import com.torsavex.cylavik.bl.wares.popupwindow.PopupWindowManager;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.utils.DisplayUtil;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.FinanceCardView;
import com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight;
import com.torsavex.cylavik.bls.common.ui.PopupWindowType;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 高级筛选
 */
public class AdvancedAdapter extends BaseAdapter {
    /**
     * Label for no limit: it is the first part of the initial option text of range rows, and
     * buildRangeOptions puts it in the last slot of its array.
     */
    public static final String ANY = "不限";
    private Context context;
    private View parentView;
    private View bottomView;
    /**
     * Maps field name to chosen value. This is the same map object the constructor receives, so
     * writes made here, for example by the price card listener, are seen by the caller;
     * RangeBarManager and ConditionManager get it too.
     */
    private HashMap<String, NValue> selectedValues;
    private AdvancedClickItemListener clickItemListener;
    private PopupWindowManager popupWindowManager;
    private ArrayList<More> moreList;
    /**
     * Width passed to ConditionManager.showOptions for default rows: 74% of the screen width,
     * truncated, so a 1080 px screen gives 799. It is computed once, at construction.
     */
    private int popupWidth = (int) (DisplayUtil.getScreenWidth() * 0.74f);

    public AdvancedAdapter(Context context, ArrayList<More> moreList, HashMap<String, NValue> selectedValues, View parentView, View bottomView) {
        this.moreList = moreList;
        this.context = context;
        this.selectedValues = selectedValues;
        this.parentView = parentView;
        this.bottomView = bottomView;
        this.popupWindowManager = new PopupWindowManager(LayoutInflater.from(context), PopupWindowType.PopSourceType.NORMAL);
    }

    public void setOnAdvancedClickItemListener(AdvancedClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    /**
     * Replaces the list reference only; nothing here notifies the list view, so rows are rebuilt
     * only once the adapter is notified.
     */
    public void setData(ArrayList<More> moreList) {
        this.moreList = moreList;
    }

    @Override
    public int getCount() {
        return moreList.size();
    }

    @Override
    public Object getItem(int position) {
        return moreList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Row kind by field name: 1 for monthlyPriceRange, 2 for priceRange, and 0 for everything
     * else, including a null entry. Every value returned must stay below getViewTypeCount, which
     * is 3.
     */
    @Override
    public int getItemViewType(int position) {
        More more = moreList.get(position);
        if (more != null && "monthlyPriceRange".equals(more.mFieldName)) {
            return 1;
        }

        if (more != null && "priceRange".equals(more.mFieldName)) {
            return 2;
        }

        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Kinds 1 and 2 share the recyclable finance layout; getFinanceItemView tells them apart
        // by the type it is given.
        int type = getItemViewType(position);
        switch (type) {
            case 1:
            case 2:
                return getFinanceItemView(type, position, convertView, parent);
            default:
                return getAdvancedItemView(position, convertView, parent);
        }
    }

    /**
     * 获取车金融视图
     */
    public View getFinanceItemView(int type, int position, View convertView, ViewGroup parent) {
        // The list hands back only a view of the same kind (1 or 2), and both kinds use this
        // layout, so the tag is always a CacheViewHolder. A new row stores its looked-up views in
        // the tag so later binds skip findViewById.
        CacheViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_month_pay_filter_item_layout, null);
            holder = new CacheViewHolder();
            holder.tvFilterName = (TextView) convertView.findViewById(R.id.tv_filter_name);
            holder.tvOptionValue = (TextView) convertView.findViewById(R.id.tv_option_value);
            holder.tvPriceUnit = (TextView) convertView.findViewById(R.id.tv_price_unit);
            holder.llFilterContainer = (LinearLayout) convertView.findViewById(R.id.ll_filter_container);
            holder.financeCardView = (FinanceCardView) convertView.findViewById(R.id.finance_card_view);
            holder.financeCardViewPrice = (FinanceCardView) convertView.findViewById(R.id.finance_card_view_price);
            holder.flowLayout = (FlowLayoutWithFixdCellHeight) convertView.findViewById(R.id.ll_filter_not_fixed_container);
            holder.viewIntervalLine = convertView.findViewById(R.id.view_interval_line);
            holder.filterLayoutLl = (LinearLayout) convertView.findViewById(R.id.filter_layout_ll);
            // The divider is hidden on every finance row.
            holder.viewIntervalLine.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (CacheViewHolder) convertView.getTag();
        }

        final More more = moreList.get(position);
        // Runs on each bind, but only does work for the auto_type and autoTypeAssociation fields.
        prefetchTagIcons(more);
        holder.tvOptionValue.setTag(position);
        holder.tvFilterName.setText(more.mDisplayName);
        // Range steps are built locally from mMaxNum and mMinRatio and end with the ANY label; see
        // buildRangeOptions.
        String[] displays = buildRangeOptions(more);

        holder.llFilterContainer.setVisibility(View.VISIBLE);
        // 重置margin
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.llFilterContainer.getLayoutParams();
        // Zeroes the top margin on the container's params object and gives that same object to the
        // flow layout, which is hidden just below.
        if (layoutParams != null) {
            layoutParams.topMargin = 0;
            holder.flowLayout.setLayoutParams(layoutParams);
        }
        holder.flowLayout.setVisibility(View.GONE);

        holder.tvPriceUnit.setText(String.format("(%s)", more.mUnit));
        // Initial text is ANY followed by the display name; the range bar set up below receives
        // this view as well.
        holder.tvOptionValue.setText(String.format("%s%s", ANY, more.mDisplayName));
        holder.tvOptionValue.setTextColor(context.getResources().getColor(R.color.textcolor_range_title));

        // A recycled row still holds the range bar from its last binding, so the container is
        // cleared first and only the new bar remains.
        holder.llFilterContainer.removeAllViews();
        // Range 滑块
        RangeBarManager.setupRangeBar(
                holder.llFilterContainer,
                holder.tvOptionValue,
                displays,
                more,
                selectedValues,
                null,
                new RangeBarManager.RangeBarTouchUpListener() {
                    // Reports the field to the listener when the thumb is released; the inited
                    // flag is not used here.
                    @Override
                    public void onTouchUp(boolean inited) {
                        if (clickItemListener != null) {
                            clickItemListener.onFieldChanged(more.mFieldName);
                        }
                    }
                });

        // 车金融视图
        if (1 == type) {
            // Month-pay row (type 1): the price card is hidden and only the credit card is used.
            holder.financeCardViewPrice.setVisibility(View.GONE);
            // isLoaded guards the listener and refresh, so a recycled row whose card already
            // loaded is not set up again on later binds.
            if (!holder.financeCardView.isLoaded()) {
                holder.financeCardView.setCardListener(new FinanceCardView.FinanceCardViewListener() {
                    @Override
                    public void onCreditStatus(String status) {
                        // The card becomes visible, with a 16 dp top margin, only once a credit
                        // status arrives; the status is then tracked as a click event.
                        holder.financeCardView.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.financeCardView.getLayoutParams();
                        layoutParams.topMargin = ScreenUtil.dip2px(16f);
                        holder.financeCardView.setLayoutParams(layoutParams);

                        Common.getService(ITrackingService.class).trackClick(
                                new ITrackingService.ParamsBuilder()
                                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                                        .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "multi", "pre_credit", ""))
                                        .put("pre_credit_type", status)
                                        .getParams()
                        );
                    }

                    @Override
                    public void onCreditClick(String status, boolean stage) {
                        // The chosen credit key and its flag reach the listener before the
                        // activation is tracked.
                        if (clickItemListener != null) {
                            clickItemListener.onPreCreditChanged(status, stage);
                        }

                        Common.getService(ITrackingService.class).trackActivate(
                                new ITrackingService.ParamsBuilder()
                                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                                        .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "multi", "pre_credit", ""))
                                        .put("pre_credit_type", status)
                                        .getParams()
                        );
                    }

                    @Override
                    public void onBubbleShown(String title) {

                    }
                });
                holder.financeCardView.refresh();
            }
        } else {
            // Price row (type 2): the credit card is hidden and the price card handles selection
            // of finance values.
            holder.financeCardView.setVisibility(View.GONE);
            if (!holder.financeCardViewPrice.isLoaded()) {
                holder.financeCardViewPrice.setPriceFilterListener(new FinanceCardView.FinancePriceFilterListener() {
                    @Override
                    public void onFilterSelected(String fieldName, NValue value, boolean selected) {
                        // Drops the event if the field name or any part of the value is empty, so
                        // no empty key or value enters the map.
                        if (TextUtils.isEmpty(fieldName)
                                || value == null
                                || TextUtils.isEmpty(value.name)
                                || TextUtils.isEmpty(value.value)) {
                            return;
                        }
                        // 将选择值添加到selectedValues中，如果不选择，需要从map中清除
                        if (selected) {
                            // Selecting stores the value under fieldName and replaces any earlier
                            // one: picking B after A leaves only B. Deselecting removes the key. A
                            // null map is skipped, but the listener and tracking still run.
                            if (selectedValues != null) {
                                selectedValues.remove(fieldName);
                                selectedValues.put(fieldName, value);
                            }
                        } else {
                            if (selectedValues != null) {
                                selectedValues.remove(fieldName);
                            }
                        }

                        if (clickItemListener != null) {
                            clickItemListener.onFieldChanged(fieldName);
                        }

                        // Tracked with the value code and the selection state as a string, for
                        // example "true".
                        Common.getService(ITrackingService.class).trackActivate(
                                new ITrackingService.ParamsBuilder()
                                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                                        .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "multi", "shoufu_proportion", ""))
                                        .put("finance_types", value.value)
                                        .put("select", String.valueOf(selected))
                                        .getParams()
                        );
                    }

                    @Override
                    public void onPriceTagsChanged(boolean isShow) {
                        // The card shows only while it reports tags to show.
                        holder.financeCardViewPrice.setVisibility(isShow ? View.VISIBLE : View.GONE);
                    }
                });
                // On first load the card is refreshed and then given the current map; once loaded,
                // later binds only pass the map again.
                holder.financeCardViewPrice.refresh();
                holder.financeCardViewPrice.setParams(selectedValues);
            } else {
                holder.financeCardViewPrice.setParams(selectedValues);
            }
        }

        // 最后一个高级筛选条件底部间距增大
        if (position == moreList.size() - 1) {
            convertView.setPadding(0, ScreenUtil.dip2px(21), 0, ScreenUtil.dip2px(30));
        }

        return convertView;
    }

    /**
     * 获取普通高级筛选视图
     */
    public View getAdvancedItemView(int position, View convertView, ViewGroup parent) {
        // Rows of kind 0 ignore convertView and inflate a new layout on each call, so nothing from
        // an earlier binding carries over; the holder lives only for this call and is never stored
        // as a tag.
        ViewHolder holder;
        holder = new ViewHolder();
        convertView = LayoutInflater.from(context).inflate(R.layout.pop_advance_filter_item_layout, null);
        holder.tvFilterName = (TextView) convertView.findViewById(R.id.tv_filter_name);
        holder.tvOptionValue = (TextView) convertView.findViewById(R.id.tv_option_value);
        holder.tvPriceUnit = (TextView) convertView.findViewById(R.id.tv_price_unit);
        holder.llFilterContainer = (LinearLayout) convertView.findViewById(R.id.ll_filter_container);
        holder.flowLayout = (FlowLayoutWithFixdCellHeight) convertView.findViewById(R.id.ll_filter_not_fixed_container);
        holder.viewIntervalLine = convertView.findViewById(R.id.view_interval_line);
        holder.filterLayoutLl = (LinearLayout) convertView.findViewById(R.id.filter_layout_ll);
        holder.viewIntervalLine.setVisibility(View.GONE);
        // Reads the entry by position; a null entry fails at the dereference below.
        final More more = moreList.get(position);
        prefetchTagIcons(more);
        holder.tvOptionValue.setTag(position);
        holder.tvFilterName.setText(more.mDisplayName);
        // Picks the widget by field name; a null mFieldName makes this string switch throw.
        switch (more.mFieldName) {
            case "title":
                // Title entries take no room: the row is hidden and given 0 px width and 1 px
                // height.
                convertView.setVisibility(View.GONE);
                convertView.setLayoutParams(new ViewGroup.LayoutParams(0, 1));
                break;

            case "minor":            //选择品牌
                // Brand row: one tappable box replaces the value text, and tapping reports this
                // row's position through onItemClick.
                holder.llFilterContainer.setVisibility(View.VISIBLE);
                holder.flowLayout.setVisibility(View.GONE);
                holder.tvOptionValue.setVisibility(View.GONE);
                addMinorOption(selectedValues, holder.llFilterContainer, position, more);
                break;

            case "license_date":            //上牌时间
            case "road_haul":               //表显里程
            case "priceRange": {                  //购买价格
                // These three fields share the integer range bar built by bindPriceRange.
                bindPriceRange(holder, more);
                break;
            }
            case "history_select":
                // History rows show their options in the flow layout with spacing 10 both ways and
                // horizontal spacing mode 0; ConditionManager writes picks into the shared map.
                holder.llFilterContainer.setVisibility(View.GONE);
                // 历史选择
                holder.flowLayout.setVisibility(View.VISIBLE);
                holder.flowLayout.setHorizontalSpacing(10);
                holder.flowLayout.setVerticalSpacing(10);
                holder.flowLayout.setHorizontalSpacingMode(0);

                ConditionManager.showFlowOptions(
                        context,
                        holder.flowLayout,
                        more,
                        selectedValues,
                        parentView,
                        new ConditionManager.ConditionCallback() {
                            // Value changes are ignored; only selection changes reach the
                            // listener, as onFieldChanged with this row's field.
                            @Override
                            public void onValueChanged(boolean hasChange) {
                            }

                            @Override
                            public void onSelectionChanged() {
                                if (clickItemListener != null) {
                                    clickItemListener.onFieldChanged(more.mFieldName);
                                }
                            }
                        }
                );
                break;
            case "buy_car_purpose":     //购车目的
            case "bright_spot_config":      //亮点配置
                // Same flow setup as history rows, but options carry icons and the spacing mode is
                // not set.
                holder.llFilterContainer.setVisibility(View.GONE);
                holder.flowLayout.setVisibility(View.VISIBLE);
                holder.flowLayout.setHorizontalSpacing(10);
                holder.flowLayout.setVerticalSpacing(10);

                ConditionManager.showFlowOptionsWithIcons(
                        context,
                        holder.flowLayout,
                        more,
                        selectedValues,
                        parentView,
                        new ConditionManager.ConditionCallback() {
                            @Override
                            public void onValueChanged(boolean hasChange) {
                            }

                            @Override
                            public void onSelectionChanged() {
                                if (clickItemListener != null) {
                                    clickItemListener.onFieldChanged(more.mFieldName);
                                }
                            }
                        }
                );

                // Measures the flow layout against 75% of the screen width, then sizes it to all
                // line heights plus one vertical spacing per line: 3 lines totalling 120 px with
                // spacing 10 give 150. The height is only ever raised.
                holder.flowLayout.measure((int) (DisplayUtil.getScreenWidth() * 0.75), 0);
                ViewGroup.LayoutParams params = holder.flowLayout.getLayoutParams();
                int finalHeight = holder.flowLayout.getAllLinesHeight() + holder.flowLayout.getVerticalSpacing() * holder.flowLayout.getLines();

                if (params.height < finalHeight) {
                    params.height = finalHeight;
                    holder.flowLayout.setLayoutParams(params);
                }

                break;
            case "air_displacement": {                //排量
                // The initial option text always starts with ANY here.
                String title = ANY;
                // Slot count is FilterUtil.divide2 of mMaxNum by mMinRatio, cast to int, plus two;
                // FilterUtil.fillDoubleRangeOptions fills the slots, where bindPriceRange uses the
                // integer filler instead.
                String[] displays = new String[(int) FilterUtil.divide2(more.mMaxNum, more.mMinRatio, 0) + 2];
                FilterUtil.fillDoubleRangeOptions(more, displays);

                holder.llFilterContainer.setVisibility(View.VISIBLE);
                // 重置margin
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.llFilterContainer.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.topMargin = 0;
                    holder.flowLayout.setLayoutParams(layoutParams);
                }
                holder.flowLayout.setVisibility(View.GONE);

                holder.tvPriceUnit.setText(String.format("(%s)", more.mUnit));
                holder.tvOptionValue.setText(String.format("%s%s", title, more.mDisplayName));
                holder.tvOptionValue.setTextColor(context.getResources().getColor(R.color.textcolor_range_title));

                // Range 滑块
                RangeBarManager.setupRangeBar(
                        holder.llFilterContainer,
                        holder.tvOptionValue,
                        displays,
                        more,
                        selectedValues,
                                null,
                        new RangeBarManager.RangeBarTouchUpListener() {
                            @Override
                            public void onTouchUp(boolean inited) {
                                if (clickItemListener != null) {
                                    clickItemListener.onFieldChanged(more.mFieldName);
                                }
                            }
                        }
                );
            }
            break;

            case "initialPriceRange":
                bindPriceRange(holder, more);
                break;

            default:                             //条件选择
                // Any other field: options go into the container through
                // ConditionManager.showOptions, which also receives popupWidth.
                holder.llFilterContainer.setVisibility(View.VISIBLE);
                holder.flowLayout.setVisibility(View.GONE);
                ConditionManager.showOptions(
                        context,
                        holder.llFilterContainer,
                        more,
                        selectedValues,
                        parentView,
                        popupWidth,
                        new ConditionManager.ConditionCallback() {
                            @Override
                            public void onValueChanged(boolean hasChange) {
                            }

                            @Override
                            public void onSelectionChanged() {
                                if (clickItemListener != null) {
                                    clickItemListener.onFieldChanged(more.mFieldName);
                                }
                            }
                        }
                );
                break;
        }

        //最后一个高级筛选条件底部,间距增大
        if (position == moreList.size() - 1) {
            convertView.setPadding(0, ScreenUtil.dip2px(21), 0, ScreenUtil.dip2px(30));
        }

        return convertView;
    }

    /**
     * Makes the step labels for finance range bars: "0", then each step up to mMaxNum, then ANY.
     */
    private String[] buildRangeOptions(More more) {
        // Step is mMinRatio truncated, or 1 when that is 0; any mMaxNum above 1000 forces a step
        // of 100.
        int interval = (int) more.mMinRatio == 0 ? 1 : (int) more.mMinRatio;
        if (more.mMaxNum > 1000) {
            interval = 100;
        }

        // size is mMaxNum / step + 2 in integer division. For max 50 and ratio 10 that is 7 slots:
        // "0" to "50" in steps of 10, then ANY at index 6. For max 1500 the step is 100, giving 17
        // slots: "0" to "1500", then ANY at 16.
        int size = (int) more.mMaxNum / interval + 2;
        String[] values = new String[size];
        StringBuilder builder = new StringBuilder();
        int index = 0;
        int min = 0;
        while ((int) more.mMaxNum - min >= 0) {
            builder.delete(0, builder.length());
            builder.append(min);
            builder.append("");
            // The bounds check keeps writes inside the array. For max 55 and step 10 the loop
            // writes 0 to 50 (six labels) and ANY lands at index 6, so with a non-negative max
            // every slot gets filled.
            if (index >= 0 && index < size) {
                values[index++] = builder.toString();
            }
            min += interval;
        }

        if (index >= 0 && index < size) {
            values[index] = ANY;
        }
        return values;
    }

    /**
     * Adds one full-width, 40 dp tall box to the container showing the brand text chosen by
     * styleOptionText; nothing is added when context is null.
     */
    private void addMinorOption(final HashMap<String, NValue> selectedValues, LinearLayout llFilterContainer, final int position, More more) {
        if (context == null) {
            return;
        }

        RelativeLayout itemLayout = (RelativeLayout) View.inflate(context, R.layout.filter_option_item, null);
        final TextView tvOption = (TextView) itemLayout.findViewById(R.id.tv_option);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(40f));
        itemLayout.setLayoutParams(layoutParams);
        styleOptionText(tvOption);
        Drawable bg = context.getResources().getDrawable(R.drawable.price_corner_button_normal);
        itemLayout.setBackground(bg);

        // The box is clickable with centered contents; the text is also vertically centered when
        // it sits in RelativeLayout params, and its padding is cleared.
        itemLayout.setClickable(true);
        itemLayout.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams tvOptionParams = tvOption.getLayoutParams();
        if (tvOptionParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) tvOptionParams).addRule(RelativeLayout.CENTER_VERTICAL);
        }
        tvOption.setPadding(0, 0, 0, 0);

        // The position captured here is the value onItemClick receives.
        itemLayout.setOnClickListener(v -> onOptionClick(position, v));
        llFilterContainer.addView(itemLayout);
    }

    private void onOptionClick(int position, View v) {
        if (clickItemListener != null) {
            clickItemListener.onItemClick(position);
        }
    }

    /**
     * Loads the normal and selected icon of each non-null tag into the Fresco bitmap cache, for
     * auto_type and autoTypeAssociation fields only; any other field, a null entry or an empty tag
     * list does nothing.
     */
    private void prefetchTagIcons(More more) {
        if (more == null) {
            return;
        }
        String fieldName = more.mFieldName;
        if (!"auto_type".equals(fieldName) && !"autoTypeAssociation".equals(fieldName)) {
            return;
        }

        List<Tag> tags = more.mValueList;
        if (EmptyUtil.isEmpty(tags)) {
            return;
        }

        for (Tag tag : tags) {
            if (tag == null) {
                continue;
            }

            prefetchImage(tag.mIcon);
            prefetchImage(tag.mSelectIcon);
        }
    }

    private void prefetchImage(String url) {
        // Skipped silently before Fresco is initialized or for an empty URL; the prefetch uses the
        // context from Common, not the adapter's.
        if (Fresco.hasBeenInitialized() && !TextUtils.isEmpty(url)) {
            Fresco.getImagePipeline().prefetchToBitmapCache(
                    ImageRequest.fromUri(url),
                    Common.getInstance().getContext()
            );
        }
    }

    /**
     * Sets the brand box text from the shared map's "minor" and "tag" entries. Without a tag, a
     * chosen minor shows its name in bold rgb_009b3f; otherwise a prompt appears in black at
     * normal weight.
     */
    private void styleOptionText(TextView tvOption) {
        NValue minor = selectedValues.get("minor");
        NValue tag = selectedValues.get("tag");
        if (tag == null) {
            int redColor = R.color.rgb_009b3f;
            int grayColor = R.color.common_black;

            if (minor != null) {
                tvOption.setTextColor(context.getResources().getColor(redColor));
                tvOption.setText(minor.name);
                tvOption.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tvOption.setText("选择品牌车系");
                tvOption.setTextColor(context.getResources().getColor(grayColor));
                tvOption.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        } else {
            String text = tag.name;
            // A tag whose value is the string "-1" shows the minor name instead when a minor is
            // chosen. Tag {name T, value "-1"} with minor {name M} shows M; a tag with any other
            // value shows T.
            if (TextUtils.equals("-1", tag.value) && minor != null) {
                text = minor.name;
            }

            tvOption.setTextColor(context.getResources().getColor(R.color.rgb_009b3f));
            tvOption.setText(text);
            tvOption.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * Integer counterpart of the air_displacement branch. It sizes the steps with
     * FilterUtil.divide2 plus two and fills them with fillIntRangeOptions. It resets the value
     * text to ANY plus the display name and attaches a range bar whose release reports the field.
     * A null holder or entry leaves the row untouched.
     */
    private void bindPriceRange(final ViewHolder holder, final More more) {
        if (holder == null || more == null) {
            return;
        }

        String[] displays = new String[(int) FilterUtil.divide2(more.mMaxNum, more.mMinRatio, 0) + 2];
        FilterUtil.fillIntRangeOptions(more, displays);

        holder.llFilterContainer.setVisibility(View.VISIBLE);
        // 重置margin
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.llFilterContainer.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = 0;
            holder.flowLayout.setLayoutParams(layoutParams);
        }
        holder.flowLayout.setVisibility(View.GONE);

        holder.tvPriceUnit.setText(String.format("(%s)", more.mUnit));
        holder.tvOptionValue.setText(String.format("%s%s", ANY, more.mDisplayName));
        holder.tvOptionValue.setTextColor(context.getResources().getColor(R.color.textcolor_range_title));

        RangeBarManager.setupRangeBar(
                holder.llFilterContainer,
                holder.tvOptionValue,
                displays,
                more,
                selectedValues,
                null,
                new RangeBarManager.RangeBarTouchUpListener() {
                    @Override
                    public void onTouchUp(boolean inited) {
                        if (clickItemListener != null) {
                            clickItemListener.onFieldChanged(more.mFieldName);
                        }
                    }
                });
    }

    /**
     * 普通视图holder
     */
    private static class ViewHolder {
        TextView tvFilterName;
        TextView tvOptionValue;
        TextView tvPriceUnit;
        LinearLayout llFilterContainer;
        FlowLayoutWithFixdCellHeight flowLayout;
        /**
         * Divider view; every bind hides it.
         */
        View viewIntervalLine;
        LinearLayout filterLayoutLl;
    }

    /**
     * 车金融视图holder
     */
    private static class CacheViewHolder {
        /**
         * Stored as the tag of finance rows so recycled views reuse these lookups.
         */
        TextView tvFilterName;
        TextView tvOptionValue;
        TextView tvPriceUnit;
        LinearLayout llFilterContainer;
        /**
         * Credit card; only type-1 rows show it.
         */
        FinanceCardView financeCardView;
        /**
         * Price card; only type-2 rows use it, and it is kept in step with the shared map through
         * setParams.
         */
        FinanceCardView financeCardViewPrice;
        FlowLayoutWithFixdCellHeight flowLayout;
        View viewIntervalLine;
        LinearLayout filterLayoutLl;
    }


    /**
     * 定义小视图点击的回调接口
     */
    public interface AdvancedClickItemListener {
        /**
         * 预授信点击
         *
         * @param credit 选中的预授信key
         * @param stage  是否选中
         */
        void onPreCreditChanged(String credit, boolean stage);

        /**
         * @param fieldName 筛选条件key
         */
        void onFieldChanged(String fieldName);

        /**
         * @param position 品牌选项所在位置
         */
        void onItemClick(int position);
    }
}
