package com.cylavik.im.dealersdk.chatpanel.panelbuilder;

import androidx.viewpager.widget.ViewPager;

import com.cylavik.im.dealersdk.chatpanel.adapter.BaseExpressionGridAdapter;
import com.cylavik.im.dealersdk.chatpanel.data.PanelPagerData;

import java.util.List;

/**
 * 单个业务面板构造接口
 */
public interface IChatPanelBuilder {

    /**
     * 控制按钮icon图标
     * @return
     */
    Integer getControlIconRes();

    /**
     * 面板行数
     * @return
     */
    int getGridViewRows();

    /**
     * 面板列数
     * @return
     */
    int getGridViewColumns();

    /**
     * 原始数据
     * @return
     */
    List getOriginalData();

    /**
     * 面板切分后的数据
     * @return
     */
    PanelPagerData getPagerData();

    /**
     * 构造面板的viewPager
     * @return
     */
    ViewPager buildPanel();

    /**
     * gridView的适配器
     * @return
     */
    BaseExpressionGridAdapter getAdapter();

    /**
     * 设置点击监听器，可不设置
     * @param listener
     */
    void setExpressionItemClickListener(IExpressionItemClickListener listener);
}
