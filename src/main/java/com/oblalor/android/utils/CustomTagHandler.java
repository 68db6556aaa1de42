/*
 * Turns span and newcarspan tags met during Html parsing into Android spans on the output text.
 * Each opening tag pushes a TagInfo holding its attributes, which are read from the parser by
 * reflection, together with its start offset. Each closing tag pops that TagInfo, records its end
 * and moves it to a second stack. When the outermost tag closes, every collected tag is styled in
 * turn: inline style, color, size and a clickable link. Both stacks are instance fields, so state
 * carries across calls within one parse.
 */
package com.oblalor.android.utils;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.cylavik.framework.core.service.OpenAPIService;
import com.torsavex.cylavik.bls.common.ui.CustomTagHandler.CustomTypefaceSpan;

import common.base.Common;
import common.utils.UiUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.XMLReader;

/**
 * 自定义HTML标签解析器
 */
public class CustomTagHandler implements Html.TagHandler {
    /**
     * Tags opened but not yet closed. The top is the innermost open tag, and startSpan fills in
     * its start offset right after readTagAttributes pushes it.
     */
    private final Stack<TagInfo> openTags = new Stack<>();
    /**
     * Closed tags wait here until the outermost one closes. Popping reverses the close order, so
     * the outer tag, which closed last, is styled first.
     */
    private final Stack<TagInfo> closedTags = new Stack<>();

    /**
     * Used by applyDefaultColor when a color string fails to parse. It may be null.
     */
    private ColorStateList textColor;
    /**
     * Optional tracker committed on a link click; the click skips it when null.
     */
    private BaseStatisticTrack statisticTrack;

    /**
     * One tag's character range in the output, from start up to but not including end, plus its
     * attribute names mapped to values.
     */
    public class TagInfo {
        public int start = 0;
        public int end = 0;
        public HashMap<String, String> attributes = new HashMap<>();
    }

    /**
     * normalColor may be null; in that case failed color parses fall back to a fixed color
     * integer.
     */
    public CustomTagHandler(ColorStateList normalColor) {
        this.textColor = normalColor;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Tag names match ignoring case. Any other tag passes through with no effect here.
        if (tag.equalsIgnoreCase("span") || tag.equalsIgnoreCase("newcarspan")) {
            if (opening) {
                startSpan(tag, output, xmlReader);
            } else {
                endSpan(tag, output, xmlReader);
            }
        }
    }

    public void startSpan(String tag, Editable output, XMLReader xmlReader) {
        // The push must come first, because peek reads the TagInfo just pushed. start is the text
        // length before the tag's content is appended.
        readTagAttributes(xmlReader);
        openTags.peek().start = output.length();
    }

    public void endSpan(String tag, Editable output, XMLReader xmlReader) {
        // Each close must match an earlier startSpan; with no open tag, pop throws
        // EmptyStackException.
        TagInfo importChild = openTags.pop();
        // The range covers exactly the text appended between open and close, so an empty tag gives
        // start == end.
        importChild.end = output.length();

        // 等最外层标签结束后，再统一应用所有已闭合标签的样式
        closedTags.push(importChild);

        if (openTags.size() > 0) {
            return;
        }

        // Draining the stack leaves the next top-level tag starting from empty state. For <span
        // a><span b>x</span></span>, b then a are pushed, so a is styled before b.
        while (closedTags.size() > 0) {
            applyTagStyles(output, closedTags.pop());
        }
    }

