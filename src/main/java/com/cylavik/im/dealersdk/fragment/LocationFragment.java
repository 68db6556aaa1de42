/*
 * Lets the user pick a location on a Baidu map and send it, or just view a location that was
 * passed in. renderViewTree gives the Location argument to the presenter, binds the views and sets
 * up the map. The view callbacks poiDisplay and suggestionsDisplay refill the list and make its
 * first entry mCurrentPoiInfo, and tapping a row replaces that choice and moves the map to it. The
 * right title button hands mCurrentPoiInfo to LocationActivity. In look mode that button, the list
 * and the search bar are hidden.
 */
package com.cylavik.im.dealersdk.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.cylavik.im.dealersdk.LocationActivity;
import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.adapter.PoiListAdapter;
import com.cylavik.im.dealersdk.entity.Location;
import com.cylavik.im.dealersdk.fragment.contract.LocationContract;
import com.cylavik.im.dealersdk.fragment.presenter.LocationPresenter;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.imsdk.utils.ToastUtils;
import com.cylavik.im.main.utils.Color;
import com.cylavik.im.ui.base.base.SuperiorFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图信息显示
 */
public class LocationFragment extends SuperiorFragment<LocationPresenter> implements LocationContract.View, AdapterView.OnItemClickListener {

    private static final String TAG = "LocationFragment";

    ImageView mCenterMarkerImg;
    MapView mMapView = null;
    TextView mAddressTv;
    ListView mPoiListView;
    RelativeLayout mPoiLayout;
    TextView mNoPoiTv;
    EditText mLocationSearch;
    TextView mCancelSearch;
    LinearLayout mLocationSearchLy;

    //初始化点位位置
    private PoiInfo mCurrentPoiInfo;
    //poi 地址信息列表适配器
    private PoiListAdapter mAdapter;
    //poi地址列表默认选中位
    private int mSelectedPos = 0;


