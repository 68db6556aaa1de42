/*
 * Names the IM card ids as string constants, so checks against them must compare text with equals.
 * The constant for 55 holds the same text as ImCardType.TYPE_IM_STRUCT_CARD.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

/**
 * Im卡片配置管理
 */
public class ImCardConfig {

    /**
     * Ids are grouped by blank lines, not sorted by value; each constant's text is its own number.
     */
    public static final String CARD_ID_43 = "43";
    public static final String CARD_ID_44 = "44";
    public static final String CARD_ID_45 = "45";
    public static final String CARD_ID_51 = "51";
    public static final String CARD_ID_52 = "52";

    public static final String CARD_ID_57 = "57";
    public static final String CARD_ID_58 = "58";

    public static final String CARD_ID_3 = "3";
    public static final String CARD_ID_4 = "4";
    public static final String CARD_ID_5 = "5";
    public static final String CARD_ID_7 = "7";
    public static final String CARD_ID_12 = "12";
    public static final String CARD_ID_21 = "21";
    public static final String CARD_ID_22 = "22";
    public static final String CARD_ID_23 = "23";
    public static final String CARD_ID_26 = "26";
    public static final String CARD_ID_33 = "33";
    public static final String CARD_ID_35 = "35";
    public static final String CARD_ID_37 = "37";
    public static final String CARD_ID_39 = "39";
    public static final String CARD_ID_53 = "53";
    public static final String CARD_ID_55 = "55";
    public static final String CARD_ID_65 = "65";

}
