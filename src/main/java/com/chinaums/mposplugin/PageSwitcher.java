package com.chinaums.mposplugin;

import android.app.Fragment;

import com.chinaums.dnyfrgm.fw.PageSwitchParam;

/**
 * The plugin's page host: opens a page (a BaseFragment by page name) and goes back one page.
 */
public interface PageSwitcher {

    Fragment openPage(PageSwitchParam switchParam);

    void popPage();
}
