/*
 * Sends device registration, plus per-message arrive and launch events, to an HTTPS backend chosen
 * by environment. A lazily created singleton holds the app id from init, the base URL from setEnv
 * and the last device token registered. Each request method builds a request on the current base
 * URL, fills its fields and executes it with a callback that only logs success or failure. Call
 * init before registering so app_id is not left at 0, and call setEnv before any request meant for
 * the test or pre-release host.
 */
package tech.cylavik.component.mipushcollect;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.network.base.Environment;
import com.network.base.http.BaseNetworkController;
import com.network.base.http.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class MiPushCollectController extends BaseNetworkController {

    private static final String LTAG = MiPushCollectController.class.getSimpleName();

    /**
     * Device manufacturer from android.os.Build, sent as the factory field on registration.
     */
    private static final String FACTORY = Build.MANUFACTURER;
    private static final String RELEASE_BASE_URL = "https://api.example";
    private static final String TEST_BASE_URL = "https://api-test.example";
    private static final String SIM_BASE_URL = "https://api-pre.example";

    public static MiPushCollectController instance;
    private Environment eEnvironment = Environment.ONLINE;
    private int mAppId;
    /**
     * Last token passed to requestCollectPushRegId, reused by unBindUser; null until the first
     * registration.
     */
    private String mToken;
    /**
     * Starts on the release host to match the ONLINE default environment until setEnv is called.
     */
    private String baseUrl = RELEASE_BASE_URL;

    public static MiPushCollectController getInstance() {
        // Creates the instance on the first call and returns that same object on every later call.
        if (instance == null) {
            instance = new MiPushCollectController();
        }
        return instance;
    }

    private MiPushCollectController() {
    }

    public void init(Context context, int appId) {
        Log.e(LTAG, "mi push collect: init, appId: " + appId);
        super.init(context);
        // Stored after the base init and sent as app_id on every registration; stays 0 if init is
        // never called.
        mAppId = appId;
    }

    public void setEnv(Environment eEnv) {
        Log.e(LTAG, "mi push collect: set env: " + eEnv);
        eEnvironment = eEnv;
        // Only affects requests built afterwards, because baseUrl is read when each request is
        // created. Any value other than TEST or SIM selects the release host.
        switch (eEnvironment) {
            case TEST:
                baseUrl = TEST_BASE_URL;
                break;
            case SIM:
                baseUrl = SIM_BASE_URL;
                break;
            case ONLINE:
                baseUrl = RELEASE_BASE_URL;
                break;
            default:
                baseUrl = RELEASE_BASE_URL;
                break;
        }
    }

    public void unBindUser() {
        // Re-sends the last registered token with user id "-1" and an empty phone number.
        requestCollectPushRegId(mToken, "-1", "");
    }

    @Override
    protected Map<String, String> getDefaultHeader() {
        // No default headers are supplied for these requests.
        return new HashMap<>();
    }

    public void requestCollectPushRegId(final String token, String userId, String userPhone) {
        // Null and empty user ids both become "-1", the same value unBindUser sends.
        if (userId == null) {
            userId = "-1";
        }
        if (userId.equals("")) {
            userId = "-1";
        }
        // The token is remembered before sending, so unBindUser reuses it even if this request
        // fails.
        mToken = token;
        BaseRequest request = getDefaultBaseRequest(baseUrl + "/app/device/register");
        request.put("app_id", mAppId);
        request.put("device_token", token);
        request.put("user_id", userId);
        request.put("factory", FACTORY);
        request.put("user_phone", userPhone);
        DataCallback<CommonProtocol> netDataCallBack = new DataCallback<CommonProtocol>() {
            @Override
            public void onSuccess(CommonProtocol result) {
                Log.e(LTAG, "mi push collect reg success");
            }

            @Override
            public void onFail(CommonProtocol errorData, int errorCode) {
                Log.e(LTAG, "mi push collect reg failed, " + errorData.getErrorMessage());
            }
        };
        // CommonProtocol accepts any body, so a successful result carries no response fields.
        ResponseCallback netCallBack = new ResponseCallback(netDataCallBack, new CommonProtocol());
        getBaseClientWithHeader().execute(request, netCallBack);
    }

    public void requestCollectPushLaunch(String messageId) {
        BaseRequest request = getDefaultBaseRequest(baseUrl + "/app/device/pushlaunch");
        request.put("message_id", messageId);
        DataCallback<CommonProtocol> netDataCallBack = new DataCallback<CommonProtocol>() {
            @Override
            public void onSuccess(CommonProtocol result) {
                Log.e(LTAG, "mi push collect launch success");
            }

            @Override
            public void onFail(CommonProtocol errorData, int errorCode) {
                Log.e(LTAG, "mi push collect launch failed, " + errorData.getErrorMessage());
            }
        };
        ResponseCallback netCallBack = new ResponseCallback(netDataCallBack, new CommonProtocol());
        getBaseClientWithHeader().execute(request, netCallBack);
    }

    public void requestCollectPushArrive(String messageId) {
        BaseRequest request = getDefaultBaseRequest(baseUrl + "/app/device/pusharrive");
        request.put("message_id", messageId);
        DataCallback<CommonProtocol> netDataCallBack = new DataCallback<CommonProtocol>() {
            @Override
            public void onSuccess(CommonProtocol result) {
                Log.e(LTAG, "mi push collect arrive success");
            }

            @Override
            public void onFail(CommonProtocol errorData, int errorCode) {
                Log.e(LTAG, "mi push collect arrive failed, " + errorData.getErrorMessage());
            }
        };
        ResponseCallback netCallBack = new ResponseCallback(netDataCallBack, new CommonProtocol());
        getBaseClientWithHeader().execute(request, netCallBack);
    }
}