    /**
     * Stores the bundle as arguments, so initData can read its "location" entry later.
     */
    public static LocationFragment newInstance(Bundle arguments) {
        LocationFragment fragment = new LocationFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void executeBtnRightEvent() {
        super.executeBtnRightEvent();
        // The send button only changes colour, so it stays clickable even with nothing selected;
        // this guard turns that press into a no-op.
        if (mCurrentPoiInfo == null || mCurrentPoiInfo.location == null) {
            return;
        }
        // The returned text is the address, a space, then the name. For example, address "1 Main
        // Rd" and name "Cafe" give "1 Main Rd Cafe". The cast requires the host activity to be
        // LocationActivity.
        LatLng ll = mCurrentPoiInfo.location;
        ((LocationActivity)mActivity).returnLocation(mCurrentPoiInfo.address + " " + mCurrentPoiInfo.name, ll.latitude, ll.longitude);
    }

    @Override
    protected void executeBtnLeftEvent() {
        getActivity().finish();
    }

    @Override
    protected int getFragmentView() {
        return R.layout.fragment_location;
    }

    @Override
    public LocationPresenter createPresenter() {
        return new LocationPresenter(this);
    }

    @Override
    protected void renderViewTree() {
        // initData must run first so the presenter holds the location before addressDisplay in
        // initViews reads it back.
        initData();
        initViews();
        initMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment lifecycle to the MapView, which needs these calls to resume and
        // pause its rendering.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down the presenter's location updates, search, my-location layer and marker bitmap
        // as the map is destroyed.
        mPresenter.stopLocation();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        mPresenter.destroySearch();
        mPresenter.disableMyLocation();
        mPresenter.recycleCurrentLocBitmap();
    }

    private void initData() {
        Bundle args = getArguments();
        // Without arguments, the presenter is given no location here, and addressDisplay then
        // hides the address.
        if (args != null) {
            Location location = (Location) args.getSerializable("location");
            mPresenter.setLocation(location);
        }
    }

    private void initViews() {
        mMapView = mCurView.findViewById(R.id.map_view);
        mCenterMarkerImg = mCurView.findViewById(R.id.center_marker_img);
        mAddressTv = mCurView.findViewById(R.id.address_tv);
        mPoiListView = mCurView.findViewById(R.id.poi_list_view);
        mNoPoiTv = mCurView.findViewById(R.id.no_poi_tv);
        mPoiLayout = mCurView.findViewById(R.id.poi_layout);
        mLocationSearchLy = mCurView.findViewById(R.id.search_ly);
        mCancelSearch = mCurView.findViewById(R.id.cancel_search);
        // This listener reads mLocationSearch only when clicked, so assigning that field a few
        // lines later is still in time.
        mCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocationSearch.setText("");
                mLocationSearch.clearFocus();
                hiddenKeyBoard();
            }
        });
        mLocationSearch = mCurView.findViewById(R.id.location_search);
        mLocationSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query. If the current POI is known,
                // its city scopes the search; otherwise the city is null.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWord = mLocationSearch.getText().toString();
                    if (!CommonUtils.getInstance().isNull(keyWord)) {
                        if (mCurrentPoiInfo != null) {
                            mPresenter.searchLocation(mCurrentPoiInfo.getCity(), keyWord);
                        } else {
                            mPresenter.searchLocation(null, keyWord);
                        }
                        mLocationSearch.clearFocus();
                        hiddenKeyBoard();
                    } else {
                        // If the keyword fails the CommonUtils null check, no search runs and a
                        // toast says the search condition cannot be empty.
                        ToastUtils.displayToast(mActivity, "搜索条件不能为空");
                    }
                    // Returning true consumes the search action, so the keyboard does no default
                    // handling; any other action returns false and is left alone.
                    return true;
                }
                return false;
            }
        });

        mLocationSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The input is trimmed, so text made only of spaces keeps the clear button hidden.
                String input = s.toString().trim();
                if (input.length() > 0) {
                    mCancelSearch.setVisibility(View.VISIBLE);
                } else {
                    mCancelSearch.setVisibility(View.GONE);
                }
            }
        });

        // The title is "Location", with "Cancel" on the left and "Send" on the right. Send starts
        // grey until a POI becomes the current choice.
        showTitleBar("位置", "取消", "发送", 0, 0);
        updateRightTvState(false);
        // Look mode only views a location, so the send button is hidden.
        if (mPresenter.isLookMode()) {
            mNavBar.hideRightTv();
        } else {
            mNavBar.showRightTv();
        }
        addressDisplay();
    }

    /**
     * Shows the passed location's address. The address line is hidden when there is no location or
     * the address fails the CommonUtils null check.
     */
    private void addressDisplay() {
        Location location = mPresenter.getLocation();
        if (location == null) {
            mAddressTv.setVisibility(View.GONE);
        } else {
            String address = location.getAddress();
            if (CommonUtils.getInstance().isNull(address)) {
                mAddressTv.setVisibility(View.GONE);
                mAddressTv.setText("");
            } else {
                mAddressTv.setVisibility(View.VISIBLE);
                mAddressTv.setText(address);
            }
        }
    }

    /**
     * Look mode only draws the given location and hides the POI list and search bar. Otherwise the
     * presenter starts locating, and its results arrive through poiDisplay.
     */
    private void initMap() {
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        mPresenter.initBaiduMap(mMapView.getMap());
        if (mPresenter.isLookMode()) {
            mPresenter.locationDisplay();
            mPoiLayout.setVisibility(View.GONE);
            mLocationSearchLy.setVisibility(View.GONE);
        } else {
            mPresenter.initLoc();
            mPoiLayout.setVisibility(View.VISIBLE);
            mLocationSearchLy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCenterMarker(boolean isShow) {
        mCenterMarkerImg.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateRightTvState(boolean isOk) {
        // Picks the highlight colour when a POI is selectable and grey otherwise. It only changes
        // the text colour; the button is not disabled.
        int color = Color.getColor(isOk ? getContext() : getContext(),
                isOk ?  R.color.group_edit_color : R.color.color_gray);
        mNavBar.setRightTvTextColor(color);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.displayToast(getActivity(), message);
    }
    @Override
    public void poiDisplay(List<PoiInfo> pois, boolean fail, String err) {
        // Each new list resets the selection to the first row, and that row also becomes
        // mCurrentPoiInfo.
        mSelectedPos = 0;
        mAdapter = new PoiListAdapter(mActivity, pois);
        mPoiListView.setAdapter(mAdapter);
        mPoiListView.setOnItemClickListener(this);
        // A null or empty list clears the choice and shows err in the empty-list label, so
        // pressing send then does nothing.
        if (pois == null || pois.isEmpty()) {
            mCurrentPoiInfo = null;
            mNoPoiTv.setVisibility(View.VISIBLE);
            mNoPoiTv.setText(err);
            updateRightTvState(false);
            return;
        }
        mNoPoiTv.setVisibility(View.GONE);
        mCurrentPoiInfo = pois.get(0);
        updateRightTvState(true);
    }

    /**
     * Converts search suggestions into PoiInfo objects, copying the point, key as name, city,
     * address and uid, so the same list adapter can show them.
     */
    @Override
    public void suggestionsDisplay(List<SuggestionResult.SuggestionInfo> res, boolean fail) {
        List<PoiInfo> pois = new ArrayList<>();
        if (res != null && !res.isEmpty()) {
            for (SuggestionResult.SuggestionInfo info : res) {
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.location = info.pt;
                poiInfo.name = info.key;
                poiInfo.city = info.city;
                poiInfo.address = info.address;
                poiInfo.uid = info.uid;
                pois.add(poiInfo);
            }

        }
        mSelectedPos = 0;
        mAdapter = new PoiListAdapter(mActivity, pois);
        mPoiListView.setAdapter(mAdapter);
        mPoiListView.setOnItemClickListener(this);
        if (pois.isEmpty()) {
            mCurrentPoiInfo = null;
            mNoPoiTv.setVisibility(View.VISIBLE);
            updateRightTvState(false);
        } else {
            mNoPoiTv.setVisibility(View.GONE);
            mCurrentPoiInfo = pois.get(0);
            updateRightTvState(true);
            // A suggestion may have no point. In that case the map stays where it is, but the
            // suggestion is still the current choice.
            LatLng ll = mCurrentPoiInfo.location;
            if (ll != null) {
                showCenterMarker(false);
                mPresenter.animateMapStatus(ll);
                mPresenter.geoResultMarker(ll);
            }
        }
        // The label is set even when hidden: "location failed" if fail is true, otherwise "no
        // search results".
        mNoPoiTv.setText(fail ? "位置获取失败" : "没有搜索结果");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item is ignored, leaving the previous selection and map position unchanged.
        PoiInfo poiInfo = (PoiInfo) parent.getAdapter().getItem(position);
        if (poiInfo == null) {
            return;
        }
        updateRightTvState(true);
        mSelectedPos = position;
        mCurrentPoiInfo = poiInfo;
        if (mAdapter != null) {
            // The adapter is told the new position so the list can highlight the chosen row.
            mAdapter.setSelectedPos(position);
        }
        LatLng ll = poiInfo.location;
        if (ll != null) {
            // Hides the fixed centre marker and lets the presenter pan the map and drop a marker
            // at the chosen point.
            showCenterMarker(false);
            mPresenter.animateMapStatus(ll);
            mPresenter.geoResultMarker(ll);
        }
    }

    private void hiddenKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null && mLocationSearch != null) {
            // The window token is null when the field is not attached to a window; hiding the
            // keyboard is skipped then.
            if (mLocationSearch.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(mLocationSearch.getWindowToken(), 0);
            }
        }
    }
}
