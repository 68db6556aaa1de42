/*
 * Carries the sell-car intention item the user tapped in the list.
 */
package com.cylavik.querycondition.event;

import com.oblalor.android.network.model.sell.SellCarIntentionModel;

public class SellCarIntentionEvent {

    public SellCarIntentionModel.ItemModel itemModel;

}
