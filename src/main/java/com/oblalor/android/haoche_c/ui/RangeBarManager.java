/*
 * Builds a two-thumb RangeBar for one filter option, restores its thumbs from a shared selection
 * map, and keeps that map and a summary TextView in step as the user drags. rangeCandidate holds
 * the tick labels. The map is keyed by the option's mFieldName and holds an NValue whose value is
 * "min,max", or "min,-1" when the top is open. Selecting the full span removes the key, so an
 * absent key means no filter. The change listener is called after the map is updated; the touch-up
 * listener is told whether a selection exists.
 */
package com.oblalor.android.haoche_c.ui;

import android.content.Context;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.options.More;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.view.rangebar.RangeBar;

import java.util.Map;

public class RangeBarManager {


    public interface RangeBarChangeListener {
        void onRangeChanged();
    }

    /**
     * hasSelection is true when, after the drag, the map holds a value under the option's field
     * name.
     */
    public interface RangeBarTouchUpListener {
        void onTouchUp(boolean hasSelection);
    }

    /**
     * 生成范围选择器
     *
     * @param rangeCandidate 拖动条里面显示的文字
     */
    public static void showRangeBar(LinearLayout container, final TextView displayTextView,
                                    final String[] rangeCandidate, final More optionsItem,
                                    final Map<String, NValue> currentMap,
                                    final RangeBarChangeListener rangeBarChangeListener,
                                    RangeBarTouchUpListener rangeBarTouchUpListener) {
        final Context context = Common.getInstance().getAppContext();

        RangeBar rangeBar = new RangeBar(context);
        rangeBar.setCondition(rangeCandidate);
        rangeBar.setDisplayList(optionsItem.mValueList);
        // One tick per label, so thumb indices map one to one onto rangeCandidate.
        rangeBar.setTickCount(rangeCandidate.length);
        int sdkVersion = Build.VERSION.SDK_INT;
        // On API 28 and below the bar gets explicit WRAP_CONTENT params; on newer versions it
        // keeps the default params the container generates in addView.
        if (sdkVersion <= 28) {
            rangeBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        // Runs before the change listener is attached, so setting thumb indices here cannot write
        // back into the map or notify the caller.
        restoreRangeBar(displayTextView, rangeCandidate, optionsItem, rangeBar, currentMap);

        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar rangeBar1, int leftIndex, int rightIndex) {
                onRangeBarChanged(displayTextView, rangeCandidate, optionsItem, currentMap, rangeBarChangeListener, rangeBar1, leftIndex, rightIndex);
            }
        });
        rangeBar.setOnRangeBarTouchUpListener(() -> notifyTouchUp(rangeBarTouchUpListener, currentMap, optionsItem));

        container.addView(rangeBar);
    }

    private static void onRangeBarChanged(TextView displayTextView, String[] rangeCandidate,
                                          More optionsItem, Map<String, NValue> currentMap,
                                          RangeBarChangeListener rangeBarChangeListener, RangeBar rangeBar,
                                          int leftIndex, int rightIndex) {
        applyRangeSelection(displayTextView, rangeCandidate, optionsItem, currentMap, leftIndex, rightIndex);

        if (rangeBarChangeListener != null) {
            rangeBarChangeListener.onRangeChanged();
        }
    }

    private static void notifyTouchUp(RangeBarTouchUpListener listener, Map<String, NValue> currentMap, More optionsItem) {
        if (listener != null) {
            listener.onTouchUp(currentMap.containsKey(optionsItem.mFieldName));
        }
    }

    private static void applyRangeSelection(TextView displayTextView, String[] rangeCandidate,
                                            More optionsItem, Map<String, NValue> currentMap,
                                            int leftIndex, int rightIndex) {
        // Both thumbs at the ends means no constraint: the key is removed and the grey default
        // label is shown. If the last label is "不限", the label is "不限" followed by the display
        // name; otherwise it is the top value with the unit and "以下".
        if (leftIndex == 0 && rightIndex == rangeCandidate.length - 1) {
            if ("不限".equals(rangeCandidate[rightIndex])) {
                displayTextView.setText(String.format("%s%s", "不限", optionsItem.mDisplayName));
            } else {
                displayTextView.setText(rangeCandidate[rangeCandidate.length - 1] + optionsItem.mUnit + "以下");
            }
            displayTextView.setTextColor(Common.getInstance().getAppContext().getResources().getColor(R.color.common_black_light2));
            currentMap.remove(optionsItem.mFieldName);
            return;
        }

        // Removed first so no earlier value survives; the new NValue is put back at the end.
        currentMap.remove(optionsItem.mFieldName);
        NValue nValue = new NValue();
        // Example with labels {"0","5","10","不限"} and unit "k". Indices 1..3 give label "5k以上" and
        // value "5,-1". Indices 0..2 give "10k以下" and "0,10". Indices 1..2 give "5-10k" and
        // "5,10".
        if (rangeCandidate[rightIndex].equals("不限") && leftIndex != 0) {
            displayTextView.setText(rangeCandidate[leftIndex] + optionsItem.mUnit + "以上");
            nValue.name = rangeCandidate[leftIndex] + optionsItem.mUnit + "以上";
            nValue.value = rangeCandidate[leftIndex] + "," + "-1";
        } else if (leftIndex == 0 && !rangeCandidate[rightIndex].equals("不限")) {
            displayTextView.setText(rangeCandidate[rightIndex] + optionsItem.mUnit + "以下");
            nValue.name = rangeCandidate[rightIndex] + optionsItem.mUnit + "以下";
            nValue.value = rangeCandidate[leftIndex] + "," + rangeCandidate[rightIndex];
        } else {
            displayTextView.setText(rangeCandidate[leftIndex] + "-"
                    + rangeCandidate[rightIndex] + optionsItem.mUnit);

            nValue.name = rangeCandidate[leftIndex] + "-"
                    + rangeCandidate[rightIndex]
                    + optionsItem.mUnit;
            nValue.value = rangeCandidate[leftIndex] + ","
                    + rangeCandidate[rightIndex];
        }
        displayTextView.setTextColor(Common.getInstance().getAppContext().getResources().getColor(R.color.common_green_light2));
        // For these three price fields, the stored name is prefixed with the display name; the
        // on-screen label is not.
        if ("initialPriceRange".equals(optionsItem.mFieldName)
                || "monthlyPriceRange".equals(optionsItem.mFieldName)
                || "priceRange".equals(optionsItem.mFieldName)) {

            nValue.name = optionsItem.mDisplayName + nValue.name;
        }
        currentMap.put(optionsItem.mFieldName, nValue);
    }

    private static void restoreRangeBar(TextView displayTextView, String[] rangeCandidate, More optionsItem,
                                        RangeBar rangeBar, Map<String, NValue> currentMap) {
        // Inverse of applyRangeSelection: parses "min,max" back into thumb indices. A missing key
        // leaves the bar at its default thumbs and the label untouched.
        if (currentMap.containsKey(optionsItem.mFieldName)) {
            NValue cv = currentMap.get(optionsItem.mFieldName);
            String value = cv.value;
            String[] minAndMax = value.split(",");
            // maxIndex defaults to the last tick. That default also covers a value without a comma
            // and the "-1" open upper bound.
            int maxIndex = rangeCandidate.length - 1, minIndex = indexOfValue(rangeCandidate, minAndMax[0]);
            if (minAndMax.length > 1) {
                if (!"-1".equals(minAndMax[1])) {
                    // Scans from the top; if max matches no label, maxIndex stays at the last
                    // tick.
                    for (int i = rangeCandidate.length - 1; i >= 0; i--) {
                        if (minAndMax[1].equals(rangeCandidate[i])) {
                            maxIndex = i;
                            break;
                        }
                    }
                } else {
                    maxIndex = rangeCandidate.length - 1;
                }
            }
            rangeBar.setThumbIndices(minIndex, maxIndex);
            updateRangeLabel(displayTextView, rangeCandidate, optionsItem, minIndex, maxIndex);
        }
    }

    /**
     * Returns the first matching index, or 0 when nothing matches, so an unknown minimum restores
     * as the lowest tick.
     */
    private static int indexOfValue(String[] rangeCandidate, String expectedValue) {
        int min = 0;
        for (int i = 0; i < rangeCandidate.length; i++) {
            if (expectedValue.equals(rangeCandidate[i])) {
                min = i;
                break;
            }
        }
        return min;
    }

    /**
     * Produces the same label text as applyRangeSelection but leaves the map alone. For the full
     * span it changes neither the text nor the colour.
     */
    private static void updateRangeLabel(TextView displayTextView, String[] rangeCandidate,
                                         More optionsItem, int leftIndex, int rightIndex) {
        if (leftIndex != 0 || rightIndex != rangeCandidate.length - 1) {
            displayTextView.setTextColor(Common.getInstance().getAppContext().getResources().getColor(R.color.common_green_light2));
            if (rangeCandidate[rightIndex].equals("不限") && leftIndex != 0) {
                displayTextView.setText(rangeCandidate[leftIndex] + optionsItem.mUnit + "以上");
            } else if (leftIndex == 0 && !rangeCandidate[rightIndex].equals("不限")) {
                displayTextView.setText(rangeCandidate[rightIndex] + optionsItem.mUnit + "以下");
            } else {
                displayTextView.setText(rangeCandidate[leftIndex] + "-" + rangeCandidate[rightIndex] + optionsItem.mUnit);
            }
        }
    }
}
