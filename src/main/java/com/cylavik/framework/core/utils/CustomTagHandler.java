/*
 * Extends Html.fromHtml so that span and newcarspan tags can carry styling. For each such tag it
 * records the output range the tag covers and the tag's attributes. It then turns color, size,
 * inline style and href attributes into text spans. Opening a tag pushes a TagInfo onto openTags;
 * closing it pops that TagInfo, fixes its end and moves it to closedTags. Styles are applied only
 * once the outermost tag closes. The ColorStateList given to the constructor supplies the color
 * when a color value cannot be parsed.
 */
package com.cylavik.framework.core.utils;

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
import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.BaseStatisticTrack;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.XMLReader;

public class CustomTagHandler implements Html.TagHandler {

    /**
     * Tags still open, with the innermost on top; when this stack empties, a top-level tag has
     * just closed.
     */
    private final Stack<TagInfo> openTags = new Stack<>();

    /**
     * Finished tags waiting for the outermost tag to close; they are popped in reverse order of
     * closing, so an outer range is styled before the ranges nested inside it.
     */
    private final Stack<TagInfo> closedTags = new Stack<>();

    private BaseStatisticTrack statisticTrack;

    /**
     * Fallback for unparseable colors; when it is null, applyDefaultColor uses a fixed color
     * instead.
     */
    private ColorStateList colorStateList;

    public CustomTagHandler(ColorStateList colorStateList) {
        this.colorStateList = colorStateList;
    }

    /**
     * Holds one tag's character range in the output, with end exclusive, together with its
     * attribute names and values.
     */
    public class TagInfo {
        public int start = 0;
        public int end = 0;
        public HashMap<String, String> attributes = new HashMap<>();
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Tags are matched case-insensitively, and any other tag is ignored by this handler.
        if(tag.equalsIgnoreCase("span") || tag.equalsIgnoreCase("newcarspan")) {//自定义标签为span
            if(opening)
                openTag(tag, output, xmlReader);
            else
                closeTag(tag, output, xmlReader);
        }
    }

    /**
     * html自定义标签收集
     * @param tag
     * @param output
     * @param xmlReader
     */
    public void openTag(String tag, Editable output, XMLReader xmlReader) {
        // collectAttributes pushes the TagInfo that peek reads. If reflection fails, an empty
        // TagInfo is pushed instead.
        collectAttributes(xmlReader);  // 收集html中span标签的属性
        TagInfo tagInfo = openTags.peek();
        // The tag's content is appended after this call, so the current length is where that
        // content begins.
        int sel = output.length();
        tagInfo.start = sel;
    }

    public void closeTag(String tag, Editable output, XMLReader xmlReader) {
        // 因为span中可能嵌套span，因此同样的标签可能出现多次
        TagInfo tagInfo = openTags.pop();
        // The length at closing is the exclusive end; for example, "ab<span>cd</span>" gives start
        // 2 and end 4.
        tagInfo.end = output.length();
        closedTags.push(tagInfo);
        // While outer tags remain open, styling waits, so that the whole nested group is applied
        // together.
        if(openTags.size() > 0) {
            return;
        }
        // html标签全部解析完毕后，应用样式
        while(closedTags.size() > 0) {
            tagInfo = closedTags.pop();
            applyStyles(output, tagInfo);
        }
    }

    /**
     * 通过Html.fromHtml内置解析器，收集span标签属性
     *
     */
    private void collectAttributes(XMLReader xmlReader) {
        // Reads the parser's private attribute array by reflection. Any failure silently gives
        // the tag a TagInfo without attributes.
        try {
            // Walks the parser's private fields theNewElement, theAtts, data and length; if the
            // parser class lacks any of them, getDeclaredField throws and the catch below runs.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[])dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer)lengthField.get(atts);

            // each attribute occupies five slots: the name is at +1, the value at +4
            TagInfo tagInfo = new TagInfo();
            for(int i = 0; i < len; i++) {
                // With two attributes, color and size, the names are read from data[1] and data[6]
                // and the values from data[4] and data[9].
                tagInfo.attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            }
            openTags.push(tagInfo);
        } catch (Exception e) {
            // Pushing an empty TagInfo keeps openTags in step with the pop that the closing tag
            // performs.
            openTags.push(new TagInfo());
        }
    }

