/*
 * Renders the store information module and reports its clicks and exposure. render inflates the
 * layout into the shared binding field, and bindData fills it. bindData pulls a PageIndexData.Item
 * from the "data" entry and converts its payload to StoreInformationData by a JSON round trip. It
 * then wires two click targets: the root tracks a click and opens the store link, while the "more"
 * area opens the all-stores link. shouldHandleClick rebinds into the same binding, so render must
 * have run first. onVisibilityChanged reads the item back from the view tag and sends an exposure
 * event.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.GZModuleFlexApiImpl;
import com.google.gson.Gson;
import com.cylavik.home.IPieceView;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewHomeStoreInformationBinding;
import com.cylavik.home.entry.PageIndexData;
import com.cylavik.home.entry.StoreInformationData;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/home/storeInformation")
public class StoreInformationViewImpl extends IPieceView {

    /**
     * Created in render and reused by every later bindData call, so a bindData before render would
     * dereference null.
     */
    private ViewHomeStoreInformationBinding binding;
    /**
     * Starts at 10 and is overwritten by readFloorMargin from the router query on each bind; for
     * example, "?floorMargin=16" gives 16 and a missing parameter resets it to 10.
     */
    private int floorMargin = 10;

    @Override
    public void handleRoute(String scheme, String host, Map<String, String> params) {
    }

    @Override
    public void render(@NonNull Context context, @NonNull Function1<? super String, ?> getString,
                       @Nullable Map<String, Object> data, @NonNull Function1<? super View, Unit> finished) {
        // Inflated without a parent so the host can attach the root it receives through finished.
        binding = ViewHomeStoreInformationBinding.inflate(LayoutInflater.from(context), null, false);
        bindData(data);
        finished.invoke(binding.getRoot());
    }

    /**
     * Leaves the current value untouched for a null or empty map; a non-string router or a
     * non-numeric margin throws inside the try, is printed, and also keeps the previous value.
     */
    private void readFloorMargin(Map<String, Object> data) {
        if (EmptyUtil.isEmpty(data)) {
            return;
        }
        try {
            final String router = (String) data.get("router");
            final Uri uri = Uri.parse(router);
            final String margin = uri.getQueryParameter("floorMargin");
            if (TextUtils.isEmpty(margin)) {
                floorMargin = 10;
            } else {
                floorMargin = Integer.parseInt(margin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void bindData(Map<String, Object> valueMap) {
        // Hidden first so that every early return below leaves the module collapsed rather than
        // showing stale content from an earlier bind.
        binding.rlContent.setVisibility(View.GONE);
        PageIndexData.Item data = null;
        // instanceof is false for null, so a missing or differently typed "data" entry returns
        // before anything is read.
        if (valueMap != null && valueMap.get("data") instanceof PageIndexData.Item) {
            data = (PageIndexData.Item) valueMap.get("data");
        } else {
            return;
        }
        //读取flexBox配置的楼层间距
        readFloorMargin(valueMap);
        if (data == null) {
            return;
        }
        // Without a payload there is nothing to convert, and the content stays hidden.
        if (data.getData() == null) {
            return;
        }
        Gson storeInformationGson = new Gson();
        // The payload is serialized to JSON and parsed back into StoreInformationData, which maps
        // whatever structure the item holds onto the typed model by field name.
        final StoreInformationData storeData = storeInformationGson.fromJson(JsonUtil.toJson(data.getData()), StoreInformationData.class);
        binding.setData(storeData);
        binding.rlContent.setVisibility(View.VISIBLE);
        // Falls back to transparent when the color is blank, lacks a leading '#', or fails to
        // parse.
        binding.rlContent.setBackgroundColor(parseColorOr(storeData.getBackgroundColor(), Color.TRANSPARENT));
        // The listener captures storeData, so each rebind replaces it with one bound to the newest
        // data.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> params = new HashMap<>();
                params.put("type", Boolean.TRUE.equals(storeData.isNewStore()) ? "new" : "old");
                final String pageType = PageType.INDEX_HOME_H5.getName();
                final String module = "store";
                final String cfgID = "store";
                final String positionID = "";
                // The tracking key is built from the home page type with module and config both
                // "store" and an empty position; the same key is passed to openUrl below.
                String key = MtiTrackCarExchangeConfig.buildMti(pageType, module, cfgID, positionID);
                TrackingHelper.trackClick(
                        new ITrackingService.ParamsBuilder()
                                .setPageInfo(pageType, pageType, GZModuleFlexApiImpl.class.getName())
                                .setMti(key)
                                .build()
                );
                Common.getService(OpenAPIService.class).openUrl(
                        Common.getInstance().getCurrentActivity(),
                        storeData.getStoreJumpLink(),
                        "",
                        "",
                        key
                );
            }
        });
        // The "more" link opens without a tracking key and sends no click event.
        binding.llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.getService(OpenAPIService.class).openUrl(
                        Common.getInstance().getCurrentActivity(),
                        storeData.getAllStoreJumpLink(),
                        "",
                        "",
                        ""
                );
            }
        });
    }

    @Override
    public boolean shouldHandleClick(@Nullable View view, @Nullable Map<String, Object> valueMap) {
        // Rebinds the module with the map supplied at click time and always reports the click as
        // handled.
        bindData(valueMap);
        return true;
    }


    @Override
    public void onVisibilityChanged(@Nullable View view, int position, @Nullable Map<String, Object> extras, boolean visible, long duration) {
        // Only transitions to visible send an exposure event.
        if (!visible) {
            return;
        }
        try {
            //找模块数据，没有找到，不上报
            Object itemDataObj = view.getTag(R.id.tag_module_data);
            if (!(itemDataObj instanceof PageIndexData.Item)) {
                return;
            }
            //模块内容为空，不上报
            PageIndexData.Item itemData = (PageIndexData.Item) itemDataObj;
            if ((itemData.getData() == null)) {
                return;
            }
            Gson storeInformationGson = new Gson();
            // This is the same JSON round trip as in bindData, so exposure and display see the
            // same fields.
            final StoreInformationData storeInformationData = storeInformationGson.fromJson(JsonUtil.toJson(itemData.getData()), StoreInformationData.class);
            if (storeInformationData == null) {
                return;
            }
            //上报曝光
            Map<String, String> params = new HashMap<>();
            // Boolean.TRUE.equals treats a null flag as "old"; only an explicit true yields "new".
            params.put("type", Boolean.TRUE.equals(storeInformationData.isNewStore()) ? "new" : "old");
            final String pageType = PageType.INDEX_HOME_H5.getName();
            final String deliver = "app_index";
            final String module = "store";
            final String cfgID = "store";
            final String positionID = "";
            String key = MtiTrackCarExchangeConfig.buildMti(pageType, module, cfgID, positionID);
            // Unlike the click event, exposure passes "app_index" as the deliver value and
            // includes the type parameter.
            TrackingHelper.trackExpose(
                    new ITrackingService.ParamsBuilder()
                            .setPageInfo(pageType, deliver, FlexPieceViewImpl.class.getName())
                            .setMti(key)
                            .putAll(params)
                            .build()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在超过一定比例(对应返回中的0.7)可见的情况下，才触发
     */
    @Nullable
    @Override
    public Float getVisibleRatio() {
        return 0.7f;
    }

    /**
     * For example, "#FF0000" returns red, while "red" returns the default because it lacks '#'.
     * "#XYZ" makes parseColor throw, and the empty catch then returns the default.
     */
    int parseColorOr(String color, int defaultColor) {
        int ret = defaultColor;
        try {
            if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
                ret = Color.parseColor(color);
            }
        } catch (Exception e) {
        }
        return ret;
    }

}
