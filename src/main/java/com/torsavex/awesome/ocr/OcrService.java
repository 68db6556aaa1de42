/*
 * Runs optical character recognition on one image and gives the caller an OcrResultModel whose
 * result field holds a JSON string of recognized fields. With an image URL the flow goes straight
 * to recognizeByUrl. Without one it opens the camera, uploads the chosen image through
 * UploadService, then recognizes each uploaded file by its download URL. recognizeByUrl sends a
 * signed request through requestOcr and buildResult turns the returned OcrResponseModel into JSON
 * keyed by OCR type. The service keeps no fields of its own; shared state lives in the
 * CameraManager and UploadService singletons and in EnvironmentConfig, which init sets. Errors
 * found by the local checks reach the caller's NetCallback.onError with code -1.
 */
package com.torsavex.awesome.ocr;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.camera.CameraManager;
import com.torsavex.awesome.camera.GZPhotoConfig;
import com.torsavex.awesome.camera.listener.CameraImageCallback;
import com.torsavex.awesome.file.upload.OnUploadCallback;
import com.torsavex.awesome.file.upload.UploadFileModel;
import com.torsavex.awesome.file.upload.UploadService;
import com.torsavex.awesome.network.EnvironmentConfig;
import com.torsavex.awesome.network.PhoneInfoHelper;
import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;
import com.torsavex.awesome.ocr.model.ImgModel;
import com.torsavex.awesome.ocr.model.OcrResponseModel;
import com.torsavex.awesome.ocr.model.OcrResultModel;
import com.torsavex.awesome.ocr.net.NetCallback;
import com.torsavex.awesome.ocr.net.NetRequest;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.utils.encrypt.MD5Util;

import java.util.List;
import java.util.Random;

/**
 * Holds no per-request state, so each call carries its own ocrType, image data and callback
 * through the chain of anonymous callbacks.
 */
public class OcrService {

    private OcrService() {

    }

    /**
     * Creates the instance through the create hook the first time holder.get() is called; the
     * private constructor keeps this the only way to build one.
     */
    private static final Singleton<OcrService> holder = new Singleton<OcrService>() {
        @Override
        protected OcrService create() {
            return new OcrService();
        }
    };

    /**
     * Returns the instance held by holder, so every caller shares the same service.
     */
    public static OcrService getInstance() {
        return holder.get();
    }

    /**
     * Sets the static EnvironmentConfig.environment to TEST when isTest is true and to ONLINE
     * otherwise. It passes the same flag to UploadService, so uploads and the environment follow
     * one setting.
     */
    public void init(Application application, boolean isTest) {
        PhoneInfoHelper.init(application);
        UploadService.getInstance().init(application, isTest);
        if (isTest) {
            EnvironmentConfig.environment = EnvironmentConfig.Environment.TEST;
        } else {
            EnvironmentConfig.environment = EnvironmentConfig.Environment.ONLINE;
        }
    }

    /**
     * Picks the path from imgUrl alone: any non-empty URL is recognized directly, and activity and
     * hideAlbum are then ignored. A null or empty URL starts a camera capture that needs a live
     * activity, and the result arrives later through netCallback.
     */
    public void recognize(int ocrType, String imgUrl, ImgModel imageModel, Activity activity, boolean hideAlbum, NetCallback<OcrResultModel> netCallback) {
        if (!TextUtils.isEmpty(imgUrl)) {
            recognizeByUrl(ocrType, imgUrl, imageModel, netCallback);
        } else {
            startCameraCapture(activity, hideAlbum, ocrType, imageModel, netCallback);
        }
    }

