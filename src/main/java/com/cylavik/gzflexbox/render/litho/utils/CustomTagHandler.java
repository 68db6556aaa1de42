/*
 * Applies styling spans for span and newcarspan tags that Html meets while parsing markup into an
 * Editable. On each opening tag the element's attributes are read from the parser by reflection
 * and pushed together with the current output length. On each closing tag the entry is popped,
 * given its end index and moved to a second stack. Only when the outermost tag closes are all
 * collected entries popped and turned into color, size, style, font and clickable spans over their
 * ranges. The ColorStateList given at construction is the fallback when a color value can't be
 * parsed.
 */
package com.cylavik.gzflexbox.render.litho.utils;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.cylavik.gzflexbox.GZFlexBox;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.XMLReader;

/**
 * Description : 用来标记html
 */
@SuppressWarnings("ALL")
public class CustomTagHandler implements Html.TagHandler {
  /**
   * Attribute data is read as fixed blocks of five strings per attribute, with the name at offset
   * 1 and the value at offset 4 of each block, so the second attribute's name is data[6] and its
   * value is data[9].
   */
  private static final int ONE_DATA_KEY_OFFSET = 1;
  private static final int ONE_DATA_VALUE_OFFSET = 4;
  private static final int ONE_DATA_WHOLE_LENGHT = 5;
  public static final String TYPE_COLOR = "color";
  public static final String TAG_SPAN = "span";
  public static final String TAG_NEWCAR_SPAN = "newcarspan";
  public static final String TAG_A = "a";
  public static final String TAG_BEGIN = "<";
  public static final String TAG_END = "</";
  private static final int DEFAULT_FONT_SIZE_DP = 16;
  private static final int DEFAULT_COLOR = 0xFF2B2B2B;
  /**
   * Holds the entries of span tags that are still open; its size is the current nesting depth.
   */
  private final Stack<TagInfo> mStackTagStart = new Stack<>();
  /**
   * Collects closed entries until the outermost tag closes, so that nested ranges are all styled
   * together.
   */
  private final Stack<TagInfo> mStackTagEnd = new Stack<>();
  /**
   * Original text colors, restored over a range whose color attribute fails to parse; may be null.
   */
  private ColorStateList mOriginColors;

  public CustomTagHandler(ColorStateList originColor) {
    mOriginColors = originColor;
  }

  /**
   * Reads the parser's pending element attributes by reflection on private field names; if any
   * field is absent the catch swallows it and pushes a TagInfo without attributes.
   */
  private void processAttributes(final XMLReader xmlReader) {
    try {
      Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
      elementField.setAccessible(true);
      Object element = elementField.get(xmlReader);
      Field attsField = element.getClass().getDeclaredField("theAtts");
      attsField.setAccessible(true);
      Object attrs = attsField.get(element);
      Field dataField = attrs.getClass().getDeclaredField("data");
      dataField.setAccessible(true);
      //每个实体对应5个位的data数据
      String[] data = (String[]) dataField.get(attrs);
      Field lengthField = attrs.getClass().getDeclaredField("length");
      lengthField.setAccessible(true);
      int len = (Integer) lengthField.get(attrs);
      TagInfo tagInfo = new TagInfo();
      // len counts attributes, not array slots, so the loop reads len blocks of the data array.
      for (int i = 0; i < len; i++) {
        tagInfo.mAttributes.put(data[i * ONE_DATA_WHOLE_LENGHT + ONE_DATA_KEY_OFFSET],
            data[i * ONE_DATA_WHOLE_LENGHT + ONE_DATA_VALUE_OFFSET]);
      }
      mStackTagStart.push(tagInfo);
    } catch (Exception e) {
      // A TagInfo is pushed even on failure, so every opening tag leaves an entry for its closing
      // tag to pop.
      mStackTagStart.push(new TagInfo());
    }
  }

  public void startSpan(String tag, Editable output, XMLReader xmlReader) {
    processAttributes(xmlReader);
    TagInfo tagInfo = mStackTagStart.peek();
    // The start is the output length before the tag's content is appended, so the range covers
    // exactly that content.
    tagInfo.mStartIndex = output.length();
  }

  public void endSpan(String tag, Editable output, XMLReader xmlReader) {
    TagInfo tagInfo = mStackTagStart.pop();
    tagInfo.mStopIndex = output.length();
    mStackTagEnd.push(tagInfo);
    // While an outer span is still open, the closed entry waits on the end stack.
    if (mStackTagStart.size() > 0) {
      return;
    }
    // Entries come off in reverse order of closing, so for <span a><span b>x</span></span> the
    // outer a is styled before the inner b.
    while (mStackTagEnd.size() > 0) {
      handleTag(output, mStackTagEnd.pop());
    }
  }


