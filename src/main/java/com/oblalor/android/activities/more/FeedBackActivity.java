/*
 * Collects feedback text and an optional phone number and sends them through ApiClient;
 * FeedBackResultCallback receives the reply. initView wires the back and submit buttons to
 * listener classes that call back into this activity. It also pre-fills the phone field when a
 * user is logged in. submitFeedback validates the input and checks the network before sending.
 */
package com.oblalor.android.activities.more;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.account.UserManager;
import com.oblalor.android.activities.BaseActivity;
import com.oblalor.android.api.ApiClient;
import com.oblalor.android.common.util.net.NetworkUtil;
import com.oblalor.android.haoche_c.R;

/**
 * Description:意见反馈页面
 */
public class FeedBackActivity extends BaseActivity {
    private String phoneNum = "";
    private String feedbackContent = "";
    private TextView titleView;
    private ImageView backView;
    private EditText feedbackContentView;
    private EditText phoneNumView;
    private Button submitVeiw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_layout);
        initView();
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.ftv_title_name);
        backView = (ImageView) findViewById(R.id.iv_back);
        feedbackContentView = (EditText) findViewById(R.id.et_feedback_content);
        phoneNumView = (EditText) findViewById(R.id.et_phone_num);
        submitVeiw = (Button) findViewById(R.id.btn_submit);

        titleView.setText("意见反馈");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // For a logged-in user the stored phone is filled in, and it can still be edited before
        // submitting.
        if (UserManager.getInstance().isLoggedIn()) {
            phoneNumView.setText(UserManager.getInstance().getPhone());
        }

        backView.setOnClickListener(new FeedBackBackListener(this));
        submitVeiw.setOnClickListener(new FeedBackSubmitListener(this));
    }

    /**
     * Copies both fields into the member strings and checks them in order. Empty text stops with a
     * prompt. A non-empty phone must be exactly 11 characters, so a 10-digit entry is rejected
     * while an empty phone passes. Only then is the network checked and the request sent.
     */
    final void submitFeedback() {
        feedbackContent = feedbackContentView.getText().toString();
        phoneNum = phoneNumView.getText().toString();

        if (TextUtils.isEmpty(feedbackContent)) {
            showToast("请提供您的宝贵意见");
        } else if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() != 11) {
            showToast("请输入正确的手机号码");
        } else {
            if (NetworkUtil.isNetworkAvailable(this)) {
                ApiClient.getInstance().submitFeedback(phoneNum, feedbackContent, new FeedBackResultCallback(this));
            } else {
                showToast("网络未连接");
            }
        }
    }

    /**
     * Uses the window token of the feedback field, so the call has an effect only while that field
     * is attached to a window.
     */
    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(feedbackContentView.getWindowToken(), 0);
    }

    /**
     * Back cancels any pending toast and finishes the activity, and the event still goes on to the
     * base handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelToast();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
