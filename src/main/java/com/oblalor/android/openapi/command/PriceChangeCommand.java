/*
 * Forwards a car-source price report to in-app listeners by posting a ChangePriceEvent on the
 * event bus; no page is opened.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;
import android.text.TextUtils;

import com.oblalor.android.data.event.carowner.ChangePriceEvent;
import com.oblalor.android.openapi.BaseCommand;
import com.oblalor.android.service.eventbus.EventBusService;

//车源价格上报
public class PriceChangeCommand extends BaseCommand {
    @Override
    public void onExecute(Context context) {
        String clueId = request.getBundle().getString("clue_id");
        String price = request.getBundle().getString("price");
        String averagePrice = request.getBundle().getString("average_price");
        EventBusService.getInstance().post(new ChangePriceEvent(clueId, price, averagePrice));
    }

    @Override
    public boolean checkParams() {
        // clue_id and price must be non-empty. average_price is optional and may reach the event
        // as null, since Bundle.getString returns null for a missing key.
        return !TextUtils.isEmpty(request.getBundle().getString("clue_id")) && !TextUtils.isEmpty(request.getBundle().getString("price"));
    }
}
