/*
 * Builds statistic strings from page-relative item lists and sends cached statistics.
 * joinIndexedItems turns each id into id@absoluteIndex and joins the results with underscores.
 * flushStatistics asks the statistic helper to flush only while the network is available.
 */
package com.torsavex.cylavik.bls.common.track;

import com.torsavex.awesome.growing.StatisticHelper;
import com.torsavex.awesome.utils.network.NetworkUtil;

import java.util.ArrayList;

/**
 * Description 统计日志公共工具类
 */
public class StatisticUtil {

    /**
     * 带顺序的item，生成修饰过的item列表
     * ${item1}@${index1}_${item2}@${index2}_${item3}@${index3}
     *
     * @param pageNum  页码，从1开始
     * @param totalNum 每页的数量
     * @param ids      item列表
     * @return 拼接后的字符串，列表为空时返回空串
     */
    public static String joinIndexedItems(final int pageNum, final int totalNum, ArrayList<String> ids) {
        String statisticId = "";
        // pageNum起始页  第二页  10   开始index分别为 0 10 -> index=0, index = 10 ....
        if (ids != null && !ids.isEmpty()) {
            // This is the absolute index of the first item on this page; e.g. pageNum 2, totalNum
            // 10 and ids [a, b] give base 10 and the string a@10_b@11.
            int baseIndex = (pageNum - 1) * totalNum;
            int size = ids.size();
            StringBuilder statBuild = new StringBuilder();
            for (int i = 0; i < size; i++) {
                statBuild.append(ids.get(i)).append("@").append(i + baseIndex);
                if (i < size - 1) {
                    statBuild.append("_");
                }
            }
            statisticId = statBuild.toString();
        }
        return statisticId;
    }

    /**
     * 有网络时提交缓存的统计数据
     */
    public static void flushStatistics() {
        if (NetworkUtil.isNetworkAvailable()) {
            StatisticHelper.getInstance().flush();
        }
    }


}
