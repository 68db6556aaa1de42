/*
 * Maps a mask type to fixed layout values. getInstance accepts a type from 1 to 11, and the
 * private constructor runs init, whose switch fills in that type's drawable, frame width and
 * height, top/bottom margin, corner radius and orientation. Instances are read only through
 * getters.
 */
package com.torsavex.awesome.camera.model;

import com.torsavex.awesome.camera.R;

public class MaskEntity {
    /**
     * Orientation values stored in oritation; only TYPE_LICENSE_CERTIFICATE uses VERTICAL.
     */
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    /**
     * TYPE_DEFAULT is rejected by getInstance, which returns null for it.
     */
    public static final int TYPE_DEFAULT = 0;
    //身份证/照片/国徽
    public static final int TYPE_LICENSE_ID_NATIONAL_EMBLEM = 1;
    //身份证/照片/人像
    public static final int TYPE_LICENSE_ID_FACE = 2;
    //驾驶证
    public static final int TYPE_LICENSE_DRIVING = 3;
    //车辆资格从业证
    public static final int TYPE_LICENSE_CERTIFICATE = 4;
    //行驶证领证
    public static final int TYPE_LICENSE_REGISTER = 5;
    //行驶证左侧车牌面罩
    public static final int TYPE_LICENSE_REGISTER_MASK = 6;
    //人脸相关
    //人脸
    public static final int TYPE_LICENSE_LIVE = 7;
    //人脸背面
    public static final int TYPE_LICENSE_LIVE_BACK = 8;
    //银行卡照相
    public static final int TYPE_BANK_CARD = 9;
    //驾驶证第一页
    public static final int TYPE_DRIVING_FIRST_PAGE = 10;
    //驾驶证第二页
    public static final int TYPE_DRIVING_SECOND_PAGE = 11;


    /**
     * One of the TYPE_ constants from 1 to 11; getInstance rejects anything else before
     * construction.
     */
    private int maskType;
    /**
     * Drawable resource id from R, set per type in init.
     */
    private int maskId;
    private int oritation;
    private int maskWidth;
    private int maskHeight;
    /**
     * Stays 0 for types 3 to 6, which set no radius in init; all other types use 50.
     */
    private float radius = 0;
    /**
     * Used for both top and bottom: 19 for the two register types 5 and 6, and 30 for all others.
     */
    private int marginTopBottom;

    private MaskEntity(int maskType) {
        this.maskType = maskType;
        init();
    }

    /**
     * Returns null for 0, negatives and anything above TYPE_DRIVING_SECOND_PAGE, so callers must
     * check the result; e.g. 12 gives null, while 9 gives a 504 by 800 frame with radius 50 and
     * margin 30.
     */
    public static MaskEntity getInstance(int maskType) {
        if (maskType <= 0 || maskType > MaskEntity.TYPE_DRIVING_SECOND_PAGE) {
            return null;
        }
        return new MaskEntity(maskType);
    }

    /**
     * Each case sets the fields it needs, and any field a case skips keeps its default of 0. The
     * default branch is not reached through getInstance, since it only admits types 1 to 11 and
     * each has a case.
     */
    private void init() {
        switch (maskType) {
            // Types 1 and 2 differ only in drawable: both are 564 by 906, with margin 30, radius
            // 50 and horizontal orientation.
            case TYPE_LICENSE_ID_NATIONAL_EMBLEM:
                //身份证/照片/国徽
                maskWidth = 564;
                maskHeight = 906;
                marginTopBottom = 30;
                radius = 50;
                oritation = HORIZONTAL;
                maskId = R.drawable.background_id_back_license;
                break;
            case TYPE_LICENSE_ID_FACE:
                //身份证/照片/人像
                maskWidth = 564;
                maskHeight = 906;
                marginTopBottom = 30;
                radius = 50;
                oritation = HORIZONTAL;
                maskId = R.drawable.background_id_front_license;
                break;
            case TYPE_LICENSE_DRIVING:
                //驾驶证
                maskWidth = 660;
                maskHeight = 958;
                marginTopBottom = 30;
                maskId = R.drawable.background_driving_license;
                oritation = HORIZONTAL;
                break;
            case TYPE_LICENSE_CERTIFICATE:
                //车辆资格从业证
                maskWidth = 634;
                maskHeight = 938;
                marginTopBottom = 30;
                maskId = R.drawable.background_certificate_license;
                oritation = VERTICAL;
                break;
            case TYPE_LICENSE_REGISTER:
                //行驶证领证
                maskWidth = 666;
                maskHeight = 940;
                marginTopBottom = 19;
                maskId = R.drawable.background_register_license;
                oritation = HORIZONTAL;
                break;
            case TYPE_LICENSE_REGISTER_MASK:
                //行驶证左侧车牌面罩
                maskWidth = 666;
                maskHeight = 941;
                marginTopBottom = 19;
                maskId = R.drawable.background_register_mask_license;
                oritation = HORIZONTAL;
                break;
            // Types 7 to 11 share the same 504 by 800 size, margin 30, radius 50 and horizontal
            // orientation, and differ only in drawable.
            case TYPE_LICENSE_LIVE:
                //人脸
                maskWidth = 504;
                maskHeight = 800;
                marginTopBottom = 30;
                radius = 50;
                maskId = R.drawable.background_live_license;
                oritation = HORIZONTAL;
                break;
            case TYPE_LICENSE_LIVE_BACK:
                //人脸背面
                maskWidth = 504;
                maskHeight = 800;
                marginTopBottom = 30;
                radius = 50;
                maskId = R.drawable.background_live_back_license;
                oritation = HORIZONTAL;
                break;
            case TYPE_BANK_CARD:
                //银行卡照相
                maskWidth = 504;
                maskHeight = 800;
                marginTopBottom = 30;
                radius = 50;
                maskId = R.drawable.background_bankcard;
                oritation = HORIZONTAL;
                break;
            case TYPE_DRIVING_FIRST_PAGE://驾驶证第一页
                maskWidth = 504;
                maskHeight = 800;
                marginTopBottom = 30;
                radius = 50;
                maskId = R.drawable.background_driving_first_page;
                oritation = HORIZONTAL;
                break;
            case TYPE_DRIVING_SECOND_PAGE://驾驶证第二页
                maskWidth = 504;
                maskHeight = 800;
                marginTopBottom = 30;
                radius = 50;
                maskId = R.drawable.background_driving_second_page;
                oritation = HORIZONTAL;
                break;
            default:
                break;
        }

    }

    public int getMarginTopBottom() {
        return marginTopBottom;
    }

    public int getMaskHeight() {
        return maskHeight;
    }

    public int getMaskId() {
        return maskId;
    }

    public int getMaskType() {
        return maskType;
    }

    public int getMaskWidth() {
        return maskWidth;
    }

    public float getRadius() {
        return radius;
    }

    /**
     * Returns VERTICAL or HORIZONTAL for every type getInstance accepts.
     */
    public int getOritation() {
        return oritation;
    }
}
