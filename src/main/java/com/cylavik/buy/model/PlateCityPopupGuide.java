/*
 * Shows a plate-city prompt inside a container supplied by the caller, fed either by a server
 * response or by a pending city read from Html5Manager. start registers an observer on popupData,
 * and requestPopup or requestOnFirstLaunch fill it through RepositoryPlateCityGuide. handleResult
 * forwards successful data to show, while checkCityChange builds a model locally and calls show
 * directly. show applies the suppression, visibility, tab and per-type frequency checks, keeps the
 * model in popupModel, inflates the binding and sends tracking. Clicks on the binding reach
 * onClick, which either confirms the city or closes the popup and blocks its type.
 */
package com.cylavik.buy.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.date.DateUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.data.event.CylavikFilterCityChangeEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.network.model.home.PlateCityPopupModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.LayoutPlateCityPopBinding;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;

import java.util.HashMap;
import java.util.Map;

/**
 * 上牌城市弹窗管理类
 */
public class PlateCityPopupGuide implements View.OnClickListener {

    /**
     * 上游进来的弹窗数据
     */
    PlateCityPopupModel popupModel;

    /**
     * Owns the LiveData observer and supplies the context, visibility, activity and tracking
     * class; show returns early when it is null.
     */
    ExpandFragment fragment = null;

    RepositoryPlateCityGuide repository = new RepositoryPlateCityGuide();

    /**
     * This is the only path from the repository to show, observed once start runs.
     */
    MutableLiveData<Resource<Model<PlateCityPopupModel>>> popupData = new MutableLiveData<>();

    private View anchorView;

    /**
     * Hosts the inflated popup; its layout params must be RelativeLayout.LayoutParams, because
     * show casts them.
     */
    private LinearLayout container;

    private LayoutInflater inflater;

    private int screenWidth;

    public PlateCityPopupGuide(ExpandFragment fragment, View anchorView, LinearLayout container) {
        this.fragment = fragment;
        // The inflater comes from the fragment's context at construction time.
        inflater = LayoutInflater.from(fragment.getContext());
        screenWidth = ((WindowManager) Common.getInstance().getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        this.anchorView = anchorView;
        this.container = container;
    }

    /*=============可以展示的最大次数控制 START=====================*/
    private final int maxTimes = 2;
    /**
     * This type bypasses frequency control in show, and checkCityChange builds its popups with the
     * same value.
     */
    private final int plateType = 1101;
    /**
     * Both prefixes are suffixed with the popup type, so each type keeps its own date and count.
     */
    private String dateKeyPrefix = "key_city_plate_show_date_limit_";
    private String timesKeyPrefix = "key_city_plate_show_times_";
    /*=============可以展示的最大次数控制 END=====================*/

    /**
     * 根据当前的type判断是否可以展示
     */
    private boolean shouldSkipShow(int type, int maxTimes) {
        // A permitted show is counted here, at the moment it is permitted. With maxTimes 2: on day
        // one the count is 0, so the popup shows and the count becomes 1. Later that day the date
        // matches and the popup is skipped. On the next day the count is 1, so it shows and the
        // count becomes 2. On any later day the count is 2 and it is skipped.
        String dateKey = dateKeyPrefix + type;
        String timesKey = timesKeyPrefix + type;
        Context context = Common.getInstance().getAppContext();
        // 上次展示的时间
        String sharedDate = SharePreferenceManager.getInstance(context).getStringWithEmptyDefault(dateKey);
        String nowDate = DateUtil.formatCurrentTime("yyyy-MM-dd");
        if (!TextUtils.isEmpty(sharedDate) && TextUtils.equals(nowDate, sharedDate)) {
            //之前展示过，同一天不再展示
            return true;
        }

        int times = SharePreferenceManager.getInstance(context).getInt(timesKey);
        if (times >= maxTimes) {
            // 超过了最多展示次数
            return true;
        }
        SharePreferenceManager.getInstance(context).putString(dateKey, nowDate);
        SharePreferenceManager.getInstance(context).putInt(timesKey, ++times);
        return false;
    }

    /**
     * 是否暂停展示弹窗
     */
    private boolean suppressed;

    /**
     * Each call adds another observer, so calling this twice runs handleResult twice per result.
     */
    public void start() {
        observeResult();
    }

    private void observeResult() {
        // The observer follows the fragment's lifecycle, so LiveData hands over the latest value
        // once the fragment is active.
        popupData.observe(fragment, resource -> handleResult(resource));
    }

    private void handleResult(Resource resource) {
        // Only code 0 counts as success; other codes and null data are dropped silently.
        if (resource != null && resource.code == 0) {
            Model<PlateCityPopupModel> data = (Model<PlateCityPopupModel>) resource.data;
            if (data != null && data.data != null) {
                PlateCityPopupModel model = data.data;
                show(model);
            }
        }
    }


    /**
     * 请求弹窗数据
     */
    public void requestPopup() {
        repository.loadPlateCity(popupData);
    }

    /**
     * 首次启动时请求
     */
    public void requestOnFirstLaunch() {
        // The flag defaults to true, so only the first call ever requests; it is cleared right
        // after the request is issued, whatever the outcome.
        if (SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).getBoolean("first_tab_buy_plate_city", true)) {
            requestPopup();
            SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putBoolean("first_tab_buy_plate_city", false);
        }
    }

