/*
 * Abstract receiver that reads the int "type" extra and dispatches on it: 1 goes to
 * onNotificationShow and 2 to onNotificationClicked, both given the intent's extras. QtsADReceiver
 * sends type 2 after a successful click launch.
 */
package com.valnozo.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valnozo.sdk.logging.AdLogger;

public abstract class QtsBaseReceiver
        extends BroadcastReceiver
{
    public abstract void onNotificationClicked(Context context, Bundle extras);

    public abstract void onNotificationShow(Context context, Bundle extras);

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            // A missing type defaults to 0, which reaches the default branch and does nothing.
            int type = intent.getIntExtra("type", 0);
            Bundle extras = intent.getExtras();
            // If the intent has no extras, this getString throws, and no callback runs.
            AdLogger.log("GuardAD_QtsNotificationReceiver", "receive type = " + type + ";msgId = " + extras.getString("id"));
            switch (type)
            {
                case 1:
                    onNotificationShow(context, extras);
                    return;
                case 2:
                    onNotificationClicked(context, extras);
                    return;
                default:
                    return;
            }
        }
        catch (Exception e)
        {
            // Exceptions thrown inside the subclass callbacks are also caught and logged here.
            AdLogger.log("GuardAD_QtsNotificationReceiver", e.toString());
        }
    }
}
