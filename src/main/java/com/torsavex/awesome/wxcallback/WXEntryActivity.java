/*
 * Receives WeChat SDK callbacks: onCreate passes the launching intent to the SDK with the handler,
 * which sends requests to reqCallbacks and responses to callbacks. Both lists are static, so
 * registrations outlive each activity instance and stay until removed. The activity finishes at
 * the end of onCreate, and onResp also finishes it after notifying.
 */
package com.torsavex.awesome.wxcallback;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.torsavex.awesome.socialize.base.SocializeConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 微信回调页: hands each WeChat response to the registered callbacks, then closes.
 */
public class WXEntryActivity extends Activity {

    /**
     * Copy-on-write, so a callback may add or remove itself during dispatch without disturbing the
     * loop; the contains check keeps each observer registered once.
     */
    private static final List<Observer<BaseResp>> callbacks = new CopyOnWriteArrayList<>();

    public static void addCallBack(Observer<BaseResp> callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static void removeCallBack(Observer<BaseResp> callback) {
        callbacks.remove(callback);
    }

    /**
     * Receives the requests WeChat sends into the app (for example from a mini program).
     */
    public interface ReqCallback<T> {
        void onReq(T req);
    }

    private static final List<ReqCallback<BaseReq>> reqCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Uses the same list as addCallBack.
     */
    public static void addRespCallBack(Observer<BaseResp> callback) {
        addCallBack(callback);
    }

    public static void addReqCallback(ReqCallback<BaseReq> callback) {
        // Null and duplicate request callbacks are ignored.
        if (callback != null && !reqCallbacks.contains(callback)) {
            reqCallbacks.add(callback);
        }
    }

    private final IWXAPIEventHandler handler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq req) {
            for (ReqCallback<BaseReq> callback : reqCallbacks) {
                callback.onReq(req);
            }
        }

        @Override
        public void onResp(BaseResp resp) {
            for (Observer<BaseResp> callback : callbacks) {
                // Observers are called directly and in registration order, not through LiveData.
                callback.onChanged(resp);
            }
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            WXAPIFactory.createWXAPI(this, SocializeConfig.wxAppId, true).handleIntent(getIntent(), handler);
        } catch (Exception e) {
            // An exception from the SDK is only printed; the page still closes below.
            e.printStackTrace();
        }
        // Finishing here closes the page even for intents that the SDK did not hand to the
        // handler.
        finish();
    }
}
