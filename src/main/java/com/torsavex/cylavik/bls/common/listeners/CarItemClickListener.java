/*
 * Callback receiving a clicked position together with its CarModel item.
 */
package com.torsavex.cylavik.bls.common.listeners;

import com.torsavex.cylavik.bls.common.model.CarModel;

/**
 * 车型选择点击监听
 *
 */
public interface CarItemClickListener {

    void onItemClick(int position, CarModel item);
}
