/*
 * Debug screen that overrides the location values kept in the Bra store opened as
 * "custom_location_key". A checkbox writes the override switch, and a list parsed from the json
 * field writes a chosen city's name, longitude and latitude. The sure button writes typed
 * coordinates once they parse as numbers, and the clear button blanks those keys and turns the
 * switch off. After each of these writes, exitAPP posts a one-second delayed call to the static
 * listener that startLocationDebugActivity stored, so callers that want the change reported must
 * launch the screen through that method.
 */
package com.cylavik.mine;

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

import com.alibaba.fastjson.JSONArray;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.bra.Bra;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.network.model.location_debug.LocationDebugCity;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.PageType;
import com.torsavex.cylavik.tools.developer.databinding.ActivityLocationDebugBinding;
import com.torsavex.cylavik.tools.developer.databinding.DebugPageTitleLayoutBinding;
import com.cylavik.mine.databinding.ItemLocationDebugBinding;

import java.util.List;

public class LocationDebugActivity extends GZBaseActivity implements View.OnClickListener {
    /**
     * Static, so it outlives any one instance and is replaced by each startLocationDebugActivity
     * call; it is the only channel exitAPP reports through.
     */
    private static OnLocationDebugChangeListener listener;
    private ActivityLocationDebugBinding mLocationDebugBinding;
    private Bra mBra;
    private DebugPageTitleLayoutBinding mTitleLayoutBinding;

    public static void startLocationDebugActivity(Context context, OnLocationDebugChangeListener listen) {
        listener = listen;
        Intent intent = new Intent(context, LocationDebugActivity.class);
        // Starting an activity from a non-Activity context such as an Application requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise Android rejects the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }



    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_location_debug);
        StatusBarUtil.applyDefaultStatusBar(this);
        mLocationDebugBinding = DataBindingUtil.setContentView(this, R.layout.activity_location_debug);
        // The layout hands this listener to its clickable views, which is how sure_tv and clear_tv
        // reach onClick; the title binding does the same for btn_title_back.
        mLocationDebugBinding.setOnClickListener(this);
        // The title is an included layout, so its root is bound separately to give it its own
        // listener and title text.
        mTitleLayoutBinding = DataBindingUtil.bind(mLocationDebugBinding.title.getRoot());
        mTitleLayoutBinding.setOnClickListener(this);
        mBra = Bra.open("custom_location_key");
        mTitleLayoutBinding.setTitle("自定义定位信息");
        //开关状态回调
        mLocationDebugBinding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mBra.putBoolean("location_debug_switch", isChecked);
        });
        //获取SP中开关状态
        mLocationDebugBinding.checkbox.setChecked(mBra.getBoolean("location_debug_switch", false));
        initRecycleView();
    }

    /**
     * 初始化city 列表
     */
    private void initRecycleView() {
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mLocationDebugBinding.recyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator) (mLocationDebugBinding.recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        mLocationDebugBinding.recyclerView.getItemAnimator().setChangeDuration(0);
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        mLocationDebugBinding.recyclerView.addItemDecoration(decoration);
        // The json field is an instance field, initialized before initViews runs, so it is already
        // set here; each array object becomes one LocationDebugCity row.
        List<LocationDebugCity> data = JSONArray.parseArray(json, LocationDebugCity.class);
        SingleTypeAdapter<LocationDebugCity> mAdapter = new SingleTypeAdapter<LocationDebugCity>(this, R.layout.item_location_debug) {
            @Override
            protected void convert(ViewHolder holder, LocationDebugCity city, int position) {
                if (holder == null || mBra == null || city == null) {
                    return;
                }
                ItemLocationDebugBinding binding = (ItemLocationDebugBinding) holder.getBinding();
                binding.cityTextView.setText(city.mCity);
                // Marks the row whose name equals the saved city name by painting its background
                // orange.
                if(city.mCity.equals(mBra.getString("city_name_debug_key", ""))) {
                    binding.cityTextView.setBackground(getResources().getDrawable(R.color.orange));
                }
                binding.cityTextView.setOnClickListener(new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {
                        //设置SP数据
                        mBra.putString("city_name_debug_key", city.mCity);
                        mBra.putString("lon_debug_key", city.mLon);
                        mBra.putString("lat_debug_key", city.mLat);
                        ToastUtil.showAction("选择" + city.mCity + "成功");
                        exitAPP();
                    }
                });
            }
        };
        mLocationDebugBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setData(data);
    }

    /**
     * 延迟通知外部定位信息已变更
     */
    private void exitAPP() {
        // The listener is read when the delayed task runs, not when it is posted, so whichever
        // listener is set at that moment is called; the screen itself stays open.
        ThreadManager.postDelayed(() -> {
            if (listener != null) {
                listener.onChange();
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //获取用户填写的经纬度存入SP
        if (id == R.id.sure_tv) {
            String lon = mLocationDebugBinding.lonTv.getText().toString().trim();
            String lat = mLocationDebugBinding.latTv.getText().toString().trim();
            // Both fields must be non-blank after trimming and accepted by Float.parseFloat; for
            // example "116.39" passes, while "116,39" or "abc" gets a toast and nothing is saved.
            if (TextUtils.isEmpty(lon) || TextUtils.isEmpty(lat) || !isStrToNum(lat) || !isStrToNum(lon)) {
                ToastUtil.showAction("经纬度不能为空且必须为数字");
                return;
            }
            // Typed coordinates leave city_name_debug_key untouched, so a previously chosen city
            // keeps its highlight even though its coordinates were overwritten.
            mBra.putString("lon_debug_key", lon);
            mBra.putString("lat_debug_key", lat);
            ToastUtil.showAction("修改成功");
            exitAPP();
        //退出界面
        } else if (id == R.id.btn_title_back) {
            finish();
        //清空SP经纬度数据
        } else if (id == R.id.clear_tv) {
            // Clearing writes empty strings to the three location keys and false to the switch,
            // then reports through exitAPP just as a save does.
            mBra.putString("lat_debug_key", "");
            mBra.putString("lon_debug_key", "");
            //clear city name
            mBra.putString("city_name_debug_key", "");
            //clear debug switch
            mBra.putBoolean("location_debug_switch", false);
            ToastUtil.showAction("重置成功");
            exitAPP();
        }
    }

    /**
     * 判断字符串是否是数字
     */
    private boolean isStrToNum(String str) {
        try {
            // Accepts anything Float.parseFloat parses, including exponent forms such as "1e2";
            // any exception, a NumberFormatException included, means not a number.
            float f = Float.parseFloat(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public PageType getTrackingPageType() {
        return null;
    }

    /**
     * 通知外部城市发生切换
     */
    public interface OnLocationDebugChangeListener {
        void onChange();
    }

    /**
     * City table parsed by initRecycleView: an array of objects whose city, longitude and latitude
     * values are all strings.
     */
    private String json = " [{\n" +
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
            "    }]\n";
}
