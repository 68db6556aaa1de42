/*
 * Turns span and newcarspan tags from Html.fromHtml into Android text spans for color, size,
 * weight, font family and underline. handleTag sends each opening tag to openTag, which reads the
 * tag's attributes out of the parser and pushes a TagInfo on openTags with its start offset.
 * closeTag pops it, records the end offset and moves it to closedTags. Spans are applied only once
 * the outermost tag has closed, so nested tags are all styled together. Plain color and size
 * attributes are handled directly, while a style attribute is split into CSS-like declarations
 * first.
 */
package com.torsavex.awesome.hybrid.webview.expend;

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

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.XMLReader;

public class CustomTagHandler implements Html.TagHandler {
    public static final String TAG_SPAN = "span";
    public static final String TAG_NEWCAR_SPAN = "newcarspan";
    public static final String TAG_A = "a";
    public static final String TAG_END = "</";
    public static final String TAG_BEGIN = "<";
    public static final String TYPE_COLOR = "color";
    /**
     * Tags still open, innermost on top; every opening tag pushes exactly one entry, even when its
     * attributes can't be read, so each closeTag pop has a matching push.
     */
    private final Stack<TagInfo> openTags = new Stack();
    /**
     * Closed tags that wait until the outermost tag closes before their spans are applied.
     */
    private final Stack<TagInfo> closedTags = new Stack();
    /**
     * Color for the fallback span when a color string can't be parsed; when null, a fixed color is
     * used instead.
     */
    private ColorStateList linkColor;

    public CustomTagHandler(ColorStateList linkColor) {
        this.linkColor = linkColor;
    }

    private Editable applyColor(String color, int start, int stop, Editable output) {
        if (!TextUtils.isEmpty(color) && color.startsWith("@")) {
            Resources res = Resources.getSystem();
            String name = color.substring(1);
            int colorRes = res.getIdentifier(name, "color", "android");
            if (colorRes != 0) {
                output.setSpan(new ForegroundColorSpan(res.getColor(colorRes)), start, stop, 33);
            }
        } else if (!TextUtils.isEmpty(color) && !color.startsWith("@")) {
            try {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, stop, 33);
            } catch (Exception e) {
                this.applyFallbackColor(start, stop, output);
            }
        }

