/*
 * Underlines text by changing the TextPaint each time the span's text is drawn. It looks up a
 * TextPaint method that takes a color int and a thickness float, and calls it with the stored
 * values. If the lookup or the call throws, it falls back to a plain underline.
 */
package com.torsavex.awesome.gzflexbox.render.litho.span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import java.lang.reflect.Method;

/**
 * 自定义下划线 Span 样式
 */
public class ColoredUnderlineSpan extends CharacterStyle implements UpdateAppearance {
  //支持自定义下划线颜色和粗细
  private final int mColor;
  private final float mThickness;

  /**
  *  @Description:
  *  初始化, 带参数的构造方法
  *  @param color: 下划线颜色
  *  @param  thickness: 下划线粗细
  **/
  public ColoredUnderlineSpan(int color, float thickness) {
    mColor = color;
    mThickness = thickness;
  }

  @Override
  public void updateDrawState(TextPaint tp) {
    try {
      // 用反射来调用带颜色和粗细的下划线设置
      Method setUnderlineText = TextPaint.class.getMethod(
          "setUnderlineText", int.class, float.class);
      setUnderlineText.invoke(tp, mColor, mThickness);
    } catch (Exception e) {
      // 默认使用最简单的下划线样式设置
      // 不处理颜色和粗细，跟随字体颜色
      tp.setUnderlineText(true);
    }
  }
}
