/*
 * Converts text to lowercase pinyin without tones, one character at a time, using pinyin4j. The
 * list method applies the same conversion to each string in a list.
 */
package com.torsavex.awesome.finance.aqvideo2.util;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * @Desc 使用第三方库 pinyin4j：中文转拼音
 */
public class ChineseToPinyinUtils {

    /**
     * 汉字转换为汉语拼音，多音字取第一个拼音
     */
    public static String toPinyin(String chines) {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.setLength(0);
        char[] charArr = chines.toCharArray();
        // With this format, "中" becomes "zhong".
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < charArr.length; i++) {
            //汉字
            if (charArr[i] > 128) {
                try {
                    //取得当前汉字的所有全拼
                    String[] strings = PinyinHelper.toHanyuPinyinStringArray(charArr[i], defaultFormat);
                    strBuilder.append(strings[0]);
                } catch (Exception e) {
                   e.printStackTrace();
                }
            }else{
                //字母或者其他符号
                strBuilder.append(charArr[i]);
            }
        }
        return strBuilder.toString();
    }


    /**
     * A null list gives an empty list. The output has one entry per input, in the same order. A
     * null element throws from `toPinyin`.
     */
    public static List<String> toPinyinList(List<String> textsList) {
        List<String> pinyinList = new ArrayList<>();
        if (textsList == null) return pinyinList;
        for (int i = 0; i < textsList.size(); i ++) {
            pinyinList.add(toPinyin(textsList.get(i)));
        }
        return pinyinList;
    }

}
