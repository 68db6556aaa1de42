/*
 * Shows a one-column list of name and value rows describing the device, the app version and the
 * signed-in user. When the base fragment calls initViews2, initData snapshots values from
 * DeviceInfoManager, the user service and the pipeline config into items. initRecyclerView then
 * hands that list to a DeviceInfoAdapter. Because items is shared between these two steps, the
 * data step must run first. The back button in the title pops this fragment.
 */
package com.torsavex.beetle.mp.etl.developer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.beetle.mp.cbl.common.base.GBaseUiFragment;
import com.torsavex.beetle.mp.etl.developer.databinding.MpDeviceInfoFragmentBinding;
import com.torsavex.beetle.mp.etl.developer.databinding.MpItemDeviceInfoLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoFragment extends GBaseUiFragment {

    MpDeviceInfoFragmentBinding binding;
    /**
     * Row data built on each initViews2 call; list order is the order shown on screen.
     */
    private List<DeviceItem> items;

    /**
     * Each row pairs a fixed label with the current value as text; numbers become strings by
     * concatenation, so screenWH reads like "1080 X 2400". The user service is looked up again for
     * each of the three user rows.
     */
    private void initData() {
        final DeviceInfoManager info = DeviceInfoManager.getInstance();
        items = new ArrayList<>();
        items.add(new DeviceItem("deviceId", info.getDeviceId()));
        items.add(new DeviceItem("versionId", info.getVersionName()));
        items.add(new DeviceItem("dpi", info.getScreenDensity()+""));
        items.add(new DeviceItem("screenWH", info.getScreenWidth()+" X "+info.getScreenHeight()));
        items.add(new DeviceItem("osv", info.getSystemVersion()));
        items.add(new DeviceItem("model", info.getBrand()));
        items.add(new DeviceItem("platform", info.getCpuAbi()));
        items.add(new DeviceItem("userId", Common.getService(IUserService.class).getUserInfo().userId));
        items.add(new DeviceItem("chdUserId", Common.getService(IUserService.class).getUserInfo().chdUserId));
        items.add(new DeviceItem("token", Common.getService(IUserService.class).getUserInfo().token));
        items.add(new DeviceItem("buildPipeline", CommonUtil.readPipelineConfig(Common.getInstance().getApplication())));
    }

    private void initRecyclerView() {
        // A grid with span count 1 lays the rows out as a single column.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Nested scrolling is off so the list moves with its scrolling parent instead of scrolling
        // on its own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(new DeviceInfoAdapter(getContext(), R.layout.mp_item_device_info_layout));
        // With no rows the list view is hidden instead of being shown empty.
        if (EmptyUtil.isEmpty(items)) {
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            ((DeviceInfoAdapter) binding.recyclerView.getAdapter()).setData(items);
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public boolean handleClick(View v) {
        // Back pops this fragment, and the click is still passed to the base class either way.
        if (v.getId() == R.id.btn_title_back) {
            popSelf();
        }
        return super.handleClick(v);
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with an inflater from the fragment's context and no parent, so the inflater and
        // container arguments are not used; this fragment becomes the layout's click listener.
        binding = MpDeviceInfoFragmentBinding.inflate(LayoutInflater.from(getContext()));
        binding.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);
        // initData must come first because initRecyclerView reads items.
        initData();
        initRecyclerView();
    }

    /**
     * Binds each DeviceItem to one row of mp_item_device_info_layout.
     */
    class DeviceInfoAdapter extends SingleTypeAdapter<DeviceItem> {
        public DeviceInfoAdapter(Context ctx, int layoutResId) {
            super(ctx, layoutResId);
        }

        @Override
        protected void convert(ViewHolder holder, DeviceItem item, int position) {
            if (holder == null || item == null) {
                return;
            }

            // The cast relies on the adapter having been built with that row layout.
            MpItemDeviceInfoLayoutBinding binding = (MpItemDeviceInfoLayoutBinding) holder.getBinding();
            binding.tvName.setText(item.name);
            binding.tvValue.setText(item.value);
        }
    }

    /**
     * Plain label and value pair; as an inner class each instance keeps a reference to the
     * fragment.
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
