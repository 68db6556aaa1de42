/*
 * Runs a face liveness check for a bizId taken from the launching Intent and shows a pass or fail
 * screen for the result. initViews injects the extras and exits at once when bizId is empty. It
 * falls back to the flash type when the requested one is not available, then calls doMegLive,
 * which asks MegLiveService to start detection with this page as callback. onCallback records the
 * result and branches: success, cancel and -1002 send a MegLiveEvent at once, while other failures
 * only show the retry screen and leave their event to onDestroy, which shares mIsSuccess and
 * mErrorCode.
 */
package com.torsavex.cylavik.bl.trade;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.event.MegLiveEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.view.GzLoadingView;
import com.torsavex.cylavik.mp.api.MegLiveService;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.base.EventBusService;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 活体检测页面
 * 调用活体检测服务，并根据回调结果展示通过或未通过的界面
 */
@Route
public class MegLiveActivity extends GZBaseActivity implements MegLiveService.MegLiveCallback {
    /**
     * Result codes wrapped in the MegLiveEvent handed to EventBusService: success, failure and
     * cancel.
     */
    private static final int RESULT_SUCCESS = 0;
    private static final int RESULT_FAILURE = 1;
    private static final int RESULT_CANCEL  = 2;

    /**
     * Checked against mRetryTimes after doMegLive increments it. The first run makes it 1, so
     * retry stays offered after attempts one to three, and the fourth failed attempt shows the
     * exit label, giving four attempts in all.
     */
    private static final int RETRY_MAX_TIMES = 3;

    private static final String TAG = "MegLive";

    /**
     * Filled from Intent extras by the injection in initViews; mLiveType may later be overwritten
     * with flash.
     */
    @Autowired
    public String mLiveType;
    @Autowired
    public String mBizId;
    @Autowired
    public String mExtraParams;

    private GzLoadingView mLoadingView;
    private ImageView mIVResult;
    private TextView mTVResult;
    private TextView mTVRetry;
    private ImageView mIVClose;

    /**
     * 活体检测是否成功
     */
    private boolean mIsSuccess;
    /**
     * 活体检测流程重试次数
     */
    private int mRetryTimes;
    /**
     * 错误码
     */
    private int mErrorCode;
    /**
     * 错误信息
     */
    private String mErrorMessage;
    /**
     * 用来唯一标识一次调用
     */
    private String mInvokeId;

