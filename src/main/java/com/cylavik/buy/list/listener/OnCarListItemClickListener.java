package com.cylavik.buy.list.listener;

import com.oblalor.android.network.model.CarModel;

/**
 * 手机版车源列表Item点击事件
 */
public interface OnCarListItemClickListener {

    /**
     * item 点击事件
     */
    void onItemClick(CarModel cardata, int type);

    /**
     * item 车源 点击事件
     */
    void onItemAction(CarModel cardata, int type);

}
