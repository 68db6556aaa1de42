/*
 * Shows a payment result screen. It fills in a failure icon and message only when the PAY_MSG
 * extra carries non-empty text, and its back button just finishes.
 */
package com.torsavex.awesome.pay.sdk.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavex.awesome.pay.base.baseui.BaseUIActivity;
import com.torsavex.awesome.pay.base.baseui.widget.NavigationBar;
import com.torsavex.awesome.pay.sdk.R;

public class PayResultActivity extends BaseUIActivity {
    public static final String PAY_MSG = "pay_msg";

    private NavigationBar navBar;
    private ImageView tvResultIcon;
    private TextView tvResultText;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void init() {
        findViews();

        navBar.setLeftTvText("");
        navBar.setTitle("支付结果");
        navBar.setLeftBtnVisible(true);
        navBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without an intent or a non-empty PAY_MSG, the icon and text keep whatever the layout
        // defines.
        Intent intent = getIntent();
        if (intent != null) {
            String err = intent.getStringExtra(PAY_MSG);
            if (!TextUtils.isEmpty(err)) {
                showError(err);
            }
        }
    }

    private void findViews() {
        navBar = (NavigationBar) findViewById(R.id.nav_bar);
        tvResultIcon = (ImageView) findViewById(R.id.iv_result_icon);
        tvResultText = (TextView) findViewById(R.id.tv_result_text);
    }

    /**
     * Swaps in the failure icon and the given message; no success state is set anywhere in this
     * class.
     */
    private void showError(String msg) {
        tvResultIcon.setImageResource(R.drawable.icon_failure);
        tvResultText.setText(msg);
    }
}
