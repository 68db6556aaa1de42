/*
 * Header view of the city-selection page: it shows the current-city line, a detail line and an
 * optional IM entry, and handles clicks on three areas. After construction inflates the layout,
 * the host should call bindActivityAndListener, because permission requests, relocation callbacks
 * and opening IM need the stored activity or listener and return early without them. Relocating
 * goes through showLocatingState, which shows a locating text and asks CityService for a result.
 * Both success and failure end in refreshTexts, which rebuilds the texts from remote config and
 * the hot city. IM data comes from setImData or the SharedPreferences cache, and is saved, bound
 * and exposure-tracked in one step.
 */
package com.torsavex.cylavik.bl.customer.city.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ILBSService;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.customer.R;
import com.torsavex.cylavik.bl.customer.city.model.CityImModel;
import com.torsavex.cylavik.bl.customer.databinding.CitySelectLocationLayoutBinding;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.utils.TrackUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择城市页头部简介
 *
 */
public class CitySelectLocateView extends LinearLayout implements View.OnClickListener {


    /**
     * SharedPreferences key for the last IM model as JSON, written by setImData and read by
     * loadImModelFromCache.
     */
    public static final String SP_KEY_IM_MODEL = "sp_app_select_city_im";
    /**
     * Held weakly so the view does not keep the activity reachable; each user checks for a null or
     * cleared reference and returns early.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Told onRelocate(true) only on a successful city result; failures do not notify it.
     */
    private RelocateListener relocateListener;
    private CitySelectLocationLayoutBinding binding;
    private WeakReference<Context> contextRef;

    /**
     * Null until setImData or the cache supplies data; while it is null, IM clicks and exposure
     * tracking do nothing.
     */
    private CityImModel imModel;

    private void onImClicked() {
        if (imModel == null) {
            return;
        }

        String pageName = PageType.SELECT_LOCATION_CITY.getName();
        String mti = MtiTrackCarExchangeConfig.buildPageMti(pageName, "top", "im", "");
        Map<String, String> params = new HashMap<>();
        params.put("mti", mti);
        // The click is tracked before the activity checks, so it is recorded even when the
        // activity is gone and nothing opens.
        TrackUtil.trackClickEventWithParams(pageName, imModel.trackInfo, params);

        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // When the model's needLogin is 1 and the user is signed out, only the login screen
        // starts; this method does not open IM after login.
        if (imModel.getNeedLogin() == 1 && !Common.getInstance().getService(UserService.class).getUserData().isLogin()) {
            Common.getInstance().getService(UserService.class).startLoginActivity(activity, UserService.LoginSourceConfig.LOGIN_FROM_CITY_IM, "CityIm_buttonClick");
            return;
        }
        openCityIm();
    }

    private void initView(Context context) {
        contextRef = new WeakReference<>(context);
        // Attaches the inflated layout to this LinearLayout and sends clicks from the binding to
        // onClick; refreshTexts then fills the first texts.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.city_select_location_layout, this, true);
        binding.setOnClickListener(this);
        refreshTexts();
    }