    /**
     * Applies the inline style first, then the color and size attributes, then href. For the same
     * property, both the style and the attribute may set spans over the same range.
     */
    private void applyTagStyles(Editable output, TagInfo tagInfo) {
        HashMap<String, String> tagAttributes = tagInfo.attributes;
        int start = tagInfo.start;
        int end = tagInfo.end;

        // Every TagInfo starts with a map, so this only stops a map later set to null.
        if (tagAttributes == null) {
            return;
        }

        String color = tagAttributes.get("color");
        String fontSize = tagAttributes.get("size");
        String style = tagAttributes.get("style");
        final String href = tagAttributes.get("href");

        if (!TextUtils.isEmpty(style)) {
            applyInlineStyle(start, end, output, style);
        }

        if (!TextUtils.isEmpty(fontSize)) {
            // Keeps the text before the first "px", so "14px" becomes "14". A value without "px"
            // is kept whole.
            fontSize = fontSize.split("px")[0];
        }

        // A leading @ names a color resource in the android system package, looked up without the
        // @. An unknown name gives id 0, and no span is set.
        if (!TextUtils.isEmpty(color) && color.startsWith("@")) {
            int colorRes = Resources.getSystem().getIdentifier(color.substring(1), "color", "android");
            if (colorRes != 0) {
                output.setSpan(new ForegroundColorSpan(Resources.getSystem().getColor(colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (!TextUtils.isEmpty(color) && !color.startsWith("@")) {
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and some color names. Anything else
            // throws, and the range gets the default color.
            try {
               output.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
                applyDefaultColor(start, end, output);
            }
        }

        if (!TextUtils.isEmpty(fontSize)) {
            // 16 is used when parsing fails, as with "1.5". The number goes through UiUtils.dp2px
            // before it becomes the absolute pixel size.
            int size = 16;

            try {
                size = Integer.parseInt(fontSize);
            } catch (NumberFormatException ignored) {
            }

            output.setSpan(new AbsoluteSizeSpan(UiUtils.dp2px(size)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // No link is added when href is absent or empty.
        addLinkSpan(href, output, start, end);
    }

    /**
     * 给某一段文字，增加一个超链接
     */
    private void addLinkSpan(final String url, Editable output, int start, int end) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The URL is captured when the span is made. Each click commits the tracker if one is set,
        // then opens the URL through OpenAPIService with two empty extra arguments.
        output.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (statisticTrack != null) {
                    statisticTrack.asyncCommit();
                }

                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(Common.getInstance().getContext(), url, "", "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the underline is set. Because the default drawing is not called, the text
                // keeps its own color instead of taking the paint's link color.
                ds.setUnderlineText(true);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Walks the parser's internal objects by reflection: theNewElement, its theAtts, and that
     * object's data array and length. Any failure, a missing field included, is logged and an
     * empty TagInfo is pushed, so startSpan's peek and endSpan's pop still pair up.
     */
    private void readTagAttributes(XMLReader xmlReader) {
        try {
            // 通过反射读取当前标签的属性

            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);

            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);

            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);

            // 每个属性占5个位置，下标1为属性名，下标4为属性值
            TagInfo tagInfo = new TagInfo();
            for (int i = 0; i < len; i++) {
                // Attribute i fills data[5i] to data[5i+4]. For i = 1 the name is data[6] and the
                // value is data[9]. A repeated name keeps its last value.
                tagInfo.attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            }

            openTags.push(tagInfo);

        } catch (Exception e) {
            DLog.error("CustomTagHandler", e.getMessage());
            openTags.push(new TagInfo());
        }
    }

    private void applyDefaultColor(int start, int end, Editable output) {
        // A non-null ColorStateList is applied through a TextAppearanceSpan with no family and
        // size 0. Otherwise a fixed color integer is used.
        if (textColor != null) {
            output.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 0, textColor, null),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            output.setSpan(new ForegroundColorSpan(-13948117),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    // 解析style中的color、font-size、font-weight、font-family
    private void applyInlineStyle(int start, int end, Editable output, String style) {
        // "color: #333333; font-size: 12px" splits on ; and then on :, with both sides trimmed,
        // giving color→#333333 and font-size→12px. A piece without exactly one colon is dropped,
        // so a value that itself contains a colon is ignored.
        String[] split = style.split(";");
        Map attributesMap = new HashMap();

        if (split == null) {
            return;
        }

        for (String s : split) {
            String[] keyAndValue = s.split(":");
            if (keyAndValue != null && keyAndValue.length == 2) {
                attributesMap.put(keyAndValue[0].trim(), keyAndValue[1].trim());
            }
        }

        String color = (String) attributesMap.get("color");
        String fontSize = (String) attributesMap.get("font-size");
        String fontWeight = (String) attributesMap.get("font-weight");
        String fontFamily = (String) attributesMap.get("font-family");

        if (!TextUtils.isEmpty(fontSize)) {
            fontSize = fontSize.split("px")[0];
        }

        // Resolves the color the same way as the color attribute in applyTagStyles.
        applyColor(color, start, end, output);

        if (!TextUtils.isEmpty(fontSize)) {
            // Unlike the size attribute path, a failed parse here is logged before the fallback to
            // 16.
            int size = 16;
            try {
                size = Integer.parseInt(fontSize);
            } catch (NumberFormatException e) {
                DLog.error("CustomTagHandler", e.getMessage());
            }

            output.setSpan(new AbsoluteSizeSpan(UiUtils.dp2px(size)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Weight and family are read only from style, never from plain attributes.
        applyFontWeight(fontWeight, start, end, output);
        applyTypeface(fontFamily, start, end, output);
    }

    /**
     * Returns the same Editable it was given. It also logs parse failures before falling back to
     * the default color.
     */
    private Editable applyColor(String color, int start, int end, Editable output) {
        if (!TextUtils.isEmpty(color) && color.startsWith("@")) {
            int colorRes = Resources.getSystem().getIdentifier(color.substring(1), "color", "android");
            if (colorRes != 0) {
                output.setSpan(new ForegroundColorSpan(Resources.getSystem().getColor(colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (!TextUtils.isEmpty(color) && !color.startsWith("@")) {
            try {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
                DLog.error("CustomTagHandler", e.getMessage());
                applyDefaultColor(start, end, output);
            }
        }

        return output;
    }

    private void applyTypeface(String fontFamily, int start, int end, Editable output) {
        if (TextUtils.isEmpty(fontFamily)) {
            return;
        }

        // Only these two family names are recognized, and the asset typeface is loaded again on
        // every match. Any other name sets nothing.
        switch (fontFamily) {
            case "Avenir-Heavy":
                Typeface font = Typeface.createFromAsset(Common.getInstance().getContext().getAssets(), "AvenirLTStd-Heavy.otf");
                output.setSpan(new CustomTypefaceSpan("", font), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "DIN-Bold":
                Typeface tf = Typeface.createFromAsset(Common.getInstance().getContext().getAssets(), "NumberBold.otf");
                output.setSpan(new CustomTypefaceSpan("", tf), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            default:
                break;
        }
    }

    private void applyFontWeight(String fontWeight, int start, int end, Editable output) {
        if (TextUtils.isEmpty(fontWeight)) {
            return;
        }

        // Only "bold" and "normal" match, case-sensitively. Values such as 700 or Bold set
        // nothing.
        switch (fontWeight) {
            case "bold":
                output.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "normal":
                output.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            default:
                break;
        }
    }
}
