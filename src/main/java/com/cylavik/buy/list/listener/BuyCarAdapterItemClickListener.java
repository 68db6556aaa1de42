/*
 * Callbacks for a tap on a car list item, with its position, full-list position, animation flag
 * and filter params, and for a tap on the live subscription item.
 */
package com.cylavik.buy.list.listener;

import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.options.NValue;

import java.util.HashMap;

public interface BuyCarAdapterItemClickListener {
    void buyCarAdapterItemClick(int position, CarModel carModel, int positionInAllList, boolean withUseAnimation, HashMap<String, NValue> params);
    void subLiveItemClick();
}
