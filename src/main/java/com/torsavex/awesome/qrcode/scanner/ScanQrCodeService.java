/*
 * Holds the state of one scan session: start() stores the params and callback and launches
 * ScanQrCodeActivity, which reads params back and reports through finishScan. finishScan works out
 * a code type, delivers the result and clears the callback, so each callback set by start() is
 * invoked at most once. pickImage configures the image selector for a single image without the
 * camera.
 */
package com.torsavex.awesome.qrcode.scanner;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torsavex.awesome.choosefile.ImageSelectService;
import com.torsavex.awesome.utils.Singleton;

import java.util.ArrayList;

/**
 * 扫一扫
 */
@SuppressWarnings("WeakerAccess")
public class ScanQrCodeService {
    /**
     * create() delegates to createService, which calls the private constructor.
     */
    private static final Singleton<ScanQrCodeService> instance = new Singleton<ScanQrCodeService>() {
        @Override
        protected ScanQrCodeService create() {
            return createService();
        }

        protected ScanQrCodeService createService() {
            return new ScanQrCodeService();
        }
    };

    public static ScanQrCodeService getInstance() {
        return instance.get();
    }

    /**
     * Package-private so the activity can read them; each start() replaces both, so a second start
     * before the first scan ends drops the first caller's callback.
     */
    ScanQrParams params;
    ScanQrCodeCallback callback;

    private ScanQrCodeService() {
    }

    public interface ScanQrCodeCallback {
        /**
         * @param isSuccess true 成功，false 失败
         * @param isUserCancel true 用户取消，false 非用户取消
         * @param errorCode 0为成功，其他均为失败
         *            -1 取消扫描
         *            -2 图片选中数为0
         *            -3 其他
         * @param value 如果成功，就是扫描到的内容，如果失败，就是错误描述
         * @param codeType 扫码类型
         *              barCode
         *              qrCode
         */
        void onScanFinished(boolean isSuccess, boolean isUserCancel, int errorCode, String value, String codeType);
    }

    public void start(Context context, ScanQrParams scanQrParams, ScanQrCodeCallback callback) {
        //保存存入的相关数据
        this.params = scanQrParams;
        this.callback = callback;

        Intent intent = new Intent(context, ScanQrCodeActivity.class);
        // NEW_TASK is required when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * codeType comes from ZXingView.i mapped by getCodeType; if that gives "" and exactly one type
     * was requested, that type is used. Example: i "EAN_13" gives "barCode", while i "PDF_417"
     * maps to "" and resultList ["qrCode"] then gives "qrCode". With null params codeType stays
     * "".
     */
    public void finishScan(boolean isSuccess, boolean isUserCancel, int errorCode, String value) {
        if (callback != null) {
            String codeType = "";
            if (params != null) {
                ArrayList<String> results = params.resultList;
                if (!TextUtils.isEmpty(ZXingView.i)) {
                    codeType = getCodeType(ZXingView.i);
                }
                if (TextUtils.isEmpty(codeType) && results != null && results.size() == 1) {
                    codeType = results.get(0);
                }
            }
            callback.onScanFinished(isSuccess, isUserCancel, errorCode, value, codeType);
            // Clearing the callback makes later calls no-ops until start() sets a new one.
            callback = null;
        }
    }

    /**
     * Maps a format name to "barCode" for the nine one-dimensional names, to "qrCode" for the four
     * two-dimensional ones, and to "" for null, empty or any other name.
     */
    private String getCodeType(String codeType) {
        if (!TextUtils.isEmpty(codeType)) {
            //条码
            if (TextUtils.equals(codeType, "CODABAR") || TextUtils.equals(codeType, "CODE_39") || TextUtils.equals(codeType, "CODE_93")
                    || TextUtils.equals(codeType, "CODE_128") || TextUtils.equals(codeType, "EAN_8") || TextUtils.equals(codeType, "EAN_13")
                    || TextUtils.equals(codeType, "ITF") || TextUtils.equals(codeType, "UPC_A") || TextUtils.equals(codeType, "UPC_E")) {
                return "barCode";
            } else if (TextUtils.equals(codeType, "AZTEC") || TextUtils.equals(codeType, "QR_CODE") || TextUtils.equals(codeType, "DATA_MATRIX")
                    || TextUtils.equals(codeType, "MAXICODE")) {
                //二维码
                return "qrCode";
            } else {
                //其他条码
                return "";
            }
        } else {
            return "";
        }
    }

    public void pickImage(Context context, ImageSelectService.OnPickMediaListener listener) {
        // The picker is set to allow one image, countable, with the camera off, before pickImages
        // is called.
        ImageSelectService imageSelectService = ImageSelectService.getInstance();
        imageSelectService.setMaxSelectable(1);
        imageSelectService.setCountable(true);
        imageSelectService.setCameraEnabled(false);
        imageSelectService.pickImages(context, listener);
    }

}
