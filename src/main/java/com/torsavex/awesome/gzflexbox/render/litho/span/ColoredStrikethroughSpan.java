/*
 * Draws text with a line across it in a chosen color and stroke width, replacing the normal text
 * drawing. getSize measures the text and stores the width in mWidth, and draw uses that stored
 * width as the line's length. So draw relies on getSize having run first for the same range.
 */
package com.torsavex.awesome.gzflexbox.render.litho.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * 删除线 Span: 支持删除线的属性设置
 */
public class ColoredStrikethroughSpan extends ReplacementSpan{
  //支持自定义删除线颜色和粗细
  private final int mColor;
  private final float mThickness;
  private Paint linePaint;

  private int mWidth;

  /**
  *  @Description:
  *  初始化,带参数的构造方法
  *  @param color: 删除线颜色
  *  @param  thickness: 删除线的粗细
  **/
  public ColoredStrikethroughSpan(int color, float thickness) {
    mColor = color;
    mThickness = thickness;
    linePaint = new Paint();
    linePaint.setColor(mColor);
    linePaint.setAntiAlias(true);
    linePaint.setStrokeWidth(mThickness);
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    // The line sits at the vertical midpoint of the line box, pushed down by 1.8 pixels; for
    // example top 0 and bottom 40 give y = 21.8.
    float height = top + (bottom - top)/2.0f+1.8f;
    canvas.drawText(text, start, end, x, y, paint);
    canvas.drawLine(x, height, x + mWidth, height, linePaint);
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
     // fm is left unchanged, so the span keeps the line height of the surrounding text.
     mWidth = (int) paint.measureText(text, start, end);
     return mWidth;
  }

}
