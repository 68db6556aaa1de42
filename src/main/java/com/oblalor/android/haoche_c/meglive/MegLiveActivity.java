/*
 * Runs a liveness check through MegLiveService for the bizId passed in the launch intent. It shows
 * a loading state, then a pass or not-pass result with a retry or close button. Each attempt from
 * doMegLive makes a new invoke id and counts toward the retry limit. onCallback routes each
 * outcome by its success flag and code, and onDestroy posts a MegLiveEvent for any outcome not yet
 * posted. Results also go back to the service through reportResult and cancelMegLive.
 */
package com.oblalor.android.haoche_c.meglive;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.utils.TextUtils;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.event.MegLiveEvent;
import com.torsavex.cylavik.mp.api.MegLiveService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.oblalor.android.haoche_c.R;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.framework.core.views.GzLoadingView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MegLiveActivity extends GZBaseActivity implements MegLiveService.MegLiveCallback {
    private static final int RESULT_SUCCESS = 0;
    private static final int RESULT_FAILURE = 1;
    private static final int RESULT_CANCEL = 2;
    private static final String TAG = "MegLive";
    /**
     * The counter rises before each attempt, so the button offers a retry after attempts one to
     * three and a close after the fourth: at most four attempts run.
     */
    private static final int RETRY_MAX_TIMES = 3;
    private String mInvokeId;
    private String mErrorMessage;
    private ImageView mIVResult;
    private TextView mTVResult;
    private TextView mTVRetry;
    private ImageView mIVClose;
    private GzLoadingView mLoadingView;

    private int mRetryTimes;
    private boolean mIsSuccess;
    private int mErrorCode;
    /**
     * Public so they can be assigned from intent extras; only mBizId is checked.
     */
    public String mLiveType;
    public String mBizId;
    public String mExtraParams;

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        ARouterManager.inject(this);
        setContentView(R.layout.activity_meglive);
        mLoadingView = findViewById(R.id.loading);
        mLoadingView.setType(1);
        mIVResult = findViewById(R.id.iv_result);
        mTVResult = findViewById(R.id.tv_result);
        mTVRetry = findViewById(R.id.tv_retry);
        mTVRetry.setOnClickListener(view -> {
            // Worked case: after the third failed attempt mRetryTimes is 3, so a tap starts
            // attempt 4; once that fails it is 4 and the tap finishes.
            if (mRetryTimes > RETRY_MAX_TIMES) {
                finish();
            } else {
                doMegLive();
            }
        });
        mIVClose = findViewById(R.id.iv_close);
        mIVClose.setOnClickListener(view -> finish());

        // With bizId missing, the failure is reported with code -1001 before closing. onDestroy
        // then still sees code 0 and runs doCancel, posting a cancel event and reporting -5001
        // with a null invoke id.
        if (!checkParamsValid()) {
            Common.getInstance().getService(MegLiveService.class).reportResult(mInvokeId, mBizId, mExtraParams, -1001, 0, "");
            Toast.makeText(Common.getInstance().getApplication(), "参数不完整，请检查后重试", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        doMegLive();
    }

    @Override
    protected void preHandle() {
        super.preHandle();
        StatusBarUtil.setupStatusBar(this);
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.MEG_LIVE;
    }

    private void doMegLive() {
        Log.e(TAG, "[MegLiveActivity.doMegLive()] {bizId=" + mBizId + "}");

        // Resetting the code to 0 means that closing while this attempt is still loading is
        // treated as a cancel by onDestroy.
        mRetryTimes++;
        mIsSuccess = false;
        mErrorCode = 0;
        mErrorMessage = "";
        showLoadingView();
        mInvokeId = getInvokeId();
        Common.getInstance().getService(MegLiveService.class).startMegLive(this, mInvokeId, mLiveType, mBizId, mExtraParams, this);
    }

    private boolean checkParamsValid() {
        return !TextUtils.isEmpty(mBizId);
    }

    @Override
    public void onCallback(boolean isSuccess, int code, String message, String data) {
        Log.e(TAG, "[MegLiveActivity.onCallback()] {isSuccess=" + isSuccess
                + ", code=" + code + ", message=" + message + ", data=" + data
                + ", retryTimes=" + mRetryTimes + "}");
        mIsSuccess = isSuccess;
        mErrorCode = code;
        mErrorMessage = message;

        // The delays let the result view show briefly before closing; the no-argument Handler
        // posts to the current thread's looper, so the callback must arrive on a looper thread.
        // Code 6000 skips the -5001 report in doCancel, and -1002 closes at once with only a
        // failure event. Any other failure keeps the screen open for a retry.
        if (mIsSuccess) {
            doSuccess();

            new Handler().postDelayed(this::finish, 1000);
        } else if (mErrorCode == 6000) {
            doCancel();

            new Handler().postDelayed(this::finish, 350);
        } else if (mErrorCode == -1002) {
            EventBusService.getInstance().post(new MegLiveEvent(RESULT_FAILURE));
            finish();
        } else {
            showVerifyNotPassView(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "[MegLiveActivity.onDestroy()] {isSuccess=" + mIsSuccess + "}");

        // Any unfinished outcome still posts exactly one event on close: cancel for codes at most
        // 0 except -1002, failure for other codes except 6000.
        if (!mIsSuccess && mErrorCode != -1002) {
            // Code 0 here means no callback arrived for the last attempt, or the parameters were
            // invalid.
            if (mErrorCode <= 0) {
                doCancel();
            } else if (mErrorCode != 6000) {
                doFailure();
            }
        }
    }

    private void doSuccess() {
        Log.e(TAG, "[MegLiveActivity.doSuccess()]");
        showVerifyPassView();
        EventBusService.getInstance().post(new MegLiveEvent(RESULT_SUCCESS));
        // Code 1000 reports success; mIsSuccess stays true afterwards, so onDestroy posts nothing
        // more.
        Common.getInstance().getService(MegLiveService.class).reportResult(mInvokeId, mBizId, mExtraParams, 1000, 0, "");
    }

    private void doFailure() {
        Log.e(TAG, "[MegLiveActivity.doFailure()]");
        if (!TextUtils.isEmpty(mErrorMessage)) {
        }
        showVerifyNotPassView(mErrorMessage);
        EventBusService.getInstance().post(new MegLiveEvent(RESULT_FAILURE));
    }

    private void doCancel() {
        Log.e(TAG, "[MegLiveActivity.doCancel()]");
        showVerifyNotPassView("活体认证失败");
        EventBusService.getInstance().post(new MegLiveEvent(RESULT_CANCEL));
        Common.getInstance().getService(MegLiveService.class).cancelMegLive(this, mInvokeId, mBizId, mExtraParams);

        // Code 6000 arrives through onCallback, so the -5001 report covers only cancels detected
        // here, such as closing during loading.
        if (mErrorCode != 6000) {
            Common.getInstance().getService(MegLiveService.class).reportResult(mInvokeId, mBizId, mExtraParams, -5001, 0, "");
        }
    }

    private void showLoadingView() {
        Log.e(TAG, "[MegLiveActivity.showLoadingView()]");
        mLoadingView.setVisibility(View.VISIBLE);
        mIVResult.setVisibility(View.GONE);
        mTVRetry.setVisibility(View.GONE);
        mTVResult.setVisibility(View.GONE);
    }

    private void showVerifyPassView() {
        Log.e(TAG, "[MegLiveActivity.showVerifyPassView()]");
        mLoadingView.setVisibility(View.GONE);
        mTVRetry.setVisibility(View.GONE);
        mIVResult.setImageResource(R.drawable.ic_meglive_pass);
        mIVResult.setVisibility(View.VISIBLE);
        mTVResult.setText(R.string.meg_live_verify_pass);
        mTVResult.setVisibility(View.VISIBLE);
    }

    private void showVerifyNotPassView(String message) {
        Log.e(TAG, "[MegLiveActivity.showVerifyNotPassView()] {retryTimes=" + mRetryTimes + "}");
        mLoadingView.setVisibility(View.GONE);
        mIVResult.setImageResource(R.drawable.ic_meglive_not_pass);
        mIVResult.setVisibility(View.VISIBLE);
        mTVResult.setText(message);
        mTVResult.setVisibility(View.VISIBLE);
        // The label switches to close once the count passes RETRY_MAX_TIMES, matching the check in
        // the retry click handler.
        if (mRetryTimes <= RETRY_MAX_TIMES) {
            mTVRetry.setText(R.string.meg_live_verify_retry);
        } else {
            mTVRetry.setText(R.string.meg_live_verify_close);
        }
        mTVRetry.setVisibility(View.VISIBLE);
    }

    // Timestamp followed by a random six-digit suffix
    private String getInvokeId() {
        // (random + 1) * 100000 lies in [100000, 200000), so the cast yields 100000 to 199999 and
        // the id is 14 timestamp digits plus six; ids made in the same second differ only in that
        // suffix.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ((int) ((Math.random() + 1) * 100000));
    }
}
