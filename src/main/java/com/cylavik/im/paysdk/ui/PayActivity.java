/*
 * Runs a themed cashier screen: it reads a request serial from the launching intent, asks a
 * PayPresenter to load payment channels, and shows them in a single-select list with the amount,
 * description and time limit. The presenter calls back through the PayContract.View methods here
 * to show amounts, switch between loading, error and content states, and send the user to a web
 * page, QR-code screen or HFPay flow. The selected channel is held in one field that both the list
 * clicks and the presenter can set. Results from the launched screens come back through
 * onActivityResult and decide whether the cashier closes.
 */
package com.cylavik.im.paysdk.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.cylavik.hfpay.ui.HFPayActivity;
import com.cylavik.im.paysdk.PayManagerInner;
import com.cylavik.im.paysdk.R;
import com.cylavik.im.paysdk.bean.PayModeData;
import com.cylavik.im.paysdk.contract.PayContract;
import com.cylavik.im.paysdk.paybase.baseui.BaseUIActivity;
import com.cylavik.im.paysdk.paybase.baseui.widget.NavigationBar;
import com.cylavik.im.paysdk.paybase.util.PayConvertUtil;
import com.cylavik.im.paysdk.presenter.PayPresenter;

import java.util.List;
import java.util.Locale;

public class PayActivity extends BaseUIActivity implements PayContract.View {

    /**
     * Request codes tell onActivityResult which launched screen is returning; REQUEST_CODE_BIZ_PAY
     * is public, so code outside this class can use it.
     */
    private static final int REQUEST_CODE_QR = 17;
    private static final int REQUEST_CODE_ONLINE_BANK = 18;
    private static final int REQUEST_CODE_HFPAY = 19;
    public static final int REQUEST_CODE_BIZ_PAY = 20;

    private BaseChannelAdapter mAdapter;

    private LinearLayout llContent;
    private TextView tvPayTime;
    private TextView tvPayAmount;
    private TextView tvPayOriginalAmount;
    private TextView tvPayDesc;
    private RecyclerView recyclerView;
    private TextView tvPayBtn;
    private RelativeLayout rlLoading;
    private LinearLayout llError;
    private TextView tvError;
    private TextView tvErrorRefresh;

    /**
     * The only selected channel; set by list clicks and by the presenter through setSelectChannel,
     * and read by the pay button.
     */
    private PayModeData mLastSelectPayMode;
    private String businessName = "";

    /**
     * Extra key for the request serial read in init; gotoQrCode passes the serial on under the
     * same literal key.
     */
    public static final String INTENT_SN = "intent_request_sn";
    private String requestSn;
    PayPresenter mPresenter;

    private void initData() {
        mPresenter = new PayPresenter(this, requestSn);
    }

