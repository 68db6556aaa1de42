/*
 * Builds a grouped list of device, app and account key/value details, shows it in a RecyclerView
 * and lets the user export it as plain text. createContentView wires the title bar, collects every
 * value once through buildDeviceInfo and hands the groups to groupAdapter. The export icon opens a
 * dialog whose two buttons both flatten the adapter's current groups into text with buildInfoText.
 * One button then writes that text to a file and shares it, and the other copies it to the
 * clipboard. The adapter is the only shared state, so export can only run after createContentView
 * has assigned it.
 */
package com.torsavex.beetle.mp.etl.toolkit.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsl.base.DeviceId;
import com.torsavex.beetle.mp.bsl.utils.CommonUtil;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.beetle.mp.etl.toolkit.GZToolKit;
import com.torsavex.beetle.mp.etl.toolkit.activity.base.GZToolkitBaseFragment;
import com.torsavex.beetle.mp.etl.toolkit.adapter.DeviceInfoGroupListAdapter;
import com.torsavex.beetle.mp.etl.toolkit.blsservice.IAccountBlsService;
import com.torsavex.beetle.mp.etl.toolkit.blsservice.IAppBlsService;
import com.torsavex.beetle.mp.etl.toolkit.core.utils.FileExportUtils;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitFragmentDeviceInfoBinding;
import com.torsavex.beetle.mp.etl.toolkit.entry.ToolkitDeviceInfoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The route path registers this fragment so callers can open it by path string rather than by
 * class.
 */
@Route(path = "/beetleToolsCommon/getDevice")
public class GZToolkitDeviceInfoFragment extends GZToolkitBaseFragment {

    /**
     * Holds the groups on screen; assigned only in createContentView and read back by
     * buildInfoText, so exported text matches the displayed rows.
     */
    private DeviceInfoGroupListAdapter groupAdapter;

    private void shareFile(StringBuilder sb) {
        // A null or empty builder returns before any toast, so nothing is written when there is no
        // text.
        if (sb == null || sb.length() == 0) {
            return;
        }
        ToastUtil.show("文件保存中...");
        // Export finishes through the callback; on success the saved path is toasted first, then
        // sharing starts, and a sharing exception only produces an error toast while the file
        // stays saved.
        FileExportUtils.exportLog(sb.toString(), new FileExportUtils.ExportCallback() {
            @Override
            public void onSuccess(@NonNull File exportFile) {
                ToastUtil.show("文件保存在：" + exportFile.getAbsolutePath());
                try {
                    // Sharing runs from the activity Common reports as current when the callback
                    // fires, not from this fragment's host.
                    FileExportUtils.shareFile(Common.getInstance().getCurrentActivity(), exportFile);
                } catch (Exception e) {
                    ToastUtil.show("文件分享出错");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure code and message are ignored; the user only sees a generic toast.
                ToastUtil.show("文件保存失败");
            }
        });
    }

    /**
     * Emits one "name: value\n" line per item in group order; groups with empty item lists are
     * skipped and an empty value still yields its line, e.g. deviceId=abc and an empty did give
     * "deviceId: abc\ndid: \n". Only items are read, so a group's empty description is never
     * exported.
     */
    private StringBuilder buildInfoText() {
        StringBuilder sb = new StringBuilder();
        List<ToolkitDeviceInfoModel.DeviceInfoGroupModel> groups = groupAdapter.getGroups();
        for (ToolkitDeviceInfoModel.DeviceInfoGroupModel g : groups) {
            List<ToolkitDeviceInfoModel.DeviceInfoItemModel> items = g.getItems();
            if (EmptyUtil.isEmpty(items)) continue;
            for (ToolkitDeviceInfoModel.DeviceInfoItemModel i : items) {
                sb.append(i.getName()).append(": ");
                if (!TextUtils.isEmpty(i.getValue())) {
                    sb.append(i.getValue());
                }
                sb.append("\n");
            }
        }
        return sb;
    }

    private void onBackClicked(View v) {
        getHostActivity().onBackPressed();
    }

    /**
     * The dialog and which arguments are unused; the text is rebuilt on each click from the
     * adapter's current groups.
     */
    private void onShareFileClicked(DialogInterface dialog, int which) {
        StringBuilder sb = buildInfoText();
        shareFile(sb);
    }

    private void onCopyClicked(DialogInterface dialog, int which) {
        StringBuilder sb = buildInfoText();
        // Copying is skipped when no group produced any line; otherwise the clip gets a null label
        // and the whole text is also echoed in a long toast.
        if (sb.length() > 0) {
            ClipboardManager cbm = (ClipboardManager) Common.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            Log.d("ClipboardManager", "GZTookitDeviceInfoFragment get ClipboardManager");
            cbm.setPrimaryClip(ClipData.newPlainText(null, sb.toString()));
            ToastUtil.showLong("已复制到剪切板：" + sb.toString());
        }
    }

    private void showShareDialog(View v) {
        // The positive button exports to a file and the negative button copies to the clipboard;
        // both build their text at click time.
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity())
                .setTitle("分享")
                .setMessage("选择导出设备信息方式")
                .setPositiveButton("文件分享",
                        (dialog, which) -> onShareFileClicked(dialog, which))
                .setNegativeButton("剪切板",
                        (dialog, which) -> onCopyClicked(dialog, which));
        builder.show();
    }

