/*
 * Shows the phone number from the launching Intent and, when the login button is pressed, asks
 * CtAuth to exchange the Intent's access code for an access token within a timeout. Each outcome
 * goes two ways. The host listener from JianYanRequireHandle gets a code: 200300 with a signed
 * payload holding the encrypted token, 100400 on failure, or 100002 on cancel. A signed HTTP
 * report is also posted through submitOperatorCheck or submitCancelLogin. The fields filled from
 * Intent extras in initViews feed every later report, so initViews must run before anything is
 * sent.
 */
package com.ralvevan.jianyansdk.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.ResultListener;

import com.ralvevan.jianyansdk.model.LoginState;
import com.ralvevan.jianyansdk.net.ApiCallback;
import com.ralvevan.jianyansdk.net.HttpPoster;
import com.ralvevan.jianyansdk.net.RequestBuilder;
import com.ralvevan.jianyansdk.callback.JianYanCustomInterface;
import com.ralvevan.jianyansdk.callback.JianYanRegistListener;
import com.ralvevan.jianyansdk.callback.JianYanRequireHandle;
import com.ralvevan.jianyansdk.utils.DeviceInfo;
import com.ralvevan.jianyansdk.utils.EncryptUtils;
import com.ralvevan.jianyansdk.utils.SignUtils;
import com.ralvevan.jianyansdk.utils.StringUtils;
import com.ralvevan.jianyansdk.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JianYanOneKeyLoginActivity extends Activity {
    private String appId;
    private String appKey;
    private String phoneNumber;
    /**
     * Read from the "accessCode" extra; it is the only input passed to CtAuth.requestLogin besides
     * the timeout setting.
     */
    private String accessCode;
    /**
     * Read from the "reqKey" extra. It goes into both report signatures and is appended to the
     * token before encryption.
     */
    private String reqKey;
    private String reqId;
    private String pubKey;
    /**
     * Seconds from the "outTime" extra, default 5; startLogin converts it to milliseconds for
     * CtSetting.
     */
    private int timeoutSeconds;
    private TextView phoneView;
    private RelativeLayout loginButton;
    private TextView agreementView;
    private Button backButton;
    private ProgressBar progressBar;
    private Context context;
    private LoginState loginState = new LoginState();
    /**
     * Shows the progress bar, then starts an asynchronous CtAuth login; every branch of the result
     * handler ends by finishing the activity. With the default of 5 seconds, the third CtSetting
     * argument is 5 * 1000 = 5000.
     */
    private void startLogin() {
        progressBar.setVisibility(View.VISIBLE);
        CtSetting ctSetting = new CtSetting(0, 0,timeoutSeconds*1000);
        CtAuth.getInstance().requestLogin(accessCode, ctSetting, new ResultListener() {
            @Override
            public void onResult(String data) {
                try {
                    // Clears the stored token and message before each response is parsed, so
                    // nothing from an earlier attempt is left behind.
                    loginState.setToken("");
                    loginState.setMessage("");
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt gives 0 when "result" is missing or not a number, so such a response
                    // takes the code == 0 branch and then depends on responseData.
                    int code = jsonObject.optInt("result");
                    String returnMsg = jsonObject.optString("msg");
                    if (code == 0) {
                        JSONObject responseData = jsonObject.optJSONObject("responseData");
                        if (responseData != null) {
                            String accessToken = responseData.optString("accessToken");
                            // optString gives "" for a missing accessToken, so a success code
                            // without a token is handled as a failure.
                            if (!StringUtils.isEmpty(accessToken)) {
                                // The host receives the token before the success report is posted.
                                // Operator 3 is used in every report from this activity. Status 1
                                // marks success and 0 marks failure.
                                reportAccessToken(3, accessToken);
                                // On success the report's message field carries the raw access
                                // token, while remark carries the whole response JSON.
                                submitOperatorCheck(code,accessToken,3,1,reqId,jsonObject.toString());
                                finish();
                                Log.i("电信获取token：","成功");
                            } else {
                                if(JianYanRequireHandle.getOnlidelistener()!=null){
                                    // Failure hands the host the unparsed response string under
                                    // code 100400.
                                    JianYanRequireHandle.getOnlidelistener().OnRequire(100400,data);
                                }
                                submitOperatorCheck(code,returnMsg,3,0,reqId,jsonObject.toString());
                                finish();
                                Log.i("电信获取token：","失败，"+jsonObject.toString());
                            }
                        } else {
                            if(JianYanRequireHandle.getOnlidelistener()!=null){
                                JianYanRequireHandle.getOnlidelistener().OnRequire(100400,data);
                            }
                            submitOperatorCheck(code,returnMsg,3,0,reqId,jsonObject.toString());
                            finish();
                            Log.i("电信获取token：","失败，"+jsonObject.toString());
                        }
                    } else {
                        if(JianYanRequireHandle.getOnlidelistener()!=null){
                            JianYanRequireHandle.getOnlidelistener().OnRequire(100400,data);
                        }
                        submitOperatorCheck(code,returnMsg,3,0,reqId,jsonObject.toString());
                        finish();
                        Log.i("电信获取token：","失败，"+jsonObject.toString());
                    }
                } catch (JSONException e) {
                    // On a parse failure the host still gets 100400, but no operator-check report
                    // is posted.
                    e.printStackTrace();
                    if(JianYanRequireHandle.getOnlidelistener()!=null){
                        JianYanRequireHandle.getOnlidelistener().OnRequire(100400,data);
                    }
                    finish();
                }
            }
        });
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before initViews because the click listeners and bindCustomViews use this
        // context.
        context = this;
        initViews();
    }
    private void initViews() {
        setContentView(com.sdk.base.framework.utils.e.a.a(this, "layout", "jysdk_activity_onekey_login"));
        // All extras are read before the first report below, since that report needs reqId, appId
        // and appKey.
        appId = getIntent().getStringExtra("appid");
        appKey = getIntent().getStringExtra("appkey");
        phoneNumber = getIntent().getStringExtra("number");
        accessCode = getIntent().getStringExtra("accessCode");
        pubKey = getIntent().getStringExtra("pubKey");
        reqKey = getIntent().getStringExtra("reqKey");
        reqId = getIntent().getStringExtra("reqId");
        timeoutSeconds = getIntent().getIntExtra("outTime", 5);
        phoneView = findViewById(com.sdk.base.framework.utils.e.a.a(this, "id", "tv_per_code"));
        loginButton = findViewById(com.sdk.base.framework.utils.e.a.a(this, "id", "bt_one_key_login"));
        backButton=findViewById(com.sdk.base.framework.utils.e.a.a(this, "id", "jysdk_title_return_button"));
        progressBar=findViewById(com.sdk.base.framework.utils.e.a.a(this,"id","loading"));
        agreementView=findViewById(com.sdk.base.framework.utils.e.a.a(this, "id", "tv_telecom_agreement"));
        // Code 200 is reported as soon as the page is shown, before the user does anything, with
        // the same text as both message and remark.
        submitOperatorCheck(200,"电信成功进入授权页",3,1,reqId,"电信成功进入授权页");
        Log.i("是否调起授权页：","电信成功调起授权页");
        agreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // Opens the agreement screen through an explicit component in the host's
                        // own package.
                        Intent intentWebView = new Intent(Intent.ACTION_VIEW);
                        ComponentName componentWebView = new ComponentName(context.getPackageName(), "com.ralvevan.jianyansdk.activity.JianYanWebViewActivity");
                        intentWebView.setComponent(componentWebView);
                        startActivity(intentWebView);
            }
        });
        phoneView.setText(this.phoneNumber);
        // Runs after setContentView, because it looks up the registered views by id in this
        // layout.
        bindCustomViews(context);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLogin();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title back button hides the progress bar, then finishes. It notifies the
                // host with 100002 and posts a cancel report carrying the same text as message and
                // remark.
                progressBar.setVisibility(View.GONE);
                finish();
                if(JianYanRequireHandle.getOnlidelistener()!=null)
                    JianYanRequireHandle.getOnlidelistener().OnRequire(100002,"电信免密认证取消");
                submitCancelLogin(100002,"电信免密认证取消",3,1,reqId,"电信免密认证取消");
            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking repeat count 0 means a held key cancels only once. Returning true consumes the
        // event, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finish();
            if(JianYanRequireHandle.getOnlidelistener()!=null)
                JianYanRequireHandle.getOnlidelistener().OnRequire(100002,"电信免密认证取消");
            submitCancelLogin(100002,"电信免密认证取消",3,1,reqId,"电信免密认证取消");
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Both outcomes are ignored, so the cancel report is fire-and-forget and has no effect on the
     * UI.
     */
    ApiCallback cancelListener=new ApiCallback() {
        @Override
        public void onSuccess(String data) {
        }
        @Override
        public void onFailure(String error) {
        }
    };
    /**
     * Builds a signed cancel report. The sign string lists the parameters in alphabetical key
     * order and puts appkey last. For code 100002, operator 3 and status 1 it contains
     * "...&operator=3&...&resultCode=100002&sdkVersion=v1.5.4&status=1&...". The appkey is passed
     * to buildParams only through the signature.
     */
    private void submitCancelLogin(int code,String msg,int operator,int status,String reqId,String reqMsg){
        String url = "https://sdk-api.example/api/cancelLoginSubmit";
        String timestamp = TimeUtils.getTimestamp();
        String version = "v1.2";
        String sdkVersion = "v1.5.4";
        String appid = appId;
        String appkey = appKey;
        String osName = DeviceInfo.getOsName();
        String osVersion = DeviceInfo.getOsVersion();
        String resultCode=String.valueOf(code);
        String message = msg;
        String operatorType = String.valueOf(operator);
        String reqIdr = reqId;
        String reqKeyr = reqKey;
        String statusr=String.valueOf(status);
        String phoneScript = reqMsg;
        // SignUtils.sign hashes exactly this string. Any change to key order, spelling or values
        // changes the sign, even if the parameter map stays the same.
        String unSign = new StringBuilder().append("appid=").append(appid).append("&message=")
                .append(message).append("&operator=").append(operatorType).append("&osName=")
                .append(osName).append("&osVersion=").append(osVersion).append("&remark=").append(phoneScript).append("&reqId=")
                .append(reqIdr).append("&reqKey=").append(reqKeyr).append("&resultCode=")
                .append(resultCode)
                .append("&sdkVersion=").append(sdkVersion).append("&status=").append(statusr)
                .append("&timestamp=").append(timestamp)
                .append("&version=")
                .append(version).append("&appkey=")
                .append(appkey).toString();
        String sign=SignUtils.sign(unSign);
        Map mapleToken=null;
        // When appId, appKey or timestamp is empty, the map stays null, and that null is what
        // HttpPoster.post receives.
        if(!StringUtils.isEmpty(appId)&&!StringUtils.isEmpty(appKey)&&!StringUtils.isEmpty(timestamp))
            mapleToken = RequestBuilder.getInstance().buildParams(appid, sdkVersion, osVersion, operatorType, timestamp, message, sign, reqKeyr, resultCode, osName, statusr, reqIdr, phoneScript, version);
        new HttpPoster(url).post(mapleToken, cancelListener);
    }
    // Encrypts the token with the public key and hands the signed payload to the host app.
    private void reportAccessToken(int operatorId,String accessToken){
        // Stays null if encryption throws; the method still goes on to sign and deliver the
        // payload.
        String encryptedToken=null;
        try
        {
            // The plaintext joins the token and reqKey with "@": token "abc" and reqKey "k1" give
            // "abc@k1". It is encrypted with the pubKey extra.
            encryptedToken=EncryptUtils.encrypt(accessToken+"@" + reqKey, pubKey);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        String timestamp = TimeUtils.getTimestamp();
        String version = "v1.2";
        String sdkVersion = "v1.5.4";
        String appid = appId;
        String appkey = appKey;
        String accesstoken=encryptedToken;
        String operator = String.valueOf(operatorId);
        String reqId2 = reqId;
        // The keys are alphabetical and appkey is appended last. Appkey is used only in the
        // signature and is not put into the JSON payload.
        String unSign = new StringBuilder().append("accessToken=").append(accesstoken).append("&appid=")
                .append(appid).append("&operator=").append(operator).append("&reqId=")
                .append(reqId2).append("&sdkVersion=").append(sdkVersion)
                .append("&timestamp=").append(timestamp)
                .append("&version=")
                .append(version).append("&appkey=")
                .append(appkey).toString();
        String sign = SignUtils.sign(unSign);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appid", appid);
            jsonObject.put("accessToken", accesstoken);
            jsonObject.put("operator", operator);
            jsonObject.put( "timestamp", timestamp);
            jsonObject.put( "sdkVersion", sdkVersion);
            jsonObject.put( "reqId", reqId2);
            jsonObject.put( "version", version);
            jsonObject.put( "sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String payload = jsonObject.toString();
        // The signed JSON goes only to the host listener under code 200300. If no listener is
        // registered, the token is not passed on anywhere.
        if(JianYanRequireHandle.getOnlidelistener()!=null)
            JianYanRequireHandle.getOnlidelistener().OnRequire(200300,payload);
    }

    /**
     * Builds the same signature string and parameter map as submitCancelLogin, but posts to the
     * operator-check endpoint with its own listener. Login results use it with status 1 or 0, and
     * page entry uses it with code 200.
     */
    private void submitOperatorCheck(int code,String msg,int operator,int status,String reqId,String reqMsg){
        String url = "https://sdk-api.example/api/operatorCheckSubmit";
        String timestamp = TimeUtils.getTimestamp();
        String version = "v1.2";
        String sdkVersion = "v1.5.4";
        String appid = appId;
        String appkey = appKey;
        String osName = DeviceInfo.getOsName();
        String osVersion = DeviceInfo.getOsVersion();
        String resultCode=String.valueOf(code);
        String message = msg;
        String operatorType = String.valueOf(operator);
        String reqIdr = reqId;
        String reqKeyr = reqKey;
        String statusr=String.valueOf(status);
        String phoneScript = reqMsg;
        String unSign = new StringBuilder().append("appid=").append(appid).append("&message=")
                .append(message).append("&operator=").append(operatorType).append("&osName=")
                .append(osName).append("&osVersion=").append(osVersion).append("&remark=").append(phoneScript).append("&reqId=")
                .append(reqIdr).append("&reqKey=").append(reqKeyr).append("&resultCode=")
                .append(resultCode)
                .append("&sdkVersion=").append(sdkVersion).append("&status=").append(statusr)
                .append("&timestamp=").append(timestamp)
                .append("&version=")
                .append(version).append("&appkey=")
                .append(appkey).toString();
        String sign=SignUtils.sign(unSign);
        Map mapleToken=null;
        if(!StringUtils.isEmpty(appId)&&!StringUtils.isEmpty(appKey)&&!StringUtils.isEmpty(timestamp))
        mapleToken = RequestBuilder.getInstance().buildParams(appid, sdkVersion, osVersion, operatorType, timestamp, message, sign, reqKeyr, resultCode, osName, statusr, reqIdr, phoneScript, version);
        new HttpPoster(url).post(mapleToken, operatorCheckListener);
    }
    /**
     * Empty callbacks: operator-check reports never change what the user sees.
     */
    ApiCallback operatorCheckListener=new ApiCallback() {
        @Override
        public void onSuccess(String data) {
        }
        @Override
        public void onFailure(String error) {
        }
    };
    /**
     * Attaches a click handler to each view whose id name is registered with
     * JianYanRegistListener. Each name is resolved to a resource id in the host package. A click
     * runs the registered callback with the given context, and names containing
     * "jysdk_authority_finish" also close the page.
     */
    private void bindCustomViews(final Context context) {
      final  HashMap<String, JianYanCustomInterface> map = JianYanRegistListener.getInstance().get();
        for (final String idName : map.keySet()) {
            final int resId = getResources().getIdentifier(idName, "id", getPackageName());
            View view = findViewById(resId);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is looked up by name when the click happens, not when the
                    // handler is attached.
                    map.get(idName).onClick(context);

                    // The callback runs before finish, so it still sees the activity as open.
                    if (idName.contains("jysdk_authority_finish")) {
                        finish();
                    }
                }
            });
        }
    }
}
