/*
 * Shows a payment QR code with the amount and an optional payee name, then asks the presenter for
 * the payment result one second later, again and again, until the payment resolves. init reads the
 * Intent extras, draws the code and builds the presenter, then starts the first query and a
 * 15-second timer that reveals a refresh button. The presenter answers through the View callbacks:
 * continue and query-error schedule the next query, success returns RESULT_OK, and a payment error
 * hands the message to PayResultActivity. Refresh asks for a new order and redraws the code. All
 * delayed work runs on one Handler, which onDestroy clears.
 */
package com.cylavik.im.paysdk.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cylavik.im.paysdk.R;
import com.cylavik.im.paysdk.contract.PayQrCodeContract;
import com.cylavik.im.paysdk.paybase.baseui.BaseUIActivity;
import com.cylavik.im.paysdk.paybase.baseui.widget.NavigationBar;
import com.cylavik.im.paysdk.paybase.util.PayConvertUtil;
import com.cylavik.im.paysdk.presenter.PayQrCodePresenter;
import com.cylavik.im.paysdk.util.QRUtil;

public class PayQrCodeActivity extends BaseUIActivity implements PayQrCodeContract.View {
    //金额
    public static final String QR_MONEY = "qr_money";
    //标题
    public static final String QR_TITLE = "qr_title";
    //用户名
    public static final String QR_USER_NAME = "qr_user_name";
    //二维码内容
    public static final String QR_CODE = "qr_code";
    /**
     * These three extras are not shown on screen; they go straight into the presenter's
     * constructor.
     */
    public static final String INTENT_SN = "intent_request_sn";
    public static final String CHANEL_ID = "channel_id";
    public static final String ORDER_ID = "order_id";

    /**
     * When true, the tv_wx_tips view is shown; a missing extra counts as false.
     */
    public static final String KEY_SHOW_WX_TIPS = "show_wx_tips";

    private ImageView mIvPayQrCode;
    private LinearLayout mLlLoading;
    private TextView mTvError;
    private PayQrCodeContract.Presenter mPresenter;
    private TextView mTvPayResult;
    /**
     * Created while the activity is constructed, so it posts to the main thread; it carries both
     * the one-second queries and the 15-second refresh-button reveal.
     */
    private Handler mHandler = new Handler();
    private LinearLayout mLlRefreshQr;

    @Override
    protected int getLayoutResource() {
        return R.layout.pay_qrcode_activity;
    }

