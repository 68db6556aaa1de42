/*
 * Shows a three-column grid of device facts gathered from Build, Settings.Global, system
 * properties, DeviceInfoManager and the screen and network helpers. It is reachable through the
 * ARouter path on the class. On initViews2, initData fills items, and initRecyclerView gives them
 * to DeviceInfoAdapter and adds GridSpacingItemDecoration for the gaps between cells. Only the
 * first six rows carry a label; the rest show a value with an empty name. The title back button
 * finishes the host activity.
 */
package com.torsavex.beetle.mp.etl.developer;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.cbl.common.base.GBaseUiFragment;
import com.torsavex.beetle.mp.etl.developer.databinding.MpDeviceInfoFragmentBinding;
import com.torsavex.beetle.mp.etl.developer.databinding.MpItemDeviceInfoLayoutNewBinding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/beetle_test_tools/deviceInfo")
public class GetDeviceInfoFragment extends GBaseUiFragment {

    private MpDeviceInfoFragmentBinding binding;
    /**
     * Rows in display order, filled left to right across three columns.
     */
    private List<DeviceItem> items;

    private void initData() {
        DeviceInfoManager.getInstance();
        items = new ArrayList<>();

        items.add(new DeviceItem("手机厂商", Build.MANUFACTURER));
        items.add(new DeviceItem("手机品牌", Build.BRAND));
        items.add(new DeviceItem("手机型号", Build.MODEL));
        items.add(new DeviceItem("存储空间", DeviceUtil.getExternalStorageSize()));
        items.add(new DeviceItem("屏幕尺寸", String.valueOf(DeviceInfoManager.getInstance().getScreenInch())));
        items.add(new DeviceItem("屏幕分辨率", ScreenUtil.getScreenWidth() + "/" + ScreenUtil.getScreenHeight()));
        // From here on rows have empty names, so only their values identify them.
        items.add(new DeviceItem("", DeviceInfoManager.getInstance().getStorage()));
        items.add(new DeviceItem("", DeviceInfoManager.getInstance().getTotalMemory()));
        items.add(new DeviceItem("", DeviceInfoManager.getInstance().getScreenInch()));
        items.add(new DeviceItem("", DeviceInfoManager.getInstance().getScreenHeight() + "*" + DeviceInfoManager.getInstance().getScreenWidth()));
        items.add(new DeviceItem("", DeviceInfoManager.getInstance().getScreenDensity()));
        items.add(new DeviceItem("", DeviceInfoManager.getInstance().getScreenDensityDpi()));
        items.add(new DeviceItem("", DeviceInfoManager.getInstance().getCpuAbi()));
        // Reads the device name from global settings; this needs the host activity to be attached.
        String deviceName = Settings.Global.getString(getHostActivity().getContentResolver(), "device_name");
        items.add(new DeviceItem("", deviceName));
        try {
            // android.os.SystemProperties is not public API, so its get(String) is found by
            // reflection and invoked as a static method with a null receiver.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method=clazz.getMethod("get",String.class);
            // 设备服务代码
            deviceName = (String) method.invoke(null,"ro.product.device");
            items.add(new DeviceItem("", deviceName));
            // miui版本,小米中有的
            deviceName = (String) method.invoke(null,"ro.miui.ui.version.name");
            items.add(new DeviceItem("", deviceName));
            // vivo版本,vivo中有的
            deviceName = (String) method.invoke(null,"ro.vivo.os.version");
            items.add(new DeviceItem("", deviceName));
            // hos版本,荣耀手机中有的
            deviceName = (String) method.invoke(null,"ro.honor.os.version");
            items.add(new DeviceItem("", deviceName));
            // coloros版本,欧珀手机中有的
            deviceName = (String) method.invoke(null,"ro.oppo.os.version");
            items.add(new DeviceItem("", deviceName));
            // emui版本,华为手机的版本
            deviceName = (String) method.invoke(null,"hw_sc.build.platform.version");
            items.add(new DeviceItem("", deviceName));
            // coloros版本,欧珀手机中有的
            deviceName = (String) method.invoke(null,"ro.build.version.opporom");
            items.add(new DeviceItem("", deviceName));
        } catch (Exception e) {
            // Any reflection failure is rethrown unchecked, so initData stops and none of the rows
            // after this block are added.
            throw new RuntimeException(e);
        }

        items.add(new DeviceItem("", Build.VERSION.INCREMENTAL));
        items.add(new DeviceItem("", Build.VERSION.RELEASE));
        items.add(new DeviceItem("", String.valueOf(Build.VERSION.SDK_INT)));
        items.add(new DeviceItem("", Build.VERSION.CODENAME));
        items.add(new DeviceItem("", Build.VERSION.SECURITY_PATCH));
        items.add(new DeviceItem("", Build.DISPLAY));
        items.add(new DeviceItem("", Build.PRODUCT));
        // build 类中静态字段,某些手机厂商生产和设定的商业版本配置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // ODM_SKU, SOC_MODEL and SOC_MANUFACTURER exist only from API 31 (S), so each is read
            // behind a version check; on older devices those rows are left out and later rows move
            // up.
            items.add(new DeviceItem("", Build.ODM_SKU));
        }
        // Shown as "true" or "false".
        items.add(new DeviceItem("", String.valueOf(isOppoRom())));
        items.add(new DeviceItem("", Build.FINGERPRINT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            items.add(new DeviceItem("", Build.SOC_MODEL));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            items.add(new DeviceItem("", Build.SOC_MANUFACTURER));
        }
        items.add(new DeviceItem("", DeviceInfoManager.getInstance().getUserAgent()));
        items.add(new DeviceItem("", NetworkUtil.getWifiName()));
        items.add(new DeviceItem("", NetworkUtil.getIpAddress()));
        items.add(new DeviceItem("", NetworkUtil.getNetworkType()));
        items.add(new DeviceItem("", NetworkUtil.getFiveGState()));
        items.add(new DeviceItem("", DeviceInfoManager.getInstance().getOaid()));
        items.add(new DeviceItem("", DeviceInfoManager.getInstance().getAndroidId()));
    }

