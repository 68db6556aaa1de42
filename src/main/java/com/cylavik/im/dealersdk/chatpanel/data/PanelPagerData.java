/*
 * Holds a panel's items split into pages, together with the page count.
 */
package com.cylavik.im.dealersdk.chatpanel.data;

import java.util.ArrayList;
import java.util.List;

public class PanelPagerData {

    public List<List<Object>> dataList = new ArrayList();

    /**
     * 页数
     */
    public int pages = 0;
}
