/*
 * Formats an amount in fen as a yuan string with exactly two decimals by working on its decimal
 * digits, with no floating point. fenToYuan does the work, and the formatAmount, formatMoney and
 * convertAmount methods forward to it. Only the Long overload of formatAmount returns an empty
 * string for null.
 */
package com.torsavex.awesome.pay.base.util;

public class PayConvertUtil {
    /**
     * @param fen 支付金额：fen 返回：yuan
     */
    public static String fenToYuan(Long fen) {

        // A null Long throws here.
        String num = fen.toString();
        if (!num.matches("-?[0-9]+")) {
            return "";
        }

        //判断正负数
        String prefix = "";
        if (num.charAt(0) == '-') {
            num = num.substring(1);
            prefix = "-";
        }

        //做元的转化
        StringBuilder builder = new StringBuilder();
        // Short values are padded: 5 gives "0.05" and 42 gives "0.42"; -7 gives "-0.07" because
        // the sign is stripped first and restored at the end.
        if (num.length() == 1) {
            builder.append("0.0").append(num);
        } else if (num.length() == 2) {
            builder.append("0.").append(num);
        } else {
            // The loop copies the yuan digits in reverse, and builder.reverse puts them back in
            // order before the point and the last two digits are appended: 12345 gives "123.45".
            String tempYuan = num.substring(0, num.length() - 2);
            int k = 1;
            while (k <= tempYuan.length()) {
                int tempI = tempYuan.length() - k;
                String data = tempYuan.substring(tempI, tempI + 1);
                builder.append(data);
                k++;
            }

            String fenStr = num.substring(num.length() - 2);
            builder.reverse().append(".").append(fenStr);
        }

        //如果输入为负数，相应的负数为其添加负号
        if (prefix.equals("-")) {
            return "-" + builder.toString();
        } else {
            return builder.toString();
        }
    }

    /*
     * Other names callers use for fenToYuan.
     */
    public static String formatAmount(long fen) {
        return fenToYuan(fen);
    }

    public static String formatAmount(Long fen) {
        return fen == null ? "" : fenToYuan(fen);
    }

    public static String formatMoney(long fen) {
        return fenToYuan(fen);
    }

    public static String convertAmount(long fen) {
        return fenToYuan(fen);
    }
}
