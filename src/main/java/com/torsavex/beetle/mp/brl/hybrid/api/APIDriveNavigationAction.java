/*
 * Lets a web page start navigation to a destination in an installed map app. checkParams parses
 * the destination latitude, longitude and name from the JSON string into instance fields, and
 * execute passes those fields to startNavigation, so checkParams must run on the same instance
 * before execute. startNavigation asks the map service for the installed map apps and lists them
 * in a bottom sheet. The row the user taps is mapped by its position back to an app name, which
 * goes to the map service to open the destination.
 */
package com.torsavex.beetle.mp.brl.hybrid.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.beetle.mp.brl.hybrid.api.databinding.HybridDialogNavigationChooseBinding;
import com.torsavex.beetle.mp.bsal.api.IMapService;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * api 名称：通过调用地图app开启导航
 */
@AutoRegister
@Target
public class APIDriveNavigationAction implements NativeApi {
    /**
     * Filled by checkParams and read by execute; they are not cleared between calls.
     */
    String latitude;
    String longitude;
    String destinationName;

    @Override
    public String getName() {
        return NativeAPIConstants.NAME_START_THIRD_PART_NAVIGATION;
    }

    @Override
    public boolean checkParams(String paramsStr) {
        // A null string is rejected before parsing. optString returns an empty string for a
        // missing key, so a missing desLat or desLng also fails the check below.
        if (paramsStr == null) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(paramsStr);
            latitude = jsonObject.optString("desLat");
            longitude = jsonObject.optString("desLng");
            destinationName = jsonObject.optString("destinationName");
        } catch (JSONException e) {
        }

        // Only latitude and longitude are required, and destinationName may be empty. Example:
        // {"desLat":"31.2","desLng":"121.5"} returns true, while {"desLat":"31.2"} returns false.
        return !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy webProxy, String tag, @Nullable String webPageUrl, @Nullable String callJs, @Nullable Map<String, Object> extraParams) {
        // Success is returned right away, whether or not a map app is found or chosen.
        startNavigation(context, latitude, longitude, destinationName);
        return Response.success(new Model());
    }

    /**
     * 第三方/系统地图开启导航
     *
     * @param context
     * @param desLatitude    终点纬度
     * @param desLongitude   终点经度
     * @param destinationName 终点名称
     */
    public static void startNavigation(@NonNull Context context, String desLatitude, String desLongitude, String destinationName) {
        // A finishing activity cannot host the dialog, so nothing is shown.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        IMapService iMapService = Common.getService(IMapService.class);
        final List<String> list = iMapService.getMapApps(context);
        // With no map apps installed, the method returns without showing anything and without
        // telling the caller.
        if (list.isEmpty()) {
            return;
        }
        // Each app name becomes one row, drawn into tv_content of item_navigation_choose_list.
        ListAdapter adapter = new ArrayAdapter<>(
                context,
                R.layout.item_navigation_choose_list,
                R.id.tv_content,
                list);
        // The click handler captures the same list the adapter shows, so a row position indexes
        // the matching app name.
        showMapChooser(context, adapter, (parent, view, position, id) -> navigateToChosenMap(context, list, desLatitude, desLongitude, destinationName, parent, view, position, id));
    }

    static void showMapChooser(Context context, ListAdapter adapter, AdapterView.OnItemClickListener listener) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        final HybridDialogNavigationChooseBinding binding = HybridDialogNavigationChooseBinding.inflate(LayoutInflater.from(context));

        dialog.setContentView(binding.getRoot());

        // The wrapping listener dismisses the sheet after any row tap. If listener is null, the
        // tap only closes the sheet.
        binding.lvMap.setAdapter(adapter);
        binding.lvMap.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null)
                listener.onItemClick(parent, view, position, id);
            dialog.dismiss();
        });
        // This text view works as a cancel button that closes the sheet without navigating.
        binding.tvContent.setText("取消");
        binding.tvContent.setOnClickListener((view) -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    private static void navigateToChosenMap(Context context, List<String> mapApps, String desLatitude, String desLongitude, String destinationName, AdapterView<?> parent, View view, int position, long id) {
        IMapService iMapService = Common.getService(IMapService.class);
        // position comes from the ListView backed by an adapter over mapApps, so it is within that
        // list's range.
        String map = mapApps.get(position);
        iMapService.openMapPoi(context, map, desLatitude, desLongitude, destinationName);
    }
}
