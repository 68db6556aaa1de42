/*
 * Serializable page tabs: a selected page key plus a list of pages, each with key, name, top
 * background image and jump URL.
 */
package com.torsavex.cylavik.bl.wares.model;

import java.io.Serializable;
import java.util.List;

public class SelectCarTabModel implements Serializable {

    public String selectedPageKey;

    public List<SelectCarItemTabModel> displayPageList;

    public static class SelectCarItemTabModel implements Serializable {
        public String pageKey;

        public String pageName;

        public String pageTopBgImage;

        public String jumpUrl;

    }
}