    @Override
    protected void init() {
        Intent data = getIntent();
        String title = data.getStringExtra(PayQrCodeActivity.QR_TITLE);
        // A long that is formatted for display and also passed unchanged to the presenter; a
        // missing extra yields 0, which is still formatted and used.
        long money = data.getLongExtra(PayQrCodeActivity.QR_MONEY, 0);
        String userName = data.getStringExtra(PayQrCodeActivity.QR_USER_NAME);
        String qrCode = data.getStringExtra(PayQrCodeActivity.QR_CODE);
        boolean showWxTips = data.getBooleanExtra(PayQrCodeActivity.KEY_SHOW_WX_TIPS, false);


        NavigationBar navigationBar = findViewById(R.id.nav_bar);
        TextView tvQrAmount = findViewById(R.id.tv_qr_amount);
        LinearLayout llUserName = findViewById(R.id.ll_user_name);
        TextView tvUsername = findViewById(R.id.tv_username);
        mIvPayQrCode = findViewById(R.id.iv_pay_qr_code);
        mLlLoading = findViewById(R.id.ll_loading);
        mTvError = findViewById(R.id.tv_error);
        mTvPayResult = findViewById(R.id.tv_pay_result);
        mLlRefreshQr = findViewById(R.id.ll_refresh_qr);

        // Hides the button, covers the code with a transparent loading layer and requests a new
        // order; onGetPayOrderSucc and onGetPayOrderFail below handle the outcome.
        findViewById(R.id.tv_refresh_qr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //刷新二维码
                onRefreshBtnVisible(View.GONE);
                showLoading(R.color.transparent);
                mPresenter.createQrOrder();
            }
        });

        findViewById(R.id.tv_wx_tips).setVisibility(showWxTips ? View.VISIBLE : View.GONE);

        navigationBar.setupNavigation(title, "", "", R.drawable.common_back, 0);
        navigationBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvQrAmount.setText(PayConvertUtil.formatCentsToYuan(money));

        // The payee row appears only for a non-empty name; null and "" both hide it.
        if (!TextUtils.isEmpty(userName)) {
            llUserName.setVisibility(View.VISIBLE);
            tvUsername.setText(userName);
        } else {
            llUserName.setVisibility(View.GONE);
        }

        if (qrCode != null && !TextUtils.isEmpty(qrCode)) {
            // getDimension returns device pixels, truncated to int for the bitmap size; if
            // encoding gives null or an already recycled bitmap, the image view is left as laid
            // out.
            float sizeFloat = getResources().getDimension(R.dimen.dimen_230dp);

            Bitmap bitmap = QRUtil.encode(qrCode, (int) sizeFloat);
            if (bitmap != null && !bitmap.isRecycled()) {
                mIvPayQrCode.setImageBitmap(bitmap);
            }
        }

        String requestSn = data.getStringExtra(INTENT_SN);
        String channelId = data.getStringExtra(CHANEL_ID);
        String orderId = data.getStringExtra(ORDER_ID);

        // Both the refresh listener and the posted query dereference mPresenter, but neither can
        // run before init returns on the main thread, so building it here is early enough.
        mPresenter = new PayQrCodePresenter(this, requestSn, channelId, money, orderId);


        // Only the first query is queued here; later ones happen only when onPayContinue or
        // onPayQueryError queue them.
        postOneSecondGetPayStatus();
        showRefreshBtnDelay();
    }

    @Override
    public boolean isActive() {
        // Returns false once the activity is destroyed, so callers can tell the view is gone.
        return !isDestroyed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending query and the pending refresh-button reveal so none of them runs
        // against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPaySuccess() {
        // Success queues no further query, so the loop ends here and the caller gets RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPayError(String msg) {
        // A null or empty message falls back to a generic failure text.
        if (TextUtils.isEmpty(msg)) {
            msg = "支付失败";
        }

        // No result is set before finishing, so the caller sees the default cancelled result while
        // PayResultActivity shows the message.
        Intent data = new Intent(this, PayResultActivity.class);
        data.putExtra(PayResultActivity.PAY_MSG, msg);
        startActivity(data);
        finish();
    }

    @Override
    public void onPayContinue() {
        // Payment still pending: queue the next query one second out and show the paying text.
        postOneSecondGetPayStatus();
        mTvPayResult.setText(getString(R.string.paying));
    }

    @Override
    public void onPayQueryError(String msg) {
        // Shows the query error text but keeps querying.
        mTvPayResult.setText(msg);
        postOneSecondGetPayStatus();
    }

    @Override
    public void onGetPayOrderFail(String msg) {
        // Order creation failed: remove the loading layer, show the message in a custom toast and
        // bring the refresh button back at once so the user can retry.
        hideLoading();
        makeCustomToast(msg);
        onRefreshBtnVisible(View.VISIBLE);
    }

    @Override
    public void onGetPayOrderSucc(String  qrCode) {
        hideLoading();
        if (qrCode != null && !TextUtils.isEmpty(qrCode)) {
            float sizeFloat = getResources().getDimension(R.dimen.dimen_230dp);

            Bitmap bitmap = QRUtil.encode(qrCode, (int) sizeFloat);
            if (bitmap != null && !bitmap.isRecycled()) {
                mIvPayQrCode.setImageBitmap(bitmap);
            }
        }
        // A new code restarts the 15-second wait before the refresh button is offered again.
        showRefreshBtnDelay();
    }

    /**
     * Builds a long-duration toast from code: the alert icon, then white text 12dp to its right,
     * centered in a horizontal row on the custom_toast_bg drawable.
     */
    private void makeCustomToast(String msg) {
        ImageView imageView = new ImageView(PayQrCodeActivity.this);
        imageView.setImageResource(R.drawable.toast_alert_icon);

        TextView mTextView = new TextView(PayQrCodeActivity.this);
        mTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.dimen_12dp);
        mTextView.setLayoutParams(layoutParams);
        mTextView.setText(msg);


        LinearLayout linearLayout = new LinearLayout(PayQrCodeActivity.this);
        Toast toast = new Toast(PayQrCodeActivity.this);
        toast.setDuration(Toast.LENGTH_LONG);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        linearLayout.setBackground(getResources().getDrawable(R.drawable.custom_toast_bg));

        linearLayout.addView(imageView);
        linearLayout.addView(mTextView);

        toast.setView(linearLayout);
        toast.show();

    }

    /**
     * Each call queues exactly one query one second later; the repeating comes only from the
     * callbacks calling this again.
     */
    private void postOneSecondGetPayStatus() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.queryPayResult();
            }
        }, 1000);
    }

    /**
     * backgroundColor is a color resource id, resolved here, not an ARGB value; the error text is
     * hidden while the loading layer shows.
     */
    private void showLoading(int backgroundColor) {
        mTvError.setVisibility(View.GONE);

        mLlLoading.setBackgroundColor(getResources().getColor(backgroundColor));
        mLlLoading.setVisibility(View.VISIBLE);

    }

    public void hideLoading() {
        mLlLoading.setVisibility(View.GONE);
        mTvError.setVisibility(View.GONE);
    }

    public void onRefreshBtnVisible(int visibilty) {
        mLlRefreshQr.setVisibility(visibilty);
    }

    /**
     * The button is hidden first so each wait starts from hidden; the queued reveal is cancelled
     * only when onDestroy clears the handler.
     */
    private void showRefreshBtnDelay() {
        //停15秒，如果还没支付成功，就显示刷新按钮
        onRefreshBtnVisible(View.GONE);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefreshBtnVisible(View.VISIBLE);
            }
        }, 15 * 1000);
    }
}
