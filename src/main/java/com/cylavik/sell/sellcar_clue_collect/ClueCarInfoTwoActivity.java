/*
 * Collects an inspection time slot and an address for a sell-car lead, then submits them.
 * initViews reads the launch extras, and initData creates the view model, loads car info and
 * starts listening for location. When car info arrives, a table of date rows with morning and
 * afternoon slot cells is built. Slot taps, the "no convenient time" toggle, the device location
 * and the map pick all write into the shared mParams and set view-model flags that enable the
 * submit button. Completing submits straight away when the logged-in phone matches the lead's
 * phone; otherwise a login runs first and its LoginEvent triggers the submit. A successful submit
 * opens the success page, sets RESULT_OK and finishes.
 */
package com.cylavik.sell.sellcar_clue_collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.network.model.ClueCarInfoModel;
import com.oblalor.android.network.model.SubmitIdModel;
import com.oblalor.android.network.model.sell.SellDetailModel;
import com.oblalor.android.statistic.track.sellinfo_collect.AddressSellInfoClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.ClueCarInfoTwoBackClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.InfoCollectCompletClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.InspectionNoTimeClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.InspectionTimeClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.sell.R;
import com.cylavik.sell.databinding.ActivityClueCarInfoTwoBinding;
import com.cylavik.sell.databinding.ItemClueCarTimeBinding;
import com.cylavik.sell.sellcar_clue_collect.viewmodel.ClueCarInfoViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClueCarInfoTwoActivity extends GZBaseActivity implements View.OnClickListener, ItemTimeClickListener {
    private static final String EXTRA_SELL_URL = "sell_url";
    private static final String EXTRA_CARD_LOCAL_ID = "card_local_id";
    /**
     * Public key used both as the launch extra name and as the "id" request parameter copied into
     * mParams.
     */
    public static final String ID = "id";

    /**
     * Request code for the map picker opened through ARouter. Its location result is read in
     * onActivityResult.
     */
    private static final int REQUEST_ADDRESS = 0;
    /**
     * Both start overloads launch this page for a result with this code. Inside this page, an OK
     * result carrying this code closes the page.
     */
    private static final int REQUEST_NEXT = 1;

    /**
     * Null until either the location listener fires or the map picker returns. The address click
     * sends its coordinates to the map only when it is set.
     */
    private LocationBasedService.GLocation location;
    /**
     * Every slot cell created by addRowInfo, in table order. Single selection and the submit check
     * both scan this list.
     */
    private final List<ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo> mItemTimeModels = new ArrayList<>();
    /**
     * Set only when a load succeeds with non-null data. initTimeView reads its seller date map.
     */
    private ClueCarInfoModel mClueCarInfoModel;
    /**
     * The lead's phone from the extras. It must equal the logged-in user's phone for submit to
     * skip login, and it is passed to the login screen.
     */
    private String mPhone;
    /**
     * Null until a slot is toggled or the no-time toggle is used. After that it holds the slot
     * value or the default tip text, and it is passed to the success page.
     */
    private String mTime;
    /**
     * Keys written in this class are id, address, validate_lng, validate_lat, auto_lng, auto_lat,
     * validate_car_time, is_last_check and check_phone. The whole map is sent as the submit body.
     */
    private final HashMap<String, String> mParams = new HashMap<>();//{validate_car_time,is_last_check}上次按钮未点击之前是null,点击之后取点击的time的值,登录成功自动请求接口时，上次按钮是"1"
    /**
     * Latest address from the location listener or the map pick, forwarded to the success page.
     */
    private String mAddress;
    private LayoutLoadingHelper layoutLoadingHelper;

    /**
     * Slot time labels for the single header row. They are taken from the first day entry while
     * the list is still empty.
     */
    private final List<String> mColumnTitles = new ArrayList<>();

    /**
     * The view model posts car info results here. bindClueCarInfo observes it with this activity
     * as the lifecycle owner.
     */
    private final MutableLiveData<Resource<Model<ClueCarInfoModel>>> mClueCarInfoLiveData =
            new MutableLiveData<>();
    /**
     * Receives submit results from submitCollect. bindSubmitLiveData observes it.
     */
    private final MutableLiveData<Resource<Model<SubmitIdModel>>> mSubmitLiveData =
            new MutableLiveData<>();
    /**
     * Created in initData. Callbacks that may arrive early check it for null.
     */
    private ClueCarInfoViewModel mClueCarInfoViewModel;
    private String mSellUrl;
    private ActivityClueCarInfoTwoBinding mDataBinding;
    private String mCardLocalId;
    private SellDetailModel.AppointSellCarPageSwitch mAppointSellCarPageSwitch;

    /**
     * Puts the id, phone, url and card id extras that initViews reads back.
     */
    public static void start(Activity activity, String id, String phone, String url, String cardLocalId) {
        Intent intent = new Intent(activity, ClueCarInfoTwoActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra("phone", phone);
        intent.putExtra(EXTRA_SELL_URL, url);
        intent.putExtra(EXTRA_CARD_LOCAL_ID, cardLocalId);
        activity.startActivityForResult(intent, REQUEST_NEXT);
    }

    /**
     * Same as the other overload, plus a "page_switch" parcelable. Without it, initAppointView
     * leaves the binding's appoint switch unset.
     */
    public static void start(Activity activity, String id, String phone, String url, String cardLocalId,
                             SellDetailModel.AppointSellCarPageSwitch appointSellCarPageSwitch) {
        Intent intent = new Intent(activity, ClueCarInfoTwoActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra("phone", phone);
        intent.putExtra(EXTRA_SELL_URL, url);
        intent.putExtra(EXTRA_CARD_LOCAL_ID, cardLocalId);
        intent.putExtra("page_switch", appointSellCarPageSwitch);
        activity.startActivityForResult(intent, REQUEST_NEXT);
    }


    /**
     * Must run before initData, which uses mDataBinding and the loading helper's root view set up
     * here.
     */
    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.applyDefaultStatusBar(this);
        // Registration lets onEventMainThread receive the login event. onDestroy unregisters it.
        EventBusService.getInstance().register(this);

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_clue_car_info_two);
        mDataBinding.setClickListener(ClueCarInfoTwoActivity.this);
        mDataBinding.titlebarLayout.setClickListener(this);
        // The ID extra goes straight into mParams, so a missing extra puts a null "id" value in
        // the request.
        if (getIntent() != null) {
            mParams.put(ID, getIntent().getStringExtra(ID));
            mPhone = getIntent().getStringExtra("phone");
            mSellUrl = getIntent().getStringExtra(EXTRA_SELL_URL);
            mCardLocalId = getIntent().getStringExtra(EXTRA_CARD_LOCAL_ID);
            mAppointSellCarPageSwitch = getIntent().getParcelableExtra("page_switch");
        }
        findViewById(R.id.ll_address).setOnClickListener(this);

        initTitle();
        initTop();
        initAppointView();
    }

    private void initAppointView() {
        if (mAppointSellCarPageSwitch != null) {
            mDataBinding.setAppointSwitch(mAppointSellCarPageSwitch);
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        mClueCarInfoViewModel = new ClueCarInfoViewModel();
        mDataBinding.setViewModel(mClueCarInfoViewModel);

        // The helper switches between the content, error and loading layouts inside the bound root
        // view.
        layoutLoadingHelper = new LayoutLoadingHelper(mDataBinding.getRoot(), R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        // Retry command for the error layout: it shows loading again and repeats the same car info
        // request.
        layoutLoadingHelper.setCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void exe() {
                layoutLoadingHelper.showLoading();
                getClueCarInfo();
            }
        });
        // Loading is shown before the request. The car info observer later replaces it with
        // content or empty.
        layoutLoadingHelper.showLoading();
        bindClueCarInfo();
        getClueCarInfo();
        bindSubmitLiveData();

        initLocation();
    }

    /**
     * Reuses the shared step header: the third step icon shows as done and both connecting arrows
     * are hidden.
     */
    private void initTop() {
        ImageView imgThree = findViewById(R.id.img_three);
        imgThree.setImageResource(R.drawable.ic_clue_step_ok);
        findViewById(R.id.arrow_one).setVisibility(View.GONE);
        findViewById(R.id.arrow_two).setVisibility(View.GONE);
    }

    private void initTitle() {
        TextView tvTitle = findViewById(R.id.ftv_title_name);
        tvTitle.setText(getResources().getString(R.string.reserve_sell_car_info));
    }

    /**
     * Builds one header row, then one row per date-map entry. Each row has a date cell of weight 1
     * followed by a 1.5-weight cell for each non-null slot. With two slots the total weight is 4,
     * so the date takes 25% of the width and each slot takes 37.5%. Rows follow the map's entrySet
     * order. Null entries and null day values are skipped.
     */
    private void initTimeView() {
        if (mClueCarInfoModel != null && mClueCarInfoModel.mSellerInfo != null && mClueCarInfoModel.mSellerInfo.mDateTime != null) {
            Map<String, ClueCarInfoModel.SellerInfo.DayInfo> dateMap = mClueCarInfoModel.mSellerInfo.mDateTime;
            for (Map.Entry<String, ClueCarInfoModel.SellerInfo.DayInfo> entry : dateMap.entrySet()) {
                if (entry == null) {
                    continue;
                }
                ClueCarInfoModel.SellerInfo.DayInfo dayInfo = entry.getValue();
                if (dayInfo == null) {
                    continue;
                }
                ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo time0 = dayInfo.morning;
                ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo time1 = dayInfo.afternoon;
                //只使用同一份头部
                if (mColumnTitles.isEmpty()) {
                    if (time0 != null && !TextUtils.isEmpty(time0.time)) {
                        mColumnTitles.add(time0.time);
                    }
                    if (time1 != null && !TextUtils.isEmpty(time1.time)) {
                        mColumnTitles.add(time1.time);
                    }

                    // The header row is added before the first data row, so it sits on top of the
                    // table.
                    LinearLayout column = createColumnView();
                    mDataBinding.timeContainer.addView(column);
                }
                String date = dayInfo.date;
                LinearLayout rowContainer = new LinearLayout(this);
                rowContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_END | LinearLayout.SHOW_DIVIDER_MIDDLE);
                rowContainer.setDividerDrawable(getResources().getDrawable(R.drawable.table_h_divider));
                rowContainer.setOrientation(LinearLayout.HORIZONTAL);
                // Every table row is a fixed 45dp tall, converted to pixels.
                rowContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(45f)));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                TextView dateTextView = new TextView(this);
                dateTextView.setText(date);
                dateTextView.setGravity(Gravity.CENTER);
                dateTextView.setTextColor(getResources().getColor(R.color.color_333));
                dateTextView.setTextSize(14);
                params.weight = 1f;
                dateTextView.setLayoutParams(params);
                rowContainer.addView(dateTextView);

                //添加view
                if (time0 != null) {
                    addRowInfo(rowContainer, time0);
                }

                if (time1 != null) {
                    addRowInfo(rowContainer, time1);
                }
                mDataBinding.timeContainer.addView(rowContainer);
            }
        }
    }

    /**
     * Mirrors a data row's layout. A blank weight-1 cell sits above the date column and a
     * 1.5-weight title sits above each slot column, so the headers line up with the cells below.
     */
    private LinearLayout createColumnView() {
        LinearLayout rowContainer = new LinearLayout(this);
        rowContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING
                | LinearLayout.SHOW_DIVIDER_END | LinearLayout.SHOW_DIVIDER_MIDDLE);
        rowContainer.setDividerDrawable(getResources().getDrawable(R.drawable.table_h_divider));
        rowContainer.setOrientation(LinearLayout.HORIZONTAL);
        rowContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(45f)));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT);
        TextView dateTextView = new TextView(this);
        params.weight = 1f;
        dateTextView.setLayoutParams(params);
        rowContainer.addView(dateTextView);

        for (String title : mColumnTitles) {
            TextView textView = createColumnTitleView(title);
            rowContainer.addView(textView);
        }
        return rowContainer;
    }

    private TextView createColumnTitleView(String title) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1.5f;
        TextView columnTitle = new TextView(this);
        columnTitle.setGravity(Gravity.CENTER);
        columnTitle.setText(title);
        columnTitle.setTextColor(getResources().getColor(R.color.color_333));
        columnTitle.setTextSize(14);
        columnTitle.setLayoutParams(params);
        return columnTitle;
    }

    /**
     * The item is inflated without a parent, so its weight-1.5 layout params are set by hand
     * before it is added. The slot is then bound, labelled by status and registered in
     * mItemTimeModels for later selection handling.
     */
    public void addRowInfo(LinearLayout parent, ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo timeInfo) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_clue_car_time, null);
        ItemClueCarTimeBinding binding = DataBindingUtil.bind(view);
        binding.setClickListener(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1.5f;
        view.setLayoutParams(params);
        parent.addView(view);
        binding.setTimeInfo(timeInfo);
        // Status 1 is labelled selectable and any other status is labelled not selectable.
        // updateItemTimeViewStatus skips only status 0.
        if (timeInfo.status == 1) {
            //可选时间
            timeInfo.mTimeText.set(getString(R.string.check));
        } else {
            //不可选
            timeInfo.mTimeText.set(getString(R.string.no_check));
        }
        mItemTimeModels.add(timeInfo);
    }

    /**
     * Dispatches the back, address, no-time toggle and complete buttons. Each branch first commits
     * its click statistic.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            //统计检测时间页返回按钮点击
            new ClueCarInfoTwoBackClickTrack(this).asyncCommit();
            finish();
        } else if (view.getId() == R.id.ll_address) {
            //统计地址点击
            new AddressSellInfoClickTrack(this).asyncCommit();
            Bundle bundle = new Bundle();
            if (location != null) {
                bundle.putDouble("latitude", location.latitude);
                bundle.putDouble("longitude", location.longitude);
            }
            // Opens the map page for a result with REQUEST_ADDRESS. When a location is known, it
            // passes latitude and longitude so the map can start there.
            ARouter.getInstance().build("/lbs/map/index").with(bundle).navigation(this, REQUEST_ADDRESS);
        } else if (view.getId() == R.id.ll_time) {
            //统计不方便选择检测时间点击
            new InspectionNoTimeClickTrack(this).asyncCommit();
            // Flips the "no convenient time" flag, then passes null so every selectable slot is
            // cleared and validate_car_time is removed.
            mClueCarInfoViewModel.adLoading.set(!mClueCarInfoViewModel.adLoading.get());
            updateItemTimeViewStatus(null);
        } else if (view.getId() == R.id.btn_complete) {
            //统计信息采集完成按钮点击
            new InfoCollectCompletClickTrack(this).asyncCommit();
            // Submits immediately only when the user is logged in and the login phone equals the
            // lead phone. In that case is_last_check is "1" and check_phone is the login phone.
            // Otherwise login starts with the lead phone, and onEventMainThread submits after it
            // succeeds.
            if (Common.getInstance().getService(UserService.class).getUserInfo().isLogin() &&
                    TextUtils.equals(mPhone, Common.getInstance().getService(UserService.class).getUserInfo().phone)) {//检测登录状态和登录的电话号码与当前卖车线索的电话号码是否匹配
                mParams.put("is_last_check", "1");
                mParams.put("check_phone", Common.getInstance().getService(UserService.class).getUserInfo().phone);
                commitSellCollect();
            } else {
                //跳转登录页
                Common.getInstance().getService(UserService.class).login(this, mPhone);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result is ignored, such as leaving the map without picking. The previous
        // location and params stay in place.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ADDRESS) {
            // The map page returns the picked place as a serializable under "result_location".
            location = (LocationBasedService.GLocation) data.getExtras().getSerializable("result_location");
            mDataBinding.setLocation(location);
            if (mClueCarInfoViewModel != null) {
                // clueInfoLoading marks that an address is known. checkCommitBtnStatus combines it
                // with the time choice.
                mClueCarInfoViewModel.clueInfoLoading.set(true);
            }
            checkCommitBtnStatus();
            mAddress = location.address;
            // A map pick overwrites the address and validate coordinates but leaves auto_lng and
            // auto_lat as the listener set them.
            mParams.put("address", location.address);
            mParams.put("validate_lng", String.valueOf(location.longitude));
            mParams.put("validate_lat", String.valueOf(location.latitude));
        } else if (requestCode == REQUEST_NEXT) {
            finish();
        }

    }

    /**
     * Each location update builds a fresh location and writes address, validate coordinates and
     * the auto_lng/auto_lat pair into mParams. It then marks the address as known and rechecks the
     * submit button.
     */
    private void initLocation() {
        getService(LocationBasedService.class).addLocationListener(new LocationBasedService.LocationListener() {
            @Override
            public void onLocationUpdated(String city, String address, double lat, double lng) {
                location = new LocationBasedService.GLocation();
                mAddress = address;
                location.city = city;
                location.address = address;
                location.latitude = lat;
                location.longitude = lng;
                mParams.put("address", location.address);
                mParams.put("validate_lng", String.valueOf(location.longitude));
                mParams.put("validate_lat", String.valueOf(location.latitude));
                mParams.put("auto_lng", String.valueOf(location.longitude));
                mParams.put("auto_lat", String.valueOf(location.latitude));
                mDataBinding.setLocation(location);
                if (mClueCarInfoViewModel != null) {
                    mClueCarInfoViewModel.clueInfoLoading.set(true);
                }
                checkCommitBtnStatus();
            }
        });
    }


    @Override
    public PageType getTrackingPageType() {
        return PageType.SELL;
    }

    /**
     * A non-null result with any status other than 2 shows the empty layout. Status 2 shows
     * content, but the table is built only when both data levels are non-null.
     */
    private void bindClueCarInfo() {
        mClueCarInfoLiveData.observe(this, new Observer<Resource<Model<ClueCarInfoModel>>>() {
            @Override
            public void onChanged(Resource<Model<ClueCarInfoModel>> modelResource) {
                if (modelResource == null) {
                    return;
                }
                // status 2: request succeeded
                if (modelResource.status != 2) {
                    layoutLoadingHelper.showEmpty();
                    return;
                }
                layoutLoadingHelper.showContent();
                if (modelResource.data == null || modelResource.data.data == null) {
                    return;
                }
                mClueCarInfoModel = modelResource.data.data;
                mDataBinding.setCarInfoModel(mClueCarInfoModel);
                initTimeView();
            }
        });
    }

    /**
     * Every emission first dismisses the progress dialog shown by commitSellCollect. Statuses
     * other than -2, -1 and 2 do nothing more.
     */
    private void bindSubmitLiveData() {
        mSubmitLiveData.observe(this, new Observer<Resource<Model<SubmitIdModel>>>() {
            @Override
            public void onChanged(Resource<Model<SubmitIdModel>> submitIdModelModel) {
                dismissDialog();
                if (submitIdModelModel == null) {
                    return;
                }
                // -2: no network, -1: error, 2: success
                switch (submitIdModelModel.status) {
                    case -2:
                        ToastUtil.showAction(getBaseContext().getString(R.string.no_net));
                        break;
                    case -1:
                        // The error case shows the server's message text.
                        ToastUtil.showSuccess(submitIdModelModel.message);
                        break;
                    case 2:
                        ToastUtil.showSuccess("提交成功");
                        // The success page gets the current address and time text. RESULT_OK is
                        // then set for the caller before this page closes.
                        CarInfoCommitSuccessActivity.startActivity(ClueCarInfoTwoActivity.this, mAddress, mTime, mSellUrl, mCardLocalId);
                        setResult(RESULT_OK);
                        finish();
                }
            }
        });
    }

    private void getClueCarInfo() {
        mClueCarInfoViewModel.loadCarInfo(mClueCarInfoLiveData);
    }

    /**
     * The dialog stays up until the submit observer receives a result. The empty string and the
     * shared mParams are passed through to the view model.
     */
    private void commitSellCollect() {
        showProgressDialog();
        mClueCarInfoViewModel.submitCollect(mSubmitLiveData, "", mParams);
    }

    /**
     * Toggles the tapped slot and clears every other selectable slot. It then clears the no-time
     * flag and labels the tapped slot as checked or check to match its new state.
     */
    @Override
    public void click(ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo timeInfo) {
        //统计时间点击
        new InspectionTimeClickTrack(this).asyncCommit();
        timeInfo.isClick.set(!timeInfo.isClick.get());
        updateItemTimeViewStatus(timeInfo);
        mClueCarInfoViewModel.adLoading.set(false);
        timeInfo.mTimeText.set(getString(timeInfo.isClick.get() ? R.string.checked : R.string.check));
    }

    /**
     * Enforces single selection. Every selectable slot except info is unselected and relabelled,
     * and status 0 slots are left untouched. With a null info, all selectable slots are cleared.
     */
    private void updateItemTimeViewStatus(ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo info) {
        for (ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo editTime : mItemTimeModels) {
            if (editTime.status == 0) {//如果是不可点击的时间
                continue;
            }
            //执行到这里说明是是可点击的
            if (editTime == info) {
                continue;
            }
            //不可被点击的条目绝对不会执行到这里
            editTime.isClick.set(false);
            editTime.mTimeText.set(getString(R.string.check));
        }
        // A null info means the "no convenient time" toggle was used, and an unselected info means
        // the slot was cleared; either way mTime shows the default tip text and validate_car_time
        // is removed from the request.
        if (info == null || !info.isClick.get()) {
            mParams.remove("validate_car_time");
            mTime = getString(R.string.default_time_tips);
        } else {
            mParams.put("validate_car_time", info.value);
            mTime = info.value;
        }
        checkCommitBtnStatus();
    }

    /**
     * submitLoading ends up true only when clueInfoLoading is true and either some slot is
     * selected or adLoading is set. Example: a slot is chosen with no address, so it is false;
     * after a location arrives the same check gives true.
     */
    private void checkCommitBtnStatus() {
        boolean clueInfo = false;
        for (ClueCarInfoModel.SellerInfo.DayInfo.TimeInfo timeInfo : mItemTimeModels) {
            if (timeInfo.isClick.get()) {
                clueInfo = true;
                break;
            }
        }

        if (clueInfo) {
            if (mClueCarInfoViewModel.clueInfoLoading.get()) {
                mClueCarInfoViewModel.submitLoading.set(true);
            } else {
                mClueCarInfoViewModel.submitLoading.set(false);
            }
        } else {
            if (mClueCarInfoViewModel.adLoading.get()) {
                if (mClueCarInfoViewModel.clueInfoLoading.get()) {
                    mClueCarInfoViewModel.submitLoading.set(true);
                } else {
                    mClueCarInfoViewModel.submitLoading.set(false);
                }
            } else {
                mClueCarInfoViewModel.submitLoading.set(false);
            }
        }
    }

    /**
     * Fired on the main thread after login. It submits with the logged-in phone as check_phone and
     * does not compare it with mPhone again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        mParams.put("is_last_check", "1");
        mParams.put("check_phone", Common.getInstance().getService(UserService.class).getUserInfo().phone);
        commitSellCollect();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A page-load statistic is committed on every start, including returns from the map and
        // login pages.
        new DefaultPageLoadTrack(PageType.SELL, this).asyncCommit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the registration in initViews so the event bus stops delivering login events to
        // this finished activity.
        EventBusService.getInstance().unregister(this);
    }
}
