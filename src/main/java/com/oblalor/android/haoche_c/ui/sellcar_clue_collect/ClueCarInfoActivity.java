/*
 * Collects a seller's car details on one screen and saves each choice to the server as soon as it
 * is made. On start it loads shared option data, either from OptionService's cache or through a
 * request answered by OptionResultEvent, and then fetches the page data into a LiveData. At the
 * same time, a first submit with the phone number obtains the submitId that later submits carry.
 * Brand, board date, licence city, condition and mileage choices send partial submits and re-run
 * checkData, which enables the submit button only when every field is filled. The final submit
 * sends all values and then opens the next step, the success page or login, depending on the page
 * switch and login state.
 */
package com.oblalor.android.haoche_c.ui.sellcar_clue_collect;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.oblalor.android.data.event.OptionResultEvent;
import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.data.helper.UserHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.haoche_c.ui.LayoutLoadingHelper;
import com.oblalor.android.haoche_c.ui.city.CylavikCityActivity;
import com.oblalor.android.haoche_c.ui.login.LoginActivity;
import com.oblalor.android.haoche_c.ui.popupwindow.BrandPop;
import com.oblalor.android.haoche_c.ui.popupwindow.Pop;
import com.oblalor.android.haoche_c.ui.popupwindow.PopupWindowManager;
import com.oblalor.android.haoche_c.ui.sellcar_clue_collect.event.SelectCityEvent;
import com.oblalor.android.haoche_c.ui.sellcar_clue_collect.viewmodel.ClueCarInfoViewModel;
import com.oblalor.android.network.model.ClueCarInfoModel;
import com.oblalor.android.network.model.SubmitIdModel;
import com.oblalor.android.network.model.options.ListSelectOptionsModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.sell.SellDetailModel;
import com.oblalor.android.network.retrofit.Model;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.service.OptionService;
import com.oblalor.android.statistic.track.sellinfo_collect.BrandInSellInfoClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.CarConditionClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.CardInSellInfoClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.ClueCarInfoBackClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.InfoCollectCommitClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.LicensePlateClickTrack;
import com.oblalor.android.statistic.track.sellinfo_collect.TravelInSellInfoClickTrack;
import com.oblalor.android.utils.TimeUtil;
import com.oblalor.android.utils.ToastUtil;
import com.oblalor.android.utils.Utils;

import common.mvvm.model.Resource;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for the row views and the submit button, and as the brand popup's
 * callback through Pop.onTabClickedNormalListener. It also registers with EventBus for city, login
 * and option results.
 */
public class ClueCarInfoActivity extends BaseActivity implements View.OnClickListener, Pop.onTabClickedNormalListener {

    private TextView tvBrand;
    private TextView tvInitData;
    private EditText etRoadHaul;
    private TextView tvLicenseAddress;
    private TextView tvVehicleCondition;
    private Button btnSubmit;
    private LinearLayout mLlStep;
    private TextView mTvAppointment;

    private static final String EXTRA_PHONE = "phone";
    private static final String EXTRA_SELL_URL = "sell_url";
    /**
     * Key for the optional page switch in the intent. When it is absent, mAppointSellCarPageSwitch
     * stays null and the default two-step flow applies.
     */
    public static final String EXTRA_PAGE_SWITCH = "page_switch";
    /**
     * Request code checked in onActivityResult; a RESULT_OK for it finishes this screen.
     */
    private static final int REQUEST_NEXT = 1;


    private String phone;
    /**
     * Set only by the time picker and sent in the final submit; both stay null until a date is
     * picked.
     */
    private String boardYear;
    private String boardMonth;
    private String cityId;
    /**
     * Licence city and condition are filled by the city event and the options picker. stepSubmit
     * sends them as they are, which is null if they were never set.
     */
    private String mCardLocalCityId;
    private String mCarLocalCityName;
    private String mCarStatus;
    private String mSellUrl;

