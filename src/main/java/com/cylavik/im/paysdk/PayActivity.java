/*
 * Cashier screen that lists payment channels, lets the user pick one and pay, and shows a
 * per-minute countdown until the order times out. A PayPresenter created in renderViewTree drives
 * it through the PayConstract.View callbacks such as showTitle, showAmount, showDetail,
 * showLimitTime, showError and the goto methods, while outcomes are reported to PayManager. The
 * page switches among three overlapping layouts, list, loading and error, and once tapped the pay
 * button stays unclickable until hideLoading. Results from the QR-code and web pages come back
 * through onActivityResult and decide whether the page closes.
 */
package com.cylavik.im.paysdk;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.didiglobal.booster.instrument.ShadowToast;
import com.felipecsl.gifimageview.library.GifImageView;
import com.cylavik.im.paysdk.constract.PayConstract;
import com.cylavik.im.paysdk.paybase.baseui.BaseUIActivity;
import com.cylavik.im.paysdk.paybase.baseui.widget.NavigationBar;
import com.cylavik.im.paysdk.paybase.ui.PayResultActivity;
import com.cylavik.im.paysdk.paybase.util.GifImageViewHelper;
import com.cylavik.im.paysdk.paybase.util.PayConvertUtil;
import com.cylavik.im.paysdk.paylist.BaseChannelAdpater;
import com.cylavik.im.paysdk.paylist.ChannelItem;
import com.cylavik.im.paysdk.presenter.PayPresenter;
import com.cylavik.im.paysdk.ui.PayQrCodeActivity;
import com.cylavik.im.paysdk.ui.WebViewActivity;
import com.cylavik.im.paysdk.util.PayManager;

import java.util.List;

/**
 * paySDK主页面
 */
public class PayActivity extends BaseUIActivity implements PayConstract.View {

    /**
     * Request codes tell onActivityResult which child page returned.
     */
    private static final int REQUEST_CODE_QR = 17;
    private static final int REQUEST_CODE_ONLINE_BANK = 18;
    /**
     * Fallback lifecycle flag for isActive below API 17; it starts true until renderViewTree runs.
     */
    private boolean mIsDestroy = true;
    @BindView(R2.id.nav_bar) NavigationBar mNavBar;
    @BindView(R2.id.pay_desc) TextView payDesc;
    @BindView(R2.id.pay_amount)
    TextView payAmount;
    @BindView(R2.id.recycler_view) RecyclerView recyclerView;
    @BindView(R2.id.pay_time) TextView payTime;
    @BindView(R2.id.pay_btn) TextView payBtn;
    @BindView(R2.id.error_layout) LinearLayout errorLayout;
    @BindView(R2.id.error_text) TextView errorTv;
    @BindView(R2.id.loading_layout) RelativeLayout loadingLayout;
    @BindView(R2.id.loading_iv) GifImageView loadingIv;
    @BindView(R2.id.list_layout) FrameLayout listLayout;
    @BindView(R2.id.refresh_btn) TextView refreshBtn;

    private BaseChannelAdpater mAdapter;
    /**
     * The one selected channel, also set through setSelectChannel; while it is null the pay button
     * does nothing.
     */
    private ChannelItem mLastSelectChanel;
    private PayConstract.Presenter mPresenter;
    /**
     * Remaining order time in milliseconds, decremented by the countdown.
     */
    private long mTimeLimit;
    private String requestSn;

    @Override protected Object getLayoutResource() {
        return R.layout.pay_activity_layout;
    }

