/*
 * Phone-number login screen. sendCode and login check the input, show the shared progress dialog
 * and call ApiClient with callbacks that are given this activity. One LoginClickListener handles
 * the login, send-code and back clicks. updateButtonState schedules the countdown runnable one
 * second ahead on mHandler, and the back key finishes the screen and posts a LoginExpiredEvent.
 */
package com.oblalor.android.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.oblalor.android.event.LoginExpiredEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.ApiClient;

import de.greenrobot.event.EventBus;

public class LoginActivity extends BaseActivity {

    private ImageView backView;
    private TextView loginView;

    private EditText phoneView;
    private EditText codeView;
    TextView sendCodeView;

    /**
     * The field initializer runs at construction, so the listener holds the activity before
     * onCreate binds the views.
     */
    private View.OnClickListener listener = new LoginClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        TextView titleTextView = (TextView)findViewById(R.id.ftv_title_name);
        titleTextView.setText("登录");
        backView = (ImageView)findViewById(R.id.iv_back);
        phoneView = (EditText)findViewById(R.id.phone);
        codeView = (EditText)findViewById(R.id.code);
        sendCodeView = (TextView)findViewById(R.id.sendCode);
        loginView = (TextView)findViewById(R.id.login);
        loginView.setOnClickListener(listener);
        sendCodeView.setOnClickListener(listener);
        backView.setOnClickListener(listener);
    }

    long elapsedtime = 0L;
    Handler mHandler = new Handler();
    /**
     * One minute in milliseconds (60 * 1000 = 60000).
     */
    private static final long DELTA = 60 * 1000;

    final void sendCode() {
        String phone = phoneView.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // Only the length is checked: exactly 11 characters of any kind. A 10-character entry
            // gets the invalid-number toast.
            if (phone.length() != 11) {
                Toast.makeText(this, "手机号不合法", Toast.LENGTH_SHORT).show();
            } else{
                showProgressDialog();
                ApiClient.getInstance().sendVerifyCode(phone, new SendCodeCallback(this));
            }
        }
    }

    /**
     * Unlike sendCode, this checks only that both fields are non-empty and does not check the
     * phone length.
     */
    final void login() {
        String phone = phoneView.getText().toString();
        String code = codeView.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(this, "确认码不能为空", Toast.LENGTH_SHORT).show();
            } else {
                showProgressDialog();
                ApiClient.getInstance().login(phone, code, new LoginCallback(this));
            }
        }
    }

    /**
     * Built at construction with this activity; updateButtonState posts it.
     */
    Runnable mRefreshRunnable = new CountdownRunnable(this);

    final void updateButtonState() {
        // Removing any pending run first means repeated calls within a second restart the
        // one-second delay instead of queuing several runs.
        mHandler.removeCallbacks(mRefreshRunnable);
        mHandler.postDelayed(mRefreshRunnable, 1000L);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here: the activity finishes, the event is posted, and returning
        // true skips the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            EventBus.getDefault().post(new LoginExpiredEvent());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // This uses the phone field's window token, which belongs to the activity window, so it
        // applies to whichever field holds focus.
        imm.hideSoftInputFromWindow(phoneView.getWindowToken(), 0);
    }
}
