/*
 * Wraps fastjson array parsing so that callers get an empty list, instead of an exception, when
 * the text can't be parsed as an array of the given type.
 */
package com.torsavex.cylavik.mp.lbs.utils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public final class JsonUtil {
  public static <T> List<T> parseList(String str, Class<T> t) {
    List<T> list = null;
    try {
      list = JSON.parseArray(str, t);
    } catch (Exception e) {
      try {
        list = new ArrayList<T>();
      } catch (Exception e1) {
      }
    }
    return list;
  }
}
