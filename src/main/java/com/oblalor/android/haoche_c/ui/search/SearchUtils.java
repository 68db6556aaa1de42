package com.oblalor.android.haoche_c.ui.search;

import android.content.Context;

import com.cylavik.framework.core.track.PageType;
import com.torsavex.cylavik.bls.wares.model.CarEntity;

/**
 * Search entry points of the old buy-list and home pages; the work is done by the shared
 * com.torsavex.cylavik.bls.wares.search.SearchUtils.
 */
public class SearchUtils extends com.torsavex.cylavik.bls.wares.search.SearchUtils {

    /**
     * Opens the search for the keyword shown in the search box (the default hint when the user
     * typed nothing).
     */
    public static void jumpToSearch(Context context, String keyWord, PageType pageType, Class<?> cls) {
        performSearch(context, keyWord, pageType, cls);
    }

    public static void doSearchDefaultText(Context context, String keyWord, PageType pageType, Class<?> cls) {
        performSearch(context, keyWord, pageType, cls);
    }

    public static CarEntity buildSearchEntity(String keyWord) {
        return getSearchCarEntity(keyWord);
    }

    public static void addSearchHistory(CarEntity carEntity, String keyWord) {
        saveSearchHistory(carEntity, keyWord);
    }
}
