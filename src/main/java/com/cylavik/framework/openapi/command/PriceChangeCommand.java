/*
 * Broadcasts a price change for a clue on the app event bus. checkParams requires non-empty
 * clue_id and price. average_price is optional and is passed as null when absent, and all three
 * values stay strings without parsing.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;
import android.text.TextUtils;

import com.oblalor.android.data.event.carowner.ChangePriceEvent;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.openapi.BaseCommand;

public class PriceChangeCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        String clueId = request.getBundle().getString("clue_id");
        String carPrice = request.getBundle().getString("price");
        String carAveragePrice = request.getBundle().getString("average_price");
        EventBusService.getInstance().post(new ChangePriceEvent(clueId, carPrice, carAveragePrice));
    }

    @Override
    public boolean checkParams() {
        return !TextUtils.isEmpty(request.getBundle().getString("clue_id"))
                && !TextUtils.isEmpty(request.getBundle().getString("price"));
    }
}
