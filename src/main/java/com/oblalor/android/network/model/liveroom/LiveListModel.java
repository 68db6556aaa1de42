/*
 * One page of the live list: anchors with their link, paging counters, the live entries and
 * noticeOpen, all bound to JSON keys of the same name.
 */
package com.oblalor.android.network.model.liveroom;

import java.util.List;

/**
 * 直播列表接口
 */
public class LiveListModel {
    /**
     * Named values for the 1 and 0 states of noticeOpen.
     */
    public static final int OPEN_REMINDER = 1;
    public static final int CLOSE_REMINDER = 0;

    // 主播列表
    public List<LiveAnchorModel> anchorList;

    // 跳转路由
    public String anchorListLink;
    public int pageNumber; // 当前页号
    public int pageSize; // 每页记录数
    public int totalRecord; // 总记录数
    public int totalPage; // 总页数

    // 播放列表
    public List<LiveListItemModel> liveList;
    // 0代表没有权限，1代表有权限
    public int noticeOpen;
}