    private void requestLocationPermission() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        String[] locationParams = Common.getInstance().getService(ILBSService.class).getLocationParams(null);
        // The bound activity must be a FragmentActivity, or this cast throws.
        Common.getInstance().getService(IPermissionService.class).requestPermissionsSimple((FragmentActivity) activity, locationParams, new IPermissionService.RequestPermissionListener() {
            @Override
            public void onRequestResult(@NonNull String[] permissions, List<String> successPermissions, List<String> failPermissions) {
                // Starts locating whenever a result arrives, however the permissions split between
                // granted and failed.
                showLocatingState(true);
            }

            @Override
            public void onPermissionDenied(@NonNull String[] permissions, List<String> denyPermissions) {

            }
        });
    }

    private void showLocatingState(boolean startLocation) {
        if (contextRef == null) {
            return;
        }

        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        Resources res = context.getResources();
        if (res == null) {
            return;
        }

        if (binding != null) {
            // The locating string is shown first; the refreshTexts call in loadCity's callbacks
            // later replaces it.
            binding.setCityDesc(res.getString(R.string.city_location));
        }
        loadCity(startLocation);
    }

    public void openCityIm() {
        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (imModel == null) {
            return;
        }

        String pageName = PageType.SELECT_LOCATION_CITY.getName();
        String mti = MtiTrackCarExchangeConfig.buildPageMti(pageName, "top", "im", "");

        // Opens the model's action as a native page, passing the same mti string that click
        // tracking built.
        Common.getInstance().getService(OpenAPIService.class).openNativePage(activity, imModel.action, "", "", mti);
    }

    /**
     * startLocation goes straight to CityService: the start area passes true after a permission
     * result, and the again area passes false.
     */
    public void loadCity(boolean startLocation) {
        Common.getInstance().getService(CityService.class).requestCityResult(startLocation, new CityService.CityResultListener() {
            @Override
            public void onSuccess(String locateCity, String cityId) {
                if (relocateListener != null) {
                    relocateListener.onRelocate(true);
                }
                refreshTexts();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // Only error code 2 shows the failure message as a toast; every failure still
                // refreshes the texts.
                if (errorCode == 2) {
                    ToastUtil.showHint(msg);
                }
                refreshTexts();
            }
        });
    }

    public void trackImExposure() {

        if (imModel == null || TextUtils.isEmpty(imModel.text)) {
            return;
        }

        String pageName = PageType.SELECT_LOCATION_CITY.getName();
        String mti = MtiTrackCarExchangeConfig.buildPageMti(pageName, "top", "im", "");

        Map<String, String> params = new HashMap<>();
        params.put("mti", mti);
        TrackUtil.trackExposureWithParams(pageName, imModel.trackInfo, params);
    }

    public CityImModel getCityImModel() {
        return imModel;
    }

    /**
     * 根据城市配置，刷新界面文案
     */
    public void refreshTexts() {

        if (binding == null) {
            return;
        }

        String locationDesc;
        String detailDesc;
        // Permission state decides which title is shown, and it is also passed to the binding.
        boolean hasPermission = Common.getInstance().getService(ILBSService.class).isLocationEnabled();
        binding.setHasPermission(hasPermission);

        String hotCityName = Common.getInstance().getService(CityService.class).getHotCityName();


        // Any config level may be null; a missing level falls back to the built-in Chinese
        // defaults below.
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigureModel();
        ConfigureModel.ExtendGroupConfigModel configGroup = (configureModel != null) ? configureModel.mExtendGroupConfigModel : null;
        ConfigureModel.SelectCityModel config = (configGroup != null) ? configGroup.selectCityModel : null;

        String locationDetailDesc = "支持全国购车，请选择您所在城市";
        String locationTitle = "您的当前城市：";
        String unauthorizedLocationTitle = "定位权限未开启";
        if (config != null) {
            // An empty config string keeps the default instead of blanking the text.
            if (!TextUtils.isEmpty(config.searchTitle)) {
                locationTitle = config.searchTitle;
            }

            if (!TextUtils.isEmpty(config.searchSubTitle)) {
                locationDetailDesc = config.searchSubTitle;
            }

            if (!TextUtils.isEmpty(config.unauthorizedSearchTitle)) {
                unauthorizedLocationTitle = config.unauthorizedSearchTitle;
            }

        }
        detailDesc = locationDetailDesc;
        binding.setDetailDesc(detailDesc);
        // Example: with permission, the default title and hot city "Beijing", the line becomes
        // "您的当前城市：Beijing"; without permission it is only the unauthorized title, with no city.
        if (hasPermission) {
            locationDesc = locationTitle;
            if (!TextUtils.isEmpty(hotCityName)) {
                locationDesc += hotCityName;
            }
        } else {
            locationDesc = unauthorizedLocationTitle;
        }
        binding.setCityDesc(locationDesc);
    }

    public void loadImModelFromCache() {
        try {
            Context context = Common.getInstance().getContext();
            // The empty default means nothing is cached, so setImData is skipped; a parse failure
            // is printed and swallowed.
            String imJson = SharePreferenceManager.getInstance(context).getStringWithDefault(SP_KEY_IM_MODEL, "");
            if (!TextUtils.isEmpty(imJson)) {
                // setImData writes the model back under the same key, so a successful cache load
                // also saves it again.
                setImData(JsonUtil.fromJson(imJson, CityImModel.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindActivityAndListener(Activity activity, RelocateListener relocateListener) {
        activityRef = new WeakReference<>(activity);
        this.relocateListener = relocateListener;
    }

    public void updateLocateCityText(String locateCity) {
        if (binding == null) {
            return;
        }
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigureModel();
        ConfigureModel.ExtendGroupConfigModel configGroup = (configureModel != null) ? configureModel.mExtendGroupConfigModel : null;
        ConfigureModel.SelectCityModel config = (configGroup != null) ? configGroup.selectCityModel : null;

        // Unlike refreshTexts, this ignores permission state and the detail line and shows the
        // passed city instead of the hot city; an empty title falls back to the default.
        String locationTitle = (config != null && !TextUtils.isEmpty(config.searchTitle)) ? config.searchTitle : "";
        String locationDesc;
        if (TextUtils.isEmpty(locationTitle)) {
            locationTitle = "您的当前城市：";
        }
        locationDesc = locationTitle;
        if (!TextUtils.isEmpty(locateCity)) {
            locationDesc += locateCity;
        }
        binding.setCityDesc(locationDesc);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ll_start) {
            // The start area tracks the tap, then requests location permission; its mti uses
            // "positioning_cities" instead of the page name that IM tracking uses.
            TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.SELECT_LOCATION_CITY.getName(), "", CitySelectLocateView.class.getSimpleName()).setMti(MtiTrackCarExchangeConfig.buildPageMti("positioning_cities", "top", "location_permissions", "")).getParams());
            requestLocationPermission();
        } else if (i == R.id.ll_again) {
            TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(PageType.SELECT_LOCATION_CITY.getName(), "", CitySelectLocateView.class.getSimpleName()).setMti(MtiTrackCarExchangeConfig.buildPageMti("positioning_cities", "top", "repositioning", "")).getParams());
            // Relocation happens only when CityService reports location enabled; otherwise the tap
            // is only tracked. The filter reset comes after the locating request is made.
            if (Common.getInstance().getService(CityService.class).isLocationEnabled()) {
                showLocatingState(false);
                Common.getInstance().getService(CityService.class).resetCityFilter();
            }
        } else if (i == R.id.ll_im) {
            onImClicked();
        }
    }

    public void setImData(CityImModel imModel) {
        // Stored before the null check, so passing null clears the model; saving, binding and
        // exposure tracking need both a model and a binding.
        this.imModel = imModel;
        if (imModel == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        Context context = Common.getInstance().getContext();
        SharePreferenceManager.getInstance(context).putString3(SP_KEY_IM_MODEL, JsonUtil.toJson(imModel));

        binding.setImModel(imModel);
        trackImExposure();
    }


    public interface RelocateListener {
        void onRelocate(boolean success);
    }

    /**
     * Each constructor calls initView, so the binding exists before any public method runs.
     */
    public CitySelectLocateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public CitySelectLocateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CitySelectLocateView(Context context) {
        super(context);
        initView(context);
    }

}
