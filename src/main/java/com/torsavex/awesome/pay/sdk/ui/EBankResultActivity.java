/*
 * Shows an online-bank payment page in a WebView fragment and, when the user taps the left
 * navigation button, polls the server for the payment result. onCreate and onKeyDown go through
 * TraceActivity when no traced call is already running, and otherwise run their bodies directly;
 * both paths end in runOnCreate or runOnKeyDown. runOnCreate picks a theme and business name from
 * the pay mode, reads the request serial number and submits page-load tracking. Polling runs
 * postPayStatusTask, then the response handler, then retryPayStatusTask or clearPayStatusTask.
 * These share mPayStatusTaskCounter, mPayStatusDisposable and mHandler, all used on the main
 * thread. A success result returns RESULT_OK with code 0, and an error result just finishes.
 */
package com.torsavex.awesome.pay.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.awesome.pay.base.baseui.BaseUIActivity;
import com.torsavex.awesome.pay.base.baseui.widget.NavigationBar;
import com.torsavex.awesome.pay.base.network.BaseRespData;
import com.torsavex.awesome.pay.base.network.RemoteResponse;
import com.torsavex.awesome.pay.sdk.PayManagerInner;
import com.torsavex.awesome.pay.sdk.R;
import com.torsavex.awesome.pay.sdk.bean.PayResultData;
import com.torsavex.awesome.pay.sdk.controller.PayRequest;
import com.torsavex.awesome.pay.sdk.track.BaseClickTrack;
import com.torsavex.awesome.pay.sdk.track.BasePageLoadTrack;
import com.torsavex.awesome.pay.sdk.track.BaseStatisticTrack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 网银支付结果页
 *
 */
public class EBankResultActivity extends BaseUIActivity {

    /**
     * Values of PayResultData.type that end polling: S finishes with a success result and E
     * finishes without one. Any other type counts as still pending.
     */
    private static final String PAY_TYPE_SUCCESS = "S";
    private static final String PAY_TYPE_ERROR = "E";
    private static final String TAG = EBankResultActivity.class.getSimpleName();
    /**
     * Upper bound on queries per polling run. The counter is incremented before each query, and
     * retry only schedules another query while the counter is below 3. So answers to queries 1 and
     * 2 can be retried, and a third pending or non-zero-code answer gives up and opens
     * PayActivity.
     */
    private static final int PAY_STATUS_COUNTER_MAX = 3;
    /**
     * Product type sent with every result query.
     */
    private static final String PRODUCT_TYPE = "F2F_PAY";
    /**
     * Prefix of the navigation title; it stays empty until runOnCreate picks it from the pay mode.
     */
    private String businessName = "";
    /**
     * Request serial number from the requestBankSn extra, used for both the result query and
     * tracking; it is null if the extra is absent.
     */
    private String requestSn = "";
    /**
     * Event code of the most recent tracking event, rebuilt before each submit.
     */
    private String lastMTI = "";

    /**
     * Number of queries issued since the last clearPayStatusTask, which resets it to 0.
     */
    private int mPayStatusTaskCounter = 0;
    /**
     * Subscription of the latest query, kept so clearPayStatusTask can cancel it.
     */
    private Disposable mPayStatusDisposable;
    /**
     * Built during construction, so it posts to the main looper. Retries are delayed through it,
     * and clearPayStatusTask removes all of them at once.
     */
    private final Handler mHandler = new Handler();

    static {
        // Builds the static join-point descriptors before any onCreate or onKeyDown can use them.
        initJoinPoints();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ebank_pay;
    }

    @Override
    protected void init() {

        final NavigationBar navigationBar = (NavigationBar) findViewById(R.id.nav_bar);
        // The page URL comes from the appData extra and is handed to the WebViewFragment under the
        // url key. web_action defaults to true when the extra is missing.
        String url = getIntent().getStringExtra("appData");

        Bundle extra = new Bundle();
        extra.putString("url", url);
        extra.putBoolean("web_action", getIntent().getBooleanExtra("web_action", true));
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(extra);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_h5_container, webViewFragment).commit();

