/*
 * Builds a one-key subscription panel of filter rows inside a supplied LinearLayout and submits
 * the chosen filters as a subscription request. bindOptions rebuilds the panel in a fixed order: a
 * spacer, a brand row, an optional colour row, a price range row, rows from the model's "more"
 * list, and a subscribe button. Every row reads and writes its selection through
 * Options.getInstance().cloneParams(), keyed by field name with NValue values. submitSubscribe
 * later turns that map into JSON. setEnabled must be called before bindOptions for range bars to
 * be built, and setAnchorView before it for grid rows to receive the anchor.
 */
package com.cylavik.buy.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.data.event.user.SubscribeEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.AdvanceFilterCallbacks;
import com.oblalor.android.haoche_c.ui.ConditionManager;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.haoche_c.ui.popupwindow.ColorPop;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.haoche_c.ui.popupwindow.PopupWindowManager;
import com.oblalor.android.haoche_c.ui.popupwindow.listenner.OptionsSubmitListener;
import com.oblalor.android.haoche_c.ui.subscribe.event.AddSubscribeMsgEvent;
import com.oblalor.android.haoche_c.ui.subscribe.viewmodel.AddSubscribViewModel;
import com.oblalor.android.network.model.options.ListSelectOptionsModel;
import com.oblalor.android.network.model.options.More;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.network.model.options.PriceOptionModel;
import com.oblalor.android.network.model.options.Tag;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.list_page.ListPageOneKeySubTrack;
import com.oblalor.android.utils.CityUtil;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.FilterUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.view.rangebar.RangeBar;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.utils.Utils;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Listens for clicks on the subscribe button, and as OptionsSubmitListener is told by ColorPop
 * when a colour choice is confirmed.
 */
public class OneKeySubscribe implements View.OnClickListener, OptionsSubmitListener {

    /**
     * Created on the first tap of the colour row and reused afterwards, with its params refreshed
     * from cloneParams() before each show.
     */
    private ColorPop colorPop;
    /**
     * Handed to ConditionManager when addMoreOptions builds grid rows, so a value set after
     * bindOptions does not reach rows already built.
     */
    private View anchorView;

    /**
     * Tick labels for each range bar; each bar's pin indices index straight into its array.
     */
    private String[] priceOptions;
    private String[] airDisplacementOptions;
    private String[] licenseDateOptions;
    private String[] roadHaulOptions;

    /**
     * Assigned only when the colour row is built; updateColorText dereferences it, so it must not
     * run before that row exists.
     */
    private TextView colorValueView;
    private Activity activity;
    private final LayoutInflater layoutInflater;
    private LinearLayout container;
    private View parentView;
    private final Resources resources;
    /**
     * Defaults to false; while false addRangeBar adds no bar and updateBrandText leaves the brand
     * text unchanged.
     */
    private boolean enabled;
    private TextView brandValueView;

    /**
     * Nothing is inflated here; the panel only appears after bindOptions.
     */
    public OneKeySubscribe(Activity activity, Resources resources, LinearLayout container, View parentView) {
        this.activity = activity;
        // The inflater comes from Common's context rather than from the activity passed in.
        layoutInflater = (LayoutInflater) Common.getInstance().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.container = container;
        this.parentView = parentView;
        this.resources = resources;
    }


    /**
     * Adds the price range row only when a price model exists with a positive step no larger than
     * the maximum; the positive check also keeps the division below from dividing by zero.
     */
    private void initPriceOptions(ListSelectOptionsModel model) {
        PriceOptionModel priceModel = model.getPriceModel();
        if (priceModel != null && priceModel.mMinRatio > 0 && priceModel.mMinRatio <= priceModel.mMaxPrice) {
            // One label per step plus two extra slots, e.g. max 50 and step 5 give 50 / 5 + 2 = 12
            // labels; integer division drops any remainder, so max 52 also gives 12.
            priceOptions = new String[priceModel.mMaxPrice / priceModel.mMinRatio + 2];
            FilterUtil.fillPriceConditions(priceModel, priceOptions);
            // Without a filter value the labels are filled but no row is added; the selection is
            // stored under "priceRange", not "price".
            if (priceModel.mFilterValue != null)
                addRangeOption(priceOptions, priceModel.mFilterValue.mPriceRangeList, "priceRange", priceModel.mDisplayName, priceModel.mUnit, true);
        }
    }

