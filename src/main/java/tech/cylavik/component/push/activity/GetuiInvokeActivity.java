package tech.cylavik.component.push.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The activity registered with the Getui push SDK to be started when a push message is opened:
 * it hands the message's intent data and extras to the app's launch activity and closes itself.
 */
public class GetuiInvokeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forward(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        forward(intent);
        finish();
    }

    private void forward(Intent source) {
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch == null) {
            return;
        }
        if (source != null) {
            launch.setData(source.getData());
            if (source.getExtras() != null) {
                launch.putExtras(source.getExtras());
            }
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(launch);
    }
}
