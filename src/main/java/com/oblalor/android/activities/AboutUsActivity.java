/*
 * Shows the about screen. It reads the installed package's version name and shows it with a "V"
 * prefix only when it is non-empty. It also sets the title text and size and hands back clicks to
 * an AboutUsBackClickListener built with this activity.
 */
package com.oblalor.android.activities;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.common.log.Logger;
import com.oblalor.android.haoche_c.R;

public class AboutUsActivity extends BaseActivity {

    private ImageView backView;
    private TextView versionNameText;
    private TextView titleView;

    private String versionName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_layout);
        versionNameText = (TextView)findViewById(R.id.tv_version_name);
        titleView = (TextView)findViewById(R.id.ftv_title_name);
        backView = (ImageView) findViewById(R.id.iv_back);

        versionName = getAppVersionName(this);
        if (!TextUtils.isEmpty(versionName)) {
            // A version name of 1.2 shows as "V1.2". An empty result leaves the layout's own text
            // in place.
            versionNameText.setText("V" + versionName);
        }
        titleView.setText("关于示例应用");
        // The size is in dp units, so 18 scales with screen density and not with the user's font
        // scale.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        
        backView.setOnClickListener(new AboutUsBackClickListener(this));
    }

    private String getVersionName() throws Exception {
        return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    }

    /**
     * Asks the PackageManager for this context's own package and returns its versionName. A null
     * or empty name returns "". Any exception is logged, and the initial "" is returned, so
     * callers never get null.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Logger.logError("VersionInfo", "Exception", e);
        }
        return versionName;
    }
}
