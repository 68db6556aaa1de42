/*
 * Supplies the rows of an advanced filter list, one per More entry, and picks how each row is
 * built from the entry's field name: a range bar, wrapped flow chips, a plain condition list, a
 * brand-and-series picker box, or a hidden title row. All builders share one valueMap of current
 * selections keyed by field name, and user input is reported through the optional
 * AdvancedClickItemListener. Tag icons of the auto_type entry are prefetched into Fresco's bitmap
 * cache while its row is built.
 */
package com.cylavik.buy.filter.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight;
import com.torsavex.cylavik.bls.common.ui.PopupWindowType;
import com.torsavex.cylavik.bls.common.utils.DisplayUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.cylavik.buy.ConditionManager;
import com.cylavik.buy.FilterUtil;
import com.cylavik.buy.R;
import com.cylavik.buy.RangeBarManager;
import com.cylavik.buy.model.More;
import com.cylavik.buy.model.Tag;
import com.cylavik.buy.popupwindow.Pop;
import com.cylavik.buy.popupwindow.PopupWindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdvancedAdapter extends BaseAdapter {

    private Context context;

    private AdvancedClickItemListener listener;

    /**
     * Current selections keyed by field name; it is handed to every helper and popup, and
     * setBrandText reads its minor and tag keys.
     */
    private HashMap<String, NValue> valueMap;

    private ArrayList<More> moreList;

    private View parentView;

    /**
     * Anchor view for the brand popup opened from the minor row.
     */
    private View popParentView;

    private PopupWindowManager popupManager;

    /**
     * Width given to ConditionManager.addConditions for default rows, fixed at 75% of the screen
     * width when the adapter is created; a 1080-pixel-wide screen gives 810.
     */
    private int itemWidth = (int) (DisplayUtil.getScreenWidth() * 0.75f);

    /**
     * Receives row interactions; every call site checks for null, so leaving it unset only drops
     * the callbacks.
     */
    public interface AdvancedClickItemListener {
        void onAdvancedItemClick(String name);
        void onAdvancedBrandMinorClick(int position);
        void onAdvancedBrandMinorClickTrack(String name);
    }

    public void setListener(AdvancedClickItemListener listener) {
        this.listener = listener;
    }

    public AdvancedAdapter(Context context, ArrayList<More> moreList,
                           HashMap<String, NValue> valueMap, View parentView, View popParentView) {
        this.moreList = moreList;
        this.context = context;
        this.valueMap = valueMap;
        this.parentView = parentView;
        this.popParentView = popParentView;
        // One manager lives as long as the adapter, so showBrandPop and its callback's dismissPop
        // act on the same instance.
        popupManager = new PopupWindowManager(LayoutInflater.from(context), PopupWindowType.PopSourceType.NORMAL);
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


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and looks up its widgets afresh; convertView is not reused,
        // so nothing from an earlier row carries over.
        final ViewHolder holder = new ViewHolder();
        View view = LayoutInflater.from(context).inflate(R.layout.pop_advance_filter_item_layout, null);
        holder.nameText = (TextView) view.findViewById(R.id.tv_filter_name);
        holder.valueText = (TextView) view.findViewById(R.id.tv_option_value);
        holder.unitText = (TextView) view.findViewById(R.id.tv_price_unit);
        holder.rangeContainer = (LinearLayout) view.findViewById(R.id.ll_filter_container);
        holder.flowContainer = (FlowLayoutWithFixdCellHeight) view.findViewById(R.id.ll_filter_not_fixed_container);
        holder.divider = view.findViewById(R.id.view_interval_line);
        holder.filterLayout = (LinearLayout) view.findViewById(R.id.filter_layout_ll);
        holder.divider.setVisibility(View.GONE);
        final More more = moreList.get(position);
        prefetchTagIcons(more);
        holder.valueText.setTag(position);
        holder.nameText.setText(more.mDisplayName);
        // A switch on a String throws NullPointerException when mFieldName is null, so every entry
        // needs a field name; unknown names fall to the default condition list.
        switch (more.mFieldName) {
            case "road_haul":  // 里程
            case "license_date": {
                bindRangeBar(holder, more);
                break;
            }
            case "title": {  // 循环的title
                // Title entries collapse to a 0-by-1-pixel view, so they take no visible space in
                // this list.
                view.setVisibility(View.GONE);
                view.setLayoutParams(new ViewGroup.LayoutParams(0, 1));
                break;
            }
            case "bright_spot_config":
            case "buy_car_purpose": {
                holder.rangeContainer.setVisibility(View.GONE);
                holder.flowContainer.setVisibility(View.VISIBLE);
                holder.flowContainer.setHorizontalSpacing(10);
                holder.flowContainer.setVerticalSpacing(10);
                ConditionManager.addFlowConditions(context, holder.flowContainer, more, valueMap, parentView, new ConditionManager.ConditionCallback() {
                    @Override
                    public void onConditionClick() {
                        if (listener != null) {
                            listener.onAdvancedItemClick(more.mFieldName);
                        }
                    }
                });
                // Measures at 75% of the screen width with a zero spec, which is UNSPECIFIED
                // height, so the flow layout can report its full wrapped line count and height.
                holder.flowContainer.measure((int) (DisplayUtil.getScreenWidth() * 0.75), 0);
                ViewGroup.LayoutParams params = holder.flowContainer.getLayoutParams();
                // Needed height is all line heights plus one vertical gap per line; 3 lines
                // totalling 120 pixels with spacing 10 give 150. The height is only raised, never
                // shrunk.
                int height = holder.flowContainer.getAllLinesHeight() + holder.flowContainer.getVerticalSpacing() * holder.flowContainer.getLines();
                if(params.height < height){
                    params.height = height;
                    holder.flowContainer.setLayoutParams(params);
                }
                break;
            }
            case "minor": {
                // The minor row shows a single brand box in the range container instead of a bar
                // or chips.
                holder.rangeContainer.setVisibility(View.VISIBLE);
                holder.flowContainer.setVisibility(View.GONE);
                holder.valueText.setVisibility(View.GONE);
                addOptionItem(valueMap, holder.rangeContainer, position, more);
                break;
            }
            case "priceRange": { // 价格范围
                bindRangeBar(holder, more);
                break;
            }
            case "initialPriceRange": { // 首付范围
                bindRangeBar(holder, more);
                break;
            }
            case "monthlyPriceRange": {
                // Monthly steps come from buildRangeValues rather than from FilterUtil.
                final String[] values = buildRangeValues(more);
                holder.rangeContainer.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rangeContainer.getLayoutParams();
                if (params != null) {
                    params.topMargin = 0;
                    // The range container's own params object, with its top margin zeroed, is also
                    // set on the flow container, so both share it.
                    holder.flowContainer.setLayoutParams(params);
                }
                holder.flowContainer.setVisibility(View.GONE);
                holder.unitText.setText(String.format("(%s)", more.mUnit));
                holder.valueText.setText(String.format("%s%s", "不限", more.mDisplayName));
                holder.valueText.setTextColor(context.getResources().getColor(R.color.textcolor_range_title));
                RangeBarManager.addRangeBar(holder.rangeContainer, holder.valueText, values, more, valueMap, null, new RangeBarManager.RangeBarTouchUpListener() {
                    @Override
                    public void onTouchUp(boolean isOpenRangeBar) {
                        if (listener != null) {
                            listener.onAdvancedItemClick(more.mFieldName);
                        }
                    }
                });
                break;
            }
            case "air_displacement": {
                // Same slot count as bindRangeBar, but the labels come from the precise FilterUtil
                // filler.
                final String[] values = new String[(int) FilterUtil.divideScale(more.mMaxNum, more.mMinRatio, 0) + 2];
                FilterUtil.fillRangeOptionsPrecise(more, values);
                holder.rangeContainer.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rangeContainer.getLayoutParams();
                if (params != null) {
                    params.topMargin = 0;
                    holder.flowContainer.setLayoutParams(params);
                }
                holder.flowContainer.setVisibility(View.GONE);
                holder.unitText.setText(String.format("(%s)", more.mUnit));
                holder.valueText.setText(String.format("%s%s", "不限", more.mDisplayName));
                holder.valueText.setTextColor(context.getResources().getColor(R.color.textcolor_range_title));
                RangeBarManager.addRangeBar(holder.rangeContainer, holder.valueText, values, more, valueMap, null, new RangeBarManager.RangeBarTouchUpListener() {
                    @Override
                    public void onTouchUp(boolean isOpenRangeBar) {
                        if (listener != null) {
                            listener.onAdvancedItemClick(more.mFieldName);
                        }
                    }
                });
                break;
            }
            case "history_select": {
                holder.rangeContainer.setVisibility(View.GONE);
                holder.flowContainer.setVisibility(View.VISIBLE);
                holder.flowContainer.setHorizontalSpacing(10);
                holder.flowContainer.setVerticalSpacing(10);
                // Only the history chips set horizontal spacing mode 0; the other flow rows leave
                // it untouched.
                holder.flowContainer.setHorizontalSpacingMode(0);
                ConditionManager.addHistoryConditions(context, holder.flowContainer, more, valueMap, parentView, new ConditionManager.ConditionCallback() {
                    @Override
                    public void onConditionClick() {
                        if (listener != null) {
                            listener.onAdvancedItemClick(more.mFieldName);
                        }
                    }
                });
                break;
            }
            default: {
                holder.rangeContainer.setVisibility(View.VISIBLE);
                holder.flowContainer.setVisibility(View.GONE);
                // Default rows list their options in the range container, laid out against
                // itemWidth.
                ConditionManager.addConditions(context, holder.rangeContainer, more, valueMap, parentView, itemWidth, new ConditionManager.ConditionCallback() {
                    @Override
                    public void onConditionClick() {
                        if (listener != null) {
                            listener.onAdvancedItemClick(more.mFieldName);
                        }
                    }
                });
                break;
            }
        }
        // Only the last row gets 21dp top and 30dp bottom padding; other rows keep the layout's
        // padding.
        if(position == moreList.size() - 1){
            view.setPadding(0, ScreenUtil.dpToPx(21f), 0, ScreenUtil.dpToPx(30f));
        }
        return view;
    }


    /**
     * Handles only auto_type entries. A null entry, another field or an empty tag list returns at
     * once, and null tags are skipped. Both the normal and the selected icon of each tag are
     * queued for the cache.
     */
    private void prefetchTagIcons(final More more) {
        if (more == null) {
            return;
        }
        if (!"auto_type".equals(more.mFieldName)) {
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

    /**
     * Skips when Fresco is not initialized or the URL is empty; otherwise it queues a prefetch
     * into the bitmap cache with the context held by Common.
     */
    private void prefetchImage(String url) {
        if (!Fresco.hasBeenInitialized() || TextUtils.isEmpty(url)) {
            return;
        }
        ImageRequest request = ImageRequest.fromUri(url);
        Fresco.getImagePipeline().prefetchToBitmapCache(request, Common.getInstance().getContext());
    }

    /**
     * Builds a full-width, 40dp-high clickable box whose centered text shows the current brand
     * selection, and opens the brand popup on tap. It does nothing when context is null and
     * otherwise adds exactly one child to rangeLayout per call.
     */
    private void addOptionItem(HashMap<String, NValue> valueMap, LinearLayout rangeLayout,
                               final int position, final More more) {
        if (context == null) {
            return;
        }
        RelativeLayout brandLayout = (RelativeLayout) View.inflate(context, R.layout.filter_option_item, null);
        final TextView textView = (TextView) brandLayout.findViewById(R.id.tv_option);
        brandLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(40f)));
        setBrandText(textView);
        brandLayout.setBackground(context.getResources().getDrawable(R.drawable.default_corner_button_normal));
        brandLayout.setClickable(true);
        brandLayout.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams para = textView.getLayoutParams();
        // The CENTER_VERTICAL rule can only be added to RelativeLayout params; any other params
        // are left as inflated.
        if (para instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) para).addRule(RelativeLayout.CENTER_VERTICAL);
        }
        textView.setPadding(0, 0, 0, 0);
        brandLayout.setOnClickListener(v-> showBrandPop(valueMap, textView, position, more, v));
        rangeLayout.addView(brandLayout);
    }

    /**
     * Opens the brand popup over popParentView against the shared selections. When a tab is
     * confirmed, the popup is dismissed, the box text is refreshed from the adapter's valueMap
     * field (not the map the callback receives), and the row position is reported. The tracking
     * callback fires as soon as the popup is shown, before any choice is made.
     */
    private void showBrandPop(HashMap valueMap, final TextView textView, final int position, final More more, View v) {
        popupManager.showBrandPop(valueMap, false, true, popParentView, new Pop.onTabClickedListener() {

            @Override
            public void onDescChanged(String desc) {
            }

            @Override
            public void onTabClicked(HashMap<String, NValue> valueMap, boolean isReset, boolean isClickSure) {
                if(popupManager != null) {
                    popupManager.dismissPop();
                }
                setBrandText(textView);
                if (listener != null) listener.onAdvancedBrandMinorClick(position);
            }
        });
        if (listener != null) listener.onAdvancedBrandMinorClickTrack(more.mFieldName);
    }

    /**
     * Builds a range bar whose label array is sized from FilterUtil.divideScale of mMaxNum by
     * mMinRatio at scale 0, plus two, and filled by fillRangeOptions. A null holder or entry
     * returns without changes. The value text starts as 不限 followed by the display name, and the
     * unit is shown in parentheses.
     */
    private void bindRangeBar(final ViewHolder holder, final More more) {
        if (holder == null || more == null) {
            return;
        }
        final String[] values = new String[(int) FilterUtil.divideScale(more.mMaxNum, more.mMinRatio, 0) + 2];
        FilterUtil.fillRangeOptions(more, values);
        holder.rangeContainer.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rangeContainer.getLayoutParams();
        if (null != params) {
            params.topMargin = 0;
            holder.flowContainer.setLayoutParams(params);
        }
        holder.flowContainer.setVisibility(View.GONE);
        holder.unitText.setText(String.format("(%s)", more.mUnit));
        holder.valueText.setText(String.format("%s%s", "不限", more.mDisplayName));
        holder.valueText.setTextColor(context.getResources().getColor(R.color.textcolor_range_title));
        // When a finger lifts from the bar, the entry's field name is reported through the
        // listener.
        RangeBarManager.addRangeBar(holder.rangeContainer, holder.valueText, values, more, valueMap,
                null, new RangeBarManager.RangeBarTouchUpListener() {
                    @Override
                    public void onTouchUp(boolean isOpenRangeBar) {
                        if (listener != null) {
                            listener.onAdvancedItemClick(more.mFieldName);
                        }
                    }
                });
    }

    /**
     * Label priority is the tag entry's name; it is replaced by the minor entry's name when the
     * tag value is "-1" and a minor entry exists. With no tag entry the minor name is used, and
     * with neither the 选择品牌车系 placeholder is shown. Chosen labels are bold in common_green_light2,
     * and the placeholder is normal weight in common_black.
     */
    private void setBrandText(TextView textView) {
        NValue nValue1 = valueMap.get("minor");
        NValue nValue2 = valueMap.get("tag");
        String brandText;
        int color = R.color.common_green_light2;
        int noLimit = R.color.common_black;
        if (nValue2 == null) {
            if (nValue1 != null) {
                brandText = nValue1.name;
                textView.setTextColor(context.getResources().getColor(color));
                textView.setText(brandText);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setText("选择品牌车系");
                textView.setTextColor(context.getResources().getColor(noLimit));

                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        } else {
            brandText = nValue2.name;
            if (TextUtils.equals("-1", nValue2.value) && nValue1 != null) {
                brandText = nValue1.name;
            }
            textView.setTextColor(context.getResources().getColor(color));
            textView.setText(brandText);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * Makes the monthly bar labels with a step t: mMinRatio truncated to int, 1 when that gives 0,
     * and 100 whenever mMaxNum exceeds 1000. Labels run 0, t, 2t and so on up to mMaxNum, and 不限
     * fills the last slot. For example, mMaxNum 10 and mMinRatio 2 give 0,2,4,6,8,10,不限, while
     * mMaxNum 1500 gives 0 to 1500 by 100 plus 不限, 17 entries.
     */
    private String[] buildRangeValues(More more) {
        int t1 = (int) more.mMinRatio;
        int t2 = 1;
        int t3 = 100;
        int t = t1 == 0 ? t2 : t1;

        if (more.mMaxNum > 1000) {
            t = t3;
        }

        int end = (int) more.mMaxNum;
        // end / t + 2 holds the end / t + 1 multiples from 0 to end plus the 不限 slot; end 9 and t
        // 2 give 6 slots, 0,2,4,6,8 and 不限, so the array is exactly full.
        int size = end / t + 2;
        String[] values = new String[size];
        StringBuilder builder = new StringBuilder();

        int i = 0;
        for (int j = 0; end - j >= 0; j = j + t) {

            builder.delete(0, builder.length());
            builder.append(j);
            builder.append("");
            if (i >= 0 && i < values.length) {
                values[i] = builder.toString();
            } else {
                break;
            }
            i++;
        }
        String noLimit = "不限";
        if (i >= 0 && i < values.length) {
            values[i] = noLimit;
        }

        return values;
    }

    /**
     * Per-row widget references; the divider is hidden on every row.
     */
    private static class ViewHolder {
        TextView valueText, nameText, unitText;
        LinearLayout rangeContainer, filterLayout;
        FlowLayoutWithFixdCellHeight flowContainer;
        View divider;
    }

}
