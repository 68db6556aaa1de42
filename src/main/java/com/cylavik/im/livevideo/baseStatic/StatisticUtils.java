/*
 * Singleton facade over StatisticHelper. It starts or refreshes the statistics session around the
 * app's start and stop, and lists the report strings of every PageType.
 */
package com.cylavik.im.livevideo.baseStatic;

import com.cylavik.statistic.StatisticHelper;

import java.util.ArrayList;
import java.util.List;

public class StatisticUtils {

    private static final String TAG = StatisticUtils.class.getSimpleName();

    /**
     * 埋点缓存最大值
     */
    private static final int MAX_STORAGE_COUNT = 20;


    /**
     * The private constructor means the only instance is the one created in the holder, reached
     * through getInstance.
     */
    private StatisticUtils() {
    }

    public static StatisticUtils getInstance() {
        return SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        private static StatisticUtils sInstance = new StatisticUtils();
    }

    public void onStart() {
        // Any exception from the helper is caught and printed, so a statistics failure does not
        // propagate into the caller's start handling.
        try {
            StatisticHelper.getInstance().touchSession();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onStop() {
        try {
            // Refreshes the session when stopping, and, like onStart, catches and prints any
            // failure instead of throwing.
            StatisticHelper.getInstance().refreshSession();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<String> getPageTypeList() {
        // A new list is built on each call, holding the report strings in PageType declaration
        // order, for example "index", "my", "splash" and so on.
        List<String> listTypes = new ArrayList<>();
        PageType[] types = PageType.values();
        if (types != null) {
            for (PageType type : types) {
                listTypes.add(type.getPageType());
            }
        }
        return listTypes;
    }

}
