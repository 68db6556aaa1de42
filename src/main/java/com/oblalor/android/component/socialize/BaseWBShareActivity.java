/*
 * Short-lived activity that receives Weibo share results. onCreate and onNewIntent each build a
 * join point from a static part made in the static initializer and wrap their arguments in a
 * closure. They hand that closure to the TraceActivity advice, which reaches the static body
 * method. The onCreate body creates the Weibo API, gives it the launching intent with this
 * activity as the handler, and then finishes. onResponse turns the response code into 1 success, 2
 * cancel or 3 fail, reports it to the listener stored by ShareUtil, and finishes.
 */
package com.oblalor.android.component.socialize;

import android.content.Intent;
import android.os.Bundle;

import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.utils.DLog;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.sina.weibo.sdk.WeiboSDK;
import com.sina.weibo.sdk.api.BaseResponse;
import com.sina.weibo.sdk.api.IWeiboAPI;
import com.sina.weibo.sdk.api.IWeiboHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BaseWBShareActivity extends BaseActivity implements IWeiboHandler.Response {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseWBShareActivity.java", BaseWBShareActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.oblalor.android.component.socialize.BaseWBShareActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 26);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onNewIntent", "com.oblalor.android.component.socialize.BaseWBShareActivity", "android.content.Intent", "intent", "", "void"), 43);
    }

    static {
        // The static parts must exist before any instance builds a join point, so they are made
        // when the class is first loaded.
        ajc$preClinit();
    }

    private IWeiboAPI mWeiboAPI;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity.aspectOf().activityOnXXXAdvice(new BaseWBShareActivity$AjcClosure1(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onCreate_aroundBody0(BaseWBShareActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        //创建微博 SDK 接口实例
        activity.mWeiboAPI = WeiboSDK.a(activity, "YOUR_WEIBO_APP_KEY");
        activity.mWeiboAPI.a();
        try {
            //处理微博客户端传入的数据
            activity.mWeiboAPI.a(activity.getIntent(), activity);
        }catch (Exception e) {
            // A failure while handling the intent is only logged, and the activity finishes
            // anyway.
            DLog.d("BaseWBShareActivity", e.getMessage());
        }
        activity.finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, intent);
            TraceActivity.aspectOf().activityOnXXXAdvice(new BaseWBShareActivity$AjcClosure3(new Object[]{this, intent, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onNewIntent_aroundBody2(BaseWBShareActivity activity, Intent intent, JoinPoint joinPoint) {
        // Relies on mWeiboAPI having been set by the onCreate body of this same instance.
        activity.super$onNewIntent(intent);
        // 从微博返回当前应用时，接收微博客户端返回的数据
        activity.mWeiboAPI.a(intent, activity);
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.SHARE;
    }

    /**
     * 接收微博客户端返回的分享结果。
     *
     * @param baseResponse 微博返回数据对象
     */
    @Override
    public void onResponse(BaseResponse baseResponse) {
        // 回调结果：1 成功，2 取消，3 失败
        int shareResult = 3;
        //分享成功为 0，取消分享为 1，其余为失败
        switch (baseResponse.b) {
            // Example: a code of 2 matches neither case, so shareResult keeps its default of 3.
            case 0:
                shareResult = 1;
                break;
            case 1:
                shareResult = 2;
                break;
        }
        // With no listener stored, the callback is skipped but the activity still finishes.
        if (ShareUtil.getListener() != null) {
            ShareUtil.getListener().onShareResult(shareResult, "微博分享");
        }
        finish();
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, without declaring it. The cast to
     * the type parameter T is unchecked, so the throw happens here and the declared return is
     * never reached.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bridge that lets the static body methods reach the superclass implementation, because a
     * static method cannot call super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