    private void applyStyles(Editable output, TagInfo tagInfo) {
        HashMap<String, String> attrs = tagInfo.attributes;
        int startIdx = tagInfo.start;
        int endIdx = tagInfo.end;
        if (attrs == null) {
            return;
        }
        String sizeAttr = attrs.get("size");
        String styleAttr = attrs.get("style");
        String linkAttr = attrs.get("href");
        // The inline style is applied first, and then the color and size attributes add further
        // spans over the same range.
        if(!TextUtils.isEmpty(styleAttr)) {
            applyInlineStyle(startIdx, endIdx, output, styleAttr);
        }
        String colorAttr = attrs.get("color");
        String sizeR;
        if(!TextUtils.isEmpty(sizeAttr)) {
            // Only the text before the first "px" is kept: "14px" gives "14", and "14" stays "14".
            sizeR = sizeAttr.split("px")[0];
        } else {
            sizeR= sizeAttr;
        }
        // A value starting with "@" names an Android system color resource; for example, "@black"
        // looks up color/black in the android package, and an unknown name (id 0) adds no span.
        if(!TextUtils.isEmpty(colorAttr) && colorAttr.startsWith("@")) {
            int id = Resources.getSystem().getIdentifier(colorAttr.substring(1), "color", "android");
            if (id != 0) {
                int color = Resources.getSystem().getColor(id);
                output.setSpan(new ForegroundColorSpan(color), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if(!TextUtils.isEmpty(colorAttr) && !colorAttr.startsWith("@")) {
            // 十六进制颜色
            try {
                // Any other value goes to Color.parseColor, for example "#FF0000"; a value it
                // rejects falls back to applyDefaultColor.
                output.setSpan(new ForegroundColorSpan(Color.parseColor(colorAttr)), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
                applyDefaultColor(startIdx, endIdx, output);
            }
        }
        // 字体大小设置
        if(!TextUtils.isEmpty(sizeR)) {
            // 16 is kept when the number cannot be parsed, so "abc" gives dip2px(16), while "14"
            // gives dip2px(14).
            int size = 16;
            try {
                size = Integer.parseInt(sizeR);
            } catch (NumberFormatException e) {
                //ignore
            }
            output.setSpan(new AbsoluteSizeSpan(ScreenUtil.dip2px(size)), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // addLink checks the href itself, so a tag without one gets no link.
        addLink(linkAttr, output, startIdx, endIdx);
    }

    private void applyInlineStyle(int startIdx, int endIdx, Editable output, String styleAttr) {
        // Parses a CSS-like declaration list: "color:#333; font-size:12px" becomes {color=#333,
        // font-size=12px}. A declaration that does not split into exactly two parts on ":" is
        // skipped.
        String[] splitStyle = styleAttr.split(";");
        Map<String, String> styleMap = new HashMap<>();
        if(splitStyle == null) {
            return;
        }
        for (String sStyle:splitStyle) {
            String[] splitSubStyle = sStyle.split(":");
            if (splitSubStyle != null && splitSubStyle.length == 2) {
                styleMap.put(splitSubStyle[0].trim(), splitSubStyle[1].trim());
            }
        }
        String color = styleMap.get("color");
        String fontSize = styleMap.get("font-size");
        String fontWeight = styleMap.get("font-weight");
        String fontFamily = styleMap.get("font-family");
        // The same "px" trimming as for the size attribute: "12px" gives "12".
        String sizeR = !TextUtils.isEmpty(fontSize) ? fontSize.split("px")[0] : fontSize;
        // applyColor returns the Editable it was given, so output still refers to the same text.
        output = applyColor(color, startIdx, endIdx, output);
        if(!TextUtils.isEmpty(sizeR)) {//inline text style
            int size = 16;
            try {
                size = Integer.parseInt(sizeR);
            } catch (NumberFormatException e) {
                //ignore
            }
            output.setSpan(new AbsoluteSizeSpan(ScreenUtil.dip2px(size)), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Weight accepts only "bold" and "normal", and family only "DIN-Bold" and "Avenir-Heavy";
        // any other value adds no span.
        applyFontWeight(fontWeight, startIdx, endIdx, output);
        applyFontFamily(fontFamily, startIdx, endIdx, output);
    }

    /**
     * Follows the same rules as the color attribute in applyStyles, without printing the parse
     * error.
     */
    private Editable applyColor(String colorAttr, int startIdx, int endIdx, Editable output) {
        if(!TextUtils.isEmpty(colorAttr) && colorAttr.startsWith("@")) {
            int id = Resources.getSystem().getIdentifier(colorAttr.substring(1), "color", "android");
            if (id != 0) {
                int color = Resources.getSystem().getColor(id);
                output.setSpan(new ForegroundColorSpan(color), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if(!TextUtils.isEmpty(colorAttr) && !colorAttr.startsWith("@")){
            try {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(colorAttr)), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                applyDefaultColor(startIdx, endIdx, output);
            }
        }
        return output;
    }

    private void applyFontWeight(String fontWeight, int startIdx, int endIdx, Editable output) {//inline text style
        if(!TextUtils.isEmpty(fontWeight)) {
            switch(fontWeight) {
                case "bold":
                    output.setSpan(new StyleSpan(Typeface.BOLD), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case "normal":
                    output.setSpan(new StyleSpan(Typeface.NORMAL), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
            }
        }
    }

    private void applyFontFamily(String fontFamily, int startIdx, int endIdx, Editable output) {
        if(!TextUtils.isEmpty(fontFamily)) {
            switch(fontFamily) {
                case "DIN-Bold":
                    // The typeface is loaded from assets again for each matching span.
                    Typeface numberBold = Typeface.createFromAsset(Common.getInstance().getAppContext().getAssets(), "NumberBold.otf");
                    output.setSpan(new CustomTypefaceSpan("", numberBold), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case "Avenir-Heavy":
                    Typeface avenir = Typeface.createFromAsset(Common.getInstance().getAppContext().getAssets(), "AvenirLTStd-Heavy.otf");
                    output.setSpan(new CustomTypefaceSpan("", avenir), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
            }
        }
    }

    private void applyDefaultColor(int startIdx, int endIdx, Editable output) {
        if (colorStateList != null) {
            // This TextAppearanceSpan has no family, style or size, so it changes only the text
            // color.
            output.setSpan(new TextAppearanceSpan(null, 0, 0, colorStateList, null), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            output.setSpan(new ForegroundColorSpan(0xFF2B2B2B), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void addLink(String linkAttr, Editable output, int startIdx, int endIdx) {
        if (!TextUtils.isEmpty(linkAttr)) {
            output.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    // If a statistics tracker is present, it is committed before the page opens.
                    if (statisticTrack != null) {
                        statisticTrack.commit();
                    }
                    Common.getInstance().getService(OpenAPIService.class).openPageWithParams(
                            Common.getInstance().getAppContext(), linkAttr, "", "");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super is not called, so the link keeps the surrounding text color and only
                    // gains an underline.
                    ds.setUnderlineText(true);
                }
            }, startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * TypefaceSpan that applies a given Typeface instance.
     */
    public static class CustomTypefaceSpan extends TypefaceSpan {
        private final Typeface newType;

        public CustomTypefaceSpan(String family, Typeface type) {
            super(family);
            newType = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Applied in both drawing and measuring, so the measured width matches the drawn font.
            applyTypeface(ds, newType);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyTypeface(paint, newType);
        }

        /**
         * Style bits that are set on the old typeface but missing from tf are simulated. For
         * example, an old BOLD (1) with a NORMAL tf (0) gives fake 1 and turns on fake bold. An
         * old ITALIC with an italic tf gives fake 0 and adds no skew.
         */
        private static void applyTypeface(Paint paint, Typeface tf) {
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
