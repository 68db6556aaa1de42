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
        // A null fen throws here; a Long's text always matches this pattern.
        if (!fen.toString().matches("\\-?[0-9]+")){
            return "";
        }
        String str2 = fen.toString();
        boolean isnegative=false;
        // The sign is removed here and added back at the end, so only the digits are padded.
        if(str2.charAt(0)=='-') {
            str2=str2.substring(1);
            isnegative=true;
        }
        StringBuffer str1 = new StringBuffer();
        // Pads to two decimals: 5 gives 0.05, 42 gives 0.42, 12345 gives 123.45.
        if (str2.length()==1){
            str1.append("0.0");
            str1.append(str2);
        }else if(str2.length()==2){
            str1.append("0.");
            str1.append(str2);
        }else {
            String str3 = str2.substring(0, str2.length() - 2);
            // Copies the integer part in reverse order and the reverse call restores it, so the
            // net effect is a plain copy.
            for (int j = 1; j <= str3.length(); j++) {
                str1.append(str3.substring(str3.length() - j, str3.length() - j + 1));
            }
            str1.reverse().append(".").append(str2.substring(str2.length() -2));
        }
        if(isnegative) {
            return "-"+str1.toString();
        }else {
            return str1.toString();
        }
    }
}
