/*
 * Shows the logged-in user's phone number and lets the user log out after confirming in a dialog.
 * The back and logout buttons and the dialog's two buttons use listener classes that receive this
 * activity and call back into it. doLogout shows a progress dialog before sending the logout
 * request, and LogoutResultCallback gets the result.
 */
package com.oblalor.android.activities.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.account.UserManager;
import com.oblalor.android.activities.BaseActivity;
import com.oblalor.android.api.ApiClient;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.html5.dialog.DialogHelper;

/**
 * 注销Activity
 */
public class LogoutActivity extends BaseActivity {
    private TextView userNameView;
    private Button logoutButton;
    private ImageView backView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_layout);
        init();
    }

    private void init() {
        userNameView = (TextView) findViewById(R.id.tv_user_name);
        logoutButton = (Button) findViewById(R.id.btn_logout);
        titleView = (TextView) findViewById(R.id.ftv_title_name);
        backView = (ImageView) findViewById(R.id.iv_back);

        // This screen's title bar shows no text.
        titleView.setText("");
        String userName = UserManager.getInstance().getPhone();
        // When no phone is stored, the name view keeps the text from its layout.
        if(!TextUtils.isEmpty(userName)) {
            userNameView.setText(userName);
        }
        backView.setOnClickListener(new LogoutBackListener(this));
        logoutButton.setOnClickListener(new LogoutButtonListener(this));
    }

    final void doLogout() {
        showProgressDialog("请稍后...");
        ApiClient.getInstance().logout(new LogoutResultCallback(this));
    }

    /**
     * Nothing is shown once the activity is finishing, so no dialog is attached to a window that
     * is going away.
     */
    final void showConfirmLogoutDialog(String message) {
        if (!isFinishing()) {
            new DialogHelper.DialogBuilder(this).setType(2)
                    .setTitle("提示").setMessage(message)
                    .setPositiveButton("确定", new LogoutConfirmListener(this))
                    .setNegativeButton("取消", new LogoutCancelListener(this))
                    .create().show();

        }
    }
}
