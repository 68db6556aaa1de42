/*
 * Second step of a sell-car information form: it loads a seller model through
 * ClueCarInfoViewModel, draws a table of inspection time slots, and collects an address from a map
 * screen or from the city location service. The user picks at most one slot, or chooses "no time".
 * The commit button is enabled only when an address is set and either a slot or "no time" is
 * chosen. All request values build up in the shared mParams map, which is submitted directly if
 * the logged-in phone matches the passed phone; otherwise a login is started, and its LoginEvent
 * triggers the submit.
 */
package com.oblalor.android.haoche_c.ui.sellcar_clue_collect;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ActivityClueCarInfoTwoBinding;
import com.oblalor.android.haoche_c.databinding.ItemClueCarTimeBinding;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.MapActivity;
import com.oblalor.android.haoche_c.ui.cityService.CylavikCityService;
import com.oblalor.android.haoche_c.ui.cityService.listener.CylavikCityServiceLocationListener;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.haoche_c.ui.sellcar_clue_collect.viewmodel.ClueCarInfoViewModel;
import com.oblalor.android.network.model.ClueCarInfoModel;
import com.oblalor.android.network.model.SubmitIdModel;
import com.oblalor.android.network.model.sell.SellDetailModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.sellinfo_collect.AddressSellInfoClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.ClueCarInfoTwoBackClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.InfoCollectCompletClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.InspectionNoTimeClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.InspectionTimeClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ToastUtil;

import common.mvvm.model.Resource;
import common.utils.SystemBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for the layout's views and for every inflated time cell binding, so both
 * kinds of tap land in this one instance.
 */
