/*
 * Event carrying a BuyCarCouponBySimpleModel in a public field assigned after construction.
 */
package com.oblalor.android.data.event;

import com.oblalor.android.network.model.BuyCarCouponBySimpleModel;

public class NationalPurchaseEvent {
    public BuyCarCouponBySimpleModel model;
}
