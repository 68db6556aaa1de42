package com.oblalor.android.haoche_c.ui.buylist.list.listener;

import com.oblalor.android.network.model.CarModel;

/**
 * 汽车item被点击监听
 */
public interface CarItemClickListener {

    /**
     * 汽车item被点击
     *
     * @param position 位置
     * @param model    车辆数据
     */
    void onItemClick(int position, CarModel model);
}
