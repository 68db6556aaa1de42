/*
 * Holds static tables that map bracketed text tokens to drawables, and turns the tokens in message
 * text into inline images. loadExpressions fills the tables once: an ordered list of token names,
 * a map to small drawables with an ImageSpan for each, and a map to large drawables.
 * replaceExpressions finds bracketed tokens in a SpannableString and attaches a span from the
 * large map, recursing past each match. The tables must be loaded before text is converted, or no
 * token matches and the text comes back unchanged. readAssetText is a separate helper that reads a
 * whole asset file.
 */
package com.cylavik.im.ui.base.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.cylavik.im.ui.R;
import com.cylavik.im.ui.base.widget.MyImageSpan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionUtils {

    private static final String tag = ExpressionUtils.class.getSimpleName();

    /**
     * A LinkedHashMap keeps insertion order, which the span list built from its values depends on.
     */
    public static LinkedHashMap<String, Integer> expressionResIds = new LinkedHashMap();
    public static LinkedHashMap<String, Integer> expressionBigResIds = new LinkedHashMap();
    /**
     * Same order as the maps' keys, so index i here matches index i in expressionSpans.
     */
    public static List<String> expressionNames = new ArrayList<>();
    public static List<ImageSpan> expressionSpans = new ArrayList<>();


    /**
     * Loads the expression tables (see loadExpressions); called once when the IM sdk starts.
     */
    public static void init(Context context) {
        loadExpressions(context);
    }

    /**
     * The text with its expression tokens shown as images (see replaceExpressions).
     */
    public static SpannableString getExpressionString(Context context, SpannableString spannable, int start) throws Exception {
        return replaceExpressions(context, spannable, start);
    }

    /**
     * Each table is filled only while empty, so repeat calls add no duplicates; only the span list
     * needs the context.
     */
    public static void loadExpressions(Context context) {
        if (expressionNames.isEmpty()) {
            expressionNames.add("[调皮]");
            expressionNames.add("[耍酷]");
            expressionNames.add("[笑哭]");
            expressionNames.add("[生气]");
            expressionNames.add("[汗]");
            expressionNames.add("[晕]");
            expressionNames.add("[撇嘴]");
            expressionNames.add("[握手]");
            expressionNames.add("[拥抱]");
            expressionNames.add("[抱歉]");
            expressionNames.add("[抓狂]");
            expressionNames.add("[感谢]");
            expressionNames.add("[惊呆]");
            expressionNames.add("[思考]");
            expressionNames.add("[得意]");
            expressionNames.add("[开心]");
            expressionNames.add("[失落]");
            expressionNames.add("[大笑]");
            expressionNames.add("[大哭]");
            expressionNames.add("[可怜]");
            expressionNames.add("[再见]");
            expressionNames.add("[偷笑]");
            expressionNames.add("[亲亲]");
            expressionNames.add("[OK]");
            expressionNames.add("[鼓掌]");
            expressionNames.add("[赞]");
        }
        // Spans are added in the same block, so they are built exactly once, when the small map is
        // first filled.
        if (expressionResIds.isEmpty()) {
            expressionResIds.put("[调皮]", R.drawable.expression_1);
            expressionResIds.put("[耍酷]", R.drawable.expression_2);
            expressionResIds.put("[笑哭]", R.drawable.expression_3);
            expressionResIds.put("[生气]", R.drawable.expression_4);
            expressionResIds.put("[汗]", R.drawable.expression_5);
            expressionResIds.put("[晕]", R.drawable.expression_6);
            expressionResIds.put("[撇嘴]", R.drawable.expression_7);
            expressionResIds.put("[握手]", R.drawable.expression_8);
            expressionResIds.put("[拥抱]", R.drawable.expression_9);
            expressionResIds.put("[抱歉]", R.drawable.expression_10);
            expressionResIds.put("[抓狂]", R.drawable.expression_11);
            expressionResIds.put("[感谢]", R.drawable.expression_12);
            expressionResIds.put("[惊呆]", R.drawable.expression_13);
            expressionResIds.put("[思考]", R.drawable.expression_14);
            expressionResIds.put("[得意]", R.drawable.expression_15);
            expressionResIds.put("[开心]", R.drawable.expression_16);
            expressionResIds.put("[失落]", R.drawable.expression_17);
            expressionResIds.put("[大笑]", R.drawable.expression_18);
            expressionResIds.put("[大哭]", R.drawable.expression_19);
            expressionResIds.put("[可怜]", R.drawable.expression_20);
            expressionResIds.put("[再见]", R.drawable.expression_21);
            expressionResIds.put("[偷笑]", R.drawable.expression_22);
            expressionResIds.put("[亲亲]", R.drawable.expression_23);
            expressionResIds.put("[OK]", R.drawable.expression_24);
            expressionResIds.put("[鼓掌]", R.drawable.expression_25);
            expressionResIds.put("[赞]", R.drawable.expression_26);
            // values() follows insertion order, so the span at index i shows the drawable for the
            // name at index i.
            for (int id : expressionResIds.values()) {
                expressionSpans.add(new ImageSpan(context, id));
            }
        }

        // The large drawables are the ones replaceExpressions puts into message text.
        if (expressionBigResIds.isEmpty()) {
            expressionBigResIds.put("[调皮]", R.drawable.expression_1_b);
            expressionBigResIds.put("[耍酷]", R.drawable.expression_2_b);
            expressionBigResIds.put("[笑哭]", R.drawable.expression_3_b);
            expressionBigResIds.put("[生气]", R.drawable.expression_4_b);
            expressionBigResIds.put("[汗]", R.drawable.expression_5_b);
            expressionBigResIds.put("[晕]", R.drawable.expression_6_b);
            expressionBigResIds.put("[撇嘴]", R.drawable.expression_7_b);
            expressionBigResIds.put("[握手]", R.drawable.expression_8_b);
            expressionBigResIds.put("[拥抱]", R.drawable.expression_9_b);
            expressionBigResIds.put("[抱歉]", R.drawable.expression_10_b);
            expressionBigResIds.put("[抓狂]", R.drawable.expression_11_b);
            expressionBigResIds.put("[感谢]", R.drawable.expression_12_b);
            expressionBigResIds.put("[惊呆]", R.drawable.expression_13_b);
            expressionBigResIds.put("[思考]", R.drawable.expression_14_b);
            expressionBigResIds.put("[得意]", R.drawable.expression_15_b);
            expressionBigResIds.put("[开心]", R.drawable.expression_16_b);
            expressionBigResIds.put("[失落]", R.drawable.expression_17_b);
            expressionBigResIds.put("[大笑]", R.drawable.expression_18_b);
            expressionBigResIds.put("[大哭]", R.drawable.expression_19_b);
            expressionBigResIds.put("[可怜]", R.drawable.expression_20_b);
            expressionBigResIds.put("[再见]", R.drawable.expression_21_b);
            expressionBigResIds.put("[偷笑]", R.drawable.expression_22_b);
            expressionBigResIds.put("[亲亲]", R.drawable.expression_23_b);
            expressionBigResIds.put("[OK]", R.drawable.expression_24_b);
            expressionBigResIds.put("[鼓掌]", R.drawable.expression_25_b);
            expressionBigResIds.put("[赞]", R.drawable.expression_26_b);
        }
    }

    /**
     * Joins the asset's lines with no separator, since readLine drops line endings, then trims.
     * Reads with the platform default charset and returns an empty string on any read error.
     */
    public static String readAssetText(Context context, String path) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        BufferedReader br = null;

        try {
            br = new BufferedReader(new InputStreamReader(am.open(path)));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            // Discards text read before the failure so the caller gets an empty string rather than
            // part of the file.
            sb.delete(0, sb.length());
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ex2) {
                }
            }
        }

        return sb.toString().trim();
    }

    public static SpannableString replaceExpressions(Context context, SpannableString spannable, int start) throws Exception {
        String expr = null;
        Integer resId = null;
        // Matches '[' followed by one or more characters other than ']', then ']', so nested or
        // empty brackets never match.
        Pattern pattern = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            expr = matcher.group();
            // Each call rescans from the start of the text, so tokens before start, already
            // handled by an outer call, are skipped.
            if (matcher.start() < start) {
                continue;
            }

            resId = expressionBigResIds.get(expr);
            if (resId == null) {
                // Bracketed text with no large drawable, such as an unknown token, is left as
                // plain text.
                continue;
            }

            MyImageSpan span = new MyImageSpan(context, resId);
            int end = matcher.start() + expr.length();
            if (matcher.start() >= 0 && end >= 0) {
                spannable.setSpan(span, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // Each call spans one known token, then recurses from its end and stops its own loop.
            // Example "[OK]x[OK]": the first call spans 0 to 4 and recurses with start 4, which
            // skips the first match and spans 5 to 9; end 9 equals the length, so recursion stops.
            // Depth grows with the number of known tokens.
            if (end < spannable.length()) {// 如果整个字符串还未验证完，则继续。。.递归
                replaceExpressions(context, spannable, end);
            }
            break;
        }
        // The same SpannableString is returned, changed in place.
        return spannable;
    }
}
