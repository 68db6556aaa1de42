/*
 * Static tables map a tag priority from 2 to 7 onto ARGB colours in four palettes: dark, light,
 * vivid and soft. Each getter reads one table by priority, and getTagColor picks the light or dark
 * table by its flag.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.util;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseIntArray;

public class TagColorUtil {

    private static final SparseIntArray darkTagColors = new SparseIntArray(6);
    private static final SparseIntArray lightTagColors = new SparseIntArray(6);
    private static final SparseIntArray vividTagColors = new SparseIntArray(6);
    private static final SparseIntArray softTagColors = new SparseIntArray(6);

    static {

        // In the dark palette, priorities 2, 3 and 4 share black, while 5, 6 and 7 each get their
        // own colour, the same as in the light palette.
        darkTagColors.put(3, Color.BLACK);
        darkTagColors.put(4, Color.BLACK);
        darkTagColors.put(2, Color.BLACK);
        darkTagColors.put(7, 0xFF8F0005);
        darkTagColors.put(6, 0xFFFF0006);
        darkTagColors.put(5, 0xFF0099DD);

        // The light palette mirrors the dark one, with white in place of black.
        lightTagColors.put(3, Color.WHITE);
        lightTagColors.put(4, Color.WHITE);
        lightTagColors.put(2, Color.WHITE);
        lightTagColors.put(7, 0xFF8F0005);
        lightTagColors.put(6, 0xFFFF0006);
        lightTagColors.put(5, 0xFF0099DD);

        // The vivid palette gives each of the six priorities its own colour.
        vividTagColors.put(3, 0xFFFFFF00);
        vividTagColors.put(6, 0xFFCC0000);
        vividTagColors.put(4, 0xFF00CC00);
        vividTagColors.put(2, 0xFF666666);
        vividTagColors.put(5, 0xFF0066CC);
        vividTagColors.put(7, 0xFF999900);

        // The soft palette pairs priorities: 3 with 4, 2 with 5, and 6 with 7, each pair sharing
        // one value.
        softTagColors.put(3, 0xFF333333);
        softTagColors.put(6, 0xFFFFFFFF);
        softTagColors.put(4, 0xFF333333);
        softTagColors.put(2, 0xFFCCCCCC);
        softTagColors.put(5, 0xFFCCCCCC);
        softTagColors.put(7, 0xFFFFFFFF);

    }


    public static int getVividTagColor(Context context, int priority) {
        Integer integer = vividTagColors.get(priority);
        if (integer == null) {
            integer = vividTagColors.get(2);
        }

        return integer;
    }

    public static int getSoftTagColor(Context context, int priority) {
        Integer integer = softTagColors.get(priority);
        if (integer == null) {
            integer = softTagColors.get(2);
        }

        return integer;
    }

    /**
     * Example: priority 6 with isLight true reads the light table and returns 0xFFFF0006. With
     * isLight false, priority 3 returns Color.BLACK.
     */
    public static int getTagColor(Context context, int priority, boolean isLight) {

        Integer integer;

        if (isLight) {
            integer = lightTagColors.get(priority);

            if (integer == null) {
                integer = lightTagColors.get(2);
            }


        } else {
            integer = darkTagColors.get(priority);

            if (integer == null) {
                integer = darkTagColors.get(2);
            }

        }

        return integer;
    }

}
