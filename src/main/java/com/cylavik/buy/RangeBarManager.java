/*
 * Builds a two-thumb range bar for one numeric filter and keeps three things in sync: the bar's
 * thumbs, a summary TextView, and a shared map of chosen conditions keyed by field name.
 * addRangeBar creates the bar and restores any earlier selection from the map. It then wires thumb
 * changes to applySelection and finger release to the touch-up listener. A range other than the
 * full span is stored as a label/value pair; the full span removes the field's entry.
 */
package com.cylavik.buy;

import android.content.Context;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.cylavik.buy.model.More;
import com.cylavik.buy.view.rangebar.RangeBar;

import java.util.Map;

public class RangeBarManager {


    /**
     * rawTitleArr holds the tick labels from lowest to highest, and its last element may be "不限".
     * catchCondition is read and written in place, so callers see each selection through their own
     * map.
     */
    public static void addRangeBar(LinearLayout bigParent, TextView tvRangeBar, String[] rawTitleArr,
                                   More more,Map<String,NValue> catchCondition,
                                   RangeBarChangeListener changeListener,RangeBarTouchUpListener touchUpListener) {
        Context context = Common.getInstance().getContext();
        RangeBar rangebar = new RangeBar(context);
        rangebar.setCondition(rawTitleArr);
        rangebar.setDisplayList(more.mValueList);
        // One tick per title, so the thumb indices used below are indices into rawTitleArr.
        rangebar.setTickCount(rawTitleArr.length);
        // Explicit wrap-content layout params are set only on API level 28 and below; newer
        // versions keep the bar's defaults.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rangebar.setLayoutParams(params);
        }

        // The previous selection is restored before the listeners are attached.
        restoreSelection(tvRangeBar, rawTitleArr, more, rangebar,catchCondition);

        rangebar.setOnRangeBarChangeListener((rangeBar, leftIndex, rightIndex) -> {
            notifyRangeChanged(tvRangeBar, rawTitleArr, more, catchCondition, changeListener, rangeBar, leftIndex, rightIndex);
        });

