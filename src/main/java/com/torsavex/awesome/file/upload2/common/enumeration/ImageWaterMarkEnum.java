/*
 * Pairs each image-watermark parameter's bd key with its qn key. getQnKeyFromBd translates one bd
 * key by a linear scan and returns null when nothing matches. Matching is case-sensitive, so "P"
 * gives "ws" while "p" gives null.
 */
package com.torsavex.awesome.file.upload2.common.enumeration;

import java.util.Objects;

/**
 * 文件：ImageWaterMarkEnum.java
 * 描述：图片水印功能枚举
 *      {"image","t","g","x","y","P"}
 *
 */
public enum ImageWaterMarkEnum {

    IMAGE("image","image"),  // 水印图url
    T("t","dissolve"),       // 水印透明度
    G("g","gravity"),        // 水印位置
    X("x","dx"),             // 横向边距
    Y("y","dy"),             // 纵向边距
    P("P","ws");             // 长宽比例

    private final String bdKey;
    private final String qnKey;

    ImageWaterMarkEnum(String bdKey, String qnKey) {
        this.bdKey = bdKey;
        this.qnKey = qnKey;
    }

    /**
     * map: bd => qn
     * @param bdKey
     * @return
     */
    public static String getQnKeyFromBd(String bdKey){
        for (ImageWaterMarkEnum value : ImageWaterMarkEnum.values()) {
            if (Objects.equals(bdKey, value.getBdKey())) return value.getQnKey();
        }
        return null;
    }

    public String getBdKey() {
        return bdKey;
    }

    public String getQnKey() {
        return qnKey;
    }
}