    @Override protected void renderViewTree() {
        ButterKnife.bind(this);
        mIsDestroy = false;
        mNavBar.setTitleBar(getString(R.string.cashier_desk),"","", R.drawable.common_back,0);
        mNavBar.setLeftBtnVisible(true);
        mNavBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Closing from the navigation bar reports a closed payment before finishing, as
                // onBackPressed also does.
                PayManager.getInstance().onPayClosed();
                finish();
            }
        });
        ((DefaultItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(PayActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new BaseChannelAdpater(R.layout.pay_chanel_item);
        recyclerView.setAdapter(mAdapter);
        // A missing or unreadable gif is only logged; the loading layout is shown regardless.
        try {
            byte[] gifBytes = GifImageViewHelper.readBytes(getAssets().open("pay_loading.gif"));
            loadingIv.setBytes(gifBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading();
        // initData creates the presenter, but mPresenter is only assigned through setPresenter,
        // and refresh, pay, onResume and onDestroy all call through it.
        initData();
        initListener();
        // Read after the presenter is built and used only by gotoWebView from the pay button.
        requestSn = getIntent().getStringExtra("intent_request_sn");
    }

    /**
     * 按分钟刷新倒计时，时间用完后按订单超时处理
     */
    private void calculateTimeLimit() {
        // The first tick fires after the sub-minute remainder so later ticks land on whole
        // minutes: 150000 ms is 2 whole minutes, so delay is 150000 - 120000 = 30000; after it
        // 120000 is left, shown as 2, and each later tick waits 60000.
        final long delay;
        if (mTimeLimit <= 0) {
            return;
        }
        if (mTimeLimit % 60000 != 0) {
            delay = mTimeLimit - 60000 * limitTime2Min(mTimeLimit);
        } else {
            delay = 60000;
        }
        // Rescheduling stops when payTime is missing or not visible.
        if (payTime == null || payTime.getVisibility() != View.VISIBLE) {
            return;
        }
        payTime.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each runnable subtracts exactly the delay it was posted with; at zero or below
                // the order times out instead of rescheduling.
                mTimeLimit -= delay;
                if (mTimeLimit <= 0) {
                    orderTimeOut();
                } else {
                    payTime.setText(getString(R.string.pay_time_limit, limitTime2Min(mTimeLimit)));
                    calculateTimeLimit();
                }
            }
        }, delay);
    }

    private void initData() {
        new PayPresenter(this);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (view == null) {
                    return;
                }
                // Only the channel item view is handled, and tapping the already selected channel
                // changes nothing.
                if (view.getId() == R.id.chanel_item) {
                    ChannelItem curChanel = (ChannelItem)mAdapter.getItem(position);
                    if (curChanel.selected) {
                        return;
                    }
                    // Single selection: the new item is marked, the previous one cleared, then the
                    // whole list redraws.
                    curChanel.selected = true;
                    if (mLastSelectChanel != null) {
                        mLastSelectChanel.selected = false;
                    }
                    mLastSelectChanel = curChanel;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (mLastSelectChanel != null) {
                    // The button stays disabled and a transparent loading overlay covers the list
                    // until hideLoading re-enables it.
                    payBtn.setClickable(false);
                    showLoading(R.color.transparent);
                    // Channel key "33" is paid in the web cashier page with requestSn instead of
                    // through the presenter.
                    if ("33".equals(mLastSelectChanel.iconKey)) {
                        gotoWebView(requestSn);
                    } else {
                        mPresenter.pay(mLastSelectChanel.iconKey);
                    }
                }
            }
        });

        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                mPresenter.refresh();
            }
        });
    }

    /**
     * 将输入时间从毫秒转换为分钟
     */
    private int limitTime2Min(long timeInMli) {
        // Truncates to whole minutes: 119999 ms gives 1, 59999 gives 0, and zero or negative gives
        // 0.
        if (timeInMli > 0) {
            return (int)(timeInMli / 1000 / 60);
        } else {
            return 0;
        }
    }

    @Override
    public void finishSelf() {
        finish();
    }

    @Override
    public void gotoQrCode(String qrCode, String requestSn, String channelCode) {
        Intent intent = new Intent();
        intent.setClass(this, PayQrCodeActivity.class);
        intent.putExtra("qr_code", qrCode);
        intent.putExtra("intent_request_sn", requestSn);
        // Channel code "4" gets a formatted title and show_wx_tips true, "5" a formatted title
        // without tips, and any other or null code keeps the default title.
        boolean isShowTips = false;
        String title = "扫码付款";
        if (channelCode != null && channelCode.equals("4")) {
            title = getResources().getString(R.string.qrcode_title, "微信");
            isShowTips = true;
        } else if (channelCode != null && channelCode.equals("5")) {
            title = getResources().getString(R.string.qrcode_title, "支付宝");
        }
        intent.putExtra("show_wx_tips", isShowTips);
        intent.putExtra("qr_title", title);
        startActivityForResult(intent, REQUEST_CODE_QR);
    }

    @Override
    public void gotoWebView(String requestSn) {
        Intent intent = new Intent(this, WebViewActivity.class);
        StringBuilder webUrl = new StringBuilder("https://sp-sta.cashier.example/sp-common/pay.html");
        webUrl.append("?pn=transfer-payment&from=android&requestSn=").append(requestSn);
        intent.putExtra("web_url", webUrl.toString());
        intent.putExtra("web_title", "示例收银台");
        // The web page's result returns under REQUEST_CODE_ONLINE_BANK.
        startActivityForResult(intent, REQUEST_CODE_ONLINE_BANK);
    }

    public void hideError() {
        listLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        listLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        payBtn.setClickable(true);
    }

    @Override public boolean isActive() {
        // isDestroyed exists from API 17; older versions rely on mIsDestroy, set in renderViewTree
        // and onDestroy.
        if (Build.VERSION.SDK_INT >= 17) {
            return !isDestroyed();
        } else {
            return !mIsDestroy;
        }
    }

    @Override
    public void makeCustomToast(String message) {
        // Builds a horizontal icon-plus-text view with a 12dp gap and shows it as a long custom
        // toast.
        ImageView toastImageView = new ImageView(PayActivity.this);
        toastImageView.setImageResource(R.drawable.toast_alert_icon);
        TextView textView = new TextView(PayActivity.this);
        textView.setTextColor(getResources().getColor(R.color.colorWhite));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.dimen_12dp);
        textView.setLayoutParams(layoutParams);
        textView.setText(message);
        LinearLayout linearLayout = new LinearLayout(PayActivity.this);
        Toast toast = new Toast(PayActivity.this);
        toast.setDuration(Toast.LENGTH_LONG);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackground(getResources().getDrawable(R.drawable.custom_toast_bg));
        linearLayout.addView(toastImageView);
        linearLayout.addView(textView);
        toast.setView(linearLayout);
        ShadowToast.show(toast);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK closes the page: a QR result reports success and opens the result page, a
        // web result reports the payment as closed, and any other result leaves this page open.
        if (requestCode == REQUEST_CODE_QR) {
            if (resultCode == RESULT_OK) {
                PayManager.getInstance().onPaySuccess();
                PayResultActivity.startPayResultActivity(PayActivity.this);
                finishSelf();
            }
        } else if (requestCode == REQUEST_CODE_ONLINE_BANK) {
            if (resultCode == RESULT_OK) {
                PayManager.getInstance().onPayClosed();
                finishSelf();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PayManager.getInstance().onPayClosed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.clear();
        // Marks the page inactive for isActive on APIs below 17.
        mIsDestroy = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (recyclerView != null) {
            // The presenter hears of the resume 200 ms later through the recycler view's message
            // queue, and only if the view was bound.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.onViewResumed();
                }
            }, 200);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadingIv.b();
    }

    @Override
    protected void onStop() {
        super.onStop();
        loadingIv.c();
    }

    /**
     * 订单支付超时处理，关闭当前页面
     */
    @Override
    public void orderTimeOut() {
        // PayManager hears of a timeout only while the page is alive, but the page finishes either
        // way.
        if (isActive()) {
            PayManager.getInstance().onOrderTimeout();
        }
        finish();
    }

    @Override
    public void setPresenter(PayConstract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 显示订单总价
     */
    @Override public void showAmount(long amount) {
        payAmount.setText(PayConvertUtil.formatAmount(amount));
    }

    /**
     * 显示支付方式
     */
    @Override public void showDetail(List<ChannelItem> list) {
        // Channels are inserted at index 0, ahead of any items already in the adapter.
        mAdapter.addData(0, list);
    }

    @Override public void showError(Object error) {
        // An Integer is read as a string resource id; any other type keeps the previous text but
        // still switches to the error layout.
        if (error instanceof String) {
            errorTv.setText(String.valueOf(error));
        } else if (error instanceof Integer) {
            errorTv.setText(getResources().getString((Integer)error));
        }
        errorLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);
    }

    @Override public void showError() {
        showError(getResources().getString(R.string.pay_mode_error));
    }

    public void showLoading() {
        showLoading(R.color.colorWhite);
    }

    @Override
    public void setSelectChannel(ChannelItem channelItem) {
        mLastSelectChanel = channelItem;
    }

    public void showLoading(int id) {
        // id is a color resource for the overlay background; the list stays visible beneath it and
        // the error layout is hidden.
        listLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setBackgroundColor(getResources().getColor(id));
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示订单名称
     */
    @Override public void showTitle(String title) {
        payDesc.setVisibility(View.VISIBLE);
        payDesc.setText(title);
    }

    /**
     * 显示倒计时，不足一分钟时按订单超时处理
     */
    public void showLimitTime(long limitTime) {
        // Under one minute, e.g. 45000 ms giving 0, the order times out at once; otherwise the
        // whole minutes are shown and the countdown starts.
        mTimeLimit = limitTime;
        int timeInMin = limitTime2Min(limitTime);
        if (timeInMin > 0) {
            payTime.setText(getString(R.string.pay_time_limit, timeInMin));
            calculateTimeLimit();
        } else {
            orderTimeOut();
        }
    }
}
