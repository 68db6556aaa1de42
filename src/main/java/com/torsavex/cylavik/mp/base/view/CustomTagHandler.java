/*
 * Turns span-like tags met by Html.fromHtml into Android text spans, reading each tag's attributes
 * through reflection on the XML reader. handleTag sends start tags to openTag and end tags to
 * closeTag. openTag pushes a TagInfo holding the attributes and the start offset, and closeTag
 * records the end offset. Closed TagInfos wait on a second stack until the outermost tag closes.
 * Then applyTagInfo turns their color, size, style and href attributes into color, size, weight,
 * typeface and click spans. The TextView's colors are used only when a color string cannot be
 * parsed.
 */
package com.torsavex.cylavik.mp.base.view;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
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
import android.text.style.TypefaceSpan;
import android.view.View;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.OpenAPIService;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.XMLReader;

public class CustomTagHandler implements Html.TagHandler {
    /**
     * Tags whose start has been seen but not their end. The top is the innermost open tag, and
     * closeTag pops it, so starts and ends must pair up.
     */
    private final Stack<TagInfo> openTags = new Stack<>();
    /**
     * Closed tags waiting for the outermost tag to close; nothing is styled while any tag is still
     * open.
     */
    private final Stack<TagInfo> pendingTags = new Stack<>();
    private ColorStateList textColors;

    public CustomTagHandler(ColorStateList textColors) {
        super();
        this.textColors = textColors;
    }

    /**
     * 通过反射技术取得startTag()取得的Attributes
     */
    private void pushTagInfo(XMLReader xmlReader) {
        try {
            // Reads the private fields theNewElement, theAtts, data and length. If any of them is
            // missing, the exception is swallowed and an empty TagInfo is pushed.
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
            TagInfo tagInfo = new TagInfo();
            // Each attribute takes five slots in data, with its name at offset 1 and its value at
            // offset 4. For the third attribute (i = 2) that is data[11] and data[14]. A repeated
            // name keeps the later value.
            for (int i = 0; i < len; i++)
                tagInfo.attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            openTags.push(tagInfo);
        } catch (Exception e) {
            // An empty entry is pushed even on failure, so every start tag leaves one entry for
            // closeTag to pop, and that range simply stays unstyled.
            openTags.push(new TagInfo());
        }
    }

