/*
 * Shows a waiting screen while CtAuth is asked for a pre-code, and on success launches the auth
 * page with the returned number and access code. onCreate and onKeyDown each pack their arguments
 * into a closure and hand it to TraceActivity's advice, and the real work sits in the static
 * aroundBody methods the closures call. initView reads the intent extras and starts the request.
 * The asynchronous result either launches the auth page or notifies the JianYanRequireHandle
 * listener, and reportResult posts a signed status report. A cancelled flag, set by the return
 * button or the back key, makes a result that arrives later do nothing.
 */
package com.ralvevan.jianyansdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.ResultListener;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.ralvevan.jianyansdk.net.ApiCallback;
import com.ralvevan.jianyansdk.net.RequestBuilder;
import com.ralvevan.jianyansdk.net.HttpPoster;
import com.ralvevan.jianyansdk.callback.JianYanRequireHandle;
import com.ralvevan.jianyansdk.utils.AuthPageLauncher;
import com.ralvevan.jianyansdk.utils.StringUtils;
import com.ralvevan.jianyansdk.utils.DeviceInfo;
import com.ralvevan.jianyansdk.utils.TimeUtils;
import com.ralvevan.jianyansdk.utils.SignUtils;
import com.sdk.base.framework.utils.e.a;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

public class JianYanPreCodeActivity extends Activity {
    /**
     * Read on the CtAuth callback thread and written from the button and back key, with no
     * synchronisation. Once true, onResult neither reports, notifies nor finishes.
     */
    private boolean cancelled = false;
    private Button returnButton;

    /**
     * Both methods are empty, so the outcome of a report post is discarded.
     */
    ApiCallback callback = new ApiCallback() {
        @Override
        public void onSuccess(String data) {}

        @Override
        public void onFailure(String message) {}
    };

