/*
 * Translates frame-snapshot parameter keys from bd names to qn names. getQnKeyFromBd scans the
 * five constants and returns the first exact match, or null for an unknown or null key. For
 * example, "ar" gives "rotate", while "w" and "h" map to themselves.
 */
package com.torsavex.awesome.file.upload2.common.enumeration;

import java.util.Objects;

/**
 * 文件：SnapshotEnum.java
 * 描述：截帧功能枚举
 *      {"t","f","w","h","ar"}
 *
 */
public enum SnapshotEnum {

    T("t","offset"),           // 截帧时间
    F("f","format"),           // 格式
    W("w","w"),                // 宽度
    H("h","h"),                // 高度
    AR("ar","rotate");         // 旋转角度

    private final String bdKey;
    private final String qnKey;

    SnapshotEnum(String bdKey, String qnKey) {
        this.bdKey = bdKey;
        this.qnKey = qnKey;
    }

    /**
     * map: bd => qn
     * @param bdKey
     * @return
     */
    public static String getQnKeyFromBd(String bdKey){
        for (SnapshotEnum value : SnapshotEnum.values()) {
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
