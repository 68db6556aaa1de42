/*
 * An Html.TagHandler that turns span and newcarspan tags into Android spans for color, size,
 * weight, font family and links. On an opening tag it reads the tag's attributes from the parser
 * by reflection and pushes them onto tagStack, with the current output length as the start. On a
 * closing tag it pops that entry, records the end and moves it to finishedTags. All finished
 * entries are applied only when the outermost tag closes, outer tags first. The constructor's
 * textColor is the fallback when a color does not parse.
 */
package com.torsavex.cylavik.bls.common.ui;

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

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.XMLReader;

public class CustomTagHandler implements Html.TagHandler {

    /**
     * 标志标签前缀
     */
    public static final String TAG_BEGIN = "<";

    /**
     * 结束标签前缀
     */
    public static final String TAG_END = "</";

    /**
     * html 文字适配， html中的span标签没有颜色适配，重写handleTag
     */
    public static final String TAG_SPAN = "span";

    public static final String TAG_A = "a";

    /**
     * span样式颜色
     */
    public static final String TYPE_COLOR = "color";

    /**
     * 标签栈
     */
    private final Stack<TagInfo> tagStack = new Stack<>();

    /**
     * 已经完成解析的内容
     */
    private final Stack<TagInfo> finishedTags = new Stack<>();


    /**
     * 自定义类型
     */
    public static final String TAG_NEWCAR_SPAN = "newcarspan";

    private ColorStateList textColor;

    /**
     * textColor may be null. In that case unparseable colors fall back to opaque #2B2B2B.
     */
    public CustomTagHandler(ColorStateList textColor) {
        this.textColor = textColor;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Matching ignores case. Every other tag is left untouched by this handler.
        if (tag.equalsIgnoreCase(TAG_SPAN) || tag.equalsIgnoreCase(TAG_NEWCAR_SPAN)) {
            if (opening) {
                openTag(tag, output, xmlReader);
            }else {
                closeTag(tag, output, xmlReader);
            }

        }
    }

    public void openTag(String tag, Editable output, XMLReader xmlReader) {
        readAttributes(xmlReader);
        // readAttributes pushes an entry on success and on failure, so peek always finds the entry
        // for this tag.
        tagStack.peek().mStartIndex = output.length();
    }

    public void closeTag(String tag, Editable output, XMLReader xmlReader) {
        // Expects a matching earlier openTag. Entries close in the reverse order of opening.
        TagInfo pop = tagStack.pop();
        pop.mStopIndex = output.length();
        finishedTags.push(pop);
        // Example: for <span a><span b>x</span></span>, the inner close pushes b and returns. The
        // outer close pushes a, then a is applied over its range before b.
        if (tagStack.size() > 0) {
            return;
        }
        while (finishedTags.size() > 0){
           applyAttributes(output, finishedTags.pop());
        }
    }

