/*
 * Turns span and newcarspan elements met by Html.fromHtml into Android text spans. An opening tag
 * stores its attributes in a TagInfo with the current output length as its start, and a closing
 * tag records the end and moves the TagInfo onto a second stack. Once the outermost tag closes,
 * every collected TagInfo is popped and its color, size, style and href are applied over its
 * range. Both stacks live on the instance, so each parse needs its own handler.
 */
package com.torsavex.beetle.mp.bsl.base.richtext;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.utils.ScreenUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.XMLReader;

public class CustomTagHandler implements Html.TagHandler {
    public static final String TYPE_COLOR = "color";

    public static final String TAG_BEGIN = "<";

    public static final String TAG_END = "</";

    public static final String TAG_SPAN = "span";

    public static final String TAG_NEW_CAR_SPAN = "newcarspan";

    /**
     * Tags still open; the top is the innermost one.
     */
    private final Stack<TagInfo> openTags = new Stack<>();
    /**
     * Tags closed but not yet applied; they wait until no tag is open.
     */
    private final Stack<TagInfo> closedTags = new Stack<>();

    /**
     * Colors of the target TextView, used when a color attribute cannot be parsed.
     */
    private ColorStateList textColors;

    public CustomTagHandler(ColorStateList textColors) {
        this.textColors = textColors;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Names are compared ignoring case, and any other tag is left to Html's own handling.
        if (tag.equalsIgnoreCase(TAG_SPAN) || tag.equalsIgnoreCase(TAG_NEW_CAR_SPAN)) {
            if (opening) {
                this.onOpenTag(tag, output, xmlReader);
            } else {
                this.onCloseTag(tag, output, xmlReader);
            }
        }
    }

    /**
     * 处理 span 标签
     *
     * @param tag
     * @param output
     * @param xmlReader
     */
    public void onOpenTag(String tag, Editable output, XMLReader xmlReader) {
        this.pushTagInfo(xmlReader);
        // The output length at the opening tag is where the tag's text will begin.
        openTags.peek().mStartIndex = output.length();
    }

    /**
     * 处理 span 标签
     *
     * @param tag
     * @param output
     * @param xmlReader
     */
    public void onCloseTag(String tag, Editable output, XMLReader xmlReader) {
        TagInfo tagInfo = openTags.pop();
        tagInfo.mStopIndex = output.length();
        closedTags.push(tagInfo);
        // Spans wait until the outermost tag closes. For outer A holding inner B, B is closed
        // first and A on top of it, so A is applied before B.
        if (openTags.size() > 0) return;
        while (closedTags.size() > 0) {
            TagInfo closedTag = closedTags.pop();
            this.applyTagSpans(output, closedTag);
        }
    }

    /**
     * 将 xml 标签中属性和值的组合放到 map 实例中
     * <span color="@color/mws_white_textColorBlack">
     * </span>
     *
     * @param xmlReader
     */
    private void pushTagInfo(XMLReader xmlReader) {
        try {
            // Reads the attributes of the element being parsed through private fields of the
            // parser Android's Html uses; if any field is missing the tag gets an empty TagInfo.
            Field field_theNewElement = xmlReader.getClass().getDeclaredField("theNewElement");
            field_theNewElement.setAccessible(true);
            Object temp_theNewElement = field_theNewElement.get(xmlReader);
            Field field_theAtts = temp_theNewElement.getClass().getDeclaredField("theAtts");
            field_theAtts.setAccessible(true);
            Object temp_theAtts = field_theAtts.get(temp_theNewElement);
            Field field_data = temp_theAtts.getClass().getDeclaredField("data");
            field_data.setAccessible(true);
            String[] data = (String[]) field_data.get(temp_theAtts);
            Field field_length = temp_theAtts.getClass().getDeclaredField("length");
            field_length.setAccessible(true);
            int length = (Integer) field_length.get(temp_theAtts);
            TagInfo tagInfo = new TagInfo();
            for (int i = 0; i < length; i++) {
                // The parser's attribute array holds five entries per attribute, with the local
                // name at offset 1 and the value at offset 4, so the second attribute is read from
                // data[6] and data[9]; a repeated name keeps its last value.
                tagInfo.mAttributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            }
            openTags.push(tagInfo);
        } catch (Exception e) {
            // An empty TagInfo is still pushed so that the matching close tag has an entry to pop.
            openTags.push(new TagInfo());
        }
    }

