/*
 * Holds one page registry for the process, which BaseActivity reads by page name and fills when it
 * is empty. Each setPages call replaces the whole table.
 */
package com.chinaums.mposplugin;

import android.content.Context;

import com.chinaums.dnyfrgm.fw.FragmentPageBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The plugin's page registry: page name -> FragmentPageBean (fragment class, orientation, header
 * flag), filled from one of PageConfig's tables (rows: name, class, orientation, "true"/"false").
 */
public class ConfigManager {

    private static ConfigManager instance;

    /**
     * getPages hands out this same map, not a copy, so its callers see every later setPages.
     */
    private final Map<String, FragmentPageBean> pages = new HashMap<String, FragmentPageBean>();

    private ConfigManager() {
    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public synchronized void setPages(Context context, String[][] table) {
        pages.clear();
        // Each row must have at least four entries, or the row access throws. A repeated page name
        // keeps the last row, and any value other than "true" (in any case) means no header.
        for (String[] row : table) {
            FragmentPageBean bean = new FragmentPageBean();
            bean.setClassName(row[1]);
            bean.setOrientation(row[2]);
            bean.setHasHeader(Boolean.parseBoolean(row[3]));
            pages.put(row[0], bean);
        }
    }

    public void loadPageConfig(Context context, String[][] table) {
        // Does the same as setPages.
        setPages(context, table);
    }

    public synchronized Map<String, FragmentPageBean> getPages() {
        return pages;
    }
}
