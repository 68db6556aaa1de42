/*
 * Callback for a collect tap, carrying the list position, the car model and the tapped view.
 */
package com.cylavik.buy.list.listener;

import android.view.View;

import com.oblalor.android.network.model.CarModel;

public interface CollectClickListener {
    void onCollectClick(int position, CarModel carModel, View carView);
}