    /**
     * Adds the colour row only when cloneParams() already contains a "car_color" key; otherwise
     * colorValueView stays unassigned.
     */
    private void addColorOption(ListSelectOptionsModel model) {
        if (Options.getInstance().cloneParams().containsKey("car_color")) {
            LinearLayout colorLayout = (LinearLayout) layoutInflater.inflate(R.layout.item_subscribe_options, null);
            RelativeLayout mRelativeLayout = colorLayout.findViewById(R.id.rl_title);
            TextView mTextView = colorLayout.findViewById(R.id.tv_filter_name);
            colorValueView = colorLayout.findViewById(R.id.tv_option_value);
            TextView mTextViewUnit = colorLayout.findViewById(R.id.tv_unit);
            setArrowIcon(colorValueView, R.drawable.arrow_subscribe_expansion);
            mTextViewUnit.setVisibility(View.GONE);
            // The title is "colour"; the unit label is hidden above because colours carry no unit.
            mTextView.setText("颜色");
            updateColorText();
            container.addView(colorLayout);
            // The popup is built once with the model and this class as submit listener; later taps
            // hand it a fresh cloneParams() so it opens on the current selection. Confirmation
            // comes back through onSubmit.
            mRelativeLayout.setOnClickListener(v -> {
                if (colorPop == null) {
                    colorPop = new ColorPop(layoutInflater, model);
                    colorPop.setSubmitListener(this);
                } else {
                    colorPop.updateParams(Options.getInstance().cloneParams());
                }
                colorPop.show(parentView);
            });
        }
    }