    /**
     * The placeholder strings below are loaded in onCreate. checkData treats a field as unfilled
     * only while its text exactly equals its placeholder.
     */
    private int colorChoose;
    private int colorNoChoose;
    private String defaultChooseMinorTag;
    private String defaultChooseBoardTime;
    private String defaultChooseLicenseAddress;
    private String defaultChooseVehicleCondition;
    /**
     * Option data taken from OptionService before the page data is fetched.
     */
    private ListSelectOptionsModel modelData;
    private ClueCarInfoViewModel mClueCarInfoViewModel;

    /**
     * Receives the page data. Its observer in bindClueCarInfo switches the loading layout and
     * fills the condition picker.
     */
    private MutableLiveData<Resource<Model<ClueCarInfoModel>>> mClueCarInfoLiveData = new MutableLiveData<>();

    private OptionsPickerView mOptionsPickerView;
    private TimePickerView mTimePickerView;
    private LayoutLoadingHelper layoutLoadingHelper;

    private PopupWindowManager manager;

    /**
     * Submit kinds: FIRST obtains submitId, ONE saves a single field, and FINAL sends everything
     * and moves on. bindSubmitLiveData reacts to each kind differently.
     */
    private static final int FIRST_COMMIT_TYPE = 0;
    private static final int ONE_COMMIT_TYPE = 1;
    private static final int FINAL_COMMIT_TYPE = 2;

    private int mCurrentType = FIRST_COMMIT_TYPE;
    /**
     * There is one LiveData per submit kind, so each observer knows which kind a result belongs
     * to.
     */
    private MutableLiveData<Resource<Model<SubmitIdModel>>> mSubmitLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<SubmitIdModel>>> mFirstSubmitLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Model<SubmitIdModel>>> mFinalSubmitLiveData = new MutableLiveData<>();
    /**
     * Server id from the first submit's result. It is null until that result arrives, and later
     * submits pass whatever value it holds at the time.
     */
    private String submitId;

    String minorName;
    /**
     * "-1" marks that no brand sub-category is chosen. onTabClickedNormalHandle only submits once
     * both this and tagValue differ from it.
     */
    String minorValue = "-1";

