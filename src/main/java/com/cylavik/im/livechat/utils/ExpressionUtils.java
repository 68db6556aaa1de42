/*
 * Maps bracketed emoticon codes such as "[汗]" to drawable resource ids and turns matching text
 * into image spans. initExpression fills three static tables once: the code list, the standard
 * drawable map with its prebuilt ImageSpans, and the bubble drawable map. clear() empties them so
 * the next initExpression refills them. dealExpression reads only the bubble map, so
 * initExpression must run first or no code is replaced. The class also reads asset text files and
 * resolves drawables by name.
 */
package com.cylavik.im.livechat.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.cylavik.im.livechat.R;
import com.cylavik.im.model.entity.BigExpEntity;
import com.cylavik.im.ui.base.widget.MyImageSpan;
import com.tencent.mars.xlog.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionUtils {
    private static final String TAG = ExpressionUtils.class.getSimpleName();

    /**
     * Code to standard drawable id. It keeps insertion order, and initExpression builds
     * expressions from its values in that same order.
     */
    public static LinkedHashMap<String, Integer> expressionMap = new LinkedHashMap<>();

    /**
     * Holds the same 26 codes as expressionMap, mapped to the "_b" drawable variants. This is the
     * only table dealExpression consults.
     */
    public static LinkedHashMap<String, Integer> expressionMapBubble = new LinkedHashMap<>();

    /**
     * Holds the codes in the same order as the expressionMap keys, so index i here names the span
     * at index i in expressions.
     */
    public static List<String> list = new ArrayList<>();

    /**
     * One ImageSpan per expressionMap value, added only when initExpression fills an empty
     * expressionMap.
     */
    public static List<ImageSpan> expressions = new ArrayList<>();

    /**
     * This list, guaguaList and bigExpMaps are left untouched by clear() and are not filled
     * anywhere in this class.
     */
    public static List<BigExpEntity> mogutouList = new ArrayList<>();

    public static List<BigExpEntity> guaguaList = new ArrayList<>();

    // 表情列数
    public static final int EXPRESSION_COLUMNS = 8;
    // 表情行数
    public static final int EXPRESSION_ROWS = 3;
    // 大表情列数
    public static final int BIG_EXPRESSION_COLUMNS = 4;
    // 大表情行数
    public static final int BIG_EXPRESSION_ROWS = 2;

    public static HashMap<String, BigExpEntity> bigExpMaps = new HashMap<>();

    /**
     * Empties the four small-emoticon tables. Each isEmpty check in initExpression then refills
     * its table on the next call.
     */
    public static void clear() {
        list.clear();
        expressionMap.clear();
        expressions.clear();
        expressionMapBubble.clear();
    }

    /**
     * Sets an image span on the first known code starting at or after rangeStart, then recurses
     * from that code's end. For "a[汗]b[赞]" from 0: "[汗]" spans 1 to 4, the recursion from 4 skips
     * "[汗]" and spans "[赞]" at 5 to 8, and since 8 equals the length it stops. The same
     * SpannableString is changed in place and returned.
     */
    public static SpannableString dealExpression(Context context, SpannableString spannableString, int rangeStart) throws Exception {
        // Matches "[" followed by one or more non-"]" characters and then "]". So "[]" never
        // matches, and "[a[b]" is taken as one token, which is not in the map.
        Pattern pattern = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            // Each recursive call rescans from index 0, so this check is what keeps codes already
            // handled by the caller from being spanned again.
            if (matcher.start() < rangeStart) {
                continue;
            }
            Integer chatExpression = expressionMapBubble.get(key);
            // Bracketed text with no bubble drawable stays plain, and scanning goes on to the next
            // match.
            if (chatExpression == null) {
                continue;
            }

            MyImageSpan imageSpan = new MyImageSpan(context,
                    chatExpression);
            // The exclusive end of the matched code, used both as the span end and as the next
            // call's rangeStart.
            int end = matcher.start() + key.length();
            if (matcher.start() >= 0 && end >= 0) {
                // INCLUSIVE_EXCLUSIVE lets text inserted at the start of the code fall inside the
                // span, while text inserted at its end does not.
                spannableString.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // the remaining text is handled by the recursive call
            if (end < spannableString.length()) {
                // When the code ends the string, there is nothing left to scan and no recursion
                // happens.
                dealExpression(context, spannableString, end);
            }
            // Stops this level after one span, because the recursive call has already handled the
            // rest of the text.
            break;
        }
        return spannableString;
    }

    /**
     * Looks up a drawable by its resource name in the app's own package. Resources.getIdentifier
     * returns 0 when no such drawable exists.
     */
    public static int getExpResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Reads an asset file as text and returns it trimmed. Lines are joined without separators, so
     * line breaks are lost.
     */
    public static String getNativeJson(Context context, String jsonName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assets = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assets.open(jsonName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
            // On a read failure, any partial text is dropped, so the caller gets "" rather than a
            // truncated document.
            stringBuilder.delete(0, stringBuilder.length());
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException ignored) {
                }
            }
        }
        return stringBuilder.toString().trim();
    }

    /**
     * Safe to call repeatedly. Each table is filled only when it is empty, so a second call does
     * nothing unless clear() ran in between.
     */
    public static void initExpression(Context context) {
        if (list.isEmpty()) {
            list.add("[调皮]");
            list.add("[耍酷]");
            list.add("[笑哭]");
            list.add("[生气]");
            list.add("[汗]");
            list.add("[晕]");
            list.add("[撇嘴]");
            list.add("[握手]");
            list.add("[拥抱]");
            list.add("[抱歉]");
            list.add("[抓狂]");
            list.add("[感谢]");
            list.add("[惊呆]");
            list.add("[思考]");
            list.add("[得意]");
            list.add("[开心]");
            list.add("[失落]");
            list.add("[大笑]");
            list.add("[大哭]");
            list.add("[可怜]");
            list.add("[再见]");
            list.add("[偷笑]");
            list.add("[亲亲]");
            list.add("[OK]");
            list.add("[鼓掌]");
            list.add("[赞]");
        }

        if (expressionMap.isEmpty()) {
            expressionMap.put("[调皮]", R.drawable.expression_1);
            expressionMap.put("[耍酷]", R.drawable.expression_2);
            expressionMap.put("[笑哭]", R.drawable.expression_3);
            expressionMap.put("[生气]", R.drawable.expression_4);
            expressionMap.put("[汗]", R.drawable.expression_5);
            expressionMap.put("[晕]", R.drawable.expression_6);
            expressionMap.put("[撇嘴]", R.drawable.expression_7);
            expressionMap.put("[握手]", R.drawable.expression_8);
            expressionMap.put("[拥抱]", R.drawable.expression_9);
            expressionMap.put("[抱歉]", R.drawable.expression_10);
            expressionMap.put("[抓狂]", R.drawable.expression_11);
            expressionMap.put("[感谢]", R.drawable.expression_12);
            expressionMap.put("[惊呆]", R.drawable.expression_13);
            expressionMap.put("[思考]", R.drawable.expression_14);
            expressionMap.put("[得意]", R.drawable.expression_15);
            expressionMap.put("[开心]", R.drawable.expression_16);
            expressionMap.put("[失落]", R.drawable.expression_17);
            expressionMap.put("[大笑]", R.drawable.expression_18);
            expressionMap.put("[大哭]", R.drawable.expression_19);
            expressionMap.put("[可怜]", R.drawable.expression_20);
            expressionMap.put("[再见]", R.drawable.expression_21);
            expressionMap.put("[偷笑]", R.drawable.expression_22);
            expressionMap.put("[亲亲]", R.drawable.expression_23);
            expressionMap.put("[OK]", R.drawable.expression_24);
            expressionMap.put("[鼓掌]", R.drawable.expression_25);
            expressionMap.put("[赞]", R.drawable.expression_26);

            // The values follow insertion order, so expressions.get(i) is the span for
            // list.get(i), e.g. index 0 is "[调皮]".
            for (int id : expressionMap.values()) {
                ImageSpan imageSpan = new ImageSpan(context, id);
                expressions.add(imageSpan);
            }

        }

        if (expressionMapBubble.isEmpty()) {
            expressionMapBubble.put("[调皮]", R.drawable.expression_1_b);
            expressionMapBubble.put("[耍酷]", R.drawable.expression_2_b);
            expressionMapBubble.put("[笑哭]", R.drawable.expression_3_b);
            expressionMapBubble.put("[生气]", R.drawable.expression_4_b);
            expressionMapBubble.put("[汗]", R.drawable.expression_5_b);
            expressionMapBubble.put("[晕]", R.drawable.expression_6_b);
            expressionMapBubble.put("[撇嘴]", R.drawable.expression_7_b);
            expressionMapBubble.put("[握手]", R.drawable.expression_8_b);
            expressionMapBubble.put("[拥抱]", R.drawable.expression_9_b);
            expressionMapBubble.put("[抱歉]", R.drawable.expression_10_b);
            expressionMapBubble.put("[抓狂]", R.drawable.expression_11_b);
            expressionMapBubble.put("[感谢]", R.drawable.expression_12_b);
            expressionMapBubble.put("[惊呆]", R.drawable.expression_13_b);
            expressionMapBubble.put("[思考]", R.drawable.expression_14_b);
            expressionMapBubble.put("[得意]", R.drawable.expression_15_b);
            expressionMapBubble.put("[开心]", R.drawable.expression_16_b);
            expressionMapBubble.put("[失落]", R.drawable.expression_17_b);
            expressionMapBubble.put("[大笑]", R.drawable.expression_18_b);
            expressionMapBubble.put("[大哭]", R.drawable.expression_19_b);
            expressionMapBubble.put("[可怜]", R.drawable.expression_20_b);
            expressionMapBubble.put("[再见]", R.drawable.expression_21_b);
            expressionMapBubble.put("[偷笑]", R.drawable.expression_22_b);
            expressionMapBubble.put("[亲亲]", R.drawable.expression_23_b);
            expressionMapBubble.put("[OK]", R.drawable.expression_24_b);
            expressionMapBubble.put("[鼓掌]", R.drawable.expression_25_b);
            expressionMapBubble.put("[赞]", R.drawable.expression_26_b);
        }
    }
}
