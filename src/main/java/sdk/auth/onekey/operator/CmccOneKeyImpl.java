/*
 * Wraps the CMCC AuthnHelper as a lazily created singleton LoginItem. Call initOperatorSdk first,
 * because preVerify and requestAccessToken read clientId and clientSecret from the cached params
 * map and throw NullPointerException if it is null. preVerify runs the phone-info pre-fetch
 * through CmccTokenListener, while verify applies the portrait UI theme and starts loginAuth
 * through AccessTokenListener. Linkage errors from the carrier SDK are caught during setup and
 * page handling.
 */
package sdk.auth.onekey.operator;

import com.cmic.sso.sdk.auth.AuthnHelper;

import java.util.HashMap;

import auth.core.Callback2;
import auth.core.UiCustomizer;
import auth.core.UiSettingsHolder;
import auth.log.Logger2;
import auth.login.AuthUiTheme;
import auth.login.LoginItem;
import sdk.auth.onekey.operator.cmcc.ui.BaseActivity2;
import sdk.verify.internal.model.AuthResult;
import sdk.verify.internal.model.OperatorResult;
import sdk.auth.core.util.DeviceInfo;
import util.text.StringUtils2;

public class CmccOneKeyImpl extends LoginItem {
    private static CmccOneKeyImpl instance;

    private CmccOneKeyImpl() {
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "CmccOneKeyImpl", "CmccOneKeyImpl", "Initialize CmccOneKeyImpl.");
        try {
            // If the SDK classes are absent, the error is swallowed and authnHelper stays null,
            // which refreshPage checks before quitting the page.
            authnHelper = AuthnHelper.getInstance(context);
        } catch (NoClassDefFoundError | NoSuchMethodError e) {
            // 运营商 SDK 不可用
        }
    }

    public static CmccOneKeyImpl getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (CmccOneKeyImpl.class) {
                if (instance == null) {
                    instance = new CmccOneKeyImpl();
                }
            }
        }
        return instance;
    }

    /**
     * 缓存 clientId 和 clientSecret
     */
    private HashMap params;

    /**
     * @param params 参数设置
     * @return {@link CmccOneKeyImpl}
     */
    public CmccOneKeyImpl initOperatorSdk(HashMap params) {
        // 日志中不输出 clientSecret
        HashMap loggedParams = params == null ? null : new HashMap(params);
        // The copy made above lets clientSecret be dropped from the log output without touching
        // the caller's map or the one kept in params.
        if (loggedParams != null) {
            loggedParams.remove("clientSecret");
        }
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "CmccOneKeyImpl", "initOperatorSDK", StringUtils2.startBuilder("Initialize operator sdk. params: ").append(loggedParams == null ? null : DeviceInfo.describe(loggedParams)).toString());
        // The original map, secret included, is kept by reference for later getPhoneInfo and
        // loginAuth calls.
        this.params = params;
        // Returns the singleton field rather than this, which is the same object once getInstance
        // has run.
        return instance;
    }

    private AuthnHelper authnHelper;
    public int timeout = 5000;
    /**
     * Holds the value from setTimeout until preVerify validates and applies it.
     */
    private int pendingTimeout;
    private boolean authActivityQuit = false;

    @Override
    public void setTimeout(int timeout) {
        this.pendingTimeout = timeout;
    }

    @Override
    public void preVerify(Callback2<OperatorResult> callback) {
        int _timeout = pendingTimeout;
        // Only values from 1 to 10000 ms replace timeout. For example, 8000 is taken, while 0 or
        // 15000 leave the previous value (initially 5000).
        if (_timeout > 0 && _timeout <= 10000) {
            timeout = _timeout;
        }
        // Only preVerify pushes the timeout to the helper; verify relies on whatever was set here
        // last.
        authnHelper.setOverTime(timeout);
        String s = (String) params.get("clientId");
        String s1 = (String) params.get("clientSecret");
        authnHelper.getPhoneInfo(s, s1, new CmccTokenListener(this, callback));
    }

    @Override
    public void setDebug(boolean debug) {
        try {
            AuthnHelper.setDebugMode(debug);
        } catch (NoClassDefFoundError | NoSuchMethodError ignore) {
        }
    }

    @Override
    public void refreshPage() {
        try {
            if (authnHelper != null) {
                authnHelper.quitAuthActivity();
                // Marks that the auth page was closed here; verify clears the flag again at the
                // start of the next login.
                authActivityQuit = true;
            }
            UiCustomizer.getInstance().reset();
        } catch (NoClassDefFoundError | NoSuchMethodError ignore) {
        }
    }

    @Override
    public void verify(Callback2<AuthResult> callback) {
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "CmccOneKeyImpl", "getAccessToken", "Start getting operator token");
        // Reset for each new login, so only a refreshPage after this point sets it again.
        authActivityQuit = false;
        authnHelper.setAuthThemeConfig(AuthUiTheme.getInstance().getThemeConfig(UiSettingsHolder.getInstance().getPortraitUi()));
        requestAccessToken(callback);
    }

    private void requestAccessToken(final Callback2<AuthResult> callback) {
        // Stored in the inherited callback field so getCallback returns the callback of the latest
        // login.
        this.callback = callback;
        String s = (String) params.get("clientId");
        String s1 = (String) params.get("clientSecret");
        authnHelper.loginAuth(s, s1, new AccessTokenListener(this, callback));
    }

    @Override
    public void releasePage() {
        try {
            // Only the activity reported as current is finished; with none open, nothing happens.
            BaseActivity2 activity = BaseActivity2.getCurrent();
            if (activity != null) {
                activity.finishActivity();
            }
        } catch (NoClassDefFoundError | NoSuchMethodError ignore) {
        }
    }

    public Callback2<AuthResult> getCallback() {
        return callback;
    }

    public boolean isDebug() {
        return visible;
    }
}