    /**
     * Covers the range with the TextView's own color list through a TextAppearanceSpan whose size
     * 0 leaves the text size alone. Without a color list it uses a fixed opaque color instead.
     */
    private void applyFallbackColor(int startIndex, int stopIndex, Editable text) {
        if (this.textColors != null) {
            text.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 0, this.textColors, null),
                    startIndex,
                    stopIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            text.setSpan(new ForegroundColorSpan(0xFF2B2B2B),
                    startIndex,
                    stopIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private Editable applyColor(String colorValue, int startIndex, int stopIndex, Editable text) {
        if (!TextUtils.isEmpty(colorValue) && colorValue.startsWith("@")) {
            int resId = Resources.getSystem().getIdentifier(colorValue.substring(1), "color", "android");
            if (resId != 0) {
                text.setSpan(new ForegroundColorSpan(Resources.getSystem().getColor(resId)), startIndex, stopIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (!TextUtils.isEmpty(colorValue) && !colorValue.startsWith("@")) {
            try {
                text.setSpan(new ForegroundColorSpan(Color.parseColor(colorValue)),
                        startIndex,
                        stopIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                applyFallbackColor(startIndex, stopIndex, text);
            }
        }
        return text;
    }

    /**
     * Only "bold" and "normal" are recognized, and the match is case-sensitive; any other weight,
     * such as "700", adds no span.
     */
    private void applyFontWeight(String fontWeight, int startIndex, int stopIndex, Editable text) {
        if (!TextUtils.isEmpty(fontWeight)) {
            switch (fontWeight) {
                case "bold": {
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    text.setSpan(styleSpan, startIndex, stopIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
                case "normal": {
                    StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
                    text.setSpan(styleSpan, startIndex, stopIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            }
        }
    }

    /**
     * Maps three family names to font files in the app's assets. Each call loads the typeface from
     * the asset again, and unknown or empty names leave the text unchanged.
     */
    private void applyFontFamily(String fontFamily, int startIndex, int stopIndex, Editable text) {
        if (!TextUtils.isEmpty(fontFamily)) {
            Typeface typeface;
            switch (fontFamily) {
                case "Avenir-Heavy":
                    typeface = Typeface.createFromAsset(Common.getInstance().getContext().getAssets(), "AvenirLTStd-Heavy.otf");
                    text.setSpan(new CustomTypefaceSpan("", typeface),
                            startIndex,
                            stopIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case "DIN-Alternate-Bold":
                    typeface = Typeface.createFromAsset(Common.getInstance().getContext().getAssets(), "DIN-Alternate-Bold.ttf");
                    text.setSpan(new CustomTypefaceSpan("", typeface),
                            startIndex,
                            stopIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case "DIN-Bold":
                    typeface = Typeface.createFromAsset(Common.getInstance().getContext().getAssets(), "NumberBold.otf");
                    text.setSpan(new CustomTypefaceSpan("", typeface),
                            startIndex,
                            stopIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Parses a CSS-like style attribute into a map of declarations. For "color:#FF0000; font-size:
     * 14px" the map holds color → "#FF0000" and font-size → "14px", which is cut to "14". A
     * declaration without exactly one colon is dropped, so a value that itself contains a colon is
     * ignored. A repeated property keeps its last value.
     */
    private void applyInlineStyle(int startIndex, int stopIndex, Editable text, String style) {
        Editable result = text;
        String[] segments = style.split(";");
        Map<String, String> styleAttr = new HashMap<>();
        if (segments == null) {
            return;
        }
        for (String seg : segments) {
            String[] segAttr = seg.split(":");
            if (segAttr != null && segAttr.length == 2) {
                String key = segAttr[0].trim();
                String value = segAttr[1].trim();
                styleAttr.put(key, value);
            }
        }
        String colorValue = styleAttr.get("color");
        String fontSize = styleAttr.get("font-size");
        String fontWeight = styleAttr.get("font-weight");
        String fontFamily = styleAttr.get("font-family");
        if (!TextUtils.isEmpty(fontSize)) {
            fontSize = fontSize.split("px")[0];
        }
        result = applyColor(colorValue, startIndex, stopIndex, result);
        if (!TextUtils.isEmpty((fontSize))) {
            // A size that does not parse as an integer, such as "14.5", keeps the default of 16.
            // The chosen number goes through ScreenUtil.dip2px before the AbsoluteSizeSpan is
            // made.
            int fontValue = 16;
            try {
                fontValue = Integer.parseInt((fontSize));
            } catch (NumberFormatException e) {}
            result.setSpan(
                    new AbsoluteSizeSpan(ScreenUtil.dip2px(fontValue)),
                    startIndex,
                    stopIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        applyFontWeight(fontWeight, startIndex, stopIndex, result);
        applyFontFamily(fontFamily, startIndex, stopIndex, result);
    }

    /**
     * Makes the range clickable and underlined. A click opens the URL through OpenAPIService with
     * the context from Common, not the clicked view's. An empty or missing href adds nothing.
     */
    private void applyLink(final String url, Editable text, int startIndex, int stopIndex) {
        if (!TextUtils.isEmpty(url)) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Common.getService(OpenAPIService.class).openUrl(Common.getInstance().getContext(), url, "", "");
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setUnderlineText(true);
                }
            };
            text.setSpan(clickableSpan, startIndex, stopIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * The style attribute is applied first. The separate color and size attributes follow the same
     * rules as in applyInlineStyle and add their own spans over the same range. href comes last.
     */
    private void applyTagInfo(Editable text, TagInfo tagInfo) {
        HashMap<String, String> attributes = tagInfo.attributes;
        int startIndex = tagInfo.start;
        int stopIndex = tagInfo.end;
        if (attributes == null) {
            return;
        }
        String colorValue = attributes.get("color");
        String fontSize = attributes.get("size");
        String style = attributes.get("style");
        String href = attributes.get("href");
        if (!TextUtils.isEmpty(style)) {
            applyInlineStyle(startIndex, stopIndex, text, style);
        }
        if (!TextUtils.isEmpty(fontSize)) {
            fontSize = fontSize.split("px")[0];
        }
        // 应用颜色
        if (!TextUtils.isEmpty(colorValue) && colorValue.startsWith("@")) {
            String colorName = colorValue.substring(1);
            int resId = Resources.getSystem().getIdentifier(colorName, "color", "android");
            if (resId != 0) {
                text.setSpan(new ForegroundColorSpan(Resources.getSystem().getColor(resId)), startIndex, stopIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (!TextUtils.isEmpty(colorValue) && !colorValue.startsWith("@")) {
            try {
                text.setSpan(new ForegroundColorSpan(Color.parseColor(colorValue)),
                        startIndex,
                        stopIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
                applyFallbackColor(startIndex, stopIndex, text);
            }
        }
        // 应用字体大小，单位 px
        if (!TextUtils.isEmpty((fontSize))) {
            int fontValue = 16;
            try {
                fontValue = Integer.parseInt((fontSize));
            } catch (NumberFormatException e) {}
            text.setSpan(
                    new AbsoluteSizeSpan(ScreenUtil.dip2px(fontValue)),
                    startIndex,
                    stopIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        applyLink(href, text, startIndex, stopIndex);
    }

    /**
     * Styling waits until no tag is open. Then the pending stack is emptied last in, first out, so
     * the outermost tag is applied before the tags nested in it. For "<span a><span
     * b>x</span></span>", b closes first and waits; then a closes, a is applied, and then b.
     */
    public void closeTag(String tag, Editable text, XMLReader xmlReader) {
        TagInfo tagInfo = openTags.pop();
        tagInfo.end = text.length();
        pendingTags.push(tagInfo);
        if (openTags.size() > 0) {
            return;
        }
        while (pendingTags.size() > 0) {
            applyTagInfo(text, pendingTags.pop());
        }
    }

    /**
     * The start offset is the text length when the tag opens, so the span covers only text
     * appended after it.
     */
    public void openTag(String tag, Editable text, XMLReader xmlReader) {
        pushTagInfo(xmlReader);
        // Peeks the entry just pushed.
        TagInfo tagInfo = openTags.peek();
        tagInfo.start = text.length();
    }

    @Override
    public void handleTag(final boolean opening, final String tag, Editable output, final XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("span") || tag.equalsIgnoreCase("newcarspan")) {
            if (opening) {
                openTag(tag, output, xmlReader);
            } else {
                closeTag(tag, output, xmlReader);
            }
        }
    }

    /**
     * Draws with a Typeface object rather than a family name. Both overrides replace the
     * superclass drawing, so the family string passed in is not used for drawing.
     */
    public static class CustomTypefaceSpan extends TypefaceSpan {
        private final Typeface newType;

        public CustomTypefaceSpan(String family, Typeface type) {
            super(family);
            this.newType = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            applyTypeface(ds, newType);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyTypeface(paint, newType);
        }

        /**
         * Any style the paint already has but the new typeface lacks is imitated: missing bold
         * becomes fake bold and missing italic becomes a -0.25 skew. With old style BOLD_ITALIC
         * (3) and a BOLD typeface (1), fake = 3 & ~1 = 2, so only the skew is added.
         */
        private static void applyTypeface(Paint paint, Typeface tf) {
            Typeface old = paint.getTypeface();
            int oldStyle = old == null ? 0 : old.getStyle();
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

    /**
     * Per-tag record holding the character range it covers in the output and its attributes by
     * name; openTag sets start and closeTag sets end.
     */
    public class TagInfo {
        public int start = 0;
        public int end = 0;
        public HashMap<String, String> attributes = new HashMap<>();
    }
}
