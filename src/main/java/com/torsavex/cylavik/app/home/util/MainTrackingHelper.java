/*
 * Builds and sends tracking events for the home screen: a report of the device's supported ABIs,
 * plus click, badge and exposure events for the bottom navigation. Each navigation event first
 * builds a page MTI string from a type, the bottom_nav area, an element name and a position. It
 * then sets that MTI on a ParamsBuilder, along with page info naming OptimizedMainFragment and
 * fields specific to the event.
 */
package com.torsavex.cylavik.app.home.util;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.CPUUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.app.home.OptimizedMainFragment;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;

import java.util.Map;

public class MainTrackingHelper {


    // 上报当前设备支持的 ABI 列表
    public static void reportAbiList() {

        try {
            String[] abiList = CPUUtil.getAbiList();
            StringBuilder builder = new StringBuilder();
            // Joins with commas and no trailing separator, so two ABIs a and b give "a,b", and an
            // empty array sends an empty string. Any failure, including from the service lookup,
            // is only printed.
            for (int i = 0; i < abiList.length; i++) {
                if (i < abiList.length - 1) {
                    builder.append(abiList[i]).append(",");
                } else {
                    builder.append(abiList[i]);
                }
            }

            Map<String, String> params = new ITrackingService.ParamsBuilder()
                    .put("abiList", builder.toString())
                    .getParams();
            Common.getService(ITrackingMonitorService.class).trackEvent("2500250626001", "getABIList", params);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 底部导航栏点击  埋点
    public static void trackBottomNavClick(String button_name) {
        String pageEntity = OptimizedMainFragment.class.getSimpleName();

        // 第一步：生成 pageMTI（type 为 null）
        String pageMTI = MtiTrackCarExchangeConfig.buildPageMti(
                "null",
                "bottom_nav",
                "button",
                ""
        );

        // 第二步：将 pageMTI 传给事件追踪，并添加自定义参数
        Map<String, String> params = new ITrackingService.ParamsBuilder()
                .setPageInfo(
                        null,
                        "",
                        pageEntity
                )
                .setMti(pageMTI)
                .put("button_name", button_name)
                .getParams();

        TrackingHelper.reportStats(params);
    }


    // 底部导航栏角标 埋点
    public static void trackBottomNavLabel(int index, String module_name, String label, String label_img) {
        String pageEntity = OptimizedMainFragment.class.getSimpleName();

        // 第一步：生成 pageMTI（type 为 null）
        String pageMTI = MtiTrackCarExchangeConfig.buildPageMti(
                "null",
                "bottom_nav",
                "button_label",
                String.valueOf(index)
        );

        // 第二步：将 pageMTI 传给事件追踪，并添加自定义参数
        Map<String, String> params = new ITrackingService.ParamsBuilder()
                .setPageInfo(
                        null,
                        "",
                        pageEntity
                )
                .setMti(pageMTI)
                .put("button_name", module_name)
                .put("label", label)
                .put("label_img", label_img)
                .getParams();

        TrackingHelper.reportStats(params);
    }


    // 曝光埋点
    public static void trackBottomNavShow(String pageSource, String type, int index, String module_name, String from, int last_idx, String label, String label_img, String is_gif_icon) {
        // The type argument feeds both the MTI and the page info, while from is sent under the key
        // type. last_idx is turned into a string, and is_gif_icon becomes "1" when non-empty and
        // "0" when null or empty.
        String pageEntity = OptimizedMainFragment.class.getSimpleName();

        // 第一步：生成 pageMTI
        String pageMTI = MtiTrackCarExchangeConfig.buildPageMti(
                type,
                "bottom_nav",
                "button",
                index + ""
        );

        // 第二步：将 pageMTI 传给事件追踪，并添加自定义参数
        Map<String, String> params = new ITrackingService.ParamsBuilder()
                .setPageInfo(
                        pageSource,
                        type,
                        pageEntity
                )
                .setMti(pageMTI)
                .put("button_name", module_name)
                .put("type", from)
                .put("lastIdx", String.valueOf(last_idx))
                .put("label", label)
                .put("label_img", label_img)
                .put("is_gif_icon", TextUtils.isEmpty(is_gif_icon) ? "0" : "1")
                .getParams();

        // Exposure goes through TrackingHelper.track, whereas the click and badge events use
        // reportStats.
        TrackingHelper.track(params);
    }
}
