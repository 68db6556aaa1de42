/*
 * Short-lived activity that receives WeChat share results. onCreate goes through the same
 * TraceActivity around advice as the Weibo activity, hands the launching intent to the WeiXinShare
 * singleton with this activity as the handler, and finishes. onResp picks a toast message and
 * records tracking and a JavaScript callback through ShareHelper. It then broadcasts the outcome
 * under ACTION_SHARE, reports 1, 2 or 3 to the listener stored by ShareUtil, and finishes. onReq
 * ignores incoming requests.
 */
package com.oblalor.android.component.socialize;

import android.content.Intent;
import android.os.Bundle;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.ShareHelper;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BaseWXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseWXEntryActivity.java", BaseWXEntryActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.oblalor.android.component.socialize.BaseWXEntryActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 40);
    }

    static {
        ajc$preClinit();
    }

    /**
     * Action and extra keys for the result broadcast sent from onResp. EXTRA_RESULT carries one of
     * the three INTENT_MSG values, and EXTRA_CHANNEL_NAME carries the channel label.
     */
    public static final String ACTION_SHARE = "ShareActivity_Msg";
    public static final String EXTRA_RESULT = "result";
    public static final String INTENT_MSG_SUCCESS = "share_success";
    public static final String INTENT_MSG_CANCEL = "share_cancel";
    public static final String INTENT_MSG_FAIL = "share_failed";
    public static final String EXTRA_CHANNEL_NAME = "channelName";
    /**
     * Channel label passed to ShareHelper.trackShare.
     */
    private final static String CHANNEL_WEICHAT = "Weichat";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity.aspectOf().activityOnXXXAdvice(new BaseWXEntryActivity$AjcClosure1(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onCreate_aroundBody0(BaseWXEntryActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        try {
            // Failures while handling the intent are only logged, and finish runs regardless.
            WeiXinShare.getInstance(activity).handleIntent(activity, activity);
        }catch (Exception e) {
            DLog.d("BaseWXEntryActivity", e.getMessage());
        }
        activity.finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        int res;
        // 回调结果：1 成功，2 取消，3 失败
        int shareResult = 3;
        // The branches differ. Success tracks 0 and calls back true, and cancel tracks 1 with no
        // JavaScript callback. Auth denied only picks its toast text, with no tracking and no
        // callback, and keeps shareResult 3. Any other code tracks 2 and calls back false.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                res = R.string.errcode_success;
                ShareHelper.getInstance().trackShare(CHANNEL_WEICHAT, 0);
                ShareHelper.getInstance().callbackJs(true);
                shareResult = 1;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                res = R.string.errcode_cancel;
                ShareHelper.getInstance().trackShare(CHANNEL_WEICHAT, 1);
                shareResult = 2;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                res = R.string.errcode_deny;
                break;
            default:
                res = R.string.errcode_fail;
                ShareHelper.getInstance().trackShare(CHANNEL_WEICHAT, 2);
                ShareHelper.getInstance().callbackJs(false);
                break;
        }

        // Every branch, default included, assigns res, so the toast always has a message.
        ToastUtil.showToast(getString(res));

        //广播Result
        Intent intent = new Intent();
        intent.setAction(ACTION_SHARE);
        intent.putExtra(EXTRA_CHANNEL_NAME, "微信分享");
        // The broadcast has only three outcomes. Example: ERR_AUTH_DENIED shows the deny toast,
        // broadcasts share_failed, and reports 3 to the listener.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            intent.putExtra(EXTRA_RESULT, INTENT_MSG_SUCCESS);
        } else if (BaseResp.ErrCode.ERR_USER_CANCEL == resp.errCode) {
            intent.putExtra(EXTRA_RESULT, INTENT_MSG_CANCEL);
        } else {
            intent.putExtra(EXTRA_RESULT, INTENT_MSG_FAIL);
        }
        // The broadcast goes out whether or not a listener is stored.
        sendBroadcast(intent);

        if (ShareUtil.getListener() != null) {
            ShareUtil.getListener().onShareResult(shareResult, "微信分享");
        }
        finish();
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.SHARE;
    }

    /**
     * Rethrows any Throwable from the advice unchanged, checked ones included, through an
     * unchecked cast to T.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bridge to the superclass onCreate for the static body method.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
