/*
 * Lets a developer replace the device location reported through ILocationMockService. A location
 * can be typed as longitude and latitude, picked from a fixed city list parsed from an embedded
 * JSON array, or cleared, and a checkbox mirrors and toggles whether the mock is enabled. Every
 * change goes through the shared mock-location object and then calls exitAPP. exitAPP posts a
 * one-second-delayed callback to the static listener that startLocationDebugActivity stored before
 * launching. Because the listener is static, the most recent start call decides who is notified,
 * and the reference stays set after this activity finishes.
 */
package com.torsavex.cylavik.tools.developer.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.ILocationMockService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.ui.FullyLinearLayoutManager;
import com.torsavex.cylavik.tools.developer.R;
import com.torsavex.cylavik.tools.developer.databinding.ActivityLocationDebugBinding;
import com.torsavex.cylavik.tools.developer.databinding.DebugPageTitleLayoutBinding;
import com.torsavex.cylavik.tools.developer.databinding.ItemLocationDebugBinding;
import com.torsavex.cylavik.tools.developer.debug.model.LocationDebugCity;

import java.util.List;

public class LocationDebugActivity extends GZBaseActivity implements View.OnClickListener {

    private DebugPageTitleLayoutBinding mTitleLayoutBinding;
    private ActivityLocationDebugBinding mLocationDebugBinding;

    /**
     * Set only by startLocationDebugActivity, each call replacing the previous value. Stays null
     * if the activity is started some other way, in which case exitAPP notifies no one.
     */
    private static OnLocationDebugChangeListener listener;

    /**
     * Seven city entries, each with a name, longitude and latitude stored as strings.
     * initRecycleView parses them into LocationDebugCity items, and array order is the row order
     * on screen.
     */
    private String json =  " [{\n" +
            "        \"city\":\"北京\",\n" +
            "        \"longitude\": \"116.397128\",\n" +
            "        \"latitude\": \"39.916527\"\n" +
            "    },{\n" +
            "        \"city\":\"香港\",\n" +
            "        \"longitude\": \"114.1807\",\n" +
            "        \"latitude\": \"22.27825\"\n" +
            "    },{\n" +
            "        \"city\":\"上海\",\n" +
            "        \"longitude\": \"121.48941\",\n" +
            "        \"latitude\": \"31.40527\"\n" +
            "    },{\n" +
            "        \"city\":\"成都\",\n" +
            "        \"longitude\": \"104.10194\",\n" +
            "        \"latitude\": \"30.65984\"\n" +
            "    },{\n" +
            "        \"city\":\"杭州\",\n" +
            "        \"longitude\": \"120.21201\",\n" +
            "        \"latitude\": \"30.2084\"\n" +
            "    },{\n" +
            "        \"city\":\"辽宁\",\n" +
            "        \"longitude\": \"120.21201\",\n" +
            "        \"latitude\": \"30.2084\"\n" +
            "    },{\n" +
            "        \"city\":\"石家庄\",\n" +
            "        \"longitude\": \"114.53952\",\n" +
            "        \"latitude\": \"38.03647\"\n" +
            "    }]\n";;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView( R.layout.activity_location_debug);
        StatusBarUtil.setStatusBar(this);
        // The binding-based setContentView inflates the layout again and becomes the displayed
        // content, so the binding's views are the ones the listeners below are attached to.
        mLocationDebugBinding = DataBindingUtil.setContentView(LocationDebugActivity.this, R.layout
                .activity_location_debug);
        mLocationDebugBinding.setOnClickListener(this);

