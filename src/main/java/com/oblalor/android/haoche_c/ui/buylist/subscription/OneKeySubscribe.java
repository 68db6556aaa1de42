/*
 * Builds the one-key subscription panel inside a container: a notice, a brand and series row, an
 * optional color row, range-bar rows for the price range and for the license_date, road_haul and
 * air_displacement fields, some tap-to-choose condition rows, and a submit button. Every control
 * takes its starting state from the map returned by Options.getInstance().cloneParams() and writes
 * its choices back into it, so that map works as the draft of the subscription. The brand and
 * color pop-ups change the draft and then refresh their row's text. On submit, a logged-in user's
 * draft is turned into a JSON object and sent by submitSubscribe, which posts subscription events
 * on success. setValueTextEnabled, setAnchorView and setContainer must be called before
 * renderOptions to take effect in it.
 */
package com.oblalor.android.haoche_c.ui.buylist.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.data.event.user.SubscribeEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.ConditionManager;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.haoche_c.ui.popupwindow.ColorPop;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.haoche_c.ui.popupwindow.PopupWindowManager;
import com.oblalor.android.haoche_c.ui.popupwindow.listenner.OptionsSubmitListener;
import com.oblalor.android.haoche_c.ui.subscribe.event.AddSubscribeMsgEvent;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
import com.oblalor.android.network.model.options.ListSelectOptionsModel;
import com.oblalor.android.network.model.options.More;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.network.model.options.PriceOptionModel;
import com.oblalor.android.network.model.options.Tag;
import com.oblalor.android.network.retrofitapi.LoginNecessaryRequest;
import com.oblalor.android.network.retrofitapi.base.BaseResult;
import com.oblalor.android.network.retrofitapi.base.ResponseCallback;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.list_page.ListPageOneKeySubTrack;
import com.oblalor.android.utils.CityUtil;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.FilterUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.rangebar.RangeBar;

import common.base.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the click listener of the submit button and as the OptionsSubmitListener of the color
 * pop-up, so both routes come back into this object.
 */
public class OneKeySubscribe implements View.OnClickListener, OptionsSubmitListener {
    /**
     * Gates the brand-row text in updateBrandText and whether bindRangeBar builds a slider at all.
     * When false, range rows are added with an empty collapsible area.
     */
    private boolean valueTextEnabled;
    /**
     * Tick labels for each slider row, sized from the model in renderOptions; each array is also
     * captured by its row's change listener.
     */
    private String[] priceValues;
    private String[] licenseDateValues;
    private String[] roadHaulValues;
    private String[] airDisplacementValues;
    /**
     * Inflated from the application-level context held by Common rather than from the activity.
     */
    private final LayoutInflater inflater;
    private final Resources resources;
    private TextView brandValueView;
    /**
     * Anchor that the brand and color pop-ups are shown against.
     */
    private View popupAnchor;
    private TextView colorValueView;
    private LinearLayout container;
    private Activity activity;
    /**
     * Handed to ConditionManager when the condition rows are built; it stays null unless
     * setAnchorView runs before renderOptions.
     */
    private View anchorView;
    private ListView listView;
    /**
     * Created on the first tap of the color row and reused afterwards, with its params refreshed
     * before each later show.
     */
    private ColorPop colorPop;

    public OneKeySubscribe(Activity activity, Resources resources, LinearLayout optionsContainer, View popupAnchor) {
        this.activity = activity;
        inflater = (LayoutInflater) Common.getInstance().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        container = optionsContainer;
        this.popupAnchor = popupAnchor;
        this.resources = resources;
    }

