/*
 * Callback ImagePagerAdapter calls on a page tap, passing the car and its stored position.
 */
package com.cylavik.buy.list.listener;

import com.oblalor.android.network.model.CarModel;

public interface ImagePagerAdapterClickListener {
    void imagePagerAdapterOnClick(CarModel carModel, int currentPosition);
}