        // The title area is bound separately to its own binding type, so it gets its own click
        // listener and title text.
        mTitleLayoutBinding = DataBindingUtil.bind(mLocationDebugBinding.title.getRoot());
        mTitleLayoutBinding.setOnClickListener(this);
        mTitleLayoutBinding.setTitle("自定义定位信息");
        // The listener is attached before the box is synced below, so if that sync changes the
        // checked state, it fires and writes back the same enabled value it just read.
        mLocationDebugBinding.checkbox.setOnCheckedChangeListener((compoundButton, isSelect) -> {
            Common.getService(ILocationMockService.class).getMockLocation().setMockEnabled(isSelect);
        });
        mLocationDebugBinding.checkbox.setChecked(Common.getService(ILocationMockService.class).getMockLocation().isMockEnabled());
        initRecycleView();
    }


    @Override
    public void onClick(View v) {
        // Clicks are routed by view id: confirm (sure_tv), back (btn_title_back) and reset
        // (clear_tv); any other id is ignored.
        int viewId = v.getId();
        if (viewId == R.id.sure_tv) {
            final String lon = mLocationDebugBinding.lonTv.getText().toString().trim();
            final String lat = mLocationDebugBinding.latTv.getText().toString().trim();

            // Both fields must be non-empty and parse as a float. For example, "116.39" passes,
            // while "" or "abc" shows the hint and changes nothing. Float.parseFloat also accepts
            // forms such as "1e3" or "NaN", so those pass too.
            if (TextUtils.isEmpty(lon) || TextUtils.isEmpty(lat) || !isStrToNum(lat) || !isStrToNum(lon)) {
                ToastUtil.showHint("经纬度不能为空且必须为数字");
                return;
            }

            // Arguments go in the order latitude, longitude, city. The city is empty here, so no
            // city row will match it when it is highlighted. The coordinates are stored as the
            // typed strings, not as parsed numbers.
            Common.getService(ILocationMockService.class).getMockLocation().setLocationInfo(new ILocationMockService.MockLocation.LocationInfo(lat,lon,""));
            ToastUtil.showHint("修改成功");
            // Only schedules the listener callback; the activity itself stays open.
            exitAPP();
        } else if (viewId == R.id.btn_title_back) {
            finish();
        } else if (viewId == R.id.clear_tv) {
            Common.getService(ILocationMockService.class).getMockLocation().clearMockLocation();
            ToastUtil.showHint("重置成功");
            exitAPP();
        }
    }

    /**
     * The callback runs on the UI thread after 1000 ms. The static listener is read when the
     * callback runs, not when it is posted, so a listener set by a later start call in that window
     * is the one notified.
     */
    private void exitAPP() {
        ThreadManager.postOnUiDelayed(() -> {
            if(listener != null) {
                listener.onChange();
            }
        }, 1000);
    }


    /**
     * Builds the city list: a vertical layout manager, dividers and the parsed JSON rows, each
     * bound by the adapter defined below.
     */
    private void initRecycleView() {
        final LinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mLocationDebugBinding.recyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator) mLocationDebugBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off and their duration set to zero, so a rebound row
        // updates in place without a transition.
        mLocationDebugBinding.recyclerView.getItemAnimator().setChangeDuration(0);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mLocationDebugBinding.recyclerView.addItemDecoration(itemDecoration);

        // The embedded text never changes, so every call produces the same seven items.
        List<LocationDebugCity> locationDebugCities = com.alibaba.fastjson.JSON.parseArray(json, LocationDebugCity.class);

        final MultiTypeAdapter<LocationDebugCity> adapter = new SingleTypeAdapter<LocationDebugCity>(this, R.layout.item_location_debug) {
            @Override
            protected void convert(ViewHolder holder, final LocationDebugCity item, int position) {
                // A null holder or item leaves the row unbound instead of throwing.
                if (holder == null || item == null) {
                    return;
                }
                ItemLocationDebugBinding itemBinding = holder.getBinding();
                itemBinding.cityTv.setText(item.mCity);

                // Checked on every bind against the currently stored mock city name; only a
                // matching row gets the highlight background.
                if(item.mCity.equals(Common.getService(ILocationMockService.class).getMockLocation().getLocationInfo().cityName)) {
                    itemBinding.cityTv.setBackground(LocationDebugActivity.this.getResources().getDrawable(R.color.rgb_fe501b));
                }

                itemBinding.cityTv.setOnClickListener(new OnInterceptMultiClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Stores this row's coordinates and name as the mock location, so on a
                        // later bind this row matches and is highlighted.
                        ILocationMockService.MockLocation.LocationInfo locationInfo = new ILocationMockService.MockLocation.LocationInfo(item.mLat,item.mLon,item.mCity);
                        Common.getService(ILocationMockService.class).getMockLocation().setLocationInfo(locationInfo);
                        ToastUtil.showHint("选择" + item.mCity + "成功");
                        // Delegates to exitAPP, which only schedules the delayed listener
                        // callback; the activity is not finished.
                        finishAfterSelect(LocationDebugActivity.this);
                    }

                });
            }
        };

        mLocationDebugBinding.recyclerView.setAdapter(adapter);
        // The adapter is attached first and then given the parsed list to display.
        adapter.setData(locationDebugCities);
    }


    /**
     * Returns true when Float.parseFloat accepts the string, and false on any exception, including
     * for empty input.
     */
    private boolean isStrToNum(String str) {
        try {
            Float.parseFloat(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Implemented by the caller of startLocationDebugActivity and called once, with a one-second
     * delay, after each save, city pick or reset.
     */
    public interface OnLocationDebugChangeListener {
        void onChange();
    }

    /**
     * Gives static code a way to run the instance's exitAPP on the activity passed in.
     */
    static void finishAfterSelect(LocationDebugActivity activity) {
        activity.exitAPP();
    }

    /**
     * The listener is stored before the launch, so it is in place by the time any click can
     * trigger exitAPP.
     */
    public static void startLocationDebugActivity(Context context, OnLocationDebugChangeListener onJumpListener) {

        listener = onJumpListener;
        final Intent intent = new Intent(context, LocationDebugActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