  @Override
  public void handleTag(boolean opening, String tag, Editable output,
                        XMLReader xmlReader) {
    // Tags other than span and newcarspan, compared case-insensitively, are ignored here.
    if (!(tag.equalsIgnoreCase(TAG_SPAN) || tag.equalsIgnoreCase(TAG_NEWCAR_SPAN))) {
      return;
    }
    if (opening) {
      startSpan(tag, output, xmlReader);
    } else {
      endSpan(tag, output, xmlReader);
    }
  }

  /**
   * 处理标签
   * 例如：<span color="#CC0000" size="14"  href="https://www.baidu.com">hello</span>
   */
  private void handleTag(Editable output, TagInfo tagInfo) {
    HashMap<String, String> attributes = tagInfo.mAttributes;
    int startIndex = tagInfo.mStartIndex;
    int stopIndex = tagInfo.mStopIndex;
    if (attributes == null) {
      return;
    }
    String color = attributes.get("color");
    // size 去掉 px 后缀后再解析
    String fontSizeStr = attributes.get("size");
    String style = attributes.get("style");
    String href = attributes.get("href");
    // Style declarations are applied first, so spans from the color and size attributes are added
    // after the style spans over the same range.
    if (!TextUtils.isEmpty(style)) {
      analysisStyle(startIndex, stopIndex, output, style);
    }
    if (!TextUtils.isEmpty(fontSizeStr)) {
      // A trailing px unit is cut off, so "14px" becomes "14".
      fontSizeStr = fontSizeStr.split("px")[0];
    }

    // A value starting with @ names a color among the platform's android resources, e.g. "@black";
    // an unknown name yields id 0 and no color span at all.
    if (!TextUtils.isEmpty(color) && color.startsWith("@")) {
      int result = Resources.getSystem().getIdentifier(color.substring(1), "color", "android");
      if (result != 0) {
        output.setSpan(new ForegroundColorSpan(Resources.getSystem().getColor(result)), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    } else if (!TextUtils.isEmpty(color) && !color.startsWith("@")) {
      try {
        output.setSpan(new ForegroundColorSpan(Color.parseColor(color)), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      } catch (Exception e) {
        e.printStackTrace();
        //如果不是有效的html参数，直接恢复原来的颜色
        reductionFontColor(startIndex, stopIndex, output);
      }
    }
    if (!TextUtils.isEmpty(fontSizeStr)) {
      // A non-numeric size keeps this default, so "big" is rendered at 16 passed through
      // ScreenUtil.a.
      int fontSize = DEFAULT_FONT_SIZE_DP;
      try {
        fontSize = Integer.parseInt(fontSizeStr);
      } catch (NumberFormatException e) {
      }
      output.setSpan(new AbsoluteSizeSpan(ScreenUtil.a(fontSize)), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    hrefClick(href, output, startIndex, stopIndex);
  }

  /**
   * Without a valid color, the range gets the original ColorStateList, or DEFAULT_COLOR when none
   * was given.
   */
  private void reductionFontColor(int startIndex, int stopIndex, Editable output) {
    if (mOriginColors != null) {
      output.setSpan(new TextAppearanceSpan(null, 0, 0, mOriginColors, null), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else {
      //参数不合法且没有原始颜色时，使用默认颜色
      output.setSpan(new ForegroundColorSpan(DEFAULT_COLOR), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }

  /**
   * Follows the same color rules as the color attribute, here for the color entry of a style
   * string, and returns the same Editable it was given.
   */
  private Editable analysisColor(String color, int startIndex, int stopIndex, Editable output) {
    if (!TextUtils.isEmpty(color) && color.startsWith("@")) {
      int result = Resources.getSystem().getIdentifier(color.substring(1), "color", "android");
      if (result != 0) {
        output.setSpan(new ForegroundColorSpan(Resources.getSystem().getColor(result)), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    } else if (!TextUtils.isEmpty(color) && !color.startsWith("@")) {
      try {
        output.setSpan(new ForegroundColorSpan(Color.parseColor(color)), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      } catch (Exception e) {
        //如果不是有效的html参数，直接恢复原来的颜色
        reductionFontColor(startIndex, stopIndex, output);
      }
    }
    return output;
  }

  private void analysisFontWeight(String value, int startIndex, int stopIndex, Editable output) {
    if (!TextUtils.isEmpty(value)) {
      // Only "bold" and "normal" are recognised; numeric weights and other keywords add no span.
      switch (value) {
        case "bold":
          output.setSpan(new StyleSpan(Typeface.BOLD), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          break;
        case "normal":
          output.setSpan(new StyleSpan(Typeface.NORMAL), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          break;
      }
    }
  }

  private void analysisFontFamily(String value, int startIndex, int stopIndex, Editable output) {
    if (!TextUtils.isEmpty(value)) {
      // Each recognised family loads a typeface from the app's assets on every call; unknown names
      // add no span.
      switch (value) {
        case "Avenir-Heavy":
          Typeface customFont3 = Typeface.createFromAsset(GZFlexBox.getInstance().getAppContext().getAssets(), "AvenirLTStd-Heavy.otf");
          output.setSpan(new CustomTypefaceSpan("", customFont3), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          break;
        case "DIN-Alternate-Bold":
          Typeface customFont2 = Typeface.createFromAsset(GZFlexBox.getInstance().getAppContext().getAssets(), "DIN-Alternate-Bold.ttf");
          output.setSpan(new CustomTypefaceSpan("", customFont2), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          break;
        case "DIN-Bold":
          Typeface customFont = Typeface.createFromAsset(GZFlexBox.getInstance().getAppContext().getAssets(), "NumberBold.otf");
          output.setSpan(new CustomTypefaceSpan("", customFont), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          break;
      }
    }
  }

  /**
   * 模仿前端解析css样式的方式设置起来
   */
  private void analysisStyle(int startIndex, int stopIndex, Editable output, String styleStr) {
    // Declarations are split on ";" and then on ":", so "color:#f00; font-size:12px" gives color →
    // #f00 and font-size → 12px.
    String[] split = styleStr.split(";");
    Map<String, String> xmlAttributeMap = new HashMap<>();
    if (split == null) {
      return;
    }
    for (String s : split) {
      String[] innerSplit = s.split(":");
      // A declaration whose value itself contains ":" splits into more than two parts and is
      // dropped.
      if (innerSplit != null && innerSplit.length == 2) {
        xmlAttributeMap.put(innerSplit[0].trim(), innerSplit[1].trim());
      }
    }
    String color = xmlAttributeMap.get(TYPE_COLOR);
    String fontSize = xmlAttributeMap.get("font-size");
    String fontWeightValue = xmlAttributeMap.get("font-weight");
    String fontFamilyValue = xmlAttributeMap.get("font-family");
    if (!TextUtils.isEmpty(fontSize)) {
      fontSize = fontSize.split("px")[0];
    }
    Editable newOutput = analysisColor(color, startIndex, stopIndex, output);
    if (!TextUtils.isEmpty(fontSize)) {
      int fontSizeNum = DEFAULT_FONT_SIZE_DP;
      try {
        fontSizeNum = Integer.parseInt(fontSize);
      } catch (NumberFormatException e) {
      }
      newOutput.setSpan(new AbsoluteSizeSpan(ScreenUtil.a(fontSizeNum)), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    analysisFontWeight(fontWeightValue, startIndex, stopIndex, newOutput);
    analysisFontFamily(fontFamilyValue, startIndex, stopIndex, newOutput);
  }

  private void hrefClick(String href, Editable output, int startIndex, int stopIndex) {
    // With an href the range becomes clickable and is drawn underlined; the href value itself is
    // not kept in the span.
    if (!TextUtils.isEmpty(href)) {
      ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
          ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
        }
      };
      output.setSpan(clickableSpan, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }

  /**
   * Inner (non-static) class: one instance per opened span tag, holding its output range and the
   * attributes read from the parser.
   */
  public class TagInfo {
    public int mStartIndex = 0;
    public int mStopIndex = 0;
    public HashMap<String, String> mAttributes = new HashMap<>();

  }


  /**
   * Applies a Typeface object directly rather than a family name, which is why an empty family is
   * passed in.
   */
  public static class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface newType;

    public CustomTypefaceSpan(String family, Typeface type) {
      super(family);
      newType = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      applyCustomTypeFace(ds, newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
      applyCustomTypeFace(paint, newType);
    }

    private static void applyCustomTypeFace(Paint paint, Typeface tf) {
      Typeface old = paint.getTypeface();
      int oldStyle = old == null ? 0 : old.getStyle();
      // The fake bits are the styles the current paint asks for but the new typeface lacks: old
      // BOLD|ITALIC with a NORMAL typeface gives both, so bold is faked and the text is skewed by
      // -0.25.
      int fake = oldStyle & ~tf.getStyle();
      if ((fake & Typeface.BOLD) != 0) {
        paint.setFakeBoldText(true);
      }
      if ((fake & Typeface.ITALIC) != 0) {
        paint.setTextSkewX(-0.25f);
      }
      paint.setTypeface(tf);
    }
  }

}
