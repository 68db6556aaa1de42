/*
 * Static helpers for templates: joins three strings by plain concatenation, where a null part
 * becomes the text "null", and returns a list's size, or 0 when EmptyUtil reports the list empty.
 */
package com.torsavex.cylavik.mp.gzflexbox.flexapimpl;

import com.torsavex.awesome.utils.EmptyUtil;

import java.util.List;

public class GZFlexApiImpl {

    public static String getHtmlStrABC(String a, String b, String c) {
        return a + b + c;
    }

    public static int getArraySize(List list){
        return EmptyUtil.isListEmpty(list) ? 0 : list.size();
    }
}