    /**
     * 开始照相
     *
     * @param isHideCamera 是否隐藏相册
     */
    private void startCameraCapture(Activity activity, boolean isHideCamera, final int ocrType, final ImgModel model, final NetCallback<OcrResultModel> netCallback) {
        // Asks for a cropped image, one selection at most, and an album entry only when
        // isHideCamera is false. The later paths list is therefore expected to hold a single
        // entry.
        GZPhotoConfig config = new GZPhotoConfig.Builder().setNeedCrop(true)
                .setMultiSelect(false)
                .setShowAlbum(!isHideCamera)
                .setMaxSelectCount(1)
                .build();

        // Configures the shared CameraManager for this activity before the callback is set and the
        // camera opened, so the capture uses this request's settings.
        CameraManager.getInstance().init(activity, config);
        // The callback is registered before openCamera so that the captured paths are routed back
        // into this request's upload step.
        CameraManager.getInstance().setCallback(new CameraImageCallback() {
            @Override
            public void onSuccess(List<String> paths, boolean isCamera) {
                uploadImages(activity, ocrType, paths, model, netCallback);
            }

            // A cancel reaches netCallback neither as success nor as error, so a caller waiting on
            // the callback gets no notice.
            @Override
            public void onCancel() {

            }

            // The camera's own error code is replaced by -1, and only the message is passed on to
            // the caller.
            @Override
            public void onError(int code, String message) {
                if (netCallback != null) {
                    netCallback.onError(-1, message);
                }
            }
        });
        // Converts the OCR type into the camera's frame type through mapOcrType; types with no
        // frame map to 0.
        CameraManager.getInstance().openCamera(activity, mapOcrType(ocrType), true, "");
    }

    /**
     * 上传图片
     *
     * @param context      上下文
     * @param paths        本地图片路径
     * @param netCallback  网络回调
     * @param imageModel   图片数据相关
     * @param ocrType      ocrType
     */
    private void uploadImages(Context context, final int ocrType, final List<String> paths, final ImgModel imageModel, final NetCallback<OcrResultModel> netCallback) {
        // Stops when the capture returned no paths, reporting -1 so the caller always learns that
        // nothing was uploaded.
        if (paths == null || paths.size() <= 0) {
            if (netCallback != null) {
                netCallback.onError(-1, "The imageList is null or empty.");
            }
            return;
        }

        JSONObject paramsJson = new JSONObject();
        // Without an ImgModel there is no channel or storage data for the upload, so the request
        // ends here with -1.
        if (imageModel == null) {
            if (netCallback != null) {
                netCallback.onError(-1, "The imageModel is null, please ensure the instance.");
            }
            return;
        } else {
            // channel is always sent. acl, accessKey, secretKey and bucket are added only when
            // non-empty, so missing values are left out of the JSON rather than sent as empty
            // strings.
            paramsJson.put("channel", imageModel.channel);
            if (!TextUtils.isEmpty(imageModel.acl)) {
                paramsJson.put("acl", imageModel.acl);
            }
            if (!TextUtils.isEmpty(imageModel.accessKey)) {
                paramsJson.put("accessKey", imageModel.accessKey);
            }
            if (!TextUtils.isEmpty(imageModel.secretKey)) {
                paramsJson.put("secretKey", imageModel.secretKey);
            }
            if (!TextUtils.isEmpty(imageModel.bucket)) {
                paramsJson.put("bucket", imageModel.bucket);
            }
        }

        // The storage parameters travel to UploadService as a serialized JSON string, not as an
        // object.
        String image_upload_extra = paramsJson.toString();
        // onUploadFinished continues to recognition with the uploaded file models. onProgress is
        // ignored, and the empty Object array is passed as the last argument.
        UploadService.getInstance().upload(context, paths, image_upload_extra, new OnUploadCallback() {
            @Override
            public void onUploadFinished(List<UploadFileModel> uploadFileModels) {
                recognizeUploaded(ocrType, uploadFileModels, netCallback);
            }

            @Override
            public void onProgress(int progress, int total) {

            }

            // Each call logs the code and message and forwards them unchanged to the caller, so an
            // upload error ends the request with the upload's own error code.
            @Override
            public void onUploadResult(UploadFileModel uploadFileModel, int errorCode, String errorMsg) {
                Log.i("OcrService", "errorCode:" + errorCode + " errorMsg:" + errorMsg);
                if (netCallback != null) {
                    netCallback.onError(errorCode, errorMsg);
                }
            }
        }, new Object[0]);
    }

