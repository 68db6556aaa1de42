/*
 * Shows a server-loaded city list grouped by letter, with a header row for the device's located
 * city. The picked city either becomes the app's current city or is handed back through EventBus.
 * onCreate reads the mode flag, registers a location listener and calls initData. On success
 * initData flattens the groups into cityList, builds the side bar index in initSideBarData and
 * refreshes the adapter. The location callback asks the server which city lies at the coordinates,
 * stores it and tags the header view with it, which is what makes the header clickable.
 */
package com.oblalor.android.haoche_c.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.manager.CarSyncManager;
import com.oblalor.android.component.location.listener.LocationListener;
import com.oblalor.android.statistic.track.ListStartStat;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.city.CityChangeStat;
import com.oblalor.android.data.city.CityManager;
import com.oblalor.android.data.prefs.PrefsHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.haoche_c.ui.sellcar_clue_collect.event.SellCarClueEvent;
import com.oblalor.android.network.api.base.ResponseCallback;
import com.oblalor.android.network.api.base.ResponseData;
import com.oblalor.android.network.api.client.HttpClient;
import com.oblalor.android.network.model.CityModel;
import com.oblalor.android.network.model.CityModel.LocationCityModel;
import com.oblalor.android.network.model.CityOfCylavikModel;
import com.oblalor.android.network.model.CylavikCityModel;
import com.oblalor.android.util.AppLog;
import com.oblalor.android.util.DataPreloader;
import com.oblalor.android.view.SideBar;
import com.cylavik.statistic.StatisticManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择城市Activity
 */
public class SelectCityActivity extends BaseActivity {
    private static final String TAG = "SelectCityActivity";
    private static final String LOCATION_FAIL_TIP = "定位失败";
    private static Dialog mDialog;
    private ListView mListView;
    /**
     * Maps each section letter to the ListView position of its group's first city. Positions are
     * shifted by one because the header view sits at list position 0.
     */
    private HashMap<String, Integer> mPosition;
    private ArrayList<String> mCharList;
    private SideBar mSideBar;
    private CityAdapter mAdapter;
    /**
     * Flattened in server order, with each city carrying its group letter. Both the adapter and
     * the side bar index find section starts by comparing neighbours, so cities with the same
     * letter must be adjacent.
     */
    private final List<CylavikCityModel> cityList = new ArrayList<>();
    /**
     * True switches the app's current city, and true is also the default when the extra is
     * missing. False only posts the pick as a SellCarClueEvent and closes.
     */
    private boolean isUpdateCityInfo;
    private TextView localCityView;
    private LoadingLayoutHelper mLayoutLoadingHelper;
    public static final String IS_UPDATE_CITY_INFO = "is_update_city_info";
    /**
     * Preference key; while it is unset or true, the back button is hidden.
     */
    private final String IS_FIRST_START_SELECT_CITY_ACTIVITY = "isFirstStartSelectCityActivity";
    private boolean isFirstLaunch;
    private LocationListener myLocationListener;

    /**
     * Caches a row's views in the convertView tag so that recycled rows skip findViewById.
     */
    private class CityViewHolder {
        TextView letterView;

        TextView cityNameView;
        View placeHolderView;
    }

