/*
 * Asks in-app listeners to refresh a ranking by posting a RefreshRankEvent that carries the
 * clue_id. checkParams requires that id to be non-empty.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;
import android.text.TextUtils;

import com.oblalor.android.data.event.carowner.RefreshRankEvent;
import com.oblalor.android.openapi.BaseCommand;
import com.oblalor.android.service.eventbus.EventBusService;

//刷新排名
public class RefreshRankCommand extends BaseCommand {
    @Override
    public void onExecute(Context context) {
        String clueId = request.getBundle().getString("clue_id");
        EventBusService.getInstance().post(new RefreshRankEvent(clueId));
    }

    @Override
    public boolean checkParams() {
        return !TextUtils.isEmpty(request.getBundle().getString("clue_id"));
    }
}
