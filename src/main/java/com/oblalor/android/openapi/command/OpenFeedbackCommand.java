/*
 * Navigates to the /mine/feedback route through ARouterManager; the context and request are not
 * read, and any request passes.
 */
package com.oblalor.android.openapi.command;

import android.content.Context;

import com.oblalor.android.openapi.BaseCommand;
import com.torsavex.cylavik.mp.router.ARouterManager;

public class OpenFeedbackCommand extends BaseCommand {
    @Override
    public void onExecute(Context context) {
        ARouterManager.navigate("/mine/feedback");
    }

    @Override
    public boolean checkParams() {
        return true;
    }
}
