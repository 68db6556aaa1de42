/*
 * Builds a RangeBar for one numeric filter field and keeps a label and a shared condition map in
 * step with it. setupRangeBar fills the bar from the condition labels and the More field, restores
 * a saved selection from the map, and then wires the bar's change and touch-up callbacks. On each
 * change applyRangeValue rewrites the label and replaces or removes the field's NValue under
 * more.mFieldName. On touch-up the listener learns whether an entry exists. Values are stored as
 * "left,right" label pairs, with -1 as the right part for an open upper end.
 */
package com.torsavex.cylavik.bl.wares;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bl.wares.model.More;
import com.torsavex.cylavik.bl.wares.view.rangebar.RangeBar;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.Map;

public class RangeBarManager {

    /**
     * Called after every range change, once the map has been updated.
     */
    public interface RangeBarChangeListener {
        void onChange();
    }

    /**
     * isRange is true when the map holds an entry for the field, and false after the full span was
     * chosen.
     */
    public interface RangeBarTouchUpListener {
        void onTouchUp(boolean isRange);
    }

    public static void setupRangeBar(LinearLayout layout, final TextView input, final String[] conditions,
                                     final More more, final Map<String, NValue> conditionMap,
                                     final RangeBarChangeListener changeListener,
                                     final RangeBarTouchUpListener touchUpListener) {
        Context context = Common.getInstance().getContext();
        RangeBar rangeBar = new RangeBar(context);
        rangeBar.setCondition(conditions);
        rangeBar.setDisplayList(more.mValueList);
        // One tick per condition label, so bar indexes map directly to conditions indexes.
        rangeBar.setTickCount(conditions.length);
        // Android 9 and earlier get explicit wrap-content layout params.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rangeBar.setLayoutParams(layoutParams);
        }
        // The saved selection is applied before any listener is set, so restoring it never calls
        // changeListener.
        restoreRangeSelection(input, conditions, more, rangeBar, conditionMap);
        rangeBar.setOnRangeBarChangeListener(((rangeBar1, leftIndex, rightIndex) ->
                onRangeChanged(input, conditions, more, conditionMap, changeListener, rangeBar1, leftIndex, rightIndex)));

