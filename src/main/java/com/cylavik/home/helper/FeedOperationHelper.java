/*
 * Builds the price text for an operation car card. When a purchase price exists, the result is
 * HTML: the description at 10px, the value at 12px, then the unit. Otherwise it is the plain
 * price, and null car info gives "".
 */
package com.cylavik.home.helper;

import android.text.TextUtils;

import com.cylavik.home.entry.FeedOperationData;

public class FeedOperationHelper {
    public static String buildPriceText(FeedOperationData.OperationCarInfo carInfo) {
        if (carInfo == null) {
            return "";
        }
        if (carInfo.getPurchasePrice() != null) {
            // Sets a null description to "" on carInfo itself, so the HTML never contains the text
            // "null"; the input object is changed.
            if (TextUtils.isEmpty(carInfo.getPurchasePriceDesc())) {
                carInfo.setPurchasePriceDesc("");
            }
            return "<span style=\"font-size: 10px; color: #ff4d18;font-family: DIN-Bold;\">" + carInfo.getPurchasePriceDesc() + "<span style=\"font-size: 12px; color: #ff4d18;font-family: DIN-Bold;\">" + carInfo.getPurchasePrice().getValue() +
                    "</span>" + carInfo.getPurchasePrice().getUnit() + "</span>";
        } else {
            return carInfo.getPrice();
        }
    }
}