public class ClueCarInfoTwoActivity extends GZBaseActivity implements View.OnClickListener,
        ItemTimeClickListener {

    public static final String ID = "id";
    private static final String EXTRA_SELL_URL = "sell_url";
    private static final int REQUEST_ADDRESS = 0;
    private static final int REQUEST_NEXT = 1;
    /**
     * Holds every non-null slot model added by initTimeView, in table order;
     * updateItemTimeViewStatus and checkCommitBtnStatus read selection state only from this list.
     */
    private final List<ClueCarInfoModel.SellerInfo.ItemModel> mItemTimeModels = new ArrayList<>();
    /**
     * Column keys copied from the first non-null row; a non-empty list means the header row has
     * already been added.
     */
    private final List<String> mColumnTitles = new ArrayList<>();
    private ActivityClueCarInfoTwoBinding mDataBinding;
    private ClueCarInfoViewModel mClueCarInfoViewModel;
    private ClueCarInfoModel mClueCarInfoModel;

    /**
     * Value of the currently selected slot; updateItemTimeViewStatus resets it to "" on every
     * call.
     */
    private String mTime;

    private final MutableLiveData<Resource<Model<ClueCarInfoModel>>>
            mClueCarInfoLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Model<SubmitIdModel>>>
            mSubmitLiveData = new MutableLiveData<>();
    /**
     * Request parameters built up across the screen (id, address, validate and auto coordinates,
     * validate_car_time, is_last_check, check_phone) and handed to submit as a whole.
     */
    private final HashMap<String, String> mParams = new HashMap<>();
    private LayoutLoadingHelper layoutLoadingHelper;

    private MapActivity.GLocation location;
    private String mAddress;
    private String mPhone;
    private String mSellUrl;
    private SellDetailModel.AppointSellCarPageSwitch mAppointSellCarPageSwitch;

    /**
     * Launches with request code REQUEST_NEXT; after a successful submit the launcher receives
     * RESULT_OK.
     */
    public static void start(Activity activity, String funnelID, String phone, String sellUrl) {
        Intent it = new Intent(activity, ClueCarInfoTwoActivity.class);
        it.putExtra(ID, funnelID);
        it.putExtra("phone", phone);
        it.putExtra(EXTRA_SELL_URL, sellUrl);
        activity.startActivityForResult(it, REQUEST_NEXT);
    }

    /**
     * Same launch with a page-switch parcelable, which initAppointView binds only when it is
     * non-null.
     */
    public static void start(Activity activity, String funnelID, String phone, String sellUrl,
            SellDetailModel.AppointSellCarPageSwitch pageSwitch) {
        Intent it = new Intent(activity, ClueCarInfoTwoActivity.class);
        it.putExtra(ID, funnelID);
        it.putExtra("phone", phone);
        it.putExtra(EXTRA_SELL_URL, sellUrl);
        it.putExtra("page_switch", pageSwitch);
        activity.startActivityForResult(it, REQUEST_NEXT);
    }

    /**
     * Registers with the event bus here so a LoginEvent can resume submission; onDestroy
     * unregisters.
     */
    @Override protected void initViews(@Nullable Bundle savedInstanceState) {
        SystemBarUtils.setTransparentStatusBar(this);
        EventBusService.getInstance().register(this);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_clue_car_info_two);
        mDataBinding.setClickListener(this);
        mDataBinding.titleBarBinding.setClickListener(this);

        if (getIntent() != null) {
            // Storing the id directly in mParams means it goes out with every submit.
            mParams.put(ID, getIntent().getStringExtra(ID));
            mPhone = getIntent().getStringExtra("phone");
            mSellUrl = getIntent().getStringExtra(EXTRA_SELL_URL);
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

    /**
     * The view model is created here; the location listener null-checks it, and
     * checkCommitBtnStatus reads its flags. The loading helper exists before the load is started,
     * and its retry command shows the loading layout and then reloads.
     */
    @Override protected void initData(@Nullable Bundle savedInstanceState) {
        mClueCarInfoViewModel = new ClueCarInfoViewModel();
        mDataBinding.setViewModel(mClueCarInfoViewModel);

        layoutLoadingHelper = new LayoutLoadingHelper(mDataBinding.getRoot(), R.id.content_layout,
                R.id.error_layout, R.id.loading_layout);
        layoutLoadingHelper.setCommand(new LayoutLoadingHelper.Command() {
            @Override public void onRetry() {
                layoutLoadingHelper.showLoading();
                getClueCarInfo();
            }
        });

        layoutLoadingHelper.showLoading();
        bindClueCarInfo();
        getClueCarInfo();

        bindSubmitLiveData();
        initLocation();
    }

    private void initTop() {
        findViewById(R.id.view_line).setBackgroundColor(Color.parseColor("#c6eccc"));
        ((ImageView) findViewById(R.id.img_three)).setImageResource(R.drawable.ic_clue_step_ok);
        ((TextView) findViewById(R.id.text_three)).setTextColor(Color.parseColor("#252825"));
    }

    private void initTitle() {
        TextView tv_title = (TextView) findViewById(R.id.ftv_title_name);
        tv_title.setText(getResources().getString(R.string.reserve_sell_car_info));
    }

    /**
     * Each outer map entry becomes one row: its key fills a weight-1 first cell, and each inner
     * value becomes a weight-1.5 cell inflated from item_clue_car_time. Example: two days with
     * three slots each give a header plus two rows of 1 + 3 cells, a total weight of 5.5, so the
     * first column takes about 18% of the width and each slot about 27%.
     */
    private void initTimeView() {
        if (mClueCarInfoModel == null || mClueCarInfoModel.mSellerInfo == null) {
            return;
        }
        for (Map.Entry<String, LinkedHashMap<String, ClueCarInfoModel.SellerInfo.ItemModel>> timeEntry : mClueCarInfoModel.mSellerInfo.clueInfoModelMap.entrySet()) {
            if (timeEntry == null) {
                continue;
            }
            String timeKey = timeEntry.getKey();
            LinkedHashMap<String, ClueCarInfoModel.SellerInfo.ItemModel> itemData = timeEntry.getValue();
            if (itemData == null) {
                continue;
            }
            Iterator<Map.Entry<String, ClueCarInfoModel.SellerInfo.ItemModel>> iterator = itemData.entrySet().iterator();
            // Header labels come only from the first non-null row's inner keys; later rows are not
            // matched against them.
            if (mColumnTitles.size() == 0) {
                mColumnTitles.addAll(itemData.keySet());

                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING
                        | LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);
                linearLayout.setDividerDrawable(getResources().getDrawable(R.drawable.table_h_divider));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(45.0F)));
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                // Blank header cell sitting over the time-key column, so the titles line up with
                // the slot cells below.
                TextView firstTv = new TextView(this);
                itemParams.weight = 1;
                firstTv.setLayoutParams(itemParams);
                linearLayout.addView(firstTv);

                for (String title : mColumnTitles) {
                    itemParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    itemParams.weight = 1.5f;
                    TextView titleTv = new TextView(this);
                    titleTv.setGravity(Gravity.CENTER);
                    titleTv.setText(title);
                    titleTv.setTextColor(getResources().getColor(R.color.color_333));
                    titleTv.setTextSize(14);
                    titleTv.setLayoutParams(itemParams);
                    linearLayout.addView(titleTv);
                }
                mDataBinding.timeContainer.addView(linearLayout);
            }

            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setShowDividers(
                    LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);
            linearLayout.setDividerDrawable(getResources().getDrawable(R.drawable.table_h_divider));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(45.0F)));
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            TextView firstTv = new TextView(this);
            firstTv.setText(timeKey);
            firstTv.setGravity(Gravity.CENTER);
            firstTv.setTextColor(getResources().getColor(R.color.color_333));
            firstTv.setTextSize(14);
            itemParams.weight = 1;
            firstTv.setLayoutParams(itemParams);
            linearLayout.addView(firstTv);

            while (iterator.hasNext()) {
                Map.Entry<String, ClueCarInfoModel.SellerInfo.ItemModel> item = iterator.next();
                if (item == null) {
                    continue;
                }
                ClueCarInfoModel.SellerInfo.ItemModel itemModel = item.getValue();
                if (itemModel == null) {
                    continue;
                }

                // Inflated without a parent, so the layout params are set explicitly before the
                // cell is added to the row.
                View view = LayoutInflater.from(this).inflate(R.layout.item_clue_car_time, null);
                ItemClueCarTimeBinding carTimeBinding = DataBindingUtil.bind(view);
                carTimeBinding.setListener(this);

                itemParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                itemParams.weight = 1.5f;
                view.setLayoutParams(itemParams);
                linearLayout.addView(view);
                carTimeBinding.setItem(itemModel);

                // Status 1 gets the "check" label and any other status gets "no_check";
                // updateItemTimeViewStatus skips only status 0 items.
                if (itemModel.status == 1) {
                    itemModel.mTimeText.a(getString(R.string.check));
                } else {
                    itemModel.mTimeText.a(getString(R.string.no_check));
                }
                // Every non-null model is recorded, whatever its status, so checkCommitBtnStatus
                // checks them all.
                mItemTimeModels.add(itemModel);
            }
            mDataBinding.timeContainer.addView(linearLayout);
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                (new ClueCarInfoTwoBackClickTrack(this)).send();
                finish();
                break;
            }
            case R.id.ll_address: {
                (new AddressSellInfoClickTrack(this)).send();
                // Reopens the map at the last known coordinates when a location exists, whether it
                // was auto-located or picked.
                if (location == null) {
                    MapActivity.start(this, REQUEST_ADDRESS);
                } else {
                    MapActivity.start(this, REQUEST_ADDRESS, location.latitude, location.longitude);
                }
                break;
            }

            case R.id.ll_time:
                (new InspectionNoTimeClickTrack(this)).send();
                // Toggles "no time". Passing null then clears every selectable slot and the time
                // parameter, so "no time" and a chosen slot never hold together.
                mClueCarInfoViewModel.noTimeSelected.a(!mClueCarInfoViewModel.noTimeSelected.b());
                updateItemTimeViewStatus(null);
                break;

            case R.id.btn_complete:
                (new InfoCollectCompletClickTrack(this)).send();
                // Submits directly only when the logged-in phone equals the phone passed at
                // launch; otherwise the login screen opens, and onEventMainThread resumes the
                // submit.
                if (UserHelper.getInstance().isLoggedIn() && TextUtils
                        .equals(mPhone, UserHelper.getInstance().getPhone())) {
                    mParams.put("is_last_check", "1");
                    mParams.put("check_phone", UserHelper.getInstance().getPhone());
                    commitSellCollect();
                } else {
                    LoginActivity.start(this, mPhone);
                }
                break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK is handled, so a cancelled map pick keeps the previous location.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADDRESS) {
                // A map pick overwrites address and validate_* but leaves auto_lat and auto_lng as
                // last set by initLocation.
                location = (MapActivity.GLocation) intent.getExtras().getSerializable("result_location");
                mDataBinding.setLocation(location);
                if (mClueCarInfoViewModel != null) {
                    mClueCarInfoViewModel.addressSelected.a(true);
                }
                // Runs after addressSelected is set, because it reads that flag.
                checkCommitBtnStatus();
                mAddress = location.address;
                mParams.put("address", location.address);
                mParams.put("validate_lng", String.valueOf(location.longitude));
                mParams.put("validate_lat", String.valueOf(location.latitude));

            } else if (requestCode == REQUEST_NEXT) {
                // A successful result for REQUEST_NEXT closes this screen as well.
                finish();
            }
        }
    }

    private void initLocation() {
        // Every update replaces location and writes both validate_* and auto_*, so a later update
        // also overrides an address picked on the map.
        getService(CylavikCityService.class).addLocationListener(new CylavikCityServiceLocationListener() {
            @Override
            public void onLocationChanged(String cityName, String address, double latitude, double longitude) {
                location = new MapActivity.GLocation();
                mAddress = address;
                location.cityName = cityName;
                location.address = address;
                location.latitude = latitude;
                location.longitude = longitude;
                mParams.put("address", location.address);
                mParams.put("validate_lng", String.valueOf(location.longitude));
                mParams.put("validate_lat", String.valueOf(location.latitude));
                mParams.put("auto_lng", String.valueOf(location.longitude));
                mParams.put("auto_lat", String.valueOf(location.latitude));
                mDataBinding.setLocation(location);
                if (mClueCarInfoViewModel != null) {
                    mClueCarInfoViewModel.addressSelected.a(true);
                }
                checkCommitBtnStatus();
            }
        });
    }

    private void bindClueCarInfo() {
        mClueCarInfoLiveData.observe(this, new Observer<Resource<Model<ClueCarInfoModel>>>() {
            @Override
            public void onChanged(@Nullable Resource<Model<ClueCarInfoModel>> resource) {
                if (resource == null) {
                    return;
                }
                // status 2 means success
                if (resource.status != 2) {
                    // Any non-success status shows the error layout, whose retry command reloads.
                    layoutLoadingHelper.showError();
                } else {
                    layoutLoadingHelper.showContent();
                    // Content is shown even when the result or data is null; the table is built
                    // only when data is present.
                    if (resource.result != null && resource.result.data != null) {
                        mClueCarInfoModel = resource.result.data;
                        mDataBinding.setClueCarInfo(mClueCarInfoModel);
                        initTimeView();
                    }

                }
            }
        });
    }

    private void bindSubmitLiveData() {
        mSubmitLiveData.observe(this, new Observer<Resource<Model<SubmitIdModel>>>() {
            @Override
            public void onChanged(@Nullable Resource<Model<SubmitIdModel>> resource) {
                // Dismissed before the null check, so any emission closes the dialog opened by
                // commitSellCollect.
                dismissDialog();
                if (resource == null) {
                    return;
                }
                // 2: success, -1: error, -2: no network
                switch (resource.status) {
                    case 2:
                        ToastUtil.showToast("提交成功");
                        CarInfoCommitSuccessActivity.startActivity(ClueCarInfoTwoActivity.this,
                                mAddress, mSellUrl);
                        // Tells the launcher, which used REQUEST_NEXT, that the submit succeeded.
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case -1:
                        ToastUtil.showToast(resource.message);
                        break;
                    case -2:
                        ToastUtil.showFailToast(getBaseContext().getString(R.string.no_net));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void getClueCarInfo() {
        mClueCarInfoViewModel.loadClueCarInfo(mClueCarInfoLiveData);
    }

    private void commitSellCollect() {
        showProgressDialog();
        // Sends the shared mParams map as it stands at the moment of the call.
        mClueCarInfoViewModel.submit(mSubmitLiveData, "", mParams);
    }

    /**
     * Order matters: updateItemTimeViewStatus removes validate_car_time, so the put must come
     * after it. Example: tapping unselected slot A sets it true, clears the other slots, then
     * stores A's value; tapping A again sets it false, and the removed key is not restored.
     */
    @Override public void click(ClueCarInfoModel.SellerInfo.ItemModel itemModel) {
        (new InspectionTimeClickTrack(this)).send();
        itemModel.isClick.a(!itemModel.isClick.b());
        updateItemTimeViewStatus(itemModel);
        // Set only when the tap selects the slot; a deselected slot leaves no time in the params.
        if (itemModel.isClick.b()) {
            mTime = itemModel.value;
            mParams.put("validate_car_time", mTime);
        }
        // A slot tap cancels "no time"; the button state was already computed inside
        // updateItemTimeViewStatus using the slot's new isClick value.
        mClueCarInfoViewModel.noTimeSelected.a(false);
        itemModel.mTimeText.a(getString(itemModel.isClick.b() ? R.string.checked : R.string.check));
    }

    /**
     * 最多选一项
     */
    private void updateItemTimeViewStatus(ClueCarInfoModel.SellerInfo.ItemModel selectedTime) {
        // Status 0 slots are left untouched; passing null as selectedTime clears every other slot.
        for (ClueCarInfoModel.SellerInfo.ItemModel item : mItemTimeModels) {
            if (item.status == 0) {
                continue;
            }
            if (item == selectedTime) {
                continue;
            }
            item.isClick.a(false);
            item.mTimeText.a(getString(R.string.check));
        }
        mTime = "";
        mParams.remove("validate_car_time");
        checkCommitBtnStatus();
    }

    /**
     * Enables commit only if an address is selected and either a slot is clicked or "no time" is
     * on. Example: a slot clicked without an address gives false; "no time" with an address gives
     * true; neither gives false.
     */
    private void checkCommitBtnStatus() {
        boolean anyTimeClicked = false;
        for (ClueCarInfoModel.SellerInfo.ItemModel item : mItemTimeModels) {
            if (item.isClick.b()) {
                anyTimeClicked = true;
                break;
            }
        }
        if (anyTimeClicked) {
            if (mClueCarInfoViewModel.addressSelected.b()) {
                mClueCarInfoViewModel.commitEnabled.a(true);
            } else {
                mClueCarInfoViewModel.commitEnabled.a(false);
            }
        } else {
            if (mClueCarInfoViewModel.noTimeSelected.b()) {
                if (mClueCarInfoViewModel.addressSelected.b()) {
                    mClueCarInfoViewModel.commitEnabled.a(true);
                } else {
                    mClueCarInfoViewModel.commitEnabled.a(false);
                }
            } else {
                mClueCarInfoViewModel.commitEnabled.a(false);
            }
        }
    }

    /**
     * Unlike btn_complete, this path submits with the logged-in phone without comparing it to
     * mPhone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        mParams.put("is_last_check", "1");
        mParams.put("check_phone", UserHelper.getInstance().getPhone());
        commitSellCollect();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Stops LoginEvent delivery once the activity is gone.
        EventBusService.getInstance().unregister(this);
    }
}
