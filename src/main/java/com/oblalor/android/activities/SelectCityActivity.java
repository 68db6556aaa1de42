/*
 * City picker. onCreate reads a first-launch flag from the app preferences, registers this
 * activity with the application as its city-difference listener, shows the loading layout and
 * requests the city list through CityDataCallback. CityListAdapter lists the cities under a header
 * row that holds the local city, and labels only the first city of each index letter.
 * initSideBarData builds the side-bar letters and a map from letter to list row, which getPosition
 * reads. updateCityInfo stores the chosen city, opens MainActivity with an update flag and
 * finishes.
 */
package com.oblalor.android.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.html5.jsonrpc.AppPreferences;
import com.oblalor.android.location.BaiduLocationListener;
import com.oblalor.android.main.MainActivity;
import com.oblalor.android.manager.CityManager;
import com.oblalor.android.network.ApiClient;
import com.oblalor.android.network.model.CityItem;
import com.oblalor.android.view.SideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectCityActivity extends BaseActivity implements BaiduLocationListener.CityDifferenceListener {

    private TextView tvDialog;
    private ImageView backView;
    private TextView titleView;
    ListView lsSelectCity;
    TextView localCityView;
    private SideBar sideBar;
    LayoutLoadingHelper layoutLoadingHelper;
    private HashMap<String, Integer> position;
    private ArrayList<String> charList;
    /**
     * This list is shared with the adapter, which reads it on every getCount and getView.
     */
    List<CityItem> cityList = new ArrayList<CityItem>();
    CityListAdapter adapter;
    private BaiduLocationListener myLocationListener;
    private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
    private String tempcoor = "bd09ll";
    private LocationClient mLocationClient;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private final String IS_FIRST_START_SELECT_CITY_ACTIVITY = "isFirstStartSelectCityActivity";
    private boolean isFirstLaunch;
    /**
     * Static, so it is not tied to one instance. onDestroy dismisses it if it is showing.
     */
    static Dialog mGloableDailog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_select_city_layout, null);
        setContentView(view);
        sharedPreferences = AppPreferences.getInstance(HaoCheApplication.instance).getSharedPreferences();
        editor = sharedPreferences.edit();
        // Defaults to true when the key is missing, so only the first opening reads true.
        isFirstLaunch = sharedPreferences.getBoolean(IS_FIRST_START_SELECT_CITY_ACTIVITY, true);
        HaoCheApplication.instance.setCityDifferenceListener(this);

        layoutLoadingHelper = new LayoutLoadingHelper(view,
                R.id.content_layout, R.id.error_layout, R.id.loading_layout);
        layoutLoadingHelper.setOnRetryListener(new CityLoadingRetryListener(this));
        position = new HashMap<String, Integer>();
        charList = new ArrayList<String>();
        initView();
        layoutLoadingHelper.showLoading();
        initData();
    }


    // 配置定位参数
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(tempMode);
        option.a(tempcoor);
        int span = 0;
        option.a(span);
        option.a(false);
        option.b(true);
        option.c(true);
        option.h(true);
        option.i(false);
        option.e(true);

        option.f(true);
        mLocationClient.setLocOption(option);
    }

    private void initView() {
        lsSelectCity = (ListView) findViewById(R.id.ls_city_list);
        View headerView = LayoutInflater.from(this).inflate(R.layout.city_list_header_layout, null);
        localCityView = (TextView) headerView.findViewById(R.id.tv_local_city);
        // The header takes list row 0, so adapter position p appears at list row p + 1. This is
        // why initSideBarData counts rows from 1.
        lsSelectCity.addHeaderView(headerView);
        adapter = new CityListAdapter();
        lsSelectCity.setAdapter(adapter);
        titleView = (TextView) findViewById(R.id.ftv_title_name);
        titleView.setText("城市列表");
        backView = (ImageView) findViewById(R.id.iv_back);
        // On first launch the back button is hidden and the flag is written as false at once.
        // Every later opening therefore shows the button, even if no city was picked the first
        // time.
        if (isFirstLaunch) {
            backView.setVisibility(View.INVISIBLE);
            editor.putBoolean(IS_FIRST_START_SELECT_CITY_ACTIVITY, false);
            editor.apply();
        } else {
            backView.setVisibility(View.VISIBLE);
        }
        tvDialog = (TextView) findViewById(R.id.tv_dialog);
        sideBar = (SideBar) findViewById(R.id.sidebar);
        sideBar.setTextView(tvDialog);

        backView.setOnClickListener(new CityBackClickListener(this));
        localCityView.setOnClickListener(new LocalCityClickListener(this));
    }

    final void initData() {
        ApiClient.getInstance().requestCityList(new CityDataCallback(this));
    }

    /**
     * Reads cityList from the outer activity. After that list changes, the adapter has to be
     * notified before the ListView redraws.
     */
    class CityListAdapter extends BaseAdapter {

        private CityListAdapter() {
        }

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
            CityItemViewHolder holder;
            // Recycled rows reuse the holder stored in their tag, which avoids repeated
            // findViewById calls.
            if (convertView == null) {
                holder = new CityItemViewHolder();
                convertView = LayoutInflater.from(SelectCityActivity.this).inflate(R.layout.city_list_item, null);
                holder.localLabel = (TextView) convertView.findViewById(R.id.tv_local);
                holder.cityNameView = (TextView) convertView.findViewById(R.id.tv_city_name);
                holder.placeHolder = convertView.findViewById(R.id.place_holder);
                convertView.setTag(holder);
            } else {
                holder = (CityItemViewHolder) convertView.getTag();
            }
            //只显示第一个tag
            String localString = cityList.get(position).getIndexLetter();
            // A label shows only when the letter differs from the previous row's letter. For
            // letters A, A, B, rows 0 and 2 show a label and a spacer, and row 1 hides both.
            if (position != 0 && cityList.get(position - 1).getIndexLetter().equals(localString)) {
                holder.localLabel.setVisibility(View.GONE);
                holder.placeHolder.setVisibility(View.GONE);
            } else {
                holder.localLabel.setVisibility(View.VISIBLE);
                holder.localLabel.setText(localString);
                holder.placeHolder.setVisibility(View.VISIBLE);
            }

            holder.cityNameView.setText(cityList.get(position).getCityName());
            // The city item is stored as the tag so the click listener can tell which city was
            // tapped.
            holder.cityNameView.setTag(cityList.get(position));

            // A new listener, built with the adapter, is attached on every bind.
            holder.cityNameView.setOnClickListener(new CityNameClickListener(this));

            return convertView;
        }
    }

    private class CityItemViewHolder {
        TextView localLabel;
        TextView cityNameView;
        View placeHolder;
    }

    final void initSideBarData() {
        // "当" is pinned to row 0, which is the header with the local city.
        charList.add("当");
        position.put("当", 0);
        int pos = 1;
        for (int i = 0; i < cityList.size(); i++) {
            String str = cityList.get(i).getIndexLetter();
            // Letters are added only where they change. For cities lettered A, A, B, pos runs 1,
            // 2, 3, which gives A→1 and B→3 and a charList of [当, A, B].
            if (i == 0 || !cityList.get(i - 1).getIndexLetter().equals(str)) {
                position.put(str, pos);
                charList.add(str);
            }
            pos++;
        }
        sideBar.setData(charList);
        sideBar.setOnTouchingLetterChangedListener(new SideBarTouchListener(this));
    }

    /*判断地址和当前的地址是否一致*/
    @Override
    public void onPromptCityDifference(String address, String cityCode) {
        // The listener is cleared before the request, so a later location report does not start a
        // second check.
        HaoCheApplication.instance.clearCityDifferenceListener();
        ApiClient.getInstance().checkCity(address, cityCode, new CityDifferenceCallback(this));
    }

    /**
     * Saves the city in CityManager, shows it in the header and opens MainActivity with
     * extra_update_city set to true. It then finishes, which takes this picker off the back stack.
     */
    final void updateCityInfo(int cityId, String cityName){
        CityManager.getInstance().setCity(cityId, cityName);
        localCityView.setText(cityName);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("extra_update_city", true);
        startActivity(intent);
        finish();
    }


    final int getPosition(String str) {
        // Returns the list row recorded by initSideBarData for a side-bar letter.
        return position != null ? position.get(str) : -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared here as well, so the application no longer holds this activity when no
        // difference was reported before it closed.
        HaoCheApplication.instance.clearCityDifferenceListener();
        if (mGloableDailog != null && mGloableDailog.isShowing()) {
            mGloableDailog.dismiss();
        }
    }
}
