/*
 * Callback for a tap in a car's image pager, with the car and position.
 */
package com.oblalor.android.haoche_c.ui.buylist.list.listener;

import com.oblalor.android.network.model.CarModel;

public interface ImagePagerAdapterClickListener {
    void imagePagerAdapterOnClick(CarModel model, int position);
}
