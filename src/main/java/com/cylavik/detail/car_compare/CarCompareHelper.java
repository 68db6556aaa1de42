/*
 * Computes one height for each comparison row so the title cell and every car's value cell can
 * share it. calculateItemHeights measures each item's title at titleWidth and each car's value at
 * valueWidth with a 12sp anti-aliased TextPaint, and stores the tallest in item.mItemHeight. Each
 * measurement adds top and bottom padding and is raised to a minimum item height.
 */
package com.cylavik.detail.car_compare;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.CarCompareDetailModel;
import com.oblalor.android.utils.DisplayUtil;

public class CarCompareHelper {
    private int titleWidth;
    private int valueWidth;
    private int minItemHeight;
    private int topPadding, bottomPadding;
    /**
     * Overwritten by each measurement; only the height of the newest layout is read.
     */
    private StaticLayout layout;
    private TextPaint textPaint;

    public CarCompareHelper(Context context) {
        titleWidth = context.getResources().getDimensionPixelSize(R.dimen.d_75);
        valueWidth = context.getResources().getDimensionPixelSize(R.dimen.d_125);
        minItemHeight = context.getResources().getDimensionPixelOffset(R.dimen.d_48);
        topPadding = context.getResources().getDimensionPixelOffset(R.dimen.d_10);
        bottomPadding = context.getResources().getDimensionPixelOffset(R.dimen.d_10);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DisplayUtil.sp2px(12.0F));
    }

    private int measureTextHeight(String text, int width) {
        if(text == null) {
            // Null is measured as empty text, so a missing value still gets one line's height plus
            // padding, or the minimum if that is larger.
            text = "";
        }
        layout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        int height = layout.getHeight() + topPadding + bottomPadding;
        // Example: a 30 px layout with 12 px padding on each side gives 54 px, which is raised to
        // 60 px when the minimum is 60 px.
        return height > minItemHeight ? height : minItemHeight;
    }

    public void calculateItemHeights(CarCompareDetailModel model){
        for(CarCompareDetailModel.Config config : model.configs) {
            for(CarCompareDetailModel.ConfigItem item : config.items) {
                int titleHeight = measureText(item.title, titleWidth);
                int maxHeight = titleHeight;
                for(CarCompareDetailModel.CarInfo info : model.baseInfo) {
                    // Every car in baseInfo must have an entry in itemInfoMap under its clueId, or
                    // this lookup throws a NullPointerException.
                    String value = item.itemInfoMap.get(info.clueId).text;
                    int valueHeight = measureText(value, valueWidth);
                    if(valueHeight > maxHeight) {
                        maxHeight = valueHeight;
                    }
                }
                // The stored height is the largest of the title height and every value height,
                // each already at least the minimum.
                item.mItemHeight = maxHeight;
            }
        }
    }

    public int getTitleWidth() {
        // Cells need to be laid out at these same widths, or text may wrap differently from how
        // the stored heights were measured.
        return titleWidth;
    }

    private int measureText(String text, int width) {
        return measureTextHeight(text, width);
    }

    public int getValueWidth() {
        return valueWidth;
    }
}
