/*
 * Translates text-watermark parameter keys from bd names to qn names by a linear scan over the
 * eight constants, returning null when nothing matches. Several bd keys recur in other enums here,
 * but each enum resolves only its own set. So "a" gives "rotate" here but null in SnapshotEnum,
 * which uses "ar".
 */
package com.torsavex.awesome.file.upload2.common.enumeration;

import java.util.Objects;

/**
 * 文件：TextWaterMarkEnum.java
 * 描述：文字水印功能枚举
 *      {"text","size","color","g","x","y","a","layout"}
 *
 */
public enum TextWaterMarkEnum {
    TEXT("text","text"),     // 水印文字
    SIZE("size","fontsize"), // 字体大小
    COLOR("color","fill"),   // 字体颜色
    G("g","gravity"),        // 水印位置
    X("x","dx"),             // 横向边距
    Y("y","dy"),             // 纵向边距
    A("a","rotate"),         // 旋转角度
    LAYOUT("layout","layout");

    private final String bdKey;
    private final String qnKey;

    TextWaterMarkEnum(String bdKey, String qnKey) {
        this.bdKey = bdKey;
        this.qnKey = qnKey;
    }

    public static String getQnKeyFromBd(String bdKey){
        for (TextWaterMarkEnum value : TextWaterMarkEnum.values()) {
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