    /**
     * 获取标签属性（通过反射读取解析器内部的属性数组）
     */
    private void readAttributes(XMLReader reader) {
        try {
            // This reads private fields of the parser behind Html.fromHtml by name; if a field is
            // missing, the catch drops the tag's attributes and pushes an empty TagInfo.
            Field elementField = reader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(reader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            // len is the attribute count, so the loop reads len groups of slots from data.
            int len = (Integer) lengthField.get(atts);

            // 每个属性占 5 个位置，下标 1 为属性名，下标 4 为属性值
            TagInfo info = new TagInfo();
            for(int i = 0; i < len; i++)
                info.mAttributes.put(data[1 + i * 5], data[4 + i * 5]);
            tagStack.push(info);
        } catch (Exception e) {
            // The empty entry keeps the stack balanced. The matching close then pops the right
            // entry, and that range simply gets no styling.
            tagStack.push(new TagInfo());
        }
    }

    /**
     * 按属性顺序添加 span, 添加顺序为 style→color→size→link
     */
    private void applyAttributes(Editable output, TagInfo tagInfo) {
        final HashMap<String,String> attributes = tagInfo.mAttributes;
        // Every span below uses SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge
        // does not inherit it.
        final int startIndex = tagInfo.mStartIndex;
        final int stopIndex = tagInfo.mStopIndex;
        if(attributes == null)
            return;
        // 支持 color, size, style, href, 其中style属性包含font-size, font-weight, font-family, color
        String color = attributes.get("color");
        String size =  attributes.get("size");
        String style = attributes.get("style");
        String link = attributes.get("href");

        // style is applied before the plain color and size attributes, so both sets of spans can
        // cover the same range.
        if(!TextUtils.isEmpty(style)){
            applyStyle(startIndex, stopIndex, output, style);
        }
        // 去掉单位--- 80px
        if(!TextUtils.isEmpty(size))
            size = size.split("px")[0];

        // A leading @ names an Android system color resource; for example, @holo_red_dark resolves
        // to the framework's holo_red_dark. An unknown name gives id 0, and no color span is
        // added.
        if(!TextUtils.isEmpty(color) && color.startsWith("@")){
            Resources res = Resources.getSystem();
            int id = res.getIdentifier(color.substring(1), "color", "android");
            if(id != 0){
                ForegroundColorSpan span = new ForegroundColorSpan(res.getColor(id));
                output.setSpan(span, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }else if(!TextUtils.isEmpty(color) && !color.startsWith("@")){
            try {
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
                output.setSpan(span, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
                // An unparseable color such as "red1" falls back to the constructor color or the
                // default grey.
                applyDefaultColor(startIndex, stopIndex, output);
            }
        }
        if(!TextUtils.isEmpty(size)){
            // 16 is used when the number does not parse. The value is treated as dp, so
            // size="20px" becomes dip2px(20) pixels.
            int textSize = 16;
            try {
                textSize = Integer.parseInt(size);
            } catch (NumberFormatException e) {
            }
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(ScreenUtil.dip2px(textSize));
            output.setSpan(span, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The link span is added last, over the same range as the other spans.
        applyLink(link, output, startIndex, stopIndex);
    }

    private void applyLink(String link, Editable output, int startIndex, int stopIndex) {
        if(!TextUtils.isEmpty(link)){
            final String url = link;
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Not calling super keeps the text's own color instead of the link color,
                    // while still underlining.
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View widget) {
                    // Opens the captured href through OpenAPIService with the application context,
                    // passing empty strings for the other two arguments.
                    Common.getService(OpenAPIService.class).openWebPage(Common.getInstance().getContext(), url, "", "");
                }
            };
            output.setSpan(span, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 修改字体样式，Avenir-Heavy、DIN-Bold、DIN-Alternate-Bold 统一使用 D-DIN-PRO-Bold
     */
    private void applyFont(String font, int startIndex, int stopIndex, Editable output) {
        if(!TextUtils.isEmpty(font)){
            // Only these three family names are replaced, and the asset font is loaded again on
            // each matching tag. Any other family leaves the font unchanged.
            switch (font) {
                case "Avenir-Heavy":
                case "DIN-Bold":
                case "DIN-Alternate-Bold":
                    Typeface typeface = Typeface.createFromAsset(Common.getInstance().getContext().getAssets(), "fonts/D-DIN-PRO-Bold.otf");
                    CustomTypefaceSpan span = new CustomTypefaceSpan("", typeface);
                    output.setSpan(span, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 修改字体粗细（bold加粗，normal表示正常）
     */
    private void applyFontWeight(String weight, int startIndex, int stopIndex, Editable output) {
        if(!TextUtils.isEmpty(weight)){
            // Only the literal keywords normal and bold are recognised. Numeric weights such as
            // 700 are ignored.
            switch (weight) {
                case "normal":
                    StyleSpan span = new StyleSpan(Typeface.NORMAL);
                    output.setSpan(span, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case "bold":
                    span = new StyleSpan(Typeface.BOLD);
                    output.setSpan(span, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 解析 style 属性 --- font-size；color：#6C7279；font-weight：bold
     */
    private void applyStyle(int startIndex, int stopIndex, Editable output, String style) {
        // Example: "font-size: 14px; color: #6C7279" splits into two items. Each is split on ":"
        // and trimmed, giving font-size→14px and color→#6C7279.
        String[] styles = style.split(";");
        if(styles == null)
            return;
        Map<String, String> data = new HashMap<>();
        for(String styleItem : styles){
            String[] attr = styleItem.split(":");
            // Items that do not split into exactly two parts are skipped. This covers an empty
            // trailing piece and a value that contains another colon.
            if(attr != null && attr.length == 2){
                data.put(attr[0].trim(), attr[1].trim());
            }
        }
        String color = data.get("color");
        String fontSize = data.get("font-size");
        String fontWeight = data.get("font-weight");
        String fontFamily = data.get("font-family");

        if(!TextUtils.isEmpty(fontSize))
            fontSize = fontSize.split("px")[0];
        // applyColor returns the same Editable it was given, so output is unchanged by this
        // assignment.
        output = applyColor(color, startIndex, stopIndex, output);
        if(!TextUtils.isEmpty(fontSize)){
            int textSize = 16;
            try {
                textSize = Integer.parseInt(fontSize);
            } catch (NumberFormatException e) {
            }
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(ScreenUtil.dip2px(textSize));
            output.setSpan(span, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        applyFontWeight(fontWeight, startIndex, stopIndex, output);
        applyFont(fontFamily, startIndex, stopIndex, output);
    }

    /**
     * Start and stop are character offsets into output. mAttributes maps attribute names to their
     * raw values.
     */
    public class TagInfo {
        public int mStartIndex = 0;
        public int mStopIndex = 0;
        public HashMap<String, String> mAttributes = new HashMap<>();
    }

    /**
     * 适配颜色样式
     */
    private Editable applyColor(String color, int startIndex, int stopIndex, Editable output) {
        if(!TextUtils.isEmpty(color) && color.startsWith("@")){
            Resources res = Resources.getSystem();
            int id = res.getIdentifier(color.substring(1), "color", "android");
            if(id != 0){
                ForegroundColorSpan span = new ForegroundColorSpan(res.getColor(id));
                output.setSpan(span, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }else if(!TextUtils.isEmpty(color) && !color.startsWith("@")){
            try {
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
                output.setSpan(span, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                applyDefaultColor(startIndex, stopIndex, output);
            }
        }
        return output;
    }
    /**
     * 默认颜色，文字默认 #2B2B2B
     */
    private void applyDefaultColor(int startIndex, int stopIndex, Editable output) {
        if (textColor != null) {
            // A TextAppearanceSpan carrying a ColorStateList keeps state-dependent colors rather
            // than one fixed value.
            TextAppearanceSpan taSpan = new TextAppearanceSpan(null, 0, 0, textColor, null);
            output.setSpan(taSpan, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF2B2B2B);
            output.setSpan(colorSpan, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }



    /**
     * 修改message样式，只修改除了 size, color，以外的style
     */
    public static class CustomTypefaceSpan extends TypefaceSpan {
        private final Typeface newType;

        /**
         * Construct a {@link TypefaceSpan} from a {@link Typeface}.
         *
         * @param family The font family for this typeface.  Examples include
         *               "monospace", "serif", and "sans-serif".
         * @param type   The typeface for this span.  Cannot be {@code null}.
         */
        public CustomTypefaceSpan(String family, Typeface type) {
            super(family);
            newType = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draw and measure both use the typeface, so text is measured with the same font it is
            // drawn with.
            applyTypeface(ds, newType);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyTypeface(paint, newType);
        }

        private static void applyTypeface(Paint paint, Typeface tf) {
            int oldStyle;

            Typeface old = paint.getTypeface();
            if (old == null) {
                oldStyle = 0;
            } else {
                oldStyle = old.getStyle();
            }

            // fake holds the styles the old typeface had that the new one lacks. Example: old
            // BOLD_ITALIC (3) and new BOLD (1) give 3 & ~1 = 2, so only italic is faked, with a
            // skew.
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