    /**
     * Adapter positions are cityList indexes; the ListView adds its header in front of them.
     */
    private class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cityList.size();
        }

        @Override
        public Object getItem(int position) {
            return cityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CityViewHolder cityViewHolder;
            if (convertView == null) {
                cityViewHolder = new CityViewHolder();
                convertView = LayoutInflater.from(SelectCityActivity.this).inflate(
                        R.layout.city_list_item, null);
                cityViewHolder.letterView = (TextView) convertView
                        .findViewById(R.id.tv_local);
                cityViewHolder.cityNameView = (TextView) convertView
                        .findViewById(R.id.tv_city_name);
                cityViewHolder.placeHolderView = convertView
                        .findViewById(R.id.place_holder);
                convertView.setTag(cityViewHolder);
            } else {
                cityViewHolder = (CityViewHolder) convertView.getTag();
            }
            String letter = cityList.get(position).mLetter;

            // A row shows its letter heading and spacer only when it starts a group, meaning it is
            // the first row or its letter differs from the row above. For letters A, A, B the
            // headings show on rows 0 and 2. Both branches set visibility because recycled rows
            // keep their old state.
            if (position == 0 || !cityList.get(position - 1).mLetter.equals(letter)) {
                cityViewHolder.letterView.setVisibility(View.VISIBLE);
                cityViewHolder.letterView.setText(letter);
                cityViewHolder.placeHolderView.setVisibility(View.VISIBLE);
            } else {
                cityViewHolder.letterView.setVisibility(View.GONE);
                cityViewHolder.placeHolderView.setVisibility(View.GONE);
            }
            cityViewHolder.cityNameView.setText(cityList.get(position).mName);
            // The click listener reads the city back from the clicked view's tag rather than
            // capturing the position.
            cityViewHolder.cityNameView.setTag(cityList.get(position));
            cityViewHolder.cityNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CylavikCityModel tmpCity = (CylavikCityModel) v.getTag();
                    // In update mode a city-change statistic is sent and updateCityInfo finishes
                    // the screen; otherwise the city is posted and the screen closes.
                    if (isUpdateCityInfo) {
                        new CityChangeStat(SelectCityActivity.this).setCityId(tmpCity.mId).send();
                        updateCityInfo(tmpCity.mId, tmpCity.mName, tmpCity.mDomain);
                    } else {
                        EventBus.getDefault().post(new SellCarClueEvent(tmpCity));
                        finish();
                    }
                }
            });
            return convertView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_select_city_layout, null);
        setContentView(view);
        isUpdateCityInfo = getIntent().getBooleanExtra(IS_UPDATE_CITY_INFO, true);
        // Read before initView, which hides the back button and then clears the flag, so only the
        // first opening lacks a back button.
        isFirstLaunch = PrefsHelper.getInstance(HaoCheApplication
                .getInstance()).getBoolean(
                IS_FIRST_START_SELECT_CITY_ACTIVITY, true);
        // createLocationListener caches its instance, so this call and the one in retry register
        // the same listener object.
        HaoCheApplication.getInstance().registerLocationListener(createLocationListener());
        mLayoutLoadingHelper = new LoadingLayoutHelper(view, R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        // Retry shows loading again, requests the list again and re-registers the location
        // listener.
        mLayoutLoadingHelper.setRetryListener(new LoadingLayoutHelper.LoadingRetryListener() {
            @Override
            public void onRetry() {
                mLayoutLoadingHelper.showLoading();
                initData();
                HaoCheApplication.getInstance().registerLocationListener(createLocationListener());
            }
        });
        // Both collections must exist before the list request's success callback calls
        // initSideBarData.
        mPosition = new HashMap<>();
        mCharList = new ArrayList<>();
        initView();
        mLayoutLoadingHelper.showLoading();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        new ListStartStat(PageType.CITY_PAGE, this).send();
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.ls_city_list);
        View headerView = LayoutInflater.from(this).inflate(R.layout.city_list_header_layout, null);
        localCityView = ((TextView) headerView.findViewById(R.id.tv_local_city));
        // The header is added before setAdapter, as older Android versions require. It takes list
        // position 0.
        mListView.addHeaderView(headerView);
        mAdapter = new CityAdapter();
        mListView.setAdapter(mAdapter);
        TextView titleView = (TextView) findViewById(R.id.ftv_title_name);
        titleView.setText("城市列表");

        View backBtn = findViewById(R.id.iv_back);
        if (isFirstLaunch) {//第一次不显示
            backBtn.setVisibility(View.INVISIBLE);
            PrefsHelper.getInstance(HaoCheApplication
                    .getInstance()).putBoolean(
                    IS_FIRST_START_SELECT_CITY_ACTIVITY, false);
        } else {
            backBtn.setVisibility(View.VISIBLE);
        }
        mSideBar = (SideBar) findViewById(R.id.sidebar);
        TextView tvDialog = (TextView) findViewById(R.id.tv_dialog);
        mSideBar.setTextView(tvDialog);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header click does nothing until a location result has set a tag on the view.
        localCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null) {
                    LocationCityModel city = (LocationCityModel) v.getTag();
                    if (isUpdateCityInfo) {
                        // The tag is set only when mCityId is non-empty, so an empty id never
                        // reaches the parse.
                        updateCityInfo(Integer.parseInt(city.mCityId), city.mCityName, city.mCityDomain);
                    } else {
                        CylavikCityModel tmpCity = new CylavikCityModel();
                        // If the id cannot be parsed, the posted city falls back to id -1 and the
                        // name 全国.
                        try {
                            tmpCity.mId = Integer.parseInt(city.mCityId);
                            tmpCity.mName = city.mCityName;
                        } catch (Exception e) {
                            tmpCity.mId = -1;
                            tmpCity.mName = "全国";
                        }
                        EventBus.getDefault().post(new SellCarClueEvent(tmpCity));
                        finish();
                    }
                }
            }
        });
    }

    private void initData() {
        // The response is a list of letter groups; each group's letter is copied onto its cities
        // as they are appended.
        HttpClient.getInstance().getCityList(new ResponseCallback<ResponseData<List<CityOfCylavikModel>>>() {
            @Override
            protected void onSuccess(ResponseData<List<CityOfCylavikModel>> mResponseData) {
                for (CityOfCylavikModel cylavikCityModel : mResponseData.data) {
                    for (CylavikCityModel city : cylavikCityModel.mCitys) {
                        city.mLetter = cylavikCityModel.mLetter;
                        cityList.add(city);
                    }
                }
                // The content is shown first, then the side bar index is built from the filled
                // list, then the rows are refreshed.
                mLayoutLoadingHelper.showContent();
                initSideBarData();
                mAdapter.notifyDataSetChanged();
            }


            @Override
            protected void onFailure(int mError, String mErrorMessage) {
                mLayoutLoadingHelper.showError();
            }
        });
    }

    private void initSideBarData() {
        // Starts at 1 because of the header. For cities A1, A2, B1 it gives A→1 and B→3, which are
        // the values setSelection needs.
        int listPosition = 1;
        for (int i = 0; i < cityList.size(); i++) {
            String currentCharLetter = cityList.get(i).mLetter;
            //第一个或者是与前一个首字母不同
            if (i == 0 || !cityList.get(i - 1).mLetter.equals(currentCharLetter)) {
                mPosition.put(currentCharLetter, listPosition);
                mCharList.add(currentCharLetter);
            }
            listPosition++;
        }
        mSideBar.setData(mCharList);

        // Touching a letter jumps to its first row; letters missing from the map give -1 and are
        // ignored.
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = getPosition(s);
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });
    }

    /**
     * Stores the new city, points statistics at its domain, reloads preloaded data and resets car
     * sync. It then starts MainActivity with the extra_update_city flag and finishes, so
     * MainActivity opens after the new city is in place.
     */
    private void updateCityInfo(int id, String name, String domain) {
        CityManager.getInstance().updateCity(id, name, domain);
        StatisticManager.getInstance().setCityDomain(domain);
        DataPreloader.getInstance().reload();
        CarSyncManager.getInstance().reset();
        Intent intent = new Intent(SelectCityActivity.this, MainActivity.class);
        intent.putExtra("extra_update_city", true);
        SelectCityActivity.this.startActivity(intent);
        finish();
    }

    /**
     * Returns -1 when the map is missing or has no entry for the letter.
     */
    private int getPosition(String s) {
        if (mPosition != null && mPosition.get(s) != null) {
            return mPosition.get(s);
        }
        return -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Created lazily once and reused. The city domain and name it receives are not used; only the
     * coordinates are sent to the server.
     */
    private LocationListener createLocationListener() {
        if (myLocationListener != null) {
            return myLocationListener;
        }
        myLocationListener = new LocationListener(HaoCheApplication.getInstance().getContext()) {
            @Override
            public void onLocationReceived(String cityDomain, String cityName, double longitude, double latitude) {
                HttpClient.getInstance().getLocationCity(String.valueOf(longitude), String.valueOf(latitude), new ResponseCallback<ResponseData<CityModel>>() {
                    @Override
                    protected void onSuccess(ResponseData<CityModel> mResponseData) {
                        LocationCityModel locCity = mResponseData.data.mLocCity;
                        LocationCityModel nearCity = mResponseData.data.mNearCity;
                        // The isFinishing check keeps a late response from touching a closing
                        // screen. A null located city or an empty id leaves the header unchanged.
                        if (!isFinishing() && null != locCity) {
                            if (!TextUtils.isEmpty(locCity.mCityId)) {
                                // A save failure, such as a non-numeric id, is only logged; the
                                // header is still updated.
                                try {
                                    CityManager.getInstance().saveLocationCity(Integer.valueOf(locCity.mCityId), locCity.mCityName, locCity.mCityDomain);
                                } catch (Exception e) {
                                    AppLog.e(TAG, e.getLocalizedMessage());
                                }
                                localCityView.setText(locCity.mCityName);
                                localCityView.setTag(locCity);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int mError, String mErrorMessage) {
                        // On failure the header shows the failure text, and no tag is set here.
                        localCityView.setText(LOCATION_FAIL_TIP);
                    }
                });
            }
        };
        return myLocationListener;
    }


    @Override
    protected String getStatisticPageName() {
        // Page name reported to statistics.
        return "选择城市页";
    }
}
