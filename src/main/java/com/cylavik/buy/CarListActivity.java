/*
 * Opens a buy-list fragment inside its own container activity and fills the shared Options filter
 * parameters from a JSON "filterObject" intent extra. initViews reads the tracking extra,
 * registers with the event bus and calls showCarList. showCarList parses the extra through
 * getFilters and getFilter, clears and refills Options, then builds the fragment from a route
 * picked by an A/B flag. On destroy, updateFilter walks the activity list so the nearest other
 * list page re-reads Options, or posts a refresh event to each main page it passes.
 */
package com.cylavik.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.data.event.home.RefreshListPageEvent;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.service.AbTestServiceImpl;
import com.oblalor.android.utils.ActivityHelper;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.TkPMtiRecordInstance;
import com.cylavik.framework.core.utils.EventBusService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarListActivity extends GZBaseActivity {
    private ExpandFragment mNativeBuyFragment;
    /**
     * Read from the "tk_p_mti" extra; it stays null when the intent lacks that extra, and null is
     * then what gets stored.
     */
    public String tkPmti;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        StatusBarUtil.applyDefaultStatusBar(this);

        setContentView(R.layout.activity_main);

        if (getIntent() != null) {
            tkPmti = getIntent().getStringExtra("tk_p_mti");
        }

        // Stored under "native_buy_list", removed again in onStop and put back in onStart, so the
        // value exists while the page is started.
        TkPMtiRecordInstance.getInstance().put("native_buy_list", tkPmti);

        // Registration here is paired with the unregister in onDestroy.
        EventBusService.getInstance().register(this);
        showCarList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        TkPMtiRecordInstance.getInstance().put("native_buy_list", tkPmti);
        // A page-load track is committed on every start, under the same key the record uses.
        new DefaultPageLoadTrack(PageType.SINGLE_BUY_LIST, this).setPageKey("native_buy_list").commit();
    }

    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.LIST;
    }

    /**
     * 展示车辆列表页面
     */
    private void showCarList() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        final HashMap<String, NValue> filters = getFilters(intent.getStringExtra("filterObject"));
        // Clearing first keeps params from an earlier list page from carrying over; a missing or
        // unparsable filterObject leaves Options empty.
        Options.getInstance().clearParams();
        if (!EmptyUtil.isEmpty(filters)) {
            Options.getInstance().putAllParams(filters);
        }
        CityInfoHelper.getInstance().saveNearAndDistrict((LocationBasedService.CityDistrictAndNearModel) null);
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The fragment gets all of the intent's extras, filterObject included, plus key_show_back
        // set to true.
        bundle.putBoolean("key_show_back", true);
        // The route is chosen again on each launch; refreshData dispatches on the concrete
        // fragment class, so a new route needs a matching branch there.
        mNativeBuyFragment = (ExpandFragment) ARouter.getInstance()
                .build(AbTestServiceImpl.getInstance().useOnlineBuy() ? "/online_buy/index" : "/new_buy/index").navigation();
        mNativeBuyFragment.setArguments(bundle);
        showMainFragment(mNativeBuyFragment);
    }

    /**
     * Returns null for an empty string or a JSON parse error (logged), otherwise a map holding
     * only keys whose value is an object with a usable filterValue array. Example:
     * {"brand":{"filterValue":[{"name":"A","value":"1"},{"name":"B","value":"2"}]}} maps brand to
     * name "A,B" and value "1,2".
     */
    private HashMap<String, NValue> getFilters(String params) {
        if (TextUtils.isEmpty(params)) {
            return null;
        }
        try {
            HashMap<String, NValue> map = new HashMap<>();
            JSONObject json = new JSONObject(params);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject obj = json.optJSONObject(key);
                if (obj == null) {
                    continue;
                }
                JSONArray array = obj.optJSONArray("filterValue");
                NValue param = getFilter(array);
                if (param == null) {
                    continue;
                }
                map.put(key, param);
            }
            return map;
        } catch (JSONException e) {
            DLog.d("OpenMainTabCommand", e.getMessage());
        }
        return null;
    }

    private NValue getFilter(JSONArray array) {
        // A missing or empty array yields null, so getFilters drops that key.
        if (array == null || array.length() <= 0) {
            return null;
        }
        StringBuilder nameBuilder = new StringBuilder();
        StringBuilder valueBuilder = new StringBuilder();
        for (int j = 0; j < array.length(); j++) {
            JSONObject array_obj = array.optJSONObject(j);
            if (array_obj == null) {
                continue;
            }
            String value = array_obj.optString("value");
            String name = array_obj.optString("name");
            if (TextUtils.isEmpty(value) || TextUtils.isEmpty(name)) {
                continue;
            }
            nameBuilder.append(name);
            valueBuilder.append(value);
            // The separator depends on the index j, not on how many entries were kept, so a comma
            // follows each kept entry that is not the array's last element.
            if (j < array.length() - 1) {
                nameBuilder.append(',');
                valueBuilder.append(',');
            }
        }
        // Both builders stay empty when no entry had both a name and a value.
        if (nameBuilder.length() == 0 || valueBuilder.length() == 0) {
            return null;
        }
        NValue param = new NValue();
        param.name = nameBuilder.toString();
        param.value = valueBuilder.toString();
        return param;
    }

    /**
     * Sends the current serialized Options params to the hosted fragment; nothing happens before
     * showCarList has run or for any other fragment class.
     */
    public void refreshData() {
        if (mNativeBuyFragment != null) {
            String queries = Options.getInstance().params2Str();
            if (mNativeBuyFragment instanceof NewNativeBuyFragment) {
                ((NewNativeBuyFragment)mNativeBuyFragment).applyFilterKey(queries);
            } else if (mNativeBuyFragment instanceof OnlineNativeBuyFragment) {
                ((OnlineNativeBuyFragment)mNativeBuyFragment).onFilterUpdate(queries);
            }
        }
    }

    /**
     * 刷新列表数据
     *
     * @param finish true 刷新最近的车辆列表（包括当前页）
     *               false 刷新最近的其他车辆列表
     */
    private void updateFilter(boolean finish) {
        List<Activity> activities = ActivityHelper.getInstance().getActivities();
        if (EmptyUtil.isEmpty(activities)) {
            return;
        }
        // With fewer than two activities there is no other page to refresh.
        if (activities.size() < 2) {
            return;
        }
        // Walks from the last entry backward and stops at the first live CarListActivity. Each
        // live MainActivity passed on the way gets a RefreshListPageEvent posted.
        for (int i = activities.size() - 1; i >= 0; i--) {
            final Activity activity = activities.get(i);
            // A page that is being finished, this one included when it is closing, is skipped
            // here.
            if (activity == null || activity.isFinishing()) {
                continue;
            }
            if (activity instanceof CarListActivity) {
                if (finish) {
                    ((CarListActivity) activity).refreshData();
                } else {
                    // With finish false, meeting this same page still ends the loop without a
                    // refresh.
                    if (activity != this) {
                        ((CarListActivity) activity).refreshData();
                    }
                }
                break;
            } else if (activity instanceof MainActivity) {
                EventBusService.getInstance().post(new RefreshListPageEvent());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before unregistering so other list pages re-read the shared Options that this page
        // filled.
        updateFilter(false);
        EventBusService.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the put in onStart, so the record holds the key only while the page is
        // started.
        TkPMtiRecordInstance.getInstance().remove("native_buy_list");
    }
}
