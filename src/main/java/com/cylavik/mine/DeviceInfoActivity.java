/*
 * Shows a one-column list of device and account details. initViews binds the layout and title,
 * then initData fills infos with name/value pairs from PhoneInfoHelper, UserService and
 * ChannelService. initRecyclerView then hands that list to DeviceInfoAdapter. Both bindings send
 * clicks to onClick, which closes the screen only for the title back button.
 */
package com.cylavik.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torsavex.awesome.network.PhoneInfoHelper;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.cylavik.mp.api.UserService;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.service.ChannelService;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.mine.databinding.ActivityDeviceInfoBinding;
import com.cylavik.mine.databinding.ItemDeviceInfoLayoutBinding;
import com.cylavik.mine.databinding.MineTitleLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoActivity extends GZBaseActivity implements View.OnClickListener {
    /**
     * Null until initData runs. initViews calls initData before initRecyclerView, which reads this
     * list.
     */
    private List<DeviceItem> infos;
    private ActivityDeviceInfoBinding mDeviceInfoBinding;
    private MineTitleLayoutBinding mTitleLayoutBinding;

    public static void startDeviceInfoActivity(Context context) {
        Intent intent = new Intent(context, DeviceInfoActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity
        // context such as the application, because there is no task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        setContentView(R.layout.activity_web_debug);
        StatusBarUtil.applyDefaultStatusBar(this);
        // This replaces the content view set earlier, so the device-info layout is the one shown
        // and bound to this activity.
        this.mDeviceInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_device_info);
        this.mDeviceInfoBinding.setClickListener(this);
        // The title layout is bound on its own root view so it can get its own click listener and
        // title text.
        this.mTitleLayoutBinding = DataBindingUtil.bind(this.mDeviceInfoBinding.titleLayout.getRoot());
        this.mTitleLayoutBinding.setClickListener(this);
        this.mTitleLayoutBinding.setTitle("设备信息");
        initData();
        initRecyclerView();
    }

    private void initData() {
        this.infos = new ArrayList();
        // Rows appear in insertion order. Numeric fields become strings by concatenation with an
        // empty string; for example, a dpi of 480 becomes "480".
        this.infos.add(new DeviceItem("deviceId", PhoneInfoHelper.deviceId));
        LogHelper.withTag("deviceId").error(PhoneInfoHelper.deviceId);
        this.infos.add(new DeviceItem("dpi", "" + PhoneInfoHelper.dpi));
        this.infos.add(new DeviceItem("screenWH", PhoneInfoHelper.screenWidth + " X " + PhoneInfoHelper.screenHeight));
        this.infos.add(new DeviceItem("osv", "" + PhoneInfoHelper.osVersion));
        this.infos.add(new DeviceItem("model", PhoneInfoHelper.model));
        this.infos.add(new DeviceItem("platform", PhoneInfoHelper.platform));
        // Each user row fetches UserService and its user info again. This requires the service to
        // be registered and getUserInfo to return a non-null object.
        this.infos.add(new DeviceItem("useId", Common.getInstance().getService(UserService.class).getUserInfo().userId));
        this.infos.add(new DeviceItem("newUserId", Common.getInstance().getService(UserService.class).getUserInfo().newUserId));
        this.infos.add(new DeviceItem("phone", Common.getInstance().getService(UserService.class).getUserInfo().phone));
        this.infos.add(new DeviceItem("token", Common.getInstance().getService(UserService.class).getUserInfo().token));
        this.infos.add(new DeviceItem("phoneEncrypt", Common.getInstance().getService(UserService.class).getUserInfo().phoneEncrypt));
        // Channel rows read the ca_s and ca_n keys from the channel parameter map. If the map
        // lacks a key, that row gets a null value, which the TextView shows as empty text.
        this.infos.add(new DeviceItem("ca_s", Common.getInstance().getService(ChannelService.class).getChannelParams().get("ca_s")));
        this.infos.add(new DeviceItem("ca_n", Common.getInstance().getService(ChannelService.class).getChannelParams().get("ca_n")));
        LogHelper.withTag("useId").error(Common.getInstance().getService(UserService.class).getUserInfo().userId + " " + Common.getInstance().getService(UserService.class).getUserInfo().newUserId);
    }

    private void initRecyclerView() {
        // A span count of 1 lays the rows out as a single column.
        this.mDeviceInfoBinding.recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        this.mDeviceInfoBinding.recyclerview.setNestedScrollingEnabled(false);
        this.mDeviceInfoBinding.recyclerview.setAdapter(new DeviceInfoAdapter(this, R.layout.item_device_info_layout));
        // When EmptyUtil reports the list empty, the RecyclerView is hidden and setData is
        // skipped, though the adapter stays attached.
        if (EmptyUtil.isEmpty(this.infos)) {
            this.mDeviceInfoBinding.recyclerview.setVisibility(View.GONE);
            return;
        }
        ((DeviceInfoAdapter) this.mDeviceInfoBinding.recyclerview.getAdapter()).setData(this.infos);
        // Makes the RecyclerView rebind every row after setData has replaced the adapter's items.
        this.mDeviceInfoBinding.recyclerview.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Only the title's back button is handled; any other click sent here is ignored.
        if (view.getId() == R.id.btn_title_back) {
            finish();
        }
    }

    @Override
    public PageType getTrackingPageType() {
        return null;
    }

    /**
     * A name/value row for the adapter. Because it is a non-static inner class, each instance
     * holds a reference to the enclosing activity.
     */
    public class DeviceItem {
        public String name;
        public String value;

        public DeviceItem(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * Binds each DeviceItem to item_device_info_layout by setting the name and value text views
     * through the row's data binding.
     */
    class DeviceInfoAdapter extends SingleTypeAdapter<DeviceItem> {
        @Override
        protected void convert(ViewHolder viewHolder, DeviceItem deviceItem, int position) {
            // Binding is skipped if either the holder or the item is null, and the row's views
            // then keep their current text.
            if (!(viewHolder == null || deviceItem == null)) {
                ((ItemDeviceInfoLayoutBinding) viewHolder.getBinding()).nameView.setText(deviceItem.name);
                ((ItemDeviceInfoLayoutBinding) viewHolder.getBinding()).valueView.setText(deviceItem.value);
            }
        }

        public DeviceInfoAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }
    }
}