        return output;
    }

    /**
     * Only the two DIN bold family names have an effect, and they map to a bold StyleSpan. No
     * typeface is loaded, and any other family is ignored.
     */
    private void applyFontFamily(String family, int start, int stop, Editable output) {
        if (!TextUtils.isEmpty(family)) {
            switch (family) {
                case "DIN-Bold":
                case "DIN-Alternate-Bold":
                    output.setSpan(new StyleSpan(1), start, stop, 33);
                    break;
            }

        }
    }

    /**
     * Only "normal" and "bold" are recognised; any other weight, such as "600", adds no span.
     */
    private void applyFontWeight(String weight, int start, int stop, Editable output) {
        if (!TextUtils.isEmpty(weight)) {
            switch (weight) {
                case "normal":
                    output.setSpan(new StyleSpan(0), start, stop, 33);
                    break;
                case "bold":
                    output.setSpan(new StyleSpan(1), start, stop, 33);
                    break;
            }

        }
    }

    /**
     * Example: "color: red; font-size: 14px" gives the map {color=red, font-size=14px}, so
     * fontSize becomes "14" and the range gets a red span and AbsoluteSizeSpan(14). A declaration
     * with more than one colon splits into more than two parts and is dropped. If a key repeats,
     * the last value wins.
     */
    private void applyStyle(int start, int stop, Editable output, String style) {
        String[] params = style.split(";");
        Map<String, String> map = new HashMap();
        if (params != null) {
            for (String param : params) {
                String[] values = param.split(":");
                if (values != null && values.length == 2) {
                    map.put(values[0].trim(), values[1].trim());
                }
            }

            String color = map.get("color");
            String fontSize = map.get("font-size");
            String fontWeight = map.get("font-weight");
            String fontFamily = map.get("font-family");
            if (!TextUtils.isEmpty(fontSize)) {
                fontSize = fontSize.split("px")[0];
            }

            output = this.applyColor(color, start, stop, output);
            if (!TextUtils.isEmpty(fontSize)) {
                // Used when the size text isn't an integer, e.g. "1.5em" stays "1.5em" after the
                // "px" split, fails parseInt and ends up as size 16.
                int size = 16;

                try {
                    size = Integer.parseInt(fontSize);
                } catch (NumberFormatException e) {
                }

                output.setSpan(new AbsoluteSizeSpan(size), start, stop, 33);
            }

            this.applyFontWeight(fontWeight, start, stop, output);
            this.applyFontFamily(fontFamily, start, stop, output);
        }
    }

    /**
     * Spans from the style attribute are set first, and the plain color and size attributes are
     * then set on the same range. A tag like <span color="#ff0000" size="12px"
     * style="font-weight:bold"> gets bold, red and size 12.
     */
    private void applyAttributes(Editable output, TagInfo info) {
        HashMap<String, String> atts = info.mAttributes;
        int start = info.mStartIndex;
        int stop = info.mStopIndex;
        if (atts != null) {
            String color = atts.get("color");
            String fontSize = atts.get("size");
            String style = atts.get("style");
            String href = atts.get("href");
            if (!TextUtils.isEmpty(style)) {
                this.applyStyle(start, stop, output, style);
            }

            if (!TextUtils.isEmpty(fontSize)) {
                fontSize = fontSize.split("px")[0];
            }

            if (!TextUtils.isEmpty(color) && color.startsWith("@")) {
                Resources res = Resources.getSystem();
                String name = color.substring(1);
                int colorRes = res.getIdentifier(name, "color", "android");
                if (colorRes != 0) {
                    output.setSpan(new ForegroundColorSpan(res.getColor(colorRes)), start, stop, 33);
                }
            } else if (!TextUtils.isEmpty(color) && !color.startsWith("@")) {
                try {
                    output.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, stop, 33);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.applyFallbackColor(start, stop, output);
                }
            }

            if (!TextUtils.isEmpty(fontSize)) {
                int size = 16;

                try {
                    size = Integer.parseInt(fontSize);
                } catch (NumberFormatException e) {
                }

                output.setSpan(new AbsoluteSizeSpan(size), start, stop, 33);
            }

            this.applyLink(href, output, start, stop);
        }
    }

    /**
     * The span only draws an underline; clicking it runs an empty handler.
     */
    private void applyLink(String href, Editable output, int start, int stop) {
        if (!TextUtils.isEmpty(href)) {
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                }
            };
            output.setSpan(clickSpan, start, stop, 33);
        }
    }

    /**
     * Reads the parser's current element through reflection on its private fields theNewElement,
     * theAtts, data and length. The attributes sit in a flat String array with five slots per
     * attribute, as in SAX AttributesImpl: slot 1 is the local name and slot 4 the value.
     * Attribute i is therefore at data[5i+1] and data[5i+4]. If any field is missing or access
     * fails, an empty TagInfo is pushed so the stack stays balanced.
     */
    private void captureAttributes(XMLReader xmlReader) {
        try {
            Field f_theNewElement = xmlReader.getClass().getDeclaredField("theNewElement");
            f_theNewElement.setAccessible(true);
            Object theNewElement = f_theNewElement.get(xmlReader);
            Field f_theAtts = theNewElement.getClass().getDeclaredField("theAtts");
            f_theAtts.setAccessible(true);
            Object theAtts = f_theAtts.get(theNewElement);
            Field f_data = theAtts.getClass().getDeclaredField("data");
            f_data.setAccessible(true);
            String[] data = (String[])f_data.get(theAtts);
            Field f_length = theAtts.getClass().getDeclaredField("length");
            f_length.setAccessible(true);
            int len = (Integer)f_length.get(theAtts);
            TagInfo tagInfo = new TagInfo();

            for(int i = 0; i < len; ++i) {
                tagInfo.mAttributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            }

            this.openTags.push(tagInfo);
        } catch (Exception e) {
            this.openTags.push(new TagInfo());
        }

    }

    /**
     * With linkColor set, a TextAppearanceSpan carries it as the text color and leaves family,
     * style and size unset (null, 0, 0).
     */
    private void applyFallbackColor(int start, int stop, Editable output) {
        if (this.linkColor != null) {
            output.setSpan(new TextAppearanceSpan((String)null, 0, 0, this.linkColor, (ColorStateList)null), start, stop, 33);
        } else {
            output.setSpan(new ForegroundColorSpan(-13948117), start, stop, 33);
        }

    }

    /**
     * Requires a matching openTag, since it pops without checking for an empty stack. When the
     * last open tag closes, closedTags is drained from the top, so the outermost tag's spans are
     * set before those of the tags nested in it.
     */
    public void closeTag(String tag, Editable output, XMLReader xmlReader) {
        TagInfo info = this.openTags.pop();
        info.mStopIndex = output.length();
        this.closedTags.push(info);
        // Nested tags are deferred so that every range is styled only after the whole outer span
        // has been read.
        if (this.openTags.size() <= 0) {
            while(this.closedTags.size() > 0) {
                this.applyAttributes(output, this.closedTags.pop());
            }

        }
    }

    public class TagInfo {
        public int mStartIndex = 0;
        public int mStopIndex = 0;
        public HashMap<String, String> mAttributes = new HashMap();

        public TagInfo() {
        }
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Tag names are compared ignoring case; every other tag, including "a", is left to Html's
        // own handling.
        if (tag.equalsIgnoreCase("span") || tag.equalsIgnoreCase("newcarspan")) {
            if (opening) {
                this.openTag(tag, output, xmlReader);
            } else {
                this.closeTag(tag, output, xmlReader);
            }
        }
    }

    public void openTag(String tag, Editable output, XMLReader xmlReader) {
        this.captureAttributes(xmlReader);
        // captureAttributes has just pushed the TagInfo for this tag, so peek returns it and its
        // start is the current end of the output.
        TagInfo info = this.openTags.peek();
        info.mStartIndex = output.length();
    }

    /**
     * TypefaceSpan that paints with a given Typeface object instead of a family name, for both
     * drawing and measuring.
     */
    public static class CustomTypefaceSpan extends TypefaceSpan {
        private final Typeface newType;

        public CustomTypefaceSpan(String family, Typeface type) {
            super(family);
            this.newType = type;
        }

        /**
         * Fakes any style the old typeface had but the new one lacks. Example: old BOLD_ITALIC (3)
         * with new NORMAL (0) gives fake = 3 & ~0 = 3, so fake bold is turned on and the text is
         * skewed by -0.25.
         */
        private static void applyTypeface(Paint paint, Typeface tf) {
            Typeface old = paint.getTypeface();
            int oldStyle = old == null ? 0 : old.getStyle();
            int fake = oldStyle & ~tf.getStyle();
            if ((fake & 1) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fake & 2) != 0) {
                paint.setTextSkewX(-0.25F);
            }

            paint.setTypeface(tf);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            applyTypeface(ds, this.newType);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyTypeface(paint, this.newType);
        }
    }
}
