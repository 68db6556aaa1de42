/*
 * Contract for a chat-panel builder: raw items, grid shape, a per-page adapter and icon, paging
 * into PanelPagerData, and assembly into a ViewPager.
 */
package com.cylavik.im.livechat.chatpanel.panelbuilder;

import android.support.v4.view.ViewPager;

import com.cylavik.im.livechat.chatpanel.adapter.BaseExpressionGridAdapter;
import com.cylavik.im.livechat.chatpanel.data.PanelPagerData;

import java.util.List;

public interface IChatPanelBuilder {
    Integer getControlIconRes();
    ViewPager buildPanel();
    BaseExpressionGridAdapter getAdapter();
    PanelPagerData getPagerData();
    List getOriginalData();
    int getGridViewColumns();
    int getGridViewRows();
    void setExpressionItemClickListener(IExpressionItemClickListener listener);
}