    // 车型
    String tagName;
    String tagValue = "-1";
    private ClueCarInfoModel mClueCarInfoModel;
    /**
     * Optional page switch from the intent. Whether its mTimeAddrPage is "1" or anything else
     * decides the login check and the next page.
     */
    private SellDetailModel.AppointSellCarPageSwitch mAppointSellCarPageSwitch;
    private View root;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this screen be started from a non-Activity context. Without a
     * page switch, the screen uses the default two-step flow.
     */
    public static void start(Context context, String phone, String sellUrl) {
        Intent intent = new Intent(context, ClueCarInfoActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_SELL_URL, sellUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as the other overload, but also passes the page switch, which onCreate reads back with
     * getParcelableExtra.
     */
    public static void start(Context context, String phone, String sellUrl, SellDetailModel.AppointSellCarPageSwitch appointSellCarPageSwitch) {
        Intent intent = new Intent(context, ClueCarInfoActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_SELL_URL, sellUrl);
        intent.putExtra(EXTRA_PAGE_SWITCH, appointSellCarPageSwitch);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKeyboardHelper.setSoftInputMode(4);

        // The root view is kept because LayoutLoadingHelper is built on it to switch between the
        // content, error and loading layouts.
        root = LayoutInflater.from(this).inflate(R.layout.activity_clue_car_info, null);
        setContentView(root);
        // Registered here and unregistered in onDestroy; the city, login and option handlers below
        // rely on this.
        EventBusService.getInstance().register(this);

        // The extras must be read before initViews, because initAppointView chooses the header
        // from mAppointSellCarPageSwitch.
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra(EXTRA_PHONE);
            mSellUrl = intent.getStringExtra(EXTRA_SELL_URL);
            mAppointSellCarPageSwitch = intent.getParcelableExtra(EXTRA_PAGE_SWITCH);
        }
        colorChoose = getResources().getColor(R.color.color_content_choose);
        colorNoChoose = getResources().getColor(R.color.color_content_no_choose);
        defaultChooseMinorTag = getResources().getString(R.string.default_choose_minor_tag);
        defaultChooseBoardTime = getResources().getString(R.string.default_choose_board_time);
        defaultChooseLicenseAddress = getResources().getString(R.string.default_choose_license_address);
        defaultChooseVehicleCondition = getResources().getString(R.string.default_choose_vehicle_condition);

        mClueCarInfoViewModel = new ClueCarInfoViewModel();
        initTitle();
        initViews();
        // Runs once so the submit button starts disabled while every field still shows its
        // placeholder.
        checkData();
        // Observers are attached before any request is sent further down in this method.
        bindClueCarInfo();
        bindSubmitLiveData();

        // cityId must be set before getListSelectOptionsData, which passes it to requestOptions
        // when no options are cached.
        cityId = "" + CityInfoHelper.getInstance().getCityId();

        layoutLoadingHelper = new LayoutLoadingHelper(root, R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        // Retry repeats both startup loads; a failure in either one shows the error layout again.
        layoutLoadingHelper.setRetryCommand(new LayoutLoadingHelper.Command() {
            @Override
            public void execute() {
                layoutLoadingHelper.showLoading();
                getListSelectOptionsData();
                firstSubmit();
            }
        });

        // Two loads start together. The options load leads to the page data, whose success shows
        // the content; the first submit's failure shows the error layout.
        layoutLoadingHelper.showLoading();
        getListSelectOptionsData();
        firstSubmit();

        // The brand popup reports picks back through onTabClickedNormalHandle.
        manager = new PopupWindowManager(getLayoutInflater(), PopupWindowManager.PopSourceType.NORMAL);
        manager.setOnTabClickedNormalListener(this);
    }

    private void initTitle() {
        TextView titleTextView = (TextView) findViewById(R.id.ftv_title_name);
        titleTextView.setText(getResources().getString(R.string.reserve_sell_car_info));
        View backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back tap is tracked before the screen finishes.
                new ClueCarInfoBackClickTrack(ClueCarInfoActivity.this).commit();
                finish();
            }
        });
    }

    private void initViews() {
        initAppointView();

        tvBrand = (TextView) findViewById(R.id.tv_brand);
        tvInitData = (TextView) findViewById(R.id.tv_init_data);
        etRoadHaul = (EditText) findViewById(R.id.et_road_haul);
        tvLicenseAddress = (TextView) findViewById(R.id.tv_license_address);
        tvVehicleCondition = (TextView) findViewById(R.id.tv_vehicle_condition);
        btnSubmit = (Button) findViewById(R.id.btn_submit);

        findViewById(R.id.ll_brand).setOnClickListener(this);
        findViewById(R.id.ll_init_data).setOnClickListener(this);
        findViewById(R.id.ll_license_address).setOnClickListener(this);
        findViewById(R.id.ll_vehicle_condition).setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        initOptionPickerView();
        initTimePickerView();
        // Mileage is saved only when Enter is released. Text that does not parse as a number sends
        // nothing, and the keyboard is hidden either way. Returning false lets the key event
        // continue to default handling.
        etRoadHaul.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    String roadHaul = etRoadHaul.getText().toString();
                    try {
                        double dis = Double.valueOf(roadHaul);
                        if (!TextUtils.isEmpty(roadHaul)) {
                            HashMap<String, String> map = new HashMap<>();
                            // Sent through String.valueOf(double), so typing 12 submits "12.0".
                            map.put("road_haul", String.valueOf(dis));
                            oneSubmit(map);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Utils.hideSoftInput(ClueCarInfoActivity.this, tvBrand);
                }
                return false;
            }
        });
        etRoadHaul.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Limits the text in place. Without a dot, at most two characters remain, so "123"
            // becomes "12". With a dot, one character past two decimals is removed, so "1.234"
            // becomes "1.23". Editing the Editable calls this watcher again, and that call finds
            // the text within limits.
            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                // 找到小数点的位置
                int posDot = temp.indexOf(".");
                if (posDot < 0) {
                    if (temp.length() > 2) {
                        // 只允许输入2位正整数
                        editable.delete(2, temp.length());
                    }
                } else {
                    // temp.length() - posDot - 1 counts the digits after the dot. Only one
                    // character is removed per call, which matches a single typed character.
                    if (temp.length() - posDot - 1 > 2) {
                        // 只允许输入2位小数
                        editable.delete(posDot + 3, posDot + 4);
                    }
                }
                // Runs on every change, so clearing the text disables the submit button straight
                // away.
                checkData();
            }
        });
    }

    /**
     * The step header shows when there is no page switch, or when both mCarInfoPage and
     * mTimeAddrPage are "1". Any other combination shows the appointment text instead, which
     * bindClueCarInfo fills later.
     */
    private void initAppointView() {
        mLlStep = (LinearLayout) findViewById(R.id.ll_step);
        mTvAppointment = (TextView) findViewById(R.id.tv_appointment);
        if (mAppointSellCarPageSwitch != null) {
            String carInfoPage = mAppointSellCarPageSwitch.mCarInfoPage;
            String timeAddrPage = mAppointSellCarPageSwitch.mTimeAddrPage;

            if ("1".equals(carInfoPage) && "1".equals(timeAddrPage)) {
                mLlStep.setVisibility(View.VISIBLE);
                mTvAppointment.setVisibility(View.GONE);
            } else {
                mLlStep.setVisibility(View.GONE);
                mTvAppointment.setVisibility(View.VISIBLE);
            }
        } else {
            mLlStep.setVisibility(View.VISIBLE);
            mTvAppointment.setVisibility(View.GONE);
        }
    }

    private void initOptionPickerView() {
        // The selection picks from the carStatus list in the page data. Nothing happens until that
        // data has arrived with a non-empty list.
        mOptionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                if (mClueCarInfoModel != null) {
                    if (!Utils.isEmpty(mClueCarInfoModel.carStatus)) {
                        // option1 indexes the same list that bindClueCarInfo handed to the picker.
                        mCarStatus = mClueCarInfoModel.carStatus.get(option1);
                        tvVehicleCondition.setTextColor(colorChoose);
                        tvVehicleCondition.setText(mCarStatus);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("car_status", mCarStatus);
                        oneSubmit(map);
                        checkData();
                    }
                }

            }
        })
                .b(getResources().getColor(R.color.color_22ac38))
                .a(getResources().getColor(R.color.color_22ac38))
                .a();
    }

    private void initTimePickerView() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2000, 0, 1);
        Calendar selectedDate = Calendar.getInstance();

        //时间选择器
        mTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvInitData.setTextColor(colorChoose);
                tvInitData.setText(TimeUtil.format(date, "yyyy年MM月"));


                Calendar c = Calendar.getInstance();
                c.setTime(date);
                boardYear = c.get(c.YEAR) + "";
                // Calendar.MONTH counts from 0, so March gives 2 and is sent as "3".
                boardMonth = (c.get(c.MONTH) + 1) + "";
                HashMap<String, String> map = new HashMap<>();
                map.put("board_year", boardYear);
                map.put("board_month", boardMonth);
                oneSubmit(map);
            }
        })
                .b(getResources().getColor(R.color.color_22ac38))
                .a(getResources().getColor(R.color.color_22ac38))
                .a(startDate)
                .a(endDate, selectedDate)
                .a(new boolean[]{true, true, false, false, false, false})
                .a(false)
                .a();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_NEXT closes this screen; any other result leaves it
        // open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_NEXT) {
                finish();
            }
        }
    }

    @Override
    public void onTabClickedNormalHandle(HashMap<String, NValue> values) {
        if (null != values && values.get("minor") != null) {
            minorName = values.get("minor").name;
            minorValue = values.get("minor").value;

            tagName = values.get("tag").name;
            tagValue = values.get("tag").value;

            if (!minorValue.equals("-1")) {
                if (!tagValue.equals("-1")) {
                    String brand = minorName;// 品牌小分类
                    String carStyle = tagName;//车型
                    // Builds the shown label. If the tag name starts with the minor name, it is
                    // used alone; otherwise the two are joined. For example, minor X with tag X5
                    // shows X5, and minor X with tag Y shows XY.
                    if (carStyle.indexOf(minorName) != 0) {
                        brand += carStyle;
                    } else {
                        brand = carStyle;
                    }

                    HashMap<String, String> map = new HashMap<>();
                    map.put("minor", minorValue);
                    map.put("tag", tagValue);
                    oneSubmit(map);
                    tvBrand.setTextColor(colorChoose);
                    tvBrand.setText(brand);
                    if (manager != null) manager.dismiss();
                }
            }
        }
        // Runs even for an empty pick, keeping the submit button state current.
        checkData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_brand:
                Utils.hideSoftInput(ClueCarInfoActivity.this, v);
                new BrandInSellInfoClickTrack(this).commit();
                // The popup anchors to the title bar. getCurrentPop is then cast to BrandPop,
                // relying on the BRAND type just shown, and refreshed with both setShowHotBrand
                // and setShowAll set to false.
                manager.showPop(PopupWindowManager.PopType.BRAND, findViewById(R.id.title_bar), true);
                BrandPop pop = ((BrandPop) manager.getCurrentPop());
                if (pop != null) {
                    pop.refreshData();
                    pop.setShowHotBrand(false);
                    pop.setShowAll(false);
                }
                break;
            case R.id.ll_init_data:
                Utils.hideSoftInput(ClueCarInfoActivity.this, v);
                new CardInSellInfoClickTrack(this).commit();
                if (mTimePickerView != null) {
                    mTimePickerView.e();
                }
                break;
            case R.id.ll_license_address:
                new LicensePlateClickTrack(this).commit();

                // The city list reports its choice back through SelectCityEvent rather than
                // onActivityResult, so a plain startActivity is used.
                Intent intent = new Intent(this, CylavikCityActivity.class);
                intent.putExtra(CylavikCityActivity.FROM_KEY, CylavikCityActivity.FROM_TYPE_SALE_PAGE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.ll_vehicle_condition:
                new CarConditionClickTrack(this).commit();

                Utils.hideSoftInput(ClueCarInfoActivity.this, v);
                if (mOptionsPickerView != null) {
                    mOptionsPickerView.e();
                }
                break;
            case R.id.btn_submit:
                new InfoCollectCommitClickTrack(this).commit();
                // The fields are checked again at submit time. When a switch exists and its
                // mTimeAddrPage is not "1", the final submit needs a login whose phone equals the
                // one passed in. Otherwise login opens with that phone, and the LoginEvent handler
                // sends stepSubmit afterwards.
                if (checkData()) {
                    if (mAppointSellCarPageSwitch != null) {
                        String timeAddrPage = mAppointSellCarPageSwitch.mTimeAddrPage;
                        if (!"1".equals(timeAddrPage)) {
                            if (UserHelper.getInstance().isLoggedIn() && TextUtils.equals(phone, UserHelper.getInstance().getPhone())) {
                                stepSubmit();
                            } else {
                                dismissDialog();
                                LoginActivity.start(this, phone);
                            }
                        } else {
                            stepSubmit();
                        }
                    } else {
                        stepSubmit();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The city comes back through EventBus from CylavikCityActivity. The chosen id and name are
     * saved at once and reused in stepSubmit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCityEvent event) {
        if (event != null && event.cityInfo != null) {
            tvLicenseAddress.setTextColor(colorChoose);
            tvLicenseAddress.setText(event.cityInfo.mCityName);
            mCardLocalCityId = event.cityInfo.mCityId;
            mCarLocalCityName = event.cityInfo.mCityName;
            HashMap<String, String> map = new HashMap<>();
            map.put("card_local_id", mCardLocalCityId);
            map.put("card_local_name", mCarLocalCityName);
            oneSubmit(map);
        }
        // Runs even when the event carries no city.
        checkData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Completes a submit that onClick deferred to login, but only for a switch whose
        // mTimeAddrPage is not "1". With no switch, a login event does nothing here.
        if (mAppointSellCarPageSwitch != null) {
            String timeAddrPage = mAppointSellCarPageSwitch.mTimeAddrPage;
            if (!"1".equals(timeAddrPage)) {
                stepSubmit();
            }
        }
    }

    /**
     * Uses cached options at once. Otherwise, the request's outcome arrives as OptionResultEvent,
     * which either continues to getClueCarInfo or shows the error layout.
     */
    private void getListSelectOptionsData() {
        if (OptionService.getInstance().hasOptions()) {
            modelData = OptionService.getInstance().getOptionsModel();
            getClueCarInfo();
        } else {
            OptionService.getInstance().requestOptions(cityId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OptionResultEvent event) {
        // A successful event is not enough on its own; options must also be present before page
        // data is fetched.
        if (event.success && OptionService.getInstance().hasOptions()) {
            modelData = OptionService.getInstance().getOptionsModel();
            getClueCarInfo();
        } else {
            layoutLoadingHelper.showError();
        }
    }

    private void bindClueCarInfo() {
        // A null model or null data leaves the loading layout showing. The condition list reaches
        // the options picker only when mSellerInfo is also present.
        mClueCarInfoLiveData.observe(this, new Observer<Resource<Model<ClueCarInfoModel>>>() {
            @Override
            public void onChanged(@Nullable Resource<Model<ClueCarInfoModel>> modelResource) {
                if (modelResource == null) {
                    return;
                }

                // 2 = success
                if (modelResource.status != 2) {
                    layoutLoadingHelper.showError();
                    return;
                }

                if (modelResource.model == null || modelResource.model.data == null) {
                    return;
                }
                layoutLoadingHelper.showContent();

                mClueCarInfoModel = modelResource.model.data;
                if (mClueCarInfoModel != null) {
                    mTvAppointment.setText(mClueCarInfoModel.mAppointSellCarTitle);
                    if (mClueCarInfoModel.mSellerInfo != null) {
                        mOptionsPickerView.a(mClueCarInfoModel.carStatus);
                    }
                }
            }
        });
    }

    private void getClueCarInfo() {
        // The result arrives in mClueCarInfoLiveData and is handled by the observer set in
        // bindClueCarInfo.
        mClueCarInfoViewModel.getClueCarInfo(mClueCarInfoLiveData);
    }

    /**
     * Every field is checked even after one fails, and the button state is set from the combined
     * result, so callers use this both to refresh the button and as a gate. Mileage must be
     * non-empty and parse as a double: "1." passes, while "abc" fails.
     */
    private boolean checkData() {
        boolean success = true;

        if (tvBrand.getText().toString().equals(defaultChooseMinorTag)) {
            success = false;
        }
        if (tvInitData.getText().toString().equals(defaultChooseBoardTime)) {
            success = false;
        }
        if (etRoadHaul.getText().toString().equals("")) {
            success = false;
        }
        try {
            double dis = Double.valueOf(etRoadHaul.getText().toString());
        } catch (Exception e) {
            success = false;
        }
        if (tvLicenseAddress.getText().toString().equals(defaultChooseLicenseAddress)) {
            success = false;
        }
        if (tvVehicleCondition.getText().toString().equals(defaultChooseVehicleCondition)) {
            success = false;
        }
        if (success) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }

        return success;
    }

    private void bindSubmitLiveData() {
        bindSubmitLiveData(mFirstSubmitLiveData, FIRST_COMMIT_TYPE);
        bindSubmitLiveData(mSubmitLiveData, ONE_COMMIT_TYPE);
        bindSubmitLiveData(mFinalSubmitLiveData, FINAL_COMMIT_TYPE);
    }

    /**
     * A failed FINAL submit closes the dialog and shows a toast, a failed FIRST submit shows the
     * error layout, and a failed ONE submit is ignored. On success only FIRST and FINAL act: FIRST
     * stores submitId, and FINAL moves on.
     */
    private void bindSubmitLiveData(MutableLiveData<Resource<Model<SubmitIdModel>>> liveData, final int type) {
        liveData.observe(this, new Observer<Resource<Model<SubmitIdModel>>>() {
            @Override
            public void onChanged(@Nullable Resource<Model<SubmitIdModel>> modelResource) {
                if (modelResource == null) {
                    return;
                }

                // 2 = success
                if (modelResource.status != 2) {
                    if (type == FINAL_COMMIT_TYPE) {
                        dismissDialog();
                        ToastUtil.showToast("提交失败，请重试");
                    } else if (type == FIRST_COMMIT_TYPE) {
                        layoutLoadingHelper.showError();
                    }
                    return;
                }

                if (type == FIRST_COMMIT_TYPE) {
                    if (modelResource.model == null || modelResource.model.data == null) {
                        return;
                    }
                    SubmitIdModel submitIdModel = (SubmitIdModel) modelResource.model.data;
                    submitId = submitIdModel.id;
                } else if (type == FINAL_COMMIT_TYPE) {
                    dismissDialog();

                    startNextPage();
                }
            }
        });
    }

    private void startNextPage() {
        // With a switch whose mTimeAddrPage is "1", the second step opens with the switch. With
        // any other value, this screen finishes and the success page opens. With no switch, the
        // second step opens without it, and this screen stays open in both second-step cases.
        if (mAppointSellCarPageSwitch != null) {
            String timeAddrPage = mAppointSellCarPageSwitch.mTimeAddrPage;
            if ("1".equals(timeAddrPage)) {
                ClueCarInfoTwoActivity.start(ClueCarInfoActivity.this, submitId, phone, mSellUrl, mAppointSellCarPageSwitch);
            } else {
                finish();
                CarInfoCommitSuccessActivity.startActivity(ClueCarInfoActivity.this, "", mSellUrl);
            }
        } else {
            ClueCarInfoTwoActivity.start(ClueCarInfoActivity.this, submitId, phone, mSellUrl);
        }
    }

    /**
     * Every commit path sets mCurrentType before sending, and each type reports into its own
     * LiveData, so a result is read with the type of the request that produced it.
     */
    private void commitSellCollect(int type, String id, HashMap<String, String> map) {
        mCurrentType = type;
        mClueCarInfoViewModel.commitSellCollect(type == FIRST_COMMIT_TYPE ? mFirstSubmitLiveData
                : type == FINAL_COMMIT_TYPE ? mFinalSubmitLiveData : mSubmitLiveData, id, map);
    }

    private void firstSubmit() {
        // Sends only the phone. On retry, it passes any submitId already held.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        commitSellCollect(FIRST_COMMIT_TYPE, submitId, map);
    }

    public void oneSubmit(HashMap<String, String> map) {
        // Saves one field at once under the current submitId. Failures of these submits are not
        // shown to the user.
        checkData();
        commitSellCollect(ONE_COMMIT_TYPE, submitId, map);
    }

    public void stepSubmit() {
        // Sends every collected value in one map, so fields chosen earlier are saved again, and
        // unchosen brand parts go as "-1". A mileage that parses is sent as a double string, so
        // "8" becomes "8.0".
        HashMap<String, String> map = new HashMap<>();
        map.put("minor", minorValue);
        map.put("tag", tagValue);
        map.put("board_year", boardYear);
        map.put("board_month", boardMonth);
        map.put("card_local_id", mCardLocalCityId);
        map.put("card_local_name", mCarLocalCityName);
        map.put("car_status", mCarStatus);
        String roadHaul = etRoadHaul.getText().toString();
        try {
            double dis = Double.valueOf(roadHaul);
            if (!TextUtils.isEmpty(roadHaul)) {
                map.put("road_haul", String.valueOf(dis));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The FINAL observer closes this dialog on both success and failure.
        showProgressDialog();
        if (mAppointSellCarPageSwitch != null) {
            String timeAddrPage = mAppointSellCarPageSwitch.mTimeAddrPage;
            // The is_last_check and check_phone keys are added only for a switch whose
            // mTimeAddrPage is not "1", and only when a logged-in user's phone matches the
            // passed-in phone.
            if (!"1".equals(timeAddrPage)) {
                if (UserHelper.getInstance().isLoggedIn() && TextUtils.equals(phone, UserHelper.getInstance().getPhone())) {
                    map.put("is_last_check", "1");
                    map.put("check_phone", UserHelper.getInstance().getPhone());
                }
            }
        }
        commitSellCollect(FINAL_COMMIT_TYPE, submitId, map);
    }

    public void trackClick(View view) {
        // Only records the tracking event.
        new TravelInSellInfoClickTrack(ClueCarInfoActivity.this).commit();
    }

    @Override
    public void onDestroy() {
        // Balances the register call in onCreate, so events stop reaching a destroyed screen.
        super.onDestroy();
        EventBusService.getInstance().unregister(this);
    }
}