    public void checkCityChange() {
        String selectCityId = Html5Manager.getInstance().cityId;
        String selectDomain = Html5Manager.getInstance().cityDomain;
        String selectCityName = Html5Manager.getInstance().cityName;

        // When any city field is missing, the pending city is cleared and no popup appears. The
        // city of an earlier popup is cleared only if one was set.
        if (TextUtils.isEmpty(selectCityId) || TextUtils.isEmpty(selectCityName) || TextUtils.isEmpty(selectDomain)) {
            if (popupModel != null && popupModel.cityInfo != null) {
                popupModel.cityInfo.cityId = "";
                popupModel.cityInfo.domain = "";
                popupModel.cityInfo.name = "";
            }
            Html5Manager.getInstance().saveCityInfo("", "", "", true);

            return;
        }

        // A fresh model replaces any earlier one, so the confirm button applies this city.
        popupModel = new PlateCityPopupModel();
        popupModel.cityInfo = new PlateCityPopupModel.PopupCityInfo();
        popupModel.cityInfo.cityId = selectCityId;
        popupModel.cityInfo.domain = selectDomain;
        popupModel.cityInfo.name = selectCityName;

        // This equals plateType, so show skips frequency control for this popup.
        popupModel.type = 1101;
        popupModel.title = "上牌城市变更，是否";
        popupModel.subTitle = "";
        popupModel.button = "切换至" + selectCityName;

        show(popupModel);

        // The pending city is cleared even when show returned early, so an unshown popup is not
        // offered again on the next check.
        Html5Manager.getInstance().saveCityInfo("", "", "", false);
    }


    /**
     * 展示popup
     *
     * @param model
     */
    public void show(PlateCityPopupModel model) {
        if (model == null || fragment == null) {
            return;
        }
        // All of these guards run before shouldSkipShow, so a rejected popup leaves its date and
        // count untouched.
        if (getSuppressed()) {
            return;
        }
        if (fragment.getViewVisibility() != View.VISIBLE) {
            return;
        }
        // Outside MainActivity the tab check is skipped; inside it, only tab index 1 passes.
        if (fragment.getCurrentActivity() != null && fragment.getCurrentActivity() instanceof MainActivity) {
            if (((MainActivity) fragment.getCurrentActivity()).getCurrentTabIndex() != 1) {
                // 非车型tab
                return;
            }
        }

        // 城市变更的弹窗不进行频率控制
        if (model.type != plateType && shouldSkipShow(model.type, maxTimes)) {
            return;
        }

        // The model is stored before inflating, so onClick and the tracking below act on the popup
        // actually shown.
        this.popupModel = model;

        LayoutPlateCityPopBinding binding = LayoutPlateCityPopBinding.inflate(inflater);
        binding.setPopupModel(model);
        binding.setClickListener(this);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        // Places the container below the status bar plus 44dp.
        params.topMargin = StatusBarUtil.getStatusBarHeight() + DisplayUtil.dip2px(44.0F);

        // Removing old views keeps at most one popup in the container.
        container.removeAllViews();
        container.addView(binding.getRoot());
        container.setVisibility(View.VISIBLE);

        String armaKey = MtiTrackCarExchangeConfig.getMti("list", "top", "city_lead", "");
        Map<String, Object> param = new HashMap<>();
        param.put("gps_status", popupModel.type);

        new CommonBeseenTrack(PageType.LIST, fragment.getClass())
                .setMti(armaKey)
                .putParams("anls_info", param.toString())
                .asyncCommit();

        // The entries are the popup, button and close ids; types outside 1 to 4 get three empty
        // strings.
        String[] trackIds = getTrackIds(popupModel.type);

        // Exposure is sent only when the second entry is non-empty; among the mapped types, only
        // type 2 has one.
        if (!TextUtils.isEmpty(trackIds[1])) {
            // 曝光
            new CommonBeseenTrack(PageType.LIST, fragment.getClass())
                    .setEventId(trackIds[1])
                    .asyncCommit();
        }

    }

