/*
 * Same shape as ImageWaterMarkEnum, but it translates bd keys to gz keys and has only five
 * entries, with no P entry. getGzKeyFromBd therefore returns null for "P", as it does for any null
 * or unknown key. The values match the first five qn values in ImageWaterMarkEnum.
 */
package com.torsavex.awesome.file.upload2.common.enumeration;

import java.util.Objects;

/**
 * 文件：ImageWaterMarkGzEnum.java
 * 描述：图片水印功能枚举
 *      {"image","t","g","x","y"}
 *
 */
public enum ImageWaterMarkGzEnum {
    IMAGE("image","image"),  // 水印图url
    T("t","dissolve"),       // 水印透明度
    G("g","gravity"),        // 水印位置
    X("x","dx"),             // 横向边距
    Y("y","dy");             // 纵向边距

    private final String bdKey;
    private final String gzKey;

    ImageWaterMarkGzEnum(String bdKey, String gzKey) {
        this.bdKey = bdKey;
        this.gzKey = gzKey;
    }

    /**
     * map: bd => gz
     * @param bdKey
     * @return
     */
    public static String getGzKeyFromBd(String bdKey){
        for (com.torsavex.awesome.file.upload2.common.enumeration.ImageWaterMarkGzEnum value : com.torsavex.awesome.file.upload2.common.enumeration.ImageWaterMarkGzEnum.values()) {
            if (Objects.equals(bdKey, value.getBdKey())) return value.getGzKey();
        }
        return null;
    }
    public String getBdKey() {
        return bdKey;
    }
    public String getGzKey() {
        return gzKey;
    }
}
