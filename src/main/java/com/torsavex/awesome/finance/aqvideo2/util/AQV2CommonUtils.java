/*
 * Text helpers. One tests a whole string against a regex. The other normalizes text by removing a
 * fixed set of punctuation, spaces and filler characters, then collapsing runs of the same
 * character.
 */
package com.torsavex.awesome.finance.aqvideo2.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 */
public class AQV2CommonUtils {

    /**
     * 正则匹配
     */
    public static boolean matches2(String targetStr, String patternStr) {
        // `targetStr` is compiled as the pattern and `patternStr` is the input tested against it.
        // The entire input must match. An invalid regex is caught and gives false.
        boolean isMatch = false;
        try {
            Pattern pattern = Pattern.compile(targetStr);
            Matcher matcher = pattern.matcher(patternStr);
            isMatch = matcher.matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isMatch;
    }


    /**
     * Strings of length 0 or 1 after stripping are returned as they are. Example: "好好的，的" becomes
     * "好好的的" once "，" is removed, and the repeated characters then collapse to "好的".
     */
    public static String collapseRepeatedChars(String text) {
        String collapsed = text.replaceAll("[,.、，。？?!！ 啊额呃了啦呀]", ""); // 正则表达式, 匹配所有需要被过滤的词
        int len = collapsed.length();
        if (len <= 1) {
            return collapsed;
        } else {
            StringBuffer sb = new StringBuffer();
            char[] cs = collapsed.toCharArray();
            sb.append(cs[0]);
            for (int i = 1; i < cs.length; i++) {
                if (cs[i - 1] != cs[i]) {
                    sb.append(cs[i]);
                }
            }
            return sb.toString();
        }
    }
}
