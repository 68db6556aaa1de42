/*
 * Filter model helpers: division, addition and subtraction done through BigDecimal, plus two
 * fillers that write a range's step labels and a final "不限" entry into an array the caller sizes.
 */
package com.cylavik.buy;

import com.torsavex.cylavik.bls.common.utils.DLog;
import com.cylavik.buy.model.More;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * 筛选器model工具类
 *
 */
public class FilterUtil {

    /**
     * @param num1      被除数
     * @param num2      除数
     * @param round     舍入模式
     */
    public static double divideScale(double num1, double num2, int round) {
        // Double.toString keeps the shortest decimal form, so 0.1 is not its binary expansion.
        // round is a legacy BigDecimal rounding code and the result has 16 significant digits:
        // divideScale(1, 3, 4) gives 0.3333333333333333. Division by zero or a bad code returns 0.
        double divide_result = 0;
        try {
            BigDecimal bigDecimal1 = new BigDecimal(Double.toString(num1));
            BigDecimal bigDecimal2 = new BigDecimal(Double.toString(num2));
            divide_result = bigDecimal1.divide(bigDecimal2,
                    new MathContext(MathContext.DECIMAL64.getPrecision(), RoundingMode.valueOf(round))).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            DLog.d("FilterUtil", e.getMessage());
        }
        return divide_result;
    }

    /**
     * 范围选择类型-动态填充单位数组及序号
     *
     * @param option 范围type数据
     * @param unit   单位数组
     */
    public static void fillRangeOptions(More option, String[] unit) {
        // unit needs one slot per step from mMinNum to mMaxNum inclusive plus one: min 0, max 30,
        // ratio 10 writes "0","10","20","30","不限". mMinRatio must be positive or the loop never
        // ends, and fractional steps are truncated by the int cast.
        int index = 0;
        for (double i = option.mMinNum; option.mMaxNum - i >= 0; i = i + option.mMinRatio) {
            // 此方法可避免-0.00
            if (i - 0 == 0) {
                unit[index++] = "0";
            } else {
                unit[index++] = "" + (int) i;
            }
        }
        unit[index++] = "不限";
    }


    /**
     * 范围选择类型-动态填充单位数组及序号       此方法使用BigDecimal可避免double运算精度丢失
     *
     * @param option 范围type数据
     * @param unit   单位数组
     */
    public static void fillRangeOptionsPrecise(More option, String[] unit) {
        int index = 0;
        // add2/subtract2 make three 0.1 steps land on 0.3, not 0.30000000000000004. Labels keep
        // decimals ("0.5"), and the zero test also catches -0.0, which would print as "-0.0".
        for (double i = option.mMinNum; subtract2(option.mMaxNum, i) >= 0; i = add2(i, option.mMinRatio)) {
            if (i - 0 == 0) {
                unit[index++] = "0";
            } else {
                unit[index++] = i + "";
            }
        }
        unit[index++] = "不限";
    }

    /**
     * 相加方法，解决浮点运算精度丢失问题
     *
     * @param d1 加数
     * @param d2 加数
     * @return 和
     */
    public static double add2(double d1, double d2) {
        // Going through Double.toString makes the sum exact in decimal before it is rounded back
        // to the nearest double.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 相减方法，解决浮点运算精度丢失问题
     *
     * @param d1 被减数
     * @param d2 减数
     * @return 差
     */
    public static double subtract2(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.subtract(b2).doubleValue();
    }

}