    private void initListener() {
        // Keeps single selection: the new item is flagged, the previous one is cleared, and the
        // list is redrawn. Clicking the already selected item returns early, so the amount is not
        // requested again.
        mAdapter.setOnItemClickListener(new BaseChannelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PayModeData payModeData) {
                if (payModeData.isSelect) {
                    return;
                }
                payModeData.isSelect = true;
                if (mLastSelectPayMode != null) {
                    mLastSelectPayMode.isSelect = false;
                }
                mLastSelectPayMode = payModeData;
                mAdapter.notifyDataSetChanged();
                //更新金额
                mPresenter.updateAmount(payModeData.actualAmount);
            }
        });
        tvPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLastSelectPayMode != null) {
                    // Disabled to stop repeat submits while the order is in progress; hideLoading
                    // makes it clickable again. With no selected channel the click does nothing.
                    tvPayBtn.setClickable(false);
                    // A transparent overlay keeps the form visible while it blocks it.
                    showLoading(R.color.transparent);
                    // Pay type "33" opens the channel's stored payUrl directly. Every other type
                    // asks the presenter to create an order.
                    if (TextUtils.equals("33", mLastSelectPayMode.payType)) {//本方式跟H5相关
                        gotoWebView(mLastSelectPayMode.payUrl);
                    } else {
                        mPresenter.createOrder(mLastSelectPayMode.payType);
                    }

                }

            }
        });
        tvErrorRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry puts the loading overlay back before reloading channels, so the error view
                // is hidden while the request runs.
                showLoading();
                mPresenter.loadPayModes();
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.pay_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pay type 1 picks the orange theme and the second name; any other value picks the green
        // theme and the first name. The theme is set before super.onCreate because Android applies
        // a theme only to views inflated after setTheme.
        int type = PayManagerInner.getInstance().getPayType();
        if (type != 1) {
            setTheme(R.style.GreenTheme);
            businessName = "青禾";
        } else {
            setTheme(R.style.OrangeTheme);
            businessName = "橙木";
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        requestSn = getIntent().getStringExtra(INTENT_SN);
        NavigationBar navBar = findViewById(R.id.nav_bar);
        llContent = findViewById(R.id.ll_content);
        tvPayTime = findViewById(R.id.tv_pay_time);
        tvPayAmount = findViewById(R.id.tv_pay_amount);
        tvPayOriginalAmount = findViewById(R.id.tv_pay_original_amount);
        tvPayDesc = findViewById(R.id.tv_pay_desc);
        recyclerView = findViewById(R.id.recycler_view_pay_info_list);
        tvPayBtn = findViewById(R.id.tv_confirm_pay);
        rlLoading = findViewById(R.id.rl_loading);
        llError = findViewById(R.id.ll_error);
        tvError = findViewById(R.id.tv_error_msg);
        tvErrorRefresh = findViewById(R.id.tv_error_refresh);
        // The title is the business name chosen in onCreate followed by the cashier-desk string.
        navBar.setTitleBar(businessName + getString(R.string.cashier_desk), "", "", R.drawable.common_back, 0);
        navBar.setBackEnabled(true);
        navBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回调关闭方法
                PayManagerInner.getInstance().notifyBack();
                PayActivity.this.finish();
            }
        });
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseChannelAdapter();
        recyclerView.setAdapter(mAdapter);
        // The adapter must exist before initListener attaches its click listener, and the
        // presenter must exist before loadPayModes runs.
        initData();
        initListener();
        showLoading();
        mPresenter.loadPayModes();
    }

    @Override
    public void showAmount(long actualAmount, long afterDiscountAmount) {
        // A discount is shown only when the discounted amount is non-zero and differs from the
        // actual one. For example, actual 1000 and discounted 800 cents shows 800 as the main
        // amount, plus a struck-through "¥" line for 1000. A discounted value of 0 or 1000 shows
        // only 1000.
        if (afterDiscountAmount != actualAmount && afterDiscountAmount != 0) {
            tvPayAmount.setText(PayConvertUtil.formatCentsToYuan(afterDiscountAmount));
            tvPayOriginalAmount.setVisibility(View.VISIBLE);
            tvPayOriginalAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvPayOriginalAmount.setText(String.format(Locale.CHINA, "¥%s", PayConvertUtil.formatCentsToYuan(actualAmount)));
        } else {
            tvPayAmount.setText(PayConvertUtil.formatCentsToYuan(actualAmount));
            tvPayOriginalAmount.setVisibility(View.GONE);
        }

    }

    @Override
    public void showTitle(String desc) {
        // An empty or null description leaves the view's visibility unchanged.
        if (!TextUtils.isEmpty(desc)) {
            tvPayDesc.setVisibility(View.VISIBLE);
            tvPayDesc.setText(desc);
        }
    }

    @Override
    public void showDetail(List<PayModeData> payModes) {
        mAdapter.setPayModes(payModes);
    }

    @Override
    public void gotoWebView(String url) {
        // The passed url is stored on the selected channel and is the page opened.
        if (mLastSelectPayMode != null) {
            mLastSelectPayMode.payUrl = url;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("web_title", "青禾收银台");
        startActivityForResult(intent, REQUEST_CODE_ONLINE_BANK);
    }

    @Override
    public void gotoHFPay(String orderId, String merchId, String crypVoucher) {
        HFPayActivity.startActivityForResult(this, orderId, merchId, crypVoucher, REQUEST_CODE_HFPAY);
    }

    @Override
    public void gotoHFPay(String orderId, String merchId, String crypVoucher, String alipay, String wechat, String unionpay) {
        HFPayActivity.startActivityForResult(this, orderId, merchId, crypVoucher, alipay, wechat, unionpay, REQUEST_CODE_HFPAY);
    }

    @Override
    public void gotoQrCode(String codeUrl, String channelId, long afterDiscountAmount, String chineseName, String requestSn) {
        // Channel "4" gets the WeChat title and the WeChat tip flag, and "5" gets the Alipay
        // title. Any other id, or null, keeps the generic scan title with no tips.
        Intent qrCodeIntent = new Intent(this, PayQrCodeActivity.class);
        String title = "扫码付款";
        boolean showWxTips = false;
        if (channelId != null) {
            if (channelId.equals("4")) {
                title = getResources().getString(R.string.qrcode_title, "微信");
                showWxTips = true;
            } else if (channelId.equals("5")) {
                title = getResources().getString(R.string.qrcode_title, "支付宝");
            }
        }
        qrCodeIntent.putExtra("qr_title", title);
        qrCodeIntent.putExtra("qr_money", afterDiscountAmount);
        qrCodeIntent.putExtra("qr_user_name", chineseName);
        qrCodeIntent.putExtra("qr_code", codeUrl);
        // This extra carries the activity's own request serial, while "order_id" below carries the
        // requestSn argument.
        qrCodeIntent.putExtra("intent_request_sn", this.requestSn);
        qrCodeIntent.putExtra("channel_id", channelId);
        qrCodeIntent.putExtra("order_id", requestSn);
        qrCodeIntent.putExtra("show_wx_tips", showWxTips);
        startActivityForResult(qrCodeIntent, REQUEST_CODE_QR);
    }


    public void showLoading() {
        showLoading(R.color.colorWhite);
    }

    /**
     * background is a color resource id, not a color value. The content stays visible under the
     * overlay, and any error view is hidden.
     */
    public void showLoading(int background) {
        llContent.setVisibility(View.VISIBLE);
        rlLoading.setBackgroundColor(ContextCompat.getColor(this, background));
        rlLoading.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        llContent.setVisibility(View.VISIBLE);
        // This is the one place that makes the pay button clickable again after a submit.
        tvPayBtn.setClickable(true);
        rlLoading.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        showError(getResources().getString(R.string.pay_mode_error));
    }

    @Override
    public void showError(String msg) {
        // The error state hides both the content and the overlay, so only the message and refresh
        // action remain.
        llContent.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
        llError.setVisibility(View.VISIBLE);
        tvError.setText(msg);
    }

    public void hideError() {
        llContent.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void finishSelf() {
        finish();
    }

    @Override
    public void setSelectChannel(PayModeData payMode) {
        mLastSelectPayMode = payMode;
    }

    @Override
    public boolean isActive() {
        // Returns true until the activity is destroyed, so the presenter can check it before it
        // updates views.
        return !isDestroyed();
    }

    @Override
    public void makeCustomToast(String msg) {
        // Builds a horizontal toast layout with the alert icon, then white text 12dp to its right,
        // on the custom background, with long duration.
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.toast_alert_icon);
        TextView tv = new TextView(this);
        tv.setTextColor(getResources().getColor(R.color.colorWhite));
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = (int) getResources().getDimension(R.dimen.dimen_12dp);
        tv.setLayoutParams(textParams);
        tv.setText(msg);
        LinearLayout container = new LinearLayout(this);
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_LONG);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        container.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_toast_bg));
        container.addView(iv);
        container.addView(tv);
        toast.setView(container);
        ShadowToast.a(toast);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter exists whenever the recycler view does, since both are set up in init. The
        // 200 ms post delays the presenter's resume work until after the activity has resumed.
        if (recyclerView != null) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.onResume();
                }
            }, 200);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the activity is torn down.
        mPresenter.release();
    }

    @Override
    public void onBackPressed() {
        // Finishes through the default handling, then reports the close the same way as the
        // navigation back arrow.
        super.onBackPressed();
        PayManagerInner.getInstance().notifyBack();
    }

    /**
     * Converts milliseconds to whole minutes, rounding down. For example, 150000 ms becomes 150 s
     * and then 2 minutes. Zero or negative input gives 0.
     */
    private int limitTime2Min(long time) {
        long minutes = 0;
        if (time > 0) {
            long seconds = time / 1000;
            minutes = seconds / 60;
        }
        return (int) minutes;
    }

    public void showLimitTime(long time) {
        String timeFormat = getString(R.string.pay_time_limit, limitTime2Min(time));
        tvPayTime.setText(timeFormat);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on. A cancelled or other result leaves the cashier open.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_QR:
                    case REQUEST_CODE_HFPAY:
                        // After a QR or HFPay payment, the result screen opens and the cashier
                        // closes.
                        Intent resultIntent = new Intent(this, PayResultActivity.class);
                        startActivity(resultIntent);
                        finishSelf();
                        break;
                    case REQUEST_CODE_ONLINE_BANK:
                        // When the web payment returns OK, the close is reported before finishing,
                        // as with a back press.
                        PayManagerInner.getInstance().notifyBack();
                        finishSelf();
                        break;
                    case REQUEST_CODE_BIZ_PAY:
                        // A business-pay return closes the cashier without opening the result
                        // screen or reporting a close.
                        finishSelf();
                        break;
                    default:break;
                }
                break;
            default:break;
        }
    }
}