    /**
     * popup点击确认
     */
    private void confirmCityChange() {
        // Without a city, the tracking and the city save are skipped, but the change event,
        // dismiss and final clear still run.
        if (popupModel != null && popupModel.cityInfo != null) {
            String armaKey = MtiTrackCarExchangeConfig.getMti("list", "top", "city_change", "");

            Map<String, Object> param = new HashMap<>();
            param.put("gps_status", "" + popupModel.type);
            param.put("change_city", popupModel.cityInfo.domain);
            new CommonClickTrack(PageType.LIST, PlateCityPopupGuide.class)
                    .setMti(armaKey)
                    .putParams("anls_info", param.toString())
                    .asyncCommit();

            CityInfoHelper.getInstance().saveSelectCity(popupModel.cityInfo.cityId,
                    popupModel.cityInfo.name,
                    popupModel.cityInfo.domain);
        }

        // Posted after the city is saved, so listeners that react to the event read the new
        // selection.
        EventBusService.getInstance().post(new CylavikFilterCityChangeEvent());

        dismiss();

        // dismiss has just saved with false; this later call leaves the stored flag true.
        Html5Manager.getInstance().saveCityInfo("", "", "", true);
    }

    @Override
    public void onClick(View v) {
        // Both checks run, but the ids differ, so at most one branch acts.
        if (v.getId() == R.id.btn_location) {
            confirmCityChange();
        }

        if (v.getId() == R.id.btn_close) {
            dismiss();
            if (popupModel != null) {
                String timeKey2 = timesKeyPrefix + popupModel.type;
                // Setting the count to maxTimes makes shouldSkipShow skip this type on any later
                // day; plateType popups ignore the count and can still appear.
                SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putInt(timeKey2, maxTimes);
            }
            if (fragment != null && popupModel != null) {
                String armaKey = MtiTrackCarExchangeConfig.getMti("list", "top", "lead_off", "");

                Map<String, Object> param = new HashMap<>();
                param.put("gps_status", popupModel.type);

                new CommonClickTrack(PageType.LIST, fragment.getClass())
                        .setMti(armaKey)
                        .putParams("anls_info", param.toString())
                        .asyncCommit();
            }
        }
    }

    /**
     * Works even when nothing is shown: it removes any views, hides the container and clears the
     * pending city.
     */
    public void dismiss() {
        if (container != null) {
            container.removeAllViews();

            container.setVisibility(View.GONE);
        }

        Html5Manager.getInstance().saveCityInfo("", "", "", false);
    }

    /**
     * While suppressed, show drops every popup before any counter is touched.
     */
    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    public boolean getSuppressed() {
        return this.suppressed;
    }

    /**
     * 根据type获取需要使用的追踪埋点id
     *
     * @param popupType
     * @return
     */
    private String[] getTrackIds(int popupType) {
        String popTrackId = "";
        String btnTrackId = "";
        String closeTrackId = "";
        if (popupType == 1) {
            popTrackId = "901577075932";
            closeTrackId = "901577075933";
            btnTrackId = "";
        } else if (popupType == 2) {
            popTrackId = "901577075934";
            btnTrackId = "901577075935";
            closeTrackId = "901577075936";
        } else if (popupType == 3) {
            popTrackId = "901577075937";
            closeTrackId = "901577075938";
            btnTrackId = "";
        } else if (popupType == 4) {
            popTrackId = "901577075939";
            closeTrackId = "901577075940";
            btnTrackId = "";
        }

        // The order is popup, button, close, and show relies on index 1 being the button id.
        String[] trackIds = new String[3];
        trackIds[0] = popTrackId;
        trackIds[1] = btnTrackId;
        trackIds[2] = closeTrackId;

        return trackIds;
    }
}