        rangebar.setOnRangeBarTouchUpListener(() -> {
            notifyTouchUp(touchUpListener, catchCondition, more);

        });
        // The bar is appended as the parent's last child.
        bigParent.addView(rangebar);

    }

    /**
     * Updates the label and condition map before notifying, so the listener sees the new state.
     */
    private static void notifyRangeChanged(TextView tvRangeBar, String[] rawTitleArr, More more, Map catchCondition, RangeBarChangeListener changeListener, RangeBar rangeBar, int leftIndex, int rightIndex) {
        applySelection(tvRangeBar, rawTitleArr, more, catchCondition, leftIndex, rightIndex);
        if (changeListener != null) {
            changeListener.onRangeChanged();
        }
    }

    /**
     * Passes whether the map now holds a condition for this field, which is true exactly when a
     * narrower range than the full span is chosen.
     */
    private static void notifyTouchUp(RangeBarTouchUpListener touchUpListener, Map catchCondition, More more) {
        if (touchUpListener != null) {
            touchUpListener.onTouchUp(catchCondition.containsKey(more.mFieldName));
        }
    }

    /**
     * Turns thumb indices into a label and a "low,high" value. With titles "0","5","10","不限" and
     * unit U: indices 1..3 give "5U以上" with value "5,-1". Indices 0..2 give "10U以下" with value
     * "0,10". Indices 1..2 give "5-10U" with value "5,10".
     */
    private static void applySelection(TextView tvRangeBar, String[] rawTitleArr, More more, Map catchCondition, int leftIndex, int rightIndex) {
        // Anything narrower than the whole span from the first to the last tick counts as a
        // selection.
        if (leftIndex != 0 || rightIndex != rawTitleArr.length - 1) {
            catchCondition.remove(more.mFieldName);


            NValue nv = new NValue();
            if (rawTitleArr[rightIndex].equals("不限") && leftIndex != 0) {
                tvRangeBar.setText(rawTitleArr[leftIndex] + more.mUnit + "以上");
                nv.name = rawTitleArr[leftIndex] + more.mUnit + "以上";
                nv.value = rawTitleArr[leftIndex] + "," + "-1";
            } else if (leftIndex == 0 && !rawTitleArr[rightIndex].equals("不限")) {
                tvRangeBar.setText(rawTitleArr[rightIndex] + more.mUnit + "以下");
                nv.name = rawTitleArr[rightIndex] + more.mUnit + "以下";
                nv.value = rawTitleArr[leftIndex] + "," + rawTitleArr[rightIndex];
            } else {
                tvRangeBar.setText(rawTitleArr[leftIndex] + "-" + rawTitleArr[rightIndex] + more.mUnit);
                nv.name = rawTitleArr[leftIndex] + "-" + rawTitleArr[rightIndex] + more.mUnit;
                nv.value = rawTitleArr[leftIndex] + "," + rawTitleArr[rightIndex];
            }
            tvRangeBar.setTextColor(Common.getInstance().getContext().getResources().getColor(R.color.common_green_light2));


            // For the three price fields the stored name is prefixed with the display name, while
            // the visible label is not.
            if ("initialPriceRange".equals(more.mFieldName)) {
                nv.name = more.mDisplayName + nv.name;
            } else if ("monthlyPriceRange".equals(more.mFieldName)) {
                nv.name = more.mDisplayName + nv.name;
            } else if ("priceRange".equals(more.mFieldName)) {
                nv.name = more.mDisplayName + nv.name;
            }
            catchCondition.put(more.mFieldName, nv);

        } else {
            // At the full span the condition is removed and the label returns to the neutral
            // color. It shows "不限" plus the display name, or "以下" under the top value when the
            // last tick is not "不限".
            if ("不限".equals(rawTitleArr[rightIndex])) {
                tvRangeBar.setText(String.format("%s%s", "不限", more.mDisplayName));
            } else {
                tvRangeBar.setText(rawTitleArr[rawTitleArr.length - 1] + more.mUnit + "以下");
            }

            tvRangeBar.setTextColor(Common.getInstance().getContext().getResources().getColor(R.color.common_black_light2));
            catchCondition.remove(more.mFieldName);
        }
    }

    /**
     * Reverses applySelection's value format to put the thumbs back. Example: with titles
     * "0","5","10","不限", the value "5,-1" restores indices 1 and 3.
     */
    private static void restoreSelection(TextView tvRangeBar, String[] rawTitleArr, More more, RangeBar rangebar, Map catchCondition) {
        if (catchCondition.containsKey(more.mFieldName)) {
            NValue nvalue = (NValue) catchCondition.get(more.mFieldName);
            String[] cs = nvalue.value.split(",");
            int rightCondition = rawTitleArr.length - 1;
            int leftCondition = 0;
            // The low value is matched from the start. When no title matches, the left thumb stays
            // at the first tick.
            for (int j = 0; j < rawTitleArr.length; j++) {
                if (cs[0].equals(rawTitleArr[j])) {
                    leftCondition = j;
                    break;
                }
            }
            // A value without a comma keeps the right thumb at the last tick. "-1" stands for the
            // open-ended top.
            if (cs.length > 1) {
                if ("-1".equals(cs[1])) {
                    rightCondition = rawTitleArr.length - 1;
                } else {
                    // The high value is matched from the end, so a repeated title resolves to its
                    // last position.
                    for (int j = rawTitleArr.length - 1; j >= 0; j--) {
                        if (cs[1].equals(rawTitleArr[j])) {
                            rightCondition = j;
                            break;
                        }
                    }
                }
            }

            rangebar.setThumbIndices(leftCondition, rightCondition);
            updateRangeLabel(tvRangeBar, rawTitleArr, more, leftCondition, rightCondition);

        }
    }

    /**
     * Sets the label and highlight only for a narrower range. At the full span it leaves the
     * TextView's text and color as they are.
     */
    private static void updateRangeLabel(TextView tvRangeBar, String[] rawTitleArr, More more, int leftCondition, int rightCondition) {
        if (leftCondition != 0 || rightCondition != rawTitleArr.length - 1) {
            tvRangeBar.setTextColor(Common.getInstance().getContext().getResources().getColor(R.color.common_green_light2));
            if (rawTitleArr[rightCondition].equals("不限") && leftCondition != 0) {
                tvRangeBar.setText(rawTitleArr[leftCondition] + more.mUnit + "以上");
            } else if (leftCondition == 0 && !rawTitleArr[rightCondition].equals("不限")) {
                tvRangeBar.setText(rawTitleArr[rightCondition] + more.mUnit + "以下");
            } else {
                tvRangeBar.setText(rawTitleArr[leftCondition] + "-" + rawTitleArr[rightCondition] + more.mUnit);
            }
        }
    }

    /**
     * Called after each thumb change, once the label and condition map are updated.
     */
    public interface RangeBarChangeListener {
        void onRangeChanged();
    }

    /**
     * isUsePrice is whether the condition map holds an entry for this bar's field when the finger
     * lifts.
     */
    public interface RangeBarTouchUpListener {
        void onTouchUp(boolean isUsePrice);
    }

}
