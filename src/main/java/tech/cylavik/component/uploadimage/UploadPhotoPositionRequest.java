/*
 * Wraps the upload endpoints of UploadPhotoPositionApi in a single lazily created instance. The
 * constructor builds the service through the base class's createService. Each public method
 * forwards its arguments unchanged and passes the caller's callback to enqueue, so results arrive
 * through the callback rather than as a return value.
 */
package tech.cylavik.component.uploadimage;

import com.torsavex.awesome.network.WuxianRequest;
import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;

public class UploadPhotoPositionRequest extends WuxianRequest {

    /**
     * Returned to the base class through getSimBaseUrl as a fixed constant, not read from any
     * configuration.
     */
    private static final String SIM_BASE_URL = "https://api-pre.brand-b.example";
    private UploadPhotoPositionApi mService;

    private static UploadPhotoPositionRequest instance = null;

    protected UploadPhotoPositionRequest() {
        mService = createService(UploadPhotoPositionApi.class);
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance, and every later
     * call returns that same object.
     */
    public static synchronized UploadPhotoPositionRequest getInstance() {
        if (instance == null) {
            instance = new UploadPhotoPositionRequest();
        }
        return instance;
    }

    @Override
    public String getSimBaseUrl() {
        return SIM_BASE_URL;
    }

    public void uploadPosition(int apiVersion, int clientType, int origin, String origin_url, String cmd, String params1, String params2, ResponseCallback<BaseResponse<CommonProtocol>> callback) {
        mService.uploadPosition(apiVersion, clientType, origin, origin_url, cmd, params1, params2).enqueue(callback);
    }

    public void uploadFail(int apiVersion, String error, int clientType, int origin, String phoneBrand, String phoneModel, String phoneApricot, ResponseCallback<BaseResponse<CommonProtocol>> callback) {
        mService.uploadFail(apiVersion, error, clientType, origin, phoneBrand, phoneModel, phoneApricot).enqueue(callback);
    }

    public void uploadSuccess(int id, ResponseCallback<BaseResponse<CommonProtocol>> callback) {
        mService.uploadSuccess(id).enqueue(callback);
    }
}
