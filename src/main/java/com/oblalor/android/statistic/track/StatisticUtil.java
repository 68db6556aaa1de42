/*
 * Statistics helpers: string builders that turn list items into report fields, and entry points
 * that commit app startup or activation tracks and then flush pending statistics when the network
 * is up. joinWithOffset numbers each item by its position across all pages, formatCarIds delegates
 * to it, and listToString joins items with commas.
 */
package com.oblalor.android.statistic.track;

import com.torsavex.awesome.growing.StatisticHelper;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.oblalor.android.statistic.track.app.AppActivateTrack;
import com.oblalor.android.statistic.track.app.AppStartupTrack;

import java.util.ArrayList;

public class StatisticUtil {

    /**
     * 按分页偏移量拼接上报串
     *
     * @param pageNumber    页码---以1为开始
     * @param pageSize      每页最多item
     * @param inPageIndexes 页内数据
     * @return 格式：数据@序号_数据@序号，集合为空时返回空串
     */
    public static String joinWithOffset(int pageNumber, int pageSize,
                                        ArrayList<String> inPageIndexes) {
        if (inPageIndexes == null || inPageIndexes.isEmpty()) {
            return "";
        }
        // Items are numbered from the first global index of the page: pageNumber 2 with pageSize
        // 10 gives offset 10, so ["a","b"] becomes "a@10_b@11". A pageNumber of 0 gives a negative
        // offset.
        int pageIndexOffest = (pageNumber - 1) * pageSize;
        int oriIndex, indexValue;
        int max = inPageIndexes.size();
        StringBuilder str = new StringBuilder();
        for (oriIndex = 0; oriIndex < max; oriIndex++) {
            indexValue = oriIndex + pageIndexOffest;
            str.append(inPageIndexes.get(oriIndex)).append("@").append(indexValue);
            // Stops before the separator after the last item, so the result never ends with "_".
            if (oriIndex >= max - 1) {
                break;
            }
            str.append("_");
        }
        return str.toString();
    }

    /**
     * Car ids of one list page with their global positions; same format as joinWithOffset.
     */
    public static String formatCarIds(int pageNumber, int pageSize, ArrayList<String> carIds) {
        return joinWithOffset(pageNumber, pageSize, carIds);
    }

    /**
     * Joins the items with ",", e.g. ["a","b"] gives "a,b"; a null or empty list gives "".
     */
    public static String listToString(ArrayList<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder str = new StringBuilder();
        for (String item : list) {
            if (str.length() > 0) {
                str.append(",");
            }
            str.append(item);
        }
        return str.toString();
    }

    /**
     * App启动
     */
    public static void trackAppStartup(int type) {
        AppStartupTrack trackForStartup = new AppStartupTrack(type);
        trackForStartup.asyncCommit();
        // Flushing right after committing asks the helper to send the startup event at once when
        // the device is online.
        reportIfNetworkAvailable();
    }

    /**
     * 用户激活
     */
    public static void trackAppActivate() {
        AppActivateTrack activateTrack = new AppActivateTrack();
        activateTrack.asyncCommit();
        reportIfNetworkAvailable();
    }

    /**
     * With no network, nothing is flushed here.
     */
    public static void reportIfNetworkAvailable() {
        if (NetworkUtil.isNetworkAvailable()) {
            StatisticHelper.getInstance().flush();
        }
    }
}
