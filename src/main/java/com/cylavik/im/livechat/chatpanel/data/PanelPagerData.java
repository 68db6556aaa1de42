/*
 * Per-page item lists in dataList, with their page count kept in pages.
 */
package com.cylavik.im.livechat.chatpanel.data;

import java.util.ArrayList;
import java.util.List;

public class PanelPagerData {
    public List<List<Object>> dataList = new ArrayList<>();
    public int pages = 0;
}
