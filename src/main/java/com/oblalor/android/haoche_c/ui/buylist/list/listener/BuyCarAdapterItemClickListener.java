/*
 * Callback for a car-row tap, carrying position, car, total count, big-picture flag and filter
 * params.
 */
package com.oblalor.android.haoche_c.ui.buylist.list.listener;

import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.options.NValue;

import java.util.HashMap;

public interface BuyCarAdapterItemClickListener {
    void buyCarAdapterItemClick(int position, CarModel model, int totalCount, boolean isBigMode, HashMap<String, NValue> params);
}
