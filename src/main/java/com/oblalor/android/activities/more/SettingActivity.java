/*
 * Settings screen with a push-notification switch, an about-us link and an update check. onCreate
 * reads the stored notification state from the app's shared preferences, defaulting to 2, and
 * initView sets the switch from it. The server's push settings are then requested through
 * PushSettingCallback. Switch changes go to ToggleChangeListener, and changeNotificationState
 * sends a new setting with ChangePushCallback.
 */
package com.oblalor.android.activities.more;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.HaoCheApplication;
import com.oblalor.android.activities.AboutUsActivity;
import com.oblalor.android.activities.BaseActivity;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.html5.dialog.DialogHelper;
import com.oblalor.android.html5.jsonrpc.AppPreferences;
import com.oblalor.android.network.ApiClient;
import com.oblalor.android.statistic.AboutUsClickEvent;
import com.oblalor.android.statistic.Analytics;
import com.oblalor.android.statistic.CheckUpdateClickEvent;
import com.oblalor.android.view.ToggleButton;

import tech.cylavik.component.upgrade_with_ui.UpgradeHelper;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private SharedPreferences sharedPreferences;
    ToggleButton notificationSwitch;
    private ImageView backView;
    private TextView titleView;
    private TextView aboutUsView;
    private TextView checkUpdate;
    int notificationState;
    /**
     * String options for the push setting; they are stored separately from the int read under
     * NOTIFICATION_STATE.
     */
    private final String NOTIFICATION_ON = "2";
    private final String NOTIFICATION_OFF = "1";
    private final String NOTIFICATION_STATE = "notification_state";
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_layout);
        sharedPreferences = AppPreferences.getInstance(HaoCheApplication.instance).getSharedPreferences();
        // One editor is created here and kept in a field for later reuse.
        editor = sharedPreferences.edit();
        notificationState = sharedPreferences.getInt(NOTIFICATION_STATE, 2);
        initView();
        initPushSwitchData();
    }

    /**
     * 渲染switch的数据
     */
    final void initPushSwitchData() {
        ApiClient.getInstance().getPushSettings(new PushSettingCallback(this));
    }

    private void initView() {
        notificationSwitch = (ToggleButton) findViewById(R.id.tb_loan);
        aboutUsView = (TextView) findViewById(R.id.tv_about_us);
        checkUpdate = (TextView) findViewById(R.id.tv_check_update);
        titleView = (TextView) findViewById(R.id.ftv_title_name);
        backView = (ImageView) findViewById(R.id.iv_back);
        titleView.setText("设置");

        // Sets the title size to 18 density-independent pixels.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        aboutUsView.setOnClickListener(this);
        checkUpdate.setOnClickListener(this);
        backView.setOnClickListener(this);
        // A stored value of 1 turns the switch on. Any other value, including the default 2 when
        // nothing is stored, turns it off.
        if (notificationState == 1) {
            notificationSwitch.setOn();
        } else {
            notificationSwitch.setOff();
        }
        notificationSwitch.setOnToggleChanged(new ToggleChangeListener(this));
    }

    /**
     * 更改推送设置
     */
    final void changeNotificationState(final String opt) {
        // The option string is sent as given, and the result is handled by ChangePushCallback.
        ApiClient.getInstance().changePushSettings(opt, new ChangePushCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_about_us:
                Analytics.track(new AboutUsClickEvent());
                Intent aboutUsIntent = new Intent(this, AboutUsActivity.class);
                startActivity(aboutUsIntent);
                break;
            case R.id.tv_check_update:
                Analytics.track(new CheckUpdateClickEvent());
                // A progress dialog is shown before the version check starts; UpgradeCallback
                // receives the outcome.
                showProgressDialog();
                UpgradeHelper.getInstance().checkVersionWithLogic(this, false, new UpgradeCallback(this));
                break;
            default:
                break;
        }
    }

    /**
     * 没有新版本弹窗
     */
    final void showNoUpdateDialog(String message) {
        // Skips the dialog while the activity is finishing, since showing a dialog on a closing
        // window can fail.
        if (!isFinishing()) {
            new DialogHelper.DialogBuilder(this)
                    .setType(1)
                    .setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogConfirmListener(this))
                    .create().show();
        }
    }
}
