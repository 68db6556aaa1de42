/*
 * Holds fixed experiment-group and home-version string constants.
 */
package com.cylavik.home.helper

object NativeABHelper {
    // 实验分组
    const val Group = "F"

    // 首页版本
    const val HomeVersion = "V2_F"
}