    private void initView() {
        setContentView(a.a(this,"layout","jysdk_activity_pre_code"));
        // These extras must be read before requestPreCode2 runs, because its callback passes them
        // on to the auth page and to reportResult. Each is null when the intent lacks that extra.
        appId = getIntent().getStringExtra("appid");
        appKey = getIntent().getStringExtra("appkey");
        pubKey = getIntent().getStringExtra("pubKey");
        reqKey = getIntent().getStringExtra("reqKey");
        reqId = getIntent().getStringExtra("reqId");
        // The request starts before the return button is wired, so a very fast result can arrive
        // before the button exists.
        requestPreCode2();
        returnButton = (Button) findViewById(a.a(this,"id","jysdk_title_return_button"));
        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity finishes, then cancelled is set before the listener gets code
                // 100002. Any result that arrives after this is then ignored.
                finish();
                cancelled = true;
                JianYanRequireHandle.getOnlidelistener().OnRequire(100002, "\u7535\u4fe1\u514d\u5bc6\u8ba4\u8bc1\u53d6\u6d88");
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // Everything onCreate does runs inside onCreate_aroundBody0, reached through the
            // closure's run. Nothing here calls super.onCreate directly, so the body must be kept
            // in that static method.
            JoinPoint makeJP = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            TraceActivity aspectOf = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, makeJP};
            JianYanPreCodeActivity$OnCreateClosure onCreateClosure = new JianYanPreCodeActivity$OnCreateClosure(state);
            aspectOf.activityOnXXXAdvice(onCreateClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            JoinPoint makeJP = Factory.makeJP(onKeyDownJoinPoint, this, this, Conversions.intObject(keyCode), event);
            TraceActivity aspectOf = TraceActivity.aspectOf();
            Object[] state = {this, Conversions.intObject(keyCode), event, makeJP};
            JianYanPreCodeActivity$OnKeyDownClosure onKeyDownClosure = new JianYanPreCodeActivity$OnKeyDownClosure(state);
            // The advice returns an Object, which is unboxed to the boolean that
            // onKeyDown_aroundBody2 produced.
            return (Conversions.booleanValue(aspectOf.activityOnXXXAdvice(onKeyDownClosure.linkClosureAndJoinPoint(69648))));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Posts one status report. preCodeStatus is 1 on success and 0 on failure, and data is sent as
     * reqId. The sign string and buildReportParams must carry the same values, including the
     * literals v1.4.8 and 1.2.
     */
    private void reportResult(int resultCode, String message, int operator, int preCodeStatus,String data,String remark) {
        String timeStamp = TimeUtils.currentTimestamp();
        String osName = DeviceInfo.getOsName();
        String osVersion = DeviceInfo.getOsVersion();


        StringBuilder sbSign = new StringBuilder();
        // Keys run in alphabetical order, from appid through version, with appkey appended last.
        // Reordering them changes the signed text. Null fields are appended as the text null.
        sbSign.append("appid=").append(appId)
                .append("&message=").append(message)
                .append("&operator=").append(operator)
                .append("&osName=").append(osName)
                .append("&osVersion=").append(osVersion)
                .append("&remark=").append(remark)
                .append("&reqId=").append(data)
                .append("&reqKey=").append(reqKey)
                .append("&resultCode=").append(resultCode)
                .append("&sdkVersion=").append("v1.4.8")
                .append("&status=").append(preCodeStatus)
                .append("&timestamp=").append(timeStamp)
                .append("&version=").append("1.2")
                .append("&appkey=").append(appKey);

        String sign = SignUtils.sign(sbSign.toString());

        // The report is posted even when the parameters could not be built
        Map requestMap = null;
        // If appId, appKey or timeStamp is empty, requestMap stays null.
        if (!StringUtils.isEmpty(appId) && !StringUtils.isEmpty(appKey) && !StringUtils.isEmpty(timeStamp)) {
            requestMap = RequestBuilder.getInstance()
                    .buildReportParams(appId, "v1.4.8", osVersion, String.valueOf(operator), timeStamp, message, sign, reqKey, String.valueOf(resultCode), osName, String.valueOf(preCodeStatus),data,remark,"1.2");
        }
        HttpPoster httpPoster = new HttpPoster("https://sdk-report.example/api/operatorPreGetSubmit");
        httpPoster.post(requestMap, callback);
    }


    /**
     * Asks CtAuth for a pre-code. The listener may fire after the user has left, which is why each
     * branch first checks cancelled.
     */
    private void requestPreCode2(){
        CtAuth ctAuth = CtAuth.getInstance();
        CtSetting ctSetting = new CtSetting(0,0,5000);
        ctAuth.requestPreCode(ctSetting, new ResultListener() {
            @Override
            public void onResult(String s) {
                try {
                    // A non-JSON reply skips straight to the catch block, which notifies code
                    // 100400 with the raw reply but posts no report.
                    JSONObject json = new JSONObject(s);
                    // optInt gives 0 when "result" is missing, so a reply without it takes the
                    // success branch and then depends on "data".
                    int resultCode = json.optInt("result");
                    String resultMessage = json.optString("msg");
                    if (!cancelled) {
                        if (resultCode == 0) {
                            JSONObject webJson = json.optJSONObject("data");
                            if (webJson != null) {
                                String preCodeData = webJson.optString("number");
                                String sessionId = webJson.optString("accessCode");
                                // Both fields are required. For example,
                                // {"result":0,"data":{"number":"x","accessCode":""}} has an empty
                                // accessCode, so it goes to the 100400 branch with status 0.
                                if (!StringUtils.isEmpty(preCodeData) && !StringUtils.isEmpty(sessionId)) {
                                    // The application context is used because this activity
                                    // finishes right after launching. The access code is passed as
                                    // sessionId, and the number as the pre-code.
                                    AuthPageLauncher.launch(getApplicationContext(), appId, appKey,  sessionId,preCodeData, pubKey, reqKey, reqId, 5000);
                                    // On success, the access code, not the message, goes into the
                                    // report's message field.
                                    reportResult( resultCode, sessionId, 3, 1,reqId,json.toString());
                                } else {
                                    // Each failure branch passes the raw reply string to the
                                    // listener under code 100400. The report keeps the CtAuth
                                    // result code and message.
                                    JianYanRequireHandle.getOnlidelistener().OnRequire(100400,s );
                                    reportResult( resultCode, resultMessage, 3, 0,reqId,json.toString());
                                }
                            }else{
                                JianYanRequireHandle.getOnlidelistener().OnRequire(100400,s );
                                reportResult( resultCode, resultMessage, 3, 0,reqId,json.toString());
                            }
                        } else {
                            JianYanRequireHandle.getOnlidelistener().OnRequire(100400, s);
                            reportResult(resultCode, resultMessage, 3, 0,reqId,json.toString());
                        }
                        // Every non-cancelled branch ends here, so the waiting screen closes
                        // whatever the outcome.
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (!cancelled) {
                        JianYanRequireHandle.getOnlidelistener().OnRequire(100400, s);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * These are filled only in initView, from the launching intent.
     */
    private String appId;
    private String appKey;
    private String pubKey;
    private String reqKey;
    private String reqId;

    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private boolean superOnKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These are declared above the static block, so their = null runs first and initJoinPoints
     * then sets them. Moving them below the block would reset them to null.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private static JoinPoint.StaticPart onKeyDownJoinPoint = null;

    /**
     * Runs the activity's own onCreate through superOnCreate before initView. setContentView and
     * findViewById need that order.
     */
    static final void onCreate_aroundBody0(final JianYanPreCodeActivity own, final Bundle savedInstanceState, JoinPoint joinpoint) {
        own.superOnCreate(savedInstanceState);
        own.initView();
    }

    /**
     * Body of onKeyDown. Only the first event of a held back key cancels, so the listener is not
     * called once per repeat. Other keys get the default handling.
     */
    static final boolean onKeyDown_aroundBody2(JianYanPreCodeActivity owner, int keyCode, KeyEvent event, JoinPoint joinpoint) {
        // The repeat-count check means a key held down cancels only once. For example, repeats 1,
        // 2 and so on fall through to superOnKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            owner.finish();
            // The listener is notified before cancelled is set, unlike the return button, which
            // sets the flag first.
            JianYanRequireHandle.getOnlidelistener().OnRequire(100002, "\u7535\u4fe1\u514d\u5bc6\u8ba4\u8bc1\u53d6\u6d88");
            owner.cancelled = true;
            return true;
        }
        return owner.superOnKeyDown(keyCode, event);
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The signatures built here carry the modifier codes 4 and 1 together with the parameter
        // types. Each becomes the static part of the join point made on every call.
        Factory factory = new Factory("<Unknown>", JianYanPreCodeActivity.class);

        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.ralvevan.jianyansdk.activity.JianYanPreCodeActivity", "android.os.Bundle", "arg0", "", "void"), 0);
        onKeyDownJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", "com.ralvevan.jianyansdk.activity.JianYanPreCodeActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so any Throwable, checked ones included, leaves the method as is.
        // The RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