    /**
     * 识别已上传图片
     *
     */
    private void recognizeUploaded(final int ocrType, List<UploadFileModel> uploadFileModels, final NetCallback<OcrResultModel> netCallback) {
        // A finished upload with no models is reported as -1 instead of leaving the caller without
        // a callback.
        if (uploadFileModels == null || uploadFileModels.size() < 1) {
            if (netCallback != null) {
                netCallback.onError(-1, "The uploadFileModels is null or empty.");
            }
            return;
        }
        // Each non-null model starts its own recognition, so the caller's netCallback fires once
        // per uploaded file. Null entries are skipped, and if every entry is null no callback
        // fires at all.
        for (UploadFileModel uploadFileModel : uploadFileModels) {
            if (uploadFileModel != null) {
                // Rebuilds an ImgModel from the values returned by the upload, with 0 as the first
                // argument, so the request uses the stored file's acl and keys instead of the
                // caller's original model.
                final ImgModel imageModel = new ImgModel(0, uploadFileModel.acl, uploadFileModel.accessKey, uploadFileModel.secretKey, uploadFileModel.bucket);
                // The inner callback only forwards success and error to the caller's netCallback,
                // guarding against a null callback.
                recognizeByUrl(ocrType, uploadFileModel.downloadUrl, imageModel, new NetCallback<OcrResultModel>() {
                    @Override
                    public void onSuccess(OcrResultModel ocrResultModel) {
                        if (netCallback != null) {
                            netCallback.onSuccess(ocrResultModel);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (netCallback != null) {
                            netCallback.onError(code, message);
                        }
                    }
                });
            }
        }
    }

    /**
     * 图片url识别
     *
     * @param ocrType          图片类型
     * @param imgUrl           图片url
     * @param imgModel         图片私密空间相关信息
     * @param ocrResultListener 导出json数据回调结果
     */
    private void recognizeByUrl(final int ocrType, final String imgUrl, final ImgModel imgModel, final NetCallback<OcrResultModel> ocrResultListener) {
        // Two steps chained by callback: requestOcr fetches the raw model, then buildResult
        // reshapes it. Errors from the request skip buildResult and go straight to the listener.
        requestOcr(ocrType, imgUrl, imgModel, new NetCallback<OcrResponseModel>() {
            @Override
            public void onSuccess(OcrResponseModel ocrResponseModel) {
                // When the server returns a null model, neither onSuccess nor onError is called,
                // so the listener hears nothing for that request.
                if (ocrResultListener != null && ocrResponseModel != null) {
                    buildResult(ocrType, imgUrl, imgModel, ocrResponseModel, ocrResultListener);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (ocrResultListener != null) {
                    ocrResultListener.onError(code, message);
                }
            }
        });
    }

    /**
     * Copies the fields that belong to ocrType from the response into a flat JSON object. Each
     * field falls back to an empty string when its sub-model is null, so every key of the chosen
     * case is present.
     */
    private void buildResult(final int ocrType, final String imgUrl, final ImgModel imgModel, OcrResponseModel ocrResponseModel,
                             NetCallback<OcrResultModel> listener) {
        // Returns without calling the listener when imgUrl is empty. This can happen when an
        // uploaded file has an empty downloadUrl: requestOcr then sends no image URL and the
        // caller gets no result.
        if (TextUtils.isEmpty(imgUrl) || ocrResponseModel == null
                || listener == null) {
            return;
        }
        // Keys come from OcrConstants, and a later put of the same key replaces the earlier value.
        JSONObject rDataJson = new JSONObject();
        switch (ocrType) {
            // Types 1 and 2 read the identity-card sub-models, which have an sfz prefix; 1 also
            // reads name, sex and address, and 2 reads the issuing authority and end date.
            case 1:
                rDataJson.put(OcrConstants.NAME, ocrResponseModel.nameModel != null ? ocrResponseModel.nameModel.content : "");
                rDataJson.put(OcrConstants.SEX, ocrResponseModel.sexModel != null ? ocrResponseModel.sexModel.content : "");
                rDataJson.put(OcrConstants.NATIONALITY, ocrResponseModel.sfzNationModel != null ? ocrResponseModel.sfzNationModel.content : "");
                rDataJson.put(OcrConstants.BIRTH_DATE, ocrResponseModel.sfzBirthModel != null ? ocrResponseModel.sfzBirthModel.content : "");
                rDataJson.put(OcrConstants.ADDRESS, ocrResponseModel.addressModel != null ? ocrResponseModel.addressModel.content : "");
                rDataJson.put(OcrConstants.NUM, ocrResponseModel.sfzIdNumModel != null ? ocrResponseModel.sfzIdNumModel.content : "");
                break;
            case 2:
                rDataJson.put(OcrConstants.ISSUE_AUTHORITY, ocrResponseModel.sfzPoliceModel != null ? ocrResponseModel.sfzPoliceModel.content : "");
                rDataJson.put(OcrConstants.END_DATE, ocrResponseModel.dateModel != null ? ocrResponseModel.dateModel.content : "");
                break;
            case 3:
                rDataJson.put(OcrConstants.VIN, ocrResponseModel.vinModel != null ? ocrResponseModel.vinModel.content : "");
                break;
            // Type 7 deliberately falls through the 701, 702 and 14/141/142 blocks, 701 falls
            // through 702 and 14, and 702 falls through 14. Example: type 701 first writes
            // START_DATE from jszDateStartModel, then the 14 block writes it again from dateModel,
            // and that last value is the one kept.
            case 7:
                rDataJson.put(OcrConstants.CAR_TYPE, ocrResponseModel.jszCarTypeModel != null ? ocrResponseModel.jszCarTypeModel.content : "");
                rDataJson.put(OcrConstants.FIRST_NUM, ocrResponseModel.jszFirstNumModel != null ? ocrResponseModel.jszFirstNumModel.content : "");
                rDataJson.put(OcrConstants.FIRST_NAME, ocrResponseModel.jszFirstNameModel != null ? ocrResponseModel.jszFirstNameModel.content : "");
                rDataJson.put(OcrConstants.START_DATE, ocrResponseModel.jszDateStartModel != null ? ocrResponseModel.jszDateStartModel.content : "");
                rDataJson.put(OcrConstants.END_DATE, ocrResponseModel.jszDateEndModel != null ? ocrResponseModel.jszDateEndModel.content : "");
                rDataJson.put(OcrConstants.SECOND_NUM, ocrResponseModel.jszSecondNumModel != null ? ocrResponseModel.jszSecondNumModel.content : "");
                rDataJson.put(OcrConstants.SECOND_NAME, ocrResponseModel.jszSecondNameModel != null ? ocrResponseModel.jszSecondNameModel.content : "");
                rDataJson.put(OcrConstants.SEX, ocrResponseModel.sexModel != null ? ocrResponseModel.sexModel.content : "");
                rDataJson.put(OcrConstants.NATIONALITY, ocrResponseModel.jszNationalityModel != null ? ocrResponseModel.jszNationalityModel.content : "");
                rDataJson.put(OcrConstants.BIRTH_DATE, ocrResponseModel.jszBirthDateModel != null ? ocrResponseModel.jszBirthDateModel.content : "");
                rDataJson.put(OcrConstants.ISSUE_DATE, ocrResponseModel.jszIssueModel != null ? ocrResponseModel.jszIssueModel.content : "");
                rDataJson.put(OcrConstants.ADDRESS, ocrResponseModel.addressModel != null ? ocrResponseModel.addressModel.content : "");
                rDataJson.put(OcrConstants.FILE_ID, ocrResponseModel.jszFileIdModel != null ? ocrResponseModel.jszFileIdModel.content : "");
                // falls through
            case 701:
                rDataJson.put(OcrConstants.FIRST_NUM, ocrResponseModel.jszFirstNumModel != null ? ocrResponseModel.jszFirstNumModel.content : "");
                rDataJson.put(OcrConstants.FIRST_NAME, ocrResponseModel.jszFirstNameModel != null ? ocrResponseModel.jszFirstNameModel.content : "");
                rDataJson.put(OcrConstants.CAR_TYPE, ocrResponseModel.jszCarTypeModel != null ? ocrResponseModel.jszCarTypeModel.content : "");
                rDataJson.put(OcrConstants.START_DATE, ocrResponseModel.jszDateStartModel != null ? ocrResponseModel.jszDateStartModel.content : "");
                rDataJson.put(OcrConstants.END_DATE, ocrResponseModel.jszDateEndModel != null ? ocrResponseModel.jszDateEndModel.content : "");
                // falls through
            case 702:
                rDataJson.put(OcrConstants.SECOND_NUM, ocrResponseModel.jszSecondNumModel != null ? ocrResponseModel.jszSecondNumModel.content : "");
                rDataJson.put(OcrConstants.SECOND_NAME, ocrResponseModel.jszSecondNameModel != null ? ocrResponseModel.jszSecondNameModel.content : "");
                rDataJson.put(OcrConstants.SEX, ocrResponseModel.sexModel != null ? ocrResponseModel.sexModel.content : "");
                rDataJson.put(OcrConstants.NATIONALITY, ocrResponseModel.jszNationalityModel != null ? ocrResponseModel.jszNationalityModel.content : "");
                rDataJson.put(OcrConstants.BIRTH_DATE, ocrResponseModel.jszBirthDateModel != null ? ocrResponseModel.jszBirthDateModel.content : "");
                rDataJson.put(OcrConstants.ISSUE_DATE, ocrResponseModel.jszIssueModel != null ? ocrResponseModel.jszIssueModel.content : "");
                rDataJson.put(OcrConstants.ADDRESS, ocrResponseModel.addressModel != null ? ocrResponseModel.addressModel.content : "");
                rDataJson.put(OcrConstants.FILE_ID, ocrResponseModel.jszFileIdModel != null ? ocrResponseModel.jszFileIdModel.content : "");
                // falls through
            case 14:
            // Types 14, 141 and 142 share one set of fields read from the djz-prefixed sub-models
            // plus plate, VIN, engine and date. This is also the final block for 7, 701 and 702.
            case 141:
            case 142:
                rDataJson.put(OcrConstants.NUM, ocrResponseModel.djzNumberModel != null ? ocrResponseModel.djzNumberModel.content : "");
                rDataJson.put(OcrConstants.START_DATE, ocrResponseModel.dateModel != null ? ocrResponseModel.dateModel.content : "");
                rDataJson.put(OcrConstants.PLATE_NUM, ocrResponseModel.plateModel != null ? ocrResponseModel.plateModel.content : "");
                rDataJson.put(OcrConstants.BRAND, ocrResponseModel.djzBrandModel != null ? ocrResponseModel.djzBrandModel.content : "");
                rDataJson.put(OcrConstants.VIN, ocrResponseModel.vinModel != null ? ocrResponseModel.vinModel.content : "");
                rDataJson.put(OcrConstants.ENGINE, ocrResponseModel.engineModel != null ? ocrResponseModel.engineModel.content : "");
                rDataJson.put(OcrConstants.USAGE, ocrResponseModel.djzUsageModel != null ? ocrResponseModel.djzUsageModel.content : "");
                rDataJson.put(OcrConstants.CAR_COLOR, ocrResponseModel.djzColorModel != null ? ocrResponseModel.djzColorModel.content : "");
                rDataJson.put(OcrConstants.MANU_DATE, ocrResponseModel.djzManuDateModel != null ? ocrResponseModel.djzManuDateModel.content : "");
                rDataJson.put(OcrConstants.ISSUE_DATE, ocrResponseModel.djzIssueDateModel != null ? ocrResponseModel.djzIssueDateModel.content : "");
                rDataJson.put(OcrConstants.PAGE_NUM, ocrResponseModel.djzPageNumModel != null ? ocrResponseModel.djzPageNumModel.content : "");
                break;
            case 10:
                rDataJson.put(OcrConstants.VIN, ocrResponseModel.vinModel != null ? ocrResponseModel.vinModel.content : "");
                break;
            case 12:
                rDataJson.put(OcrConstants.PLATE_NUM, ocrResponseModel.plateModel != null ? ocrResponseModel.plateModel.content : "");
                rDataJson.put(OcrConstants.NAME, ocrResponseModel.nameModel != null ? ocrResponseModel.nameModel.content : "");
                rDataJson.put(OcrConstants.VIN, ocrResponseModel.vinModel != null ? ocrResponseModel.vinModel.content : "");
                rDataJson.put(OcrConstants.ENGINE, ocrResponseModel.engineModel != null ? ocrResponseModel.engineModel.content : "");
                rDataJson.put(OcrConstants.BRAND, ocrResponseModel.xszCarTagModel != null ? ocrResponseModel.xszCarTagModel.content : "");
                rDataJson.put(OcrConstants.ISSUE_DATE, ocrResponseModel.dateModel != null ? ocrResponseModel.dateModel.content : "");
                rDataJson.put(OcrConstants.USAGE, ocrResponseModel.xszUsageModel != null ? ocrResponseModel.xszUsageModel.content : "");
                rDataJson.put(OcrConstants.CAR_TYPE, ocrResponseModel.xszTypeModel != null ? ocrResponseModel.xszTypeModel.content : "");
                break;
            case 13:
                rDataJson.put(OcrConstants.PLATE_NUM, ocrResponseModel.plateModel != null ? ocrResponseModel.plateModel.content : "");
                rDataJson.put(OcrConstants.PEOPLE_NUM, ocrResponseModel.xszPeopleNumModel != null ? ocrResponseModel.xszPeopleNumModel.content : "");
                rDataJson.put(OcrConstants.SIZE, ocrResponseModel.xszSizeModel != null ? ocrResponseModel.xszSizeModel.content : "");
                break;
            case 15:
                rDataJson.put(OcrConstants.VIN, ocrResponseModel.plateModel != null ? ocrResponseModel.plateModel.content : "");
                break;
            // Any other type, including 0, still produces a result, but its JSON string is "{}".
            default:
                break;
        }
        // imgUrl and ocrType are echoed back so the caller can tell which request the result
        // belongs to. For the sub-types this is the original type, such as 141, not the base type
        // sent to the server.
        OcrResultModel resultModel = new OcrResultModel();
        resultModel.ocrType = ocrType;
        resultModel.imgUrl = imgUrl;
        resultModel.result = rDataJson.toString();
        // acl, accessKey and secretKey are copied only when an ImgModel was given; without one
        // these fields stay at their defaults.
        if (imgModel != null) {
            resultModel.acl = imgModel.acl;
            resultModel.accessKey = imgModel.accessKey;
            resultModel.secertKey = imgModel.secretKey;
        }
        listener.onSuccess(resultModel);
    }

    /**
     * 识别请求接口
     *
     * @param ocrType         ocr类型
     * @param imgUrl          图片url
     * @param imgModel        信息体
     * @param ocrResultListener   回调结果
     */
    private void requestOcr(final int ocrType, String imgUrl, ImgModel imgModel, final NetCallback<OcrResponseModel> ocrResultListener) {
        // Builds the request body: rand, timestamp and signature are always present, while type,
        // URL and download key are present only under the conditions below.
        JSONObject jsonObject = new JSONObject();

        // rand lies in 0 to 9999998, and the timestamp is Unix time in whole seconds, so two
        // requests in the same second differ only through rand.
        int rand = new Random().nextInt(9999999);
        long timestamp = System.currentTimeMillis() / 1000;
        // The signature hashes the salt, the timestamp and rand together, so the server can check
        // it from the fields sent next to it.
        String sign = sign("<SIGN_SALT>", timestamp, rand);
        jsonObject.put(OcrConstants.RAND, rand);
        jsonObject.put(OcrConstants.TIMESTAMP, timestamp);
        if (!TextUtils.isEmpty("<APP_KEY>")) {
            jsonObject.put(OcrConstants.APP_KEY, "<APP_KEY>");
        }
        jsonObject.put(OcrConstants.ENCRYPTION, sign);

        // sub types are sent to the server as their base type
        int ocrTypeGate = ocrType;
        // Example: 702 is sent as 7 and 142 as 14, while 12 is sent unchanged.
        switch (ocrType) {
            case 701:
            case 702:
                ocrTypeGate = 7;
                break;
            case 141:
            case 142:
                ocrTypeGate = 14;
                break;
            default:
                break;
        }
        // A type of 0 leaves OCR_TYPE out of the request instead of sending 0.
        if (ocrTypeGate != 0) {
            jsonObject.put(OcrConstants.OCR_TYPE, ocrTypeGate);
        }

        if (!TextUtils.isEmpty(imgUrl)) {
            jsonObject.put(OcrConstants.IMG_URL, imgUrl);
        }
        // With an ImgModel, IMG_DOWNLOAD_KEY is always sent, as an empty string when accessKey is
        // empty; without one the key is left out.
        if (imgModel != null) {
            if (!TextUtils.isEmpty(imgModel.accessKey)) {
                jsonObject.put(OcrConstants.IMG_DOWNLOAD_KEY, imgModel.accessKey);
            } else {
                jsonObject.put(OcrConstants.IMG_DOWNLOAD_KEY, "");
            }
        }

        // Sends the request through NetRequest's API and runs it asynchronously with enqueue; the
        // results come back through this ResponseCallback.
        NetRequest.getInstance().getNetApi().recognize(jsonObject).enqueue(new ResponseCallback<BaseResponse<OcrResponseModel>>() {
            @Override
            protected void onSuccess(BaseResponse<OcrResponseModel> data) {
                // Passes on the inner data field, which may itself be null; recognizeByUrl then
                // drops it without calling back.
                if (ocrResultListener != null && data != null) {
                    ocrResultListener.onSuccess(data.data);
                }
            }

            @Override
            protected void onFail(int status, String errorMsg) {
                if (ocrResultListener != null) {
                    ocrResultListener.onError(status, errorMsg);
                }
            }
        });
    }

    /**
     * Concatenates the salt, when non-empty, then the decimal timestamp, then the decimal rand,
     * with no separators, and returns MD5Util's hash of that string. Example: timestamp 1000 and
     * rand 42 append "100042" after the salt.
     */
    private String sign(String salt, long timestamp, int rand) {
        StringBuilder signSrc = new StringBuilder();
        if (!TextUtils.isEmpty(salt)) signSrc.append(salt);
        StringBuilder builder = signSrc.append("" + timestamp).append("" + rand);
        return MD5Util.md5String(builder.toString());
    }

    // maps an OCR type to the camera's frame type, 0 when there is none
    private int mapOcrType(int ocrType) {
        // Example: 1 gives 2, 2 gives 1, and 701 gives 10. Types 7, 14 and 3 are not listed, so
        // they give 0.
        switch (ocrType) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 12:
                return 3;
            case 141:
                return 5;
            case 142:
                return 6;
            case 701:
                return 10;
            case 702:
                return 11;
            default:
                break;
        }
        return 0;
    }
}