        rangeBar.setOnRangeBarTouchUpListener(() -> onRangeTouchUp(touchUpListener, conditionMap, more));
        layout.addView(rangeBar);
    }

    private static void applyRangeValue(final TextView input,
                                        final String[] conditions,
                                        final More more,
                                        final Map<String, NValue> conditionMap,
                                        final int leftIndex,
                                        final int rightIndex) {
        // Left at 0 and right at the last label is the whole span, so the field's entry is removed
        // and no constraint remains. The label shows the escaped marker with the display name when
        // the last label equals that marker, otherwise the last label with the unit and a suffix.
        if (leftIndex == 0 && rightIndex == conditions.length - 1) {
            if ("\u4e0d\u9650".equals(conditions[rightIndex])) {
                input.setText(String.format("%s%s", "\u4e0d\u9650", more.mDisplayName));
            } else {
                input.setText(conditions[conditions.length - 1] + more.mUnit + "\u4ee5\u4e0b");
            }
            input.setTextColor(Common.getInstance().getContext().getResources().getColor(R.color.rgb_009b3f));
            conditionMap.remove(more.mFieldName);
        } else {
            // Any other span replaces the field's entry with a new NValue.
            conditionMap.remove(more.mFieldName);
            NValue nValue = new NValue();
            // Right end on the marker label with a lower bound gives an open upper range stored as
            // "left,-1". Example: conditions {0,5,10,marker} with left 2 gives value "10,-1".
            if (conditions[rightIndex].equals("\u4e0d\u9650") && leftIndex != 0) {
                input.setText(conditions[leftIndex] + more.mUnit + "\u4ee5\u4e0a");
                nValue.name = conditions[leftIndex] + more.mUnit + "\u4ee5\u4e0a";
                nValue.value = conditions[leftIndex] + ",-1";
            } else if (leftIndex == 0 && !conditions[rightIndex].equals("\u4e0d\u9650")) {
                input.setText(conditions[rightIndex] + more.mUnit + "\u4ee5\u4e0b");
                nValue.name = conditions[rightIndex] + more.mUnit + "\u4ee5\u4e0b";
                nValue.value = conditions[leftIndex] + "," + conditions[rightIndex];
            } else {
                input.setText(conditions[leftIndex] + "-" + conditions[rightIndex] + more.mUnit);
                nValue.name = conditions[leftIndex] + "-" + conditions[rightIndex] + more.mUnit;
                nValue.value = conditions[leftIndex] + "," + conditions[rightIndex];
            }
            input.setTextColor(Common.getInstance().getContext().getResources().getColor(R.color.rgb_009b3f));
            // For the three price fields the display name is prefixed to the stored name only; the
            // label on screen stays without it.
            if ("initialPriceRange".equals(more.mFieldName) || "monthlyPriceRange".equals(more.mFieldName)
                    || "priceRange".equals(more.mFieldName)) {
                nValue.name = more.mDisplayName + nValue.name;
            }
            conditionMap.put(more.mFieldName, nValue);

        }
    }

    /**
     * Produces the same label texts as applyRangeValue without changing the map or adding the
     * price prefix; a full span leaves the label untouched.
     */
    private static void updateRangeLabel(final TextView input,
                                         final String[] conditions,
                                         final More more,
                                         final int leftIndex,
                                         final int rightIndex) {
        if (leftIndex == 0 && rightIndex == conditions.length - 1) {
            return;
        }
        input.setTextColor(Common.getInstance().getContext().getResources().getColor(R.color.rgb_009b3f));
        if (conditions[rightIndex].equals("\u4e0d\u9650") && leftIndex != 0) {
            input.setText(conditions[leftIndex] + more.mUnit + "\u4ee5\u4e0a");
        } else if (leftIndex == 0 && !conditions[rightIndex].equals("\u4e0d\u9650")) {
            input.setText(conditions[rightIndex] + more.mUnit + "\u4ee5\u4e0b");
        } else {
            input.setText(conditions[leftIndex] + "-" + conditions[rightIndex] + more.mUnit);
        }
    }

    /**
     * Index of the first label equal to firstValue, falling back to 0, the left end, when none
     * matches.
     */
    private static int indexOfValue(String[] conditions, String firstValue) {
        int leftIndex = 0;
        for (int i = 0; i < conditions.length; i++) {
            if (firstValue.equals(conditions[i])) {
                leftIndex = i;
                break;
            }
        }
        return leftIndex;
    }

    private static void restoreRangeSelection(final TextView input, final String[] conditions, final More more,
                                              final RangeBar rangeBar, final Map<String, NValue> conditionMap) {
        // Runs only when the map already holds a value for this field.
        if (conditionMap.containsKey(more.mFieldName)) {
            NValue nValue = conditionMap.get(more.mFieldName);
            // The stored value is split into left and right labels; with no right part, or a right
            // part of -1, the right end stays at the last index. Example: on {0,5,10,15}, "5,10"
            // gives 1 and 2, and "10,-1" gives 2 and 3.
            String[] values = nValue.value.split(",");
            int leftIndex = 0, rightIndex = conditions.length - 1;
            String firstValue = values[0];
            leftIndex = indexOfValue(conditions, firstValue);
            if (values.length > 1) {
                if (!"-1".equals(values[1])) {
                    // Searches from the end and takes the last matching label; with no match the
                    // right end stays at the last index.
                    for (int i = conditions.length - 1; i >= 0; i--) {
                        if (values[1].equals(conditions[i])) {
                            rightIndex = i;
                            break;
                        }
                    }
                } else {
                    rightIndex = conditions.length - 1;
                }
            }
            rangeBar.setRangeIndex(leftIndex, rightIndex);

            updateRangeLabel(input, conditions, more, leftIndex, rightIndex);
        }
    }

    private static void onRangeChanged(final TextView input,
                                       final String[] conditions,
                                       final More more,
                                       final Map<String, NValue> conditionMap,
                                       final RangeBarChangeListener changeListener,
                                       final RangeBar rangeBar,
                                       final int leftIndex,
                                       final int rightIndex) {
        applyRangeValue(input, conditions, more, conditionMap, leftIndex, rightIndex);

        if (changeListener != null) {
            changeListener.onChange();
        }
    }

    private static void onRangeTouchUp(final RangeBarTouchUpListener touchUpListener,
                                       final Map<String, NValue> conditionMap,
                                       final More more) {
        // A full-span selection has removed the entry, so it reports false.
        boolean hasValue = conditionMap.containsKey(more.mFieldName);
        if (touchUpListener != null) {
            touchUpListener.onTouchUp(hasValue);
        }
    }
}
