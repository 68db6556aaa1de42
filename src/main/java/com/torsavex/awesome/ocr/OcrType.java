/*
 * Integer codes naming which kind of document or vehicle image an OCR request targets.
 */
package com.torsavex.awesome.ocr;

public class OcrType {

    /**
     * 身份证正面
     */
    public static final int TYPE_ID_CARD_FRONT = 1;
    /**
     * 身份证反面
     */
    public static final int TYPE_ID_CARD_BACK = 2;
    /**
     * 车辆铭牌
     **/
    public static final int TYPE_VEHICLE_NAMEPLATE = 3;
    /** vin 码识别 **/
    public static final int TYPE_VIN = 10;
    /**
     * 行驶证正本正面
     **/
    public static final int TYPE_DRIVING_PERMIT_FRONT = 12;
    /**
     * 行驶证副本反面
     **/
    public static final int TYPE_DRIVING_PERMIT_BACK = 13;
    /**
     * 检测报告
     **/
    public static final int TYPE_REGISTRATION = 14;

    /**
     * 车检报告
     **/
    public static final int TYPE_REGISTRATION_FIRST = 141;
    /**
     * Three-digit codes extend a parent code with a page number: 141 and 142 are the two pages of
     * report type 14.
     */
    public static final int TYPE_REGISTRATION_SECOND = 142;

    /**
     * 车牌号
     **/
    public static final int TYPE_CAR_PLATE = 15;

    /**
     * 驾驶证的正反面
     **/
    public static final int TYPE_DRIVER_LICENSE = 7;
    /**
     * 驾驶证的正面、反面
     **/
    public static final int TYPE_DRIVER_LICENSE_FRONT = 701;
    /**
     * 701 and 702 split the combined driver's licence code 7 into its front and back.
     */
    public static final int TYPE_DRIVER_LICENSE_BACK = 702;
}
