/*
 * Collects a used-car deal query on one screen and sends it: brand and tag, registration year and
 * month, and mileage. Every choice lands in the shared filterParams map, which the has* checks
 * read, searchDeals sends and openDealRecords flattens into the arguments of a
 * NewDealRecordsFragment. Choosing a brand and tag opens the registration picker when no date is
 * set yet, and choosing a date opens the mileage picker when no mileage is set yet. A query needs
 * a login and both brandId and tagId; the login event brings control back to submitQuery. Banner
 * and query results arrive through view-model observers.
 */
package com.cylavik.querycondition;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.haoche_c.ui.popupwindow.BrandPop;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.haoche_c.ui.popupwindow.PopupWindowManager;
import com.oblalor.android.network.model.deal.DealConfigModel;
import com.oblalor.android.network.model.deal.DealQueryResultModel;
import com.oblalor.android.network.model.options.BrandOptionModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.service.OptionService;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.framework.core.views.SuperTitleBar;
import com.cylavik.querycondition.adapter.HotBrandAdapter;
import com.cylavik.querycondition.databinding.FragmentNewQueryConditionLayoutBinding;
import com.cylavik.querycondition.viewmodel.NewDealRecordsViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新版查询条件页
 */
public class NewQueryConditionFragment extends BaseUiFragment implements View.OnClickListener, Pop.onTabClickedNormalListener {

    /**
     * Generated binding; the three ObservableField texts below and this fragment as its click
     * handler are attached to it in safeViewCreated.
     */
    private FragmentNewQueryConditionLayoutBinding binding;

    /**
     * Gives the hot brand list and the config, query and banner streams; it must be set before
     * initHotBrands runs, because that method reads getHotBrands from it.
     */
    private NewDealRecordsViewModel viewModel;

    /**
     * Built in initHotBrands before any early return there, so showBrandPop can use it even when
     * no options or hot brands are loaded.
     */
    private PopupWindowManager popupManager;

    private TimePickerView registrationTimePicker;
    private OptionsPickerView mileagePicker;

    /**
     * Every query condition by key: source, scode, brandId, tagId, licenseYear, licenseMonth and
     * roadHaul. A key counts as chosen as soon as it is present, and the whole map is what
     * searchDeals gets.
     */
    private HashMap<String, NValue> filterParams = new HashMap<>();

    /**
     * Kept from the registration picker layout so showRegistrationPicker can relabel it as confirm
     * or next step.
     */
    private TextView timeOkButton;
    /**
     * Stays null until a config result with status 2 arrives, and openDealRecords and
     * showQueryLimitDialog read it as it is at that moment.
     */
    private DealConfigModel configModel;
    private DealQueryResultModel queryResultModel;
    private BannerService.AdModel bannerAd;

    /**
     * Shown through the binding; set only in onTabClickedNormalHandle, from mergeBrandTag.
     */
    private ObservableField<String> brandTagText = new ObservableField<>();
    private ObservableField<String> registrationTimeText = new ObservableField<>();
    private ObservableField<String> mileageText = new ObservableField<>();

    /**
     * Plain numbers of the chosen date, such as "2018" and "3"; the filter map holds them too, as
     * the value part of each NValue.
     */
    private String licenseYear, licenseMonth;

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        // Registered here and unregistered in safeDestroy, so login events reach onEventMainThread
        // only while the fragment exists.
        EventBusService.getInstance().register(this);
        setFlags(256);
        // Any source and scode from the arguments become filter entries, so they go out with every
        // search and into the records page bundle.
        putSourceParams(getArguments());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewQueryConditionLayoutBinding.a(inflater);
        return binding.getRoot();
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        //初始化title
        ((SuperTitleBar) getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).setTitle("请输入查询条件");
        ((SuperTitleBar) getTitleBar()).getBackBtn().setOnClickListener(v -> onBackButtonClick(v));
        viewModel = ViewModelProviders.of(this).get(NewDealRecordsViewModel.class);
        binding.a(brandTagText);
        binding.b(registrationTimeText);
        binding.c(mileageText);
        binding.a(this);

        //初始化热门品牌
        initHotBrands();
        //初始化注册日期选择
        initRegistrationPicker();
        //初始化里程数选择
        initMileagePicker();

