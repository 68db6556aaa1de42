/*
 * Posts a RefreshRankEvent carrying the bundle's clue_id on the shared event bus; checkParams
 * rejects a missing or empty clue_id, and the event holds no other data.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;
import android.text.TextUtils;

import com.oblalor.android.data.event.carowner.RefreshRankEvent;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.openapi.BaseCommand;

public class RefreshRankCommand extends BaseCommand {

    @Override
    public void execute(Context context) {
        String clueId = request.getBundle().getString("clue_id");
        EventBusService.getInstance().post(new RefreshRankEvent(clueId));
    }

    @Override
    public boolean checkParams() {
        return !TextUtils.isEmpty(request.getBundle().getString("clue_id"));
    }
}
