/*
 * Sorts and groups strings by a spelling built by toPinyin, which swaps each character pinyin4j
 * knows for its first pinyin reading, keeps other characters and lower-cases the result. getGroup
 * takes that spelling's first letter. The comparator orders by group and then by the whole
 * spelling, and sortAndGroup walks a sorted copy to fill the groups in that order.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.util;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sorts strings by their pinyin spelling (latin letters as they are) and groups them by the
 * first letter, A-Z; anything else falls into the "#" group, which comes last.
 */
public class PinyinSorterUtil {

    private static final String OTHER_GROUP = "#";

    /**
     * Example: "Zoo", "apple" and "9x" sort as "apple" (A), "Zoo" (Z), "9x" (#). "Bob" and "bob"
     * have equal spellings and compare as 0, so Collections.sort leaves them in input order.
     */
    private static final Comparator<String> COMPARATOR = new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            String g1 = getGroup(o1);
            String g2 = getGroup(o2);
            if (!g1.equals(g2)) {
                if (OTHER_GROUP.equals(g1)) return 1;
                if (OTHER_GROUP.equals(g2)) return -1;
                return g1.compareTo(g2);
            }
            return toPinyin(o1).compareTo(toPinyin(o2));
        }
    };

    public static void sort(List<String> list) {
        if (list != null && list.size() > 1) {
            Collections.sort(list, COMPARATOR);
        }
    }

    /**
     * Sorts a copy of the list and groups it by first letter, in group order.
     */
    public static Map<String, List<String>> sortAndGroup(List<String> list) {
        // Insertion order follows the sorted list, so keys come out A to Z with "#" last, and only
        // groups that occur appear.
        Map<String, List<String>> result = new LinkedHashMap<>();
        if (list == null || list.isEmpty()) {
            return result;
        }
        List<String> sorted = new ArrayList<>(list);
        sort(sorted);
        for (String item : sorted) {
            String group = getGroup(item);
            List<String> items = result.get(group);
            if (items == null) {
                items = new ArrayList<>();
                result.put(group, items);
            }
            items.add(item);
        }
        return result;
    }

    /**
     * The upper-case first letter of the item's pinyin, or "#".
     */
    public static String getGroup(String item) {
        // A null item gives "" and falls into "#"; so does a first character that is still outside
        // A to Z after upper-casing, such as a digit.
        String pinyin = toPinyin(item);
        if (!TextUtils.isEmpty(pinyin)) {
            char first = Character.toUpperCase(pinyin.charAt(0));
            if (first >= 'A' && first <= 'Z') {
                return String.valueOf(first);
            }
        }
        return OTHER_GROUP;
    }

    private static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] spellings = null;
            try {
                spellings = PinyinHelper.toHanyuPinyinStringArray(c);
            } catch (Exception ignored) {
                // not a Chinese character
            }
            if (spellings != null && spellings.length > 0) {
                // Only the first reading is used, so a character with several readings always
                // sorts by that one.
                builder.append(spellings[0]);
            } else {
                builder.append(c);
            }
        }
        return builder.toString().toLowerCase(Locale.ROOT);
    }
}
