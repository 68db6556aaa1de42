/*
 * Runs one liveness check for a business id. onCreate reads checkType, bizId and extra, and
 * initViews validates them. initViews falls back to the flash type when the requested type is
 * unsupported. doMegLive then starts the check through MegLiveServiceImpl, with this activity as
 * callback. onCallback routes each outcome to a pass screen, a cancel, a direct failure exit, or a
 * not-pass screen whose button retries or closes. Outcomes are posted as MegLiveEvent on the event
 * bus with results 0, 1 or 2. mResultSent and mErrorCode let onDestroy send a cancel or failure
 * for exits that bypassed those paths.
 */
package com.torsavex.beetle.mp.cbl.face.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IMegLiveService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.cbl.face.R;
import com.torsavex.beetle.mp.cbl.face.meglive.MegLiveServiceImpl;
import com.torsavex.beetle.mp.cbl.face.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

@Route(path = "/face/meglive")
public class MegLiveActivity extends BaseActivity implements IMegLiveService.MegLiveCallback {
    private static final int RESULT_SUCCESS = 0;
    private static final int RESULT_FAILURE = 1;
    private static final int RESULT_CANCEL = 2;
    private static final int RETRY_MAX_TIMES = 4;
    /**
     * Static, so it is shared by every instance and carries over between launches in the process.
     * It grows on each not-pass display and is returned as an extra by doFailure.
     */
    public static int retryCount = 0;
    @Autowired
    public String mLiveType;
    @Autowired
    public String mBizId;
    @Autowired
    public String mExtraParams;

    private boolean mIsSuccess;
    /**
     * Set once a cancel or parameter failure has been handled, so onDestroy does not report it
     * again.
     */
    private boolean mResultSent;
    private String mInvokeId;
    private int mRetryTimes;

    private ImageView mIVResult;
    private TextView mTVResult;
    private TextView mTVRetry;
    private ImageView mIVClose;
    private int mErrorCode;
    private String mErrorMessage;

    private boolean checkParamsValid() {
        // Only bizId is required; null or empty fails.
        return !TextUtils.isEmpty(mBizId);
    }

    /**
     * 执行活体检测
     */
    private void doMegLive() {
        MegLiveServiceImpl.getInstance().log("[MegLiveActivity.doMegLive()] {bizId=" + mBizId + "}");

        // 初始化状态
        mRetryTimes++;
        // Resets the previous attempt's outcome so a stale code cannot steer onDestroy.
        mIsSuccess = false;
        mErrorCode = 0;
        mErrorMessage = "";

        showLoadingView();

        // 开始活体检测
        mInvokeId = getInvokeId();
        MegLiveServiceImpl.getInstance().startMegLive(this, mInvokeId, mLiveType, mBizId, mExtraParams, this);
    }

