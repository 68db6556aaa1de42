/*
 * Stateless static helpers: one joins three strings, and the other returns a list's size, or 0
 * when the list is empty.
 */
package com.torsavex.cylavik.bls.flexbox.flexapimpl;

import com.torsavex.awesome.utils.EmptyUtil;

import java.util.List;

/**
 * 公共接口实现
 *
 */
public class GZFlexApiImpl {

    public static String getHtmlStrABC(String str1, String str2, String str3){
        // Plain string concatenation, so a null argument becomes the text "null": ("a", null, "c")
        // gives "anullc".
        return str1 + str2 + str3;
    }

    //获取list长度
    public static int getArraySize(List tList) {
        if (EmptyUtil.isEmptyList(tList)) {
            return 0;
        }
        return tList.size();
    }
}
