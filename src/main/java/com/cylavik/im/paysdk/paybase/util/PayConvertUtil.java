/*
 * Formats a cent amount as a yuan string with two decimals by putting a point before the last two
 * digits, zero-padding amounts under one yuan and keeping a leading minus sign.
 */
package com.cylavik.im.paysdk.paybase.util;

public class PayConvertUtil {

    public static String formatCentsToYuan(Long orig) {
        if(!orig.toString().matches("-?[0-9]+")){
            return "";
        }
        boolean negative = false;
        String temp = orig.toString();
        if(temp.charAt(0) == '-'){
            negative = true;
            temp = temp.substring(1);
        }

        StringBuilder dst = new StringBuilder();
        if(temp.length() == 1){ // [orig:0-9]
            dst.append("0.0").append(temp);
        }else if(temp.length() == 2){ // [orig:10-99]
            dst.append("0.").append(temp);
        }else{
            String fs =  temp.substring(0, temp.length() - 2);
            for (int i = 1; i <= fs.length(); i++) {
                dst.append(fs.substring(fs.length() - i, fs.length() - i + 1));
            }
            // The loop copied the integer digits last to first, so reverse restores their order;
            // for example 12345 gives fs "123", then "123.45", and -5 gives "-0.05".
            dst.reverse().append(".").append(temp.substring(temp.length() - 2));
        }

        if(negative){
            return "-" + dst.toString();
        }else{
            return dst.toString();
        }
    }

}