    /**
     * 初始化View控件
     */
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.mp_activity_meglive);

        mIVResult = (ImageView) findViewById(R.id.iv_result);
        mTVResult = (TextView) findViewById(R.id.tv_result);
        mTVRetry = (TextView) findViewById(R.id.tv_retry);
        mTVRetry.setOnClickListener(view -> {
            // Five attempts are possible. When attempt 4 fails, 4 > 4 is false, so the button
            // starts attempt 5. When attempt 5 fails, 5 > 4 and the button closes the activity.
            if (mRetryTimes > RETRY_MAX_TIMES) {
                setResult(RESULT_FAILURE);
                finish();
            } else {
                doMegLive();
            }
        });

        mIVClose = (ImageView) findViewById(R.id.iv_close);
        mIVClose.setOnClickListener(view -> {
            setResult(RESULT_CANCEL);
            finish();
        });

        boolean flag = checkParamsValid();
        if (!flag) { //如果入参为空，跳出页面
            // doMegLive has not run yet, so mInvokeId is still null here.
            MegLiveServiceImpl.getInstance().reportError(mInvokeId, mBizId, mExtraParams, -1001, 0,"{checkType:" + mLiveType + "}");
            Toast.makeText(this, "参数不完整，请检查后重试", Toast.LENGTH_LONG).show();
            // mErrorCode is still 0 here. Without this flag, onDestroy would treat the exit as a
            // cancel.
            mResultSent = true;
            setResult(RESULT_FAILURE);
            finish();
            return;
        }

        if (!Common.getService(IMegLiveService.class).isFaceVerifySupported(mLiveType)) {
            mLiveType = "flash";
        }

        // 开始活体检测
        doMegLive();
    }

    /**
     * MegLive活体回调
     */
    @Override
    public void onCallback(boolean isSuccess, int errorCode, String errorMessage, String data) {
        MegLiveServiceImpl.getInstance().log("[MegLiveActivity.onCallback()] {isSuccess=" + isSuccess + ", code=" + errorCode + ", message=" + errorMessage + ", data=" + data + ", retryTimes=" + mRetryTimes + "}");
        // Stored before dispatch so doCancel and onDestroy can read the code.
        mIsSuccess = isSuccess;
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
        if (isSuccess) {
            doSuccess();
        } else if (errorCode == 6000) {
            doCancel();
        } else if (errorCode == -1002) {
            ToastUtils.show(this, errorMessage);
            EventBusService.getInstance().post(new IMegLiveService.MegLiveEvent(RESULT_FAILURE));
            setResult(1);
            finish();
        } else {
            // The user chooses via the retry button. Leaving from here lets onDestroy pick
            // doFailure for positive codes and doCancel for zero or less.
            hideProgressDialog();
            showVerifyNotPassView(errorMessage);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLiveType = getIntent().getStringExtra("checkType");
        mBizId = getIntent().getStringExtra("bizId");
        mExtraParams = getIntent().getStringExtra("extra");

        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MegLiveServiceImpl.getInstance().log(String.format("[MegLiveActivity.onDestroy()] {isSuccess=%s, mErrorCode=%s}", mIsSuccess, mErrorCode));
        // Cleanup for exits that did not go through a result path; a code of zero or less, such as
        // the reset value 0, counts as a cancel. -1002 was already reported in onCallback.
        if (!mIsSuccess && !mResultSent && mErrorCode != -1002) {
            if (mErrorCode <= 0) {
                doCancel();
            } else if (mErrorCode != 6000) {
                doFailure();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MegLiveServiceImpl.getInstance().log("[MegLiveActivity.onKeyDown()]");
        // The back key is consumed. The activity finishes only when cancelMegLive calls back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doCancel();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void doSuccess() {
        MegLiveServiceImpl.getInstance().log("[MegLiveActivity.doSuccess()]");

        showVerifyPassView();

        EventBusService.getInstance().post(new IMegLiveService.MegLiveEvent(RESULT_SUCCESS));
        MegLiveServiceImpl.getInstance().reportError(mInvokeId, mBizId, mExtraParams, 1000, 0,"");
        // Finishing 1000 ms later keeps the pass view visible. mIsSuccess is true, so onDestroy
        // adds nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_SUCCESS);
                finish();
            }
        }, 1000);
    }

    private void doFailure() {
        MegLiveServiceImpl.getInstance().log("[MegLiveActivity.doFailure()]");
        // Falls back to a default message when the callback gave none.
        showVerifyNotPassView(com.alibaba.android.arouter.utils.TextUtils.isEmpty(mErrorMessage) ? "活体认证失败" : mErrorMessage);
        EventBusService.getInstance().post(new IMegLiveService.MegLiveEvent(RESULT_FAILURE));
        Intent intent = new Intent();
        intent.putExtra("retryCount", retryCount);
        setResult(RESULT_FAILURE, intent);
        finish();
    }

    private void doCancel() {
        MegLiveServiceImpl.getInstance().log("[MegLiveActivity.doCancel()]");
        // Set first so the onDestroy that follows finish does not call doCancel again.
        mResultSent = true;

        showVerifyNotPassView("活体认证失败");

        EventBusService.getInstance().post(new IMegLiveService.MegLiveEvent(RESULT_CANCEL));
        // Code 6000 reaches here from onCallback, and its -5001 report is skipped.
        if (mErrorCode != 6000) {
            MegLiveServiceImpl.getInstance().reportError(mInvokeId, mBizId, mExtraParams, -5001, 0,"");
        }
        // Finishes in the callback whatever success it reports.
        MegLiveServiceImpl.getInstance().cancelMegLive(this, mInvokeId, mBizId, mExtraParams, (success, data) -> {
            setResult(RESULT_CANCEL);
            finish();
        });
    }

    private String getInvokeId() {
        // The id is a seconds timestamp plus a random number. With r in [0,1), (1 + r) * 100000
        // lies in 100000–199999, always six digits; for example r = 0.25 gives 125000.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (int) ((1D + Math.random()) * 100000);
    }

    private void showLoadingView() {
        // Cancelable, so back can dismiss the dialog while the check loads.
        showProgressDialog("加载中", true);

        mIVResult.setVisibility(View.GONE);
        mTVRetry.setVisibility(View.GONE);
        mTVResult.setVisibility(View.GONE);
    }

    private void showVerifyNotPassView(String message) {
        // Also runs from doCancel, so cancels add to the shared count too.
        retryCount++;
        MegLiveServiceImpl.getInstance().log("[MegLiveActivity.showVerifyNotPassView()] {retryTimes=" + mRetryTimes + "}");
        hideProgressDialog();

        mIVResult.setImageResource(R.drawable.ic_meglive_not_pass);
        mIVResult.setVisibility(View.VISIBLE);

        mTVResult.setText(message);
        mTVResult.setVisibility(View.VISIBLE);

        // Up to attempt 4 the button offers a retry. After that it offers close and presets a
        // failure result, which a later setResult can replace.
        if (mRetryTimes <= RETRY_MAX_TIMES) {
            mTVRetry.setText(R.string.meg_live_verify_retry);
        } else {
            setResult(RESULT_FAILURE);
            mTVRetry.setText(R.string.meg_live_verify_close);
        }
        mTVRetry.setVisibility(View.VISIBLE);
    }

    private void showVerifyPassView() {
        MegLiveServiceImpl.getInstance().log("[MegLiveActivity.showVerifyPassView()]");
        hideProgressDialog();

        mTVRetry.setVisibility(View.GONE);

        mIVResult.setImageResource(R.drawable.ic_meglive_pass);
        mIVResult.setVisibility(View.VISIBLE);

        mTVResult.setText(R.string.meg_live_verify_pass);
        mTVResult.setVisibility(View.VISIBLE);
    }
}
