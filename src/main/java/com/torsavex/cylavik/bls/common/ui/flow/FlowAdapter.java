package com.torsavex.cylavik.bls.common.ui.flow;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * FlowLayout适配器, 此类主要是对Item的数据及View视图进行处理
 */
public abstract class FlowAdapter<T> {

    /**
     * The list is held by reference; changing it afterwards shows only after notifyDataChanged.
     */
    private List<T> items;
    private OnDataChangedListener dataChangedListener;

    /**
     * 抽象方法, 创建流布局中的View视图
     *
     * @param parent 父容器(即流布局)
     * @param item   具体的item对象
     * @param pos    item位于数据源的下标,由0起
     * @return 返回具体的View视图
     */
    public abstract View createView(ViewGroup parent, T item, int pos);


    /**
     * 抽象方法, 绑定item数据
     *
     * @param view   待绑定数据的View视图
     * @param item   具体的item对象
     * @param pos    item位于数据源的下标, 由0起
     */
    public abstract void bindView(View view, T item, int pos);

    /**
     * 通过数据源获取数据长度
     *
     * @return 数据长度
     */
    public int getCount() {
        // A null list counts as empty, so a FlowListView builds no children.
        return items == null ? 0 : items.size();
    }

    /**
     * 根据数据源位置, 获取实体对象
     *
     * @param index 数据索引,由0起
     * @return 实体对象
     */
    public T getItem(int index) {
        // Out-of-range indexes and a null list give null instead of throwing.
        return items != null && index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /**
     * 数据刷新
     */
    public void notifyDataChanged() {
        // With no view attached yet the change is dropped; setAdapter rebuilds from the current
        // items anyway.
        if (dataChangedListener != null) {
            dataChangedListener.onDataChanged();
        }
    }

    /**
     * 设置数据源
     *
     * @param items 待渲染的数据集
     */
    public void setItems(List<T> items) {
        // Setting the list always triggers a full rebuild of the attached view.
        this.items = items;
        notifyDataChanged();
    }

    void setDataChangedListener(OnDataChangedListener listener) {
        this.dataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onDataChanged();
    }
}
