/*
 * Switches the app into owner mode: it stores true under "key_last_owner_mode", starts
 * MainActivity when the caller is any other context, then posts UserModeChangeEvent(false) on the
 * event bus.
 */
package com.cylavik.framework.openapi.command;

import android.content.Context;
import android.content.Intent;

import com.oblalor.android.data.event.UserModeChangeEvent;
import com.oblalor.android.data.preference.SharePreferenceManager;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.service.eventbus.EventBusService;
import com.cylavik.framework.openapi.BaseCommand;

/**
 * 跳转至车主
 */
public class OpenCarOwnerCommand extends BaseCommand {
    @Override
    public void execute(Context context) {
        // A null context returns before the preference write, so nothing changes.
        if (context == null) {
            return;
        }
        SharePreferenceManager.getInstance(context.getApplicationContext()).putBoolean2("key_last_owner_mode", true);
        if (!(context instanceof MainActivity)) {
            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK lets a non-activity context start it; CLEAR_TOP removes activities above an
            // existing MainActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
        EventBusService.getInstance().post(new UserModeChangeEvent(false));
    }


    @Override
    public boolean isAvailable() {
        return true;
    }
}
