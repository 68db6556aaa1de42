package com.oblalor.android.haoche_c.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The car detail page under its old name; the page itself is com.cylavik.detail.CarDetailsActivity.
 */
public class CarDetailsActivity extends com.cylavik.detail.CarDetailsActivity {

    /**
     * Opens the detail page of the car with the given puid, which the page reads from the "puid"
     * extra.
     */
    public static void start(Context context, String puid) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CarDetailsActivity.class);
        intent.putExtra("puid", puid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