    private void initRecyclerView() {
        // Three columns; this span count must match the one given to the decoration below.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(new DeviceInfoAdapter(getContext(), R.layout.mp_item_device_info_layout_new));
        // 16 px gaps between cells with no outer edge margin; getItemOffsets splits the gap
        // between neighbouring cells.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 16, false));
        if (EmptyUtil.isEmpty(items)) {
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            ((DeviceInfoAdapter) binding.recyclerView.getAdapter()).setData(items);
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 判断是否为 OPPO ROM
     */
    public static boolean isOppoRom() {
        // True only when the property comes back as a non-null, non-empty string; a missing class
        // or method, or any invoke failure, gives false instead of throwing.
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            String version = (String) method.invoke(null, "ro.build.version.opporom");
            return version != null && !version.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean handleClick(View v) {
        // Closes the whole host activity rather than only this fragment; the click still reaches
        // the base class.
        if (v.getId() == R.id.btn_title_back) {
            getHostActivity().finish();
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
        // container arguments are not used.
        binding = MpDeviceInfoFragmentBinding.inflate(LayoutInflater.from(getContext()));
        binding.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);
        // initData runs first because initRecyclerView reads items; if initData throws, the list
        // is never set up.
        initData();
        initRecyclerView();
    }

    class DeviceInfoAdapter extends SingleTypeAdapter<DeviceItem> {
        public DeviceInfoAdapter(Context ctx, int layoutResId) {
            super(ctx, layoutResId);
        }

        @Override
        protected void convert(ViewHolder holder, DeviceItem item, int position) {
            if (holder == null || item == null) {
                return;
            }

            // The cast relies on the adapter having been built with
            // mp_item_device_info_layout_new.
            MpItemDeviceInfoLayoutNewBinding binding = (MpItemDeviceInfoLayoutNewBinding) holder.getBinding();
            binding.tvName.setText(item.name);
            binding.tvValue.setText(item.value);
        }
    }

    public class DeviceItem {
        public String name;
        public String value;

        public DeviceItem(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * Spreads a fixed gap over grid cells so each column gives up about the same width to spacing.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Item的边距
         */
        private int spacing;
        /**
         * 列数
         */
        private int spanCount;
        /**
         * 是否需要边缘的边距
         */
        private boolean includeEdge;

        /**
         * spacing is in pixels, as are the Rect offsets it feeds.
         */
        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        /**
         * 设置每个Item的偏移
         *
         * @param outRect Item的矩形边界,也就是画格子的地方
         * @param view    ItemView
         * @param parent  RecyclerView
         * @param state   RecyclerView内部数据管理
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // 获取该View的位置
            int position = parent.getChildAdapterPosition(view);

            // 当前所在的列位置
            int column = position % spanCount;

            // Edge mode gives the outer sides the full spacing, and each inner gap adds up to
            // spacing. With spacing 16 and 3 columns, left and right come out as 16/5, 11/10 and
            // 6/16 for columns 0, 1 and 2.
            if (includeEdge) { // 如果需要边缘间距
                // spacing - column * ((1f / spanCount) * spacing)
                outRect.left = spacing - column * spacing / spanCount;
                // (column + 1) * ((1f / spanCount) * spacing);
                outRect.right = (column + 1) * spacing / spanCount;

                // Only the first row gets a top margin, while every row gets a bottom one, so rows
                // end up spacing apart.
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // column * ((1f / spanCount) * spacing)
                outRect.left = column * spacing / spanCount;
                // spacing - (column + 1) * ((1f /spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                // Without edges the outer sides stay near 0 and neighbouring cells share the gap.
                // With spacing 16 and 3 columns, left and right come out as 0/11, 5/6 and 10/0,
                // because integer division rounds down. Rows after the first get a top margin of
                // spacing.
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