    /**
     * Static, so it works without an instance. With an empty selection it shows a "select at least
     * one condition" toast and sends nothing.
     */
    public static void submitSubscribe() {

        if (Options.getInstance().cloneParams().isEmpty()) {
            ToastUtil.showActionToast("请至少选择一个条件");
            return;
        }

        // Each entry becomes one JSON key. Entries whose NValue is null are skipped, except
        // city_filter, which ignores its value. An exception on one entry is printed and the loop
        // carries on with the rest.
        Set<Map.Entry<String, NValue>> options = Options.getInstance().cloneParams().entrySet();
        Iterator<Map.Entry<String, NValue>> iterator = options.iterator();
        JSONObject subscribeOptions = new JSONObject();
        while (iterator.hasNext()) {
            Map.Entry<String, NValue> entry = iterator.next();
            try {
                // The "price" key is renamed to "priceRange" in the request.
                if ("price".equals(entry.getKey())) {
                    if (entry.getValue() != null) {
                        subscribeOptions.put("priceRange", entry.getValue().value);
                    }
                } else if ("city_filter".equals(entry.getKey())) {
                    String cityFilter = CityInfoHelper.getInstance().getFilterCityId();
                    String districtFilter = "";
                    if (TextUtils.isEmpty(cityFilter)) {
                        cityFilter = CityInfoHelper.getInstance().getCityId();
                    }
                    LocationBasedService.CityDistrictAndNearModel locationInfo = CityInfoHelper.getInstance().getDistrictAndNearModel(cityFilter);
                    // When nearby cities exist, the filter is the joined near ids alone if
                    // districts also exist. Otherwise it is the joined near ids followed by ","
                    // and the city id, e.g. near ids joined as "2,3" with city "1" give "2,3,1".
                    if (locationInfo != null && !Utils.isListEmpty(locationInfo.mNear)) {
                        if (!Utils.isListEmpty(locationInfo.mDistricts)) {
                            cityFilter = CityUtil.joinIds(locationInfo.mNear);
                        } else {
                            cityFilter = CityUtil.joinIds(locationInfo.mNear) + "," + cityFilter;
                        }
                    }
                    // district_id is sent only when districts exist and their joined ids are
                    // non-empty.
                    if (locationInfo != null && !Utils.isListEmpty(locationInfo.mDistricts)) {
                        districtFilter = CityUtil.joinIds(locationInfo.mDistricts);
                    }
                    subscribeOptions.put("city_filter", cityFilter);
                    if (!TextUtils.isEmpty(districtFilter)) {
                        subscribeOptions.put("district_id", districtFilter);
                    }
                } else {
                    if (entry.getValue() != null) {
                        subscribeOptions.put(entry.getKey(), entry.getValue().value);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A new view model is created for each submission, and its observer is attached before the
        // submit call is made.
        AddSubscribViewModel addSubscribViewModel = new AddSubscribViewModel(Common.getInstance().getApplication());
        addSubscribViewModel.observeSubmitResult(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull final Resource<ModelNoData> modelNoData) {
                // Status 2 shows the returned message and posts both an AddSubscribeMsgEvent and a
                // SubscribeEvent; -1 shows the failure message; any other status is ignored.
                switch (modelNoData.status) {
                    case 2:
                        ToastUtil.showSuccessToast(modelNoData.data.message);
                        EventBusService.getInstance().post(new AddSubscribeMsgEvent(AddSubscribeMsgEvent.fromWhere.ADDSUBSCRIBACTIVITY));
                        postSubscribeEvent();
                        break;
                    case -1:
                        ToastUtil.showFailToast(modelNoData.message);
                        break;
                }
            }
        });

        // The request body is the JSON text built above.
        addSubscribViewModel.submitSubscribe(subscribeOptions.toString());
    }

    @Override
    public void onClick(View v) {
        // Reacts only to the tv_subscribe id. A logged-out user is sent to login tagged
        // ONE_KEY_SUBSCRIBE and nothing is submitted. A logged-in tap is tracked first, then
        // submitted.
        if (v.getId() == R.id.tv_subscribe) {
            if (UserHelper.getInstance().isLoggedIn()) {
                new ListPageOneKeySubTrack(activity).asyncCommit();
                submitSubscribe();
            } else {
                Common.getInstance().getService(LoginService.class).loginWithSource(activity, LoginSourceConfig.ONE_KEY_SUBSCRIBE);
            }
        }
    }

    @Override
    public void onSubmit() {
        updateColorText();
    }


    /**
     * Does nothing without a container. Because it calls clearCloneParams() and removes all views
     * first, calling it again rebuilds the panel instead of stacking rows.
     */
    public void bindOptions(final ListSelectOptionsModel model) {
        if (container == null) {
            return;
        }
        Options.getInstance().clearCloneParams();
        Options.getInstance().cloneParams();
        container.removeAllViews();

        // Spacer 6dp tall with a 7dp top margin, painted with the main background colour.
        TextView textView = new TextView(activity);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(6.f));
        params2.setMargins(0, DisplayUtil.dip2px(7.f), 0, 0);
        textView.setLayoutParams(params2);
        textView.setBackgroundColor(activity.getResources().getColor(R.color.main_background));
        container.addView(textView);

        addBrandOption();
        addColorOption(model);

        // The price row and the "more" rows are both built only when the more list is non-empty,
        // and the price row always sits above them.
        ArrayList<More> moreModelList = model.getMoreModel().getMoreWithoutTitleList();
        if (moreModelList != null && moreModelList.size() > 0) {
            initPriceOptions(model);
            addMoreOptions(moreModelList);
        }

        // The subscribe button is added last: 50dp tall, 17dp side and top margins, 16dp bottom
        // margin, with this class handling its clicks.
        TextView subscribeView = (TextView) layoutInflater.inflate(R.layout.subscribe_view, null);
        subscribeView.setOnClickListener(this);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(50.f));
        params1.setMargins(DisplayUtil.dip2px(17.f), DisplayUtil.dip2px(17.f), DisplayUtil.dip2px(17.f), DisplayUtil.dip2px(16.f));
        subscribeView.setLayoutParams(params1);
        container.addView(subscribeView);

        container.setVisibility(View.VISIBLE);
    }


