/*
 * Runs the cashier screen. It asks a presenter for the payment info, shows the amount, the time
 * limit and a list of pay modes, and sends the pay button to the flow that matches the selected
 * mode. The presenter drives the screen through the PayContract.View callbacks for loading, error,
 * detail, amount and navigation. The activity keeps the selected mode in mLastSelectPayMode, which
 * both the list click handler and the pay button read. Child screens are started for a result, and
 * onActivityResult turns their outcome into a result screen, a PayManagerInner notification or a
 * fresh result query.
 */
package com.torsavex.awesome.pay.sdk.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.pay.base.baseui.BaseUIActivity;
import com.torsavex.awesome.pay.base.baseui.widget.NavigationBar;
import com.torsavex.awesome.pay.base.util.PayConvertUtil;
import com.torsavex.awesome.pay.hf.ui.HFPayActivity;
import com.torsavex.awesome.pay.sdk.PayManagerInner;
import com.torsavex.awesome.pay.sdk.R;
import com.torsavex.awesome.pay.sdk.bean.CashierGwData;
import com.torsavex.awesome.pay.sdk.bean.CashierGwDataParcelable;
import com.torsavex.awesome.pay.sdk.bean.PayModeData;
import com.torsavex.awesome.pay.sdk.bean.ResultInfo;
import com.torsavex.awesome.pay.sdk.contract.PayContract;
import com.torsavex.awesome.pay.sdk.presenter.PayPresenter;
import com.torsavex.awesome.pay.sdk.track.BaseBeseenTrack;
import com.torsavex.awesome.pay.sdk.track.BaseClickTrack;
import com.torsavex.awesome.pay.sdk.track.BasePageLoadTrack;
import com.torsavex.awesome.pay.sdk.track.BaseStatisticTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PayActivity extends BaseUIActivity implements PayContract.View {
    /**
     * Intent extra key for the request serial. init reads it and passes it to the presenter, the
     * tracks and every child screen.
     */
    public static final String INTENT_SN = "intent_request_sn";

    //pay
    public static final int REQUEST_CODE_BIZ_PAY = 20;
    /**
     * These request codes tell onActivityResult which child screen returned, so each value must
     * differ from the others, including the public ones.
     */
    private static final int REQUEST_CODE_ONLINE_BANK = 18;
    private static final int REQUEST_CODE_QR = 17;
    private static final int REQUEST_CODE_HF_PAY = 19;
    public static final int REQUEST_CODE_ALI_H5 = 21;
    private String requestSn;
    /**
     * Set when a web view flow starts, then used to build the ResultInfo when the online bank
     * screen returns.
     */
    private String payMode;
    /**
     * The row whose isSelect flag is true. The click handler clears the old row's flag before
     * replacing it, so at most one row is marked through that path.
     */
    private PayModeData mLastSelectPayMode;
    private String businessName = "";
    /**
     * Holds the most recent event code built for a track. Every commit overwrites it, so the web
     * cashier URL carries whichever event was logged last, usually the pay click.
     */
    private String lastMTI = "";

    //view
    private LinearLayout llContent;
    private TextView tvPayTime;
    private TextView tvPayAmount;
    private TextView tvPayOriginalAmount;
    private TextView tvPayDesc;
    private TextView tvPayBtn;
    private RecyclerView recyclerView;

    private RelativeLayout rlLoading;
    private LinearLayout llError;
    private TextView tvError;
    private TextView tvErrorRefresh;

    private PayPresenter mPresenter;
    private BaseChannelAdapter mAdapter;
    /**
     * Stays null until the presenter calls initEBankDataList. It is rebuilt in full on each call.
     */
    private ArrayList<CashierGwDataParcelable> mCashierGwDataParList;
    private CashierGwDataParcelable mCashierGwDataPar;
    /**
     * Created while the activity is constructed, so it posts to the main thread's looper. The
     * presenter gets it through getHandler.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //switch theme by businessLine
        if (PayManagerInner.getInstance().getPayMode() != 1) {
            setTheme(R.style.GreenTheme);
            businessName = "青禾";
        } else {
            setTheme(R.style.OrangeTheme);
            businessName = "橙果";
        }
        super.onCreate(savedInstanceState);

        // The app id is set before the page-load track is built, so the commit carries it. The
        // event code uses the literal "null" for all three parts.
        BaseStatisticTrack.setAppId(PayManagerInner.getInstance().getExtraKey());
        BasePageLoadTrack pageLoadLog = new BasePageLoadTrack(this);
        lastMTI = BaseStatisticTrack.buildEventCode("null", "null", "null");
        pageLoadLog.putCommonParams(requestSn, lastMTI);
        pageLoadLog.commit();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.pay_activity_layout;
    }

    @Override
    protected void init() {
        // Runs in this order: read the serial, bind the views, set up the list, create the
        // presenter, attach listeners, then show loading and request the info. The presenter must
        // exist before loadPayInfo is called.
        requestSn = getIntent().getStringExtra(INTENT_SN);
        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.nav_bar);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        tvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        tvPayAmount = (TextView) findViewById(R.id.tv_pay_amount);
        tvPayOriginalAmount = (TextView) findViewById(R.id.tv_pay_original_amount);
        tvPayDesc = (TextView) findViewById(R.id.tv_pay_desc);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_pay_info_list);
        tvPayBtn = (TextView) findViewById(R.id.tv_confirm_pay);
        rlLoading = (RelativeLayout) findViewById(R.id.rl_loading);
        llError = (LinearLayout) findViewById(R.id.ll_error);
        tvError = (TextView) findViewById(R.id.tv_error_msg);
        tvErrorRefresh = (TextView) findViewById(R.id.tv_error_refresh);

        // The title is the business name chosen in onCreate followed by the cashier desk string,
        // so businessName must already be set here.
        navigationBar.setTitleBar(businessName + getString(R.string.cashier_desk), "", "",
                R.drawable.common_back, 0);

        navigationBar.setBackEnabled(true);
        // The back arrow logs a return click, notifies dismissal, then finishes the activity.
        navigationBar.setOnLeftBtnClickListener(view -> {
            onBackImpl();
            PayActivity.this.finish();
        });

        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        // Change animations are off, so the full notifyDataSetChanged after each selection redraws
        // rows in place without a cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        //用于管理子view
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        //用于实现子view
        mAdapter = new BaseChannelAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is logged only when scrolling settles. Each stop records the rows that
                // are fully visible at that moment, so one row can be logged many times.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    postExposure();
                }
            }
        });

        initData();
        initListener();
        showLoading();
        mPresenter.loadPayInfo();
    }

    private void initData() {
        //初始化MVP构架中的P层
        mPresenter = new PayPresenter(this, requestSn);
    }

    private void initListener() {

        mAdapter.setOnItemClickListener((payModeData) -> {
            // A "212" row opens the bank list on every tap. This check runs before the selection
            // check, so it fires even when the row is already selected.
            if ("212".equals(payModeData.payType)) {
                showEBankList();
            }

            // Tapping the selected row stops here. Otherwise the selection moves to the new row,
            // the list redraws, and the presenter recomputes the amount from that row's actual
            // amount.
            if (payModeData.isSelect) {
                return;
            }
            payModeData.isSelect = true;
            if (mLastSelectPayMode != null) {
                mLastSelectPayMode.isSelect = false;
            }
            mLastSelectPayMode = payModeData;
            mAdapter.notifyDataSetChanged();
            mPresenter.updatePayAmount(payModeData.actualAmount);
        });

        tvPayBtn.setOnClickListener(v -> {
            // A pay click is logged only when a mode is selected. Polling is stopped even when
            // nothing is selected.
            if (mLastSelectPayMode != null) {
                BaseClickTrack baseClickTrack = new BaseClickTrack(this);
                lastMTI = BaseStatisticTrack.buildEventCode("bottom", "pay", mLastSelectPayMode.payType);
                baseClickTrack.putCommonParams(requestSn, lastMTI);
                baseClickTrack.commit();
            }
            mPresenter.stopPolling();
            if (mLastSelectPayMode != null) {
                // The button stays unclickable until hideLoading runs, which blocks a second
                // submit while a request is in flight.
                tvPayBtn.setClickable(false);
                // "80" asks the presenter for a channel and "33" opens the web cashier. "212"
                // reopens the bank list without a loading overlay, and every other type goes
                // through requestPayByType.
                if (TextUtils.equals("80", mLastSelectPayMode.payType)) {
                    showLoading(R.color.transparent);
                    mPresenter.requestPayChannel(mLastSelectPayMode.payType);

                } else if (TextUtils.equals("33", mLastSelectPayMode.payType)) {
                    showLoading(R.color.transparent);
                    String url = mLastSelectPayMode.payUrl;
                    gotoWebView(url, mLastSelectPayMode.payType);

                } else if (TextUtils.equals("212", mLastSelectPayMode.payType)) {
                    showEBankList();

                } else {
                    showLoading(R.color.transparent);
                    mPresenter.requestPayByType(mLastSelectPayMode.payType);
                }
            }
        });
        // Retry shows the full loading overlay and reloads the info from the start.
        tvErrorRefresh.setOnClickListener(view -> {
            showLoading();
            mPresenter.loadPayInfo();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (recyclerView != null) {
            // The presenter's onResume runs 200 ms after the activity resumes. The null check
            // guards the case where init has not yet bound recyclerView.
            recyclerView.postDelayed(() -> mPresenter.onResume(), 200);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void makeCustomToast(String message) {
        // 提示信息
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.toast_alert_icon);
        TextView tv = new TextView(this);
        tv.setTextColor(getResources().getColor(R.color.colorWhite));
        LinearLayout.LayoutParams layoutPar = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutPar.leftMargin = (int) getResources().getDimension(R.dimen.dimen_12dp);
        tv.setLayoutParams(layoutPar);
        tv.setText(message);
        LinearLayout ll = new LinearLayout(this);
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_LONG);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER);
        ll.setBackground(ContextCompat.getDrawable(this, R.drawable.custom_toast_bg));
        ll.addView(iv);
        ll.addView(tv);

        toast.setView(ll);
        toast.show();
    }

    @Override
    public void finishSelf() {
        finish();
    }

    @Override
    public void showTitle(String title) {
        // A null or empty title leaves the description view as it was, hidden or showing an
        // earlier title.
        if (!TextUtils.isEmpty(title)) {
            tvPayDesc.setVisibility(View.VISIBLE);
            tvPayDesc.setText(title);
        }
    }

    public void showLoading() {
        showLoading(R.color.colorWhite);
    }

    /**
     * resourceId sets the overlay background. showLoading() uses white for page loads, and the pay
     * button uses transparent while a pay request is pending. Any error panel is hidden.
     */
    public void showLoading(int resourceId) {
        llContent.setVisibility(View.VISIBLE);
        rlLoading.setBackgroundColor(ContextCompat.getColor(this, resourceId));
        rlLoading.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        llContent.setVisibility(View.VISIBLE);

        tvPayBtn.setClickable(true);
        rlLoading.setVisibility(View.GONE);
        llError.setVisibility(View.GONE);
    }

    @Override
    public void showDetail(List<PayModeData> payModeDatas) {
        mAdapter.setPayModes(payModeDatas);
        postExposure();
    }

    @Override
    public void showError(String msg) {
        // Hides both content and loading so only the error panel and its retry action are left.
        llContent.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
        llError.setVisibility(View.VISIBLE);
        tvError.setText(msg);
    }

    @Override
    public void showError() {
        showError(getResources().getString(R.string.pay_mode_error));
    }

    @Override
    public void showAmount(long originalAmount, long finalAmount) {
        // When the final amount equals the original or is 0, only the original is shown. Example:
        // original 1000 and final 800 show formatAmount(800) as the main amount, with "¥" plus
        // formatAmount(1000) struck through below.
        if (finalAmount == originalAmount || finalAmount == 0) {
            tvPayAmount.setText(PayConvertUtil.formatAmount(originalAmount));
            tvPayOriginalAmount.setVisibility(View.GONE);
        } else {
            tvPayAmount.setText(PayConvertUtil.formatAmount(finalAmount));
            tvPayOriginalAmount.setVisibility(View.VISIBLE);
            tvPayOriginalAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvPayOriginalAmount.setText(String.format(Locale.CHINA, "¥%s", PayConvertUtil.formatAmount(originalAmount)));
        }
    }

    public void showLimitTime(long limitTime) {
        // The limit is in milliseconds and shown as whole minutes.
        tvPayTime.setText(getString(R.string.pay_time_limit, limitTime2Min(limitTime)));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the screen first, then the return click is logged and
        // dismissal is notified.
        super.onBackPressed();
        onBackImpl();
    }

    /**
     * Shared by the navigation arrow and the system back key, so both log the same "top/return"
     * event and notify dismissal once.
     */
    private void onBackImpl() {
        BaseClickTrack baseClickTrack = new BaseClickTrack(this);
        lastMTI = BasePageLoadTrack.buildEventCode("top", "return", "null");
        baseClickTrack.putCommonParams(requestSn, lastMTI);
        baseClickTrack.commit();
        PayManagerInner.getInstance().notifyDismiss();
    }

    public void hideError() {
        llContent.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void setSelectChannel(PayModeData payModeData) {
        // Lets the presenter preselect a mode. It changes no isSelect flags and does not redraw
        // the list.
        this.mLastSelectPayMode = payModeData;
    }

    @Override
    public boolean isActive() {
        // The presenter can call this before touching views after async work, since a destroyed
        // activity returns false.
        return !isDestroyed();
    }

    @Override
    public void gotoQrCode(String url, String channelId, long finalAmount,
                           String nickname, String orderId) {
        // Starts with the default title. Channel "4" gets a titled variant and turns on the tips
        // flag, "5" gets a titled variant without tips, and null or any other id keeps the
        // default.
        Intent intent = new Intent(PayActivity.this, PayQrCodeActivity.class);
        String qrTitle = "扫码付款";
        boolean isShowTips = false;
        if (channelId != null) {
            if (channelId.equals("4")) {
                qrTitle = getResources().getString(R.string.qrcode_title, "微信");
                isShowTips = true;
            } else if (channelId.equals("5")) {
                qrTitle = getResources().getString(R.string.qrcode_title, "支付宝");
            }
        }
        intent.putExtra("qr_title", qrTitle);
        intent.putExtra("qr_money", finalAmount);
        intent.putExtra("qr_user_name", nickname);
        intent.putExtra("qr_code", url);
        intent.putExtra("intent_request_sn", requestSn);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("order_id", orderId);
        intent.putExtra("show_wx_tips", isShowTips);

        startActivityForResult(intent, REQUEST_CODE_QR);
    }

    @Override
    public void gotoHFPay(String requestSn, String openId, String orderId) {
        HFPayActivity.startActivityForResult(this, requestSn, openId, orderId, REQUEST_CODE_HF_PAY);
    }

    @Override
    public void gotoHFPay(String requestSn, String openId, String orderId,
                          String qid, String price, String merPriv) {
        HFPayActivity.startActivityForResult(this, requestSn, openId, orderId, qid, price, merPriv, REQUEST_CODE_HF_PAY);
    }

    @Override
    public void gotoWebView(String url, String payMode) {
        this.payMode = payMode;
        // The url argument is only stored on the selected row. The page that loads is built from
        // requestSn, lastMTI (empty when null) and the manager's extra value.
        if (mLastSelectPayMode != null) {
            mLastSelectPayMode.payUrl = url;
        }
        Intent intent = new Intent(PayActivity.this, WebViewActivity.class);
        intent.putExtra("url", String.format("https://cashier.example/payment/pay.html?pn=transfer-payment&from=android&requestSn=%s&tk_p_mti=%s&incidentId=%s",
                requestSn, lastMTI != null ? lastMTI : "", PayManagerInner.getInstance().getExtraValue()));
        intent.putExtra("web_title", "青禾收银台");
        startActivityForResult(intent, REQUEST_CODE_ONLINE_BANK);
    }

    @Override
    public void openAliH5WebView(String url, String payMode) {
        // Loads the given url directly. The extra asks the web view to finish itself after a
        // restart, and on return onActivityResult queries the pay result.
        this.payMode = payMode;
        Intent intent = new Intent(PayActivity.this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("need_finish_self_after_restart", true);
        startActivityForResult(intent, REQUEST_CODE_ALI_H5);
    }

    private int limitTime2Min(long limitTime) {
        int limitMin = 0;
        // Converts milliseconds to seconds, then to minutes, dropping any remainder. For example,
        // 150000 becomes 150 s, then 2 min. Zero or negative input gives 0.
        if (limitTime > 0) {
            limitTime = limitTime / 1000;
            limitMin = (int) (limitTime / 60);
        }
        return limitMin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so a cancelled child screen leaves this
        // screen open and unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The QR case falls through to HF pay, so both open the result screen and finish
                // this one.
                case REQUEST_CODE_QR:
                    //pay success
                case REQUEST_CODE_HF_PAY:
                    //pay success
                    startActivity(new Intent(PayActivity.this, PayResultActivity.class));
                    finishSelf();
                    break;
                case REQUEST_CODE_ONLINE_BANK:
                    // The "code" extra maps 0 to success, 1 to fail and 2 to cancel. A missing
                    // code reads as Integer.MIN_VALUE and, like any other value, notifies
                    // dismissal. The screen finishes in every branch.
                    if (data == null) {
                        PayManagerInner.getInstance().notifyDismiss();
                    } else {
                        int resultIntExtra = data.getIntExtra("code", Integer.MIN_VALUE);
                        ResultInfo resultInfo = PayManagerInner.buildResultInfo(requestSn, "", 0L, payMode);
                        if (resultIntExtra == 0) {
                            PayManagerInner.getInstance().notifySuccess(resultInfo);
                        } else if (resultIntExtra == 1) {
                            PayManagerInner.getInstance().notifyFail(resultInfo,"支付失败");
                        } else if (resultIntExtra == 2) {
                            PayManagerInner.getInstance().notifyCancel(resultInfo);
                        } else {
                            PayManagerInner.getInstance().notifyDismiss();
                        }
                    }
                    finishSelf();
                    break;

                case REQUEST_CODE_ALI_H5:
                    // Polling is stopped before a single result query, so the two do not overlap.
                    mPresenter.stopPolling();
                    mPresenter.requestPayResult();
                    break;
                case REQUEST_CODE_BIZ_PAY:
                    finishSelf();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public void initEBankDataList(List<CashierGwData> data) {
        // Converts the bank entries into parcelable items so they can go into the fragment's
        // arguments. A null list keeps the previous one, and null items are skipped.
        if (data == null) {
            return;
        }
        mCashierGwDataParList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            CashierGwData item = data.get(i);
            if (item != null) {
                mCashierGwDataPar = new CashierGwDataParcelable(item.order, item.bankCode,
                        item.bankName, item.iconUrl, item.slogan, item.terminalType);
                mCashierGwDataParList.add(mCashierGwDataPar);
            }
        }
    }

    private void postExposure() {
        //item starting location
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Both positions are -1 when no row is fully visible, and the range check then skips
        // logging. Only rows of view type 0 are logged, each with its own track built from the
        // row's pay type.
        int start = layoutManager.findFirstCompletelyVisibleItemPosition();
        //item ending position
        int end = layoutManager.findLastCompletelyVisibleItemPosition();
        if (start >= 0 && start <= mAdapter.getItemCount() - 1 &&
                end >= 0 && end <= mAdapter.getItemCount() - 1) {
            for (int index = start; index <= end; index++) {
                BaseBeseenTrack beseenTrack = new BaseBeseenTrack(this);
                if (0 == mAdapter.getItemViewType(index)) {
                    lastMTI = BaseStatisticTrack.buildEventCode("middle", "pay_type", mAdapter.getPayType(index));
                    beseenTrack.putCommonParams(requestSn, lastMTI);
                    beseenTrack.commit();
                }
            }
        }
    }

    /**
     * Pop up ebank list dialog fragment
     */
    public void showEBankList() {
        // Each call creates a new fragment under the same tag and passes it the serial and the
        // current bank list, which may still be null.
        Bundle extras = new Bundle();
        extras.putString("requestSn", requestSn);
        extras.putParcelableArrayList("EBankList", mCashierGwDataParList);
        EBankPayFragment fragment = new EBankPayFragment();
        fragment.setArguments(extras);
        fragment.show(PayActivity.this.getSupportFragmentManager(), "ebank_fragment");
    }
}
