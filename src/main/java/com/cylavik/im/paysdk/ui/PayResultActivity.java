/*
 * Shows a payment-result page with a back button that just closes it; when the launching Intent
 * carries a non-empty PAY_MSG, the icon switches to the failure image and the text shows that
 * message, otherwise the layout's own icon and text stay.
 */
package com.cylavik.im.paysdk.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylavik.im.paysdk.R;
import com.cylavik.im.paysdk.paybase.baseui.BaseUIActivity;
import com.torsavex.awesome.pay.base.baseui.widget.NavigationBar;

public class PayResultActivity extends BaseUIActivity {
    /**
     * PayQrCodeActivity fills this extra with the failure text.
     */
    public final static String PAY_MSG = "pay_msg";
    private NavigationBar navBar;
    private ImageView tvResultIcon;
    private TextView tvResultText;

    private void findViews() {
        navBar = findViewById(R.id.nav_bar);
        tvResultIcon = findViewById(R.id.iv_result_icon);
        tvResultText = findViewById(R.id.tv_result_text);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void init() {
        // Views must be bound first because the navigation bar and showError use them.
        findViews();
        navBar.setLeftTvText("");
        navBar.setTitle("支付结果");
        navBar.setVisibility(View.VISIBLE);
        navBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            String msg = intent.getStringExtra(PAY_MSG);
            if (!TextUtils.isEmpty(msg)) {
                showError(msg);
            }
        }
    }

    private void showError(String msg) {
        tvResultIcon.setImageResource(R.drawable.icon_failure);
        tvResultText.setText(msg);
    }
}
