/*
 * Maps a capture-type code to a fixed overlay layout: mask width and height, top and bottom
 * margin, corner radius, orientation and drawable resource. getInstance accepts only codes 1
 * through 11 and returns null for anything else, TYPE_DEFAULT included. The private constructor
 * stores the code and runs init once. init's switch fills every layout field for that code, and
 * the getters only read the result.
 */
package tech.cylavik.com.custom_camera.model;

import tech.cylavik.com.custom_camera.R;

public class MaskEntity {
    // 横向
    public static final int HORIZONTAL = 2;
    // 竖向
    public static final int VERTICAL = 1;
    // 默认
    public static final int TYPE_DEFAULT = 0x0000;
    // 身份证国徽取证
    public static final int TYPE_LICENSE_ID_NATIONAL_EMBLEM = 0x0001;
    // 身份证正面取证
    public static final int TYPE_LICENSE_ID_FACE = 0x0002;
    // 行驶证取证
    public static final int TYPE_LICENSE_DRIVING = 0x0003;
    // 资格证取证
    public static final int TYPE_LICENSE_CERTIFICATE = 0x0004;
    // 登记证取证
    public static final int TYPE_LICENSE_REGISTER = 0x0005;
    // 登记证取证没有遮罩
    public static final int TYPE_LICENSE_REGISTER_MASK = 0x0006;
    // 活体正面取证
    public static final int TYPE_LICENSE_LIVE = 0x0007;
    // 活体反面取证
    public static final int TYPE_LICENSE_LIVE_BACK = 0x0008;
    // 银行卡取证
    public static final int TYPE_BANK_CARD = 0x0009;
    // 驾驶证首页
    public static final int TYPE_DRIVING_FIRST_PAGE = 10;
    // 驾驶证副页
    public static final int TYPE_DRIVING_SECOND_PAGE = 11;

    private int marginTopBottom;
    private int maskHeight;
    private int maskWidth;
    private int maskId;
    /**
     * Stays 0 for types whose case never assigns it: driving licence, certificate, register and
     * register without mask.
     */
    private float radius = 0.0f;
    private int maskType;
    /**
     * Holds HORIZONTAL (2) or VERTICAL (1); only TYPE_LICENSE_CERTIFICATE is VERTICAL.
     */
    private int oritation;

    /**
     * The range is exclusive at 0 and inclusive at 11; for example, 0 or 12 gives null and 9 gives
     * the bank card mask, so callers must handle null.
     */
    public static MaskEntity getInstance(int type) {
        if (type > TYPE_DEFAULT && type <= TYPE_DRIVING_SECOND_PAGE)
            return new MaskEntity(type);
        return null;
    }

    /**
     * Private, so the range check in getInstance is the only way to create an instance.
     */
    private MaskEntity(int type) {
        maskType = type;
        init();
    }

    /**
     * Cases 1 through 11 match the range allowed by getInstance, so each instance gets width,
     * height, margin, drawable and orientation set, and the default branch leaves fields at zero
     * only for codes that cannot reach it.
     */
    private void init() {
        switch (maskType) {
            // 身份证国徽
            case TYPE_LICENSE_ID_NATIONAL_EMBLEM:
                // Both ID card sides share the same geometry and radius and differ only in the
                // drawable.
                maskWidth = 564;
                maskHeight = 906;
                marginTopBottom = 30;
                radius = 50.0f;
                oritation = HORIZONTAL;
                maskId = R.drawable.background_id_back_license;
                break;
            // 身份证正面
            case TYPE_LICENSE_ID_FACE:
                maskWidth = 564;
                maskHeight = 906;
                marginTopBottom = 30;
                radius = 50.0f;
                oritation = HORIZONTAL;
                maskId = R.drawable.background_id_front_license;
                break;
            // 行驶证取证
            case TYPE_LICENSE_DRIVING:
                maskWidth = 660;
                maskHeight = 958;
                marginTopBottom = 30;
                maskId = R.drawable.background_driving_license;
                oritation = HORIZONTAL;
                break;
            // 资格证取证
            case TYPE_LICENSE_CERTIFICATE:
                maskWidth = 634;
                maskHeight = 938;
                marginTopBottom = 30;
                maskId = R.drawable.background_certificate_license;
                oritation = VERTICAL;
                break;
            // 登记证取证
            case TYPE_LICENSE_REGISTER:
                // The register types use a margin of 19 instead of 30 and differ from each other
                // only in height (940 against 941) and drawable.
                maskWidth = 666;
                maskHeight = 940;
                marginTopBottom = 19;
                maskId = R.drawable.background_register_license;
                oritation = HORIZONTAL;
                break;
            // 没有遮罩登记证取证
            case TYPE_LICENSE_REGISTER_MASK:
                maskWidth = 666;
                maskHeight = 941;
                marginTopBottom = 19;
                maskId = R.drawable.background_register_mask_license;
                oritation = HORIZONTAL;
                break;
            // 活体取证正面
            case TYPE_LICENSE_LIVE:
                // Types 7 through 11 share 504 by 800 with margin 30 and radius 50; only the
                // drawable differs.
                maskWidth = 504;
                maskHeight = 800;
                marginTopBottom = 30;
                radius = 50.0f;
                maskId = R.drawable.background_live_license;
                oritation = HORIZONTAL;
                break;
            // 活体取证反面
            case TYPE_LICENSE_LIVE_BACK:
                maskWidth = 504;
                maskHeight = 800;
                marginTopBottom = 30;
                radius = 50.0f;
                maskId = R.drawable.background_live_back_license;
                oritation = HORIZONTAL;
                break;
            // 银行卡
            case TYPE_BANK_CARD:
                maskWidth = 504;
                maskHeight = 800;
                marginTopBottom = 30;
                radius = 50.0f;
                maskId = R.drawable.background_bankcard;
                oritation = HORIZONTAL;
                break;
            // 驾驶证首页
            case TYPE_DRIVING_FIRST_PAGE:
                maskWidth = 504;
                maskHeight = 800;
                marginTopBottom = 30;
                radius = 50.0f;
                maskId = R.drawable.background_driving_first_page;
                oritation = HORIZONTAL;
                break;
            // 驾驶证副页
            case TYPE_DRIVING_SECOND_PAGE:
                maskWidth = 504;
                maskHeight = 800;
                marginTopBottom = 30;
                radius = 50.0f;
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

    /**
     * Drawable resource ID from R.drawable, set for every type getInstance accepts.
     */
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
     * Compare against HORIZONTAL and VERTICAL; the value is 0 only for an instance whose init left
     * it unset.
     */
    public int getOritation() {
        return oritation;
    }
}
