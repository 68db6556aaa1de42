/*
 * Carries one sell-car intention item to whoever receives this event, through its public item
 * field.
 */
package com.oblalor.android.haoche_c.ui.deal_record.event;

import com.oblalor.android.network.model.sell.SellCarIntentionModel;

/**
 * 意向车辆事件
 */
public class SellCarIntentionEvent {

    public SellCarIntentionModel.ItemModel item;

}