    /**
     * Posted after a successful submission to announce that a subscription now exists.
     */
    public static void postSubscribeEvent() {
        SubscribeEvent subscribeEvent = new SubscribeEvent();
        subscribeEvent.setSubscribed(true);
        EventBusService.getInstance().post(subscribeEvent);
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * Shows the first selected colour and appends "等" ("etc.") when the name holds several
     * comma-separated colours, e.g. "A,B" shows "A等". With no key or an empty name it shows "不限"
     * (any) in the title colour.
     */
    private void updateColorText() {
        if (Options.getInstance().cloneParams().containsKey("car_color")) {
            NValue nValue = Options.getInstance().cloneParams().get("car_color");
            if (nValue != null && !TextUtils.isEmpty(nValue.name)) {
                String[] colors = nValue.name.split(",");
                if (colors.length > 1) {
                    colorValueView.setText(colors[0] + "等");
                } else {
                    if (colors.length > 0) {
                        colorValueView.setText(colors[0]);
                    }
                }
                // Removing and re-putting the key on the LinkedHashMap from cloneParams() moves
                // "car_color" to the end of its iteration order.
                removeParam(Options.getInstance().cloneParams(), "car_color");
                putParam(Options.getInstance().cloneParams(), "car_color", nValue);
                colorValueView.setTextColor(resources.getColor(R.color.color_22ac38));
            } else {
                colorValueView.setText("不限");
                colorValueView.setTextColor(resources.getColor(R.color.textcolor_range_title));
            }
        } else {
            colorValueView.setText("不限");
            colorValueView.setTextColor(resources.getColor(R.color.textcolor_range_title));
        }
    }

    /**
     * The brand row is always built, and its initial text comes from the current cloneParams().
     */
    private void addBrandOption() {
        LinearLayout brandLayout = (LinearLayout) layoutInflater.inflate(R.layout.item_subscribe_options, null);
        RelativeLayout mRelativeLayout = brandLayout.findViewById(R.id.rl_title);
        TextView mTextView = brandLayout.findViewById(R.id.tv_filter_name);
        brandValueView = brandLayout.findViewById(R.id.tv_option_value);
        TextView mTextViewUnit = brandLayout.findViewById(R.id.tv_unit);
        setArrowIcon(brandValueView, R.drawable.arrow_subscribe_expansion);
        mTextViewUnit.setVisibility(View.GONE);
        mTextView.setText("品牌车系");
        updateBrandText(Options.getInstance().cloneParams());
        container.addView(brandLayout);
        // Each tap creates a new PopupWindowManager showing the BRAND pop. A tab click dismisses
        // it and re-reads the brand text from cloneParams().
        mRelativeLayout.setOnClickListener(v -> {
            PopupWindowManager manager = new PopupWindowManager(layoutInflater, PopupWindowManager.PopSourceType.SUBSCRIBE);
            manager.setOnTabClickedListener(new Pop.onTabClickedListener() {
                @Override
                public void onUpdateTabState(String tab) {

                }

                @Override
                public void onTabClicked(Map<String, NValue> data, boolean selected) {
                    if (manager != null) {
                        manager.dismiss();
                    }
                    updateBrandText(Options.getInstance().cloneParams());
                }
            });
            manager.showPop(PopupWindowManager.PopType.BRAND, parentView, true);
        });
    }

    /**
     * Entries are removed from the list passed in, not from a copy. Because the loop runs from the
     * end, rows are appended in reverse list order.
     */
    private void addMoreOptions(List<More> moreModels) {
        // 此处必须倒序遍历，否则动态删除list中的数据会出现上下标越界的问题
        for (int i = moreModels.size() - 1; i >= 0; i--) {
            More more = moreModels.get(i);
            if (more == null) {
                moreModels.remove(more);
                continue;
            }
            switch (more.mFieldName) {
                case "air_displacement":
                case "road_haul":
                case "license_date":
                    // A range field with a non-positive step, or a step above its maximum, is
                    // dropped here before the divisions below can use it.
                    if (more.mMinRatio <= 0 || more.mMinRatio > more.mMaxNum) {
                        moreModels.remove(more);
                        continue;
                    }
                    break;
                default:
                    break;
            }
            // Since && binds tighter than ||, auto_type always gets a grid row, while emission,
            // gearbox and guobie get one only when their key is already in cloneParams().
            if ("auto_type".equals(more.mFieldName)
                    || "emission".equals(more.mFieldName) && Options.getInstance().cloneParams().containsKey("emission")
                    || "gearbox".equals(more.mFieldName) && Options.getInstance().cloneParams().containsKey("gearbox")
                    || "guobie".equals(more.mFieldName) && Options.getInstance().cloneParams().containsKey("guobie")) {
                LinearLayout moreLayout = (LinearLayout) layoutInflater.inflate(R.layout.item_subscribe_options, null);
                RelativeLayout mRelativeLayout = moreLayout.findViewById(R.id.rl_title);
                TextView mTVFilterName = moreLayout.findViewById(R.id.tv_filter_name);
                TextView mTVUnit = moreLayout.findViewById(R.id.tv_unit);
                TextView mTVOptionValue = moreLayout.findViewById(R.id.tv_option_value);
                LinearLayout mLinearOption = moreLayout.findViewById(R.id.ll_option);
                mTVUnit.setVisibility(View.GONE);
                mLinearOption.setVisibility(View.GONE);
                mTVFilterName.setText(more.mDisplayName);
                // The unit text is set even though the unit label was hidden above.
                mTVUnit.setText("(单位：" + more.mUnit + ")");

                Context context = activity != null ? activity : Common.getInstance().getContext();
                LinkedHashMap<String, NValue> params = Options.getInstance().cloneParams();
                View anchorViewTmp = anchorView;
                int popWidth = DisplayUtil.getScreenWidth();
                // ConditionManager fills the collapsed area with a grid of choices tied to params
                // and mTVOptionValue. Results are forwarded to AdvanceFilterCallbacks.onResult,
                // and onChanged does nothing.
                ConditionManager.buildGridOptionsWithTitle(context, mLinearOption, more, params, anchorViewTmp, mTVOptionValue, popWidth, new ConditionManager.ConditonCallback() {
                    @Override
                    public void onResult(boolean isLongPress) {
                        AdvanceFilterCallbacks.onResult(this, isLongPress);
                    }

                    @Override
                    public void onChanged() {

                    }
                });
                // Tapping the title toggles between expanded (collapse arrow) and collapsed (down
                // arrow); an INVISIBLE area matches neither branch and stays as is.
                mRelativeLayout.setOnClickListener(v -> {
                    if (mLinearOption.getVisibility() == View.VISIBLE) {
                        mLinearOption.setVisibility(View.GONE);
                        setArrowIcon(mTVOptionValue, R.drawable.arrow_subscribe_down);
                    } else if (mLinearOption.getVisibility() == View.GONE) {
                        mLinearOption.setVisibility(View.VISIBLE);
                        setArrowIcon(mTVOptionValue, R.drawable.arrow_subscribe_collapse);
                    }
                });
                container.addView(moreLayout);
            }
            if ("license_date".equals(more.mFieldName)) {
                // Label count is the quotient from FilterUtil.divide, truncated by the int cast,
                // plus two, e.g. max 10 and step 1 give 12 labels.
                licenseDateOptions = new String[(int) FilterUtil.divide(more.mMaxNum, more.mMinRatio, 0) + 2];
                FilterUtil.fillConditions(more, licenseDateOptions);
                addRangeOption(licenseDateOptions, more.mValueList, more.mFieldName, more.mDisplayName, more.mUnit, false);
            }
            if ("road_haul".equals(more.mFieldName)) {
                roadHaulOptions = new String[(int) FilterUtil.divide(more.mMaxNum, more.mMinRatio, 0) + 2];
                FilterUtil.fillConditions(more, roadHaulOptions);
                addRangeOption(roadHaulOptions, more.mValueList, more.mFieldName, more.mDisplayName, more.mUnit, false);
            }
            // The displacement range row is built only when "air_displacement" is already
            // selected, and it is filled with the displacement-specific labels.
            if (Options.getInstance().cloneParams().containsKey("air_displacement")) {
                if ("air_displacement".equals(more.mFieldName)) {
                    airDisplacementOptions = new String[(int) FilterUtil.divide(more.mMaxNum, more.mMinRatio, 0) + 2];
                    FilterUtil.fillDisplacementConditions(more, airDisplacementOptions);
                    addRangeOption(airDisplacementOptions, more.mValueList, more.mFieldName, more.mDisplayName, more.mUnit, false);
                }
            }
        }

    }

    /**
     * Copies "minor" and "tag" from params into cloneParams() when present; the text is updated
     * only while enabled.
     */
    private void updateBrandText(HashMap<String, NValue> params) {
        NValue brandNValue = null;
        if (params.containsKey("minor")) {
            brandNValue = params.get("minor");
            Options.getInstance().cloneParams().put("minor", brandNValue);
        }
        NValue soriesNValue = null;
        if (params.containsKey("tag")) {
            soriesNValue = params.get("tag");
            Options.getInstance().cloneParams().put("tag", soriesNValue);
        }
        if (enabled) {
            // With neither value the text is "不限" (any) in the title colour. With both it shows
            // "brand  series". With only minor it shows "brand  不限车系" (any series) in the selected
            // colour.
            if (brandNValue == null && soriesNValue == null) {
                brandValueView.setText("不限");
                brandValueView.setTextColor(resources.getColor(R.color.textcolor_range_title));
            } else if (brandNValue != null && soriesNValue != null) {
                brandValueView.setText(brandNValue.name + "  " + soriesNValue.name);
                brandValueView.setTextColor(resources.getColor(R.color.color_22ac38));
            } else if (brandNValue != null && soriesNValue == null) {
                brandValueView.setText(brandNValue.name + "  " + "不限车系");
                brandValueView.setTextColor(resources.getColor(R.color.color_22ac38));
            }
        }

    }

    /**
     * The name must be non-null because of the equals call. The default text is "不限里程" for the
     * "行驶里程" (mileage) title, otherwise "不限" plus the title.
     */
    private void addRangeOption(final String[] conditions, final List<Tag> displayConditions, final String filterName, final String name, final String unit, boolean isPriceRane) {
        LinearLayout priceLayout = (LinearLayout) layoutInflater.inflate(R.layout.item_subscribe_options, null);
        RelativeLayout mRelativeLayout = priceLayout.findViewById(R.id.rl_title);
        TextView mTVFilterName = priceLayout.findViewById(R.id.tv_filter_name);
        TextView mTVUnit = priceLayout.findViewById(R.id.tv_unit);
        TextView mTVOptionValue = priceLayout.findViewById(R.id.tv_option_value);
        LinearLayout mLinearOption = priceLayout.findViewById(R.id.ll_option);
        mLinearOption.setVisibility(View.GONE);
        mTVUnit.setText("(单位：" + unit + ")");
        if (name.equals("行驶里程")) {
            mTVOptionValue.setText("不限里程");
        } else {
            mTVOptionValue.setText("不限" + name);
        }
        mTVFilterName.setText(name);
        // The bar goes into this row's own collapsible area, not the panel container.
        addRangeBar(mLinearOption, conditions, displayConditions, mTVOptionValue, filterName, name, unit, isPriceRane);
        mRelativeLayout.setOnClickListener(v -> {
            if (mLinearOption.getVisibility() == View.VISIBLE) {
                mLinearOption.setVisibility(View.GONE);
                setArrowIcon(mTVOptionValue, R.drawable.arrow_subscribe_down);
            } else if (mLinearOption.getVisibility() == View.GONE) {
                mLinearOption.setVisibility(View.VISIBLE);
                setArrowIcon(mTVOptionValue, R.drawable.arrow_subscribe_collapse);
            }
        });
        container.addView(priceLayout);
    }

    /**
     * setCompoundDrawables draws with the drawable's current bounds, so they are set to its
     * minimum size first; without this the icon would have zero size. Only the right-hand drawable
     * is kept.
     */
    private void setArrowIcon(TextView optionValue, int subscribe_expansion) {
        Drawable drawable = resources.getDrawable(subscribe_expansion);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        optionValue.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * The container parameter shadows the field and is the row's option area. When disabled the
     * method returns early, so the row exists but expands to nothing.
     */
    private void addRangeBar(LinearLayout container, final String[] options, final List<Tag> displayOptions, final TextView optionValue, final String filterName, final String displayName, final String unit, boolean isPrice) {
        if (!enabled) {
            return;
        }
        RangeBar rangeBar = new RangeBar(activity != null ? activity : Common.getInstance().getContext(), false);
        rangeBar.setCondition(options);
        // displayOptions must be non-null, since it is iterated to build the copy.
        ArrayList<Tag> list = new ArrayList<>();
        for (Tag item : displayOptions
                ) {
            list.add(item);
        }
        rangeBar.setDisplyList(list);
        // One tick per label, so pin indices map directly onto options.
        rangeBar.setTickCount(options.length);
        rangeBar.setBarColor(resources.getColor(R.color.color_e6e6e6));
        rangeBar.setConnectingLineColor(resources.getColor(R.color.color_22ac38));
        rangeBar.setConnectingLineWeight(DisplayUtil.dip2px(2));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtil.dip2px(12), 0, DisplayUtil.dip2px(12), 0);
        rangeBar.setLayoutParams(params);
        // Restoring runs before the change listener is attached, so restoreRangeBar writes the
        // text and param itself.
        restoreRangeBar(optionValue, options, filterName, rangeBar, unit);

        rangeBar.setOnRangeBarChangeListener((rangeBar12, leftPinIndex, rightPinIndex) -> {
            String value;
            // Full span means no restriction and the key is removed. The text is "不限" plus the
            // name when the last label is "不限", otherwise the last label, the unit and "以下" (or
            // below).
            if (leftPinIndex == 0 && rightPinIndex == options.length - 1) {
                if ("不限".equals(options[rightPinIndex])) {
                    optionValue.setText("不限" + displayName);
                } else {
                    optionValue.setText(options[options.length - 1] + unit + "以下");
                }
                optionValue.setTextColor(resources.getColor(R.color.textcolor_range_title));
                removeParam(Options.getInstance().cloneParams(), filterName);
            } else {
                // Worked example, labels {"0","5","10","不限"} and unit "万". Pins 1..3 give "5万以上"
                // and value "5,-1". Pins 0..2 give "10万以下" and value "0,10". Pins 1..2 give
                // "5-10万" and value "5,10".
                removeParam(Options.getInstance().cloneParams(), filterName);
                if (options[rightPinIndex].equals("不限") && leftPinIndex != 0) {
                    optionValue.setText(options[leftPinIndex] + unit + "以上");
                    value = options[leftPinIndex] + ",-1";
                } else if (leftPinIndex == 0 && (!options[rightPinIndex].equals("不限"))) {
                    optionValue.setText(options[rightPinIndex] + unit + "以下");
                    value = options[leftPinIndex] + "," + options[rightPinIndex];
                } else {
                    optionValue.setText(options[leftPinIndex] + "-" + options[rightPinIndex] + unit);
                    value = options[leftPinIndex] + "," + options[rightPinIndex];
                }
                optionValue.setTextColor(resources.getColor(R.color.color_22ac38));
                // The stored NValue carries only value, with no name.
                NValue nValue = new NValue();
                nValue.value = value;
                putParam(Options.getInstance().cloneParams(), filterName, nValue);
            }
        });
        container.addView(rangeBar);
        // The option area is fixed at 102dp tall once the bar is added.
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(102)));
    }

    /**
     * Reverses the listener: parses a stored "left,right" value back into pin indices. A left
     * label that matches nothing leaves the pin at 0. A missing second part or "-1" keeps the
     * right pin on the last tick, and the right label is matched searching from the end.
     */
    private void restoreRangeBar(TextView optionValue, final String[] options, final String filterName, RangeBar rangeBar, String unit) {
        NValue nValue = null;
        if (Options.getInstance().cloneParams().containsKey(filterName)) {
            nValue = Options.getInstance().cloneParams().get(filterName);
        }
        if (nValue == null || TextUtils.isEmpty(nValue.value)) {
            return;
        }
        String[] values = nValue.value.split(",");
        int leftPinIndex = 0;
        int rightPinIndex = options.length - 1;
        for (int i = 0; i < options.length; i++) {
            if (values[0].equals(options[i])) {
                leftPinIndex = i;
                break;
            }
        }
        if (values.length > 1) {
            if (!"-1".equals(values[1])) {
                for (int i = options.length - 1; i >= 0; i--) {
                    if (values[1].equals(options[i])) {
                        rightPinIndex = i;
                        break;
                    }
                }
            } else {
                rightPinIndex = options.length - 1;
            }
        }
        // With the labels above, "5,-1" gives pins 1 and 3 and the text "5万以上". A full span
        // returns here, leaving the default text and the stored value untouched.
        rangeBar.setPinIndices(leftPinIndex, rightPinIndex);
        if (leftPinIndex == 0 && rightPinIndex == options.length - 1) {
            return;
        }
        nValue = new NValue();
        if (options[rightPinIndex].equals("不限") && leftPinIndex != 0) {
            optionValue.setText(options[leftPinIndex] + unit + "以上");
            nValue.value = options[leftPinIndex] + "," + "-1";
        } else if (leftPinIndex == 0 && (!options[rightPinIndex].equals("不限"))) {
            optionValue.setText(options[rightPinIndex] + unit + "以下");
            nValue.value = options[leftPinIndex] + "," + options[rightPinIndex];
        } else {
            optionValue.setText(options[leftPinIndex] + "-" + options[rightPinIndex] + unit);
            nValue.value = options[leftPinIndex] + "," + options[rightPinIndex];
        }
        optionValue.setTextColor(resources.getColor(R.color.color_22ac38));
        // The value is rebuilt from the matched labels, so a stored label that matched nothing is
        // replaced by the index-0 or last label.
        Options.getInstance().cloneParams().put(filterName, nValue);

    }

    /**
     * Removes the key only if present.
     */
    private void removeParam(HashMap<String, NValue> params, String filterName) {
        if (params.containsKey(filterName)) {
            params.remove(filterName);
        }
    }

    /**
     * put overwrites any existing value for the key.
     */
    private void putParam(HashMap<String, NValue> params, String filterName, NValue nValue) {
        params.put(filterName, nValue);
    }

    public void setListView(ListView listView) {

    }

    /**
     * Read once per bar by addRangeBar while rows are built, and again on every updateBrandText
     * call.
     */
    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    /**
     * Only rows built after this call go into the new container; views already added stay where
     * they are.
     */
    public void setContainer(LinearLayout container) {
        this.container = container;
    }
}
