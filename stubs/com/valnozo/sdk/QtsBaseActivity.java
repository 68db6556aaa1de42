// Stand-in for the ad/notification SDK: base activity of its notification landing page; does
// nothing more than an Activity here.
package com.valnozo.sdk;

import android.app.Activity;

public class QtsBaseActivity extends Activity {
}
