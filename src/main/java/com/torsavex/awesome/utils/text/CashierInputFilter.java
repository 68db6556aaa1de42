/*
 * Screens each edit to an Android text field so the content stays a non-negative amount with one
 * decimal point, no edit after the second decimal place, and a value no greater than
 * Integer.MAX_VALUE. filter refuses an edit by returning "" or the span of dest being replaced,
 * and accepts it by returning the new text.
 */
package com.torsavex.awesome.utils.text;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CashierInputFilter implements InputFilter {
    /**
     * Matches any run of digits and dots, including the empty string, so it screens characters,
     * not the shape of the number.
     */
    private Pattern numberPattern;

    public CashierInputFilter() {
        numberPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();/*新输入的内容*/
        String destText = dest.toString();/*原有的内容*/
        // An empty source is a deletion; returning "" lets it go through.
        if (TextUtils.isEmpty(sourceText)) {
            //直接删除键
            return "";
        }
        Matcher matcher = numberPattern.matcher(source);
        //判断是否已经有小数点了
        if (destText.contains(".")) {
            /*有小数点了，不能输入小数点符号了*/
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(sourceText)) {
                    return "";
                }
                int index = destText.indexOf(".");
                // len is how far past the dot the edit ends; e.g. dest "1.23" with the cursor at
                // the end gives dend 4, index 1, len 3, so the edit is refused, while edits before
                // the dot pass.
                int len = dend - index;
                // Returning the replaced span of dest leaves the text unchanged.
                if (len > 2) {
                    //小数点后2位
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(sourceText) && TextUtils.isEmpty(destText)) {
                    /*如果小数点是第一个,则前面加个0*/
                    return "0.";
                }
            }
        }
        double data;
        try {
            // The value is checked as if the new text were appended at the end; a paste such as
            // "1..2" fails to parse and is refused.
            data = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return "";
        }
        if (data > Integer.MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }
}
