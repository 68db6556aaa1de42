package com.cylavik.home;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 首页Tab 页面接口约定
 */
public interface IHomeTabAction {

    /**
     * 处理是否是顶部位置（是否可以下滑刷新）
     * @return true 可以下滑刷新
     */
    boolean isAtTop();

    /**
     * 处理页面返回或者回到顶部的逻辑
     */
    void canGoBack();

    /**
     * Tab切换事件业务方法回调
     */
    void onTabSelected();

    /**
     * 曝光更新
     */
    void onExposureUpdate(List<Integer> visibleItems, float rate, boolean force);


    /**
     * 首页顶部浮层使用
     * @return recyclerView
     */
    RecyclerView getRecyclerView();


}
