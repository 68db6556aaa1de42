/*
 * Reports photo metadata and upload outcomes to a backend under one app id, which init sets and
 * which is 0 until then. Each request method hands its arguments to UploadPhotoPositionRequest
 * with a callback that only logs success or failure, so callers get no result back.
 * requestCollectPhotoPosition first turns each of its four lists into JSON array text.
 */
package tech.cylavik.component.uploadimage;

import android.util.Log;

import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;

import java.util.List;

import org.json.JSONArray;

class UploadPhotoPositionController {
    /**
     * Created lazily on the first getInstance call; init on this instance sets the app id sent
     * with every report.
     */
    public static UploadPhotoPositionController instance;
    private int mAppId;
    private static final String LTAG = UploadPhotoPositionController.class.getSimpleName();
    public static UploadPhotoPositionController getInstance() {
        if (instance == null) {
            instance = new UploadPhotoPositionController();
        }
        return instance;
    }

    private UploadPhotoPositionController() {
    }

    public void init(int appId) {
        Log.e(LTAG, "upload image UploadPhotoPositionController: init, appId: " + appId);
        mAppId = appId;
    }

    /**
     * Each list is serialised on its own and in its own order, e.g. photo types [1, 2] become
     * "[1,2]". The lengths are not compared, and a null list or a null element throws
     * NullPointerException before any request.
     */
    public void requestCollectPhotoPosition(int orderId, int clueId, List<String> urlList, List<String> positionList, List<Integer> photoTypeList, List<Long> photoTimeList) {
        JSONArray urlJsonArray = new JSONArray();
        for (String url : urlList) {
            urlJsonArray.put(url);
        }
        JSONArray positionJsonArray = new JSONArray();
        for (String position : positionList) {
            positionJsonArray.put(position);
        }
        JSONArray photoTypeJsonArray = new JSONArray();
        for (Integer photoType : photoTypeList) {
            photoTypeJsonArray.put(photoType.intValue());
        }
        JSONArray photoTimeJsonArray = new JSONArray();
        // Times are written as JSON numbers, not strings.
        for (Long photoTime : photoTimeList) {
            photoTimeJsonArray.put(photoTime.longValue());
        }
        // mAppId, orderId and clueId go with the four array strings; the outcome is seen only in
        // the logging callback.
        UploadPhotoPositionRequest.getInstance().uploadPosition(mAppId, orderId, clueId, urlJsonArray.toString(),
                positionJsonArray.toString(), photoTypeJsonArray.toString(), photoTimeJsonArray.toString(), new ResponseCallback<BaseResponse<CommonProtocol>>() {
                    @Override
                    protected void onSuccess(BaseResponse<CommonProtocol> rsp) {
                        Log.e(LTAG, "upload image UploadPhotoPositionController collect success");
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        Log.e(LTAG, "upload image UploadPhotoPositionController collect failed, " + msg);
                    }
                });
    }

    public void requestCollectUploadFail(String domain, int netType, int statusCode, String header, String body, String exception) {
        // Logs every argument before sending, including the header and body text.
        Log.e(LTAG, "upload image fail collect " +
                "domain: " + domain + ", net type: " + netType + ", status code: " + statusCode + ", header: " + header
                + ", body: " + body + ", exception: " + exception);
        UploadPhotoPositionRequest.getInstance().uploadFail(mAppId, domain, netType, statusCode, header, body, exception, new ResponseCallback<BaseResponse<CommonProtocol>>() {
            @Override
            protected void onSuccess(BaseResponse<CommonProtocol> rsp) {
                Log.e(LTAG, "upload image fail collect success");
            }

            @Override
            protected void onFail(int code, String msg) {
                Log.e(LTAG, "upload image fail collect failed, " + msg);
            }
        });
    }

    public void requestCollectUploadSuccess() {
        Log.e(LTAG, "upload image success collect ");
        // Sends only the app id.
        UploadPhotoPositionRequest.getInstance().uploadSuccess(mAppId, new ResponseCallback<BaseResponse<CommonProtocol>>() {
            @Override
            protected void onSuccess(BaseResponse<CommonProtocol> rsp) {
                Log.e(LTAG, "upload image success collect success");
            }

            @Override
            protected void onFail(int code, String msg) {
                Log.e(LTAG, "upload image success collect failed, " + msg);
            }
        });
    }
}
