/*
 * Turns span and newcarspan tags into Android text spans when used as an Html.TagHandler.
 * handleTag sends each opening tag to openTag, which reads the tag's attributes from the parser by
 * reflection and records where its text starts. It sends each closing tag to closeTag, which
 * records where the text ends. Both stacks are shared across these calls, and nothing is applied
 * until the outermost open tag closes. Then each recorded tag's color, size, style and href
 * attributes become color, size, bold and underlined clickable spans over its range, with the
 * constructor's ColorStateList used when a color cannot be parsed.
 */
package com.torsavex.awesome.choosefile.internal.utils;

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

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.XMLReader;

/**
 * 自定义 TagHandler
 */
public class CustomTagHandler implements Html.TagHandler {

    public final static String TYPE_COLOR = "color";
    public static final String TAG_NEWCAR_SPAN = "newcarspan";
    public static final String TAG_SPAN = "span";
    public static final String TAG_A = "a";
    public static final String TAG_BEGIN = "<";
    public static final String TAG_END = "</";
    /**
     * Tags opened but not yet closed, innermost on top. openTag pushes and closeTag pops, so
     * entries from two parses run at once on one instance would mix.
     */
    private final Stack<TagInfo> openTags = new Stack<>();
    /**
     * Tags that have closed while an enclosing tag is still open. They wait here until the
     * outermost tag closes and are then applied in reverse order of closing.
     */
    private final Stack<TagInfo> closedTags = new Stack<>();
    /**
     * Used only by applyFallbackColor and may be null, in which case a fixed color literal is used
     * instead.
     */
    private ColorStateList textColor;
    /**
     *  构造方法，拿到 textView 自定义的颜色，颜色解析失败时作为兜底
     */
    public CustomTagHandler(ColorStateList color){
        this.textColor = color;
    }
    /**
     * Span that applies a given Typeface object rather than only a family name; the family string
     * still goes to TypefaceSpan.
     */
    public static class CustomTypefaceSpan extends TypefaceSpan {
        private final Typeface newType;
        public CustomTypefaceSpan(String family, Typeface type) {
            super(family);
            newType = type;
        }
        /**
         * Draw and measure states get the same typeface so that measured widths match the drawn
         * glyphs.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            applyTypeface(ds, newType);
        }
        @Override
        public void updateMeasureState(TextPaint paint) {
            applyTypeface(paint, newType);
        }
        /**
         * Styles the current typeface has but tf lacks are faked so the text keeps them. For
         * example, an old BOLD_ITALIC (3) over a NORMAL (0) tf gives fake = 3 & ~0 = 3, so fake
         * bold and a -0.25 skew are both set. A null old typeface counts as style 0 and fakes
         * nothing.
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
    @Override
    public void handleTag(boolean opening, String tag, Editable output,
                          XMLReader xmlReader) {
        // Tag names are compared ignoring case, and every other tag is ignored here.
        if (tag.equalsIgnoreCase(TAG_SPAN) || tag.equalsIgnoreCase(TAG_NEWCAR_SPAN)) {
            if (opening) {
                openTag(tag, output, xmlReader);
            } else {
                closeTag(tag, output, xmlReader);
            }
        }
    }
    /**
     * 记录 ‘<’开始标签的相应数据
     */
    public void openTag(String tag, Editable output, XMLReader xmlReader) {
        // pushTagInfo pushes exactly one TagInfo even when reflection fails. So the peek below
        // never sees an empty stack, and each closeTag finds a matching entry.
        pushTagInfo( xmlReader);//解析一下‘<’ 标签的attribute
        TagInfo info = openTags.peek();
        // The inner text has not been appended yet, so the current length is where the span
        // begins.
        info.mStartIndex = output.length();//记录span的起始位置
    }
    /**
     * 记录结束标签的相应数据，全部关闭后按 start/end index 设置 span
     */
    public void closeTag(String tag, Editable output, XMLReader xmlReader) {
        // Only span and newcarspan tags reach here, and each pushed a TagInfo when it opened.
        TagInfo info = openTags.pop();
        // The inner text has been appended by now, so the length is the exclusive end; a tag with
        // no text gives start == end.
        info.mStopIndex = output.length();//记录span的结束位置
        closedTags.push(info);
        //都关闭了，开始循环解析并进行标记
        if (openTags.size() > 0) {
            // Returning keeps this tag stored until all enclosing tags have closed.
            return;
        }
        // Example: for <span a><span b>x</span></span>, closing b leaves a open, so b waits here.
        // Closing a empties openTags, then a is popped and applied first and b second.
        while (closedTags.size() > 0) {
            TagInfo closedInfo = closedTags.pop();
            applyTagInfo(output, closedInfo);
        }
    }
    /**
     * Reads the attributes of the element being opened through reflection on private parser
     * fields. Html.TagHandler passes no attributes. Any missing field or type mismatch lands in
     * the catch, and then a TagInfo without attributes is pushed for this tag.
     */
    private void pushTagInfo( XMLReader xmlReader) {
        try {
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object attrs = attsField.get(element);
            Field dataField = attrs.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(attrs);
            Field lengthField = attrs.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            // len counts attributes, not array slots.
            int len = (Integer) lengthField.get(attrs);
            TagInfo info = new TagInfo();
            for (int i = 0; i < len; i++) {
                // The attribute array holds five strings per attribute, and slots 1 and 4 of each
                // group are used as key and value; attribute i = 1 reads data[6] and data[9]. A
                // repeated name keeps its last value.
                info.mAttributes.put(data[i*5+1], data[i * 5 + 4]);
            }
            openTags.push(info);
        } catch (Exception e) {
            openTags.push(new TagInfo());
        }
    }
    /**
     * Applies one tag's attributes over [start, end) in a fixed order: style first, then color,
     * size and href. Each becomes its own exclusive span, so a style entry and an attribute for
     * the same property both land on the text.
     */
    private void applyTagInfo(Editable output, TagInfo taginfo){
        HashMap<String, String> mAttributes=taginfo.mAttributes;
        int start = taginfo.mStartIndex;
        int end = taginfo.mStopIndex;

        if(mAttributes==null){
            return;
        }
        String foregroundColor = mAttributes.get("color");
        String textSize = mAttributes.get("size");
        String textStyle = mAttributes.get("style");
        String clickableUrl = mAttributes.get("href");

        if(!TextUtils.isEmpty(textStyle)){
            applyStyleAttribute(start, end, output, textStyle);
        }
        if (!TextUtils.isEmpty(textSize)) {
            // A value such as 12px is cut at the first px, leaving 12. A value without px is kept
            // whole.
            String[] textSizeArray = textSize.split("px");
            textSize = textSizeArray[0];
        }
        if (!TextUtils.isEmpty(foregroundColor)) {
            if (foregroundColor.startsWith("@")) {
                // A leading @ names a color resource in the platform's android package, so @foo
                // looks up the color named foo. An unknown name gives id 0, and then no color span
                // is set and the fallback is not used either.
                int colorResourceId = Resources.getSystem().getIdentifier(foregroundColor.substring(1), TYPE_COLOR, "android");
                if (colorResourceId != 0) {
                    output.setSpan(new ForegroundColorSpan(Resources.getSystem().getColor(colorResourceId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                try {
                    // Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of color names.
                    // Anything else throws IllegalArgumentException, which is caught here and
                    // replaced by the fallback color.
                    output.setSpan(new ForegroundColorSpan(Color.parseColor(foregroundColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    applyFallbackColor(start, end, output);
                }
            }
        }
        if (!TextUtils.isEmpty(textSize)) {
            // 16 is kept when the text is not an integer, for example 12.5 or 1em.
            // AbsoluteSizeSpan(int) reads the value as pixels.
            int size = 16;
            try {
                size = Integer.parseInt(textSize);
            }catch (NumberFormatException nfe){
                //ignore
            }
            output.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // When href is absent, url is null here and applyClickableLink sets nothing.
        applyClickableLink(clickableUrl,output,start,end);
    }
    private void applyClickableLink(String url , Editable output,int start, int end){
        if (!TextUtils.isEmpty(url)) {
            // The span only underlines its range and does nothing on click; the href value is not
            // kept in it.
            output.setSpan(new ClickableSpan() {
                // 定义 ClickableSpan 的一些操作
                @Override
                public void onClick(View widget) {
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    // 设置链接的样式
                    ds.setUnderlineText(true);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
    /**
     * When a ColorStateList came from the constructor, it is applied through a TextAppearanceSpan
     * with no family, style or size. Otherwise the fixed color literal below is used.
     */
    private void applyFallbackColor(int start, int end, Editable output) {
        if (textColor != null) {
            output.setSpan(new TextAppearanceSpan( null,0,0,textColor, null), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            int defaultColor = Color.parseColor("#2B2B2B");
            output.setSpan(new ForegroundColorSpan(defaultColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 解析 style 属性
     */
    private void applyStyleAttribute(int start, int end, Editable output, String textStyle) {
        // Parses a CSS-like list, so "color:#f00; font-size:14px" becomes {color=#f00,
        // font-size=14px}. Entries without exactly one colon, such as a value that contains
        // another colon, are skipped. A later duplicate key overwrites an earlier one.
        String[] stylekeys = textStyle.split(";");
        Map<String, String> styleMap = new HashMap<>();
        if(stylekeys==null){
            return;
        }
        for (String style : stylekeys) {
            String[] substyle = style.split(":");
            if(substyle==null || substyle.length!=2){
                continue;
            }
            styleMap.put(substyle[0].trim(), substyle[1].trim());
        }
        String textStyleColor = styleMap.get(TYPE_COLOR);
        String textStyleFondSize = styleMap.get("font-size");
        String textStyleFontWeight = styleMap.get("font-weight");
        String textStyleFontFamily = styleMap.get("font-family");

        if (!TextUtils.isEmpty(textStyleFondSize)) {
            String[] textSizeArray = textStyleFondSize.split("px");
            textStyleFondSize = textSizeArray[0];
        }
        // applyColor returns the Editable it is given, so toChange is always output.
        Editable toChange = output;
        if (!TextUtils.isEmpty(textStyleColor)) {
            toChange = applyColor(textStyleColor,start,end,output);
        }
        if (!TextUtils.isEmpty(textStyleFondSize)) {
            int size = 16;
            try {
                size = Integer.parseInt(textStyleFondSize);
            }catch (NumberFormatException nfe){
                //ignore
            }
            toChange.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        applyFontWeight(textStyleFontWeight,start,end,toChange);
        applyFontFamily(textStyleFontFamily,start,end,toChange);
    }

    private Editable applyColor(String color,int start,int end, Editable output ){
        //资源接收
        if (!TextUtils.isEmpty(color) && color.startsWith("@")) {
            int colorResourceId = Resources.getSystem().getIdentifier(color.substring(1), TYPE_COLOR, "android");
            if (colorResourceId != 0) {
                output.setSpan(new ForegroundColorSpan(Resources.getSystem().getColor(colorResourceId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            //颜色色值拦截
        } else if (!TextUtils.isEmpty(color) && !color.startsWith("@")) {
            try {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                applyFallbackColor(start,end,output);
            }
        }
        return output;
    }

    //支持font-weight属性
    private void applyFontWeight(String fontWeight,int start,int end,Editable output){
        if (!TextUtils.isEmpty(fontWeight)) {
            // The switch is case-sensitive: only the exact words bold and normal add a span, and
            // numeric weights such as 700 are ignored.
            switch (fontWeight){
                case "bold":
                    output.setSpan(new StyleSpan(Typeface.BOLD),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case "normal":
                    output.setSpan(new StyleSpan(Typeface.NORMAL),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                default:
                    break;
            }
        }
    }
    //特定场景适配font-family属性
    private void applyFontFamily(String fontFamily,int start,int end,Editable output){
        if (!TextUtils.isEmpty(fontFamily)) {
            // Only these two family names are recognised, and both add only a bold StyleSpan
            // without changing the typeface. Any other name adds nothing.
            switch (fontFamily){
                case "DIN-Bold":
                    output.setSpan(new StyleSpan(Typeface.BOLD),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case "DIN-Alternate-Bold":
                    output.setSpan(new StyleSpan(Typeface.BOLD),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                default:
            }
        }
    }
    /**
     * Range and attributes of one span or newcarspan tag. mStopIndex is set only when the tag
     * closes, and a failed attribute read leaves mAttributes empty rather than null.
     */
    public class TagInfo {
        public int mStartIndex = 0;
        public int mStopIndex = 0;
        public HashMap<String, String> mAttributes = new HashMap<String, String>();
    }
}