    /**
     * 添加 span 标签属性
     *
     * @param output
     * @param tagInfo
     */
    private void applyTagSpans(Editable output, TagInfo tagInfo) {
        HashMap<String, String> attributes = tagInfo.mAttributes;
        int start = tagInfo.mStartIndex;
        int end = tagInfo.mStopIndex;
        if (attributes == null) return;

        String foregroundColor = attributes.get("color");
        String size = attributes.get("size");
        String style = attributes.get("style");
        String href = attributes.get("href");

        // 处理样式
        if (!TextUtils.isEmpty(style)) {
            // Inline style is applied first, so the tag's own color and size attributes add their
            // spans over it.
            applyInlineStyle(start, end, output, style);
        }

        if (!TextUtils.isEmpty(size)) {
            // Only the part before "px" is kept, e.g. "18px" becomes "18".
            size = size.split("px")[0];
        }

        // color
        if (!TextUtils.isEmpty(foregroundColor) && foregroundColor.startsWith("@")) {
            Resources res = Common.getInstance().getContext().getResources();
            // "@name" is looked up among the app's color resources; an unknown
            // name adds no span.
            int resId = res.getIdentifier(foregroundColor.substring(1), TYPE_COLOR, Common.getInstance().getContext().getPackageName());
            if (0 != resId) {
                // The color the resource id resolves to is passed as the color value.
                output.setSpan(new ForegroundColorSpan(res.getColor(resId)), start, end, 33);
            }
        } else if (!TextUtils.isEmpty(foregroundColor) && !foregroundColor.startsWith("@")) {
            try {
                // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a color name; flag
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
                // covered.
                output.setSpan(new ForegroundColorSpan(Color.parseColor(foregroundColor)), start, end, 33);
            } catch (Exception e) {
                e.printStackTrace();
                applyFallbackColor(start, end, output);
            }
        }

        // 字体大小，默认 16
        if (!TextUtils.isEmpty(size)) {
            // A size that is not a whole number, such as "1.5", falls back to 16; the value is
            // passed through ScreenUtils.dpToPx as a dp amount.
            int sizeInt = 16;
            try {
                sizeInt = Integer.parseInt(size);
            } catch (NumberFormatException e) {
            }
            output.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(sizeInt)), start, end, 33);
        }

        // href
        applyLinkSpan(href, output, start, end);
    }

    private void applyLinkSpan(String href, Editable output, int start, int end) {
        if (!TextUtils.isEmpty(href)) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A click sends the href to the router service's openUrl with an empty third
                    // argument.
                    Common.getService(IRouterService.class).openUrl(Common.getInstance().getContext(), href, "");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Only underlining is set, so the link keeps the color of the surrounding
                    // text.
                    ds.setUnderlineText(true);
                }
            };
            output.setSpan(clickableSpan, start, end, 33);
        }
    }

    private void applyFallbackColor(int start, int end, Editable output) {
        if (textColors != null) {
            // A TextAppearanceSpan with no family, style or size carries just the TextView's own
            // color list; without one, an opaque dark gray is used.
            output.setSpan(new TextAppearanceSpan(null, 0, 0, textColors, null), start, end, 33);
        } else {
            output.setSpan(new ForegroundColorSpan(0xFF2B2B2B), start, end, 33);
        }
    }

    /**
     * 解析 style 属性
     *
     * @param start
     * @param end
     * @param output
     * @param styles
     */
    private void applyInlineStyle(int start, int end, Editable output, String styles) {
        // Reads a CSS-like string such as "color: #f00; font-size: 14px" into a map of trimmed
        // names and values, then applies color, size, weight and family over the same range.
        String color = null;
        String fontSize = null;
        String fontWeight = null;
        String fontFamily = null;

        String[] stringFirst = styles.split(";");
        Map<String, String> map = new HashMap<>();
        if (stringFirst == null) return;

        for (String temp : stringFirst) {
            String sts[] = temp.split(":");
            // Entries that do not split into exactly two parts on ':', such as empty ones, are
            // skipped.
            if (sts != null && sts.length == 2) {
                map.put(sts[0].trim(), sts[1].trim());
            }
        }

        // 解析所有属性
        color = map.get("color");
        fontSize = map.get("font-size");
        fontWeight = map.get("font-weight");
        fontFamily = map.get("font-family");

        if (!TextUtils.isEmpty(fontSize)) {
            fontSize = fontSize.split("px")[0];
        }

        // 应用样式
        output = applyColor(color, start, end, output);
        // 字体大小
        if (!TextUtils.isEmpty(fontSize)) {
            // Same size handling as the size attribute: "14px" gives 14, and an unparsable value
            // gives 16.
            int sizeInt = 16;
            try {
                sizeInt = Integer.parseInt(fontSize);
            } catch (NumberFormatException e) {
            }
            output.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(sizeInt)), start, end, 33);
        }

        applyFontWeight(fontWeight, start, end, output);
        applyFontFamily(fontFamily, start, end, output);
    }

    private Editable applyColor(String color, int start, int end, Editable output) {
        // color
        if (!TextUtils.isEmpty(color) && color.startsWith("@")) {
            Resources res = Common.getInstance().getContext().getResources();
            int resId = res.getIdentifier(color.substring(1), TYPE_COLOR, Common.getInstance().getContext().getPackageName());
            if (0 != resId) {
                output.setSpan(new ForegroundColorSpan(res.getColor(resId)), start, end, 33);
            }
        } else if (!TextUtils.isEmpty(color) && !color.startsWith("@")) {
            try {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, 33);
            } catch (Exception e) {
                applyFallbackColor(start, end, output);
            }
        }
        return output;
    }

    /**
     * Two family names both map to one bundled bold font, which is loaded from assets on each
     * call; other names add no span.
     */
    private void applyFontFamily(String fontFamily, int start, int end, Editable output) {
        if (!TextUtils.isEmpty(fontFamily)) {
            switch (fontFamily) {
                case "DIN-Bold":
                case "Avenir-Heavy":
                    Typeface typeface = Typeface.createFromAsset(Common.getInstance().getContext().getAssets(), "fonts/D-DIN-PRO-Bold.otf");
                    // The family string is empty because the Typeface is supplied directly.
                    output.setSpan(new CustomTypefaceSpan("", typeface), start, end, 33);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only "bold" and "normal" produce a span; other weights such as "600" are ignored.
     */
    private void applyFontWeight(String fontWeight, int start, int end, Editable output) {
        if (!TextUtils.isEmpty(fontWeight)) {
            switch (fontWeight) {
                case "bold":
                    output.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
                    break;
                case "normal":
                    output.setSpan(new StyleSpan(Typeface.NORMAL), start, end, 33);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Attributes and the character range of one tag, with the start offset inclusive and the stop
     * offset exclusive.
     */
    public class TagInfo {
        public int mStartIndex = 0;
        public int mStopIndex = 0;
        public HashMap<String, String> mAttributes;

        public TagInfo() {
            mAttributes = new HashMap<>();
        }
    }


    /**
     * Draws and measures text with a given Typeface instead of a family name. When the paint's
     * previous style has bold or italic and the new typeface lacks it, it fakes that style: e.g.
     * old BOLD_ITALIC (3) with a NORMAL typeface (0) gives fake 3, so fake bold is turned on and
     * the text is skewed by -0.25.
     */
    public static class CustomTypefaceSpan extends TypefaceSpan {

        private final Typeface newType;

        /**
         * Creates a new {@link TypefaceSpan} wrapping the provided {@link Typeface}.
         *
         * @param family the font family for this typeface.  Examples include
         *               "monospace", "serif", and "sans-serif".
         * @param type   the typeface to use.
         */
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
            int oldStyle;
            Typeface old = paint.getTypeface();
            if (old == null) {
                oldStyle = 0;
            } else {
                oldStyle = old.getStyle();
            }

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