        // Observers are attached before the config request and inject call go out.
        observeData();
        viewModel.requestDealConfig();
        viewModel.inject();
    }

    private void onBackButtonClick(View view) {
        popSelf();
    }

    @Override
    public void safeStart() {
        super.safeStart();
        new DefaultPageLoadTrack(PageType.DEAL_INDEX, getCurrentActivity()).d();
    }

    private void observeData() {
        viewModel.observeDealConfig(this, new BaseObserver<Resource<Model<DealConfigModel>>>() {
            @Override
            protected void onValue(Resource<Model<DealConfigModel>> modelResource) {
                // Only status 2 stores the config; other statuses leave the earlier value, which
                // may be null.
                if (modelResource.status == 2) {
                    configModel = modelResource.data.data;
                }
            }
        });
        viewModel.observeQueryResult(this, new BaseObserver<Resource<Model<DealQueryResultModel>>>() {
            @Override
            protected void onValue(Resource<Model<DealQueryResultModel>> modelResource) {
                switch (modelResource.status) {
                    case -1:
                        // Code -2041 with status -1 gets the limit dialog with the server message;
                        // any other status -1 gets a generic network toast.
                        if(modelResource.code == -2041){
                            showQueryLimitDialog(modelResource.message);
                        }else{
                            ToastUtil.showAction("网络异常，请稍后再试");
                        }
                        break;
                    case 2:
                        queryResultModel = modelResource.data.data;
                        // Opens the records page with whatever configModel holds now, which is
                        // null if no config result with status 2 has arrived yet.
                        openDealRecords(queryResultModel, configModel);
                        break;
                }
            }
        });
        viewModel.observeBanner(this, new BaseObserver<Resource<Model<Map<String, List<BannerService.AdModel>>>>>() {
            @Override
            protected void onValue(Resource<Model<Map<String, List<BannerService.AdModel>>>> modelResource) {
                if(modelResource.status == 2
                        && modelResource.data != null
                        && modelResource.data.data != null){
                    // Only the first ad under this key is kept; bannerAd stays as it was when the
                    // list is missing or EmptyUtil.a reports true for it.
                    List<BannerService.AdModel> banners = modelResource.data.data.get("app_checkdeal_top_banner");
                    if(EmptyUtil.a(banners)){
                        return;
                    }
                    bannerAd = banners.get(0);
                    binding.a(bannerAd.imgUrl);
                }
            }
        });
    }

    private void initHotBrands() {
        // Created ahead of the options check below, so the brand popup still works when the hot
        // brand grid is skipped.
        popupManager = new PopupWindowManager(getLayoutInflater(), PopupWindowManager.PopSourceType.NORMAL);
        popupManager.setTabClickedNormalListener(this);
        if (!OptionService.getInstance().hasOptions()) {
            return;
        }
        List<BrandOptionModel.Car> hotBrands = viewModel.getHotBrands();
        // With options loaded but no hot brands, the grid view in binding.b is hidden rather than
        // left empty.
        if (EmptyUtil.a(hotBrands)) {
            binding.b.setVisibility(View.GONE);
            return;
        }
        // Five hot brands per row in the grid.
        int columnsCount = 5;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getCurrentActivity(), columnsCount);
        binding.b.setLayoutManager(gridLayoutManager);

        HotBrandAdapter hotBrandAdapter = new HotBrandAdapter(getCurrentActivity(), R.layout.item_hot_brand);
        hotBrandAdapter.b(hotBrands);
        binding.b.setAdapter(hotBrandAdapter);
        hotBrandAdapter.a((data, position, view) -> onHotBrandClicked(data,position,view));
    }

    /**
     * Stores only brandId from the tapped brand, then opens the brand popup with it preselected; a
     * tag must still be chosen there, since submitQuery needs tagId too.
     */
    private void onHotBrandClicked(BrandOptionModel.Car data, int position, View view){
        //只传递brandId
        putFilter("brandId", new NValue(data.mId, data.mName, data.mValue));
        showBrandPop();
        new CommonClickTrack(PageType.DEAL_INDEX, NewQueryConditionFragment.class).f("901577073477").d();
    }

    private void putSourceParams(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // A missing key gives null; with scode null, string concatenation yields "null10" as the
        // scode value.
        String source = bundle.getString("source");
        String scode = bundle.getString("scode");
        putFilter("source", new NValue("", source));
        putFilter("scode", new NValue("", scode + "10"));
    }

    private void showQueryLimitDialog(String msg) {
        // When there is no config, no eval config or no url, the server message is shown as a
        // toast instead of the dialog.
        if(configModel==null || configModel.mEvalConfigModel == null){
            ToastUtil.showAction(msg);
            return;
        }
        String url = configModel.mEvalConfigModel.url;
        if(TextUtils.isEmpty(url)){
            ToastUtil.showAction(msg);
            return;
        }
        new CommonShowTrack(PageType.DEAL_INDEX, NewQueryConditionFragment.class).f("901577073489").d();
        // The dialog cannot be dismissed by the user; the negative button only records a click,
        // and the positive one also opens the configured url.
        SimpleDialog dialog = new SimpleDialog.Builder(getCurrentActivity())
                .setTitleHidden(false)
                .setTitle("今日查询次数已用完")
                .setType(2)
                .setCancelable(false)
                .setCanive(false)
                .setMessage("今日查询次数已用完，不如去估价吧")
                .setNegativeButton("放弃估价", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CommonClickTrack(PageType.DEAL_INDEX, NewQueryConditionFragment.class).f("901577073490").d();
                    }
                })
                .setPositiveButton("去估价", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CommonClickTrack(PageType.DEAL_INDEX, NewQueryConditionFragment.class).f("901577073491").d();
                        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), url, "", "");
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public boolean onSafeClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            popSelf();
        } else if (viewId == R.id.ll_brand) {
            showBrandPop();
            new CommonClickTrack(PageType.DEAL_INDEX, NewQueryConditionFragment.class).f("901577073477").d();
        } else if (viewId == R.id.ll_registration_time) {
            showRegistrationPicker();
        } else if (viewId == R.id.ll_vehicle_mileage) {
            showMileagePicker();
        } else if (viewId == R.id.query_tv) {
            // Builds the filterType tracking value from what is chosen: brand with tag adds "1,",
            // a full date adds "2,", mileage adds "3". Brand, tag and mileage but no date gives
            // "1,3"; a date alone gives "2,"; nothing chosen gives "0".
            StringBuffer sBuffer = new StringBuffer();
            if (hasBrand() && hasTag()) {
                sBuffer.append("1,");
            }
            if (hasLicenseDate()) {
                sBuffer.append("2,");
            }
            if (hasRoadHaul()) {
                sBuffer.append("3");
            }
            if (TextUtils.isEmpty(sBuffer.toString())) {
                sBuffer.append("0");
            }
            new CommonClickTrack(PageType.DEAL_INDEX, NewQueryConditionFragment.class).a("filterType", sBuffer.toString()).f("901577073483").d();
            // Tracking is sent before submitQuery, so a tap that only leads to login or the brand
            // popup is still counted.
            submitQuery();
        } else if (viewId == R.id.banner) {
            // Tapping the banner does nothing until a banner with a non-empty link has arrived.
            if(bannerAd != null && !TextUtils.isEmpty(bannerAd.link)){
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), bannerAd.link, bannerAd.title, "");
                new CommonClickTrack(PageType.DEAL_INDEX, NewQueryConditionFragment.class).f("901577073465").d();
            }
        }
        return super.onSafeClick(v);
    }

    private void submitQuery() {
        // When the flag read through the user service is false, login starts with source bY and
        // the query stops; onEventMainThread calls submitQuery again once a login event with that
        // same source arrives.
        boolean isLogin = Common.getInstance().getService(UserService.class).d().a();
        if (!isLogin) {//未登录时先登录
            Common.getInstance().getService(UserService.class).a(
                    getCurrentActivity(), UserService.LoginSourceConfig.bY);
            return;
        }

        // Brand and tag are the minimum for a query; without both, the brand popup opens instead.
        if (hasBrand() && hasTag()) {
            viewModel.searchDeals(filterParams);
        } else {
            showBrandPop();
        }
    }

    /**
     * 打开成交记录页面并展示结果
     */
    public void openDealRecords(DealQueryResultModel queryResultModel, DealConfigModel configModel) {
        Bundle bundle = new Bundle();
        // Each filter is flattened to key and the name of its NValue, so the records page gets
        // display text and not ids.
        Map<String,String> stringMap = new HashMap<>();
        for(Map.Entry<String,NValue> entry : filterParams.entrySet()){
            stringMap.put(entry.getKey(),entry.getValue().name);
        }
        bundle.putSerializable("filter_param", (Serializable) stringMap);
        bundle.putSerializable("query_result_model", queryResultModel);
        bundle.putSerializable("config_model", configModel);
        ExpandFragment fragment =
                ExpandFragment.newInstance(getContext(), NewDealRecordsFragment.class, bundle);
        // The records page is added as a sub-fragment on top of this one, so this screen keeps its
        // state underneath.
        addSubFragment2((NewDealRecordsFragment) fragment);
    }

    /**
     * Opens the brand popup seeded with the current brandId as "minor" and tagId as "tag", so a
     * second visit starts from the last choice.
     */
    private void showBrandPop() {
        HashMap<String, NValue> params = new HashMap<>();
        if (hasBrand()) {
            params.put("minor", filterParams.get("brandId"));
        }
        if (hasTag()) {
            params.put("tag", filterParams.get("tagId"));
        }

        popupManager.showPopWithMap(PopupWindowManager.PopType.BRAND, ((View) getTitleBar()), params);
        // The popup tweaks apply only when getPop returns a popup after showPopWithMap.
        BrandPop pop = (BrandPop) popupManager.getPop();
        if (pop != null) {
            pop.markAllBrandsSelected();
            pop.setTagSelectEnabled(false);
            pop.setShowNonlimitTags(false);
        }
    }

    @Override
    public void onTabClickedNormalHandle(Map<String, NValue> selectParams) {
        // A choice without both a brand and a tag is ignored and the popup stays open.
        if (selectParams == null || selectParams.get("minor") == null || selectParams.get("tag") == null) {
            return;
        }
        NValue minorParam = selectParams.get("minor");
        NValue tagParam = selectParams.get("tag");
        // Fresh NValue objects built from the popup values are stored under brandId and tagId.
        putFilter("brandId", new NValue(minorParam.id, minorParam.name, minorParam.value));
        putFilter("tagId", new NValue(tagParam.id, tagParam.name, tagParam.value));
        brandTagText.set(mergeBrandTag(minorParam.name, tagParam.name));

        if (popupManager != null) {
            popupManager.dismissPopup();
        }
        //弹出注册信息Pop
        if (!hasLicenseDate()) {
            showRegistrationPicker();
        }
        new CommonClickTrack(PageType.DEAL_INDEX, NewQueryConditionFragment.class).f("901577073478").d();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent loginEvent) {
        // Reacts only to logins started by submitQuery with source bY, so logins from other
        // screens do not fire a query.
        if (loginEvent == null || loginEvent.mLoginFrom != UserService.LoginSourceConfig.bY) {
            return;
        }
        submitQuery();
    }

    /**
     * Avoids repeating the brand when the tag name already starts with it: brand "Audi" with tag
     * "Audi A4" gives "Audi A4", while tag "A4" gives "AudiA4".
     */
    private String mergeBrandTag(String brandName, String tagName) {
        // indexOf returning 0 means the tag name begins with the brand name; a match later in the
        // string does not count.
        if (tagName.indexOf(brandName) == 0) {
            return tagName;
        } else {
            return brandName + tagName;
        }
    }

    private void putFilter(String key, NValue value) {
        filterParams.put(key, value);
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public String getTagName() {
        return PageType.DEAL_INDEX.getPageType();
    }

    private boolean hasBrand() {
        return filterParams.containsKey("brandId");
    }

    private boolean hasTag() {
        return filterParams.containsKey("tagId");
    }

    private boolean hasRoadHaul() {
        return filterParams.containsKey("roadHaul");
    }

    /**
     * A date counts only when both year and month are present; onRegistrationTimeSelected always
     * sets the two together.
     */
    private boolean hasLicenseDate() {
        return filterParams.containsKey("licenseYear") && filterParams.containsKey("licenseMonth");
    }

    /**
     * Year and month only, over a range from January 2000 to today; calendar fields not set here
     * keep the current time of day.
     */
    private void initRegistrationPicker() {
        Calendar startDate = Calendar.getInstance();
        //默认选中2016年1月
        startDate.set(2016, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2000, 0, 1);
        Calendar selectedDate = Calendar.getInstance();

        registrationTimePicker = new TimePickerView.Builder(getCurrentActivity(), (data, v) -> onRegistrationTimeSelected(data, v))
                .a(binding.c)
                .a(R.layout.registration_time_layout, this::bindTimePickerButtons)
                .a(startDate) // 默认选中日期
                .a(endDate, selectedDate) // 可选范围：2000年1月至今
                .a(2.0f)
                .c(0xffffff)
                .d(18)
                .a(new boolean[]{true, true, false, false, false, false}) // 年月日时分秒 的显示与否
                .a(false)
                .a();
    }

    /**
     * Picking March 2018 sets the text to "2018年3月", licenseYear "2018" and licenseMonth "3";
     * Calendar months start at 0, hence the plus one.
     */
    private void onRegistrationTimeSelected(Date date, View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String yearStr = calendar.get(Calendar.YEAR) + "年";
        String monthStr = (calendar.get(Calendar.MONTH) + 1) + "月";
        licenseYear = "" + calendar.get(Calendar.YEAR);
        licenseMonth = "" + (calendar.get(Calendar.MONTH) + 1);
        String buffer = yearStr + monthStr;
        registrationTimeText.set(buffer);
        putFilter("licenseYear", new NValue(yearStr, licenseYear));
        putFilter("licenseMonth", new NValue(monthStr, licenseMonth));
        new CommonClickTrack(PageType.DEAL_INDEX, NewQueryConditionFragment.class).f("901577073480").d();
        // Opens the mileage picker next only while no mileage is set, continuing the brand, date,
        // mileage order.
        if (!hasRoadHaul()) {
            showMileagePicker();
        }
    }

    private void bindTimePickerButtons(View layoutView) {
        // The ok button is kept in a field so showRegistrationPicker can change its label later.
        timeOkButton = (TextView) layoutView.findViewById(R.id.ok);
        // The ok button calls a() before g(); cancel calls only g(), so the two differ just in
        // that first call.
        timeOkButton.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void a(View v) {
                if (null != registrationTimePicker) {
                    registrationTimePicker.a();
                    registrationTimePicker.g();
                }
            }
        });
        layoutView.findViewById(R.id.cancel).setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void a(View v) {
                if (null != registrationTimePicker) {
                    registrationTimePicker.g();
                }
            }
        });
    }

    /**
     * Fifty entries, from "1万" to "50万", one per step of ten thousand.
     */
    private void initMileagePicker() {
        List<String> firefighterConsult = new ArrayList<>();
        for (int i = 1; i <= 50; i++) {
            firefighterConsult.add(i + "万");
        }
        mileagePicker = new OptionsPickerView.Builder(getContext(), (o1, o2, o3, v) -> onMileageSelected(o1, o2, o3, v))
                .a(binding.c)
                .a(R.layout.vehicle_mileage_layout, this::bindMileageButtons)
                .a(2.0f)
                .a(0xffffff)
                .c(5)
                .b(18)
                .a();
        mileagePicker.a(firefighterConsult);
    }

    /**
     * Index 0 maps to "1万" with value "1", so index 4 gives name "5万" and value "5"; only the
     * first column is used.
     */
    private void onMileageSelected(int options1, int options2, int options3, View v) {
        NValue mileageValue = new NValue();
        mileageValue.name = (options1 + 1) + "万";
        mileageValue.value = String.valueOf(options1 + 1);
        putFilter("roadHaul", mileageValue);
        mileageText.set(mileageValue.name);
        new CommonClickTrack(PageType.DEAL_INDEX, NewQueryConditionFragment.class).f("901577073482").d();
    }

    /**
     * Same ok and cancel pattern as the registration picker buttons, on the mileage picker.
     */
    private void bindMileageButtons(View layoutView) {
        layoutView.findViewById(R.id.ok).setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void a(View v) {
                if (null != mileagePicker) {
                    mileagePicker.a();
                    mileagePicker.g();
                }
            }
        });
        layoutView.findViewById(R.id.cancel).setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void a(View v) {
                if (null != mileagePicker) {
                    mileagePicker.g();
                }
            }
        });
    }

    private void showMileagePicker() {
        if (mileagePicker != null) {
            // The call with 5 is made only while no mileage is set, so a picker opened again after
            // a choice is left as the user set it.
            if (!hasRoadHaul()) {
                mileagePicker.a(5);
            }
            mileagePicker.e();
            new CommonShowTrack(PageType.DEAL_INDEX, NewQueryConditionFragment.class).f("901577073481").d();
        }
    }

    private void showRegistrationPicker() {
        // With mileage already set, this picker is the last step and the button shows the confirm
        // text; otherwise it shows next step, since the mileage picker follows.
        if (timeOkButton != null && hasRoadHaul()) {//里程已填写，直接“确定”
            timeOkButton.setText(getString(R.string.sure_msg));
        } else {//里程未填写，显示“下一步”
            timeOkButton.setText(getString(R.string.next_step));
        }

        if (registrationTimePicker != null) {
            // Until a date is chosen, each opening passes a calendar set to 1 January 2016.
            if (!hasLicenseDate()) {
                Calendar currentDate = Calendar.getInstance();
                currentDate.set(2016, 0, 1);
                registrationTimePicker.a(currentDate);
            }
            registrationTimePicker.e();
            // A show event is recorded on each opening, whether it came from a tap or from the
            // brand popup flow.
            new CommonShowTrack(PageType.DEAL_INDEX, NewQueryConditionFragment.class).f("901577073479").d();
        }
    }
}
