/*
 * Turns a template node into a Litho Text component. The `text` field maps template prop names to
 * typed definitions, and most of them carry an action that applies one value straight to a
 * `Text.Builder`. `createImpl` reads the text, colour, size, line-decoration and drawable-width
 * props itself, because it needs them together to build one spanned string. The nested
 * `TextFilter` holds the helpers both paths share: `processText` parses tagged text as HTML,
 * `hasHtml` detects such text so `createImpl` leaves it alone, and `buildDrawableSpace` adds
 * leading spaces to plain text. If anything in `createImpl` fails, the error is reported and the
 * builder is still built and wrapped.
 */
package com.torsavex.awesome.gzflexbox.render.litho.tocomponent;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.gzflexbox.GZFlexBox;
import com.torsavex.awesome.gzflexbox.common.node.TemplateNode;
import com.torsavex.awesome.gzflexbox.exception.ExceptionManager;
import com.torsavex.awesome.gzflexbox.exception.ProjectError;
import com.cylavik.gzflexbox.render.litho.base.ComponentWrapper;
import com.torsavex.awesome.gzflexbox.render.litho.base.ToComponent;
import com.torsavex.awesome.gzflexbox.render.litho.prop.ComponentProp;
import com.torsavex.awesome.gzflexbox.render.litho.prop.PropDefinition;
import com.torsavex.awesome.gzflexbox.render.litho.prop.PropDefinitionMap;
import com.torsavex.awesome.gzflexbox.render.litho.span.ColoredStrikethroughSpan;
import com.torsavex.awesome.gzflexbox.render.litho.span.ColoredUnderlineSpan;
import com.torsavex.awesome.gzflexbox.render.litho.utils.AttrsBuildTool;
import com.cylavik.gzflexbox.render.litho.utils.CustomTagHandler;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.widget.Text;
import com.facebook.litho.widget.TextAlignment;
import com.facebook.litho.widget.VerticalGravity;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.jexl3.JexlContext;

public class ToText extends ToComponent<Text.Builder> {
    private static final String TAG = "ToText";

