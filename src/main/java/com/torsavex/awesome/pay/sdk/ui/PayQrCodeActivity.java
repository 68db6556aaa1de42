/*
 * Displays a payment QR code with its amount and payee name, then polls the payment status through
 * PayQrCodePresenter. init reads the intent extras, draws the QR code and creates the presenter.
 * It also schedules, on mHandler, the first query one second later and the refresh button after 15
 * seconds. The PayQrCodeContract.View callbacks react to results: pending answers and query errors
 * schedule another query a second later, and a new order URL redraws the code. Success returns
 * RESULT_OK and failure opens PayResultActivity. onDestroy goes through TraceActivity when no
 * traced call is running and then removes every pending runnable on mHandler.
 */
package com.torsavex.awesome.pay.sdk.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.awesome.pay.base.baseui.BaseUIActivity;
import com.torsavex.awesome.pay.base.baseui.widget.NavigationBar;
import com.torsavex.awesome.pay.base.util.PayConvertUtil;
import com.torsavex.awesome.pay.sdk.R;
import com.torsavex.awesome.pay.sdk.contract.PayQrCodeContract;
import com.torsavex.awesome.pay.sdk.presenter.PayQrCodePresenter;
import com.torsavex.awesome.pay.sdk.util.QRUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PayQrCodeActivity extends BaseUIActivity implements PayQrCodeContract.View {
    /**
     * Intent extra keys callers use to pass the title, amount, payee name, QR content, request
     * serial number, channel, order id and the tip flag.
     */
    public static final String QR_TITLE = "qr_title";
    public static final String QR_MONEY = "qr_money";
    public static final String QR_USER_NAME = "qr_user_name";
    public static final String QR_CODE = "qr_code";
    public static final String INTENT_SN = "intent_request_sn";
    public static final String CHANEL_ID = "channel_id";
    public static final String ORDER_ID = "order_id";
    public static final String KEY_SHOW_WX_TIPS = "show_wx_tips";

    /**
     * Created in init from the intent extras. The delayed query runnable calls startQuery on it,
     * so it is set before that runnable can fire.
     */
    private PayQrCodeContract.Presenter mPresenter;

    /**
     * Shared by the one-second query delay and the 15-second refresh delay; runOnDestroy removes
     * everything queued on it.
     */
    private Handler mHandler = new Handler();

    private ImageView mIvPayQrCode;
    private LinearLayout mLlLoading;
    private LinearLayout mLlRefreshQr;
    private TextView mTvError;
    private TextView mTvPayResult;

    static {
        initJoinPoints();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.pay_qrcode_activity;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        //拿到传进来的二维码数据
        String title = intent.getStringExtra(QR_TITLE);
        // The amount is a long that defaults to 0 when the extra is missing.
        long payMoney = intent.getLongExtra(QR_MONEY, 0);
        String userName = intent.getStringExtra(QR_USER_NAME);
        String codeUrl = intent.getStringExtra(QR_CODE);
        boolean showWxTips = intent.getBooleanExtra(KEY_SHOW_WX_TIPS, false);
        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.nav_bar);
        TextView tvAmount = (TextView) findViewById(R.id.tv_qr_amount);
        LinearLayout llUserName = (LinearLayout) findViewById(R.id.ll_user_name);
        TextView tvUserName = (TextView) findViewById(R.id.tv_username);
        mIvPayQrCode = (ImageView) findViewById(R.id.iv_pay_qr_code);
        mLlLoading = (LinearLayout) findViewById(R.id.ll_loading);
        mTvError = (TextView) findViewById(R.id.tv_error);
        mTvPayResult = (TextView) findViewById(R.id.tv_pay_result);
        mLlRefreshQr = (LinearLayout) findViewById(R.id.ll_refresh_qr);
        View tvRefresh = findViewById(R.id.tv_refresh_qr);
        // Refresh hides the button, shows a transparent loading overlay and calls stopQuery on the
        // presenter. The overlay is hidden again by onGetPayOrderSucc or onGetPayOrderFail.
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefreshBtnVisible(View.GONE);
                showLoading(R.color.transparent);
                mPresenter.stopQuery();
            }
        });
        View tvWxTips = findViewById(R.id.tv_wx_tips);
        // The tip row is shown only when the caller sets the flag; it is hidden by default.
        tvWxTips.setVisibility(showWxTips ? View.VISIBLE : View.GONE);

        navigationBar.setTitleBar(title, "", "", R.drawable.common_back, 0);
        // Back in the navigation bar finishes without setting a result.
        navigationBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvAmount.setText(PayConvertUtil.formatMoney(payMoney));
        // The payee row is shown only for a non-empty name.
        if (!TextUtils.isEmpty(userName)) {
            llUserName.setVisibility(View.VISIBLE);
            tvUserName.setText(userName);
        } else {
            llUserName.setVisibility(View.GONE);
        }

        /**
         * 创建二维码
         */
        if (codeUrl != null && !TextUtils.isEmpty(codeUrl)) {
            // The bitmap side is the 230dp dimension in pixels, truncated to int. A null or
            // recycled bitmap leaves the image view unchanged.
            int qrWidth = (int) getResources().getDimension(R.dimen.dimen_230dp);
            Bitmap qrCodeBitmap = QRUtil.createQrBitmap(codeUrl, qrWidth);
            if (qrCodeBitmap != null && !qrCodeBitmap.isRecycled()) {
                mIvPayQrCode.setImageBitmap(qrCodeBitmap);
            }
        }

        String requestSn = intent.getStringExtra(INTENT_SN);
        String chanelName = intent.getStringExtra(CHANEL_ID);
        String orderId = intent.getStringExtra(ORDER_ID);
        // The presenter gets this view plus the serial number, channel, amount and order id; the
        // channel extra is stored as chanelName.
        mPresenter = new PayQrCodePresenter(this, requestSn, chanelName, payMoney, orderId);

        // Both delays start together: the first status query at 1 s and the refresh button at 15
        // s.
        postOneSecondGetPayStatus();
        showRefreshBtnDelay();
    }

    /**
     * @param visibility 重新加载二维码按钮可见性 {@link android.view.View#VISIBLE}
     *                   {@link android.view.View#INVISIBLE} {@link android.view.View#GONE}
     */
    public void onRefreshBtnVisible(int visibility) {
        mLlRefreshQr.setVisibility(visibility);
    }

    /**
     * 1s后请求支付结果
     */
    private void postOneSecondGetPayStatus() {
        //1s之后获取支付结果
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each call schedules a single query. Repeated polling comes from onPayContinue
                // and onPayQueryError calling this method again.
                mPresenter.startQuery();
            }
        }, 1000);
    }

    /**
     * 15s后显示重新加载按钮
     */
    private void showRefreshBtnDelay() {
        // Hides the button now and shows it again 15 s later.
        onRefreshBtnVisible(View.GONE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefreshBtnVisible(View.VISIBLE);
            }
        }, 1000 * 15);
    }

    /**
     * color is a resource id, resolved before it becomes the overlay background. The error text is
     * hidden whenever loading shows.
     */
    private void showLoading(int color) {
        mTvError.setVisibility(View.GONE);
        mLlLoading.setBackgroundColor(getResources().getColor(color));
        mLlLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        mLlLoading.setVisibility(View.GONE);
        mTvError.setVisibility(View.GONE);
    }

    @Override
    public void onPaySuccess() {
        // Returns RESULT_OK with no data to the caller.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPayError(String msg) {
        // A null or empty message is replaced with the default failure text. This page finishes
        // after starting PayResultActivity, so backing out of the result page does not return to
        // the code.
        String err = TextUtils.isEmpty(msg)? "支付失败": msg;
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra(PayResultActivity.PAY_MSG, err);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPayContinue() {
        // Payment still pending: queue the next query and show the paying text.
        postOneSecondGetPayStatus();
        mTvPayResult.setText(getString(R.string.paying));
    }

    @Override
    public void onPayQueryError(String msg) {
        // The query error text is shown, and polling keeps going.
        mTvPayResult.setText(msg);
        postOneSecondGetPayStatus();
    }

    @Override
    public void onGetPayOrderSucc(String url) {
        // Replaces the QR code with one built from the new order URL, using the same size and
        // checks as init, and restarts the 15-second refresh delay.
        hideLoading();
        /**
         * 创建二维码
         */
        if (url != null && !TextUtils.isEmpty(url)) {
            int qrWidth = (int) getResources().getDimension(R.dimen.dimen_230dp);
            Bitmap qrCodeBitmap = QRUtil.createQrBitmap(url, qrWidth);
            if (qrCodeBitmap != null && !qrCodeBitmap.isRecycled()) {
                mIvPayQrCode.setImageBitmap(qrCodeBitmap);
            }
        }
        showRefreshBtnDelay();
    }

    @Override
    public void onGetPayOrderFail(String msg) {
        // A failed reorder hides loading, shows the message in the custom toast and shows the
        // refresh button at once so the user can try again.
        hideLoading();
        makeCustomToast(msg);
        onRefreshBtnVisible(View.VISIBLE);
    }

    @Override
    public boolean isActive() {
       // Reports the view as active until the activity is destroyed.
       return !isDestroyed();
    }

    /**
     * Builds a long toast with a custom horizontal layout: the alert icon, then the message in
     * white with a 12dp left margin, centered on the toast background drawable.
     */
    private void makeCustomToast(String msg) {
        // 加载图片
        ImageView img = new ImageView(this);
        // 图片id
        img.setImageResource(R.drawable.toast_alert_icon);
        //添加文本
        TextView text = new TextView(this);
        text.setTextColor(getResources().getColor(R.color.colorWhite));
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = (int) getResources().getDimension(R.dimen.dimen_12dp);
        text.setLayoutParams(textParams);
        // 文本内容
        text.setText(msg);
        //声明Toast，并且是所有控件尺寸自适应大小
        Toast toast = new Toast(this);
        //设置显示时长为长
        toast.setDuration(Toast.LENGTH_LONG);
        //为布局添加一个文字浮层
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);//设置布局方向
        layout.setGravity(Gravity.CENTER);
        layout.setBackground(getResources().getDrawable(R.drawable.custom_toast_bg));
        layout.addView(img);
        layout.addView(text);
        //这里是一种方式。在Toast里，设置自定义的View，把我设置的那个视图设置进去
        toast.setView(layout);
        //显示吐司
        toast.show();
    }

    /**
     * Describes onDestroy's execution so makeJP can build a join point for each call.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("PayQrCodeActivity.java",
                PayQrCodeActivity.class);

        onDestroyJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.torsavex.awesome.pay.sdk.ui.PayQrCodeActivity",
                        "", "", "", "void"), 199);
    }

    private static JoinPoint.StaticPart onDestroyJoinPoint;

    /**
     * Calls super.onDestroy first, then drops all pending query and refresh runnables so none runs
     * on the destroyed activity. cflowCounter is lowered in finally.
     */
    static final void runOnDestroy(PayQrCodeActivity activity, JoinPoint joinPoint) {
        TraceActivity.cflowCounter.inc();
        try {
            activity.superOnDestroy();
            activity.mHandler.removeCallbacksAndMessages(null);
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    @Override
    protected void onDestroy() {
        ProceedingJoinPoint linkClosureAndJoinPoint;
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            // An untraced call is wrapped in OnDestroyClosure, with the activity and join point at
            // indexes 0 and 1, and handed to TraceActivity. Otherwise the body runs directly.
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity traceInstance = TraceActivity.getInstance();
                Object[] objArr = new Object[2];
                objArr[0] = this;
                objArr[1] = joinPoint;
                linkClosureAndJoinPoint = new PayQrCodeActivity$OnDestroyClosure(objArr).
                        linkClosureAndJoinPoint(69648);
                traceInstance.traceActivity(linkClosureAndJoinPoint);
            } else {
                runOnDestroy(this, joinPoint);
            }
        } catch (Throwable th) {
            // rethrow passes any Throwable through unwrapped.
            throw rethrow(th);
        }
    }

    /**
     * Bridge so the static runOnDestroy can reach the superclass onDestroy.
     */
    private void superOnDestroy() {
        super.onDestroy();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
