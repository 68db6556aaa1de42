/*
 * Does decimal-exact arithmetic on doubles and fills string arrays with stepped range labels built
 * from a More's minimum, maximum and step.
 */
package com.torsavex.cylavik.bl.wares;

import com.torsavex.cylavik.bl.wares.model.More;
import com.torsavex.cylavik.bls.common.base.utils.DLog;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Filter处理工具类
 */
public class FilterUtil {

    /**
     * Going through Double.toString and BigDecimal avoids binary rounding, e.g. 0.1 + 0.2 gives
     * 0.3 rather than 0.30000000000000004.
     */
    public static double add2(double number, double other) {
        BigDecimal b1 = new BigDecimal(Double.toString(number));
        BigDecimal b2 = new BigDecimal(Double.toString(other));
        return b1.add(b2).doubleValue();
    }

    public static double subtract2(double number, double other) {
        BigDecimal b1 = new BigDecimal(Double.toString(number));
        BigDecimal b2 = new BigDecimal(Double.toString(other));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * Truncates to maxScale digits with RoundingMode.DOWN, e.g. 2 / 3 at scale 2 gives 0.66; any
     * exception, such as division by zero, is logged and 0 is returned.
     */
    public static double divide2(double number, double other, int maxScale) {
        double result = 0;
        try {
            BigDecimal b1 = new BigDecimal(Double.toString(number));
            BigDecimal b2 = new BigDecimal(Double.toString(other));
            result = b1.divide(b2, maxScale, RoundingMode.DOWN).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            DLog.error("FilterUtil", e.getMessage());
        }
        return result;
    }

    /**
     * Double型适合精度要求高的范围
     */
    public static void fillDoubleRangeOptions(More more, String[] e) {
        // Writes labels from mMinNum up to mMaxNum in steps of mMinRatio, then 不限; e.g. 0, 1, 0.5
        // gives "0", "0.5", "1.0", "不限". e needs room for every step plus one, and mMinRatio must
        // be positive for the loop to end.
        int cursor = 0;
        double cache = more.mMinNum;
        while (true) {
            if (subtract2(more.mMaxNum, cache) >= 0) {
                // A zero value is written as "0" instead of "0.0".
                if ((cache - 0) == 0) {
                    e[cursor++] = "0";
                } else {
                    e[cursor++] = cache + "";
                }
            } else {
                break;
            }
            // Exact addition keeps steps like 0.1 from drifting, so a last value meant to equal
            // mMaxNum still passes the bound check.
            cache = add2(cache, more.mMinRatio);
        }
        e[cursor] = "不限";
    }

    /**
     * Int型适合没精度的范围
     */
    public static void fillIntRangeOptions(More more, String[] e) {
        // Same walk with plain double arithmetic, each value truncated to int for its label; e.g.
        // 0, 30, 10 gives "0", "10", "20", "30", "不限".
        int cursor = 0;
        double cache = more.mMinNum;
        while (true) {
            if ((more.mMaxNum - cache) >= 0) {
                if ((cache - 0) == 0) {
                    e[cursor++] = "0";
                } else {
                    e[cursor++] = (int) cache + "";
                }
            } else {
                break;
            }
            cache += more.mMinRatio;
        }
        e[cursor] = "不限";
    }

}