    /**
     * Each action casts the value it receives to the type its builder call needs, so a value of
     * another type throws `ClassCastException` inside the action. The definitions declared without
     * an action (`lineThrough`, `underLine`, their colours and thicknesses, and the drawable
     * props) carry only a key and a type; `createImpl` reads these keys from the props set.
     */
    private PropDefinitionMap text = new PropDefinitionMap()
            .addPropDefinition("text", new PropDefinition.Builder()
                    .setKeyName("text").setType(221)
                    .addAction((Text.Builder builder, Object value) -> TextFilter.processText(builder, (String) value)).build())
            .addPropDefinition("textColor", new PropDefinition.Builder()
                    .setKeyName("textColor").setType(221)
                    .addAction((Text.Builder builder, Object value) -> {
                        // `Color.parseColor` throws `IllegalArgumentException` for a string it
                        // cannot read. That exception is caught and logged here, so a bad colour
                        // never sets a text colour and does not stop the other props.
                        try {
                            builder.textColor(Color.parseColor((String) value));
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage());
                        }
                    }).build())
            .addPropDefinition("textSize", new PropDefinition.Builder()
                    .setKeyName("textSize").setType(222)
                    .addAction((Text.Builder builder, Object value) -> builder.textSizeDip((int)value)).build())
            .addPropDefinition("textAlignment", new PropDefinition.Builder()
                    .setKeyName("textAlignment").setType(224)
                    .addEnum("left", TextAlignment.LEFT)
                    .addEnum("right", TextAlignment.RIGHT)
                    .addEnum("center", TextAlignment.CENTER)
                    .addAction((Text.Builder builder, Object value) -> builder.alignment((TextAlignment) value)).build())
            .addPropDefinition("verticalGravity", new PropDefinition.Builder()
                    .setKeyName("verticalGravity").setType(224)
                    .addEnum("top", VerticalGravity.TOP)
                    .addEnum("bottom", VerticalGravity.BOTTOM)
                    .addEnum("center", VerticalGravity.CENTER)
                    .addAction((Text.Builder builder, Object value) -> builder.verticalGravity((VerticalGravity) value)).build())
            .addPropDefinition("ellipsize", new PropDefinition.Builder()
                    .setKeyName("ellipsize").setType(224)
                    .addEnum("start", TextUtils.TruncateAt.START)
                    .addEnum("end", TextUtils.TruncateAt.END)
                    .addEnum("middle", TextUtils.TruncateAt.MIDDLE)
                    .addEnum("marquee", TextUtils.TruncateAt.MARQUEE)
                    .addEnum("none", null)
                    .addAction((Text.Builder builder, Object value) -> {
                        // The "none" enum maps to null, and returning early leaves the builder's
                        // ellipsize setting as it was instead of passing null to it.
                        if(value == null) {
                            return;
                        }
                        builder.ellipsize((TextUtils.TruncateAt) value);
                    }).build())
            .addPropDefinition("maxLines", new PropDefinition.Builder()
                    .setKeyName("maxLines").setType(222)
                    .addAction((Text.Builder builder, Object value) -> builder.maxLines((Integer) value)).build())
            .addPropDefinition("minLines", new PropDefinition.Builder()
                    .setKeyName("minLines").setType(222)
                    .addAction((Text.Builder builder, Object value) -> builder.minLines((Integer) value)).build())
            .addPropDefinition("textStyle", new PropDefinition.Builder()
                    .setKeyName("textStyle").setType(224)
                    .addEnum("normal", Typeface.NORMAL)
                    .addEnum("bold", Typeface.BOLD)
                    .addAction((Text.Builder builder, Object value) -> builder.textStyle((Integer) value)).build())
            .addPropDefinition("clipToBounds", new PropDefinition.Builder()
                    .setKeyName("clipToBounds").setType(225)
                    .addAction((Text.Builder builder, Object value) -> builder.clipToBounds((Boolean) value)).build())
            .addPropDefinition("extraSpacing", new PropDefinition.Builder()
                    .setKeyName("extraSpacing").setType(223)
                    .addAction((Text.Builder builder, Object value) -> builder.extraSpacingDip((Float) value)).build())
            .addPropDefinition("lineThrough", new PropDefinition.Builder()
                    .setKeyName("lineThrough").setType(225).build())
            .addPropDefinition("underLine", new PropDefinition.Builder()
                    .setKeyName("underLine").setType(225).build())
            .addPropDefinition("lineThroughColor", new PropDefinition.Builder()
                    .setKeyName("lineThroughColor").setType(221).build())
            .addPropDefinition("underLineColor", new PropDefinition.Builder()
                    .setKeyName("underLineColor").setType(221).build())
            .addPropDefinition("lineThroughThickness", new PropDefinition.Builder()
                    .setKeyName("lineThroughThickness").setType(223).build())
            .addPropDefinition("underLineThickness", new PropDefinition.Builder()
                    .setKeyName("underLineThickness").setType(223).build())
            .addPropDefinition("drawableLeft", new PropDefinition.Builder()
                    .setKeyName("drawableLeft").setType(221).build())
            .addPropDefinition("drawableWidth", new PropDefinition.Builder()
                    .setKeyName("drawableWidth").setType(223).build())
            .addPropDefinition("drawableHeight", new PropDefinition.Builder()
                    .setKeyName("drawableHeight").setType(223).build());

    public ToText(TemplateNode templateNode, ComponentContext componentContext, JexlContext jexlContext) {
        super(templateNode, componentContext, jexlContext);
    }

    @Override
    public PropDefinitionMap getPropDefinitionMap() {
        return text;
    }

    @Override
    public Text.Builder createBuilder() {
        return Text.create(componentContext);
    }

    /**
     * Reads the raw props again rather than relying on the single-value actions, because the
     * decoration spans need the text, text colour, text size, line settings and drawable width at
     * the same time. Each value is converted through `AttrsBuildTool.wrapToLithoValue` with its
     * own definition before use.
     */
    @Override
    public ComponentWrapper createImpl(Text.Builder builder) {
        try {
            Map<String, ComponentProp> propsSet = sets.getPropsSet();
            ComponentProp componentProp = propsSet.get("text");
            // With the empty default, the later `isEmpty` check fails, so no spannable text is set
            // when the template gives no text prop.
            String text = "";
            if (componentProp != null) {
                text = (String) AttrsBuildTool.wrapToLithoValue(this.text.getPropDefinition("text"), componentProp);
            }
            componentProp = propsSet.get("textColor");
            // Black is the default here and also the fallback colour for both the strikethrough
            // and the underline when their own colour props are absent.
            String textColor = "#000000";
            if (componentProp != null) {
                textColor = (String) AttrsBuildTool.wrapToLithoValue(this.text.getPropDefinition("textColor"), componentProp);
            }
            componentProp = propsSet.get("textSize");
            // The text size is used here only by `buildDrawableSpace`, to size the `Paint` that
            // measures the padding spaces; with the default 0 that `Paint` gets a text size of 0
            // before it measures them.
            int textSize = 0;
            if (componentProp != null) {
                textSize = (int) AttrsBuildTool.wrapToLithoValue(this.text.getPropDefinition("textSize"), componentProp);
            }
            componentProp = propsSet.get("lineThrough");
            ColoredStrikethroughSpan colorStrikeThrough = null;
            ColoredUnderlineSpan coloredUnderLine = null;
            // The strikethrough span is built only when the prop converts to true. Its thickness
            // defaults to 1 dip and is turned into pixels by the context's resource resolver
            // before the span is created.
            if (componentProp != null && (boolean) AttrsBuildTool.wrapToLithoValue(this.text.getPropDefinition("lineThrough"), componentProp)) {
                componentProp = propsSet.get("lineThroughColor");
                String colorT = textColor;
                if (componentProp != null) {
                    colorT = (String) AttrsBuildTool.wrapToLithoValue(this.text.getPropDefinition("lineThroughColor"), componentProp);
                }
                componentProp = propsSet.get("lineThroughThickness");
                float thickness = 1;
                if(componentProp != null) {
                    thickness = (float) AttrsBuildTool.wrapToLithoValue(this.text.getPropDefinition("lineThroughThickness"), componentProp);
                }
                thickness = componentContext.getResourceResolver().dipsToPixels(thickness);
                colorStrikeThrough = new ColoredStrikethroughSpan(Color.parseColor(colorT), thickness);
            }
            componentProp = propsSet.get("underLine");
            // The underline follows the same rules as the strikethrough: true prop required, text
            // colour as fallback, 1 dip default thickness converted to pixels.
            if (componentProp != null && (boolean) AttrsBuildTool.wrapToLithoValue(this.text.getPropDefinition("underLine"), componentProp)) {
                componentProp = propsSet.get("underLineColor");
                String colorT = textColor;
                if (componentProp != null) {
                    colorT = (String) AttrsBuildTool.wrapToLithoValue(this.text.getPropDefinition("underLineColor"), componentProp);
                }
                componentProp = propsSet.get("underLineThickness");
                float thickness = 1;
                if(componentProp != null) {
                    thickness = (float) AttrsBuildTool.wrapToLithoValue(this.text.getPropDefinition("underLineThickness"), componentProp);
                }
                thickness = componentContext.getResourceResolver().dipsToPixels(thickness);
                coloredUnderLine = new ColoredUnderlineSpan(Color.parseColor(colorT), thickness);
            }
            // A width of 0 makes `buildDrawableSpace` return the text unchanged, so no padding
            // spaces are added.
            float drawableWidth = 0;
            componentProp = propsSet.get("drawableWidth");
            if(componentProp != null) {
                drawableWidth = (float) AttrsBuildTool.wrapToLithoValue(this.text.getPropDefinition("drawableWidth"), componentProp);
            }

            // Text that `hasHtml` flags is skipped here, so the Spanned result that `processText`
            // produced is not replaced by a plain string of the raw tags. Empty text is skipped as
            // well.
            if (!TextUtils.isEmpty(text) && !TextFilter.hasHtml(text)) {
                SpannableString ss = new SpannableString(TextFilter.buildDrawableSpace(drawableWidth, text, textSize));
                // Only one decoration is applied: when both `lineThrough` and `underLine` are
                // true, the strikethrough is set and the underline span is not. The span end is
                // taken from `text.length()`, the length before any padding spaces were added.
                if (colorStrikeThrough != null) {
                    ss.setSpan(colorStrikeThrough, 0, text.length(), 0);
                } else if (coloredUnderLine != null) {
                    ss.setSpan(coloredUnderLine, 0, text.length(), 0);
                }
                builder.shouldIncludeFontPadding(false);
                builder.text(ss);
            }

        } catch (Exception e) {
            // Any failure above is reported here with the number-format error kind and the jexl
            // context. A bad colour string, a prop converted to an unexpected type, or an error
            // thrown inside `buildDrawableSpace` all end up here. The builder is still built below
            // with whatever it already holds.
            ExceptionManager.postError(8002, ProjectError.E_NUMBER_FORMAT, e, jexlContext);
        }
        return ComponentWrapper.wrapperSingle(builder.build());
    }

    /**
     * litho 本身的text没有 drawableLeft 属性
     * 所以这里用空字符替代
     */
    public static class TextFilter {

        /**
         * `find()` succeeds for any '<' followed later on the same line by '>', so plain text such
         * as "a < b > c" also counts as HTML. '.' does not match line breaks, so '<' and '>' on
         * different lines do not match.
         */
        private static Pattern htmlTester = Pattern.compile(".*<(.*)>.*");

        /**
         * Returns the text with enough leading spaces, measured at the given text size, to span
         * the drawable width plus a 3 dip gap; a width of 0 returns the text as given.
         */
        public static String buildDrawableSpace(float drawableLeftWidth, String text, int textSize) {
            if (drawableLeftWidth == 0) {
                return text;
            }
            final int padding = ScreenUtil.dip2px(3.0F);
            final int drawablePaddingWidth = ScreenUtil.dip2px(drawableLeftWidth) + padding;
            StringBuilder spaceSize = new StringBuilder(" ");
            Paint p = new Paint();
            p.setTextSize(ScreenUtil.dip2px(textSize));
            // Spaces are added one at a time until the measured width reaches the target. Example:
            // if each space measures 10 px and the target is 38 px, the widths run 10, 20, 30,
            // then 40 and the loop stops with four spaces.
            while (p.measureText(spaceSize.toString()) < drawablePaddingWidth) {
                spaceSize.append(" ");
            }
            return spaceSize + text;
        }

        public static boolean hasHtml(String text) {
            Matcher matcher = htmlTester.matcher(text);
            if (matcher.find()) {
                return true;
            }
            return false;
        }

        /**
         * Sets plain text as given, or, when the HTML pattern matches, the Spanned result of
         * `Html.fromHtml` with `CustomTagHandler`.
         */
        public static void processText(Text.Builder builder, String text) {
            CharSequence textSequence = text;
            Matcher matcher = htmlTester.matcher(text);
            if (matcher.find()) {
                try {
                    // Renaming the `span` tags makes them unknown to the framework HTML parser, so
                    // they are passed to the custom tag handler instead.
                    String i = text.replaceAll("<span", "<newcarspan").replaceAll("</span", "</newcarspan");
                    textSequence = Html.fromHtml(i, null, new CustomTagHandler(null));
                } catch (Exception e) {
                    // If parsing throws, `textSequence` still holds the raw string, so the tags
                    // are shown as literal text.
                    e.printStackTrace();
                    GZFlexBox.logger.e("GZFlexBox::", e.getMessage());
                }
            }
            builder.text(textSequence);
        }
    }

}
