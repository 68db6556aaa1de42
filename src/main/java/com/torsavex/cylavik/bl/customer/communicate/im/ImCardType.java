/*
 * String codes for the appraisal and structured IM card types, compared as text.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

public class ImCardType {

    /**
     * 评价卡片
     */
    public static final String TYPE_IM_APPRAISE_CARD = "49";

    /**
     * 结构化卡片
     */
    public static final String TYPE_IM_STRUCT_CARD = "55";
}
