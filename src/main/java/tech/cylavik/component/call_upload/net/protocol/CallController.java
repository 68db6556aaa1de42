/*
 * Builds a form request to the call_request endpoint on a host chosen by environment and sends it
 * through the base client. init should run first, since it passes the context to BaseController
 * and picks the host through setEnv. Until then baseUrl stays on the test host. One lazily created
 * instance is shared through getInstance.
 */
package tech.cylavik.component.call_upload.net.protocol;

import android.content.Context;

import com.mobile.base.Environment;
import com.mobile.base.http.BaseController;
import com.mobile.base.http.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class CallController extends BaseController {

    private static CallController mInstance;
    public final String ONLINE_CYLAVIK_HOST = "https://api.example";
    public final String SIM_CYLAVIK_HOST = "https://api.sim.example";
    public final String TEST_CYLAVIK_HOST = "https://api.test.example";

    private String baseUrl = TEST_CYLAVIK_HOST;

    private CallController() {
    }

    public void setEnv(Environment env) {
        // TEST and SIM each pick their own host, while ONLINE and any other value fall to the
        // online host.
        switch (env) {
            case TEST:
                baseUrl = TEST_CYLAVIK_HOST;
                break;
            case SIM:
                baseUrl = SIM_CYLAVIK_HOST;
                break;
            case ONLINE:
                baseUrl = ONLINE_CYLAVIK_HOST;
                break;
            default:
                baseUrl = ONLINE_CYLAVIK_HOST;
        }
    }

    public static CallController getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (CallController.class) {
                if (mInstance == null) {
                    mInstance = new CallController();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context, Environment env) {
        super.init(context);
        setEnv(env);
    }

    @Override
    protected Map<String, String> getDefaultHeader() {
        return new HashMap<>();
    }

    public void requestCallInfo(String callPhone, String latLng, String selfPhone, String carId, BaseCallBack<CallProtocol> callback) {

        BaseRequest request = getDefaultBaseRequest(baseUrl + "/api/call_request");
        request.addFormParam("call_phone", callPhone);
        // from_source is fixed at "1" for every request, and the other fields are passed through
        // as given.
        request.addFormParam("from_source", "1");
        request.addFormParam("latlng", latLng);
        request.addFormParam("self_phone", selfPhone);
        request.addFormParam("car_id", carId);

        CallProtocol protocol = new CallProtocol();
        AsyncHttpResponseHandlerWrapper wrapper = new AsyncHttpResponseHandlerWrapper(callback, protocol);
        getBaseClientWithHeader().send(request, wrapper);
    }
}