    /**
     * 设备信息
     */
    private ToolkitDeviceInfoModel buildDeviceInfo() {
        // Groups are added in a fixed order: common info, device info, app info when the service
        // returns a map, and account info only in non-public builds. Every group uses a span count
        // of 2.
        ToolkitDeviceInfoModel model = new ToolkitDeviceInfoModel();
        DeviceInfoManager dm = DeviceInfoManager.getInstance();
        List<ToolkitDeviceInfoModel.DeviceInfoGroupModel> groups = new ArrayList<>();
        ToolkitDeviceInfoModel.DeviceInfoGroupModel group = new ToolkitDeviceInfoModel.DeviceInfoGroupModel();
        group.setTitle("常用信息");
        group.setSpanCount(2);
        // Double-brace initialisation: the anonymous list's initializer runs immediately, so every
        // value is read once here and never refreshed while the screen is open.
        group.setItems(new ArrayList<ToolkitDeviceInfoModel.DeviceInfoItemModel>() {
            {
                // The build number is read against Common's current activity rather than this
                // fragment's host.
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("Ares构建号", CommonUtil.getBuildNumber(Common.getInstance().getCurrentActivity())));
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("发布包", String.valueOf(GZToolKit.isPublic)));
            }
        });
        groups.add(group);
        group = new ToolkitDeviceInfoModel.DeviceInfoGroupModel();
        group.setTitle("设备信息");
        group.setSpanCount(2);
        group.setItems(new ArrayList<ToolkitDeviceInfoModel.DeviceInfoItemModel>() {
            {
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("deviceId", dm.getDeviceId()));
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("deviceIdSource", DeviceId.getDeviceIdSource()));
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("厂商", Build.MANUFACTURER));
                // The model name comes from the Settings.Global device-name entry; a null result
                // becomes an empty value in exported text.
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("机型",
                        Settings.Global.getString(getHostActivity().getContentResolver(), Settings.Global.DEVICE_NAME)));
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("操作系统版本", Build.VERSION.INCREMENTAL));
                // Release and security patch are joined with " | ", e.g. release 13 and patch P
                // give "13 | P".
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("Android版本", Build.VERSION.RELEASE + " | " + Build.VERSION.SECURITY_PATCH));
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("Android API Level", String.valueOf(Build.VERSION.SDK_INT)));
                // getRealSize reports the full display including system bars, so this row can
                // differ from screenWH, which DeviceInfoManager supplies; e.g. 1080 by 2400 shows
                // as "1080*2400".
                WindowManager wmanager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                Point point = new Point();
                wmanager.getDefaultDisplay().getRealSize(point);
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("分辨率", point.x + "*" + point.y));
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("screenWH", dm.getScreenWidth() + "*" + dm.getScreenHeight()));
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("屏幕密度", dm.getScreenDensity()));
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("DPI", dm.getDensityDpi()));
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("platform", dm.getPlatform()));
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("屏幕尺寸（英寸）", dm.getScreenInches()));
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("网络类型", NetworkUtil.getInstance().getNetTypeDesc()));
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("AndroidId", DeviceId.getAndroidId(Common.getInstance().getContext())));
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("oaid", Common.getService(IGService.class).getOAID()));
                SharedPreferences pf = PreferenceManager.getDefaultSharedPreferences(Common.getInstance().getContext());
                // Falls back to an empty string when "key_did" was never stored, which shows as a
                // blank value.
                String did = pf.getString("key_did", "");
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("did", did));
                add(new ToolkitDeviceInfoModel.DeviceInfoItemModel("数盟ID", Common.getService(ITrackingMonitorService.class).getConfig().getShuMengId()));
            }
        });
        groups.add(group);
        // App
        IAppBlsService appService = GZToolKit.getInstance().getAppBlsService();
        // The app group is added only when a service exists and returns a non-null map; an empty
        // map still adds a titled group with no items, and rows follow the map's iteration order.
        Map<String, String> appInfoMap = appService == null ? null : appService.getAppInfo();
        if (appInfoMap != null) {
            group = new ToolkitDeviceInfoModel.DeviceInfoGroupModel();
            group.setTitle("App信息");
            group.setSpanCount(2);
            List<ToolkitDeviceInfoModel.DeviceInfoItemModel> items = new ArrayList<>();
            for (Map.Entry<String, String> entry : appInfoMap.entrySet()) {
                items.add(new ToolkitDeviceInfoModel.DeviceInfoItemModel(entry.getKey(), entry.getValue()));
            }
            group.setItems(items);
            groups.add(group);
        }
        // In non-public builds the account group is always added: it lists the entries of a
        // non-empty map, and a missing service, null map or empty map all fall to the empty
        // description instead.
        if (!GZToolKit.isPublic) {
            IAccountBlsService accountService = GZToolKit.getInstance().getAccountBlsService();
            Map<String, String> accountInfoMap = accountService == null ? null : accountService.getAccountInfo();
            group = new ToolkitDeviceInfoModel.DeviceInfoGroupModel();
            group.setTitle("账号信息");
            group.setSpanCount(2);
            if (accountInfoMap != null && accountInfoMap.size() > 0) {
                List<ToolkitDeviceInfoModel.DeviceInfoItemModel> items = new ArrayList<>();
                for (Map.Entry<String, String> entry : accountInfoMap.entrySet()) {
                    items.add(new ToolkitDeviceInfoModel.DeviceInfoItemModel(entry.getKey(), entry.getValue()));
                }
                group.setItems(items);
            } else {
                group.setEmptyDesc("未登录");
            }
            groups.add(group);
        }
        model.setGroups(groups);
        return model;
    }

    @Override
    public void readArguments(Bundle args) {
        super.readArguments(args);
    }

    @Nullable
    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated detached and the container argument is not used.
        ToolkitFragmentDeviceInfoBinding rootBinding = ToolkitFragmentDeviceInfoBinding.inflate(inflater, null, false);
        rootBinding.llTitleBack.setOnClickListener(this::onBackClicked);
        rootBinding.titleText.setText("设备信息");
        rootBinding.ivExport.setOnClickListener(this::showShareDialog);
        rootBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // This is the only assignment of groupAdapter, which the export handlers depend on.
        groupAdapter = new DeviceInfoGroupListAdapter();
        rootBinding.recyclerView.setAdapter(groupAdapter);

        // Device info is collected synchronously every time the content view is created.
        ToolkitDeviceInfoModel deviceInfoModel = buildDeviceInfo();
        groupAdapter.setGroups(deviceInfoModel.getGroups());
        return rootBinding.getRoot();
    }
}