        // The title is businessName followed by the cashier-desk string, with the back icon on the
        // left and no right icon.
        navigationBar.setTitleBar(businessName + getString(R.string.cashier_desk), "", "", R.drawable
                .common_back, 0);
        navigationBar.setLeftBtnVisible(true);
        // Tapping back does not leave the page. It shows the loading text, starts a new polling
        // run and submits a click tracking event with the return code.
        navigationBar.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout viewById = (LinearLayout) findViewById(R.id.ll_loading_text);
                viewById.setVisibility(View.VISIBLE);
                postPayStatusTask();
                BaseClickTrack baseClickTrack = new BaseClickTrack(EBankResultActivity.this);
                lastMTI = BaseStatisticTrack.buildEventCodeWithPage("h5Pay", "top", "return", "null");
                baseClickTrack.putCommonParams(requestSn, lastMTI);
                baseClickTrack.submit();
                // The same return event code is also passed to BaseStatisticTrack.setAppId after
                // submitting.
                BaseStatisticTrack.setAppId(lastMTI);
            }
        });
    }

    /**
     * 定时获取支付结果
     */
    public void postPayStatusTask() {
        // The counter is raised before the query is sent, so retryPayStatusTask compares the
        // number of queries already made, including this one.
        mPayStatusTaskCounter++;
        // The query runs on the IO scheduler and both callbacks run on the main thread, the same
        // thread as mHandler, so the counter and disposable are touched by one thread. Each call
        // replaces the stored disposable with the new subscription.
        mPayStatusDisposable =
                PayRequest.getInstance().queryPayResult(requestSn, PRODUCT_TYPE).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<RemoteResponse<BaseRespData<PayResultData>>>() {
                            @Override
                            public void accept(RemoteResponse<BaseRespData<PayResultData>>
                                                       response) throws Exception {
                                // Once the activity is destroyed the answer is dropped, so nothing
                                // is retried, finished or shown on a dead screen.
                                if (isDestroyed()) {
                                    return;
                                }

                                // A non-zero response code and a missing data body are both
                                // handled like a pending result: retry until the limit.
                                if (response.code != 0) {
                                    // 返回码非 0，重试
                                    retryPayStatusTask();
                                    return;
                                }

                                BaseRespData<PayResultData> data = response.data;
                                if (data == null) {
                                    retryPayStatusTask();
                                    return;
                                }

                                switch (data.type) {
                                    case PAY_TYPE_SUCCESS:
                                        // 支付成功
                                        clearPayStatusTask();
                                        // Success hands RESULT_OK with extra code 0 back to the
                                        // caller before finishing.
                                        Intent intent = new Intent();
                                        intent.putExtra("code", 0);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                        break;
                                    case PAY_TYPE_ERROR:
                                        // 支付失败
                                        clearPayStatusTask();
                                        // Failure finishes without setResult, so the caller gets
                                        // Android's default result.
                                        finish();
                                        break;
                                    default:
                                        // 等待支付结果
                                        retryPayStatusTask();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (isDestroyed()) {
                                    return;
                                }

                                // 请求异常
                                Log.e(TAG, Log.getStackTraceString(throwable));
                                // A request error stops polling outright, with no retry and no
                                // fallback page.
                                clearPayStatusTask();
                            }
                        });
    }

    /**
     * 重试获取支付结果
     */
    private void retryPayStatusTask() {
        // With counter 1 or 2 the next query is posted one second later. At 3, polling stops and
        // PayActivity is started without finishing this page.
        if (mPayStatusTaskCounter < PAY_STATUS_COUNTER_MAX) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    postPayStatusTask();
                }
            }, 1000L);
        } else {
            clearPayStatusTask();
            Intent intent = new Intent(this, PayActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 清除定时任务
     */
    public void clearPayStatusTask() {
        // 清空任务计数器
        mPayStatusTaskCounter = 0;
        // 清除Handler中所有任务
        getHandler().removeCallbacksAndMessages(null);
        // 释放 Observer
        if (mPayStatusDisposable != null && !mPayStatusDisposable.isDisposed()) {
            // Disposing cancels a query still in flight so its callbacks do not run afterwards;
            // nulling the field leaves no stale subscription for the next run.
            mPayStatusDisposable.dispose();
            mPayStatusDisposable = null;
        }
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Describes the onCreate and onKeyDown signatures as method-execution join points. The
     * resulting static parts are combined with each call's instance and arguments by
     * Factory.makeJP.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("EBankResultActivity.java",
                EBankResultActivity.class);

        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate",
                        "com.torsavex.awesome.pay.sdk.ui.EBankResultActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 50);
        onKeyDownJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onKeyDown",
                        "com.torsavex.awesome.pay.sdk.ui.EBankResultActivity",
                        "int:android.view.KeyEvent", "keyCode:event", "",
                        "boolean"), 188);
    }

    /**
     * Static descriptor for onCreate, set by the static initializer before any instance exists.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;

    /**
     * Real body of onCreate, reached either directly or through OnCreateClosure. cflowCounter is
     * raised for the whole body and lowered in finally, so it is restored even if super.onCreate
     * throws.
     */
    static final void runOnCreate(EBankResultActivity activity, Bundle savedInstanceState,
            JoinPoint joinPoint) {
        TraceActivity.cflowCounter.inc();
        try {
            // Pay mode 1 selects the orange theme and its business name; every other mode selects
            // the green one. setTheme runs before super.onCreate because Android applies a theme
            // only to views created after it is set.
            if (PayManagerInner.getInstance().getPayMode() != 1) {
                activity.setTheme(R.style.GreenTheme);
                activity.businessName = "青禾";
            } else {
                activity.setTheme(R.style.OrangeTheme);
                activity.businessName = "橙光";
            }
            // Read before superOnCreate, so requestSn is already set for the page-load event
            // submitted next and for later polling.
            activity.requestSn = activity.getIntent().getStringExtra("requestBankSn");
            BasePageLoadTrack track = new BasePageLoadTrack(activity);
            // The page-load event uses the h5Pay page with no further qualifiers, and the code is
            // kept in lastMTI.
            activity.lastMTI = BaseStatisticTrack.buildEventCodeWithPage("h5Pay", "null", "null", "null");
            track.putCommonParams(activity.requestSn, activity.lastMTI);
            track.submit();

            // super.onCreate is called last, after the theme, business name and serial number are
            // in place.
            activity.superOnCreate(savedInstanceState);
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ProceedingJoinPoint linkClosureAndJoinPoint;
        try {
            // A join point is built on every call, carrying this activity and savedInstanceState.
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            // When cflowCounter is not valid, the call is wrapped in OnCreateClosure and handed to
            // TraceActivity.traceActivity instead of running the body here. Otherwise runOnCreate
            // runs directly, so a call made inside a traced body can skip a second trace.
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity traceInstance = TraceActivity.getInstance();
                // The order activity, Bundle, join point must match the indexes
                // OnCreateClosure.run reads.
                Object[] objArr = new Object[3];
                objArr[0] = this;
                objArr[1] = savedInstanceState;
                objArr[2] = joinPoint;
                linkClosureAndJoinPoint = new EBankResultActivity$OnCreateClosure(objArr).
                        linkClosureAndJoinPoint(69648);
                traceInstance.traceActivity(linkClosureAndJoinPoint);
            } else {
                runOnCreate(this, savedInstanceState, joinPoint);
            }
        } catch (Throwable th) {
            // rethrow lets any Throwable from the traced call, checked ones included, leave
            // onCreate unchanged and unwrapped.
            throw rethrow(th);
        }
    }

    /**
     * Bridge so the static runOnCreate can reach the superclass onCreate, which a static method
     * cannot call through super.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Static descriptor for onKeyDown, set by the static initializer.
     */
    private static JoinPoint.StaticPart onKeyDownJoinPoint;

    /**
     * Real body of onKeyDown, with the same cflowCounter raise and finally-lower as runOnCreate.
     */
    static final boolean runOnKeyDown(EBankResultActivity activity, int keyCode, KeyEvent event,
            JoinPoint joinPoint) {
        TraceActivity.cflowCounter.inc();
        try {
            // The first back-key press, with repeat count 0, returns false without reaching the
            // superclass, so it is reported as unhandled. Held-down back repeats and all other
            // keys go to super.onKeyDown.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                return false;
            }
            boolean superOnKeyDown = activity.superOnKeyDown(keyCode, event);
            return superOnKeyDown;
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ProceedingJoinPoint linkClosureAndJoinPoint;
        try {
            // The key code is boxed for the join point's argument list.
            JoinPoint joinPoint = Factory.makeJP(onKeyDownJoinPoint, this, this, Conversions.intObject(keyCode),
                    event);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity traceInstance = TraceActivity.getInstance();
                // The order activity, boxed key code, event, join point matches the indexes
                // OnKeyDownClosure.run reads.
                Object[] objArr = new Object[4];
                objArr[0] = this;
                objArr[1] = Conversions.intObject(keyCode);
                objArr[2] = event;
                objArr[3] = joinPoint;
                linkClosureAndJoinPoint = new EBankResultActivity$OnKeyDownClosure(objArr).
                        linkClosureAndJoinPoint(69648);
                // The closure's result comes back as an Object and is unboxed to the boolean
                // onKeyDown must return.
                return Conversions.booleanValue(traceInstance.
                        traceActivity(linkClosureAndJoinPoint));
            } else {
                return runOnKeyDown(this, keyCode, event, joinPoint);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Bridge so the static runOnKeyDown can reach the superclass onKeyDown.
     */
    private boolean superOnKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts throwing any
     * Throwable without a throws clause. The unchecked cast is not enforced at runtime, so the
     * original object is thrown as is. The return type lets callers write throw rethrow(th) so the
     * compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
