/*
 * Dispatches JSON-RPC calls from a web page to handler methods on the server object by reflection.
 * onReceiveCall finds a public method named like the request that takes one RpcRequest and returns
 * JSONObject, invokes it, and wraps the return value as a result or an error response. Subclasses
 * add handlers as such methods and use the router, activity and host listeners that callers inject
 * through the setters; writeResponse needs the router set first.
 */
package com.oblalor.android.html5.jsonrpc;

import android.app.Activity;

import com.oblalor.android.html5.listener.FragmentHostListener;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseJsonRpcServer implements RpcServer {

    /**
     * Callbacks the hosting screen implements so handlers can change its title bar or close its
     * city page.
     */
    public interface HostActivityListener {
        void onUpdateTitleForJs(String title);

        void onUpdateTitleForJs(String action, String icon, String eventName, JSONObject data);

        void closeCityPage();
    }

    protected HostActivityListener mHostActivity;

    public FragmentHostListener getmFragmentHostlistner() {
        return mFragmentHostlistner;
    }

    public void setmFragmentHostlistner(FragmentHostListener mFragmentHostlistner) {
        this.mFragmentHostlistner = mFragmentHostlistner;
    }

    protected FragmentHostListener mFragmentHostlistner;
    protected JsonRpcRouter mRpcRouter;
    public Activity mActivity;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setJsonRpcRouter(JsonRpcRouter router) {
        mRpcRouter = router;
    }

    public void setHostActivity(HostActivityListener hostActivity) {
        mHostActivity = hostActivity;
    }

    @Override
    public RpcResponse onReceiveCall(RpcRequest request) throws RpcException {
        RpcResponse response = null;
        JSONObject result = null;

        Method method = null;

        // Resolve the public handler method named by the request
        try {
            // getMethod sees public methods only, inherited ones included; a failed lookup and a
            // non-JSONObject return type both end in -32601.
            method = getClass().getMethod(request.method, RpcRequest.class);
            if (method.getReturnType() != JSONObject.class) {
                throw new RpcException(-32601);
            }
        } catch (Exception e) {
            throw new RpcException(-32601);
        }

        // Handlers read request.params without null checks, so a missing params object becomes an
        // empty one.
        if (request.params == null) {
            request.params = new JSONObject();
        }
        if (!(request.params instanceof JSONObject)) {
            throw new RpcException(-32602);
        }

        try {
            Object obj = method.invoke(this, request);
            if (obj != null) {
                result = (JSONObject) obj;
            }
        } catch (Exception e) {
            // Reflection wraps the handler's exception, so its cause picks the code: JSONException
            // gives -32602, anything else -32603.
            if (e.getCause() instanceof JSONException) {
                throw new RpcException(-32602);
            }
            throw new RpcException(-32603);
        }

        // A null return gives a null response, which handlers use when they answer later
        // themselves; a result with an is_error key becomes an error, e.g. {is_error:true,
        // code:-32002, message:"x"} gives code -32002 and message "x".
        if (result != null) {
            if (result.has("is_error")) {
                result.remove("is_error");
                response = new RpcResponse(request);
                response.error = new RpcError();
                response.error.code = result.optInt("code");
                response.error.message = result.optString("message");
                response.error.data = result.optJSONObject("data");
            } else {
                response = new RpcResponse(request);
                response.result = result;
            }
        }

        return response;
    }

    @Override
    public void writeResponse(RpcResponse response) {
        mRpcRouter.sendResponse(response);
    }
}
