/*
 * Screen that shows the outcome of a payment. Callers open it through one of the two static
 * starters, optionally passing a message under PAY_MSG. When the views are built, they are bound
 * and the navigation bar gets a back button that closes the screen. If a non-empty message
 * arrived, the screen switches to the failure icon and shows that text; otherwise the layout's own
 * content stays as it is.
 */
package com.cylavik.im.paysdk.paybase.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylavik.im.paysdk.paybase.R;
import com.cylavik.im.paysdk.paybase.R2;
import com.cylavik.im.paysdk.paybase.baseui.BaseUIActivity;
import com.cylavik.im.paysdk.paybase.baseui.widget.NavigationBar;

public class PayResultActivity extends BaseUIActivity {
    public static final String PAY_MSG="pay_msg";

    @BindView(R2.id.result_icon)
    ImageView resultIcon;
    @BindView(R2.id.result_text)
    TextView resultText;

    @BindView(R2.id.nav_bar)
    NavigationBar navBar;

    /**
     * Starts the screen with no message, so the layout's default result content is shown.
     */
    public static void startPayResultActivity(Context context){
        Intent intent = new Intent(context,PayResultActivity.class);
        context.startActivity(intent);
    }

    public static void startPayResultActivity(Context context, String payMsg){
        Intent intent = new Intent(context,PayResultActivity.class);
        intent.putExtra(PAY_MSG,payMsg);
        context.startActivity(intent);
    }

    @Override
    protected Object getLayoutResource() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void renderViewTree() {
        // Binding must come first, because navBar and the result views stay null until it runs.
        ButterKnife.bind(this);
        navBar.setLeftTvText("");
        navBar.setTitle(getResources().getString(R.string.pay_result));
        navBar.setLeftButtonVisible(true);
        navBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        if(intent!=null){
            String errMsg = intent.getStringExtra(PAY_MSG);
            if(!TextUtils.isEmpty(errMsg)){
                showError(errMsg);
            }

        }
    }


    private void showError(String msg) {
        resultIcon.setImageResource(R.drawable.icon_failure);
        resultText.setText(msg);
    }
}
