/*
 * Formats an amount in fen as a yuan string with exactly two decimals. Any minus sign is stripped
 * first and put back at the end. No grouping separators are added.
 */
package com.cylavik.im.paysdk.util;

/**
 * 支付相关的转换
 */

public class PayConvertUtil {
    /**
     * 把分钱格式 转换为元
     * @param fen 以分为单位的钱数
     * @return String 格式化的元为单位的输出
     */
    public static String formatAmount(Long fen) {
        // Long.toString always yields an optional minus followed by digits, so this check passes
        // for any non-null value; a null fen throws NullPointerException here.
        if (!fen.toString().matches("\\-?[0-9]+")){
            return "";
        }
        String fenDigits = fen.toString();
        boolean isnegative=false;
        if(fenDigits.charAt(0)=='-') {
            fenDigits=fenDigits.substring(1);
            isnegative=true;
        }
        StringBuffer yuanText = new StringBuffer();
        // One digit is padded to two decimals: 0 gives "0.00", 5 gives "0.05", and -7 gives
        // "-0.07".
        if (fenDigits.length()==1){
            yuanText.append("0.0");
            yuanText.append(fenDigits);
        }else if(fenDigits.length()==2){
            yuanText.append("0.");
            yuanText.append(fenDigits);
        }else {
            // Example: 12345 gives the integer part "123". The loop appends "3", "2", "1", and
            // reverse() restores "123" before ".45" is added, giving "123.45".
            String integerPart = fenDigits.substring(0, fenDigits.length() - 2);
            for (int j = 1; j <= integerPart.length(); j++) {
                yuanText.append(integerPart.substring(integerPart.length() - j, integerPart.length() - j + 1));
            }
            yuanText.reverse().append(".").append(fenDigits.substring(fenDigits.length() -2));
        }
        if(isnegative) {
            return "-"+yuanText.toString();
        }else {
            return yuanText.toString();
        }
    }
}