    /**
     * Does nothing when no container is set. Otherwise it rebuilds the panel from scratch: the
     * container is emptied, rows are appended in this order (notice, brand, color, price, the rows
     * from the More list, then the submit button), and the container is made visible.
     */
    public void renderOptions(final ListSelectOptionsModel model) {
        if (container != null) {
            // 首先复位cloneParams
            Options.getInstance().clearCloneParams();
            // Every row built below seeds its shown value from this map, so the map has to be
            // prepared before any row is inflated.
            Options.getInstance().cloneParams();
            container.removeAllViews();
            LinearLayout noticeRootView = (LinearLayout) inflater.inflate(R.layout.notice_subscribe, null);
            container.addView(noticeRootView);
            LinearLayout brandSeriesRootView = (LinearLayout) inflater.inflate(R.layout.item_subscribe_options, null);
            RelativeLayout brandLine = (RelativeLayout) brandSeriesRootView.findViewById(R.id.rl_title);
            TextView brandSeriesName = (TextView) brandSeriesRootView.findViewById(R.id.tv_filter_name);
            brandValueView = (TextView) brandSeriesRootView.findViewById(R.id.tv_option_value);
            TextView brandDescripView = (TextView) brandSeriesRootView.findViewById(R.id.tv_unit);
            setArrowIcon(brandValueView, R.drawable.arrow_subscribe_expansion);
            brandDescripView.setVisibility(View.GONE);
            brandSeriesName.setText("品牌车系");
            // Shows the brand and series already in the draft, if any.
            updateBrandText(Options.getInstance().cloneParams());
            container.addView(brandSeriesRootView);
            brandLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new manager is made on each tap. Its tab listener closes it and redraws
                    // the brand text from the draft once a choice is made.
                    final PopupWindowManager manager = new PopupWindowManager(inflater,
                            PopupWindowManager.PopSourceType.SUBSCRIBE);
                    manager.setOnTabClickedListener(new Pop.onTabClickedListener() {
                        @Override
                        public void onUpdateTabState(String val) {

                        }

                        @Override
                        public void onTabClicked(
                                HashMap<String, NValue> map, boolean unlimitedHoldDown) {
                            if (manager != null) {
                                manager.dismiss();
                            }
                            updateBrandText(Options.getInstance().cloneParams());
                        }
                    });
                    manager.show(PopupWindowManager.PopType.BRAND, popupAnchor, true);
                }
            });
            /**
             * 颜色
             */
            if (Options.getInstance().cloneParams().containsKey("car_color")) {
                // Built only when the draft already holds a car_color key, so colorValueView is
                // assigned only in that case.
                LinearLayout colorRootView = (LinearLayout) inflater.inflate(R.layout.item_subscribe_options, null);
                RelativeLayout colorTitleView = (RelativeLayout) colorRootView.findViewById(R.id.rl_title);
                TextView colorNameTxt = (TextView) colorRootView.findViewById(R.id.tv_filter_name);
                colorValueView = (TextView) colorRootView.findViewById(R.id.tv_option_value);
                TextView colorUnitTxt = (TextView) colorRootView.findViewById(R.id.tv_unit);
                setArrowIcon(colorValueView, R.drawable.arrow_subscribe_expansion);
                colorUnitTxt.setVisibility(View.GONE);
                colorNameTxt.setText("颜色");
                refreshColorText();
                container.addView(colorRootView);
                colorTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The first tap builds the pop-up from the model. Later taps reuse it and
                        // hand it the current draft, so it opens on the latest selection.
                        if (colorPop == null) {
                            colorPop = new ColorPop(inflater, model);
                            colorPop.setOptionsSubmitListener(OneKeySubscribe.this);
                        } else {
                            colorPop.setParams(Options.getInstance().cloneParams());
                        }
                        colorPop.show(popupAnchor);
                    }
                });
            }

            // getMoreModel() is dereferenced without a check, so the model must carry a More
            // section. The price row and all More-driven rows are skipped when its list is empty.
            ArrayList<More> list = model.getMoreModel().getMoreList();
            if (list != null && list.size() > 0) {
                PriceOptionModel priceModel = model.getPriceModel();
                // The ratio check keeps the division below from running with a zero or negative
                // step, and it ensures at least one step fits under the maximum.
                if (priceModel != null
                        && priceModel.mMinRatio > 0
                        && priceModel.mMinRatio <= priceModel.mMaxPrice) {
                    // One slot per step plus two more. For example, a max price of 50 with a ratio
                    // of 5 gives 50 / 5 + 2 = 12 labels. The price slider stores its choice under
                    // the key priceRange.
                    priceValues = new String[priceModel.mMaxPrice
                            / priceModel.mMinRatio + 2];
                    FilterUtil.fillPriceValues(priceModel, priceValues);

                    if (priceModel != null && priceModel.mPriceRang != null) {
                        addRangeRow(priceValues, priceModel.mPriceRang.mPriceRangeList,
                                "priceRange", priceModel.mDisplayName,
                                priceModel.mUnit, true);
                    }
                }
                // Walking from the end lets entries be removed from the model's own list without
                // shifting the indices still to be visited. Rows from this loop are therefore
                // appended in reverse list order.
                for (int i = list.size() - 1; i >= 0; i--) {
                    More more = list.get(i);
                    if (more == null) {
                        list.remove(more);
                        continue;
                    }
                    // The three numeric range fields get the same zero-step guard as price. A
                    // rejected entry is dropped from the list before it can size an array or build
                    // a row.
                    switch (more.mFieldName) {
                        case "air_displacement":
                        case "road_haul":
                        case "license_date":
                            // 去除异常数据
                            if (more.mMinRatio <= 0 || more.mMinRatio > more.mMaxNum) {
                                list.remove(more);
                                continue;
                            }
                            break;
                        default:
                            break;
                    }

                    // auto_type always gets a tap-to-choose row. emission, gearbox and guobie get
                    // one only when the draft already contains that key.
                    if ("auto_type".equals(more.mFieldName)
                            || ("emission".equals(more.mFieldName) && Options
                            .getInstance().cloneParams()
                            .containsKey("emission"))
                            || ("gearbox".equals(more.mFieldName) && Options
                            .getInstance().cloneParams()
                            .containsKey("gearbox"))
                            || ("guobie".equals(more.mFieldName) && Options
                            .getInstance().cloneParams()
                            .containsKey("guobie"))) {

                        LinearLayout optionRootView = (LinearLayout) inflater
                                .inflate(R.layout.item_subscribe_options, null);
                        RelativeLayout titleView = (RelativeLayout) optionRootView.findViewById(R.id.rl_title);
                        TextView optionNameTxt = (TextView) optionRootView
                                .findViewById(R.id.tv_filter_name);
                        TextView optionUnitTxt = (TextView) optionRootView.findViewById(R.id.tv_unit);
                        final TextView valueView = (TextView) optionRootView
                                .findViewById(R.id.tv_option_value);
                        final LinearLayout optionLayout = (LinearLayout) optionRootView
                                .findViewById(R.id.ll_option);
                        optionUnitTxt.setVisibility(View.GONE);
                        optionLayout.setVisibility(View.GONE);
                        optionNameTxt.setText(more.mDisplayName);
                        // The unit text is filled in but stays hidden, as set just above.
                        optionUnitTxt.setText("(单位：" + more.mUnit + ")");
                        // ConditionManager builds the choice views inside optionLayout and is
                        // given the draft map and valueView. Both callbacks here are empty, so
                        // this class does nothing extra when a condition is set or cleared.
                        ConditionManager.addConditionViews((activity == null) ? Common.getInstance().getContext() : activity,
                                optionLayout, more, Options.getInstance().cloneParams(), anchorView,
                                valueView, new ConditionManager.ConditonCallback() {

                                    @Override
                                    public void onCleared() {

                                    }

                                    @Override
                                    public void onSelected() {

                                    }
                                });
                        // Tapping the title toggles the choice area between GONE and VISIBLE and
                        // swaps the arrow to match. Any other visibility state is left alone.
                        titleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (optionLayout.getVisibility() == View.VISIBLE) {
                                    optionLayout.setVisibility(View.GONE);
                                    setArrowIcon(valueView, R.drawable.arrow_subscribe_down);
                                } else if (optionLayout.getVisibility() == View.GONE) {
                                    optionLayout.setVisibility(View.VISIBLE);
                                    setArrowIcon(valueView, R.drawable.arrow_subscribe_collapse);
                                }
                            }
                        });
                        container.addView(optionRootView);
                    }

                    if ("license_date".equals(more.mFieldName)) {
                        // Sized like the price array: a quotient of 10 from FilterUtil.divide
                        // gives 12 labels. The guard above ensures mMinRatio is positive here.
                        licenseDateValues = new String[(int) FilterUtil.divide(more.mMaxNum,
                                more.mMinRatio, 0) + 2];
                        FilterUtil.fillRangeValues(more, licenseDateValues);
                        addRangeRow(licenseDateValues, more.mValueList,
                                more.mFieldName, more.mDisplayName, more.mUnit, false);
                    }
                    if ("road_haul".equals(more.mFieldName)) {
                        roadHaulValues = new String[(int) FilterUtil.divide(more.mMaxNum,
                                more.mMinRatio, 0) + 2];
                        FilterUtil.fillRangeValues(more, roadHaulValues);
                        addRangeRow(roadHaulValues, more.mValueList,
                                more.mFieldName, more.mDisplayName, more.mUnit, false);
                    }

                    // Displacement gets a slider only when the draft already holds
                    // air_displacement. By contrast, license_date and road_haul always get one
                    // once they pass the guard.
                    if (Options.getInstance().cloneParams()
                            .containsKey("air_displacement")
                            && "air_displacement".equals(more.mFieldName)) {
                        airDisplacementValues = new String[(int) FilterUtil.divide(more.mMaxNum,
                                more.mMinRatio, 0) + 2];
                        FilterUtil.fillDisplacementValues(more, airDisplacementValues);
                        addRangeRow(airDisplacementValues, more.mValueList,
                                more.mFieldName, more.mDisplayName, more.mUnit, false);
                    }
                }
            }
            // The submit button is laid out full width at 50dp high, with 17dp margins on three
            // sides and 16dp at the bottom, and it sends its clicks to onClick below.
            TextView submitButton = (TextView) inflater.inflate(R.layout.subscribe_view, null);
            submitButton.setOnClickListener(this);
            LinearLayout.LayoutParams submitParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtil.dip2px(50.0F));
            submitParam.setMargins(DisplayUtil.dip2px(17.0F), DisplayUtil.dip2px(17.0F), DisplayUtil.dip2px(17.0F),
                    DisplayUtil.dip2px(16.0F));
            submitButton.setLayoutParams(submitParam);
            container.addView(submitButton);
            container.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Copies the minor and tag entries from finalParams into the draft. Only when valueTextEnabled
     * is set does it update the brand text: both missing shows "不限" in the neutral color; both
     * present shows minor and tag names; minor alone shows its name followed by "不限车系". The last
     * two use color_22ac38. A tag without a minor leaves the text unchanged.
     */
    private void updateBrandText(HashMap<String, NValue> finalParams) {
        NValue tag = null;
        NValue minor = null;
        if (finalParams.containsKey("minor")) {
            minor = finalParams.get("minor");
            Options.getInstance().cloneParams().put("minor", minor);
        }
        if (finalParams.containsKey("tag")) {
            tag = finalParams.get("tag");
            Options.getInstance().cloneParams().put("tag", tag);
        }
        if (valueTextEnabled) {
            if (minor == null && tag == null) {
                brandValueView.setText("不限");
                brandValueView.setTextColor(resources
                        .getColor(R.color.textcolor_range_title));
            } else if (minor != null && tag != null) {
                brandValueView.setText(minor.name + "  " + tag.name);
                brandValueView
                        .setTextColor(resources.getColor(R.color.color_22ac38));
            } else if (minor != null && tag == null) {
                brandValueView.setText(minor.name + "  " + "不限车系");
                brandValueView
                        .setTextColor(resources.getColor(R.color.color_22ac38));
            }
        }
    }

    /**
     * Builds one collapsible row with title, unit and value text, attaches a range bar to its
     * hidden area through bindRangeBar, and appends the row to the container. Rows therefore
     * appear in the order this method is called.
     */
    private void addRangeRow(final String[] valueCollections, final List<Tag> originValues,
                             final String paramKey, final String optionName, String unit,
                             boolean isPrice) {
        final LinearLayout optionRootView = (LinearLayout) inflater.inflate(
                R.layout.item_subscribe_options, null);
        RelativeLayout titleView = (RelativeLayout) optionRootView.findViewById(R.id.rl_title);
        TextView optionNameTxt = (TextView) optionRootView.findViewById(R.id.tv_filter_name);
        TextView optionUnitTxt = (TextView) optionRootView.findViewById(R.id.tv_unit);
        final TextView valueView = (TextView) optionRootView.findViewById(R.id.tv_option_value);
        final LinearLayout optionLayout = (LinearLayout) optionRootView
                .findViewById(R.id.ll_option);
        optionLayout.setVisibility(View.GONE);
        optionUnitTxt.setText("(单位：" + unit + ")");
        // The row named "行驶里程" gets its own default label. Every other row shows "不限" followed by
        // its display name.
        if (optionName.equals("行驶里程"))
            valueView.setText("不限里程");
        else
            valueView.setText("不限" + optionName);
        optionNameTxt.setText(optionName);
        // bindRangeBar may overwrite the default label just set, when the draft already holds a
        // selection for paramKey.
        bindRangeBar(optionLayout, valueCollections, originValues, valueView, paramKey, optionName,
                unit, isPrice);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (optionLayout.getVisibility() == View.VISIBLE) {
                    optionLayout.setVisibility(View.GONE);
                    setArrowIcon(valueView, R.drawable.arrow_subscribe_down);
                } else if (optionLayout.getVisibility() == View.GONE) {
                    optionLayout.setVisibility(View.VISIBLE);
                    setArrowIcon(valueView, R.drawable.arrow_subscribe_collapse);
                }
            }
        });
        container.addView(optionRootView);
    }

    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are first
     * set to the drawable's minimum size. The icon goes to the right of the text and replaces any
     * other compound drawables.
     */
    private void setArrowIcon(TextView titleValueView, int resId) {
        Drawable drawableDown = resources.getDrawable(resId);
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(),
                drawableDown.getMinimumHeight());
        titleValueView.setCompoundDrawables(null, null, drawableDown, null);
    }


    /**
     * Returns without adding anything when valueTextEnabled is false. Otherwise it creates a range
     * bar with one tick per label, restores any saved selection, and installs a listener that
     * rewrites the value text and the draft entry under key on every pin move.
     */
    private void bindRangeBar(final LinearLayout optionLayout, final String[] values,
                              final List<Tag> originList, final TextView valueView, final String key,
                              final String optionName, final String optionUnit, boolean isPrice) {
        if (!valueTextEnabled)
            return;
        RangeBar rangbar = new RangeBar((activity == null) ? Common.getInstance().getContext() : activity, false);
        rangbar.setCondition(values);
        // The display tags are copied into a new list before being handed to the bar.
        ArrayList<Tag> rangeList = new ArrayList<Tag>();
        for (Tag item : originList) {
            rangeList.add(item);
        }
        rangbar.setDisplyList(rangeList);
        rangbar.setTickCount(values.length);
        rangbar.setBarColor(resources.getColor(R.color.color_e6e6e6));
        rangbar.setConnectingLineColor(resources.getColor(R.color.color_22ac38));
        rangbar.setConnectingLineWeight(DisplayUtil.dip2px(2.0F));
        LinearLayout.LayoutParams rangeBarParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rangeBarParam.setMargins(DisplayUtil.dip2px(12.0F), 0, DisplayUtil.dip2px(12.0F), 0);
        rangbar.setLayoutParams(rangeBarParam);
        // The saved selection is restored before the change listener is attached, so placing the
        // saved thumbs is not reported to the listener below.
        restoreRangeSelection(valueView, values, key, rangbar, optionUnit);
        rangbar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChange(RangeBar rangeBar, int leftPinIndex,
                                      int rightPinIndex) {
                // Both pins at the ends means no limit. The label shows "不限" plus the option name,
                // or the top label with "以下" when the last tick is not "不限", and the key is
                // removed from the draft.
                if (leftPinIndex == 0 && rightPinIndex == values.length - 1) {
                    if ("不限".equals(values[rightPinIndex])) {
                        valueView.setText("不限" + optionName);
                    } else {
                        valueView.setText(values[values.length - 1] + optionUnit
                                + "以下");
                    }
                    valueView
                            .setTextColor(resources
                                    .getColor(R.color.textcolor_range_title));
                    removeParam(Options.getInstance().cloneParams(), key);
                } else {
                    // Any other position replaces the entry. With labels {"0","5","10","不限"}: pins
                    // 1 and 3 show 5 plus unit plus "以上" and store "5,-1"; pins 0 and 2 show 10
                    // plus unit plus "以下" and store "0,10"; pins 1 and 2 show "5-10" plus unit and
                    // store "5,10".
                    removeParam(Options.getInstance().cloneParams(), key);
                    String valueStr = "";
                    if (values[rightPinIndex].equals("不限") && leftPinIndex != 0) {
                        valueView.setText(values[leftPinIndex] + optionUnit
                                + "以上");
                        valueStr = values[leftPinIndex] + "," + "-1";
                    } else {
                        if (leftPinIndex == 0
                                && !values[rightPinIndex].equals("不限")) {

                            valueView.setText(values[rightPinIndex] + optionUnit
                                    + "以下");
                            valueStr = values[leftPinIndex] + ","
                                    + values[rightPinIndex];
                        } else {
                            valueView.setText(values[leftPinIndex] + "-"
                                    + values[rightPinIndex] + optionUnit);
                            valueStr = values[leftPinIndex] + ","
                                    + values[rightPinIndex];
                        }
                    }
                    valueView
                            .setTextColor(resources
                                    .getColor(R.color.color_22ac38));
                    // A new NValue with only value set is stored, so the entry carries no name.
                    NValue value = new NValue();
                    value.value = valueStr;
                    putParam(Options.getInstance().cloneParams(), key, value);
                }
            }
        });
        // The area gets a fixed 102dp height once the bar is inside it.
        optionLayout.addView(rangbar);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(102.0F));
        optionLayout.setLayoutParams(param);
    }

    /**
     * Reads the draft entry for key, expected as "left,right" labels with "-1" for an open top,
     * and moves the thumbs to match. Left is the first label equal to the first part, and right is
     * the last label equal to the second part. A part that matches nothing keeps its end of the
     * bar, and a value without a second part keeps the right thumb at the end.
     */
    private void restoreRangeSelection(final TextView valueView, final String[] values,
                                       final String key, RangeBar rangbar, String optionUnit) {
        NValue priceValue = null;
        if (Options.getInstance().cloneParams().containsKey(key)) {
            priceValue = Options.getInstance().cloneParams().get(key);
        }
        if (null != priceValue && !TextUtils.isEmpty(priceValue.value)) {// 有选择的内容
            String[] priceStrs = priceValue.value.split(",");
            int left = 0;
            int right = values.length - 1;
            for (int k = 0; k < values.length; k++) {
                if (priceStrs[0].equals(values[k])) {
                    left = k;
                    break;
                }
            }
            if (priceStrs.length > 1) {
                if ("-1".equals(priceStrs[1])) {
                    right = values.length - 1;
                } else {

                    for (int i = values.length - 1; i >= 0; i--) {
                        if (priceStrs[1].equals(values[i])) {
                            right = i;
                            break;
                        }
                    }
                }
            }

            rangbar.setThumbIndices(left, right);// 恢复滑块
            // A full-range result leaves the default label and the draft untouched. Otherwise the
            // text is rebuilt by the listener's rules and the entry is replaced: stored "5,-1"
            // over labels {"0","5","10","不限"} finds left 1 and right 3, shows 5 plus unit plus
            // "以上", and stores "5,-1" again.
            if (left == 0 && right == values.length - 1) {
            } else {
                NValue value = new NValue();
                if (values[right].equals("不限") && left != 0) {
                    valueView.setText(values[left] + optionUnit + "以上");
                    value.value = values[left] + "," + "-1";
                } else {
                    if (left == 0 && !values[right].equals("不限")) {

                        valueView.setText(values[right] + optionUnit + "以下");
                        value.value = values[left] + "," + values[right];
                    } else {
                        valueView.setText(values[left] + "-" + values[right]
                                + optionUnit);
                        value.value = values[left] + "," + values[right];
                    }
                }
                valueView.setTextColor(resources
                        .getColor(R.color.color_22ac38));
                Options.getInstance().cloneParams().put(key, value);
            }
        }
    }

    private void removeParam(HashMap<String, NValue> params, String key) {
        if (params.containsKey(key)) {
            params.remove(key);
        }
    }

    private void putParam(HashMap<String, NValue> params, String key, NValue value) {
        params.put(key, value);
    }

    /**
     * Only clicks from the view with id tv_subscribe act. A logged-in user is tracked and then
     * submitted. Otherwise the login screen is started for a result under request code 1030, and
     * nothing is submitted.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_subscribe:
                if (UserHelper.getInstance().isLoggedIn()) {
                    new ListPageOneKeySubTrack(activity).commit();
                    submitSubscribe();
                } else {
                    LoginActivity.startForResult(activity, 1030);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Static, so it works on the draft alone without a panel instance. An empty draft shows a
     * toast and sends nothing.
     */
    public static void submitSubscribe() {
        if (Options.getInstance().cloneParams().isEmpty()) {
            ToastUtil.showFailToast("请至少选择一个条件");
            return;
        }

        // Each entry becomes one JSON field. An exception on one entry is printed and that entry
        // is skipped, while the rest are still sent.
        Iterator<Map.Entry<String, NValue>> iterator = Options.getInstance().cloneParams()
                .entrySet().iterator();
        JSONObject params = new JSONObject();

        while (iterator.hasNext()) {
            Map.Entry<String, NValue> param = iterator.next();
            try {
                // A price entry is sent under priceRange. The price slider row already stores its
                // choice under priceRange, and that key goes through the default branch.
                if ("price".equals(param.getKey())) {
                    if (param.getValue() != null)
                        params.put("priceRange", param.getValue().value);
                } else if ("city_filter".equals(param.getKey())) {
                    // The city_filter entry's own value is ignored. The ids are rebuilt from the
                    // selected city, falling back to the default city when none is selected.
                    String city = CityInfoHelper.getInstance().getSelectedCityId();
                    String district = "";
                    if (TextUtils.isEmpty(city)) {
                        city = CityInfoHelper.getInstance().getDefaultCityId();
                    }
                    CityDistrictAndNearModel cityModel = CityInfoHelper.getInstance().getCityDistrictAndNear(
                            city);
                    // When nearby cities are known and the city also has districts, only the
                    // joined nearby ids are sent as city_filter. Without districts, the city id is
                    // added after the nearby ids, separated by a comma. Joined district ids go out
                    // separately as district_id, and only when non-empty.
                    if (cityModel != null && !Utils.isEmpty(cityModel.mNear)) {
                        if (!Utils.isEmpty(cityModel.mDistricts)) {
                            city = CityUtil.joinIds(cityModel
                                    .mNear);
                        } else {
                            city = CityUtil.joinIds(cityModel
                                    .mNear)
                                    + ","
                                    + city;
                        }
                    }
                    if (cityModel != null && !Utils.isEmpty(cityModel.mDistricts)) {
                        district = CityUtil.joinIds(cityModel.mDistricts);
                    }
                    params.put("city_filter", city);
                    if (!TextUtils.isEmpty(district)) {
                        params.put("district_id",
                                district);
                    }
                } else {
                    // Entries with a null value are left out of the JSON.
                    if (param.getValue() != null)
                        params.put(param.getKey(), param.getValue().value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The whole draft is sent as one JSON string. Success shows the server message and posts
        // AddSubscribeMsgEvent, then a SubscribeEvent; an API error shows its message. The draft
        // is not cleared here.
        LoginNecessaryRequest.Factory.getInstance().cancelAppointment(params.toString(), new ResponseCallback<BaseResult>() {
            @Override
            protected void onSuccess(BaseResult result) {
                ToastUtil.showSuccessToast(result.message);
                EventBusService.getInstance().post(new AddSubscribeMsgEvent(AddSubscribeMsgEvent.fromWhere.ADDSUBSCRIBACTIVITY));
                postSubscribeEvent();
            }

            @Override
            protected void onApiError(int errorCode, String message) {
                ToastUtil.showFailToast(message);
            }
        });
    }

    /**
     * Posts a SubscribeEvent marked as subscribed. It is public and static, so it can be called
     * without a panel instance.
     */
    public static void postSubscribeEvent() {
        SubscribeEvent event = new SubscribeEvent();
        event.setSubscribed(true);
        EventBusService.getInstance().post(event);
    }

    /**
     * Must be called before renderOptions, since the condition rows take the anchor when they are
     * built.
     */
    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * Must be set before renderOptions. Changing it afterwards does not affect sliders already
     * built, and the brand text only follows it on its next update.
     */
    public void setValueTextEnabled(boolean b) {
        this.valueTextEnabled = b;
    }

    /**
     * Called back by the color pop-up, so the color row is redrawn from the draft after a color
     * choice.
     */
    @Override
    public void onSubmit() {
        refreshColorText();
    }

    /**
     * Shows the first name of a comma-separated car_color name, with "等" added when there are
     * more; for example "A,B" shows "A等". It then stores the entry under car_color again. A
     * missing key or empty name shows "不限" in the neutral color. colorValueView is only assigned
     * when renderOptions built a color row.
     */
    private void refreshColorText() {
        if (Options.getInstance().cloneParams().containsKey("car_color")) {
            NValue value = Options.getInstance().cloneParams()
                    .get("car_color");
            if (value != null && !TextUtils.isEmpty(value.name)) {
                String[] strs = value.name.split(",");
                if (strs.length > 1) {
                    colorValueView.setText(strs[0] + "等");
                } else if (strs.length > 0) {
                    colorValueView.setText(strs[0]);
                }
                removeParam(Options.getInstance().cloneParams(), "car_color");
                putParam(Options.getInstance().cloneParams(), "car_color", value);
                colorValueView
                        .setTextColor(resources.getColor(R.color.color_22ac38));
            } else {
                colorValueView.setText("不限");
                colorValueView.setTextColor(resources
                        .getColor(R.color.textcolor_range_title));
            }
        } else {
            colorValueView.setText("不限");
            colorValueView.setTextColor(resources
                    .getColor(R.color.textcolor_range_title));
        }
    }

    /**
     * Only affects the next renderOptions call; rows already built stay in the old container.
     */
    public void setContainer(LinearLayout container) {
        this.container = container;
    }
}