    @Override
    protected void preHandle() {
        super.preHandle();
        StatusBarUtil.applyStatusBarStyle(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Must run before checkParamsValid; without it mBizId is still null and the page exits.
        Common.getService(OpenAPIService.class).inject(this);

        setContentView(R.layout.activity_meg_live);

        // 加载动画
        mLoadingView = (GzLoadingView) findViewById(R.id.loading_view);
        mLoadingView.setLoadingType(1);
        // 结果图片
        mIVResult = (ImageView) findViewById(R.id.iv_result);
        // 结果文字
        mTVResult = (TextView) findViewById(R.id.tv_result);
        // 重试按钮
        mTVRetry = (TextView) findViewById(R.id.tv_retry);
        // When the label reads exit (mRetryTimes above the limit) a click closes the page;
        // otherwise it starts a fresh attempt.
        mTVRetry.setOnClickListener(view -> {
            if (mRetryTimes > RETRY_MAX_TIMES) {
                finish();
            } else {
                doMegLive();
            }
        });
        // 关闭按钮
        mIVClose = (ImageView) findViewById(R.id.iv_close);
        mIVClose.setOnClickListener(view -> finish());

        // Views are bound above before this check because finishing here still runs onDestroy,
        // which sees mErrorCode 0, calls doCancel and touches the result views.
        if (!checkParamsValid()) {
            MegLiveService api = Common.getService(MegLiveService.class);
            // Reports status -1001 through startLiveCheck before leaving; no detection is started
            // on this path.
            api.startLiveCheck(mInvokeId, mBizId, mExtraParams, -1001, 0, "{bizId=" + mBizId + ", checkType=" + "}");
            Toast.makeText(Common.getInstance().getContext(), "参数不完整，请检查后重试", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        MegLiveService api = Common.getService(MegLiveService.class);
        if (!api.isFaceVerified(mLiveType)) {
            // 检测类型不可用时使用 flash
            mLiveType = "flash";
        }

        doMegLive();
    }

    /**
     * 检查bizId是否非空
     *
     * @return 参数有效返回true
     */
    private boolean checkParamsValid() {
        return !TextUtils.isEmpty(mBizId);
    }

    /**
     * 开始一次活体检测
     */
    private void doMegLive() {
        Log.e(TAG, "[MegLiveActivity.doMegLive()] {bizId=" + mBizId + "}");
        // 初始化参数
        mRetryTimes++;
        // Resetting the result per attempt makes onDestroy judge only the latest attempt; with the
        // code back at 0, leaving mid-attempt counts as a cancel.
        mIsSuccess = false;
        mErrorCode = 0;
        mErrorMessage = "";
        // 显示加载动画
        showLoadingView();
        // A new id each attempt, so later reports from doSuccess and doCancel carry the id of the
        // attempt that produced them.
        mInvokeId = getInvokeId();
        // 调用活体检测
        MegLiveService api = Common.getService(MegLiveService.class);
        // Passes this twice: as the host page and as the MegLiveCallback that receives onCallback.
        api.startFaceLive(this, mInvokeId, mLiveType, mBizId, mExtraParams, this);
    }

    /**
     * 校验通过
     */
    private void doSuccess() {
        Log.e(TAG, "[MegLiveActivity.doSuccess()]");
        // 更新界面
        showVerifyPassView();
        // EventBus
        EventBusService.getInstance().register(new MegLiveEvent(RESULT_SUCCESS));
        // 上报检测结果
        MegLiveService api = Common.getService(MegLiveService.class);
        // Reports status 1000 for a passed check.
        api.startLiveCheck(mInvokeId, mBizId, mExtraParams, 1000, 0, "");
    }

    /**
     * 校验未通过，并通知认证失败
     */
    private void doFailure() {
        Log.e(TAG, "[MegLiveActivity.doFailure()]");
        // 更新界面
        TextUtils.isEmpty(mErrorMessage);
        showVerifyNotPassView(mErrorMessage);
        // EventBus
        EventBusService.getInstance().register(new MegLiveEvent(RESULT_FAILURE));
    }

    /**
     * 舍弃认证，并通知认证取消
     */
    private void doCancel() {
        Log.e(TAG, "[MegLiveActivity.doCancel()]");
        // 更新界面
        showVerifyNotPassView("活体认证失败");
        // EventBus
        EventBusService.getInstance().register(new MegLiveEvent(RESULT_CANCEL));
        MegLiveService api = Common.getService(MegLiveService.class);
        // startFaceVerify runs on every cancel; the -5001 report is sent only when the cancel did
        // not come from code 6000.
        api.startFaceVerify(this, mInvokeId, mBizId, mExtraParams);
        if (mErrorCode != 6000) {
            api.startLiveCheck(mInvokeId, mBizId, mExtraParams, -5001, 0, "");
        }
    }

    /**
     * 显示Loading动画
     */
    private void showLoadingView() {
        Log.e(TAG, "[MegLiveActivity.showLoadingView()]");
        mLoadingView.setVisibility(View.VISIBLE);
        mIVResult.setVisibility(View.GONE);
        mTVRetry.setVisibility(View.GONE);
        mTVResult.setVisibility(View.GONE);
    }

    /**
     * 验证未通过
     */
    private void showVerifyNotPassView(String message) {
        Log.e(TAG, "[MegLiveActivity.showVerifyNotPassView()] {retryTimes=" + mRetryTimes + "}");
        mLoadingView.setVisibility(View.GONE);
        mIVResult.setImageResource(R.drawable.ic_meg_live_fail);
        mIVResult.setVisibility(View.VISIBLE);
        mTVResult.setText(message);
        mTVResult.setVisibility(View.VISIBLE);
        if (mRetryTimes <= RETRY_MAX_TIMES) {
            mTVRetry.setText(R.string.meg_live_retry);
        } else {
            mTVRetry.setText(R.string.meg_live_exit);
        }
        mTVRetry.setVisibility(View.VISIBLE);
    }

    /**
     * 认证通过
     */
    private void showVerifyPassView() {
        Log.e(TAG, "[MegLiveActivity.showVerifyPassView()]");
        mLoadingView.setVisibility(View.GONE);
        // Retry is hidden because a pass is final; onCallback closes the page a second later.
        mTVRetry.setVisibility(View.GONE);
        mIVResult.setImageResource(R.drawable.ic_meg_live_pass);
        mIVResult.setVisibility(View.VISIBLE);
        mTVResult.setText(R.string.meg_live_pass);
        mTVResult.setVisibility(View.VISIBLE);
    }

    /**
     * 当前时间的20位数字，唯一标识一次调用
     *
     * @return 生成的唯一ID
     */
    private String getInvokeId() {
        // Fourteen timestamp digits plus a six-digit number: (1 + random) * 100000 lies in
        // [100000, 200000), so a random value of 0.25 gives 125000 and the id is 20 digits long.
        String currentTimeString = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        double pross = (1 + Math.random()) * 100000;
        String fivePross = ((int) pross) + "";
        return currentTimeString + fivePross;
    }

    @Override
    public void onCallback(boolean isSuccess, int code, String message, String data) {
        Log.e(TAG, "[MegLiveActivity.onCallback()] {isSuccess=" + isSuccess
                + ", code=" + code
                + ", message=" + message
                + ", data=" + data
                + ", retryTimes=" + mRetryTimes + "}");
        // Stored before branching so onDestroy can tell which case has already been handled.
        mIsSuccess = isSuccess;
        mErrorCode = code;
        mErrorMessage = message;
        if (isSuccess) {
            // 活体检测成功
            doSuccess();
            // The delay leaves the pass view on screen for a second; onDestroy then skips all
            // reporting because mIsSuccess is true.
            new Handler()
                    .postDelayed(this::finish, 1000);
        } else {
            // 失败码为取消，直接退出
            if (code == 6000) {
                // 活体检测被取消
                doCancel();
                // Closes after 350 ms; onDestroy then sees code 6000 and does not call doCancel a
                // second time.
                new Handler()
                        .postDelayed(this::finish, 350);
            } else if (code == -1002) {
                // Code -1002 sends the failure event and closes at once without a result screen;
                // onDestroy skips this code.
                EventBusService.getInstance().register(new MegLiveEvent(RESULT_FAILURE));
                finish();
            } else {
                // 处理其他情况
                showVerifyNotPassView(message);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "[MegLiveActivity.onDestroy()] {isSuccess=" + mIsSuccess + "}");
        // A code at or below 0 means no result was reached, which includes 0 when no callback
        // arrived. Positive codes other than 6000 are treated as failures; 6000 and -1002 were
        // already handled in onCallback.
        if (!mIsSuccess && mErrorCode != -1002) {
            // Example: a failure with code 3 is stored, so closing the page calls doFailure; a
            // page closed before any callback still has code 0 and calls doCancel, which also
            // reports -5001.
            if (mErrorCode <= 0) {
                // 未得到检测结果
                doCancel();
            } else if (mErrorCode != 6000) {
                // 处理其他情况
                doFailure();
            }
        }
    }

    @Override
    @NonNull
    public String getPageKey() {
        // Page key, page type and the tracking mti all derive from the same PageType.MEG_LIVE
        // name.
        return PageType.MEG_LIVE.getName();
    }

    @Override
    @NonNull
    public String getPageMti() {
        return MtiTrackCarExchangeConfig.buildMti(PageType.MEG_LIVE.getName(), "", "", "");
    }

    @Override
    @NonNull
    public String getPageType() {
        return PageType.MEG_LIVE.getName();
    }

}
