/*
 * Lets the user build a car-listing subscription from filter conditions and save it as a new or an
 * updated subscription. The filters are city, brand, car tag and color in a header, plus price and
 * more options from an adapter list. The selection is read and written through
 * Options.getInstance().cloneParams(). setHistoryDate seeds it from an intent "map" extra, then
 * popups and the city page edit it, and the header labels are refreshed from it. On submit,
 * commitSubscribe checks login, turns the selection into JSON and calls the view model's submit or
 * update; the observers set in bindData show a toast, post events and finish. EventBus brings
 * city, login and option-load results, and the registration made in initViews is undone in
 * onDestroy.
 */
package com.oblalor.android.haoche_c.ui.subscribe;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.data.event.CityListEvent;
import com.oblalor.android.data.event.OptionResultEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.event.user.SubscribeEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ActivityAddSubscribeLayoutBinding;
import com.oblalor.android.haoche_c.databinding.LayoutSubHeaderBinding;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.haoche_c.ui.popupwindow.ColorPop;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.haoche_c.ui.popupwindow.PopupWindowManager;
import com.oblalor.android.haoche_c.ui.popupwindow.listenner.OptionsSubmitListener;
import com.oblalor.android.haoche_c.ui.subscribe.adapter.SubItemAdapter;
import com.oblalor.android.haoche_c.ui.subscribe.event.AddSubscribeMsgEvent;
import com.oblalor.android.haoche_c.ui.subscribe.viewmodel.AddSubscribViewModel;
import com.oblalor.android.network.model.options.ListSelectOptionsModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.service.LoginService;
import com.oblalor.android.service.OptionService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.list_page.ListSubResultClickTrack;
import com.oblalor.android.utils.ScreenListenerUtil;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.utils.Utils;

import common.base.Common;
import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;
import common.utils.SystemBarUtils;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the tab-click listener for the brand popup manager, the click listener for the title
 * bar and header rows, and the submit listener for the color popup.
 */
public class AddSubscribeActivity extends GZBaseActivity implements Pop.onTabClickedListener, View.OnClickListener, OptionsSubmitListener {

    private ActivityAddSubscribeLayoutBinding mDatabinding;
    private LayoutSubHeaderBinding mSubHeaderBinding;
    private AddSubscribViewModel mViewModel;
    /**
     * Null until options are ready; updateUI dereferences it, and showColorPop hands it to a new
     * ColorPop.
     */
    private ListSelectOptionsModel modelData;
    private LayoutLoadingHelper layoutLoadingHelper;
    private ScreenListenerUtil screenListenerUtil;
    private ColorPop colorPop;
    private PopupWindowManager manager;
    /**
     * Stays null until updateUI runs, which is why resetView checks it before notifying.
     */
    private SubItemAdapter advancedAadpter;
    /**
     * Header labels taken from the inflated header binding; their parent LinearLayouts receive the
     * clicks.
     */
    private TextView cityItem, brandItem, carItem, colorItem;
    private View carItemView;
    /**
     * Holds the filter map from the intent extra; setHistoryDate later points it at the selection,
     * and gotoCity reads its city entry.
     */
    private Map<String, NValue> map;
    /**
     * Read in initViews after setHistoryDate and used only to load options for that city.
     */
    private String cityId;
    /**
     * Keys into the selection map; createParams also uses them unchanged as JSON keys.
     */
    public static final String CITY_FILTER = "city_filter";
    public static final String MINOR = "minor";
    public static final String CAR_TAGS = "tag";
    public static final String PRICE = "priceRange";

