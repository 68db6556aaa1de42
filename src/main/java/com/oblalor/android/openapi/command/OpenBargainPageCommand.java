/*
 * Navigates to /mine/bargain with only the request's clue_id, copied into a fresh bundle; all
 * other request values are dropped.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;
import android.os.Bundle;

import com.oblalor.android.openapi.BaseCommand;
import com.torsavex.cylavik.mp.router.ARouterManager;

public class OpenBargainPageCommand extends BaseCommand {
    @Override
    public void onExecute(Context context) {

        String clueId = request.getBundle().getString("clue_id");

        Bundle bundle = new Bundle();
        // clue_id may be null here, because checkParams does not require it.
        bundle.putString("clue_id", clueId);

        ARouterManager.navigate("/mine/bargain", bundle);
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
