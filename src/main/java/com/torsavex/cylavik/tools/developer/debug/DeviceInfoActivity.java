/*
 * Debug page that lists device, account, channel and network identifiers as name/value rows.
 * initViews sets up the data binding, wires the title bar, then calls initData to build infoList
 * and initRecyclerView to show it, in that order because the second call reads the list the first
 * one fills. Values are read from DeviceInfoManager and from services obtained through Common
 * once, when the page is created, and are not refreshed after that. The only handled click is the
 * title back button, which finishes the page, and the page can be opened by route path or by the
 * static starter.
 */
package com.torsavex.cylavik.tools.developer.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsal.api.IPushService;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.Ipv6ActiveService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.GlobalConfig;
import com.torsavex.cylavik.tools.developer.R;
import com.torsavex.cylavik.tools.developer.databinding.ActivityDeviceInfoBinding;
import com.torsavex.cylavik.tools.developer.databinding.DebugPageTitleLayoutBinding;
import com.torsavex.cylavik.tools.developer.databinding.ItemDeviceInfoLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * DeviceInfo调试界面
 *
 */
@Route(path = "/debug/deviceInfoPage")
public class DeviceInfoActivity extends GZBaseActivity implements View.OnClickListener {
    /**
     * Binding for the whole page, set in initViews.
     */
    private ActivityDeviceInfoBinding mDeviceInfoBinding;
    /**
     * Binding for the included title bar, obtained from the page binding's title root.
     */
    private DebugPageTitleLayoutBinding mTitleLayoutBinding;
    /**
     * Rows in display order; filled by initData and handed to the adapter by initRecyclerView.
     */
    private List<DeviceItem> infoList;

    /**
     * Builds the rows in a fixed order and calls each source directly; a null value from a source
     * is kept and later passed straight to setText.
     */
    private void initData() {
        DeviceInfoManager deviceInfoManager = DeviceInfoManager.getInstance();
        infoList = new ArrayList<>();
        infoList.add(new DeviceItem("deviceId", deviceInfoManager.getDeviceId()));
        infoList.add(new DeviceItem("did", Common.getService(UserService.class).getDid()));
        infoList.add(new DeviceItem("deviceIdSource", Common.getService(GrowthService.class).getLaunchUrl()));
        // Appending "" turns the numeric density into a String for the row.
        infoList.add(new DeviceItem("dpi", deviceInfoManager.getScreenDensity() + ""));
        // Width and height are joined with " X ", giving a value such as "1080 X 2340" for a 1080
        // by 2340 screen.
        infoList.add(new DeviceItem("screenWH", deviceInfoManager.getScreenWidth() + " X " + deviceInfoManager.getScreenHeight()));
        infoList.add(new DeviceItem("osv", deviceInfoManager.getSystemVersion()));
        infoList.add(new DeviceItem("model", deviceInfoManager.getBrand()));
        infoList.add(new DeviceItem("platform", deviceInfoManager.getCpuAbi()));
        infoList.add(new DeviceItem("userId", Common.getService(UserService.class).getUserData().userId));
        infoList.add(new DeviceItem("newUserId", Common.getService(UserService.class).getUserData().newUserId));
        infoList.add(new DeviceItem("phone", Common.getService(UserService.class).getUserData().phone));
        infoList.add(new DeviceItem("token", Common.getService(UserService.class).getUserData().token));
        infoList.add(new DeviceItem("phoneEncrypt", Common.getService(UserService.class).getUserData().phoneEncrypt));
        // The channel model is fetched once and both of its fields are read from the same object.
        GrowthService.ChannelModel model = Common.getService(GrowthService.class).getChannel();
        infoList.add(new DeviceItem("ca_s", model.caS));
        infoList.add(new DeviceItem("ca_n", model.caN));
        infoList.add(new DeviceItem("oaid", Common.getService(IGService.class).getOAID()));
        infoList.add(new DeviceItem("push_factory",Common.getInstance().getService(IPushService.class).getPushToken()));
        infoList.add(new DeviceItem("pipeline", CommonUtil.getPipeline(getApplication())));
        infoList.add(new DeviceItem("isPublish", String.valueOf(GlobalConfig.IS_PUBLISH)));
        infoList.add(new DeviceItem("ipv6", Common.getService(Ipv6ActiveService.class).getIpv6Address()));
        // Logs userId and newUserId separated by a space under the "useId" tag.
        LogHelper.withTag("useId").info(Common.getInstance().getService(UserService.class).getUserData().userId+" "+Common.getInstance().getService(UserService.class).getUserData().newUserId);
    }

    /**
     * A GridLayoutManager with a span count of 1 lays the rows out as a single column, and nested
     * scrolling is turned off on the list.
     */
    private void initRecyclerView() {
        mDeviceInfoBinding.recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        mDeviceInfoBinding.recyclerview.setNestedScrollingEnabled(false);
        mDeviceInfoBinding.recyclerview.setAdapter(new DeviceInfoAdapter(this, R.layout.item_device_info_layout));
        // When the list has rows, they are given to the adapter and a full refresh is requested;
        // otherwise the list view is hidden.
        if (!EmptyUtil.isEmpty(infoList)) {
            ((DeviceInfoAdapter) mDeviceInfoBinding.recyclerview.getAdapter()).setItems(infoList);
            mDeviceInfoBinding.recyclerview.getAdapter().notifyDataSetChanged();
        } else {
            mDeviceInfoBinding.recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android requires
     * that flag to start an activity from such a context.
     */
    public static void startDeviceInfoActivity(Context context) {
        Intent intent = new Intent(context, DeviceInfoActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_web_debug);
        StatusBarUtil.setStatusBar(this);
        // DataBindingUtil.setContentView inflates activity_device_info, installs it as the content
        // view and returns its binding.
        mDeviceInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_device_info);
        mDeviceInfoBinding.setOnClickListener(this);
        // The title bar gets its own binding so that its listener and title can be set; routing
        // its clicks to this activity is what lets the back button reach onClick.
        mTitleLayoutBinding = DataBindingUtil.bind(mDeviceInfoBinding.title.getRoot());
        mTitleLayoutBinding.setOnClickListener(this);
        mTitleLayoutBinding.setTitle("设备信息");
        // initData must run before initRecyclerView, or the adapter would receive a null list.
        initData();
        initRecyclerView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_title_back) {
            finish();
        }
    }

    /**
     * Single-layout adapter that writes each DeviceItem's name and value into the item binding;
     * the cast in bindItem relies on the adapter being built with item_device_info_layout.
     */
    class DeviceInfoAdapter extends SingleTypeAdapter<DeviceItem> {

        public DeviceInfoAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void bindItem(ViewHolder holder, DeviceItem item, int position) {
            // A null holder or item is skipped, and the row keeps whatever text it showed before.
            if (holder == null || item == null) {
                return;
            }
            ((ItemDeviceInfoLayoutBinding) holder.getBinding()).tvName.setText(item.name);
            ((ItemDeviceInfoLayoutBinding) holder.getBinding()).tvValue.setText(item.value);
        }
    }

    /**
     * Inner, non-static holder for one row; both fields are public and can be changed after
     * construction.
     */
    public class DeviceItem {
        public String name;
        public String value;

        public DeviceItem(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

}
