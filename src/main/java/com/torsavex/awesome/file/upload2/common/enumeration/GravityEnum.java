/*
 * Maps the position keys "1" to "9" onto named gravity values, laid out as a three-by-three grid
 * read row by row from the top-left. getNumberToOrientation scans the constants in order and
 * returns the value for an exact key match; a null or unknown key such as "10" or " 5" gives null
 * instead of throwing.
 */
package com.torsavex.awesome.file.upload2.common.enumeration;

import java.util.Objects;

/**
 * 文件：GravityEnum.java
 * 描述：功能Gravity的取值枚举
 *
 */
public enum GravityEnum {


    NORTH_WEST("1", "NorthWest"), // 左上
    NORTH("2", "North"),          // 上中
    NORTH_EAST("3", "NorthEast"), // 右上
    WEST("4", "West"),            // 左中
    CENTER("5", "Center"),        // 居中
    EAST("6", "East"),            // 右中
    SOUTH_WEST("7", "SouthWest"), // 左下
    SOUTH("8", "South"),          // 中下
    SOUTH_EAST("9", "SouthEast");// 右下

    private final String key;
    private final String value;

    GravityEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * 方位取值 int to string
     */
    public static String getNumberToOrientation(String value) {

        for (GravityEnum gravityEnum : GravityEnum.values()) {
            if (Objects.equals(value, gravityEnum.getKey())) {
                return gravityEnum.getValue();
            }
        }
        return null;
    }


    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