    /**
     * Both observers react the same way; the update observer is given this activity as owner,
     * while the submit observer is registered without one.
     */
    private void bindData() {
        mViewModel.observeUpdateResult(this, new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> value) {
                // Status 2 shows data.message, posts AddSubscribeMsgEvent tagged with this
                // activity, posts a SubscribeEvent and finishes; status -1 shows value.message;
                // any other status is ignored.
                switch (value.status) {
                    case 2:
                        ToastUtil.showSuccessToast(value.data.message);
                        EventBusService.getInstance().post(
                                new AddSubscribeMsgEvent(AddSubscribeMsgEvent.fromWhere.ADDSUBSCRIBACTIVITY));
                        sendSubscribeEvent();
                        finish();
                        break;
                    case -1:
                        ToastUtil.showFailToast(value.message);
                        break;
                }
            }
        });
        mViewModel.observeSubmitResult(new BaseObserver<Resource<ModelNoData>>() {
            @Override
            protected void onValue(@NonNull Resource<ModelNoData> value) {
                switch (value.status) {
                    case 2:
                        ToastUtil.showSuccessToast(value.data.message);
                        EventBusService.getInstance().post(
                                new AddSubscribeMsgEvent(AddSubscribeMsgEvent.fromWhere.ADDSUBSCRIBACTIVITY));
                        sendSubscribeEvent();
                        finish();
                        break;
                    case -1:
                        ToastUtil.showFailToast(value.message);
                        break;
                }
            }
        });
    }

    /**
     * When the user is not logged in, login starts with SUBSCRIBE_LOGIN_SOURCE, and the LoginEvent
     * handler calls this method again for that source, so submission resumes after login.
     */
    private void commitSubscribe() {
        if (UserHelper.getInstance().isLoggedIn()) {
            LinkedHashMap<String, NValue> params = Options.getInstance().cloneParams();
            // An empty selection blocks the request with a toast asking for at least one
            // condition.
            if (params.isEmpty()) {
                ToastUtil.showActionToast("请至少选择一个条件");
                return;
            }
            // The click is tracked before the request, whatever its outcome.
            ListSubResultClickTrack trace = new ListSubResultClickTrack(this, params);
            trace.asyncCommit();
            // An "id" extra means an existing subscription is updated; a missing or empty id
            // creates a new one.
            if (TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                submitSubscribe(createParams(params));
            } else {
                updateSubscribe(createParams(params));
            }
        } else {
            Common.getInstance().getService(LoginService.class).loginForResultWithCode(AddSubscribeActivity.this,
                    LoginSourceConfig.SUBSCRIBE_LOGIN_SOURCE);
        }
    }

    /**
     * Produces a flat JSON object of key to NValue.value, dropping the names and skipping null
     * values; e.g. priceRange→NValue(value "10-20") and minor→NValue(value "7") give
     * {"priceRange":"10-20","minor":"7"}.
     */
    private String createParams(LinkedHashMap<String, NValue> params) {
        Iterator<Map.Entry<String, NValue>> iterator = params.entrySet().iterator();
        JSONObject jsonObject = new JSONObject();
        while (iterator.hasNext()) {
            Map.Entry<String, NValue> next = iterator.next();
            try {
                if (next.getValue() == null) {
                    continue;
                }
                // Every branch writes the entry's own key mapped to value.value; a JSONException
                // on one entry is printed and the loop goes on with the rest.
                if (PRICE.equals(next.getKey())) {
                    jsonObject.put(PRICE, next.getValue().value);
                } else if (CITY_FILTER.equals(next.getKey())) {
                    jsonObject.put(CITY_FILTER, next.getValue().value);
                } else if ("district_id".equals(next.getKey())) {
                    jsonObject.put("district_id", next.getValue().value);
                } else {
                    jsonObject.put(next.getKey(), next.getValue().value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }

    /**
     * The title bar routes back and the reset action to onClick. The header is inflated separately
     * and added as a list header so it scrolls with the adapter rows. It must exist before
     * setHistoryDate, which writes into its labels.
     */
    private void initView() {
        mDatabinding.titleLayout.setClickListener(this);
        mDatabinding.titleLayout.setTitle("添加订阅");
        mDatabinding.titleLayout.setShowAction(true);
        mDatabinding.titleLayout.setActionText("重置");

        mSubHeaderBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_sub_header, null, false);
        cityItem = mSubHeaderBinding.cityItem;
        brandItem = mSubHeaderBinding.brandItem;
        carItem = mSubHeaderBinding.carItem;
        colorItem = mSubHeaderBinding.colorItem;
        carItemView = mSubHeaderBinding.carItemView;
        mDatabinding.advanceFilterList.addHeaderView(mSubHeaderBinding.getRoot());

        ((LinearLayout) cityItem.getParent()).setOnClickListener(this);
        ((LinearLayout) brandItem.getParent()).setOnClickListener(this);
        ((LinearLayout) carItem.getParent()).setOnClickListener(this);
        ((LinearLayout) colorItem.getParent()).setOnClickListener(this);

        mDatabinding.submitText.setOnClickListener(this);
    }

    /**
     * With cached data the adapter is built at once. Otherwise a load starts for cityId, and its
     * result comes back as an OptionResultEvent.
     */
    private void getListSelectOptionsData() {
        if (OptionService.getInstance().isDataReady()) {
            layoutLoadingHelper.showContent();
            modelData = OptionService.getInstance().getOptionsModel();
            updateUI();
        } else {
            OptionService.getInstance().loadOptions(cityId);
        }
    }

    /**
     * Asks for local cities only when the service has none; nothing here consumes the answer.
     */
    private void getSubscribeCitys() {
        LocationBasedService service = Common.getInstance().getService(LocationBasedService.class);
        if (service.getLocalCities().isEmpty()) {
            service.requestLocalCities();
        }
    }

    /**
     * Before opening the city page, the city entry from the intent map is put back into the
     * selection; map is null when the activity started without a usable "map" extra. The page's
     * result returns as a CityListEvent.
     */
    private void gotoCity() {
        if (map != null) {
            if (Options.getInstance().cloneParams().containsValue(CITY_FILTER)) {
                Options.getInstance().cloneParams().remove(CITY_FILTER);
            }
            Options.getInstance().cloneParams().put(CITY_FILTER, map.get(CITY_FILTER));
        }
        Postcard postcard = ARouter.getInstance().build("/lbs/city/index");
        postcard.withString("start_from", "start_from_Subscribe");
        postcard.navigation();
    }

    /**
     * Dismisses any open popup when the screen turns off; the listener is unregistered in
     * onDestroy.
     */
    private void lockScreen() {
        //监听屏幕开关
        screenListenerUtil = new ScreenListenerUtil(AddSubscribeActivity.this);
        screenListenerUtil.setScreenStateListener(new ScreenListenerUtil.ScreenStateListener() {
            @Override
            public void onScreenOn() {
            }

            @Override
            public void onScreenOff() {
                manager.dismiss();
            }

            @Override
            public void onUserPresent() {
            }
        });
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.SUBSCRIPTION;
    }

    /**
     * Order matters. EventBus is registered before any load so an OptionResultEvent is not missed.
     * initView runs before setHistoryDate, which fills the header labels. layoutLoadingHelper is
     * created before getListSelectOptionsData, which uses it.
     */
    @Override
    protected void initViews(Bundle saveInstanceState) {
        super.initViews(saveInstanceState);
        SystemBarUtils.setTransparentStatusBar(this);
        mDatabinding = DataBindingUtil.setContentView(this, R.layout.activity_add_subscribe_layout);
        EventBusService.getInstance().safeRegister(this);
        mViewModel = ViewModelProviders.of(this).get(AddSubscribViewModel.class);

        manager = new PopupWindowManager(getLayoutInflater(), PopupWindowManager.PopSourceType.SUBSCRIBE);
        manager.setOnTabClickedListener(this);

        initView();
        bindData();
        setHistoryDate();
        cityId = CityInfoHelper.getInstance().getCityId();

        // Switches between the filter list, the error layout and the loading layout; retry shows
        // the content again and reloads the options.
        layoutLoadingHelper = new LayoutLoadingHelper(mDatabinding.getRoot(),
                R.id.lv_advance_fiter, R.id.error_layout, R.id.loading_layout);
        layoutLoadingHelper.setRetryListener(() -> {
            layoutLoadingHelper.showContent();
            getListSelectOptionsData();
        });
        layoutLoadingHelper.showContent();
        getListSelectOptionsData();
        getSubscribeCitys();
        lockScreen();

    }

    /**
     * The reset action clears the whole selection and relabels the header. Holders 1 and 2 both
     * open the BRAND popup and differ only in the boolean passed to show: false for the brand row,
     * true for the car row.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_back:
                onBackPressed();
                break;
            case R.id.tv_action:
                Options.getInstance().cloneParams().clear();
                resetView();
                break;
            case R.id.ll_place_holder0:
                gotoCity();
                break;
            case R.id.ll_place_holder1:
                manager.show(PopupWindowManager.PopType.BRAND, findViewById(R.id.shadow), false);
                break;
            case R.id.ll_place_holder2:
                manager.show(PopupWindowManager.PopType.BRAND, findViewById(R.id.shadow), true);
                break;
            case R.id.ll_place_holder3:
                showColorPop();
                break;
            case R.id.tv_submit:
                commitSubscribe();
                break;
        }
    }

    /**
     * Only events of type 0 refresh the city and color labels from the current selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityListEvent event) {
        if (event.getType() == 0) {
            resetLoc();
            resetColor();
        }
    }

    /**
     * Label rule: a name like "a,b" shows "a等", a single name shows as is, and a missing entry or
     * empty name shows "不限" in the title color. A non-empty entry is put back into the selection.
     */
    private void resetColor() {
        if (Options.getInstance().cloneParams().containsKey("car_color")) {
            NValue color = Options.getInstance().cloneParams().get("car_color");
            if (color != null && !TextUtils.isEmpty(color.name)) {
                String colors[] = color.name.split(",");
                if (colors.length > 1) {
                    colorItem.setText(colors[0] + "等");
                } else if (colors.length > 0) {
                    colorItem.setText(colors[0]);
                }
                Options.getInstance().cloneParams().put("car_color", color);
                colorItem.setTextColor(this.getResources().getColor(R.color.color_22ac38));
            } else {
                colorItem.setText("不限");
                colorItem.setTextColor(this.getResources().getColor(R.color.textcolor_range_title));
            }
        } else {
            colorItem.setText("不限");
            colorItem.setTextColor(this.getResources().getColor(R.color.textcolor_range_title));
        }
    }

    /**
     * With several cities the label prefers the located city. For name "A,B": current "B" gives
     * "A等" on the first pass, then matches and ends as "B等"; current "C" ends as "A等". The label
     * always ends green, even on the fallback.
     */
    private void resetLoc() {
        String currentLoc = CityInfoHelper.getInstance().getCityName();
        if (Options.getInstance().cloneParams().containsKey(CITY_FILTER)) {
            NValue loc = Options.getInstance().cloneParams().get(CITY_FILTER);
            if (loc != null && !TextUtils.isEmpty(loc.name)) {
                String cities[] = loc.name.split(",");
                if (cities.length > 1) {
                    if (!TextUtils.isEmpty(currentLoc)) {
                        for (String city : cities) {
                            if (currentLoc.equals(city)) {
                                cityItem.setText(CityInfoHelper.getInstance().getCityName() + "等");
                                break;
                            }
                            cityItem.setText(cities[0] + "等");
                        }
                    } else {
                        cityItem.setText(cities[0] + "等");
                    }
                } else if (cities.length > 0) {
                    cityItem.setText(cities[0]);
                }
                if (Options.getInstance().cloneParams().containsValue(CITY_FILTER)) {
                    Options.getInstance().cloneParams().remove(CITY_FILTER);
                }
                Options.getInstance().cloneParams().put(CITY_FILTER, loc);
            } else {
                // Without a usable city name the label falls back to the located city's name.
                cityItem.setText(currentLoc);
            }
        } else {
            cityItem.setText(currentLoc);
        }
        cityItem.setTextColor(this.getResources().getColor(R.color.color_22ac38));
    }

    /**
     * Required by Pop.onTabClickedListener and does nothing here.
     */
    @Override
    public void onUpdateTabState(String position) {

    }

    /**
     * Returns all four header labels to "不限" and redraws the adapter rows so they reflect the
     * cleared selection.
     */
    private void resetView() {
        resetItem(cityItem);
        resetItem(carItem);
        resetItem(brandItem);
        resetItem(colorItem);
        if (advancedAadpter != null) {
            advancedAadpter.notifyDataSetChanged();
        }
    }

    private void resetItem(TextView item) {
        item.setText("不限");
        item.setTextColor(getResources().getColor(R.color.textcolor_range_title));
    }

    /**
     * Called by ColorPop on submit; refreshes the city label as well as the color label.
     */
    @Override
    public void onSubmit() {
        resetLoc();
        resetColor();
    }

    /**
     * value must be non-null. An empty name leaves the label text unchanged, but the label still
     * turns green and the value is stored.
     */
    private void setColorItem(NValue value) {
        if (!TextUtils.isEmpty(value.name)) {
            String[] names = value.name.split(",");
            if (names.length > 1) {
                colorItem.setText(names[0] + "等");
            } else {
                colorItem.setText(value.name);
            }
        }
        colorItem.setTextColor(getResources().getColor(R.color.color_22ac38));
        Options.getInstance().cloneParams().put("car_color", value);
    }

    /**
     * The label comes from the current city's near-cities list when it is non-empty, e.g. [X, Y]
     * gives "X等", and from value.name otherwise. The label text is left unchanged when there is no
     * current city id. value is stored in every case.
     */
    private void setCityFilter(NValue value) {

        // This local variable hides the cityId field.
        String cityId = CityInfoHelper.getInstance().getCityId();
        if (!TextUtils.isEmpty(cityId)) {
            LocationBasedService.CityDistrictAndNearModel model = CityInfoHelper.getInstance().getCityDistrictAndNearModel(cityId);
            if (model != null && !Utils.isEmpty(model.mNear)) {
                if (model.mNear.size() > 1) {
                    cityItem.setText(model.mNear.get(0).mCityName + "等");
                } else {
                    cityItem.setText(model.mNear.get(0).mCityName);
                }
            } else {
                cityItem.setText(value.name);
            }
        }
        cityItem.setTextColor(getResources().getColor(R.color.color_22ac38));
        Options.getInstance().cloneParams().put(CITY_FILTER, value);
    }

    /**
     * Clears the selection first, so a visit starts empty unless the extras carry "map". A missing
     * city_filter is filled from the current city. Known keys update their label and the
     * selection, other keys are stored as they are, and map finally points at the selection.
     */
    private void setHistoryDate() {
        Options.getInstance().cloneParams().clear();
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        Serializable serializable = bundle.getSerializable("map");
        // Only a Map extra is taken; otherwise map stays null and the method returns at the empty
        // check.
        if (serializable != null && serializable instanceof Map) {
            map = (Map<String, NValue>) bundle.getSerializable("map");
        }
        if (Utils.isEmpty(map)) {
            return;
        }
        if (!map.containsKey("city_filter")) {
            NValue city = new NValue();
            city.value = CityInfoHelper.getInstance().getCityId();
            city.name = CityInfoHelper.getInstance().getCityName();
            map.put("city_filter", city);
        }
        Iterator<Map.Entry<String, NValue>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, NValue> next = iterator.next();
            String key = next.getKey();
            NValue value = next.getValue();
            // Null keys are skipped. Values for minor, tag and car_color must be non-null because
            // their name is read.
            if (key == null) {
                continue;
            }
            switch (key) {
                case CITY_FILTER:
                    setCityFilter(value);
                    break;
                case MINOR:
                    brandItem.setText(value.name);
                    brandItem.setTextColor(getResources().getColor(R.color.color_22ac38));
                    Options.getInstance().cloneParams().put(MINOR, value);
                    break;
                case CAR_TAGS:
                    // The car row is made visible here only when a tag arrives with the history
                    // map.
                    carItemView.setVisibility(View.VISIBLE);
                    carItem.setText(value.name);
                    carItem.setTextColor(getResources().getColor(R.color.color_22ac38));
                    Options.getInstance().cloneParams().put(CAR_TAGS, value);
                    break;
                case "car_color":
                    setColorItem(value);
                    break;
                default:
                    Options.getInstance().cloneParams().put(key, value);
                    break;
            }
        }
        map = Options.getInstance().cloneParams();
    }

    /**
     * Built once with modelData; later opens pass the current selection through updateParams so
     * the popup reflects edits made since.
     */
    private void showColorPop() {
        if (colorPop == null) {
            colorPop = new ColorPop(getLayoutInflater(), modelData);
            colorPop.setSubmitListener(this);
        } else {
            colorPop.updateParams(Options.getInstance().cloneParams());
        }
        colorPop.show(findViewById(R.id.shadow));
    }

    /**
     * Ignores the map argument and reads minor and tag from the selection that the popup has just
     * written. Unlike setHistoryDate, it does not make the car row visible.
     */
    @Override
    public void onTabClicked(Map<String, NValue> stringNValueMap,
                             boolean isFromDeepPop) {
        if (manager != null) {
            manager.dismiss();
        }
        LinkedHashMap<String, NValue> params = Options.getInstance().cloneParams();
        if (params.containsKey(MINOR)) {
            NValue minor = params.get(MINOR);
            Options.getInstance().cloneParams().put(MINOR, minor);
            brandItem.setText(minor.name);
            brandItem.setTextColor(getResources().getColor(R.color.color_22ac38));
        }
        if (params.containsKey(CAR_TAGS)) {
            NValue tag = params.get(CAR_TAGS);
            Options.getInstance().cloneParams().put(CAR_TAGS, tag);
            carItem.setText(tag.name);
            carItem.setTextColor(getResources().getColor(R.color.color_22ac38));
        }
    }

    /**
     * Tracks a page load on each start, including returns from the city page.
     */
    @Override
    protected void onStart() {
        super.onStart();
        new DefaultPageLoadTrack(PageType.SUBSCRIPTION, this).asyncCommit();
    }

    private void submitSubscribe(String param) {
        mViewModel.submitSubscribe(param);
    }

    /**
     * Updates the subscription named by the "id" extra that commitSubscribe checked.
     */
    private void updateSubscribe(String param) {
        mViewModel.updateSubscribe(getIntent().getStringExtra("id"), param);
    }

    /**
     * Tells other subscribers that a subscription now exists; called only after a status 2 result.
     */
    public void sendSubscribeEvent() {
        SubscribeEvent subscribeEvent = new SubscribeEvent();
        subscribeEvent.setSubscribed(true);
        EventBusService.getInstance().post(subscribeEvent);
    }

    /**
     * Only logins that started from this page's source retry the commit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event != null && LoginSourceConfig.SUBSCRIBE_LOGIN_SOURCE == event.mLoginFrom) {
            commitSubscribe();
        }
    }

    /**
     * A successful event with a model builds the adapter; otherwise the error layout shows, and
     * its retry calls getListSelectOptionsData again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OptionResultEvent event) {
        if (event.success && OptionService.getInstance().getOptionsModel() != null) {
            layoutLoadingHelper.showContent();
            modelData = OptionService.getInstance().getOptionsModel();
            updateUI();
        } else {
            layoutLoadingHelper.showError();
        }
    }

    /**
     * Builds a fresh adapter from the price model and the untitled "more" list each time options
     * arrive, and gives it the list view and the gray background view.
     */
    private void updateUI() {
        advancedAadpter = new SubItemAdapter(this, modelData.getPriceModel(), modelData.getMoreModel().getMoreWithoutTitleList());
        advancedAadpter.setListView(mDatabinding.advanceFilterList);
        advancedAadpter.setParentView((View) findViewById(R.id.bg_gray));
        mDatabinding.advanceFilterList.setAdapter(advancedAadpter);

    }

    /**
     * Undoes the EventBus registration and the screen listener set up in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusService.getInstance().safeUnregister(this);
        screenListenerUtil.unregister();
    }
}
